/*
 * Single list of pending ActivityResultHandler entries, held statically so every caller sees the
 * same list through INSTANCE.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityResultRegistry {
    public static final ActivityResultRegistry INSTANCE = new ActivityResultRegistry();
    private static final List<ActivityResultHandler> handlers = new ArrayList<>();

    private ActivityResultRegistry() {
    }

    public final List<ActivityResultHandler> getHandlers() {
        return handlers;
    }

    public final ActivityResultHandler findByRequestCode(int requestCode) {
        Iterator<ActivityResultHandler> iterator = handlers.iterator();

        ActivityResultHandler result;
        do {
            if(!iterator.hasNext()) {
                result = null;
                break;
            }

            result = iterator.next();
        } while(result.getRequestCode() != requestCode);

        return result;
    }
}

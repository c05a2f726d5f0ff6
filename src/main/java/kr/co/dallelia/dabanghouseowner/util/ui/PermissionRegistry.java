/*
 * Static list of pending PermissionCallback entries shared through INSTANCE, with the same shape
 * as ActivityResultRegistry.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PermissionRegistry {
    public static final PermissionRegistry INSTANCE = new PermissionRegistry();
    private static final List<PermissionCallback> handlers = new ArrayList<>();

    private PermissionRegistry() {
    }

    public final List<PermissionCallback> getHandlers() {
        return handlers;
    }

    public final PermissionCallback findByRequestCode(int requestCode) {
        Iterator<PermissionCallback> iterator = handlers.iterator();

        PermissionCallback result;
        do {
            if(!iterator.hasNext()) {
                result = null;
                break;
            }

            result = iterator.next();
        } while(requestCode != result.getRequestCode());

        return result;
    }
}

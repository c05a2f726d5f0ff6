package kr.co.dallelia.dabanghouseowner.util.ui;

import android.content.Intent;

import kotlin.k;
import kotlin.o.c.d_2;
import kotlin.o.d.i_2;

/**
 * Links one request code to its result callback until unregister is called.
 */
public final class ActivityResultHandler {
    private final d_2<Integer, Integer, Intent, k> callback;
    private final int requestCode;

    @SuppressWarnings("unchecked")
    public ActivityResultHandler(int requestCode, Intent intent, d_2<? super Integer, ? super Integer, ? super Intent, k> callback) {
        i_2.b(intent, "intent");

        this.requestCode = requestCode;
        // The cast drops the wildcards so a can be called with Integer, Integer and Intent, which
        // match the declared lower bounds.
        this.callback = (d_2<Integer, Integer, Intent, k>)callback;
    }

    /**
     * Returns null when no callback was given.
     */
    public final k onActivityResult(int requestCode, int resultCode, Intent result) {
        d_2<Integer, Integer, Intent, k> currentCallback = this.callback;
        return currentCallback != null?currentCallback.a(requestCode, resultCode, result):null;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    /**
     * equals is not overridden, so only this exact instance is removed.
     */
    public final boolean unregister() {
        return ActivityResultRegistry.INSTANCE.getHandlers().remove(this);
    }
}

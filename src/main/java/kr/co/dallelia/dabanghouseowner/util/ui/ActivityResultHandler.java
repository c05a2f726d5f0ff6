/*
 * Pairs a request code with a result callback; ActivityUtils.startActivityForResult stores one in
 * ActivityResultRegistry, and unregister removes this object from that shared list. The intent is
 * null-checked but not kept.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler {
    private final Function3<Integer, Integer, Intent, Unit> callback;
    private final int requestCode;

    @SuppressWarnings("unchecked")
    public ActivityResultHandler(int requestCode, Intent intent, Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        this.requestCode = requestCode;
        // The cast drops the wildcards so invoke can be called with Integer, Integer and Intent, which
        // match the declared lower bounds.
        this.callback = (Function3<Integer, Integer, Intent, Unit>)callback;
    }

    public final Unit onActivityResult(int requestCode, int resultCode, Intent result) {
        Function3<Integer, Integer, Intent, Unit> currentCallback = this.callback;
        // The given codes are passed through without comparing requestCode to the stored one; a
        // null callback yields null instead of a call.
        return currentCallback != null?currentCallback.invoke(requestCode, resultCode, result):null;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final boolean unregister() {
        return ActivityResultRegistry.INSTANCE.getHandlers().remove(this);
    }
}

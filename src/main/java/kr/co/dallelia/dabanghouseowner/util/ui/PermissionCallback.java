package kr.co.dallelia.dabanghouseowner.util.ui;

import kotlin.k;
import kotlin.o.c.a_2;

/**
 * Pairs a permission request code with its grant and deny callbacks.
 */
public final class PermissionCallback {
    private final int requestCode;
    private final a_2<k> onGranted;
    private final a_2<k> onDenied;

    public PermissionCallback(int requestCode, a_2<k> onGranted, a_2<k> onDenied) {
        this.requestCode = requestCode;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    /**
     * Removal matches this exact instance, since equals is not overridden.
     */
    public final boolean unregister() {
        return PermissionRegistry.INSTANCE.getHandlers().remove(this);
    }

    public final a_2<k> getOnDenied() {
        return this.onDenied;
    }

    public final a_2<k> getOnGranted() {
        return this.onGranted;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}

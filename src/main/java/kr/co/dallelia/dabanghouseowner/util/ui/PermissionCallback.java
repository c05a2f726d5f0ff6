/*
 * Holds the request code and the granted and denied callbacks for one permission request;
 * ActivityUtils.requestPermission adds it to PermissionRegistry, and unregister removes this exact
 * object, since equals is not overridden.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCallback {
    private final int requestCode;
    private final Function0<Unit> onGranted;
    private final Function0<Unit> onDenied;

    public PermissionCallback(int requestCode, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        this.requestCode = requestCode;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    public final boolean unregister() {
        return PermissionRegistry.INSTANCE.getHandlers().remove(this);
    }

    public final Function0<Unit> getOnDenied() {
        return this.onDenied;
    }

    public final Function0<Unit> getOnGranted() {
        return this.onGranted;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}

/*
 * `with` ignores its kits, while the real `with` starts them.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK's entry point, which no registry here serves: it takes the
 * kits it is handed and reports nothing anywhere.
 */
public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
    }
}

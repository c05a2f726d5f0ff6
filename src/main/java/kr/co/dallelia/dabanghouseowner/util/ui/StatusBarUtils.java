/*
 * Colors the status bar from a color resource and makes its icons dark for white.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kr.co.dallelia.dabanghouseowner.R;

public final class StatusBarUtils {

    /**
     * Nothing changes below API 23. The check compares resource ids, so only R.color.white itself,
     * not another white id, gets the light status bar flag.
     */
    public static final void setStatusBarColor(Activity baseActivity, int colorId) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = baseActivity.getWindow();
            if (window != null) {
                // A custom status bar color is only drawn when the window owns the system bar
                // backgrounds, so the flag is set before the color.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(baseActivity, colorId));
                View decorView = window.getDecorView();
                Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
                // setSystemUiVisibility replaces the whole flag set, so any other color clears
                // every system UI flag on the decor view, not only the light status bar one.
                decorView.setSystemUiVisibility(colorId == R.color.white ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            }
        }
    }
 }

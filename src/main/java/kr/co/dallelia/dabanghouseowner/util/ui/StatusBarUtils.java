package kr.co.dallelia.dabanghouseowner.util.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kr.co.dallelia.dabanghouseowner.R;

public final class StatusBarUtils {

    /**
     * Nothing changes below API 23. The check compares resource ids, so only R.color.white itself,
     * not another white id, gets 8192.
     */
    public static final void setStatusBarColor(Activity baseActivity, int colorId) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = baseActivity.getWindow();
            if (window != null) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(ContextCompat.getColor(baseActivity, colorId));
                View decorView = window.getDecorView();
                Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
                decorView.setSystemUiVisibility(colorId == R.color.white ? 8192 : 0);
            }
        }
    }
 }

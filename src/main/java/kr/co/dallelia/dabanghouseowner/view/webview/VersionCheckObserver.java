/*
 * Shows the version-check dialog over the given activity whenever the observed LiveData emits.
 * WebViewActivity attaches it to the reload event.
 */
package kr.co.dallelia.dabanghouseowner.view.webview;

import android.app.Activity;

import androidx.lifecycle.Observer;

import kr.co.dallelia.dabanghouseowner.util.ui.ActivityUtils;

final class VersionCheckObserver<T> implements Observer<Boolean> {
    final Activity activity;

    @Override
    public final void onChanged(Boolean value) {
        ActivityUtils.showVersionCheckDialog(this.activity);
    }

    VersionCheckObserver(Activity activity) {
        this.activity = activity;
    }
}

package kr.co.dallelia.dabanghouseowner.view.webview;

import androidx.lifecycle.Observer;

import kr.co.dallelia.dabanghouseowner.bridge.WebViewScriptInterface;

final class VersionCheckObserver<T> implements Observer<Boolean> {
    final WebViewScriptInterface scriptInterface;

    @Override
    public final void onChanged(Boolean value) {
        this.scriptInterface.showVersionCheckDialog();
    }

    VersionCheckObserver(WebViewScriptInterface scriptInterface) {
        this.scriptInterface = scriptInterface;
    }
}

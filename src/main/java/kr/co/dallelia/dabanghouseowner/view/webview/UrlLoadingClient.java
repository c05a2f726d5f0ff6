/*
 * Leaves every URL-loading decision to the base WebViewClient, so links the page follows load
 * inside the WebView instead of being handed to another app.
 */
package kr.co.dallelia.dabanghouseowner.view.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingClient extends WebViewClient {
    UrlLoadingClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}

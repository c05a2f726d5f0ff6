/*
 * Prepares a WebView for the app's pages: setupWebView applies the settings first, then exposes a
 * Java object to page scripts. Each step skips a null WebView, though the cookie settings run
 * regardless.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewUtils {
    public static final void setupWebView(WebView webView, Object jsBridge) {
        if(webView != null) {
            configureSettings(webView);
            addJsBridge(webView, jsBridge);
        }

    }

    @SuppressLint({"JavascriptInterface"})
    public static final void addJsBridge(WebView webView, Object jsBridge) {
        if(jsBridge != null && webView != null) {
            // Page JavaScript reaches the object's annotated methods as window.Android.
            webView.addJavascriptInterface(jsBridge, "Android");
        }

    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public static final void configureSettings(WebView webView) {
        if(webView != null) {
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                webSettings.setGeolocationEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setAppCacheEnabled(false);
                // With LOAD_NO_CACHE every load goes to the network rather than the HTTP cache.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                // Debugging is a process-wide static switch, turned on only when the app is built
                // debuggable.
                WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, unlike setAcceptCookie on the shared
        // CookieManager.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}

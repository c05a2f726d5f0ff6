/*
 * Holds three generated layout ids as constants; AppTestBase.webView uses webView to find an
 * activity's page view.
 */
package kr.co.dallelia.dabanghouseowner;

/**
 * The layouts' view ids under the names the screens look them up by.
 */
public final class ViewIds {
    public static final int webView = R.id.webView;
    public static final int toolbar = R.id.toolbar;
    public static final int tvOk = R.id.tvOk;

    private ViewIds() {
    }
}

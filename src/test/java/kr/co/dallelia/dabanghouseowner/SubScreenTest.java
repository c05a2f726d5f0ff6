/*
 * Checks WebViewActivity. It loads EXTRA_LOAD_URL and shows EXTRA_TITLE in its toolbar, or falls
 * back to the page title. It finishes on home and acts on WebAppInterface calls by opening
 * screens, showing popups and setting the token cookie.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.view.webview.WebViewActivity;

public class SubScreenTest extends AppTestBase {
    private static final String PAGE = "http://127.0.0.1/mobile/notice";

    /**
     * Idles after setup so posted work has run before the caller checks the loaded URL or toolbar.
     */
    private static WebViewActivity startSub(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_LOAD_URL, PAGE).putExtra(WebViewActivity.EXTRA_TITLE, title);
        WebViewActivity sub = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return sub;
    }

    @Test
    public void loadsItsUrlShowsGivenOrPageTitleAndHomeGoesBack() {
        WebViewActivity titled = startSub("공지");
        Toolbar toolbar = titled.findViewById(ViewIds.toolbar);
        assertEquals(PAGE, loadedUrl(titled));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("공지", toolbar.getTitle().toString());

        WebViewActivity untitled = startSub(null);
        WebView webView = webView(untitled);
        Toolbar plainToolbar = untitled.findViewById(ViewIds.toolbar);
        // Without a title the toolbar starts hidden and appears once onReceivedTitle delivers the
        // page's title.
        assertEquals(View.GONE, plainToolbar.getVisibility());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "페이지 제목");
        assertEquals(View.VISIBLE, plainToolbar.getVisibility());
        assertEquals("페이지 제목", plainToolbar.getTitle().toString());

        // Selecting android.R.id.home finishes the activity.
        untitled.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(untitled.isFinishing());
    }

    @Test
    public void bridgeEventsActOnSubScreenToo() {
        WebViewActivity sub = startSub("공지");
        WebAppInterface bridge = bridge(sub);

        // Both calls take effect only after the looper is idled. The new screen's intent carries
        // the URL and title, and the popup shows the message text.
        bridge.openTitleNewWebView(PAGE + "/1", "상세");
        bridge.showMsgPopup("알림", "내용");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(PAGE + "/1", next.getStringExtra(WebViewActivity.EXTRA_LOAD_URL));
        assertEquals("상세", next.getStringExtra(WebViewActivity.EXTRA_TITLE));
        assertEquals("내용", messageOf(latestAlert()));

        // setToken writes the jwt_token cookie for the page's address.
        bridge.setToken("jwt-5");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("jwt_token=jwt-5"));

        // The bridge raises the same popup_need_update dialog that a 426 init reply gives the
        // launcher.
        bridge.showVersionCheckDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sub.getString(R.string.popup_need_update), messageOf(latestAlert()));
    }
}

/*
 * Calls the WebAppInterface that MainActivity registers on its WebView the way page script would.
 * It then checks the visible effects: started WebViewActivity intents, alert dialogs, what
 * UserInfoStore and WebDialogStore persist, cookies, and calls made to the hub. Each test opens
 * the main screen on a fixed local page and idles the main looper after a bridge call, so work
 * posted to the main thread has run before it asserts.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;
import kr.co.dallelia.dabanghouseowner.view.webview.WebViewActivity;

/** The bridge called as a page calls it, on the main screen. */
public class BridgeTest extends AppTestBase {
    /**
     * Passed only to the WebView and the cookie manager, so it needs no port and is never
     * requested from the hub.
     */
    private static final String PAGE = "http://127.0.0.1/mobile";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openNewWebViewAndTitledOneOpenSubScreenAndNullsOpenNothing() {
        MainActivity main = startMain(PAGE).get();
        WebAppInterface bridge = bridge(main);

        // Each of these three calls passes a null URL or a null title. None may start an activity,
        // and getNextStartedActivity returning null after idling confirms that.
        bridge.openNewWebView(null);
        bridge.openTitleNewWebView(PAGE + "/a", null);
        bridge.openTitleNewWebView(null, "제목");
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // With a URL and no title, the intent carries the URL and no title extra.
        bridge.openNewWebView(PAGE + "/room");
        idle();
        Intent plain = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(PAGE + "/room", plain.getStringExtra(WebViewActivity.EXTRA_LOAD_URL));
        assertNull(plain.getStringExtra(WebViewActivity.EXTRA_TITLE));

        // With both a URL and a title, both extras are set under WebViewActivity's keys.
        bridge.openTitleNewWebView(PAGE + "/notice", "공지");
        idle();
        Intent titled = shadowOf(main).getNextStartedActivity();
        assertEquals(PAGE + "/notice", titled.getStringExtra(WebViewActivity.EXTRA_LOAD_URL));
        assertEquals("공지", titled.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }

    @Test
    public void showMsgPopupShowsDialogWithOkAndAppNameForEmptyTitle() {
        MainActivity main = startMain(PAGE).get();
        // An empty title falls back to the app name, and the positive button shows the ok string.
        bridge(main).showMsgPopup("", "안내 내용");
        idle();

        AlertDialog dialog = latestAlert();
        assertEquals("안내 내용", messageOf(dialog));
        // alertTitle is AppCompat's title view inside the alert.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        assertEquals(main.getString(R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void loginIdAndPopupInfoAreKeptAcrossRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startMain(PAGE).get();
        WebAppInterface bridge = bridge(main);
        bridge.setLoginId("owner1");
        bridge.setPopInfo("popA", "id1", "2099-01-01");
        // Two popup entries are set, and after the navigation only popA remains stored, as the
        // assertions below show.
        bridge.setPopInfo("popB", "id2", "notice-2");
        WebView webView = webView(main);
        // Calling the WebViewClient directly drives a navigation as a link in the page would. The
        // assertion then checks that the new URL was loaded.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PAGE + "/next");
        idle();
        assertEquals(PAGE + "/next", loadedUrl(main));

        // A new WebDialogStore on the same Application reads back only what was persisted, as it
        // would after an app restart.
        WebDialogStore restarted = new WebDialogStore(app);
        assertEquals("owner1", restarted.getLoginId());
        assertEquals(1, restarted.getDialogInfos().size());
        assertEquals("popA", restarted.getDialogInfos().get(0).getName());
        assertEquals("id1", restarted.getDialogInfos().get(0).getId());
        assertEquals("2099-01-01", restarted.getDialogInfos().get(0).getExpireDate());
    }

    @Test
    public void setTokenStoresItReloadsWithItsCookieAndSendsPushToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The push token must be stored before the bridge call, because it is the body of the
        // add-token request checked below.
        new AppPreferences(app).setFcmToken("push-1");
        MainActivity main = startMain(PAGE).get();
        // Clearing cookies means the jwt_token cookie found later can only come from setToken.
        CookieManager.getInstance().removeAllCookies(null);

        bridge(main).setToken("jwt-9");
        // The hub call arrives from another thread, so the looper is pumped until the hub has
        // recorded at least one request.
        idleUntil(() -> hub.getRequestCount() > 0);

        assertEquals("jwt-9", new UserInfoStore(app).getData().getToken());
        // After the token is set, the page is reloaded at its own URL.
        assertEquals(PAGE, loadedUrl(main));
        // The cookie name is jwt_token, so token jwt-9 appears as jwt_token=jwt-9 for the page
        // URL.
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("jwt_token=jwt-9"));
        RecordedRequest sent = nextHubCall();
        assertEquals("/api/v3/account/add/token", sent.getPath());
        assertEquals("jwt-9", sent.getHeader("Authorization"));
        // The request body wraps the stored push token, so push-1 is sent as {"token":"push-1"};
        // the header is the new JWT without a prefix.
        assertEquals("{\"token\":\"push-1\"}", sent.getBody().readUtf8());
    }

    @Test
    public void removeTokenLogsOutAtHubAndClearsTokenAndCookies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).setFcmToken("push-1");
        UserInfoStore userInfo = new UserInfoStore(app);
        userInfo.getData().setToken("jwt-1");
        // Saving before the screen opens means the app's store starts out holding jwt-1.
        userInfo.saveUserInfo();
        MainActivity main = startMain(PAGE).get();

        bridge(main).removeToken();
        // Only one idle runs here; nextHubCall below still waits up to five seconds for the logout
        // request.
        idle();

        RecordedRequest logout = nextHubCall();
        assertEquals("/api/v3/auth/logout", logout.getPath());
        // Logout sends the push token, not the JWT, in its body.
        assertEquals("{\"token\":\"push-1\"}", logout.getBody().readUtf8());
        // A fresh store reads the cleared token back as an empty string, not null.
        assertEquals("", new UserInfoStore(app).getData().getToken());
        // getCookie returns null when no cookie is left for the URL, so all cookies, including
        // jwt_token, are gone.
        assertNull(CookieManager.getInstance().getCookie(PAGE));
    }

    @Test
    public void showVersionCheckDialogShowsUpdateDialog() {
        MainActivity main = startMain(PAGE).get();
        bridge(main).showVersionCheckDialog();
        idle();
        // The dialog text must equal the popup_need_update string resource.
        assertEquals(main.getString(R.string.popup_need_update), messageOf(latestAlert()));
    }
}

/*
 * Checks how MainActivity loads its web page. The EXTRA_LOAD_URL address is loaded only after
 * cookies for platform, version, the stored token and saved popup ids are set. A signin address
 * gets the saved login id as a cookie and is reloaded after recreation. Back asks before
 * finishing, and the permission info dialog shows only until it has been dismissed once. State is
 * seeded through UserInfoStore, WebDialogStore and AppPreferences before the activity is built.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.co.dallelia.dabanghouseowner.dialog.DialogPermissionInfo;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;

public class MainScreenTest extends AppTestBase {
    /**
     * The same string is passed as the load URL and used to read cookies back, so loaded URL and
     * cookie lookups compare against the exact address.
     */
    private static final String PAGE = "http://127.0.0.1/mobile";

    @Test
    public void pageLoadsOnlyAfterPlatformVersionTokenAndPopupCookiesAreSet() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoStore userInfo = new UserInfoStore(app);
        userInfo.getData().setToken("jwt-1");
        userInfo.saveUserInfo();
        // The far future expiry keeps this popup in the store, so its id must appear as the popA
        // cookie. The permission flag is set because a first start would otherwise open
        // DialogPermissionInfo.
        new WebDialogStore(app).saveDialog("popA", "2099-01-01", "id7");
        new AppPreferences(app).setPermissionDlgShown(true);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("EXTRA_LOAD_URL", PAGE)).create();
        // After create alone nothing has been loaded. The load happens during start and resume and
        // the idle that follows, after the cookies exist.
        assertNull(loadedUrl(controller.get()));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PAGE, loadedUrl(controller.get()));
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        assertTrue(cookies, cookies.contains("platform=android"));
        assertTrue(cookies, cookies.contains("version=10"));
        assertTrue(cookies, cookies.contains("jwt_token=jwt-1"));
        assertTrue(cookies, cookies.contains("popA=id7"));
    }

    @Test
    public void signInAddressGetsSaveIdAndLastUrlIsLoadedAgainAfterRecreation() {
        new WebDialogStore(RuntimeEnvironment.getApplication()).setLoginId("owner1");
        ActivityController<MainActivity> controller = startMain(PAGE);
        WebView webView = webView(controller.get());
        String signIn = PAGE + "/signin";

        // Calling the client's doUpdateVisitedHistory directly plays the page moving to the signin
        // address, and that call alone must set saveid from the stored login id.
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, signIn, false);
        assertTrue(CookieManager.getInstance().getCookie(signIn).contains("saveid=owner1"));

        // Recreation must load the last visited signin address, not the intent's PAGE, so the
        // activity carries that address across the restart.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(signIn, loadedUrl(controller.get()));
    }

    @Test
    public void backAsksToExitAndOkFinishes() {
        MainActivity main = startMain(PAGE).get();
        main.onBackPressed();
        AlertDialog dialog = latestAlert();
        assertEquals(main.getString(R.string.app_finish_dlg_message), messageOf(dialog));
        // The back press alone only shows the dialog, and finishing waits for the positive button.
        assertFalse(main.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void permissionInfoDialogShowsOnFirstStartOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MainActivity.class).putExtra("EXTRA_LOAD_URL", PAGE);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag its companion supplies, which is the tag the
        // activity shows it under.
        DialogPermissionInfo info = (DialogPermissionInfo) first.getSupportFragmentManager().findFragmentByTag(DialogPermissionInfo.companion.getTag());
        assertTrue(info.getDialog().isShowing());

        // Tapping tvOk and idling removes the fragment. The second activity never adds it, which
        // shows the dismissal was stored rather than held in the first activity.
        info.getDialog().findViewById(ViewIds.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.getSupportFragmentManager().findFragmentByTag(DialogPermissionInfo.companion.getTag()));

        MainActivity second = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag(DialogPermissionInfo.companion.getTag()));
    }
}

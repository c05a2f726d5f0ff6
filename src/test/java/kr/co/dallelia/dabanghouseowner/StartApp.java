/*
 * Runs the app end to end under Robolectric. HubStandIn listens on a port, hub.url points the app
 * at it, and the launcher activity is built. The main looper is pumped until the launcher reacts.
 * Any screen it starts next is built too, and its loaded URL, cookies, dialog texts and toast are
 * printed.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import hub.HubStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: plays Android (Robolectric) for the app against the hub stand-in in
 * stubs/hub on 127.0.0.1, starts the manifest's launcher activity and prints what the screen
 * shows. Not a test: surefire runs it only when named with -Dtest=StartApp; -Dhub.init=426 or 503
 * starts the stand-in in that state.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 is passed and the real port is read back with getPort. The hub.init property
        // defaults to 200.
        HubStandIn hub = new HubStandIn(0, Integer.getInteger("hub.init", 200));
        // Set before any activity is built, so the app sees the address from its first request.
        System.setProperty("hub.url", "http://127.0.0.1:" + hub.getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Polls at most 300 times with 10 ms sleeps, roughly three seconds of wall-clock time,
        // since the reply comes over a real socket. The loop stops as soon as the launcher
        // finishes or shows a dialog or toast.
        for (int i = 0; i < 300 && !screen.isFinishing() && ShadowDialog.getLatestDialog() == null && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the launcher started an activity with a component, that activity is built in turn so
        // the printout shows the screen reached next.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
        WebView webView = screen.findViewById(ViewIds.webView);
        if (webView != null) {
            String url = shadowOf(webView).getLastLoadedUrl();
            System.out.println("web view loaded: " + url);
            System.out.println("cookies: " + (url != null ? CookieManager.getInstance().getCookie(url) : null));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:" + texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        hub.stop();
    }

    /**
     * Collects the text of every TextView under view, depth first, each in brackets. Views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}

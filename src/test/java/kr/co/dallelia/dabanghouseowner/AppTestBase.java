/*
 * The shared fixture for the app's Robolectric tests. One MockWebServer on a free local port is
 * started when the class is initialized, and hub.url is set from its port. A dispatcher answers by
 * path from the answers map and falls back to a generic success. Before each test the answers are
 * cleared and old recorded requests are drained; after each test Koin is stopped and the handler
 * registries are emptied. Helpers open MainActivity, reach its WebView, bridge and dialogs, and
 * pump the main looper.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityResultRegistry;
import kr.co.dallelia.dabanghouseowner.util.ui.PermissionRegistry;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;

/**
 * Runs each test under Robolectric with the app as its manifest starts it, and plays the hub with a
 * MockWebServer on 127.0.0.1 that ApiConfig reaches through the "hub.url" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server and one port serve every test in the JVM; hub.url must already hold
     * its address when the app reads it.
     */
    protected static final MockWebServer hub = startHub();
    /** Answers by path; a test puts its own before it calls the hub. */
    protected static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    private static MockWebServer startHub() {
        MockWebServer server = new MockWebServer();
        try {
            // Port 0 lets the system pick a free port; the actual port is read back with getPort.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("hub.url", "http://127.0.0.1:" + server.getPort() + "/");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so a key in answers must match the full path
                // and query exactly.
                MockResponse answer = answers.get(request.getPath());
                // Any path without a set answer gets HTTP 200 with code 200, which is enough for
                // the launcher's init to succeed.
                return answer != null ? answer : json(200, "{\"code\":200,\"msg\":\"ok\"}");
            }
        });
        return server;
    }

    protected static MockResponse json(int status, String body) {
        // The JSON content type lets the client's converters parse the body; the status is set
        // separately so error bodies can be tested.
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }

    @Before
    public void forgetEarlierCalls() throws InterruptedException {
        // answers is static and shared, so an answer left by one test would otherwise leak into
        // the next.
        answers.clear();
        // Polls with a 1 ms wait until the queue is empty, so nextHubCall then returns this test's
        // first request and not an older one.
        while (hub.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
            // drops what earlier tests sent
        }
    }

    @After
    public void stopKoin() {
        // The Application starts Koin's global context for each test, and Koin refuses a second
        // start while one is running, so it is stopped here.
        GlobalContextKt.stopKoin();
        // These registries are static INSTANCE objects that outlive the activity, so handlers left
        // by one test are cleared before the next.
        ActivityResultRegistry.INSTANCE.getHandlers().clear();
        PermissionRegistry.INSTANCE.getHandlers().clear();
    }

    /** Opens the main screen on url, as the launcher does, with the permission info already seen. */
    protected static ActivityController<MainActivity> startMain(String url) {
        // The flag is written to preferences before the activity is built, so MainActivity finds
        // it already set when it starts.
        new AppPreferences(RuntimeEnvironment.getApplication()).setPermissionDlgShown(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXTRA_LOAD_URL", url);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs work posted during setup, such as the first page load, before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    protected static WebView webView(Activity activity) {
        return activity.findViewById(ViewIds.webView);
    }

    protected static String loadedUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** The bridge as a page sees it: the object the WebView exposes as "Android". */
    protected static WebAppInterface bridge(Activity activity) {
        // Null if no interface was added under "Android"; the cast fails if the object is of
        // another type.
        return (WebAppInterface) shadowOf(webView(activity)).getJavascriptInterface("Android");
    }

    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the last dialog is not an AlertDialog or is no longer showing, so a stale,
        // dismissed alert is never returned.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected static String messageOf(Dialog dialog) {
        // android.R.id.message is the platform's id for the alert's message text, which AppCompat
        // alerts also use.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms sleep, about five seconds. It returns without
        // failing if the condition never holds, so callers assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping; the round limit still ends the
                // wait.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs callbacks queued during the last round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecordedRequest nextHubCall() throws InterruptedException {
        // Waits up to five seconds and returns null if no request arrived, so a missing call
        // surfaces as a NullPointerException in the caller.
        return hub.takeRequest(5, TimeUnit.SECONDS);
    }
}

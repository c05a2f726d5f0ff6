/*
 * Exercises the two WebView jobs that need runtime permissions. A tel: link asks for CALL_PHONE
 * and then dials, and the file chooser asks for camera and storage and then hands the picked Uris
 * to the page's callback. Each test drives the WebView's clients by hand through shadows and
 * answers the permission request with answerPermissions. It then reads back dial intents, chooser
 * intents and the values collected in picked. ShadowFileChooserParams supplies the result parsing
 * the chooser needs.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;
import kr.co.dallelia.dabanghouseowner.view.webview.WebViewActivity;

/** tel: links and the file chooser, with the permissions they ask for. */
@Config(shadows = ShadowFileChooserParams.class)
public class PermissionJobsTest extends AppTestBase {
    private static final String PAGE = "http://127.0.0.1/mobile";
    /**
     * The pair the chooser is expected to request, in this order, since the refusal test compares
     * the requested array exactly.
     */
    private static final String[] PICTURE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Every chooser result is appended, null included, so picked.get(n) is the result of the
     * (n+1)th chooser opened during a test.
     */
    private final List<Uri[]> picked = new ArrayList<>();
    private final ValueCallback<Uri[]> pageCallback = picked::add;

    /**
     * Answers the latest request with one result for every permission through the activity's own
     * callback, then idles so anything posted from it has run. For the two picture permissions
     * denied, results is {-1, -1}.
     */
    private static void answerPermissions(Activity activity, int granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The numbers dialled since the last look; the permission requests also show as started. */
    private static List<String> dialled(Activity activity) {
        List<String> numbers = new ArrayList<>();
        // Drains the started activity queue: each getNextStartedActivity removes one entry, so
        // non-dial entries are skipped and a later call sees only newer starts.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DIAL.equals(started.getAction())) {
                numbers.add(started.getDataString());
            }
        }
        return numbers;
    }

    private static boolean openLink(MainActivity main, String url) {
        WebView webView = webView(main);
        // Returns the app's WebViewClient decision, where true means the app handled the link
        // itself instead of the WebView loading it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private void openChooser(Activity activity) {
        WebView webView = webView(activity);
        // The chooser params are passed as null, so these tests only pass if the chooser path
        // works without them.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, pageCallback, null);
    }

    @Test
    public void telLinkAsksForCallPermissionThenDialsAndRefusalShowsSettingsDialog() {
        MainActivity main = startMain(PAGE).get();
        // The link is consumed, and because CALL_PHONE is not yet granted, a request for exactly
        // that permission is made instead of dialling.
        assertTrue(openLink(main, "tel:0212345678"));
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        assertEquals(Collections.singletonList("tel:0212345678"), dialled(main));

        MainActivity refused = startMain(PAGE).get();
        openLink(refused, "tel:0299999999");
        answerPermissions(refused, PackageManager.PERMISSION_DENIED);
        assertEquals(Collections.emptyList(), dialled(refused));
        // A refusal dials nothing and leaves the denied_permission_tel dialog as the latest alert.
        assertEquals(main.getString(R.string.denied_permission_tel), messageOf(latestAlert()));

        MainActivity cancelled = startMain(PAGE).get();
        openLink(cancelled, "tel:0211111111");
        // Empty arrays are what an interrupted request delivers, and this case must not dial
        // either.
        cancelled.onRequestPermissionsResult(shadowOf(cancelled).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals(Collections.emptyList(), dialled(cancelled));
    }

    @Test
    public void blankLinkIsLeftToWebView() {
        MainActivity main = startMain(PAGE).get();
        // A blank URL returns false and requests no permission, leaving the load to the WebView.
        assertFalse(openLink(main, " "));
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void chooserOffersCameraAndGalleryAndItsResultReachesPageAndCancelGivesNull() {
        // Granting both beforehand lets the chooser open at once instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PICTURE_PERMISSIONS);
        MainActivity main = startMain(PAGE).get();

        // With a camera feature declared, the chooser puts the image capture intent first among
        // its initial intents.
        shadowOf(main.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);

        openChooser(main);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // The chooser uses request code 1000. receiveResult finds the pending request by its
        // intent and delivers the result under that code.
        assertEquals(1000, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/7")}, picked.get(0));

        openChooser(main);
        chooser = shadowOf(main).getNextStartedActivityForResult();
        // The capture intent's output extra is where the camera writes. When the result comes back
        // with no data, that Uri is what the page receives.
        Uri photo = ((Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra("output");
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, picked.get(1));

        openChooser(main);
        // A cancel still calls back, with null.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(picked.get(2));
    }

    @Test
    public void refusedPicturePermissionsGiveNullWithSettingsDialogOrToast() {
        MainActivity main = startMain(PAGE).get();
        openChooser(main);
        assertArrayEquals(PICTURE_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        assertNull(picked.get(0));
        assertEquals(main.getString(R.string.denied_permission_storage), messageOf(latestAlert()));

        // WebViewActivity reports the same refusal with a toast instead of the settings dialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(WebViewActivity.EXTRA_LOAD_URL, PAGE);
        WebViewActivity sub = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        openChooser(sub);
        answerPermissions(sub, PackageManager.PERMISSION_DENIED);
        assertNull(picked.get(1));
        assertEquals(sub.getString(R.string.denied_permission_storage), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Feeds RemoteMessages straight into FBOwnerMsgService. It checks the notification the service
 * posts, the launcher intent behind a tap, and the local broadcasts that update the push count. It
 * also checks that a new token is stored and flagged as not yet sent.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kr.co.dallelia.dabanghouseowner.firebase.FBOwnerMsgService;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherActivity;

public class PushTest extends AppTestBase {

    /**
     * Builds a message from a raw bundle in the keys the Firebase library reads. The title is left
     * out when null so the app_name fallback can be checked, and link travels as a data entry.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        if (title != null) {
            bundle.putString("gcm.n.title", title);
        }
        bundle.putString("gcm.n.body", body);
        bundle.putString("link", "http://127.0.0.1/mobile/room/3");
        return new RemoteMessage(bundle);
    }

    @Test
    public void messageShowsNotificationOpeningLauncherAndBroadcastsPushCount() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = new ArrayList<>();
        // Registered before any message arrives, so both messages' broadcasts are captured.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("action_update_push_count"));
        FBOwnerMsgService service = Robolectric.buildService(FBOwnerMsgService.class).create().get();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(message(null, "제목 없음"));
        // With no title the notification falls back to app_name. cancelAll clears it so that
        // get(0) below is the second message's notification.
        assertEquals(app.getString(R.string.app_name), shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        notifications.cancelAll();
        service.onMessageReceived(message("새 문의", "문의가 도착했습니다"));
        shadowOf(Looper.getMainLooper()).idle();

        Notification first = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("push", first.getChannelId());
        assertEquals("새 문의", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("문의가 도착했습니다", first.extras.getString(Notification.EXTRA_TEXT));

        // getSavedIntent exposes the intent inside the PendingIntent: a tap opens LauncherActivity
        // with receive_fcm set and the message's link.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("receive_fcm", false));
        assertEquals("http://127.0.0.1/mobile/room/3", tap.getStringExtra("link"));

        // Two messages were received and two broadcasts were sent, the first carrying the link.
        assertEquals(2, broadcasts.size());
        assertEquals("http://127.0.0.1/mobile/room/3", broadcasts.get(0).getStringExtra("link"));
    }

    @Test
    public void newTokenIsStoredAsUnsent() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FBOwnerMsgService.class).create().get().onNewToken("push-2");

        assertEquals("push-2", new AppPreferences(app).getFcmToken());
        // The default of true means only a stored false passes, so the token is known to be marked
        // unsent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sendToken", true));
    }
}

/*
 * Turns incoming FCM messages into system notifications that reopen the app through
 * LauncherActivity. Only messages with a notification payload are handled, and data-only messages
 * are dropped. The message's data map is copied into one Bundle. That Bundle becomes extras both
 * on the launcher intent behind the notification and on an in-process broadcast that tells
 * listeners to refresh a push count. On a token refresh, the new token is written to
 * AppPreferences and its sent flag is set to false.
 */
package kr.co.dallelia.dabanghouseowner.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kr.co.dallelia.dabanghouseowner.R
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences
import kr.co.dallelia.dabanghouseowner.util.AppUtils
import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherActivity

class FBOwnerMsgService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val ctx = applicationContext
        // When notification is null, neither the notification nor the broadcast happens.
        remoteMessage.notification?.let { notification ->
            val title = notification.title ?: getString(R.string.app_name)
            val body = notification.body ?: ""
            // Each data key becomes a String extra, and the same Bundle instance feeds both the
            // intent and the broadcast.
            val customData = remoteMessage.data.toBundle()

            showNotification(
                context = ctx,
                title = title,
                body = body,
                intent = createLauncherIntent(ctx, customData)
            )

            // LocalBroadcastManager delivers only to receivers registered inside this app process.
            sendPushCountBroadcast(ctx, customData)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("NEW_TOKEN", "new token received")
        AppPreferences(this).fcmToken = token
        AppPreferences(this).setSendToken(false)
    }

    // region LocalBroadcast
    private fun sendPushCountBroadcast(context: Context, bundle: Bundle) {
        // Receivers must filter on exactly this action string to get the update.
        Intent("action_update_push_count").let {
            it.putExtras(bundle)
            LocalBroadcastManager.getInstance(context).sendBroadcast(it)
        }
    }
    // endregion

    // region Util
    private fun Map<String, String>?.toBundle(): Bundle {
        val bundle = Bundle()
        // A null map yields an empty Bundle, so callers never handle null.
        this?.forEach { (key, value) -> bundle.putString(key, value) }
        return bundle
    }
    // endregion


    /* region Notification */
    private fun createLauncherIntent(context: Context, bundle: Bundle): Intent {
        return Intent(context, LauncherActivity::class.java).also { intent ->
            intent.putExtra("receive_fcm", true)
            // putExtras runs after the flag, so a data key named "receive_fcm" would replace the
            // true Boolean with its String value.
            intent.putExtras(bundle)
            // Together these flags start the launcher in a fresh task and finish any activities
            // already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun showNotification(context: Context, title: String, body: String, intent: Intent) {
        // Milliseconds are truncated to their low 32 bits, so the value can be negative. It serves
        // as both request code and notification id, which gives each push its own PendingIntent
        // and notification. Two pushes in the same millisecond share an id, and the later one
        // replaces the earlier.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent =
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification and set the notification channel.
            val notification = Notification.Builder(context, "push")
                .setColor(AppUtils.getColorCompat(context, R.color.dabang_blue))
                .setSmallIcon(R.drawable.hub_push_icon)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setStyle(
                    Notification.BigTextStyle()
                        .bigText(body)
                )
                .build()

            getNotificationManager(context).notify(requestCode, notification)

        } else {
            // Below API 26 there are no channels, so the priority set below controls how
            // prominently the notification appears.
            val notification = NotificationCompat.Builder(context)
                .setColor(AppUtils.getColorCompat(context, R.color.dabang_blue))
                .setSmallIcon(R.drawable.hub_push_icon)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()

            getNotificationManager(context).notify(requestCode, notification)
        }
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /* endregion */
}

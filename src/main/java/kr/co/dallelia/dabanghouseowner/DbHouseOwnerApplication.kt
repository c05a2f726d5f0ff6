/*
 * Sets up process-wide services once when the app process starts. It registers the notification
 * channel, turns on crash reporting, switches off WebView debugging, and then starts Koin
 * dependency injection. The channel id "push" is the one FBOwnerMsgService posts to on API 26+, so
 * the channel has to exist before any push is shown.
 */
package kr.co.dallelia.dabanghouseowner

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Fabric
import kr.co.dallelia.dabanghouseowner.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class DbHouseOwnerApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        createNotificationChannel()
        configureCrashlytics()
        disableWebViewDebugging()

        startKoin {
            // Inside run, `this` is the Application, so androidContext receives it, while modules
            // resolves to the enclosing KoinApplication receiver.
            this@DbHouseOwnerApplication.run {
                modules(AppModules.getAllModules())
                androidContext(this)
            }
        }

    }

    private fun configureCrashlytics() {
        Fabric.with(
            this,
            Crashlytics.Builder()
                .core(
                    CrashlyticsCore.Builder()
                        .disabled(false)
                        .build()
                )
                .build()
        )
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel("push", "general", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            // Android reads the array as alternating off/on durations in milliseconds: wait 100,
            // vibrate 200, wait 100, vibrate 200.
            channel.vibrationPattern = longArrayOf(100, 200, 100, 200)
            // PRIVATE shows that a notification exists on a secure lock screen but hides its
            // content.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun disableWebViewDebugging() {
        // Turns off remote inspection for every WebView in this process.
        WebView.setWebContentsDebuggingEnabled(false)
    }
}

package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherActivity;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;

public class AppStartTest extends AppTestBase {

    @Test
    public void applicationCreatesPushChannelAndLauncherOpensMainScreenOnHubsMobileAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("push"));
        assertNotNull(GlobalContext.getOrNull());

        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        idleUntil(() -> launcher.get().isFinishing());

        assertEquals("/api/v3/init", nextHubCall().getPath());
        Intent main = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(hub.url("/mobile").toString(), main.getStringExtra("EXTRA_LOAD_URL"));
    }
}

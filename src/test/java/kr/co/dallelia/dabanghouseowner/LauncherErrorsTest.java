/*
 * Drives LauncherActivity through the replies its init request can get. Each test puts a canned
 * status and JSON body for /api/v3/init into answers, builds the activity, and waits until an
 * alert or a toast appears. It then checks which one showed and what it said. A 426 gives the
 * update dialog, a 503 gives the emergency dialog, code 100 gives a toast, and any other code
 * gives neither.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherActivity;

public class LauncherErrorsTest extends AppTestBase {

    /**
     * The answer must be registered before setup, because setup runs the lifecycle that makes the
     * init request. idleUntil then runs the main looper until a dialog or toast exists, so callers
     * can inspect latestAlert or ShadowToast straight away.
     */
    private LauncherActivity startWithInitAnswer(int status, String body) {
        answers.put("/api/v3/init", json(status, body));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> latestAlert() != null || ShadowToast.getLatestToast() != null);
        return launcher;
    }

    @Test
    public void updateRequiredShowsUpdateDialogWhoseButtonOpensStoreAndFinishes() {
        LauncherActivity launcher = startWithInitAnswer(426, "{\"code\":426,\"msg\":\"update\"}");
        AlertDialog dialog = latestAlert();
        assertEquals(launcher.getString(R.string.popup_need_update), messageOf(dialog));

        // The click's work is posted, so the looper must be idled. Only then is the market view
        // intent the next started activity and the launcher finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + launcher.getPackageName(), store.getDataString());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void maintenanceShowsEmergencyDialogWithServersTextOrDefault() {
        startWithInitAnswer(503, "{\"code\":503,\"msg\":\"점검 중\"}");
        assertEquals("점검 중", messageOf(latestAlert()));

        // A msg of a single space falls back to emergency_desc, so the server's text is used only
        // when it has non-blank content.
        LauncherActivity launcher = startWithInitAnswer(503, "{\"code\":503,\"msg\":\" \"}");
        assertEquals(launcher.getString(R.string.emergency_desc), messageOf(latestAlert()));
    }

    @Test
    public void code100ShowsServersMessageAsToastAndOtherCodesNothing() {
        startWithInitAnswer(400, "{\"code\":100,\"msg\":\"잘못된 요청\"}");
        assertEquals("잘못된 요청", ShadowToast.getTextOfLatestToast());

        // Without this reset, the toast from the code 100 case would still be the latest one and
        // the null check below would fail.
        ShadowToast.reset();
        LauncherActivity launcher = startWithInitAnswer(500, "{\"code\":777,\"msg\":\"other\"}");
        assertNull(ShadowToast.getLatestToast());
        assertNull(latestAlert());
        assertNotNull(launcher);
    }
}

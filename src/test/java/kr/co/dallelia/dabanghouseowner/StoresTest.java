/*
 * Checks the persistence rules of WebDialogStore and UserInfoStore, reading back through fresh
 * instances to prove the data was written and not only held in the object.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDlgInfo;

public class StoresTest extends AppTestBase {

    /**
     * Flattens entries as name=id@expireDate in store order, so order is part of every assertion.
     */
    private static List<String> entries(WebDialogStore store) {
        List<String> entries = new ArrayList<>();
        for (WebDlgInfo info : store.getDialogInfos()) {
            entries.add(info.getName() + "=" + info.getId() + "@" + info.getExpireDate());
        }
        return entries;
    }

    @Test
    public void webDialogStoreReplacesByNameAndDropsExpiredEntries() {
        Application app = RuntimeEnvironment.getApplication();
        WebDialogStore store = new WebDialogStore(app);
        store.saveDialog("old", "2000-01-01", "x");
        // An expired entry is still listed right after it is saved, and only a later save drops
        // it.
        assertEquals(List.of("old=x@2000-01-01"), entries(store));

        store.saveDialog("popA", "2099-01-01", "1");
        store.saveDialog("popB", "2099-01-01", "2");
        store.saveDialog("popA", "2099-02-01", "3");
        // Saving popA again removes the old popA and appends the new one behind popB, while "old"
        // has been dropped as expired.
        assertEquals(List.of("popB=2@2099-01-01", "popA=3@2099-02-01"), entries(store));

        store.saveDialog("gone", "2000-01-01", "y");
        // Saving "gone", already expired, adds nothing, and a new instance reads the same list.
        assertEquals(List.of("popB=2@2099-01-01", "popA=3@2099-02-01"), entries(new WebDialogStore(app)));
    }

    @Test
    public void userInfoStoreLoadsWhatItSavedAndLogoutClearsTokenAndNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoStore store = new UserInfoStore(app);
        // A fresh store gives an empty token, not null.
        assertEquals("", store.getData().getToken());
        store.getData().setToken("jwt-7");
        store.saveUserInfo();
        assertEquals("jwt-7", new UserInfoStore(app).getData().getToken());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts one notification so that logout's clearing of notifications can be observed.
        notifications.notify(1, new Notification.Builder(app, "push").setSmallIcon(R.drawable.hub_push_icon).build());
        store.logout();
        assertEquals("", store.getData().getToken());
        assertEquals("", new UserInfoStore(app).getData().getToken());
        assertEquals(0, shadowOf(notifications).size());
    }
}

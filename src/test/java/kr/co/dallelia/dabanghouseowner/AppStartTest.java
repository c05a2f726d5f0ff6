/*
 * Checks the app's start path end to end under Robolectric. After the Application starts, the push
 * notification channel and Koin must exist. The launcher must call the hub's init and then open
 * MainActivity on the hub's mobile address. Every type the app declares in Koin must resolve from
 * the root scope, and WebDialogStore must resolve to one shared object.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Test;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;
import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherActivity;
import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherViewModel;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebViewViewModel;
import kr.co.talravex.dabanghouseowner.api.API;

public class AppStartTest extends AppTestBase {

    @Test
    public void applicationCreatesPushChannelAndLauncherOpensMainScreenOnHubsMobileAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both checks rely on the Application having been created before the test body runs, since
        // nothing here creates the channel or starts Koin.
        assertNotNull(notifications.getNotificationChannel("push"));
        assertNotNull(GlobalContext.getOrNull());

        // setup drives create, start and resume, so onCreate's init request has already been sent
        // when it returns.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The init answer arrives on another thread. idleUntil pumps the main looper until the
        // launcher has called finish, and gives up after about five seconds.
        idleUntil(() -> launcher.get().isFinishing());

        // No answer is set for this path, so the dispatcher's default 200 with code 200 is what
        // the launcher gets, and it treats that as success.
        assertEquals("/api/v3/init", nextHubCall().getPath());
        Intent main = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + hub.getPort() + "/mobile", main.getStringExtra("EXTRA_LOAD_URL"));
    }

    @Test
    public void koinResolvesEveryDeclaredTypeWithOneSharedWebDialogStore() {
        Scope root = GlobalContext.get().getKoin().getRootScope();
        // Each lookup also builds that type's dependencies. A missing definition anywhere in a
        // chain, such as API behind TokenRepository behind WebCookieController, fails here with
        // the type's name as the assertion message.
        Class<?>[] types = {API.class, InitInfoRepository.class, TokenRepository.class, UserInfoStore.class, WebAppInterface.class,
                WebDialogStore.class, WebViewViewModel.class, AppPreferences.class, LauncherViewModel.class, WebCookieController.class};
        for (Class<?> type : types) {
            assertNotNull(type.getName(), root.get(Reflection.getOrCreateKotlinClass(type), null, null));
        }
        // The logging interceptor is registered under a qualifier, so it is looked up by the name
        // loggingInterceptor and not by type alone.
        assertTrue(root.get(Reflection.getOrCreateKotlinClass(Interceptor.class), QualifierKt.named("loggingInterceptor"), null) instanceof HttpLoggingInterceptor);
        Object store = root.get(Reflection.getOrCreateKotlinClass(WebDialogStore.class), null, null);
        // Two lookups returning the same object show that WebViewViewModel and
        // WebCookieController, built from this scope, receive one shared store.
        assertSame(store, root.get(Reflection.getOrCreateKotlinClass(WebDialogStore.class), null, null));
    }
}

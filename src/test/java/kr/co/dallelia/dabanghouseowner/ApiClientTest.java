/*
 * Exercises the API object Koin builds, against the MockWebServer hub from AppTestBase. One test
 * checks that the Authorization header follows the token in UserInfoStore. The other drives
 * ApiErrorMapper through a hub error body, a non-JSON 502 and a dropped connection.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.jvm.internal.Reflection;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import kr.co.dallelia.dabanghouseowner.network.ApiErrorMapper;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.talravex.dabanghouseowner.api.model.request.TokenBody;

/** The app's API client as Koin builds it, against the hub. */
public class ApiClientTest extends AppTestBase {

    private static <T> T fromKoin(Class<T> type) {
        // Resolves from the running Koin context's root scope, the same place the app's own
        // components get their objects.
        return GlobalContext.get().getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static ResError errorOf(API api) {
        try {
            // blockingFirst rethrows the stream's failure here so the test can map it the way the
            // app does.
            api.getInitInfo().blockingFirst();
        } catch (Throwable failure) {
            return ApiErrorMapper.fromThrowable(failure);
        }
        // Reached only when the hub answered with success, which counts as a test failure.
        throw new AssertionError("the call succeeded");
    }

    @Test
    public void storedTokenGoesAsAuthorizationAndNoHeaderWithoutOne() throws Exception {
        API api = fromKoin(API.class);
        api.sendToken(new TokenBody("push-1")).blockingGet();
        // No token is stored yet, so AuthInterceptor sends the request unchanged.
        assertNull(nextHubCall().getHeader("Authorization"));

        UserInfoStore userInfo = fromKoin(UserInfoStore.class);
        // Sets the token on the store's in-memory data without saving; the interceptor reads it on
        // the very next request.
        userInfo.getData().setToken("jwt-3");
        api.sendToken(new TokenBody("push-1")).blockingGet();
        assertEquals("jwt-3", nextHubCall().getHeader("Authorization"));
    }

    @Test
    public void errorsMapFromHubBodyElseHttpStatusElseCodeZero() {
        API api = fromKoin(API.class);
        answers.put("/api/v3/init", json(400, "{\"code\":100,\"msg\":\"잘못된 요청\"}"));
        assertEquals(new ResError(100, "잘못된 요청"), errorOf(api));

        answers.put("/api/v3/init", new MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>"));
        // The HTML body fails to parse as JSON, so the mapper falls back to the status code and
        // the mock server's status message.
        assertEquals(new ResError(502, "Server Error"), errorOf(api));

        answers.put("/api/v3/init", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        ResError network = errorOf(api);
        // Only the code is checked, because the message of a connection failure can vary.
        assertEquals(0, network.getCode());
    }
}

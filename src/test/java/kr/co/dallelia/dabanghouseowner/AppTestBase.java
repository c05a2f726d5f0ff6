package kr.co.dallelia.dabanghouseowner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test under Robolectric with the app as its manifest starts it, and plays the hub with a
 * MockWebServer on 127.0.0.1 that ApiConfig reaches through the "hub.url" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final MockWebServer hub = startHub();
    /** Answers by path; a test puts its own before it calls the hub. */
    protected static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    private static MockWebServer startHub() {
        MockWebServer server = new MockWebServer();
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("hub.url", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : json(200, "{\"code\":200,\"msg\":\"ok\"}");
            }
        });
        return server;
    }

    protected static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }

    @Before
    public void forgetEarlierCalls() throws InterruptedException {
        answers.clear();
        while (hub.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
            // drops what earlier tests sent
        }
    }

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecordedRequest nextHubCall() throws InterruptedException {
        return hub.takeRequest(5, TimeUnit.SECONDS);
    }
}

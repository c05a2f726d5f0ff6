/*
 * An OkHttp interceptor that reads the current token from UserInfoStore on every request. A token
 * set later is therefore used by the next call without rebuilding the client, as ApiClientTest
 * shows.
 */
package kr.co.dallelia.dabanghouseowner.network.auth;

import android.content.Context;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;

/**
 * Sends the stored token, the one the jwt_token cookie carries, as the Authorization header; a
 * request goes out unchanged while no token is stored.
 */
public final class AuthInterceptor implements Interceptor {
    private final UserInfoStore userInfo;

    public AuthInterceptor(Context context, UserInfoStore userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = userInfo.getData().getToken();
        // isBlank treats an empty or whitespace-only token as absent; the token is sent raw, with
        // no scheme prefix.
        if (StringsKt.isBlank(token)) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization header already on the request instead of adding a
        // second one.
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}

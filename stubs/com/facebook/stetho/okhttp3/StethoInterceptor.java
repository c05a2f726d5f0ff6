/*
 * Forwards requests unrecorded, while the real interceptor shows them in developer tools.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the bridge to a desktop browser's developer tools, which no registry here serves:
 * a network interceptor that hands each request on unchanged.
 */
public final class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

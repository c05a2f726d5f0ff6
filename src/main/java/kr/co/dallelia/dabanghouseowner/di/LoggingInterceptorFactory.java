/*
 * Koin definition function that builds an OkHttp logging interceptor; NetworkModuleDefinition
 * registers it as a Factory under the name loggingInterceptor, so each lookup gets a fresh
 * instance.
 */
package kr.co.dallelia.dabanghouseowner.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

final class LoggingInterceptorFactory extends Lambda<HttpLoggingInterceptor> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, HttpLoggingInterceptor> {
    public static final LoggingInterceptorFactory INSTANCE= new LoggingInterceptorFactory();

    @Override
    public final HttpLoggingInterceptor invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines with timing and body size, but not headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    LoggingInterceptorFactory() {
        super(2);
    }
}

/*
 * Koin definition function that builds the Retrofit API client. It puts three interceptors on an
 * OkHttp client, two of them resolved from the same Koin scope. It then points Retrofit at the
 * mobile base URL with RxJava2 call adapters and Gson conversion. NetworkModuleDefinition
 * registers it as a Single, so this work runs on the first request for API and the result is
 * reused.
 */
package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.talravex.dabanghouseowner.api.config.ApiConfig;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.network.auth.AuthInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class NetworkApiFactory extends Lambda<API> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, API> {
    public static final NetworkApiFactory INSTANCE= new NetworkApiFactory();

    @Override
    public final API invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Stetho is a network interceptor, so it sees the request after the application
        // interceptors below have handled it.
        clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("loggingInterceptor");
        Interceptor loggingInterceptor = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(Interceptor.class), qualifier, null);
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before AuthInterceptor handles it.
        clientBuilder.addInterceptor(loggingInterceptor);

        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        UserInfoStore userInfoStore = (UserInfoStore) scope.get(Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, null);
        clientBuilder.addInterceptor(new AuthInterceptor(context, userInfoStore));

        OkHttpClient okHttpClient = clientBuilder.build();
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit rejects a base URL that is not a valid HTTP URL or whose path does not end in a
        // slash, and the exception is thrown from this definition.
        String baseUrl = ApiConfig.instance.getMobileUrl();
        retrofitBuilder.baseUrl(baseUrl);
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(API.class);
    }

    NetworkApiFactory() {
        super(2);
    }
}

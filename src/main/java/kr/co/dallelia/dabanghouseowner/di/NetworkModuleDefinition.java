package kr.co.dallelia.dabanghouseowner.di;

import i.a.c.e.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.talravex.dabanghouseowner.api.API;

import okhttp3.logging.HttpLoggingInterceptor;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public final void configure(i.a.c.h.a_2 module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        NetworkApiFactory factory = NetworkApiFactory.INSTANCE;
        i.a.c.e.c_2 scopeDefinition = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind = i.a.c.e.d_2.Single;
        // API gets kind Single and is built by NetworkApiFactory, which needs the logging
        // interceptor and UserInfoStore from other definitions.
        i.a.c.e.b_2 beanDefinition = new i.a.c.e.b_2<>(null, null, Reflection.getOrCreateKotlinClass(API.class));
        beanDefinition.a(factory);
        beanDefinition.a(kind);
        e_2 options = new e_2(false, false);
        module.a(beanDefinition, options);

        // The name "loggingInterceptor" must match the qualifier NetworkApiFactory uses when it
        // asks for the interceptor.
        i.a.c.j.c_2 qualifier = i.a.c.j.b_2.a("loggingInterceptor");
        LoggingInterceptorFactory factory2 = LoggingInterceptorFactory.INSTANCE;
        i.a.c.e.c_2 scopeDefinition2 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind2 = i.a.c.e.d_2.Factory;
        i.a.c.e.b_2 beanDefinition2 = new i.a.c.e.b_2<>(qualifier, null, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class));
        beanDefinition2.a(factory2);
        beanDefinition2.a(kind2);
        e_2 options2 = new e_2(false, false, 1, null);
        module.a(beanDefinition2, options2);
    }

    NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configure((i.a.c.h.a_2) o);
        return Unit.INSTANCE;
    }
}

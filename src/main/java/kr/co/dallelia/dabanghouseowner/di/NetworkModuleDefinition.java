/*
 * Koin module body for networking: configure declares two definitions on the module passed in, and
 * invoke is the Function1 entry point Koin calls with that module. AppModules builds networkModule
 * from INSTANCE.
 */
package kr.co.dallelia.dabanghouseowner.di;

import org.koin.core.definition.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.talravex.dabanghouseowner.api.API;

import okhttp3.logging.HttpLoggingInterceptor;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public final void configure(org.koin.core.module.Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        NetworkApiFactory factory = NetworkApiFactory.INSTANCE;
        // Single means Koin builds one API on the first request and reuses it; with no qualifier,
        // it is found by class alone.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(API.class));
        beanDefinition.setDefinition(factory);
        beanDefinition.setKind(kind);
        // Both flags are false: the definition is not created at start, and it may not override an
        // existing definition with the same key.
        Options options = new Options(false, false);
        module.declareDefinition(beanDefinition, options);

        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("loggingInterceptor");
        LoggingInterceptorFactory factory2 = LoggingInterceptorFactory.INSTANCE;
        // Factory kind gives a new interceptor on every lookup; this name must match the qualifier
        // NetworkApiFactory asks for.
        org.koin.core.definition.Kind kind2 = org.koin.core.definition.Kind.Factory;
        org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition<>(qualifier, null, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class));
        beanDefinition2.setDefinition(factory2);
        beanDefinition2.setKind(kind2);
        Options options2 = new Options(false, false);
        module.declareDefinition(beanDefinition2, options2);
    }

    NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configure((org.koin.core.module.Module) o);
        return Unit.INSTANCE;
    }
}

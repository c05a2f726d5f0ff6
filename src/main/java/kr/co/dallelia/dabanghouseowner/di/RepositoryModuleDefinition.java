/*
 * Two Koin module bodies that declare storage and repository definitions. In each one, configure
 * registers every class without a qualifier, so lookups match on class alone. invoke casts its
 * argument to a Module and calls configure. RepositoryModuleDefinition registers four definitions:
 * three as Single and WebAppInterface as Factory. RepositoryFactoryModuleDefinition registers
 * InitInfoRepository and TokenRepository, both as Single.
 */
package kr.co.dallelia.dabanghouseowner.di;

import org.koin.core.definition.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;

/**
 * Body of the module that RepositoryModule builds; it holds no state, so one INSTANCE can be
 * shared.
 */
final class RepositoryModuleDefinition extends Lambda implements Function1 {
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition();

    /**
     * Each block wires one class to its factory object and a kind. UserInfoStore and
     * WebDialogStore get Single, while WebAppInterface gets Factory.
     */
    public final void configure(org.koin.core.module.Module module) {
        // Fails fast when Koin passes no module, before any definition is declared.
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        UserInfoStoreFactory factory = UserInfoStoreFactory.INSTANCE;
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UserInfoStore.class));
        beanDefinition.setDefinition(factory);
        beanDefinition.setKind(kind);
        // Options(false, false) has two effects. The store is not created at start, so it is built
        // on the first lookup. Override is off, so a second UserInfoStore definition without a
        // qualifier is rejected instead of replacing this one.
        Options options = new Options(false, false);
        module.declareDefinition(beanDefinition, options);

        WebAppInterfaceFactory factory2 = WebAppInterfaceFactory.INSTANCE;
        // Factory builds a new WebAppInterface on every lookup, while the UserInfoStore each one
        // receives is the shared Single declared above.
        org.koin.core.definition.Kind kind2 = org.koin.core.definition.Kind.Factory;
        org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WebAppInterface.class));
        beanDefinition2.setDefinition(factory2);
        beanDefinition2.setKind(kind2);
        Options options2 = new Options(false, false);
        module.declareDefinition(beanDefinition2, options2);

        WebDialogStoreFactory factory4 = WebDialogStoreFactory.INSTANCE;
        // Single keeps one WebDialogStore, so its constructor work of loading, pruning and saving
        // popup data runs once per container.
        org.koin.core.definition.Kind kind4 = org.koin.core.definition.Kind.Single;
        org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WebDialogStore.class));
        beanDefinition4.setDefinition(factory4);
        beanDefinition4.setKind(kind4);
        Options options4 = new Options(false, false);
        module.declareDefinition(beanDefinition4, options4);

        // WebCookieController asks Koin for the preferences that hold the push token.
        org.koin.core.definition.BeanDefinition beanDefinition5 = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppPreferences.class));
        beanDefinition5.setDefinition(AppPreferencesFactory.INSTANCE);
        // AppPreferences is also a Single, so every lookup shares one instance.
        beanDefinition5.setKind(org.koin.core.definition.Kind.Single);
        module.declareDefinition(beanDefinition5, new Options(false, false));
    }

    RepositoryModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // invoke only casts and delegates, so any argument other than a Module throws
        // ClassCastException.
        configure((org.koin.core.module.Module) o);
        return Unit.INSTANCE;
    }
}

/**
 * Separate module body for the two repositories; its configure follows the same pattern as
 * RepositoryModuleDefinition.
 */
final class RepositoryFactoryModuleDefinition extends Lambda implements Function1 {
    public static final RepositoryFactoryModuleDefinition INSTANCE = new RepositoryFactoryModuleDefinition();

    public final void configure(org.koin.core.module.Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        InitInfoRepositoryFactory initInfoRepositoryFactory = InitInfoRepositoryFactory.INSTANCE;
        // Both repositories are Single, each built on its first lookup and then shared.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
        // Keyed by InitInfoRepository, the same class LauncherViewModelFactory requests from its
        // scope.
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InitInfoRepository.class));
        definition.setDefinition(initInfoRepositoryFactory);
        definition.setKind(kind);
        module.declareDefinition(definition, new Options(false, false));
        TokenRepositoryFactory tokenRepositoryFactory = TokenRepositoryFactory.INSTANCE;
        org.koin.core.definition.Kind kind2 = org.koin.core.definition.Kind.Single;
        // Keyed by TokenRepository, the same class WebCookieControllerFactory requests.
        org.koin.core.definition.BeanDefinition definition2 = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TokenRepository.class));
        definition2.setDefinition(tokenRepositoryFactory);
        definition2.setKind(kind2);
        module.declareDefinition(definition2, new Options(false, false));
    }

    RepositoryFactoryModuleDefinition() {
        // Arity 1 matches the single Module argument of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Same cast-and-delegate shape as RepositoryModuleDefinition.invoke; Unit is the Kotlin
        // return value of a module body.
        configure((org.koin.core.module.Module) obj);
        return Unit.INSTANCE;
    }
}

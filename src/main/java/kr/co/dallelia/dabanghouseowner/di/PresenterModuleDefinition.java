/*
 * Supplies the body of the Koin module that holds the presentation-layer types. When invoked with
 * the Module being built, it declares definitions for LauncherViewModel, WebCookieController and
 * WebViewViewModel in that order. Each definition is keyed by the Kotlin class of its type, bound
 * to a factory singleton, and given fresh Options(false, false). PresenterModuleKt hands INSTANCE
 * to ModuleKt.module, which runs invoke on the new module.
 */
package kr.co.dallelia.dabanghouseowner.di;

import org.koin.core.definition.Options;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherViewModel;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebViewViewModel;

/**
 * Registers three types with kind Factory, each with its own new options object. Only the first
 * two are also passed to setIsViewModel.
 */
final class PresenterModuleDefinition extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared singleton; the lambda holds no fields, so one instance serves every module build.
     */
    public static final PresenterModuleDefinition INSTANCE = new PresenterModuleDefinition();

    public final void configure(org.koin.core.module.Module module) {
        // Throws at once if no module is passed, naming the parameter "$receiver".
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        LauncherViewModelFactory launcherViewModelFactory = LauncherViewModelFactory.INSTANCE;
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        // The definition is keyed by LauncherViewModel's Kotlin class, so a request for that type
        // resolves to this entry.
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LauncherViewModel.class));
        definition.setDefinition(launcherViewModelFactory);
        // Factory kind makes Koin call the factory on each request instead of reusing one
        // instance.
        definition.setKind(kind);
        Options options = new Options(false, false);
        module.declareDefinition(definition, options);
        // Runs after declareDefinition, so it receives the definition with its factory and kind
        // already set.
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition);
        WebCookieControllerFactory webCookieControllerFactory = WebCookieControllerFactory.INSTANCE;
        org.koin.core.definition.Kind kind2 = org.koin.core.definition.Kind.Factory;
        org.koin.core.definition.BeanDefinition definition2 = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WebCookieController.class));
        definition2.setDefinition(webCookieControllerFactory);
        definition2.setKind(kind2);
        Options options2 = new Options(false, false);
        module.declareDefinition(definition2, options2);
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition2);
        WebViewViewModelFactory webViewViewModelFactory = WebViewViewModelFactory.INSTANCE;
        org.koin.core.definition.Kind kind3 = org.koin.core.definition.Kind.Factory;
        org.koin.core.definition.BeanDefinition definition3 = new org.koin.core.definition.BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WebViewViewModel.class));
        definition3.setDefinition(webViewViewModelFactory);
        definition3.setKind(kind3);
        // Unlike the two entries above, this definition is not passed to setIsViewModel.
        module.declareDefinition(definition3, new Options(false, false));
    }

    /**
     * Arity 1 matches Function1, whose single argument is the Module.
     */
    PresenterModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Module argument fails here with a ClassCastException before any definition is
        // declared.
        configure((org.koin.core.module.Module) obj);
        return Unit.INSTANCE;
    }
}

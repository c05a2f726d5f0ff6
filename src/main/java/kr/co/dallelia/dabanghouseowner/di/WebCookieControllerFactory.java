/*
 * Assembles the web screen's cookie controller for Koin out of three resolved dependencies. The
 * scope must hold both stores and the token repository, and the token repository is built from the
 * API by TokenRepositoryFactory.
 */
package kr.co.dallelia.dabanghouseowner.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;

/**
 * Builds a WebCookieController from UserInfoStore, WebDialogStore and TokenRepository taken from
 * scope. TokenRepository is registered as Single by RepositoryModuleDefinition, through
 * TokenRepositoryFactory.
 */
final class WebCookieControllerFactory extends Lambda<WebCookieController> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WebCookieController> {
    /**
     * Shared stateless function object; each call makes a new controller.
     */
    public static final WebCookieControllerFactory INSTANCE = new WebCookieControllerFactory();

    @Override
    public final WebCookieController invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Lookups run in constructor-argument order; the first one that cannot be resolved stops
        // the build, and each cast throws ClassCastException on an object of another type.
        UserInfoStore userInfoStore = (UserInfoStore) scope.get(Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, null);
        // AppStartTest checks that two root-scope lookups of WebDialogStore give the same object,
        // so this controller and WebViewViewModel share one store.
        WebDialogStore webDialogStore = (WebDialogStore) scope.get(Reflection.getOrCreateKotlinClass(WebDialogStore.class), null, null);
        TokenRepository tokenRepository = (TokenRepository) scope.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null);
        return new WebCookieController(userInfoStore, webDialogStore, tokenRepository);
    }

    WebCookieControllerFactory() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }
}

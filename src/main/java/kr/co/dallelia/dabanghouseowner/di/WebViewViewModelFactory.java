/*
 * Creates the web screen's view model for Koin from the scope's Context and WebDialogStore. The
 * parameters argument is checked for null and then ignored, so callers need not pass any.
 */
package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebViewViewModel;

/**
 * Builds a WebViewViewModel from the Context and WebDialogStore taken from scope. WebDialogStore
 * is also requested by WebCookieControllerFactory.
 */
final class WebViewViewModelFactory extends Lambda<WebViewViewModel> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WebViewViewModel> {
    public static final WebViewViewModelFactory INSTANCE = new WebViewViewModelFactory();

    @Override
    public final WebViewViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The lookup asks only for the Context type, so whatever Context the scope has registered
        // is what the view model receives, whatever the variable is called.
        Context applicationContext = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // From the root scope this is the same store object WebCookieControllerFactory gets, as
        // AppStartTest asserts with assertSame.
        WebDialogStore webDialogStore = (WebDialogStore) scope.get(Reflection.getOrCreateKotlinClass(WebDialogStore.class), null, null);
        return new WebViewViewModel(applicationContext, webDialogStore);
    }

    WebViewViewModelFactory() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }
}

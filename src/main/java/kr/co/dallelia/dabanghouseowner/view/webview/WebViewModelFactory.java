/*
 * Supplies the WebCookieController view model through Koin's lifecycle-owner extension.
 * WebViewActivity wraps it in a lazy property, so the view model is looked up only when first
 * used. Its qualifier and parameters are forwarded unchanged.
 */
package kr.co.dallelia.dabanghouseowner.view.webview;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;

public final class WebViewModelFactory extends Lambda<ViewModel> implements Function0<ViewModel> {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        // The result is typed as ViewModel, and the activity casts it back to WebCookieController.
        // WebViewActivity passes null for both qualifier and parameters, so the unqualified
        // definition is used.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(WebCookieController.class), qualifier, parameters);
    }

    public WebViewModelFactory(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Zero is the function's arity, because invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}

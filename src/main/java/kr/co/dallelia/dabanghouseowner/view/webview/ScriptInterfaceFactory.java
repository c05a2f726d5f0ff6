/*
 * Supplies the WebAppInterface instance from Koin's root scope. WebViewActivity wraps it in a lazy
 * property, so the lookup happens on first access from onCreate and not when the activity is
 * constructed.
 */
package kr.co.dallelia.dabanghouseowner.view.webview;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;

public final class ScriptInterfaceFactory extends Lambda<Object> implements Function0<Object> {
    final ComponentCallbacks componentCallbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        // The lookup goes through the component's Koin container with the optional qualifier and
        // parameter supplier. WebViewActivity passes null for both, so the unqualified definition
        // is resolved.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(WebAppInterface.class), qualifier, parameters);
    }

    public ScriptInterfaceFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Zero is the function's arity, because invoke takes no arguments.
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}

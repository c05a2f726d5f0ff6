package kr.co.dallelia.dabanghouseowner.view.webview;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.bridge.WebViewScriptInterface;

public final class ScriptInterfaceFactory extends Lambda implements Function0<Object> {
    final ComponentCallbacks componentCallbacks;
    final i.a.c.j.a_2 qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        return i.a.a.a.a.a_2.a(componentCallbacks).b().a(Reflection.getOrCreateKotlinClass(WebViewScriptInterface.class), qualifier, parameters);
    }

    public ScriptInterfaceFactory(ComponentCallbacks componentCallbacks, i.a.c.j.a_2 qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}

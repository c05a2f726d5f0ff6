package kr.co.dallelia.dabanghouseowner.view.webview;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.view.webview.viewModel.WebViewViewModel;

public final class WebViewModelFactory extends Lambda implements Function0<ViewModel> {
    final LifecycleOwner owner;
    final i.a.c.j.a_2 qualifier;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return i.a.b.a.d.a.a_2.a(owner, Reflection.getOrCreateKotlinClass(WebViewViewModel.class), qualifier, parameters);
    }

    public WebViewModelFactory(LifecycleOwner owner, i.a.c.j.a_2 qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}

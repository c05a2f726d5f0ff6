package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebViewViewModel;

/**
 * Builds a WebViewViewModel from the Context and WebDialogStore taken from scope. WebDialogStore
 * is also requested by WebViewPresenterFactory.
 */
final class WebViewHelperFactory extends j<WebViewViewModel> implements kotlin.o.c.c_2<i.a.c.l.a_2, i.a.c.i.a_2, WebViewViewModel> {
    public static final WebViewHelperFactory INSTANCE = new WebViewHelperFactory();

    @Override
    public final WebViewViewModel a(i.a.c.l.a_2 scope, i.a.c.i.a_2 parameters) {
        i_2.b(scope, "$receiver");
        i_2.b(parameters, "it");
        Context applicationContext = (Context) scope.a(n.a(Context.class), null, null);
        // This variable holds the WebDialogStore type; it is passed second, after the Context.
        WebDialogStore searchTimeStore = (WebDialogStore) scope.a(n.a(WebDialogStore.class), null, null);
        return new WebViewViewModel(applicationContext, searchTimeStore);
    }

    WebViewHelperFactory() {
        super(2);
    }
}

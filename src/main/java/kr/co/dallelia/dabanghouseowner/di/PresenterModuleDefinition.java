package kr.co.dallelia.dabanghouseowner.di;

import i.a.c.e.e_2;

import kotlin.k;
import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherViewModel;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebViewViewModel;

/**
 * Registers three types with kind Factory, each with its own new options object. Only the first
 * two are also passed to i.a.b.a.c.a_2.a.
 */
final class PresenterModuleDefinition extends j implements kotlin.o.c.b_2 {
    public static final PresenterModuleDefinition INSTANCE = new PresenterModuleDefinition();

    public final void configure(i.a.c.h.a_2 module) {
        i_2.b(module, "$receiver");
        LauncherPresenterFactory launcherPresenterFactory = LauncherPresenterFactory.INSTANCE;
        i.a.c.e.c_2 rootScope = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind = i.a.c.e.d_2.Factory;
        i.a.c.e.b_2 definition = new i.a.c.e.b_2<>(null, null, n.a(LauncherViewModel.class));
        definition.a(launcherPresenterFactory);
        definition.a(kind);
        e_2 options = new e_2(false, false, 1, null);
        module.a(definition, options);
        // Runs after module.a, so it receives the definition with its factory and kind already
        // set.
        i.a.b.a.c.a_2.a(definition);
        WebViewPresenterFactory webViewPresenterFactory = WebViewPresenterFactory.INSTANCE;
        i.a.c.e.c_2 rootScope2 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind2 = i.a.c.e.d_2.Factory;
        // WebViewPresenterFactory builds WebCookieController here, and WebViewHelperFactory builds
        // WebViewViewModel below. Match by type, not by factory name.
        i.a.c.e.b_2 definition2 = new i.a.c.e.b_2<>(null, null, n.a(WebCookieController.class));
        definition2.a(webViewPresenterFactory);
        definition2.a(kind2);
        e_2 options2 = new e_2(false, false, 1, null);
        module.a(definition2, options2);
        i.a.b.a.c.a_2.a(definition2);
        WebViewHelperFactory webViewHelperFactory = WebViewHelperFactory.INSTANCE;
        i.a.c.e.c_2 rootScope3 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind3 = i.a.c.e.d_2.Factory;
        i.a.c.e.b_2 definition3 = new i.a.c.e.b_2<>(null, null, n.a(WebViewViewModel.class));
        definition3.a(webViewHelperFactory);
        definition3.a(kind3);
        // Unlike the two entries above, this definition is not passed to i.a.b.a.c.a_2.a.
        module.a(definition3, new e_2(false, false, 1, null));
    }

    PresenterModuleDefinition() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        configure((i.a.c.h.a_2) obj);
        return k.a;
    }
}

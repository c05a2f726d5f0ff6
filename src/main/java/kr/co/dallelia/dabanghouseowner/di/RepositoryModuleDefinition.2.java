package kr.co.dallelia.dabanghouseowner.di;

import i.a.c.e.e_2;

import kotlin.k;
import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;

/**
 * Adds two repository definitions to the module passed in. Both are of kind Single, unlike the
 * Factory kind used in PresenterModuleDefinition.
 */
final class RepositoryModuleDefinition extends j implements kotlin.o.c.b_2 {
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition();

    public final void configure(i.a.c.h.a_2 module) {
        i_2.b(module, "$receiver");
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        i.a.c.e.c_2 rootScope = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind = i.a.c.e.d_2.Single;
        // Keyed by InitInfoRepository, the same class LauncherPresenterFactory requests from its
        // scope.
        i.a.c.e.b_2 definition = new i.a.c.e.b_2<>(null, null, n.a(InitInfoRepository.class));
        definition.a(repositoryFactory);
        definition.a(kind);
        module.a(definition, new e_2(false, false));
        MainRepositoryFactory mainRepositoryFactory = MainRepositoryFactory.INSTANCE;
        i.a.c.e.c_2 rootScope2 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind2 = i.a.c.e.d_2.Single;
        // Keyed by TokenRepository, the same class WebViewPresenterFactory requests.
        i.a.c.e.b_2 definition2 = new i.a.c.e.b_2<>(null, null, n.a(TokenRepository.class));
        definition2.a(mainRepositoryFactory);
        definition2.a(kind2);
        module.a(definition2, new e_2(false, false));
    }

    RepositoryModuleDefinition() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        configure((i.a.c.h.a_2) obj);
        return k.a;
    }
}

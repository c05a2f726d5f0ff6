package kr.co.dallelia.dabanghouseowner.di;

import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepositoryImpl;

/**
 * Builds the InitInfoRepository for the Single definition from the API object taken from scope.
 * The parameters argument is not otherwise used.
 */
final class RepositoryFactory extends j<InitInfoRepository> implements kotlin.o.c.c_2<i.a.c.l.a_2, i.a.c.i.a_2, InitInfoRepository> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    @Override
    public final InitInfoRepository a(i.a.c.l.a_2 scope, i.a.c.i.a_2 parameters) {
        i_2.b(scope, "$receiver");
        i_2.b(parameters, "it");
        // The cast throws ClassCastException if scope yields anything other than an API.
        API api = (API) scope.a(n.a(API.class), null, null);
        return new InitInfoRepositoryImpl(api);
    }

    RepositoryFactory() {
        super(2);
    }
}

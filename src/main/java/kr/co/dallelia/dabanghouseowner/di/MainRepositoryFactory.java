package kr.co.dallelia.dabanghouseowner.di;

import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.token.TokenRepositoryImpl;

/**
 * Builds the TokenRepository for the Single definition from the API object taken from scope. The
 * parameters argument is not otherwise used.
 */
final class MainRepositoryFactory extends j<TokenRepository> implements kotlin.o.c.c_2<i.a.c.l.a_2, i.a.c.i.a_2, TokenRepository> {
    public static final MainRepositoryFactory INSTANCE = new MainRepositoryFactory();

    @Override
    public final TokenRepository a(i.a.c.l.a_2 scope, i.a.c.i.a_2 parameters) {
        i_2.b(scope, "$receiver");
        i_2.b(parameters, "it");
        // The cast throws ClassCastException if scope yields anything other than an API.
        API api = (API) scope.a(n.a(API.class), null, null);
        return new TokenRepositoryImpl(api);
    }

    MainRepositoryFactory() {
        super(2);
    }
}

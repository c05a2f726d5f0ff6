/*
 * Gives Koin an InitInfoRepositoryImpl wired to the API resolved from the calling scope.
 * LauncherViewModelFactory later asks the scope for InitInfoRepository, so the API definition must
 * resolve before the launcher's view model can be built.
 */
package kr.co.dallelia.dabanghouseowner.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepositoryImpl;

/**
 * Builds the InitInfoRepository for the Single definition from the API object taken from scope.
 * The parameters argument is not otherwise used.
 */
final class InitInfoRepositoryFactory extends Lambda<InitInfoRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, InitInfoRepository> {
    /**
     * One stateless function object serves every resolution; each invoke still constructs a new
     * repository, so any sharing comes from how the definition is registered.
     */
    public static final InitInfoRepositoryFactory INSTANCE = new InitInfoRepositoryFactory();

    @Override
    public final InitInfoRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The cast throws ClassCastException if scope yields anything other than an API.
        API api = (API) scope.get(Reflection.getOrCreateKotlinClass(API.class), null, null);
        return new InitInfoRepositoryImpl(api);
    }

    InitInfoRepositoryFactory() {
        // Arity 2 matches the scope and parameters arguments of Function2.
        super(2);
    }
}

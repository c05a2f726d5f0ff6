/*
 * Produces the launcher's view model for Koin by pulling two collaborators out of the requesting
 * scope. The scope must resolve both UserInfoStore and InitInfoRepository, and the second in turn
 * needs the API through InitInfoRepositoryFactory.
 */
package kr.co.dallelia.dabanghouseowner.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;
import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherViewModel;

/**
 * Creates a LauncherViewModel from the UserInfoStore and InitInfoRepository taken from scope.
 * InitInfoRepository is the type RepositoryModuleDefinition registers as Single.
 */
final class LauncherViewModelFactory extends Lambda<LauncherViewModel> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LauncherViewModel> {
    /**
     * Shared stateless function object; every call builds a fresh LauncherViewModel.
     */
    public static final LauncherViewModelFactory INSTANCE = new LauncherViewModelFactory();

    @Override
    public final LauncherViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // UserInfoStore is resolved first, so if it cannot be resolved the repository is never
        // requested.
        UserInfoStore userInfoStore = (UserInfoStore) scope.get(Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, null);
        // Each cast throws ClassCastException if scope yields an object of another type.
        InitInfoRepository initInfoRepository = (InitInfoRepository) scope.get(Reflection.getOrCreateKotlinClass(InitInfoRepository.class), null, null);
        return new LauncherViewModel(userInfoStore, initInfoRepository);
    }

    LauncherViewModelFactory() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }
}

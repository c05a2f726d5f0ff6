package kr.co.dallelia.dabanghouseowner.di;

import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;
import kr.co.dallelia.dabanghouseowner.view.launcher.LauncherViewModel;

/**
 * Creates a LauncherViewModel from the UserInfoStore and InitInfoRepository taken from scope.
 * InitInfoRepository is the type RepositoryModuleDefinition registers as Single.
 */
final class LauncherPresenterFactory extends j<LauncherViewModel> implements kotlin.o.c.c_2<i.a.c.l.a_2, i.a.c.i.a_2, LauncherViewModel> {
    public static final LauncherPresenterFactory INSTANCE = new LauncherPresenterFactory();

    @Override
    public final LauncherViewModel a(i.a.c.l.a_2 scope, i.a.c.i.a_2 parameters) {
        i_2.b(scope, "$receiver");
        i_2.b(parameters, "it");
        UserInfoStore userInfoStore = (UserInfoStore) scope.a(n.a(UserInfoStore.class), null, null);
        // Each cast throws ClassCastException if scope yields an object of another type.
        InitInfoRepository initInfoRepository = (InitInfoRepository) scope.a(n.a(InitInfoRepository.class), null, null);
        return new LauncherViewModel(userInfoStore, initInfoRepository);
    }

    LauncherPresenterFactory() {
        super(2);
    }
}

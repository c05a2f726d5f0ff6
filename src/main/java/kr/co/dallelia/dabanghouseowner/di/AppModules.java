package kr.co.dallelia.dabanghouseowner.di;

import java.util.List;

import kotlin.l.h_2;

public final class AppModules {
    /**
     * This field is initialized before the static block below, so allModules never sees it as
     * null.
     */
    private static final i.a.c.h.a_2 networkModule = i.a.d.a_2.a(false, false, NetworkModuleDefinition.INSTANCE, 3, null);
    private static final List<i.a.c.h.a_2> allModules;


    public static final List<i.a.c.h.a_2> getAllModules() {
        return allModules;
    }

    static {
        // The list is fixed at class load in this order: PresenterModuleKt, RepositoryModule,
        // networkModule, then RepositoryModuleKt.
        allModules = h_2.b(new i.a.c.h.a_2[]
                {PresenterModuleKt.getModule(), RepositoryModule.getModule(), AppModules.networkModule, RepositoryModuleKt.getModule()}
        );
    }

    public AppModules() {
    }


}

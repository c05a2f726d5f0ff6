/*
 * Collects the app's Koin modules into one list for startup; the list is built once in the static
 * initializer, and getAllModules returns that same list on every call.
 */
package kr.co.dallelia.dabanghouseowner.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppModules {
    private static final org.koin.core.module.Module networkModule = org.koin.dsl.ModuleKt.module(false, false, NetworkModuleDefinition.INSTANCE);
    private static final List<org.koin.core.module.Module> allModules;


    public static final List<org.koin.core.module.Module> getAllModules() {
        return allModules;
    }

    static {
        // networkModule is initialized above this block, so it is already set when the list is
        // built and never appears as null.
        allModules = CollectionsKt.listOf(new org.koin.core.module.Module[]
                {PresenterModuleKt.getModule(), RepositoryModule.getModule(), AppModules.networkModule, RepositoryModuleKt.getModule()}
        );
    }

    public AppModules() {
    }


}

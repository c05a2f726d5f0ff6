/*
 * Holds the Koin module built once from RepositoryModuleDefinition; getModule returns that same
 * instance, which AppModules puts in its list.
 */
package kr.co.dallelia.dabanghouseowner.di;

public final class RepositoryModule {
    private static final org.koin.core.module.Module repositoryModule = org.koin.dsl.ModuleKt.module(false, false, RepositoryModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return repositoryModule;
    }
}

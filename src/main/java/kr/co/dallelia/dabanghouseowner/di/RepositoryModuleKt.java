/*
 * Builds the repository factory module once, when the class loads, from
 * RepositoryFactoryModuleDefinition, and returns that instance on every call.
 */
package kr.co.dallelia.dabanghouseowner.di;

/**
 * Module for Repository Factories
 */

public final class RepositoryModuleKt {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleKt.module(false, false, RepositoryFactoryModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}

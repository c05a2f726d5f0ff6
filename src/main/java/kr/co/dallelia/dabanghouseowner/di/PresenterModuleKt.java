/*
 * Builds the presenter module once, when the class loads, and returns that same instance from
 * every getModule call.
 */
package kr.co.dallelia.dabanghouseowner.di;

/**
 * Module for Presenters
 */
public final class PresenterModuleKt {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleKt.module(false, false, PresenterModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}

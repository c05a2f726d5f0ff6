package kr.co.dallelia.dabanghouseowner.di;

/**
 * Module for Presenters
 */
public final class PresenterModuleKt {
    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final i.a.c.h.a_2 module = i.a.d.a_2.a(false, false, PresenterModuleDefinition.INSTANCE, 3, null);

    public static final i.a.c.h.a_2 getModule() {
        return module;
    }
}

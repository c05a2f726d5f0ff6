package kr.co.dallelia.dabanghouseowner.di;

public final class RepositoryModule {
    /**
     * Built once when the class loads, so getModule always returns this same instance.
     */
    private static final i.a.c.h.a_2 repositoryModule = i.a.d.a_2.a(false, false, RepositoryModuleDefinition.INSTANCE, 3, null);

    public static final i.a.c.h.a_2 getModule() {
        return repositoryModule;
    }
}

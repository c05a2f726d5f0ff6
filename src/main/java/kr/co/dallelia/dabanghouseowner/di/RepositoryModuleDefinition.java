package kr.co.dallelia.dabanghouseowner.di;

import i.a.c.e.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.common.WebDialogManager;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;

/**
 * super(1) gives this function an arity of one, matching invoke's single argument.
 */
final class RepositoryModuleDefinition extends Lambda implements Function1 {
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition();

    /**
     * Each block wires one class to its factory object and a kind. UserInfoStore and
     * WebDialogStore get Single, while WebAppInterface and WebDialogManager get Factory.
     */
    public final void configure(i.a.c.h.a_2 module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        UserInfoStoreFactory factory = UserInfoStoreFactory.INSTANCE;
        i.a.c.e.c_2 scopeDefinition = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind = i.a.c.e.d_2.Single;
        i.a.c.e.b_2 beanDefinition = new i.a.c.e.b_2<>(null, null, Reflection.getOrCreateKotlinClass(UserInfoStore.class));
        beanDefinition.a(factory);
        beanDefinition.a(kind);
        e_2 options = new e_2(false, false);
        module.a(beanDefinition, options);

        WebAppInterfaceFactory factory2 = WebAppInterfaceFactory.INSTANCE;
        i.a.c.e.c_2 scopeDefinition2 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind2 = i.a.c.e.d_2.Factory;
        i.a.c.e.b_2 beanDefinition2 = new i.a.c.e.b_2<>(null, null, Reflection.getOrCreateKotlinClass(WebAppInterface.class));
        beanDefinition2.a(factory2);
        beanDefinition2.a(kind2);
        e_2 options2 = new e_2(false, false, 1, null);
        module.a(beanDefinition2, options2);

        WebDialogManagerFactory factory3 = WebDialogManagerFactory.INSTANCE;
        i.a.c.e.c_2 scopeDefinition3 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind3 = i.a.c.e.d_2.Factory;
        i.a.c.e.b_2 beanDefinition3 = new i.a.c.e.b_2<>(null, null, Reflection.getOrCreateKotlinClass(WebDialogManager.class));
        beanDefinition3.a(factory3);
        beanDefinition3.a(kind3);
        e_2 options3 = new e_2(false, false, 1, null);
        module.a(beanDefinition3, options3);

        WebDialogStoreFactory factory4 = WebDialogStoreFactory.INSTANCE;
        i.a.c.e.c_2 scopeDefinition4 = i.a.c.e.c_2.a;
        i.a.c.e.d_2 kind4 = i.a.c.e.d_2.Single;
        i.a.c.e.b_2 beanDefinition4 = new i.a.c.e.b_2<>(null, null, Reflection.getOrCreateKotlinClass(WebDialogStore.class));
        beanDefinition4.a(factory4);
        beanDefinition4.a(kind4);
        e_2 options4 = new e_2(false, false);
        module.a(beanDefinition4, options4);
    }

    RepositoryModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // invoke only casts and delegates, so any argument other than an i.a.c.h.a_2 throws
        // ClassCastException.
        configure((i.a.c.h.a_2) o);
        return Unit.INSTANCE;
    }
}

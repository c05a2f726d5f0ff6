package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;

final class WebAppInterfaceFactory extends Lambda<WebAppInterface> implements Function2<i.a.c.l.a_2, i.a.c.i.a_2, WebAppInterface> {
    public static final WebAppInterfaceFactory INSTANCE= new WebAppInterfaceFactory();

    @Override
    public final WebAppInterface invoke(i.a.c.l.a_2 scope, i.a.c.i.a_2 it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = (Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        UserInfoStore userInfoStore = (UserInfoStore) scope.a(Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, null);
        return new WebAppInterface(context, userInfoStore);
    }

    WebAppInterfaceFactory() {
        super(2);
    }
}

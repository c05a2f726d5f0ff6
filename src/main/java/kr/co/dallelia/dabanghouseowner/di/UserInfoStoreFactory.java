package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;

final class UserInfoStoreFactory extends Lambda<UserInfoStore> implements Function2<i.a.c.l.a_2, i.a.c.i.a_2, UserInfoStore> {
    public static final UserInfoStoreFactory INSTANCE= new UserInfoStoreFactory();

    @Override
    public final UserInfoStore invoke(i.a.c.l.a_2 scope, i.a.c.i.a_2 it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = (Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new UserInfoStore(context);
    }

    UserInfoStoreFactory() {
        super(2);
    }
}

package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.common.WebDialogManager;

final class WebDialogManagerFactory extends Lambda<WebDialogManager> implements Function2<i.a.c.l.a_2, i.a.c.i.a_2, WebDialogManager> {
    public static final WebDialogManagerFactory INSTANCE= new WebDialogManagerFactory();

    @Override
    public final WebDialogManager invoke(i.a.c.l.a_2 scope, i.a.c.i.a_2 it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = (Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new WebDialogManager(context);
    }

    WebDialogManagerFactory() {
        super(2);
    }
}

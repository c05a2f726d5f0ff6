/*
 * Koin definition function that builds a WebAppInterface from the Context and UserInfoStore in the
 * same scope; it is registered as a Factory, so each lookup runs this and returns a new object.
 */
package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;

final class WebAppInterfaceFactory extends Lambda<WebAppInterface> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WebAppInterface> {
    public static final WebAppInterfaceFactory INSTANCE= new WebAppInterfaceFactory();

    @Override
    public final WebAppInterface invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // UserInfoStore is a Single, so every WebAppInterface built here shares one store; this
        // lookup may also build that store the first time.
        UserInfoStore userInfoStore = (UserInfoStore) scope.get(Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, null);
        return new WebAppInterface(context, userInfoStore);
    }

    WebAppInterfaceFactory() {
        super(2);
    }
}

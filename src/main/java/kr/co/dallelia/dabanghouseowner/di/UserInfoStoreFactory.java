/*
 * Koin definition function that builds a UserInfoStore from the Context in the same scope;
 * RepositoryModuleDefinition registers it as a Single, so this runs once per container.
 */
package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;

final class UserInfoStoreFactory extends Lambda<UserInfoStore> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, UserInfoStore> {
    public static final UserInfoStoreFactory INSTANCE= new UserInfoStoreFactory();

    @Override
    public final UserInfoStore invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Context is resolved with no qualifier, so a Context definition must be available in the
        // scope or Koin throws on this lookup.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new UserInfoStore(context);
    }

    UserInfoStoreFactory() {
        super(2);
    }
}

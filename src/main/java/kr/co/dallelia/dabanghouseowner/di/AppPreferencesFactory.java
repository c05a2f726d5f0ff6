/*
 * A Koin definition function that builds an AppPreferences from the Context resolved in the
 * calling scope. INSTANCE is the one shared lambda object, and each call makes a new
 * AppPreferences.
 */
package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;

final class AppPreferencesFactory extends Lambda<AppPreferences> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppPreferences> {
    public static final AppPreferencesFactory INSTANCE= new AppPreferencesFactory();

    @Override
    public final AppPreferences invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        // "$receiver" is the Kotlin name for the scope receiver; a null scope or null parameters
        // throws before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The scope must be able to resolve a Context, or the lookup fails before AppPreferences
        // is built.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new AppPreferences(context);
    }

    AppPreferencesFactory() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }
}

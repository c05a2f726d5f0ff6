/*
 * Koin definition function that builds a WebDialogStore from the scope's Context; as a Single, it
 * runs on the first lookup only.
 */
package kr.co.dallelia.dabanghouseowner.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;

final class WebDialogStoreFactory extends Lambda<WebDialogStore> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WebDialogStore> {
    public static final WebDialogStoreFactory INSTANCE= new WebDialogStoreFactory();

    @Override
    public final WebDialogStore invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The constructor reads SharedPreferences, prunes expired popups and writes the list back,
        // so the first lookup does that work on the calling thread.
        return new WebDialogStore(context);
    }

    WebDialogStoreFactory() {
        super(2);
    }
}

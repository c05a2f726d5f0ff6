/*
 * Resolves a WebAppInterface from the Koin root scope each time it is invoked, using the stored
 * component callbacks, qualifier and parameter supplier. MainActivity wraps it in a lazy with a
 * null qualifier and null parameters, so the lookup happens once, on first use, and the result is
 * reused.
 */
package kr.co.dallelia.dabanghouseowner.view.main;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;

public final class ScriptInterfaceInjector extends Lambda implements Function0 {

  @Override
  final public Object invoke() {
    return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get (Reflection.getOrCreateKotlinClass (WebAppInterface.class), qualifier, parameters);
  }

  public ScriptInterfaceInjector(final ComponentCallbacks callbacks,
                                 final Qualifier qualifier,
                                 final Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  final ComponentCallbacks callbacks;
  final Qualifier qualifier;
  final Function0 parameters;
}

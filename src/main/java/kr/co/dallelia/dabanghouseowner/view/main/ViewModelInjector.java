/*
 * Gets a WebCookieController view model through Koin for the given lifecycle owner when invoked.
 * MainActivity wraps it in a lazy with a null qualifier and null parameters, so the first access
 * creates or fetches the view model and later accesses reuse the instance the lazy holds.
 */
package kr.co.dallelia.dabanghouseowner.view.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;

public final class ViewModelInjector extends Lambda implements Function0 {

  @Override
  final public ViewModel invoke() {
    return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(WebCookieController.class), qualifier, parameters);
  }

  public ViewModelInjector(final LifecycleOwner owner,
                           final Qualifier qualifier,
                           final Function0 parameters) {
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  final LifecycleOwner owner;
  final Qualifier qualifier;
  final Function0 parameters;
}

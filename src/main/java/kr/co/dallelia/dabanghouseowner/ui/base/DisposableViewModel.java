/*
 * ViewModel base that collects Rx subscriptions in one CompositeDisposable, which the
 * CompositeDisposableFactory singleton creates lazily on first access. Subclasses register each
 * subscription through addDisposable, and onCleared disposes the whole set when the ViewModel is
 * cleared.
 */
package kr.co.dallelia.dabanghouseowner.ui.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class DisposableViewModel extends ViewModel {

    /**
     * Kotlin's lazy defaults to synchronized mode, so only one CompositeDisposable is created even
     * if several threads touch it first.
     */
    private final Lazy compositeDisposableLazy = LazyKt.lazy(DisposableViewModel.CompositeDisposableFactory.INSTANCE);

    @NonNull
    public final CompositeDisposable getMCompositeDisposable() {
        Lazy lazy = this.compositeDisposableLazy;
        return (CompositeDisposable) lazy.getValue();
    }

    private final void disposeIfNeeded() {
        if (!this.getMCompositeDisposable().isDisposed()) {
            this.getMCompositeDisposable().dispose();
        }
    }

    public final void addDisposable(@NonNull Disposable disposable) {
        this.getMCompositeDisposable().add(disposable);
    }

    @Override
    protected void onCleared() {
        // Disposing the composite cancels every subscription added through addDisposable before
        // the ViewModel finishes clearing.
        this.disposeIfNeeded();
        super.onCleared();
    }

    /**
     * A zero-argument function that supplies a fresh CompositeDisposable; super(0) declares that
     * zero arity.
     */
    static final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
        public static final DisposableViewModel.CompositeDisposableFactory INSTANCE = new DisposableViewModel.CompositeDisposableFactory();

        @Override
        public final CompositeDisposable invoke() {
            return new CompositeDisposable();
        }

        CompositeDisposableFactory() {
            super(0);
        }
    }
}

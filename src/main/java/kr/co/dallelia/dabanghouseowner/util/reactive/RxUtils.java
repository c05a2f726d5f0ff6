/*
 * Glue between RxJava streams and Kotlin function callbacks. applyIoMainSchedulers moves
 * subscription work of a Single or Observable to the IO pool and delivery to the Android main
 * thread. customSubscribe subscribes with three callbacks and turns every Throwable into a
 * ResError through ApiErrorMapper before onError sees it, while customSubscribe$default fills
 * omitted callbacks with the shared no-op singletons. Disposing the returned Disposable ends the
 * subscription.
 */
package kr.co.dallelia.dabanghouseowner.util.reactive;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.dallelia.dabanghouseowner.network.ApiErrorMapper;

public final class RxUtils {

    /**
     * Moves subscription and delivery onto the schedulers from Schedulers.io() and AndroidSchedulers.mainThread().
     */
    public static final <T> Single<T> applyIoMainSchedulers(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(single, "single");
        return single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same pairing for Observable: subscribeOn sets where subscription happens whatever its
     * position, observeOn only moves emissions that pass after it.
     */
    public static final <T> Observable<T> applyIoMainSchedulers(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // default-argument bridge: each set bit of defaultsMask puts in the matching no-op callback
    public static io.reactivex.disposables.Disposable customSubscribe$default(Observable observable, Function1 onError, Function0 onComplete, Function1 onNext, int defaultsMask, Object marker) {
        // Example: defaultsMask 5 (binary 101) replaces onError and onNext with no-ops and keeps
        // the given onComplete; mask 0 leaves all three as passed.
        if((defaultsMask & 1) != 0) {
            onError = EmptyErrorConsumer.INSTANCE;
        }

        if((defaultsMask & 2) != 0) {
            onComplete = EmptyCompleteAction.INSTANCE;
        }

        if((defaultsMask & 4) != 0) {
            onNext = EmptyNextConsumer.INSTANCE;
        }

        return customSubscribe(observable, onError, onComplete, onNext);
    }


    public static final <T> io.reactivex.disposables.Disposable customSubscribe(Observable<T> observable, final Function1<? super ResError, Unit> onError
            , final Function0<Unit> onComplete
            , final Function1<? super T, Unit> onNext) {

        Intrinsics.checkParameterIsNotNull(observable, "observable");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");

        // Wraps onError so RxKotlin gets a Function1 of Throwable; the real callback only receives
        // the ResError built by ApiErrorMapper.fromThrowable.
        final class ErrorConsumer extends Lambda implements Function1 {
            ErrorConsumer() {
                super(1);
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                onError.invoke(ApiErrorMapper.fromThrowable(it));
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 errorConsumer = new ErrorConsumer();

        // Casts each raw item back to T unchecked and null-checks it before it reaches onNext.
        final class NextConsumer extends Lambda implements Function1 {
            NextConsumer() {
                super(1);
            }

            public final void deliver(T it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                onNext.invoke(it);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object invoke(Object o) {
                deliver((T) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 nextConsumer = new NextConsumer();

        final class CompleteAction extends Lambda implements Function0 {
            CompleteAction() {
                super(0);
            }

            public final void complete() {
                onComplete.invoke();
            }

            @Override
            public Object invoke() {
                complete();
                return Unit.INSTANCE;
            }
        }

        final Function0 completeAction = new CompleteAction();

        // subscribeBy wires the three wrappers as error, completion and item handlers and
        // subscribes at once, so the stream starts running here.
        return io.reactivex.rxkotlin.SubscribersKt.subscribeBy(observable,errorConsumer,completeAction,nextConsumer);

    }
}

package kr.co.dallelia.dabanghouseowner.util.reactive;

import e.a.l;
import e.a.u;

import kotlin.k;
import kotlin.o.c.a_2;
import kotlin.o.c.b_2;
import kotlin.o.d.i_2;
import kotlin.o.d.j;

import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.dallelia.dabanghouseowner.network.ApiErrorMapper;

public final class RxUtils {

    /**
     * Moves subscription and delivery onto the schedulers from e.a.f0.b_2.b() and e.a.x.b.a_2.a().
     */
    public static final <T> u<T> applyIoMainSchedulers(u<T> $this$with) {
        i_2.b($this$with, "$this$with");
        return $this$with.b(e.a.f0.b_2.b()).a(e.a.x.b.a_2.a());
    }

    public static final <T> l<T> applyIoMainSchedulers(l<T> $this$with) {
        i_2.b($this$with, "$this$with");
        // observeOn sits last so that only downstream callbacks switch threads, while upstream
        // work stays on the subscribeOn scheduler.
        return $this$with.subscribeOn(e.a.f0.b_2.b()).observeOn(e.a.x.b.a_2.a());
    }

    // default-argument bridge: each set bit of defaultsMask puts in the matching no-op callback
    public static e.a.y.b_2 customSubscribe$default(l observable, b_2 onError, a_2 onComplete, b_2 onNext, int defaultsMask, Object marker) {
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


    /**
     * onError never sees the raw Throwable. Each failure is first turned into a ResError by
     * ApiErrorMapper.fromThrowable.
     */
    public static final <T> e.a.y.b_2 customSubscribe(l<T> $this$customSubscribe, final b_2<? super ResError, k> onError
            , final a_2<k> onComplete
            , final b_2<? super T, k> onNext) {

        i_2.b($this$customSubscribe, "$this$customSubscribe");
        i_2.b(onError, "onError");
        i_2.b(onComplete, "onComplete");
        i_2.b(onNext, "onNext");

        // Local wrappers capture the final callback parameters, so each subscription keeps its own
        // callbacks.
        final class ErrorConsumer extends j implements b_2 {
            ErrorConsumer() {
                super(1);
            }

            public final void invoke(Throwable it) {
                i_2.b(it, "it");
                onError.a(ApiErrorMapper.fromThrowable(it));
            }

            @Override
            public Object a(Object o) {
                invoke((Throwable) o);
                return k.a;
            }
        }

        final b_2 errorConsumer = new ErrorConsumer();

        final class NextConsumer extends j implements b_2 {
            NextConsumer() {
                super(1);
            }

            public final void invoke(T it) {
                i_2.b(it, "it");
                onNext.a(it);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object a(Object o) {
                invoke((T) o);
                return k.a;
            }
        }

        final b_2 nextConsumer = new NextConsumer();

        final class CompleteAction extends j implements a_2 {
            CompleteAction() {
                super(0);
            }

            public final void invoke() {
                onComplete.b();
            }

            @Override
            public Object b() {
                invoke();
                return k.a;
            }
        }

        final a_2 completeAction = new CompleteAction();

        return e.a.e0.a_2.a($this$customSubscribe,errorConsumer,completeAction,nextConsumer);

    }
}

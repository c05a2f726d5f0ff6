package kr.co.dallelia.dabanghouseowner.util.reactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared onNext default for customSubscribe$default. Each item goes to checkParameterIsNotNull and is then ignored.
 */
final class EmptyNextConsumer extends Lambda implements Function1 {
    public static final EmptyNextConsumer INSTANCE = new EmptyNextConsumer();

    EmptyNextConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        this.ignore(item);
        return Unit.INSTANCE;
    }

    public final void ignore(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}

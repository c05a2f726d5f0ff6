package kr.co.dallelia.dabanghouseowner.util.reactive;

import kotlin.k;
import kotlin.o.c.b_2;
import kotlin.o.d.j;

import kr.co.talravex.dabanghouseowner.api.model.ResError;

/**
 * Shared onError default for customSubscribe$default; every ResError it receives is dropped.
 */
final class EmptyErrorConsumer extends j implements b_2 {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    EmptyErrorConsumer() {
        super(1);
    }

    @Override
    public Object a(Object var1) {
        this.ignore((ResError)var1);
        return k.a;
    }

    public final void ignore(ResError it) {
    }
}

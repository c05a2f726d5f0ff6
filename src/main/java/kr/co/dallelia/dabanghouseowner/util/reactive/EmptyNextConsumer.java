package kr.co.dallelia.dabanghouseowner.util.reactive;

import kotlin.k;
import kotlin.o.c.b_2;
import kotlin.o.d.i_2;
import kotlin.o.d.j;

/**
 * Shared onNext default for customSubscribe$default. Each item goes to i_2.b and is then ignored.
 */
final class EmptyNextConsumer extends j implements b_2 {
    public static final EmptyNextConsumer INSTANCE = new EmptyNextConsumer();

    EmptyNextConsumer() {
        super(1);
    }

    @Override
    public Object a(Object var1) {
        this.ignore(var1);
        return k.a;
    }

    public final void ignore(Object it) {
        i_2.b(it, "it");
    }
}

package kr.co.dallelia.dabanghouseowner.util.reactive;

import kotlin.k;
import kotlin.o.c.a_2;
import kotlin.o.d.j;

/**
 * Shared onComplete default for customSubscribe$default; completion is ignored.
 */
final class EmptyCompleteAction extends j implements a_2 {
    public static final EmptyCompleteAction INSTANCE = new EmptyCompleteAction();

    EmptyCompleteAction() {
        super(0);
    }

    @Override
    public Object b() {
        this.ignore();
        return k.a;
    }

    public final void ignore() {
    }
}

/*
 * Shared no-argument callback that does nothing and returns Unit; customSubscribe$default puts it
 * in as onComplete when bit 2 of the mask is set.
 */
package kr.co.dallelia.dabanghouseowner.util.reactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCompleteAction extends Lambda implements Function0 {
    public static final EmptyCompleteAction INSTANCE = new EmptyCompleteAction();

    EmptyCompleteAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.ignore();
        return Unit.INSTANCE;
    }

    public final void ignore() {
    }
}

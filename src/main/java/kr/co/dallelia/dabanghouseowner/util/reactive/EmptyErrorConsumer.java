/*
 * Shared one-argument callback that casts its argument to ResError and otherwise ignores it;
 * customSubscribe$default puts it in as onError when bit 1 is set.
 */
package kr.co.dallelia.dabanghouseowner.util.reactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kr.co.talravex.dabanghouseowner.api.model.ResError;

final class EmptyErrorConsumer extends Lambda implements Function1 {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    EmptyErrorConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        this.ignore((ResError)error);
        return Unit.INSTANCE;
    }

    public final void ignore(ResError it) {
    }
}

package kr.co.dallelia.dabanghouseowner.util.reactive;

import androidx.lifecycle.q;

import kotlin.k;
import kotlin.o.c.b_2;
import kotlin.o.d.i_2;

import kr.co.dallelia.dabanghouseowner.livedata.SingleUseValue;

public final class LiveDataUtils {

    /**
     * Builds an observer that consumes each SingleUseValue. The callback runs only when the
     * wrapper and the value from consume() are both non-null.
     */
    public static final <T extends Object> q<SingleUseValue<T>> createObserver(final b_2<? super T, k> callback ) {

        i_2.b(callback, "callback");
        return new q<SingleUseValue<T>>() {
            public void handleValue(SingleUseValue<T> it) {
                if (it != null) {
                    T data = it.consume();
                    if (data != null) {
                        callback.a(data);
                    }
                }
            }

            // Entry point the observer type calls; all logic stays in handleValue.
            @Override
            public void a(SingleUseValue<T> value) {
                this.handleValue(value);
            }
        };
    }
}

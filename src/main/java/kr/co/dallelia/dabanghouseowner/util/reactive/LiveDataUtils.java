/*
 * Builds LiveData observers for SingleUseValue wrappers: each change calls consume() on the
 * wrapper and hands the result to the callback.
 */
package kr.co.dallelia.dabanghouseowner.util.reactive;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kr.co.dallelia.dabanghouseowner.livedata.SingleUseValue;

public final class LiveDataUtils {

    public static final <T extends Object> Observer<SingleUseValue<T>> createObserver(final Function1<? super T, Unit> callback ) {

        Intrinsics.checkParameterIsNotNull(callback, "callback");
        return new Observer<SingleUseValue<T>>() {
            public void handleValue(SingleUseValue<T> it) {
                // A null wrapper or a null from consume() skips the callback, so the callback only
                // ever receives non-null data.
                if (it != null) {
                    T data = it.consume();
                    if (data != null) {
                        callback.invoke(data);
                    }
                }
            }

            @Override
            public void onChanged(SingleUseValue<T> value) {
                this.handleValue(value);
            }
        };
    }
}

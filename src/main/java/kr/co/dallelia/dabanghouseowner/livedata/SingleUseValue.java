package kr.co.dallelia.dabanghouseowner.livedata;

/**
 * Wraps a value that consume hands out once; every later call returns null.
 */
public class SingleUseValue<T> {
    private boolean consumed;
    private final T value;

    public SingleUseValue(T t) {
        this.value = t;
    }

    public final T consume() {
        // A wrapped null also returns null on the first call, so callers cannot tell that case
        // from an already consumed value.
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}

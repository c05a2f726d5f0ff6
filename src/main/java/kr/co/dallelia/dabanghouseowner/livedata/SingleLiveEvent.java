package kr.co.dallelia.dabanghouseowner.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 값이 설정된 뒤 한 번만 관찰자에게 전달하는 LiveData.
 * 관찰자가 여러 개 등록되어도 변경은 그중 하나에게만 전달된다.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Set by each new value and cleared by the first wrapper that delivers it, so one value
     * reaches at most one observer.
     */
    private final AtomicBoolean pending;

    {
        pending = new AtomicBoolean(false);
    }
    private static String TAG;

    static {
        TAG = "SingleLiveEvent";
    }

    @Override
    public void setValue(T t) {
        // Must be set before super.setValue(t), so any delivery reached from that call already finds the
        // flag true.
        pending.set(true);
        super.setValue(t);
    }


    public static final class Companion {
        private Companion() {
        }
    }

    public final void clear() {
        // Goes through setValue, so it also sets pending, and the next delivery carries null.
        setValue(null);
    }

    /**
     * 관찰자를 감싸서, 대기 중인 값이 있을 때만 한 번 전달한다.
     * @param owner 관찰의 생명주기를 가진 {@link LifecycleOwner}
     * @param observer  값을 받을 {@link Observer}
     */
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered" + " but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet lets only one wrapper win. With several observers, the others read
                // false and skip the value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }
}

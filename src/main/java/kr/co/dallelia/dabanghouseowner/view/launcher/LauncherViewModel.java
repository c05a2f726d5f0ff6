/*
 * Runs the launcher's init request. requestInitInfo passes the repository's init stream through
 * RxUtils.applyIoMainSchedulers and customSubscribe. It then puts either the response into
 * initInfo or the already mapped ResError into initError. The subscription goes to addDisposable
 * so DisposableViewModel holds it with the view model.
 */
package kr.co.dallelia.dabanghouseowner.view.launcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.talravex.dabanghouseowner.api.model.response.InitResponse;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.token.init.InitInfoRepository;
import kr.co.dallelia.dabanghouseowner.ui.base.DisposableViewModel;
import kr.co.dallelia.dabanghouseowner.util.reactive.RxUtils;

/**
 * Asks the hub's init at start and reports its answer or its error to the launcher.
 */
public final class LauncherViewModel extends DisposableViewModel {
    private final UserInfoStore userInfo;
    private final InitInfoRepository initInfoRepository;
    /**
     * Exposed only as read-only LiveData through the getters, so only this class writes the
     * values. The launcher reacts to each value it receives.
     */
    private final MutableLiveData<InitResponse> initInfo = new MutableLiveData<>();
    private final MutableLiveData<ResError> initError = new MutableLiveData<>();

    public LauncherViewModel(UserInfoStore userInfo, InitInfoRepository initInfoRepository) {
        this.userInfo = userInfo;
        this.initInfoRepository = initInfoRepository;
    }

    public final LiveData<InitResponse> getInitInfo() {
        return this.initInfo;
    }

    public final LiveData<ResError> getInitError() {
        return this.initError;
    }

    public final void requestInitInfo() {
        // The error handler comes first and the success handler third. Both call setValue, which
        // LiveData allows only on the main thread, so the scheduled stream must deliver there.
        addDisposable(RxUtils.customSubscribe$default(RxUtils.applyIoMainSchedulers(initInfoRepository.getInitInfo()), new Function1<ResError, Unit>() {
            @Override
            public Unit invoke(ResError error) {
                initError.setValue(error);
                return Unit.INSTANCE;
            }
        }, null, new Function1<InitResponse, Unit>() {
            @Override
            public Unit invoke(InitResponse response) {
                initInfo.setValue(response);
                return Unit.INSTANCE;
            }
        }, 2, null));
    }
}

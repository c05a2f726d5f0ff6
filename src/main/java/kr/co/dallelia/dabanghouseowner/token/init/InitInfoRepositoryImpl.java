/*
 * Serves InitInfoRepository by returning the injected API's getInitInfo Observable as it is, with
 * no caching, scheduling or error handling of its own.
 */
package kr.co.dallelia.dabanghouseowner.token.init;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.talravex.dabanghouseowner.api.model.response.InitResponse;

public final class InitInfoRepositoryImpl implements InitInfoRepository {

    private final API api;

    public InitInfoRepositoryImpl(@NonNull API api) {
        this.api = api;
    }

    @NonNull
    @Override
    public Observable<InitResponse> getInitInfo() {
        return api.getInitInfo();
    }
}

package kr.co.dallelia.dabanghouseowner.token.init;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import kr.co.talravex.dabanghouseowner.api.model.response.InitResponse;

/**
 * Single source for init info, which callers receive as Observable<InitResponse>.
 */
public interface InitInfoRepository {
    @NonNull
    Observable<InitResponse> getInitInfo();
}

package kr.co.dallelia.dabanghouseowner.token.init;

import androidx.annotation.NonNull;

import e.a.l;

import kr.co.talravex.dabanghouseowner.api.model.response.InitResponse;

/**
 * Single source for init info, which callers receive as l<InitResponse>.
 */
public interface InitInfoRepository {
    @NonNull
    l<InitResponse> getInitInfo();
}

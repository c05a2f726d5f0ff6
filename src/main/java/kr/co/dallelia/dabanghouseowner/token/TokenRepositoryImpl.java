/*
 * Implements TokenRepository by passing each TokenBody straight to the injected API and returning
 * its Rx stream unchanged. Threading, errors and retries are therefore whatever that API's streams
 * produce.
 */
package kr.co.dallelia.dabanghouseowner.token;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

import kr.co.talravex.dabanghouseowner.api.API;
import kr.co.talravex.dabanghouseowner.api.model.BaseResponse;
import kr.co.talravex.dabanghouseowner.api.model.request.TokenBody;

public final class TokenRepositoryImpl implements TokenRepository {

    /**
     * The API client supplied at construction, to which both methods delegate.
     */
    private final API api;

    public TokenRepositoryImpl(@NonNull API api) {
        this.api = api;
    }

    @Override
    public Observable<Unit> deleteToken(@NonNull TokenBody request) {
        return api.deleteToken(request);
    }

    @NonNull
    @Override
    public Single<BaseResponse> sendToken(@NonNull TokenBody request) {
        return api.sendToken(request);
    }
}

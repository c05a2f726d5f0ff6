/*
 * Declares the token calls: sendToken emits a single BaseResponse, while deleteToken returns an
 * Observable of Unit, and each takes a TokenBody request.
 */
package kr.co.dallelia.dabanghouseowner.token;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

import kr.co.talravex.dabanghouseowner.api.model.BaseResponse;
import kr.co.talravex.dabanghouseowner.api.model.request.TokenBody;

public interface TokenRepository {
    @NonNull
    Single<BaseResponse> sendToken(@NonNull TokenBody request);

    @NonNull
    Observable<Unit> deleteToken(@NonNull TokenBody request);
}

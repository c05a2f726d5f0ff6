package kr.co.dallelia.dabanghouseowner.token;

import androidx.annotation.NonNull;

import e.a.l;
import e.a.u;

import kotlin.Unit;

import kr.co.talravex.dabanghouseowner.api.model.BaseResponse;
import kr.co.talravex.dabanghouseowner.api.model.request.TokenBody;

/**
 * Both calls take the same TokenBody, but sendToken and deleteToken return different wrapper
 * types.
 */
public interface TokenRepository {
    @NonNull
    u<BaseResponse> sendToken(@NonNull TokenBody request);

    @NonNull
    l<Unit> deleteToken(@NonNull TokenBody request);
}

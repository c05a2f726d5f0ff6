/*
 * Retrofit service for the owner backend. One GET returns start-up info, and two POSTs send a
 * TokenBody as JSON: one registers a token and the other logs out. The paths are relative, so they
 * resolve against the base URL the Retrofit instance was built with.
 */
package kr.co.talravex.dabanghouseowner.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

import kr.co.talravex.dabanghouseowner.api.model.BaseResponse;
import kr.co.talravex.dabanghouseowner.api.model.request.TokenBody;
import kr.co.talravex.dabanghouseowner.api.model.response.InitResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {


    @GET("api/v3/init")
    @Headers("Accept: application/json;charset=UTF-8")
    Observable<InitResponse> getInitInfo();

    @Headers({
            "Content-Type: application/json;charset=UTF-8",
            "Accept: application/json;charset=UTF-8"
    })
    @POST("api/v3/account/add/token")
    Single<BaseResponse> sendToken(
            @Body TokenBody body
    );

    @POST("api/v3/auth/logout")
    Observable<Unit> deleteToken(
            @Body TokenBody body
    );
}

/*
 * JSON request body that carries a single token field, sent by both the token registration call
 * and the logout call.
 */
package kr.co.talravex.dabanghouseowner.api.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final  class TokenBody {
    @SerializedName("token")
    private final String token;

    public TokenBody(String token) {
        super();
        // Rejects null. The no-argument form uses mask 1 to store an empty string instead.
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.token = token;
    }

    public TokenBody(String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : token);
    }

    public TokenBody() {
        this(null, 1, null);
    }
}

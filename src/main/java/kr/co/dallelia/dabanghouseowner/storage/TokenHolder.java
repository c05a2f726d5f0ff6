/*
 * Mutable holder of a non-null token string, which starts empty when built without an argument.
 */
package kr.co.dallelia.dabanghouseowner.storage;

import kotlin.jvm.internal.Intrinsics;

public final class TokenHolder {
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        // Null is rejected with an exception here and in the constructor, so getToken never
        // returns null.
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    public TokenHolder(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.token = token;
    }

    public TokenHolder() {
        this("");
    }

}

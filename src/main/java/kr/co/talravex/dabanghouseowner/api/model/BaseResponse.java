/*
 * Base shape of a server reply: Gson fills code and msg from the JSON fields of those names.
 */
package kr.co.talravex.dabanghouseowner.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public BaseResponse(int code, String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : code, (mask & 2) != 0 ? "" : msg);
    }

    public BaseResponse() {
        // Mask 3 applies both defaults, giving code -1 and an empty msg. Gson uses this
        // no-argument constructor, so a reply without a code field keeps -1.
        this(0, null, 3, null);
    }

    public BaseResponse(int code, String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }
}

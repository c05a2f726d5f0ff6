/*
 * An immutable error reply with a numeric code and a message, read by Gson from the code and msg
 * fields, with value equality over both.
 */
package kr.co.talravex.dabanghouseowner.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResError {

    @SerializedName("code")
    private final int code;
    @SerializedName("msg")
    private final String msg;

    public ResError(int code, String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public ResError(int code, String msg, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces code with 0 and bit 2 replaces msg with an empty string. The no-argument
        // form sets both bits.
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg);
    }

    public ResError() {
        this(0, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResError) {
                ResError resError = (ResError) obj;
                // Equal only when both the code and the message match.
                if (this.code == resError.code && Intrinsics.areEqual(this.msg, resError.msg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int msgHash;
        // The hash is code * 31 plus the message hash. For example, code 1 with msg "a" gives 31 +
        // 97 = 128.
        int codeHash = this.code * 31;
        String msg = this.msg;
        if (msg != null) {
            msgHash = msg.hashCode();
        } else {
            msgHash = 0;
        }
        return codeHash + msgHash;
    }

    public String toString() {
        return "ResError(code=" + this.code + ", msg=" + this.msg + ")";
    }
}

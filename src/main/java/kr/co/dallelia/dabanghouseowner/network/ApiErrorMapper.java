/*
 * Converts any Throwable from an API call into a ResError in three tiers: a JSON error body
 * carrying a code field first, then the HTTP status, then code 0 for failures that are not HTTP
 * errors, such as a dropped connection.
 */
package kr.co.dallelia.dabanghouseowner.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

import kr.co.talravex.dabanghouseowner.api.model.ResError;

/**
 * Turns a failed call into the hub's error shape, {"code":…,"msg":…}.
 */
public final class ApiErrorMapper {

    private ApiErrorMapper() {
    }

    /**
     * An HTTP error whose body has the hub's shape gives that error; any other HTTP error gives its
     * status and message; anything else gives code 0 and its message. msg is never null.
     */
    public static ResError fromThrowable(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // response() may be null on an HttpException, and errorBody() may be null too; either
            // case skips the body and uses the status.
            ResponseBody errorBody = httpException.response() != null ? httpException.response().errorBody() : null;
            try {
                // string() consumes the body, so it can be read only once. An HTML or other
                // non-JSON body throws here and drops to the status fallback.
                JsonObject json = errorBody != null ? new Gson().fromJson(errorBody.string(), JsonObject.class) : null;
                if (json != null && json.has("code")) {
                    JsonElement msg = json.get("msg");
                    // getAsInt throws if code is not a number, which also ends in the catch.
                    // Example: {"code":100,"msg":"x"} becomes ResError(100, "x"), and a missing or
                    // JSON-null msg becomes "".
                    return new ResError(json.get("code").getAsInt(), msg != null && !msg.isJsonNull() ? msg.getAsString() : "");
                }
            } catch (Exception notHubShape) {
                // falls through to the HTTP status
            }
            // Example: a 502 with an HTML body gives ResError(502, the response's status message),
            // which is "Server Error" from the mock server in ApiClientTest.
            return new ResError(httpException.code(), nonNull(httpException.message()));
        }
        // Any non-HTTP failure gets code 0, so callers can use 0 to tell network and other local
        // errors apart from hub or HTTP errors.
        return new ResError(0, nonNull(throwable.getMessage()));
    }

    private static String nonNull(String message) {
        return message != null ? message : "";
    }
}

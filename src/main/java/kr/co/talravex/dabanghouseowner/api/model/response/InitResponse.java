/*
 * Reply to the init call, carrying only the inherited code and msg.
 */
package kr.co.talravex.dabanghouseowner.api.model.response;

import kr.co.talravex.dabanghouseowner.api.model.BaseResponse;

public final class InitResponse extends BaseResponse {

    public InitResponse() {
        super(0, null, 3, null);
    }
}

/*
 * Gson model for the top-level response of the "td" verification call. It pairs a request
 * identifier with the nested ResultIdcard.
 */
package com.solteria.valyou.domain.models.td;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TDResponse {

    /**
     * SerializedName maps the snake_case JSON keys onto camelCase fields, so Gson can fill them
     * even though the names differ.
     */
    @SerializedName("request_id")
    @Expose
    private String requestId;
    @SerializedName("result_idcard")
    @Expose
    private ResultIdcard resultIdcard;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public ResultIdcard getResultIdcard() {
        return resultIdcard;
    }

    public void setResultIdcard(ResultIdcard resultIdcard) {
        this.resultIdcard = resultIdcard;
    }

}

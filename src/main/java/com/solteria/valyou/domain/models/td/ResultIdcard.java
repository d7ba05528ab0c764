/*
 * Gson model for the "result_idcard" object of a TDResponse. It carries a confidence score and a
 * liveness image encoded as base64 text.
 */
package com.solteria.valyou.domain.models.td;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultIdcard {

    /**
     * A boxed Double rather than a primitive, so the value stays null when the key is absent from
     * the JSON instead of defaulting to 0.0.
     */
    @SerializedName("confidence")
    @Expose
    private Double confidence;
    @SerializedName("livenessImageBase64")
    @Expose
    private String livenessImageBase64;

    public Double getConfidence() {
        return confidence;
    }

    public void setConfidence(Double confidence) {
        this.confidence = confidence;
    }

    public String getLivenessImageBase64() {
        return livenessImageBase64;
    }

    public void setLivenessImageBase64(String livenessImageBase64) {
        this.livenessImageBase64 = livenessImageBase64;
    }

    /**
     * The full base64 image is included in the output, so the string can be very long.
     */
    @Override
    public String toString() {
        return "ResultIdcard{" +
                "confidence=" + confidence +
                ", livenessImageBase64='" + livenessImageBase64 + '\'' +
                '}';
    }
}

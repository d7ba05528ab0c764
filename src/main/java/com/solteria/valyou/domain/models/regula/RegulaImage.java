package com.solteria.valyou.domain.models.regula;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A document picture as base64 text, as the OCR service returns it.
 */
public class RegulaImage {

    @SerializedName("base64ImageString")
    @Expose
    private String base64ImageString;

    public String getBase64ImageString() {
        return base64ImageString;
    }

    public void setBase64ImageString(String base64ImageString) {
        this.base64ImageString = base64ImageString;
    }
}

package com.solteria.valyou.domain.models.regula;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stored OCR result in the shape the OCR service answered it, sent with the account request.
 */
public class CreateAccRegulaRequest {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    @SerializedName("images")
    @Expose
    private List<RegulaImage> images;

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setImages(List<RegulaImage> images) {
        this.images = images;
    }
}

/*
 * Gson model for one result entry of a response. It holds the nested object read from the JSON key
 * "ListVerifiedFields".
 */
package com.solteria.valyou.domain.models.regula;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Gson matches the capitalized JSON key through SerializedName. Expose only takes effect when
     * the Gson instance is built to exclude fields without that annotation.
     */
    @SerializedName("ListVerifiedFields")
    @Expose
    private ListVerifiedFields listVerifiedFields;

    public ListVerifiedFields getListVerifiedFields() {
        return listVerifiedFields;
    }

    public void setListVerifiedFields(ListVerifiedFields listVerifiedFields) {
        this.listVerifiedFields = listVerifiedFields;
    }

    @Override
    public String toString() {
        return "Result{" +
                "listVerifiedFields=" + listVerifiedFields +
                '}';
    }
}

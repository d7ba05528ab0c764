/*
 * Gson target for the part of a server response holding the scanned field list;
 * PFieldMap.getOcrResultFromResponse reads it from the first result.
 */
package com.solteria.valyou.domain.models.regula;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Serialisable object mapped to JSON response from backend server
 */

public class ListVerifiedFields {

    /**
     * Stays null when the JSON has no pFieldMaps key, so callers must check for null.
     */
    @SerializedName("pFieldMaps")
    @Expose
    private List<PFieldMapEntity> pFieldMaps = null;

    public List<PFieldMapEntity> getPFieldMaps() {
        return pFieldMaps;
    }

    public void setPFieldMaps(List<PFieldMapEntity> pFieldMaps) {
        this.pFieldMaps = pFieldMaps;
    }

    @Override
    public String toString() {
        return "ListVerifiedFields{" +
                "pFieldMaps=" + pFieldMaps +
                '}';
    }
}

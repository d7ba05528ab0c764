package com.solteria.valyou.domain.models.td;

/**
 * The face-compare result: the confidence and the path of the saved liveness picture.
 */
public class TDConfidenceLiveFace {

    private Double confidence;
    private String path;

    public Double getConfidence() {
        return confidence;
    }

    public void setConfidence(Double confidence) {
        this.confidence = confidence;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

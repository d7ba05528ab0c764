/*
 * Carries a mobile number and a liveness face image string. The accessor names are shorter than
 * the fields they use: getMobile reads mobileNo and getLiveness reads livenessFaceImage.
 */
package com.solteria.valyou.domain.models;

public class FaceAuthRequest {

    private String mobileNo;
    private String livenessFaceImage;

    public String getMobile() {
        return mobileNo;
    }

    public void setMobile(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getLiveness() {
        return livenessFaceImage;
    }

    public void setLiveness(String liveness) {
        this.livenessFaceImage = liveness;
    }

    @Override
    public String toString() {
        return "FaceAuthRequest{" +
                "mobile='" + mobileNo + '\'' +
                ", liveness='" + livenessFaceImage + '\'' +
                '}';
    }
}

/*
 * Gson request body whose two fields are sent as mobileNo and pinNo; @Expose keeps them when the
 * serializer is set to drop fields without that mark.
 */
package com.solteria.valyou.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in of an existing customer: the 60-prefixed mobile number and the PIN.
 */
public class BenefitAuthRequest {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("pinNo")
    @Expose
    private String pinNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPinNo() {
        return pinNo;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }
}

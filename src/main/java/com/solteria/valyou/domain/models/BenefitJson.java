/*
 * Converts between the Gson-mapped beneficiary payload and BeneficiaryParcelable, in both
 * directions and for single items or lists. A null input yields null in the single-item
 * converters. The country-name variant layers a lookup through LocalService on top of the plain
 * conversion. The list forms pass each element's converter to DataMapper.convertList.
 */
package com.solteria.valyou.domain.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solteria.valyou.domain.local.LocalService;

import java.util.List;

public class BenefitJson {

    @SerializedName("beneficiaryId")
    @Expose
    private String beneficiaryId;

    /**
     * mobileNo holds the sender's number and is filled only by the reverse converter. The
     * beneficiary's own number is bmobileNo.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("bfirstName")
    @Expose
    private String bfirstName;

    @SerializedName("bcountryCode")
    @Expose
    private String bcountryCode;

    @SerializedName("baddress")
    @Expose
    private String baddress;

    @SerializedName("brelationship")
    @Expose
    private String brelationship;

    @SerializedName("bmobileNo")
    @Expose
    private String bmobileNo;

    @SerializedName("bmiddleName")
    @Expose
    private String bmiddleName;

    @SerializedName("blastName")
    @Expose
    private String blastName;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBfirstName() {
        return bfirstName;
    }

    public void setBfirstName(String bfirstName) {
        this.bfirstName = bfirstName;
    }

    public String getBcountryCode() {
        return bcountryCode;
    }

    public void setBcountryCode(String bcountryCode) {
        this.bcountryCode = bcountryCode;
    }

    public String getBaddress() {
        return baddress;
    }

    public void setBaddress(String baddress) {
        this.baddress = baddress;
    }

    public String getBrelationship() {
        return brelationship;
    }

    public void setBrelationship(String brelationship) {
        this.brelationship = brelationship;
    }

    public String getBmobileNo() {
        return bmobileNo;
    }

    public void setBmobileNo(String bmobileNo) {
        this.bmobileNo = bmobileNo;
    }

    public String getBmiddleName() {
        return bmiddleName;
    }

    public void setBmiddleName(String bmiddleName) {
        this.bmiddleName = bmiddleName;
    }

    public String getBlastName() {
        return blastName;
    }

    public void setBlastName(String blastName) {
        this.blastName = blastName;
    }

    @Override
    public String toString() {
        return "BenefitJson{" +
                "beneficiaryId='" + beneficiaryId + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", bfirstName='" + bfirstName + '\'' +
                ", bcountryCode='" + bcountryCode + '\'' +
                ", baddress='" + baddress + '\'' +
                ", brelationship='" + brelationship + '\'' +
                ", bmobileNo='" + bmobileNo + '\'' +
                ", bmiddleName='" + bmiddleName + '\'' +
                ", blastName='" + blastName + '\'' +
                '}';
    }

    @Nullable
    public static BeneficiaryParcelable convert(BenefitJson json) {
        // Null in gives null out, so the list form and convertWithCountryName can pass elements
        // through without their own null check.
        if (json == null) {
            return null;
        }

        BeneficiaryParcelable bp = new BeneficiaryParcelable();
        // beneficiaryId feeds both remoteId here and id at the end, so both fields of the
        // parcelable carry the same string. mobileNo is not copied, and the parcelable's email,
        // city and id-type fields stay unset.
        bp.setRemoteId(json.getBeneficiaryId());
        bp.setContactNo(json.getBmobileNo());
        bp.setFname(json.getBfirstName());
        bp.setCountryValue(json.getBcountryCode());
        bp.setAddress(json.getBaddress());
        bp.setRelationValue(json.getBrelationship());
        bp.setMname(json.getBmiddleName());
        bp.setLname(json.getBlastName());
        bp.setId(json.getBeneficiaryId());

        return bp;
    }

    @Nullable
    public static BeneficiaryParcelable convertWithCountryName(BenefitJson json) {
        BeneficiaryParcelable bp = convert(json);
        // bp is non-null only when json was non-null, so json.getBcountryCode() is reached only
        // for a real object. The country code is looked up to fill countryName.
        if (bp != null) {
            bp.setCountryName(LocalService.instance().getRecCountryNameById(json.getBcountryCode()));
        }

        return bp;
    }

    @NonNull
    public static List<BeneficiaryParcelable> convert(List<BenefitJson> list) {
        // Element conversion is BenefitJson::convert, so any null element maps to null under that
        // converter.
        return DataMapper.convertList(list, BenefitJson::convert);
    }

    @NonNull
    public static List<BeneficiaryParcelable> convertWithCountryName(List<BenefitJson> list) {
        return DataMapper.convertList(list, BenefitJson::convertWithCountryName);
    }

    @Nullable
    public static BenefitJson convert(@Nullable String senderMobileNo, BeneficiaryParcelable bp) {
        // A null parcelable yields null, and no sender number is used.
        if (bp == null) {
            return null;
        }

        BenefitJson json = new BenefitJson();
        json.setBeneficiaryId(bp.getRemoteId());
        // A null sender leaves mobileNo null, so the field keeps its default.
        if (senderMobileNo != null) {
            json.setMobileNo(senderMobileNo);
        }

        json.setBfirstName(bp.getFname());
        json.setBcountryCode(bp.getCountryValue());
        json.setBaddress(bp.getAddress());
        json.setBrelationship(bp.getRelationValue());
        json.setBmobileNo(bp.getContactNo());
        json.setBmiddleName(bp.getMname());
        json.setBlastName(bp.getLname());
        json.setBeneficiaryId(bp.getId());

        return json;
    }

    public static List<BenefitJson> convertJsonList(String senderMobileNo, List<BeneficiaryParcelable> bpList) {
        // The lambda captures senderMobileNo, so every element in the list gets the same sender
        // number.
        return DataMapper.convertList(bpList, bp -> convert(senderMobileNo, bp));
    }
}

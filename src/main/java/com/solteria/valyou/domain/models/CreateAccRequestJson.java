/*
 * Collects the account request through setters only and is then handed whole to Gson. Gson reads
 * the fields, not the setters, so the JSON keys come from the field names as spelled here;
 * renaming a field changes the key the server receives. Strings stay null until set, while the two
 * doubles start at 0.0.
 */
package com.solteria.valyou.domain.models;

import com.solteria.valyou.domain.models.regula.CreateAccRegulaRequest;

import java.util.List;

/**
 * The account request sent to the server when registration is created: the stored person, bank,
 * location, document and face images as base64, the stored OCR result and the beneficiaries.
 * Gson sends each field under its own name.
 */
public class CreateAccRequestJson {

    /**
     * An unset location is sent as 0.0, the same as a real coordinate of 0.0.
     */
    private double locationLatitude;
    private double locationLongtitude;
    private String bank;
    private String mobileNo;
    private String idType;
    private String idNo;
    private String backIdNo;
    private String employmentType;
    private String residenceType;
    private String dob;
    private String firstName;
    private String middleName;
    private String lastName;
    private String fullName;
    private String gender;
    private String email;
    private String address;
    private String city;
    private String zipcode;
    private String province;
    private String idIssueDate;
    private String idExpiryDate;
    private String countryCode;
    private String occupation;
    private String faceIdScore;
    /**
     * The image fields hold base64 text, so each can be large; the whole object is serialized in
     * memory at once.
     */
    private String idCardImage;
    private String idCardImageWithoutFlash;
    private String idCardImageWithFlash;
    private String idCardBackImageWithoutFlash;
    private String idCardBackImageWithFlash;
    private String livenessFaceImage;
    private String idCardImageHighQuality;
    /**
     * Serialized as a nested JSON object under the key ocrResponse.
     */
    private CreateAccRegulaRequest ocrResponse;
    /**
     * Serialized as a JSON array of BenefitJson objects.
     */
    private List<BenefitJson> beneficiaryList;

    /**
     * The lowercase "l" in these setter names has no effect on the JSON, which takes
     * locationLatitude and locationLongtitude from the fields.
     */
    public void setlocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setlocationLongtitude(double locationLongtitude) {
        this.locationLongtitude = locationLongtitude;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setBackIdNo(String backIdNo) {
        this.backIdNo = backIdNo;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setIdIssueDate(String idIssueDate) {
        this.idIssueDate = idIssueDate;
    }

    public void setIdExpiryDate(String idExpiryDate) {
        this.idExpiryDate = idExpiryDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setFaceIdScore(String faceIdScore) {
        this.faceIdScore = faceIdScore;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public void setIdCardImageWithoutFlash(String idCardImageWithoutFlash) {
        this.idCardImageWithoutFlash = idCardImageWithoutFlash;
    }

    public void setIdCardImageWithFlash(String idCardImageWithFlash) {
        this.idCardImageWithFlash = idCardImageWithFlash;
    }

    public void setIdCardBackImageWithoutFlash(String idCardBackImageWithoutFlash) {
        this.idCardBackImageWithoutFlash = idCardBackImageWithoutFlash;
    }

    public void setIdCardBackImageWithFlash(String idCardBackImageWithFlash) {
        this.idCardBackImageWithFlash = idCardBackImageWithFlash;
    }

    public void setLivenessFaceImage(String livenessFaceImage) {
        this.livenessFaceImage = livenessFaceImage;
    }

    public void setIdCardImageHighQuality(String idCardImageHighQuality) {
        this.idCardImageHighQuality = idCardImageHighQuality;
    }

    public void setOcrResponse(CreateAccRegulaRequest ocrResponse) {
        this.ocrResponse = ocrResponse;
    }

    public void setBeneficiaryList(List<BenefitJson> beneficiaryList) {
        this.beneficiaryList = beneficiaryList;
    }

    /**
     * The only getter, so this is the only field that can be read back after it is set.
     */
    public String getIdCardBackImageWithFlash() {
        return idCardBackImageWithFlash;
    }
}

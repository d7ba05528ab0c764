package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

/**
 * The person being registered: the scanned document fields, the stored picture paths, the face
 * score and the extra details. At most one row is stored.
 */
@Entity
public class PersonalInfo {

    @Key
    @Generated
    int id;
    String ic;
    String dob;
    String doe;
    String lname;
    String fullPathWithoutFlash;
    String fname;
    String liveFacePath;
    String residenceType;
    String highResPath;
    String occupation;
    String idIssueDate;
    int cardType;
    String province;
    String mName;
    String idType;
    String fullPath;
    double faceIdScore;
    String backSideDocNo;
    String backSideWithoutFlash;
    String address;
    String facePath;
    String backSideWithFlash;
    String mobileNo;
    String countryCode;
    String fullPathFlash;
    String fullName;
    String email;
    String zipCode;
    String gender;
    String employmentType;
    String city;

    public int getId() {
        return id;
    }

    public String getIc() {
        return ic;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoe() {
        return doe;
    }

    public void setDoe(String doe) {
        this.doe = doe;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getFullPathWithoutFlash() {
        return fullPathWithoutFlash;
    }

    public void setFullPathWithoutFlash(String fullPathWithoutFlash) {
        this.fullPathWithoutFlash = fullPathWithoutFlash;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLiveFacePath() {
        return liveFacePath;
    }

    public void setLiveFacePath(String liveFacePath) {
        this.liveFacePath = liveFacePath;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public String getHighResPath() {
        return highResPath;
    }

    public void setHighResPath(String highResPath) {
        this.highResPath = highResPath;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIdIssueDate() {
        return idIssueDate;
    }

    public void setIdIssueDate(String idIssueDate) {
        this.idIssueDate = idIssueDate;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public double getFaceIdScore() {
        return faceIdScore;
    }

    public void setFaceIdScore(double faceIdScore) {
        this.faceIdScore = faceIdScore;
    }

    public String getBackSideDocNo() {
        return backSideDocNo;
    }

    public void setBackSideDocNo(String backSideDocNo) {
        this.backSideDocNo = backSideDocNo;
    }

    public String getBackSideWithoutFlash() {
        return backSideWithoutFlash;
    }

    public void setBackSideWithoutFlash(String backSideWithoutFlash) {
        this.backSideWithoutFlash = backSideWithoutFlash;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getBackSideWithFlash() {
        return backSideWithFlash;
    }

    public void setBackSideWithFlash(String backSideWithFlash) {
        this.backSideWithFlash = backSideWithFlash;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFullPathFlash() {
        return fullPathFlash;
    }

    public void setFullPathFlash(String fullPathFlash) {
        this.fullPathFlash = fullPathFlash;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

/*
 * Plain mutable holder for the fields read from a scanned identity document, filled field by field
 * through setters and read back the same way. Every field is text, including gender and the three
 * dates, and each stays null until set, since no constructor or setter fills or checks anything.
 */
package com.solteria.valyou.domain.models;

/**
 * The document fields read by the OCR, as PFieldMap.getOcrModel maps them. Dates are dd/MM/yyyy.
 */
public class OcrModel {

    /**
     * Setters store values as given, with no trimming or format check, so a malformed date or
     * blank number passes straight through to whoever reads it.
     */
    private String passportNo;
    private String backSideDocNo;
    private String fullName;
    private String lname;
    private String nat;
    private String natCode;
    private String gender;
    private String dob;
    private String doi;
    private String doe;

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getBackSideDocNo() {
        return backSideDocNo;
    }

    public void setBackSideDocNo(String backSideDocNo) {
        this.backSideDocNo = backSideDocNo;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getNat() {
        return nat;
    }

    public void setNat(String nat) {
        this.nat = nat;
    }

    public String getNatCode() {
        return natCode;
    }

    public void setNatCode(String natCode) {
        this.natCode = natCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoi() {
        return doi;
    }

    public void setDoi(String doi) {
        this.doi = doi;
    }

    public String getDoe() {
        return doe;
    }

    public void setDoe(String doe) {
        this.doe = doe;
    }

    @Override
    public String toString() {
        // Builds one line for logging; a field never set shows as the text null inside quotes, for
        // example passportNo='null'. The nat field is not listed, only natCode.
        return "OcrModel{" +
                "passportNo='" + passportNo + '\'' +
                ", backSideDocNo='" + backSideDocNo + '\'' +
                ", fullName='" + fullName + '\'' +
                ", lname='" + lname + '\'' +
                ", natCode='" + natCode + '\'' +
                ", gender='" + gender + '\'' +
                ", dob='" + dob + '\'' +
                ", doi='" + doi + '\'' +
                ", doe='" + doe + '\'' +
                '}';
    }
}

package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;
import io.requery.Transient;

/**
 * A beneficiary stored during registration. The Master* references are not persisted.
 */
@Entity
public class Beneficiary {

    @Key
    @Generated
    int id;

    String fname;
    String mname;
    String lname;
    String relationValue;
    String cityValue;
    String contactNo;
    String idNo;
    String address;
    String countryValue;
    String email;
    String idtypeValue;
    String remoteId;

    @Transient
    MasterCity masterCity;
    @Transient
    MasterReceivingCountry masterReceivingCountry;
    @Transient
    MasterIdType masterIdType;
    @Transient
    MasterRelation masterRelation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getRelationValue() {
        return relationValue;
    }

    public void setRelationValue(String relationValue) {
        this.relationValue = relationValue;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdtypeValue() {
        return idtypeValue;
    }

    public void setIdtypeValue(String idtypeValue) {
        this.idtypeValue = idtypeValue;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public MasterCity getMasterCity() {
        return masterCity;
    }

    public void setMasterCity(MasterCity masterCity) {
        this.masterCity = masterCity;
    }

    public MasterReceivingCountry getMasterReceivingCountry() {
        return masterReceivingCountry;
    }

    public void setMasterReceivingCountry(MasterReceivingCountry masterReceivingCountry) {
        this.masterReceivingCountry = masterReceivingCountry;
    }

    public MasterIdType getMasterIdType() {
        return masterIdType;
    }

    public void setMasterIdType(MasterIdType masterIdType) {
        this.masterIdType = masterIdType;
    }

    public MasterRelation getMasterRelation() {
        return masterRelation;
    }

    public void setMasterRelation(MasterRelation masterRelation) {
        this.masterRelation = masterRelation;
    }
}

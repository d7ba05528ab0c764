package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

/**
 * A country of the list the server sends at start-up; the chosen one is marked selected.
 */
@Entity
public class CountryListResponse {

    @Key
    @Generated
    int id;
    boolean isSelected;
    String countryS3Key;
    String countryNo;
    String countryCode;
    String countryName;

    public int getId() {
        return id;
    }

    public String getCountryS3Key() {
        return countryS3Key;
    }

    public void setCountryS3Key(String countryS3Key) {
        this.countryS3Key = countryS3Key;
    }

    public String getCountryNo() {
        return countryNo;
    }

    public void setCountryNo(String countryNo) {
        this.countryNo = countryNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}

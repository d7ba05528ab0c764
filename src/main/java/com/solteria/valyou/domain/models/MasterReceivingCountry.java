/*
 * A requery-annotated receiving-country record keyed by id, which also serves as a display item
 * through DisplayableInterface and offers a helper that extracts country names.
 */
package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Key;

import java.util.ArrayList;
import java.util.List;

@Entity
public class MasterReceivingCountry implements DisplayableInterface {
    @Key
    String id;
    String countryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public String toString() {
        return "MasterReceivingCountry{" +
                "id='" + id + '\'' +
                ", countryName='" + countryName + '\'' +
                '}';
    }

    /**
     * A null input gives an empty list; otherwise names come out in input order, one per country,
     * and a null name is added as null.
     */
    public static List<String> getNameList(List<MasterReceivingCountry> countryList){
        List<String> list = new ArrayList<>();

        if (countryList == null) {
            return list;
        }

        for (MasterReceivingCountry country: countryList) {
            list.add(country.getCountryName());
        }

        return list;
    }

    /**
     * The display name is the country name, and getIdCode exposes the key.
     */
    @Override
    public String getDisplayName() {
        return countryName;
    }

    @Override
    public String getIdCode() {
        return id;
    }
}

/*
 * A requery-annotated nationality record with an id key and a country name, plus a static lookup
 * from country name to id.
 */
package com.solteria.valyou.domain.models;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.solteria.valyou.helper.Logger;

import io.requery.Entity;
import io.requery.Key;

import java.util.List;

@Entity
public class MasterNationality {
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
        return "MasterNationality{" +
                "id='" + id + '\'' +
                ", countryName='" + countryName + '\'' +
                '}';
    }

    /**
     * Returns "" for a null or empty name; otherwise scans in list order, skips entries with a
     * null name, and compares trimmed text ignoring case, so " france " matches "France" and that
     * entry's id is returned; with no match it returns "".
     */
    @NonNull
    public static String getCountryCodeByName(List<MasterNationalityEntity> nationalityList, String countryName) {
        if (TextUtils.isEmpty(countryName))
            return "";

        Optional<MasterNationalityEntity> masterNationality = Stream.of(nationalityList)
                .filter(entity -> {
                    // Logs each entity the filter examines.
                    Logger.d("entity => " + entity);
                    return entity.getCountryName() != null && countryName.trim().equalsIgnoreCase(entity.getCountryName().trim());
                })
                .findFirst();

        if (masterNationality.isPresent())
            return masterNationality.get().getId();

        return "";
    }
}

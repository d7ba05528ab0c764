/*
 * Stores a city as a requery row whose String id is set by the data rather than generated, so ids
 * must be unique. As a DisplayableInterface it shows locationName and identifies itself by id.
 * parentLocation links a city to its province by name, not by key, so matching depends on the
 * names being equal.
 */
package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Key;

/**
 * A city of the bundled master data; parentLocation is the name of its province.
 */
@Entity
public class MasterCity implements DisplayableInterface {

    @Key
    String id;

    String locationType;
    String locationName;
    String parentLocation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getParentLocation() {
        return parentLocation;
    }

    public void setParentLocation(String parentLocation) {
        this.parentLocation = parentLocation;
    }

    @Override
    public String getDisplayName() {
        return locationName;
    }

    @Override
    public String getIdCode() {
        return id;
    }
}

/*
 * Stores an occupation as a requery row keyed by a data-supplied String id. As a
 * DisplayableInterface it shows the occupation text and identifies itself by that id.
 */
package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Key;

/**
 * An occupation of the bundled master data.
 */
@Entity
public class MasterOccupation implements DisplayableInterface {

    @Key
    String id;

    String occupation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    @Override
    public String getDisplayName() {
        return occupation;
    }

    @Override
    public String getIdCode() {
        return id;
    }
}

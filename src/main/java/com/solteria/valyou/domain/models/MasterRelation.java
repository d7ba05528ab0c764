/*
 * Persisted relationship row of the bundled master data for pickers; the relationship text is
 * shown and the key id is the code returned through the display interface, so ids must be unique.
 */
package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Key;

/**
 * A relation to the sender, of the bundled master data.
 */
@Entity
public class MasterRelation implements DisplayableInterface {

    @Key
    String id;

    String relationship;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    @Override
    public String getDisplayName() {
        return relationship;
    }

    @Override
    public String getIdCode() {
        return id;
    }
}

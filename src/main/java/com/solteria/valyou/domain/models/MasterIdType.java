/*
 * Stores an ID type code and its label as a requery entity keyed by id. It exposes them through
 * DisplayableInterface, with idType as the display name and id as the code.
 */
package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Key;

import java.util.ArrayList;
import java.util.List;

@Entity
public class MasterIdType implements DisplayableInterface {

    @Key
    String id;

    String idType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    @Override
    public String toString() {
        return "MasterIdType{" +
                "id='" + id + '\'' +
                ", idType='" + idType + '\'' +
                '}';
    }

    /**
     * Get the list of label of MasterIdType
     * @param list List of MasterIdType
     * @return List of label
     */
    public static List<String> getLabelList(List<MasterIdType> list) {
        // A null list gives an empty list. Labels keep the input order, and every element must be
        // non-null because getIdType is called on each one.
        List<String> result = new ArrayList<>();
        if (list == null) { return result; }
        for (MasterIdType type : list) {
            result.add(type.getIdType());
        }

        return result;
    }

    @Override
    public String getDisplayName() {
        return idType;
    }

    @Override
    public String getIdCode() {
        return id;
    }
}

/*
 * Lets requery keep a List<Integer> in one String column by writing it as JSON with Gson and
 * parsing it back; PFieldMap's matrix field uses it through @Convert.
 */
package com.solteria.valyou.domain.models.converter;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.requery.Converter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IntListConverter implements Converter<List<Integer>, String> {
    @Override
    public Class<List<Integer>> getMappedType() {
        // A parameterised Class literal cannot be written, so the ArrayList runtime class is cast
        // to the list type.
        Class<?> c = new ArrayList<Integer>().getClass();
        return (Class<List<Integer>>) c;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Nullable
    @Override
    public Integer getPersistedSize() {
        // Null means the column has no fixed size.
        return null;
    }

    @Nullable
    @Override
    public String convertToPersisted(List<Integer> value) {
        // For example, the list [1, 2, 3] is stored as "[1,2,3]".
        return new Gson().toJson(value);
    }

    @Nullable
    @Override
    public List<Integer> convertToMapped(Class<? extends List<Integer>> type, @Nullable String value) {
        // The TypeToken keeps the Integer element type so that Gson builds a List<Integer>; a null
        // string yields null.
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();

        return new Gson().fromJson(value, listType);
    }
}

/*
 * Stores a list of strings in one text column by writing it as a JSON array with Gson and parsing
 * it back into an ArrayList.
 */
package com.solteria.valyou.domain.local.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.requery.Converter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageListConverter implements Converter<List<String>,String> {

    @Override
    public Class<List<String>> getMappedType() {
        // A parameterized class literal cannot be written, so the empty list's runtime class is
        // cast through the raw type.
        return (Class)Collections.<String>emptyList().getClass();
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public String convertToPersisted(List<String> strings) {
        return new Gson().toJson(strings);
    }

    @Override
    public List<String> convertToMapped(Class<? extends List<String>> type, String s) {
        // The TypeToken keeps the element type, so Gson yields strings.
        Type listType = (new TypeToken<ArrayList<String>>(){}).getType();
        return new Gson().fromJson(s,listType);
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }
}

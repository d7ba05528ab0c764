/*
 * Converts a list from one element type to another with a caller-supplied Mapper, and copies a
 * typed list into an array whose class is given at runtime.
 */
package com.solteria.valyou.domain.models;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class DataMapper {

    public interface Mapper<T, R> {
        T map(R source);
    }

    public static <T, R> List<T> convertList(List<R> sourceList, Mapper<T, R> mapper) {
        List<T> targetList = new ArrayList<>();
        // A null or empty input yields a new empty list rather than null, so callers can iterate
        // without checks.
        if (sourceList == null || sourceList.size() == 0) {
            return targetList;
        }

        for (R source : sourceList) {
            targetList.add(mapper.map(source));
        }

        return targetList;
    }

    public static <T> T[] convertToArray(Class<T> cls, List<T> sourceList) {
        // Allocates an array of exactly the list's size so toArray fills it in place; the
        // unchecked cast holds because the array's component type is cls. sourceList must be
        // non-null.
        return sourceList.toArray((T[]) Array.newInstance(cls, sourceList.size()));
    }
}

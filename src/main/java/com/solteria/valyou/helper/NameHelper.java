/*
 * Static helpers that swap empty name strings for a default and strip a last name out of a full
 * name, judging emptiness by InputHelper.isEmpty.
 */
package com.solteria.valyou.helper;

import android.support.annotation.Nullable;

public class NameHelper
{
    private static String general(String value, String defValue)
    {
        return InputHelper.isEmpty(value) ? defValue : value;
    }

    public static String blank(String value)
    {
        return general(value, "");
    }

    public static String na(String value)
    {
        return general(value, "NA");
    }

    @Nullable
    public static String removeLastName(String fullName, String lastName)
    {
        if(fullName == null)
        {
            return null;
        }

        if(lastName == null)
        {
            return fullName;
        }

        // Removes every occurrence, not only a trailing one, then trims, e.g. "Ann Lee" minus
        // "Lee" gives "Ann".
        return fullName.replace(lastName, "").trim();
    }
}

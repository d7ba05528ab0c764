package com.solteria.valyou.helper;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Form checks. Dates are dd/MM/yyyy, as the scan screen writes them.
 */
public class Validator {

    public static boolean isEmpty(String text) {
        return InputHelper.isEmpty(text);
    }

    /**
     * A Malaysian mobile number: 1 and 8 or 9 more digits, with or without a leading 0 or 60.
     */
    public static boolean isValidMobileNo(String mobileNo) {
        return mobileNo != null && mobileNo.matches("(0|60)?1\\d{8,9}");
    }

    public static boolean isValidEmailFormat(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A five-digit postcode.
     */
    public static boolean isValidPost(String postcode) {
        return postcode != null && postcode.matches("\\d{5}");
    }

    /**
     * A real calendar date written as dd/MM/yyyy.
     */
    public static boolean isValidDateFormat(String date) {
        if (date == null || !date.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isBelow18(String dob) {
        return DateHelper.getAge(dob) < 18;
    }

    /**
     * The MyKad number on the front and on the back, compared without separators.
     */
    public static boolean frontAnBackICEqual(String front, String back) {
        if (isEmpty(front) || isEmpty(back)) {
            return false;
        }
        return front.replaceAll("[^0-9A-Za-z]", "").equals(back.replaceAll("[^0-9A-Za-z]", ""));
    }
}

package com.solteria.valyou.helper;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class InputHelper {

    private static String asterisk = "*";

    private static boolean isWhiteSpaces(String s) {
        return (s != null && s.matches("\\s+"));
    }

    /**
     * The text is read back as a plain String, so existing spans on the view are lost, and each
     * call appends one more asterisk.
     */
    public static void setAsterisk(@NonNull TextView txtView) {
        CharSequence txt = toString(txtView);
        txt = addAsterisk(txt);
        txtView.setText(txt);
    }

    public static void removeAsterisk(@NonNull TextView view) {
        // Removes every "*" in the text, including any that belonged to the original label.
        String prevTxt = view.getText().toString().replaceAll("[*]{1}", "");
        view.setText(prevTxt);
    }

    @NonNull
    private static SpannableStringBuilder addAsterisk(@NonNull CharSequence text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(text);
        int start = stringBuilder.length();
        stringBuilder.append(asterisk);
        int end = stringBuilder.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the red colour.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }


    /**
     * Case-insensitive equality check for any CharSequence.
     *
     * @return true if cs1 CharSequence equalsIgnoreCase cs2 CharSequence
     */
    public static boolean equalsIgnoreCase(CharSequence cs1, CharSequence cs2) {
        // Two nulls are equal, and a single null is not. Otherwise the region length is the longer
        // of the two lengths, so regionMatches fails whenever the lengths differ: "abc" against
        // "ABCD" is false, while "abc" against "ABC" is true.
        if (cs1 == null || cs2 == null) {
            return cs1 == cs2;
        } else {
            return regionMatches(cs1, true, 0, cs2, 0, Math.max(cs1.length(), cs2.length()));
        }
    }

    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        if ((cs instanceof String) && (substring instanceof String)) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        } else {
            return cs.toString().regionMatches(ignoreCase, thisStart, substring.toString(), start, length);
        }
    }

    @SuppressWarnings("unused")
    public static boolean isEmpty(String text) {
        // True for null, "" and whitespace-only text such as "  ". A value like " a " counts as
        // filled.
        return text == null || TextUtils.isEmpty(text) || isWhiteSpaces(text);
    }

    public static boolean isEmpty(Object text) {
        return text == null || TextUtils.isEmpty(text.toString()) || isWhiteSpaces(text.toString());
    }

    @SuppressWarnings("unused")
    public static boolean isEmpty(EditText text) {
        if (text != null) {
            return isEmpty(text.getText().toString());
        } else {
            return true;
        }
    }

    @SuppressWarnings("unused")
    public static boolean isEmpty(TextView text) {
        return text == null || isEmpty(text.getText().toString());
    }

    @SuppressWarnings("unused")
    public static boolean isEmpty(TextInputLayout text) {
        // A layout without an EditText counts as empty, because isEmpty(EditText) returns true for
        // null.
        return text == null || isEmpty(text.getEditText());
    }

    @SuppressWarnings("unused")
    public static String toString(EditText editText) {
        return editText.getText().toString();
    }

    @SuppressWarnings("unused")
    public static String toString(TextView editText) {
        return editText.getText().toString();
    }

    @SuppressWarnings("unused")
    public static String toString(TextInputLayout editText) {
        return toString(editText.getEditText());
    }

    public static String toNA(@Nullable String string) {
        if (isEmpty(string)) {
            return "N/A";
        }
        return string;
    }

    @NonNull
    public static String toString(@NonNull Object text) {
        // Whitespace-only values become "", while other text keeps its surrounding spaces.
        return InputHelper.isEmpty(text) ? "" : text.toString();
    }

    public static final String VALUE_FOMRATTER = "###,###,###";

    @SuppressWarnings("unused")
    public static long toLong(TextView text) {
        try {
            if (!InputHelper.isEmpty(text)) {
                // Spaces and grouping commas are stripped first, so "1,234" gives 1234. A decimal
                // such as "12.5" throws, and it gives 0, as a blank view does.
                return Long.valueOf(InputHelper.toString(text).replaceAll(" ", "").replaceAll(",", ""));
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @SuppressWarnings("unused")
    public static double toDouble(TextView text) {
        try {
            if (!InputHelper.isEmpty(text)) {
                // Uses the same stripping as toLong, so "1,234.50" gives 1234.5.
                return Double.valueOf(InputHelper.toString(text).replaceAll(" ", "").replaceAll(",", ""));
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @NonNull
    public static String formatPrice(double nettoAmount) {
        // The US currency format supplies grouping and two decimals. With the symbol blanked and
        // an explicit minus prefix, -1234.5 becomes "-1,234.50".
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        DecimalFormatSymbols decimalFormatSymbols = format.getDecimalFormatSymbols();
        decimalFormatSymbols.setCurrencySymbol("");
        decimalFormatSymbols.setMinusSign('-');
        format.setNegativePrefix("-");
        format.setNegativeSuffix("");
        format.setDecimalFormatSymbols(decimalFormatSymbols);
        return format.format(nettoAmount).trim();
    }

    @NonNull
    public static String toLongString(double value) {
        // Math.round rounds halves up, so 2.5 gives "3" and -2.5 gives "-2".
        return String.valueOf(Math.round(value));
    }

    public static String decimalFormatToCurrencyString(Double d) {
        // Always gives two decimals with grouping, so 1234.5 gives "RM 1,234.50". The separators
        // come from the default locale's symbols.
        return "RM " + new DecimalFormat("#,###,##0.00").format(d);
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

}

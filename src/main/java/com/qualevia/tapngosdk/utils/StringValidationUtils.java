package com.qualevia.tapngosdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringValidationUtils {


    /**
     * Validation total price
     *
     * @param totalPrice with 2 decimal places;
     * @return true when input is not null and pattern matched.
     */
    public static boolean validateTotalPrice(String totalPrice) {
        if (totalPrice == null) {
            return false;
        }
        // Needs exactly two decimals and no leading zero, and a zero integer part must be above
        // 0.00. "12.30" and "0.05" pass; "0.00", "012.30" and "5" fail.
        String pattern = "^([1-9][0-9]*\\.[0-9]{2})$|^(0\\.([0-9][1-9]|[1-9][0-9]))$";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(totalPrice);
        return matcher.matches();
    }

}

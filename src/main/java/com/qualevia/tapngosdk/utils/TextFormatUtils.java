package com.qualevia.tapngosdk.utils;

public class TextFormatUtils {

    /**
     * Strips spaces, tabs and line breaks from both ends; null stays null.
     */
    public static String trimLeadingAndTrailingWhiteSpaceAndNewlineCharacters(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("^\\s+|\\s+$", "");
    }
}

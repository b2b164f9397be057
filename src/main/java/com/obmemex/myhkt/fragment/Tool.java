package com.obmemex.myhkt.fragment;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Various Static String Utilities.
 */
public class Tool {

    /**
     * These are SimpleDateFormat patterns and are case-sensitive: "MM" is month and "mm" is
     * minute.
     */
    public static final String DATEFMT_1 = "dd/MM/yy";
    public static final String DATEFMT_2 = "yyyy-MM-dd HH:mm:ss.S";
    public static final String DATEFMT_3 = "dd/MM/yyyy";
    public static final String DATEFMT_4 = "yyyyMMdd";
    public static final String DATEFMT_5 = "MMM-yyyy";
    public static final String DATEFMT_6 = "dd-MMM";
    public static final String DTFMT_1 = "dd/MM/yyyy HH:mm:ss";
    public static final String DTFMT_2 = "dd/MM/yyyy HH:mm";
    public static final String DTFMT_3 = "HH:mm";

    public static final String[] MONTHNAME = new String[]{
            "JAN", "FEB", "MAR", "APR", "MAY", "JUN",
            "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
    };

    // usage of data allowance unit
    public static final String USGUNT = "KB";
    public static final String USGUNT_GB = "GB";
    public static final String USGUNT_MB = "MB";

    public static String formatNum(String num) {
        return formatNum(num, "0.0");
    }

    public static String formatNum(String num, String format) {
        try {
            if (!num.equals("")) {
                DecimalFormat df =
                        new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));
                num = df.format(Tool.toDouble(num));
            }
        } catch (Exception ignore) {
        }
        return num;
    }

    public static String formatDate(String date) {
        return formatDate(date, DATEFMT_1);
    }

    /**
     * Here format is the pattern the input is parsed with, not the output pattern; the output is
     * always day and month as "dd/MM". Null, empty, blank and the all-zero "00000000" placeholder
     * give "-", and so does any parse failure. Parsing uses the device default locale, so a "MMM"
     * input pattern matches month names in the device language.
     */
    public static String formatDate(String date, String format) {
        try {
            if (date != null && !date.isEmpty()) {
                if (!date.equals("00000000") && !date.trim().isEmpty()) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.getDefault());
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());

                    try {
                        Date inputDate = inputFormat.parse(date);
                        return outputFormat.format(inputDate);
                    } catch (ParseException e) {
                        Log.e("lwg", "outputFormat:\n" + e);
                        return "-";
                    }
                }

                return "-";
            }
            return "-";
        } catch (Exception e) {
            Log.e("lwg", e.toString());
            // Any other exception returns the input as given, unlike the "-" returned for a parse
            // failure.
            return date;
        }
    }

    public static String formatDT(String dt) {
        return formatDT(dt, DTFMT_1);
    }

    /**
     * Input is the 14-digit YYYYMMDDhhmmss form, and the all-zero placeholder becomes an empty
     * result. For an input that str2Date rejects, it returns null and sdf.format then throws; the
     * catch returns "-". A null dt also ends there. Output uses Locale.US, so month-name patterns
     * always come out in English.
     */
    public static String formatDT(String dt, String format) {
        try {
            if (dt.equals("00000000000000")) dt = new String();
            if (!dt.equals("")) {
                SimpleDateFormat sdf =
                        new SimpleDateFormat(format, Locale.US);
                dt = sdf.format(str2Date(dt));
            }
        } catch (Exception ex) {
            dt = "-";
        }
        return dt;
    }

    public static String formatDate2(String dt) {
        return formatDate2(dt, DATEFMT_1);
    }

    /**
     * Only 14-char input is reformatted, and its time part is replaced by zeros so only the date
     * shows. Any other length is returned as is. Unlike formatDT, an invalid 14-char value comes
     * back unchanged, because the exception is thrown before dt is reassigned.
     */
    public static String formatDate2(String dt, String format) {
        try {
            if (dt.equals("00000000000000")) dt = new String();
            if (!dt.equals("") && dt.length() == 14) {
                String dt_main = dt.substring(0, dt.length() - 6);
                SimpleDateFormat sdf =
                        new SimpleDateFormat(format, Locale.US);
                dt = sdf.format(str2Date(dt_main + "000000"));
            }
        } catch (Exception ignored) {
        }

        return dt;
    }

    public static String convFromFullDate(String dt) {
        if (dt.length() == 10 &&
                dt.charAt(2) == '/' &&
                dt.charAt(5) == '/') {
            // Converts "dd/MM/yyyy" to "yyyyMMdd". Only the length and the slash positions are
            // checked, not that the parts are digits. Anything else gives an empty String.
            return dt.substring(6) + dt.substring(3, 5) + dt.substring(0, 2);
        }
        return new String();
    }

    public static String formatTime(String tm) {
        try {
            // Only a 4-char "hhmm" gets a colon inserted. Other lengths and the empty string are
            // returned as is, and null comes back through the catch.
            if (!tm.equals("") && tm.length() == 4) {
                tm = Tool.mid(tm, 0, 2) + ":" + Tool.mid(tm, 2, 2);
            }
        } catch (Exception ex) {
        }
        return tm;
    }

    /**
     * Find the Index of an Element in an Array.
     *
     * @param eles Array to Search For.
     * @param ele  Element to Search.
     * @return zero-based Index of the Element, -1 when not found.
     */
    public static int findEle(final String[] eles, final String ele) {
        int ix;
        boolean fnd;
        fnd = false;
        for (ix = 0; ix < eles.length; ix++) {
            // ele.equals is the call made, so a null ele throws, while null entries in eles are
            // simply skipped. The first match wins.
            if (ele.equals(eles[ix])) {
                fnd = true;
                break;
            }
        }
        return fnd ? ix : - 1;
    }

    /**
     * Is an Element in an Array?
     *
     * @param eles Array to Search For.
     * @param ele  Element to Search.
     * @return Return true if ele is in eles.
     */
    public static boolean isThere(final String[] eles, final String ele) {
        return Tool.findEle(eles, ele) >= 0;
    }

    /**
     * Is an Element in an Array?
     *
     * @param ele  Element to Search.
     * @param eles Array to Search For.
     * @return Return true if ele is in eles.
     */
    public static boolean isThere2(final String ele, final String... eles) {
        return Tool.findEle(eles, ele) >= 0;
    }

    /**
     * Is flag ele? (special where ele== "Y", "N").
     *
     * @param ele Element to Search.
     * @return Return true if ele is a flag.
     */
    public static boolean isFlag(final String ele) {
        return Tool.isThere2(ele, Tool.FLG_YES, Tool.FLG_NO);
    }

    /**
     * Concatenate several Strings into one String.
     *
     * @param args the Strings.
     * @return Concatenated String.
     */
    public static String cat(final String... args) {
        final int n;
        StringBuffer sb;
        n = args.length;
        sb = new StringBuffer();
        // A null argument is appended as the text "null".
        for (int ix = 0; ix < n; ix++)
            sb.append(args[ix]);
        return sb.toString();
    }

    /*
     * ================================================================
     * MAIN (Test)
     * ================================================================
     */
    public static void main(final String[] args) {


        System.out.println
                (
                        "$URL: svn://svn.example/project/trunk/src/Tool.java $, $Rev: 483 $"
                );

    } /* main() */

    /*
     * ================================================================
     * Text Area
     * ================================================================
     */

    /**
     * left-trim a String.
     *
     * @param in
     * @param trimChar
     * @return
     */
    public static String lTrim(final String in, final char trimChar) {
        StringBuffer out;
        int len;
        int ix;
        out = new StringBuffer();
        len = in.length();
        // ix stops at the first char that differs from trimChar. When every char matches, it stops
        // at len and the result is empty.
        for (ix = 0; ix < len; ix++)
            if (in.charAt(ix) != trimChar) break;
        if (ix >= 0)
            for (/* empty */; ix < len; ix++)
                out.append(in.charAt(ix));
        return out.toString();
    } /* lTrim() */

    /**
     * left-trim a String.
     * Trim off left-side spaces.
     *
     * @param in
     * @return
     */
    public static String lTrim(final String in) {
        return Tool.lTrim(in, ' ');
    } /* lTrim() */

    /**
     * right-trim a String.
     *
     * @param in
     * @param trimChar
     * @return
     */
    public static String rTrim(final String in, final char trimChar) {
        StringBuffer out;
        int len;
        int ix;
        out = new StringBuffer();
        len = in.length();
        // len shrinks past each trailing trimChar, so only in[0, len) is copied.
        for (/* empty */; len > 0; len--)
            if (in.charAt(len - 1) != trimChar) break;
        for (ix = 0; ix < len; ix++)
            out.append(in.charAt(ix));
        return out.toString();
    } /* rTrim() */

    /**
     * right-trim a String.
     * Trim off right-side spaces.
     *
     * @param in
     * @return
     */
    public static String rTrim(final String in) {
        return Tool.rTrim(in, ' ');
    } /* rTrim() */

    /**
     * Trim off trimChar from both sides.
     */
    public static String trimAll(final String in, final char trimChar) {
        return Tool.rTrim(Tool.lTrim(in, trimChar), trimChar);
    } /* trimAll() */

    /**
     * Trim off two-side spaces.
     * Trim off left-side and right-side spaces.
     *
     * @param in
     * @return
     */
    public static String trimAll(final String in) {
        return Tool.trimAll(in, ' ');
    } /* trimAll() */

    /**
     * Get Middle Part of String.
     * Return <code>len</code> chars of <code>in</code> after skipping
     * <code>index</code> chars from the left.  If there's not enough
     * <code>len</code> chars, get just all.
     *
     * @param in    input string.
     * @param index index of the first char to get.  Zero-based.
     * @param len   number of chars to get (at most and return value may be
     *              less).
     * @return Middle Part of the String.
     */
    public static String mid(final String in, int index, int len) {
        int inLen;
        StringBuffer out;
        out = new StringBuffer();
        inLen = in.length();
        // A negative index or len, or an empty input, gives an empty result. Reading stops at the
        // end of in, so mid("abcdef", 4, 5) gives "ef".
        if ((inLen > 0) && (index >= 0) && (len > 0)) {
            for (/* empty */; (index < inLen) && (len > 0); index++, len--)
                out.append(in.charAt(index));
        }
        return new String(out.toString());
    } /* mid() */

    /**
     * Mask out text for security.
     * E.g. 1234-xxxx-xxxx, leaving the head unmasked.
     * Show head "visible" only.
     *
     * @param in      the text.
     * @param mask    mask char (e.g. "x").
     * @param visible number of real head bytes to show.
     * @return Masked out text.
     */
    public static String maskTail(final String in, final char mask, final int visible) {
        int len;
        StringBuffer out;
        len = in.length();
        // A string shorter than visible is returned unmasked, and one exactly visible chars long
        // shows in full. maskTail("12345678", 'x', 4) gives "1234xxxx".
        if (len < visible) {
            return in;
        } else {
            out = new StringBuffer();
            for (int ix = 0; ix < len; ix++)
                if (ix < visible)
                    out.append(in.charAt(ix));
                else
                    out.append(mask);
            return out.toString();
        }
    } /* maskTail() */

    /**
     * Mask out text for security.
     * E.g. xxxx-xxxx-3456 mask out 1..12, leaving 13..16 unmasked.
     * Show tail "visible" only.
     *
     * @param in      the text.
     * @param mask    mask char (e.g. "x").
     * @param visible number of real tail bytes to show.
     * @return Masked out text.
     */
    public static String maskHead(final String in, final char mask, final int visible) {
        int len;
        int start;
        StringBuffer out;
        len = in.length();
        if (len < visible) {
            return in;
        } else {
            // The first len - visible chars are masked: maskHead("12345678", 'x', 4) gives
            // "xxxx5678".
            start = len - visible;
            out = new StringBuffer();
            for (int ix = 0; ix < len; ix++)
                if (ix < start)
                    out.append(mask);
                else
                    out.append(in.charAt(ix));
            return out.toString();
        }
    } /* maskHead() */

    /**
     * Is a Number String?
     * Optionally allow a leading + or -, and one decimal point.
     *
     * @param in text to check
     * @return
     */
    public static boolean isNum(final String in, boolean withSign, boolean withDec) {
        final int len;
        char ch;
        int count;
        int decAt;
        len = in.length();
        count = 0;
        decAt = - 1;
        for (int ix = 0; ix < len; ix++) {
            ch = in.charAt(ix);
            if ((ch >= '0') && (ch <= '9')) {
                count++;
                continue;
            }
            if (ch == '.') {
                if (! withDec)
                    return false;
                else if (decAt >= 0)
                    return false;
                else {
                    decAt = ix;
                    continue;
                }
            }
            // A sign is allowed only at index 0, and only one dot is allowed anywhere. With both
            // flags on, "-5", ".5" and "5." pass.
            if ((ch == '+') || (ch == '-')) {
                if (! withSign)
                    return false;
                else if (ix != 0)
                    return false;
                else
                    continue;
            }
            return false;
        }
        // At least one digit is required, so "", "+" and "." all fail.
        return count != 0;
    } /* isNum() */

    /**
     * Is a Number String?
     * Digits only: no decimal point, no +, -, etc.
     *
     * @param in text to check
     * @return
     */
    public static boolean isDig(final String in) {
        return Tool.isNum(in, false, false);
    } /* isDig() */

    /**
     * Is a Number String?
     * Same as isDig(), but an empty String is rejected up front.
     *
     * @param in text to check
     * @return
     */
    public static boolean isDig2(final String in) {
        if (in.length() > 0)
            return Tool.isNum(in, false, false);
        else
            return false;
    } /* isDig2() */

    /**
     * Is a Hex String?
     *
     * @param in text to check
     * @return
     */
    public static boolean isHex(final String in) {
        final int len;
        char ch;
        len = in.length();
        for (int ix = 0; ix < len; ix++) {
            ch = in.charAt(ix);
            if ((ch >= '0') && (ch <= '9'))
                continue;
            else if ((ch >= 'a') && (ch <= 'f'))
                continue;
            else if ((ch >= 'A') && (ch <= 'F'))
                continue;
            else
                return false;
        }
        // An empty string passes. Callers that need content must check its length first.
        return true;
    } /* isHex() */

    /**
     * Is Plain ASCII String?
     *
     * @param in text to check
     * @return
     */
    public static boolean isASC(final String in) {
        final int len;
        char ch;
        len = in.length();
        for (int ix = 0; ix < len; ix++) {
            ch = in.charAt(ix);
            // Only printable ASCII from 0x20 to 0x7E passes, so tab, newline and any non-ASCII
            // char fail. An empty string passes.
            if (ch < 0x20)
                return false;
            else if (ch > 0x7E)
                return false;
        }
        return true;
    } /* isASC() */

    /**
     * Check if String is Really Null.
     * Return TRUE if in is Java null or Length=0.
     *
     * @param in
     * @return Return true if in is Really Null.
     */
    public static boolean isNil(final String in) {
        if (in == null)
            return true;
        else
            return in.length() == 0;
    } /* isNil() */

    /**
     * Null Unacceptable.
     * Return fallback when in is empty.
     *
     * @param in
     * @return
     */
    public static String nu(final String in, final String fallback) {
        // Only an empty string triggers the fallback; a null input throws NullPointerException.
        // nil covers both null and empty, and nu2 covers null only.
        if (in.length() == 0)
            return fallback;
        else
            return in;
    } /* nu() */

    /**
     * nu(in, " ").
     */
    public static String nu(final String in) {
        return Tool.nu(in, " ");
    } /* nu() */

    /**
     * nu2(in, "").
     * If Input is null, output an empty String.
     *
     * @param in
     * @return
     */
    public static String nu2(final String in) {
        return Tool.nu2(in, "");
    } /* nu2() */

    /**
     * Nil2.
     * If Input is null, output fallback.
     *
     * @param in
     * @param fallback
     * @return
     */
    public static String nu2(final String in, final String fallback) {
        if (in == null)
            return fallback;
        else
            return in;
    } /* nu2() */

    /**
     * nil(in, " ").
     */
    public static String nil(final String in) {
        return Tool.nil(in, " ");
    } /* nil() */

    /**
     * Nil Unacceptable.
     * Return pinch when in is null or empty.
     *
     * @param in
     * @return Return <code>in</code> or <code>pinch</code> (if in is nil).
     */
    public static String nil(final String in, String pinch) {
        if (Tool.isNil(in))
            return pinch;
        else
            return in;
    } /* nil() */

    /**
     * Tokenize a String with Regular Expression separators.
     * If "/" and "-" are used as delimiter, dd/mm/yyyy can
     * be easily tokenized.
     *
     * @param in       the text to tokenize.
     * @param splitter @see String#split().
     * @return tokenized String array.
     */
    public static String[] tokenList(final String in, final String splitter) {
        // splitter is a regular expression, so "." or "|" must be escaped. As with String.split,
        // trailing empty tokens are dropped.
        return in.split(splitter);
    } /* tokenList() */

    /**
     * Convert Tab to Space ('\t' to ' ').
     * This is useful to shows a tab-based file, e.g. HTML source, on a text panel.
     *
     * @param in the source file.
     * @return file with tab converted to space.
     * @see #cvNL
     */
    public static String cvTab(final String in) {
        StringBuffer out;
        char ch;
        final int len;
        out = new StringBuffer();
        len = in.length();
        for (int ix = 0; ix < len; ix++) {
            ch = in.charAt(ix);
            // Each tab becomes exactly one space, with no column alignment.
            if (ch == 0x09)
                ch = ' ';
            out.append(ch);
        }
        return new String(out.toString());
    } /* cvTab() */

    /*
     * ================================================================
     * INT Area
     * ================================================================
     */

    /**
     * Integer Conversion.
     *
     * @param in
     * @return
     */
    public static int toInt(final String in) {
        try {
            // Bad input, including null, reaches the caller as NumberFormatException.
            return Integer.parseInt(in);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    } /* toInt() */

    /**
     * Integer Conversion.
     * Return IntValue of String.
     * If <code>in</code> is NULL length, return zero.
     *
     * @param in
     * @return Return zero if in is empty!
     */
    public static int toInt2(final String in) {
        // Only the empty string maps to 0; null still throws.
        if (in.length() == 0)
            return 0;
        else
            return Tool.toInt(in);
    } /* toInt2() */

    /**
     * Integer to String Conversion.
     *
     * @param fmt DecimalFormat pattern.
     * @param in
     * @return String representation of <code>in</code> in pattern <code>fmt</code>.
     */
    public static String int2Str(final String fmt, final int in) {
        final DecimalFormat df;
        df = new DecimalFormat(fmt, new DecimalFormatSymbols(Locale.US));
        // "00" pads to at least two digits and never truncates: 7 gives "07", and 123 gives "123".
        return df.format(in);
    } /* int2Str() */

    /*
     * ================================================================
     * DOUBLE Area
     * ================================================================
     */

    /**
     * Double Conversion.
     *
     * @param in
     * @return
     */
    public static double toDouble(final String in) {
        try {
            return Double.parseDouble(in);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    } /* toDouble() */

    /**
     * Double Conversion.
     * 0-Length string is acceptable as 0.00.
     *
     * @param in
     * @return Return zero if in is empty!
     */
    public static double toDouble2(final String in) {
        if (in.length() == 0)
            return 0;
        else
            return Tool.toDouble(in);
    } /* toDouble2() */

    /*
     * ================================================================
     * LONG Area
     * ================================================================
     */

    /**
     * Long Conversion.
     *
     * @param in
     * @return
     */
    public static long toLong(final String in) {
        try {
            return Long.parseLong(in);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    } /* toLong() */

    /**
     * Long Conversion.
     * Return LongValue of String.
     * If <code>in</code> is NULL length, return zero.
     *
     * @param in
     * @return Return zero if in is empty!
     */
    public static long toLong2(final String in) {
        if (in.length() == 0)
            return 0;
        else
            return Tool.toLong(in);
    } /* toLong2() */

    /*
     * ================================================================
     * "Template-Like" String Engine.
     * ================================================================
     */

    /**
     * Poor-Man's formatter.
     * (Like sprintf, it is so simple that it does not allow formatting.)
     * Each <code>"%s"</code> takes the next argument in order.
     * To display a "%", type <code>"%%"</code>.
     * Any other char following "%" is dropped.
     *
     * @param fmt  format String.
     * @param args array as the args.
     * @return
     */
    public static String format(String fmt, final String... args) {
        // A '%' followed by any char other than 's' or '%' drops both chars, and a lone '%' at the
        // very end is dropped. More "%s" than args throws ArrayIndexOutOfBoundsException, and
        // extra args are ignored. For example, "%s of %s (100%%)" with "3", "5" gives "3 of 5
        // (100%)".
        StringBuffer out;
        final int len;
        int ixTmp;
        int ix;
        byte st;  /* Current State */
        out = new StringBuffer();
        len = fmt.length();
        ixTmp = 0;
        st = 0;
        for (ix = 0; ix < len; ix++) {
            char ch;
            ch = fmt.charAt(ix);
            switch (st) {
                case 0:
                    if (ch == '%')
                        st = 1;
                    else
                        out.append(ch);
                    break;
                case 1:
                    if (ch == '%')
                        out.append(ch);
                    else if (ch == 's')
                        out.append(args[ixTmp++]);
                    st = 0;
                    break;
            } /* st */
        } /* for(ix) */

        return out.toString();
    } /* format() */

    /**
     * Poor-Man's formatter.
     * (Like sprintf, it is so simple that it does not allow formatting.)
     * Use Positional Parameter.
     * Positional Parameters: in the form <code>%Ns</code>, where N (1-based)
     * is the position.
     * To display a <code>%</code>, type <code>%%</code>.
     *
     * @param fmt  format String.
     * @param args array as the args.  <code>args[0]</code> is substed for <code>"%1s"</code>.
     * @return
     * @throws RuntimeException where
     *                          <ul>
     *                          <li><code>fmt</code> is Invalid Positional Parameter.
     *                          <li>Position out of range of <code>args</code>.
     *                          <li><code>fmt</code> ends inside a Positional Parameter.
     *                          </ul>
     */
    public static String formatPos(String fmt, final String... args) {
        StringBuffer out;
        StringBuffer sbTmp;
        final int len;
        char ch;
        byte st;     /* Current State */
        out = new StringBuffer();
        len = fmt.length();
        sbTmp = new StringBuffer();
        st = 0;
        for (int ix = 0; ix < len; ix++) {
            ch = fmt.charAt(ix);
            switch (st) {
                case 0:
                    if (ch == '%')
                        st = 1;   /* Just Enter State 1 */
                    else
                        out.append(ch);
                    break;
                case 1:
                    if (ch == '%') {
                        out.append(ch);
                        st = 0;
                        break;
                    }
                    // Every char between '%' and 's' is collected as the position, so "%2s%1s"
                    // with args "a", "b" gives "ba". A bare "%s" has no digits, so isDig rejects
                    // it and the method throws.
                    if (ch != 's') {
                        sbTmp.append(ch);
                        break;
                    }

                    if (!Tool.isDig(sbTmp.toString()))
                        throw new RuntimeException
                                ("Invalid Positional Parameter [" + sbTmp.toString() + "]!");

                    final int pos = Tool.toInt(sbTmp.toString());
                    if ((pos < 1) || (pos > args.length))
                        throw new RuntimeException
                                ("Positional Parameter [" + sbTmp.toString() + "] Out Of Range!");

                    /* Do a transfer */
                    out.append(args[pos - 1]);
                    sbTmp.setLength(0);
                    st = 0;
                    break;
            } /* st */
        } /* for(index) */
        // A format that ends right after '%' or in the middle of a position still has st set to 1
        // here, and it throws rather than dropping the tail.
        if (st != 0)
            throw new RuntimeException
                    ("Incomplete Positional Parameter!");

        return out.toString();
    } /* formatPos() */

    /*
     * ================================================================
     * DATETIME Area
     * String representation of Date:
     *   YYYYMMDDhhmmss
     * ================================================================
     */

    /**
     * DA/SDA Initial Value.
     * Return 0-complete of length 14.
     *
     * @return
     */
    public static String daInit() {
        return new String("00000000000000");
    } /* daInit() */

    /**
     * DA/SDA Initial Value.
     * Return Arg <code>in</code> with Zero Filling until Size of 14.
     *
     * @param in up to 14 Long String in DA/SDA Format.
     * @return Proper 14-String of DA/SDA Format, or new String() if
     * it is an invalid datetime.
     * @see #isVaDate
     */
    public static String daInit(String in) {
        final String ret;

        if (in.length() > 14)
            return new String();

        // Right-pads with zeros to 14 chars, so "YYYYMMDD" becomes "YYYYMMDD000000". Inputs of 6
        // chars or fewer always fail validation, because the padded day is "00".
        ret = Tool.mid(in + Tool.daInit(), 0, 14);
        if (Tool.isVaDate(ret))
            return ret;
        else
            return new String();
    } /* daInit() */

    /**
     * Is String in a valid date/time?
     * <ul>
     * Not a Valid Date
     * <li>Any Non-numeric String.
     * <li>Year less than 1970.
     * <li>Month not 1 to 12.
     * <li>Date not within range.
     * <li>Hour not 0 to 23.
     * <li>Minute not 0 to 59.
     * <li>Second not 0 to 59.
     * </ul>
     *
     * @param in text to check
     * @return Return true if String is a valid YYYYMMDDhhmmss.
     */
    public static boolean isVaDate(final String in) {
        // Years from 1970 up are accepted with no upper bound. isDig has already ruled out signs
        // and dots, so each parseInt below sees only digits. A null input throws inside the try
        // and gives false.
        try {
            if (in.length() != 14) return false;
            if (!Tool.isDig(in)) return false;

            String yy = in.substring(0, 4);
            String mm = in.substring(4, 6);
            String dd = in.substring(6, 8);
            String hh = in.substring(8, 10);
            String mi = in.substring(10, 12);
            String ss = in.substring(12, 14);
            final int y = Integer.parseInt(yy);
            final int m = Integer.parseInt(mm);
            final int d = Integer.parseInt(dd);
            final int h = Integer.parseInt(hh);
            final int i = Integer.parseInt(mi);
            final int s = Integer.parseInt(ss);

            if (y < 1970) return false;
            if ((m < 1) || (m > 12)) return false;
            if ((d < 1) || (d > Tool.dayInMonth(y, m))) return false;
            if ((h < 0) || (h > 23)) return false;
            if ((i < 0) || (i > 59)) return false;
            if ((s < 0) || (s > 59)) return false;
            return true;
        } catch (Exception ex) {
            return false;
        }
    } /* isVaDate() */

    /**
     * Validate LO_DA String.
     * Unlike isVaDate(), YYYYMMDD (8-number) LO_DA is allowed and converted
     * to YYYYMMDDhhmmss under the rule that hh=mi=ss is zerofill.
     *
     * @param loDA
     * @return 0-len String if invalid Date, or converted LO_DA.
     */
    public static String validateLoDA(final String loDA) {
        // An 8-char date is validated by padding it through daInit, and only lengths 8 and 14 can
        // pass. A null argument throws, since length() is called outside any try.
        if (loDA.length() == 8) {
            if (Tool.daInit(loDA).length() != 0)
                return loDA + "000000";     // YYYYMMDD zerofill
        } else if (loDA.length() == 14) {
            if (Tool.isVaDate(loDA) == true) {
                return loDA;
            }
        }
        return new String();
    } /* validateLoDA() */

    /**
     * Validate HI_DA String.
     * Unlike isVaDate(), YYYYMMDD (8-number) HI_DA is allowed and converted
     * to YYYYMMDDhhmmss with the time set to 23:59:59.
     *
     * @param hiDA
     * @return 0-len String if invalid Date, or converted HI_DA.
     */
    public static String validateHiDA(final String hiDA) {
        if (hiDA.length() == 8) {
            if (Tool.daInit(hiDA).length() != 0)
                return hiDA + "235959";     // YYYYMMDD to end of day
        } else if (hiDA.length() == 14) {
            if (Tool.isVaDate(hiDA) == true) {
                return hiDA;
            }
        }
        return new String();
    } /* validateHiDA() */

    /**
     * YYYYMMDDhhmmss (String) to Date.
     * Parsing <code>slDate</code> to JAVA Date.
     * Basic Sanity Check:  Input length 14.
     *
     * @param slDate
     * @return Return null if invalid slDate.
     */
    public static Date str2Date(final String slDate) {
        // Null, a wrong length, non-digits or an out-of-range field all give null rather than
        // throwing.
        int y;
        int m;
        int d;
        int h;
        int i;
        int s;
        try {

        /* Basic Sanity Check: 14-length and Numeric */
            if (slDate.length() != 14) return null;
            if (Tool.isDig(slDate) == false) return null;

        /* Get ymdhms */
            String yy = slDate.substring(0, 4);
            String mm = slDate.substring(4, 6);
            String dd = slDate.substring(6, 8);
            String hh = slDate.substring(8, 10);
            String mi = slDate.substring(10, 12);
            String ss = slDate.substring(12, 14);

            y = Integer.parseInt(yy);
            m = Integer.parseInt(mm);
            d = Integer.parseInt(dd);
            h = Integer.parseInt(hh);
            i = Integer.parseInt(mi);
            s = Integer.parseInt(ss);

            if (isVaDate(slDate) == false) return null;

            // The Date constructor takes years since 1900 and zero-based months and reads the
            // fields in the default time zone. date2Str undoes both offsets in the same zone, so
            // the two round-trip.
            return new Date(y - 1900, m - 1, d, h, i, s);
        } catch (Exception ex) {
            return null;
        }
    } /* str2Date() */

    /**
     * DA (String) from Date.
     *
     * @param date the Date.
     * @return Return an ideal DA, new String() if invalid Date.
     */
    public static String date2Str(final Date date) {
        // A null date throws inside the try and gives an empty String. The "0000" and "00"
        // patterns zero-pad each field, so for years 1000 to 9999 the result is always 14 digits.
        try {
            return Tool.format("%s%s%s%s%s%s",

                    Tool.int2Str("0000", date.getYear() + 1900),
                    Tool.int2Str("00", date.getMonth() + 1),
                    Tool.int2Str("00", date.getDate()),
                    Tool.int2Str("00", date.getHours()),
                    Tool.int2Str("00", date.getMinutes()),
                    Tool.int2Str("00", date.getSeconds())
            );
        } catch (Exception ignore) {

        }
        return new String();
    } /* date2Str() */

    /*
     * First Day of the Month.
     * Return <YYYYMM>01000000.
     * Return empty string if invalid parameter.
     *
     * @param dtSrc  14-size string date.
     * @return First day of the month, or an empty String.
     * @see ::Tool.isVaDate
     */
    public static String firstDay(final String dtSrc) {
        if (!Tool.isVaDate(dtSrc))
            return new String();
        else
            return Tool.mid(dtSrc, 0, 6) + "01000000";
    } /* firstDay() */

    /**
     * Trim Time from Date String.
     * Return <YYYYMMDD>000000 from YYYYMMDDhhmiss.
     *
     * @param dtSrc 14-size string date.
     * @return Input truncated, or an empty String.
     * @see #isVaDate
     */
    public static String trimTime(final String dtSrc) {
        if (!Tool.isVaDate(dtSrc))
            return new String();
        else {
            return Tool.mid(dtSrc, 0, 8) + "000000";
        }
    } /* trimTime() */

    /**
     * Last Second of a valid Day.
     * It returns the same YMD but with the time set to 23:59:59.
     *
     * @param dtSrc 14-size string date.
     * @return YYYYMMDD235959, or an empty String.
     * @see #isVaDate
     */
    public static String lastSec(final String dtSrc) {
        if (!Tool.isVaDate(dtSrc))
            return new String();
        else
            return Tool.mid(dtSrc, 0, 8) + "235959";
    } /* lastSec() */

    /**
     * Number of days elapsed (between that A and B).
     * Return (A - B).  Minor accuracy, do not count in daylight saving.
     *
     * @param daA date A.
     * @param daB date B.
     * @return (A - B) in days.
     * @throws RuntimeException     invalid Date A/B.
     */
    public static long elapDays(final String daA, final String daB) {
        // Integer division truncates toward zero, so 47 hours gives 1 and -47 hours gives -1. Both
        // times are local, so a span that crosses a 23-hour day can come out one lower.
        return (Tool.elapSecs(daA, daB) / 60 / 60 / 24);
    } /* elapDays() */

    /**
     * Number of Seconds elapsed (between that A and B).
     * Return (A - B).
     *
     * @param daA date A.
     * @param daB date B.
     * @return (A - B) in # of Seconds.
     * @throws RuntimeException     invalid Date A/B.
     */
    public static long elapSecs(final String daA, final String daB) {
        if (!Tool.isVaDate(daA)) throw new RuntimeException("Invalid Date A");
        if (!Tool.isVaDate(daB)) throw new RuntimeException("Invalid Date B");

        // Both inputs were validated just above, so neither str2Date call can return null here.
        // The result is positive when A is later than B.
        Date a = Tool.str2Date(daA);
        Date b = Tool.str2Date(daB);
        return ((a.getTime() - b.getTime()) / 1000);
    } /* elapSecs() */

    /**
     * Number of Days in a YM.
     * Month is an int of 1 to 12, inclusive.
     * February has 29 days in leap years.
     *
     * @param year  integer.
     * @param month integer from 1 to 12.
     * @return int value of number of days in year-month.
     * @throws RuntimeException invalid month.
     */
    public static int dayInMonth(int year, int month) {
        // This check must come first, because it keeps month - 1 inside DAYINMONTH.
        if ((month < 1) || (month > 12))
            throw new RuntimeException
                    ("Invalid Month!");

        /* Normal: */
        int ret;
        ret = DAYINMONTH[month - 1];
        // Gregorian rule: a year divisible by 4 is a leap year unless it is a century not
        // divisible by 400. February therefore has 28 days in 1900 and 29 in 2000.
        if ((month == 2) &&
                (year % 4) == 0) {
            if ((year % 100) != 0)
                ret++;
            else if ((year % 400) == 0)
                ret++;
        }
        return ret;
    } /* dayInMonth() */

    /**
     * Number of Days in a YM.
     * Input is a valid 14-length date; only the year and month are used.
     *
     * @param yearMonth - 14 length date
     * @return number of days, or -1 if invalid date.
     * @see #dayInMonth(int, int)
     */
    public static int dayInMonth(final String yearMonth) {
        if (!Tool.isVaDate(yearMonth)) return - 1;

        final String sY = yearMonth.substring(0, 4);
        final String sM = yearMonth.substring(4, 6);
        return Tool.dayInMonth(Integer.parseInt(sY), Integer.parseInt(sM));
    } /* dayInMonth() */

    /**
     * Return Month Name as String, e.g. JAN, DEC.
     *
     * @param yearMonth
     * @return The Month, as JAN, FEB, ...
     */
    public static String getMonthName(final String yearMonth) {
        if (!Tool.isVaDate(yearMonth))
            return new String();
        else {
            String sM = yearMonth.substring(4, 6);
            int iM = Integer.parseInt(sM);
            // isVaDate guarantees a month from 1 to 12, so this index stays inside MONTHNAME.
            // Invalid input returns an empty String before this point.
            return MONTHNAME[iM - 1];
        }
    } /* getMonthName() */

    /**
     * Indexed by month - 1. February holds its non-leap length, and dayInMonth adds the leap day.
     * Declaring it after its users is fine, because no static initializer calls dayInMonth.
     */
    private static final int[] DAYINMONTH =
            new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /*
     * ================================================================
     * Array Area
     * ================================================================
     */

    /**
     * WRAPPER, Simply return a String array.
     *
     * @param args
     * @return
     */
    public static String[] ary(final String... args) {
        final int n;
        String[] ary;
        n = args.length;
        ary = new String[n];
        // Copies into a new array, so a caller that passes an existing array does not share it
        // with the result.
        for (int ix = 0; ix < n; ix++)
            ary[ix] = args[ix];
        return ary;
    } /* ary() */

    /**
     * Format ordinal number for display.
     * E.g. "31" --> "31st".
     * If not an integer or zero, the input is returned unchanged.
     *
     * @param in integral.
     * @return Ordinal number.
     */
    public static String formatOrdNum(final String in) {
        int i;
        String ret;
        i = 0;
        ret = in;
        try {
            // For non-integers toInt throws NumberFormatException, a RuntimeException caught
            // below, so such input comes back unchanged, and so does "0". For example, "31" gives
            // "31st".
            i = Tool.toInt(in);
            if (i != 0)
                ret += getOrdinalNo(i);
        } catch (RuntimeException ignore) {
        }
        return ret;
    } /* formatOrdNum() */

    public static String getOrdinalNo(int idx) {
        String endWith;
        int i;
        int iTen;
        i = idx % 100;
        iTen = idx % 10;
        // A tens digit of 1 (11, 12, 13, 111, 112) always takes "th". Otherwise the last digit
        // decides: 21 gives "st", 102 gives "nd", 23 gives "rd".
        if ((i - iTen) == 10)
            endWith = "th";
        else {
            switch (iTen) {
                default:
                case 0:
                    endWith = "th";
                    break;
                case 1:
                    endWith = "st";
                    break;
                case 2:
                    endWith = "nd";
                    break;
                case 3:
                    endWith = "rd";
                    break;
            }
        }
        return endWith;
    } /* getOrdinalNo() */

    /*
     * ================================================================
     * Class Names
     * ================================================================
     */

    /**
     * Return fully qualified name of <code>obj</code>'s Java Class.
     */
    public static String clssName(final Object obj) {
        return obj.getClass().getName();
    } /* clssName() */

    /*
     * ================================================================
     * Email
     * ================================================================
     */

    /**
     * Given a String, check syntax if it is an EMail, result is TRUE.
     * Fairly strict rule without taking care of that corresponding foreign
     * server may not expect the same set of syntax.
     * This function does NOT validate any of DNS or Internet domains.
     *
     * @param s the String.
     * @return Return TRUE if s is an EMail.
     */
    public static boolean isEmailFmt(final String s) {
        String sLocal;
        String sDomain;
        int ixAt;
        // Splits at the first '@'. Any further '@' lands in the domain, where it is rejected as
        // not alphanumeric. An empty local or domain part fails.
        ixAt = s.indexOf('@');
        if (ixAt < 0)
            return false;

        sLocal = s.substring(0, ixAt);
        sDomain = s.substring(ixAt + 1);
        return (Tool.isVaEmailLocal(sLocal) && Tool.isVaEmailDomain(sDomain));
    } /* isEmailFmt() */

    /**
     * EMail Local Part syntax checking.
     * <ul>
     * Begin: not a dot
     * Body:  Alphnum. ! # $ % &  ' *  + - / = ? ^ _ ` { | } ~
     * Dot in body is allowed but no repeat allowed, e.g. ab..c.
     * End:   not a dot
     * </ul>
     *
     * @param s local part of an EMail address.
     * @return Return true if s can be EMail Local Part.
     * @see #isAlpNum
     * @see #isEmailFmt
     */
    public static boolean isVaEmailLocal(final String s) {
        int len;
        char ch;
        len = s.length();
        if (len == 0)
            return false;
        for (int ix = 0; ix < len; ix++) {
            ch = s.charAt(ix);
            if (Tool.isAlpNum(ch))
                continue;
            if (ch == '.') {
                if (ix == 0)
                    return false;
                else if (ix == (len - 1))
                    return false;
                else if (ch == s.charAt(ix - 1))
                    return false;
            } else if ("!#$%&'*+-/=?^_`{|}~".indexOf(ch) < 0)
                return false;
        } /* for(char[]) */
        return true;
    } /* isVaEmailLocal() */

    /**
     * EMail Domain Part syntax checking.
     * Character by character:
     *
     * <ul>
     * Begin: Alphnum
     * Body:  Alphnum . -
     * End:   Alphnum
     * Dots and hyphens must be surrounded by Alphnum.
     * </ul>
     *
     * @param s domain part of an EMail address.
     * @return Return true if s can be EMail Domain Part.
     * @see #isAlpNum
     * @see #isEmailFmt
     */
    public static boolean isVaEmailDomain(final String s) {
        int len;
        char ch;
        len = s.length();
        if (len == 0)
            return false;
        for (int ix = 0; ix < len; ix++) {
            ch = s.charAt(ix);
            // Dots and hyphens both need an alphanumeric char on each side, so "a..b", "a.-b" and
            // "a--b" fail, as does a leading or trailing dot or hyphen. The ix == 0 and ix == len
            // - 1 checks must come before the neighbour lookups to keep charAt in range.
            if (ch == '.') {
                if (ix == 0)
                    return false;
                else if (ix == (len - 1))
                    return false;
                else if (!Tool.isAlpNum(s.charAt(ix - 1)))
                    return false;
                else if (!Tool.isAlpNum(s.charAt(ix + 1)))
                    return false;

            } else if (ch == '-') {
                if (ix == 0)
                    return false;
                if (ix == (len - 1))
                    return false;
                if (!Tool.isAlpNum(s.charAt(ix - 1)))
                    return false;
                if (!Tool.isAlpNum(s.charAt(ix + 1)))
                    return false;
            } else if (!Tool.isAlpNum(ch)) {
                return false;
            }
        } /* for(char[]) */

        return true;
    } /* isVaEmailDomain() */

    /*
     * ================================================================
     * Password
     * ================================================================
     */

    /*
     * Is Password made of letters and digits only, with at LEAST One Alphabet and One Digit?
     */
    public static boolean isVaPswdCombination(final String s) {
        char ch;
        int cntAlp;
        int cntDig;
        cntAlp = 0;
        cntDig = 0;
        for (int ix = 0, len = s.length(); ix < len; ix++) {
            ch = s.charAt(ix);
            // Only ASCII letters and digits are allowed, with at least one of each, so an empty
            // string fails. No length rule is applied here.
            if ((((ch >= 'A') && (ch <= 'Z')) || ((ch >= 'a') && (ch <= 'z'))))
                cntAlp++;
            else if ((ch >= '0') && (ch <= '9'))
                cntDig++;
            else
                return false;
        } /* for all s */
        return (((cntAlp > 0) && (cntDig > 0)));
    } /* isVaPswdCombination() */

    /*
     * ================================================================
     * "Boolean" String
     * ================================================================
     */

    /**
     * YN Flag Checking.
     * Is String one of ("Y", "N").
     * Nothing else, not even lower cases !!
     *
     * @param s
     * @return
     */
    public static boolean isYesOrNo(final String s) {
        // Exact, case-sensitive match. A null argument throws.
        return (s.equals(Tool.FLG_YES) || s.equals(Tool.FLG_NO));
    } /* isYesOrNo() */

    /**
     * Active Flag Checking.
     * Is String one of ("A", "I").
     * Nothing else, not even lower cases !!
     *
     * @param s
     * @return
     */
    public static boolean isActiveOrInactive(final String s) {
        return (s.equals(Tool.FLG_ACTIVE) || s.equals(Tool.FLG_INACTIVE));
    } /* isActiveOrInactive() */

    /*
     * ================================================================
     * Special Chars
     * ================================================================
     */

    /**
     * Non-breaking space.
     */
    public static String nbsp() {
        return "\u00a0";
    } /* nbsp() */

    /**
     * Em dash.
     */
    public static String dash() {
        return "\u2014";
    } /* dash() */

    /**
     * Format an Account Number as XX-XXXXXX-XXXX-rest.
     *
     * @param s account number of at least 12 chars.
     * @return formatted account number.
     */
    public static String formatAcctNum(final String s) {
        // Input shorter than 12 chars throws StringIndexOutOfBoundsException. With exactly 12
        // chars the result ends in "-": "ABCDEFGHIJKL" gives "AB-CDEFGH-IJKL-".
        return s.substring(0, 2) + "-" + s.substring(2, 8) + "-" + s.substring(8, 12) + "-" + s.substring(12);
    } /* formatAcctNum() */

    /*
     * ================================================================
     * Math Area
     * ================================================================
     */

    public static int max(final int i1, final int i2) {
        if (i1 > i2)
            return i1;
        else
            return i2;
    } /* max() */

    public static int min(final int i1, final int i2) {
        if (i1 < i2)
            return i1;
        else
            return i2;
    } /* min() */

    /**
     * This is a Max func for String in <b>BINARY</b> comparison.
     *
     * @param s1
     * @param s2
     * @return
     */
    public static String max(final String s1, final String s2) {
        // compareTo orders by UTF-16 code unit, so uppercase sorts before lowercase ("B" before
        // "a"). On a tie s2 is returned.
        if (s1.compareTo(s2) > 0)
            return s1;
        else
            return s2;
    } /* max() */

    /**
     * This is a Min func for String in <b>BINARY</b> comparison.
     *
     * @param s1
     * @param s2
     * @return
     */
    public static String min(final String s1, final String s2) {
        if (s1.compareTo(s2) < 0)
            return s1;
        else
            return s2;
    } /* min() */

    /**
     * Integer division rounded up for a positive remainder.
     */
    public static int divUp(final int dividend, final int divisor) {
        int ret;
        ret = dividend / divisor;
        // For a positive divisor, 7 / 2 gives 4 and 6 / 2 gives 3. With a negative dividend the
        // remainder is zero or less, so -7 / 2 stays at Java's truncated -3. A divisor of 0 throws
        // ArithmeticException.
        if ((dividend % divisor) > 0)
            ret++;
        return ret;
    } /* divUp() */

    /*
     * ================================================================
     * Comparison Area
     * ================================================================
     */

    /**
     * Is Str1 EQUALS Str2?
     *
     * @param s1
     * @param s2
     * @return
     */
    public static boolean isEqual(final String s1, final String s2) {
        return s1.equals(s2);
    } /* isEqual() */

    /**
     * Is Str1 EQUALS Str2, IGNORE CASE.
     *
     * @param s1
     * @param s2
     * @return
     */
    public static boolean isEqualIC(final String s1, final String s2) {
        return s1.equalsIgnoreCase(s2);
    } /* isEqualIC() */

    /**
     * Is s between two Strings?
     * Is s in [s1, s2]?
     * Similar BETWEEN op in SQL.  Compare 2-side inclusively in BINARY
     * comparison.
     *
     * @param s
     * @param s1
     * @param s2
     * @return
     */
    public static boolean isBetween(final String s, final String s1, final String s2) {
        // Both ends are inclusive. If s1 sorts after s2, no value of s passes.
        if (s.compareTo(s1) < 0)
            return false;
        if (s.compareTo(s2) > 0)
            return false;
        return true;
    } /* isBetween() */

    /**
     * Is s between two Strings, ignoring cases?
     * Is s in [s1, s2]?
     * Similar BETWEEN op in SQL.  Compare 2-side inclusively in case-
     * insensitive comparison.
     *
     * @param s
     * @param s1
     * @param s2
     * @return
     */
    public static boolean isBetweenIC(final String s, final String s1, final String s2) {
        if (s.compareToIgnoreCase(s1) < 0)
            return false;
        if (s.compareToIgnoreCase(s2) > 0)
            return false;
        return true;
    } /* isBetweenIC() */

    /*
     * ================================================================
     * HTML Display.
     * ================================================================
     */

    /**
     * Output Proof Encoding for XML.
     * "&quot;&amp;&lt;&gt;" encoding, as discipline on output tags.
     * Often used on contents of <tag> as well as attributes' values.
     *
     * @param in
     * @return
     */
    public static String htmlEncode(final String in) {
        // This is a single pass, so the '&' in an entity it writes is never encoded again. Only
        // the four chars tested are replaced.
        StringBuffer out;
        int len;
        char ch;
        out = new StringBuffer();
        len = in.length();
        for (int ix = 0; ix < len; ix++) {
            ch = in.charAt(ix);
            if (ch == '"')
                out.append("&quot;");
            else if (ch == '&')
                out.append("&amp;");
            else if (ch == '<')
                out.append("&lt;");
            else if (ch == '>')
                out.append("&gt;");
            else
                out.append(ch);
        } /* for(in.length()) */

        return out.toString();
    } /* htmlEncode() */

    /*
     * ================================================================
     * Line-by-line Area
     * ================================================================
     */

    /**
     * Break Lines using <code>delim</code> Delimiter String.
     *
     * @param in    input String.
     * @param delim delimiter String.
     * @return An array of lines.
     */
    public static String[] breakStr(final String in, final String delim) {
        List cache;
        cache = new ArrayList();
        String line;
        int ixBegin;
        int ixEnd;
        ixBegin = 0;
        for (; ; ) {
            // An empty delim makes indexOf return ixBegin every time, so ixBegin never advances
            // and the loop never ends; delim must be non-empty. Unlike String.split, a trailing
            // delimiter gives a final empty element, so "a\nb\n" breaks into "a", "b" and "". An
            // empty input gives one empty element.
            ixEnd = in.indexOf(delim, ixBegin);
            if (ixEnd < 0) {
                line = in.substring(ixBegin);
                cache.add(line);
                break;
            } else {
                line = in.substring(ixBegin, ixEnd);
                cache.add(line);
                ixBegin = ixEnd + delim.length();    /* Skip delim length */
            } /* if */
        } /* for(;;) */

        return (String[]) cache.toArray(new String[0]);
    } /* breakStr() */

    /**
     * Break Lines using NewLine (\n) Delimiter String.
     *
     * @param in input String.
     * @return An array of lines.
     */
    public static String[] breakNL(final String in) {
        // In "\r\n" input each line keeps its trailing '\r'.
        return Tool.breakStr(in, "\n");
    } /* breakNL() */

    /**
     * Convert '\' n' to '\n' (ch(10)).
     * Any other char after a backslash is dropped together with the backslash.
     *
     * @param in the source file.
     * @return file with '\' 'n' converted to '\n' (ch(10)).
     * @see #cvTab
     */
    public static String cvNL(final String in) {
        boolean isBsl;
        StringBuffer out;
        char ch;
        final int len;
        isBsl = false;
        out = new StringBuffer();
        len = in.length();
        for (int ix = 0; ix < len; ix++) {
            ch = in.charAt(ix);
            // The char after a backslash is consumed whether or not it is 'n'. So backslash-t
            // disappears, a doubled backslash produces nothing, and a trailing backslash is
            // dropped.
            if (isBsl) {
                if (ch == 'n')
                    out.append('\n');
                isBsl = false;
                continue;
            }
            if (ch == '\\') {
                isBsl = true;
                continue;
            }
            out.append(ch);
        }
        return new String(out.toString());
    } /* cvNL() */

    /*
     * ================================================================
     * Char Area
     * ================================================================
     */

    /**
     * Is an Alphabet-Numeric Char?
     * Is <code>ch</code> Alphabet-Numeric &#151; one of <code>[a-z]</code>,
     * <code>[A-Z]</code>, or <code>[0-9]</code>?
     *
     * @param ch char to check
     * @return Return true if ch is Alphabetic or Numeric.
     */
    public static boolean isAlpNum(final char ch) {
        if ((ch >= 'a') && (ch <= 'z')) return true;
        if ((ch >= 'A') && (ch <= 'Z')) return true;
        return ((ch >= '0') && (ch <= '9'));
    } /* isAlpNum() */

    public static native void wlog(String msg);

    /**
     * Callback for proceeding to the next step.
     */
    public interface Hook {
        void nextStep();
    }

    /*
     * ================================================================
     * Constants
     * ================================================================
     */

    /**
     * Usage Unit: Number of Minutes.
     */
    public static final String UNT_MIN = "min";

    /**
     * Usage Unit: Number of Messages.
     */
    public static final String UNT_MSG = "msg";

    /**
     * YN Constant: "Yes, we flag this".
     */
    public static final String FLG_YES = "Y";

    /**
     * YN Constant: "No, we don't flag this".
     */
    public static final String FLG_NO = "N";

    /**
     * Active Constant: "Yes, it is active".
     */
    public static final String FLG_ACTIVE = "A";

    /**
     * Active Constant: "No, it is inactive".
     */
    public static final String FLG_INACTIVE = "I";

    /**
     * N/A (Not Applicable, Not Available).
     */
    public static final String NA = "N/A";

    /**
     * Highest and lowest timestamps.
     */
    public static final String HIG_TS = "20991231235959";
    /**
     * Both bounds are fixed-width 14-digit values, so plain String comparison, as in isBetween,
     * orders them the same way as the times they encode.
     */
    public static final String LOW_TS = "20000101000000";

    /**
     * Number format patterns.
     */
    public static final String NUMFMT_1 = "0.0";
    public static final String NUMFMT_2 = "0";
    public static final String NUMFMT_3 = "0.00";

} /* class Tool */

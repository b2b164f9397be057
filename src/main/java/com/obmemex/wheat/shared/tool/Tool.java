/*
 * Static, char-based helpers for strings, numbers and bytes: trimming and padding, token
 * substitution, quote-aware and escape-aware splitting, escape mapping, hex conversion,
 * picture-driven number formatting, array lookup, joining, comparison, boolean wording and
 * email-format checks. The class keeps no mutable state, so any method can be called in any order.
 * Short overloads fill in a default and delegate to the fullest form, and getDefaultSB supplies
 * the scratch builders. Most invalid arguments raise MiniRtException. The tokenizers instead
 * return null on malformed input and may put a message in an optional Arg holder. Number
 * formatting gets its sign and digit strings from Nbr2Str and then fills a picture.
 */
package com.obmemex.wheat.shared.tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*******************************************************************************************************************************
 *
 * Tool = A Collection of Basic Functions.
 *****
 * Includes : -<BR>
 * 1. Nullable String Check/Default<BR>
 * 2. String Trim/Pad<BR>
 * 3. Tokenize / Break<BR>
 * 4. Replace<BR>
 * 5. Format<BR>
 * 6. String Matching<BR>
 * 7. Escape<BR>
 * 8. Hex Code/Byte Relation<BR>
 * 9. Number Conversion / Formatting<BR>
 * 10. Array based Query Functions<BR>
 * 11. Boolean conversion<BR>
 * 12. Comparator / Sort<BR>
 * 13. Email Format<BR>
 * <BR>
 * All String Functions are char-based.<BR>
 ******************************************************************************************************************************/
public class Tool {

    public static final String   LOW_TS = "";
    public static final String   HIG_TS = "";
    
    /**
     * Initial capacity for the no-argument getDefaultSB. The builder still grows past it as
     * needed, so the value only affects early reallocation.
     */
    private static final int     DEF_SBSZ         = 256;            // Default/Initial Size of rSb on getDefaultSB
    /**
     * Default escape character for the two-argument tokenEscAry.
     */
    public static final char     ESC_CHR          = '\\';           // Escape Character
    /**
     * Default quote character for the two-argument tokenQuAry.
     */
    public static final char     DBQ_CHR          = '"';            // Double Quote Character

    /** Declare a string builder; the no-arg form uses the DEF_SBSZ length.
     *  StringBuilder avoids the synchronization overhead of StringBuffer */
    public static StringBuilder           getDefaultSB()             { return (new StringBuilder(DEF_SBSZ)); }
    /**
     * rCap must not be negative, because StringBuilder rejects a negative capacity with
     * NegativeArraySizeException. repeat(int,char) with a negative count fails this way.
     */
    public static StringBuilder           getDefaultSB(int rCap)     { return (new StringBuilder(rCap)); }
    /**
     * The builder starts with a copy of rInit's chars, so replaceAt can overwrite chars in place
     * while the caller's String stays unchanged.
     */
    public static StringBuilder           getDefaultSB(String rInit) { return (new StringBuilder(rInit)); }
    
    /** Prevent instantiation */
    protected Tool() {};

    // ------------------------------------------------------------ //
    // Version Marker                                               //
    // ------------------------------------------------------------ //
    public static void   main(String rArgV[])
    {
        // Prints the text from getVer, so the class can be run on its own to show its marker.
        System.out.println(getVer());
        return;
    }
    public static String getVer() { return(""); }
    
    // =================================================================
    // String Trim / Filter
    // =================================================================

    /** Trim the char off Head */
    public static String  lTrim   (String rStr, char rFC) {

        // Capacity equals the input length because trimming can only shorten the text.
        StringBuilder sb = getDefaultSB(rStr.length());
        int           ix;
        int           sx;
        int           ex;

        sx = 0 ;
        ex = rStr.length();
        // Scans forward to the first char that is not rFC. If every char is rFC, ix ends at ex,
        // the copy loop copies nothing and the result is empty. Example: lTrim("xxab",'x') stops
        // at ix=2 and returns "ab".
        for(ix = sx; ix < ex; ix++)
            if (rStr.charAt(ix) != rFC) break; // Stop JustAfter
        if (ix >= sx)
            for(; ix < ex; ix++)
                sb.append(rStr.charAt(ix)) ; // Copy in
        return(sb.toString());
    }

    /**
     * Only ' ' is removed here, unlike String.trim, which also strips tabs and other control
     * chars.
     */
    public static String lTrim(String rStr) { return(lTrim(rStr,' ')); }

    /** Trim the char off Tail */
    public static String  rTrim(String rStr, char rFC) {

        // Capacity equals the input length because trimming can only shorten the text.
        StringBuilder sb = getDefaultSB(rStr.length());
        int           ix;
        int           sx;
        int           ex;

        sx = 0 ;
        // Walks backward, so on exit ix is the number of leading chars to keep. Example: rTrim("ab
        // ") stops at ix=2 and copies indexes 0..1 to give "ab". An all-rFC input gives ix=0 and
        // an empty result.
        for(ix = rStr.length(); ix > 0; ix--)
            if (rStr.charAt(ix-1) != rFC) break; // Stop JustBefore
        ex = ix;
        for(ix = sx; ix < ex; ix++)
            sb.append(rStr.charAt(ix)) ; // Copy in
        return(sb.toString());
    }

    public static String  rTrim(String rStr) { return (rTrim(rStr,' ')); }

    /** Trim the char off Head and Tail */
    public static String  trimAll  (String rStr, char rFC) { return(rTrim(lTrim(rStr, rFC), rFC)); }
    /**
     * Trims spaces at both ends by running lTrim first and then rTrim on its result.
     */
    public static String  trimAll(String rStr) { return (trimAll(rStr,' ')); }

    /** An Evil convenient Function.
     * Maybe dangerous as it Hides the Intention */
    public static String trimIfNotNull(String rInpStr) {

        // A null input passes through as null. Otherwise String.trim removes every leading and
        // trailing char up to ' ', not just spaces.
        return(
            rInpStr != null ?
            rInpStr.trim() : null
        );
    }

    /** Trims every element in place */
    public static String[] trimStrAry(String[] rStrAry) {

        // Overwrites the caller's array and returns the same reference. A null element throws
        // NullPointerException at trim().
        for(int ix = 0; ix < rStrAry.length; ix++)
            rStrAry[ix] = rStrAry[ix].trim();
        return (rStrAry);
    }

    /** Up to rLen chars starting at rStx (0-based) */
    public static String mid (String rStr, int rStx, int rLen) 
    {
        // A negative start or length is rejected before any output is built.
        if (rStx < 0) throw(new MiniRtException(""));
        if (rLen < 0) throw(new MiniRtException(""));

        // Capacity is rLen because the result never exceeds the requested length.
        StringBuilder sb   = getDefaultSB(rLen);
        int           slen = rStr.length();

        // An empty source gives an empty result whatever the start and length are.
        if (slen <= 0)    return (sb.toString());
        if (rStx < 0)     return (sb.toString());
        if (rLen <= 0)    return (sb.toString());

        // Copies until the source ends or rLen chars are taken. A start past the end gives an
        // empty result, and an overlong length is clipped. Example: mid("abcdef",4,5) copies
        // indexes 4 and 5 and returns "ef".
        for(; rStx < slen && rLen > 0; rStx++, rLen--) 
            sb.append(rStr.charAt(rStx)) ;
        return (sb.toString()) ;
    }
    
    /**
     * A non-negative rLen keeps at most that many leading chars. A negative rLen drops |rLen|
     * chars from the end, clamped at zero. Examples: left("abcdef",-2) is "abcd", left("ab",-5) is
     * "" and left("ab",9) is "ab".
     */
    public static String left (String rStr, int rLen) 
    {
        int oLen;
        if (rLen >= 0)  oLen = min(rLen, rStr.length());
        else {
            oLen = rLen + rStr.length();
            if (oLen < 0) oLen = 0;
        }
        String outStr = rStr.substring(0, oLen);
        return (outStr) ;
    }

    /**
     * Mirrors left from the other end. right("abcdef",2) is "ef", right("abcdef",-2) drops two
     * leading chars to give "cdef", and right("abc",5) is "abc".
     */
    public static String right (String rStr, int rLen) 
    {
        int oLen;
        if (rLen >= 0)  oLen = min(rLen, rStr.length());
        else {
            oLen = rLen + rStr.length();
            if (oLen < 0) oLen = 0;
        }
        // oLen is clamped to 0..length, so the start index length-oLen is always a valid substring
        // start.
        String outStr = rStr.substring(rStr.length()-oLen);
        return (outStr) ;
    }

    /**
     * Uppercases the first char with the default locale and, when rLowerOthr is set, lowercases
     * the rest. An empty string is returned unchanged. Example: cap1ch("hELLO",true) gives
     * "Hello".
     */
    public static String  cap1ch(String rStr, boolean rLowerOthr) {

        if (rStr.length() > 0) {
            StringBuilder outSb = getDefaultSB(rStr.length());
            outSb.append(    rStr.substring(0,1).toUpperCase());
            String restStr = rStr.substring(1);
            outSb.append(
                rLowerOthr ?
                restStr.toLowerCase() : restStr);
            rStr = outSb.toString();
        }
        return (rStr);
    }

    public static String  cap1ch(String rStr) 
    {
        return(cap1ch(rStr, false)) ; 
    }

    /**
     * Fills on the left with rFC up to rLen. A longer input is returned whole, not cut. Example:
     * lPad("42",5,'0') gives "00042".
     */
    public static String lPad (String rStr, int rLen, char rFC) 
    {
        int    cx;
        
        if (rLen < 0) throw(new MiniRtException(""));
        
        StringBuilder Sb = getDefaultSB(rLen) ;
        // cx is zero or negative when the input already reaches rLen, which skips the padding.
        cx = rLen - rStr.length();
        if (cx > 0) Sb.append(repeat(cx, rFC));
        Sb.append(rStr);
        return(Sb.toString());
    } // LPAD

    /**
     * Fills on the right with rFC up to rLen and never cuts a longer input. Example:
     * rPad("ab",4,'.') gives "ab..".
     */
    public static String rPad    (String rStr, int rLen, char rFC) 
    {
        int          cx;
        
        if (rLen < 0) throw(new MiniRtException(""));

        StringBuilder sb = getDefaultSB(rLen) ;
        cx = rLen - rStr.length();
        sb.append(rStr);
        if( cx > 0) sb.append(repeat(cx, rFC));
        return (sb.toString());
    } // RPAD
    
    /**
     * A zero count gives an empty string. A negative count fails in getDefaultSB, because the
     * capacity becomes negative.
     */
    public static String  repeat (int rCount, char rChar) {

        StringBuilder outSb = getDefaultSB(rCount);
        for(int ix = 0; ix < rCount; ix++)
            outSb.append(rChar);

        return (outSb.toString());
    }

    public static String repeat (int rCount, String rSubStr) {

        // Capacity is sized for the full result, rCount copies of rSubStr. A zero count gives an
        // empty string.
        StringBuilder outSb = getDefaultSB(rSubStr.length() * rCount);
        for(int ix = 0; ix < rCount; ix++)
            outSb.append(rSubStr);
        
        return (outSb.toString());
    }

    // =================================================================
    // String Replace
    // =================================================================

    /** Overwrite rLen chars of rSb from rStx with rInpStr, padding with rFC
     *  once rInpStr is exhausted. Stops at the end of rSb.
     *  Returns null if rStx is beyond the end of rSb. */
    public static StringBuilder replaceAt(StringBuilder rSb, String rInpStr, int rStx, int rLen, char rFC) {

        // Nothing is written when rStx is at or past the end, and the caller gets null instead. A
        // negative rStx passes this test but then makes setCharAt throw.
        if (rStx < rSb.length()) {
            // Overwrites up to rLen chars and never grows the builder. Example:
            // replaceAt("abcdef","XY",1,4,'_') writes X at 1, Y at 2 and '_' at 3 and 4, giving
            // "aXY__f".
            for (int ix = 0; ix < rLen; ix++) {
                int sx = rStx + ix;

                // Stops at the builder's current end, so an overlong rLen is clipped, not
                // appended.
                if (sx >= rSb.length())
                    break;

                // Takes chars from rInpStr while they last, then fills with rFC. An rInpStr longer
                // than rLen is cut to rLen chars.
                rSb.setCharAt(sx, (ix < rInpStr.length() ? rInpStr.charAt(ix) : rFC));
            } // for
            return (rSb);
        }
        else return (null);
    } // REPLACE

    public static String replaceAt (String rStr, String rInpStr, int rStx, int rLen, char rFC)
    {   
        // Works on a copy of rStr and passes on the null result when rStx is not inside rStr,
        // which includes any rStx on an empty string.
        StringBuilder sb = replaceAt(getDefaultSB(rStr), rInpStr, rStx, rLen, rFC);
        
        return((sb != null? sb.toString(): null)); 
    }    
    
    public static String replaceAt (String rStr, String rInpStr, int rStx, int rLen) 
    {   
        // Pads with spaces once rInpStr is used up.
        return(replaceAt(rStr,rInpStr, rStx, rLen,' ')); 
    }    

    public static String replaceAt (String rStr, String rInpStr, int rStx) 
    {
        // The length is rInpStr's own length, so no padding happens and only the end of rStr clips
        // it. Example: replaceAt("abc","XYZ",2) gives "abX".
        return(replaceAt(rStr,rInpStr, rStx, rInpStr.length(),' ')); 
    } // REPLACE

    /** Say <PRE> "<P:0:P>, <P:1:P>, <P:Key:P>" </PRE>
     * Replace each Token by its real Value: numeric keys index rRepAry,
     * other keys are looked up in rProp.
     * rDef (if not null) is used when no value is found */
    public static String replaceTok(
                             String    rPatStr,
                             String    rBegRep, 
                             String    rEndRep, 
                             String[]  rRepAry,
                             MiniProp  rProp,
                             String    rDef
    ) {
        int           tx;
        int           ex;
        int           sx;
        String        pv;
        String        tv;
        int           ix;
        StringBuilder sb;
        StringBuilder ssb;
        
        // Both markers must be non-empty. An empty opening marker would match at every position.
        if (rBegRep.length() == 0 || rEndRep.length() == 0)       
                          throw(new MiniRtException("Invalid Token Spec!"));
        // At least one source is required, either the index array or the property map.
        if (rRepAry == null &&  rProp == null)       
                          throw(new MiniRtException("No Repository is Supplied!"));

        // sx and ex are the marker lengths used to skip past each marker. tx first holds the
        // pattern length and is later reused for the closing marker's index.
        sx  = rBegRep.length();
        ex  = rEndRep.length();
        tx  = rPatStr.length();

        sb  = getDefaultSB(tx);     // Same as rPatStr to avoid Re-Sizing
        // ssb and sb are the same builder, so appends through ssb build the result that sb
        // returns.
        ssb = sb;
        // pv always holds the part of the pattern not yet processed. Each loop pass cuts off
        // everything up to and including one closing marker.
        pv  = rPatStr;

        for(;;) {
            
            // -------------------------------------------
            // Search & Replace 1 Input Segment
            //--------------------------------------------
            ix = pv.indexOf(rBegRep);
            // With no further opening marker, the rest of the pattern is copied verbatim and the
            // loop ends.
            if (ix < 0) { // not found rBegRep
                ssb.append(pv);
                break ; // for(;;)
            }
            // The closing marker is searched for only after the opening marker, so the key is the
            // text between them.
            tx = pv.indexOf(rEndRep, ix + sx);
            // An opening marker with no closing marker is kept literally, together with the rest
            // of the pattern.
            if (tx < 0) { // not found rEndRep
                ssb.append(pv);
                break; // for(;;)
            }

            // Appends the literal text before the token, then splits out the key and the
            // remainder.
            ssb.append(pv.substring(0,ix));
            tv   = pv.substring(ix + sx, tx); // Extract the Key from patternStr
            pv   = pv.substring(tx + ex);     // Extract the Rest (Remaining) from rPatStr
            
            // Numeric Key : index into rRepAry
            if (isNotNilDig(tv)) {
                if (rRepAry != null) {
                    ix = toInt(tv);
                    // An out-of-range index, or a missing array, falls through to rDef.
                    if (ix >= 0 && ix < rRepAry.length) { 
                        ssb.append(rRepAry[ix]);
                        continue; 
                    }   
                }
            }
            // Other Key : look up in rProp
            else if (rProp != null) { 
                // When rProp is given, a non-numeric key always takes its value from mapGet, and
                // rDef is never used for it.
                ssb.append(rProp.mapGet(tv));
                continue; 
            }
            
            // Reached for a numeric key that could not be resolved, or a non-numeric key when
            // rProp is null. With rDef null the token simply disappears from the output.
            if (rDef != null)
                ssb.append(rDef);
            
        } //for(;;)

        return (sb.toString());

    } // REPLACE

    public static String replaceTok(String rPatStr, String rBegRep, String rEndRep, String[] rRepAry) { 
        // Without a property map or a default, any token whose index is not in rRepAry, and any
        // non-numeric token, is dropped.
        return(replaceTok(rPatStr,rBegRep,rEndRep,rRepAry, null, null)); 
    } // REPLACE
    
    
    // =================================================================
    // String Matching
    // =================================================================

    public static boolean isNum   (String rStr,boolean rForSigned,boolean rForDec) {

        char ch;
        int  ix;
        int  cx;
        // Index of the decimal point already seen, or -1 while there is none. It lets the check
        // reject a second point.
        int  PntAt  = -1;
        // Counts digits so that input with signs or points but no digits is rejected.
        int  DigCnt =  0;

        cx = rStr.length();
        for(ix = 0; ix < cx ; ix++) {
            ch = rStr.charAt(ix) ;
            if      (ch >= '0' && ch <= '9')
                    DigCnt++;
            else if ((ch == '+') || (ch == '-')) {
                // A sign is allowed only at index 0 and only when rForSigned is set. Example:
                // "1-2" fails at index 1.
                if  ((!rForSigned) || (ix != 0)) return (false);
            }
            else if (ch == '.') {
                // At most one point, and only when rForDec is set. Example:
                // isNum("1.2.3",true,true) fails at the second point.
                if  (!rForDec || PntAt >= 0)     return (false);
                PntAt = ix;
            }
            else                                 return (false);
        }  // for
        // At least one digit is required, so "", "+" and "." are rejected, while "5." and ".5"
        // pass when decimals are allowed. Example: isNum("-1.5",true,true) is true.
        return (DigCnt != 0);
    } // IsNum

    public static boolean isNum   (String rStr, boolean rForSigned) 
    {
        // No decimal point is allowed, and a sign is allowed only when rForSigned is set.
        return (isNum(rStr,rForSigned,false)) ; 
    }

    public static boolean isDig   (String rStr) 
    {
        // Accepts only unsigned digit strings with at least one digit. An empty string is false.
        return (isNum(rStr,false)) ; 
    }

    public static boolean isNotNilDig   (String rStr) 
    {
        // Null-safe form of isDig. replaceTok uses it to decide whether a key is an array index.
        return (!isNil(rStr) && isNum(rStr,false));
    }

    /**
     * Accepts 0-9 and a-f in either case. An empty string returns true because the loop never
     * runs, so callers that parse the result still face parseInt's own error on empty input.
     */
    public static boolean isHex   (String rStr) 
    {
        char ch;
        int  k;
        int  c;

        c = rStr.length();
        for(k = 0; k < c ; k++) {
            ch = rStr.charAt(k) ;
            if (!(         // Contain non-HexDigit
                    (ch >= '0' && ch <= '9')
                ||  (ch >= 'a' && ch <= 'f')
                ||  (ch >= 'A' && ch <= 'F'))
            ) return (false);
        }  // for
        return (true);
    } // IsHex

    public static boolean isASC   (String rStr) {

        char ch;
        int  k;
        int  c;

        c = rStr.length();
        for(k = 0; k < c ; k++) {
            ch = rStr.charAt(k) ;
            // Only printable ASCII from ' ' to '~' passes, so tabs, newlines and any non-ASCII
            // char return false. An empty string is true.
            if ((ch < ' ') || (ch > '~')) return (false);
        }
        return(true);
    } // IsASC

    public static boolean isASC (String rStr, int rMinLen, int rMaxLen) 
    {
        // Both length bounds are inclusive and are checked after the character test.
        return(isASC(rStr) 
            && rStr.length() >= rMinLen
            && rStr.length() <= rMaxLen
        );
    }

    public static boolean isAlpNum(char rFC) {

        // Accepts ASCII letters of either case and digits. It is used by the email checks.
        return(
            isAlpNum(rFC, true, true)
        );
    }

    /**
     * rForUp and rForLo choose which letter cases count, and digits always pass. An empty string
     * is true.
     */
    public static boolean isAlpNum(String rStr, boolean rForUp, boolean rForLo) {

        char ch;
        int  k;
        int  l;
        l = rStr.length() ;
        for(k = 0; k < l; k++) {
            ch = rStr.charAt(k);
            if (!isAlpNum(ch, rForUp, rForLo)) return (false);
        } // for
        return(true) ;
    }

    public static boolean isAlpNum(String rStr) 
    {
        return(isAlpNum(rStr, true, true));
    }

    public static boolean isNil  (String rStr) {

        // Treats null and zero length the same, unlike isEmpty, which throws on null.
        if(rStr == null) return (true);
        else             return (rStr.length() == 0) ;
    }

    public static boolean isEmpty   (String rStr) 
    {
        // A null argument throws NullPointerException. Use isNil when null is possible.
        return (rStr.length() == 0);
    }

    public static boolean isSpc  (String rStr) {

        // Only ' ' counts as a space. An empty string is true, which is why isNotNilSpc also
        // requires non-nil.
        for(int ix = 0; ix < rStr.length(); ix++)
            if (rStr.charAt(ix) != ' ')
                return(false);
        return(true);
    } // IsSpc

    public static boolean isNotNilSpc  (String rStr) 
    {
        // True only for a non-null, non-empty string made entirely of spaces.
        return (!isNil(rStr) && isSpc(rStr));
    }

    /** An evil Function to Disguise Nil Check & Null Checks */
    public static String onEmpty (String rStr, String rDef) 
    {
        // Only a zero-length string takes the default. A null argument throws inside isEmpty.
        return (
            isEmpty(rStr) ?
            rDef : rStr 
        );
    }

    public  static String onEmpty (String rStr) 
    {
        // The default is a single space.
        return(onEmpty(rStr," "));
    }    

    public  static String onNul (String rStr) 
    {
        // Replaces only null, with a single space. An empty string is returned as is.
        return(onNul(rStr," "));
    }    

    public  static String onNul (String rStr, String rDef) 
    {
        // Only null is replaced. An empty string is kept.
        return(
            rStr == null ?
            rDef : rStr );
    }    

    public static String  onNil (String rInpStr, String rDefStr) {

        // Both null and empty are replaced by rDefStr.
        return(
            isNil(rInpStr) ?
            rDefStr : rInpStr );
    }

    /**
     * Null or empty becomes a single space.
     */
    public  static String onNil   (String rStr) { return(onNil(rStr," ")); } // NILDEF

    public static String  onNilOrSpc (String rStr, String rDef) {

        // isNil runs first, so a null input never reaches isSpc. Null, empty and all-space strings
        // all take rDef.
        return(
           ( isNil(rStr)
          || isSpc(rStr) ?
            rDef : rStr ));
    }

    /**
     * The default is a single space.
     */
    public  static String onNilOrSpc (String rStr)  { return(onNilOrSpc(rStr," ")); } 
    
    public static boolean isSameAfterTrim (String rStr1, String rStr2) {

        // Compares after String.trim on both sides, so leading and trailing control chars are
        // ignored too. A null on either side throws.
        return(rStr1.trim().equals(rStr2.trim()));
    }

    public static int compareToAfterTrim (String rStr1, String rStr2) {

        // Returns String.compareTo of the trimmed values: negative, zero or positive.
        return(rStr1.trim().compareTo(rStr2.trim()));
    }

    /** Index of the first char that is not rFC, or -1 */
    public static int firstNonCharAt   (String rStr, char rFC) {

        int    ix;

        // Returns -1 for an empty string or one made entirely of rFC. Example:
        // firstNonCharAt("00a1",'0') is 2.
        for(ix = 0; ix < rStr.length(); ix++)
            if (rStr.charAt(ix) != rFC)
                return (ix);
        return(-1);
    }

    /** Index of the first non-space char, or -1 */
    public static int firstNonSpcAt    (String rStr ) {

        return( firstNonCharAt(rStr, ' '));
    }

    // =================================================================
    // Formatter (Of %s Only)
    // =================================================================

    /** A C like function. Only %s and %% are handled */
    public static String     format(String rPic, String... rParmAry)
    {
        StringBuilder sb;

        int           server_ix;
        int           cx;
        int           ix;
        char          tck;
        char          ch;

        cx = rPic.length();
        // Allows room for growth of half the pattern length for the inserted arguments.
        sb = getDefaultSB(cx + (cx/2));
        // server_ix is the index of the next argument to use for %s.
        server_ix  = 0;
        // tck is the scanner state: 0 copies chars literally, 1 means the previous char was '%'.
        tck = 0;
        for(ix = 0; ix < cx; ix++) {
            ch = rPic.charAt(ix);
            switch(tck) {
            case 0 : if (ch == '%')
                         tck = 1;
                     else
                         sb.append(ch);
                     break;

            // After '%', "%%" gives '%' and "%s" inserts the next argument. Any other char is
            // dropped along with its '%', and a lone trailing '%' produces nothing. Example:
            // format("%s=%s%%","a","1") gives "a=1%".
            case 1 : tck = 0;
                     if (ch == '%') sb.append(ch);
                     else
                     if (ch == 's') {
                         // Arguments are used in order. Extra arguments are ignored, and too few
                         // raise ArrayIndexOutOfBoundsException.
                         sb.append(rParmAry[server_ix]);
                         server_ix++;
                     }
                     break;
            } // switch
        } // for(ix
        return (sb.toString());
    } // format

    /** Positional version : %1s, %2s, ... refer to rParmAry[0], rParmAry[1], ... */
    public static String     formatPos(String rPic, String... rParmAry)
    {
        StringBuilder sb;
        StringBuilder psb;


        int           cx;
        int           ix;
        char          tck;
        char          ch;

        cx = rPic.length();
        sb  = getDefaultSB(cx + (cx/2));
        // psb collects the position text between '%' and 's'.
        psb = getDefaultSB(32);
        tck = 0;
        for(ix = 0; ix < cx; ix++) {
            ch = rPic.charAt(ix);
            switch(tck) {
            case 0 : if (ch == '%')
                         tck = 1;
                     else
                         sb.append(ch);
                     break;

            // A '%' that directly follows '%' is emitted literally and the scanner returns to
            // literal mode.
            case 1 : if (ch == '%') {
                         sb.append(ch);
                         tck = 0;
                     }
                     else if (ch == 's') {
                         // The collected position must be digits only, so "%s" with no number, or
                         // "%xs", throws.
                         if (!isDig(psb.toString()))
                             throw(new MiniRtException("Invalid Positional Parameter (" + psb.toString() + ")!"));
                         int phx = toInt(psb.toString());
                         // Positions are 1-based. Example: formatPos("%2s-%1s","a","b") gives
                         // "b-a", and "%3s" with two arguments throws.
                         if  (phx < 1 || phx > rParmAry.length)
                             throw(new MiniRtException("Positional Parameter (" + psb.toString() + ") Out Of Range!"));
                         phx--;
                         sb.append(rParmAry[phx]);
                         // Clears the position buffer so the next parameter starts empty.
                         psb.setLength(0);
                         tck = 0;
                     }
                     else
                         psb.append(ch); // Collect the Position, stay in Parameter
                     break;
            } // switch
        } // for(ix
        // A pattern that ends in the middle of a parameter, including a trailing '%', is rejected.
        if  (tck != 0)
            throw(new MiniRtException("Incomplete Positional Parameter!"));
        return (sb.toString());
    } // formatPos


    // =================================================================
    // Split / Tokenize
    // =================================================================

    /** Split by the regular expression rSplit (String.split) */
    public static String[] split2Ary(String rStr, String rSplit) 
    {
        // rSplit is a regular expression, so separators such as "." or "|" must be escaped.
        // String.split also drops trailing empty strings.
        return (rStr.split(rSplit));
    }
    
    public static String[] splitAndTrim2Ary(String rStr, String rSplit) 
    {
        // The split pieces are trimmed in place in the array that split2Ary returns.
        return(trimStrAry(split2Ary(rStr,rSplit)));
    }    

    /** Split rStr on rSep; a Token may be quoted by rQuo (as its 1st char only).
     *  Consecutive rSep give empty Tokens; a trailing rSep gives a trailing empty Token.
     *  Returns null (setting rErrStr if given) on malformed quoting */
    public static String[] tokenQuAry(String rStr, char rQuo, char rSep, Arg<String> rErrStr)
    {
        char         ch; // Current char on inspection
        char         cq; // Active Quote
        StringBuilder sb; // Scratch SB
        int           cx; // Length of Tokenizee
        int           ix; // ix on Tokenizee
        // wf records whether the last char handled outside quotes was a separator. It decides
        // whether a trailing empty token is added.
        boolean       wf; // Whether last was a rSep

        // Equal quote and separator chars could not be told apart, so this is rejected before
        // scanning.
        if (rQuo == rSep)
            throw(new MiniRtException("rQuo should not be the same as rSep!"));

        // Collects the finished tokens in order.
        ArrayList<String> Wheat
                    = new ArrayList<String>();
        sb          = getDefaultSB();
        // cq is 0 outside quotes and holds the quote char inside them. char is unsigned, so the
        // later test cq > 0 is the same as cq != 0.
        cq          = 0;
        wf          = false;
        for(ix = 0, cx = rStr.length(); ix < cx; ix++) {

            ch = rStr.charAt(ix);
            if (cq > 0) { // Active Quoting
                // The first matching quote closes the quoted part, and there is no way to embed
                // the quote char. The closing quote must be followed by rSep or the end of input,
                // so "ab"c,d is rejected.
                if (cq == ch) { // End Quoting : All that follows must be rSep UNLESS EoS
                    if (ix+1 < cx && rStr.charAt(ix+1) != rSep) {
                        // The caller receives null, and the message goes to rErrStr when a holder
                        // was supplied.
                        if (rErrStr != null)
                            rErrStr.setVal("");
                        return(null);
                    }
                    else cq = 0;
                }
                else {
                    sb.append(ch);
                }
            } // Active Quoting
            else {
                // The rQuo > 0 test lets a zero quote char turn quoting off, which is how tokenAry
                // works.
                if (ch == rQuo && rQuo > 0) {
                    // A quote may open a token only as its first char. Example: ab"c" fails here.
                    if  (sb.length() != 0) { // rQuo should be the 1st char
                        if (rErrStr != null)
                            rErrStr.setVal("rQuo should be the 1st char of Token!");
                        return(null);
                    }
                    else cq = ch; // Active Quoting
                }
                else if (ch == rSep) {
                    // A separator ends the current token, even an empty one, so "a,,b" gives "a",
                    // "" and "b".
                    Wheat.add(sb.toString());
                    sb.setLength(0);
                    wf = true;
                } // Token End
                else {
                    sb.append(ch);
                    wf = false;
                }
            } // Non Quoting
        } // for
        // Input that ends inside an open quote is rejected.
        if (cq != 0) {
            if (rErrStr != null)
                rErrStr.setVal("rStr is NOT closed properly!");
            return(null);
        }
        // The last token is added if it has chars. If not, an empty token is added only when the
        // input ended with a separator. Example: "a,b," gives "a", "b" and "". An empty input
        // gives a zero-length array.
        if (sb.length() > 0) {
            Wheat.add(sb.toString());
            sb.setLength(0);
        }
        else if (wf) Wheat.add("");

        // Passing a zero-length array makes toArray allocate a String[] of the exact size.
        String sa[] = new String[0];

        return (Wheat.toArray(sa));
    } // TokenQuAry

    public static String[] tokenQuAry(String rStr, char rQuo, char rSep) { return(tokenQuAry(rStr,rQuo,rSep,null)); }

    public static String[] tokenQuAry(String rStr, char rSep)  
    { 
        return(tokenQuAry(rStr,DBQ_CHR,rSep)); 
    }

    public static String[] tokenAry(String rStr, char rSep)  
    { 
        // Passing (char)0 as the quote turns quoting off, so this splits only on rSep.
        return(tokenQuAry(rStr,(char)0,rSep)); 
    }

    /** Alternative Tokenizer : rEsc escapes the next char (including rSep).
     *  Consecutive rSep give empty Tokens; a trailing rSep gives a trailing empty Token */
    public static String[] tokenEscAry(String rStr, char rEsc, char rSep, Arg<String> rErrStr) {

        char         ch; // Current char on inspection
        boolean      flag_esc; // Active Esc
        StringBuilder sb; // Scratch SB
        int           cx; // Length of Tokenizee
        int           ix; // ix on Tokenizee
        boolean       wf; // Whether last was a rSep

        if (rEsc == rSep)
            throw(new MiniRtException("rEsc should not be the same as rSep!"));

        // A zero escape char is rejected. Use tokenAry for plain splitting.
        if  (rEsc == 0)
            throw(new MiniRtException(""));

        ArrayList<String> Wheat
                    = new ArrayList<String>();
        sb          = getDefaultSB();
        flag_esc        = false;
        wf          = false;
        for(ix = 0, cx = rStr.length(); ix < cx; ix++) {

            ch = rStr.charAt(ix);
            // An escape char starts escaping only when no escape is pending. A doubled escape
            // therefore yields one literal escape char.
            if (!flag_esc && ch == rEsc) {// New Esc
                flag_esc = true; // Process next
            } // New Esc
            else if (ch == rSep && !flag_esc) {
                Wheat.add(sb.toString());
                sb.setLength(0);
                wf = true;
            } // Token End
            else {
                // The escaped char is kept as is, with no translation such as \n to newline. The
                // escape char itself is never copied.
                sb.append(ch);
                flag_esc     = false;
                wf = false;
            }
        }
        // Loop fell off with Esc set
        if  (flag_esc) {
            if (rErrStr != null)
                rErrStr.setVal("No more char to Escape!");
            return (null);
        }
        // Same tail rule as tokenQuAry: a non-empty last token is kept, and a final separator adds
        // an empty token.
        if   (sb.length() > 0) {
            Wheat.add(sb.toString());
            sb.setLength(0);
        }
        else if (wf) Wheat.add("");

        String sa[] = new String[0];

        return (Wheat.toArray(sa));
    } // tokenize

    public static String[] tokenEscAry(String rStr, char rEsc, char rSep) { return(tokenEscAry(rStr,rEsc,rSep,null)); }
    public static String[] tokenEscAry(String rStr, char rSep)
    {
        // Uses the backslash from ESC_CHR as the escape char.
        return(tokenEscAry(rStr, ESC_CHR, rSep)) ;
    }


    // =============================================================
    // String Breaker
    // =============================================================

    /** Break at every occurrence of rSep */
    public static String[] break2Ary(String rStr, String rSep) {

        List<String>
                   oLst = new ArrayList<String>();
        int         ix;
        int         stx;

        stx = 0;
        for(;;) {
            // rSep is matched literally, not as a regex, and trailing empty pieces are kept,
            // unlike split2Ary. Example: break2Ary("a--b--","--") gives "a", "b" and "".
            ix = rStr.indexOf(rSep, stx);
            if (ix < 0) { // Not Found
                // The rest of the string after the last separator is always added, so the result
                // has at least one element.
                oLst.add(rStr.substring(stx));
                break; // for(;;)
            }
            oLst.add(rStr.substring(stx, ix));
            stx = ix + rSep.length();
        } // for

        String oAry[] = new String[0];
        return (oLst.toArray(oAry));
    }

    /** Break into Chunks of rLen chars (the last may be shorter) */
    public static String[] break2Ary(String rStr,   int rLen) {

        List<String> oLst;
        int           cx;
        int           ix;
        int           start;
        int           end;

        oLst = new ArrayList<String>();
        // The chunk count is rounded up, so a shorter remainder becomes its own chunk. Example:
        // "abcdefg" with rLen 3 gives "abc", "def" and "g". An rLen of 0 throws
        // ArithmeticException, and an empty input gives no chunks.
        cx   = divUp(rStr.length(), rLen);
        for(ix =0 ; ix < cx; ix++) {
            start = ix * rLen;
            end   = start+ rLen;
            // Clamps the last chunk's end to the string length.
            if (end > rStr.length())
                end = rStr.length();
            oLst.add(rStr.substring(start, end));
        }
        String oAry[] = new String[0];
        return (oLst.toArray(oAry));
    }

     public static String[] breakByNL(String rStr) {

        // Splits only on '\n', so a '\r' from CRLF line ends stays at the end of each piece.
        return(break2Ary(rStr, "\n"));
    }

    // =======================================================================
    // String Encode / Decode
    // =======================================================================

    /** Decode String : rEsc followed by rSrcAry[k] gives rTarAry[k],
     *  a doubled rEsc gives rEsc. Other escaped chars are dropped. */
    public static String  unescape  (String rStr,
                                     char   rEsc,
                                     char[] rSrcAry,
                                     String[] rTarAry 
    ) {

        char         ch; // Current char on inspection
        boolean      flag_esc; // Active Esc
        StringBuilder sb; // Scratch SB
        int           cx; // Length of Input
        int           ix; // ix on Input
        int           k;

        // rSrcAry[k] maps to rTarAry[k], so both arrays must have the same length.
        if  (rSrcAry.length != rTarAry.length)
             throw(new MiniRtException("rSrc[] does not align with rDes!"));

        sb          = getDefaultSB();
        flag_esc        = false;
        for(ix = 0, cx = rStr.length(); ix < cx; ix++) {

            ch = rStr.charAt(ix);
            // After an escape char, a doubled escape produces one escape char, a char listed in
            // rSrcAry produces its mapped string, and any other char is dropped along with the
            // escape. Example with rSrcAry {'t'} and rTarAry {"X"}: a\tb gives aXb, and a\qb gives
            // ab.
            if   (flag_esc) { // Escaping
                if  (ch != rEsc) {
                    // The first matching entry wins if rSrcAry lists a char twice.
                    for(k = 0; k < rSrcAry.length; k++)
                        if( ch == rSrcAry[k]) {
                            sb.append(rTarAry[k]);
                            break;
                        }
                }
                else {
                    sb.append(ch); // Escaped ESC
                }
                // Escaping covers only one char, so the state is cleared after each escaped char.
                flag_esc = false;
            }
            else if (ch == rEsc) {// New Esc
                // A lone escape char at the end of the input is dropped without error.
                flag_esc = true; // ESC
            } // New Esc
            else {
                sb.append(ch);
            }
        }
        return (sb.toString());
    } // unescape

    public static String unescape(String rStr, char rEsc, char[] rSrcAry, char[] rTarAry)
    {
        // Each target char is wrapped as a one-char string, and the String[] form does the work.
        String sa[] = new String[rTarAry.length] ;
        for(int ix = 0; ix < rTarAry.length; ix++)
            sa[ix] = String.valueOf(rTarAry[ix]);

        return(unescape(rStr,rEsc,rSrcAry, sa));
    }


    /** Inverse of unescape : rEsc is doubled,
     *  rSrcChrAry[k] becomes rEsc followed by rTarChrAry[k] */
    public static String  escape (String rStr,
                                  char   rEsc,
                                  char[] rSrcChrAry,
                                  char[] rTarChrAry ) {

        StringBuilder sb;
        int          ix;
        char         hc;
        int          k;

        // The source and target arrays must line up index by index.
        if (rSrcChrAry.length != rTarChrAry.length )
            throw(new MiniRtException("rSrc[] does not align with rDes!"));

        sb = getDefaultSB();
        for(ix = 0; ix < rStr.length(); ix++) {

            hc      = rStr.charAt(ix);
            // Escape chars in the input are doubled so that unescape restores them.
            if (hc == rEsc) { // ESC
                sb.append(rEsc);
                sb.append(rEsc);
            } // Insert Escape
            else {
                // A char listed in rSrcChrAry becomes the escape char followed by its target char.
                // Example: escape("a\tb",'\\',{'\t'},{'t'}) gives a\tb as plain text.
                for(k = 0; k < rSrcChrAry.length; k++) {
                    if (hc == rSrcChrAry[k]) { // ESC
                        sb.append(rEsc);
                        sb.append(rTarChrAry[k]);
                        break;
                    } // Inserted Escape
                } // for
                // k reaches the array length only when no entry matched, and then the char is
                // copied unchanged.
                if (k >= rSrcChrAry.length)
                    sb.append(hc);
            }
        } // for

        return (sb.toString());

    } // Escape

    /** Basically unescape, yet does NOT handle any ESC. Char 2 String */
    public static String mapChr2Str (String rStr, char[] rSrcAry, String[] rTarAry) {

        char         ch;
        StringBuilder sb;
        int           cx;
        int           ix;
        int           k;

        // The arrays must line up index by index.
        if  (rSrcAry.length != rTarAry.length)
             throw(new MiniRtException("rSrc[] does not align with rDes!"));

        sb = getDefaultSB();
        for(ix = 0, cx = rStr.length(); ix < cx; ix++) {
            ch = rStr.charAt(ix);
            // Replaces each listed char with its string, with no escape handling. The first match
            // wins, and unlisted chars are copied unchanged.
            for(k = 0; k < rSrcAry.length; k++) {
                if  (ch == rSrcAry[k]) {
                    sb.append(rTarAry[k]);
                    break;
                }
            }
            if   (k >= rSrcAry.length)
                sb.append(ch);
        } // for
        return (sb.toString());
    } // mapChr2Str

    /** Convenient Version of mapChr2Str, where the Destinations are single chars */
    public static String mapChr2Chr (String rStr, char[] rSrcAry, char[] rTarAry) {

        // Wraps each target char as a one-char string for mapChr2Str.
        String sa[] = new String[rTarAry.length] ;
        for(int ix = 0; ix < rTarAry.length; ix++)
            sa[ix] = String.valueOf(rTarAry[ix]);
        return(mapChr2Str(rStr, rSrcAry, sa));
    }

    public static String  cvTab2Spc (String rStr) {

        char[]        SrcAry = {};
        char[]        TarAry = {};
        return(mapChr2Chr(rStr,SrcAry,TarAry));
    }

    public static String  unescNL (String rStr) { // UNESC
        char[] s = {};
        char[] t = {};
        return(unescape(rStr, '\\', s, t));
    } // UnEscNL

    public static String  unescWhSpc (String rStr) { // UNESC

        char[] s  = {};
        char[] t  = {};

        return(unescape(rStr, '\\', s, t));
    } // UnEscSpc

    public static String escWhSpc (String rStr) { // ESC

        char[] s  = {};
        char[] t  = {};

        return (escape(rStr, '\\', s, t));
    } // escWhSpc

    // -------------------------------------------------------------
    // String Catenating
    // -------------------------------------------------------------

    public static String catWithSepr (String rPair, String rItem, String rSepr) {
        // While rPair is empty the item is returned alone, so repeated calls build "a b c" without
        // a leading separator.
        return(
            rPair.length() == 0 ? 
            rItem : rPair + rSepr + rItem
        ); 
    }
        
    public static String catWithSepr (String rPair, String rItem) { 
        // Uses a single space as the separator.
        return(catWithSepr(rPair,rItem," ")); 
    }
    
    public static String catStr (String rSepr, String... rP) 
    {
        // Joins rP with rSepr between the elements.
        return(catStrParmWithSepr(rSepr,rP)); 
    }

    // =======================================================================
    // Format Conversion
    // =======================================================================

    /** Convert UnSigned Byte Value{0..255} to Signed Byte */
    public static byte  int2By(int rInt) {

        // Only unsigned byte values 0..255 are accepted.
        if  (rInt < 0 || rInt > 0xFF) 
             throw(new MiniRtException("rInt overflow in converting to Byte!"));
        // Values 128..255 map to -128..-1. Example: 200 becomes -56.
        return ((byte)(rInt >= 128? rInt-256: rInt));
    }

    /** UnSigned Byte (on byte[]) */
    public static int  by2Int(byte rBy) 
    {
            // Inverse of int2By. Example: -56 becomes 200.
            return (rBy < 0? rBy + 256: rBy);
    }

    /** Convert 1-2 Digs Hexcode to UnSigned Byte Value{0..255} */
    public static int  hexBy2Int(String rHexStr) {

        // Only hex digits are allowed. An empty string passes isHex, but parseInt then throws
        // NumberFormatException.
        if  (!isHex(rHexStr)) throw (new MiniRtException("rHex "+rHexStr+" is Invalid!"));
        int ret = Integer.parseInt(rHexStr, 16); // radix

            // Rejects values above one byte. Example: "100" parses to 256 and throws.
            if  ((ret < 0) || (ret > 0xFF))
             throw (new MiniRtException("rHex "+rHexStr+" is Overflow!"));
        return (ret);
    }

    /** UnSigned Byte(0..255) to 2 Digs HexCode */
    public static String int2HexBy(int rByVal) {

        // Only values 0..255 are accepted, so the output is always exactly two digits.
        if   (rByVal < 0 || rByVal > 0xFF)
              throw(new MiniRtException("rVal is Overflow!"));

        StringBuilder oSb = getDefaultSB();
        // Adds a leading zero to single-digit values. Integer.toHexString gives lowercase, so 10
        // becomes "0a".
        if (rByVal < 0x10)
            oSb.append('0');
        return oSb.append(Integer.toHexString(rByVal)).toString();
    } // Int2Hex2

    /** Hex String to non-negative int; Invalid and Negative are Checked */
    public static int hex2Int(String rHexStr) {

        if  (!isHex(rHexStr)) throw (new MiniRtException("rHex "+rHexStr+" is Invalid!"));
        // Integer.parseInt with radix 16 only accepts values up to 7fffffff. A longer hex string
        // throws NumberFormatException.
        int ret = Integer.parseInt(rHexStr, 16);
        if  (ret < 0) throw (new MiniRtException("rHex "+rHexStr+" is Negative!"));
        return(ret);

    }

    /** Your Responsibility to handle rIn < 0 */
    public static String int2Hex(int rIn) {

        StringBuilder oSb;

        oSb      = getDefaultSB();
        // Integer.toHexString uses the two's-complement bits for negative input, so -1 becomes
        // "ffffffff".
        oSb.append(Integer.toHexString(rIn));
        // Pads to an even number of digits. Example: 0xabc becomes "0abc".
        if (oSb.length() % 2 != 0)
            oSb.insert(0, '0');
        return (oSb.toString());
    } // HexOf

    // -------------------------------------------------------------
    // Hex Dump Mode
    //  - 12 F8 A4 EA 23 EA
    // -------------------------------------------------------------

    /** Dump img[] in text mode. HxDg are separated by rSepr. */
    public static String  hexDump  (byte[] rImg, char rSepr) {

        StringBuilder oSb;
        int           ix;
        int           cx;

        // Capacity covers two digits per byte. With the default space separator the builder grows
        // further.
        oSb = getDefaultSB(rImg.length * 2);
        for(ix = 0, cx = rImg.length; ix < cx; ix++) {
            // The separator goes only between bytes, and a zero rSepr turns it off. Example:
            // {0x12,(byte)0xF8} gives "12 f8", with lowercase digits.
            if (ix >  0 && rSepr > 0)
                oSb.append(rSepr);
            oSb.append(int2HexBy(by2Int(rImg[ix])));
        }
        return (oSb.toString());
    }

    public static String hexDump(byte[] rImg ) 
    {
        return(hexDump(rImg,' ')); 
    }

    /** Load text Mode of HxDg as binary Img [] */
    public static byte[]  hexLoad  (String rStr, char rSepr) {

        int           cx; // length of String
        int           ix; // current Scanning Position on rStr
        String        hx;
        int           bx;

        byte[]        oImg;
        ArrayList<Byte>     oLst;
        int           otx;

        // Reserves space for at least 128 bytes, or half the text length when that is larger.
        oLst = new ArrayList<Byte>(max((cx = rStr.length())/2, 128)) ;

        for(ix = 0; ix < cx; ) {
            // Every pair except the first must be preceded by exactly one rSepr, and a zero rSepr
            // expects packed pairs. Example: "12 f8" reads pairs at index 0 and 3.
            if (ix > 0 && rSepr > 0) {
                if (rStr.charAt(ix) != rSepr)
                    throw(new MiniRtException("Input is Not in Hexdump format!"));
                ix++;
            }
            // A trailing separator or a single leftover digit fails here. Example: "12 " skips the
            // space at index 2 and then lacks two chars.
            if (ix+2 > cx)
                throw(new MiniRtException("rHexDump is insufficient length!"));
            hx = rStr.substring(ix,ix+2);
            if (!isHex(hx))
                throw(new MiniRtException("rHexDump contains invalid Hexdigit!"));
            bx = hexBy2Int(hx);
            // int2By turns the parsed 0..255 value into a signed byte.
            oLst.add(new Byte(int2By(bx)));
            ix+=2;
        } // for

        otx  = oLst.size();
        oImg = new byte[otx];
        // Copies the boxed bytes into the primitive array. An empty input gives a zero-length
        // array.
        for(ix = 0; ix < otx; ix++) oImg[ix] = oLst.get(ix);
        return (oImg);

    } // HexLoad

    public static byte[]  hexLoad(String rHxDmp) { 
        return(hexLoad(rHxDmp,' ')); 
    }

    // -------------------------------------------------------------
    // Hex Full Mode
    //  - 12F8A4EA23EA
    // -------------------------------------------------------------

    /** UnSigned Byte[] to 2*n Digs HexCode. No Separator. */
    public static String by2hx(byte[] rImg) {

        StringBuilder hxsb;
        int           cx;
        int           i;

        hxsb = getDefaultSB(rImg.length * 2);
        // Each byte becomes two lowercase hex digits with no separator.
        for(i = 0, cx = rImg.length; i < cx; i++)
            hxsb.append(int2HexBy(by2Int(rImg[i])));

        return(new String(hxsb.toString()));
    } // By2Hx

    /** 2*n Digs HexCode to UnSigned Byte[] */
    public static byte[] hx2by(String rHexStr) {

        int      cx;
        int      sx;
        int      ix = 0;
        int      iInt;
        byte[]   oAry;

        cx  = rHexStr.length();

        // The input must have an even length, two hex digits per byte.
        if  ((cx % 2) != 0)
             throw(new MiniRtException("Invalid Hex String!"));

        oAry   = new byte[cx/2];
        for(sx = 0; sx < cx; sx += 2, ix++) {
            // Each pair goes through hexBy2Int, so a non-hex pair throws MiniRtException. Example:
            // "0aff" gives bytes 10 and -1.
            iInt       = hexBy2Int(rHexStr.substring(sx, sx+2));
            oAry[ix]   = int2By(iInt);
        }
        return(oAry);

    } // Hx2By

    // =========================================================================
    // Hex-Print : Display in Hex-code if Non-Printable
    // ========================================================================

    /** Display in Hex-code (as <xx>) if Non-Printable */
    public static  String    hexPr     (String rStr) {

        StringBuilder rSb;
        char[] cAry;

        cAry  = rStr.toCharArray() ;
        // Capacity allows four output chars per input char, since each unprintable char becomes
        // "<xx>".
        rSb = getDefaultSB(cAry.length * 4);
        for(char c : cAry) {

            // Printable ASCII is kept. Other chars show their code, padded to even length, in
            // angle brackets. Examples: a newline becomes "<0a>" and char 0x100 becomes "<0100>".
            if (c >= ' ' && c <= '~') rSb.append(c);
            else {
               rSb.append("<");
               rSb.append(int2Hex(c));
               rSb.append(">");
            }

        } // for(;;)

        return (rSb.toString());
    } // Hex-Print


    public static  String    hexPr     (byte[] rImg ) {


        StringBuilder rSb;
        int   ix;
        int   cx;
        int   cc;

        rSb = getDefaultSB(rImg.length * 2);
        for(ix = 0, cx = rImg.length; ix < cx; ix++) {

            // Bytes are read as unsigned 0..255 before the printable test, so 0xFF prints as
            // "<ff>".
            cc = by2Int(rImg[ix]);
            // Codes 32..126 are the printable ASCII range, the same one as in the String form.
            if (cc >= 32 && cc <= 126) {
                rSb.append((char)cc);
            }
            else {
                rSb.append('<');
                rSb.append(int2Hex(cc));
                rSb.append('>');
            }

        } // for(;;)

        return (rSb.toString());
    } // Hex-Print


    // =========================================================================
    // Number Conversion
    // ========================================================================

    public static int toInt(String rInpStr) {

        try {
            // NumberFormatException is a RuntimeException, so it is rethrown unchanged. Only
            // checked exceptions would be wrapped in MiniRtException. A null argument also throws
            // NumberFormatException.
            return Integer.parseInt(rInpStr);
        }
        catch (RuntimeException re) { throw (re); }
          catch (Exception e)         { throw (new MiniRtException(e)); }
    }

    public static int toInt2(String rInpStr) { 
        // An empty string gives 0. Null or whitespace still throws.
        return (rInpStr.length() == 0? 0: toInt(rInpStr)); 
    }

    public static long toLong(String rInpStr) {

        try {
            // Same exception handling as toInt.
            return Long.parseLong(rInpStr);
        }
        catch (RuntimeException re) { throw (re); }
          catch (Exception e)         { throw (new MiniRtException(e)); }
    }

    public static long toLong2(String rInpStr) { 
        // An empty string gives 0. Other non-numeric input still throws.
        return (rInpStr.length() == 0? 0: toLong(rInpStr)); 
    }

    public static double toDouble(String rInpStr) {

        try {
            // Double.parseDouble trims whitespace and also accepts forms such as "1e3" and "NaN".
            // A null argument throws NullPointerException.
            return Double.parseDouble(rInpStr);
        }
        catch (RuntimeException re) { throw (re); }
          catch (Exception e)         { throw (new MiniRtException(e)); }
    }

    public static double toDouble2(String rInpStr) { 
        // An empty string gives 0.0.
        return (rInpStr.length() == 0? 0: toDouble(rInpStr)); 
    }
    
    public static int max(int rInt1, int rInt2) { 
        // On a tie the second argument is returned.
        return(rInt1 > rInt2? rInt1: rInt2) ; 
    }

    public static int min(int rInt1, int rInt2) { 
        // On a tie the second argument is returned.
        return(rInt1 < rInt2? rInt1: rInt2) ; 
    }

    /** Divide & Round Up */
    public static  int divUp   (int rInt1, int rInt2)   {

        int iRem;
        int iVal;

        iVal =  rInt1 / rInt2 ;
        iRem =  rInt1 % rInt2 ;
        // Rounds up only when the remainder is positive, so negative quotients still round toward
        // zero. Examples: divUp(7,3) is 3 and divUp(-7,3) is -2. A zero divisor throws
        // ArithmeticException.
        return  iRem > 0? iVal + 1 : iVal ;
    }

    public static  long divUp   (long rLn1, long rLn2)   {

        long iRem;
        long iVal;

        iVal =  rLn1 / rLn2 ;
        iRem =  rLn1 % rLn2 ;
        // Same rounding rule as the int form, for longs.
        return  iRem > 0 ? iVal + 1 : iVal ;
    }

    public static String double2Str (double rDbl) {

        // The text is whatever Nbr2Str.deriveRnd's result gives from toString.
        return(Nbr2Str.deriveRnd(rDbl).toString());
    } // double2Str

    // =========================================================================
    // Number 2 String
    // ========================================================================

    /** A generalized picture based number formatting.
     *  The integer part of rPic is filled from the right with the digits of rIntStr.
     *
     *  Pattern Effect on
     *  - #, 0, 9 : Digit, '0' Padding
     *  - Z : Digit, Space Padding
     *  - N, P : Digit, else the Sign once (P shows '+' too), then Space Padding
     *  - +, - : Digit, else the Sign
     *  - , : Comma, Space once digits are exhausted
     *  .n : Output Fra Digs ('0' Padded); + or - output the Sign
     */
    protected static String  formatNbr  (String rPic, int rSign, String rIntStr, String rFraStr) {

        StringBuilder sb; /* Output SB                        */
        int          sy; /* Picture Position                 */
        char         tk; /* Current Taker                    */
        int          tx; /* Decimal Point Position           */
        int          ix; /* Integer Part of rVal             */
        int          fx; /* Float   Part of rVal             */
        boolean      flag_sgn; /* Sign Displayed                   */

        // ix points at the next integer digit to use, moving from the right. fx points at the next
        // fraction digit, moving from the left.
        ix= rIntStr.length()-1;
        fx= 0;

        sb = getDefaultSB(rPic.length() + (rPic.length() / 2));
        // tx is the point's index in the picture, or -1. The integer part of the picture is the
        // part before it.
        tx = rPic.indexOf('.');
        if (tx >= 0) sy = tx;
        else         sy = rPic.length();

        flag_sgn        = false;
        // Walks the integer picture from right to left and prepends one output char per picture
        // char. Digits that do not fit the picture are dropped, so "99" with 123 gives "23".
        for(;sy > 0;) {

            tk = rPic.charAt(sy-1);
            switch(tk) {

            case '#' :
            case '0' :
            // Takes the next digit, or '0' once the digits run out. Example: "#,##0.00" with
            // digits 1234 and fraction 5 gives "1,234.50".
            case '9' : sb.insert(0,ix >= 0 ? rIntStr.charAt(ix--) : '0' );
                       break;

            // A comma is shown only while digits remain. After that it becomes a space, so "Z,ZZ9"
            // with 12 gives "    12".
            case ',' : sb.insert(0,ix >= 0 ?  ',': ' ');
                       break;

            case '+' :
            // A sign position takes a digit while digits remain, and otherwise the sign char for
            // rSign.
            case '-' : tk = ix >= 0
                            ? rIntStr.charAt(ix--)
                            : getSign4Format(rSign, tk);
                       if  (tk != ' ' && sb.length() > 0
                        &&  sb.charAt(0) == ' ')
                            sb.setCharAt(0, tk); // Replace the Inserted ' '
                       sb.insert(0,tk);
                       break;

            case 'N' :
            case 'P' : 
                       // The first N or P position after the digits run out shows the sign once,
                       // and later positions show spaces. Example: "NNN9" with -12 gives " -12".
                       if      (ix >= 0) 
                           tk = rIntStr.charAt(ix--);
                       else if (!flag_sgn) {
                                flag_sgn = true;
                                tk    = getSign4Format(rSign, tk);
                       }
                       else    tk    = ' ';
                       
                       sb.insert(0,tk);
                       break;

            // Like a digit position, but pads with a space instead of '0'.
            case 'Z' : tk = ix >= 0
                            ? rIntStr.charAt(ix--)
                            : ' '
                            ;
                       sb.insert(0,tk);
                       break;

            // Any other picture char is rejected.
            default: throw(new MiniRtException("Unexpected Picture ("+tk+""));

            } // sw
            sy--;
        } // for
        // The fraction is filled left to right with rFraStr's digits and padded with '0'. Extra
        // fraction digits are dropped without rounding.
        if (tx >= 0) { // Frac Options Encountered
            sb.append('.');
            for(sy = tx+1; sy < rPic.length(); sy++) {
                tk = rPic.charAt(sy);
                switch(tk) {

                case '+' :
                // A sign in the fraction picture appends the sign char, so "0.00-" with -1.5 ends
                // in "1.50-".
                case '-' :  sb.append(getSign4Format(rSign, tk));
                            break;


                case '0' :
                case '9' :
                case '#' :
                           tk = fx < rFraStr.length()
                                ? rFraStr.charAt(fx++)
                                : '0'
                                ;
                       sb.append(tk);
                       break;
                default: throw(new MiniRtException("Unexpected Picture ("+tk+""));

                } // sw
            } /// for
        } // Not Frac
        return (sb.toString()); 
    } // formatNbr

    protected static char getSign4Format(int rSign, char rTaker)
    {
        switch(rTaker)
        {
            case 'N': 
            // N and '-' show only a minus sign. Zero and positive values give a space.
            case '-':  if (rSign < 0) return ('-');
                       else           return (' ');
            case 'P': 
            case '+': 
                       // P and '+' show '+' or '-', and a zero sign gives a space.
                       if (rSign > 0) return ('+');
                       if (rSign < 0) return ('-');
                       return(' ');
        }
        // Reached only for a taker other than N, P, '+' or '-'.
        throw(new MiniRtException("Unexpected Sign FC ("+rTaker+")!"));
    }

    protected static String  formatNbr  (String rPic, Nbr2Str rNbr) 
    {
        // Nbr2Str supplies the sign and the integer and fraction digit strings that the picture
        // consumes.
        return(formatNbr(rPic, rNbr.getSign(), rNbr.getIntV(), rNbr.getFraV()));
    }

    /** FormatNbr via Nbr2Str */

    public static String  formatNbr  (String rPic, int    rVal) { return(formatNbr(rPic, Nbr2Str.derive(rVal))); }
    public static String  formatNbr  (String rPic, long   rVal) { return(formatNbr(rPic, Nbr2Str.derive(rVal))); }
    public static String  formatNbr  (String rPic, double rVal) { return(formatNbr(rPic, Nbr2Str.derive(rVal))); }
    
    
    // =========================================================================
    // String Array 
    // ========================================================================
    
    public static String[] ary(String... rParmAry) 
    {
        int      cx;
        int      ix;
        String[] oAry;

        cx   = rParmAry.length;
        // Copies the arguments into a new array, so the result is independent of an array passed
        // directly as varargs.
        oAry = new String[cx];
        for(ix = 0; ix < cx; ix++)
            oAry[ix] = rParmAry[ix];
        return (oAry);
    }    
    
    public static int findEle(String[] rStr, String rTarStr)
    {
        int ix;
        int cx;
        
        for(ix = 0, cx = rStr.length; ix < cx; ix++) {
            // Calls equals on the target, so a null target throws, while null elements are simply
            // skipped. Returns the first matching index.
            if (rTarStr.equals(rStr[ix]))
                return (ix);
        }
        return (-1);
    }   

    public static boolean isThere(String[] rOptAry, String rChk) 
    {
        // True when rChk equals any element of rOptAry.
        return(findEle(rOptAry,rChk) >= 0) ; 
    }    
    
    public static boolean isInParm(String rChk, String... rOptAry) 
    {
        // Varargs form of isThere, with the value to find first.
        return(findEle(rOptAry,rChk) >= 0) ; 
    }    

    // =========================================================================
    // String Catenation
    // =========================================================================
    
    public static String catStrParm (String... rParmAry) {

        int           cx;
        int           ix;
        StringBuilder oSb;

        cx = rParmAry.length;
        oSb   = getDefaultSB();
        for(ix = 0; ix < cx; ix++)
            oSb.append(rParmAry[ix]);
        return(oSb.toString());

    }

    public static String catStrAry (String[] rForker) 
    {
        // Joins with no separator.
        return (catStrParm(rForker)); 
    }    

    /** Merge All Strings, separated by rSepStr */
    public static String catStrParmWithSepr (String rSepStr, String... rParmAry) {

        int           cx;
        int           ix;
        StringBuilder oSb;

        cx = rParmAry.length;
        oSb   = getDefaultSB();
        for(ix = 0; ix < cx; ix++) {

            // The separator goes only between elements. Example:
            // catStrParmWithSepr("-","a","b","c") gives "a-b-c".
            if (ix > 0)
                oSb.append(rSepStr);
            oSb.append(rParmAry[ix]);
        }
        return(oSb.toString());
    }

    public static String catStrAryWithSepr (String rSepr, String[] rForker) 
    {
        // Joins with rSepr between elements.
        return (catStrParmWithSepr(rSepr, rForker)); 
    }    
        
    // =========================================================================
    // Compare Function (With Comparator Support)
    // =========================================================================
    public static boolean isEqu     (String rStr, String rTarStr) 
    {
        // Case-sensitive. A null rStr throws.
        return (rStr.equals(rTarStr)); 
    } 
    
    public static boolean isEquIC   (String rStr, String rTarStr) 
    {
        // Case-insensitive. A null rStr throws.
        return (rStr.equalsIgnoreCase(rTarStr)); 
    } 

    public static boolean isBtw     (String rStr, String rStxStr, String rEdxStr) 
    {
        // Both bounds are inclusive, with lexicographic String.compareTo order. Example: "ab" lies
        // between "a" and "c".
        return(rStr.compareTo(rStxStr) >= 0 
            && rStr.compareTo(rEdxStr) <= 0
        );
    }

    public static boolean isBtwIC   (String rStr, String rStxStr, String rEdxStr) 
    {
        // Same as isBtw, but compares without regard to case.
        return(rStr.compareToIgnoreCase(rStxStr) >= 0 
            && rStr.compareToIgnoreCase(rEdxStr) <= 0
        );
    }

    public static Comparator<String> getStringComparator() 
    {
        // Natural String order. Passing null to compare throws NullPointerException.
        Comparator<String> c = 
            new Comparator<String>() {

                    @Override
                    public int compare(String rStr1, String rStr2) {

                        return(rStr1.compareTo(rStr2)) ;
                    }};
        return (c);
    }                                                            
    
    // =========================================================================
    // Boolean (Related Operations)
    // =========================================================================
    
    /** Case-insensitive check against the accepted switch-on words */
    public static boolean isOn(String rInpStr) {

        // Uppercases with the default locale before matching, so "yes" and "True" match the
        // uppercase entries. A null argument throws.
        rInpStr = rInpStr.toUpperCase() ;
        return (
            isInParm(rInpStr
                ,"", "YES", "", "TRUE", ""
            )
        );
    }

    public static String bool2Str(boolean rbool_val,String rVal_If_True, String rVal_If_False)
    {
        // Returns the first text when rbool_val is true, otherwise the second.
        return (rbool_val? rVal_If_True: rVal_If_False); 
    } 

    public static String bool2Str(boolean rbool_val) 
    {
        return (bool2True(rbool_val)); 
    } 

    public static String bool2True(boolean rbool_val) 
    {
        // Gives "true" or "false".
        return(bool2Str(rbool_val
            ,"True".toLowerCase()
            ,"False".toLowerCase()
        )) ; 
    } 
    
    public static String bool2Yes(boolean rbool_val) 
    {
        return(bool2Str(rbool_val
            ,"Yes".toLowerCase()
            ,"".toLowerCase()
        )) ; 
    } 
    
    public static String bool2On(boolean rbool_val) 
    {
        return(bool2Str(rbool_val
            ,"".toLowerCase()
            ,"Off".toLowerCase()
        )) ; 
    } 

    // =========================================================================
    // Comparator Functions
    // =========================================================================

    public static String     max    (String Str1, String Str2) {

        // Lexicographic maximum. On equal strings Str2 is returned.
        return(Str1.compareTo(Str2) > 0 ? Str1 : Str2);
    }

    /**
     * Cuts rInpStr to at most rLen chars. A negative rLen makes substring throw.
     */
    public static String     max  (String rInpStr, int rLen) { return(rInpStr.length() < rLen ? rInpStr : rInpStr.substring(0,rLen)); }

    public static String     min    (String Str1, String Str2) {

        // Lexicographic minimum. On equal strings Str2 is returned.
        return(Str1.compareTo(Str2) < 0 ? Str1 : Str2);
    }

    // ---------------------------------------------------------------------
    // Maps
    // ---------------------------------------------------------------------

    public static void copyMap(Map rDesMap, Map rSrcMap)
    {
        Set<Map.Entry>
             s = rSrcMap.entrySet();

        // Raw types. Each source entry is put into rDesMap, replacing any value already stored
        // under the same key.
        for(Map.Entry e : s)
            rDesMap.put(e.getKey(), e.getValue());
    }

    // ---------------------------------------------------------------------
    // Sorting
    // ---------------------------------------------------------------------
    
    public static void sort(List rLst, Comparator rCmp) 
    {
        // Sorts rLst in place with Collections.sort, which is stable. A null rCmp means natural
        // ordering.
        Collections.sort(rLst, rCmp);
    }
        
    public static void sortStringLst(ArrayList<String> rLst) 
    {
        // Sorts by natural String order. Null elements make the comparator throw.
        Tool.sort(rLst, getStringComparator());
    }
    
    public static void sortStringAry(String[] rLst) 
    {
        // Sorts in place by natural order. A null element throws.
        Arrays.sort(rLst);
    }

    // ---------------------------------------------------------------------
    // Email Format
    // ---------------------------------------------------------------------
    
    /** Validate Email Format String (LOCAL-PART@DOMAIN).
     *  --- LOCAL-PART 
     *  1. Any AlpNum
     *  2. Limited set of Symbols
     *  3. Dots, but not leading, trailing or doubled
     *  --- DOMAIN 
     *  AlpNum parts separated by Dot or Hyphen, with at least
     *  rMinPartCaunt Dot-separated parts if rMinPartCaunt > 0
     */
    public static boolean isEmailFmt(String rEmailStr, int rMinPartCaunt) 
    {
        String  at   =  "@";
        // Splits at the first '@'. Any further '@' ends up in the domain part, which rejects it
        // because it is neither alphanumeric, '.' nor '-'.
        int    atix = rEmailStr.indexOf(at);
        if (atix < 0)
            return (false);

        String lstr = rEmailStr.substring(0, atix); 
        String dstr = rEmailStr.substring(atix+at.length()); 
        
        // Both halves must pass their own checks. An empty local or domain part fails.
        return(
            isVaEmailLocal(lstr) 
         && isVaEmailDomain(dstr, rMinPartCaunt)
        );
    } // isEmailFmt
    
    public static boolean isEmailFmt(String rEmailStr) 
    {
        // Applies no minimum on the number of domain parts.
        return(isEmailFmt(rEmailStr,0)); 
    }

    public static boolean isAlpNum(char rChr, boolean rForUp, boolean rForLo) 
    {
        // Only ASCII letters and digits qualify, and the two flags choose which letter cases
        // count.
        return(
              (rChr >= 'a' && rChr <= 'z' && rForLo)
           || (rChr >= 'A' && rChr <= 'Z' && rForUp)
           || (rChr >= '0' && rChr <= '9')
        );
    }
    
    
    /** [prep] text@domain  */
    public static boolean isVaEmailLocal(String rLocalStr) 
    {
        int ix;
        int cx;

        // -------------------------------------------------------------------- 
        // Open Seg
        //  - any-AlpNum
        //  - valid-Symbol 
        //  - Dot is the break seperator
        // -------------------------------------------------------------------- 
        if (rLocalStr.length() == 0)
            return (false);
        
        // Walks the local part and rejects at the first char that breaks a rule.
        for(ix = 0, cx = rLocalStr.length(); ix < cx; ix++) {
            char ch = rLocalStr.charAt(ix);
            if      (isAlpNum(ch)) ;
            else if (ch == '.') {
                
                // "Leading symbol not allowed. Field Empty"
                if  (ix == 0) 
                     return (false);
                // "Trailing symbol not allowed"  
                if  (ix == cx-1) 
                     return (false);
                
                // Two dots in a row are rejected. Example: "a..b" fails here, while "a.b" passes.
                if  (ch == rLocalStr.charAt(ix-1)) {
                     // "Double symbol not allowed"
                     return (false);
                }
            }
            else if (!("".indexOf(ch) >= 0)) {
                /* Other symbols must be in the allowed set */
                return(false);
            }
        } // for(;;)
        
        return (true);
    }
    
    /** [prep] @domain */
    public static boolean isVaEmailDomain(String rDom, int rMinPartCaunt) 
    {
        int ix;
        int cx;

        if (rDom.length() == 0)
            return (false);

        // Counting starts at one, and each accepted dot adds one part.
        int partCaunt = 1;
        // -------------------------------------------------------------------- 
        // Open Seg
        //  - any-AlpNum
        //  - valid-Symbol  - Only Hyphen Allowed
        //  - Dot is the break seperator
        // -------------------------------------------------------------------- 
        for(ix = 0, cx = rDom.length(); ix < cx; ix++) {
            char ch = rDom.charAt(ix);
            // A dot must sit between alphanumeric chars, so "a..b", "a.-b" and dots at either end
            // fail.
            if      (ch == '.') {
                
                // "Leading symbol not allowed. Field Empty"
                if  (ix == 0) 
                     return (false);
                // "Trailing symbol not allowed"  
                if  (ix == cx -1) 
                     return (false);

                // "Must be alnum at prev pos"  
                if  (!isAlpNum(rDom.charAt(ix-1))) return (false);   
                // "Must be alnum at succ pos"  
                if  (!isAlpNum(rDom.charAt(ix+1))) return (false);   
                // Counts a new dot-separated part only after the dot passes every check. Example:
                // "a.b.c" has 3 parts.
                partCaunt++;
            }
            else if (ch == '-') {
                
                // "Leading symbol not allowed. Field Empty"
                if  (ix == 0) 
                     return (false);
                // "Trailing symbol not allowed"  
                if  (ix == cx -1) 
                     return (false);

                // "Must be alnum at prev pos"  
                if  (!isAlpNum(rDom.charAt(ix-1))) return (false);   
                // "Must be alnum at succ pos"  
                if  (!isAlpNum(rDom.charAt(ix+1))) return (false);   
            }
            else if (!isAlpNum(ch)) {
                return(false);
            }
        } // for(;;)
        
        // With rMinPartCaunt 2, "a.b" passes and "ab" fails. A value of 0 or less turns the check
        // off.
        if (rMinPartCaunt > 0 && partCaunt < rMinPartCaunt)
            return (false);
        
        return (true);
    }
    
    public static boolean isVaEmailDomain(String rDom) 
    {
        // Applies no minimum number of parts.
        return(isVaEmailDomain(rDom,0)); 
    }
    
    // ---------------------------------------------------------------------
    // Random Functions
    // ---------------------------------------------------------------------
    
    public static int    random(int rHigVal) 
    {
        // Only a positive upper bound is accepted.
        if (rHigVal <= 0)
            throw (new MiniRtException("rMax should be > 0!"));
        
        // Math.random lies in [0,1), so the result is 0..rHigVal-1. Example: rHigVal 6 gives 0 to
        // 5.
        return((int)(rHigVal*Math.random())); 
    }              

}

package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

/**
 * WebTool: Non-API Java utilities for web stuff.
 *  
 */

public class WebTool implements Serializable
{

    private static final long serialVersionUID = -6828628135709822701L;

    /*
     * STATIC data fields, init & clear to null please!
     */

    /*
     * Instance data fields...
     */

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/WebTool.java $, $Rev: 556 $";
    }

    /*
     * non-Breaking (hard) SPACE...
     */

    public static String nbsp()
    {
        // Returns the character itself, not the "&nbsp;" entity.
        return "\u00A0";
    }

    /*
     * em-DASH
     */

    public static String dash()
    {
        return "\u2014";
    }

    /*
     * HTML escape quote...
     */
    public static String htmlEncode(String in)
    {
        // CHR and STR are paired by index, CHR[i] with STR[i], so both arrays must keep the same
        // length and order.
        final char[] CHR = { '\"', '&', '<', '>', '\'' };
        final String[] STR = { "&quot;", "&amp;", "&lt;", "&gt;", "&#39;" };

        return Tool.mapChr2Str(in, CHR, STR);
    }

    /*
     * CTORs & ranch...
     */

    public WebTool()
    {
    }

}

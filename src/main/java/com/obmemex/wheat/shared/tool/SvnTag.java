/*
 * Turns a Subversion keyword string of the form "$URL: ... $, $Rev: ... $" into a short release
 * label, based on the path segment that follows /bch/, /rel/ or /trk/.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

/**
 * SvnTag: Extract SVN URL branch-tag.
 * 
 */

public class SvnTag
    implements Serializable
{

    private static final long serialVersionUID = 3477038112246848315L;

    /*
     * STATIC data fields, init & clear to null please!
     */

    public static final String TAG_BCH = "/bch/";
    public static final String TAG_REL = "/rel/";
    public static final String TAG_TRK = "/trk/";

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getRel());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/SvnTag.java $, $Rev: 350 $";
    }

    /*
     * Release name from the SVN URL keyword...
     */

    public static String getRel()
    {
        return getRel(getVer());
    }

    public static String getRel(String svnUrl)
    {
        // Only the text before the first ", " is searched; without that separator the result is
        // "Unknown".
        int eos = svnUrl.indexOf(", ");

        if (eos < 0) {
            return "Unknown";
        }

        String url = svnUrl.substring(0, eos);
        int ix_b = url.indexOf(TAG_BCH);
        int ix_r = url.indexOf(TAG_REL);

        if ((ix_b < 0) && (ix_r < 0)) {
            if (url.indexOf(TAG_TRK) >= 0) {
                return "Dev";
            }
            return "Private";
        }

        int ix_s;
        String type;

        // When both /bch/ and /rel/ appear, the branch case wins.
        if ((ix_b < 0) && (ix_r >= 0)) {
            ix_s = ix_r + TAG_REL.length();
            type = "Rel";
        } else {
            ix_s = ix_b + TAG_BCH.length();
            type = "Branch";
        }

        // For "$URL: a/rel/1.2/src/A.java $, $Rev: 9 $" the rest is "1.2/src/A.java $", cut at its
        // first slash to give "Rel-1.2". With no further slash the whole rest is kept, and a slash
        // right after the marker gives "Unk".
        String rel = url.substring(ix_s);
        ix_s = rel.indexOf("/");

        if (ix_s == 0) {
            rel = "Unk";
        } else if (ix_s > 0) {
            rel = rel.substring(0, ix_s);
        }

        return type + "-" + rel;
    }

    /*
     * CTORs & ranch...
     */

    public SvnTag()
    {
    }

}

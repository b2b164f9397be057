/*
 * Holds how a usage bar is drawn: a string flag for showing it and the filled share as an int.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3UsageBarDTO: the usage bar of a service item
*/
public class G3UsageBarDTO implements Serializable
{
    private static final long serialVersionUID = -2085164307097435118L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  showBar;
    /**
     * An int with no range check, defaulting to 0 when unset.
     */
    private int     barPercent;

    public String getShowBar() { return showBar; }
    public int getBarPercent() { return barPercent; }

}    // G3UsageBarDTO

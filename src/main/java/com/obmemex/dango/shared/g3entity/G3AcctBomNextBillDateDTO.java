/*
 * Carries a start bill date and a next bill date as plain strings; the class offers only getters,
 * so it parses, checks and changes nothing, and a new instance holds null in both.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3AcctBomNextBillDateDTO: start and next bill dates of a mobile account
*/
public class G3AcctBomNextBillDateDTO implements Serializable
{
    private static final long serialVersionUID = -1256203789582256390L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  bomStartBillDate;
    private String  bomNextBillDate;

    public String getBomStartBillDate() { return bomStartBillDate; }
    public String getBomNextBillDate() { return bomNextBillDate; }

}    // G3AcctBomNextBillDateDTO

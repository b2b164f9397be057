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
    public void setBomStartBillDate(String p_bomStartBillDate) { bomStartBillDate = p_bomStartBillDate; }
    public String getBomNextBillDate() { return bomNextBillDate; }
    public void setBomNextBillDate(String p_bomNextBillDate) { bomNextBillDate = p_bomNextBillDate; }

}    // G3AcctBomNextBillDateDTO

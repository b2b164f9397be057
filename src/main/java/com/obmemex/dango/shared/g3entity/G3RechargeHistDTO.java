/*
 * Records one past top-up: when it happened and how many MB were added, both held as strings with
 * a setter for each.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3RechargeHistDTO: one past top-up
*/
public class G3RechargeHistDTO implements Serializable
{
    private static final long serialVersionUID = 938613381706308626L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  transactionDateTime;
    private String  rechargeValueInMB;

    public String getTransactionDateTime() { return transactionDateTime; }
    /**
     * Neither setter parses or checks its value, so any string, null included, is stored as given.
     */
    public void setTransactionDateTime(String p_transactionDateTime) { transactionDateTime = p_transactionDateTime; }
    public String getRechargeValueInMB() { return rechargeValueInMB; }
    public void setRechargeValueInMB(String p_rechargeValueInMB) { rechargeValueInMB = p_rechargeValueInMB; }

}    // G3RechargeHistDTO

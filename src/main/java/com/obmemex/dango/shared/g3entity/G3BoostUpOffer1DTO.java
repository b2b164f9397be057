/*
 * Holds one boost-up offer: a description in English and in Chinese and a recharge value in MB,
 * all kept as strings.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3BoostUpOffer1DTO: a boost-up (data top-up) offer
*/
public class G3BoostUpOffer1DTO implements Serializable
{
    private static final long serialVersionUID = -4479015079192288199L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  engDescription;
    private String  chiDescription;
    private String  rechargeValueInMB;

    public String getEngDescription() { return engDescription; }
    public String getChiDescription() { return chiDescription; }
    public String getRechargeValueInMB() { return rechargeValueInMB; }
    /**
     * The only setter here; the value stays a string and is not checked as a number.
     */
    public void setRechargeValueInMB(String p_rechargeValueInMB) { rechargeValueInMB = p_rechargeValueInMB; }

}    // G3BoostUpOffer1DTO

/*
 * Holds a quota's validity period, as a string, and its initial size in kilobytes, as a long.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3QuotaTopupInfoDTO: top-up information of a quota
*/
public class G3QuotaTopupInfoDTO implements Serializable
{
    private static final long serialVersionUID = -887227835918788452L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  quotaValidityPeriod;
    /**
     * A primitive long, so an unset quota reads as 0 rather than null.
     */
    private long    initialQuotaInKB;

    public String getQuotaValidityPeriod() { return quotaValidityPeriod; }
    public long getInitialQuotaInKB() { return initialQuotaInKB; }

}    // G3QuotaTopupInfoDTO

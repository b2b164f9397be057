/*
 * Holds the usage text of a service item in English and Chinese with its figures: initial,
 * remaining and consumed amounts, all as strings.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3UsageDescriptionDTO: the usage figures of a service item
*/
public class G3UsageDescriptionDTO implements Serializable
{
    private static final long serialVersionUID = -3382086550861398472L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  textEng;
    private String  textChi;
    private String  initialInMB;
    /**
     * Remaining is stored twice, in KB and in MB, and nothing here keeps the two in step.
     */
    private String  remainingInKB;
    private String  remainingInMB;
    private String  consumedInMB;

    public String getTextEng() { return textEng; }
    public String getTextChi() { return textChi; }
    public String getInitialInMB() { return initialInMB; }
    public String getRemainingInKB() { return remainingInKB; }
    public String getRemainingInMB() { return remainingInMB; }
    public String getConsumedInMB() { return consumedInMB; }

}    // G3UsageDescriptionDTO

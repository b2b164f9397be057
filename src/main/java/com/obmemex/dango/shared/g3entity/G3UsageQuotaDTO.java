/*
 * Holds usage against quota with every figure as a string. Dates come first, then voice and video
 * split into intra and inter with entitlement, usage and group usage, then SMS, MMS, e-mail, and
 * local and roaming data and broadband. Only getters exist, so a new instance holds null in each
 * field.
 */
package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3UsageQuotaDTO: usage against quota of a mobile subscription
*/
public class G3UsageQuotaDTO implements Serializable
{
    private static final long serialVersionUID = -4100455231750824495L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  asOfDate;
    /**
     * Data has an as-of date of its own besides the general one above, and the next bill cutoff
     * date follows; all are strings in a format this class does not fix.
     */
    private String  dataAsOfDate;
    /**
     * A flag kept as a string, not a boolean; the class does not check its value.
     */
    private String  primaryFlag;
    private String  nxtBilCutoffDt;
    /**
     * Local voice has an entitlement, a usage and a group usage for both intra and inter; the same
     * six-field pattern repeats for local video below.
     */
    private String  localVoiceIntraEntitlement;
    private String  localVoiceIntraUsage;
    private String  localVoiceIntraUsageGrp;
    private String  localVoiceInterEntitlement;
    private String  localVoiceInterUsage;
    private String  localVoiceInterUsageGrp;
    /**
     * IDD voice has only a usage figure, with no entitlement or group usage.
     */
    private String  iddVoiceUsage;
    private String  localVideoIntraEntitlement;
    private String  localVideoIntraUsage;
    private String  localVideoIntraUsageGrp;
    private String  localVideoInterEntitlement;
    private String  localVideoInterUsage;
    private String  localVideoInterUsageGrp;
    /**
     * SMS and MMS carry usage and group usage but no entitlement; roaming SMS and overseas MMS
     * have a usage figure alone.
     */
    private String  localSMSIntraUsage;
    private String  localSMSIntraUsageGrp;
    private String  localSMSInterUsage;
    private String  localSMSInterUsageGrp;
    private String  overseasSMSUsage;
    private String  overseasSMSUsageGrp;
    private String  roamSMSUsage;
    private String  localMMSIntraUsage;
    private String  localMMSIntraUsageGrp;
    private String  localMMSInterUsage;
    private String  localMMSInterUsageGrp;
    private String  overseasMMSUsage;
    /**
     * E-mail is the only group outside voice and video with an entitlement, and it carries its own
     * unit field.
     */
    private String  emailEntitlement;
    private String  emailUsage;
    private String  emailUsageGrp;
    private String  emailUnit;
    /**
     * Each data and broadband usage is paired with its own unit string, so a usage value is read
     * together with its unit and not assumed to be in a fixed one.
     */
    private String  mobileLocalDataUsage;
    private String  mobileLocalDataUnit;
    private String  mobileRoamingDataUsage;
    private String  mobileRoamingDataUnit;
    private String  localBBUsage;
    private String  localBBUnit;
    private String  roamBBUsage;
    private String  roamBBUnit;

    /**
     * Getters return the stored strings as they are, with no parsing or defaults, so callers
     * handle null and convert numbers themselves.
     */
    public String getAsOfDate() { return asOfDate; }
    public String getDataAsOfDate() { return dataAsOfDate; }
    public String getPrimaryFlag() { return primaryFlag; }
    public String getNxtBilCutoffDt() { return nxtBilCutoffDt; }
    public String getLocalVoiceIntraEntitlement() { return localVoiceIntraEntitlement; }
    public String getLocalVoiceIntraUsage() { return localVoiceIntraUsage; }
    public String getLocalVoiceIntraUsageGrp() { return localVoiceIntraUsageGrp; }
    public String getLocalVoiceInterEntitlement() { return localVoiceInterEntitlement; }
    public String getLocalVoiceInterUsage() { return localVoiceInterUsage; }
    public String getLocalVoiceInterUsageGrp() { return localVoiceInterUsageGrp; }
    public String getIddVoiceUsage() { return iddVoiceUsage; }
    public String getLocalVideoIntraEntitlement() { return localVideoIntraEntitlement; }
    public String getLocalVideoIntraUsage() { return localVideoIntraUsage; }
    public String getLocalVideoIntraUsageGrp() { return localVideoIntraUsageGrp; }
    public String getLocalVideoInterEntitlement() { return localVideoInterEntitlement; }
    public String getLocalVideoInterUsage() { return localVideoInterUsage; }
    public String getLocalVideoInterUsageGrp() { return localVideoInterUsageGrp; }
    public String getLocalSMSIntraUsage() { return localSMSIntraUsage; }
    public String getLocalSMSIntraUsageGrp() { return localSMSIntraUsageGrp; }
    public String getLocalSMSInterUsage() { return localSMSInterUsage; }
    public String getLocalSMSInterUsageGrp() { return localSMSInterUsageGrp; }
    public String getOverseasSMSUsage() { return overseasSMSUsage; }
    public String getOverseasSMSUsageGrp() { return overseasSMSUsageGrp; }
    public String getRoamSMSUsage() { return roamSMSUsage; }
    public String getLocalMMSIntraUsage() { return localMMSIntraUsage; }
    public String getLocalMMSIntraUsageGrp() { return localMMSIntraUsageGrp; }
    public String getLocalMMSInterUsage() { return localMMSInterUsage; }
    public String getLocalMMSInterUsageGrp() { return localMMSInterUsageGrp; }
    public String getOverseasMMSUsage() { return overseasMMSUsage; }
    public String getEmailEntitlement() { return emailEntitlement; }
    public String getEmailUsage() { return emailUsage; }
    public String getEmailUsageGrp() { return emailUsageGrp; }
    public String getEmailUnit() { return emailUnit; }
    public String getMobileLocalDataUsage() { return mobileLocalDataUsage; }
    public String getMobileLocalDataUnit() { return mobileLocalDataUnit; }
    public String getMobileRoamingDataUsage() { return mobileRoamingDataUsage; }
    public String getMobileRoamingDataUnit() { return mobileRoamingDataUnit; }
    public String getLocalBBUsage() { return localBBUsage; }
    public String getLocalBBUnit() { return localBBUnit; }
    public String getRoamBBUsage() { return roamBBUsage; }
    public String getRoamBBUnit() { return roamBBUnit; }

}    // G3UsageQuotaDTO

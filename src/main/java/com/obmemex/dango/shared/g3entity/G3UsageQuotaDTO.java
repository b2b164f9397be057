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
    private String  dataAsOfDate;
    private String  primaryFlag;
    private String  nxtBilCutoffDt;
    private String  localVoiceIntraEntitlement;
    private String  localVoiceIntraUsage;
    private String  localVoiceIntraUsageGrp;
    private String  localVoiceInterEntitlement;
    private String  localVoiceInterUsage;
    private String  localVoiceInterUsageGrp;
    private String  iddVoiceUsage;
    private String  localVideoIntraEntitlement;
    private String  localVideoIntraUsage;
    private String  localVideoIntraUsageGrp;
    private String  localVideoInterEntitlement;
    private String  localVideoInterUsage;
    private String  localVideoInterUsageGrp;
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
    private String  emailEntitlement;
    private String  emailUsage;
    private String  emailUsageGrp;
    private String  emailUnit;
    private String  mobileLocalDataUsage;
    private String  mobileLocalDataUnit;
    private String  mobileRoamingDataUsage;
    private String  mobileRoamingDataUnit;
    private String  localBBUsage;
    private String  localBBUnit;
    private String  roamBBUsage;
    private String  roamBBUnit;

    public String getAsOfDate() { return asOfDate; }
    public void setAsOfDate(String p_asOfDate) { asOfDate = p_asOfDate; }
    public String getDataAsOfDate() { return dataAsOfDate; }
    public void setDataAsOfDate(String p_dataAsOfDate) { dataAsOfDate = p_dataAsOfDate; }
    public String getPrimaryFlag() { return primaryFlag; }
    public void setPrimaryFlag(String p_primaryFlag) { primaryFlag = p_primaryFlag; }
    public String getNxtBilCutoffDt() { return nxtBilCutoffDt; }
    public void setNxtBilCutoffDt(String p_nxtBilCutoffDt) { nxtBilCutoffDt = p_nxtBilCutoffDt; }
    public String getLocalVoiceIntraEntitlement() { return localVoiceIntraEntitlement; }
    public void setLocalVoiceIntraEntitlement(String p_localVoiceIntraEntitlement) { localVoiceIntraEntitlement = p_localVoiceIntraEntitlement; }
    public String getLocalVoiceIntraUsage() { return localVoiceIntraUsage; }
    public void setLocalVoiceIntraUsage(String p_localVoiceIntraUsage) { localVoiceIntraUsage = p_localVoiceIntraUsage; }
    public String getLocalVoiceIntraUsageGrp() { return localVoiceIntraUsageGrp; }
    public void setLocalVoiceIntraUsageGrp(String p_localVoiceIntraUsageGrp) { localVoiceIntraUsageGrp = p_localVoiceIntraUsageGrp; }
    public String getLocalVoiceInterEntitlement() { return localVoiceInterEntitlement; }
    public void setLocalVoiceInterEntitlement(String p_localVoiceInterEntitlement) { localVoiceInterEntitlement = p_localVoiceInterEntitlement; }
    public String getLocalVoiceInterUsage() { return localVoiceInterUsage; }
    public void setLocalVoiceInterUsage(String p_localVoiceInterUsage) { localVoiceInterUsage = p_localVoiceInterUsage; }
    public String getLocalVoiceInterUsageGrp() { return localVoiceInterUsageGrp; }
    public void setLocalVoiceInterUsageGrp(String p_localVoiceInterUsageGrp) { localVoiceInterUsageGrp = p_localVoiceInterUsageGrp; }
    public String getIddVoiceUsage() { return iddVoiceUsage; }
    public void setIddVoiceUsage(String p_iddVoiceUsage) { iddVoiceUsage = p_iddVoiceUsage; }
    public String getLocalVideoIntraEntitlement() { return localVideoIntraEntitlement; }
    public void setLocalVideoIntraEntitlement(String p_localVideoIntraEntitlement) { localVideoIntraEntitlement = p_localVideoIntraEntitlement; }
    public String getLocalVideoIntraUsage() { return localVideoIntraUsage; }
    public void setLocalVideoIntraUsage(String p_localVideoIntraUsage) { localVideoIntraUsage = p_localVideoIntraUsage; }
    public String getLocalVideoIntraUsageGrp() { return localVideoIntraUsageGrp; }
    public void setLocalVideoIntraUsageGrp(String p_localVideoIntraUsageGrp) { localVideoIntraUsageGrp = p_localVideoIntraUsageGrp; }
    public String getLocalVideoInterEntitlement() { return localVideoInterEntitlement; }
    public void setLocalVideoInterEntitlement(String p_localVideoInterEntitlement) { localVideoInterEntitlement = p_localVideoInterEntitlement; }
    public String getLocalVideoInterUsage() { return localVideoInterUsage; }
    public void setLocalVideoInterUsage(String p_localVideoInterUsage) { localVideoInterUsage = p_localVideoInterUsage; }
    public String getLocalVideoInterUsageGrp() { return localVideoInterUsageGrp; }
    public void setLocalVideoInterUsageGrp(String p_localVideoInterUsageGrp) { localVideoInterUsageGrp = p_localVideoInterUsageGrp; }
    public String getLocalSMSIntraUsage() { return localSMSIntraUsage; }
    public void setLocalSMSIntraUsage(String p_localSMSIntraUsage) { localSMSIntraUsage = p_localSMSIntraUsage; }
    public String getLocalSMSIntraUsageGrp() { return localSMSIntraUsageGrp; }
    public void setLocalSMSIntraUsageGrp(String p_localSMSIntraUsageGrp) { localSMSIntraUsageGrp = p_localSMSIntraUsageGrp; }
    public String getLocalSMSInterUsage() { return localSMSInterUsage; }
    public void setLocalSMSInterUsage(String p_localSMSInterUsage) { localSMSInterUsage = p_localSMSInterUsage; }
    public String getLocalSMSInterUsageGrp() { return localSMSInterUsageGrp; }
    public void setLocalSMSInterUsageGrp(String p_localSMSInterUsageGrp) { localSMSInterUsageGrp = p_localSMSInterUsageGrp; }
    public String getOverseasSMSUsage() { return overseasSMSUsage; }
    public void setOverseasSMSUsage(String p_overseasSMSUsage) { overseasSMSUsage = p_overseasSMSUsage; }
    public String getOverseasSMSUsageGrp() { return overseasSMSUsageGrp; }
    public void setOverseasSMSUsageGrp(String p_overseasSMSUsageGrp) { overseasSMSUsageGrp = p_overseasSMSUsageGrp; }
    public String getRoamSMSUsage() { return roamSMSUsage; }
    public void setRoamSMSUsage(String p_roamSMSUsage) { roamSMSUsage = p_roamSMSUsage; }
    public String getLocalMMSIntraUsage() { return localMMSIntraUsage; }
    public void setLocalMMSIntraUsage(String p_localMMSIntraUsage) { localMMSIntraUsage = p_localMMSIntraUsage; }
    public String getLocalMMSIntraUsageGrp() { return localMMSIntraUsageGrp; }
    public void setLocalMMSIntraUsageGrp(String p_localMMSIntraUsageGrp) { localMMSIntraUsageGrp = p_localMMSIntraUsageGrp; }
    public String getLocalMMSInterUsage() { return localMMSInterUsage; }
    public void setLocalMMSInterUsage(String p_localMMSInterUsage) { localMMSInterUsage = p_localMMSInterUsage; }
    public String getLocalMMSInterUsageGrp() { return localMMSInterUsageGrp; }
    public void setLocalMMSInterUsageGrp(String p_localMMSInterUsageGrp) { localMMSInterUsageGrp = p_localMMSInterUsageGrp; }
    public String getOverseasMMSUsage() { return overseasMMSUsage; }
    public void setOverseasMMSUsage(String p_overseasMMSUsage) { overseasMMSUsage = p_overseasMMSUsage; }
    public String getEmailEntitlement() { return emailEntitlement; }
    public void setEmailEntitlement(String p_emailEntitlement) { emailEntitlement = p_emailEntitlement; }
    public String getEmailUsage() { return emailUsage; }
    public void setEmailUsage(String p_emailUsage) { emailUsage = p_emailUsage; }
    public String getEmailUsageGrp() { return emailUsageGrp; }
    public void setEmailUsageGrp(String p_emailUsageGrp) { emailUsageGrp = p_emailUsageGrp; }
    public String getEmailUnit() { return emailUnit; }
    public void setEmailUnit(String p_emailUnit) { emailUnit = p_emailUnit; }
    public String getMobileLocalDataUsage() { return mobileLocalDataUsage; }
    public void setMobileLocalDataUsage(String p_mobileLocalDataUsage) { mobileLocalDataUsage = p_mobileLocalDataUsage; }
    public String getMobileLocalDataUnit() { return mobileLocalDataUnit; }
    public void setMobileLocalDataUnit(String p_mobileLocalDataUnit) { mobileLocalDataUnit = p_mobileLocalDataUnit; }
    public String getMobileRoamingDataUsage() { return mobileRoamingDataUsage; }
    public void setMobileRoamingDataUsage(String p_mobileRoamingDataUsage) { mobileRoamingDataUsage = p_mobileRoamingDataUsage; }
    public String getMobileRoamingDataUnit() { return mobileRoamingDataUnit; }
    public void setMobileRoamingDataUnit(String p_mobileRoamingDataUnit) { mobileRoamingDataUnit = p_mobileRoamingDataUnit; }
    public String getLocalBBUsage() { return localBBUsage; }
    public void setLocalBBUsage(String p_localBBUsage) { localBBUsage = p_localBBUsage; }
    public String getLocalBBUnit() { return localBBUnit; }
    public void setLocalBBUnit(String p_localBBUnit) { localBBUnit = p_localBBUnit; }
    public String getRoamBBUsage() { return roamBBUsage; }
    public void setRoamBBUsage(String p_roamBBUsage) { roamBBUsage = p_roamBBUsage; }
    public String getRoamBBUnit() { return roamBBUnit; }
    public void setRoamBBUnit(String p_roamBBUnit) { roamBBUnit = p_roamBBUnit; }

}    // G3UsageQuotaDTO

package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3DisplayServiceItemDTO: a service item shown on the usage screens
*/
public class G3DisplayServiceItemDTO implements Serializable
{
    private static final long serialVersionUID = 4020610595715701012L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String                 serviceType;
    private String                 usageType;
    private String                 region;
    private String                 showInMainPage;
    private String                 allowTopup;
    private String                 titleLevel1Eng;
    private String                 titleLevel1Chi;
    private String                 titleLevel2Eng;
    private String                 titleLevel2Chi;
    private String                 asOfDateEng;
    private String                 asOfDateChi;
    private G3UsageDescriptionDTO  usageDescription;
    private G3UsageBarDTO          usageBar;
    private G3QuotaTopupInfoDTO    quotaTopupInfo;

    public String getServiceType() { return serviceType; }
    public void setServiceType(String p_serviceType) { serviceType = p_serviceType; }
    public String getUsageType() { return usageType; }
    public void setUsageType(String p_usageType) { usageType = p_usageType; }
    public String getRegion() { return region; }
    public void setRegion(String p_region) { region = p_region; }
    public String getShowInMainPage() { return showInMainPage; }
    public void setShowInMainPage(String p_showInMainPage) { showInMainPage = p_showInMainPage; }
    public String getAllowTopup() { return allowTopup; }
    public void setAllowTopup(String p_allowTopup) { allowTopup = p_allowTopup; }
    public String getTitleLevel1Eng() { return titleLevel1Eng; }
    public void setTitleLevel1Eng(String p_titleLevel1Eng) { titleLevel1Eng = p_titleLevel1Eng; }
    public String getTitleLevel1Chi() { return titleLevel1Chi; }
    public void setTitleLevel1Chi(String p_titleLevel1Chi) { titleLevel1Chi = p_titleLevel1Chi; }
    public String getTitleLevel2Eng() { return titleLevel2Eng; }
    public void setTitleLevel2Eng(String p_titleLevel2Eng) { titleLevel2Eng = p_titleLevel2Eng; }
    public String getTitleLevel2Chi() { return titleLevel2Chi; }
    public void setTitleLevel2Chi(String p_titleLevel2Chi) { titleLevel2Chi = p_titleLevel2Chi; }
    public String getAsOfDateEng() { return asOfDateEng; }
    public void setAsOfDateEng(String p_asOfDateEng) { asOfDateEng = p_asOfDateEng; }
    public String getAsOfDateChi() { return asOfDateChi; }
    public void setAsOfDateChi(String p_asOfDateChi) { asOfDateChi = p_asOfDateChi; }
    public G3UsageDescriptionDTO getUsageDescription() { return usageDescription; }
    public void setUsageDescription(G3UsageDescriptionDTO p_usageDescription) { usageDescription = p_usageDescription; }
    public G3UsageBarDTO getUsageBar() { return usageBar; }
    public void setUsageBar(G3UsageBarDTO p_usageBar) { usageBar = p_usageBar; }
    public G3QuotaTopupInfoDTO getQuotaTopupInfo() { return quotaTopupInfo; }
    public void setQuotaTopupInfo(G3QuotaTopupInfoDTO p_quotaTopupInfo) { quotaTopupInfo = p_quotaTopupInfo; }

}    // G3DisplayServiceItemDTO

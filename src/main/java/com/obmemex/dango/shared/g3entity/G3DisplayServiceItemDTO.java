/*
 * Describes one service item for display: its service and usage types, region, string flags for
 * showing on the main page and allowing top-up, English and Chinese titles at two levels, and
 * as-of dates in both languages. Three nested objects hold the usage text, the usage bar and the
 * top-up details. Apart from the main-page flag, the class offers only getters.
 */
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
    /**
     * These three nested objects start as null, since no constructor or setter here assigns them,
     * so callers need to check before reading into them.
     */
    private G3UsageDescriptionDTO  usageDescription;
    private G3UsageBarDTO          usageBar;
    private G3QuotaTopupInfoDTO    quotaTopupInfo;

    public String getServiceType() { return serviceType; }
    public String getUsageType() { return usageType; }
    public String getRegion() { return region; }
    public String getShowInMainPage() { return showInMainPage; }
    /**
     * The only setter, letting a caller change whether the item is shown on the main page after it
     * is built.
     */
    public void setShowInMainPage(String p_showInMainPage) { showInMainPage = p_showInMainPage; }
    public String getAllowTopup() { return allowTopup; }
    public String getTitleLevel1Eng() { return titleLevel1Eng; }
    public String getTitleLevel1Chi() { return titleLevel1Chi; }
    public String getTitleLevel2Eng() { return titleLevel2Eng; }
    public String getTitleLevel2Chi() { return titleLevel2Chi; }
    public String getAsOfDateEng() { return asOfDateEng; }
    public String getAsOfDateChi() { return asOfDateChi; }
    public G3UsageDescriptionDTO getUsageDescription() { return usageDescription; }
    public G3UsageBarDTO getUsageBar() { return usageBar; }
    public G3QuotaTopupInfoDTO getQuotaTopupInfo() { return quotaTopupInfo; }

}    // G3DisplayServiceItemDTO

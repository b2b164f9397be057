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
    private String  remainingInKB;
    private String  remainingInMB;
    private String  consumedInMB;

    public String getTextEng() { return textEng; }
    public void setTextEng(String p_textEng) { textEng = p_textEng; }
    public String getTextChi() { return textChi; }
    public void setTextChi(String p_textChi) { textChi = p_textChi; }
    public String getInitialInMB() { return initialInMB; }
    public void setInitialInMB(String p_initialInMB) { initialInMB = p_initialInMB; }
    public String getRemainingInKB() { return remainingInKB; }
    public void setRemainingInKB(String p_remainingInKB) { remainingInKB = p_remainingInKB; }
    public String getRemainingInMB() { return remainingInMB; }
    public void setRemainingInMB(String p_remainingInMB) { remainingInMB = p_remainingInMB; }
    public String getConsumedInMB() { return consumedInMB; }
    public void setConsumedInMB(String p_consumedInMB) { consumedInMB = p_consumedInMB; }

}    // G3UsageDescriptionDTO

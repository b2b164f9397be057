package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3GetUnbilledDailyRoamWifiResultDTO: unbilled daily roaming Wi-Fi of a subscription
*/
public class G3GetUnbilledDailyRoamWifiResultDTO implements Serializable
{
    private static final long serialVersionUID = -2478189782035008683L;

}    // G3GetUnbilledDailyRoamWifiResultDTO

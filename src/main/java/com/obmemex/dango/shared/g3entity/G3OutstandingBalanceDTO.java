package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3OutstandingBalanceDTO: the outstanding balance of a mobile account
*/
public class G3OutstandingBalanceDTO implements Serializable
{
    private static final long serialVersionUID = -2157956669080322930L;

}    // G3OutstandingBalanceDTO

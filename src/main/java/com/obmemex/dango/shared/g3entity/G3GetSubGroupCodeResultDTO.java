package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3GetSubGroupCodeResultDTO: the sub-group code of a mobile account
*/
public class G3GetSubGroupCodeResultDTO implements Serializable
{
    private static final long serialVersionUID = -2417118680330068581L;

}    // G3GetSubGroupCodeResultDTO

package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    G3ServiceCallBarStatusWS: the call-bar status of a mobile service
*/
public class G3ServiceCallBarStatusWS implements Serializable
{
    private static final long serialVersionUID = -785554771200467008L;

}    // G3ServiceCallBarStatusWS

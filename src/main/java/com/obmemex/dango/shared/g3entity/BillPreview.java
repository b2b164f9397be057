package com.obmemex.dango.shared.g3entity;

import java.io.Serializable;

/*
    BillPreview: preview of the coming bill
*/
public class BillPreview implements Serializable
{
    private static final long serialVersionUID = 2676994151755154618L;

}    // BillPreview

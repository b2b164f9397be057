package com.obmemex.myhkt.model;

import java.io.Serializable;

/**
 * A city of the IDD country list (countrylist.xml): English and Chinese name and its value.
 */
public class IDDCity implements Serializable {
	private static final long serialVersionUID = -4188320553069412581L;

	private String ename;
	private String cname;
	private String val;

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setVal(String val) {
		this.val = val;
	}
}

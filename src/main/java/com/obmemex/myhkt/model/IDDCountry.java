/*
 * Serializable record of one country: English and Chinese names, a value and its IDDCity list,
 * each set by a setter. The list is kept as the passed reference, not copied, and only ename is
 * read back here.
 */
package com.obmemex.myhkt.model;

import java.io.Serializable;
import java.util.List;

/**
 * A country of the IDD country list (countrylist.xml) with its cities.
 */
public class IDDCountry implements Serializable {
	private static final long serialVersionUID = 6719526440208153378L;

	private String ename;
	private String cname;
	private String val;
	private List<IDDCity> city;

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

	public void setCity(List<IDDCity> city) {
		this.city = city;
	}
}

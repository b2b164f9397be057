/*
 * Serializable holder for one IDD code and local time result, filled field by field through
 * setters. Every field is null until its setter runs, and areaCode is the only one this class
 * reads back.
 */
package com.obmemex.myhkt.model;

import java.io.Serializable;

/**
 * The IDD code and local time result (IDDCodeResult.jsp) for a pair of places.
 */
public class IDDCodesNTimes implements Serializable {
	/**
	 * Fixed so that a serialized result still deserializes after compatible field changes.
	 */
	private static final long serialVersionUID = -1705630944012719336L;

	private String countryId;
	private String countryName;
	private String countryCode;
	private String areaCode;
	private String timeDiff;
	private String time;
	private String countryName2;
	/**
	 * hr and min are stored as the given text, with no parsing or range check here.
	 */
	private String hr;
	private String min;
	/**
	 * timeDiff_dest and timeDiff_local are stored beside timeDiff as given. This class does not
	 * compute one from another.
	 */
	private String timeDiff_dest;
	private String timeDiff_local;
	private String otherInfo;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setTimeDiff(String timeDiff) {
		this.timeDiff = timeDiff;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setCountryName2(String countryName2) {
		this.countryName2 = countryName2;
	}

	public void setHr(String hr) {
		this.hr = hr;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public void setTimeDiff_dest(String timeDiff_dest) {
		this.timeDiff_dest = timeDiff_dest;
	}

	public void setTimeDiff_local(String timeDiff_local) {
		this.timeDiff_local = timeDiff_local;
	}

	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}
}

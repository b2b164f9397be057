/*
 * Binds one Rate element of an XML response to five public string fields through Simple XML.
 * Unknown elements are skipped, and a missing element leaves its field null. The object moves
 * between components as a Parcelable, and the rate is kept as text.
 */
package com.obmemex.myhkt.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One IDD rate of an SRPlan: the time zone (English and Chinese), its remarks and the rate.
 */
@Root(name = "Rate", strict = false)
public class Rate implements Parcelable {

	@Element(name = "timeZone", required = false)
	public String timeZone;

	@Element(name = "chiTimeZone", required = false)
	public String chiTimeZone;

	@Element(name = "timeZoneRemarks", required = false)
	public String timeZoneRemarks;

	@Element(name = "chiTimeZoneRemarks", required = false)
	public String chiTimeZoneRemarks;

	@Element(name = "rate", required = false)
	public String rate;

	public Rate() {
	}

	/**
	 * Reads timeZone, chiTimeZone, the two remarks and then rate, the same order writeToParcel
	 * uses. Both methods must change together, or the fields shift.
	 */
	public Rate(Parcel p) {
		this.timeZone = p.readString();
		this.chiTimeZone = p.readString();
		this.timeZoneRemarks = p.readString();
		this.chiTimeZoneRemarks = p.readString();
		this.rate = p.readString();
	}

	public static final Creator<Rate> CREATOR = new Creator<Rate>() {
		public Rate createFromParcel(Parcel in) {
			return new Rate(in);
		}

		public Rate[] newArray(int size) {
			return new Rate[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(timeZone);
		dest.writeString(chiTimeZone);
		dest.writeString(timeZoneRemarks);
		dest.writeString(chiTimeZoneRemarks);
		dest.writeString(rate);
	}
}

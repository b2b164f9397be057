/*
 * Binds one Destination element of an XML response to four public string fields through Simple
 * XML. strict=false skips unknown elements, and required=false leaves a missing one null. The same
 * object passes between components as a Parcelable.
 */
package com.obmemex.myhkt.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One IDD destination of the destination list: English and Chinese name and name extension.
 */
@Root(name = "Destination", strict = false)
public class Destination implements Parcelable {

	@Element(name = "engDestName", required = false)
	public String engDestName;

	@Element(name = "engDestNameExt", required = false)
	public String engDestNameExt;

	@Element(name = "chiDestName", required = false)
	public String chiDestName;

	@Element(name = "chiDestNameExt", required = false)
	public String chiDestNameExt;

	public Destination() {
	}

	/**
	 * Reads the strings in exactly the order writeToParcel writes them. Changing one order without
	 * the other would silently swap names between fields.
	 */
	public Destination(Parcel p) {
		this.engDestName = p.readString();
		this.engDestNameExt = p.readString();
		this.chiDestName = p.readString();
		this.chiDestNameExt = p.readString();
	}

	public static final Creator<Destination> CREATOR = new Creator<Destination>() {
		public Destination createFromParcel(Parcel in) {
			return new Destination(in);
		}

		public Destination[] newArray(int size) {
			return new Destination[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(engDestName);
		dest.writeString(engDestNameExt);
		dest.writeString(chiDestName);
		dest.writeString(chiDestNameExt);
	}
}

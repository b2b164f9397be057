/*
 * Maps an SRPlan XML element with destination names in English and Chinese and a nested rates
 * element, and lets a plan move between Android components as a Parcelable. Missing elements leave
 * their fields null.
 */
package com.obmemex.myhkt.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SRPlan", strict = false)
public class SRPlan implements Parcelable  {
	
	@Element(name = "serviceType", required = false)
	public String serviceType;
	
	@Element(name = "engDestName", required = false)
	public String engDestName;
	
	@Element(name = "engDestNameExt", required = false)
	public String engDestNameExt;
	
	@Element(name = "chiDestName", required = false)
	public String chiDestName;
	
	@Element(name = "chiDestNameExt", required = false)
	public String chiDestNameExt;
	
	@Element(name = "rates", required = false)
	public Rates rates;
	
	/**
	 * This list has no XML annotation; it is what the Parcel carries, while the rates field is not
	 * written to the Parcel.
	 */
	public ArrayList<Rate> rateList = new ArrayList<Rate>();

	public SRPlan(){
		
	}
	
	public Rates getRates(){
		return rates; 
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads the fields in the exact order writeToParcel writes them; changing one side alone
	 * shifts every later value.
	 */
	public SRPlan(Parcel p) {
        this.serviceType = p.readString();
        this.engDestName = p.readString();
        this.engDestNameExt = p.readString();
        this.chiDestName = p.readString();
        this.chiDestNameExt = p.readString();
        this.rateList = p.readArrayList(Rate.class.getClassLoader());
    }
	
	/**
	 * Parcelable needs this static CREATOR to rebuild single instances and arrays.
	 */
	public static final Creator CREATOR = new Creator() {
        public SRPlan createFromParcel(Parcel in) {

            return new SRPlan(in);
        }

        public SRPlan[] newArray(int size) {
            return new SRPlan[size];
        }
    };

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(serviceType);
		dest.writeString(engDestName);
		dest.writeString(engDestNameExt);
		dest.writeString(chiDestName);
		dest.writeString(chiDestNameExt);
		dest.writeList(rateList);

    }

}

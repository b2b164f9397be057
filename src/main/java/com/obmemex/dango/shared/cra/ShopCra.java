package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.ShopRec;

import java.io.Serializable;

/******************************************************************************
 * A CRA for finding shops by area or by geo-code.
 *
 */
public class ShopCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 3075847781529481486L;

	/**.................................................................
	 * Default constructor.
	 */
	public ShopCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/ShopCra.java $, $Rev: 844 $";
	}

	/**
	 * Main for basic test.
	 * @param args
	 */
	public static void main(String[] args) {
		System.out.println(getVer());
	}

	/**.................................................................
	 * Initialisation logic which occurs before clear().
	 */
	protected void init() {
		super.init();
	}

	/**.................................................................
	 * 
	 * Clear data field to normal/initial value.
	 */
	public void clear() {
		super.clear();
		clearIArea();
		clearILatitude();
		clearILongitude();
		clearOShopRecAry();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public ShopCra copyFrom(ShopCra other) {
		super.copyFrom(other);
		setIArea(other.getIArea());
		setILatitude(other.getILatitude());
		setILongitude(other.getILongitude());
		setOShopRecAry(other.getOShopRecAry());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public ShopCra copyTo(ShopCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public ShopCra copyMe() {
		ShopCra other = new ShopCra();
		other.copyFrom(this);
		return other;
	}

	private String iArea; // @i area whose shops are read (HK, KLN, NT)
	public void clearIArea() {
		this.iArea = "";
	}
	public void setIArea(String iArea) {
		this.iArea = iArea;
	}
	public String getIArea() {
		return this.iArea;
	}

	private double iLatitude; // @i latitude to find the nearest shops from
	public void clearILatitude() {
		this.iLatitude = 0;
	}
	public void setILatitude(double iLatitude) {
		this.iLatitude = iLatitude;
	}
	public double getILatitude() {
		return this.iLatitude;
	}

	private double iLongitude; // @i longitude to find the nearest shops from
	public void clearILongitude() {
		this.iLongitude = 0;
	}
	public void setILongitude(double iLongitude) {
		this.iLongitude = iLongitude;
	}
	public double getILongitude() {
		return this.iLongitude;
	}

	private ShopRec[] oShopRecAry; // @o shops found
	public void clearOShopRecAry() {
		this.oShopRecAry = new ShopRec[0];
	}
	public void setOShopRecAry(ShopRec[] oShopRecAry) {
		this.oShopRecAry = oShopRecAry;
	}
	public ShopRec[] getOShopRecAry() {
		return this.oShopRecAry;
	}
}

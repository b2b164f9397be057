package com.obmemex.dango.shared.cra;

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
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public ShopCra copyFrom(ShopCra other) {
		super.copyFrom(other);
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
}

package com.obmemex.dango.shared.cra;

import java.io.Serializable;

/******************************************************************************
 * A CRA for reading and updating the contact information of the customer.
 *
 */
public class CtacCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = -1890764935231819250L;

	/**.................................................................
	 * Default constructor.
	 */
	public CtacCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/CtacCra.java $, $Rev: 844 $";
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
	public CtacCra copyFrom(CtacCra other) {
		super.copyFrom(other);
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public CtacCra copyTo(CtacCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public CtacCra copyMe() {
		CtacCra other = new CtacCra();
		other.copyFrom(this);
		return other;
	}
}

package com.obmemex.dango.shared.cra;

import java.io.Serializable;

import com.obmemex.dango.shared.entity.Ctac;

/******************************************************************************
 * A CRA for reading and updating the contact information of the customer.
 *
 */
public class CtacCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = -1890764935231819250L;

	private String iLoginId; // @i login id whose contact is read or updated
	private Ctac iCtac; // @i contact to keep (update)
	private Ctac oCtac; // @o contact kept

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
		clearILoginId();
		clearICtac();
		clearOCtac();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public CtacCra copyFrom(CtacCra other) {
		super.copyFrom(other);
		setILoginId(other.getILoginId());
		setICtac(other.getICtac());
		setOCtac(other.getOCtac());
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

	public void clearILoginId() {
		iLoginId = "";
	}

	public void setILoginId(String iLoginId) {
		this.iLoginId = iLoginId;
	}

	public String getILoginId() {
		return iLoginId;
	}

	public void clearICtac() {
		iCtac = new Ctac();
	}

	public void setICtac(Ctac iCtac) {
		this.iCtac = iCtac;
	}

	public Ctac getICtac() {
		return iCtac;
	}

	public void clearOCtac() {
		oCtac = new Ctac();
	}

	public void setOCtac(Ctac oCtac) {
		this.oCtac = oCtac;
	}

	public Ctac getOCtac() {
		return oCtac;
	}
}

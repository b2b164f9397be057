package com.obmemex.dango.shared.cra;

import java.io.Serializable;

/******************************************************************************
 * A CRA for the e-wallet token (JWT) of the logged-in user.
 *
 */
public class WalletCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 2480247018789693546L;

	/**.................................................................
	 * Default constructor.
	 */
	public WalletCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/WalletCra.java $, $Rev: 844 $";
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
		clearOJWT();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public WalletCra copyFrom(WalletCra other) {
		super.copyFrom(other);
		setiLoginId(other.getiLoginId());
		setoJWT(other.getoJWT());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public WalletCra copyTo(WalletCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public WalletCra copyMe() {
		WalletCra other = new WalletCra();
		other.copyFrom(this);
		return other;
	}

	private String iLoginId; // @i
	public void clearILoginId() {
		this.iLoginId = "";
	}
	public void setiLoginId(String iLoginId) {
		this.iLoginId = iLoginId;
	}
	public String getiLoginId() {
		return this.iLoginId;
	}

	private String oJWT; // @o
	public void clearOJWT() {
		this.oJWT = "";
	}
	public void setoJWT(String oJWT) {
		this.oJWT = oJWT;
	}
	public String getoJWT() {
		return this.oJWT;
	}
}

package com.obmemex.dango.shared.cra;

import com.obmemex.wheat.shared.rpc.BaseCra;

import java.io.Serializable;

/******************************************************************************
 * Superclass of the dango CRAs: a wheat BaseCra with the API name of the call
 * and the GWT guard (session token) it goes with.
 *
 */
public class BaseCraEx
extends BaseCra
implements Serializable
{
	private static final long serialVersionUID = 4471327683390183260L;

	/**.................................................................
	 * Default constructor.
	 */
	public BaseCraEx() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/BaseCraEx.java $, $Rev: 844 $";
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
		clearIApi();
		clearIGwtGud();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public BaseCraEx copyFrom(BaseCraEx other) {
		super.copyFrom(other);
		setIApi(other.getIApi());
		setIGwtGud(other.getIGwtGud());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public BaseCraEx copyTo(BaseCraEx other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public BaseCraEx copyMe() {
		BaseCraEx other = new BaseCraEx();
		other.copyFrom(this);
		return other;
	}

	private String iApi; // @i name of the API called
	public void clearIApi() {
		this.iApi = "";
	}
	public void setIApi(String iApi) {
		this.iApi = iApi;
	}
	public String getIApi() {
		return this.iApi;
	}

	private String iGwtGud; // @i GWT guard (session token)
	public void clearIGwtGud() {
		this.iGwtGud = "";
	}
	public void setIGwtGud(String iGwtGud) {
		this.iGwtGud = iGwtGud;
	}
	public String getIGwtGud() {
		return this.iGwtGud;
	}
}

package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.DqRec;

import java.io.Serializable;

/******************************************************************************
 * A CRA for the directory enquiry.
 *
 */
public class DqryCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 4330935922408415791L;

	/**.................................................................
	 * Default constructor.
	 */
	public DqryCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/DqryCra.java $, $Rev: 844 $";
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
		clearISurname();
		clearIGivenName();
		clearIName();
		clearIArea();
		clearODqRecAry();
		clearOErrCd();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public DqryCra copyFrom(DqryCra other) {
		super.copyFrom(other);
		setISurname(other.getISurname());
		setIGivenName(other.getIGivenName());
		setIName(other.getIName());
		setIArea(other.getIArea());
		setODqRecAry(other.getODqRecAry());
		setOErrCd(other.getOErrCd());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public DqryCra copyTo(DqryCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public DqryCra copyMe() {
		DqryCra other = new DqryCra();
		other.copyFrom(this);
		return other;
	}

	private String iSurname; // @i surname (residential search)
	public void clearISurname() {
		this.iSurname = "";
	}
	public void setISurname(String iSurname) {
		this.iSurname = iSurname;
	}
	public String getISurname() {
		return this.iSurname;
	}

	private String iGivenName; // @i given name (residential search)
	public void clearIGivenName() {
		this.iGivenName = "";
	}
	public void setIGivenName(String iGivenName) {
		this.iGivenName = iGivenName;
	}
	public String getIGivenName() {
		return this.iGivenName;
	}

	private String iName; // @i name (business search)
	public void clearIName() {
		this.iName = "";
	}
	public void setIName(String iName) {
		this.iName = iName;
	}
	public String getIName() {
		return this.iName;
	}

	private String iArea; // @i area of the listing
	public void clearIArea() {
		this.iArea = "";
	}
	public void setIArea(String iArea) {
		this.iArea = iArea;
	}
	public String getIArea() {
		return this.iArea;
	}

	private DqRec[] oDqRecAry; // @o listings found
	public void clearODqRecAry() {
		this.oDqRecAry = new DqRec[0];
	}
	public void setODqRecAry(DqRec[] oDqRecAry) {
		this.oDqRecAry = oDqRecAry;
	}
	public DqRec[] getODqRecAry() {
		return this.oDqRecAry;
	}

	private String oErrCd; // @o directory error code ("0" to "11") when the search fails
	public void clearOErrCd() {
		this.oErrCd = "";
	}
	public void setOErrCd(String oErrCd) {
		this.oErrCd = oErrCd;
	}
	public String getOErrCd() {
		return this.oErrCd;
	}
}

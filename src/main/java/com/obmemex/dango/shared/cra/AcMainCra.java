/*
 * Holds the fields of one account-maintenance call as a serializable object, each tagged @i or @o
 * in its comment. The constructor runs initAndClear, clear resets the BaseCraEx fields and then
 * every field of this class, and copyFrom copies every field after the base ones. Because clear,
 * copyFrom and the field list are kept in step by hand, a new field needs a line in both methods.
 * Copies are shallow: setters store references, so records and arrays end up shared between the
 * two objects.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;

import java.io.Serializable;

/******************************************************************************
 * A CRA for account maintenance: sign-up, password change and reset, profile and
 * service list updates.
 *
 */
public class AcMainCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 3942858515717650954L;

	/**.................................................................
	 * Default constructor.
	 */
	public AcMainCra() {
		// The BaseCraEx constructor reached through super() already calls initAndClear. Calling it
		// again here, after super() returns, runs it on the fully constructed object.
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		// Returns a fixed string literal; main only prints it.
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/AcMainCra.java $, $Rev: 844 $";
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
		// The base fields (iApi, iGwtGud and those of the wheat BaseCra) are reset first. Then
		// each field here is reset: records become new empty instances, strings become "", arrays
		// become zero-length and the flag becomes false. So right after clear no field of this
		// class is null.
		super.clear();
		clearIBcifRec();
		clearIChgPwd();
		clearICustRec();
		clearILoginId();
		clearIOrigPwd();
		clearISubnRec();
		clearISubnRecAry();
		clearISveeRec();
		clearOSveeRec();
		clearOSubnRecAry();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public AcMainCra copyFrom(AcMainCra other) {
		// The AcMainCra parameter makes this an overload of BaseCraEx.copyFrom, not an override. A
		// call through a BaseCraEx-typed reference picks the base version and copies only iApi and
		// iGwtGud.
		super.copyFrom(other);
		setIBcifRec(other.getIBcifRec());
		setIChgPwd(other.getIChgPwd());
		setICustRec(other.getICustRec());
		setILoginId(other.getILoginId());
		setIOrigPwd(other.getIOrigPwd());
		setISubnRec(other.getISubnRec());
		setISubnRecAry(other.getISubnRecAry());
		setISveeRec(other.getISveeRec());
		setOSveeRec(other.getOSveeRec());
		setOSubnRecAry(other.getOSubnRecAry());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public AcMainCra copyTo(AcMainCra other) {
		// Since this is an AcMainCra, the call resolves to the AcMainCra overload and copies every
		// field into other.
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public AcMainCra copyMe() {
		// The new object starts cleared by its constructor. copyFrom then replaces every field, so
		// its own empty records are dropped and it shares this object's records and arrays.
		AcMainCra other = new AcMainCra();
		other.copyFrom(this);
		return other;
	}

	private CustRec iBcifRec; // @i
	public void clearIBcifRec() {
		this.iBcifRec = new CustRec();
	}
	public void setIBcifRec(CustRec iBcifRec) {
		this.iBcifRec = iBcifRec;
	}
	public CustRec getIBcifRec() {
		return this.iBcifRec;
	}

	/**
	 * The only primitive field here, so copyFrom passes its value rather than a shared reference.
	 */
	private boolean iChgPwd; // @i
	public void clearIChgPwd() {
		this.iChgPwd = false;
	}
	public void setIChgPwd(boolean iChgPwd) {
		this.iChgPwd = iChgPwd;
	}
	public boolean getIChgPwd() {
		return this.iChgPwd;
	}

	private CustRec iCustRec; // @i
	public void clearICustRec() {
		this.iCustRec = new CustRec();
	}
	public void setICustRec(CustRec iCustRec) {
		this.iCustRec = iCustRec;
	}
	public CustRec getICustRec() {
		return this.iCustRec;
	}

	private String iLoginId; // @i
	public void clearILoginId() {
		this.iLoginId = "";
	}
	public void setILoginId(String iLoginId) {
		this.iLoginId = iLoginId;
	}
	public String getILoginId() {
		return this.iLoginId;
	}

	private String iOrigPwd; // @i
	public void clearIOrigPwd() {
		this.iOrigPwd = "";
	}
	public void setIOrigPwd(String iOrigPwd) {
		this.iOrigPwd = iOrigPwd;
	}
	public String getIOrigPwd() {
		return this.iOrigPwd;
	}

	private SubnRec iSubnRec; // @i
	public void clearISubnRec() {
		this.iSubnRec = new SubnRec();
	}
	public void setISubnRec(SubnRec iSubnRec) {
		this.iSubnRec = iSubnRec;
	}
	public SubnRec getISubnRec() {
		return this.iSubnRec;
	}

	private SubnRec[] iSubnRecAry; // @i
	public void clearISubnRecAry() {
		// A zero-length array, not null, so a loop over getISubnRecAry runs zero times after
		// clear.
		this.iSubnRecAry = new SubnRec[0];
	}
	/**
	 * Stores the caller's array itself: later writes to it by the caller show here, and a null
	 * argument stays null.
	 */
	public void setISubnRecAry(SubnRec[] iSubnRecAry) {
		this.iSubnRecAry = iSubnRecAry;
	}
	public SubnRec[] getISubnRecAry() {
		return this.iSubnRecAry;
	}

	private SveeRec iSveeRec; // @i
	public void clearISveeRec() {
		this.iSveeRec = new SveeRec();
	}
	public void setISveeRec(SveeRec iSveeRec) {
		this.iSveeRec = iSveeRec;
	}
	public SveeRec getISveeRec() {
		return this.iSveeRec;
	}

	private SveeRec oSveeRec; // @o
	public void clearOSveeRec() {
		this.oSveeRec = new SveeRec();
	}
	public void setOSveeRec(SveeRec oSveeRec) {
		this.oSveeRec = oSveeRec;
	}
	public SveeRec getOSveeRec() {
		return this.oSveeRec;
	}

	private SubnRec[] oSubnRecAry; // @o
	public void clearOSubnRecAry() {
		this.oSubnRecAry = new SubnRec[0];
	}
	public void setOSubnRecAry(SubnRec[] oSubnRecAry) {
		this.oSubnRecAry = oSubnRecAry;
	}
	public SubnRec[] getOSubnRecAry() {
		return this.oSubnRecAry;
	}
}

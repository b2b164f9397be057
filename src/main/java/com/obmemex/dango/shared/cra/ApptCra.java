/*
 * Holds the fields of one service-request and appointment call as a serializable object, tagged @i
 * or @o in their comments. The constructor runs initAndClear, and clear resets the BaseCraEx
 * fields first and then each field here in declaration order. copyFrom copies the base fields and
 * then each field here by reference. A field added to the class needs matching lines in clear and
 * copyFrom, or it keeps its old value after clear or is lost in copies.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.ApptInfo;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.GnrlAppt;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/******************************************************************************
 * A CRA for service requests and their appointments (enquiry, time slots,
 * update).
 *
 */
public class ApptCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 1180055840573153969L;

	/**.................................................................
	 * Default constructor.
	 */
	public ApptCra() {
		// BaseCraEx's constructor already calls initAndClear; this second call runs after super()
		// returns, on the complete object.
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		// Returns a fixed string literal, printed by main.
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/ApptCra.java $, $Rev: 844 $";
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
		// After clear, records are new empty instances, strings are "" and arrays are zero-length,
		// so no field here is null until a setter is given null.
		super.clear();
		clearILoginId();
		clearICustRec();
		clearISubnRec();
		clearISubnRecAry();
		clearIEnqSRTy();
		clearISrvReq();
		clearISRApptInfo();
		clearOSrvReqAry();
		clearOGnrlApptAry();
		clearOPendSrvReq();
		clearOSRApptInfo();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public ApptCra copyFrom(ApptCra other) {
		// This overloads BaseCraEx.copyFrom rather than overriding it, because the parameter is
		// ApptCra. Only a caller holding an ApptCra-typed argument gets all eleven fields copied.
		// Each setter keeps the reference it is given, so the two objects then share records and
		// arrays.
		super.copyFrom(other);
		setILoginId(other.getILoginId());
		setICustRec(other.getICustRec());
		setISubnRec(other.getISubnRec());
		setISubnRecAry(other.getISubnRecAry());
		setIEnqSRTy(other.getIEnqSRTy());
		setISrvReq(other.getISrvReq());
		setISRApptInfo(other.getISRApptInfo());
		setOSrvReqAry(other.getOSrvReqAry());
		setOGnrlApptAry(other.getOGnrlApptAry());
		setOPendSrvReq(other.getOPendSrvReq());
		setOSRApptInfo(other.getOSRApptInfo());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public ApptCra copyTo(ApptCra other) {
		// this is an ApptCra, so the ApptCra overload of copyFrom runs and every field reaches
		// other.
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public ApptCra copyMe() {
		// The fresh copy shares every record and array with this object; changing an element of
		// oSrvReqAry through either shows in both.
		ApptCra other = new ApptCra();
		other.copyFrom(this);
		return other;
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
		this.iSubnRecAry = new SubnRec[0];
	}
	public void setISubnRecAry(SubnRec[] iSubnRecAry) {
		this.iSubnRecAry = iSubnRecAry;
	}
	public SubnRec[] getISubnRecAry() {
		return this.iSubnRecAry;
	}

	private String iEnqSRTy; // @i
	public void clearIEnqSRTy() {
		this.iEnqSRTy = "";
	}
	public void setIEnqSRTy(String iEnqSRTy) {
		this.iEnqSRTy = iEnqSRTy;
	}
	public String getIEnqSRTy() {
		return this.iEnqSRTy;
	}

	private SrvReq iSrvReq; // @i
	public void clearISrvReq() {
		this.iSrvReq = new SrvReq();
	}
	public void setISrvReq(SrvReq iSrvReq) {
		this.iSrvReq = iSrvReq;
	}
	public SrvReq getISrvReq() {
		return this.iSrvReq;
	}

	/**
	 * iSRApptInfo and oSRApptInfo are separate ApptInfo fields, each cleared to its own new
	 * instance. They stay distinct objects unless a caller sets one from the other.
	 */
	private ApptInfo iSRApptInfo; // @i
	public void clearISRApptInfo() {
		this.iSRApptInfo = new ApptInfo();
	}
	public void setISRApptInfo(ApptInfo iSRApptInfo) {
		this.iSRApptInfo = iSRApptInfo;
	}
	public ApptInfo getISRApptInfo() {
		return this.iSRApptInfo;
	}

	/**
	 * Cleared to a zero-length array, so an empty result and a cleared object look alike to a
	 * reader of getOSrvReqAry.
	 */
	private SrvReq[] oSrvReqAry; // @o
	public void clearOSrvReqAry() {
		this.oSrvReqAry = new SrvReq[0];
	}
	public void setOSrvReqAry(SrvReq[] oSrvReqAry) {
		this.oSrvReqAry = oSrvReqAry;
	}
	public SrvReq[] getOSrvReqAry() {
		return this.oSrvReqAry;
	}

	private GnrlAppt[] oGnrlApptAry; // @o
	public void clearOGnrlApptAry() {
		this.oGnrlApptAry = new GnrlAppt[0];
	}
	public void setOGnrlApptAry(GnrlAppt[] oGnrlApptAry) {
		this.oGnrlApptAry = oGnrlApptAry;
	}
	public GnrlAppt[] getOGnrlApptAry() {
		return this.oGnrlApptAry;
	}

	/**
	 * After clear this holds an empty SrvReq, not null, so a null check alone does not tell
	 * whether a value was set.
	 */
	private SrvReq oPendSrvReq; // @o
	public void clearOPendSrvReq() {
		this.oPendSrvReq = new SrvReq();
	}
	public void setOPendSrvReq(SrvReq oPendSrvReq) {
		this.oPendSrvReq = oPendSrvReq;
	}
	public SrvReq getOPendSrvReq() {
		return this.oPendSrvReq;
	}

	private ApptInfo oSRApptInfo; // @o
	public void clearOSRApptInfo() {
		this.oSRApptInfo = new ApptInfo();
	}
	public void setOSRApptInfo(ApptInfo oSRApptInfo) {
		this.oSRApptInfo = oSRApptInfo;
	}
	public ApptInfo getOSRApptInfo() {
		return this.oSRApptInfo;
	}
}

/*
 * Serializable data holder that carries the inputs (fields prefixed i and tagged @i) and the
 * outputs (prefixed o, tagged @o) of one request, on top of the state kept by BaseCraEx. clear()
 * resets the base state first and then each field declared here to an empty value. copyFrom()
 * copies the base state first and then each field here by reference, so two holders joined by a
 * copy share the same records and arrays. copyTo() and copyMe() are built on copyFrom(), and every
 * accessor here is a plain get, set or clear with no checks.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.BillList;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.GnrlAppt;
import com.obmemex.dango.shared.entity.QualSvee;
import com.obmemex.dango.shared.entity.SpssRec;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;

import java.io.Serializable;

/******************************************************************************
 * The Login CRA.
 *
 */
public class LgiCra
extends BaseCraEx
implements Serializable
{
	/**
	 * Kept fixed so that serialized instances stay readable after the class is recompiled;
	 * changing it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = -5125318261290287064L;

	/**.................................................................
	 * Default constructor.
	 */
	public LgiCra() {
		super();
		// The fields below have no initialisers, so until clear() reaches them the object fields
		// and arrays are null, the flags false and the counter 0.
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		// Returns a fixed version-control keyword string; nothing else in this class reads it.
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/LgiCra.java $, $Rev: 1073 $";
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
	 * Clear data field to normal/initial value. It may or may NOT be the field
	 * type's empty value, depending on whether that empty value totally fits
	 * the functional spec, and in a few rare cases, start-up run-time
	 * initialisation logic is needed.
	 */
	public void clear() {
		// Base state is cleared before the fields here. Records and helper objects get new
		// instances, strings become empty, flags false, arrays zero-length and the counter 0, so
		// after clearing, callers can read or iterate those fields without a null check.
		super.clear();
		clearICustRec();
		clearISveeRec();
		clearISpssRec();
		clearINaSubnRec();
		clearINaCra();
		clearIOrigPwd();
		clearIRecallLgiId();
		clearIRecallPwd();
		clearIActionId();
		clearIDesn();
		clearIFingerpr();
		clearOQualSvee();
		clearOSrvReqAry();
		clearOGnrlApptAry();
		clearOBillListAry();
		clearOChatTok();
		clearOSoGud();
		clearOTaSubnRec();
		clearOTaCra();
		clearOIbxUnrdCnt();
		// oClubPics is the one field reset to null rather than to a new object, so getoClubPics()
		// returns null after clear() until a value is set.
		setoClubPics(null);
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public LgiCra copyFrom(LgiCra other) {
		// Base state is copied before the fields here. Each setter stores the other holder's
		// reference as is, so records and arrays end up shared, not duplicated: changing an
		// element of getOSrvReqAry() on one holder shows on the other. A null in other is copied
		// as null.
		super.copyFrom(other);
		setICustRec(other.getICustRec());
		setISveeRec(other.getISveeRec());
		setISpssRec(other.getISpssRec());
		setINaSubnRec(other.getINaSubnRec());
		setINaCra(other.getINaCra());
		setIOrigPwd(other.getIOrigPwd());
		setIRecallLgiId(other.isIRecallLgiId());
		setIRecallPwd(other.isIRecallPwd());
		setIActionId(other.getIActionId());
		setIDesn(other.getIDesn());
		setIFingerpr(other.isIFingerpr());
		setOQualSvee(other.getOQualSvee());
		setOSrvReqAry(other.getOSrvReqAry());
		setOGnrlApptAry(other.getOGnrlApptAry());
		setOBillListAry(other.getOBillListAry());
		setOChatTok(other.getOChatTok());
		setOSoGud(other.getOSoGud());
		setOTaSubnRec(other.getOTaSubnRec());
		setOTaCra(other.getOTaCra());
		setOIbxUnrdCnt(other.getOIbxUnrdCnt());
		setoClubPics(other.getoClubPics());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public LgiCra copyTo(LgiCra other) {
		// Runs copyFrom() in the opposite direction and returns the target so calls can be
		// chained.
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public LgiCra copyMe() {
		// The new holder's own values are replaced by copyFrom(), so for each field declared here
		// the result points at the same objects as this one; it is a shallow copy.
		LgiCra other = new LgiCra();
		other.copyFrom(this);
		return other;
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

	private SpssRec iSpssRec; // @i
	public void clearISpssRec() {
		this.iSpssRec = new SpssRec();
	}
	public void setISpssRec(SpssRec iSpssRec) {
		this.iSpssRec = iSpssRec;
	}
	public SpssRec getISpssRec() {
		return this.iSpssRec;
	}

	private SubnRec iNaSubnRec; // @i
	public void clearINaSubnRec() {
		this.iNaSubnRec = new SubnRec();
	}
	public void setINaSubnRec(SubnRec iNaSubnRec) {
		this.iNaSubnRec = iNaSubnRec;
	}
	public SubnRec getINaSubnRec() {
		return this.iNaSubnRec;
	}

	/**
	 * Typed as the base class, so any BaseCraEx subclass can be stored; clearing puts a plain
	 * BaseCraEx here.
	 */
	private BaseCraEx iNaCra; // @i
	public void clearINaCra() {
		this.iNaCra = new BaseCraEx();
	}
	public void setINaCra(BaseCraEx iNaCra) {
		this.iNaCra = iNaCra;
	}
	public BaseCraEx getINaCra() {
		return this.iNaCra;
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

	private boolean iRecallLgiId; // @i
	public void clearIRecallLgiId() {
		this.iRecallLgiId = false;
	}
	public void setIRecallLgiId(boolean iRecallLgiId) {
		this.iRecallLgiId = iRecallLgiId;
	}
	public boolean isIRecallLgiId() {
		return this.iRecallLgiId;
	}

	private boolean iRecallPwd; // @i
	public void clearIRecallPwd() {
		this.iRecallPwd = false;
	}
	public void setIRecallPwd(boolean iRecallPwd) {
		this.iRecallPwd = iRecallPwd;
	}
	public boolean isIRecallPwd() {
		return this.iRecallPwd;
	}

	private String iActionId ; // @i
	public void clearIActionId() {
		this.iActionId  = "";
	}
	public void setIActionId (String iActionId ) {
		this.iActionId  = iActionId ;
	}
	public String getIActionId () {
		return this.iActionId ;
	}

	private String iDesn  ; // @i
	public void clearIDesn() {
		this.iDesn   = "";
	}
	public void setIDesn (String iDesn  ) {
		this.iDesn   = iDesn  ;
	}
	public String getIDesn  () {
		return this.iDesn  ;
	}
	
	private boolean iFingerpr  ; // @i
	public void clearIFingerpr() {
		this.iFingerpr    = false;
	}
	public void setIFingerpr (boolean iFingerpr  ) {
		this.iFingerpr = iFingerpr ;
	}
	public boolean isIFingerpr  () {
		return this.iFingerpr  ;
	}

	private QualSvee oQualSvee; // @o
	public void clearOQualSvee() {
		this.oQualSvee = new QualSvee();
	}
	public void setOQualSvee(QualSvee oQualSvee) {
		this.oQualSvee = oQualSvee;
	}
	public QualSvee getOQualSvee() {
		return this.oQualSvee;
	}

	/**
	 * Cleared to a zero-length array; the setter accepts any array, null included, and stores it
	 * without copying.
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

	private BillList[] oBillListAry;
	public void clearOBillListAry() {
		this.setOBillListAry(new BillList[0]);
	}
	public void setOBillListAry(BillList[] oBillListAry) {
		this.oBillListAry = oBillListAry;
	}
	public BillList[] getOBillListAry() {
		return this.oBillListAry;
	}

	private String oChatTok; // @o
	public void clearOChatTok() {
		this.setOChatTok("");
	}
	public void setOChatTok(String oChatTok) {
		this.oChatTok = oChatTok;
	}
	public String getOChatTok() {
		return this.oChatTok;
	}

	private String oSoGud ; // @o
	public void clearOSoGud() {
		this.setOSoGud("");
	}
	public void setOSoGud(String oSoGud ) {
		this.oSoGud = oSoGud ;
	}
	public String getOSoGud() {
		return this.oSoGud;
	}

	private SubnRec oTaSubnRec; // @o
	public void clearOTaSubnRec() {
		this.oTaSubnRec = new SubnRec();
	}
	public void setOTaSubnRec(SubnRec oTaSubnRec) {
		this.oTaSubnRec = oTaSubnRec;
	}
	public SubnRec getOTaSubnRec() {
		return this.oTaSubnRec;
	}

	/**
	 * Same pattern as iNaCra: typed as the base class, and clearing stores a plain BaseCraEx.
	 */
	private BaseCraEx oTaCra; // @o
	public void clearOTaCra() {
		this.oTaCra = new BaseCraEx();
	}
	public void setOTaCra(BaseCraEx oTaCra) {
		this.oTaCra = oTaCra;
	}
	public BaseCraEx getOTaCra() {
		return this.oTaCra;
	}

	/**
	 * Reset to 0 by clear(); the setter takes any int, negative values included.
	 */
	private int oIbxUnrdCnt ; // @o
	public void clearOIbxUnrdCnt() {
		this.oIbxUnrdCnt  = 0;
	}
	public void setOIbxUnrdCnt (int oIbxUnrdCnt ) {
		this.oIbxUnrdCnt  = oIbxUnrdCnt ;
	}
	public int getOIbxUnrdCnt () {
		return this.oIbxUnrdCnt ;
	}
	/**
	 * Its getter and setter use a lowercase o after get and set, unlike the other accessors, so
	 * callers must use getoClubPics and setoClubPics.
	 */
	private ClubPics oClubPics;
	public ClubPics getoClubPics() {
		return oClubPics;
	}

	public void setoClubPics(ClubPics oClubPics) {
		this.oClubPics = oClubPics;
	}
}

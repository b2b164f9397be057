/*
 * Holds the fields of one mobile-plan call as a serializable object: login, subscription, top-up
 * action and item, offer, history range, usage and several results. The constructor runs
 * initAndClear, and clear resets the BaseCraEx fields and then all sixteen fields declared here.
 * copyFrom copies those sixteen by reference after the base fields. The constants TP_ACTN_I and
 * TP_ACTN_C are the two values the class defines for iTopupActn. A new field must be added to both
 * clear and copyFrom, or it escapes reset and copying.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.MobUsage;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.dango.shared.g3entity.G3RechargeHistDTO;

import java.io.Serializable;

/******************************************************************************
 * A CRA for the mobile plan: usage, top-up offers and top-up history.
 *
 */
public class PlanMobCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 2084573235227167220L;

	/** Top-up action: inquire the offers. */
	public static final String TP_ACTN_I = "I";
	/** Top-up action: confirm the chosen offer. */
	public static final String TP_ACTN_C = "C";

	/**.................................................................
	 * Default constructor.
	 */
	public PlanMobCra() {
		// BaseCraEx's constructor already calls initAndClear; this call repeats it once super()
		// has returned and the object is complete.
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		// Returns a fixed string literal that main prints.
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/PlanMobCra.java $, $Rev: 844 $";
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
		// Base fields go first, then each field in declaration order. Objects become new empty
		// instances, strings "", arrays zero-length and the two flags false, so nothing here is
		// null right after clear.
		super.clear();
		clearILoginId();
		clearISubnRec();
		clearITopupActn();
		clearITopupItem();
		clearIBstUpOff();
		clearIBstUpHistStDt();
		clearIBstUpHistEnDt();
		clearOMobUsage();
		clearOG3BoostUpOffer1DTOAry();
		clearOG3RechargeHistDTOAry();
		clearOMthlyPkgMB();
		clearOTtlEntMB();
		clearOVbpCustTy();
		clearMaster();
		clearMup();
		clearMasterMrt();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public PlanMobCra copyFrom(PlanMobCra other) {
		// An overload of BaseCraEx.copyFrom, chosen only when the argument is typed PlanMobCra.
		// Setters store references, so offers, history arrays and usage are shared afterwards, not
		// duplicated.
		super.copyFrom(other);
		setILoginId(other.getILoginId());
		setISubnRec(other.getISubnRec());
		setITopupActn(other.getITopupActn());
		setITopupItem(other.getITopupItem());
		setIBstUpOff(other.getIBstUpOff());
		setIBstUpHistStDt(other.getIBstUpHistStDt());
		setIBstUpHistEnDt(other.getIBstUpHistEnDt());
		setOMobUsage(other.getOMobUsage());
		setOG3BoostUpOffer1DTOAry(other.getOG3BoostUpOffer1DTOAry());
		setOG3RechargeHistDTOAry(other.getOG3RechargeHistDTOAry());
		setOMthlyPkgMB(other.getOMthlyPkgMB());
		setOTtlEntMB(other.getOTtlEntMB());
		setOVbpCustTy(other.getOVbpCustTy());
		// master and mup are read with isMaster and isMup, the only is-style getters in this
		// class.
		setMaster(other.isMaster());
		setMup(other.isMup());
		setMasterMrt(other.getMasterMrt());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public PlanMobCra copyTo(PlanMobCra other) {
		// With this typed PlanMobCra the PlanMobCra overload runs, so every field reaches other.
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public PlanMobCra copyMe() {
		// The new object is cleared by its constructor and then overwritten by copyFrom, ending up
		// sharing this object's arrays and records.
		PlanMobCra other = new PlanMobCra();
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

	/**
	 * Cleared to "", which equals neither TP_ACTN_I ("I") nor TP_ACTN_C ("C"), so a cleared object
	 * names no top-up action. The setter accepts any string without checking it.
	 */
	private String iTopupActn; // @i
	public void clearITopupActn() {
		this.iTopupActn = "";
	}
	public void setITopupActn(String iTopupActn) {
		this.iTopupActn = iTopupActn;
	}
	public String getITopupActn() {
		return this.iTopupActn;
	}

	private G3DisplayServiceItemDTO iTopupItem; // @i
	public void clearITopupItem() {
		this.iTopupItem = new G3DisplayServiceItemDTO();
	}
	public void setITopupItem(G3DisplayServiceItemDTO iTopupItem) {
		this.iTopupItem = iTopupItem;
	}
	public G3DisplayServiceItemDTO getITopupItem() {
		return this.iTopupItem;
	}

	/**
	 * Same type as the elements of oG3BoostUpOffer1DTOAry; storing one of those elements here
	 * keeps that same object, not a copy.
	 */
	private G3BoostUpOffer1DTO iBstUpOff; // @i
	public void clearIBstUpOff() {
		this.iBstUpOff = new G3BoostUpOffer1DTO();
	}
	public void setIBstUpOff(G3BoostUpOffer1DTO iBstUpOff) {
		this.iBstUpOff = iBstUpOff;
	}
	public G3BoostUpOffer1DTO getIBstUpOff() {
		return this.iBstUpOff;
	}

	/**
	 * Kept as a plain String and cleared to "". No format is checked by the setter, and the same
	 * holds for iBstUpHistEnDt.
	 */
	private String iBstUpHistStDt; // @i
	public void clearIBstUpHistStDt() {
		this.iBstUpHistStDt = "";
	}
	public void setIBstUpHistStDt(String iBstUpHistStDt) {
		this.iBstUpHistStDt = iBstUpHistStDt;
	}
	public String getIBstUpHistStDt() {
		return this.iBstUpHistStDt;
	}

	private String iBstUpHistEnDt; // @i
	public void clearIBstUpHistEnDt() {
		this.iBstUpHistEnDt = "";
	}
	public void setIBstUpHistEnDt(String iBstUpHistEnDt) {
		this.iBstUpHistEnDt = iBstUpHistEnDt;
	}
	public String getIBstUpHistEnDt() {
		return this.iBstUpHistEnDt;
	}

	private MobUsage oMobUsage; // @o
	public void clearOMobUsage() {
		this.oMobUsage = new MobUsage();
	}
	public void setOMobUsage(MobUsage oMobUsage) {
		this.oMobUsage = oMobUsage;
	}
	public MobUsage getOMobUsage() {
		return this.oMobUsage;
	}

	/**
	 * Zero-length after clear, so a loop over the offers runs zero times. The setter keeps the
	 * caller's array itself.
	 */
	private G3BoostUpOffer1DTO[] oG3BoostUpOffer1DTOAry; // @o
	public void clearOG3BoostUpOffer1DTOAry() {
		this.oG3BoostUpOffer1DTOAry = new G3BoostUpOffer1DTO[0];
	}
	public void setOG3BoostUpOffer1DTOAry(G3BoostUpOffer1DTO[] oG3BoostUpOffer1DTOAry) {
		this.oG3BoostUpOffer1DTOAry = oG3BoostUpOffer1DTOAry;
	}
	public G3BoostUpOffer1DTO[] getOG3BoostUpOffer1DTOAry() {
		return this.oG3BoostUpOffer1DTOAry;
	}

	private G3RechargeHistDTO[] oG3RechargeHistDTOAry; // @o
	public void clearOG3RechargeHistDTOAry() {
		this.oG3RechargeHistDTOAry = new G3RechargeHistDTO[0];
	}
	public void setOG3RechargeHistDTOAry(G3RechargeHistDTO[] oG3RechargeHistDTOAry) {
		this.oG3RechargeHistDTOAry = oG3RechargeHistDTOAry;
	}
	public G3RechargeHistDTO[] getOG3RechargeHistDTOAry() {
		return this.oG3RechargeHistDTOAry;
	}

	/**
	 * Held as a String, not a number, and cleared to "". Any arithmetic on this or oTtlEntMB needs
	 * parsing by the caller and must cope with the empty value.
	 */
	private String oMthlyPkgMB; // @o
	public void clearOMthlyPkgMB() {
		this.oMthlyPkgMB = "";
	}
	public void setOMthlyPkgMB(String oMthlyPkgMB) {
		this.oMthlyPkgMB = oMthlyPkgMB;
	}
	public String getOMthlyPkgMB() {
		return this.oMthlyPkgMB;
	}

	private String oTtlEntMB; // @o
	public void clearOTtlEntMB() {
		this.oTtlEntMB = "";
	}
	public void setOTtlEntMB(String oTtlEntMB) {
		this.oTtlEntMB = oTtlEntMB;
	}
	public String getOTtlEntMB() {
		return this.oTtlEntMB;
	}

	private String oVbpCustTy; // @o
	public void clearOVbpCustTy() {
		this.oVbpCustTy = "";
	}
	public void setOVbpCustTy(String oVbpCustTy) {
		this.oVbpCustTy = oVbpCustTy;
	}
	public String getOVbpCustTy() {
		return this.oVbpCustTy;
	}

	/**
	 * Unlike most fields here, its name has no i or o prefix, as with mup and masterMrt; cleared
	 * to false.
	 */
	private boolean master; // @o
	public void clearMaster() {
		this.master = false;
	}
	public void setMaster(boolean master) {
		this.master = master;
	}
	public boolean isMaster() {
		return this.master;
	}

	private boolean mup; // @o
	public void clearMup() {
		this.mup = false;
	}
	public void setMup(boolean mup) {
		this.mup = mup;
	}
	public boolean isMup() {
		return this.mup;
	}

	/**
	 * Cleared to "" like the other string results, so an unset value reads as empty, not null.
	 */
	private String masterMrt; // @o
	public void clearMasterMrt() {
		this.masterMrt = "";
	}
	public void setMasterMrt(String masterMrt) {
		this.masterMrt = masterMrt;
	}
	public String getMasterMrt() {
		return this.masterMrt;
	}
}

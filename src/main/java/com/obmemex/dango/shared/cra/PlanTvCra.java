package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/******************************************************************************
 * A CRA for the TV plan: subscribed plans, VAS and the now-dollar balance.
 *
 */
public class PlanTvCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = -3852777341077948261L;

	/**.................................................................
	 * Default constructor.
	 */
	public PlanTvCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/PlanTvCra.java $, $Rev: 844 $";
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
		clearISubnRec();
		clearOPlanAry();
		clearOVasAry();
		clearOPonCvg();
		clearONowDollBal();
		clearONowDollExp();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public PlanTvCra copyFrom(PlanTvCra other) {
		super.copyFrom(other);
		setILoginId(other.getILoginId());
		setISubnRec(other.getISubnRec());
		setOPlanAry(other.getOPlanAry());
		setOVasAry(other.getOVasAry());
		setOPonCvg(other.getOPonCvg());
		setONowDollBal(other.getONowDollBal());
		setONowDollExp(other.getONowDollExp());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public PlanTvCra copyTo(PlanTvCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public PlanTvCra copyMe() {
		PlanTvCra other = new PlanTvCra();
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

	private SrvPlan[] oPlanAry; // @o
	public void clearOPlanAry() {
		this.oPlanAry = new SrvPlan[0];
	}
	public void setOPlanAry(SrvPlan[] oPlanAry) {
		this.oPlanAry = oPlanAry;
	}
	public SrvPlan[] getOPlanAry() {
		return this.oPlanAry;
	}

	private SrvPlan[] oVasAry; // @o
	public void clearOVasAry() {
		this.oVasAry = new SrvPlan[0];
	}
	public void setOVasAry(SrvPlan[] oVasAry) {
		this.oVasAry = oVasAry;
	}
	public SrvPlan[] getOVasAry() {
		return this.oVasAry;
	}

	private boolean oPonCvg; // @o
	public void clearOPonCvg() {
		this.oPonCvg = false;
	}
	public void setOPonCvg(boolean oPonCvg) {
		this.oPonCvg = oPonCvg;
	}
	public boolean getOPonCvg() {
		return this.oPonCvg;
	}

	private String oNowDollBal; // @o
	public void clearONowDollBal() {
		this.oNowDollBal = "";
	}
	public void setONowDollBal(String oNowDollBal) {
		this.oNowDollBal = oNowDollBal;
	}
	public String getONowDollBal() {
		return this.oNowDollBal;
	}

	private String oNowDollExp; // @o
	public void clearONowDollExp() {
		this.oNowDollExp = "";
	}
	public void setONowDollExp(String oNowDollExp) {
		this.oNowDollExp = oNowDollExp;
	}
	public String getONowDollExp() {
		return this.oNowDollExp;
	}
}

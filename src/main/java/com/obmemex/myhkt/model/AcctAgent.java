/*
 * Holds one service-list entry as plain serializable fields. Strings start as "" and the two index
 * fields start at -1, so an entry built without data holds no null except subnRec. copyMe builds a
 * second entry whose SubnRec comes from the record's own copyMe rather than being the same object.
 * getLtsType derives the fixed-line service type from the subscription's tos, eyeGrp and priMob
 * through Utils.
 */
package com.obmemex.myhkt.model;

import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.Utils;

import java.io.Serializable;

/**
 * One service as the service lists show it: the subscription, its LOB and the list's own flags
 * (header row, live, associated, My Mobile account).
 */
public class AcctAgent implements Serializable {
	/**
	 * Fixed so that an instance serialized into a Bundle, as MyMobileActivity reads
	 * SELECTACCTAGENT, still reads back after compatible field changes.
	 */
	private static final long serialVersionUID = -6186340517093829542L;

	private String lob = "";
	private int lobType = 0;
	private String srvNum = "";
	private String cusNum = "";
	private String acctNum = "";
	private String srvId = "";
	private String sysTy = "";
	/**
	 * -1 until setAcctX or setSubnRecX writes a position.
	 */
	private int acctX = -1;
	private int subnRecX = -1;
	private String alias = "";
	private boolean live = false;
	private boolean assoc = false;
	private boolean header = false;
	private boolean myMob = false;
	private boolean sms = false;
	private String password = "";
	private String cardType = "";
	private String latest_bill = "";
	private SubnRec subnRec;

	/**
	 * Copies every field one by one. Strings are shared, which is harmless because Java strings
	 * are immutable, and primitives are copied by value.
	 */
	public AcctAgent copyMe() {
		AcctAgent rAcctAgent = new AcctAgent();
		rAcctAgent.lob = lob;
		rAcctAgent.lobType = lobType;
		rAcctAgent.srvNum = srvNum;
		rAcctAgent.cusNum = cusNum;
		rAcctAgent.acctNum = acctNum;
		rAcctAgent.srvId = srvId;
		rAcctAgent.sysTy = sysTy;
		rAcctAgent.acctX = acctX;
		rAcctAgent.subnRecX = subnRecX;
		rAcctAgent.alias = alias;
		rAcctAgent.live = live;
		rAcctAgent.assoc = assoc;
		rAcctAgent.header = header;
		rAcctAgent.myMob = myMob;
		rAcctAgent.sms = sms;
		rAcctAgent.password = password;
		rAcctAgent.cardType = cardType;
		rAcctAgent.latest_bill = latest_bill;
		// Null stays null. Otherwise the record is copied through SubnRec.copyMe, so changing the
		// copy's record does not reach through a shared reference to this one.
		rAcctAgent.subnRec = subnRec == null ? null : subnRec.copyMe();
		return rAcctAgent;
	}

	/**
	 * The fixed-line service type (an R.string.CONST_LTS_* id) of the subscription.
	 */
	public int getLtsType() {
		// With no subscription the result is 0, and 0 is never a valid Android resource id, so it
		// matches none of the CONST_LTS_* ids a caller compares against.
		if (subnRec == null) return 0;
		return Utils.getLtsSrvType(subnRec.tos, subnRec.eyeGrp, subnRec.priMob);
	}

	public String getLob() {
		return lob;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public int getLobType() {
		return lobType;
	}

	public void setLobType(int lobType) {
		this.lobType = lobType;
	}

	public String getSrvNum() {
		return srvNum;
	}

	public void setSrvNum(String srvNum) {
		this.srvNum = srvNum;
	}

	public String getCusNum() {
		return cusNum;
	}

	public void setCusNum(String cusNum) {
		this.cusNum = cusNum;
	}

	public String getAcctNum() {
		return acctNum;
	}

	public void setAcctNum(String acctNum) {
		this.acctNum = acctNum;
	}

	public String getSrvId() {
		return srvId;
	}

	public void setSrvId(String srvId) {
		this.srvId = srvId;
	}

	public void setSysTy(String sysTy) {
		this.sysTy = sysTy;
	}

	public void setAcctX(int acctX) {
		this.acctX = acctX;
	}

	public void setSubnRecX(int subnRecX) {
		this.subnRecX = subnRecX;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public boolean isLive() {
		return live;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public boolean isAssoc() {
		return assoc;
	}

	public void setAssoc(boolean assoc) {
		this.assoc = assoc;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public boolean isMyMob() {
		return myMob;
	}

	public void setMyMob(boolean myMob) {
		this.myMob = myMob;
	}

	public void setSms(boolean sms) {
		this.sms = sms;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setLatest_bill(String latest_bill) {
		this.latest_bill = latest_bill;
	}

	public SubnRec getSubnRec() {
		return subnRec;
	}

	public void setSubnRec(SubnRec subnRec) {
		this.subnRec = subnRec;
	}
}

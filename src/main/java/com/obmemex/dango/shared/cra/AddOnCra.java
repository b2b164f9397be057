package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.g3entity.G3GetSubGroupCodeResultDTO;

import java.io.Serializable;

/******************************************************************************
 * A CRA for adding an add-on sub to existing account.
 *
 */
public class AddOnCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = -5936056215894069380L;

	/**.................................................................
	 * Default constructor.
	 */
	public AddOnCra() {
		super();
		// Gives a new object the values set by the clear methods (empty string, false, new
		// records) instead of Java defaults.
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/AddOnCra.java $, $Rev: 844 $";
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
		// Superclass fields are reset first, then this class's own fields.
		super.clear();
		clearILoginId();
		clearISubnRec();
		clearISms();
		clearOSubnRec();
		clearOIndivAcctFlg();
		clearOG3GetSubGroupCodeResultDTO();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public AddOnCra copyFrom(AddOnCra other) {
		// References are copied, not contents. Afterwards both objects share the same SubnRec and
		// DTO instances, so changing one is visible through the other.
		super.copyFrom(other);
		setILoginId(other.getILoginId());
		setISubnRec(other.getISubnRec());
		setISms(other.getISms());
		setOSubnRec(other.getOSubnRec());
		setOIndivAcctFlg(other.getOIndivAcctFlg());
		setOG3GetSubGroupCodeResultDTO(other.getOG3GetSubGroupCodeResultDTO());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public AddOnCra copyTo(AddOnCra other) {
		// Delegates to copyFrom so the list of copied fields is kept in one place.
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public AddOnCra copyMe() {
		// The new object is cleared by its constructor and then overwritten. Nested records stay
		// shared with this object.
		AddOnCra other = new AddOnCra();
		other.copyFrom(this);
		return other;
	}

	private String iLoginId; // @i
	public void clearILoginId() {
		// Clears to an empty string rather than null.
		this.setILoginId("");
	}
	public void setILoginId(String iLoginId) {
		this.iLoginId = iLoginId;
	}
	public String getILoginId() {
		return this.iLoginId;
	}

	private SubnRec iSubnRec; // @i
	public void clearISubnRec() {
		// Clearing gives a fresh empty record, so the getter returns non-null after clear. The
		// setter still accepts null.
		this.iSubnRec = new SubnRec();
	}
	public void setISubnRec(SubnRec iSubnRec) {
		this.iSubnRec = iSubnRec;
	}
	public SubnRec getISubnRec() {
		return this.iSubnRec;
	}

	private boolean iSms; // @i
	public void clearISms() {
		this.setISms(false);
	}
	public void setISms(boolean iSms) {
		this.iSms = iSms;
	}
	public boolean getISms() {
		return this.iSms;
	}

	private SubnRec oSubnRec; // @o
	public void clearOSubnRec() {
		this.oSubnRec = new SubnRec();
	}
	public void setOSubnRec(SubnRec oSubnRec) {
		this.oSubnRec = oSubnRec;
	}
	public SubnRec getOSubnRec() {
		return this.oSubnRec;
	}

	private boolean oIndivAcctFlg; // @o
	public void clearOIndivAcctFlg() {
		// Sets the field directly, unlike clearISms, which goes through its setter. Either form
		// gives the same result here.
		this.oIndivAcctFlg = false;
	}
	public void setOIndivAcctFlg(boolean oIndivAcctFlg) {
		this.oIndivAcctFlg = oIndivAcctFlg;
	}
	public boolean getOIndivAcctFlg() {
		return this.oIndivAcctFlg;
	}

	private G3GetSubGroupCodeResultDTO oG3GetSubGroupCodeResultDTO; // @o
	public void clearOG3GetSubGroupCodeResultDTO() {
		// A fresh DTO replaces any shared instance left by an earlier copyFrom, so clearing does
		// not affect the other object.
		this.oG3GetSubGroupCodeResultDTO = new G3GetSubGroupCodeResultDTO();
	}
	public void setOG3GetSubGroupCodeResultDTO(G3GetSubGroupCodeResultDTO oG3GetSubGroupCodeResultDTO) {
		this.oG3GetSubGroupCodeResultDTO = oG3GetSubGroupCodeResultDTO;
	}
	public G3GetSubGroupCodeResultDTO getOG3GetSubGroupCodeResultDTO() {
		return this.oG3GetSubGroupCodeResultDTO;
	}
}

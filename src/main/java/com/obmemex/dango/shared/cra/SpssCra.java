package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.SpssRec;

import java.io.Serializable;

/******************************************************************************
 * A CRA for updating the server session record (device, language, notification
 * flags) of the client.
 *
 */
public class SpssCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 9940455349036726L;

	/**.................................................................
	 * Default constructor.
	 */
	public SpssCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/SpssCra.java $, $Rev: 844 $";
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
		clearICkSum();
		clearISpssRec();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public SpssCra copyFrom(SpssCra other) {
		super.copyFrom(other);
		setILoginId(other.getILoginId());
		setICkSum(other.getICkSum());
		setISpssRec(other.getISpssRec());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public SpssCra copyTo(SpssCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public SpssCra copyMe() {
		SpssCra other = new SpssCra();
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

	private String iCkSum; // @i
	public void clearICkSum() {
		this.iCkSum = "";
	}
	public void setICkSum(String iCkSum) {
		this.iCkSum = iCkSum;
	}
	public String getICkSum() {
		return this.iCkSum;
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
}

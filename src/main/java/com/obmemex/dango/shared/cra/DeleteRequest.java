package com.obmemex.dango.shared.cra;

import java.io.Serializable;

/******************************************************************************
 * A CRA requesting the deletion of the login account.
 *
 */
public class DeleteRequest
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = 3994646522932271679L;

	/**.................................................................
	 * Default constructor.
	 */
	public DeleteRequest() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/DeleteRequest.java $, $Rev: 844 $";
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
		clearISveeRid();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public DeleteRequest copyFrom(DeleteRequest other) {
		super.copyFrom(other);
		setiLoginId(other.getiLoginId());
		setiSveeRid(other.getiSveeRid());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public DeleteRequest copyTo(DeleteRequest other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public DeleteRequest copyMe() {
		DeleteRequest other = new DeleteRequest();
		other.copyFrom(this);
		return other;
	}

	private String iLoginId; // @i
	public void clearILoginId() {
		this.iLoginId = "";
	}
	public void setiLoginId(String iLoginId) {
		this.iLoginId = iLoginId;
	}
	public String getiLoginId() {
		return this.iLoginId;
	}

	private int iSveeRid; // @i
	public void clearISveeRid() {
		this.iSveeRid = 0;
	}
	public void setiSveeRid(int iSveeRid) {
		this.iSveeRid = iSveeRid;
	}
	public int getiSveeRid() {
		return this.iSveeRid;
	}
}

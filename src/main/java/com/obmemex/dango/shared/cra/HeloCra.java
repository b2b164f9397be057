package com.obmemex.dango.shared.cra;

import com.obmemex.wheat.shared.tool.MiniProp;

import java.io.Serializable;

/******************************************************************************
 * A CRA for the HELO pre-flight: it opens a session, hands out the GWT guard
 * (session token) and the client configuration.
 *
 */
public class HeloCra
extends BaseCraEx
implements Serializable
{
	private static final long serialVersionUID = -1691236154931700979L;

	/**.................................................................
	 * Default constructor.
	 */
	public HeloCra() {
		super();
		initAndClear();
	}

	/**.................................................................
	 * Get the version.
	 * 
	 * @return svn version information
	 */
	public static String getVer() {
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/HeloCra.java $, $Rev: 844 $";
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
		clearISpssCra();
		clearOGwtGud();
		clearOClnCfg();
	}

	/**.................................................................
	 * Copy value from the given other to this object.
	 * 
	 * @param other
	 * @return this
	 */
	public HeloCra copyFrom(HeloCra other) {
		super.copyFrom(other);
		setISpssCra(other.getISpssCra());
		setOGwtGud(other.getOGwtGud());
		setOClnCfg(other.getOClnCfg());
		return this; // for nesting
	}

	/**.................................................................
	 * Copy value from this object to the given other.
	 * 
	 * @param other
	 * @return other
	 */
	public HeloCra copyTo(HeloCra other) {
		other.copyFrom(this);
		return other;
	}

	/**.................................................................
	 * Same as copyTo, but method without argument.
	 * 
	 * @return other
	 */
	public HeloCra copyMe() {
		HeloCra other = new HeloCra();
		other.copyFrom(this);
		return other;
	}

	private SpssCra iSpssCra; // @i
	public void clearISpssCra() {
		this.iSpssCra = new SpssCra();
	}
	public void setISpssCra(SpssCra iSpssCra) {
		this.iSpssCra = iSpssCra;
	}
	public SpssCra getISpssCra() {
		return this.iSpssCra;
	}

	private String oGwtGud; // @o
	public void clearOGwtGud() {
		this.oGwtGud = "";
	}
	public void setOGwtGud(String oGwtGud) {
		this.oGwtGud = oGwtGud;
	}
	public String getOGwtGud() {
		return this.oGwtGud;
	}

	private ClnCfg oClnCfg; // @o
	public void clearOClnCfg() {
		this.oClnCfg = new ClnCfg();
	}
	public void setOClnCfg(ClnCfg oClnCfg) {
		this.oClnCfg = oClnCfg;
	}
	public ClnCfg getOClnCfg() {
		return this.oClnCfg;
	}

	/**.................................................................
	 * Client configuration sent with the HELO reply (e.g. CLN_MOB_PFX, CLN_LTS_PFX, CLN_CHAT_MA).
	 */
	public static class ClnCfg implements Serializable {
		private static final long serialVersionUID = 3493681619011764043L;

		private MiniProp prop = new MiniProp();
		public void setProp(MiniProp prop) {
			this.prop = prop;
		}
		public MiniProp getProp() {
			return this.prop;
		}
	}
}

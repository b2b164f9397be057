package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.Account;
import com.obmemex.dango.shared.entity.Biif;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.tool.MyTool;
import com.obmemex.wheat.shared.tool.MiniRtException;
import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/**
 * <b>Cra</b> for Bill Information function.
 */
public class BiifCra extends BaseCraEx implements Serializable
{
	/**
	 * Serialized instances are tied to this value; changing it makes instances written earlier
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 5105734275440834646L;

	/**
	 * Common language codes. validLang accepts only EN, ZH and BI, so iBiif4Hkt must carry these
	 * rather than the LTS or MOB codes.
	 */
	static public final String BI_LANG_EN = "EN", BI_LANG_ZH = "ZH"; // Bill language is English / Chinese
	/**
	 * Codes accepted by validLang4Csl for iBiif4Csl. The English code equals MOB_BI_LANG_EN but
	 * the Chinese code differs, and convBillLang maps only the MOB form "CHN".
	 */
	static public final String MOBC_BI_LANG_EN = "ENG", MOBC_BI_LANG_ZH = "CHI";
	static public final String BI_LANG_BI = "BI";                    // Bill language is bilingual
	static public final String MOB_BI_LANG_EN = "ENG", MOB_BI_LANG_ZH = "CHN", MOB_BI_LANG_BI = "BILN"; 
	// Bill medium codes
	static final public String BILL_MEDIA_E = "E", BILL_MEDIA_S = "S", WAIVE_PAPER_ACCT="W";  
	/**
	 * LTS language codes, produced by convBillLang4Lts and read back by convBillLang.
	 */
	static public final String LTS_BI_LANG_EN = "E", LTS_BI_LANG_ZH = "C";
	static public final String LTS_BI_LANG_BI = "X";

	// Payment method codes for LTS
	static public final String LTS_PM_CRCARD = "C";
	static public final String LTS_PM_AUTOPAY = "A";
	static public final String LTS_PM_CASH = "M";

	static public final String LTS_BILL_MEDIA_P = "P"; // Bill media is Paper

	static final public int PCD_ADR_MAXLEN = 50, PCD_ADR_MAXTLEN = 150,
	                        MOB_ADR_MAXLEN = 100, MOB_ADR_MAXTLEN = 500,
	                        LTS_ADR_MAXLEN = 100, LTS_ADR_MAXTLEN = 600;
	/**
	 * Checked in validEmailFmt after the address has been lowercased.
	 */
	static public final int MAX_EMAIL = 64;

	static public String getVer ()
	{
		return "$URL: svn://203.0.113.7/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/BiifCra.java $, $Rev: 844 $";
	}

	/** Dummy main for debugging. */
	static public void main (String args[])
	{
		System.out.println(getVer());
	}

	// I/O
	private String iLoginId;
	private Account iAcct;
	private SubnRec iSubnRec;
	private Biif iBiif4Hkt, iPyif4Lts, iBiif4Csl;
	private Biif oBiif4Hkt, oPyif4Lts, oBiif4Csl;
	private String oCeksUrl;
	
	/** Constructor. Invokes initAndClear(). */
	public BiifCra ()
	{
		initAndClear();
	}
 
	/** Initialize the Cra. */
	@Override
	protected void init ()
	{
		super.init();
	}

	/** Clear I/O. */
	@Override
	public void clear ()
	{
		// Parent state is reset first. Each own field then gets an empty string or a new object,
		// so getters return non-null until a setter is given null.
		super.clear();
		clearILoginId();
		clearIAcct();
		clearISubnRec();
		clearIBiif4Hkt();
		clearIPyif4Lts();
		clearIBiif4Csl();
		clearOBiif4Hkt();
		clearOPyif4Lts();
		clearOBiif4Csl();
		clearOCeksUrl();
	}

	/**
	 *  Copy values from another BiifCra.
	 *  @param cra the source BiifCra.
	 *  @return ourselves.       */
	public BiifCra copyFrom (BiifCra cra)
	{
		super.copyFrom(cra);
		setILoginId(cra.getILoginId());
		setIAcct(cra.getIAcct());
		setISubnRec(cra.getISubnRec());
		// Input Biif objects go through copyMe, while the login id, account, subscription record
		// and all outputs are assigned by reference. A change made through one instance to those
		// shared objects shows in the other. A null input Biif in the source throws
		// NullPointerException here.
		setIBiif4Hkt(cra.getIBiif4Hkt().copyMe());
		setIPyif4Lts(cra.getIPyif4Lts().copyMe());
		setIBiif4Csl(cra.getIBiif4Csl().copyMe());
		setOBiif4Hkt(cra.getOBiif4Hkt());
		setOPyif4Lts(cra.getOPyif4Lts());
		setOBiif4Csl(cra.getOBiif4Csl());
		setOCeksUrl(cra.getOCeksUrl());
		return this; 
	}

	/**
	 *  Copy values to another BiifCra.
	 *  @param cra the target BiifCra.
	 *  @return the target BiifCra.       */
	public BiifCra copyTo (BiifCra cra)
	{
		cra.copyFrom(this);
		return cra;
	}

	/**
	 *  Makes a copy of ourselves.
	 *  @return the copy BiifCra. */
	@Override
	public BiifCra copyMe ()
	{
		BiifCra cra = new BiifCra();
		cra.copyFrom(this);
		return cra;
	}  

	/** Clears the iLoginId field. */
	public void clearILoginId ()
	{
		iLoginId = "";
	}

	/** Sets the iLoginId field. */
	public void setILoginId (String iLoginId)
	{
		this.iLoginId = iLoginId;
	}

	/** Returns the iLoginId field. */
	public String getILoginId ()
	{
		return iLoginId;
	}

	/** Clears the iAcct field. */
	public void clearIAcct ()
	{
		iAcct = new Account();
	}

	/** Sets the iAcct field. */
	public void setIAcct (Account iAcct)
	{
		this.iAcct = iAcct;
	}

	/** Returns the iAcct field. */
	public Account getIAcct ()
	{
		return iAcct;
	}

	/** Clears the iSubnRec field. */
	public void clearISubnRec ()
	{
		iSubnRec = new SubnRec();
	}

	/** Sets the iSubnRec field. */
	public void setISubnRec (SubnRec iSubnRec)
	{
		this.iSubnRec = iSubnRec;
	}

	/** Returns the iSubnRec field. */
	public SubnRec getISubnRec ()
	{
		return iSubnRec;
	}

	/** Clears the iBiif4Hkt field. */
	public void clearIBiif4Hkt ()
	{
		iBiif4Hkt = new Biif();
	}

	/** Sets the iBiif4Hkt field. */
	public void setIBiif4Hkt (Biif iBiif4Hkt)
	{
		this.iBiif4Hkt = iBiif4Hkt;
	}

	/** Returns the iBiif4Hkt field. */
	public Biif getIBiif4Hkt ()
	{
		return iBiif4Hkt;
	}

	/** Clears the iPyif4Lts field. */
	public void clearIPyif4Lts ()
	{
		iPyif4Lts = new Biif();
	}

	/** Sets the iPyif4Lts field. */
	public void setIPyif4Lts (Biif iPyif4Lts)
	{
		this.iPyif4Lts = iPyif4Lts;
	}

	/** Returns the iPyif4Lts field. */
	public Biif getIPyif4Lts ()
	{
		return iPyif4Lts;
	}

	/** Clears the iBiif4Csl field. */
	public void clearIBiif4Csl ()
	{
		iBiif4Csl = new Biif();
	}

	/** Sets the iBiif4Csl field. */
	public void setIBiif4Csl (Biif iBiif4Csl)
	{
		this.iBiif4Csl = iBiif4Csl;
	}

	/** Returns the iBiif4Csl field. */
	public Biif getIBiif4Csl ()
	{
		return iBiif4Csl;
	}

	/** Clears the oBiif4Hkt field. */
	public void clearOBiif4Hkt ()
	{
		oBiif4Hkt = new Biif();
	}

	/** Sets the oBiif4Hkt field. */
	public void setOBiif4Hkt (Biif oBiif4Hkt)
	{
		this.oBiif4Hkt = oBiif4Hkt;
	}

	/** Returns the oBiif4Hkt field. */
	public Biif getOBiif4Hkt ()
	{
		return oBiif4Hkt;
	}

	/** Clears the oPyif4Lts field. */
	public void clearOPyif4Lts ()
	{
		oPyif4Lts = new Biif();
	}

	/** Sets the oPyif4Lts field. */
	public void setOPyif4Lts (Biif oPyif4Lts)
	{
		this.oPyif4Lts = oPyif4Lts;
	}

	/** Returns the oPyif4Lts field. */
	public Biif getOPyif4Lts ()
	{
		return oPyif4Lts;
	}

	/** Clears the oBiif4Csl field. */
	public void clearOBiif4Csl ()
	{
		oBiif4Csl = new Biif();
	}

	/** Sets the oBiif4Csl field. */
	public void setOBiif4Csl (Biif oBiif4Csl)
	{
		this.oBiif4Csl = oBiif4Csl;
	}

	/** Returns the oBiif4Csl field. */
	public Biif getOBiif4Csl ()
	{
		return oBiif4Csl;
	}

	/** Clears the oCeksUrl field. */
	public void clearOCeksUrl ()
	{
		oCeksUrl = "";
	}

	/** Sets the oCeksUrl field. */
	public void setOCeksUrl (String oCeksUrl)
	{
		this.oCeksUrl = oCeksUrl;
	}

	/** Returns the oCeksUrl field. */
	public String getOCeksUrl ()
	{
		return oCeksUrl;
	} 
	
	/**
	 * Convert LTS/MOB bill language code to the common code.
	 * - E/ENG  -> EN (English)
	 * - C/CHN  -> ZH (Chinese)
	 * - X/BILN -> BI (Bilingual)
	 * @param billLang LTS/MOB bill language code
	 * @return         common bill language code
	 */
	public static String convBillLang (String billLang)
	{
		// Both LTS and MOB codes are accepted. The comparison is case-sensitive, and any other
		// value, including the Csl code "CHI", gives an empty string. A null argument throws
		// NullPointerException.
		if (billLang.equals("E") || billLang.equals("ENG"))
			return BI_LANG_EN;
		else if (billLang.equals("C") || billLang.equals("CHN"))
			return BI_LANG_ZH;
		else if (billLang.equals("X") || billLang.equals("BILN"))
			return BI_LANG_BI;
		else
			return new String();
	}

	/**
	 * Convert common bill language code to LTS.
	 * - EN -> E (English)
	 * - ZH -> C (Chinese)
	 * - BI -> X (Bilingual)
	 *
	 * @param billLang common bill language code
	 * @return LTS's Bill language code
	 */
	public static String convBillLang4Lts (String billLang)
	{
		// Inverse mapping for LTS. Anything other than EN, ZH or BI gives an empty string, and
		// null throws NullPointerException.
		if (billLang.equals(BI_LANG_EN))
			return LTS_BI_LANG_EN;
		else if (billLang.equals(BI_LANG_ZH))
			return LTS_BI_LANG_ZH;
		else if (billLang.equals(BI_LANG_BI))
			return LTS_BI_LANG_BI;
		else
			return new String();
	}

	/**
	 * Convert common bill language code to MOB.
	 * - EN -> ENG (English)
	 * - ZH -> CHN (Chinese)
	 * - BI -> BILN (Bilingual)
	 *
	 * @param billLang common bill language code
	 * @return MOB's Bill language code
	 */
	public static String convBillLang4Mob (String billLang)
	{
		// Inverse mapping for MOB, with the same empty-string result for unknown codes.
		if (billLang.equals(BI_LANG_EN))
			return MOB_BI_LANG_EN;
		else if (billLang.equals(BI_LANG_ZH))
			return MOB_BI_LANG_ZH;
		else if (billLang.equals(BI_LANG_BI))
			return MOB_BI_LANG_BI;
		else
			return new String();
	}

	/** Validate input */
	public Reply validate ()
	{
		// Validation rewrites iBiif4Hkt in place: blanked lines, uppercase address, lowercase
		// email and trimmed SMS number. These changes stay even when a failure is returned. Steps
		// run in order and the first failing Reply is returned. A null lob throws
		// NullPointerException.
		Reply iRep;
		
		// Clear bill adr 4, 5, 6 if PCD, TV or IMS
		if (getISubnRec().lob.equals("PCD") || getISubnRec().lob.equals("TV") || 
		getISubnRec().lob.equals("IMS"))
		{
			getIBiif4Hkt().clearBillAdr4();
			getIBiif4Hkt().clearBillAdr5();
			getIBiif4Hkt().clearBillAdr6();
		}

		// Always Upper cases.
		getIBiif4Hkt().setBillAdr1(getIBiif4Hkt().getBillAdr1().toUpperCase());
		getIBiif4Hkt().setBillAdr2(getIBiif4Hkt().getBillAdr2().toUpperCase());
		getIBiif4Hkt().setBillAdr3(getIBiif4Hkt().getBillAdr3().toUpperCase());
		getIBiif4Hkt().setBillAdr4(getIBiif4Hkt().getBillAdr4().toUpperCase());
		getIBiif4Hkt().setBillAdr5(getIBiif4Hkt().getBillAdr5().toUpperCase());
		getIBiif4Hkt().setBillAdr6(getIBiif4Hkt().getBillAdr6().toUpperCase());

		// Validate each field.
		
		// Check illegal character.
		iRep = validAdrChr(getIBiif4Hkt().getBillAdr1(),
		                   getIBiif4Hkt().getBillAdr2(),
		                   getIBiif4Hkt().getBillAdr3(),
		                   getIBiif4Hkt().getBillAdr4(),
		                   getIBiif4Hkt().getBillAdr5(),
		                   getIBiif4Hkt().getBillAdr6());
		if (!iRep.isSucc()) return iRep;

		// An unknown LOB returns RC_IV_LOB here. The exception at the end of the chain is
		// therefore reached only for CSP, which validAdrLen accepts but no branch below handles.
		iRep = validAdrLen(getISubnRec().lob, 
		                   getIBiif4Hkt().getBillAdr1(),
		                   getIBiif4Hkt().getBillAdr2(),
		                   getIBiif4Hkt().getBillAdr3(),
		                   getIBiif4Hkt().getBillAdr4(),
		                   getIBiif4Hkt().getBillAdr5(),
		                   getIBiif4Hkt().getBillAdr6());
		if (!iRep.isSucc()) return iRep;

		// Check BiMedia
		if (getISubnRec().lob.equals("LTS"))
		{
			// For LTS the language is always checked, while email and SMS number are checked only
			// when the media is S. An E media fails validBiMed4Lts first.
			iRep = validBiMed4Lts();
			if (iRep.isSucc()) iRep = validLang();
			if (iRep.isSucc() && getIBiif4Hkt().getBillMedia().equals(BILL_MEDIA_S))
			{
				if (iRep.isSucc()) iRep = validEmail();
				if (iRep.isSucc()) iRep = validSmsNtf();
			}
			if (!iRep.isSucc()) return iRep;
		}
		else if (getISubnRec().lob.equals("PCD") || getISubnRec().lob.equals("TV") || getISubnRec().lob.equals("IMS"))
		{                                                           
			// Only E media triggers the email check. Any other media code passes, and iRep still
			// holds the success from validAdrLen.
			if (getIBiif4Hkt().getBillMedia().equals(BILL_MEDIA_E)) 
				 					 iRep = validEmail();
			if (!iRep.isSucc()) return iRep;
		}
		else if (getISubnRec().lob.equals("MOB") || getISubnRec().lob.equals("IOI"))
		{
			// Email is checked only for E media, but language is always checked.
			if (getIBiif4Hkt().getBillMedia().equals(BILL_MEDIA_E)) iRep = validEmail();
			if (iRep.isSucc()) iRep = validLang();
			if (!iRep.isSucc()) return iRep;
		}
		else throw new MiniRtException("Unexpected LOB (" + getISubnRec().lob + ")!");
		
		// It's good 
		return Reply.getSucc();
	}

	/** Validate Csl bill info input */
	public Reply validate4Csl ()
	{
		// Mutates iBiif4Csl: the unused address form is blanked and the email lowercased. No
		// length check is applied to Csl address fields.
		Reply iRep;
	
		if (getIBiif4Csl().isPox())
		{
			// A postal-box address needs a box number. Street fields are blanked only after the
			// character check passes, so a failure leaves them untouched.
			if (Tool.isNil(getIBiif4Csl().getPostalBx())) return new Reply("RC_BIIF_NIL_POX"); // Postal box cannot be empty!
			iRep = validAdrChr(getIBiif4Csl().getPostalBx(),
			                   getIBiif4Csl().getPostalNm(),
			                   getIBiif4Csl().getDistrict(),
			                   getIBiif4Csl().getArea());         
			if (!iRep.isSucc()) return iRep;
	
			// Drop all other address fields.
			getIBiif4Csl().setUnit("");
			getIBiif4Csl().setFlat("");
			getIBiif4Csl().setFloor("");
			getIBiif4Csl().setBlock("");
			getIBiif4Csl().setBuilding("");
			getIBiif4Csl().setSection("");
			getIBiif4Csl().setStreetNm("");
			getIBiif4Csl().setStreetNum("");
		}
		else
		{
			// At least one of the ten street fields must be non-empty.
			if (Tool.isNil(getIBiif4Csl().getUnit()) &&
			    Tool.isNil(getIBiif4Csl().getFlat()) &&
			    Tool.isNil(getIBiif4Csl().getFloor()) &&
			    Tool.isNil(getIBiif4Csl().getBlock()) &&
			    Tool.isNil(getIBiif4Csl().getBuilding()) &&
			    Tool.isNil(getIBiif4Csl().getSection()) &&
			    Tool.isNil(getIBiif4Csl().getStreetNum()) &&
			    Tool.isNil(getIBiif4Csl().getStreetNm()) &&
			    Tool.isNil(getIBiif4Csl().getDistrict()) &&
			    Tool.isNil(getIBiif4Csl().getArea())) return new Reply("RC_BIIF_NIL_ADR"); // Address cannot be empty!
	
			// Check illegal character.
			iRep = validAdrChr(getIBiif4Csl().getUnit(),
			                   getIBiif4Csl().getFlat(),
			                   getIBiif4Csl().getFloor(),
			                   getIBiif4Csl().getBlock(),
			                   getIBiif4Csl().getBuilding(),                  
			                   getIBiif4Csl().getSection(),
			                   getIBiif4Csl().getStreetNum(),                  
			                   getIBiif4Csl().getStreetNm(),
			                   getIBiif4Csl().getDistrict(),
			                   getIBiif4Csl().getArea());         
			if (!iRep.isSucc()) return iRep;
	
			// Drop Postal Box
			getIBiif4Csl().setPostalBx("");
			getIBiif4Csl().setPostalNm("");
		}
		
		// Email format is checked for every Csl request regardless of bill media, and the language
		// must be one of the MOBC codes.
		iRep = validEmail4Csl();
		if (iRep.isSucc()) iRep = validLang4Csl();
		if (!iRep.isSucc()) return iRep;
		
		// It's good 
		return Reply.getSucc();
	}
		
	/** Validate ASCII Characters  */
	static public Reply validAdrChr (String... adrs)
	{
		// The first non-ASCII field fails the whole address. An empty argument list succeeds.
		for (int idx = 0; idx < adrs.length; idx++)
		{
			if (!Tool.isASC(adrs[idx])) return new Reply("RC_BIIF_NA_ADR"); 
		}
		return Reply.getSucc();
	}

	/**
	 * Validate the length of each address line and of the whole address, by LOB.
	 *
	 * @param lob  line of business
	 * @param adrs address lines
	 * @return the validation result
	 */
	static public Reply validAdrLen (String lob, String... adrs)
	{
		// Limits are chosen by LOB before any length is read, so an unknown LOB returns RC_IV_LOB
		// even for an empty address.
		int fLen = 0, tLen = 0;

		if (lob.equals("LTS"))
		{
			fLen = LTS_ADR_MAXLEN;
			tLen = LTS_ADR_MAXTLEN;
		}
		else if (lob.equals("MOB") || lob.equals("IOI") || lob.equals("CSP"))
		{
			fLen = MOB_ADR_MAXLEN;
			tLen = MOB_ADR_MAXTLEN;
		}
		else if (lob.equals("PCD") || lob.equals("TV") || lob.equals("IMS"))
		{
			fLen = PCD_ADR_MAXLEN;
			tLen = PCD_ADR_MAXTLEN;
		}
		else return new Reply("RC_IV_LOB"); // Invalid LOB
		
		int total = 0;
		for (int idx = 0; idx < adrs.length; idx++)
		{
			// Lengths are measured after trim, though the stored values are not trimmed. A null
			// line throws NullPointerException. For PCD a 51-character line fails even when the
			// total is below 150.
			if (adrs[idx].trim().length() > fLen) return new Reply("RC_BIIF_IL_ADR"); // Invalid Address length!
			total += adrs[idx].trim().length();
		}

		// All-blank lines, or no lines at all, give the empty-address error; a too-long line is
		// reported before this. For MOB, six lines of 90 total 540 and fail the 500 limit even
		// though each line passes.
		if (total == 0) return new Reply("RC_BIIF_NIL_ADR"); // Address cannot be empty!
		if (total > tLen) return new Reply("RC_BIIF_IL_ADR"); // Invalid Address length !

		return Reply.getSucc();
	}
		
	/**
	* Validate bill media for LTS
	*/
	public Reply validBiMed4Lts ()
	{
		// - Bill Media must be S or P
		if (!getIBiif4Hkt().getBillMedia().equals(BILL_MEDIA_S) && !getIBiif4Hkt().getBillMedia().equals(LTS_BILL_MEDIA_P) ) 
			return new Reply("RC_BIIF_IV_MEDIA"); // Invalid bill media!
		return Reply.getSucc();
	}

	/**
	* Validate bill email
	*/
	public Reply validEmail ()
	{
		// The lowercased email is stored before the format check, so it stays lowercased when the
		// check fails.
		getIBiif4Hkt().setBillEmail(getIBiif4Hkt().getBillEmail().toLowerCase());
		return validEmailFmt(getIBiif4Hkt().getBillEmail());
	}

	public Reply validEmail4Csl ()
	{
		getIBiif4Csl().setBillEmail(getIBiif4Csl().getBillEmail().toLowerCase());
		return validEmailFmt(getIBiif4Csl().getBillEmail());
	}
	
	/** Validate email characters, length and format (syntax) */
	static public Reply validEmailFmt (String email)
	{
		// Checks run in order, so the code returned names the first failure: non-ASCII, then over
		// 64 characters, then format.
		if (!Tool.isASC(email)) return new Reply("RC_BIIF_NA_EMAIL"); // Non-ASCII Email!
		if (email.length() > MAX_EMAIL) return new Reply("RC_BIIF_IL_EMAIL"); // Invalid Email length!
		if (!MyTool.isVaEmail(email)) return new Reply("RC_BIIF_IV_EMAIL"); // Invalid Email format!

		return Reply.getSucc();
	}

	/**
	* Validate bill language for LTS/Mob
	*
	*/
	public Reply validLang ()
	{
		// Only the common codes pass; LTS or MOB codes such as "E" or "ENG" are rejected here.
		if (!getIBiif4Hkt().getBillLang().equals(BI_LANG_EN) && !getIBiif4Hkt().getBillLang().equals(BI_LANG_ZH)
		    && !getIBiif4Hkt().getBillLang().equals(BI_LANG_BI)) return new Reply("RC_BIIF_IV_LANG");  // Invalid language
		return Reply.getSucc();
	}

	/**
	* Validate bill language for Csl
	*/
	public Reply validLang4Csl ()
	{
		// Csl takes its own codes, ENG or CHI, and has no bilingual option.
		if (!getIBiif4Csl().getBillLang().equals(MOBC_BI_LANG_EN) 
		    && !getIBiif4Csl().getBillLang().equals(MOBC_BI_LANG_ZH)) 
			return new Reply("RC_BIIF_IV_LANG");  // Invalid language
		return Reply.getSucc();
	}

	/**
	* Validate sms notification no
	*/
	public Reply validSmsNtf ()
	{
	   // The trimmed number is stored back. An empty number is allowed; a non-empty one must pass
	   // isVaMob.
	   getIBiif4Hkt().setSmsNtfn(getIBiif4Hkt().getSmsNtfn().trim());                                                   
	   if (!Tool.isNil(getIBiif4Hkt().getSmsNtfn())
	       && !MyTool.isVaMob(getIBiif4Hkt().getSmsNtfn())) return new Reply("RC_BIIF_IV_SMSNTF");  // Invalid SMS notification no!        
	   return Reply.getSucc();
	} 

}

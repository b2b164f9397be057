package com.obmemex.myhkt;

import com.obmemex.dango.shared.entity.Ctac;
import com.obmemex.wheat.shared.tool.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Validation and formatting helpers.
 */
public class Tool {
	/**
	 * Max email address length.
	 */
	public static final int MAX_EMAIL = 40;

	/**
	 * LTS area prefixes.
	 */
	private static String rLtsDp = "2,3,80,81,82,83";


	/**
	 * Mobile prefixes.
	 */
	private static String rMobDp = "51,52,53,54,55,56,57,59,6,9,84,850,851,853,854,855,856,857,858,859,86,87,89";

	/**
	 * Runs all contact validations in order and returns the first failure.
	 * @param ctac
	 * @return
	 */
	public Reply validate(Ctac ctac ){
		Reply objReply = validOfficeNum(ctac);
		if(objReply.isSucc()) objReply = validHomeNum(ctac);
		if(objReply.isSucc()) objReply = validMobile(ctac);
		if(objReply.isSucc()) objReply = validEmail(ctac);
		if(objReply.isSucc()) objReply = validAllNil(ctac);

		return objReply;
	}

	/**
	 * valid all contact nil
	 * @param ctac
	 * @return
	 */
	public Reply validAllNil(Ctac ctac){
		return (ctac.getOfficeNum().trim().length()<=0 &&
				ctac.getHomeNum().trim().length()<=0 &&
				ctac.getMobile().trim().length()<=0 &&
				ctac.getEmail().trim().length()<=0)?
						new Reply("Reply.RC_CTAC_REQ_INPUT"):Reply.getSucc();
	}

	/**
	 * valid Office Number
	 * @param ctac
	 * @return
	 */
	public Reply validOfficeNum(Ctac ctac){
		Reply objReply = null;
		if(ctac.getOfficeNum().trim().length()==0)
			objReply = new Reply("Reply.RC_CTAC_REQ_OFCNUM");
		else if(ctac.getOfficeNum().length()>0 && !Tool.isVaDirNum(ctac.getOfficeNum()))
			objReply = new Reply("Reply.RC_CTAC_IVOFCNUM");
		else
			objReply = Reply.getSucc();
		return objReply;
	}

	/**
	 * valid Home Number
	 * @param ctac
	 * @return
	 */
	public Reply validHomeNum(Ctac ctac){
		Reply objReply = null;
		if(ctac.getHomeNum().trim().length()==0)
			objReply = new Reply("Reply.RC_CTAC_REQ_HMNUM");
		else if(ctac.getHomeNum().length()>0 && !Tool.isVaDirNum(ctac.getHomeNum()))
			objReply = new Reply("Reply.RC_CTAC_IVHMNUM");
		else
			objReply = Reply.getSucc();

		return objReply;
	}

	/**
	 * valid Mobile Number
	 * @param ctac
	 * @return
	 */
	public Reply validMobile(Ctac ctac){
		Reply objReply = null;
		if(ctac.getMobile().trim().length()==0)
			objReply = new Reply("Reply.RC_CTAC_REQ_MOB");
		else if(ctac.getMobile().length()>0 && !Tool.isVaMob(ctac.getMobile()))
			objReply = new Reply("Reply.RC_CTAC_IVMOB");
        else if (ctac.getBomCust().getLob().equals("PCD") && ctac.getMobile().length() == 0)
            objReply = new Reply("Reply.RC_CTAC_REQ_MOB");
		else
			objReply = Reply.getSucc();

		return objReply;
	}


	/**
	 * valid Email
	 * @param ctac
	 * @return
	 */
	public Reply validEmail(Ctac ctac){
		Reply objReply = null;
		if(ctac.getEmail().trim().length()==0)
			objReply = new Reply("Reply.RC_CTAC_REQ_EMAIL");
		else if(ctac.getEmail().length()>0){
			if(!Tool.isASC(ctac.getEmail()))
				objReply = new Reply("Reply.RC_CTAC_NACTMAIL");
			else if(ctac.getEmail().length()>Tool.MAX_EMAIL)
				objReply = new Reply("Reply.RC_CTAC_ILCTMAIL");
			else if(!Tool.isEmailFmt(ctac.getEmail()))
				objReply = new Reply("Reply.RC_CTAC_IVCTMAIL");
			else
				objReply = Reply.getSucc();
		}else
			objReply = Reply.getSucc();

		return objReply;
	}

	/**
	 * Check if input string is digit only (and not empty)
	 * @param pStr
	 * @return
	 */
	public static boolean isDig(String pStr){
		return isNum(pStr, false, false);
	}

	/**
	 * Check whether a string is valid number or not
	 *
	 * @param pVal
	 * @param allowPlusMinusSign - allow plus / minus sign as first character.
	 * @param allowDotSign - allow one dot.
	 * @return true, if <tt>pVal(String)</tt> is a valid number,
	 *         false otherwise.
	 */
    @SuppressWarnings("SameParameterValue")
	public static boolean isNum(String pVal, boolean allowPlusMinusSign, boolean allowDotSign) {
		int len = pVal.length();
		boolean noDigit = true;
		int dotIdx = -1;
		char c;

		for (int i = 0; i < len; i++) {
			c = pVal.charAt(i);
			if (c >= '0' && c <= '9') {
				noDigit = false; // true - when all char is not digit
				continue;
			} else if(c == '.' && allowDotSign && dotIdx < 0) {
				dotIdx = i;
			} else if((c == '+' || c == '-') && allowPlusMinusSign && i == 0) {
				// leading sign allowed
			} else {
				return false;
			}
		} //End for i

		return !noDigit;
	}

	public static boolean isVaDirNum(String pStr){
		return isVaMob(pStr)||isVaTel(pStr);
	}

    /**
     * Condition for HKT mobile number. Always returns false.
     * @param pStr
     * @return
     *     boolRet - true/false
     */
    public static boolean isVaMob(String pStr){
        return false;
    }

	/**
	 * Condition for HKT LTS number. Always returns false.
	 * @param pStr
	 * @return
	 * 	 boolRet - true/false
	 */
	public static boolean isVaTel(String pStr){
        return false;
    }

	/**
	 * Condition for Email format.
	 * Check email format for general use.
	 */
	public static boolean isEmailFmt(String pStr){
		boolean boolRet = false;
		int idx =pStr.indexOf('@');
		String L = null;
		String D = null;

		if(idx < 0) return false;

		L =pStr.substring(0,idx);
		D =pStr.substring(idx+1);

		boolRet = isVaEmailLocal(L)&&isVaEmailDomain(D);

		return boolRet;
	}

	/**
	 * Condition for Email Address, Local part format.
	 * @param pStr - Email Address, Local part
	 */
	public static boolean isVaEmailLocal(String pStr){
		boolean boolRet = true;
		int len = pStr.length();
		if(len==0) return false;

		char C;
		for(int i=0;i<len;i++){
			C=pStr.charAt(i);
			if(isAlpNum(C)){
				// Pass
			}else if(C=='.'){ // 12.
				if(i==0) return false; // .12
				if(i==len-1) return false; // 12.
				if(C==pStr.charAt(i-1)) return false; // 12..12
			}else if("!#$%&'*+-/=?^_`{|}~".indexOf(C)>=0){
				// Pass
			}else{ // Fail.
				return false;
			}
		}// End for

		return boolRet;
	}

	/**
	 * Condition for Email Address, Domain part format.
	 * @param pStr - Email Address, Domain part
	 */
	public static boolean isVaEmailDomain(String pStr){
		boolean boolRet = true;
		int len = pStr.length();
		if(len==0) return false;

		char C;
		for(int i=0;i<len;i++){
			C=pStr.charAt(i);
			if(C=='.'){ 		// ab.
				if(i==0) return false;		// .12..12
				if(i==len-1) return false;	// 12.12.
				if(!isAlpNum(pStr.charAt(i-1))) return false;
				if(!isAlpNum(pStr.charAt(i+1))) return false;
			}else if(C=='-'){ 	// ab-
				if(i==0) return false;
				if(i==len-1) return false;
				if(!isAlpNum(pStr.charAt(i-1))) return false;
				if(!isAlpNum(pStr.charAt(i+1))) return false;
			}else if(isAlpNum(C)){
				// Pass
			}else{ // Fail.
				return false;
			}
		}// End for

		return boolRet;
	}

	/**
	 * Check if input string is printable ASCII.<br>
	 * All characters in [32,126] are valid<br>
	 * @param pStr
	 * @return
	 */
	public static boolean isASC(String pStr){
		boolean boolRet=true;
		for(int i=0;i<pStr.length();i++){
			char C = pStr.charAt(i);
			if(C<' '||C>'~')
				return false;
		}
		return boolRet;
	}

	/**
	 * Formats a 14-char account number as xx-xxxxxx-xxxx-xx.
	 * @param thisAcctNum
	 * @return formatted account number
	 */
	public static String formatAcctNum(String thisAcctNum){
		if (thisAcctNum.length() == 14)
			thisAcctNum = thisAcctNum.substring(0,2) + "-" +
					thisAcctNum.substring(2,8)+ "-" +
					thisAcctNum.substring(8,12)+ "-" +
					thisAcctNum.substring(12);
		return thisAcctNum;
	}

	/**
	 * Converts an 8-char account number with Utils.convertCsimAccNum.
	 * @param thisAcctNum
	 * @return formatted account number
	 */
	public static String formatAcctNum14(String thisAcctNum){
		if (thisAcctNum.length() == 8)
			thisAcctNum = Utils.convertCsimAccNum(thisAcctNum);
		return thisAcctNum;
	}
	
	/**
     * Format date as specified<br>
     * @param pDtm    date, format: yyyyMMdd
     * @param pFormat a SimpleDateFormat
     * @return formatted date as String, the input in case of error
     */
    public static String formatDate(String pDtm, String pFormat){
    	try{
    		if(pDtm.equals("00000000")) {
				pDtm = new String();
			}
			if(!pDtm.isEmpty())
				pDtm = new SimpleDateFormat(pFormat, Locale.US).format(str2Date(pDtm+"000000"));
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    	return pDtm;
    }

	/**
     * Create date object from string representation.
     * @param pDtm expects yyyyMMddHHmmss format
     * @return new Date(...) or null in case of error.
     */
    public static Date str2Date(String pDtm){
    	Date objRet = null;
    	try{
    		int yr = 0;
    		int mn = 0;
    		int dy = 0;
    		int hr = 0;
    		int mi = 0;
    		int se = 0;
    		String tmp = null;
    		if(pDtm.length()==14&&isDig(pDtm)&&isVaDate(pDtm)){
                tmp = pDtm.substring(0,4);yr = Integer.parseInt(tmp);
                tmp = pDtm.substring(4,6);mn = Integer.parseInt(tmp);
                tmp = pDtm.substring(6,8);dy = Integer.parseInt(tmp);
                tmp = pDtm.substring(8,10);hr=Integer.parseInt(tmp);
                tmp = pDtm.substring(10,12);mi=Integer.parseInt(tmp);
                tmp = pDtm.substring(12,14);se=Integer.parseInt(tmp);
                objRet = new Date(yr-1900,mn-1,dy,hr,mi,se);
    		}
    	}catch(Exception e){
    		// Pass, return null.
    	}
    	return objRet;
    }

    /**
     * Check validity of date
     * @param pDtm - yyyyMMddHHmmss
     * @return true/false
     */
    public static boolean isVaDate(String pDtm){
    	boolean boolRet = false;
    	try{
    		int yr = 0;
    		int mn = 0;
    		int dy = 0;
    		int hr = 0;
    		int mi = 0;
    		int se = 0;
    		String tmp = null;
    		if(pDtm.length()==14&&isDig(pDtm)){
                tmp = pDtm.substring(0,4);yr = Integer.parseInt(tmp);
                tmp = pDtm.substring(4,6);mn = Integer.parseInt(tmp);
                tmp = pDtm.substring(6,8);dy = Integer.parseInt(tmp);
                tmp = pDtm.substring(8,10);hr=Integer.parseInt(tmp);
                tmp = pDtm.substring(10,12);mi=Integer.parseInt(tmp);
                tmp = pDtm.substring(12,14);se=Integer.parseInt(tmp);
                if(yr<1970) return boolRet;
                if(!(mn >= 1 && mn <= 12)) return boolRet;
                if(!(dy >= 1 && dy <= dayInMonth(yr, mn))) return boolRet;
                if(!(hr >= 0 && hr <= 23)) return boolRet;
                if(!(mi >= 0 && mi <= 59)) return boolRet;
                if(!(se >= 0 && se <= 59)) return boolRet;
                boolRet = true;
    		}else{
    			return boolRet;
    		}
    	}catch(Exception e){
    		return false;
    	}
    	return boolRet;
    }

    /**
     * Day in Month.<br>
     * @param pYear
     * @param pMonth
     * @return day in the month
     */
    public static int dayInMonth(int pYear, int pMonth){
    	if(pMonth<1||pMonth>12)
    		throw new RuntimeException("Invalid Month!");

    	int[] day = {31,28,31,30,31,30,31,31,30,31,30,31};
    	int i = day[pMonth-1];
    	if(pMonth==2&&pYear%4==0&&
    		(pYear%100!=0||pYear%400==0))
    		i+=1;
    	return i;
    }

    /**
     * Condition for Alphanumeric designated by character.
     * @param C - character.
     */
    public static boolean isAlpNum(char C){
    	if(C>='a'&&C<='z') return true;
		else if(C>='A'&&C<='Z') return true;
		else if(C>='0'&&C<='9') return true;
		else return false;
    }

    /**
     * Check if a given number is an odd number.  Eg. 1, 3, 5, 7, 9 ..
     * @param pNum
     * @return
     */
    public static boolean isOddNumer(int pNum){
    	return (pNum&1)!=0;
    }

}

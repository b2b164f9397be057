/*
 * Turns result codes returned by server calls into user-facing error text. Each public static
 * method checks its code against a fixed list of strings, in order, and returns the first match as
 * text from Utils.getString with a string resource id. Any code a method does not list goes to
 * ClnEnv.getRPCErrMsg, so that helper is the shared fallback for all of them. Nothing is kept
 * between calls. Three static code strings are shared by the bill-inquiry methods. The
 * registration overload with record arguments first asks a private helper to check the
 * subscription and customer records, and only then runs its general branches.
 */
package com.obmemex.myhkt;

import android.content.Context;

import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.wheat.shared.tool.Reply;

/**
 * Holds only static lookup methods. The Context that callers pass is used to resolve string
 * resources and is handed to the fallback.
 */
public class InterpretRCManager {
	/**
	 * These three code strings are used by the bill-inquiry methods. They are compared with
	 * equals, so only an exact, case-sensitive match selects the matching LTSA_* message.
	 */
	private static String RC_LTSA_UPBA_FAIL = "RC_LTSA_UPBA_FAIL";
	private static String RC_LTSA_UPBL_FAIL = "RC_LTSA_UPBL_FAIL";
	private static String RC_LTSA_UPEM_FAIL = "RC_LTSA_UPEM_FAIL";	

	public static final String interpretRC_AcMainMdu(Context context, Reply reply) {
		// The result comes from getCode(), which is read again for each test. If it returns null,
		// this first equals call throws NullPointerException. Every code tested here is different
		// from the others, so the order of the branches does not change the result.
		if (reply.getCode().equals("RC_SVEE_NLPWD")) {
			return Utils.getString(context, R.string.REGM_ILPWD);
		} else if (reply.getCode().equals("RC_SVEE_IVPWDCBN")) {
			// Here a rejected password combination shows the 'no change' text.
			// interpretRC_ChangePassword maps the same code to REGM_ILPWD instead.
			return Utils.getString(context, R.string.PAMM_PWD_NO_CHANGE);
		} else if (reply.getCode().equals("RC_SVEE_ILNICKNAME")) {
			return Utils.getString(context, R.string.PAMM_ILNICKNAME);
		} else if (reply.getCode().equals("RC_SVEE_RESV_NCKNM")) {
			return Utils.getString(context, R.string.PAMM_RESV_NCKNM);
		} else if (reply.getCode().equals("RC_SVEE_ICCTMAIL")) {
			return Utils.getString(context, R.string.PAMM_NACTMAIL);
		} else if (reply.getCode().equals("RC_SVEE_NLCTMAIL")) {
			return Utils.getString(context, R.string.PAMM_ILCTMAIL);
		} else if (reply.getCode().equals("RC_SVEE_IVCTMAIL")) {
			return Utils.getString(context, R.string.PAMM_IVCTMAIL);
		} else if (reply.getCode().equals("RC_SVEE_IVCTMOB")) {
			return Utils.getString(context, R.string.PAMM_IVMOB);
		} else if (reply.getCode().equals("RC_SVEE_IVMOBALTR")) {
			return Utils.getString(context, R.string.PAMM_IVMOBALRT);
		} else if (reply.getCode().equals("RC_SVEE_IVLANG")) {
			return Utils.getString(context, R.string.PAMM_IVLANG);
		} else if (reply.getCode().equals("RC_NOT_AUTH")) {
			return Utils.getString(context, R.string.PAMM_NOT_AUTH);
		} else if (reply.getCode().equals("RC_INACTIVE_SVEE")){
			return Utils.getString(context, R.string.PAMM_INACT_RCUS);
		} else if (reply.getCode().equals("RC_PWD_MISMATCH")){
			return Utils.getString(context, R.string.PAMM_PWD_MISMATCH);
		} else if (reply.getCode().equals("RC_PWD_NO_CHANGE")){
			return Utils.getString(context, R.string.PAMM_PWD_NO_CHANGE);
		} else {
			// Any other code gets the generic RPC message, looked up by the raw code. This
			// includes codes that other methods in this class map to their own text.
			return ClnEnv.getRPCErrMsg(context, reply.getCode());
		}
	}

	public static final String interpretRC_ChangePassword(Context context, Reply reply) {
		// This table is the same as interpretRC_AcMainMdu except for one code, RC_SVEE_IVPWDCBN,
		// which gives REGM_ILPWD here. When a code is added to one of the two tables, keep the
		// other in step.
		if (reply.getCode().equals("RC_SVEE_NLPWD")) {
			return Utils.getString(context, R.string.REGM_ILPWD);
		} else if (reply.getCode().equals("RC_SVEE_IVPWDCBN")) {
			// The empty-password code and the bad-combination code both give the same
			// invalid-password text.
			return Utils.getString(context, R.string.REGM_ILPWD);
		} else if (reply.getCode().equals("RC_SVEE_ILNICKNAME")) {
			return Utils.getString(context, R.string.PAMM_ILNICKNAME);
		} else if (reply.getCode().equals("RC_SVEE_RESV_NCKNM")) {
			return Utils.getString(context, R.string.PAMM_RESV_NCKNM);
		} else if (reply.getCode().equals("RC_SVEE_ICCTMAIL")) {
			return Utils.getString(context, R.string.PAMM_NACTMAIL);
		} else if (reply.getCode().equals("RC_SVEE_NLCTMAIL")) {
			return Utils.getString(context, R.string.PAMM_ILCTMAIL);
		} else if (reply.getCode().equals("RC_SVEE_IVCTMAIL")) {
			return Utils.getString(context, R.string.PAMM_IVCTMAIL);
		} else if (reply.getCode().equals("RC_SVEE_IVCTMOB")) {
			return Utils.getString(context, R.string.PAMM_IVMOB);
		} else if (reply.getCode().equals("RC_SVEE_IVMOBALTR")) {
			return Utils.getString(context, R.string.PAMM_IVMOBALRT);
		} else if (reply.getCode().equals("RC_SVEE_IVLANG")) {
			return Utils.getString(context, R.string.PAMM_IVLANG);
		} else if (reply.getCode().equals("RC_NOT_AUTH")) {
			return Utils.getString(context, R.string.PAMM_NOT_AUTH);
		} else if (reply.getCode().equals("RC_INACTIVE_SVEE")){
			return Utils.getString(context, R.string.PAMM_INACT_RCUS);
		} else if (reply.getCode().equals("RC_PWD_MISMATCH")){
			return Utils.getString(context, R.string.PAMM_PWD_MISMATCH);
		} else if (reply.getCode().equals("RC_PWD_NO_CHANGE")){
			return Utils.getString(context, R.string.PAMM_PWD_NO_CHANGE);
		}	else {
			return ClnEnv.getRPCErrMsg(context, reply.getCode());
		}
	}
	
	public static final String interpretRC_ForgetPassword(Context context, Reply reply) {
        // Several server codes for password reset share one message, so the text alone does not
        // tell the user which case happened.
        if (reply.getCode().equals("RC_NO_CUSTOMER")) {
            return Utils.getString(context, R.string.FGCM_NO_RELV_RCUS);
        } else if (reply.getCode().equals("RC_NOT_YET_RCUS")) {
            return Utils.getString(context, R.string.FGCM_NO_RELV_RCUS);
        } else if (reply.getCode().equals("RC_SVEE_IVSTATE")) {
            // RC_SVEE_IVSTATE uses FILL_SVEE_IVSTATE. This is a different text from the
            // FGCM_IVSTATE returned below for RC_ACTVSVEE and RC_RESET_SVEE.
            return Utils.getString(context, R.string.FILL_SVEE_IVSTATE);
        } else if (reply.getCode().equals("RC_SVEE_ICCTMAIL")) {
            return Utils.getString(context, R.string.FGCM_ILCTMAIL);
        } else if (reply.getCode().equals("RC_SVEE_IVCTMAIL")) {
            return Utils.getString(context, R.string.FGCM_IVCTMAIL);
        } else if (reply.getCode().equals("RC_ACTVSVEE") || reply.getCode().equals("RC_RESET_SVEE")) {
            return Utils.getString(context, R.string.FGCM_IVSTATE);
        } else if (reply.getCode().equals("RC_CUST_NLDOCNUM")) {
            // A missing document number uses the SFRM text, not an FGCM one.
            return Utils.getString(context, R.string.SFRM_ILDOCNUM);
        } else {
            return ClnEnv.getRPCErrMsg(context, reply.getCode());
        }
    }

	// interpret DQ reply
	public static final String interpretDQ_Mdu(Context context, String errCode, String ReferenceKey) {
		// errCode is checked against the decimal strings 0 to 11. Each test calls equalsIgnoreCase
		// on the constant, so a null errCode matches nothing and reaches the fallback without
		// throwing. The match is on exact text, so '05' or ' 5' does not match '5'. An unmatched
		// errCode such as '12' is looked up in the fallback with ReferenceKey, not with errCode.
		if ("0".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_0);
		else if ("1".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_1);
		else if ("2".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_2);
		else if ("3".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_3);
		else if ("4".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_4);
		else if ("5".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_5);
		else if ("6".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_6);
		else if ("7".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_7);
		else if ("8".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_8);
		else if ("9".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_9);
		else if ("10".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_10);
		else if ("11".equalsIgnoreCase(errCode))
			return Utils.getString(context, R.string.MYHKT_DQ_ERR_11);
		else
			return ClnEnv.getRPCErrMsg(context, ReferenceKey);
	}

	public static final String interpretMM_Mdu(Context context, Reply reply) {
		// An invalid mobile-alert code uses the registration screen's invalid-mobile text.
		if (reply.getCode().equals("RC_SVEE_IVMOBALTR")) {
			return Utils.getString(context, R.string.REGM_IVMOB);
		} else if (reply.getCode().equals("RC_AO_EAI_IVPWD")) {
			// Three different password-failure codes (RC_AO_EAI_IVPWD, RC_AO_MMP_IVPWD,
			// RC_MOBA_ALSB_IVPWD) all give MYMOB_RC_MM_MMP_IVPWD.
			return Utils.getString(context, R.string.MYMOB_RC_MM_MMP_IVPWD);
		} else if (reply.getCode().equals("RC_AO_MMP_IVPWD")) {
			return Utils.getString(context, R.string.MYMOB_RC_MM_MMP_IVPWD);
		} else if(reply.getCode().equals("RC_MOBA_ALSB_IVPWD")){
			return Utils.getString(context, R.string.MYMOB_RC_MM_MMP_IVPWD);	
		} else if (reply.getCode().equals("RC_AO_MMP_NO_SUBN")) {
			return Utils.getString(context, R.string.MYMOB_RC_MM_NO_SUBN);
		} else if (reply.getCode().equals("RC_AO_MMP_UNSUCC")) {
			// This code uses the MYMOB_RC_CVI_UNSUCC text, not an MM-specific one.
			return Utils.getString(context, R.string.MYMOB_RC_CVI_UNSUCC);
		}else if (reply.getCode().equals("RC_AO_MMP_OA")) {
			return Utils.getString(context, R.string.MYMOB_RC_MM_MMP_OA);
		}else { 
			return ClnEnv.getRPCErrMsg(context, reply.getCode());
		}
	}

	public static final String interpretRC_CtacMdu(Context context, Reply reply) {
		// Each contact-detail validation code maps to its own CTAM_* message. No two codes share a
		// message in this method.
		if (reply.getCode().equals("RC_CTAC_IVCTMAIL")) {
			return Utils.getString(context, R.string.CTAM_IVEMAIL);
		} else if (reply.getCode().equals("RC_CTAC_ILCTMAIL")) {
			return Utils.getString(context, R.string.CTAM_ILEMAIL);
		} else if (reply.getCode().equals("RC_CTAC_REQ_MOB")) {
			return Utils.getString(context, R.string.CTAM_REQ_MOB);
		} else if (reply.getCode().equals("RC_CTAC_REQ_HMNUM")) {
			return Utils.getString(context, R.string.CTAM_REQ_HMNUM);
		} else if (reply.getCode().equals("RC_CTAC_REQ_OFCNUM")) {
			return Utils.getString(context, R.string.CTAM_REQ_OFCNUM);
		} else if (reply.getCode().equals("RC_CTAC_REQ_EMAIL")) {
			return Utils.getString(context, R.string.CTAM_REQ_EMAIL);
		} else if (reply.getCode().equals("RC_CTAC_IVMOB")) {
			return Utils.getString(context, R.string.CTAM_IVMOB);
		} else if (reply.getCode().equals("RC_CTAC_IVHMNUM")) {
			return Utils.getString(context, R.string.CTAM_IVHMNUM);
		} else if (reply.getCode().equals("RC_CTAC_IVOFCNUM")) {
			return Utils.getString(context, R.string.CTAM_IVOFCNUM);
		} else if (reply.getCode().equals("RC_CTAC_REQ_INPUT")) {
			return Utils.getString(context, R.string.CTAM_REQ_INPUT);
		} else {
			return ClnEnv.getRPCErrMsg(context, reply.getCode());
		}
	}

	// PlanLtsCtr(GMedia)
	public static final String interpretRC_PlanLtsMdu(Context context, Reply reply) {
		// Only RC_SIP and RC_WIP get their own SHLM_* messages. Every other code uses the
		// fallback.
		if (reply.getCode().equals("RC_SIP")) {
			return Utils.getString(context, R.string.SHLM_SIP);
		} else if (reply.getCode().equals("RC_WIP")) {
			return Utils.getString(context, R.string.SHLM_WIP);
		} else {
			return ClnEnv.getRPCErrMsg(context, reply.getCode());
		}
	}

	public static final String interpretRC(Context context, Reply reply) {
		// There are no special cases here: the raw code goes straight to ClnEnv.getRPCErrMsg with
		// the caller's context.
		return ClnEnv.getRPCErrMsg(context, reply.getCode());
	}

	// interpret RegnMdu reply
	public static final String interpretRC_RegnMdu(Context context, Reply reply) {
		// Each branch calls reply.equals(code) on the Reply object itself. Only the fallback reads
		// reply.getCode().
		if (reply.equals("RC_NO_LOGIN_ID")) {
			return Utils.getString(context, R.string.FGCM_NO_RELV_RCUS);
		} else if (reply.equals("RC_CUS_MISMATCH")) {
			// A customer mismatch uses the SFRM text. Every branch below it returns a REGM_* text.
			return Utils.getString(context, R.string.SFRM_CUS_MISMATCH);
		} else if (reply.equals("RC_SVEE_NLLOGINID")) {
			return Utils.getString(context, R.string.REGM_NALOGINID);
		} else if (reply.equals("RC_SVEE_IVLOGINID")) {
			return Utils.getString(context, R.string.REGM_IVLOGINID);
		} else if (reply.equals("RC_SVEE_IVLOGINID")) {
			return Utils.getString(context, R.string.REGM_ILLOGINID);
		} else if (reply.equals("RC_SVEE_NLPWD")) {
			return Utils.getString(context, R.string.REGM_ILPWD);
		} else if (reply.equals("RC_SVEE_IVPWDCBN")) {
			return Utils.getString(context, R.string.REGM_IVPWDCBN);
		} else if (reply.equals("RC_SVEE_ILNICKNAME")) {
			return Utils.getString(context, R.string.REGM_ILNICKNAME);
		} else if (reply.equals("RC_SVEE_RESV_NCKNM")) {
			return Utils.getString(context, R.string.REGM_RESV_NCKNM);
		} else if (reply.equals("RC_SVEE_NLCTMAIL")) {
			return Utils.getString(context, R.string.REGM_NACTMAIL);
		} else if (reply.equals("RC_SVEE_IVCTMAIL")) {
			return Utils.getString(context, R.string.REGM_IVCTMAIL);
		} else if (reply.equals("RC_SVEE_IVCTMOB")) {
			return Utils.getString(context, R.string.REGM_IVMOB);
		} else if (reply.equals("RC_SVEE_IVMOBALTR")) {
			return Utils.getString(context, R.string.REGM_IVMOBALRT);
		} else if (reply.equals("RC_SVEE_IVLANG")) {
			return Utils.getString(context, R.string.REGM_IVLANG);
		} else if (reply.equals("RC_SVEE_IVSECQUS")) {
			return Utils.getString(context, R.string.REGM_IVSECQUS);
		} else if (reply.equals("RC_SVEE_IVSECANS")) {
			return Utils.getString(context, R.string.REGM_IVSECANS);
		} else if (reply.equals("RC_CUST_IVDOCTY")) {
			return Utils.getString(context, R.string.REGM_IVDOCTY);
		} else if (reply.equals("RC_CUST_ILDOCNUM")){
			// An illegal document number and a null document number share REGM_ILDOCNUM.
			return Utils.getString(context, R.string.REGM_ILDOCNUM);
		} else if (reply.equals("RC_CUST_NLDOCNUM")) {
			return Utils.getString(context, R.string.REGM_ILDOCNUM);
		} else if (reply.equals("RC_SUBN_IVLOB")) {
			return Utils.getString(context, R.string.REGM_IVLOB);
		} else if (reply.equals("RC_SUBN_IVACCTNUM")) {
			return Utils.getString(context, R.string.REGM_IVACCTNUM);
		} else if (reply.equals("RC_SUBN_IVSN_LTS")) {
			// Invalid service numbers are split by line of business. LTS, MOB and PCD each have
			// their own REGM_ILSRVNUM_* text.
			return Utils.getString(context, R.string.REGM_ILSRVNUM_LTS);
		} else if (reply.equals("RC_SUBN_IVSN_MOB")) {
			return Utils.getString(context, R.string.REGM_ILSRVNUM_MOB);
		} else if (reply.equals("RC_SUBN_IVSN_PCD")) {
			return Utils.getString(context, R.string.REGM_ILSRVNUM_PCD);
		} else if (reply.equals("RC_SUBN_IVAN_TV")) {
			return Utils.getString(context, R.string.REGM_IVAN_TV);
		} else if (reply.equals("RC_SUBN_IVSN_LTS")) {
			return Utils.getString(context, R.string.REGM_IVSN_LTS);
		} else if (reply.equals("RC_SUBN_IVSN_MOB")) {
			return Utils.getString(context, R.string.REGM_IVSN_MOB);
		} else if (reply.equals("RC_NO_CUSTOMER")) {
			return Utils.getString(context, R.string.REGM_NO_CUSTOMER);
		} else if (reply.equals("RC_NO_SUBN")) {
			return Utils.getString(context, R.string.REGM_NO_SUBN);
		} else if (reply.equals("RC_CUS_ALDY_REG")) {
			return Utils.getString(context, R.string.REGM_CUS_ALDY_REG);
		} else if (reply.equals("RC_LOGIN_ID_EXIST")){
			return Utils.getString(context, R.string.REGM_LOGIN_ID_EXIST);
			
		} else {
			// Unlike most of the earlier methods, the fallback here is given the application
			// context, not the context that was passed in.
			return ClnEnv.getRPCErrMsg(context.getApplicationContext(), reply.getCode());
		}
	}

	// interpret RegnMdu reply
	public static final String interpretRC_RegnMdu(Context context, Reply reply, SubnRec srec, CustRec crec) {
		
		// passport holders get dedicated no-customer / no-subscriber messages
		if (isReqSpecMsg4DocTy(srec, crec)) {
			// This check runs before the general chain. When isReqSpecMsg4DocTy returns true,
			// RC_NO_CUSTOMER and RC_NO_SUBN get the _NOPP variants instead of the plain
			// REGM_NO_CUSTOMER and REGM_NO_SUBN returned further down. Any other code drops
			// through to the shared branches.
			if (reply.equals("RC_NO_CUSTOMER"))
				return Utils.getString(context, R.string.REGM_NO_CUSTOMER_NOPP);
			else if (reply.equals("RC_NO_SUBN"))
				return Utils.getString(context, R.string.REGM_NO_SUBN_NOPP);
		}				
			
		// The field-validation codes are tested before any record field is read, so these branches
		// return without touching srec.
		if (reply.equals("RC_SVEE_NLLOGINID")) {
			return Utils.getString(context, R.string.REGM_NALOGINID);
		} else if (reply.equals("RC_SVEE_IVLOGINID")) {
			return Utils.getString(context, R.string.REGM_IVLOGINID);
		} else if (reply.equals("RC_SVEE_IVLOGINID")) {
			return Utils.getString(context, R.string.REGM_ILLOGINID);
		} else if (reply.equals("RC_SVEE_NLPWD")) {
			return Utils.getString(context, R.string.REGM_ILPWD);
		} else if (reply.equals("RC_SVEE_IVPWDCBN")) {
			return Utils.getString(context, R.string.REGM_IVPWDCBN);
		} else if (reply.equals("RC_SVEE_ILNICKNAME")) {
			return Utils.getString(context, R.string.REGM_ILNICKNAME);
		} else if (reply.equals("RC_SVEE_RESV_NCKNM")) {
			return Utils.getString(context, R.string.REGM_RESV_NCKNM);
		} else if (reply.equals("RC_SVEE_NLCTMAIL")) {
			return Utils.getString(context, R.string.REGM_NACTMAIL);
		} else if (reply.equals("RC_SVEE_IVCTMAIL")) {
			return Utils.getString(context, R.string.REGM_IVCTMAIL);
		} else if (reply.equals("RC_SVEE_IVCTMOB")) {
			return Utils.getString(context, R.string.REGM_IVMOB);
		} else if (reply.equals("RC_SVEE_IVMOBALTR")) {
			return Utils.getString(context, R.string.REGM_IVMOBALRT);
		} else if (reply.equals("RC_SVEE_IVLANG")) {
			return Utils.getString(context, R.string.REGM_IVLANG);
		} else if (reply.equals("RC_SVEE_IVSECQUS")) {
			return Utils.getString(context, R.string.REGM_IVSECQUS);
		} else if (reply.equals("RC_SVEE_IVSECANS")) {
			return Utils.getString(context, R.string.REGM_IVSECANS);
		} else if (reply.equals("RC_CUST_IVDOCTY")) {
			return Utils.getString(context, R.string.REGM_IVDOCTY);
		} else if (reply.equals("RC_CUST_ILDOCNUM")){
			return Utils.getString(context, R.string.REGM_ILDOCNUM);
		} else if (reply.equals("RC_CUST_NLDOCNUM")) {
			return Utils.getString(context, R.string.REGM_ILDOCNUM);
		} else if (reply.equals("RC_SUBN_IVLOB")) {
			return Utils.getString(context, R.string.REGM_IVLOB);
		} else if (reply.equals("RC_SUBN_IVACCTNUM")) {
			return Utils.getString(context, R.string.REGM_IVACCTNUM);
		} else if (reply.equals("RC_SUBN_IVSN_LTS")) {
			return Utils.getString(context, R.string.REGM_ILSRVNUM_LTS);
		} else if (reply.equals("RC_SUBN_IVSN_MOB")) {
			return Utils.getString(context, R.string.REGM_ILSRVNUM_MOB);
		} else if (reply.equals("RC_SUBN_IVSN_PCD")) {
			return Utils.getString(context, R.string.REGM_ILSRVNUM_PCD);
		} else if (reply.equals("RC_SUBN_IVAN_TV")) {
			return Utils.getString(context, R.string.REGM_IVAN_TV);
		}

		// To reach this line, srec and srec.lob must be non-null. isReqSpecMsg4DocTy accepts a
		// null srec, but this read does not.
		String lob = srec.lob;
		// An empty service number is reported according to the line of business. For example, lob
		// 'IOI' gives REGM_ILSRVNUM_MOB, lob 'TV' gives REGM_NO_SUBN, and an unlisted lob such as
		// '101' gets the generic REGM_ILSRVNUM.
		if (reply.equals("RC_SUBN_NLSRVNUM")) {
			if (lob.equals("LTS")) {
				return Utils.getString(context, R.string.REGM_ILSRVNUM_LTS);
			} else if (lob.equals("MOB") || lob.equals("IOI")) {
				return Utils.getString(context, R.string.REGM_ILSRVNUM_MOB);
			} else if (lob.equals("PCD")) {
				return Utils.getString(context, R.string.REGM_ILSRVNUM_PCD);
			} else if (lob.equals("TV")) {
				return Utils.getString(context, R.string.REGM_NO_SUBN);
			} else {
				return Utils.getString(context, R.string.REGM_ILSRVNUM);
			}
		} else if (reply.equals("RC_SUBN_IVSN_LTS")) {
			return Utils.getString(context, R.string.REGM_IVSN_LTS);
		} else if (reply.equals("RC_SUBN_IVSN_MOB")) {
			return Utils.getString(context, R.string.REGM_IVSN_MOB);
		} else if (reply.equals("RC_NO_CUSTOMER")) {
			return Utils.getString(context, R.string.REGM_NO_CUSTOMER);
		} else if (reply.equals("RC_NO_SUBN")) {
			return Utils.getString(context, R.string.REGM_NO_SUBN);
		} else if (reply.equals("RC_CUS_ALDY_REG")) {
			return Utils.getString(context, R.string.REGM_CUS_ALDY_REG);
		} else if (reply.equals("RC_LOGIN_ID_EXIST")){
			return Utils.getString(context, R.string.REGM_LOGIN_ID_EXIST);
		} else {
			// As in the shorter overload, the fallback uses the application context.
			return ClnEnv.getRPCErrMsg(context.getApplicationContext(), reply.getCode());
		}
	}
	
	// checks whether the reply needs a document-type specific message
		private static boolean isReqSpecMsg4DocTy(SubnRec srec, CustRec crec) {
			// Returns true only when both records are present, crec.docTy is exactly 'PASS', and
			// one of two conditions holds: lob is '101' or 'O2F', or lob is 'MOB' or 'IOI' and the
			// trimmed acctNum has exactly eight characters. A null record gives false before any
			// field is read.
			if ((srec == null) || (crec == null))
				return false;
			
			// lob is used directly, so a null srec.lob throws NullPointerException.
			String lob = srec.lob;
			if (lob.equals("101")) {			
				// The constant comes first, so a null docTy simply does not match instead of
				// throwing.
				if ("PASS".equals(crec.docTy))
					return true;
			} else if (lob.equals("O2F")) {
				if ("PASS".equals(crec.docTy))
					return true;					
			} else if (lob.equals("MOB") || lob.equals("IOI")) {
				// Example: lob 'MOB' with acctNum ' 12345678 ' trims to length 8, so with docTy
				// 'PASS' the result is true, while a ten-character account number gives false.
				// acctNum must be non-null on this path because trim() is called on it.
				if ((srec.acctNum.trim().length() == 8) && ("PASS".equals(crec.docTy)))
					return true;
			}  
			
			// Any other lob, such as 'LTS' or 'PCD', gives false even for a passport holder.
			return false;
		}	
	
	  public static final String interpretRC_SmsActnMdu(Context context, Reply reply) {
	        // As in the registration methods, each test calls reply.equals on the Reply object.
	        // Only the fallback reads getCode().
	        if (reply.equals("RC_ALNK_FAIL"))
	            return Utils.getString(context, R.string.SACM_ALNK_NOTFND);
	        else if (reply.equals("RC_ACTCODE_MISMATCH"))
	            return Utils.getString(context, R.string.SACM_ACTCODE_MM);
	        else if (reply.equals("RC_ACTCODE_REGEN_EXCEED"))
	            return Utils.getString(context, R.string.SACM_TOOMANY_RG);
	        else
	            return ClnEnv.getRPCErrMsg(context.getApplicationContext(), reply.getCode());
	    }
	  
	// interpret LltLtsCtr reply
		public static final String interpretRC_LttLtsMdu(Context context, String language) {
			// Turns a line-test result key, passed in the parameter named language, into the
			// string resource with the same name. The match is exact and case-sensitive, and a
			// null key throws NullPointerException on the first equals.
			if (language.equals("LTT_NORMAL")){
				return Utils.getString(context, R.string.LTT_NORMAL);
			} else if (language.equals("LTT_OSY")){
				return Utils.getString(context, R.string.LTT_OSY);
			} else if (language.equals("LTT_NP_BB_NTWK_NGD")){
				return Utils.getString(context, R.string.LTT_NP_BB_NTWK_NGD);
			} else if (language.equals("LTT_NP_EYE_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_NP_EYE_MODEM_NGD);
			} else if (language.equals("LTT_NP_EYE_NORMAL")){
				return Utils.getString(context, R.string.LTT_NP_EYE_NORMAL);
			} else if (language.equals("LTT_NP_EYE2_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_NP_EYE2_MODEM_NGD);
			} else if (language.equals("LTT_NP_EYE2_NORMAL")){
				return Utils.getString(context, R.string.LTT_NP_EYE2_NORMAL);
			} else if (language.equals("LTT_NP_IMS_MODEN_NGD")){
				return Utils.getString(context, R.string.LTT_NP_IMS_MODEN_NGD);
			} else if (language.equals("LTT_NP_IMS_NORMAL")){
				return Utils.getString(context, R.string.LTT_NP_IMS_NORMAL);
			} else if (language.equals("LTT_NP_MODEM_OSY")){
				return Utils.getString(context, R.string.LTT_NP_MODEM_OSY);
			} else if (language.equals("LTT_NP_TV_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_NP_TV_MODEM_NGD);
			} else if (language.equals("LTT_NP_TV_NORMAL")){
				return Utils.getString(context, R.string.LTT_NP_TV_NORMAL);
			} else if (language.equals("LTT_PE_BIC")){
				return Utils.getString(context, R.string.LTT_PE_BIC);
			} else if (language.equals("LTT_PE_BOH")){
				return Utils.getString(context, R.string.LTT_PE_BOH);
			} else if (language.equals("LTT_PE_FAU")){
				return Utils.getString(context, R.string.LTT_PE_FAU);
			} else if (language.equals("LTT_PE_GOD")){
				return Utils.getString(context, R.string.LTT_PE_GOD);
			} else if (language.equals("LTT_PON_BB_NTWK_NGD")){
				return Utils.getString(context, R.string.LTT_PON_BB_NTWK_NGD);
			} else if (language.equals("LTT_PON_EYE_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_PON_EYE_MODEM_NGD);
			} else if (language.equals("LTT_PON_EYE_NORMAL")){
				return Utils.getString(context, R.string.LTT_PON_EYE_NORMAL);
			} else if (language.equals("LTT_PON_MODEM_OSY")){
				return Utils.getString(context, R.string.LTT_PON_MODEM_OSY);
			} else if (language.equals("LTT_PON_TV_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_PON_TV_MODEM_NGD);
			} else if (language.equals("LTT_PON_TV_NORMAL")){
				return Utils.getString(context, R.string.LTT_PON_TV_NORMAL);
			} else if (language.equals("LTT_PON_EYE2_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_PON_EYE2_MODEM_NGD);
			} else if (language.equals("LTT_PON_EYE2_NORMAL")){
				return Utils.getString(context, R.string.LTT_PON_EYE2_NORMAL);
			} else if (language.equals("LTT_PON_IMS_MODEM_NGD")){
				return Utils.getString(context, R.string.LTT_PON_IMS_MODEM_NGD);
			} else if (language.equals("LTT_PON_IMS_NORMAL")){
				return Utils.getString(context, R.string.LTT_PON_IMS_NORMAL);
			} else if (language.equals("LTT_VOICE_BIC")){
				return Utils.getString(context, R.string.LTT_VOICE_BIC);
			} else if (language.equals("LTT_VOICE_BOH")){
				return Utils.getString(context, R.string.LTT_VOICE_BOH);
			} else if (language.equals("LTT_VOICE_FAU")){
				return Utils.getString(context, R.string.LTT_VOICE_FAU);
			} else if (language.equals("LTT_VOICE_GOD")){
				return Utils.getString(context, R.string.LTT_VOICE_GOD);
			} else if (language.equals("LTTF_ACCTNUM")){
				return Utils.getString(context, R.string.LTTF_ACCTNUM);
			} else if (language.equals("LTTF_BBNW")){
				return Utils.getString(context, R.string.LTTF_BBNW);
			} else if (language.equals("LTTF_CLOSE")){
				return Utils.getString(context, R.string.LTTF_CLOSE);
			} else if (language.equals("LTTF_DEV")){
				return Utils.getString(context, R.string.LTTF_DEV);
			} else if (language.equals("LTTF_HDR")){
				return Utils.getString(context, R.string.LTTF_HDR);
			} else if (language.equals("LTTF_ITO")){
				return Utils.getString(context, R.string.LTTF_ITO);
			} else if (language.equals("LTTF_LOGIN")){
				return Utils.getString(context, R.string.LTTF_LOGIN);
			} else if (language.equals("LTTF_MDM")){
				return Utils.getString(context, R.string.LTTF_MDM);
			} else if (language.equals("LTTF_TELNO")){
				return Utils.getString(context, R.string.LTTF_TELNO);
			} else if (language.equals("LTTF_TEST")){
				return Utils.getString(context, R.string.LTTF_TEST);
			} else if (language.equals("LTTM_ERR")){
				return Utils.getString(context, R.string.LTTM_ERR);
			} else if (language.equals("LTTM_RES_NF")){
				return Utils.getString(context, R.string.LTTM_RES_NF);
			} else if (language.equals("LTTM_TIMEOUT")){
				return Utils.getString(context, R.string.LTTM_TIMEOUT);
			} else if (language.equals("LTTM_AUTOSR")){
				return Utils.getString(context, R.string.LTTM_AUTOSR);
			} else if (language.equals("LTTM_PORT_RESET")){
				return Utils.getString(context, R.string.LTTM_PORT_RESET);
			} else if (language.equals("LTTM_PSR")){
				return Utils.getString(context, R.string.LTTM_PSR);
			} else if (language.equals("LTTM_PSR_NG")){
				return Utils.getString(context, R.string.LTTM_PSR_NG);
			} else {
				// Unknown keys go to the fallback, with the key itself as the code and the
				// application context.
				return ClnEnv.getRPCErrMsg(context.getApplicationContext(), language);
			}
		}
		
		// PlanMobMdu
		public static final String interpretRC_PlanMobMdu(Context context, Reply reply) {
			// No codes are special-cased here; every code gets the generic RPC message.
			return ClnEnv.getRPCErrMsg(context, reply.getCode());
			 
		} 
		
		// interpret SR reply
	    public static final String interpretRC_SRMdu(Context context, String errCode) {
	        // errCode must be non-null because equals is called on it. Each of the five
	        // service-request codes has its own MYHKT_SR_ERR_* text.
	        if (errCode.equals("RC_SR_IVCTNAME"))
	            return Utils.getString(context, R.string.MYHKT_SR_ERR_INVALID_NAME);
	        else if (errCode.equals("RC_SR_NONENG_NAME"))
	            return Utils.getString(context, R.string.MYHKT_SR_ERR_NOT_ENGLISH_NAME);
	        else if (errCode.equals("RC_SR_IVCTNUM"))
	            return Utils.getString(context, R.string.MYHKT_SR_ERR_INVALID_TEL);
	        else if (errCode.equals("RC_SR_IVAPPTTS"))
	            return Utils.getString(context, R.string.MYHKT_SR_ERR_INVALID_TIMESLOT);
	        else if (errCode.equals("RC_SR_IVUPDTY"))
	            return Utils.getString(context, R.string.MYHKT_SR_ERR_NO_UPDATE_CHANGE);
	        else
	            return ClnEnv.getRPCErrMsg(context, errCode);
	    }
		
	// BilBackmuPLTM
	public static final String interpretRC_BinqLtsMdu(Context context, String language) {
		// Bill-inquiry mapping for the LTS line, with the code passed as language. Three separate
		// email codes (NA, IL and IV) all become BUPIMM_IVEMAIL, and an over-long address uses
		// BILLINFO_MAXLENEX. The IMS and mobile versions use these same two texts.
		if (language.equals("RC_LTSA_UNSUCC")){
			return Utils.getString(context, R.string.BILTM_GW_UNSUCC);
		}else if (language.equals("RC_BINQ_BIERR")){
			return Utils.getString(context, R.string.BILTM_BIERR);
		}else if (language.equals("RC_BIIF_NIL_ADR")){
			return Utils.getString(context, R.string.BUPLTM_ADR_IS_NIL);
		}else if (language.equals("RC_BIIF_IL_ADR")){
			return Utils.getString(context, R.string.BILLINFO_MAXLENEX);
		}else if (language.equals("RC_BIIF_NA_ADR")){
			return Utils.getString(context, R.string.BUPLTM_ADR_NOTASC);
		}else if (language.equals("RC_BIIF_IV_LANG")){
			return Utils.getString(context, R.string.BUPLTM_IVLANG);
			
		}else if (language.equals("RC_BIIF_NA_EMAIL") || language.equals("RC_BIIF_IL_EMAIL") || language.equals("RC_BIIF_IV_EMAIL")){
			return Utils.getString(context, R.string.BUPIMM_IVEMAIL);
		}else if (language.equals("RC_BIIF_IV_SMSNTF")){
			// Only this LTS version maps RC_BIIF_IV_SMSNTF. The IMS and mobile versions send it to
			// the fallback.
			return Utils.getString(context, R.string.BUPLTF_IVMOB);
		}else if (language.equals("RC_NOT_AUTH")){
			// Not-authorised gives the general PLNMBM text here. Only interpretRC_BinqMobMdu can
			// switch to a line-specific one.
			return Utils.getString(context, R.string.PLNMBM_NOTAUT_GNL);
		}else if (language.equals("RC_NRF")){
			return Utils.getString(context, R.string.BILTM_NOBILL);
		}else if (language.equals(RC_LTSA_UPBL_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPBL_FAIL);
		}else if (language.equals(RC_LTSA_UPEM_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPEM_FAIL);
		}else if (language.equals(RC_LTSA_UPBA_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPBA_FAIL);
		}else{
			return ClnEnv.getRPCErrMsg(context.getApplicationContext(), language);
		}
	}

	// BilBackmuPIMM
	public static final String interpretRC_BinqImsMdu(Context context, String language) {
		// IMS version of the bill-inquiry mapping. RC_IMSC_UNSUCC and RC_LTSA_UNSUCC both give
		// BIIMM_GW_UNSUCC. There is no branch for RC_BIIF_IV_LANG or RC_BIIF_IV_SMSNTF, so those
		// codes reach the fallback.
		if (language.equals("RC_IMSC_UNSUCC")){
			return Utils.getString(context, R.string.BIIMM_GW_UNSUCC);
		} else if (language.equals("RC_LTSA_UNSUCC")){
			return Utils.getString(context, R.string.BIIMM_GW_UNSUCC);
		}else if (language.equals("RC_BINQ_BIERR")){
			return Utils.getString(context, R.string.BIIMM_BIERR);
		}else if (language.equals("RC_BIIF_NIL_ADR")){
			return Utils.getString(context, R.string.BUPIMM_ADR_IS_NIL);
		}else if (language.equals("RC_BIIF_IL_ADR")){
			return Utils.getString(context, R.string.BILLINFO_MAXLENEX);
		}else if (language.equals("RC_BIIF_NA_ADR")){
			return Utils.getString(context, R.string.BUPIMM_ADR_NOTASC);
		}else if (language.equals("RC_BIIF_NA_EMAIL") || language.equals("RC_BIIF_IL_EMAIL") || language.equals("RC_BIIF_IV_EMAIL")){
			return Utils.getString(context, R.string.BUPIMM_IVEMAIL);
		}else if (language.equals("RC_NOT_AUTH")){
			return Utils.getString(context, R.string.PLNMBM_NOTAUT_GNL);
		}else if (language.equals("RC_NRF")){
			return Utils.getString(context, R.string.BIIMM_NOBILL);
		}else if (language.equals(RC_LTSA_UPBL_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPBL_FAIL);
		}else if (language.equals(RC_LTSA_UPEM_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPEM_FAIL);
		}else if (language.equals(RC_LTSA_UPBA_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPBA_FAIL);
		}else{
			// Unmatched codes are looked up with the application context.
			return ClnEnv.getRPCErrMsg(context.getApplicationContext(), language);
		}
	}
	
	// BillBackmuPMBM	
	public static final String interpretRC_BinqMobMdu(Context context, String language, int lob) {
		// Mobile version of the bill-inquiry mapping. lob is compared with R.string resource
		// identifiers. For the line-specific branches to apply, callers must pass one of those ids
		// (R.string.CONST_LOB_1010, CONST_LOB_IOI, CONST_LOB_O2F), not the resolved string or some
		// other number. Three gateway-failure codes share BIMBM_GW_UNSUCC.
		if (language.equals("RC_MOBA_UNSUCC")){
			return Utils.getString(context, R.string.BIMBM_GW_UNSUCC);
		} else if (language.equals("RC_MOBB_UNSUCC")){
			return Utils.getString(context, R.string.BIMBM_GW_UNSUCC);
		} else if (language.equals("RC_LTSA_UNSUCC")){
			return Utils.getString(context, R.string.BIMBM_GW_UNSUCC);
		} else if (language.equals("RC_BINQ_BIERR")){
			return Utils.getString(context, R.string.BIMBM_BIERR);
		} else if (language.equals("RC_BIIF_NIL_ADR")){
			return Utils.getString(context, R.string.BUPMBM_ADR_IS_NIL);
		} else if (language.equals("RC_BIIF_IL_ADR")){
			return Utils.getString(context, R.string.BILLINFO_MAXLENEX);
		} else if (language.equals("RC_BIIF_NA_ADR")){
			return Utils.getString(context, R.string.BUPMBM_ADR_NOTASC);
		} else if (language.equals("RC_BIIF_IV_LANG")){
			return Utils.getString(context, R.string.BUPMBM_IVLANG);
			
		} else if (language.equals("RC_BIIF_NA_EMAIL") || language.equals("RC_BIIF_IL_EMAIL") || language.equals("RC_BIIF_IV_EMAIL")){
		
			return Utils.getString(context, R.string.BUPIMM_IVEMAIL);
		}else if (lob == R.string.CONST_LOB_1010 || lob == R.string.CONST_LOB_IOI)
		{
			// For lob 1010 or IOI, RC_API_NOTAUTH and RC_CVI_UNSUCC both return the 101 CVI text.
			// Any other code leaves this block without returning and goes on to the chain below.
			if (language.equals("RC_API_NOTAUTH")){
				return Utils.getString(context, R.string.MYMOB_RC_CVI_UNSUCC_101);
			} else if(language.equals("RC_CVI_UNSUCC")){
				return Utils.getString(context, R.string.MYMOB_RC_CVI_UNSUCC_101);
			}
		}else if(lob == R.string.CONST_LOB_O2F) {
			if (language.equals("RC_API_NOTAUTH")){
				return Utils.getString(context, R.string.MYMOB_RC_CVI_UNSUCC_O2F);
			} else if(language.equals("RC_CVI_UNSUCC")){
				return Utils.getString(context, R.string.MYMOB_RC_CVI_UNSUCC_O2F);
			}
		}
		 // Every code that matched none of the branches above reaches this point, including codes
		 // from line-specific blocks that did not return. Example: with lob equal to
		 // R.string.CONST_LOB_O2F, code 'RC_NOT_AUTH' skips the O2F block and gets
		 // PLNMBM_NOTAUT_GNL, because the lob is neither 1010 nor IOI. The same code with
		 // CONST_LOB_IOI gets PLNMBM_NOTAUT_101.
		 if (language.equals("RC_NOT_AUTH")){
			 if (lob == R.string.CONST_LOB_1010 || lob == R.string.CONST_LOB_IOI)
			 {
				 return Utils.getString(context, R.string.PLNMBM_NOTAUT_101);
			 }else
			 {
				 return Utils.getString(context, R.string.PLNMBM_NOTAUT_GNL);
			 }
		} else if (language.equals("RC_NRF")){
			return Utils.getString(context, R.string.BIMBM_NOBILL);
		} else if (language.equals(RC_LTSA_UPBL_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPBL_FAIL);
		}else if (language.equals(RC_LTSA_UPEM_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPEM_FAIL);
		}else if (language.equals(RC_LTSA_UPBA_FAIL)) {
			return Utils.getString(context, R.string.LTSA_UPBA_FAIL);
		}else {
			// Any other code gets the generic message with the application context. This includes
			// RC_API_NOTAUTH with a lob outside the three listed ids.
			return ClnEnv.getRPCErrMsg(context.getApplicationContext(), language);
		}
	}
	
}

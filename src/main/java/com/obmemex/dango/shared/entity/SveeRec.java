/*
 * A user record for the SVEE type, kept as public fields with fixed length limits and code
 * constants. The constructor runs init() and then clear(), so every String starts as "" and no
 * field is null. The verifyBaseInput variants each call trim() first, then run a chain of field
 * checks. Each check runs only while the previous Reply succeeded, so the first failing check's
 * code is returned. copyFrom, copyTo and copyMe move all fields between instances by plain
 * assignment.
 */
package com.obmemex.dango.shared.entity;

import com.obmemex.dango.shared.tool.MyTool;
import com.obmemex.wheat.shared.tool.MiniRtException;
import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/**
 * <p>Title: SveeRec.java</p>
 * <p>Description: Record Class - SVEE</p>
 * 
 */

public class SveeRec
  extends BaseUserEx
  implements Serializable
{
  /**
   * A fixed value keeps serialized instances readable as long as it is unchanged.
   */
  private static final long serialVersionUID = 1258568444994477097L;

  /**
   * Prints the version string from getVer() when the class is run directly.
   */
  public static void     main  (String[] argv) { System.out.println(getVer());  }
  public static String   getVer() {
    return "$URL: svn://203.0.113.10/project/rel/v16.0/src/shared/entity/SveeRec.java $, $Rev: 947 $";
  }

  /**
   * Lower bounds on lengths used by the verify methods. MIN_LOGIN_ID_LEN is also the minimum for
   * ctMail.
   */
  public static final int MIN_LOGIN_ID_LEN = 8;
  public static final int MIN_PWD_LEN      = 6;
  public static final int MIN_NICK_NAME_LEN= 1;
  public static final int MIN_SEC_ANS_LEN  = 4;
  public static final int MIN_DOMAIN_LVL   = 2;

  /**
   * Upper length limits per field, passed as the maximum to Tool.isASC or compared directly in
   * verifyNickName.
   */
  public static final int L_LOGIN_ID     = 40;
  public static final int L_PWD          = 20;
  public static final int L_NICK_NAME    = 20;
  public static final int L_CT_MAIL      = 40;
  public static final int L_CT_MOB       = 20;
  public static final int L_MOB_ALRT     = 1;
  public static final int L_LANG         = 2;
  public static final int L_SEC_ANS      = 40;
  public static final int L_STATUS       = 1;
  public static final int L_STATE        = 2;
  public static final int L_STATE_UPTS   = 14;
  public static final int L_REGN_ACTN    = 20;
  public static final int L_PROMO_OPT    = 1;
  public static final int L_PWD_EFF      = 1;
  public static final int L_SALES_CHNL   = 30;
  public static final int L_TEAM_CODE    = 10;
  public static final int L_STAFF_ID     = 10;
  public static final int L_CREATE_TS    = 14;
  public static final int L_CREATE_PSN   = 40;
  public static final int L_LASTUPD_TS   = 14;
  public static final int L_LASTUPD_PSN  = 40;

  /**
   * Allowed promoOpt values. verifyPromoOpt accepts exactly these three, or an empty string.
   */
  public static final String OPT_IN      = "I";
  public static final String OPT_OUT     = "O";
  public static final String OPT_UNKN    = "N";
  public static final String LG_EN       = "en";
  public static final String LG_ZH       = "zh";

  /**
   * One-letter codes for the state field. The two-letter "_T" codes below still fit within L_STATE
   * (2).
   */
  public static final String SE_INIT         = "I";
  public static final String SE_INITPRO      = "P";
  public static final String SE_LARVA        = "L";
  public static final String SE_BULK         = "B";
  public static final String SE_CLUB_REG     = "C";
  public static final String SE_CLBL_REG     = "U";
  public static final String SE_REGISTERED   = "R";
  public static final String SE_ALIVE        = "A";
  public static final String SE_CLUB_ACTV    = "V";

  public static final String SE_INIT_T       = "I2";
  public static final String SE_INITPRO_T    = "P2";
  public static final String SE_LARVA_T      = "L2";
  public static final String SE_CLBL_REG_T   = "U2";

  public int rid;

  public int getRid() {
    return rid;
  }
  
  public String loginId;
  public String pwd;
  public String nickname;
  public String ctMail;
  public String ctMob;
  public String mobAlrt;

  public String lang;
  public int    secQus;
  public String secAns;
  public int    custRid;

  public String status;
  public String state;
  public String stateUpTs;
  public String regnActn;
  public String promoOpt;
  public String pwdEff;
  public String salesChnl;
  public String teamCd;
  public String staffId;

  public String createTs;
  public String createPsn;
  public String lastupdTs;
  public String lastupdPsn;
  public int    rev;

  public SveeRec() { initAndClear(); }

  /**
   * Marked final so subclasses cannot change the constructor's order: the init() hook runs before
   * clear() sets the defaults.
   */
  final void initAndClear() { init(); clear(); }

  protected void init(){    

  }

  /**
   * Resets every field to "" or 0. trim() and the length checks depend on this, because they call
   * methods on the Strings and would throw on null.
   */
  public void clear()
  {
    rid        = 0;
    loginId    = "";
    pwd        = "";
    nickname   = "";
    ctMail     = "";
    ctMob      = "";
    mobAlrt    = "";
    lang       = "";
    secQus     = 0;
    secAns     = "";
    custRid    = 0;
    status     = "";
    state      = "";
    stateUpTs  = "";
    regnActn   = "";
    promoOpt   = "";
    pwdEff     = "";
    salesChnl  = "";
    teamCd     = "";
    staffId    = "";
    createTs   = "";
    createPsn  = "";
    lastupdTs  = "";
    lastupdPsn = "";
    rev        = 0;
  }

  /**
   * Assigns every field from rec, sharing its String references, and returns this so calls can be
   * chained. rec must not be null.
   */
  public SveeRec copyFrom( final SveeRec rec )
  {
    rid        = rec.rid;
    loginId    = rec.loginId;
    pwd        = rec.pwd;
    nickname   = rec.nickname;
    ctMail     = rec.ctMail;
    ctMob      = rec.ctMob;
    mobAlrt    = rec.mobAlrt;
    lang       = rec.lang;
    secQus     = rec.secQus;
    secAns     = rec.secAns;
    custRid    = rec.custRid;
    status     = rec.status;
    state      = rec.state;
    stateUpTs  = rec.stateUpTs;
    regnActn   = rec.regnActn;
    promoOpt   = rec.promoOpt;
    pwdEff     = rec.pwdEff;
    salesChnl  = rec.salesChnl;
    teamCd     = rec.teamCd;
    staffId    = rec.staffId;
    createTs   = rec.createTs;
    createPsn  = rec.createPsn;
    lastupdTs  = rec.lastupdTs;
    lastupdPsn = rec.lastupdPsn;
    rev        = rec.rev;

    return this;
  }
  
  public SveeRec copyTo( final SveeRec rec )
  {
    return rec.copyFrom(this);
  }

  /**
   * Returns an independent record with the same field values. Later changes to either record's
   * fields do not affect the other.
   */
  public SveeRec copyMe()
  {
    return new SveeRec().copyFrom(this);
  }
  
  /**
   * Strips surrounding whitespace so the length and format checks measure the real content. pwd
   * and secAns are left as they are. Every trimmed field must be non-null.
   */
  public void trim()
  {
    loginId    = loginId.trim();
    nickname   = nickname.trim();
    ctMail     = ctMail.trim();
    ctMob      = ctMob.trim();
    mobAlrt    = mobAlrt.trim();
    lang       = lang.trim();
    status     = status.trim();
    state      = state.trim();
    stateUpTs  = stateUpTs.trim();
    regnActn   = regnActn.trim();
    promoOpt   = promoOpt.trim();
    pwdEff     = pwdEff.trim();
    salesChnl  = salesChnl.trim();
    teamCd     = teamCd.trim();
    staffId    = staffId.trim();
    createTs   = createTs.trim();
    createPsn  = createPsn.trim();
    lastupdTs  = lastupdTs.trim();
    lastupdPsn = lastupdPsn.trim();
  }

  /**
   * Passing pwdAls as true lets an empty password pass. Nickname and mobile are both required
   * here, and the password must pass the combination check.
   */
  public Reply verifyBaseInput( final boolean pwdAls )
  {
    trim();

    Reply rp = verifyLoginId();
    if (rp.isSucc())     rp = verifyPwd(pwdAls, true);
    if (rp.isSucc())     rp = verifyNickName (false);
    if (rp.isSucc())     rp = verifyCtMail();
    if (rp.isSucc())     rp = verifyCtMob (false);
    if (rp.isSucc())     rp = verifyMobAlrt();

    if (rp.isSucc())     rp = verifyLang();

    return rp;
  }

  public Reply verifyBaseInput()
  {
    return verifyBaseInput(false);
  }

  /**
   * Same as verifyBaseInput, except the password must be exactly six digits and an empty mobile
   * number is accepted.
   */
  public Reply verifyBaseInput4Embo()
  {
    trim();

    Reply rp = verifyLoginId();
    if (rp.isSucc())     rp = verifySixDigPwd();
    if (rp.isSucc())     rp = verifyNickName (false);
    if (rp.isSucc())     rp = verifyCtMail();
    if (rp.isSucc())     rp = verifyCtMob (true);
    if (rp.isSucc())     rp = verifyMobAlrt();

    if (rp.isSucc())     rp = verifyLang();

    return rp;
  }

  /**
   * Has no nickname check. Mobile is optional, and the three sales fields are validated after
   * language.
   */
  public Reply verifyBaseInput4Larva()
  {
    trim();

    Reply rp = verifyLoginId();
    if (rp.isSucc())     rp = verifySixDigPwd();
    if (rp.isSucc())     rp = verifyCtMail();
    if (rp.isSucc())     rp = verifyCtMob (true);
    if (rp.isSucc())     rp = verifyMobAlrt();

    if (rp.isSucc())     rp = verifyLang();
    if (rp.isSucc())     rp = verifySalesChnl();
    if (rp.isSucc())     rp = verifyTeamCd();
    if (rp.isSucc())     rp = verifyStaffId();

    return rp;
  }

  /**
   * Runs the same sequence of checks as verifyBaseInput4Larva.
   */
  public Reply verifyBaseInput4EmboPro()
  {
    trim();

    Reply rp = verifyLoginId();
    if (rp.isSucc())     rp = verifySixDigPwd();
    if (rp.isSucc())     rp = verifyCtMail();
    if (rp.isSucc())     rp = verifyCtMob (true);
    if (rp.isSucc())     rp = verifyMobAlrt();

    if (rp.isSucc())     rp = verifyLang();
    if (rp.isSucc())     rp = verifySalesChnl();
    if (rp.isSucc())     rp = verifyTeamCd();
    if (rp.isSucc())     rp = verifyStaffId();

    return rp;
  }

  /**
   * Runs the same sequence of checks as verifyBaseInput4Larva.
   */
  public Reply verifyBaseInput4Bulk()
  {
    trim();

    Reply rp = verifyLoginId();
    if (rp.isSucc())     rp = verifySixDigPwd();
    if (rp.isSucc())     rp = verifyCtMail();
    if (rp.isSucc())     rp = verifyCtMob (true);
    if (rp.isSucc())     rp = verifyMobAlrt();

    if (rp.isSucc())     rp = verifyLang();
    if (rp.isSucc())     rp = verifySalesChnl();
    if (rp.isSucc())     rp = verifyTeamCd();
    if (rp.isSucc())     rp = verifyStaffId();

    return rp;
  }

  /**
   * Nickname may be empty but mobile is required, the reverse of the Embo variant. The sales
   * fields are validated at the end.
   */
  public Reply verifyBaseInput4Club()
  {
    trim();

    Reply rp = verifyLoginId();
    if (rp.isSucc())     rp = verifySixDigPwd();
    if (rp.isSucc())     rp = verifyNickName (true);
    if (rp.isSucc())     rp = verifyCtMail();
    if (rp.isSucc())     rp = verifyCtMob (false);
    if (rp.isSucc())     rp = verifyMobAlrt();

    if (rp.isSucc())     rp = verifyLang();
    if (rp.isSucc())     rp = verifySalesChnl();
    if (rp.isSucc())     rp = verifyTeamCd();
    if (rp.isSucc())     rp = verifyStaffId();

    return rp;
  }

  protected Reply verifyLoginId( final boolean idFmt )
  {
    if (!Tool.isASC(loginId, MIN_LOGIN_ID_LEN, L_LOGIN_ID))
      return new Reply("RC_SVEE_NLLOGINID");

    if (!loginId.toLowerCase().equals(loginId))
      return new Reply("RC_SVEE_ICLOGINID");

    if (idFmt)
    {
      if (!MyTool.isVaEmail(loginId))
        return new Reply("RC_SVEE_IVLOGINID");
    }

    return Reply.getSucc();
  }

  public Reply verifyLoginId()
  {
     return verifyLoginId(true);
  }

  public Reply verifyLoginIdwoFmt()
  {
     return verifyLoginId(false);
  }

  public Reply verifyPwd()
  {
    return verifyPwd(false, true);
  }

  /**
   * An empty password passes only when pwdAls is true. Otherwise it must pass Tool.isASC with
   * length 6–20, and, when pwdCbn is true, MyTool.isValidPwdCombn.
   */
  public Reply verifyPwd( final boolean pwdAls, final boolean pwdCbn )
  {
    if (pwd.length() == 0 && pwdAls)
      return Reply.getSucc();

    if (!Tool.isASC(pwd, MIN_PWD_LEN, L_PWD))
      return new Reply("RC_SVEE_NLPWD");

    if (pwdCbn) {
      if (!MyTool.isValidPwdCombn(pwd))
        return new Reply("RC_SVEE_IVPWDCBN");
    }
    
    return Reply.getSucc();
  }

  public Reply verifySixDigPwd()
  {
    // "123456" passes. "12345a" and "1234567" both fail with the same code the combination check
    // uses.
    if ( pwd.length()==6  &&  Tool.isDig(pwd)) return Reply.getSucc();
    else return new Reply ("RC_SVEE_IVPWDCBN");
  }

  /**
   * An empty nickname passes or fails depending on optionalNickname. A non-empty one must be 1–20
   * characters, so a 21-character name gets RC_SVEE_ILNICKNAME.
   */
  public Reply verifyNickName(boolean optionalNickname )
  {
    if ( nickname.length() == 0 ) {
    	if( optionalNickname ) {
    		return Reply.getSucc();
    	} else {
    		return new Reply ("RC_SVEE_ILNICKNAME");
    	}
    } else if (nickname.length() < MIN_NICK_NAME_LEN || nickname.length() > L_NICK_NAME) {
    	return new Reply ("RC_SVEE_ILNICKNAME");
    } else
      return Reply.getSucc();
  }

  public Reply verifyCtMail()
  {
    // The minimum length here reuses MIN_LOGIN_ID_LEN (8), with L_CT_MAIL (40) as the maximum.
    if (!Tool.isASC(ctMail, MIN_LOGIN_ID_LEN, L_CT_MAIL))
      return new Reply("RC_SVEE_NLCTMAIL");

    if (!ctMail.toLowerCase().equals(ctMail))
      return new Reply("RC_SVEE_ICCTMAIL");

   if (!MyTool.isVaEmail(ctMail))
      return new Reply("RC_SVEE_IVCTMAIL");
    
    return Reply.getSucc();
  }

  public Reply verifyCtMob( final boolean mobAls )
  {
    // When mobAls is true, an empty number is accepted without calling MyTool.isVaMob.
    if (ctMob.length() == 0 && mobAls)
      return Reply.getSucc();

    if(!MyTool.isVaMob(ctMob)){
      return new Reply("RC_SVEE_IVCTMOB");
    }
    
    return Reply.getSucc();
  
  }

  public Reply verifyMobAlrt()
  {
    if (!MyTool.isYOrN(mobAlrt)) {
      return new Reply("RC_SVEE_IVMOBALTR");
    }

    return Reply.getSucc();
  }

  public Reply verifyPromoOpt()
  {
    if (promoOpt.length() == 0)
      return Reply.getSucc();
    
    if (!Tool.isInParm(promoOpt, OPT_IN, OPT_OUT, OPT_UNKN))
      return new Reply("RC_SVEE_IVPROMOOPT");

    return Reply.getSucc();
  }

  public Reply verifyLang()
  {
    if (!MyTool.isVaLang(lang))
      return new Reply("RC_SVEE_IVLANG");
    
    return Reply.getSucc();
  }

  /**
   * A minimum of 0 leaves the length limit as the only bound. The team code and staff id checks
   * below follow the same pattern.
   */
  public Reply verifySalesChnl()
  {
    if (!Tool.isASC(salesChnl, 0, L_SALES_CHNL))
      return new Reply("RC_SVEE_NLSALESCHNL");

    return Reply.getSucc();
  }

  public Reply verifyTeamCd()
  {
    if (!Tool.isASC(teamCd, 0, L_TEAM_CODE))
      return new Reply("RC_SVEE_NLTEAMCD");

    return Reply.getSucc();
  }

  public Reply verifyStaffId()
  {
    if (!Tool.isASC(staffId, 0, L_STAFF_ID))
      return new Reply("RC_SVEE_NLSTAFFID");

    return Reply.getSucc();
  }

  /**
   * The login id acts as the record's identifier.
   */
  public String getId()
  {
    return loginId;
  }

  public String getType()
  {
    return "SVEE";
  }

  /**
   * Throws MiniRtException on every call, as do getRghtAry and isAuth below, so callers cannot
   * rely on role or rights from this class.
   */
  public String getRole()
  {
    throw new MiniRtException("Non-Implemented Method!");
  }

  public String[] getRghtAry()
  {
    throw new MiniRtException("Non-Implemented Method!");
  }

  public boolean isAuth( String reftId )
  {
    throw new MiniRtException("Non-Implemented Method!");
  }

}

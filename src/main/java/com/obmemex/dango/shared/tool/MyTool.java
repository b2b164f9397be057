package com.obmemex.dango.shared.tool;

import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.wheat.shared.tool.Tool;

/**
 * Checks and helpers of dango shared by the records, the CRAs and their clients.
 *
 */
public class MyTool {

  public static void main(String[] argv) {
    System.out.println(getVer());
  }

  public static String getVer() {
    return ("$URL: svn://svn.example/dango/rel/v16.0/src/com/obmemex/dango/shared/tool/MyTool.java $, $Rev: 1089 $");
  }

  /**
   * E-mail format, with a domain of at least SveeRec.MIN_DOMAIN_LVL parts (e.g. "a@b.com").
   */
  public static boolean isVaEmail(String rStr) {
    return (Tool.isEmailFmt(rStr, SveeRec.MIN_DOMAIN_LVL));
  }

  /**
   * A mobile number of the prefixes set in DirNum.
   */
  public static boolean isVaMob(String rStr) {
    return (DirNum.getInstance().isMobNum(rStr));
  }

  public static boolean isVaLang(String rStr) {
    return (Tool.isInParm(rStr, SveeRec.LG_EN, SveeRec.LG_ZH));
  }

  public static boolean isYOrN(String rStr) {
    return (Tool.isInParm(rStr, "Y", "N"));
  }

  /**
   * A password must mix letters and digits, and hold nothing else.
   */
  public static boolean isValidPwdCombn(String rPwd) {
    boolean hasAlp = false;
    boolean hasDig = false;
    for (int k = 0; k < rPwd.length(); k++) {
      char ch = rPwd.charAt(k);
      if      (ch >= '0' && ch <= '9')   hasDig = true;
      else if (Tool.isAlpNum(ch))        hasAlp = true;
      else                               return (false);
    }
    return (hasAlp && hasDig);
  }

  /**
   * Number of inbox messages not read yet (read status other than "Y").
   */
  public static int getIbxUnrdCnt(IbxMsgRec[] rAry) {
    int cnt = 0;
    for (IbxMsgRec rec : rAry) {
      if (!"Y".equalsIgnoreCase(rec.readSts)) cnt++;
    }
    return (cnt);
  }

}

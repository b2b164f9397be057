package com.obmemex.dango.shared.tool;

import com.obmemex.wheat.shared.tool.Tool;

/**
 * Directory numbers: the leading digits of the 8-digit mobile and fixed-line (LTS) numbers. The
 * client sets them from its configuration with getInstance(mobPfx, ltsPfx); the checks use the
 * last ones set.
 *
 */
public class DirNum {

  public static final int    L_DIR_NUM   = 8;
  public static final String DEF_MOB_PFX = "51,52,53,54,55,56,57,59,6,9,84,850,851,853,854,855,856,857,858,859,86,87,89";
  public static final String DEF_LTS_PFX = "2,3,81,82,83";

  private static DirNum instance;

  private String[] mobPfxAry;
  private String[] ltsPfxAry;

  public static void main(String[] argv) {
    System.out.println(getVer());
  }

  public static String getVer() {
    return ("$URL: svn://svn.example/dango/rel/v16.0/src/com/obmemex/dango/shared/tool/DirNum.java $, $Rev: 1089 $");
  }

  /**
   * @param rMobPfx comma-separated mobile prefixes, e.g. "5,6,9"
   * @param rLtsPfx comma-separated fixed-line prefixes, e.g. "2,3,81,82,83"
   */
  public DirNum(String rMobPfx, String rLtsPfx) {
    mobPfxAry = Tool.tokenAry(rMobPfx, ',');
    ltsPfxAry = Tool.tokenAry(rLtsPfx, ',');
  }

  /**
   * Sets the prefixes in use and returns the instance holding them.
   */
  public static synchronized DirNum getInstance(String rMobPfx, String rLtsPfx) {
    instance = new DirNum(rMobPfx, rLtsPfx);
    return (instance);
  }

  /**
   * The instance last set, or one with the default prefixes.
   */
  public static synchronized DirNum getInstance() {
    if (instance == null) instance = new DirNum(DEF_MOB_PFX, DEF_LTS_PFX);
    return (instance);
  }

  public boolean isMobNum(String rNum) { return (isOf(rNum, mobPfxAry)); }
  public boolean isLtsNum(String rNum) { return (isOf(rNum, ltsPfxAry)); }
  public boolean isDirNum(String rNum) { return (isMobNum(rNum) || isLtsNum(rNum)); }

  private static boolean isOf(String rNum, String[] rPfxAry) {
    if (rNum == null || rNum.length() != L_DIR_NUM || !Tool.isDig(rNum)) return (false);
    for (String pfx : rPfxAry) {
      if (!Tool.isNil(pfx.trim()) && rNum.startsWith(pfx.trim())) return (true);
    }
    return (false);
  }

}

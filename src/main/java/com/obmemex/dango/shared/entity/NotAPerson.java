package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/**
 * BaseUser, but dosen't exist in PSLDB: it is somthing non-existing.
 *
 * This class is designed as a <b>helper class</b>, when HOMER or PSL-ENQ finds that user's
 * srch-crit (SRNO, LOGINID or CMSID) does not identifies a BaseUserPers. But in some ways, residing
 * on HOMER, we still needs a place to store Rghts (*critical point).
 *
 */
public class NotAPerson extends BaseUserEx implements Serializable {

  /** Generated serialVersionUID. */
  private static final long serialVersionUID = -6952557558466779388L;

  /**
   *
   * Check the running version.
   *
   * @param  arg - N/A
   */
  public static void main(String[] arg) {
    System.out.println(NotAPerson.getVer());
  }

  /**
   * Version.
   *
   * @return the version string
   */
  public static String getVer() {
    return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/NotAPerson.java $, $Rev: 844 $";
  }

  /* ---------
   *  Methods
   * --------- */

  /**
   *
   * Fixed ID of this user type.
   *
   * @return the fixed id
   */
  @Override
  public String getId() {
    // Every instance returns the same fixed ID.
    return ("!UNKN");
  }

  /**
   *
   * NPSN = Not A Person.
   *
   * @return the type
   */
  @Override
  public String getType() {
    return ("NPSN");
  }

  /**
   * Not applied.
   *
   * @return the role
   */
  @Override
  public String getRole() {
    return ("");
  }

  /**
   * No role, hence no rights.
   *
   * @return the rght array
   */
  @Override
  public String[] getRghtAry() {
    // Returns a fresh zero-length array on each call, so a caller changing it affects nothing
    // else.
    return (new String[0]);
  }

  /**
   * NotAPerson should not have any Right. Period.
   */
  @Override
  public boolean isAuth(final String rght) {
    // Returns false for any argument, null included, without consulting getRghtAry().
    return (false);
  }

}

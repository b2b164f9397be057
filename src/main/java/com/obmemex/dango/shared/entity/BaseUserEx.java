package com.obmemex.dango.shared.entity;

import com.obmemex.wheat.shared.entity.BaseUser;

import java.io.Serializable;

/**
 * Superclass of the dango users (SveeRec, NotAPerson): a wheat BaseUser that can be serialized.
 *
 */
public abstract class BaseUserEx implements BaseUser, Serializable {

  /** Generated serialVersionUID. */
  private static final long serialVersionUID = 3090617784731295517L;

  /**
   * Version.
   *
   * @return the version string
   */
  public static String getVer() {
    return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/BaseUserEx.java $, $Rev: 844 $";
  }

}

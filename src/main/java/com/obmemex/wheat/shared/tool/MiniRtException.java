/*
 * Unchecked exception that the tool classes throw when state or input breaks their rules. Its
 * constructors only pass the message and cause on to RuntimeException.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

public class MiniRtException extends RuntimeException implements Serializable {

  private static final long serialVersionUID = 8312492845702089691L;

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/MiniRtException.java $, "
       + "$Rev: 350 $";
  }

  public static void main(String[] args) {
    System.out.println(getVer());
  }

  public MiniRtException() {
    super();
  }

  public MiniRtException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying failure as the cause, while message gives the context.
   */
  public MiniRtException(String message, Throwable cause) {
    super(message, cause);
  }

  public MiniRtException(Throwable cause) {
    super(cause);
  }

}

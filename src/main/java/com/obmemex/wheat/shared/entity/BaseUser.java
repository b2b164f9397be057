package com.obmemex.wheat.shared.entity;

/* ----------------------------------------------------------------
   Design:
   ======
   Common interface of the user types OSUSR and APUSR.
   ---------------------------------------------------------------- */
public
interface BaseUser
{
  /**
   * Version marker text; it is kept exactly as written.
   */
  public static final String GETVER = "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/entity/BaseUser.java $, $Rev: 350 $";

  /* ----------------------------------------------------------------
     User ID
     ---------------------------------------------------------------- */  
  public static final String   ID_UNKN = "!UNKN";
  
  /* ----------------------------------------------------------------
     User Type
     ---------------------------------------------------------------- */  
  public static final String   TY_OSUSR = "OSUSR";
  public static final String   TY_APUSR = "APUSR";
  
  /**
   * Implementations return a unique ID, or ID_UNKN when the user is not known.
   */
  public String getId();                // Unique User Identifier
  /**
   * Expected to be one of TY_OSUSR or TY_APUSR.
   */
  public String getType();              // User type
  public String getRole();              // User role
  public String[] getRghtAry();         // The fine granular rights
  /**
   * Answers for a single right ID, finer than the role.
   */
  public abstract boolean isAuth(String rightId);
  
}

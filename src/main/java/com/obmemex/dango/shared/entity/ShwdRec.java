/*
 * Holds one tagged period record in public fields: effective and end timestamps, a description, a
 * status, last-update audit fields and a row version. The constructor runs init then clear, so
 * every String starts empty and rev starts at zero. copyFrom, copyTo and copyMe move all eight
 * field values between instances. verifyPeriod joins the two timestamp checks with an ordering
 * test, so a period passes only when both ends are valid and in order.
 */
package com.obmemex.dango.shared.entity;

import com.obmemex.wheat.shared.tool.Alma;

import java.io.Serializable;

/*
    ShwdRec: AQ SHOP WORKING DAY Record
*/
public class ShwdRec implements Serializable
{
//  ------------------------------------------------------------
//  Constants
//  ------------------------------------------------------------

//  Null Date
    public static final String NIL_DATE         = "20000101000000";
    
//  Field lengths.
    public static final int L_EFF_TS            = 14; //  eff_ts
    public static final int L_END_TS            = 14; //  end_ts
    public static final int L_TAG               = 32; //  tag
    public static final int L_DESN              = 256;//  desn
    public static final int L_STATUS            = 1;  //  status
    public static final int L_LASTUPD_TS        = 14; //  lastupd_ts
    public static final int L_LASTUPD_PSN       = 40; //  lastupd_psn

//  ------------------------------------------------------------
//  Serialization
//  ------------------------------------------------------------   
    private static final long serialVersionUID  = -6746005359523316440L;

//  ------------------------------------------------------------
//  Version
//  ------------------------------------------------------------   
    public static String getVer()
    {
          return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/ShwdRec.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------
    
    /** (called from initAndClear for default value purpse) */
    protected void init() 
    { 
    } 
    
    /**
     * A newly built record holds empty Strings, never null, so methods that call on the fields
     * work on it at once.
     */
    public ShwdRec() 
    {
        this.initAndClear(); 
    }
    
    /*  Helper constructor is necessary to invoke "init()" before "clear()"
       - otherwise init-assigned values will overwrite clear-assigned values  */
    final void initAndClear() 
    {
        init();
        clear();        
    }

    public void clear()
    {     
        tag             = "";
        eff_ts          = ""; 
        end_ts          = ""; 
        desn            = "";
        status          = "";
        lastupd_ts      = "";
        lastupd_psn     = "";
        rev             = 0;
    }

    /**
     * Copies field by field and returns this so calls can chain. The Strings are shared, not
     * duplicated, which Java String immutability makes sound. A null p_rec throws
     * NullPointerException.
     */
    public ShwdRec copyFrom(ShwdRec p_rec) 
    {           
        tag             = p_rec.tag;
        eff_ts          = p_rec.eff_ts;        
        end_ts          = p_rec.end_ts;        
        desn            = p_rec.desn;        
        status          = p_rec.status;        
        lastupd_ts      = p_rec.lastupd_ts;
        lastupd_psn     = p_rec.lastupd_psn;        
        rev             = p_rec.rev;
        return this;
    }
    
    /**
     * Delegates to the target's copyFrom, so the reference returned is p_rec, not this.
     */
    public ShwdRec copyTo(ShwdRec p_rec) 
    { 
        return p_rec.copyFrom(this); 
    }
    
    /**
     * Builds a new record through the normal constructor, then overwrites all eight fields, so
     * later changes to either record leave the other alone.
     */
    public ShwdRec copyMe() 
    {
      ShwdRec rec = new ShwdRec();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    public String       tag;            //  tag
    public String       status;         //  status
    public String       eff_ts;         //  eff_ts 
    public String       end_ts;         //  end_ts
    public String       desn;           //  desn
    public String       lastupd_ts;     //  last update ts
    public String       lastupd_psn;    //  last update psn
    public int          rev;            //  row version
    
//  ------------------------------------------------------------
//  Action
//  ------------------------------------------------------------
    
    public boolean verifyEffTs()
    {
        return Alma.isValid(eff_ts);
    }

    public boolean verifyEndTs()
    {
        return Alma.isValid(end_ts);
    }    
    
    public boolean verifyPeriod()
    {
        // The && chain stops at the first failed check, so compareTo runs only after both
        // timestamps pass Alma.isValid. compareTo orders Strings character by character, which
        // matches time order for timestamps of the same fixed width. Equal values give 0 and pass,
        // so a period may start and end at the same instant. For example, two values that differ
        // only in the last digit, 3 in eff_ts and 5 in end_ts, compare above zero and pass.
        if(verifyEffTs() && verifyEndTs() && end_ts.compareTo(eff_ts) >= 0 ) return true;
        return false;
    }
    
//  ------------------------------------------------------------
//  Main 
//  ------------------------------------------------------------
    
    public static void main(String args[]) 
    {
        System.out.println(getVer());        
    }
}    //  ShwdRec

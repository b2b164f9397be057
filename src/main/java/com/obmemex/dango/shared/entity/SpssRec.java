/*
 * Holds one session record in public fields: two related row ids, two identifier strings, device
 * id and type, two Y/N flags, a language code and audit fields. The constructor runs init then
 * clear, so fields start empty or zero, and copyFrom, copyTo and copyMe duplicate all thirteen
 * values. Each verify method checks one field and returns a Reply with its own code on failure, or
 * Reply.getSucc() on success. No method here chains them, so callers must invoke each check they
 * need.
 */
package com.obmemex.dango.shared.entity;

import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/*
    SpssRec: Server Session Record

*/
public class SpssRec implements Serializable
{
//  ------------------------------------------------------------
//  Constants
//  ------------------------------------------------------------

//  Field lengths.
    public static final int L_TC_ID        =   20;
    /**
     * Of these limits, L_DEV_ID, L_DEV_TY, L_GNI, L_BNI and L_LANG are the ones the verify methods
     * below enforce.
     */
    public static final int L_TC_SESS      =   64;
    public static final int L_DEV_ID       =  512;
    public static final int L_DEV_TY       =    1;
    public static final int L_GNI          =    1;
    public static final int L_BNI          =    1;
    public static final int L_LANG         =    2;
    public static final int L_LASTUPD_TS   =   14;
    public static final int L_LASTUPD_PSN  =   40;
    
//  Dev Type
    public static final String TY_ANDROID  =  "A"; //  ANDROID
    public static final String TY_IOS      =  "I"; //  IOS    

//  ------------------------------------------------------------
//  Serialization
//  ------------------------------------------------------------  

    private static final long serialVersionUID = 1929537799618613588L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/SpssRec.java $, $Rev: 844 $";        
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------
    
    /** (called from initAndClear for default value purpse) */
    protected void init() 
    { 
    } 
    
    public SpssRec() 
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

    /**
     * Resets all thirteen fields to empty or zero, so the verify methods can call trim and length
     * on a fresh record without a NullPointerException.
     */
    public void clear()
    {        
        rid             = 0;
        dervRid         = 0;
        sveeRid         = 0;
        tcId            = "";
        tcSess          = "";
        devId           = "";
        devTy           = "";
        gni             = "";
        bni             = "";
        lang            = "";
        lastupdTs       = "";
        lastupdPsn      = "";
        rev             = 0;
    }

    /**
     * Copies every field and returns this for chaining. A null p_rec throws NullPointerException
     * on the first access.
     */
    public SpssRec copyFrom(SpssRec p_rec) 
    {           
        rid             = p_rec.rid;
        dervRid         = p_rec.dervRid;
        sveeRid         = p_rec.sveeRid;
        tcId            = p_rec.tcId;
        tcSess          = p_rec.tcSess;
        devId           = p_rec.devId;
        devTy           = p_rec.devTy;
        gni             = p_rec.gni;
        bni             = p_rec.bni;
        lang            = p_rec.lang;
        lastupdTs       = p_rec.lastupdTs;
        lastupdPsn      = p_rec.lastupdPsn;
        rev             = p_rec.rev;
        return this;
    }
    
    public SpssRec copyTo(SpssRec p_rec) 
    { 
        return p_rec.copyFrom(this); 
    }
    
    public SpssRec copyMe() 
    {
      SpssRec rec = new SpssRec();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------   

    public int          rid;            //  row-id
    public int          dervRid;        //  DERV row-id
    public int          sveeRid;        //  SVEE row-id
    public String       tcId;           //  TC id
    public String       tcSess;         //  TC session
    public String       devId;          //  Device ID
    public String       devTy;          //  Device Type (Values: A, I)
    public String       gni;            //  GNI (Values: Y, N)
    public String       bni;            //  BNI (Values: Y, N)
    public String       lang;           //  LANG (Values: zh, en)
    public String       lastupdTs;      //  Row last updated timestamp
    public String       lastupdPsn;     //  Row last updated person Name    
    public int          rev;            //  Row version 
    
//  ------------------------------------------------------------
//  Verify
//  ------------------------------------------------------------
        
    public Reply verifyDevId()
    {
        // Tool.isNil is applied to the trimmed id, but the 512-character L_DEV_ID limit is
        // measured on the untrimmed value, so leading or trailing spaces count toward it.
        if (Tool.isNil(devId.trim()) || devId.length() > L_DEV_ID)
        {
            return new Reply("RC_SPSS_IV_DID");
        }
        return Reply.getSucc();
    }
    
    public Reply verifyDevTy()
    {
        // Both failures give the same code. A value such as " A" fails whatever isNil returns,
        // because its untrimmed length of 2 exceeds L_DEV_TY of 1, so only a bare "A" or "I" can
        // reach success.
        if (Tool.isNil(devTy.trim()) || devTy.length() > L_DEV_TY)
        {
            return new Reply("RC_SPSS_IV_DTY");
        }
        else
        {   if (!Tool.isInParm(devTy.trim(), TY_ANDROID, TY_IOS))
            return new Reply("RC_SPSS_IV_DTY");
        }
        return Reply.getSucc();
    }
    
    public Reply verifyGni()
    {
        // The flag is optional: a value Tool.isNil accepts passes, and any other value must be Y
        // or N. The untrimmed length is first capped at one character.
        if (gni.length() > L_GNI)
        {
            return new Reply("RC_SPSS_IV_NIND");
        }
        if (!Tool.isNil(gni) && !isFlag(gni))
            {return new Reply("RC_SPSS_IV_NIND");}
        else
            return Reply.getSucc();
    }
    
    /**
     * Mirrors verifyGni and returns the same RC_SPSS_IV_NIND code, so a failure does not say which
     * of the two flags was wrong.
     */
    public Reply verifyBni()
    {
        if (bni.length() > L_BNI)
        {
            return new Reply("RC_SPSS_IV_NIND");
        }
        if (!Tool.isNil(bni) && !isFlag(bni))
            {return new Reply("RC_SPSS_IV_NIND");}
        else
            return Reply.getSucc();
    }
    
    /**
     * Static, so it can test any String without a record, and it accepts only the two values
     * passed to Tool.isInParm.
     */
    public static boolean isFlag(String p_value)
    {
        if ( Tool.isInParm(p_value, "Y", "N") ) {return true;}
        else                                    {return false;}
    }
    
    public Reply verifyLang()
    {
        // The length test uses the untrimmed value, so "en " has length 3 and is rejected even
        // though its trimmed form would pass the zh/en check below.
        if (Tool.isNil(lang.trim()) || lang.length() > L_LANG)
        {
            return new Reply("RC_SPSS_IV_LANG");
        }
        else
        {   if (!Tool.isInParm(lang.trim(), "zh", "en"))
            return new Reply("RC_SPSS_IV_LANG");
        }
        return Reply.getSucc();
    }
    
//  ------------------------------------------------------------
//  Main 
//  ------------------------------------------------------------   

    public static void main(String args[])
    {
        System.out.println(getVer());        
    }
    
}    // SpssRec

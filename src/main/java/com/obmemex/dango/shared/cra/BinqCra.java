package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.Account;
import com.obmemex.dango.shared.entity.BillList;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.g3entity.BillPreview;
import com.obmemex.dango.shared.g3entity.G3OutstandingBalanceDTO;
import com.obmemex.dango.shared.g3entity.G3ServiceCallBarStatusWS;

import java.io.Serializable;

/**
 * <b>BinqCra</b> is the CommReq-Res Area for billing-related functions.
 */
public class BinqCra extends BaseCraEx implements Serializable
{
    /**
     * Serialized instances are tied to this value; changing it makes instances written earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1626497264865094319L;

    static public String getVer ()
    {
        return "$URL: svn://203.0.113.7/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/BinqCra.java $, $Rev: 844 $";
    }
    
    /** Dummy main for debugging. */
    static public void main (String[] args)
    {
        System.out.println(getVer());
    }
    
    /** Constructor. Invokes initAndClear(). */
    public BinqCra ()
    {
        initAndClear();
    }
    
    /** Initialize the Cra. */
    @Override
    protected void init ()
    {
        super.init();
    }
    
    /** Clear I/O. */
    @Override
    public void clear ()
    {
        // Parent state is reset first. Each field then gets an empty string or a new object, so
        // getters return non-null until a setter is given null.
        super.clear();
        clearILoginId();
        clearIAcct();
        clearISubnRec();
        clearIBillDate();
        clearOBillList();
        clearOSummUrl();
        clearOBillPreview();
        clearOG3OutstandingBalanceDTO();
        clearOG3ServiceCallBarStatusWS();
    }
    
    /**
     * Copy values from another BinqCra.
     * 
     * @param cra the source BinqCra.
     * @return ourselves.
     */
    public BinqCra copyFrom (BinqCra cra)
    {
        // Every field, including the account, subscription record and all outputs, is assigned by
        // reference. The copy shares these objects with the source, and a change made through one
        // shows in the other. Only the string fields act as independent values, since Java strings
        // are immutable.
        super.copyFrom(cra);
        setILoginId(cra.getILoginId());
        setIAcct(cra.getIAcct());
        setISubnRec(cra.getISubnRec());
        setIBillDate(cra.getIBillDate());
        setOBillList(cra.getOBillList());
        setOSummUrl(cra.getOSummUrl());
        setOBillPreview(cra.getOBillPreview());
        setOG3OutstandingBalanceDTO(cra.getOG3OutstandingBalanceDTO());
        setOG3ServiceCallBarStatusWS(cra.getOG3ServiceCallBarStatusWS());
        return this; 
    }
    
    /**
     * Copy values to another BinqCra.
     * 
     * @param cra the target BinqCra.
     * @return the target BinqCra.
     */
    public BinqCra copyTo (BinqCra cra)
    {
        // Returns the target rather than this, so calls can chain on the copy.
        cra.copyFrom(this);
        return cra;
    }
    
    /**
     * Makes a copy of ourselves.
     * 
     * @return the copy BinqCra.
     */
    @Override
    public BinqCra copyMe ()
    {
        // The copy shares all object fields with this instance, because copyFrom assigns by
        // reference.
        BinqCra cra = new BinqCra();
        cra.copyFrom(this);
        return cra;
    }
    
    /** Clears the iLoginId field. */
    public void clearILoginId ()
    {
        iLoginId = "";
    }
    
    /** Sets the iLoginId field. */
    public void setILoginId (String iLoginId)
    {
        this.iLoginId = iLoginId;
    }
    
    /** Returns the iLoginId field. */
    public String getILoginId ()
    {
        return iLoginId;
    }
    
    /** Clears the iAcct field. */
    public void clearIAcct ()
    {
        iAcct = new Account();
    }
    
    /** Sets the iAcct field. */
    public void setIAcct (Account iAcct)
    {
        this.iAcct = iAcct;
    }
    
    /** Returns the iAcct field. */
    public Account getIAcct ()
    {
        return iAcct;
    }
    
    /** Clears the iSubnRec field. */
    public void clearISubnRec ()
    {
        iSubnRec = new SubnRec();
    }
    
    /** Sets the iSubnRec field. */
    public void setISubnRec (SubnRec iSubnRec)
    {
        this.iSubnRec = iSubnRec;
    }
    
    /** Returns the iSubnRec field. */
    public SubnRec getISubnRec ()
    {
        return iSubnRec;
    }
    
    /** Clears the iBillDate field. */
    public void clearIBillDate ()
    {
        iBillDate = "";
    }
    
    /** Sets the iBillDate field. */
    public void setIBillDate (String iBillDate)
    {
        this.iBillDate = iBillDate;
    }
    
    /** Returns the iBillDate field. */
    public String getIBillDate ()
    {
        return iBillDate;
    }
    
    /** Clears the oBillList field. */
    public void clearOBillList ()
    {
        // Goes through the setter, unlike the other clear methods, so a subclass overriding
        // setOBillList also sees the clear.
        setOBillList(new BillList());
    }
    
    /** Sets the oBillList field. */
    public void setOBillList (BillList oBillList)
    {
        this.oBillList = oBillList;
    }
    
    /** Returns the oBillList field. */
    public BillList getOBillList ()
    {
        return oBillList;
    }
    
    /** Clears the oSummUrl field. */
    public void clearOSummUrl ()
    {
        oSummUrl = "";
    }
    
    /** Sets the oSummUrl field. */
    public void setOSummUrl (String oSummUrl)
    {
        this.oSummUrl = oSummUrl;
    }
    
    /** Returns the oSummUrl field. */
    public String getOSummUrl ()
    {
        return oSummUrl;
    }
    
    /** Clears the oBillPreview field. */
    public void clearOBillPreview ()
    {
        oBillPreview = new BillPreview();
    }
    
    /** Sets the oBillPreview field. */
    public void setOBillPreview (BillPreview oBillPreview)
    {
        this.oBillPreview = oBillPreview;
    }
    
    /** Returns the oBillPreview field. */
    public BillPreview getOBillPreview ()
    {
        return oBillPreview;
    }
    
    /** Clears the oG3OutstandingBalanceDTO field. */
    public void clearOG3OutstandingBalanceDTO ()
    {
        oG3OutstandingBalanceDTO = new G3OutstandingBalanceDTO();
    }
    
    /** Sets the oG3OutstandingBalanceDTO field. */
    public void setOG3OutstandingBalanceDTO (G3OutstandingBalanceDTO oG3OutstandingBalanceDTO)
    {
        this.oG3OutstandingBalanceDTO = oG3OutstandingBalanceDTO;
    }
    
    /** Returns the oG3OutstandingBalanceDTO field. */
    public G3OutstandingBalanceDTO getOG3OutstandingBalanceDTO ()
    {
        return oG3OutstandingBalanceDTO;
    }
    
    /** Clears the oG3ServiceCallBarStatusWS field. */
    public void clearOG3ServiceCallBarStatusWS ()
    {
        oG3ServiceCallBarStatusWS = new G3ServiceCallBarStatusWS();
    }
    
    /** Sets the oG3ServiceCallBarStatusWS field. */
    public void setOG3ServiceCallBarStatusWS (G3ServiceCallBarStatusWS oG3ServiceCallBarStatusWS)
    {
        this.oG3ServiceCallBarStatusWS = oG3ServiceCallBarStatusWS;
    }
    
    /** Returns the oG3ServiceCallBarStatusWS field. */
    public G3ServiceCallBarStatusWS getOG3ServiceCallBarStatusWS ()
    {
        return oG3ServiceCallBarStatusWS;
    }
    
    // -------------------------------------------------------------------------------
    // I/O
    private String iLoginId;
    private Account iAcct;
    private SubnRec iSubnRec;
    /**
     * Held as a string and cleared to empty; no format is checked in this class.
     */
    private String iBillDate;
    private BillList oBillList;
    private String oSummUrl;
    private BillPreview oBillPreview;
    private G3OutstandingBalanceDTO oG3OutstandingBalanceDTO;
    private G3ServiceCallBarStatusWS oG3ServiceCallBarStatusWS;
}

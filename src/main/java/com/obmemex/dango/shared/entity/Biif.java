/*
 * Holds one account's bill settings as mutable serializable state: bill name, language, media,
 * e-mail, SMS number, paper-bill waiver, six free-form address lines, structured address parts and
 * postal-box fields. Construction runs initAndClear, which calls init and then clear, so every
 * String starts as "" and pox as false. copyFrom assigns each field from another record. copyTo
 * and copyMe both delegate to copyFrom, so a field added to the class must be handled in clear and
 * copyFrom to reach all three copy paths.
 */
package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    Biif: Bill Information (bill name, language, media, e-mail and address)
*/
public class Biif implements Serializable
{
    /**
     * Fixed ID checked by Java serialization; changing it makes earlier serialized Biif data fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3584839032329801144L;


    /**
     * Static, so it can be read without an instance; main prints it.
     */
    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/Biif.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    /**
     * Any subclass override of init runs here before clear, through initAndClear.
     */
    public Biif()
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
     * Also reachable later as a public reset; after it, every getter returns a non-null value
     * until a setter stores null.
     */
    public void clear()
    {
        billNm      = "";
        billLang    = "";
        billMedia   = "";
        billEmail   = "";
        smsNtfn     = "";
        waivePbChrg = "";
        billAdr1    = "";
        billAdr2    = "";
        billAdr3    = "";
        billAdr4    = "";
        billAdr5    = "";
        billAdr6    = "";
        area        = "";
        district    = "";
        section     = "";
        block       = "";
        building    = "";
        flat        = "";
        floor       = "";
        unit        = "";
        streetNm    = "";
        streetNum   = "";
        postalBx    = "";
        postalNm    = "";
        // The only non-String field, so its reset value is false rather than "".
        pox         = false;
    }

    /**
     * Copies each field of p_rec by plain assignment. All fields are Strings or a boolean, so the
     * two records share no mutable state afterwards. A null p_rec throws NullPointerException on
     * the first read. Returning this allows chaining: a.copyFrom(b).getBillNm() yields b's bill
     * name.
     */
    public Biif copyFrom(Biif p_rec)
    {
        billNm      = p_rec.billNm;
        billLang    = p_rec.billLang;
        billMedia   = p_rec.billMedia;
        billEmail   = p_rec.billEmail;
        smsNtfn     = p_rec.smsNtfn;
        waivePbChrg = p_rec.waivePbChrg;
        billAdr1    = p_rec.billAdr1;
        billAdr2    = p_rec.billAdr2;
        billAdr3    = p_rec.billAdr3;
        billAdr4    = p_rec.billAdr4;
        billAdr5    = p_rec.billAdr5;
        billAdr6    = p_rec.billAdr6;
        area        = p_rec.area;
        district    = p_rec.district;
        section     = p_rec.section;
        block       = p_rec.block;
        building    = p_rec.building;
        flat        = p_rec.flat;
        floor       = p_rec.floor;
        unit        = p_rec.unit;
        streetNm    = p_rec.streetNm;
        streetNum   = p_rec.streetNum;
        postalBx    = p_rec.postalBx;
        postalNm    = p_rec.postalNm;
        // Every field listed in clear is also copied here; keep the two lists in step.
        pox         = p_rec.pox;
        return this;
    }

    /**
     * Returns p_rec itself, because copyFrom returns its own receiver.
     */
    public Biif copyTo(Biif p_rec)
    {
        return p_rec.copyFrom(this);
    }

    /**
     * The new record is first cleared by its constructor and then fully overwritten, so none of
     * its constructor defaults remain.
     */
    public Biif copyMe()
    {
      Biif rec = new Biif();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String   billNm;      //  Bill name
    private String   billLang;    //  Bill language
    private String   billMedia;   //  Bill media (e.g. P: paper, S: e-bill)
    private String   billEmail;   //  Bill e-mail
    private String   smsNtfn;     //  SMS notification number
    private String   waivePbChrg; //  Paper bill charge waived (W)
    private String   billAdr1;    //  Bill address line 1
    private String   billAdr2;    //  Bill address line 2
    private String   billAdr3;    //  Bill address line 3
    private String   billAdr4;    //  Bill address line 4
    private String   billAdr5;    //  Bill address line 5
    private String   billAdr6;    //  Bill address line 6
    private String   area;        //  Area
    private String   district;    //  District
    private String   section;     //  Section
    private String   block;       //  Block
    private String   building;    //  Building
    private String   flat;        //  Flat
    private String   floor;       //  Floor
    private String   unit;        //  Unit
    private String   streetNm;    //  Street name
    private String   streetNum;   //  Street number
    private String   postalBx;    //  Postal box
    private String   postalNm;    //  Postal name
    /**
     * Nothing in this class keeps pox in line with postalBx or postalNm; callers set each one
     * separately.
     */
    private boolean  pox;         //  Postal box address?

    /**
     * Every getter returns the stored reference directly, and every setter stores its argument
     * unchecked, null included.
     */
    public String getBillNm() { return billNm; }
    public String getBillLang() { return billLang; }
    public void setBillLang(String p_billLang) { billLang = p_billLang; }
    public String getBillMedia() { return billMedia; }
    public void setBillMedia(String p_billMedia) { billMedia = p_billMedia; }
    public String getBillEmail() { return billEmail; }
    public void setBillEmail(String p_billEmail) { billEmail = p_billEmail; }
    public String getSmsNtfn() { return smsNtfn; }
    public void setSmsNtfn(String p_smsNtfn) { smsNtfn = p_smsNtfn; }
    public String getWaivePbChrg() { return waivePbChrg; }
    public String getBillAdr1() { return billAdr1; }
    public void setBillAdr1(String p_billAdr1) { billAdr1 = p_billAdr1; }
    public String getBillAdr2() { return billAdr2; }
    public void setBillAdr2(String p_billAdr2) { billAdr2 = p_billAdr2; }
    public String getBillAdr3() { return billAdr3; }
    public void setBillAdr3(String p_billAdr3) { billAdr3 = p_billAdr3; }
    public String getBillAdr4() { return billAdr4; }
    public void setBillAdr4(String p_billAdr4) { billAdr4 = p_billAdr4; }
    public String getBillAdr5() { return billAdr5; }
    public void setBillAdr5(String p_billAdr5) { billAdr5 = p_billAdr5; }
    public String getBillAdr6() { return billAdr6; }
    public void setBillAdr6(String p_billAdr6) { billAdr6 = p_billAdr6; }
    public String getArea() { return area; }
    public String getDistrict() { return district; }
    public String getSection() { return section; }
    public void setSection(String p_section) { section = p_section; }
    public String getBlock() { return block; }
    public void setBlock(String p_block) { block = p_block; }
    public String getBuilding() { return building; }
    public void setBuilding(String p_building) { building = p_building; }
    public String getFlat() { return flat; }
    public void setFlat(String p_flat) { flat = p_flat; }
    public String getFloor() { return floor; }
    public void setFloor(String p_floor) { floor = p_floor; }
    public String getUnit() { return unit; }
    public void setUnit(String p_unit) { unit = p_unit; }
    public String getStreetNm() { return streetNm; }
    public void setStreetNm(String p_streetNm) { streetNm = p_streetNm; }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String p_streetNum) { streetNum = p_streetNum; }
    public String getPostalBx() { return postalBx; }
    public void setPostalBx(String p_postalBx) { postalBx = p_postalBx; }
    public String getPostalNm() { return postalNm; }
    public void setPostalNm(String p_postalNm) { postalNm = p_postalNm; }
    public boolean isPox() { return pox; }
    public void setPox(boolean p_pox) { pox = p_pox; }

    public void clearBillAdr4() { billAdr4 = ""; }
    public void clearBillAdr5() { billAdr5 = ""; }
    public void clearBillAdr6() { billAdr6 = ""; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        // Prints the version string and exits; it reads no fields and constructs no Biif.
        System.out.println(getVer());
    }

}    // Biif

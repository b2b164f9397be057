package com.obmemex.dango.shared.entity;

import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/*
	ShopRec:		SHOP Record

*/
public class ShopRec implements Serializable
{
//	------------------------------------------------------------
//	Constants
//	------------------------------------------------------------
	
//	Field lengths.
	public static final int L_SHOP_CODE		    =   6;	//	shop_cd
	/**
	 * Allows two characters, but verifyShopTy accepts only the single-character TY_ values below.
	 */
	public static final int L_SHOP_TY	        =   2;	//	shop_ty
	public static final int L_SHOP_CAT	        =   8;	//	shop_cat
	public static final int L_AREA				=  10;	//	area
	public static final int L_DISTRICT_EN       =  40;	//	district_en
	/**
	 * The verify methods count Java chars (UTF-16 units), not bytes, so 40 Chinese characters
	 * still pass.
	 */
	public static final int L_DISTRICT_ZH       =  40;	//	district_zh	
	public static final int L_ADDR_EN           =1024;	//	addr_en
	public static final int L_ADDR_ZH           =1024;	//	addr_zh
	public static final int L_CT_NUM			=  20;	//	ct_num
	public static final int L_BZ_HR_EN			= 150;	//	bz_hr_en
	public static final int L_BZ_HR_ZH			= 150;	//	bz_hr_zh
	public static final int L_DESN_EN			= 100;	//	desn_en
	public static final int L_DESN_ZH			= 100;	//	desn_zh
	public static final int L_NAME_EN			= 100;	//	name_en
	public static final int L_NAME_ZH			= 100;	//	name_zh

	public static final int L_CREATE_TS			=  14;	//	create_ts
	public static final int L_CREATE_PSN		=  40;	//	create_psn
	public static final int L_LASTUPD_TS		=  14;	//	lastupd_ts
	public static final int L_LASTUPD_PSN		=  40;	//	lastupd_psn
	
//	Shop type values		
    public static final String  TY_1010 		= "1";  //	Shop type selection ID for 1010 shop
    /**
     * Any new type constant must also be added to the isInParm list in verifyShopTy, or records of
     * that type are rejected.
     */
    public static final String  TY_SHOP			= "S";  //	Shop type selection ID for shop
    public static final String  TY_CENTRE		= "C";  //	Shop type selection ID for Centre
    public static final String  TY_SMART_LIV	= "L";  //	Shop type selection ID for Smart Living Centre
    public static final String  TY_CSL_DOT      = "D";  //  Shop type selection ID for CSL Dot
    public static final String  TY_IOT          = "I";  //  Shop type selection ID for IOT Centre
	
//	------------------------------------------------------------
//	Serialization
//	------------------------------------------------------------	
	
	private static final long	serialVersionUID	= -1242307486477227203L;


	public static String getVer() 	{
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/ShopRec.java $, $Rev: 1073 $";		
	}

//	------------------------------------------------------------
//	Constructors / Accessors / Mutators
//	------------------------------------------------------------
	
	protected void init()
	{
	}
	
	public ShopRec()
	{
		initAndClear();
	}
	
	//	Helper constructor is necessary to invoke "init()" before "clear()"
	//	otherwise init-assigned values will overwrite clear-assigned values
	
	final void initAndClear()
	{
		init();
		clear();		
	}

	/**
	 * Resets every field, including rid and rev. Strings become empty, never null, which trim()
	 * relies on. Coordinates become 0, which passes the range checks.
	 */
	public void clear()
	{
		rid				= 0;
		shop_cd			= "";
		shop_ty			= "";
		shop_cat		= "";
		area			= "";
		district_en     = "";
		district_zh     = "";
		addr_en         = "";
		addr_zh         = "";
		ct_num			= "";
		bz_hr_en		= "";
		bz_hr_zh		= "";		
		longitude		= 0;
		latitude		= 0;
		desn_en			= "";
		desn_zh			= "";		
		name_en			= "";
		name_zh			= "";
		create_ts		= "";
		create_psn		= "";
		lastupd_ts		= "";
		lastupd_psn		= "";
		rev				= 0;
	}

	/**
	 * Copies field by field and returns this so calls can be chained. p_rec must not be null.
	 * Strings are shared, which is harmless because they are immutable.
	 */
	public ShopRec copyFrom(ShopRec p_rec)
	{			
		rid				= p_rec.rid;
		shop_cd	        = p_rec.shop_cd;
		shop_ty	        = p_rec.shop_ty;
		shop_cat	    = p_rec.shop_cat;
		area	        = p_rec.area;
		district_en     = p_rec.district_en;
		district_zh     = p_rec.district_zh;
		addr_en	        = p_rec.addr_en;
		addr_zh	        = p_rec.addr_zh;
		ct_num			= p_rec.ct_num;
		bz_hr_en		= p_rec.bz_hr_en;
		bz_hr_zh		= p_rec.bz_hr_zh;
		longitude 		= p_rec.longitude;
		latitude		= p_rec.latitude;
		desn_en			= p_rec.desn_en;
		desn_zh			= p_rec.desn_zh;
		name_en			= p_rec.name_en;
		name_zh			= p_rec.name_zh;
		create_ts		= p_rec.create_ts;
		create_psn		= p_rec.create_psn;
		lastupd_ts		= p_rec.lastupd_ts;
		lastupd_psn		= p_rec.lastupd_psn;
		rev				= p_rec.rev;
		return this;
	}
	
	/**
	 * Copies in the opposite direction to copyFrom and returns the target p_rec, not this.
	 */
	public ShopRec copyTo(ShopRec p_rec)
	{
		return p_rec.copyFrom(this);
	}
	
	/**
	 * The new record's starting state does not matter, because copyFrom overwrites every field.
	 */
	public ShopRec copyMe()
	{
		ShopRec rec = new ShopRec();
		rec.copyFrom(this);
		return rec;
	}

	
//	------------------------------------------------------------
//	Members
//	------------------------------------------------------------

	public int			rid;				//	row-id

	public String		shop_cd;	        //	Shop code
	public String		shop_ty;	        //	Shop type
	public String		shop_cat;	        //	Shop category
	
	public String		area;			    //	Area
	public String		district_en;		//	district_en
	public String		district_zh;		//	district_zh
	public String		addr_en;            //	addr_en
	public String		addr_zh;			//	addr_zh
	
	public String		ct_num; 			//	Contact Number 

	public String 		bz_hr_en;		//	bz_hr_en			
	public String 		bz_hr_zh;		//	bz_hr_zh
	
	public double		longitude;	        //	Longitude
	public double		latitude;	        //	Latitude

	public String		desn_en;            //	desn_en
	public String		desn_zh;            //	desn_zh
	public String		name_en;            //	name_en
	public String		name_zh;			//	name_zh	

	/**
	 * trim() and verifyBaseInput never touch these four audit fields.
	 */
	public String		create_ts;			//	create
	public String		create_psn;         //	create
	public String		lastupd_ts;         //	last update
	public String		lastupd_psn;        //	last update
	public int			rev;				//	row version

//	------------------------------------------------------------
//	Trim - Trim excessive spaces of all String fields. 
//	------------------------------------------------------------	
		
	public void trim()
	{
		// Every field listed here must be non-null or this throws NullPointerException. clear()
		// guarantees that.
		shop_cd     = shop_cd.trim();
		shop_ty		= shop_ty.trim();
		shop_cat    = shop_cat.trim();
		area		= area.trim();
		district_en = district_en.trim();
		district_zh = district_zh.trim();
		addr_en     = addr_en.trim(); 	    
		addr_zh     = addr_zh.trim();
		ct_num	    = ct_num.trim();
		bz_hr_en    = bz_hr_en.trim();
		bz_hr_zh    = bz_hr_zh.trim();
		desn_en     = desn_en.trim();
		desn_zh     = desn_zh.trim();
		name_en     = name_en.trim();
		name_zh     = name_zh.trim();
	}

//	------------------------------------------------------------
//	Verify
//	------------------------------------------------------------
		
	public Reply verifyBaseInput()
	{
		Reply ss;

		// Trimming first means the length limits apply to the trimmed text. The record stays
		// trimmed even when a check below fails.
		trim();		
		
		// The first failing check stops the chain, so this order decides which error code the
		// caller sees. When every check passes, ss holds the success from verifyNameZh.
		if ((ss = verifyShopCd()).isSucc())
			if ((ss = verifyShopTy()).isSucc())
				if ((ss = verifyShopCat()).isSucc())
					if ((ss = verifyArea()).isSucc())
						if ((ss = verifyDistrictEn()).isSucc())
							if ((ss = verifyDistrictZh()).isSucc())
								if ((ss = verifyAddrEn()).isSucc())
									if ((ss = verifyAddrZh()).isSucc())
										if ((ss = verifyCtNum()).isSucc())
											if ((ss = verifyBzHrEn()).isSucc())
												if ((ss = verifyBzHrZh()).isSucc())
													if ((ss = verifyLongitude()).isSucc())
														if ((ss = verifyLatitude()).isSucc())
															if ((ss = verifyDesnEn()).isSucc())
																if ((ss = verifyDesnZh()).isSucc())
																	if ((ss = verifyNameEn()).isSucc())
																		if ((ss = verifyNameZh()).isSucc())
																			;
		return ss;
	}
	
	public Reply verifyShopCd()
	{
		// Minimum length 1 makes the shop code required; shop_cat and ct_num pass 0 instead.
		if (!Tool.isASC(shop_cd, 1, L_SHOP_CODE))
			{return new Reply("RC_SHOP_IVSHOPCD");}
		else
			return Reply.getSucc();
	}

	public Reply verifyShopTy()
	{
		// A bad format and an unknown type both return the same code, so the caller cannot tell
		// them apart.
		if (!Tool.isASC(shop_ty, 1, L_SHOP_TY))
			{return new Reply("RC_SHOP_IVSHOPTY");}
		else if (!Tool.isInParm(shop_ty, TY_SHOP, TY_CENTRE, TY_SMART_LIV , TY_1010, TY_CSL_DOT , TY_IOT))
			{return new Reply("RC_SHOP_IVSHOPTY");}
			
		else
			return Reply.getSucc();
	}
	
	public Reply verifyShopCat()
	{
		if (!Tool.isASC(shop_cat, 0 , L_SHOP_CAT)) //Input Can be empty
			{return new Reply("RC_SHOP_IVSHOPCAT");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyArea() //Check if Input is ASC Character
	{
		if (!Tool.isASC(area, 1, L_AREA))
			{return new Reply("RC_SHOP_IVAREA");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyDistrictEn() //Check the length of the input
	{
		// Only the length is checked here, with no character-set test, so empty text passes.
		if (district_en.length() > L_DISTRICT_EN)
			{return new Reply("RC_SHOP_IVDIST_EN");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyDistrictZh() //Check the length of the input
	{
		if (district_zh.length() > L_DISTRICT_ZH)
			{return new Reply("RC_SHOP_IVDIST_ZH");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyAddrEn() //Check the length of the input
	{
		if (addr_en.length() > L_ADDR_EN)
			{return new Reply("RC_SHOP_IVADDR_EN");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyAddrZh() //Check the length of the input
	{
		if (addr_zh.length() > L_ADDR_ZH)
			{return new Reply("RC_SHOP_IVADRR_ZH");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyCtNum()
	{
		if (!Tool.isASC(ct_num, 0, L_CT_NUM))
			{return new Reply("RC_SHOP_IVCT_NUM");}
		else
			return Reply.getSucc();
	}

	public Reply verifyBzHrEn() //Check the length of the input
	{
		if (bz_hr_en.length() > L_BZ_HR_EN)
			{return new Reply("RC_SHOP_BZHR_EN");}
		else
			return Reply.getSucc();
	}
	
	public Reply verifyBzHrZh() //Check the length of the input
	{
		if (bz_hr_zh.length() > L_BZ_HR_ZH)
			{return new Reply("RC_SHOP_BZHR_ZH");}
		else
			return Reply.getSucc();
	}	
		
	//Check if it is Longitude nubmer, is -180 to 180	
	public Reply verifyLongitude()
	{
		// Both bounds are inclusive: -180 and 180 are accepted.
		if ((this.longitude < -180) || (this.longitude > 180)) { return new Reply("RC_SHOP_IVLONG");}		
		return Reply.getSucc();
	}
	
	//Check if it is Latitude nubmer, is -90 to 90	
	public Reply verifyLatitude()
	{
		// Inclusive bounds: -90 and 90 are accepted, and the cleared value 0 passes.
		if ((this.latitude < -90) || (this.latitude > 90)) { return new Reply("RC_SHOP_IVLAT");}		
		return Reply.getSucc();
	}
	
	public Reply verifyDesnEn()
	{
		if (desn_en.length() > L_DESN_EN)
		{
			return new Reply("RC_SHOP_DESN_EN");
		}
		return Reply.getSucc();
	}	
	
	public Reply verifyDesnZh()
	{
		if (desn_zh.length() > L_DESN_ZH)
		{
			return new Reply("RC_SHOP_DESN_ZH");
		}
		return Reply.getSucc();
	}
	
	public Reply verifyNameEn()
	{
		if (name_en.length() > L_NAME_EN)
		{
			return new Reply("RC_SHOP_NAME_EN");
		}
		return Reply.getSucc();
	}	
	
	public Reply verifyNameZh()
	{
		if (name_zh.length() > L_NAME_ZH)
		{
			return new Reply("RC_SHOP_NAME_ZH");
		}
		return Reply.getSucc();
	}	
	
	
//	------------------------------------------------------------
//	Main 
//	------------------------------------------------------------

	public static void main(String args[]) {System.out.println(getVer());}

}	//	ShopRec

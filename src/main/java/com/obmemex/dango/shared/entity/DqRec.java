package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
	DqRec:		Directory inquiry listing

*/
public class DqRec implements Serializable
{
//	------------------------------------------------------------
//	Serialization
//	------------------------------------------------------------	
	
	private static final long	serialVersionUID	= 4830021948562710341L;


	public static String getVer() 	{
		return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/DqRec.java $, $Rev: 844 $";		
	}

//	------------------------------------------------------------
//	Constructors / Accessors / Mutators
//	------------------------------------------------------------
	
	protected void init()
	{
	}
	
	public DqRec()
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

	public void clear()
	{
		name			= "";
		addr			= "";
		tel				= "";
		fax				= "";
	}

	public DqRec copyFrom(DqRec p_rec)
	{			
		name			= p_rec.name;
		addr			= p_rec.addr;
		tel				= p_rec.tel;
		fax				= p_rec.fax;
		return this;
	}
	
	public DqRec copyTo(DqRec p_rec)
	{
		return p_rec.copyFrom(this);
	}
	
	public DqRec copyMe()
	{
		DqRec rec = new DqRec();
		rec.copyFrom(this);
		return rec;
	}

	
//	------------------------------------------------------------
//	Members
//	------------------------------------------------------------

	public String		name;				//	Listed name
	public String		addr;				//	Address
	public String		tel;				//	Telephone number
	public String		fax;				//	Fax number (empty if none)

	
//	------------------------------------------------------------
//	Main
//	------------------------------------------------------------
	
	public static void main(String args[])
	{
		System.out.println(getVer());
	}

}	//	DqRec

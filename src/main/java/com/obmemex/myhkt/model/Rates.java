/*
 * Maps a non-strict rates XML element whose inline Rate children fill rateList; the list starts
 * empty rather than null.
 */
package com.obmemex.myhkt.model;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "rates", strict = false)
public class Rates  {

	@ElementList(name = "Rate", required = false, inline=true)
	public ArrayList<Rate> rateList = new ArrayList<Rate>();

	public ArrayList<Rate> getRateList(){
		return rateList;
	}
}

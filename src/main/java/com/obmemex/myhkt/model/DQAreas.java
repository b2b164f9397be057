/*
 * Serializable BaseCraEx subclass that adds a public array of DQArea records.
 */
package com.obmemex.myhkt.model;

import com.obmemex.dango.shared.cra.BaseCraEx;

import java.io.Serializable;

public class DQAreas extends BaseCraEx implements Serializable {
	private static final long serialVersionUID = 44082999378198380L;
	public DQArea[] areas;
}

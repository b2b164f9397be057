package com.obmemex.myhkt.model;

import java.io.Serializable;

/**
 * One area of the directory-inquiry district list (DQAreas.areas).
 */
public class DQArea implements Serializable {
	private static final long serialVersionUID = -2630281452787958411L;
	/** The area's name in English (also what the search sends) and in Chinese. */
	public String areaEn;
	public String areaZh;
}

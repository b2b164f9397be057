/*
 * Serializable record of the My Mobile account being edited. Strings start as "", and pos stays -1
 * until setPos gives its list position. pos is written here but never read back by this class.
 */
package com.obmemex.myhkt.mymob.model;

import java.io.Serializable;

/**
 * The My Mobile account being edited: alias, mobile number, password and its list position.
 */
public class EditCra implements Serializable {
	private static final long serialVersionUID = 3061279512848745917L;

	private String alias = "";
	private String mob_num = "";
	private String password = "";
	private int pos = -1;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getMob_num() {
		return mob_num;
	}

	public void setMob_num(String mob_num) {
		this.mob_num = mob_num;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}
}

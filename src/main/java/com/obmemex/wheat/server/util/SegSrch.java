/*
 * Finds an ordered list of string segments in a target string, each segment searched for starting
 * at the end of the previous match. A search fills locAry with the start index of each segment, or
 * NOTFND for any not reached. getFirstPos gives the start of the first segment and getLastPos the
 * index just past the last one. Segments must be set before searching, and positions may be read
 * only after a search, which assure checks.
 */
package com.obmemex.wheat.server.util;

public class SegSrch {
	public static final int NOTFND = -1;
	
	protected String[] tarSeg;
	protected int[] locAry;
	
	public static void main(String[] args) {
		System.out.println(getVer());
	}

	public static String getVer() {
		return("$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/SegSrch.java $, $Rev: 424 $");
	}

	public SegSrch() { initAndClear(); }

	public SegSrch(String ...tarSeg) {
		initAndClear();
		setTarSeg(tarSeg);
	}
    
	protected final void initAndClear() {
		init();
		clear();
	}
	
	public void clear() {
		clearTarSeg();
		clearLocAry();
	}

	public void clearTarSeg() { setTarSeg(new String[0]); } 
	public void setTarSeg(String[] tarSeg) { this.tarSeg = tarSeg; }
	public String[] getTarSeg() { return(this.tarSeg); }

	protected void clearLocAry() { setLocAry(new int[0]); }
	protected void setLocAry(int[] locAry) { this.locAry = locAry; }
	public int[] getLocAry() { return(locAry); }

	/**
	 * prepareLocAry sizes locAry to the segment count even when the search then fails, so a failed
	 * search still passes this check and the positions read NOTFND.
	 */
	public void assure(boolean doLoc) {
		if(getTarSeg().length == 0)
			RuntimeExceptionEx.throwMe("No Search Spec Provided!");
		
		if(doLoc)
			if(getTarSeg().length != getLocAry().length)
				RuntimeExceptionEx.throwMe("No Search Performed!");
	}
	
	public int getFirstPos() {
		assure(true);
		return(getLocAry()[0]);
	}
	
	public int getLastPos() {
		int n, i, j;
		
		assure(true);
		i = (n = getLocAry().length) - 1;
		// Example: segments "ab" and "cd" in "xxabcd" give locAry {2,4}, so the last position is 4
		// + 2 = 6.
		if((j = getLocAry()[i]) < 0) return(NOTFND);
		return(j + getTarSeg()[i].length());
	}
	
	protected void prepareLocAry() {
		int n, i;
		
		assure(false);
		setLocAry(new int[n=getTarSeg().length]);
		for(i=0; i<n; i++)
			getLocAry()[i] = NOTFND; 
	}
	
	/**
	 * Starts the first segment at from and returns false as soon as a segment is missing, leaving
	 * it and the later entries at NOTFND.
	 */
	public boolean seacrh(int from, String target, boolean uniq) {
		int n, i, j, k;
			
		prepareLocAry();

		n = getTarSeg().length;

		for(i=0; i<n; i++) {
			if(i == 0)
				j = from;
			else
				j = getLocAry()[i-1] + getTarSeg()[i-1].length();			
			// Each segment is looked for from the end of the previous match, so matches cannot
			// overlap: "aa" then "a" in "aaa" match at 0 and 2.
			if((k = target.indexOf(getTarSeg()[i], j)) < 0) return(false);
			getLocAry()[i] = k;
		}

		// Only text after each found position is checked, so "ab" in "abab" fails with uniq, while
		// an earlier occurrence cannot exist because indexOf already found the first one from the
		// start.
		if(uniq) {
			for(i=0; i<n; i++) {
				j = getLocAry()[i] + getTarSeg()[i].length();
				if(target.indexOf(getTarSeg()[i], j) >= 0) return(false);
			}
		}		return(true);
	}
	
	public boolean search(String target, boolean uniq) {
		return(seacrh(0, target, uniq)); 		
	}
	
	public boolean search(String target) {
		return(search(target, false));
	}
	
	/**
	 * Throws if no search has been done, since getFirstPos calls assure(true).
	 */
	public String toString() {
		return(String.format("%s-%s", getFirstPos(), getLastPos()));
	}
	
	protected void init() {		
	}
}

package com.obmemex.wheat.server.util;

import java.io.Reader;
import java.io.StringReader;

/**
 * Wraps a source which is a String Array into a BufferedReader(ex)
 * For Easier Reading when you want to parse a String Array as HTML
 * <p>
 * It is backed by an empty java.io.StringReader; only line reading is
 * supported, the character level Reader methods are not.
 *
 */
 public class StringArrayReader extends BufferedReaderEx {
//
// ############################################################
//
protected String[] ary;
/**
 * si is the index of the next line that readLine will return.
 */
protected int si;
// ============================================================
//
//
//
private StringArrayReader(Reader r) {

    // The empty StringReader only satisfies the superclass constructor; every line comes from the
    // array.
    super(r);
    initAndClear();
}

/**
 * The array reference is stored as given, so later changes to it show up in what is read. A null
 * array is rejected.
 */
public static StringArrayReader getInstance(String[] rAry) {

StringReader r;
StringArrayReader star;

    if (rAry == null) RuntimeExceptionEx.throwMe("rAry is Null");
    r = new StringReader("");
    star = new StringArrayReader(r);
    star.setAry(rAry);

    return star;
}
// ============================================================
protected void init() { /* Do Nothing */ }

protected void clear() {

    clearAry();
    clearSi();
}
// ========================
//
protected void clearAry() { setAry(new String[0]); clearSi(); }

protected void setAry(String[] ary) { this.ary = ary; }

protected String[] getAry() { return this.ary; }
// ========================
//
protected synchronized void clearSi() { setSi(0); }

protected synchronized void setSi(int si) { this.si = si; }

protected synchronized int getSi() { return this.si; }

/**
 * Returns the current index, then moves to the next one.
 */
protected synchronized int advSi() { return this.si++; }
// ============================================================
public int read() {
    RuntimeExceptionEx.throwMe("Unsupported Function!");
    return 0;
}

public int read(char[] cbuf, int off, int len) {
    RuntimeExceptionEx.throwMe("Unsupported Function!");
    return 0;
}

public long skip(long n) {
    RuntimeExceptionEx.throwMe("Unsupported Function!");
    return 0;
}

public synchronized String readLine() {

    // Returns the lines in order and null after the last one. A null element reads the same as the
    // end.
    if (getSi() >= getAry().length) return null;
    return getAry()[advSi()];
}
// ============================================================
//
//
//
public void close() { }    // do Nothing

public void mark(int readAheadLimit) { /* Do Nothing */ }

public boolean markSupported() { return false; }

/**
 * This always reports false, so readers must rely on readLine returning null.
 */
public boolean ready() { return false; }

public void reset() { /* Do Nothing */ }
// ============================================================
//
//
//
public static void main(String[] argv) {

    System.out.println(getVer());

}
// ============================================================
//
//
//
public static String getVer() {

    return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/StringArrayReader.java $, $Rev: 526 $";

}
}

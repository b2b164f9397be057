/*
 * BufferedReader with factory methods that build a reader over a stream, a FileInputStream, a file
 * path or System.in, using Util.preferCS() whenever no charset is given. When it is built from a
 * FileInputStream it keeps that stream so getFIS can return it, and close clears it again.
 * closeSliently and getLine let callers read and close without handling checked IOExceptions.
 */
package com.obmemex.wheat.server.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * BufferedReaderEx<br>
 * Our Extended BufferedReader (for Input Device)<br>
 * <br>
 * Extended features includes:<br>
 * <br>
 * (1) Simplify the Creation of BufferedReader
 * <br>
 */
public class BufferedReaderEx extends BufferedReader {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/BufferedReaderEx.java $, $Rev: 556 $";
  }

  /**
   * harness
   */
  public static void main( String av[] ) {
    System.out.println( getVer( ) );
  }

  /**
   * Constructor<br>
   */
  public BufferedReaderEx( Reader in ) {
    super( in );
    // The constructor runs init and then clear, so every new reader starts with no FileInputStream
    // recorded.
    initAndClear( );
  }

  /**
   * initAndClear<br>
   */
  protected final void initAndClear() {
    init( );
    clear( );
  }

  protected void init() {
  }

  /**
   * clear<br>
   */
  protected void clear() {
    clearFIS( );
  }

  /**
   * get Instance<br>
   */
  public static BufferedReaderEx getInstance( InputStream ii, String cs ) {
    InputStreamReader rr;

    try {
      // A null cs falls back to Util.preferCS().
      cs = ( cs == null ? Util.preferCS( ) : cs );
      // An unknown charset name makes this throw a checked exception, which the catch below
      // rethrows wrapped in a RuntimeException.
      rr = new InputStreamReader( ii, cs );
      return ( new BufferedReaderEx( rr ) );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    }
  }

  /**
   * get Instance - FileInputStream Variety, such that we can getFIS( )<br>
   */
  public static BufferedReaderEx getInstance( FileInputStream ii, String cs ) {
    BufferedReaderEx rr;

    // The cast selects the InputStream overload; without it the call would resolve to this same
    // method and recurse.
    rr = getInstance( ( InputStream ) ii, cs );
    rr.setFIS( ii );

    return ( rr );
  }

  /**
   * get Instance<br>
   */
  public static BufferedReaderEx getInstance( String fspec, String cs ) {
    File ff;
    FileInputStream ii;

    try {
      ff = new File( fspec );
      ii = new FileInputStream( ff );
      // If building the reader fails, for example on an unknown cs, the stream just opened is
      // closed before the exception is rethrown, because no reader owns it yet.
      try {
        return ( getInstance( ii, cs ) );
      } catch (RuntimeException e) {
        try {
          ii.close( );
        } catch (Exception e2) {
        }
        throw e;
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // A missing or unreadable file arrives here as a checked exception and leaves wrapped in a
      // RuntimeException.
      throw new RuntimeException( e );
    }
  }

  /**
   * get Instance<br>
   */
  public static BufferedReaderEx getInstance( String fspec ) {
    return ( getInstance( fspec, Util.preferCS( ) ) );
  }

  /**
   * get Instance - Shortcut<br>
   */
  public static BufferedReaderEx getInstance( InputStream ii ) {
    return ( getInstance( ii, Util.preferCS( ) ) );
  }

  /**
   * get Instance - Shortcut<br>
   */
  public static BufferedReaderEx getInstance() {
    return ( getInstance( System.in, Util.preferCS( ) ) );
  }

  /**
   * clearFIS<br>
   */
  protected void clearFIS() {
    setFIS( null );
  }

  /**
   * setFIS<br>
   */
  protected void setFIS( FileInputStream fis ) {
    this.fis = fis;
  }

  /**
   * getFIS<br>
   */
  public FileInputStream getFIS() {
    return ( this.fis );
  }

  // VARs
  protected FileInputStream fis = null; // [i] FileInputStream

  /**
   * overriding close<br>
   * 
   * @see BufferedReader#close()
   */
  @Override
  public synchronized void close() {
    try {
      super.close( );
      // fis is cleared only after the underlying close succeeds; if close throws, getFIS still
      // returns the stream.
      clearFIS( );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    }
  }

  /**
   * close Silently<br>
   */
  public void closeSliently() {
    try {
      close( );
    } catch (Exception e) {
    }
  }

  /**
   * getLine (only to Handle IOException)
   */
  public String getLine() {
    try {
      // Returns null at end of stream; I/O errors come back as RuntimeException.
      return ( readLine( ) );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    }
  }
}

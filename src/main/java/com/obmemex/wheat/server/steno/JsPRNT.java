package com.obmemex.wheat.server.steno;

import com.obmemex.wheat.server.cli.BaseCli;
import com.obmemex.wheat.server.util.CliArg;
import com.obmemex.wheat.server.util.GsonEx;
import com.obmemex.wheat.server.util.JavaUtil;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.Util;

/**
 * (JsPRNT) (T:cli) - Print the JSON Output for a Class (for Debugging)<br>
 * Usage: [-ipc] clzz
 */
public class JsPRNT extends BaseCli {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static String getVer() {
    return "$URL: $, $Rev: $";
  }

  /**
   * CLI Main<br>
   */
  public static void main( String av[] ) {
    // JsPRNT's entry point. Both a help request and a blank class name end the run inside
    // dispHelp, which exits with status 1.
    JsPRNT cli;

    cli = new JsPRNT( );
    cli.setArg( av );
    cli.go( );
  }

  /**
   * OPT - IPC
   */
  public static final String OPT_IPC = "-ipc";

  /**
   * PAR - Desired Class Name
   */
  public static final int PAR_CLZZ = 0;

  private GsonEx gx; // [i] GSON Utils
  private boolean ipc; // [o] -ipc Flag
  private String clzz; // [o] Desired Class Name

  /**
   * 1. Check Args<br>
   * 
   * @see BaseCli#checkArg()
   */
  @Override
  protected void checkArg() {
    CliArg aa; // Arg[] Analyzer
    aa = new CliArg( );

    aa.addOpt( OPT_IPC );

    aa.parse( getArg( ) );

    if (aa.isHelp( )) {
      dispHelp( );
    }

    this.ipc = aa.isOptOn( OPT_IPC );

    // Trimmed so that an all-blank argument counts as missing.
    this.clzz = aa.getPar( PAR_CLZZ ).trim( );
    if (Util.isNil( clzz )) {
      dispHelp( );
    }
  }

  /**
   * 2. print Help & Exit<br>
   */
  protected void dispHelp() {
    System.err.println( );
    System.err.println( "usage: " + JavaUtil.clssName( this ) + " [" + OPT_IPC + "] clzz" );
    System.err.println( "" );
    System.err.println( "       Print the JSON Output for a Class (for Debugging)" );
    System.err.println( "" );
    System.err.println( "       " + OPT_IPC + "     - Output for IPC" );
    System.err.println( "" );
    System.err.println( "       clzz     - Desired Class Name" );
    System.err.println( "                  Must be able to invoke NoArg Constructors" );
    System.err.println( "" );

    System.exit( 1 );
  }

  /**
   * 3. Do some assertion checks(Optional)<br>
   */
  protected void assure() {
  }

  /**
   * 4. Print some messages for the Invocation(Optional)<br>
   */
  protected void printParm() {
  }

  /**
   * overriding Template method, Begin Action<br>
   * 
   * @see BaseCli#beginAction()
   */
  @Override
  protected void beginAction() {
    // Checked exceptions are wrapped in RuntimeException, and runtime ones pass through unchanged.
    // initCli must run before doIt, because doIt uses gx.
    try {
      assure( );
      printParm( );
      initCli( );
      /**
       * 5. do Lengthy Stuff
       */
      doIt( );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    }
  }

  protected void initCli() {
    this.gx = new GsonEx( );
  }

  /**
   * Get CLI Session<br>
   * There is none currently, so we return null
   * 
   * @see BaseCli#getNewSession()
   */
  @Override
  protected Session getNewSession() {
    return null;
  }

  /**
   * do Lengthy Stuff
   */
  protected void doIt() {
    Object obj;
    String js;

    try {
      // The class must have a no-arg constructor. Any failure to build it surfaces as a
      // RuntimeException.
      obj = JavaUtil.newInstanceOfNoArg( this.clzz );
      js = this.gx.toJson( obj );

      if (this.ipc) {
        doWithIpc( js );
      } else {
        pw.pl( this.gx.toJson( obj ) );
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    }
  }

  protected void doWithIpc( String js ) {
    // Frames the JSON between a "[$<class name>$]" line and a "[$$]" line, so a reader on the
    // other side can find where it starts and ends.
    pw.pl( "[$" + this.clzz + "$]" );
    pw.pl( js );
    pw.pl( "[$$]" );
  }
}

/*
 * Command-line tester for a JSON API: it reads a JSON text from inpfile and either reformats it
 * locally, posts it over HTTP to ep and reformats the reply, or sends it as one line over a socket
 * to ep and echoes every reply line. Which path runs depends on ep and the -ipc flag. checkArg
 * fills the option fields, then beginAction runs initCli to build the GSON and HTTP helpers before
 * doIt picks the path. Each path keeps its reader and input text in shared fields, resets them
 * first and closes the reader in its finally block.
 */
package com.obmemex.wheat.server.steno;

import com.obmemex.wheat.server.cli.BaseCli;
import com.obmemex.wheat.server.util.BufferedReaderEx;
import com.obmemex.wheat.server.util.CliArg;
import com.obmemex.wheat.server.util.GsonEx;
import com.obmemex.wheat.server.util.Ip4Adr;
import com.obmemex.wheat.server.util.JavaUtil;
import com.obmemex.wheat.server.util.PrintWriterEx;
import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.SimpleHttpClnt;
import com.obmemex.wheat.server.util.Util;

import java.net.Socket;

/**
 * (JsTEST) (T:cli) - JSON API Test<br>
 * Usage: [-ipc] [-nopream] ep inpfile
 */
public class JsTEST extends BaseCli {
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
    JsTEST cli;

    cli = new JsTEST( );
    cli.setArg( av );
    cli.go( );
  }

  /**
   * OPT - IPC
   */
  public static final String OPT_IPC = "-ipc";

  /**
   * OPT - No Preamble
   */
  public static final String OPT_NOPREAM = "-nopream";

  /**
   * PAR - EndPoint
   */
  public static final int PAR_EP = 0;

  /**
   * Endpoint - Pretty
   */
  public static final String EP_PRETTY = "pretty";

  /**
   * PAR - Input File
   */
  public static final int PAR_INPFILE = 1;

  /**
   * Max Length of Input<br>
   */
  public static final int MAX_LEN = 65536; // 64K

  private GsonEx gx; // [i] GSON Utils
  private SimpleHttpClnt shc; // [i] HTTP (as JSON Client)
  private boolean ipc; // [o] -ipc Flag
  private boolean noPream; // [o] -nopream Flag
  private String ep; // [o] Endpoint
  private String inpfile; // [o] Input File
  /**
   * brIF and jsVar are reset to null and empty at the start of each input-reading method, so that
   * method's finally block only closes a reader opened by the same call.
   */
  private BufferedReaderEx brIF; // [i/1] Reader (temporary)
  private String jsVar; // [i/1] Input (temporary)
  /**
   * Set only on the socket path, by doWithIpc.
   */
  private Socket soc; // [i/c] Connection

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
    aa.addOpt( OPT_NOPREAM );

    aa.parse( getArg( ) );

    if (aa.isHelp( )) {
      dispHelp( );
    }

    this.ipc = aa.isOptOn( OPT_IPC );
    this.noPream = aa.isOptOn( OPT_NOPREAM );

    // A parameter that is blank after trimming shows help, and dispHelp exits with status 1, so
    // later code never sees an empty ep or inpfile.
    this.ep = aa.getPar( PAR_EP ).trim( );
    if (Util.isNil( ep )) {
      dispHelp( );
    }

    this.inpfile = aa.getPar( PAR_INPFILE ).trim( );
    if (Util.isNil( inpfile )) {
      dispHelp( );
    }
  }

  /**
   * 2. print Help & Exit<br>
   */
  protected void dispHelp() {
    System.err.println( );
    System.err.println( "usage: " + JavaUtil.clssName( this ) + " [" + OPT_IPC + "] [" + OPT_NOPREAM + "] ep inpfile" );
    System.err.println( "" );
    System.err.println( "       JSON API Test" );
    System.err.println( "" );
    System.err.println( "       " + OPT_IPC + "     - Invoke for IPC" );
    System.err.println( "" );
    System.err.println( "       " + OPT_NOPREAM + " - No Preamable (only for IPC)" );
    System.err.println( "" );
    System.err.println( "       ep       - Endpoint" );
    System.err.println( "                  if ep = '" + EP_PRETTY + "', only reform JSON in inpfile" );
    System.err.println( "" );
    System.err.println( "       inpfile  - Input File" );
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
    try {
      assure( );
      printParm( );
      // initCli must run before doIt, because gx and shc are created only there and the pretty and
      // HTTP paths use them.
      initCli( );
      /**
       * 5. do Lengthy Stuff
       */
      doIt( );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Checked exceptions are wrapped, so callers only deal with unchecked ones; runtime
      // exceptions pass through unchanged.
      throw new RuntimeException( e );
    }
  }

  protected void initCli() {
    this.gx = new GsonEx( );
    this.shc = new SimpleHttpClnt( );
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
    try {
      // The pretty check comes first, so ep = "pretty" only reformats the file even when -ipc is
      // given. -nopream matters only on the socket path.
      if (ep.equals( EP_PRETTY )) {
        doPretty( );
        return;
      }

      if (ipc) {
        doWithIpc( );
        return;
      } else {
        doWithJsApi( );
        return;
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    }
  }

  protected void doPretty() {
    String jsFmt;

    this.brIF = null;
    this.jsVar = "";

    try {
      // When inpfile is "-", a console prompt is printed before reading and a blank line after it,
      // to separate typed input from the output.
      if (inpfile.equals( "-" )) {
        pw.pl( "Enter your JSON String in Console ..." );
        pw.pl( "And Ended out EOF (CMD=Ctrl-Z, Linux=Ctrl-D)" );
        pw.pl( );
      }

      this.brIF = open4Br( inpfile );
      // MAX_LEN is passed as the input limit. Here the last argument is false, whereas doWithIpc
      // passes true.
      this.jsVar = JavaUtil.readBrToString( inpfile, this.brIF, JsTEST.MAX_LEN, false );

      if (inpfile.equals( "-" )) {
        pw.pl( );
      }

      jsFmt = this.gx.reformatJson( this.jsVar );

      pw.pl( );
      pw.pl( "Output:" );
      pw.pl( jsFmt );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    } finally {
      if (this.brIF != null) {
        this.brIF.closeSliently( );
      }
    }
  }

  protected void doWithJsApi() {
    String js;
    String jsFmt;

    this.brIF = null;
    this.jsVar = "";

    try {
      if (inpfile.equals( "-" )) {
        pw.pl( "Enter your JSON String in Console ..." );
        pw.pl( "And Ended out EOF (CMD=Ctrl-Z, Linux=Ctrl-D)" );
        pw.pl( );
      }

      this.brIF = open4Br( inpfile );
      this.jsVar = JavaUtil.readBrToString( inpfile, this.brIF, JsTEST.MAX_LEN, false );

      if (inpfile.equals( "-" )) {
        pw.pl( );
      }

      pw.pl( "Sending to EP (thru HTTP Post) ..." );
      this.shc.setOuStr( this.jsVar );
      // The whole file text becomes the POST body, and ep is passed as the target of doPost.
      this.shc.doPost( this.ep );

      // Any response the client does not report as OK aborts with the response code in the
      // message, so no output section is printed.
      if (!this.shc.isOk( )) {
        RuntimeExceptionEx.throwMe( "Unexpected HTTP Resp (%d)!", this.shc.getResp( ) );
      }

      // The response body is taken as one string and reformatted before it is printed.
      js = this.shc.getResAryAsStr( );
      jsFmt = this.gx.reformatJson( js );

      pw.pl( );
      pw.pl( "Output:" );
      pw.pl( jsFmt );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    } finally {
      if (this.brIF != null) {
        this.brIF.closeSliently( );
      }
    }
  }

  protected void doWithIpc() {
    String js;
    BufferedReaderEx ipcBr;
    PrintWriterEx ipcPw;
    int lapse;

    ipcBr = null;
    ipcPw = null;
    this.brIF = null;
    this.jsVar = "";

    try {
      if (inpfile.equals( "-" )) {
        pw.pl( "Enter your IPC format JSON String in Console ..." );
        pw.pl( "And Ended out EOF (CMD=Ctrl-Z, Linux=Ctrl-D)" );
        pw.pl( );
      }

      this.brIF = open4Br( inpfile );
      this.jsVar = JavaUtil.readBrToString( inpfile, this.brIF, JsTEST.MAX_LEN, true );

      if (inpfile.equals( "-" )) {
        pw.pl( );
      }

      pw.pl( "Connect to EP (Socket) ..." );
      // On this path ep goes to Ip4Adr.connectTo, so it names a socket address rather than an HTTP
      // endpoint.
      this.soc = Ip4Adr.connectTo( ep );
      ipcPw = PrintWriterEx.getInstance( this.soc.getOutputStream( ), Util.preferCS( ) );
      ipcBr = BufferedReaderEx.getInstance( this.soc.getInputStream( ), Util.preferCS( ) );

      // Unless -nopream is given, the first line from the peer must be exactly [HiHi]. End of
      // stream or any other line aborts before anything is sent.
      if (!this.noPream) {
        pw.pl( "Waiting Preamble ..." );
        js = ipcBr.getLine( );
        if (js == null) {
          RuntimeExceptionEx.throwMe( "EOF, No Preamble is read!" );
        } else if (!js.equals( "[HiHi]" )) {
          RuntimeExceptionEx.throwMe( "Read String is NOT Preamble!" );
        }
      }

      pw.pl( "Sending data (Socket) ..." );
      // The input goes out as one line and is flushed at once, because the loop below blocks
      // waiting for replies.
      ipcPw.pl( this.jsVar );
      ipcPw.flush( );

      // lapse counts received lines so that the Output: header is printed once, before the first
      // line. If the peer closes without sending anything, no header appears.
      lapse = 0;
      for (;;) {
        js = ipcBr.getLine( );
        // A null line means the peer closed its side; this is the only exit from the loop.
        if (js == null) {
          break;
        }

        if (lapse++ == 0) {
          pw.pl( );
          pw.pl( "Output:" );
        }

        pw.pl( js );
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException( e );
    } finally {
      // The input reader and both socket wrappers are closed quietly, each only if it was created
      // before any failure.
      if (this.brIF != null) {
        this.brIF.closeSliently( );
      }
      if (ipcPw != null) {
        ipcPw.closeSilently( );
      }
      if (ipcBr != null) {
        ipcBr.closeSliently( );
      }
    }
  }
}

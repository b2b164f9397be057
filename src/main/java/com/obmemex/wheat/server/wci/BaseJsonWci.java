/*
 * Reads a request body as text, decodes it with a GsonEx, lets the subclass handle it in doJson()
 * and writes JSON text back to the client. beginAction() checks the request and response, sets
 * both encodings, then creates a fresh GsonEx before the session check, so readJsonFromPeer() and
 * returnJson2Peer() only have a converter once beginAction() has reached that step. Input is
 * capped at maxStrBuf characters, 32768 after init(). The text read and the text written go to
 * log() under the keys "RD" and "WR".
 */
package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.BufferedReaderEx;
import com.obmemex.wheat.server.util.GsonEx;
import com.obmemex.wheat.server.util.PrintWriterEx;
import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.Util;
import com.obmemex.wheat.server.util.WebScene;
import com.obmemex.wheat.shared.rpc.BaseCra;
import com.obmemex.wheat.shared.tool.Alma;
import com.obmemex.wheat.shared.tool.Reply;

/**
Json Web Content Implementator
 */
public abstract class BaseJsonWci extends BaseWci
{
    final public static String LOG_RD = "RD";
    final public static String LOG_WR = "WR";

    final public static int DEF_MAXSTRBUF = 32768;

    protected GsonEx gsonEx;

    protected int maxStrBuf;

    public static void main(String[] rllArg)
    {
        System.out.println( getVer());
    }

    public static String getVer()
    { // BaseJsonWci
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/wci/BaseJsonWci.java $, $Rev: 556 $";
    }

// Protected Methods
    protected void init()
    {
        super.init();
        // clearMaxStrBuf() sets the limit to 0, after which any non-empty line exceeds it and only
        // empty lines pass.
        setMaxStrBuf( DEF_MAXSTRBUF);
    }

    protected void clearGsonEx()
    { setGsonEx( null);
    }

    protected void setGsonEx(GsonEx rGsonEx)
    { gsonEx = rGsonEx;
    }

    protected GsonEx getGsonEx()
    { return gsonEx;
    }

// Public Methods
    public void clearMaxStrBuf()
    { setMaxStrBuf( 0);
    }

    // Set max. input size in # of characters
    public void setMaxStrBuf(int rMaxStrBuf)
    { maxStrBuf = rMaxStrBuf;
    }

    public int getMaxStrBuf()
    { return maxStrBuf;
    }

// Protected Methods
    protected GsonEx getGsonExInstance()
    {
        return( new GsonEx());
    }

    // accept anything even it is illegal JSON format
    protected String readFromPeer()
    {
        try
        {
            StringBuilder pSB;
            BufferedReaderEx pBRgt;
            String pLine;

            // Lines are appended back to back; nothing is inserted between them.
            pSB = Util.getDefaultSB();
            pBRgt = getBRfromHsrq();
            for ( ; ; )
            {
                pLine = pBRgt.getLine();
                if ( pLine == null)
                {
                    break;
                }

                // The check runs before appending: with 32000 characters held and an 800-character
                // line, 32800 > 32768 throws, while a total of exactly 32768 is accepted.
                if ( (pSB.length() + pLine.length()) > getMaxStrBuf())
                {
                    RuntimeExceptionEx.throwMe( "%s Injected Too Many Bytes!", WebScene.getWebScene().getClnIP());
                }

                pSB.append( pLine);
            }

            pLine = pSB.toString();
            // Logging happens only after the whole body is read, so an oversized body throws
            // before anything is logged.
            log( LOG_RD, pLine);

            return( pLine);
        } // protected String readFromPeer()
        catch (RuntimeException ex)
        { throw ex;
        }
        catch (Exception ex)
        { throw new RuntimeException( ex);
        }
    }

    protected Object readJsonFromPeer(Class rClazz)
    {
        String pStr;

        pStr = readFromPeer();

        // The raw class returns an Object that the caller must cast; getGsonEx() is null until
        // beginAction() has set it.
        return( getGsonEx().fromJson( pStr, rClazz));
    }

    protected void return2Peer(String rStr)
    {
        PrintWriterEx pPW;

        pPW = null;
        try
        {
            // The writer is closed in finally even when writing fails, and errors from close are
            // swallowed so they cannot replace the original exception.
            pPW = getPWfromHsrs();

            pPW.pl( rStr);
            pPW.flush();

            log( LOG_WR, rStr);
        } // protected void return2Peer(String rStr)
        catch (RuntimeException ex)
        { throw ex;
        }
        catch (Exception ex)
        { throw new RuntimeException( ex);
        }
        finally
        {
            // pPW is still null when getPWfromHsrs() threw, so there is nothing to close.
            if ( pPW != null)
            {
                try
                { pPW.close();
                }
                catch (Exception rEx)
                {
                }
            }
        } // protected void return2Peer(String rStr)
    }

    protected void returnJson2Peer(Object rObj)
    { // no server side time basis
        // Writes the object as given; unlike returnCraInJson2Peer(), no server timestamp is set.
        return2Peer( getGsonEx().toJson( rObj));
    }

    protected void returnCraInJson2Peer(BaseCra rRes, Reply rMsg)
    { // always align the server side time
        // Sets the reply and timestamp on rRes in place before encoding; there is no null check,
        // so a null rRes fails at this call.
        rRes.setReply( rMsg);
        rRes.setServerTS( Alma.now());
        returnJson2Peer( rRes);
    }

    protected void returnCraInJson2Peer(BaseCra rRes, String rRC)
    {
        returnCraInJson2Peer( rRes, new Reply( rRC));
    }

    protected void retrunCraInJson2Peer(BaseCra rRes)
    {
        // Passes the reply rRes already holds, so only the timestamp changes.
        returnCraInJson2Peer( rRes, rRes.getReply());
    }

    //  also servlet is capable to generate StackTrace in Exception and can be logged
    protected void invokeExceptionHandler(Exception rEx)
    {
        // No error reply is written here, unlike the GWT base; the exception is handed to
        // maskException4Web().
        maskException4Web( rEx);
    }

    protected void beginAction()
    {
        try
        {
            assureHsrqAndHsrs();
            setInputEncoding();
            setOutputEncoding();

            // Each request gets a new converter; subclasses can override getGsonExInstance() to
            // supply a configured one.
            setGsonEx( getGsonExInstance());

            // The order of the following steps cannot be changed
            if ( assureSess() == true)
            {
                doJson();
            } // if ( assureSess() == true) -- protected void beginAction()
        } // protected void beginAction()
        catch (RuntimeException ex)
        { throw ex;
        }
        catch (Exception ex)
        { throw new RuntimeException( ex);
        }
    }

    protected boolean assureSess()
    {
        if ( getSess() == null)
        {
            // A missing session is an error here, whereas the GWT base reports it as the
            // "RC_NO_SESS" reply code.
            RuntimeExceptionEx.throwMe( "No Session can be grabbed!");
            return( false);
        }
        return( true);
    }

// Abstract Methods
    abstract protected void doJson();

// Protected Methods
    protected void log(String rKey, String rStr) // rKey: 'RD'/'WR'
    { // does nothing by default; subclasses may override
    }

} // public abstract class BaseJsonWci extends BaseWci

package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.Util;

import javax.servlet.jsp.PageContext;

/**
Jsp (Java Server Page) Base Web Content Implementator
 */
public abstract class BaseJspWci extends BaseWci
{
    final public static int MV_NO_MOVE  = 0;
    final public static int MV_REDIRECT = 1; // dispatch away is redirect! -- not forward in jsp
    final public static int MV_FORWARD  = 2;

    /**
     * Holds one of the MV_ values.
     */
    protected int nxtMove; // set by setRedirect() / setForward(), acted on by followUp()
    protected String nxtUrl;

    public static void main(String[] rllArg)
    {
        System.out.println( getVer());
    }

    public static String getVer()
    { // BaseJspWci
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/wci/BaseJspWci.java $, $Rev: 556 $";
    }

// Protected Methods
    protected void init()
    {
        super.init();
        clearNxt();
    }

    protected void clearNxt()
    {
        clearNxtMove();
        clearNxtUrl();
    }

    protected void clearNxtMove()
    { setNxtMove( MV_NO_MOVE);
    }

    protected void setNxtMove(int rMV_)
    { nxtMove = rMV_;
    }

    public int getNxtMove()
    { return( nxtMove);
    }

    /**
     * Cleared to an empty string, not null.
     */
    protected void clearNxtUrl()
    { setNxtUrl( "");
    }

    protected void setNxtUrl(String rUrl)
    { nxtUrl = rUrl;
    }

    public String getNxtUrl()
    { return( nxtUrl);
    }

    /**
     * A nil URL throws. A later setRedirect() or setForward() call overrides an earlier one.
     */
    protected void setRedirect(String rUrl)
    {
        if ( Util.isNil( rUrl) == true)
        {
            RuntimeExceptionEx.throwMe( "rUrl is Nil!");
        }

        setNxtMove( MV_REDIRECT);
        setNxtUrl( rUrl);
    }

    protected void setForward(String rUrl)
    {
        if ( Util.isNil( rUrl) == true)
        {
            RuntimeExceptionEx.throwMe( "rUrl is Nil!");
        }

        setNxtMove( MV_FORWARD);
        setNxtUrl( rUrl);
    }

    /**
     * Returning true tells the page that a redirect or forward was issued, so it should stop
     * producing output. False means MV_NO_MOVE.
     */
    public boolean followUp(PageContext rPageContext)
    {
        try
        {
            if ( getNxtMove() == MV_REDIRECT)
            {
                getHsrs().sendRedirect( getNxtUrl());
                return( true); // Return ASAP to send back the response to the client
            }
            else if ( getNxtMove() == MV_FORWARD)
            {
                rPageContext.forward( getNxtUrl());
                return( true); // Return ASAP to send back the response to the client
            }

            return( false); // MV_NO_MOVE
        }
        catch (RuntimeException ex)
        { throw ex;
        }
        catch (Exception ex)
        { throw new RuntimeException( ex);
        }
    }

    //  also servlet is capable to generate StackTrace in Exception and can be logged
    protected void invokeExceptionHandler(Exception rEx)
    {
        maskException4Web( rEx);
    }

    protected void beginAction()
    {
        try
        {
            assureHsrqAndHsrs();
            setInputEncoding();
            setOutputEncoding();

            // Reset here so followUp() acts only on a move set during this action.
            clearNxt();
            if ( assureSess() == true)
            {
                doJsp();
            } // if ( assureSess() == true) -- protected void beginAction()
        } // protected void beginAction()
        catch (RuntimeException ex)
        { throw ex;
        }
        catch (Exception ex)
        { throw new RuntimeException( ex);
        }
    }

    /**
     * A missing session throws, so doJsp() never runs without one.
     */
    protected boolean assureSess()
    {
        if ( getSess() == null)
        {
            RuntimeExceptionEx.throwMe( "No Session can be grabbed!");
            return( false);
        }
        return( true);
    }

// Abstract Methods
    abstract protected void doJsp();

} // public abstract class BaseJspWci extends BaseWci

package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.RuntimeExceptionEx;

/**
Servlet Base Web Content Implementator
 */
public abstract class BaseSvltWci extends BaseWci
{
    public static void main(String[] rllArg)
    {
        System.out.println( getVer());
    }

    public static String getVer()
    { // BaseSvltWci
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/wci/BaseSvltWci.java $, $Rev: 556 $";
    }

// Protected Methods
    protected void init()
    {
        super.init();
    }

    //  also servlet is capable to generate StackTrace in Exception and can be logged
    protected void invokeExceptionHandler(Exception rEx)
    {
        maskException4Web( rEx);
    }

    /**
     * The same setup order as the other bases: request, response and encodings come before
     * doSvlt().
     */
    protected void beginAction()
    {
        try
        {
            assureHsrqAndHsrs();
            setInputEncoding();
            setOutputEncoding();

            if ( assureSess() == true)
            {
                doSvlt();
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
     * A missing session throws instead of returning false, so doSvlt() never runs without one.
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
    abstract protected void doSvlt();

} // public abstract class BaseSvltWci extends BaseWci

/*
 * Handles a GWT RPC call by creating a response object, checking the session and then running the
 * subclass's doGwt(), with the outcome recorded as a Reply on that response. beginAction() checks
 * the request first, then builds the response through getResInstance(), so that assureSess() and
 * the exception handler have a response to write a reply into. Every assignRes, assignReply and
 * assignSucc variant ends in the two-argument assignRes, which sets the reply and stamps the
 * server time. On an exception, the handler logs it and, if a response exists, clears it and gives
 * it the "RC_SVR_ERR" reply.
 */
package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.WebUtil;
import com.obmemex.wheat.shared.rpc.BaseCra;
import com.obmemex.wheat.shared.tool.Alma;
import com.obmemex.wheat.shared.tool.Reply;

/**
GWT Rpc Service Base Web Content Implementator
 */
public abstract class BaseGwtWci extends BaseWci
{
    protected Object[] parm;

    protected BaseCra res;

    public static void main(String[] rllArg)
    {
        System.out.println( getVer());
    }

    public static String getVer()
    { // BaseGwtWci
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/wci/BaseGwtWci.java $, $Rev: 556 $";
    }

// Protected Methods
    protected void init()
    {
        super.init();
        // setParm() with no arguments stores an empty array, so parm is never null after init.
        clearParm();
    }

// Public Methods
    public void clearParm()
    { setParm();
    }

    public void setParm(Object... rParm)
    { parm = rParm;
    }

    public Object[] getParm()
    { return( parm);
    }

    public void clearRes()
    { setRes( null);
    }

    public void setRes(BaseCra rRes)
    { res = rRes; // allow null
    }

    public BaseCra getRes()
    { return( res);
    }

    /**
     * Throws when rRes is null, so assignReply() or assignSucc() called before a response exists
     * fails here.
     */
    public void assignRes(BaseCra rRes, Reply rReply)
    {
        if ( rRes == null)
        { RuntimeExceptionEx.throwMe( "rRes is null!");
        }

        setRes( rRes);

        getRes().setReply( rReply);

        getRes().setServerTS( Alma.now());
    }

    public void assignRes(BaseCra rRes, String rRC)
    {
        assignRes( rRes, new Reply( rRC));
    }

    public void assignRes(BaseCra rRes)
    {
        // Reuses the reply rRes already holds, so in effect only the server timestamp is
        // refreshed.
        assignRes( rRes, rRes.getReply());
    }

    public void assignReply(Reply rReply)
    {
        assignRes( getRes(), rReply);
    }

    public void assignReply(String rRC)
    {
        assignRes( getRes(), rRC);
    }

    public void assignSucc(BaseCra rRes)
    {
        assignRes( rRes, Reply.getSucc());
    }

    public void assignSucc()
    {
        assignReply( Reply.getSucc());
    }

    //  also servlet is capable to generate StackTrace in Exception and can be logged
    protected void invokeExceptionHandler(Exception rEx)
    {
        WebUtil.servletLog( getHsrq(), rEx);

        // The response is null when the failure comes before setRes() in beginAction(), for
        // example inside assureHsrq(); then only the log is written.
        if ( getRes() == null)
        {
            WebUtil.servletLog( getHsrq(), "CAUTION: getRes() is null in invokeExceptionHandler()!");
            return;
        }

        // Clearing comes first so that the error reply set next is the last change made to the
        // response.
        getRes().clear();
        assignReply( "RC_SVR_ERR");
    }

    protected void beginAction()
    {
        try
        {
            assureHsrq(); // It is always better to assureHsrq() first

            // The response must exist before assureSess(), because a missing session is reported
            // through assignReply(), which throws on a null response.
            setRes( getResInstance());

            // The order of the following steps cannot be changed
            if ( assureSess() == true)
            {
                doGwt();
            }
        }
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
        { // No Session can be grabbed!
            // A missing session is reported as a reply code, not thrown, so doGwt() is skipped and
            // the client still gets a response.
            assignReply( "RC_NO_SESS");
            return( false);
        }
        return( true);
    }

// Abstract Methods
    abstract protected void doGwt();

    abstract protected BaseCra getResInstance();

} // public abstract class BaseGwtWci extends BaseWci

package com.obmemex.wheat.shared.tool;

import com.google.gwt.core.client.GWT;
import com.google.web.bindery.event.shared.UmbrellaException;

import java.io.Serializable;

/**
 * UncaughtExceptionHdlr: Handler for GWT exceptions.
 * 
 */

public class UncaughtExceptionHdlr
    implements Serializable, GWT.UncaughtExceptionHandler
{

    private static final long serialVersionUID = 6053653561626785134L;

    /*
     * STATIC data fields...
     */

    /*
     * Instance data fields...
     */

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/UncaughtExceptionHdlr.java $, $Rev: 350 $";
    }

    /*
     * CTORs & ranch...
     */

    public UncaughtExceptionHdlr()
    {
    }

    /*
     * GWT.UncaughtExceptionHandler...
     */

    public void onUncaughtException(Throwable e)
    {
        // Every uncaught exception goes to GwtTool.abort after unwrapping.
        GwtTool.abort(getExceptionToDisplay(e));
    }

    /**
     * Get the exception object to display. An UmbrellaException with a single
     * cause is unwrapped.
     * 
     * @param exception exception caught.
     * @return the cause itself if only 1 cause, the given exception otherwise.
     */
    protected static Throwable getExceptionToDisplay(Throwable exception)
    {
        Throwable result = exception;

        if (exception instanceof UmbrellaException) {
            UmbrellaException ue = (UmbrellaException) exception;

            // Only a single-cause umbrella is unwrapped, and only one level deep. With zero
            // causes, or two or more, the umbrella itself is returned.
            if (ue.getCauses().size() == 1) {
                result = ue.getCauses().iterator().next();
            }
        }

        return result;
    }
}

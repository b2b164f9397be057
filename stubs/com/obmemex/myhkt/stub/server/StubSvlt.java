// Stand-in for the backend's servlet entry (not in the project): as wheat's BaseWci asks, each
// request gets a new Web Content Implementator with the request, response and context set, then
// invoke(). /ma/<name> goes to StubMaWci (HELO opens a new session), /svlt/showBill to StubBillWci.
package com.obmemex.myhkt.stub.server;

import com.obmemex.wheat.server.wci.BaseWci;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StubSvlt extends HttpServlet
{
    @Override
    protected void doPost(HttpServletRequest hsrq, HttpServletResponse hsrs) throws IOException
    {
        String name = hsrq.getPathInfo() == null ? "" : hsrq.getPathInfo().substring(1);
        BaseWci wci;

        if (hsrq.getServletPath().endsWith("/svlt"))
        {
            if (!"showBill".equals(name)) { hsrs.sendError(HttpServletResponse.SC_NOT_FOUND); return; }
            wci = new StubBillWci();
        }
        else
        {
            wci = new StubMaWci(name);
            if (StubMaWci.HELO.equals(name)) wci.reqNewSess();
        }
        wci.setHsrq(hsrq);
        wci.setHsrs(hsrs);
        wci.setScx(getServletContext());
        wci.invoke();
    }

    @Override
    protected void doGet(HttpServletRequest hsrq, HttpServletResponse hsrs) throws IOException
    {
        doPost(hsrq, hsrs);
    }
}

// Stand-in for the backend's bill servlet (/svlt/showBill; the backend is not in the project): a
// wheat BaseSvltWci that, for the logged-in customer's own bill (p1 system, p3 account, p4 invoice
// date), writes a one-page PDF of it. Anything else gets HTTP 404.
package com.obmemex.myhkt.stub.server;

import com.obmemex.dango.shared.entity.Bill;
import com.obmemex.dango.shared.entity.BillList;
import com.obmemex.wheat.server.util.WebSessionFactory;
import com.obmemex.wheat.server.wci.BaseSvltWci;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StubBillWci extends BaseSvltWci
{
    @Override
    protected WebSessionFactory getWSF() { return (StubMaWci.WSF); }

    @Override
    protected void doSvlt()
    {
        try
        {
            StubStore store = (StubStore) getScx().getAttribute(StubStore.class.getName());
            String acctNum = getHsrq().getParameter("p3"), invDate = getHsrq().getParameter("p4");
            Bill bill = null;
            synchronized (store)
            {
                StubData.Acct acct = getSess().getUsr() == null ? null : store.findAcct(getSess().getUsr().getId());
                for (BillList bl : acct == null ? new BillList[0] : acct.billListAry)
                {
                    for (Bill b : bl.getOBillAry()) if (b.getAcctNum().equals(acctNum) && b.getInvDate().equals(invDate)) bill = b;
                }
            }
            if (bill == null) { getHsrs().sendError(404); return; }
            byte[] pdf = pdf("Bill of account " + bill.getAcctNum(), "System: " + bill.getSysTy(), "Invoice date: " + bill.getInvDate());
            getHsrs().setContentType("application/pdf");
            getHsrs().setContentLength(pdf.length);
            getHsrs().getOutputStream().write(pdf);
        }
        catch (IOException ex) { throw new RuntimeException(ex); }
    }

    /** A one-page PDF with the given lines of text. */
    protected static byte[] pdf(String... lines)
    {
        StringBuilder txt = new StringBuilder("BT /F1 14 Tf 72 760 Td 20 TL");
        for (String l : lines) txt.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        txt.append(" ET");
        String[] obj = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + txt.length() + " >>\nstream\n" + txt + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> off = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < obj.length; i++)
        {
            off.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + obj[i] + "\nendobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (obj.length + 1) + "\n0000000000 65535 f \n");
        for (int o : off) write(out, String.format("%010d 00000 n \n", o));
        write(out, "trailer\n<< /Size " + (obj.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return (out.toByteArray());
    }

    protected static void write(ByteArrayOutputStream out, String s)
    {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}

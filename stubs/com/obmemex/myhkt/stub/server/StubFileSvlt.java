// Stand-in for the files the app reads from the backend's hosts (not in the project): the app
// configuration and version files, the district list, images, the T&C pages (/mba/html/), the
// IDD 0060 rate XML and the IDD country list and code/time XML, all made from StubData.json.
// No session is needed.
package com.obmemex.myhkt.stub.server;

import com.google.gson.JsonObject;
import com.obmemex.wheat.shared.tool.Alma;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StubFileSvlt extends HttpServlet
{
    /** Images are as old as the server. */
    protected final long startMs = System.currentTimeMillis() / 1000 * 1000;

    @Override
    protected void doGet(HttpServletRequest hsrq, HttpServletResponse hsrs) throws IOException
    {
        StubData data = ((StubStore) getServletContext().getAttribute(StubStore.class.getName())).getData();
        String path = hsrq.getRequestURI();

        if (path.equals("/mba/data/app_config.json")) json(hsrs, data.appConfig.toString());
        else if (path.equals("/mba/data/app_version_android.txt")) json(hsrs, data.appVersion.toString());
        else if (path.equals("/mba/data/dq_districts.txt"))
        {
            JsonObject o = new JsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("code", "RC_SUCC");
            o.add("reply", r);
            o.addProperty("serverTS", Alma.now());
            o.add("areas", data.areas);
            json(hsrs, o.toString());
        }
        else if (path.endsWith(".png") || path.endsWith(".jpg")) image(hsrs, path);
        else if (path.startsWith("/mba/html/")) send(hsrs, "text/html", "<html><body><h1>" + esc(path.substring(10)) + "</h1></body></html>");
        else if (path.startsWith("/IDD0060WS/rs/idd0060/customer/") && path.endsWith("/srps")) srps(hsrs, data, hsrq);
        else if (path.equals("/IDD0060WS/rs/idd0060/destinations")) destinations(hsrs, data);
        else if (path.endsWith("/countrylist.xml")) countries(hsrs, data);
        else if (path.endsWith("/IDDCodeResult.jsp")) codeResult(hsrs, data, hsrq);
        else hsrs.sendError(HttpServletResponse.SC_NOT_FOUND);
    }

    /** The district list is POSTed (as a /ma/ call would be). */
    @Override
    protected void doPost(HttpServletRequest hsrq, HttpServletResponse hsrs) throws IOException { doGet(hsrq, hsrs); }

    protected static void json(HttpServletResponse hsrs, String s) throws IOException { send(hsrs, "application/json", s); }

    protected static void send(HttpServletResponse hsrs, String type, String s) throws IOException
    {
        hsrs.setContentType(type + "; charset=UTF-8");
        hsrs.getWriter().write(s);
    }

    /** A placeholder picture in one colour taken from its name, with the Last-Modified the app needs. */
    protected void image(HttpServletResponse hsrs, String path) throws IOException
    {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f;
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        hsrs.setContentType("image/png");
        // Last-Modified is the server start, rounded down to a whole second. Every picture keeps
        // that one date until the server restarts, whatever its name.
        hsrs.setDateHeader("Last-Modified", startMs);
        ImageIO.write(img, "png", hsrs.getOutputStream());
    }

    protected static String esc(String s)
    {
        return (s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"));
    }

    protected static String el(String tag, String val) { return ("<" + tag + ">" + esc(val) + "</" + tag + ">"); }

    protected static String names(StubData.IddDest d)
    {
        return (el("engDestName", d.engDestName) + el("engDestNameExt", d.engDestNameExt) + el("chiDestName", d.chiDestName) + el("chiDestNameExt", d.chiDestNameExt));
    }

    protected static void destinations(HttpServletResponse hsrs, StubData data) throws IOException
    {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Destinations>");
        for (StubData.IddDest d : data.iddDestAry) sb.append("<Destination>").append(names(d)).append("</Destination>");
        send(hsrs, "application/xml", sb.append("</Destinations>").toString());
    }

    /** The IDD 0060 rates of one destination (dest, destext: its English names). */
    protected static void srps(HttpServletResponse hsrs, StubData data, HttpServletRequest hsrq) throws IOException
    {
        String dest = hsrq.getParameter("dest"), ext = hsrq.getParameter("destext");
        for (StubData.IddDest d : data.iddDestAry)
        {
            if (!d.engDestName.equalsIgnoreCase(dest) || !d.engDestNameExt.equalsIgnoreCase(ext == null ? "" : ext)) continue;
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><SRPlan>");
            sb.append(el("serviceType", hsrq.getParameter("srvtype"))).append(names(d)).append("<rates>");
            for (Map<String, String> r : d.rates)
            {
                sb.append("<Rate>");
                for (String k : new String[] {"timeZone", "chiTimeZone", "timeZoneRemarks", "chiTimeZoneRemarks", "rate"}) sb.append(el(k, r.get(k)));
                sb.append("</Rate>");
            }
            send(hsrs, "application/xml", sb.append("</rates></SRPlan>").toString());
            return;
        }
        hsrs.setStatus(HttpServletResponse.SC_NOT_FOUND);
        send(hsrs, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><error><errorCode>NO_DEST</errorCode></error>");
    }

    protected static void countries(HttpServletResponse hsrs, StubData data) throws IOException
    {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><countrylist>");
        for (StubData.IddPlace c : data.iddCountryAry)
        {
            sb.append(String.format("<country ename=\"%s\" cname=\"%s\" val=\"%s\">", esc(c.ename), esc(c.cname), esc(c.val)));
            for (StubData.IddPlace t : c.city) sb.append(String.format("<city ename=\"%s\" cname=\"%s\" val=\"%s\"/>", esc(t.ename), esc(t.cname), esc(t.val)));
            sb.append("</country>");
        }
        send(hsrs, "application/xml", sb.append("</countrylist>").toString());
    }

    protected static StubData.IddPlace find(StubData.IddPlace[] ary, String val)
    {
        for (StubData.IddPlace p : ary == null ? new StubData.IddPlace[0] : ary) if (p.val.equals(val)) return (p);
        return (null);
    }

    /**
     * Dialling codes and the time at the destination for a local time (hr, minute) at the local
     * place: country (local_v1) and city (local_v2) to country (dest_v1) and city (dest_v2).
     */
    protected static void codeResult(HttpServletResponse hsrs, StubData data, HttpServletRequest hsrq) throws IOException
    {
        StubData.IddPlace lc = find(data.iddCountryAry, hsrq.getParameter("iddCodeDetail.local_v1"));
        StubData.IddPlace dc = find(data.iddCountryAry, hsrq.getParameter("iddCodeDetail.dest_v1"));
        StubData.IddPlace lt = lc == null ? null : find(lc.city, hsrq.getParameter("iddCodeDetail.local_v2"));
        StubData.IddPlace dt = dc == null ? null : find(dc.city, hsrq.getParameter("iddCodeDetail.dest_v2"));
        if (lt == null || dt == null) { hsrs.sendError(HttpServletResponse.SC_NOT_FOUND); return; }

        int hr = Integer.parseInt(hsrq.getParameter("iddCodeDetail.hr")), min = Integer.parseInt(hsrq.getParameter("iddCodeDetail.minute"));
        double diff = dt.utcHr - lt.utcHr;
        ZonedDateTime local = ZonedDateTime.of(2000, 1, 1, hr, min, 0, 0, ZoneOffset.UTC);
        // The first of January 2000 serves only to detect a change of day. Example: local utcHr 8,
        // destination utcHr -5 and a local time of 09:30 give a diff of -13. The destination time
        // is then 20:30 on the 31st, which gives -1 day.
        ZonedDateTime dest = local.plusMinutes(Math.round(diff * 60));
        String sb = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>"
            + el("countryId", dc.val) + el("countryName", dc.ename) + el("countryCode", dc.code) + el("areaCode", dt.code)
            + el("timeDiff", fmt(diff)) + el("time", dest.format(DateTimeFormatter.ofPattern("HH:mm")))
            + el("countryName2", lc.ename) + el("hr", String.format("%02d", hr)) + el("min", String.format("%02d", min))
            + el("timeDiff_dest", fmt(dt.utcHr)) + el("timeDiff_local", fmt(lt.utcHr))
            + el("otherInfo", dest.getDayOfMonth() != 1 ? (diff > 0 ? "+1 day" : "-1 day") : "") + "</result>";
        send(hsrs, "application/xml", sb);
    }

    protected static String fmt(double h) { return (h == Math.rint(h) ? String.format("%+d", (int) h) : String.format("%+.1f", h)); }
}

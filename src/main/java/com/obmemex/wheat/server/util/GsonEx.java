/*
 * Carries objects between a client and a server as JSON packets over line-based streams. Each
 * packet is a header line holding the class name between PKT_BEG and PKT_CLOSE, then Gson's JSON
 * lines, then a PKT_END line. On the client side, callSvr reads the optional preamble, sends the
 * caller's object and reads the reply packet into cargo. On the server side, servCln sends the
 * optional preamble, reads the request into cargo, lets a Hook act on it and sends cargo back.
 * Each call keeps its state in the instance fields reply and cargo, so the Hook and the caller
 * read results through getReply and getCargo or popCargo.
 */
package com.obmemex.wheat.server.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obmemex.wheat.shared.rpc.BaseCra;
import com.obmemex.wheat.shared.tool.Alma;
import com.obmemex.wheat.shared.tool.Reply;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * GSON Extended Server Support Module (Unit).<p>
 *
 * SvrCmd Focused, and Gson Extended. But Self-Contained.<p>
 *
 */
public class GsonEx {

    /**
     * The server writes this as a single line before any packet, and the client must read exactly
     * this line before it sends.
     */
    public final static String PREAMBLE = "[HiHi]"; // HandShaking
    
    public final static String PKT_BEG = "[$"; // followed by a CN
    public final static String PKT_CLOSE = "$]"; // close CN
    /**
     * Also the shortest header form: after PKT_BEG is stripped, what remains is only PKT_CLOSE,
     * which the length check in read rejects.
     */
    public final static String PKT_END = "[$$]"; // close Packet
    
    /**
     * 2 * 1024 * 1024 = 2097152 characters of joined JSON. read rejects any body larger than this
     * with RC_OVERFLOW.
     */
    public final static int MAX_PKT_SIZE = (2 * 1024 * 1024); // 2M max
    public final static int DEF_JSONSB = 2048; // Def Sb
    
    /**
     * When this property is unset, both sides use the preamble. When it is set, Util.isOn decides.
     * The client and the server must agree, or the client reads the server's first packet as the
     * preamble.
     */
    public final static String ENV_GX_PREMABLE = "GX_PREMABLE";


    public static void main(String[] ss) {

        System.out.println(getVer());
    }


    public static String getVer() {

        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/GsonEx.java $, $Rev: 693 $";
    }


    protected GsonBuilder gb; // Build Gson
    protected Gson gson; // GSON

    protected Reply reply;
    protected Object cargo;

    protected int maxPsz; // Max JSON Size
    protected PrintWriterEx log;


    public GsonEx() {

        this.initAndClear();
    }


    /**
     * init runs first so that gb and gson exist before clear. maxPsz is set last, so a subclass
     * init or clear cannot leave it at zero.
     */
    protected final void initAndClear() {

        this.init();

        this.clear();

        this.setMaxPsz(MAX_PKT_SIZE);
    }


    /**
     * Init ApI.
     */
    protected void init() {

        this.installDefaultGbAndGson();
    }


    /**
     * Clear ApI.
     */
    public void clear() {

        this.clearReply();
        this.clearCargo();

        this.clearLog();
    }


    /**
     * Set GsonBuilder to null.
     *
     * @see #getGb
     * @see #setGb
     */
    public void clearGb() {

        this.setGb(null);
    }


    /**
     * Set GsonBuilder to p_gb.
     *
     * @param p_gb - to set
     *
     * @see #getGb
     * @see #clearGb
     */
    public void setGb(GsonBuilder p_gb) {

        this.gb = p_gb;
    }


    public GsonBuilder getGb() {

        return this.gb;
    }


    /**
     * Reset GSON to a new instance built from the current GsonBuilder.
     *
     * @see #getGson
     * @see #setGson
     */
    public void clearGson() {

        // Builds a fresh Gson from whatever builder is installed now, so any changes made to gb
        // take effect only after this call.
        this.setGson(this.getGsonInstance());
    }


    /**
     * Set GSON to p_gson.
     *
     * @param p_gson - to set
     *
     * @see #clearGson
     * @see #getGson
     */
    public void setGson(Gson p_gson) {

        this.gson = p_gson;
    }


    public Gson getGson() {

        return this.gson;
    }


    /**
     * Clear Reply.
     */
    public void clearReply() {

        // Reply.getSucc() is the resting state. Each send and read step resets to it before it
        // records a failure code.
        this.setReply(Reply.getSucc());
    }


    /**
     * Set Reply.
     */
    public void setReply(Reply p_reply) {

        this.reply = p_reply;
    }


    /**
     * Set Enunication Code as Reply Class Key.
     */
    public void setReply(String p_enum) {

        this.setReply(new Reply(p_enum));
    }


    public Reply getReply() {

        return this.reply;
    }


    /**
     * Clear Cargo.
     */
    public void clearCargo() {

        this.setCargo(null);
    }


    public void setCargo(Object p_cargo) {

        this.cargo = p_cargo;
    }


    public Object getCargo() {

        return this.cargo;
    }


    /**
     * Pop Cargo (get and clear).
     * 
     */
    public Object popCargo() {

        // Reads the field directly and then clears it, so the caller gets the object only once.
        Object v_cargo = this.cargo;

        this.clearCargo();

        return v_cargo;
    }


    /**
     * Clear Log.
     */
    public void clearLog() {

        this.setLog((PrintWriterEx)null);
    }


    /**
     * Set Log.
     *
     * @param p_pwex
     *
     * @see #setLog(OutputStream)
     * @see #clearLog()
     */
    public void setLog(PrintWriterEx p_pwex) {

        this.log = p_pwex;
    }


    /**
     * Set Log with a given 'Interactive' OutputStream.
     *
     * @param p_ous
     */
    public void setLog(OutputStream p_ous) {

        this.setLog(PrintWriterEx.getInstance(p_ous));
    }


    /**
     * Set Log to default PrintWriterEx instance.
     */
    public void setLog() {

        this.setLog(PrintWriterEx.getInstance());
    }


    public PrintWriterEx getLog() {

        return this.log;
    }


    public void clearMaxPsz() {

        // With zero, any non-empty body line fails the size check in read with RC_OVERFLOW.
        this.setMaxPsz(0);
    }


    /**
     * Set Max. JSON Size.
     *
     * @param p_maxPsz
     */
    public void setMaxPsz(int p_maxPsz) {

        this.maxPsz = p_maxPsz;
    }


    public int getMaxPsz() {

        return this.maxPsz;
    }


    /**
     * Get GsonBuilder (Empty Instance).
     *
     * @see #getDefaultGbInstance()
     * @see #getGsonInstance()
     */
    public static GsonBuilder getGbInstance() {

        GsonBuilder gb = new GsonBuilder();

        return gb;
    }


    /**
     * Get GsonBuilder (Our Default).
     *
     * @see #getGbInstance()
     * @see #getGsonInstance()
     */
    public static GsonBuilder getDefaultGbInstance() {

        GsonBuilder gb = new GsonBuilder();
        // serializeNulls keeps null fields in the output. Pretty printing spreads the JSON over
        // several lines, which is why read collects lines until PKT_END.
        gb.serializeNulls().setPrettyPrinting();

        return gb;
    }


    public Gson getGsonInstance() {

        return getGsonInstance(this.getGb());
    }


    public static Gson getGsonInstance(GsonBuilder p_gb) {

        Gson gson = p_gb.create();

        return gson;
    }


    /**
     * Install Default GsonBuilder and GSON. Self-installed on c'tor...
     */
    public void installDefaultGbAndGson() {

        this.setGb(getDefaultGbInstance());
        this.setGson(this.getGsonInstance());
    }


    protected void prlog(String p_dir, String p_json) { // opt
    
        if (this.getLog() != null) {
    
            // A non-empty direction tag prints a time-stamped label. send and read pass it only
            // for the first line, so each packet is logged under one label and the following lines
            // are printed bare.
            if (! Util.isNil(p_dir)) {
    
                this.getLog().pn("%s: GsonEx(%s):", Alma.now(), p_dir);
            }
    
            this.getLog().pl(p_json);
        }
    }


    /**
     * PriNt Object as JSON...
     *
     * @param p_pwex
     * @param p_obj
     */
    public void prJson(PrintWriterEx p_pwex, Object p_obj) {

        p_pwex.pl();
        p_pwex.pl(">> " + p_obj.getClass().getCanonicalName());
        p_pwex.pl(this.toJson(p_obj));
    }


    /**
     * PriNt Object as JSON...
     *
     * @param p_pw
     * @param p_obj
     */
    public void prJson(PrintWriter p_pw, Object p_obj) {

        p_pw.println();
        p_pw.println(">> " + p_obj.getClass().getCanonicalName());
        p_pw.println(this.toJson(p_obj));
    }


    /**
     * PriNt Object as JSON...
     *
     * @param p_ps
     * @param p_obj
     */
    public void prJson(PrintStream p_ps, Object p_obj) {

        p_ps.println();
        p_ps.println(">> " + p_obj.getClass().getCanonicalName());
        p_ps.println(this.toJson(p_obj));
    }


    /**
     * PriNt Object as JSON to System.out.
     *
     * @param p_obj
     */
    public void prJson(Object p_obj) {

        this.prJson(System.out, p_obj);
    }


    /**
     * Reformat JSON.
     *
     * @param p_json
     *
     * @see #reJson(PrintWriterEx, String)
     * @see #reJson(PrintWriter, String)
     */
    public String reformatJson(String p_json) {

        // Parses into a tree and then prints it with this instance's Gson. The output therefore
        // follows the installed builder, which is pretty-printed with nulls by default.
        JsonParser v_jp = new JsonParser();
        JsonElement v_je = v_jp.parse(p_json);

        String v_me = getGson().toJson(v_je);

        return v_me;
    }


    /**
     * Reformat JSON to console.
     *
     * @param p_pwex
     * @param p_json
     *
     * @see #reformatJson(String)
     */
    public void reJson(PrintWriterEx p_pwex, String p_json) {

        p_pwex.pl();
        p_pwex.pl(this.reformatJson(p_json));
    }


    /**
     * Reformat JSON to console.
     *
     * @param p_pw
     * @param p_json
     *
     * @see #reformatJson(String)
     */
    public void reJson(PrintWriter p_pw, String p_json) {

        p_pw.println();
        p_pw.println(this.reformatJson(p_json));
    }


    /**
     * Reformat JSON to console.
     *
     * @param p_ps
     * @param p_json
     *
     * @see #reformatJson(String)
     */
    public void reJson(PrintStream p_ps, String p_json) {

        p_ps.println();
        p_ps.println(this.reformatJson(p_json));
    }


    /**
     * Reformat JSON to console.
     *
     * @param p_json
     *
     * @see #reformatJson(String)
     */
    public void reJson(String p_json) {

        this.reJson(System.out, p_json);
    }


    /**
     * Deep Clone.
     *
     * @param p_obj
     */
    public Object deepClone(Object p_obj) {

        String v_json = this.toJson(p_obj);

        // Round-trips through JSON using the runtime class of p_obj, so the copy holds only what
        // this Gson serializes and reads back.
        Object v_clone = this.fromJson(v_json, p_obj.getClass());

        return v_clone;
    }


    /**
     * Convert POJ into JSON.
     *
     * @param p_obj
     */
    public String toJson(Object p_obj) {

        Gson gson = this.getGson();

        String v_json = gson.toJson(p_obj);

        return v_json;
    }


    /**
     * Convert JSON to POJ with a given Class.
     *
     * @param p_json
     * @param p_cls
     */
    public Object fromJson(String p_json, Class p_cls) {

        Gson gson = this.getGson();

        Object v_obj = gson.fromJson(p_json, p_cls);

        return v_obj;
    }


    protected Reply send(PrintWriterEx p_pwex, Object p_obj) {

        try {

            this.clearReply();

            String v_line;

            // Header example: an object of class a.b.Foo gives the line [$a.b.Foo$]. getName is
            // used so that read can pass it to Class.forName.
            v_line = PKT_BEG + p_obj.getClass().getName() + PKT_CLOSE;
            p_pwex.pl(v_line);
            this.prlog("Send", v_line);

            v_line = this.getGson().toJson(p_obj);
            p_pwex.pl(v_line);
            this.prlog("", v_line);

            p_pwex.pl(PKT_END);
            this.prlog("", PKT_END);

            // clearReply above set this to success, so this returns success unless a step throws.
            return this.getReply();
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
    }


    protected Reply sendPreamble(PrintWriterEx p_pwex) {

        try {

            this.clearReply();

            String v_line;

            v_line = PREAMBLE;

            p_pwex.pl(v_line);
            this.prlog("SnPrem", v_line);
            // Flushed here so that the client, which is blocked reading the preamble, receives it
            // before the server starts waiting for the request.
            p_pwex.flush();

            return Reply.getSucc();
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
    }


    protected Reply read(BufferedReaderEx p_brex) {

        try {

            this.clearReply();
            // Cargo is cleared first so that a failed read never leaves the previous packet's
            // object in place.
            this.clearCargo();

            String v_line = p_brex.readLine();
            if (v_line == null) {

                this.setReply("RC_EOF");
                return this.getReply();
            }

            this.prlog("Recv", v_line);

            if (! v_line.startsWith(PKT_BEG)) {

                this.setReply("RC_ILLEGAL_ARG");
                return this.getReply();
            }

            // Example: [$a.b.Foo$] becomes a.b.Foo$] with len 9. That passes the length and suffix
            // checks, and the class name a.b.Foo is taken from the first 9 - 2 = 7 characters.
            v_line = v_line.substring(PKT_BEG.length()); // get against CN
            int len = v_line.length();

            // A remainder no longer than PKT_CLOSE has no room for a class name, so a line such as
            // PKT_END is rejected here.
            if (len <= PKT_CLOSE.length()) {

                this.setReply("RC_ILLEGAL_ARG");
                return this.getReply();
            }

            if (! v_line.endsWith(PKT_CLOSE)) {

                this.setReply("RC_ILLEGAL_ARG");
                return this.getReply();
            }

            String v_cn = v_line.substring(0, len - PKT_CLOSE.length());
            // Only a Cra is taken as cargo, and its class is not initialised by the lookup.
            Class v_cls = Class.forName(v_cn, false, GsonEx.class.getClassLoader());
            if (! BaseCra.class.isAssignableFrom(v_cls)) {

                this.setReply("RC_ILLEGAL_ARG");
                return this.getReply();
            }

            StringBuilder v_sb = Util.getDefaultSB(DEF_JSONSB);

            while (true) {

                v_line = p_brex.getLine();

                if (v_line == null) { // EOF before packet end

                    this.setReply("RC_EOF");
                    return this.getReply();
                }

                this.prlog("", v_line);

                // The end marker is neither logged as body nor counted toward the size limit.
                if (v_line.equals(PKT_END)) break;

                // The check runs before the append, so the buffer never grows past maxPsz.
                // Example: with the default 2097152, a line that would bring the total to 2097153
                // ends the read with RC_OVERFLOW.
                if (v_sb.length() + v_line.length() > this.getMaxPsz()) {

                    this.setReply("RC_OVERFLOW");
                    return this.getReply();
                }

                // Lines are joined without separators. Gson's pretty-printed line breaks fall
                // between tokens, so the joined text still parses.
                v_sb.append(v_line);
            }

            // Deserializes into the class named in the header, already checked to be a BaseCra
            // type.
            this.setCargo(this.fromJson(v_sb.toString(), v_cls));

            return Reply.getSucc();
        }
        catch (SocketTimeoutException v_ex) {

            this.setReply("RC_TIMEOUT");
            return this.getReply();
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
    }


    protected Reply readPreamble(BufferedReaderEx p_brex) {

        try {

            this.clearReply();

            String v_line;

            v_line = p_brex.readLine();

            if (v_line == null) {

                this.setReply("RC_EOF");
                return this.getReply();
            }

            this.prlog("RvPrem", v_line);

            // The comparison is exact, so extra whitespace or a packet sent in place of the
            // preamble gives RC_ILLEGAL_ARG.
            if (! v_line.equals(PREAMBLE)) {

                this.setReply("RC_ILLEGAL_ARG");
                return this.getReply();
            }

            return Reply.getSucc();
        }
        catch (SocketTimeoutException v_ex) {

            this.setReply("RC_TIMEOUT");
            return this.getReply();
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
    }


    protected PrintWriterEx getPW(OutputStream p_ous) {

        // Both streams use Util.preferCS(), so the writer and the reader on each side share the
        // same character set.
        return PrintWriterEx.getInstance(p_ous, Util.preferCS());
    }


    protected BufferedReaderEx getBR(InputStream p_ins) {

        return BufferedReaderEx.getInstance(p_ins, Util.preferCS());
    }


    protected boolean isPreambleEnabled() {

        if (Util.isNil(Util.getOsProp(ENV_GX_PREMABLE))) return true;

        return Util.isOn(Util.getOsProp(ENV_GX_PREMABLE));
    }


    public Reply callSvr(PrintWriterEx p_pwex, BufferedReaderEx p_brex, Object p_callerCargo) {

        // Each step below runs only if the previous one succeeded. The first failing Reply is
        // returned as it stands, and later steps are skipped.
        Reply rep = new Reply();

        if (this.isPreambleEnabled()) {

            rep = this.readPreamble(p_brex);
        }

        if (rep.isSucc()) {

            rep = this.send(p_pwex, p_callerCargo);
        }

        if (rep.isSucc()) {

            // On success, the server's reply object is in cargo for the caller to take.
            rep = this.read(p_brex);
        }

        return rep;
    }


    public Reply callSvr(Socket p_sock, Object p_callerCargo) {

        PrintWriterEx pwex = null;
        BufferedReaderEx brex = null;

        try {

            pwex = this.getPW(p_sock.getOutputStream());
            brex = this.getBR(p_sock.getInputStream());

            return this.callSvr(pwex, brex, p_callerCargo);
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
        finally {

            // Close errors are swallowed so that they cannot replace the Reply or the exception
            // from the call itself.
            try {

                if (brex != null) {

                    brex.close();
                }

                if (pwex != null) {

                    pwex.close();
                }
            } catch (Exception e) {}
        }
    }


    public Reply callSvr(String p_host, int p_portNo, Object p_callerCargo) {

        Socket sock = null;

        try {

            // A positive port is appended as host:port. A port of 0, as the single-string overload
            // passes, uses p_host exactly as given.
            sock = Ip4Adr.connectTo(p_portNo > 0 ? p_host + ":" + p_portNo : p_host);

            return this.callSvr(sock, p_callerCargo);
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
        finally {

            // The socket is closed after callSvr(Socket) has already closed its streams, and any
            // error from this second close is ignored.
            if (sock != null) {

                try {
                sock.close();
                } catch (Exception e) {}
            }
        }
    }


    public Reply callSvr(String p_url, Object p_callerCargo) {

        return this.callSvr(p_url, 0, p_callerCargo);
    }


    public Reply servCln(PrintWriterEx p_pwex, BufferedReaderEx p_brex, Hook p_hook) {

        Reply rep = new Reply();

        if (this.isPreambleEnabled()) {

            rep = this.sendPreamble(p_pwex);
        }

        if (rep.isSucc()) {

            rep = this.read(p_brex);
        }

        // The Hook sees this instance with the request in cargo. Its Reply is stored so that a
        // failure code is kept as the result.
        if (rep.isSucc()) {

            rep = p_hook.onHook(this);
            this.setReply(rep);
        }

        if (rep.isSucc()) {

            // Sends whatever cargo the Hook left, which may be a replaced object. send resets
            // reply to success, and its own return value is not checked here.
            this.send(p_pwex, this.getCargo());
        }

        return this.getReply();
    }


    public Reply servCln(Socket p_sock, Hook p_hook) {

        PrintWriterEx pwex = null;
        BufferedReaderEx brex = null;

        try {

            pwex = this.getPW(p_sock.getOutputStream());
            brex = this.getBR(p_sock.getInputStream());

            // The return value is ignored, because servCln stores its outcome in reply and
            // getReply returns it below.
            this.servCln(pwex, brex, p_hook);

            return this.getReply();
        }
        catch (RuntimeException v_ex) {

            throw v_ex;
        }
        catch (Exception v_ex) {

            throw new RuntimeException(v_ex);
        }
        finally {

            try {

                if (brex != null) {

                    brex.close();
                }

                if (pwex != null) {

                    pwex.close();
                }
            } catch (Exception e) {}
        }
    }


    /**
     * A hook to be passed to GsonEx.
     *
     * Called by servCln() with the received cargo in place; a successful
     * Reply causes the (possibly replaced) cargo to be sent back.
     */
    public interface Hook {

        /**
         * Runs between reading the request and sending the reply. Returning a non-success Reply
         * skips the send, and that Reply becomes servCln's result.
         */
        Reply onHook(GsonEx gx);
    }
}

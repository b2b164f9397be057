package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.Alma;

/**
 * A Low-level Time-Stamp Log Writer.<p>
 * 
 * Core Methods:
 * <ol>
 * <li>Log Writing - '{code lwr(String)}' (and its Varient)
 * </ol>
 *
 * Each entry is written to an {@link Output}, framed by a header and a
 * footing supplied by a {@link Formatter}. The default Output writes to a
 * log file; the default Formatter stamps each entry with the current time
 * and the Session's Ap, Prg and Usr Ids.<p>
 * 
 * <b>Multi_Threaded Protection</b><p>
 * 
 * Safeguard is added for Switching of Output Source and Format, and
 * the default Output synchronizes its open and close.<p>
 */
public class FlatLogWriter implements BaseLogWriter {

    protected Output out;
    protected Formatter fmt;

    
    public static void main(String[] ss) {

        System.out.println(getVer());
    }

    
    public static String getVer() {
        
        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/FlatLogWriter.java $, $Rev: 556 $";
    }

    
    public FlatLogWriter(String p_out) { 
        
        this.initAndClear();

        this.setDefaultOutput(p_out);
        
        this.setDefaultFormat();
    }


    public FlatLogWriter(Output p_out, Formatter p_fmt) {
        
        this.initAndClear();

        this.setOut(p_out);
        this.setFmt(p_fmt);
    }


    protected final void initAndClear() {

        this.init();

        this.clear();
    }


    /**
     * Init ApI.<p>
     * 
     * Implicitly called on construction.
     */
    protected void init() {

        // Do nothing
    }
    
    
    /**
     * Clear ApI.<p>
     * 
     * Propagate clear to memebers: using EXPLICIT clear members.
     * 
     * Other than out and fmt, there are no other members.
     */
    public void clear() {

        this.clearOut();
        this.clearFmt();
    }


    /**
     * clear out using setOut().
     * 
     * @see #setOut
     */
    public void clearOut() {

        this.setOut(null);
    }


    /**
     * Set out.
     * 
     * @param p_out
     * 
     * @see #clearOut()
     */
    synchronized public void setOut(Output p_out) {

        this.out = p_out;
    }


    /**
     * Get out.
     */                                                            
    synchronized public Output getOut() {

        return this.out;
    }


    /**
     * Clear Foramtter using setFormat().
     * 
     * @see #setFmt
     */
    public void clearFmt() {

        this.setFmt(null);
    }

    
    /**
     * Set Formatter.
     * 
     * @param p_fmt
     */
    synchronized public void setFmt(final Formatter p_fmt) {

        this.fmt = p_fmt;
    }


    /**
     * Get fmt.
     */
    synchronized protected Formatter getFmt() {

        return this.fmt;
    }


    /**
     * Open using {@link #out}.
     * 
     * @param p_out - Passed top out.open(p_out)
     */
    public void open(String p_out) {

        this.getOut().open(p_out);
    }


    /**
     * Close using {@link #out}.
     */
    public void close() {

        this.getOut().close();
    }


    /**
     * Set Default Output.
     */
    protected void setDefaultOutput(String p_out) {

        if (p_out == null) {

            RuntimeExceptionEx.throwMe("Log Path is null!");
        }
        
        if (p_out.length() == 0) {

            RuntimeExceptionEx.throwMe("Log Path is empty!");
        }

        // IN-PLACE Impl to make Default out reside with Log.
        
        this.setOut(new Output() {

            protected PrintWriterEx pw; {

                this.initAndClear();
            }


            protected final void initAndClear() {

                this.init();

                this.clear();
            }


            /**
             * Init ApI.
             * 
             * Local members impl here...
             */
            protected void init() {

                // Do nothing
            }


            /**
             * Cleaer ApI.
             * 
             * "Instantiation is Clear"
             * Do not use ApI on other members - use EXPLICIT clear...
             */
            protected void clear() {

                this.setPW(null);;
            }


            protected void setPW(PrintWriterEx p_pw) {

                this.pw = p_pw;
            }


            protected PrintWriterEx getPW() {

                return this.pw;
            }


            @Override
            synchronized public void open(String p_path) {

                if (this.getPW() != null) {

                    throw new RuntimeExceptionEx("PW already instantated in LogWriter!");
                }

                PrintWriterEx v_pw = null;

                try {
                
                    v_pw = PrintWriterEx.getInstanceEnableLock(p_path, true);
                }
                catch (RuntimeException v_ex) {
                    
                    Util.oops("Unable to Open Log File(%s)!", p_path);
                    
                    throw v_ex;
                }
                catch (Exception v_ex) {
                    
                    Util.oops("Unable to Open Log File(%s)!", p_path);
                    
                    throw new RuntimeException(v_ex);
                }

                this.setPW(v_pw);;
            }
            
            
            @Override
            synchronized public void close() {

                if (this.getPW() == null) {

                    RuntimeExceptionEx.throwMe("PW is empty in LogWriter!");
                }

                this.getPW().close();
                this.setPW(null);
            }
            
            
            @Override
            public void wr(String[] p_ary) { // only called from within lwr()

                if (this.getPW() == null) {

                    RuntimeExceptionEx.throwMe("PW is empty in LogWriter!");
                }

                this.getPW().pl(p_ary);
            }
        });

        this.open(p_out);
    }


    /**
     * Set Default Format.
     */
    protected void setDefaultFormat() { 

        // SEMI-PLACE (Pseudo-IN-PLACE) Impl without name.
        
        this.setFmt(new Formatter() {

            @Override
            public String getHeader(Session p_ses) {
        
                return String.format(">>> %s  %-15s %-15s %-15s", Alma.now(),
                        p_ses.getApId(), p_ses.getPrgId(), p_ses.getUsrId());
            }


            @Override
            public String getFooting(Session p_ses) {
        
                return "";
            }
        });
    }


    /**
     * Log Writing.<p>
     * 
     * NOT Very process efficent...
     * but Logging is a low-end SysLog Writing ApI
     * Performance does not really matter...
     * 
     * @param p_entry
     */
    @Override
    public void lwr(String p_entry) {

        String v_ary[] = { this.getFmt().getHeader(Session.getStayedResident()),
                           p_entry,
                           this.getFmt().getFooting(Session.getStayedResident()),
        };

        this.getOut().wr(v_ary);
    }


    /**
     * Log Writing.<p>
     * 
     * NOT Very process efficent...
     * but Logging is a low-end SysLog Writing ApI
     * Performance does not really matter...
     * 
     * @param p_entryAry
     */
    @Override
    public void lwr(String[] p_entryAry) {

        String v_ary[] = new String[p_entryAry.length + 2]; {

            int v_ix = 0;

            v_ary[v_ix++] = this.getFmt().getHeader(Session.getStayedResident());

            for (String v_line : p_entryAry) {

                v_ary[v_ix++] = v_line;
            }

            v_ary[v_ix++] = this.getFmt().getFooting(Session.getStayedResident());
        }

        this.getOut().wr(v_ary);
    }


    /**
     * Log Writing.<p> 
     * 
     * Formatted version.
     * 
     * @param p_formatSpec
     * @param p_argAry
     */
    @Override
    public void lwr(String p_formatSpec, Object... p_argAry) {

        String v_string = String.format(p_formatSpec, p_argAry);

        this.lwr(v_string);
    }


    /**
     * Log Writing.<p>
     * 
     * Logs the Stack Trace of a Throwable, with a label.
     * 
     * @param p_label
     * @param p_th
     */
    @Override
    public void lwr(String p_label, Throwable p_th) {

        String[] v_ary = JavaUtil.getStackTraceArray(p_label, p_th);

        this.lwr(v_ary);
    }


    /**
     * Log Writing.<p>
     * 
     * Logs the Stack Trace of a Throwable, without a label.
     * 
     * @param p_th
     */
    public void lwr(Throwable p_th) {

        this.lwr((String)null, p_th);
    }


    /**
     * Output Formatter.
     */
    public interface Formatter {
    
        /**
         * Time Stamp.
         */
        public String getHeader(Session session);
    
    
        /**
         * Footer.
         * 
         * @return String to be logged.
         */
        public String getFooting(Session session);
    }


    /**
     * Output Destination.
     */
    public interface Output {

        public void open(String p_out);
        public void wr(String[] p_ary);
        public void close();
    }
}

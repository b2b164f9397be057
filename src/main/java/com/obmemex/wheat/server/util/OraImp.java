package com.obmemex.wheat.server.util;

import com.obmemex.wheat.server.sqlr.Database;
import com.obmemex.wheat.shared.tool.Reply;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The Oracle Import Utility. 
 */
public class OraImp {
	/**
	 * assure() rejects any separator that is not exactly one character, because only charAt(0) is
	 * passed to the CSV tokenizer.
	 */
	static public final String DEFAULT_SPR = ",";
	
	/**
	 * Main routine, prints the version. 
	 * 
	 * @param args - Command Line Arguments. 
	 */
	static public void main(String[] args) {
		System.out.println(OraImp.getVer());
	}
	
	/**
	 * Get Version. 
	 * 
	 * @return (String) File version. 
	 */
	static public String getVer() {
		return("$"+"URL: svn://svn.example/wheat/"+
		    "trk/src/com/obmemex/wheat/server/util/OraImp.java $, $Rev: 556 $");
	}
	
	private BufferedReaderEx br; /* Input BR                        */
	private int              row; /* track row number               */
	private int              insRow; /* #Rows inserted               */
	private String           table; /* Table to load into           */
	private String[]         fnAry; /* Field Name, from RS          */
	private int[]            ftAry; /* Field Type, from RS          */
	private CsvUtil          cu; /* CSV Utility to parse input line */
	private String           spr; /* Column Separator              */
	private PreparedStatement ps; /* Prepared Statement            */
	private ResultSet        rs; /* Result Set for Upload          */
	private String           inRec; /* Input Record                  */
	private Hook             hook; /* Callback, normally a commit   */
	
	/**
	 * Constructor. 
	 */
	public OraImp() {
		initAndClear();
	}
	
	/**
	 * Initialize and Clear. 
	 */
	protected final void initAndClear() {
		init();
		clear();
	}
	
	/**
	 * Initialize. Init class structures. 
	 */
	protected void init() {
		cu = new CsvUtil();
	}
	
	/**
	 * Cleanup and reset for reuse. 
	 */
	public void clear() {
		clearBR();
		clearTable();
		clearFnAry();
		clearFtAry();
		clearRow();
		clearInsRow();
		clearSpr();
		clearHook();
	}
	
	/**
	 * Cleanup working storage, i.e. variables. 
	 */
	public void clearWS() {
		// Unlike clear(), this keeps the separator and hook, so settings made before upload()
		// survive. ps and rs are only dropped here; closing them is left to upload()'s finally
		// block.
		clearBR();
		clearTable();
		clearFnAry();
		clearFtAry();
		clearRow();
		clearInsRow();
		inRec = "";
		ps = null;
		rs = null;
	}
	
	/**
	 * Clear Input BR. 
	 */
	protected void clearBR() {
		setBR(null);
	}
	
	/**
	 * Set Input BR. 
	 * 
	 * @param br - (BR) Input BR. 
	 */
	protected void setBR(BufferedReaderEx br) {
		this.br = br;
	}
	
	/**
	 * Get Input BR. 
	 * 
	 * @return (BR) Input BR. 
	 */
	protected BufferedReaderEx getBR() {
		return(br);
	}
	
	/**
	 * Clear Table Name. 
	 */
	protected void clearTable() {
		setTable("");
	}
	
	/**
	 * Set Table Name. 
	 * 
	 * @param table - (String) Table Name. 
	 */
	protected void setTable(String table) {
		this.table = table;
	}
	
	/**
	 * Get Table Name. 
	 * 
	 * @return (String) Table Name. 
	 */
	protected String getTable() {
		return(table);
	}
	
	/**
	 * Clear Field Name Array. 
	 */
	protected void clearFnAry() {
		setFnAry(new String[0]);
	}
	
	/**
	 * Set Field Name Array. 
	 * 
	 * @param fnAry - (String[]) Field Name Array. 
	 */
	protected void setFnAry(String[] fnAry) {
		this.fnAry = fnAry;
	}
	
	/**
	 * Get Field Name Array. 
	 * 
	 * @return (String[]) Field Name Array. 
	 */
	protected String[] getFnAry() {
		return(fnAry);
	}
	
	/**
	 * Clear Field Type Array. 
	 */
	protected void clearFtAry() {
		setFtAry(new int[0]);
	}
	
	/**
	 * Set Field Type Array. 
	 * 
	 * @param ftAry - (int[]) Field Type Array. 
	 */
	protected void setFtAry(int[] ftAry) {
		this.ftAry = ftAry;
	}
	
	/**
	 * Get Field Type Array. 
	 * 
	 * @return (int[]) Field Type Array. 
	 */
	protected int[] getFtAry() {
		return(ftAry);
	}
	
	/**
	 * Clear Current Row. 
	 */
	public void clearRow() {
		setRow(0);
	}
	
	/**
	 * Set Current Row. 
	 * 
	 * @param row - (int) Current Row. 
	 */
	public void setRow(int row) {
		this.row = row;
	}
	
	/**
	 * Get Current Row. 
	 * 
	 * @return (int) Current Row. 
	 */
	public int getRow() {
		return(row);
	}
	
	/**
	 * Clear Inserted Row. 
	 */
	public void clearInsRow() {
		setInsRow(0);
	}
	
	/**
	 * Set Inserted Row. 
	 * 
	 * @param insRow - (int) Inserted Row. 
	 */
	public void setInsRow(int insRow) {
		this.insRow = insRow;
	}
	
	/**
	 * Get Inserted Row. 
	 * 
	 * @return (int) Inserted Row. 
	 */
	public int getInsRow() {
		return(insRow);
	}
	
	/**
	 * Clear #Separator. 
	 */
	public void clearSpr() {
		setSpr(DEFAULT_SPR);
	}
	
	/**
	 * Set #Separator. 
	 * 
	 * @param spr - (String) #Separator. 
	 */
	public void setSpr(String spr) {
		this.spr = spr;
	}
	
	/**
	 * Get #Separator. 
	 * 
	 * @return (String) #Separator. 
	 */
	public String getSpr() {
		return(spr);
	}
	
	/**
	 * Clear Hook. 
	 */
	public void clearHook() {
		setHook(getDefaultHook());
	}
	
	/**
	 * Set Hook. 
	 * 
	 * @param hook - (Hook) Hook. 
	 */
	public void setHook(Hook hook) {
		this.hook = hook;
	}
	
	/**
	 * Get Hook. 
	 * 
	 * @return (Hook) Hook. 
	 */
	public Hook getHook() {
		return(hook);
	}
	
	/**
	 * Get the Default Hook.
	 * The default Hook is a committer. 
	 * 
	 * @return (Hook) Hook. 
	 */
	public Hook getDefaultHook() {
		// Each inserted row is committed at ST_WIP, so the ST_END rollback only undoes work left
		// uncommitted on the resident session after the last row.
		return new Hook() {
			@Override
			public void onHook(int insRow, int state, Reply reply) {
				switch (state) { 
				case ST_INIT:
					break;
				case ST_WIP:
					Session.getStayedResident().commit(); 
					break;
				case ST_END:
					Session.getStayedResident().rollback(); 
					break;
				}
			}
		};
	}
	
	/**
	 * Check before Processing. 
	 */
	protected void assure() {
		// Preconditions for upload: a reader, a non-nil table name and a one-character separator.
		if (getBR() == null) {
			RuntimeExceptionEx.throwMe(
			    "BR is null!");
		}
		
		if (Util.isNil(getTable())) {
			RuntimeExceptionEx.throwMe(
			    "Table is Nil!");
		}
		
		if (Util.isNil(getSpr())) {
			RuntimeExceptionEx.throwMe(
			    "Spr is Nil!");
		}
		else if (getSpr().length() != 1) {
			RuntimeExceptionEx.throwMe(
			    "Spr Should only contain 1 character!");
		}
	}
	
	/**
	 * Upload a File into Oracle. 
	 * 
	 * @param fPath - (String) File Path for the file to upload, assume default CS.
	 * @param table - (String) DB Table Name.
	 */
	public void upload(String fPath, String table) {
		BufferedReaderEx br;
		
		br = null;
		try {			
			// The file is read in Util.preferCS(); the reader is always closed, and close errors
			// are ignored so they cannot replace the upload's own exception.
			br = BufferedReaderEx.getInstance(
			    fPath, Util.preferCS());
			upload(br, table);
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
		finally {
			if (br != null) {
				try {br.close();} catch (Exception x) {}
			}
		}
	}
	
	/**
	 * Upload a BufferedReader into Oracle.
	 * BR will be reset. 
	 * 
	 * @param br - (BufferedReaderEx) Buffered Reader.
	 * @param table - (String) DB Table Name.
	 */
	public void upload(BufferedReaderEx br, String table) {
		try {
			// Clears the working state first, so row and insRow start from zero on every call and
			// a reused instance never carries counts over.
			clearWS();
			setBR(br);
			setTable(table);
			
			assure();
			// A null hook is allowed and simply skipped.
			if (getHook() != null) {
				getHook().onHook(getInsRow(), Hook.ST_INIT, Reply.getSucc());
			}
			
			while ((inRec = br.getLine()) != null) {
				if (row == 0) { /* Headers                                  */
					prepareDbHdlr();
				}
				else { /* Rows                                     */
					uploadRow();
				}
				// row counts every line read, including the header, so "@%d" in row errors is 1
				// for the first data line.
				++row;
			}
			
			if (getHook() != null) {
				getHook().onHook(getInsRow(), Hook.ST_END, Reply.getSucc());
			}
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
		finally {
			try {
				if (rs != null) {rs.close();}
				if (ps != null) {ps.close();}
				rs = null;
				ps = null;
			}
			catch (Exception e) {}
		}
	}
	
	/**
	 * Prepare Database Statement, ResultSet, etc.,
	 * derive Column names, Column Types, etc.  
	 */
	private void prepareDbHdlr() {
		String[] fnAry;
		String  sql;
		PreparedStatement probePs;
		ResultSet probeRs;
		ResultSetMetaData probeMd;
		String[] colAry;
		
		try {
			/**
			 * From row0, derived column names.
			 */
			fnAry = cu.tokenCsvAry(inRec, getSpr().charAt(0));
			// A null token array means the header could not be parsed; cu.getRes() holds the
			// reason.
			if (fnAry == null) {
				RuntimeExceptionEx.throwMe(
				    "Unable derive Column Names in Row 1 (%s)!", cu.getRes());
			}
			else if (fnAry.length == 0) {
				RuntimeExceptionEx.throwMe(
				    "No Columes Defined in BR!");
			}
			
			/**
			 * Resolve the column names against the columns of the table. 
			 */
			colAry = new String[fnAry.length];
			// "where 0 = 1" returns no rows but still exposes the table's columns. Each header
			// name is checked against them, and only names taken from this metadata reach the
			// insert SQL.
			probePs = Database.createUpdatablePS(
			    Session.getStayedResident().getCN(), 
			    "select * from "+getTable()+" where 0 = 1");
			probeRs = null;
			try {
				probeRs = probePs.executeQuery();
				probeMd = probeRs.getMetaData();
				for (int i = 0; i < fnAry.length; ++i) {
					colAry[i] = resolveColumn(probeMd, fnAry[i]);
				}
			}
			finally {
				try {if (probeRs != null) {probeRs.close();}} catch (Exception x) {}
				try {probePs.close();} catch (Exception x) {}
			}
			
			/**
			 * Prepare an empty select statement to obtain an updatable Result Set. 
			 */
			sql = "select ";
			// Example: header id,"Name" against columns ID and Name gives: select "ID","Name" from
			// T where 0 = 1.
			for (int i = 0; i < colAry.length; ++i) {
				if (i > 0) {
					sql = sql+",";
				}
				sql = sql+colAry[i];
			}
			sql = sql+" from "+getTable()+" where 0 = 1";
			
			// An updatable, empty result set; rows are added through its insert row, not through
			// an INSERT statement.
			ps = Database.createUpdatablePS(
			    Session.getStayedResident().getCN(), sql);
			rs = ps.executeQuery();
			
			if (!Database.isUpdatable(rs)) {
				Database.handleConcurDowngraded(sql, rs);
			}
			
			// Names and types come from this select, so their order follows the header columns and
			// lines up with each row's fields.
			getMD(rs);
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
	}
	
	/**
	 * Resolve a column name against the table's columns, 
	 * returning the matching column as a quoted identifier. 
	 * 
	 * @param md - (ResultSetMetaData) Table Meta Data. 
	 * @param name - (String) Column Name from input. 
	 * @return (String) Quoted Column Identifier. 
	 */
	private String resolveColumn(ResultSetMetaData md, String name) throws SQLException {
		// A null name is treated as empty. Surrounding double quotes make the match
		// case-sensitive; otherwise case is ignored. The first matching column in table order
		// wins.
		String n = (name == null) ? "" : name.trim();
		// A lone " is shorter than 2 characters and so is not treated as quoted.
		boolean quoted = n.length() >= 2 && n.startsWith("\"") && n.endsWith("\"");
		if (quoted) {
			n = n.substring(1, n.length()-1);
		}
		for (int i = 1, l = md.getColumnCount(); i <= l; ++i) {
			String c = md.getColumnName(i);
			if (quoted ? c.equals(n) : c.equalsIgnoreCase(n)) {
				// The result is always quoted, with embedded quotes doubled, e.g. a"b becomes
				// "a""b".
				return("\""+c.replace("\"", "\"\"")+"\"");
			}
		}
		RuntimeExceptionEx.throwMe(
		    "Column %s not found in %s!", name, getTable());
		// Needed so the method compiles after the throwMe call.
		return(null);
	}
	
	/**
	 * Get RS Meta Data. 
	 * 1. Derived Field Name Array 
	 * 2. Derived Field Type Array. 
	 * 
	 * @param rs - (ResultSet) Result Set.
	 */
	protected void getMD(ResultSet rs) {
		ResultSetMetaData rsmd;
		int fc; /* Field Count   */
		String[] fnAry; /* Field Name    */
		int[] ftAry; /* Field Type    */
		int ft; /* Field Type */
		
		try {
			rsmd = rs.getMetaData();
			fc = rsmd.getColumnCount();
			fnAry = new String[fc];
			ftAry = new int[fc];
			
			for (int i = 0; i < fc; ++i) {
				fnAry[i] = rsmd.getColumnName(i+1);
				ft = rsmd.getColumnType(i+1);
				ftAry[i] = ft;
				
				// Example: NUMBER(10) has scale 0 and is loaded through updateLong; NUMBER(10,2)
				// is loaded through updateDouble.
				if ((ft == Types.DECIMAL || ft == Types.NUMERIC) && 
				    rsmd.getScale(i+1) == 0) {
					/**
					 * Zero-scale numbers are loaded as long values.  
					 */
					ftAry[i] = Types.BIGINT;
				}
			}
			
			setFnAry(fnAry);
			setFtAry(ftAry);
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
	}
	
	/**
	 * Upload an input row. 
	 */
	private void uploadRow() {
		String[] c; /* Columns                                  */
		int ft;
		long v1;
		double v2;
		
		try {
			c = cu.tokenCsvAry(inRec, getSpr().charAt(0));
			if (c == null) {
				RuntimeExceptionEx.throwMe(
				    "Unable derive Column (%s) @%d!", cu.getRes(), row);
			}
			else if (c.length != getFnAry().length) {
				// Every data line must have exactly as many fields as the header.
				RuntimeExceptionEx.throwMe(
				    "Number of Column mismatch with RS @%d!", row);
			}
			
			rs.moveToInsertRow();
			// JDBC columns are 1-based, hence i+1.
			for (int i = 0, l = getFnAry().length; i < l; ++i) {
				ft = getFtAry()[i];
				
				switch (ft) {
				case Types.BIGINT:
				case Types.INTEGER:
				case Types.SMALLINT:
				case Types.TINYINT:
					v1 = Util.toLong(c[i]);
					rs.updateLong(i+1, v1);
					break;
				case Types.FLOAT:
				case Types.DECIMAL:
				case Types.NUMERIC:
				case Types.DOUBLE:
					v2 = Util.toDouble2(c[i]);
					rs.updateDouble(i+1, v2);
					break;
				default:
					rs.updateString(i+1, c[i]);
					break;
				}
			}
			rs.insertRow();
			// insRow counts only rows passed to insertRow, and the hook sees the updated count, so
			// the first ST_WIP call gets 1.
			++insRow;
			if (getHook() != null) {
				getHook().onHook(getInsRow(), Hook.ST_WIP, Reply.getSucc());
			}
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
	}
	
	/**
	 * The Hook Interface. 
	 */
	public interface Hook {
		/**
		 * upload() fires ST_INIT once, ST_WIP after each inserted row, and ST_END once after the
		 * last line.
		 */
		static public final int ST_INIT = 0;
		static public final int ST_WIP  = 1;
		static public final int ST_END  = 2;
		
		/**
		 * Callback of Inserting into Row. 
		 * 
		 * @param insRow - (int) Inserted Row. 
		 * @param state - (int) State. 
		 * @param reply - (Reply) Result. 
		 */
		abstract public void onHook(int insRow, int state, Reply reply);
	}
}

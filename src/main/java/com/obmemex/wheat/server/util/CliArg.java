package com.obmemex.wheat.server.util;

import java.util.ArrayList;

/**
 * CLI Argument Parser Class
 * 
 * 
 */
public class CliArg
{
  /**
   * Get Version
   */
  public static String getVer()
  {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/CliArg.java $, $Rev: 350 $";
  }
  
  /**
   * Print Version
   */
  public static void main(String[] args)
  {
    System.out.println(CliArg.getVer());
  }
  
  // --------------------
  // CONSTRUCTION METHODS
  // --------------------
  
  /**
   * Constructor
   */
  public CliArg()
  {
    // init() must run before clear(), because clear() empties the lists that init() creates. A
    // subclass init() that leaves them null makes construction throw NullPointerException.
    initAndClear();
  }
  
  /**
   * Initialise & Free (Constructor In)
   */
  protected final void initAndClear()
  {
    init();
    clear();
  }
  
  /**
   * Initialise during Construction. Override as Required
   */
  protected void init()
  {
    optLst = new ArrayList<Opt>(DEF_NUOPT);
    parLst = new ArrayList<String>(DEF_NUPAR);
  }
  
  /**
   * Free during Construction. Override as Required
   */
  public void clear()
  {
    // Unlike reset(), this also drops every option defined with addOpt(), so the options must be
    // added again before the next parse().
    clearIsParsed();
    clearIsHelp();
    clearOptLst();
    clearParLst();
  }
  
  // ------------------
  // INTERNAL VALUE ME!
  // ------------------
  
  /** Assert if caller asked for "help", requesting app warns & terminate */
  protected boolean isHelp;
  
  /** Reset isHelp to false */
  protected void clearIsHelp()
  {
    isHelp = false;
  }
  
  /** Set isHelp */
  protected void setIsHelp(boolean isHelp)
  {
    this.isHelp = isHelp;
  }
  
  /** Get isHelp */
  public boolean isHelp()
  {
    // Throws until parse() has run, and again after addOpt() clears the flag.
    ensureParsed();
    return isHelp;
  }
  
  // -----------------------------
  // ISPARSE FLAG ME! (ISPARSE, ?)
  // -----------------------------
  
  /** Flag parse() was called; cleared by reset() and addOpt() */
  protected boolean isParsed;
  
  /** Reset isParsed to false */
  protected void clearIsParsed()
  {
    isParsed = false;
  }
  
  /** Set isParsed */
  protected void setIsParsed(boolean isParsed)
  {
    this.isParsed = isParsed;
  }
  
  /** Is isParsed */
  protected boolean isParsed()
  {
    return isParsed;
  }
  
  /** Ensure isParsed; Throw if not */
  protected void ensureParsed()
  {
    if (!isParsed())
      RuntimeExceptionEx.throwMe("CliArg is Not Yet Parsed!");
  }
  
  // -------------------
  // WANTED OPTIONS LIST
  // -------------------
  
  /** Separator of an option and its value, eg -d:xyz */
  public static final String OPT_WVAL = ":";
  
  /** Option Start Marker */
  public static final String OPT_PFX = "-";
  
  /** The "Option Terminator", stops treating any following "-" arguments as options */
  public static final String OPT_TERM = "--";
  
  /** Default NuOpt */
  public static final int DEF_NUOPT = 16;
  
  /** Default NuPar */
  public static final int DEF_NUPAR = 16;
  
  /**
   * Option class, see above
   */
  public class Opt
  {
    /** Option, including OPT_PFX, eg "-n", "-d" */
    public String id;
    
    /** Option accepts a "value", such as -d:xyz? */
    public boolean isAcptVal;
    
    /** Option was specified with successful Parse */
    public boolean isSpec;
    
    /** The value of the option, if any, that was with this option (and isSpec) */
    public String va;
    
    /** Constructor, for a Non-Value option */
    protected Opt(String id)
    {
      // clear() runs first, so isSpec is false and va is "" rather than null until a parse sets
      // them.
      clear();
      this.id = id;
    }
    
    /** Constructor, for a Valued option */
    protected Opt(String id, boolean isAcptVal)
    {
      clear();
      this.id = id;
      this.isAcptVal = isAcptVal;
    }
    
    /** Clear me for reuse */
    protected void clear()
    {
      this.id = "";
      this.isAcptVal = false;
      clearRes();
    }
    
    /** Clear option Result, for reparse() or reuse() */
    protected void clearRes()
    {
      this.isSpec = false;
      this.va = "";
    }
  }
  
  /**
   * Array of additional options for the application (apart from -?)
   */
  protected ArrayList<Opt> optLst;
  
  /**
   * Clear optLst
   */
  protected void clearOptLst()
  {
    getOptLst().clear();
  }
  
  /**
   * Set optLst
   */
  protected void setOptLst(ArrayList<Opt> _optLst)
  {
    this.optLst = _optLst;
  }
  
  /**
   * Get optLst
   */
  protected ArrayList<Opt> getOptLst()
  {
    return optLst;
  }
  
  // ------------------------
  // WANTED PARAMETERS LIST
  // ------------------------
  
  /**
   * Parameters supplied after the options
   */
  protected ArrayList<String> parLst;
  
  /**
   * Clear parLst
   */
  protected void clearParLst()
  {
    getParLst().clear();
  }
  
  /**
   * Set parLst
   */
  protected void setParLst(ArrayList<String> _parLst)
  {
    this.parLst = _parLst;
  }
  
  /**
   * Get parLst
   */
  protected ArrayList<String> getParLst()
  {
    return parLst;
  }
  
  // ----------------------------
  // SEARCH CLI ARGUMENT IN OPTS: NAMED _OPT
  // ----------------------------
  
  /**
   * Search Option In optLst
   */
  public Opt searchOpt(String _opt)
  {
    // The match is exact on the full id, including the "-" prefix. Returns null when no option
    // matches.
    for (int i = 0; i < getOptLst().size(); i++)
      if (getOptLst().get(i).id.equals(_opt))
        return getOptLst().get(i);
    
    return null;
  }
  
  /**
   * Add supporting Option to the application
   */
  public void addOpt(String _opt, boolean isAcptVal)
  {
    // Validity is checked before duplicates, so a bad id is always reported as invalid. A null id
    // throws NullPointerException inside isValidOptId().
    if (!isValidOptId(_opt))
      RuntimeExceptionEx.throwMe("Invalid Option Id (%s)!", _opt);
    
    if (searchOpt(_opt) != null)
      RuntimeExceptionEx.throwMe("Duplicated Option (%s)!", _opt);
    
    Opt opt = new Opt(_opt, isAcptVal);
    getOptLst().add(opt);
    // Must Reparse
    clearIsParsed();
  }
  
  /**
   * Add supporting Non-Value Option to the application (call addOpt(_opt, false))
   */
  public void addOpt(String _opt)
  {
    addOpt(_opt, false);
  }
  
  /**
   * Validate an option id; Eg, "n", "r:" INVALID
   */
  public static boolean isValidOptId(String id)
  {
    // "-n" and "-dir" pass. "n" lacks the prefix, "-" is too short, and "-r:" holds the value
    // separator. Barring ":" keeps an id apart from the "id:value" form that parseOnOpt() splits.
    if (id.length() > 1 && id.startsWith(OPT_PFX) && id.indexOf(OPT_WVAL) < 0)
    {
      String t = id.substring(1); // omit OPT_PFX
      
      // Rejects whitespace around the name after the prefix, eg "- n" or "-n ".
      if (t.length() == t.trim().length()) // Need Be Trimmed
        return true;
    }
    return false;
  }
  
  /**
   * Check an option's on-or-off for runtime use
   */
  public boolean isOptOn(String _opt)
  {
    Opt opt;
    
    ensureParsed();
    
    opt = searchOpt(_opt);
    if (opt == null)
      RuntimeExceptionEx.throwMe("No such Option defined (%s)!", _opt);
    
    return opt.isSpec;
  }
  
  /**
   * Get the value associated with an option. The caller may check isOptOn() before calling, or pass onlyIfOn to get null when the option was not specified.
   */
  public String getOptVal(String _opt, boolean onlyIfOn)
  {
    Opt opt;
    
    ensureParsed();
    
    opt = searchOpt(_opt);
    if (opt == null)
      RuntimeExceptionEx.throwMe("No such Option defined (%s)!", _opt);
    
    // Only options added with isAcptVal true have a value to read. With onlyIfOn false, an absent
    // option and "-d:" both give "", so pass true to tell them apart by null.
    if (!opt.isAcptVal)
      RuntimeExceptionEx.throwMe("Option supposed NOT accepting any value (%s)!", _opt);
    
    if (onlyIfOn)
      return opt.isSpec ? opt.va : null;
    else
      return opt.va;
  }
  
  /**
   * Get the value associated with an option Call getOptVal(String _opt, boolean onlyIfOn)
   */
  public String getOptVal(String _opt)
  {
    return getOptVal(_opt, false);
  }
  
  // ---------------------------
  // RETRIEVE CLI ARGUMENT VALUE
  // ---------------------------
  
  /**
   * Return the number parameters supplied in args[] after options
   */
  public int getNuPar()
  {
    ensureParsed();
    return getParLst().size();
  }
  
  /**
   * Get parameters supplied in args[] after options
   */
  public String getPar(int i)
  {
    ensureParsed();
    // An index past the end returns "" instead of throwing, but a negative index still throws from
    // ArrayList.get().
    return (i >= getNuPar()) ? "" : getParLst().get(i);
  }
  
  // --------------------------------
  // PARSE ME! (RESET, PARSE, PARSEON)
  // --------------------------------
  
  /**
   * Reset myself for re-use
   */
  public void reset()
  {
    // Keeps the defined options and clears only their results, so the same definitions can be
    // parsed against new arguments.
    clearIsParsed();
    clearIsHelp();
    clearParLst();
    for (int i = 0; i < getOptLst().size(); i++)
      getOptLst().get(i).clearRes();
  }
  
  /**
   * Parse app-supported parameters with user's actual parameters
   */
  public void parse(String[] args)
  {
    int i, parStart;
    
    // --- --- RESET
    
    reset();
    
    // --- --- QUIT ON HELP (*ONLY* IF IT IS FIRST POSITIONED)
    
    if (args.length >= 1 && args[0].equals(ARG_HELP))
    {
      // Help ends the parse with no option marked and no parameter collected. isParsed is still
      // set, so the queries work.
      setIsHelp(true);
      setIsParsed(true);
      return;
    }
    
    // --- --- PARSE ARGUMENTS UNTIL 1ST NON OPT (AS DECIDED BY .STARTSWITH("-"))
    
    parStart = -1;
    // Once parStart is set, every remaining argument is a parameter, even one starting with "-".
    // An empty args gives a parsed result with nothing set and isHelp false.
    for (i = 0; i < args.length; i++)
    {
      if (parStart < 0)
        if (args[i].startsWith(OPT_PFX)) // ASSUME IT IS AN OPTION HOWEVER INVALID
        {
          if (args[i].equals(OPT_PFX)) // A LONE "-" STARTS THE PARAMETERS, ITSELF INCLUDED. STOP TREATING AS OPT!
          {
            // Setting parStart and undoing the coming i++ revisits the lone "-", which the next
            // pass adds as the first parameter. {"-n","-","x"} gives the parameters "-" and "x".
            parStart = i--; // i-- Now Nullifies i++ Next
            continue;
          }
          
          if (args[i].equals(OPT_TERM)) // JUST STOP TREATING AS OPT
          {
            // The "--" itself is dropped, so {"--","-x"} gives the single parameter "-x".
            parStart = i + 1;
            continue;
          }
          
          if (!parseOnOpt(args[i])) // UNKNOWN OPTION - ASSERT HELP
          {
            // Options matched before the unknown one keep isSpec true, and no parameter has been
            // collected yet. A "-?" that is not first also lands here unless "-?" was added as an
            // option.
            setIsHelp(true);
            setIsParsed(true);
            return;
          }
          continue;
        }
        else
        // FIRST NON-OPTION: PARAMETERS START HERE
          parStart = i;
      
      // WRITE THE PARAMETER OUT
      getParLst().add(args[i]);
    }
    
    setIsParsed(true);
  }
  
  /**
   * Parse a single user option against the defined options. Return FALSE if it matches none
   */
  protected boolean parseOnOpt(String _av)
  {
    int i;
    
    for (i = 0; i < getOptLst().size(); i++)
    {
      Opt opt = getOptLst().get(i);
      
      // A valued option also matches its bare id, which leaves va as "" or as an earlier
      // occurrence set it.
      if (_av.equals(opt.id)) // Plain option
      {
        opt.isSpec = true;
        return true;
      }
      
      if (opt.isAcptVal)
      {
        String opv = new StringBuilder(String.valueOf(opt.id)).append(OPT_WVAL).toString();
        if (_av.startsWith(opv)) // With Value Option
        {
          opt.isSpec = true;
          // Everything after "id:" is the value, so "-d:a:b" gives "a:b" and "-d:" gives "". A
          // repeated option keeps the last value. A non-valued option written with ":" matches
          // nothing and triggers help.
          opt.va = _av.substring(opv.length());
          return true;
        }
      }
    }
    
    return false;
  }
  
  // ------------------------------------------
  // STANDARD CLI HELP SCREEN RESPONSE ME! (??)
  // ------------------------------------------
  
  /**
   * Public constant representing standard "HELP" Command Line argument. Value is currently "-?"
   */
  public static final String ARG_HELP = "-?";
  
}

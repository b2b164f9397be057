package com.obmemex.wheat.server.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Java-related Utilities.
 */
public class JavaUtil {

  // ==========================================================================
  // CONSTANTS
  // ==========================================================================

  public static final int MAX_FILESZ = 1048576;


  // ==========================================================================
  // MAIN
  // ==========================================================================

  public static void main(String[] rArgAry) {
    System.out.println(getVer());
  } // main()


  // ==========================================================================
  // GENERAL
  // ==========================================================================

  /**
   * Return the Version Stamp.
   * 
   * @return Version Stamp (in the form of $URL...$,$Rev...$ where $x...$ is the
   *     expanded CVS Keyword $x$).
   */
  public static String getVer() {
    // The Subversion keyword text is returned exactly as it stands in the source; nothing here
    // expands or parses it.
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/JavaUtil.java $, $Rev: 693 $";
  } // getVer()


  // ==========================================================================
  // CLASS PATH UTIL
  // ==========================================================================

  /**
   * Add all *.jar or *.zip in a Dir to the Clss Path.
   * 
   * @param rDirName : rDirName.
   */
  public static void addDir2ClssPath(String rDirName) {
    try {

      File lDir = new File(rDirName);

      // ----
      File[] lFileAry = lDir.listFiles();
      // listFiles() returns null when rDirName is not a directory or cannot be listed, and the
      // loop then throws NullPointerException, which the RuntimeException clause rethrows. Only
      // the directory's own entries are examined; subdirectories are not searched.
      for (int li = 0; li < lFileAry.length; li++) {
        // Lowercasing makes the extension match case-insensitive, so "A.JAR" and "b.Zip" both
        // qualify.
        String lThis = lFileAry[li].getPath().toLowerCase();
        if (lThis.endsWith(".jar") || lThis.endsWith(".zip")) {
          addFile2ClssPath(lFileAry[li]);
        }
      } // for

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      new RuntimeException(ex);
    }
  } // addDir2ClssPath()

  /**
   * Add a File to the Clss Path.
   * 
   * @param rFileName : rFileName.
   */
  public static void addFile2ClssPath(String rFileName) {
    try {

      addFile2ClssPath(new File(rFileName));

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      new RuntimeException(ex);
    }
  } // addFile2ClssPath()

  /**
   * Add File2 Clss Path.
   * 
   * @param rFile : rFile.
   */
  public static void addFile2ClssPath(File rFile) {
    try {

      // Going through toURI() escapes characters such as spaces in the path into a valid file:
      // URL.
      URL lUrl = rFile.toURI().toURL();
      addFile2ClssPath(lUrl);

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      new RuntimeException(ex);
    }
  } // addFile2ClssPath()

  /**
   * Parameter signature of URLClassLoader.addURL(URL), used to look that method up by reflection.
   */
  protected static final Class[] methPara = new Class[] { java.net.URL.class };

  /**
   * Add a file to the clss path, by invoking the protected addURL() of the
   * system class loader.
   * 
   * @param rUrl : rUrl.
   */
  public static void addFile2ClssPath(URL rUrl) {
    try {

      // Requires the system class loader to be a URLClassLoader; if it is not, the cast throws
      // ClassCastException, which is rethrown.
      URLClassLoader lSysLx =
          (URLClassLoader) ClassLoader.getSystemClassLoader();
      // addURL is declared on URLClassLoader itself, so getDeclaredMethod is looked up there
      // rather than on the runtime class of lSysLx.
      Method lAddM =
          URLClassLoader.class.getDeclaredMethod("addURL", methPara);
      // addURL is protected, so it cannot be invoked without lifting the access check.
      lAddM.setAccessible(true);
      // The URL is appended to the end of the loader's search list, so classes with the same name
      // already on the path still win.
      lAddM.invoke(lSysLx, new Object[] { rUrl });

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      new RuntimeException(ex);
    }
  } // addFile2ClssPath()


  // ==========================================================================
  // EXCEPTION UTILITIES
  // ==========================================================================

  /**
   * Return an Array of amplified Strings to describe an Exception. Intended to
   * be used to dump a more extensive dump of an exception to the log file.
   * 
   * @param rTh : rTh.
   * @return String[] : resultant String[].
   */
  public static String[] getStackTraceArray(Throwable rTh) {
    // Only this throwable's own frames are listed; its cause chain is not included.
    StackTraceElement[] lSTEAry = rTh.getStackTrace();
    // One slot more than the frame count, for the toString() line at index 0. For example, an
    // exception with 3 frames gives 4 strings.
    String[] lRa = new String[lSTEAry.length + 1];
    lRa[0] = rTh.toString();
    for (int li = 1; li < lRa.length; li++) {
      lRa[li] = lSTEAry[li - 1].toString();
    }
    return lRa;
  } // getStackTraceArray()

  /**
   * Return the StackTraceElement[] as String[].
   * 
   * @param rStes
   * @return .
   */
  public static String[] getStackTraceArray(StackTraceElement[] rStes) {
    String[] lRa = new String[rStes.length];
    for (int li = 0; li < lRa.length; li++) {
      lRa[li] = rStes[li].toString();
    }
    return lRa;
  } // getStackTraceArray()

  /**
   * Return an Array of Strings to describe an Exception, preceded by the
   * comment if it is not null. Lines after the first one are indented.
   * 
   * @param rCmnt
   * @param rEx
   * @return String[]:.
   */
  public static String[] getStackTraceArray(String rCmnt, Throwable rEx) {
    String[] lStea0 = getStackTraceArray(rEx);
    // The comment, when present, takes an extra leading slot. For example, comment "x" plus an
    // exception with 2 frames gives 4 strings: "x", the exception line, and two indented frames.
    String[] lRa = new String[lStea0.length + (rCmnt == null ? 0 : 1)];
    int lOfs = 0;
    if (rCmnt != null) {
      lRa[lOfs++] = rCmnt;
    }
    for (int li = 0; li < lStea0.length; li++) {
      // Index 0 of lStea0 is the exception line, which stays unindented; only the frames get the
      // 4-space indent.
      lRa[lOfs++] = (li > 0 ? "    " : "") + lStea0[li];
    }
    return lRa;
  } // getStackTraceArray()


  // ==========================================================================
  // Class Name/Program Name
  // ==========================================================================

  /**
   * Return an Object's ClssName.
   * 
   * @param o
   * @return .
   */
  public static String clssName(Object o) {
    // o must not be null; a null argument throws NullPointerException.
    return o.getClass().getName();
  } // clssName()

  /**
   * Return the Package Name of an Object's Class, or "" if it has none.
   * 
   * @param rObj
   * @return .
   */
  public static String clssPackage(Object rObj) {
    String lCN = clssName(rObj);
    // A class in the default package has no '.', so the package name is "".
    int lPos = lCN.lastIndexOf('.');
    return lPos >= 0 ? lCN.substring(0, lPos) : "";
  } // clssPackage()

  /**
   * Return the Short Name representing an Object's Class.
   * 
   * @param o
   * @return .
   */
  public static String clssShortName(Object o) {
    String lCN = clssName(o);
    int lPos = lCN.lastIndexOf('.');
    // A nested class keeps its '$' form here, e.g. "Outer$Inner".
    return lPos >= 0 ? lCN.substring(lPos + 1) : lCN;
  } // clssShortName()

  /**
   * Return the ProgName representing an Object. This is Sugar that simply calls
   * clssShortName().
   * 
   * @param o
   * @return .
   */
  public static String progName(Object o) {
    return clssShortName(o);
  } // progName()

  // ***
  // INSTANCE UTIL
  // ***

  /**
   * Get an Instance of a Class. Return null if the class cannot be found; else
   * exception is thrown.
   * 
   * @param rClssName : fully qualified classname.
   * @return java.lang.Class : null if the class cannot be found.
   */
  public static Class getClss(String rClssName) {
    try {

      // Class.forName also initializes the class, so static initializers run on the first
      // successful lookup.
      return Class.forName(rClssName);

    } catch (ClassNotFoundException nfex) {
      // Only a missing class maps to null; other failures such as ExceptionInInitializerError are
      // wrapped and thrown.
      return null;
    } catch (Error err) {
      throw new RuntimeException(err);
    }
  } // getClss()

  /**
   * Get an Instance of a Class. This method assumes the class follows a JavaBean
   * pattern, i.e. a class with no args public constructor.
   * 
   * @param rClssName : fully qualified classname.
   * @return Object : an Instance of the Class.
   */
  public static Object newInstanceOfNoArg(String rClssName) {
    try {

      // Needs an accessible no-arg constructor. Checked failures and Errors are both wrapped in
      // RuntimeException, so callers only see unchecked exceptions.
      return Class.forName(rClssName).newInstance();

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } catch (Error err) {
      throw new RuntimeException(err);
    }
  } // newInstanceOfNoArg()


  // ==========================================================================
  // IO UTILITY
  // ==========================================================================

  // ***
  // readBrToString()
  // ***

  /**
   * Read a BufferedReader to a String. If /rHook is not null, it intercept the
   * source and select those lines for extraction to the output String.
   * 
   * @param rRsrcName : rRsrcName, used in the error message.
   * @param rBR : rBR.
   * @param rMaxSz : rMaxSz.
   * @param rHasLnSeps : rHasLnSeps.
   * @param rHook : rHook, if not null.
   * @return String : resultant String.
   */
  public static String readBrToString(String rRsrcName, BufferedReaderEx rBR,
      int rMaxSz, boolean rHasLnSeps, ReadHook rHook) {
    try {
      if (rBR == null) {
        // This check runs before any read, so the failure names rBR instead of surfacing as a
        // NullPointerException inside the loop.
        RuntimeExceptionEx.throwMe("rBR is null!");
      }
      StringBuilder lSB = Util.getDefaultSB();
      // Counts lines actually appended. It is used only so that '\n' goes between kept lines,
      // never before the first or after the last.
      int lLine0ndx = 0;

      // ----
      for (;;) {
        String lLine = rBR.getLine();
        if (lLine == null) {
          break;
        }

        // ----
        if (rMaxSz > 0 && lSB.length() + lLine.length() >= rMaxSz) {
          // rMaxSz of zero or less disables the limit. The check counts the characters already
          // kept, including '\n' separators, plus the current line, and runs before the hook, so
          // even a line that would be skipped can trigger it. For example, with rMaxSz 10 and 6
          // characters kept, a 4-character line throws, since 10 >= 10.
          RuntimeExceptionEx.throwMe("Rsrc IS (%s) Too Large (Max=%d)!",
              rRsrcName, rMaxSz);
        }

        // ----
        if (rHook != null && rHook.isInScope(lLine) == null) {
          // Only the null-ness of the hook's result matters; the original line, not the returned
          // string, is what gets appended.
          continue;
        }

        // ----
        if (rHasLnSeps && lLine0ndx > 0) {
          lSB.append('\n');
        }
        // Empty input, or every line rejected by the hook, yields "".
        lSB.append(lLine);
        lLine0ndx++;
      } // for<<readLine>>

      // ----
      return lSB.toString();

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readBrToString()

  /**
   * Read a BufferedReader to a String.
   * 
   * @param rRsrcName : rRsrcName, used in the error message.
   * @param rBR : rBR.
   * @param rMaxSz : rMaxSz.
   * @param rHasLnSeps : rHasLnSeps.
   * @return String : resultant String.
   */
  public static String readBrToString(String rRsrcName, BufferedReaderEx rBR,
      int rMaxSz, boolean rHasLnSeps) {
    return readBrToString(rRsrcName, rBR, rMaxSz, rHasLnSeps, null);
  } // readBrToString()

  /**
   * Read a InputStream to a String.
   * 
   * @param rRsrcName : rRsrcName, used in the error message.
   * @param rIS : rIS.
   * @param rMaxSz : rMaxSz.
   * @param rHasLnSeps : rHasLnSeps.
   * @return String : resultant String.
   */
  public static String readIsToString(String rRsrcName, InputStream rIS,
      int rMaxSz, boolean rHasLnSeps) {
    try {
      BufferedReaderEx lBR = null;
      try {

        // The reader is closed in the finally block whether the read succeeds or throws; close
        // failures are ignored so they cannot replace the read result or the original exception.
        lBR = BufferedReaderEx.getInstance(rIS, Util.preferCS());
        return readBrToString(rRsrcName, lBR, rMaxSz, rHasLnSeps);

      } catch (RuntimeException re) {
        throw re;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        if (lBR != null) {
          try {
            lBR.close();
          } catch (Exception ex) {
            // be it.
          }
        }
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readIsToString()

  /**
   * Read a InputStream to a String.
   * 
   * @param rRsrcName : rRsrcName, used in the error message.
   * @param rIS : rIS.
   * @return String : resultant String.
   */
  public static String readIsToString(String rRsrcName, InputStream rIS) {
    // Defaults are a limit of MAX_FILESZ (1048576, i.e. 1024 * 1024) characters, not bytes, and no
    // separators, so lines are concatenated directly.
    return readIsToString(rRsrcName, rIS, MAX_FILESZ, false);
  } // readIsToString()

  /**
   * Read a File to a String.
   * 
   * @param rFileName : rFileName.
   * @return String : resultant String.
   */
  public static String readFileToString(String rFileName) {
    try {
      FileInputStream lFIS = null;
      try {

        // The stream is closed here as well because this method opened it; failures on close are
        // ignored.
        lFIS = new FileInputStream(rFileName);
        return readIsToString(rFileName, lFIS);

      } catch (RuntimeException re) {
        throw re;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        if (lFIS != null) {
          try {
            lFIS.close();
          } catch (Exception ex) {
            // be it.
          }
        }
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readFileToString()

  /**
   * Read a Resource to a String.
   * 
   * @param rFileName : rFileName.
   * @return String : resultant String.
   */
  public static String readRsrcFileToString(String rFileName) {
    try {
      InputStream lIS = null;
      try {

        // Resolved through JavaUtil's class loader, so rFileName is a path from the classpath root
        // with no leading '/'.
        lIS = JavaUtil.class.getClassLoader().getResourceAsStream(rFileName);
        if (lIS == null) {
          // A missing resource gives null rather than an exception; it is turned into
          // FileNotFoundException, which reaches the caller wrapped in RuntimeException.
          throw new FileNotFoundException(rFileName);
        }
        return readIsToString(rFileName, lIS);

      } catch (RuntimeException re) {
        throw re;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        if (lIS != null) {
          try {
            lIS.close();
          } catch (Exception ex) {
            // be it.
          }
        }
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readRsrcFileToString()

  public static boolean isRsrcThere(String rName) {
    // Uses the same class loader and name rules as readRsrcFileToString(), so a true result means
    // that call can find the resource.
    return JavaUtil.class.getClassLoader().getResource(rName) != null;
  }

  // ***
  // readBrToStrAry()
  // ***

  /**
   * Read a BufferedReader to a String[]. If /rHook is not null, it intercept the
   * source and select those lines for extraction to the output String.
   * 
   * @param rRsrcName : rRsrcName.
   * @param rBR : rBR.
   * @param rMaxSz : rMaxSz.
   * @param rHook : rHook, if not null.
   * @return String[] : resultant String[].
   */
  public static String[] readBrToStrAry(String rRsrcName, BufferedReaderEx rBR,
      int rMaxSz, ReadHook rHook) {
    try {
      List lL = new ArrayList();
      int lSize = 0;

      // ----
      for (;;) {
        String lLine = rBR.getLine();
        if (lLine == null) {
          break;
        }

        // ----
        if (rMaxSz > 0 && lSize + lLine.length() >= rMaxSz) {
          // Same limit rule as readBrToString(), except that lSize counts line characters only,
          // since the array holds no separators.
          RuntimeExceptionEx.throwMe("Rsrc File (%s) Too Large (Max=%d)!",
              rRsrcName, rMaxSz);
        }

        // ----
        if (rHook != null && rHook.isInScope(lLine) == null) {
          // Skipped lines add nothing to lSize.
          continue;
        }

        // ----
        lL.add(lLine);
        lSize += lLine.length();
      } // for<<readLine>>

      // ----
      return (String[]) lL.toArray(new String[0]);

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readBrToStrAry()

  /**
   * Read a BufferedReader to a String[].
   * 
   * @param rRsrcName : rRsrcName.
   * @param rBR : rBR.
   * @param rMaxSz : rMaxSz.
   * @return String[] : resultant String[].
   */
  public static String[] readBrToStrAry(String rRsrcName, BufferedReaderEx rBR,
      int rMaxSz) {
    return readBrToStrAry(rRsrcName, rBR, rMaxSz, null);
  } // readBrToStrAry()

  /**
   * Read a InputStream to a String[].
   * 
   * @param rRsrcName : rRsrcName, used in the error message.
   * @param rIS : rIS.
   * @param rMaxSz : rMaxSz.
   * @return String[] : resultant String[].
   */
  public static String[] readIsToStrAry(String rRsrcName, InputStream rIS,
      int rMaxSz) {
    try {
      BufferedReaderEx lBR = null;
      try {

        lBR = BufferedReaderEx.getInstance(rIS, Util.preferCS());
        return readBrToStrAry(rRsrcName, lBR, rMaxSz);

      } catch (RuntimeException re) {
        throw re;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        if (lBR != null) {
          try {
            lBR.close();
          } catch (Exception ex) {
            // be it.
          }
        }
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readIsToStrAry()

  /**
   * Read a InputStream to a String[].
   * 
   * @param rRsrcName : rRsrcName, used in the error message.
   * @param rIS : rIS.
   * @return String[] : resultant String[].
   */
  public static String[] readIsToStrAry(String rRsrcName, InputStream rIS) {
    // Defaults to a limit of MAX_FILESZ characters.
    return readIsToStrAry(rRsrcName, rIS, MAX_FILESZ);
  } // readIsToStrAry()

  /**
   * Read a File to a String[].
   * 
   * @param rFileName : rFileName.
   * @return String[] : resultant String[].
   */
  public static String[] readFileToStrAry(String rFileName) {
    try {
      FileInputStream lFIS = null;
      try {

        lFIS = new FileInputStream(rFileName);
        return readIsToStrAry(rFileName, lFIS);

      } catch (RuntimeException re) {
        throw re;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        if (lFIS != null) {
          try {
            lFIS.close();
          } catch (Exception ex) {
            // be it.
          }
        }
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readFileToStrAry()

  /**
   * Read a Resource to a String[].
   * 
   * @param rRsrcName : rRsrcName.
   * @return String[] : resultant String[].
   */
  public static String[] readRsrcFileToStrAry(String rRsrcName) {
    try {
      InputStream lIS = null;
      try {

        // Resolved the same way as readRsrcFileToString(); a missing resource ends as a wrapped
        // FileNotFoundException.
        lIS = JavaUtil.class.getClassLoader().getResourceAsStream(rRsrcName);
        if (lIS == null) {
          throw new FileNotFoundException(rRsrcName);
        }
        return readIsToStrAry(rRsrcName, lIS);

      } catch (RuntimeException re) {
        throw re;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        if (lIS != null) {
          try {
            lIS.close();
          } catch (Exception ex) {
            // be it.
          }
        }
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  } // readRsrcFileToStrAry()

  /**
   * Define the hook interface to be used by readBrToString(), etc.
   */
  public interface ReadHook {
    /**
     * Determine if ALine /rAline is in scope. If it is in scope then return a
     * non-null String. If not, simply return null; the read function should
     * skip it.
     * 
     * @param rAline .
     * @return a non-null String if the line is in scope, or null if it is not.
     */
    String isInScope(String rAline);
  } // interface


  /**
   * Get all the whole collection of Fields of a Class. This is used to replace
   * the java.lang.Class.getDeclaredFields(), which only give the fields
   * defined in the Class but not those defined in the super Class.
   * 
   * @param rClss : rClss.
   * @return java.lang.Field[] : java.lang.Field[].
   */
  public static Field[] getAllFields(Class rClss) {
    // Fields are listed from the given class first, then each superclass up to Object, and include
    // private and static ones.
    List lRL = new ArrayList();
    getAllFields(lRL, rClss);
    return (Field[]) lRL.toArray(new Field[0]);
  } // getAllFields()

  protected static void getAllFields(List<Field> rRL, Class rClss) {

    // ----
    Field[] lFA = rClss.getDeclaredFields();
    // A field hidden by a same-named field in a subclass still appears once per declaring class.
    for (Field f : lFA) {
      rRL.add(f);
    } // for

    // ----
    if (rClss.getSuperclass() != null) {
      // Recursion stops at Object, and immediately for interfaces and primitive types, whose
      // getSuperclass() is null.
      getAllFields(rRL, rClss.getSuperclass());
    }
  } // getAllFields()


} // class JavaUtil

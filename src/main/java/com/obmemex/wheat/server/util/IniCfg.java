/*
 * Parses an INI-style file into a map from section names to Properties, folding both section and
 * property names to upper case. Blank lines, lines starting with '#' or ';', and name=value lines
 * outside any valid section are skipped. get looks a value up in the loaded map, and
 * getWithDefault falls back when it is absent.
 */
package com.obmemex.wheat.server.util;

import java.util.HashMap;
import java.util.Properties;

public class IniCfg
{
  /**
   * Maps an uppercased section name to that section's properties, which are keyed by uppercased
   * names.
   */
  private HashMap<String, Properties> map;

  static public void main(String[] args)
  {
    System.out.println(getVer());
  }

  static public String getVer()
  {
    @SuppressWarnings("unused")
    final String ver =
      "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/IniCfg.java $, $Rev: 556 $";

    return ver;
  }

  public IniCfg()
  {
    initAndClear();
  }

  protected void init()
  {
  }
  
  protected final void initAndClear()
  {
    init();
    clear();
  }
  
  public void clear()
  {
    clearMap();
  }

  public void clearMap()
  {
    setMap(new HashMap<String, Properties>());
  }

  public void setMap(HashMap<String, Properties> map)
  {
    this.map = map;
  }

  public HashMap<String, Properties> getMap()
  {
    return map;
  }

  public IniCfg(String fileName)
  {
    this();
    loadFromFile(fileName);
  }

  public void loadFromFile(String fileName)
  {
    BufferedReaderEx rd;
    
    // A load replaces any earlier content rather than merging with it.
    clear();
    
    rd = null;
    String line = null, sect = null;
    int i;
    
    try
    {
      // Read Properties, by sections
      rd = BufferedReaderEx.getInstance(fileName, Util.preferCS());
      while (true)
      {
        line = rd.readLine();
        if (line == null)
          break;
        // Trimming first lets indented comments and headers be recognised.
        line = line.trim();
        if (line.length() == 0)
          continue;
        else if (line.startsWith("#")) // comment(after trimmed)
          continue;
        else if (line.startsWith(";")) // comment
          continue;
        else if (line.startsWith("["))
        {
          // [ SECTION NAME ]
          // a malformed header drops the current section until the next valid one
          if (!line.endsWith("]"))
          {
            sect = null;
            continue;
          }
          // For example, "[ db ]" becomes section "DB".
          sect = line.substring(1, line.length() - 1).trim();
          sect = sect.toUpperCase();
        }
        else
        {
          Properties props;
          String propNa, propVa;
          
          // Properties that come before the first valid header are dropped.
          if (sect == null) // no [ Section Name ] yet
            continue;
          
          // The split is at the first '=', so "url = a=b" gives URL and "a=b"; lines without '='
          // are skipped.
          i = line.indexOf("="); // Property Name = Property Value
          if (i < 0)
            continue;

          propNa = line.substring(0, i).trim().toUpperCase();
          propVa = line.substring(i + 1).trim();
          
          if (propNa.length() == 0)
            continue;
        
          props = map.get(sect);
          // A section enters the map only with its first property, so empty sections are absent.
          if (props == null)
          {
            props = new Properties();
            map.put(sect, props);
          }
          // When a name repeats within a section, the last value wins.
          props.setProperty(propNa, propVa);
        }
      }
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    finally
    {
      // The reader is closed on success and on failure alike.
      if (rd != null)
        rd.closeSliently();
    }
  }

  public String get(String sec, String propNa)
  {
    Properties props;
    String s;
    
    // No case folding happens here, so callers must pass the uppercased names the loader stored,
    // e.g. get("DB", "URL").
    props = getMap().get(sec);
    if (props != null)
      s = props.getProperty(propNa);
    else
      s = null;
    
    return s;
  }

  public String getWithDefault(String sec, String propNa, String propVaDef)
  {
    String s;
    
    s = get(sec, propNa);
    // Null only when the section or property is absent; an empty stored value is returned as it
    // is.
    if (s == null)
      s = propVaDef;
    
    return s;
  }
  
  public String getWithDefault(String sec, String propNa)
  {
    return getWithDefault(sec, propNa, "");
  }
  
}

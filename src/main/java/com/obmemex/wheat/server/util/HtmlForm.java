/*
 * Reads an HTML file line by line and builds an HfForm from marker comments: @HFORM_BEG and
 * @HFORM_END bound the form, and each @HFFLD_BEG and @HFFLD_END pair bounds one field.
 * deriveHfForm walks the lines with a snap flag and three marker positions, keeping ordinary lines
 * while snap is on as the form's HTML. Each field begin line's tag goes to deriveHfField, which
 * parses name=value tokens through getV into an HfField. On success the form is stored in hfForm;
 * on any rule break the message goes to err and false is returned. clear runs at the start of each
 * derivation, so getHfForm and getErr reflect the last call only.
 */
package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.entity.HfField;
import com.obmemex.wheat.shared.entity.HfForm;
import com.obmemex.wheat.shared.tool.Arg;

import java.util.ArrayList;

/**
 * Utility that derives HF and HF-Field.
 */
public class HtmlForm
{
  /**
   * Key names accepted in a field marker's tag, each written as name=value; see getV.
   */
  static public final String  PAR_PAR      = "par";  // Parent of the HF Field
  
  static public final String  PAR_ID       = "id";   // HF Field ID

  static public final String  PAR_WI       = "wi";   // HF Field Width

  static public final String  PAR_HE       = "he";   // HF Field Height

  static public final String  PAR_CL       = "cl";   // HF Field Style Classes

  /**
   * Marker words searched for inside a <!-- --> comment on a single line; a marker line itself
   * never enters the snapshot.
   */
  static public final String  HFORM_BEG    = "@HFORM_BEG";

  static public final String  HFORM_END    = "@HFORM_END";

  static public final String  HFFLD_BEG    = "@HFFLD_BEG";

  static public final String  HFFLD_END    = "@HFFLD_END";

  static public final int     SB_LEN       = 32 * 1024;

  static public final int     DEF_SNARY    = 32;

  /**
   * Empty after clear; holds the message of the last failed derivation.
   */
  protected String            err;

  protected HfForm            hfForm;

  /**
   * Lines of the last file read; the marker tests index into it through getHtml.
   */
  protected String[]          htmlAry;

  static public void main(String[] args)
  {
    System.out.println(getVer());
  }

  static public String getVer()
  {
    @SuppressWarnings("unused")
    final String ver =
      "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/HtmlForm.java $, $Rev: 424 $";
  
    return ver;
  }

  public HtmlForm()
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
    clearHfForm();
    clearErr();
  }

  public void clearHfForm()
  {
    setHfForm(null);
  }

  public void setHfForm(HfForm hfForm)
  {
    this.hfForm = hfForm;
  }

  public HfForm getHfForm()
  {
    return hfForm;
  }

  public void clearErr()
  {
    setErr("");
  }

  protected void setErr(String err)
  {
    this.err = err;
  }

  protected void setErr(String format, Object ... args)
  {
    setErr(String.format(format, args));
  }

  public String getErr()
  {
    return err;
  }
  
  protected String getHtml(int i)
  {
    return htmlAry[i];
  }
  
  /**
   * Derive Hf Form, and also every field, from an HTML file.
   * <p>
   * Lines between the form markers, outside field markers, form the HTML snapshot.
   * @param trim whether each snapshot line is trimmed
   * @return success flag. Will assign hfForm, or err when failed.
   */
  public boolean deriveHfForm(String hfId, String hfPath, boolean trim)
  {
    try
    {
      Arg<String> tag;
      ArrayList<String> snapshot;
      ArrayList<HfField> hfFldList;
      boolean snap;
      int hfBeg, hfEnd;
      int fldBeg;

      // Resets hfForm and err, so a failed call never leaves an earlier form visible.
      clear();

      htmlAry = JavaUtil.readFileToStrAry(hfPath);
      snapshot = new ArrayList<String>(htmlAry.length);
      
      tag = new Arg<String>();
      hfFldList = new ArrayList<HfField>(DEF_SNARY);
      // snap turns on at the form start, off inside a field, back on after the field end, and off
      // after the form end; hfBeg, hfEnd and fldBeg stay -1 until their marker is seen.
      snap = false;
      hfBeg = -1;
      hfEnd = -1;
      fldBeg = -1;
      
      for (int i = 0; i < htmlAry.length; i++)
      {
        // Markers are tested in this order, so a line is handled by the first test it passes.
        if (isFormBeg(i))
        {
          if (hfBeg >= 0)
          {
            setErr("Duplicated %s Defined, at Line %d!", HFORM_BEG, i + 1);
            return false;
          }
          snap = true;
          hfBeg = i;
        }
        else if (isFldBeg(i, tag))
        {
          if (hfBeg < 0)
          {
            setErr("No %s Defined before Line %d!", HFORM_BEG, i + 1);
            return false;
          }
          if (fldBeg >= 0)
          {
            setErr("%s Not Closed before Line %d!", HFFLD_BEG, i + 1);
            return false;
          }
          snap = false;
          // The tag is parsed as soon as its begin marker is seen; the field's body lines are not
          // kept anywhere.
          if (!deriveHfField(hfFldList, tag.getVal(), i))
            return false;
          fldBeg = i;
        }
        else if (isFldEnd(i))
        {
          if (fldBeg < 0)
          {
            setErr("No %s Defined before Line %d!", HFFLD_BEG, i + 1);
            return false;
          }
          snap = true;
          fldBeg = -1;
        }
        else if (isFormEnd(i))
        {
          if (hfEnd >= 0)
          {
            setErr("Duplicated %s Defined, at Line %d!", HFFLD_BEG, i + 1);
            return false;
          }
          snap = false;
          hfEnd = i;
        }
        else
        {
          // Only ordinary lines seen while snap is on are kept, e.g. the lines between @HFORM_BEG
          // and the first @HFFLD_BEG.
          if (snap)
            snapshot.add(htmlAry[i]);
        }
      }
      
      // End-of-file checks: a field still open or a missing form end both fail.
      if (fldBeg >= 0)
      {
        setErr("%s Not Closed!", HFFLD_BEG);
        return false;
      }
      if (hfEnd < 0)
      {
        setErr("%s Not Closed!", HFORM_BEG);
        return false;
      }
      else
      {
        final StringBuilder sb;
        HfForm hfForm;

        // Join the snapshot lines into the form's HTML
        sb = Util.getDefaultSB(SB_LEN);
        // Lines are joined with \n and no trailing newline; with trim, "  <p>x</p>  " becomes
        // "<p>x</p>".
        for (int i = 0; i < snapshot.size(); i++)
        {
          String s;
          
          if (i > 0)
            sb.append("\n");
          s = snapshot.get(i);
          if (trim)
            s = s.trim();
          sb.append(s);
        }
        hfForm = new HfForm();
        hfForm.setId(hfId);
        hfForm.setHtml(sb.toString());
        
        // Collect HF Fields Info
        for (int i = 0; i < hfFldList.size(); i++)
          hfForm.putFld(hfFldList.get(i));
        
        // hfForm is assigned only here, after every check has passed.
        setHfForm(hfForm);
        
        return true;
      }
    }
    catch (RuntimeException re)
    {
      // Runtime exceptions pass through, and checked ones such as a read failure are wrapped, so
      // file errors are thrown rather than reported through err.
      throw re;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  protected boolean isFormBeg(int i)
  {
    if (new SegSrch("<!--", HFORM_BEG, "-->").search(getHtml(i)))
      return true;
    else
      return false;
  }

  protected boolean isFormEnd(int i)
  {
    if (new SegSrch("<!--", HFORM_END, "-->").search(getHtml(i)))
      return true;
    else
      return false;
  }
  
  protected boolean isFldBeg(int i, Arg<String> tag)
  {
    SegSrch ss;
    
    ss = new SegSrch("<!--", HFFLD_BEG, "-->");
    if (ss.search(getHtml(i)))
    {
      // The tag is the part of the line between the positions SegSrch reports for the match, later
      // split by deriveHfField.
      tag.setVal(getHtml(i).substring(ss.getFirstPos(), ss.getLocAry()[2]));
      return true;
    }
    else
      return false;
  }
  
  protected boolean isFldEnd(int i)
  {
    if (new SegSrch("<!--", HFFLD_END, "-->").search(getHtml(i)))
      return true;
    else
      return false;
  }
  
  protected boolean deriveHfField(ArrayList<HfField> fldList, String tag, int l)
  {
    String[] ary;
    HfField fld;
    ArrayList<String> clList;
    Arg<String> arg;

    // Example: the tag "par=root id=name wi=100 cl=big cl=bold" yields parent root, id name, wi
    // 100, no he, and classes big and bold; tokens with no known key are ignored.
    ary = Util.tokize2Ary(tag, " ");
    fld = new HfField();
    clList = new ArrayList<String>();
    arg = new Arg<String>();
    for (int i = 0; i < ary.length; i++)
    {
      String content;
      
      content = ary[i].trim();
      
      if (getV(content, PAR_PAR, arg))
      {
        // Repeating a key in the same tag fails, and this holds for par, id, wi and he alike.
        if (!Util.isNil(fld.getParent()))
        {
          setErr("Duplicated Parent Definition at Line %d!", l + 1);
          return false;
        }
        fld.setParent(arg.getVal());
      }
      else if (getV(content, PAR_ID, arg))
      {
        if (!Util.isNil(fld.getId()))
        {
          setErr("Duplicated Id Definition at Line %d!", l + 1);
          return false;
        }
        fld.setId(arg.getVal());
      }
      else if (getV(content, PAR_WI, arg))
      {
        if (!Util.isNil(fld.getWi()))
        {
          setErr("Duplicated Wi Definition at Line %d!", l + 1);
          return false;
        }
        fld.setWi(arg.getVal());
      }
      else if (getV(content, PAR_HE, arg))
      {
        if (!Util.isNil(fld.getHe()))
        {
          setErr("Duplicated He Definition at Line %d!", l + 1);
          return false;
        }
        fld.setHe(arg.getVal());
      }
      else if (getV(content, PAR_CL, arg) && !Util.isNil(arg.getVal()))
      {
        // Reached only for a cl value that Util.isNil does not reject; cl may repeat, but each
        // value only once, so cl=big twice fails.
        for (int j = 0; j < clList.size(); j++)
        {
          if (clList.get(j).equals(arg.getVal()))
          {
            setErr("Duplicated Cl Definition at Line %d!", l + 1);
            return false;            
          }
        }
        clList.add(arg.getVal());
      }
    }
    
    // par and id are required, while wi, he and cl are optional.
    if (Util.isNil(fld.getParent()))
    {
      setErr("No Parent defined in Line %d!", l + 1);
      return false;
    }
    if (Util.isNil(fld.getId()))
    {
      setErr("No Id defined in Line %d!", l + 1);
      return false;
    }
    // Classes keep the order in which they appeared in the tag.
    fld.setSnAry(clList.toArray(new String[0]));
    
    // Check duplicate Field ID
    for (int i = 0; i < fldList.size(); i++)
    {
      // Field ids must be unique within the form and are checked against the fields parsed earlier
      // in the file.
      if (fldList.get(i).getId().equals(fld.getId()))
      {
        setErr("Field Definition With Duplicated ID at Line %d!", l + 1);
        return false;
      }
    }
    
    fldList.add(fld);
    return true;
  }

  public boolean deriveHfForm(String hfId, String hfPath)
  {
    // Overload that keeps snapshot lines untrimmed.
    return deriveHfForm(hfId, hfPath, false);
  }

  protected boolean getV(String content, String parId, Arg<String> arg)
  {
    final String s;
    
    s = parId + "=";
    if (content.startsWith(s))
    {
      // The key must be followed by '=', so "id=abc" gives "abc" while "idx=abc" does not match
      // id; "id=" gives an empty value.
      arg.setVal(content.substring(s.length()));
      return true;
    }
    else
      return false;
  }
}

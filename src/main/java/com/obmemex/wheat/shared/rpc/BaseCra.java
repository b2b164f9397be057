/*
 * Base response object of the rpc package, carrying a Reply and a server timestamp string. clear
 * sets the reply to Reply.getSucc and the timestamp to empty, and the copy methods move both
 * values between instances.
 */
package com.obmemex.wheat.shared.rpc;

import com.obmemex.wheat.shared.tool.Reply;

import java.io.Serializable;

/* ----------------------------------------------------------------
   Design:
   ======
   Superclass of all CRA (Command Response Artefact).
   ---------------------------------------------------------------- */
public
class BaseCra implements Serializable
{
  private static final long serialVersionUID = -6863783996797761099L;

  protected Reply reply;
  protected String serverTS;

  public static
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
  
  public static
  String getVer()
  {
    return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/rpc/BaseCra.java $, $Rev: 350 $";
  }

  protected final void initAndClear() { init(); clear(); }
  protected void init() {}
  public void clear() { clearReply(); clearServerTS(); }
  
  public BaseCra copyFrom(BaseCra aBaseCra)
  {
    // Assigns the same Reply reference, so source and target share one Reply object afterwards.
    setReply(aBaseCra.getReply());
    setServerTS(aBaseCra.getServerTS());
    return this;
  }
  
  public BaseCra copyTo(BaseCra aBaseCra)
  {
    aBaseCra.copyFrom(this);
    return aBaseCra;
  }
  
  public BaseCra copyMe()
  {
  	// Always builds a BaseCra, copying only the reply and the timestamp.
  	BaseCra me = new BaseCra();
  	me.copyFrom(this);
    return me;
  }
  
  public void clearReply() { setReply(Reply.getSucc()); }
  public void setReply(Reply aReply) { reply = aReply; }
  /**
   * Wraps a return code string in a new Reply.
   */
  public void setReply(String aReplyCd) { setReply(new Reply(aReplyCd)); }
  public Reply getReply() { return reply; }
  
  public void clearServerTS() { setServerTS(""); }
  public void setServerTS(String aServerTS) { serverTS = aServerTS; }
  public String getServerTS() { return serverTS; }
  
}

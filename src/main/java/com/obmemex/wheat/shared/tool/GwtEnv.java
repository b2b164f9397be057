/*
 * GWT client helpers: init installs a handler that sends every uncaught exception to
 * GwtTool.abort, and centerMe positions a panel on the root panel.
 */
package com.obmemex.wheat.shared.tool;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.RootPanel;

import java.io.Serializable;

public
class GwtEnv implements Serializable
{
  private static final long serialVersionUID = 6860552061640940637L;
 
  protected static GWT.UncaughtExceptionHandler uncaughtExceptionHandler;

  public static void main(String[] zArg) { System.out.println(getVer()); }
  public static String getVer() { return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/tool/GwtEnv.java $, $Rev: 350 $"; }
  
  public static 
  void init()
  {
    // The handler is also kept in a static field; calling init again replaces it.
    GWT.setUncaughtExceptionHandler(uncaughtExceptionHandler = 
    		                            new GWT.UncaughtExceptionHandler() 
    {
      public void onUncaughtException(Throwable e) 
      { GwtTool.abort("Uncaught Exception", e);	}
    });       
  }

  // Centers the panel horizontally at the top of the window
  public static 
  void centerMe(Panel aPnl, int w, int h) 
  {
    int viewWd = Window.getClientWidth();
    // For example, a 1000-pixel window and a 600-pixel panel give left 200, while a panel wider
    // than the window is pinned at 0.
    int left = (viewWd > w) ? (viewWd - w) / 2 : 0;
    int top = 0;
    RootPanel.get().setWidgetPosition(aPnl, left, top);
  }

  public static
  void centerMe(Panel aPnl)
  {
  	// Uses the panel's current rendered size, as reported by the browser.
  	centerMe(aPnl, aPnl.getOffsetWidth(), aPnl.getOffsetHeight());
  }
  
}

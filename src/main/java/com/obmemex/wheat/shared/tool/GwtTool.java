/*
 * Static helpers for GWT client code, all sharing class-level state: an optional restore hook, one
 * wait popup, and a stack of overlay popups. The wait popup is toggled by the inWait flag and
 * needs setWaitPpl and setWaitCtnt called before showWait. Overlays need setOlayPplAry before the
 * first showOlay. They are shown and unveiled last-in-first-out through the olayCx counter, and
 * the array can't be replaced while any overlay is up. abort and replaceMe chain restoreOE,
 * clearing the root panel and browser navigation, and further methods cover alerts, widget setup,
 * user-agent checks and key and close handlers.
 */
package com.obmemex.wheat.shared.tool;

import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.FocusWidget;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.ValueBoxBase;
import com.google.gwt.user.client.ui.Widget;

import java.io.Serializable;
import java.util.Iterator;

/**
 * GWT Commonly Used Methods
 */
public class GwtTool implements Serializable {

  private static final long serialVersionUID = 4926817835875126270L;

  /**
   * Returns a fixed identification string, which main prints.
   */
  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/GwtTool.java $, "
       + "$Rev: 556 $";
  }
  
  public static void main(String[] args) {
    System.out.println(getVer());
  }
  
  // ---------------------------------------------------------------------
  // Restore Origin Environment Interface/Setting/Getting
  // ---------------------------------------------------------------------
  
  public static interface RestoreOrgEnv {
    /**
     * Run by restoreOE when this hook is the one registered through setROE.
     */
    public void onHook();
  }
  
  /**
   * Single shared hook; null means restoreOE does nothing. The static initializer below sets it to
   * null through init4ROE.
   */
  protected static RestoreOrgEnv roe;

  static { init4ROE(); }

  public static void init4ROE() { setROE(null); }
  
  public static void setROE(RestoreOrgEnv roe) {
    GwtTool.roe = roe;
  }
  
  public static RestoreOrgEnv getROE() { return roe; }
  
  // Hook, if any, to restore the original environment.
  // Void when NOT set.
  public static void restoreOE() {
    if (getROE() != null) { getROE().onHook(); }
  }
  
  // ---------------------------------------------------------------------
  // Wait Ppl Setting/Getting
  // ---------------------------------------------------------------------
  
  protected static PopupPanel waitPpl;
  /**
   * Panel placed into waitPpl by showWait and detached again by clearWait.
   */
  protected static Panel waitCtnt;
  /**
   * Guards showWait and clearWait, so repeated calls in the same state return at once.
   */
  protected static boolean inWait;
  
  static { init4Wait(); }

  /**
   * Only resets the references and the flag; it does not hide a popup that is already showing.
   */
  public synchronized static void init4Wait() {
    setWaitPpl(null);
    setInWait(false);
    setWaitCtnt(null);
  }
  
  public static void setWaitPpl(PopupPanel p) { waitPpl = p; }

  public static PopupPanel getWaitPpl() { return waitPpl; }
  
  public synchronized static boolean isInWait() {
    return inWait;
  }
  
  protected synchronized static void setInWait(boolean inWait) {
    GwtTool.inWait = inWait;
  }

  public static void setWaitCtnt(Panel p) { waitCtnt = p; }

  public static Panel getWaitCtnt() { return waitCtnt; }

  /**
   * Throws MiniRtException when either wait resource is unset; callers check inWait first, so a
   * call that would do nothing never throws.
   */
  protected static void assureWaitRsrc() {
    if (getWaitPpl() == null) {
      throw new MiniRtException("waitPpl is null!");
    }
    if (getWaitCtnt() == null) {
      throw new MiniRtException("waitCtnt is null!");
    }
  }

  // Do nothing when Wait is already on.
  public synchronized static void showWait() {
    if (isInWait()) { return; }
    assureWaitRsrc();
    // The content is added again on every show; clearWait detaches it, because a PopupPanel holds
    // only one widget and refuses a second add.
    getWaitPpl().add(getWaitCtnt());
    getWaitPpl().show();
    // Set last, so if assureWaitRsrc throws, the flag stays false and a later showWait can try
    // again.
    setInWait(true);
  }
  
  // Void when Wait is already off.
  public synchronized static void clearWait() {
    if (!isInWait()) { return; }
    assureWaitRsrc();
    // Detaching the content lets the next showWait add it without a conflict.
    getWaitCtnt().removeFromParent();
    getWaitPpl().hide();
    setInWait(false);
  }
  
  // ---------------------------------------------------------------------
  // Overlay Ppl Setting/Getting
  // ---------------------------------------------------------------------
  
  protected static PopupPanel[] olayPplAry;
  /**
   * Parallel to olayPplAry: slot i holds the panel shown in popup i, or null while that popup is
   * free.
   */
  protected static Panel[]      olayCtntAry;
  /**
   * Number of overlays now shown, and so the index of the next free popup; e.g. after two showOlay
   * calls it is 2 and popup 1 is the top one.
   */
  protected static int          olayCx;
  
  static { init4Olay(); }
  
  // Reset to an Empty Array
  public synchronized static void init4Olay() {
    // The counter is cleared first because setOlayPplAry throws while it is above 0.
    clearOlayCx();
    // With an empty array, showOlay throws "All olayPpl Used!" until real popups are set.
    setOlayPplAry(new PopupPanel[0]);
  }

  // Set/Update the Array to have Only One Elm == p
  public synchronized static void setOlayPpl(PopupPanel p) {
    // One popup means only one overlay can be shown at a time.
    setOlayPplAry(new PopupPanel[] { p });
  }
  
  public static void setOlayPplAry(PopupPanel[] a) {
    // The counter indexes the current arrays, so they can't be swapped while overlays are shown.
    if (getOlayCx() > 0) {
      throw new MiniRtException("Olay is already Initialized!");
    }
    olayPplAry = a;
    // The content array is recreated with the same length, keeping the two arrays parallel; a null
    // a throws NullPointerException here.
    setOlayCtntAry(new Panel[a.length]);
  }
  
  public static PopupPanel[] getOlayPplAry() { return olayPplAry; }
  
  protected static void setOlayCtntAry(Panel[] a) {
    olayCtntAry = a;
  }
  
  protected static Panel[] getOlayCtntAry() { return olayCtntAry; }
  
  protected synchronized static void clearOlayCx() { olayCx = 0; }
  
  public synchronized static int getOlayCx() { return olayCx; }
  
  protected synchronized static int advOlayCx(int adv) {
    // Returns the updated count.
    return olayCx += adv;
  }

  protected static void assureOlayRsrc() {
    if (getOlayPplAry() == null) {
      throw new MiniRtException("olayPplAry is null!");
    }

    if (getOlayCtntAry() == null) {
      throw new MiniRtException("olayCtntAry is null!");
    }

    // A mismatch arises only if setOlayCtntAry was given an array of another length.
    if (getOlayPplAry().length != getOlayCtntAry().length) {
      throw new MiniRtException("olayPplAry.len <> olayCtntAry!");
    }
  }

  // Throws when every Olay Ppl is already in use.
  public synchronized static void showOlay(Panel p) {
    assureOlayRsrc();
    // With two popups configured, a third showOlay before any unveilOlay throws here.
    if (getOlayCx() >= getOlayPplAry().length) {
      throw new MiniRtException("All olayPpl Used!");
    }
    
    // Record the added panel, so that it can be removed on unveiling.
    getOlayCtntAry()[getOlayCx()] = p;
    
    getOlayPplAry()[getOlayCx()].add(p);
    getOlayPplAry()[getOlayCx()].center();
    getOlayPplAry()[getOlayCx()].show();

    // The counter moves only after the popup is shown, so a failure above leaves the slot counted
    // as free.
    advOlayCx(1);
  }

  // Throws when NO Olay Ppl is Used.
  public synchronized static void unveilOlay() {
    assureOlayRsrc();
    if (getOlayCx() == 0) {
      throw new MiniRtException("No olayPpl is Used!");
    }
    // The top overlay is at index olayCx - 1; e.g. with olayCx 2, popup 1 is emptied and hidden
    // and olayCx drops to 1.
    getOlayCtntAry()[getOlayCx() - 1].removeFromParent();
    getOlayCtntAry()[getOlayCx() - 1] = null;
    getOlayPplAry()[getOlayCx() - 1].hide();
    advOlayCx(-1);
  }

  // ---------------------------------------------------------------------
  // More Methods
  // ---------------------------------------------------------------------

  public static void showMsg(String msg) {
    Window.alert(msg);
  }

  public static boolean confirm(String msg) {
    // True when the user accepts the browser confirm dialog.
    return Window.confirm(msg);
  }

  /**
   * Show Abort Message, and than replace me with ABOUT-BLANK.
   * 
   * @param msg
   */
  public static void abort(String msg) {
    // After the alert is closed, replaceMe runs the restore hook, clears the root panel and
    // navigates to about:blank.
    Window.alert("[Abort]: " + msg);
    replaceMe("about:blank");
  }

  /**
   * Show Abort Message-Cause, and than replace me with ABOUT-BLANK.
   * 
   * @param msg
   * @see {@link #abort(String)}
   */
  public static void abort(String msg, Throwable t) {
    try {
      // When Tool.isNil(msg) holds, the text starts empty; otherwise a blank line separates msg
      // from the cause.
      if (Tool.isNil(msg)) {
        msg = "";
      } else {
        msg += "\n\n";
      }
      // String concatenation turns a null localized message into "*null*".
      msg += "*" + t.getLocalizedMessage() + "*";
      
      StackTraceElement[] a = t.getStackTrace();
      for (int i = 0; i < a.length; i++) {
        // An extra line break sets the stack frames apart from the message, once, before the first
        // frame.
        if (i == 0) { msg += "\n"; }
        msg += "\n" + a[i].toString();
      }
      
      abort(msg);
    } catch (Exception x) {
      // Any exception while building or showing the detailed text falls back to an abort with only
      // t.toString().
      abort("*" + t.toString());
    }
  }
  public static void abort(Throwable x) {
    // Empty msg, so the abort text starts directly with the cause.
    abort("", x);
  }
  
  /**
   * Clear everything on the root panel.
   */
  public static void destoryRoot() {
    RootPanel.get().clear();
  }
  
  /**
   * Restore the origin environment, then clear the root panel.
   */
  public static void restoreOrigAndDestoryRoot() {
    // The hook runs before the root panel is cleared, so it can still reach the widgets on it.
    restoreOE();
    destoryRoot();
  }
  
  /**
   * Restore the origin environment, clear the root panel, and go to
   * {@code url}; go to ABOUT-BLANK when that fails.
   * 
   * @param url
   */
  public static void replaceMe(String url) {
    try {
      restoreOrigAndDestoryRoot();
      // An exception from the hook, the clearing or this assignment sends the browser to
      // about:blank instead of url.
      Window.Location.assign(url);
    } catch (Exception x) {
      Window.Location.assign("about:blank");
    }
  }

  /**
   * Open a New Browser Window on a Hyper-Text.
   * 
   * @param href
   * @param windowFeatures
   */
  public static void newBrowser(String href, String windowFeatures) {
    // The "_blank" window name makes Window.open use a new window each time.
    newBrowser(href, "_blank", windowFeatures);
  }

  public static void newBrowser(String href, String windowName, String windowFeatures) {
    Window.open(href, windowName, windowFeatures);
  }

  // ---------------------------------------------------------------------
  // Widget Helpers
  // ---------------------------------------------------------------------
  
  public static void readOnly(ValueBoxBase<?> wgt) {
    // ValueBoxBase is also a HasEnabled, so for a value box this more specific overload is chosen
    // and the box is made read-only instead of disabled.
    wgt.setReadOnly(true);
  }
  
  public static void readOnly(HasEnabled wgt) {
    wgt.setEnabled(false);
  }
  
  public static void editable(ValueBoxBase<?> wgt) {
    wgt.setReadOnly(false);
  }
  
  public static void editable(HasEnabled wgt) {
    wgt.setEnabled(true);
  }
  
  /**
   * Set the service entry point of an RPC async proxy
   * (e.g. from {@code GWT.create(Async.class)}).
   * 
   * @param a
   * @param url
   */
  public static void setEndPoint(Object a, String url) {
    ((ServiceDefTarget) a).setServiceEntryPoint(url);
  }
  
  /**
   * Recurses into every nested container, so all focusable leaves at any depth get tab index -1
   * and drop out of keyboard tabbing. A widget that is itself a container is only recursed into.
   */
  public static void clearTabIndex(HasWidgets hws) {
    for (Iterator<Widget> ite = hws.iterator(); ite.hasNext();) {
      Widget wte = ite.next();
      if (wte instanceof HasWidgets) {
        clearTabIndex((HasWidgets) wte);
      } else if (wte instanceof FocusWidget) {
        ((FocusWidget) wte).setTabIndex(-1);
      }
    }
  }
  
  /**
   * Width and height are CSS size strings; the style name is set only when not nil, so otherwise
   * the label keeps its default style.
   */
  public static Label nbspLabel(String w, String h, String styleName) {
    Label l = new Label(WebTool.nbsp());
    l.setSize(w, h);
    if (!Tool.isNil(styleName)) { l.setStyleName(styleName); }
    return l;
  }
  
  public static Label nbspLabel(String styleName) {
    return nbspLabel("auto", "auto", styleName);
  }
  
  public static Label nbspLabel() {
    return (Label) nobox(nbspLabel("auto", "auto", ""));
  }
  
  public static Widget nobox(Widget wgt) {
    // Replaces the whole inline style attribute, so inline width or height set earlier, as by
    // setSize in nbspLabel, is dropped.
    wgt.getElement().setAttribute("style", "margin: 0px; padding: 0px; border: 0px;");
    return wgt;
  }
  
  public static SimplePanel wrapAsSimplePanel(Widget wgt, String styleName) {
    SimplePanel sp = new SimplePanel();
    if (!Tool.isNil(styleName)) { sp.setStyleName(styleName); }
    sp.add(wgt);
    return sp;
  }
  
  public static SimplePanel wrapAsSimplePanel(Widget wgt) {
    // Passing an empty style name keeps the panel's default style before nobox strips margin,
    // padding and border.
    return (SimplePanel) nobox(wrapAsSimplePanel(wgt, ""));
  }
  
  // ---------------------------------------------------------------------
  // User Environment
  // ---------------------------------------------------------------------
  
  // Lower-cased user agent string
  public static String getUserAgent() {
    // Lower-casing gives the UserAgent checks one case to match against.
    return Window.Navigator.getUserAgent().toLowerCase();
  }
  
  public static boolean isIE() {
    return UserAgent.isIE(getUserAgent());
  }

  public static boolean isFirefox() {
    return UserAgent.isFirefox(getUserAgent());
  }

  public static boolean isChrome() {
    return UserAgent.isIPad(getUserAgent());
  }

  public static boolean isIPad() {
    return UserAgent.isIPad(getUserAgent());
  }

  public static boolean isIPhone() {
    return UserAgent.isIPhone(getUserAgent());
  }

  public static boolean isAndroid() {
    return UserAgent.isAndroid(getUserAgent());
  }
  
  // ---------------------------------------------------------------------
  // Event Handling
  // ---------------------------------------------------------------------
  
  /**
   * Hook run on a key down.
   */
  public static interface KeyDown {
    public void onHook();
  }
  
  /**
   * Add a key down handler on {@code wgt} running {@code rHook} when
   * {@code rKeyCode} is pressed without <Alt>, and {@code rHook4Alt},
   * if any, when it is pressed with <Alt>.
   */
  public static HandlerRegistration addKeyDownHdlr(FocusWidget wgt,
                                                   final int rKeyCode,
                                                   final KeyDown rHook,
                                                   final KeyDown rHook4Alt) {
    // The registration is returned so the caller can remove the handler later.
    return wgt.addKeyDownHandler(new KeyDownHandler() {
      public void onKeyDown(KeyDownEvent event) {
        // rHook must be non-null whenever the key is pressed without Alt; it is called without a
        // check.
        if (event.getNativeKeyCode() == rKeyCode &&
                                 !event.getNativeEvent().getAltKey()) {
          rHook.onHook();
        }
        // The two checks differ only in the Alt flag, so at most one hook runs per key down.
        if (event.getNativeKeyCode() == rKeyCode &&
                                 event.getNativeEvent().getAltKey()) {
          if (rHook4Alt != null) { 
            rHook4Alt.onHook();
          }          
        }
      }
    });
  }

  public static HandlerRegistration addKeyDownHdlr(FocusWidget wgt,
                                                   final int rKeyCode,
                                                   final KeyDown rHook) {
    return addKeyDownHdlr(wgt, rKeyCode, rHook, null);
  }

  public static HandlerRegistration addKeyDownHdlr4Enter(FocusWidget wgt, final KeyDown rHook) {
    // Enter without Alt runs rHook; Enter with Alt does nothing.
    return addKeyDownHdlr(wgt, KeyCodes.KEY_ENTER, rHook, null);
  }
  
  // Closing handler which asks the user to confirm leaving with rMsg.
  public static Window.ClosingHandler defaultWinCloseHldr(final String rMsg) {
    return new Window.ClosingHandler() {
      
      @Override
      public void onWindowClosing(Window.ClosingEvent event) {
        // The message is handed to the browser's leave-page prompt on every closing; the browser
        // decides what text it actually shows.
        event.setMessage(rMsg);
      }
    };
  }
  public static Window.ClosingHandler defaultWinCloseHldr() {
    return defaultWinCloseHldr("");
  }
  
  /**
   * JSNI method that logs msg to the browser console; it runs only in compiled client code.
   */
  public static native void console(String msg) /*-{
    console.log(msg);
  }-*/;
  
}

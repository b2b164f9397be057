/*
 * Keeps one touched flag that becomes true when any widget it is registered on fires a change,
 * value-change or click event, and stays true until reset is called. A single instance can be
 * registered on many widgets, which then all share that flag.
 */
package com.obmemex.wheat.shared.tool;

import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasChangeHandlers;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HasHandlers;

import java.io.Serializable;

/**
 * Touchprint: Track modification of various widgets.
 * 
 */

public class Touchprint
    implements Serializable, ChangeHandler, ValueChangeHandler, ClickHandler
{

    private static final long serialVersionUID = 4275848870807393716L;

    /*
     * STATIC data fields...
     */

    /*
     * Instance data fields...
     */

    protected boolean touched;

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Touchprint.java $, $Rev: 350 $";
    }

    /*
     * CTORs & ranch...
     */

    public Touchprint()
    {
        reset();
    }

    /*
     * Reset...
     */

    public void reset()
    {
        setTouched(false);
    }

    /*
     * touched...
     */

    public boolean isTocuhed()
    {
        return touched;
    }

    public void setTouched(boolean touched)
    {
        this.touched = touched;
    }

    /*
     * Handlers, each marks as touched...
     */

    public void onValueChange(ValueChangeEvent vce)
    {
        // The event is not inspected, so any firing counts as a modification, even one that leaves
        // the value as it was.
        setTouched(true);
    }

    public void onChange(ChangeEvent ce)
    {
        setTouched(true);
    }

    public void onClick(ClickEvent ce)
    {
        setTouched(true);
    }

    /*
     * register with appropriate handlers...
     */

    public void reg(HasHandlers widgetsToTrack)
    {
        // Only one kind of handler is added per widget, chosen in this order. A widget that offers
        // change events is tracked only through them, even if it also supports value-change or
        // click events, and a widget offering none of the three is silently not tracked.
        if (widgetsToTrack instanceof HasChangeHandlers) {
            HasChangeHandlers hch = (HasChangeHandlers) widgetsToTrack;

            hch.addChangeHandler(this);
        } else if (widgetsToTrack instanceof HasValueChangeHandlers) {
            HasValueChangeHandlers hvch = (HasValueChangeHandlers) widgetsToTrack;

            hvch.addValueChangeHandler(this);
        } else if (widgetsToTrack instanceof HasClickHandlers) {
            HasClickHandlers hclh  = (HasClickHandlers) widgetsToTrack;

            hclh.addClickHandler(this);
        }
    }
}

/*
 * Gives typed access to the tablecell_textbtn layout: a title TextView, an HKTButton inside its
 * own LinearLayout, and an outer cell LinearLayout, all beneath a LinearLayout root. The inflate
 * overloads create the tree and pass it to bind, which looks up four IDs and throws on the first
 * one missing. getRoot returns the root that bind cast and stored.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class TablecellTextbtnBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final HKTButton tableCellBtn;

    public final LinearLayout tableCellBtnLayout;

    public final LinearLayout tableCellLayout;

    public final TextView tableCellTitle;

    private TablecellTextbtnBinding(LinearLayout rootView, HKTButton tableCellBtn,
            LinearLayout tableCellBtnLayout, LinearLayout tableCellLayout, TextView tableCellTitle)
    {
        this.rootView = rootView;
        this.tableCellBtn = tableCellBtn;
        this.tableCellBtnLayout = tableCellBtnLayout;
        this.tableCellLayout = tableCellLayout;
        this.tableCellTitle = tableCellTitle;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellTextbtnBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellTextbtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // Passing false keeps the inflater from attaching the view, so the returned view is the
        // layout's own root; addView then attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.tablecell_textbtn, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellTextbtnBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The four IDs are tried in the order button, button layout, cell layout, title. For
        // example, if only table_cell_btn_layout is absent, the break happens on the second check
        // and id names it.
        missingId:
        {
            id = R.id.table_cell_btn;
            HKTButton tableCellBtn = ViewBindings.findChildViewById(rootView, id);
            if (tableCellBtn == null)
            {
                break missingId;
            }

            id = R.id.table_cell_btn_layout;
            LinearLayout tableCellBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellBtnLayout == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout;
            LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayout == null)
            {
                break missingId;
            }

            id = R.id.table_cell_title;
            TextView tableCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (tableCellTitle == null)
            {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root cast happens here, after the
            // checks, so a non-LinearLayout root raises ClassCastException rather than the
            // missing-view error.
            return new TablecellTextbtnBinding((LinearLayout) rootView, tableCellBtn,
                    tableCellBtnLayout, tableCellLayout, tableCellTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the tablecell_smalltext layout: a title TextView, a second TextView stored as
 * tableCellContant, and an inner LinearLayout, all under a LinearLayout root. bind verifies the
 * three IDs in the order contant, layout, title, and both inflate overloads end there.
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

public final class TablecellSmalltextBinding implements ViewBinding
{
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.table_cell_contant, so the field and ID spellings must stay in step with
     * the layout file for bind to find it.
     */
    public final TextView tableCellContant;

    public final LinearLayout tableCellLayout;

    public final TextView tableCellTitle;

    private TablecellSmalltextBinding(LinearLayout rootView, TextView tableCellContant,
            LinearLayout tableCellLayout, TextView tableCellTitle)
    {
        this.rootView = rootView;
        this.tableCellContant = tableCellContant;
        this.tableCellLayout = tableCellLayout;
        this.tableCellTitle = tableCellTitle;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellSmalltextBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellSmalltextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // The parent passed here supplies layout parameters only. Attachment, when requested, is a
        // separate addView call that requires the parent to be non-null.
        View root = inflater.inflate(R.layout.tablecell_smalltext, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellSmalltextBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Because id is assigned just before each lookup, the exception names the first gap in the
        // order contant, layout, title. For example, a layout lacking both the title and the
        // contant view reports table_cell_contant.
        missingId:
        {
            id = R.id.table_cell_contant;
            TextView tableCellContant = ViewBindings.findChildViewById(rootView, id);
            if (tableCellContant == null)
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

            return new TablecellSmalltextBinding((LinearLayout) rootView, tableCellContant,
                    tableCellLayout, tableCellTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tablecell_line layout, a LinearLayout root containing an inner LinearLayout and an
 * ImageView line. bind confirms that both children exist, and both inflate overloads end in bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellLineBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final LinearLayout tableCellLayout;

    public final ImageView tableCellLine;

    private TablecellLineBinding(LinearLayout rootView, LinearLayout tableCellLayout,
            ImageView tableCellLine)
    {
        this.rootView = rootView;
        this.tableCellLayout = tableCellLayout;
        this.tableCellLine = tableCellLine;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellLineBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // The parent, if any, only shapes layout parameters here. The single-argument overload
        // passes a null parent and false, so no attach is attempted.
        View root = inflater.inflate(R.layout.tablecell_line, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellLineBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, layout first and then line, and id tracks the current one.
        // If both IDs are absent, the exception reports table_cell_layout, because the first break
        // happens there.
        missingId:
        {
            id = R.id.table_cell_layout;
            LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayout == null)
            {
                break missingId;
            }

            id = R.id.table_cell_line;
            ImageView tableCellLine = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLine == null)
            {
                break missingId;
            }

            return new TablecellLineBinding((LinearLayout) rootView, tableCellLayout,
                    tableCellLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

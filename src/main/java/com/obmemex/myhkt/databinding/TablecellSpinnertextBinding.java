/*
 * Binds the tablecell_spinnertext layout, reduced here to an inner LinearLayout and a title
 * TextView under a LinearLayout root. bind checks the two IDs in turn and returns a binding only
 * when both resolve; both inflate overloads route through it.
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

public final class TablecellSpinnertextBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final LinearLayout tableCellLayout;

    public final TextView tableCellTitle;

    private TablecellSpinnertextBinding(LinearLayout rootView, LinearLayout tableCellLayout,
            TextView tableCellTitle)
    {
        this.rootView = rootView;
        this.tableCellLayout = tableCellLayout;
        this.tableCellTitle = tableCellTitle;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellSpinnertextBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellSpinnertextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // The view is inflated with attach set to false in all cases, and the attachToParent flag
        // is honoured afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tablecell_spinnertext, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellSpinnertextBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block acts as a shared failure exit. Any null lookup breaks to the code
        // after it with id still set to that lookup's ID, so a missing title is reported as
        // table_cell_title.
        missingId:
        {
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

            return new TablecellSpinnertextBinding((LinearLayout) rootView, tableCellLayout,
                    tableCellTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

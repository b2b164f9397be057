/*
 * Wraps the tablecell_texticon layout, which has an icon ImageView, a title TextView and a
 * RelativeLayout cell under a LinearLayout root. bind resolves the three child IDs in order and
 * builds the binding only if all are found. Both inflate overloads route through bind.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellTexticonBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final ImageView tableCellIcon;

    /**
     * Declared as RelativeLayout while the root is a LinearLayout. The view with table_cell_layout
     * must match that type, or the typed assignment in bind fails.
     */
    public final RelativeLayout tableCellLayout;

    public final TextView tableCellTitle;

    private TablecellTexticonBinding(LinearLayout rootView, ImageView tableCellIcon,
            RelativeLayout tableCellLayout, TextView tableCellTitle)
    {
        this.rootView = rootView;
        this.tableCellIcon = tableCellIcon;
        this.tableCellLayout = tableCellLayout;
        this.tableCellTitle = tableCellTitle;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellTexticonBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellTexticonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // The parent contributes layout parameters only at inflation, and attachment is a separate
        // step through addView. The single-argument overload skips that step by passing null and
        // false.
        View root = inflater.inflate(R.layout.tablecell_texticon, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellTexticonBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is rewritten before the icon, layout and title lookups in that order. The first null
        // result breaks out with id unchanged, so the message after the block names exactly that
        // view.
        missingId:
        {
            id = R.id.table_cell_icon;
            ImageView tableCellIcon = ViewBindings.findChildViewById(rootView, id);
            if (tableCellIcon == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout;
            RelativeLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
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

            return new TablecellTexticonBinding((LinearLayout) rootView, tableCellIcon,
                    tableCellLayout, tableCellTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tablecell_singlebtn layout, which holds an HKTButton and an inner LinearLayout under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind, which requires
 * both IDs before returning a binding.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;

public final class TablecellSinglebtnBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final HKTButton tableCellBtn;

    public final LinearLayout tableCellLayout;

    private TablecellSinglebtnBinding(LinearLayout rootView, HKTButton tableCellBtn,
            LinearLayout tableCellLayout)
    {
        this.rootView = rootView;
        this.tableCellBtn = tableCellBtn;
        this.tableCellLayout = tableCellLayout;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellSinglebtnBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellSinglebtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // The tablecell_singlebtn layout is inflated unattached, and addView performs the attach
        // only when asked; passing true with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.tablecell_singlebtn, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellSinglebtnBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The button is checked before the layout, and id is refreshed before each search. A
        // failed check breaks out of the block with id naming that view, and the code after the
        // block turns it into an exception.
        missingId:
        {
            id = R.id.table_cell_btn;
            HKTButton tableCellBtn = ViewBindings.findChildViewById(rootView, id);
            if (tableCellBtn == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout;
            LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayout == null)
            {
                break missingId;
            }

            return new TablecellSinglebtnBinding((LinearLayout) rootView, tableCellBtn,
                    tableCellLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

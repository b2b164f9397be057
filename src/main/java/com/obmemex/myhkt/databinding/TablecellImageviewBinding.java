/*
 * Gives typed access to the views of the tablecell_imageview layout: an ImageView and an inner
 * LinearLayout, both found under a LinearLayout root. Callers either inflate the layout here or
 * pass an already inflated view to bind, which checks that both IDs are present before building
 * the holder.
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

public final class TablecellImageviewBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final ImageView imageId;

    public final LinearLayout tableCellLayout;

    private TablecellImageviewBinding(LinearLayout rootView, ImageView imageId, LinearLayout tableCellLayout)
    {
        this.rootView = rootView;
        this.imageId = imageId;
        this.tableCellLayout = tableCellLayout;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellImageviewBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellImageviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // The literal false gives the new view the parent's layout parameters without attaching
        // it. Attaching is left to addView below, so a null parent with attachToParent set to true
        // fails there.
        View root = inflater.inflate(R.layout.tablecell_imageview, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellImageviewBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // holding the first missing ID. For example, if image_id is found but table_cell_layout is
        // not, the exception names table_cell_layout.
        missingId:
        {
            id = R.id.image_id;
            ImageView imageId = ViewBindings.findChildViewById(rootView, id);
            if (imageId == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout;
            LinearLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayout == null)
            {
                break missingId;
            }

            return new TablecellImageviewBinding((LinearLayout)rootView, imageId, tableCellLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

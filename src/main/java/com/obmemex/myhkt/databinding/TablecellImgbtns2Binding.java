/*
 * Holds typed references to the views of the tablecell_imgbtns2 layout: top and bottom line
 * images, a button row, and a left and a right button, each a RelativeLayout with a background
 * image and an icon. The inflate methods build the view tree and hand it to bind, which looks up
 * nine IDs in a fixed order and stops at the first one absent. The root LinearLayout is kept
 * twice, as the private field returned by getRoot and as the public tableCellLayout.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellImgbtns2Binding implements ViewBinding
{
    private final LinearLayout rootView;

    public final ImageView tableCellBotline;

    public final LinearLayout tableCellBtnsLayout;

    /**
     * Same object as the root view, because bind assigns it from rootView rather than from a
     * lookup; it is therefore never null once a binding exists.
     */
    public final LinearLayout tableCellLayout;

    public final RelativeLayout tableCellLayoutLeftBtn;

    public final ImageView tableCellLayoutLeftBtnBg;

    public final ImageView tableCellLayoutLeftBtnIcon;

    public final RelativeLayout tableCellLayoutRightBtn;

    public final ImageView tableCellLayoutRightBtnBg;

    public final ImageView tableCellLayoutRightBtnIcon;

    public final ImageView tableCellTopline;

    private TablecellImgbtns2Binding(LinearLayout rootView, ImageView tableCellBotline,
            LinearLayout tableCellBtnsLayout, LinearLayout tableCellLayout,
            RelativeLayout tableCellLayoutLeftBtn, ImageView tableCellLayoutLeftBtnBg,
            ImageView tableCellLayoutLeftBtnIcon, RelativeLayout tableCellLayoutRightBtn,
            ImageView tableCellLayoutRightBtnBg, ImageView tableCellLayoutRightBtnIcon,
            ImageView tableCellTopline)
    {
        this.rootView = rootView;
        this.tableCellBotline = tableCellBotline;
        this.tableCellBtnsLayout = tableCellBtnsLayout;
        this.tableCellLayout = tableCellLayout;
        this.tableCellLayoutLeftBtn = tableCellLayoutLeftBtn;
        this.tableCellLayoutLeftBtnBg = tableCellLayoutLeftBtnBg;
        this.tableCellLayoutLeftBtnIcon = tableCellLayoutLeftBtnIcon;
        this.tableCellLayoutRightBtn = tableCellLayoutRightBtn;
        this.tableCellLayoutRightBtnBg = tableCellLayoutRightBtnBg;
        this.tableCellLayoutRightBtnIcon = tableCellLayoutRightBtnIcon;
        this.tableCellTopline = tableCellTopline;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellImgbtns2Binding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellImgbtns2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // Inflation passes false whatever the caller asked for, so the parent is used only for
        // layout parameters. The optional attach happens through addView, and that call needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.tablecell_imgbtns2, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellImgbtns2Binding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so on a break it still holds the ID that was not found.
        // The labelled block lets each failed check skip the return and reach the shared throw
        // after the block.
        missingId:
        {
            id = R.id.table_cell_botline;
            ImageView tableCellBotline = ViewBindings.findChildViewById(rootView, id);
            if (tableCellBotline == null)
            {
                break missingId;
            }

            id = R.id.table_cell_btns_layout;
            LinearLayout tableCellBtnsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellBtnsLayout == null)
            {
                break missingId;
            }

            // There is no lookup or null check here, because the cell layout is the root itself.
            // The cast throws ClassCastException if the inflated root is not a LinearLayout. id
            // still holds table_cell_btns_layout, which is harmless because every later break is
            // preceded by a fresh assignment.
            LinearLayout tableCellLayout = (LinearLayout) rootView;

            id = R.id.table_cell_layout_left_btn;
            RelativeLayout tableCellLayoutLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayoutLeftBtn == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout_left_btn_bg;
            ImageView tableCellLayoutLeftBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayoutLeftBtnBg == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout_left_btn_icon;
            ImageView tableCellLayoutLeftBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayoutLeftBtnIcon == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout_right_btn;
            RelativeLayout tableCellLayoutRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayoutRightBtn == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout_right_btn_bg;
            ImageView tableCellLayoutRightBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayoutRightBtnBg == null)
            {
                break missingId;
            }

            id = R.id.table_cell_layout_right_btn_icon;
            ImageView tableCellLayoutRightBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayoutRightBtnIcon == null)
            {
                break missingId;
            }

            id = R.id.table_cell_topline;
            ImageView tableCellTopline = ViewBindings.findChildViewById(rootView, id);
            if (tableCellTopline == null)
            {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Swapping two ImageView
            // arguments, for example the left background and the left icon, would still compile
            // but would bind the wrong views to the public fields.
            return new TablecellImgbtns2Binding((LinearLayout) rootView, tableCellBotline,
                    tableCellBtnsLayout, tableCellLayout, tableCellLayoutLeftBtn,
                    tableCellLayoutLeftBtnBg, tableCellLayoutLeftBtnIcon,
                    tableCellLayoutRightBtn, tableCellLayoutRightBtnBg,
                    tableCellLayoutRightBtnIcon, tableCellTopline);
        }
        // Turns the numeric ID into its resource name, in the package:type/entry form, so the
        // message says which required view the layout lacks. The failure surfaces as a
        // NullPointerException rather than a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

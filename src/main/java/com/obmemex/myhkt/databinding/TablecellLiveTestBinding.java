/*
 * Wraps the tablecell_live_test layout, whose LinearLayout root holds a RelativeLayout cell, a
 * container image, a logo inside its own RelativeLayout frame, a state image and two TextViews for
 * a name and a status. bind resolves all seven child IDs one after another and constructs the
 * binding only when every one is found. Both inflate overloads go through bind, so a binding never
 * carries a null view field.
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

public final class TablecellLiveTestBinding implements ViewBinding
{
    private final LinearLayout rootView;

    /**
     * Unlike the root, this cell layout is typed as RelativeLayout. The layout's view with this ID
     * must therefore be a RelativeLayout, or the assignment in bind throws ClassCastException.
     */
    public final RelativeLayout tableCellLayout;

    public final ImageView tablecellLiveTestContainer;

    public final ImageView tablecellLiveTestLogo;

    public final RelativeLayout tablecellLiveTestLogoFrame;

    public final TextView tablecellLiveTestNameTxt;

    public final ImageView tablecellLiveTestState;

    public final TextView tablecellLiveTestStatusTxt;

    private TablecellLiveTestBinding(LinearLayout rootView, RelativeLayout tableCellLayout,
            ImageView tablecellLiveTestContainer, ImageView tablecellLiveTestLogo,
            RelativeLayout tablecellLiveTestLogoFrame, TextView tablecellLiveTestNameTxt,
            ImageView tablecellLiveTestState, TextView tablecellLiveTestStatusTxt)
    {
        this.rootView = rootView;
        this.tableCellLayout = tableCellLayout;
        this.tablecellLiveTestContainer = tablecellLiveTestContainer;
        this.tablecellLiveTestLogo = tablecellLiveTestLogo;
        this.tablecellLiveTestLogoFrame = tablecellLiveTestLogoFrame;
        this.tablecellLiveTestNameTxt = tablecellLiveTestNameTxt;
        this.tablecellLiveTestState = tablecellLiveTestState;
        this.tablecellLiveTestStatusTxt = tablecellLiveTestStatusTxt;
    }

    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    public static TablecellLiveTestBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static TablecellLiveTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent)
    {
        // Inflating with false and then calling addView gives the same result as attaching during
        // inflation, except that the returned root is the new view itself, which bind needs.
        View root = inflater.inflate(R.layout.tablecell_live_test, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TablecellLiveTestBinding bind(View rootView)
    {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven lookups follow in a fixed sequence, each overwriting id before it runs. Whichever
        // ID is first reported missing in that sequence is the one named in the exception; a later
        // missing ID is never checked.
        missingId:
        {
            id = R.id.table_cell_layout;
            RelativeLayout tableCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableCellLayout == null)
            {
                break missingId;
            }

            id = R.id.tablecell_live_test_container;
            ImageView tablecellLiveTestContainer = ViewBindings.findChildViewById(rootView, id);
            if (tablecellLiveTestContainer == null)
            {
                break missingId;
            }

            id = R.id.tablecell_live_test_logo;
            ImageView tablecellLiveTestLogo = ViewBindings.findChildViewById(rootView, id);
            if (tablecellLiveTestLogo == null)
            {
                break missingId;
            }

            // The logo frame is looked up separately from the logo. Both must be present even
            // though one may contain the other in the layout.
            id = R.id.tablecell_live_test_logo_frame;
            RelativeLayout tablecellLiveTestLogoFrame = ViewBindings.findChildViewById(rootView, id);
            if (tablecellLiveTestLogoFrame == null)
            {
                break missingId;
            }

            id = R.id.tablecell_live_test_name_txt;
            TextView tablecellLiveTestNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (tablecellLiveTestNameTxt == null)
            {
                break missingId;
            }

            id = R.id.tablecell_live_test_state;
            ImageView tablecellLiveTestState = ViewBindings.findChildViewById(rootView, id);
            if (tablecellLiveTestState == null)
            {
                break missingId;
            }

            id = R.id.tablecell_live_test_status_txt;
            TextView tablecellLiveTestStatusTxt = ViewBindings.findChildViewById(rootView, id);
            if (tablecellLiveTestStatusTxt == null)
            {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
            // another type is reported as a ClassCastException, not as a missing view.
            return new TablecellLiveTestBinding((LinearLayout) rootView, tableCellLayout,
                    tablecellLiveTestContainer, tablecellLiveTestLogo, tablecellLiveTestLogoFrame,
                    tablecellLiveTestNameTxt, tablecellLiveTestState, tablecellLiveTestStatusTxt);
        }
        // Reached only by a break, so id is the ID whose lookup returned null; getResourceName
        // supplies its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

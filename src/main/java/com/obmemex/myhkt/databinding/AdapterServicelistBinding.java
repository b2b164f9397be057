/*
 * Binds the adapter_servicelist layout to twelve typed fields plus its LinearLayout root. Callers
 * get an instance from inflate, which inflates the layout and passes the result to bind, or from
 * bind with a root they inflated themselves. bind walks the ids in a fixed order, stops at the
 * first one that has no matching descendant and throws with that id's resource name; only when
 * every lookup succeeds does it call the private constructor. Because of this, an instance never
 * holds a null field, and callers can use each view without checks.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class AdapterServicelistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adapterServicelistBack;

    @NonNull
    public final Button adapterServicelistEdit;

    @NonNull
    public final RelativeLayout adapterServicelistFront;

    @NonNull
    public final TextView adapterServicelistHeader;

    @NonNull
    public final TextView adapterServicelistHeaderAlias;

    /**
     * Declared as plain View, so any view class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View adapterServicelistLine;

    @NonNull
    public final ImageView adapterServicelistLnttind;

    @NonNull
    public final ImageView adapterServicelistLogo;

    @NonNull
    public final TextView adapterServicelistLtslabel;

    @NonNull
    public final ImageView adapterServicelistLtslabelImage;

    @NonNull
    public final ImageView adapterServicelistRightCircle;

    @NonNull
    public final ImageView adapterServicelistStar;

    /**
     * Only bind calls this, and it does so after every argument has been found non-null.
     */
    private AdapterServicelistBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout adapterServicelistBack,
                                      @NonNull Button adapterServicelistEdit,
                                      @NonNull RelativeLayout adapterServicelistFront,
                                      @NonNull TextView adapterServicelistHeader,
                                      @NonNull TextView adapterServicelistHeaderAlias,
                                      @NonNull View adapterServicelistLine,
                                      @NonNull ImageView adapterServicelistLnttind,
                                      @NonNull ImageView adapterServicelistLogo,
                                      @NonNull TextView adapterServicelistLtslabel,
                                      @NonNull ImageView adapterServicelistLtslabelImage,
                                      @NonNull ImageView adapterServicelistRightCircle,
                                      @NonNull ImageView adapterServicelistStar) {
        this.rootView = rootView;
        this.adapterServicelistBack = adapterServicelistBack;
        this.adapterServicelistEdit = adapterServicelistEdit;
        this.adapterServicelistFront = adapterServicelistFront;
        this.adapterServicelistHeader = adapterServicelistHeader;
        this.adapterServicelistHeaderAlias = adapterServicelistHeaderAlias;
        this.adapterServicelistLine = adapterServicelistLine;
        this.adapterServicelistLnttind = adapterServicelistLnttind;
        this.adapterServicelistLogo = adapterServicelistLogo;
        this.adapterServicelistLtslabel = adapterServicelistLtslabel;
        this.adapterServicelistLtslabelImage = adapterServicelistLtslabelImage;
        this.adapterServicelistRightCircle = adapterServicelistRightCircle;
        this.adapterServicelistStar = adapterServicelistStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater builds no layout params from the root's layout_
     * attributes, and the root is left for the caller to place.
     */
    @NonNull
    public static AdapterServicelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterServicelistBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root rather than parent,
        // which bind needs; parent is used only to derive layout params.
        View root = inflater.inflate(R.layout.adapter_servicelist, parent, false);
        // Attaching is done by hand, which requires parent to be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterServicelistBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.adapter_servicelist_back;
            // findChildViewById searches below rootView and skips rootView itself; the returned
            // view is cast to LinearLayout on assignment, so a different class under this id fails
            // with ClassCastException rather than a null.
            LinearLayout adapterServicelistBack = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistBack == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_edit;
            Button adapterServicelistEdit = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistEdit == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_front;
            RelativeLayout adapterServicelistFront = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistFront == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_header;
            TextView adapterServicelistHeader = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistHeader == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_header_alias;
            TextView adapterServicelistHeaderAlias = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistHeaderAlias == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_line;
            // Because the target type is View, this lookup can fail only by the id being absent,
            // never by the class.
            View adapterServicelistLine = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistLine == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_lnttind;
            ImageView adapterServicelistLnttind = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistLnttind == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_logo;
            ImageView adapterServicelistLogo = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistLogo == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_ltslabel;
            TextView adapterServicelistLtslabel = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistLtslabel == null) {
                break missingId;
            }

            // id is overwritten before each lookup, so when several views are missing only the
            // first in sequence is reported: if header_alias and ltslabelImage are both absent,
            // the error names header_alias.
            id = R.id.adapter_servicelist_ltslabelImage;
            ImageView adapterServicelistLtslabelImage = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistLtslabelImage == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_right_circle;
            ImageView adapterServicelistRightCircle = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistRightCircle == null) {
                break missingId;
            }

            id = R.id.adapter_servicelist_star;
            ImageView adapterServicelistStar = ViewBindings.findChildViewById(rootView, id);
            if (adapterServicelistStar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all twelve lookups pass, so a root of
            // another class throws ClassCastException at this point.
            return new AdapterServicelistBinding((LinearLayout) rootView, adapterServicelistBack,
                    adapterServicelistEdit, adapterServicelistFront, adapterServicelistHeader,
                    adapterServicelistHeaderAlias, adapterServicelistLine, adapterServicelistLnttind,
                    adapterServicelistLogo, adapterServicelistLtslabel, adapterServicelistLtslabelImage,
                    adapterServicelistRightCircle, adapterServicelistStar);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null;
        // getResourceName renders it as package:id/entry, for example ending in
        // id/adapter_servicelist_header_alias.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

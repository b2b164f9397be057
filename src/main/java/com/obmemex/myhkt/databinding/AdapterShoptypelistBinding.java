/*
 * Maps the adapter_shoptypelist layout, whose root is a RelativeLayout, onto three typed view
 * fields. inflate creates the layout and passes it to bind; bind finds each child by id in turn
 * and either builds the instance or throws naming the first missing id.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class AdapterShoptypelistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adapterShoptypelistHeader;

    @NonNull
    public final ImageView adapterShoptypelistLogo;

    @NonNull
    public final ImageView adapterShoptypelistRightCircle;

    /**
     * Private; bind supplies arguments it has already checked for null.
     */
    private AdapterShoptypelistBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView adapterShoptypelistHeader,
                                       @NonNull ImageView adapterShoptypelistLogo,
                                       @NonNull ImageView adapterShoptypelistRightCircle) {
        this.rootView = rootView;
        this.adapterShoptypelistHeader = adapterShoptypelistHeader;
        this.adapterShoptypelistLogo = adapterShoptypelistLogo;
        this.adapterShoptypelistRightCircle = adapterShoptypelistRightCircle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShoptypelistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params are built from the root's layout_ attributes,
        // and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShoptypelistBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the RelativeLayout root that bind expects;
        // attaching, if asked, happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_shoptypelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShoptypelistBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Searches only below rootView; a view with this id that is not a TextView fails the
            // implicit cast with ClassCastException.
            id = R.id.adapter_shoptypelist_header;
            TextView adapterShoptypelistHeader = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoptypelistHeader == null) {
                break missingId;
            }

            id = R.id.adapter_shoptypelist_logo;
            ImageView adapterShoptypelistLogo = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoptypelistLogo == null) {
                break missingId;
            }

            id = R.id.adapter_shoptypelist_right_circle;
            ImageView adapterShoptypelistRightCircle = ViewBindings.findChildViewById(rootView, id);
            if (adapterShoptypelistRightCircle == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted bindings, this cast requires the root to be a
            // RelativeLayout.
            return new AdapterShoptypelistBinding((RelativeLayout) rootView, adapterShoptypelistHeader,
                    adapterShoptypelistLogo, adapterShoptypelistRightCircle);
        }
        // For example, a missing logo leaves id at the logo id, so the message ends in
        // id/adapter_shoptypelist_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the item_lob layout: a RelativeLayout root holding a single ImageView. The
 * inflate overloads inflate the layout, optionally attach it, and call bind. bind needs just one
 * lookup, so it checks that view directly and throws a NullPointerException naming it if absent.
 * rlRecyclerview is the root itself, so it and getRoot return the same object.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ItemLobBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ibDynamic;

    @NonNull
    public final RelativeLayout rlRecyclerview;

    private ItemLobBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibDynamic,
            @NonNull RelativeLayout rlRecyclerview) {
        this.rootView = rootView;
        this.ibDynamic = ibDynamic;
        this.rlRecyclerview = rlRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLobBinding bind(@NonNull View rootView) {
        int id = R.id.ib_dynamic;
        ImageView ibDynamic = ViewBindings.findChildViewById(rootView, id);
        if (ibDynamic == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root carries this view's ID, and findChildViewById searches only beneath the root.
        // So the reference comes from casting the root, which throws ClassCastException unless the
        // root is a RelativeLayout.
        RelativeLayout rlRecyclerview = (RelativeLayout) rootView;

        return new ItemLobBinding((RelativeLayout) rootView, ibDynamic, rlRecyclerview);
    }
}

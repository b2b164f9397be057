/*
 * Gives typed access to the item_contact layout, a ConstraintLayout root holding an image button,
 * an inner content ConstraintLayout, an image and two text views. The inflate overloads inflate
 * the layout, optionally add it to the parent, and pass the root to bind. bind looks up five
 * children by ID in a fixed order. It throws a NullPointerException naming the first one missing,
 * so an instance exists only when every view is present. clContactUsLayout is not looked up; it is
 * the root view, so that field and getRoot refer to the same object.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.MyHktImageButton;

public final class ItemContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyHktImageButton btnItemContactButton;

    /**
     * Same object as the root. It is stored separately so callers can use the root under its
     * layout ID name.
     */
    @NonNull
    public final ConstraintLayout clContactUsLayout;

    @NonNull
    public final ConstraintLayout clItemContactContent;

    @NonNull
    public final ImageView ivItemContactImage;

    @NonNull
    public final TextView tvItemContactSubTitle;

    @NonNull
    public final TextView tvItemContactTitle;

    private ItemContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyHktImageButton btnItemContactButton,
            @NonNull ConstraintLayout clContactUsLayout,
            @NonNull ConstraintLayout clItemContactContent, @NonNull ImageView ivItemContactImage,
            @NonNull TextView tvItemContactSubTitle, @NonNull TextView tvItemContactTitle) {
        this.rootView = rootView;
        this.btnItemContactButton = btnItemContactButton;
        this.clContactUsLayout = clContactUsLayout;
        this.clItemContactContent = clItemContactContent;
        this.ivItemContactImage = ivItemContactImage;
        this.tvItemContactSubTitle = tvItemContactSubTitle;
        this.tvItemContactTitle = tvItemContactTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows the parent's layout params. The
        // explicit addView below handles attaching and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button, content, image, subtitle, then title. id is set just before each, so
        // after a break it names the first view in that order that was absent. When several are
        // missing, only the earliest one is reported.
        missingId: {
            id = R.id.btn_item_contact_button;
            MyHktImageButton btnItemContactButton = ViewBindings.findChildViewById(rootView, id);
            if (btnItemContactButton == null) {
                break missingId;
            }

            // The ID for this field sits on the root itself, while findChildViewById searches only
            // below the root. The root is therefore cast directly, which throws ClassCastException
            // if the root is not a ConstraintLayout.
            ConstraintLayout clContactUsLayout = (ConstraintLayout) rootView;

            id = R.id.cl_item_contact_content;
            ConstraintLayout clItemContactContent = ViewBindings.findChildViewById(rootView, id);
            if (clItemContactContent == null) {
                break missingId;
            }

            id = R.id.iv_item_contact_image;
            ImageView ivItemContactImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemContactImage == null) {
                break missingId;
            }

            id = R.id.tv_item_contact_sub_title;
            TextView tvItemContactSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContactSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_contact_title;
            TextView tvItemContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContactTitle == null) {
                break missingId;
            }

            // Passing rootView twice, once as the root and once as clContactUsLayout, makes the
            // two fields the same instance.
            return new ItemContactBinding((ConstraintLayout) rootView, btnItemContactButton,
                    clContactUsLayout, clItemContactContent, ivItemContactImage,
                    tvItemContactSubTitle, tvItemContactTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

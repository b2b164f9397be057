/*
 * Gives typed access to the fragment_vas layout: a LinearLayout root holding a LinearLayout frame
 * and a ScrollView. The inflate overloads inflate the layout, attach it on request, and call bind.
 * bind resolves both children by ID and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException with the missing view's resource name.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentVasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fragmentVasFrame;

    @NonNull
    public final ScrollView fragmentVasSv;

    private FragmentVasBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentVasFrame, @NonNull ScrollView fragmentVasSv) {
        this.rootView = rootView;
        this.fragmentVasFrame = fragmentVasFrame;
        this.fragmentVasSv = fragmentVasSv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same result as
        // attaching directly, but that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVasBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that a break leaves it holding the ID whose view
        // was not found; the frame is checked first.
        missingId: {
            id = R.id.fragment_vas_frame;
            LinearLayout fragmentVasFrame = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVasFrame == null) {
                break missingId;
            }

            id = R.id.fragment_vas_sv;
            ScrollView fragmentVasSv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVasSv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout must keep a LinearLayout root or
            // this throws ClassCastException.
            return new FragmentVasBinding((LinearLayout) rootView, fragmentVasFrame, fragmentVasSv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the fragment_usagetopup layout. Under a ConstraintLayout root it holds a
 * LinearLayout frame, a ScrollView and a remark TextView. The inflate overloads inflate the
 * layout, attach it only if asked, and pass the root to bind. bind looks up the three children in
 * order and returns a binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing view's resource, so callers can use every field without null checks.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class FragmentUsagetopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout fragmentUsagetopupFrame;

    @NonNull
    public final ScrollView fragmentUsagetopupSv;

    @NonNull
    public final TextView tvRemark;

    private FragmentUsagetopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fragmentUsagetopupFrame,
            @NonNull ScrollView fragmentUsagetopupSv, @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.fragmentUsagetopupFrame = fragmentUsagetopupFrame;
        this.fragmentUsagetopupSv = fragmentUsagetopupSv;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsagetopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsagetopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root gets layout params suited to
        // the parent without being added yet. The following addView then requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_usagetopup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsagetopupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run frame, then ScrollView, then remark text. id is updated before each one, so
        // after a break it identifies the first view in that order that was not found.
        missingId: {
            id = R.id.fragment_usagetopup_frame;
            LinearLayout fragmentUsagetopupFrame = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsagetopupFrame == null) {
                break missingId;
            }

            id = R.id.fragment_usagetopup_sv;
            ScrollView fragmentUsagetopupSv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUsagetopupSv == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The cast ties this binding to a ConstraintLayout root; if the layout's root type
            // changes, this throws ClassCastException.
            return new FragmentUsagetopupBinding((ConstraintLayout) rootView,
                    fragmentUsagetopupFrame, fragmentUsagetopupSv, tvRemark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

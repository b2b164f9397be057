/*
 * Exposes the two NumberPicker views of the area_district_picker layout under a LinearLayout root,
 * built through inflate or bind. bind finds both pickers by id and throws with the missing id's
 * name if either is absent, so both fields are non-null on any instance.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class AreaDistrictPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker numberPicker1;

    @NonNull
    public final NumberPicker numberPicker2;

    /**
     * Called only by bind once both pickers are found.
     */
    private AreaDistrictPickerBinding(@NonNull LinearLayout rootView,
                                      @NonNull NumberPicker numberPicker1, @NonNull NumberPicker numberPicker2) {
        this.rootView = rootView;
        this.numberPicker1 = numberPicker1;
        this.numberPicker2 = numberPicker2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaDistrictPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreaDistrictPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; when attachToParent is true, parent must
        // be non-null for the addView call.
        View root = inflater.inflate(R.layout.area_district_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreaDistrictPickerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.numberPicker1;
            NumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker1 == null) {
                break missingId;
            }

            // Checked second, so if both pickers are missing the error names numberPicker1, not
            // this one.
            id = R.id.numberPicker2;
            NumberPicker numberPicker2 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker2 == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout or this cast throws.
            return new AreaDistrictPickerBinding((LinearLayout) rootView, numberPicker1,
                    numberPicker2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

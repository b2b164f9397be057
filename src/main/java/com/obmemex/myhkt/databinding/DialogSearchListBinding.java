/*
 * Binds the dialog_search_list layout. Its ConstraintLayout root contains a footer
 * ConstraintLayout, a search field of type EditTextV2, a RecyclerView of items, and two TextViews
 * at tv_negative and tv_positive. inflate creates the tree from R.layout.dialog_search_list and
 * passes it to bind, which resolves the five children in that order. The first absent id ends
 * binding with a NullPointerException carrying its resource name; a view whose class does not
 * match its field fails the assignment cast instead.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.dialogs.idd.EditTextV2;

public final class DialogSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  /**
   * Declared as EditTextV2, so the view at et_search must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final EditTextV2 etSearch;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DialogSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull EditTextV2 etSearch,
      @NonNull RecyclerView rvItems, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.etSearch = etSearch;
    this.rvItems = rvItems;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here; attachToParent only decides whether the root is then appended
   * to parent, and parent must be non-null when it is true.
   */
  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the five lookups so the code after the block can name whichever one
    // broke out, e.g. R.id.tv_positive if only that view is missing.
    missingId: {
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditTextV2 etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, matching getRoot's return type; clFooter is a
      // separate ConstraintLayout found by id, not the root.
      return new DialogSearchListBinding((ConstraintLayout) rootView, clFooter, etSearch, rvItems,
          tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

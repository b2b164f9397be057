/*
 * Inflates the view_email_list_item_content layout and binds nine views under its LinearLayout
 * root, plus the root itself again as tableCellLayout. bind looks up the nine ids in a fixed
 * order, from email_cell_content to inbox_unread, and stops at the first that is absent. Only when
 * all nine are found does it cast the root and call the private constructor.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ViewEmailListItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailCellContent;

  @NonNull
  public final ImageView emailImgCategory;

  @NonNull
  public final TextView emailTextContent;

  @NonNull
  public final TextView emailTextDate;

  @NonNull
  public final TextView emailTextRemaining;

  @NonNull
  public final TextView emailTextTitle;

  /**
   * Typed as plain View, like emailViewLine and inboxUnread, so any View subclass under this id in
   * the layout satisfies the lookup and callers get only the base View API.
   */
  @NonNull
  public final View emailViewFooter;

  @NonNull
  public final View emailViewLine;

  @NonNull
  public final View inboxUnread;

  /**
   * Same object as rootView; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout tableCellLayout;

  /**
   * The ten views after the root are passed by position, so arguments of the same type, such as
   * the four TextViews, can be swapped without a compile error. The order here must match the call
   * in bind.
   */
  private ViewEmailListItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailCellContent, @NonNull ImageView emailImgCategory,
      @NonNull TextView emailTextContent, @NonNull TextView emailTextDate,
      @NonNull TextView emailTextRemaining, @NonNull TextView emailTextTitle,
      @NonNull View emailViewFooter, @NonNull View emailViewLine, @NonNull View inboxUnread,
      @NonNull LinearLayout tableCellLayout) {
    this.rootView = rootView;
    this.emailCellContent = emailCellContent;
    this.emailImgCategory = emailImgCategory;
    this.emailTextContent = emailTextContent;
    this.emailTextDate = emailTextDate;
    this.emailTextRemaining = emailTextRemaining;
    this.emailTextTitle = emailTextTitle;
    this.emailViewFooter = emailViewFooter;
    this.emailViewLine = emailViewLine;
    this.inboxUnread = inboxUnread;
    this.tableCellLayout = tableCellLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A changed id or type in view_email_list_item_content shows up here only at run time, either
    // as the exception from bind or as a ClassCastException.
    View root = inflater.inflate(R.layout.view_email_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailListItemContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups run before the root cast. If email_text_date and inbox_unread are both
      // missing, the fourth check breaks out first and the message names email_text_date.
      id = R.id.email_cell_content;
      LinearLayout emailCellContent = ViewBindings.findChildViewById(rootView, id);
      if (emailCellContent == null) {
        break missingId;
      }

      id = R.id.email_img_category;
      ImageView emailImgCategory = ViewBindings.findChildViewById(rootView, id);
      if (emailImgCategory == null) {
        break missingId;
      }

      id = R.id.email_text_content;
      TextView emailTextContent = ViewBindings.findChildViewById(rootView, id);
      if (emailTextContent == null) {
        break missingId;
      }

      id = R.id.email_text_date;
      TextView emailTextDate = ViewBindings.findChildViewById(rootView, id);
      if (emailTextDate == null) {
        break missingId;
      }

      id = R.id.email_text_remaining;
      TextView emailTextRemaining = ViewBindings.findChildViewById(rootView, id);
      if (emailTextRemaining == null) {
        break missingId;
      }

      id = R.id.email_text_title;
      TextView emailTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTextTitle == null) {
        break missingId;
      }

      id = R.id.email_view_footer;
      View emailViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (emailViewFooter == null) {
        break missingId;
      }

      id = R.id.email_view_line;
      View emailViewLine = ViewBindings.findChildViewById(rootView, id);
      if (emailViewLine == null) {
        break missingId;
      }

      id = R.id.inbox_unread;
      View inboxUnread = ViewBindings.findChildViewById(rootView, id);
      if (inboxUnread == null) {
        break missingId;
      }

      // Placed after the lookups, so it runs only once all nine views are found. As a cast of the
      // root, it cannot add a missing-id case.
      LinearLayout tableCellLayout = (LinearLayout) rootView;

      return new ViewEmailListItemContentBinding((LinearLayout) rootView, emailCellContent,
          emailImgCategory, emailTextContent, emailTextDate, emailTextRemaining, emailTextTitle,
          emailViewFooter, emailViewLine, inboxUnread, tableCellLayout);
    }
    // id holds whichever of the nine ids was checked last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

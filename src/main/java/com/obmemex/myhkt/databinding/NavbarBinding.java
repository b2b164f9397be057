/*
 * Binds the navbar layout to typed fields. The inflate methods build R.layout.navbar and pass its
 * root to bind, which looks up twelve children by ID and stores them, with the root, in final
 * fields through the private constructor. The root must be a ConstraintLayout and is exposed
 * twice: through getRoot and as the constraintLayout field. A missing child stops binding at the
 * first absent ID with a NullPointerException that names it, so no instance ever exists with a
 * null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.CCHoverImageView;

public final class NavbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from the cast at the start of bind rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout navbarBaseLayout;

  @NonNull
  public final CCHoverImageView navbarButtonLeft;

  @NonNull
  public final CCHoverImageView navbarButtonRight;

  @NonNull
  public final ImageView navbarLeftdraw;

  @NonNull
  public final CCHoverImageView navbarMessageIcon;

  @NonNull
  public final ImageView navbarRightdraw;

  @NonNull
  public final TextView navbarRighttext;

  @NonNull
  public final TextView navbarServiceTitle;

  @NonNull
  public final TextView navbarTitle;

  /**
   * Called only from bind once every child has been found. The argument order must match the order
   * of the new call in bind, since several arguments share a type and a swap would not fail to
   * compile.
   */
  private NavbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout navbarBaseLayout, @NonNull CCHoverImageView navbarButtonLeft,
      @NonNull CCHoverImageView navbarButtonRight, @NonNull ImageView navbarLeftdraw,
      @NonNull CCHoverImageView navbarMessageIcon, @NonNull ImageView navbarRightdraw,
      @NonNull TextView navbarRighttext, @NonNull TextView navbarServiceTitle,
      @NonNull TextView navbarTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.navbarBaseLayout = navbarBaseLayout;
    this.navbarButtonLeft = navbarButtonLeft;
    this.navbarButtonRight = navbarButtonRight;
    this.navbarLeftdraw = navbarLeftdraw;
    this.navbarMessageIcon = navbarMessageIcon;
    this.navbarRightdraw = navbarRightdraw;
    this.navbarRighttext = navbarRighttext;
    this.navbarServiceTitle = navbarServiceTitle;
    this.navbarTitle = navbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the bar detached, with no parent to derive layout params from.
   */
  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to LayoutInflater, so the inflated root, not the parent,
   * reaches bind. When attachToParent is true, parent is dereferenced and must be non-null.
   */
  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so that after a break it still names the failed lookup.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // findChildViewById's result type is inferred from the variable. A view of another class
      // under this ID would therefore fail here with ClassCastException rather than returning
      // null.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.navbar_base_layout;
      ConstraintLayout navbarBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (navbarBaseLayout == null) {
        break missingId;
      }

      // The left, right and message buttons are all CCHoverImageView, while the two draw views are
      // plain ImageView. Changing a view's class in the layout requires the field type here to
      // match.
      id = R.id.navbar_button_left;
      CCHoverImageView navbarButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (navbarButtonLeft == null) {
        break missingId;
      }

      id = R.id.navbar_button_right;
      CCHoverImageView navbarButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (navbarButtonRight == null) {
        break missingId;
      }

      id = R.id.navbar_leftdraw;
      ImageView navbarLeftdraw = ViewBindings.findChildViewById(rootView, id);
      if (navbarLeftdraw == null) {
        break missingId;
      }

      id = R.id.navbar_message_icon;
      CCHoverImageView navbarMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (navbarMessageIcon == null) {
        break missingId;
      }

      id = R.id.navbar_rightdraw;
      ImageView navbarRightdraw = ViewBindings.findChildViewById(rootView, id);
      if (navbarRightdraw == null) {
        break missingId;
      }

      id = R.id.navbar_righttext;
      TextView navbarRighttext = ViewBindings.findChildViewById(rootView, id);
      if (navbarRighttext == null) {
        break missingId;
      }

      id = R.id.navbar_service_title;
      TextView navbarServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (navbarServiceTitle == null) {
        break missingId;
      }

      id = R.id.navbar_title;
      TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object that constraintLayout already holds.
      return new NavbarBinding((ConstraintLayout) rootView, constraintLayout, guideline1, guideline2,
          guideline3, navbarBaseLayout, navbarButtonLeft, navbarButtonRight, navbarLeftdraw,
          navbarMessageIcon, navbarRightdraw, navbarRighttext, navbarServiceTitle, navbarTitle);
    }
    // Builds a message such as "Missing required view with ID: " followed by a name ending in
    // :id/navbar_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the button_home layout and holds typed references to its RelativeLayout root and seven
 * child views, so callers can reach them without repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order. It then either builds
 * the binding or throws, naming the first ID it could not find. Instances come only from bind
 * through the private constructor, so every public field of a returned binding is non-null. homeBg
 * is not a separate child: it is the root view itself.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class ButtonHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout return type, so callers can add it to
   * a parent or dialog without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both, so changing either one
   * changes the same view.
   */
  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final LinearLayout homeBottomLayout;

  @NonNull
  public final LinearLayout homeBottomPadding;

  @NonNull
  public final ImageView homeImageview;

  @NonNull
  public final ImageView homeImageviewImageOnly;

  @NonNull
  public final ImageView homeSelectBg;

  @NonNull
  public final LinearLayout homeTopLayout;

  @NonNull
  public final TextView homeTxt;

  private ButtonHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout homeBg,
      @NonNull LinearLayout homeBottomLayout, @NonNull LinearLayout homeBottomPadding,
      @NonNull ImageView homeImageview, @NonNull ImageView homeImageviewImageOnly,
      @NonNull ImageView homeSelectBg, @NonNull LinearLayout homeTopLayout,
      @NonNull TextView homeTxt) {
    this.rootView = rootView;
    this.homeBg = homeBg;
    this.homeBottomLayout = homeBottomLayout;
    this.homeBottomPadding = homeBottomPadding;
    this.homeImageview = homeImageview;
    this.homeImageviewImageOnly = homeImageviewImageOnly;
    this.homeSelectBg = homeSelectBg;
    this.homeTopLayout = homeTopLayout;
    this.homeTxt = homeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_width and layout_height are not applied until it is added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than the parent and bind can cast it. The parent, when given, still supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.button_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout home_bg = (RelativeLayout) rootView;

    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on its first null result, so reaching the
    // return means all seven children were found. The lookups run in the order shown, so if both
    // home_top_layout and home_txt are absent, the error names home_top_layout.
    missingId: {
      id = R.id.home_bottom_layout;
      LinearLayout homeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomLayout == null) {
        break missingId;
      }

      id = R.id.home_bottom_padding;
      LinearLayout homeBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomPadding == null) {
        break missingId;
      }

      id = R.id.home_imageview;
      ImageView homeImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview == null) {
        break missingId;
      }

      id = R.id.home_imageview_image_only;
      ImageView homeImageviewImageOnly = ViewBindings.findChildViewById(rootView, id);
      if (homeImageviewImageOnly == null) {
        break missingId;
      }

      id = R.id.home_select_bg;
      ImageView homeSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectBg == null) {
        break missingId;
      }

      id = R.id.home_top_layout;
      LinearLayout homeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLayout == null) {
        break missingId;
      }

      id = R.id.home_txt;
      TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
      }

      // rootView goes in twice: once as the binding root and once, through home_bg, as the homeBg
      // field.
      return new ButtonHomeBinding((RelativeLayout) rootView, home_bg, homeBottomLayout,
          homeBottomPadding, homeImageview, homeImageviewImageOnly, homeSelectBg, homeTopLayout,
          homeTxt);
    }
    // Converts the integer ID into its full resource name of the form package:type/entry, so the
    // message ends in something like :id/home_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tablecell_enqbox layout: a LinearLayout root containing call-area views (two layouts,
 * an icon and a text view), a further layout and a WebView. inflate creates the tree and passes it
 * to bind. bind fetches the six ids in turn and constructs the binding only if every lookup
 * returns a view. The WebView is bound like any other child; nothing here loads content into it or
 * configures it.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;

public final class TablecellEnqboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enqboxCall;

  @NonNull
  public final ImageView enqboxCallIcon;

  @NonNull
  public final LinearLayout enqboxCallLayout;

  @NonNull
  public final TextView enqboxCallTxt;

  @NonNull
  public final LinearLayout enqboxLayout;

  @NonNull
  public final WebView enqboxWebview;

  /**
   * Private; bind is the single route to an instance and has null-checked each argument first.
   */
  private TablecellEnqboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout enqboxCall,
      @NonNull ImageView enqboxCallIcon, @NonNull LinearLayout enqboxCallLayout,
      @NonNull TextView enqboxCallTxt, @NonNull LinearLayout enqboxLayout,
      @NonNull WebView enqboxWebview) {
    this.rootView = rootView;
    this.enqboxCall = enqboxCall;
    this.enqboxCallIcon = enqboxCallIcon;
    this.enqboxCallLayout = enqboxCallLayout;
    this.enqboxCallTxt = enqboxCallTxt;
    this.enqboxLayout = enqboxLayout;
    this.enqboxWebview = enqboxWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablecellEnqboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablecellEnqboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root; the explicit addView then attaches it
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tablecell_enqbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablecellEnqboxBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, which decides which id is reported
      // when several are missing; enqbox_call is checked first.
      id = R.id.enqbox_call;
      LinearLayout enqboxCall = ViewBindings.findChildViewById(rootView, id);
      if (enqboxCall == null) {
        break missingId;
      }

      id = R.id.enqbox_call_icon;
      ImageView enqboxCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (enqboxCallIcon == null) {
        break missingId;
      }

      id = R.id.enqbox_call_layout;
      LinearLayout enqboxCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (enqboxCallLayout == null) {
        break missingId;
      }

      id = R.id.enqbox_call_txt;
      TextView enqboxCallTxt = ViewBindings.findChildViewById(rootView, id);
      if (enqboxCallTxt == null) {
        break missingId;
      }

      id = R.id.enqbox_layout;
      LinearLayout enqboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (enqboxLayout == null) {
        break missingId;
      }

      id = R.id.enqbox_webview;
      WebView enqboxWebview = ViewBindings.findChildViewById(rootView, id);
      if (enqboxWebview == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, after all six lookups succeed, so a wrong root
      // type is reported only when every child was found.
      return new TablecellEnqboxBinding((LinearLayout) rootView, enqboxCall, enqboxCallIcon,
          enqboxCallLayout, enqboxCallTxt, enqboxLayout, enqboxWebview);
    }
    // If only the WebView is missing, id is still enqbox_webview here, so the message ends with
    // "com.obmemex.myhkt:id/enqbox_webview".
    String missingId = rootView.getResources().getResourceName(id);
    // If enqbox_call_icon is absent, id holds enqbox_call_icon when the break happens, and
    // enqbox_call_layout onward are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

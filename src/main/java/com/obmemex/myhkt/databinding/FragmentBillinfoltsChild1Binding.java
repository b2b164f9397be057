/*
 * Binds the fragment_billinfolts_child1 layout, a RelativeLayout root with 28 required
 * descendants: layouts, text labels, EditText fields (including six address lines), two
 * PopOverInputView pickers and a ScrollView with its inner LinearLayout. The inflate overloads
 * create the tree and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind fetches every child by id in a fixed sequence and builds the holder only after
 * all are found, throwing with the resource name of the first one missing. All references are
 * final, so one holder keeps pointing at the views of the tree it was bound to.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.PopOverInputView;

/**
 * Instances are immutable holders; to reach the views of a newly inflated tree a new instance must
 * be obtained through inflate or bind.
 */
public final class FragmentBillinfoltsChild1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout billinfoBillmediaLayout;

  @NonNull
  public final LinearLayout billinfoCustnameLayout;

  /**
   * The email row has a container, two text labels and the billinfoEtxtEmail input; each is a
   * separate required view.
   */
  @NonNull
  public final LinearLayout billinfoEmailLayout;

  @NonNull
  public final TextView billinfoEmailTxt1;

  @NonNull
  public final TextView billinfoEmailTxt2;

  @NonNull
  public final EditText billinfoEtxtEmail;

  @NonNull
  public final EditText billinfoEtxtSms;

  @NonNull
  public final TextView billinfoHeader;

  @NonNull
  public final LinearLayout billinfoHeaderLayout;

  @NonNull
  public final LinearLayout billinfoLangLayout;

  /**
   * billinfoLayout is looked up among descendants, so it is a RelativeLayout distinct from
   * rootView even though both share that type.
   */
  @NonNull
  public final RelativeLayout billinfoLayout;

  /**
   * Both option containers are required at bind time; this class sets no visibility on either.
   */
  @NonNull
  public final LinearLayout billinfoLayoutOpt1;

  @NonNull
  public final LinearLayout billinfoLayoutOpt2;

  @NonNull
  public final TextView billinfoOpt2Custname;

  @NonNull
  public final TextView billinfoOpt2CustnameTxt;

  /**
   * The six address lines are separate fields, not an array, so code that reads or fills them
   * handles addr1 through addr6 one by one.
   */
  @NonNull
  public final EditText billinfoOpt2EtxtAddr1;

  @NonNull
  public final EditText billinfoOpt2EtxtAddr2;

  @NonNull
  public final EditText billinfoOpt2EtxtAddr3;

  @NonNull
  public final EditText billinfoOpt2EtxtAddr4;

  @NonNull
  public final EditText billinfoOpt2EtxtAddr5;

  @NonNull
  public final EditText billinfoOpt2EtxtAddr6;

  /**
   * PopOverInputView fields are found by the same generic lookup as platform widgets; the declared
   * field type decides the cast applied to the result.
   */
  @NonNull
  public final PopOverInputView billinfoPopoverBillmedia;

  @NonNull
  public final PopOverInputView billinfoPopoverLang;

  @NonNull
  public final ScrollView billinfoScroll;

  @NonNull
  public final LinearLayout billinfoScrollLinear;

  /**
   * The SMS row mirrors the email row: a container, two labels and billinfoEtxtSms, each required.
   */
  @NonNull
  public final LinearLayout billinfoSmsLayout;

  @NonNull
  public final TextView billinfoSmsTxt1;

  @NonNull
  public final TextView billinfoSmsTxt2;

  /**
   * Parameter order must match the call at the end of bind; many neighbours share a type, such as
   * the six consecutive EditText address parameters, so a swap would compile and silently bind the
   * wrong view.
   */
  private FragmentBillinfoltsChild1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout billinfoBillmediaLayout,
      @NonNull LinearLayout billinfoCustnameLayout, @NonNull LinearLayout billinfoEmailLayout,
      @NonNull TextView billinfoEmailTxt1, @NonNull TextView billinfoEmailTxt2,
      @NonNull EditText billinfoEtxtEmail, @NonNull EditText billinfoEtxtSms,
      @NonNull TextView billinfoHeader, @NonNull LinearLayout billinfoHeaderLayout,
      @NonNull LinearLayout billinfoLangLayout, @NonNull RelativeLayout billinfoLayout,
      @NonNull LinearLayout billinfoLayoutOpt1, @NonNull LinearLayout billinfoLayoutOpt2,
      @NonNull TextView billinfoOpt2Custname, @NonNull TextView billinfoOpt2CustnameTxt,
      @NonNull EditText billinfoOpt2EtxtAddr1, @NonNull EditText billinfoOpt2EtxtAddr2,
      @NonNull EditText billinfoOpt2EtxtAddr3, @NonNull EditText billinfoOpt2EtxtAddr4,
      @NonNull EditText billinfoOpt2EtxtAddr5, @NonNull EditText billinfoOpt2EtxtAddr6,
      @NonNull PopOverInputView billinfoPopoverBillmedia,
      @NonNull PopOverInputView billinfoPopoverLang, @NonNull ScrollView billinfoScroll,
      @NonNull LinearLayout billinfoScrollLinear, @NonNull LinearLayout billinfoSmsLayout,
      @NonNull TextView billinfoSmsTxt1, @NonNull TextView billinfoSmsTxt2) {
    this.rootView = rootView;
    this.billinfoBillmediaLayout = billinfoBillmediaLayout;
    this.billinfoCustnameLayout = billinfoCustnameLayout;
    this.billinfoEmailLayout = billinfoEmailLayout;
    this.billinfoEmailTxt1 = billinfoEmailTxt1;
    this.billinfoEmailTxt2 = billinfoEmailTxt2;
    this.billinfoEtxtEmail = billinfoEtxtEmail;
    this.billinfoEtxtSms = billinfoEtxtSms;
    this.billinfoHeader = billinfoHeader;
    this.billinfoHeaderLayout = billinfoHeaderLayout;
    this.billinfoLangLayout = billinfoLangLayout;
    this.billinfoLayout = billinfoLayout;
    this.billinfoLayoutOpt1 = billinfoLayoutOpt1;
    this.billinfoLayoutOpt2 = billinfoLayoutOpt2;
    this.billinfoOpt2Custname = billinfoOpt2Custname;
    this.billinfoOpt2CustnameTxt = billinfoOpt2CustnameTxt;
    this.billinfoOpt2EtxtAddr1 = billinfoOpt2EtxtAddr1;
    this.billinfoOpt2EtxtAddr2 = billinfoOpt2EtxtAddr2;
    this.billinfoOpt2EtxtAddr3 = billinfoOpt2EtxtAddr3;
    this.billinfoOpt2EtxtAddr4 = billinfoOpt2EtxtAddr4;
    this.billinfoOpt2EtxtAddr5 = billinfoOpt2EtxtAddr5;
    this.billinfoOpt2EtxtAddr6 = billinfoOpt2EtxtAddr6;
    this.billinfoPopoverBillmedia = billinfoPopoverBillmedia;
    this.billinfoPopoverLang = billinfoPopoverLang;
    this.billinfoScroll = billinfoScroll;
    this.billinfoScrollLinear = billinfoScrollLinear;
    this.billinfoSmsLayout = billinfoSmsLayout;
    this.billinfoSmsTxt1 = billinfoSmsTxt1;
    this.billinfoSmsTxt2 = billinfoSmsTxt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillinfoltsChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillinfoltsChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, since inflating with attach
    // set to true returns the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_billinfolts_child1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillinfoltsChild1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the shared error path after this block; reaching the return
    // inside it means every lookup succeeded.
    missingId: {
      id = R.id.billinfo_billmedia_layout;
      // findChildViewById returns a generic result, so if a view with this id exists but is not a
      // LinearLayout, this assignment throws ClassCastException rather than breaking out.
      LinearLayout billinfoBillmediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoBillmediaLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_custname_layout;
      LinearLayout billinfoCustnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoCustnameLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_email_layout;
      LinearLayout billinfoEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEmailLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_email_txt1;
      TextView billinfoEmailTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEmailTxt1 == null) {
        break missingId;
      }

      id = R.id.billinfo_email_txt2;
      TextView billinfoEmailTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEmailTxt2 == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_email;
      EditText billinfoEtxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtEmail == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_sms;
      EditText billinfoEtxtSms = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtSms == null) {
        break missingId;
      }

      id = R.id.billinfo_header;
      TextView billinfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (billinfoHeader == null) {
        break missingId;
      }

      id = R.id.billinfo_header_layout;
      LinearLayout billinfoHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoHeaderLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_lang_layout;
      LinearLayout billinfoLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoLangLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_layout;
      RelativeLayout billinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_layout_opt1;
      LinearLayout billinfoLayoutOpt1 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoLayoutOpt1 == null) {
        break missingId;
      }

      id = R.id.billinfo_layout_opt2;
      LinearLayout billinfoLayoutOpt2 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoLayoutOpt2 == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_custname;
      TextView billinfoOpt2Custname = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2Custname == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_custname_txt;
      TextView billinfoOpt2CustnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2CustnameTxt == null) {
        break missingId;
      }

      // Lookups run in the order written, which is alphabetical by id, so only the first absent
      // view is reported: if addr3 and addr5 were both missing, the message would name addr3 and
      // addr5 would go unchecked.
      id = R.id.billinfo_opt2_etxt_addr1;
      EditText billinfoOpt2EtxtAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2EtxtAddr1 == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_etxt_addr2;
      EditText billinfoOpt2EtxtAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2EtxtAddr2 == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_etxt_addr3;
      EditText billinfoOpt2EtxtAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2EtxtAddr3 == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_etxt_addr4;
      EditText billinfoOpt2EtxtAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2EtxtAddr4 == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_etxt_addr5;
      EditText billinfoOpt2EtxtAddr5 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2EtxtAddr5 == null) {
        break missingId;
      }

      id = R.id.billinfo_opt2_etxt_addr6;
      EditText billinfoOpt2EtxtAddr6 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoOpt2EtxtAddr6 == null) {
        break missingId;
      }

      id = R.id.billinfo_popover_billmedia;
      PopOverInputView billinfoPopoverBillmedia = ViewBindings.findChildViewById(rootView, id);
      if (billinfoPopoverBillmedia == null) {
        break missingId;
      }

      id = R.id.billinfo_popover_lang;
      PopOverInputView billinfoPopoverLang = ViewBindings.findChildViewById(rootView, id);
      if (billinfoPopoverLang == null) {
        break missingId;
      }

      // billinfoScroll and billinfoScrollLinear are checked separately; a tree that has the
      // ScrollView but not the inner LinearLayout still fails at the next lookup.
      id = R.id.billinfo_scroll;
      ScrollView billinfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (billinfoScroll == null) {
        break missingId;
      }

      id = R.id.billinfo_scroll_linear;
      LinearLayout billinfoScrollLinear = ViewBindings.findChildViewById(rootView, id);
      if (billinfoScrollLinear == null) {
        break missingId;
      }

      id = R.id.billinfo_sms_layout;
      LinearLayout billinfoSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoSmsLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_sms_txt1;
      TextView billinfoSmsTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoSmsTxt1 == null) {
        break missingId;
      }

      id = R.id.billinfo_sms_txt2;
      TextView billinfoSmsTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (billinfoSmsTxt2 == null) {
        break missingId;
      }

      // Reached only when all 28 children were found; the root cast requires the layout's top
      // element to be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentBillinfoltsChild1Binding((RelativeLayout) rootView,
          billinfoBillmediaLayout, billinfoCustnameLayout, billinfoEmailLayout, billinfoEmailTxt1,
          billinfoEmailTxt2, billinfoEtxtEmail, billinfoEtxtSms, billinfoHeader,
          billinfoHeaderLayout, billinfoLangLayout, billinfoLayout, billinfoLayoutOpt1,
          billinfoLayoutOpt2, billinfoOpt2Custname, billinfoOpt2CustnameTxt,
          billinfoOpt2EtxtAddr1, billinfoOpt2EtxtAddr2, billinfoOpt2EtxtAddr3,
          billinfoOpt2EtxtAddr4, billinfoOpt2EtxtAddr5, billinfoOpt2EtxtAddr6,
          billinfoPopoverBillmedia, billinfoPopoverLang, billinfoScroll, billinfoScrollLinear,
          billinfoSmsLayout, billinfoSmsTxt1, billinfoSmsTxt2);
    }
    // id still holds the value set just before the failing lookup, so the message names that view,
    // for example a missing billinfo_sms_txt2 is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception so a layout out of step with this class fails at bind time,
    // not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_billinfo layout in one object of typed final references, so
 * callers reach each child through a field instead of looking it up by id. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds every required child by id in a fixed
 * order and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so no instance with a null field is ever
 * produced. Once built, the object holds nothing beyond these references and offers no setters.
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
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.LRTabButton;
import com.obmemex.myhkt.lib.ui.PopOverInputView;

/**
 * Each public field mirrors one id in the layout. Underscores turn into camel case, so
 * billinfo_etxt_blding becomes billinfoEtxtBlding, while ids that already carry capitals, such as
 * TextView03 and textView1, keep them as written. Renaming an id in the layout therefore means
 * renaming the field, the constructor parameter and the lookup in bind together.
 */
public final class FragmentBillinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView TextView03;
  @NonNull
  public final TextView TextView06;
  @NonNull
  public final LinearLayout billinfoAreaLayout;
  @NonNull
  public final LinearLayout billinfoBillmediaLayout;
  @NonNull
  public final HKTButton billinfoBtnBack;
  @NonNull
  public final HKTButton billinfoBtnUpdate;
  @NonNull
  public final LinearLayout billinfoBtnsLayout;
  @NonNull
  public final LinearLayout billinfoCustnameLayout;
  @NonNull
  public final LinearLayout billinfoEmailLayout;
  @NonNull
  public final TextView billinfoEmailTxt1;
  @NonNull
  public final TextView billinfoEmailTxt2;
  @NonNull
  public final EditText billinfoEtxtBlding;
  @NonNull
  public final EditText billinfoEtxtBlk;
  @NonNull
  public final EditText billinfoEtxtDist;
  @NonNull
  public final EditText billinfoEtxtEmail;
  @NonNull
  public final EditText billinfoEtxtFlr;
  @NonNull
  public final EditText billinfoEtxtNum;
  @NonNull
  public final EditText billinfoEtxtSection;
  @NonNull
  public final EditText billinfoEtxtSms;
  @NonNull
  public final EditText billinfoEtxtStr;
  @NonNull
  public final EditText billinfoEtxtStrname;
  @NonNull
  public final TextView billinfoHeader;
  @NonNull
  public final LinearLayout billinfoHeaderLayout;
  @NonNull
  public final LinearLayout billinfoLangLayout;
  @NonNull
  public final RelativeLayout billinfoLayout;
  @NonNull
  public final LinearLayout billinfoLayoutOpt1;
  @NonNull
  public final LinearLayout billinfoLayoutOpt2;
  @NonNull
  public final LRTabButton billinfoLrtabbtn;
  @NonNull
  public final TextView billinfoOpt2Custname;
  @NonNull
  public final TextView billinfoOpt2CustnameTxt;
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
  @NonNull
  public final PopOverInputView billinfoPopoverArea;
  @NonNull
  public final PopOverInputView billinfoPopoverBillmedia;
  @NonNull
  public final PopOverInputView billinfoPopoverLang;
  @NonNull
  public final PopOverInputView billinfoPopoverUnit;
  @NonNull
  public final ScrollView billinfoScroll;
  @NonNull
  public final LinearLayout billinfoScrollLinear;
  @NonNull
  public final LinearLayout billinfoSmsLayout;
  @NonNull
  public final TextView billinfoSmsTxt1;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been checked
   * for null before it arrives here. Parameters follow the same order as the fields, and the call
   * in bind must match them position by position.
   */
  private FragmentBillinfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView TextView03,
      @NonNull TextView TextView06, @NonNull LinearLayout billinfoAreaLayout,
      @NonNull LinearLayout billinfoBillmediaLayout, @NonNull HKTButton billinfoBtnBack,
      @NonNull HKTButton billinfoBtnUpdate, @NonNull LinearLayout billinfoBtnsLayout,
      @NonNull LinearLayout billinfoCustnameLayout, @NonNull LinearLayout billinfoEmailLayout,
      @NonNull TextView billinfoEmailTxt1, @NonNull TextView billinfoEmailTxt2,
      @NonNull EditText billinfoEtxtBlding, @NonNull EditText billinfoEtxtBlk,
      @NonNull EditText billinfoEtxtDist, @NonNull EditText billinfoEtxtEmail,
      @NonNull EditText billinfoEtxtFlr, @NonNull EditText billinfoEtxtNum,
      @NonNull EditText billinfoEtxtSection, @NonNull EditText billinfoEtxtSms,
      @NonNull EditText billinfoEtxtStr, @NonNull EditText billinfoEtxtStrname,
      @NonNull TextView billinfoHeader, @NonNull LinearLayout billinfoHeaderLayout,
      @NonNull LinearLayout billinfoLangLayout, @NonNull RelativeLayout billinfoLayout,
      @NonNull LinearLayout billinfoLayoutOpt1, @NonNull LinearLayout billinfoLayoutOpt2,
      @NonNull LRTabButton billinfoLrtabbtn, @NonNull TextView billinfoOpt2Custname,
      @NonNull TextView billinfoOpt2CustnameTxt, @NonNull EditText billinfoOpt2EtxtAddr1,
      @NonNull EditText billinfoOpt2EtxtAddr2, @NonNull EditText billinfoOpt2EtxtAddr3,
      @NonNull EditText billinfoOpt2EtxtAddr4, @NonNull EditText billinfoOpt2EtxtAddr5,
      @NonNull EditText billinfoOpt2EtxtAddr6, @NonNull PopOverInputView billinfoPopoverArea,
      @NonNull PopOverInputView billinfoPopoverBillmedia,
      @NonNull PopOverInputView billinfoPopoverLang, @NonNull PopOverInputView billinfoPopoverUnit,
      @NonNull ScrollView billinfoScroll, @NonNull LinearLayout billinfoScrollLinear,
      @NonNull LinearLayout billinfoSmsLayout, @NonNull TextView billinfoSmsTxt1,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    // Only assignments happen here; no view is touched or configured, so each view keeps whatever
    // state the layout or earlier code gave it.
    this.rootView = rootView;
    this.TextView03 = TextView03;
    this.TextView06 = TextView06;
    this.billinfoAreaLayout = billinfoAreaLayout;
    this.billinfoBillmediaLayout = billinfoBillmediaLayout;
    this.billinfoBtnBack = billinfoBtnBack;
    this.billinfoBtnUpdate = billinfoBtnUpdate;
    this.billinfoBtnsLayout = billinfoBtnsLayout;
    this.billinfoCustnameLayout = billinfoCustnameLayout;
    this.billinfoEmailLayout = billinfoEmailLayout;
    this.billinfoEmailTxt1 = billinfoEmailTxt1;
    this.billinfoEmailTxt2 = billinfoEmailTxt2;
    this.billinfoEtxtBlding = billinfoEtxtBlding;
    this.billinfoEtxtBlk = billinfoEtxtBlk;
    this.billinfoEtxtDist = billinfoEtxtDist;
    this.billinfoEtxtEmail = billinfoEtxtEmail;
    this.billinfoEtxtFlr = billinfoEtxtFlr;
    this.billinfoEtxtNum = billinfoEtxtNum;
    this.billinfoEtxtSection = billinfoEtxtSection;
    this.billinfoEtxtSms = billinfoEtxtSms;
    this.billinfoEtxtStr = billinfoEtxtStr;
    this.billinfoEtxtStrname = billinfoEtxtStrname;
    this.billinfoHeader = billinfoHeader;
    this.billinfoHeaderLayout = billinfoHeaderLayout;
    this.billinfoLangLayout = billinfoLangLayout;
    this.billinfoLayout = billinfoLayout;
    this.billinfoLayoutOpt1 = billinfoLayoutOpt1;
    this.billinfoLayoutOpt2 = billinfoLayoutOpt2;
    this.billinfoLrtabbtn = billinfoLrtabbtn;
    this.billinfoOpt2Custname = billinfoOpt2Custname;
    this.billinfoOpt2CustnameTxt = billinfoOpt2CustnameTxt;
    this.billinfoOpt2EtxtAddr1 = billinfoOpt2EtxtAddr1;
    this.billinfoOpt2EtxtAddr2 = billinfoOpt2EtxtAddr2;
    this.billinfoOpt2EtxtAddr3 = billinfoOpt2EtxtAddr3;
    this.billinfoOpt2EtxtAddr4 = billinfoOpt2EtxtAddr4;
    this.billinfoOpt2EtxtAddr5 = billinfoOpt2EtxtAddr5;
    this.billinfoOpt2EtxtAddr6 = billinfoOpt2EtxtAddr6;
    this.billinfoPopoverArea = billinfoPopoverArea;
    this.billinfoPopoverBillmedia = billinfoPopoverBillmedia;
    this.billinfoPopoverLang = billinfoPopoverLang;
    this.billinfoPopoverUnit = billinfoPopoverUnit;
    this.billinfoScroll = billinfoScroll;
    this.billinfoScrollLinear = billinfoScrollLinear;
    this.billinfoSmsLayout = billinfoSmsLayout;
    this.billinfoSmsTxt1 = billinfoSmsTxt1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call, the one bind received.
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. With a null parent
   * the inflater has no container to build LayoutParams from, so the root's layout attributes are
   * not turned into LayoutParams at this point.
   */
  @NonNull
  public static FragmentBillinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to create the root's LayoutParams even though
   * attaching is done separately below. Passing attachToParent as true with a null parent reaches
   * parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static FragmentBillinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on every path because inflating with attach set to true would return
    // the parent instead of the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_billinfo, parent, false);
    // Attaching after inflation keeps the local root pointing at the inflated layout whether or
    // not it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same checks as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts a view tree that already exists, for example one inflated elsewhere. It fails rather
   * than returning if a required child is missing or the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentBillinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every null check below jumps past the return to the code after this block; reaching the
    // return means all lookups succeeded.
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that
      // failed. For example, if billinfo_etxt_dist is absent, the checks pass up to
      // billinfo_etxt_blk, id becomes R.id.billinfo_etxt_dist, the lookup returns null, and the
      // error names that id. The later ids are never looked up.
      id = R.id.TextView03;
      // findChildViewById searches the children of rootView and their subtrees but not rootView
      // itself. Its generic result is cast to the variable's type, so a view with this id but of
      // another class throws ClassCastException here.
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.billinfo_area_layout;
      LinearLayout billinfoAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoAreaLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_billmedia_layout;
      LinearLayout billinfoBillmediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoBillmediaLayout == null) {
        break missingId;
      }

      id = R.id.billinfo_btn_back;
      HKTButton billinfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (billinfoBtnBack == null) {
        break missingId;
      }

      id = R.id.billinfo_btn_update;
      HKTButton billinfoBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (billinfoBtnUpdate == null) {
        break missingId;
      }

      id = R.id.billinfo_btns_layout;
      LinearLayout billinfoBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (billinfoBtnsLayout == null) {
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

      id = R.id.billinfo_etxt_blding;
      EditText billinfoEtxtBlding = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtBlding == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_blk;
      EditText billinfoEtxtBlk = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtBlk == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_dist;
      EditText billinfoEtxtDist = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtDist == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_email;
      EditText billinfoEtxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtEmail == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_flr;
      EditText billinfoEtxtFlr = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtFlr == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_num;
      EditText billinfoEtxtNum = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtNum == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_section;
      EditText billinfoEtxtSection = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtSection == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_sms;
      EditText billinfoEtxtSms = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtSms == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_str;
      EditText billinfoEtxtStr = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtStr == null) {
        break missingId;
      }

      id = R.id.billinfo_etxt_strname;
      EditText billinfoEtxtStrname = ViewBindings.findChildViewById(rootView, id);
      if (billinfoEtxtStrname == null) {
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
      // Because lookups skip the root, this must be a descendant RelativeLayout and not rootView,
      // even though both have the same type.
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

      // The LRTabButton is only checked for existence and class here; its state is not read.
      id = R.id.billinfo_lrtabbtn;
      LRTabButton billinfoLrtabbtn = ViewBindings.findChildViewById(rootView, id);
      if (billinfoLrtabbtn == null) {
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

      id = R.id.billinfo_popover_area;
      PopOverInputView billinfoPopoverArea = ViewBindings.findChildViewById(rootView, id);
      if (billinfoPopoverArea == null) {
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

      id = R.id.billinfo_popover_unit;
      PopOverInputView billinfoPopoverUnit = ViewBindings.findChildViewById(rootView, id);
      if (billinfoPopoverUnit == null) {
        break missingId;
      }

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

      // textView1 through textView4 are looked up last, so a layout missing one of these and also
      // an earlier id reports only the earlier id.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child lookup has succeeded, so a root of
      // another type fails here with a ClassCastException instead of the missing-view message.
      // Arguments are positional and many share a type, so swapping two EditText names still
      // compiles but binds each field to the other's view.
      return new FragmentBillinfoBinding((RelativeLayout) rootView, TextView03, TextView06,
          billinfoAreaLayout, billinfoBillmediaLayout, billinfoBtnBack, billinfoBtnUpdate,
          billinfoBtnsLayout, billinfoCustnameLayout, billinfoEmailLayout, billinfoEmailTxt1,
          billinfoEmailTxt2, billinfoEtxtBlding, billinfoEtxtBlk, billinfoEtxtDist,
          billinfoEtxtEmail, billinfoEtxtFlr, billinfoEtxtNum, billinfoEtxtSection, billinfoEtxtSms,
          billinfoEtxtStr, billinfoEtxtStrname, billinfoHeader, billinfoHeaderLayout,
          billinfoLangLayout, billinfoLayout, billinfoLayoutOpt1, billinfoLayoutOpt2,
          billinfoLrtabbtn, billinfoOpt2Custname, billinfoOpt2CustnameTxt, billinfoOpt2EtxtAddr1,
          billinfoOpt2EtxtAddr2, billinfoOpt2EtxtAddr3, billinfoOpt2EtxtAddr4, billinfoOpt2EtxtAddr5,
          billinfoOpt2EtxtAddr6, billinfoPopoverArea, billinfoPopoverBillmedia, billinfoPopoverLang,
          billinfoPopoverUnit, billinfoScroll, billinfoScrollLinear, billinfoSmsLayout,
          billinfoSmsTxt1, textView1, textView2, textView3, textView4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning an instance with null fields, is what keeps the @NonNull
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

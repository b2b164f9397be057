/*
 * Binds the login layout: 22 required child ids are looked up under one root and kept as typed
 * fields. Several of these fields are custom view types, including HKTButton, RegInputItem and a
 * SwitchButton. Both inflate overloads produce a root and pass it to bind, which can also be
 * called on an existing root. bind checks each id in the order written. Leaving the labeled block
 * early means the id variable still names the first view not found, and that name goes into a
 * NullPointerException. Success requires every view to be present and the root to be a
 * RelativeLayout, and the included navbar is wrapped as a NavbarBinding.
 */
package com.obmemex.myhkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;

/**
 * View binding for activity_login.xml
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * bind supplies the same cast root here and in the public rootView field.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout loginContainer;

    @NonNull
    public final ImageView loginForgetPwIv;

    @NonNull
    public final LinearLayout loginForgetPwLayout;

    @NonNull
    public final TextView loginForgetPwTxt;

    @NonNull
    public final LinearLayout loginFrame;

    /**
     * Typed as RegInputItem, so the layout's view at login_input_pw must be of that class or the
     * lookup in bind fails with a cast error.
     */
    @NonNull
    public final RegInputItem loginInputPw;

    @NonNull
    public final RegInputItem loginInputUserid;

    @NonNull
    public final TextView loginIntro;

    @NonNull
    public final ImageView loginLine1;

    @NonNull
    public final ImageView loginLine2;

    @NonNull
    public final HKTButton loginLoginBtn;

    /**
     * Wraps the view with the login_navbar id; it is built in bind only after that view is found.
     */
    @NonNull
    public final NavbarBinding loginNavbar;

    @NonNull
    public final TextView loginPfPromoMessageTxt;

    @NonNull
    public final HKTButton loginRegBtn;

    @NonNull
    public final RelativeLayout loginRememberPwLayout;

    /**
     * Held as the SwitchButton class from the imported com.kyleduo library, not as a framework
     * switch, so the layout must use that class for this id.
     */
    @NonNull
    public final SwitchButton loginRememberPwSb;

    @NonNull
    public final TextView loginRememberPwTxt;

    @NonNull
    public final ScrollView loginScrollView;

    @NonNull
    public final HKTButton loginTouchIdBtn;

    @NonNull
    public final TextView loginUatSwitchTxt;

    @NonNull
    public final View navigationBarBackground;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarBackground;

    /**
     * Takes 24 references: the root twice plus 22 looked-up views, with the navbar already
     * converted to its binding. bind is the only caller, so none is null.
     */
    private ActivityLoginBinding(
        @NonNull RelativeLayout rootView_,
        @NonNull LinearLayout loginContainer,
        @NonNull ImageView loginForgetPwIv,
        @NonNull LinearLayout loginForgetPwLayout,
        @NonNull TextView loginForgetPwTxt,
        @NonNull LinearLayout loginFrame,
        @NonNull RegInputItem loginInputPw,
        @NonNull RegInputItem loginInputUserid,
        @NonNull TextView loginIntro,
        @NonNull ImageView loginLine1,
        @NonNull ImageView loginLine2,
        @NonNull HKTButton loginLoginBtn,
        @NonNull NavbarBinding loginNavbar,
        @NonNull TextView loginPfPromoMessageTxt,
        @NonNull HKTButton loginRegBtn,
        @NonNull RelativeLayout loginRememberPwLayout,
        @NonNull SwitchButton loginRememberPwSb,
        @NonNull TextView loginRememberPwTxt,
        @NonNull ScrollView loginScrollView,
        @NonNull HKTButton loginTouchIdBtn,
        @NonNull TextView loginUatSwitchTxt,
        @NonNull View navigationBarBackground,
        @NonNull RelativeLayout rootView,
        @NonNull View statusBarBackground
    ) {
        this.rootView_ = rootView_;
        this.loginContainer = loginContainer;
        this.loginForgetPwIv = loginForgetPwIv;
        this.loginForgetPwLayout = loginForgetPwLayout;
        this.loginForgetPwTxt = loginForgetPwTxt;
        this.loginFrame = loginFrame;
        this.loginInputPw = loginInputPw;
        this.loginInputUserid = loginInputUserid;
        this.loginIntro = loginIntro;
        this.loginLine1 = loginLine1;
        this.loginLine2 = loginLine2;
        this.loginLoginBtn = loginLoginBtn;
        this.loginNavbar = loginNavbar;
        this.loginPfPromoMessageTxt = loginPfPromoMessageTxt;
        this.loginRegBtn = loginRegBtn;
        this.loginRememberPwLayout = loginRememberPwLayout;
        this.loginRememberPwSb = loginRememberPwSb;
        this.loginRememberPwTxt = loginRememberPwTxt;
        this.loginScrollView = loginScrollView;
        this.loginTouchIdBtn = loginTouchIdBtn;
        this.loginUatSwitchTxt = loginUatSwitchTxt;
        this.navigationBarBackground = navigationBarBackground;
        this.rootView = rootView;
        this.statusBarBackground = statusBarBackground;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout params then come only from
    // the layout file, not from a container.
    return inflate(inflater, null, false);
  }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so that the inflater returns the inflated root; when parent
        // is non-null it still provides layout params for that root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent is dereferenced here, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in the written order, and only the first missing one is reported. For
        // example, if both login_reg_btn and login_touch_id_btn are absent, the exception names
        // login_reg_btn and login_touch_id_btn is never checked.
        missingId: {
            id = R.id.login_container;
            // The result type is inferred from the local; a child of another class throws
            // ClassCastException at this assignment instead of the missing-view error.
            LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginContainer == null) {
                break missingId;
            }

            id = R.id.login_forget_pw_iv;
            ImageView loginForgetPwIv = ViewBindings.findChildViewById(rootView, id);
            if (loginForgetPwIv == null) {
                break missingId;
            }

            id = R.id.login_forget_pw_layout;
            LinearLayout loginForgetPwLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginForgetPwLayout == null) {
                break missingId;
            }

            id = R.id.login_forget_pw_txt;
            TextView loginForgetPwTxt = ViewBindings.findChildViewById(rootView, id);
            if (loginForgetPwTxt == null) {
                break missingId;
            }

            id = R.id.login_frame;
            LinearLayout loginFrame = ViewBindings.findChildViewById(rootView, id);
            if (loginFrame == null) {
                break missingId;
            }

            id = R.id.login_input_pw;
            RegInputItem loginInputPw = ViewBindings.findChildViewById(rootView, id);
            if (loginInputPw == null) {
                break missingId;
            }

            id = R.id.login_input_userid;
            RegInputItem loginInputUserid = ViewBindings.findChildViewById(rootView, id);
            if (loginInputUserid == null) {
                break missingId;
            }

            id = R.id.login_intro;
            TextView loginIntro = ViewBindings.findChildViewById(rootView, id);
            if (loginIntro == null) {
                break missingId;
            }

            id = R.id.login_line1;
            ImageView loginLine1 = ViewBindings.findChildViewById(rootView, id);
            if (loginLine1 == null) {
                break missingId;
            }

            id = R.id.login_line2;
            ImageView loginLine2 = ViewBindings.findChildViewById(rootView, id);
            if (loginLine2 == null) {
                break missingId;
            }

            id = R.id.login_login_btn;
            HKTButton loginLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginLoginBtn == null) {
                break missingId;
            }

            id = R.id.login_navbar;
            // Looked up as a plain View so that a missing navbar takes the same null check and
            // message as every other id.
            View loginNavbar = ViewBindings.findChildViewById(rootView, id);
            if (loginNavbar == null) {
                break missingId;
            }
            // Only reached with a non-null view; anything NavbarBinding.bind throws leaves this
            // method unchanged.
            NavbarBinding binding_loginNavbar = NavbarBinding.bind(loginNavbar);

            id = R.id.login_pf_promo_message_txt;
            TextView loginPfPromoMessageTxt = ViewBindings.findChildViewById(rootView, id);
            if (loginPfPromoMessageTxt == null) {
                break missingId;
            }

            id = R.id.login_reg_btn;
            HKTButton loginRegBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginRegBtn == null) {
                break missingId;
            }

            id = R.id.login_remember_pw_layout;
            RelativeLayout loginRememberPwLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginRememberPwLayout == null) {
                break missingId;
            }

            id = R.id.login_remember_pw_sb;
            SwitchButton loginRememberPwSb = ViewBindings.findChildViewById(rootView, id);
            if (loginRememberPwSb == null) {
                break missingId;
            }

            id = R.id.login_remember_pw_txt;
            TextView loginRememberPwTxt = ViewBindings.findChildViewById(rootView, id);
            if (loginRememberPwTxt == null) {
                break missingId;
            }

            // The id keeps its camel-case spelling, so its reported resource name ends in
            // login_scrollView.
            id = R.id.login_scrollView;
            ScrollView loginScrollView = ViewBindings.findChildViewById(rootView, id);
            if (loginScrollView == null) {
                break missingId;
            }

            id = R.id.login_touch_id_btn;
            HKTButton loginTouchIdBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginTouchIdBtn == null) {
                break missingId;
            }

            id = R.id.login_uat_switch_txt;
            TextView loginUatSwitchTxt = ViewBindings.findChildViewById(rootView, id);
            if (loginUatSwitchTxt == null) {
                break missingId;
            }

            id = R.id.navigation_bar_background;
            View navigationBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarBackground == null) {
                break missingId;
            }

            // The cast comes after 21 lookups. A root that is not a RelativeLayout is reported
            // only when all of those ids were found, and then as a ClassCastException before
            // status_bar_background is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.status_bar_background;
            View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) {
                break missingId;
            }

            // rootLayout appears twice, once for getRoot and once as the public rootView field.
            return new ActivityLoginBinding(rootLayout, loginContainer, loginForgetPwIv,
                    loginForgetPwLayout, loginForgetPwTxt, loginFrame, loginInputPw, loginInputUserid,
                    loginIntro, loginLine1, loginLine2, loginLoginBtn, binding_loginNavbar,
                    loginPfPromoMessageTxt, loginRegBtn, loginRememberPwLayout, loginRememberPwSb,
                    loginRememberPwTxt, loginScrollView, loginTouchIdBtn, loginUatSwitchTxt,
                    navigationBarBackground, rootLayout, statusBarBackground);
        }
        // id holds the id of the first missing view, because each check assigns it before the
        // lookup. The name has the form package:type/entry, e.g. "Missing required view with ID:
        // com.obmemex.myhkt:id/login_reg_btn".
        String resourceName = rootView.getResources().getResourceName(id);
        // All early exits from the block reach this throw, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

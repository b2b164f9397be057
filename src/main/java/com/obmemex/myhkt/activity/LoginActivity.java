/*
 * Shows the login form, prefills it from saved preferences, and sends either the typed credentials
 * or, after a fingerprint success, the stored touch ID default credentials through
 * APIsManager.doLoginTest. Replies come back through onSuccess and onFail. A successful "LGI"
 * reply fills the session in ClnEnv, writes preferences, starts the inbox and appointment services
 * and updates per-account bill flags. RedirectTargetScreen then picks the next screen from the
 * menu entry passed in the "CLICKBUTTON" extra. The input views and isRememberPw are assigned in
 * initUI2 and read later by the click, pause and reply handlers. The fingerprint callbacks and
 * onActivityResult share the isStart and isTouchIdLogin flags.
 */
package com.obmemex.myhkt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.obmemex.dango.shared.cra.ClubPics;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.cra.WalletCra;
import com.obmemex.dango.shared.entity.BillList;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.SaveAccountHelper;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.mymob.activity.MyMobileActivity;
import com.obmemex.myhkt.service.APIClient;
import com.obmemex.myhkt.service.QueryAppointmentService;
import com.obmemex.myhkt.service.InboxMessageIntentService;
import com.obmemex.myhkt.touchId.OnTouchIdActivityListener;
import com.obmemex.myhkt.touchId.TouchIDClickListener;
import com.obmemex.myhkt.util.Constant;
import com.obmemex.wheat.shared.tool.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements both listener interfaces itself, so API replies and fingerprint results from
 * TouchIDClickListener are delivered back to this same instance.
 */
public class LoginActivity extends BaseEdgeActivity implements APIsManager.OnAPIsListener, OnTouchIdActivityListener {

    /**
     * Read from R.bool.DEBUG in onCreate; when true, the login reply is logged as JSON and each
     * subscription's lob is logged.
     */
    private boolean debug = false;
    private final String TAG = this.getClass().getName();
    private AAQuery aq;

    /**
     * Pixel size from R.dimen.extralinespace, used as the gap between the remember-password label
     * and its switch.
     */
    private int extraLineSpace = 0;
    /**
     * Pixel size from R.dimen.reg_logo_padding; most paddings and margins in initUI2 are this
     * value, a multiple of it or a third of it.
     */
    private int buttonPadding = 0;

    /**
     * Login id prefilled into the id field; it stays "" unless a save-login-id or save-password
     * pref is set, and onPause copies the current input back into it.
     */
    private String userid;
    private RegInputItem regInputUserID;
    private RegInputItem regInputPw;
    /**
     * Decides whether a successful login stores the password encrypted; initUI2 recomputes it, the
     * switch listener updates it, and it is passed to doLoginTest.
     */
    private boolean isRememberPw = true;
    /**
     * Alias of this, set in initData, used wherever an Activity or Context is needed, including
     * inside anonymous listeners.
     */
    private Activity me;
    /**
     * Screen to open after login; NULL when the extra is missing, and NULL falls to the default
     * branch of RedirectTargetScreen, which opens MainMenuActivity.
     */
    private HomeButtonItem.MAINMENU onClickTypeMenu = HomeButtonItem.MAINMENU.NULL;
    /**
     * Together with the three fields below, copied from the extras and forwarded unchanged to
     * MyMobileActivity, but only for the MYMOB target and only when this agent is not null.
     */
    private AcctAgent recallAcctAgent;
    private String recallActionTy;
    private boolean recallIsSavePwd;
    private boolean recallIsLogin;

    private HKTButton touchIdBtn;
    /**
     * True only for a request sent by onTouchIdSuccess; doLogin resets it, and onFail uses it to
     * show the fingerprint-specific message for RC_LOGIN_FAIL.
     */
    private boolean isTouchIdLogin = false;
    /**
     * True while the fingerprint prompt that initUI2 opens on entry is pending; while it is set,
     * onFingerprintLockout does not open the failure screen, and the failure, lockout and
     * enter-password callbacks clear it.
     */
    private boolean isStart = false;

    @Override
    protected View getContentView() {
        // Returns the root frame of activity_login to BaseEdgeActivity.
        return findViewById(R.id.login_frame);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The debug flag is read first, so every logging check in later callbacks sees the build's
        // value.
        debug = getResources().getBoolean(R.bool.DEBUG);
        isLiveChatShown = false;
        // initData sets me and the pixel sizes before onStart and initUI2 use them.
        initData();

        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            // getSerializable returns null when the key is absent, and switching on a null enum in
            // RedirectTargetScreen would throw NullPointerException, so null is replaced with
            // NULL.
            onClickTypeMenu = (HomeButtonItem.MAINMENU) b.getSerializable("CLICKBUTTON");
            if (onClickTypeMenu == null) {
                onClickTypeMenu = HomeButtonItem.MAINMENU.NULL;
            }
            recallAcctAgent = (AcctAgent) b.getSerializable("SELECTACCTAGENT");
            recallActionTy = b.getString("ACTIONTY");
            // getBoolean yields false when a key is absent, so both recall flags default to false.
            recallIsSavePwd = b.getBoolean("ISSAVEPWD");
            recallIsLogin = b.getBoolean("ISMYMOBLOGIN");
        }
        // Runs before setContentView, so any locale it applies is already in place when the layout
        // is inflated.
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
        // Resets ClnEnv's MyMob flag to false every time this screen is created.
        ClnEnv.setMyMobFlag(false);
        setContentView(R.layout.activity_login);
        // Called after setContentView, because getRootView needs the inflated layout.
        applyEdgeToEdge(getRootView());
    }


    /**
     * Only the two pixel sizes, the empty userid and me are kept; the display size is read into a
     * local Point.
     */
    private void initData() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        extraLineSpace = (int) getResources().getDimension(R.dimen.extralinespace);
        buttonPadding = (int) getResources().getDimension(R.dimen.reg_logo_padding);
        // Starts empty; initUI2 may replace it with the saved login id.
        userid = "";
        me = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the locale is reapplied here; the extras of the new intent are not read, so
        // onClickTypeMenu and the recall fields keep their values from onCreate.
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
    }

    @Override
    protected final void onStart() {
        // Unless R.bool.UATPRDSWITCH is on, the host prefs are written back to the PRD values on
        // every start, so a UAT selection cannot last in builds without the switch.
        if (!getResources().getBoolean(R.bool.UATPRDSWITCH)) {
            setSharedPrefForPRD();
        }
        super.onStart();
        // Logs the login screen view to analytics on each start, not on each resume.
        FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_LOGIN, false);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // moduleId is reset on every resume; the live-chat call in onActivityResult uses the same
        // MODULE_LGIF string.
        moduleId = getResources().getString(R.string.MODULE_LGIF);
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
    }

    @Override
    protected void initUI2() {
        // navibar
        aq = new AAQuery(this);
        // The back button is wired to onClick, which tells the views apart by id.
        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        aq.navBarTitle(R.id.navbar_title, getResources().getString(R.string.myhkt_login_title));
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");

        // INVISIBLE, not GONE, keeps the UAT label's space in the layout either way.
        if (Utils.isUAT(me)) {
            aq.id(R.id.login_uat_switch_txt).visibility(View.VISIBLE);
        } else {
            aq.id(R.id.login_uat_switch_txt).visibility(View.INVISIBLE);
        }

        // container
        aq.id(R.id.login_container).getView().setPadding(buttonPadding, 0, buttonPadding, buttonPadding * 2);

        // register deco
        aq.normText(R.id.login_intro, getResString(R.string.myhkt_login_registerintro));
        // The register intro text is drawn grey and padded by buttonPadding above and below.
        aq.id(R.id.login_intro).textColorId(R.color.hkt_reg_grey);
        aq.id(R.id.login_intro).height(ViewGroup.LayoutParams.WRAP_CONTENT, false).getTextView().setPadding(0, buttonPadding, 0, buttonPadding);

        // retrieve remember password
        if (ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_SAVELOGINID), false) || ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_SAVEPASSWORD), false)) {
            // The id is prefilled when either the save-login-id pref or the save-password pref is
            // true; otherwise userid stays empty.
            userid = ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_LOGINID), "");
        }

        // Stays empty unless the saved-password branch below reads a stored password.
        String passwords = "";

        // Three outcomes. With no session password, no saved login id, no temp touch ID user id
        // and the save-password pref true or absent (it defaults to true here), the switch starts
        // on with an empty password, as on a first install with no prefs. If the save-password
        // pref is explicitly true (default false here), the stored password is loaded. Otherwise
        // the switch starts off.
        if (TextUtils.isEmpty(ClnEnv.getSessionPassword()) &&
                TextUtils.isEmpty(ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_LOGINID), "")) &&
                (TextUtils.isEmpty(ClnEnv.getPref(getApplicationContext(), "con.pccw.touch_id.default.temp.user_id", ""))) &&
                ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_SAVEPASSWORD), true)) {
            isRememberPw = true;
        } else if (ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_SAVEPASSWORD), false)) {
            String userLoginId = ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_LOGINID), "");
            // The encrypted password is looked up under the saved login id, matching the key that
            // onSuccess passes to setEncPref, which is the typed id.
            passwords = ClnEnv.getEncPref(getApplicationContext(), userLoginId, getString(R.string.CONST_PREF_PASSWORD), "");
            isRememberPw = true;
        } else isRememberPw = false;

        // ----- userid -----
        // form
        regInputUserID = (RegInputItem) aq.id(R.id.login_input_userid).getView();
        // The id field uses the email-address input type and starts with userid, which may be
        // empty.
        regInputUserID.initViews(this, getResString(R.string.myhkt_login_userid_txt), getResources().getString(R.string.myhkt_login_userid_hint), userid, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        regInputUserID.setPadding(0, 0, 0, buttonPadding);

        // ----- pw -----
        // title+input
        regInputPw = (RegInputItem) aq.id(R.id.login_input_pw).getView();
        // The password field has no hint and starts with the remembered password or an empty
        // string.
        regInputPw.initViews(this, getResources().getString(R.string.myhkt_login_pw_txt), "", passwords, InputType.TYPE_TEXT_VARIATION_PASSWORD);
        regInputPw.setPadding(0, 0, 0, buttonPadding);
        // Input is capped at 16 characters, so a longer stored password cannot be shown in full.
        regInputPw.setMaxLength(16);

        // ----- forget password -----
        // bg
        LinearLayout linearLayout = (LinearLayout) aq.id(R.id.login_forget_pw_layout).getView();
        // The forget-password row is laid out horizontally and aligned to the end, so its text
        // sits just left of the arrow icon.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // title
        aq.id(R.id.login_forget_pw_layout).clicked(this, "onClick");
        // A click on the whole row, not only on the text, reaches onClick and opens
        // ForgetPasswordActivity.
        aq.normTextGrey(R.id.login_forget_pw_txt, getResString(R.string.myhkt_LGIF_FORGOT));
        // The right padding is buttonPadding / 3 in integer division, for example 10 px when
        // buttonPadding is 30 px, giving a small gap before the arrow.
        aq.id(R.id.login_forget_pw_txt).height(ViewGroup.LayoutParams.WRAP_CONTENT, false).getTextView().setPadding(0, buttonPadding, buttonPadding / 3, buttonPadding);
        aq.id(R.id.login_forget_pw_txt).textColorId(R.color.hkt_buttonblue);
        aq.id(R.id.login_forget_pw_iv).image(R.drawable.btn_details);

        //line
        aq.line(new int[]{R.id.login_line1, R.id.login_line2});
        // Both divider lines have all padding cleared after aq.line sets them up.
        aq.padding(R.id.login_line1, 0, 0, 0, 0);
        aq.padding(R.id.login_line2, 0, 0, 0, 0);

        // remember password
        RelativeLayout relativeLayout = (RelativeLayout) aq.id(R.id.login_remember_pw_layout).getView();
        relativeLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // title
        TextView remeberPwTxt = aq.id(R.id.login_remember_pw_txt).getTextView();
        aq.normTextGrey(R.id.login_remember_pw_txt, getResString(R.string.myhkt_login_remember_pw_txt));
        aq.id(R.id.login_remember_pw_txt).height(ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // extraLineSpace on the right keeps the label away from the switch.
        remeberPwTxt.setPadding(0, buttonPadding, extraLineSpace, buttonPadding);
        remeberPwTxt.setGravity(Gravity.CENTER_VERTICAL);

        // switch
        SwitchButton saveloginid_switch = aq.switchButton(R.id.login_remember_pw_sb);
        // The switch starts from isRememberPw, which was computed above.
        saveloginid_switch.setChecked(isRememberPw);
        // Each toggle is written to the save-password pref at once, before any login, so the next
        // initUI2 sees it even if no login ever succeeds.
        saveloginid_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_SAVEPASSWORD), isChecked);
            isRememberPw = isChecked;
        });

        // ----- login btn -----
        // bg
        HKTButton hktButtonLogin = (HKTButton) aq.id(R.id.login_login_btn).getView();
        // Login button: a click goes through onClick, which checks both fields before doLogin.
        hktButtonLogin.initViews(this, getResources().getString(R.string.myhkt_login_login_txt), -1);
        aq.marginpx(R.id.login_login_btn, 0, buttonPadding * 2, 0, buttonPadding);
        aq.id(R.id.login_login_btn).clicked(this, "onClick");

        // ----- reg button -----
        // bg
        HKTButton hktButtonReg = (HKTButton) aq.id(R.id.login_reg_btn).getView();
        // Register button: uses the four-argument initViews overload and opens RegBasicActivity
        // through onClick.
        hktButtonReg.initViews(this, 1, getResources().getString(R.string.myhkt_login_reg_txt), -1);
        aq.id(R.id.login_reg_btn).clicked(this, "onClick");

        //Touch ID login button
        touchIdBtn = (HKTButton) aq.id(R.id.login_touch_id_btn).getView();
        // The fingerprint button gets a click listener only in the fingerprint branch below;
        // otherwise it is hidden.
        touchIdBtn.initViews(this, getResources().getString(R.string.fp_login_button), -1);
        aq.marginpx(R.id.login_touch_id_btn, 0, 0, 0, buttonPadding);

        //message
        aq.normTextGrey(R.id.login_pf_promo_message_txt, getString(R.string.login_bottom_des));
        // Bottom message text, padded by buttonPadding above and below.
        TextView tv1 = aq.id(R.id.login_pf_promo_message_txt).height(ViewGroup.LayoutParams.WRAP_CONTENT, false).getTextView();
        tv1.setPadding(0, buttonPadding, 0, buttonPadding);
        aq.id(R.id.login_pf_promo_message_txt).textColorId(R.color.login_bottom_text_color);


        //show touch id login button, once a user has activated fingerprint login
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Utils.isTouchIDAvailableOnSystem(LoginActivity.this) && Utils.isTouchIdLoginEnabled(LoginActivity.this)
                && Utils.isTouchIDLoginActivated(LoginActivity.this)) {
            // Shown only on API 23 or later when fingerprint hardware is available, touch ID login
            // is enabled and it has been activated. In this mode the remember switch is forced off
            // and disabled; if it was on, the change listener above fires, which writes false to
            // the save-password pref and clears isRememberPw.
            touchIdBtn.setVisibility(View.VISIBLE);
            saveloginid_switch.setChecked(false);
            saveloginid_switch.setEnabled(false);
            // Resets the attempt counter that onTouchIdFailed compares with 3.
            ClnEnv.setPref(LoginActivity.this, "com.obmemex.touch_id.count", 0);

            //get last saved user login id
            String userLastLoginId = ClnEnv.getPref(LoginActivity.this, "con.pccw.touch_id.default.user_id", "");
            // Replaces the prefilled id with the touch ID default user id, using the initViews
            // overload that takes no input type.
            regInputUserID.initViews(this, getResString(R.string.myhkt_login_userid_txt), getResources().getString(R.string.myhkt_login_userid_hint), userLastLoginId);
            // The listener receives this activity, whose OnTouchIdActivityListener methods get the
            // fingerprint results.
            touchIdBtn.setOnClickListener(new TouchIDClickListener(LoginActivity.this));

            // With a fingerprint enrolled, the button is clicked on entry so the prompt opens at
            // once. isStart is set first, so a lockout during this automatic prompt does not open
            // the failure screen.
            if (Utils.isTouchIDEnrolledByUser(LoginActivity.this)) {
                isStart = true;
                touchIdBtn.performClick();
            }
        } else {
            // GONE also removes the button's space from the layout.
            touchIdBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings back an existing MainMenuActivity and clears the
        // activities above it instead of stacking a new one; this screen then finishes with a
        // reverse slide.
        Intent intent = new Intent(me.getApplicationContext(), MainMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        me.startActivity(intent);
        me.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        me.finish();
    }


    public void onClick(View v) {
        // Handles the views that initUI2 wired to "onClick", chosen by view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.navbar_button_left:
                // back
                onBackPressed();
                break;

            case R.id.login_login_btn:
                // Only when R.bool.UATPRDSWITCH is on: typing "changemode" as the user id opens a
                // host chooser instead of logging in.
                if (getResources().getBoolean(R.bool.UATPRDSWITCH)) {
                    if ("changemode".equals(regInputUserID.getInput())) {
                        // Marks the app config as not downloaded before either host is chosen.
                        ClnEnv.setAppConfigDownloaded(false);
                        // "External UAT" writes the UAT host prefs, resets the API client after
                        // the prefs are written, and shows the UAT label.
                        DialogInterface.OnClickListener positiveHandler = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                setSharedPrefForUAT();
                                APIClient.resetAPIClientMyHKT();
                                aq.id(R.id.login_uat_switch_txt).visibility(View.VISIBLE);
                            }
                        };

                        // "PRD (Pilot)" writes the PRD host prefs, resets the client and hides the
                        // label.
                        DialogInterface.OnClickListener negativeHandler = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                setSharedPrefForPRD();
                                APIClient.resetAPIClientMyHKT();
                                aq.id(R.id.login_uat_switch_txt).visibility(View.INVISIBLE);
                            }
                        };
                        // This break leaves the switch, so the chooser never checks the password
                        // or sends a login.
                        DialogHelper.createSimpleDialog(me, "Select host", "External UAT", positiveHandler, "PRD (Pilot)", negativeHandler);
                        break;
                    }
                }
                // An empty id shows LGIM_IVLOGIN_ID, and an empty password shows LGIM_LOGIN_FAIL;
                // doLogin runs only when both are non-empty.
                if ("".equals(regInputUserID.getInput())) {
                    displayDialog(this, Utils.getString(this, R.string.LGIM_IVLOGIN_ID));
                } else if ("".equals(regInputPw.getInput())) {
                    displayDialog(this, Utils.getString(this, R.string.LGIM_LOGIN_FAIL));
                } else {
                    doLogin();
                    // The live-chat disclaimer flag is set right after doLogin returns, whatever
                    // the login's outcome.
                    Utils.setLiveChatDisclaimerFlag(true);
                }
                break;

            case R.id.login_reg_btn:
                startActivity(new Intent(me.getApplicationContext(), RegBasicActivity.class));
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;

            case R.id.login_forget_pw_layout:
                startActivity(new Intent(me.getApplicationContext(), ForgetPasswordActivity.class));
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;
        }
    }

    /**
     * Builds the request from the typed fields; iFingerpr false marks it as a password login,
     * unlike the request built in onTouchIdSuccess.
     */
    private void doLogin() {
        SveeRec sveeRec = new SveeRec();
        sveeRec.loginId = regInputUserID.getInput();
        sveeRec.pwd = regInputPw.getInput();
        LgiCra cra = new LgiCra();
        cra.setIFingerpr(false);
        cra.setISveeRec(sveeRec);
        // Cleared so that onFail treats RC_LOGIN_FAIL from this request with the generic message.
        isTouchIdLogin = false;
        // The reply comes back in onSuccess or onFail through the OnAPIsListener implemented by
        // this class.
        APIsManager.doLoginTest(this, cra, isRememberPw);
    }


    @Override
    protected final void onPause() {
        super.onPause();
        // Copies the current id input into userid whenever the screen pauses.
        userid = regInputUserID.getInput();
    }

    @Override
    public void onSuccess(APIsResponse response) {
        super.onSuccess(response);
        // A null response is ignored; otherwise the handling depends on the action type.
        if (response != null) {
            // act upon acttyp
            if ("HELO".equals(response.getActionTy())) {
                // A "HELO" reply is only logged.
                debugLog(TAG, "doHelo complete!!");
            } else if ("LGI".equals(response.getActionTy())) {
                // The cast assumes an "LGI" reply carries an LgiCra.
                LgiCra cra = (LgiCra) response.getCra();
                // The JSON is only logged, and only when debug is on.
                gson = new Gson();
                String content = gson.toJson(cra);

                // Turns on Crashlytics collection and tags both Crashlytics and Analytics with the
                // login id from the reply, before the customer-type check.
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setCrashlyticsCollectionEnabled(true);
                crashlytics.setUserId(cra.getOQualSvee().getSveeRec().loginId);

                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(this);
                firebase.setUserId(cra.getOQualSvee().getSveeRec().loginId);
                if (debug) Utils.showLog(TAG, content);

                // only consumer customers are supported
                if (cra.getOQualSvee() != null
                        && cra.getOQualSvee().getCustRec() != null
                        && !cra.getOQualSvee().getCustRec().phylum.equals("CSUM")) {
                    // Only customer records whose phylum is "CSUM" continue. Any other phylum
                    // shows RC_NOT_SUPP_PHYLUM and stops here: no session state, prefs or redirect
                    // are written, and the user stays on this screen. A null qual svee or customer
                    // record skips this check.
                    String errMsg = getString(R.string.RC_NOT_SUPP_PHYLUM);
                    displayDialog(this, errMsg);
                } else {

                    // log in success, cancel all notification
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
                    // Every notification this app has posted is cleared on a successful login.
                    notificationManager.cancelAll();

                    // When login is successfully, call the InboxMessageIntentService to get the push message
                    startService(new Intent(me, InboxMessageIntentService.class));

                    //check appointment
                    String apptindLastTs = ClnEnv.getPref(getApplicationContext(),
                            getString(R.string.CONST_PREF_APPTIND_LAST_TS).concat("-").concat(regInputUserID.getInput()), "");
                    // The appointment check uses a timestamp stored per user, under the pref key
                    // plus "-" plus the login id. It runs when no timestamp is stored yet, or when
                    // Utils.isNewDay reports that the server time, read with
                    // input_datetime_format, falls on a later day than the stored one.
                    if (apptindLastTs.isEmpty() || Utils.isNewDay(LoginActivity.this, cra.getServerTS(), apptindLastTs, getString(R.string.input_datetime_format))) {
                        // The running flag is cleared before the service starts.
                        ClnEnv.setIsQueryApptServiceRunning(false);
                        Intent serviceIntent = new Intent(me, QueryAppointmentService.class);
                        // Days to check come from a pref, defaulting to 3, and are passed as an
                        // extra.
                        int day = ClnEnv.getPref(LoginActivity.this, getString(R.string.CONST_PREF_APPTIND_DAYS), 3);
                        serviceIntent.putExtra("CONST_PREF_APPTIND_DAYS", day);
                        startService(serviceIntent);
                        // Checked today (server time): the next login of the same day skips it.
                        ClnEnv.setPref(getApplicationContext(),
                                getString(R.string.CONST_PREF_APPTIND_LAST_TS).concat("-").concat(regInputUserID.getInput()), cra.getServerTS());
                    }

                    // Session state is filled here, before the premier flag and subscription loops
                    // below, which read ClnEnv.getQualSvee() rather than cra.
                    ClnEnv.setLgiCra(cra);
                    ClnEnv.setSessionLoginID(regInputUserID.getInput());
                    ClnEnv.setSessionPassword(regInputPw.getInput());
                    ClnEnv.setSessionSavePw(isRememberPw);

                    // The premier flag is stored both as a pref and in the session.
                    ClnEnv.setPref(LoginActivity.this, getString(R.string.CONST_PREF_PREMIER_FLAG), ClnEnv.getQualSvee().getCustRec().isPremier());
                    ClnEnv.setSessionPremierFlag(ClnEnv.getQualSvee().getCustRec().isPremier());

                    // STORE USER PREF
                    ClnEnv.setPref(this, getString(R.string.CONST_PREF_SAVELOGINID), true);
                    // After each successful login, the save-login-id pref is set and the id is
                    // stored, so the next initUI2 prefills it.
                    ClnEnv.setPref(this, getString(R.string.CONST_PREF_LOGINID), regInputUserID.getInput());
                    ClnEnv.setPref(this, getString(R.string.CONST_PREF_LOGINID), regInputUserID.getInput());
                    // Clears the session-timeout marker pref after a successful login.
                    ClnEnv.setPref(getApplicationContext(), "is_sess_timeout", false);
                    // When remembering, the password is stored encrypted under the typed id, the
                    // same key initUI2 reads. Otherwise the save-password pref is set false and an
                    // empty encrypted entry is written.
                    if (isRememberPw) {
                        ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_SAVEPASSWORD), true);
                        ClnEnv.setEncPref(me.getApplicationContext(), regInputUserID.getInput(), me.getString(R.string.CONST_PREF_PASSWORD), regInputPw.getInput());
                    } else {
                        ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_SAVEPASSWORD), false);
                        ClnEnv.setEncPref(me.getApplicationContext(), "", me.getString(R.string.CONST_PREF_PASSWORD), "");
                    }


                    // Per-account bill records are kept by SaveAccountHelper, and
                    // RemoveRecordForInitial is called with the server time before the bill loop.
                    SaveAccountHelper rssh = SaveAccountHelper.getInstance(me);
                    rssh.RemoveRecordForInitial(cra.getServerTS());

                    //update billing
                    if (cra.getOBillListAry() != null) {
                        for (BillList billList : cra.getOBillListAry()) {
                            if (billList.getOBillAry() != null) {
                                if (billList.getOBillAry().length > 0) {
                                    // The try is inside the loop, so an exception for one account
                                    // is logged and the remaining accounts are still processed.
                                    try {
                                        if (!"".equalsIgnoreCase(billList.getOBillAry()[0].getInvDate())) {
                                            // The stored date is looked up by the session login id
                                            // set above and the account number.
                                            String LastBillDate = rssh.getDateByLoginIDAndAcctNum(ClnEnv.getSessionLoginID(), billList.getIAcct().getAcctNum());
                                            // An account with no stored date gets a new record.
                                            if (LastBillDate == null) {
                                                rssh.insert(ClnEnv.getSessionLoginID(), billList.getIAcct().getAcctNum());
                                            } else {
                                                // updateFlag runs only when CompareLastBillDate
                                                // reports that the stored date is strictly earlier
                                                // than the invoice date; an equal date changes
                                                // nothing.
                                                if (CompareLastBillDate(LastBillDate, billList.getOBillAry()[0].getInvDate())) {
                                                    rssh.updateFlag(ClnEnv.getSessionLoginID(), billList.getIAcct().getAcctNum());
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Logs the exception for this account; the loop continues.
                                        Log.e("lwg", "LoginActivityOnSuccess: " + e);
                                    }
                                }
                            }

                        }
                    }

                    // Touch ID: keep the credentials of this login
                    ClnEnv.setPref(LoginActivity.this, "com.obmemex.touch_id.count", 0);
                    // When touch ID should be offered and both fields are non-empty, the typed
                    // credentials are saved as the temp user.
                    if (Utils.isToShowTouchID(this) && !TextUtils.isEmpty(regInputUserID.getInput()) && !TextUtils.isEmpty(regInputPw.getInput())) {
                        Utils.saveTempUserCredentials(getApplicationContext(), regInputUserID.getInput(), regInputPw.getInput());
                        // If touch ID is activated for this same user, the temp credentials are
                        // also saved as the touch ID default, which is where onTouchIdSuccess
                        // reads its id and password.
                        if (Utils.isTouchIDLoginActivated(getApplicationContext()) && Utils.isTouchIdUserEqualsToLoggedInUser(getApplicationContext())) {
                            Utils.saveTempUserCredentialsAsTouchIdDefault(getApplicationContext());
                        }
                        ClnEnv.setPref(LoginActivity.this, "com.obmemex.touch_id.count", 0);
                    }

                    // Redirect controller
                    ClubPics clubPics = cra.getoClubPics();
                    // The club pics in the reply decide between the promotion path and the
                    // menu-based redirect.
                    RedirectTargetScreen(clubPics);
                    //debug
                    int subnRecArySize = ClnEnv.getQualSvee().getSubnRecAry().length;
                    for (int i = 0; i < subnRecArySize; i++) {
                        SubnRec subnRec = ClnEnv.getQualSvee().getSubnRecAry()[i];
                        if (debug) Log.i("SubnRec", subnRec.lob);
                    }
                    // Same for the Zm subscription array, tagged "XSubnRec".
                    int zmsubnRecArySize = ClnEnv.getQualSvee().getZmSubnRecAry().length;
                    for (int i = 0; i < zmsubnRecArySize; i++) {
                        SubnRec subnRec = ClnEnv.getQualSvee().getZmSubnRecAry()[i];
                        if (debug) Log.i("XSubnRec", subnRec.lob);
                    }

                }
            } else if ("EW_JWT".equals(response.getActionTy())) {
                // The EW_JWT reply comes from the wallet request made in RedirectTargetScreen;
                // this screen finishes only now, after handing off to the wallet.
                Utils.redirectToMyWallet(this, response, isZh, onClickTypeMenu);
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                finish();
            }
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        super.onFail(response);
        if (response != null) {
            if ("LGI".equals(response.getActionTy())) {
                try {
                    LgiCra cra = (LgiCra) response.getCra();
                    // Any of the six fill-svee codes opens RegAccInfoActivity with the typed
                    // credentials and the code; this screen is not finished, so going back returns
                    // here.
                    if (cra.getReply().getCode().equals("RC_FILL_SVEE")
                            || cra.getReply().getCode().equals("RC_FILL_SVEE4CLBL")
                            || cra.getReply().getCode().equals("RC_FILL_SVEE4CLAV")
                            || cra.getReply().getCode().equals("RC_FILL_SVEE4CLUB")
                            || cra.getReply().getCode().equals("RC_FILL_SVEE_NOTNC")
                            || cra.getReply().getCode().equals("RC_FILL_SVEE4CLBL_NOTNC")) {

                        // Passes isRememberPw through as the SAVEPW extra.
                        theClubRedirectDialog(cra, regInputUserID.getInput(), regInputPw.getInput(), isRememberPw, cra.getReply().getCode());
                    }

                    //===============Activate Service =======================

                    else if (cra.getReply().getCode().equals("RC_ACTVSVEE")) {
                        // RC_ACTVSVEE hands the typed id and password to the activation dialog.
                        DialogHelper.createRedirectActivationDialog(this, regInputUserID.getInput(), regInputPw.getInput());
                    }
                    //=========================================================


                    else if (cra.getReply().getCode().equals("RC_RESET_SVEE")
                            || cra.getReply().getCode().equals("RC_INITPWD_SVEE")) {
                        // allow to reset
                        Bundle b = new Bundle();
                        // Reset and initial-password codes open ResetPwdActivity with the typed
                        // password, the save flag, the account record from the reply, the code and
                        // the whole reply.
                        b.putString("RESETPWD", regInputPw.getInput());
                        b.putBoolean("SAVEPWD", isRememberPw);
                        b.putSerializable("SVEEREC", cra.getOQualSvee().getSveeRec());
                        b.putString("ERRCODE", cra.getReply().getCode());
                        b.putSerializable("LOGINCRA", cra);
                        Intent intent = new Intent(me.getApplicationContext(), ResetPwdActivity.class);
                        intent.putExtras(b);
                        me.startActivity(intent);
                        me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    } else if (cra.getReply().getCode().equals("RC_LOGIN_FAIL") && isTouchIdLogin) {
                        displayDialog(this, getString(R.string.fp_login_err_invalid));
                    } else {
                        // Generic handling: a non-empty server message is shown as is. Otherwise
                        // RC_TCSESS_MM opens the session dialog, and any other code is mapped to
                        // text by getRPCErrMsg. The code here comes from response.getReply(), not
                        // from cra.
                        if ("".equals(response.getMessage()) || response.getMessage() == null) {
                            if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                                ivSessDialog();
                            } else {
                                displayDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
                            }
                        } else {
                            displayDialog(this, response.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // fall back to the generic error handling
                    if ("".equals(response.getMessage()) || response.getMessage() == null) {
                        // Catches any exception from the branch above, such as a failed cast or a
                        // missing reply in cra, and repeats the generic handling with the
                        // response's own reply.
                        if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                            BaseActivity.ivSessDialog();
                        } else {
                            displayDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
                        }
                    } else {
                        displayDialog(this, response.getMessage());
                    }
                }
            } else if ("EW_JWT".equals(response.getActionTy())) {
                // For a failed wallet token request, the message goes to
                // MainMenuActivity.onErrorMessageRequestToken and this screen finishes.
                MainMenuActivity.onErrorMessageRequestToken(response.getMessage());
                finish();
            } else {
                // Every other action type gets the same generic error handling.
                if ("".equals(response.getMessage()) || response.getMessage() == null) {
                    if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                        ivSessDialog();
                    } else {
                        displayDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
                    }
                } else {
                    displayDialog(this, response.getMessage());
                }
            }
        }
    }

    private boolean CompareLastBillDate(String LastBillDate, String BillDate) {

        // A blank stored date returns false before any parsing.
        if (LastBillDate != null) {
            if (LastBillDate.trim().isEmpty()) {
                return false;
            }
        }

        // Both values are parsed as yyyyMMdd with Locale.US, so parsing does not depend on the
        // device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        boolean ret = false;
        try {
            Date dStartDate = sdf.parse(LastBillDate);
            Date dEndDate = sdf.parse(BillDate);
            // Returns true only when the stored date is strictly before the invoice date; an equal
            // or later date, or a parse failure, leaves it false.
            if (dStartDate.compareTo(dEndDate) < 0) {
                ret = true;
            }
        } catch (Exception e) {
            Log.e("lwg", "CompareLastBillDate: " + e);
        }

        // A parse exception is logged and gives false, so a bad date never sets the flag.
        return ret;
    }

    /**
     * Shows the given text with one OK button; the cra argument is not read.
     */
    protected final void redirectDialog(final String title, final LgiCra cra) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(title);
        // OK opens ActivationActivity with the typed id and password as LOGINID and PWD, then
        // finishes this screen.
        builder.setPositiveButton(
                Utils.getString(me, R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int arg) {
                        dialog.dismiss();
                        Intent intent = new Intent(
                                getApplicationContext(),
                                ActivationActivity.class);
                        Bundle b = new Bundle();
                        b.putString("LOGINID",
                                regInputUserID.getInput());
                        b.putString("PWD",
                                regInputPw.getInput());
                        intent.putExtras(b);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                        finish();
                    }
                });
        // Cancelling with back or a tap outside does exactly what OK does, so the dialog always
        // leads to ActivationActivity.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                Intent intent = new Intent(
                        getApplicationContext(),
                        ActivationActivity.class);
                Bundle b = new Bundle();
                b.putString("LOGINID",
                        regInputUserID.getInput());
                b.putString("PWD",
                        regInputPw.getInput());
                intent.putExtras(b);
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Routes after a successful login, and also from onActivityResult with null club pics.
     */
    private void RedirectTargetScreen(ClubPics clubPics) {

        //Redirect to Promotion Advertising from LGI API
        if (clubPics == null || clubPics.getUrl() == null || clubPics.getUrl().isEmpty() || !clubPics.isDisplay()) {
            // The menu-based switch is used when there are no club pics, the url is null or empty,
            // or display is off.
            switch (onClickTypeMenu) {
                // default covers NULL and every value not listed, and opens MainMenuActivity.
                default:
                    //Go to Main Menu Screen No Redirect
                    Intent intentZero = new Intent(me.getApplicationContext(), MainMenuActivity.class);
                    intentZero.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    me.startActivity(intentZero);
                    me.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                    finish();
                    break;
                // MYWALLET and PERPLEXITY both send the same EW_JWT wallet request, using the
                // session token and the saved login id.
                case MYWALLET: {
                    String userId = ClnEnv.getPref(getApplicationContext(), this.getString(R.string.CONST_PREF_LOGINID), "");
                    WalletCra walletCra = new WalletCra();
                    walletCra.setIApi("EW_JWT");
                    walletCra.setIGwtGud(ClnEnv.getSessTok());
                    walletCra.setiLoginId(userId);
                    walletCra.setoJWT("");
                    Reply reply = new Reply();
                    // The request goes out with a null reply code, a null server time and an empty
                    // oJWT.
                    reply.setCode(null);
                    walletCra.setReply(reply);
                    walletCra.setServerTS(null);
                    APIsManager.walletRequest(this, walletCra);
                    // return skips the me.finish() below, so this screen stays until the EW_JWT
                    // reply arrives in onSuccess or onFail, both of which finish it.
                    return;
                }
                // Same request as MYWALLET; the reply is handled the same way.
                case PERPLEXITY:
                    String userId = ClnEnv.getPref(getApplicationContext(), this.getString(R.string.CONST_PREF_LOGINID), "");
                    WalletCra walletCra = new WalletCra();
                    walletCra.setIApi("EW_JWT");
                    walletCra.setIGwtGud(ClnEnv.getSessTok());
                    walletCra.setiLoginId(userId);
                    walletCra.setoJWT("");
                    Reply reply = new Reply();
                    reply.setCode(null);
                    walletCra.setReply(reply);
                    walletCra.setServerTS(null);
                    APIsManager.walletRequest(this, walletCra);
                    return;
                // IDD opens IDDActivity with the BUNDLEIS0060 flag set to true.
                case IDD:
                    Intent intentIDD = new Intent(me.getApplicationContext(), IDDActivity.class);
                    Bundle b = new Bundle();
                    b.putBoolean(IDDActivity.BUNDLEIS0060, true);
                    intentIDD.putExtras(b);
                    me.startActivity(intentIDD);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                // MYMOB forwards the four recall values from onCreate, but only when
                // recallAcctAgent is not null.
                case MYMOB: {
                    Intent intent = new Intent(me.getApplicationContext(), MyMobileActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (recallAcctAgent != null) {
                        Bundle b2 = new Bundle();
                        b2.putSerializable("SELECTACCTAGENT", recallAcctAgent);
                        b2.putString("ACTIONTY", recallActionTy);
                        b2.putBoolean("ISSAVEPWD", recallIsSavePwd);
                        b2.putBoolean("ISMYMOBLOGIN", recallIsLogin);
                        intent.putExtras(b2);
                    }
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                }

                // MYACCT opens the service list.
                case MYACCT: {
                    Intent intent = new Intent(me.getApplicationContext(), ServiceListActivity.class);
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                }
                // Same target as MYACCT, but the static Utils.ISMYLIENTEST is set to true first.
                case MYLINETEST: {
                    Intent intent = new Intent(me.getApplicationContext(), ServiceListActivity.class);
                    Utils.ISMYLIENTEST = true;
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                }
                case MYAPPT: {
                    Intent intent = new Intent(me.getApplicationContext(), MyApptActivity.class);
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                }
                case MYPROFILE: {
                    Intent intent = new Intent(me.getApplicationContext(), MyProfileActivity.class);
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                }
                // CONTACTUS passes an empty bundle.
                case CONTACTUS: {
                    Intent intent = new Intent(me.getApplicationContext(), ContactUsActivity.class);
                    Bundle b2 = new Bundle();
                    intent.putExtras(b2);
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    finish();
                    break;
                }
                // SETTING uses CLEAR_TOP with SINGLE_TOP and the reverse slide, like going back.
                case SETTING:
                    Intent intent = new Intent(me.getApplicationContext(), SettingsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    me.startActivity(intent);
                    me.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                    finish();
                    break;
                // DIRECTINQ starts no screen; only the me.finish() below runs, closing this
                // screen.
                case DIRECTINQ:
                    break;
            }
            // Reached by every case that breaks out of the switch; the two wallet cases return
            // before it.
            me.finish();
        } else {
            // With displayable club pics, MainMenuActivity is always opened and receives both the
            // menu target and the pics.
            Intent intent = new Intent(me.getApplicationContext(), MainMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle b = new Bundle();
            b.putSerializable("CLICKBUTTON", onClickTypeMenu);
            b.putSerializable(BrowserActivity.CLUB_PICS, clubPics);
            intent.putExtras(b);
            me.startActivity(intent);
            me.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            finish();
        }
    }

    /**
     * Opens RegAccInfoActivity directly, without a dialog, passing the id, password, save flag,
     * reply code and the whole reply.
     */
    protected final void theClubRedirectDialog(final LgiCra cra, String loginId, String pwd, final boolean isSavePwd, String fillSveeFor) {
        Intent intent = new Intent(getApplicationContext(), RegAccInfoActivity.class);
        Bundle b = new Bundle();
        b.putString("LOGINID", loginId);
        b.putString("PWD", pwd);
        b.putBoolean("SAVEPW", isSavePwd);
        b.putString("ERRCODE", fillSveeFor);
        b.putSerializable("LOGINCRA", cra);
        intent.putExtras(b);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1111 runs the menu-based redirect with no club pics.
        if (requestCode == 1111) {
            RedirectTargetScreen(null);
        } else if (requestCode == Constant.REQUEST_TOUCH_ID_VERIFICATION_FAILED && resultCode == RESULT_OK) {
            // The screen can ask for live chat, opened with the login module id; otherwise the
            // fingerprint prompt is opened again by clicking the button.
            if (data.getBooleanExtra("com.obmemex.is_to_show_live_chat", false)) {
                openLiveChat(getResources().getString(R.string.MODULE_LGIF));
            } else {
                touchIdBtn.performClick();
            }
        }
    }

    @Override
    public void onTouchIdSuccess() {
        // The credentials come from prefs: the touch ID default user id, and the encrypted
        // password stored under that same id.
        SveeRec sveeRec = new SveeRec();
        sveeRec.loginId = ClnEnv.getPref(LoginActivity.this, "con.pccw.touch_id.default.user_id", "");
        sveeRec.pwd = ClnEnv.getEncPref(LoginActivity.this, ClnEnv.getPref(LoginActivity.this, "con.pccw.touch_id.default.user_id", ""),
                "con.pccw.touch_id.default.password", "");

        LgiCra cra = new LgiCra();
        // iFingerpr true marks this as a fingerprint login, and isTouchIdLogin lets onFail pick
        // the matching message.
        cra.setIFingerpr(true);
        cra.setISveeRec(sveeRec);
        isTouchIdLogin = true;

        // When the touch ID user is not the logged-in user, the default touch ID user is copied to
        // the temp user.
        if (!Utils.isTouchIdUserEqualsToLoggedInUser(getApplicationContext())) {
            Utils.saveDefaultTouchIDUserToTempUser(getApplicationContext());
        }

        // Always sent with remember set to true, whatever the switch shows.
        APIsManager.doLoginTest(this, cra, true);
    }

    @Override
    public void onTouchIdFailed(int code) {
        // Any failure ends the automatic-prompt state.
        isStart = false;
        int counter = ClnEnv.getPref(getApplicationContext(), "com.obmemex.touch_id.count", 0);
        // The retry screen opens only when the stored counter is exactly 3; this method only reads
        // the counter.
        if (counter == 3) {
            LoginActivity.this.showRetryActivity();
        }
    }

    @Override
    public void onFingerprintError(int errorCode) {
        //Do nothing
    }

    /**
     * After the user chooses to type a password, a later lockout will open the failure screen.
     */
    @Override
    public void onEnterPassword() {
        isStart = false;
    }

    @Override
    public void onFingerprintLockout(String code) {
        // A lockout during the automatic prompt from initUI2 is not shown. Otherwise the failure
        // screen opens with the retry-count extra and CLEAR_TOP, and its result returns to
        // onActivityResult.
        if (!isStart) {
            Intent intent = new Intent(LoginActivity.this, TouchIdVerificationFailedActivity.class);
            intent.putExtra("com.obmemex.touch_id.retry.count", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, Constant.REQUEST_TOUCH_ID_VERIFICATION_FAILED);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }

        // Cleared in both cases, so only the first lockout after an automatic prompt is not shown.
        isStart = false;
    }

    /**
     * Opens the same failure screen as a lockout does, but without the retry extra or the flag;
     * the result is handled in onActivityResult.
     */
    public void showRetryActivity() {
        Intent intent = new Intent(LoginActivity.this, TouchIdVerificationFailedActivity.class);
        startActivityForResult(intent, Constant.REQUEST_TOUCH_ID_VERIFICATION_FAILED);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    /**
     * Writes the domain, shop host, salt and FTP prefs from APIsManager's PRD constants; it runs
     * from onStart and from the host chooser.
     */
    private void setSharedPrefForPRD() {
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_DOMAIN), APIsManager.PRD_domain);
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_SHOPHOST), APIsManager.PRD_shop_host);
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_SALT), APIsManager.PRD_salt);
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_FTP), APIsManager.PRD_FTP);
    }

    /**
     * Mirrors the PRD writer with APIsManager's UAT constants; only the "changemode" chooser calls
     * it.
     */
    private void setSharedPrefForUAT() {
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_DOMAIN), APIsManager.UAT_domain);
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_SHOPHOST), APIsManager.UAT_shop_host);
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_SALT), APIsManager.UAT_salt);
        ClnEnv.setPref(me, getString(R.string.CONST_PREF_FTP), APIsManager.UAT_FTP);
    }
}

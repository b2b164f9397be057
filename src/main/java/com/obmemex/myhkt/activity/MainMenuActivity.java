/*
 * Runs the home screen: a four-column grid of menu tiles, a top banner, a greeting and a sliding
 * side menu, styled as the premier or non-premier layout according to the session's premier flag.
 * onCreate reads intent extras, sizes the grid, inflates the layout and attaches the side menu.
 * onStart starts a background worker, may send a background login with stored session credentials,
 * and checks pending line-test, bill and general push notices. onResume rebuilds the screen
 * through initUI and starts a version check. Login, wallet-token and config replies arrive in
 * onSuccess or onFail, which also end in initUI. State is shared through ClnEnv statics, Utils
 * static flags and the static `me`, which initData must set before most helpers run.
 */
package com.obmemex.myhkt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.obmemex.dango.shared.cra.ClubPics;
import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.cra.WalletCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.dango.shared.tool.MyTool;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.LiveChatHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.SaveAccountHelper;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.adapter.MainMenuGridViewAdapter;
import com.obmemex.myhkt.fragment.SlidingMenuFragment;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.listeners.AppConfigListener;
import com.obmemex.myhkt.listeners.OnLogoutListener;
import com.obmemex.myhkt.model.AppConfig;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.model.LnttAgent;
import com.obmemex.myhkt.mymob.activity.MyMobileActivity;
import com.obmemex.myhkt.service.ApiWorker;
import com.obmemex.myhkt.service.InboxMessageIntentService;
import com.obmemex.myhkt.service.VersionCheckService;
import com.obmemex.myhkt.util.Constant;
import com.obmemex.myhkt.util.CrashlyticsLogger;
import com.obmemex.myhkt.util.RuntimePermissionUtil;
import com.obmemex.wheat.shared.tool.Reply;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Receives API results through onSuccess, onFail and onDlSuccess, and logout through onLogout.
 * Many views are bound to onClick and onHomeBtnClick by method name, so those names and signatures
 * must stay as they are.
 */
@SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
public class MainMenuActivity extends BaseEdgeActivity implements APIsManager.OnAPIsListener, AppConfigListener, OnLogoutListener {

    // Points to the instance that last ran initData. Helpers, dialogs and the static
    // onErrorMessageRequestToken use it as their Context, so it may refer to an older instance
    // until a new one has run initData.
    public static MainMenuActivity me;
    // Recreated on each initUI call, because setContentView may have replaced every view it would
    // otherwise look up.
    private AAQuery aq;
    // Resolved once in onCreate; premier tiles use it as their background so only the icon and the
    // white label show.
    private int transparent;
    // Label colour for tiles in both layouts and the tint setMenuButtonFilterWhite applies to the
    // menu button.
    private int menuColorWhite;
    private SaveAccountHelper saveAccountHelper;
    private String moduleId;
    // Same object as `this`, assigned in initData; used as the Context for the login intent,
    // dialogs and the exit-time preference write.
    private Activity act;
    private int basePadding;
    private int extralinespace;
    // Menu item the user wanted before being sent to log in or to the club-pictures page. It is
    // filled from the CLICKBUTTON extra, or from the result of request 123, and is then routed by
    // onActivityResult.
    private HomeButtonItem.MAINMENU clickMenuItem;
    // Holds the cached-appointment reminder so the broadcast receiver can avoid opening a second
    // one and can dismiss it when the indicator clears.
    private AlertDialog apptDialog;
    // Built once in initSlidingMenu. initUI re-attaches it only when the premier flag has changed
    // since the last build.
    public SlidingMenu slidingmenu;
    protected SlidingMenuFragment menuFrag;
    private MainMenuGridViewAdapter mainMenuGridViewAdapter;
    private int logoPadding;
    // Column count used both for GridView.setNumColumns and for the colWidth division in initData;
    // changing it changes both together.
    private final int colMaxNum = 4;
    // Pixel values that initData sets; they stay 0 until initData has run, and the layout builders
    // read them.
    private int gridlayoutPadding = 0;
    private int deviceWidth = 0;
    private int colWidth = 0;
    // Set in initUI from the myhkt_lang string resource, compared case-insensitively with "zh".
    // Selects the banner URL language and the fingerprint banner image.
    protected Boolean isZh = false;
    // onStart sets this to true after it runs the line-test check, so the following onResume skips
    // a second check. onResume then clears it, so a resume with no start just before it still runs
    // the check.
    private boolean isCheckedLnttResult = false;
    protected FrameLayout frameContainer;
    // Premier state the current layout was built for. initUI compares it with
    // ClnEnv.getSessionPremierFlag() to decide whether the whole content view must be replaced.
    private Boolean isPremier = true;

    // Shared by both permission requests in onCreate and getNotificationPermission, and checked in
    // onRequestPermissionsResult.
    final int PERMISSION_REQUEST_CODE = 112;

    // List backing the grid adapter. Each layout builder replaces it with 16 items; SwitchApptIcon
    // edits the appointment entry in place and then notifies the adapter.
    private List<HomeButtonItem> homeItems;
    private Calendar cal;
    // Last tile tapped. Its type selects the branch in onHomeBtnClick and is copied into
    // walletItemType for wallet-style items.
    private HomeButtonItem homeButtonItem;
    // Item type of the last EW_JWT request, read by onSuccess to pick the target.
    private HomeButtonItem.MAINMENU walletItemType;
    // Filled only from an APPCONFIG response in onSuccess.
    private AppConfig appConfig;

    /**
     * This variable is to detect if the app is being closed (app in background) or by user by
     * command.
     * If "True" is being closed by user command and if "False" is background
     */
    private boolean isActivityActive = false;

    // Supplies the base class with the view whose id is mainmenu_frame. findViewById returns null
    // until setContentView has inflated a layout that contains it.
    @Override
    protected View getContentView() {
        return findViewById(R.id.mainmenu_frame);
    }

    // Startup order matters: intent extras are read first, initData sets `me` and the grid sizes,
    // the locale is applied before inflating so resource strings match it, and only then are the
    // layout, permissions, status bar, side menu, environment analytics and deep link handled.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init AAQuery
        aq = new AAQuery(this);

        // Init GSON utility
        gson = new Gson();

        transparent = ContextCompat.getColor(this, R.color.transparent);
        menuColorWhite = ContextCompat.getColor(this, R.color.menu_txt_color);


        // Handled before the layout exists; a club-pictures extra opens its dialog right away.
        handleIncomingIntent(getIntent());
        // Enable hardware acceleration for the window
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Must come before checkIfUAT, which passes `me` as its Context, and before any layout
        // builder reads colWidth.
        initData();
        moduleId = getResources().getString(R.string.MODULE_HOME);
        ClnEnv.updateUILocale(this.getBaseContext(), ClnEnv.getAppLocale(this.getBaseContext()));

        // Snapshot that initUI later compares with the session flag to detect a premier change
        // made by a login or logout.
        isPremier = ClnEnv.getSessionPremierFlag();
        setContentView(!isPremier ? R.layout.activity_mainmenu : R.layout.activity_mainmenu_prem);
        applyEdgeToEdge(getRootView());

        // SDK_INT > S_V2 means API 33 or later, where POST_NOTIFICATIONS exists; older versions ask
        // only for READ_PHONE_STATE. Both paths use PERMISSION_REQUEST_CODE.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
            // Requests the permissions only when the system reports that no rationale should be
            // shown for POST_NOTIFICATIONS.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                getNotificationPermission();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
        // Side menu setup comes after setContentView because attachToActivity wraps the content
        // view that is already in place.
        setStatusBarColor();
        initSlidingMenu();
        checkIfUAT();
        // Runs last so any navigation it starts happens after the screen and side menu are built.
        deepLinkFunction();
    }

    // setIntent is needed because deepLinkFunction reads getIntent(); without it the old deep_link
    // extra would be acted on again and the new one ignored.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIncomingIntent(intent);
        ClnEnv.updateUILocale(this.getBaseContext(), ClnEnv.getAppLocale(this.getBaseContext()));
        deepLinkFunction();
    }

    // A CLICKBUTTON extra overwrites clickMenuItem only when it is present, so an intent without
    // one keeps the earlier value. A ClubPics extra immediately shows the club dialog, carrying
    // that item along.
    private void handleIncomingIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.getSerializable("CLICKBUTTON") != null) {
                clickMenuItem = (HomeButtonItem.MAINMENU) extras.getSerializable("CLICKBUTTON");
                Log.d("lwg", "handleIncomingIntent: " + clickMenuItem);
            }
            ClubPics clubPics = (ClubPics) extras.getSerializable(BrowserActivity.CLUB_PICS);
            if (clubPics != null) {
                onClubPics(clubPics, clickMenuItem);
            }
        }
    }

    // Enqueues a new one-time ApiWorker on every onStart and observes it through LiveData tied to
    // this activity's lifecycle. Only the SUCCEEDED state is acted on: if the worker's output
    // reports downloadCount above 0, the current style's layout is rebuilt so the banner file
    // lookups run again. For example, a count of 0 leaves the screen untouched, while 3 on a
    // premier session calls setPremierLayout.
    private void workRequest() {
        OneTimeWorkRequest myWorkRequest =
                new OneTimeWorkRequest.Builder(ApiWorker.class).build();
        WorkManager.getInstance(this).enqueue(myWorkRequest);
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(myWorkRequest.getId())
                .observe(this, info -> {
                    if (info != null && info.getState() == WorkInfo.State.SUCCEEDED) {
                        String myResult = info.getOutputData().getString("result");
                        int downloadCount = info.getOutputData().getInt("downloadCount", 0); // item/s count that has been downloaded

                        Log.i("lwg", "Worker result : " + myResult + " item/s: " + downloadCount);
                        if (isPremier) {
                            if (downloadCount > 0) {
                                setPremierLayout();
                            }
                        } else {
                            if (downloadCount > 0) {
                                setNonPremierLayout();
                            }
                        }
                    }
                });
    }

    // Reads the deep_link extra from the current intent. Two account paths and one line-test path
    // are matched case-insensitively; an absent extra is null and matches nothing. A logged-out
    // user is sent to LoginActivity with the target item, and a logged-in user goes straight to
    // ServiceListActivity.
    private void deepLinkFunction() {
        // deep link
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String deep_link = extras.getString("deep_link");
            Log.d("lwg", "MaineMenuActivity: " + deep_link);
            if ("/cs2/myaccount".equalsIgnoreCase(deep_link) || "/myhkt/myaccount".equalsIgnoreCase(deep_link)) {
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(HomeButtonItem.MAINMENU.MYACCT);
                } else {
                    // Static flag that other screens read; it is cleared here so a line-test mode
                    // left from an earlier visit does not open the account list in that mode.
                    Utils.ISMYLIENTEST = false;
                    // myaccount
                    Intent inAct = new Intent(getApplicationContext(), ServiceListActivity.class);
                    inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inAct);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                }
            } else if ("/cs2/linetesting".equalsIgnoreCase(deep_link)) {
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(HomeButtonItem.MAINMENU.MYLINETEST);
                } else {
                    Intent inAct = new Intent(getApplicationContext(), ServiceListActivity.class);
                    Utils.ISMYLIENTEST = true;
                    // Passed along with the static flag so ServiceListActivity can tell the
                    // line-test entry apart from plain account access.
                    inAct.putExtra("com.obmemex.myhkt_mylinetest", true);
                    inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inAct);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                }
            }
        }
    }

    // On API 33 and later, asks for POST_NOTIFICATIONS and READ_PHONE_STATE in one request. On
    // older versions it does nothing, because onCreate's else branch already asks for
    // READ_PHONE_STATE there.
    public void getNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // android 13 and above
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // The result is read but not acted on
            int firstResult = grantResults[0];
        }
    }

    // Reads the stored domain preference, with PRD_domain as the default, and compares it with
    // UAT_domain. It sends the matching analytics event and user property, so a missing preference
    // counts as production. It runs after initData because it passes `me` as the Context.
    private void checkIfUAT() {
        if (ClnEnv.getPref(me, getString(R.string.CONST_PREF_DOMAIN), APIsManager.PRD_domain).equals(APIsManager.UAT_domain)) {
            FAWrapper.getInstance().sendFAEvents(me, "UAT");
            FAWrapper.getInstance().setUATProperty(me);
        } else {
            FAWrapper.getInstance().sendFAEvents(me, "PRD");
            FAWrapper.getInstance().setPRDProperty(me);
        }
    }

    // Wraps each inflated layout in a new FrameLayout. The previous wrapper is emptied first, so
    // when initUI switches between the premier and non-premier layouts the old views are detached.
    // The layout is inflated without a parent, so its size comes from the MATCH_PARENT params
    // given to addView.
    @Override
    public void setContentView(int layoutResID) {
        if (frameContainer != null) {
            frameContainer.removeAllViews();
        }

        frameContainer = new FrameLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        frameContainer.addView(getLayoutInflater().inflate(layoutResID, null), params);

        super.setContentView(frameContainer, params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new worker run is enqueued every time the activity becomes visible, not only on first
        // creation.
        workRequest();
        isActivityActive = true;
        ClnEnv.setMyMobFlag(false);

        // When shouldAutoLogin() holds, a background LGI request is sent with the stored session
        // login ID and password. Its result comes back to onSuccess or onFail under action type
        // LGI.
        if ((shouldAutoLogin() && ClnEnv.getPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false)) || shouldAutoLogin()) {
            if (!ClnEnv.isLoggedIn() && !ClnEnv.getSessionLoginID().isEmpty() && !ClnEnv.getSessionPassword().isEmpty() && !Utils.isTouchIDLoginActivated(getApplicationContext())) {
                SveeRec lgi_pivot = new SveeRec();
                lgi_pivot.loginId = ClnEnv.getSessionLoginID();
                lgi_pivot.pwd = ClnEnv.getSessionPassword();
                LgiCra lgi_cra = new LgiCra();
                lgi_cra.setISveeRec(lgi_pivot);
                // The saved-password preference, default false, is passed along so the login call
                // knows whether to keep the password.
                boolean isSavePw = ClnEnv.getPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_SAVEPASSWORD), false);
                APIsManager.doLoginTest(MainMenuActivity.this, lgi_cra, isSavePw);
            }
        } else {
            // Otherwise, the bill-notice check runs when a bill push marked the app as active or
            // fingerprint login is not activated.
            if ((ClnEnv.getPushDataBill() != null && ClnEnv.getPushDataBill().isAppActive()) || !Utils.isTouchIDLoginActivated(getApplicationContext())) {
                // check bill msg (type B) and redirect if necessary
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ClnEnv.getPushDataBill() != null && ClnEnv.getPushDataBill().getType().equals("N")) {
                            Utils.checkBillMsgAndRedirect(me, false);
                        } else if (ClnEnv.getPushDataBill() != null && ClnEnv.getPushDataBill().getType().equals("B")) {
                            checkBillMsgAndRedirect();
                        }
                    }
                }, 200);
            }
        }
        // Set before the check so that the onResume which follows this start does not run
        // checkLnttResultAndRedirect a second time.
        isCheckedLnttResult = true;
        checkLnttResultAndRedirect();
        checkGenMsg();
    }

    // True only when nobody is logged in, both the session login ID and password are non-empty,
    // and fingerprint login is not activated. onFail clears the ID and password after a failed
    // LGI, so a failed background login is not retried on the next start.
    public boolean shouldAutoLogin() {
        return !ClnEnv.isLoggedIn() && !ClnEnv.getSessionLoginID().isEmpty() && !ClnEnv.getSessionPassword().isEmpty() && !Utils.isTouchIDLoginActivated(getApplicationContext());
    }

    // initUI runs first, so the layout, the receiver and the greeting are refreshed before the
    // line-test check and the version check. The greeting is updated again afterwards through
    // updateLoginStatus.
    @Override
    protected final void onResume() {
        super.onResume();
        isActivityActive = true;
        /* Set UI locale */
        initUI();
        ClnEnv.updateUILocale(this.getBaseContext(), ClnEnv.getAppLocale(this.getBaseContext()));
        // LiveChat Button
        LiveChatHelper.getInstance(me, me);
        // LiveChatHelper.isPause is read after getInstance so the chat icon reflects the helper's
        // current state.
        setLiveChangeIcon(LiveChatHelper.isPause);

        if (!isCheckedLnttResult) {
            checkLnttResultAndRedirect();
        }
        isCheckedLnttResult = false;
        updateLoginStatus();

        /* call api to check version */
        Intent intent = new Intent(this, VersionCheckService.class);
        intent.setPackage(getPackageName());

        if (!RuntimePermissionUtil.isServiceRunning(getApplicationContext(), VersionCheckService.class)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            startService(intent);
        } else {
            Intent i = new Intent();
            i.setAction("com.obmemex.com.call_api_version_checker");
            // setPackage limits the broadcast to receivers inside this app.
            i.setPackage(getPackageName());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

            sendBroadcast(i);
        }

        // Screen-view analytics is sent on every resume, not only the first one.
        FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_MAINMENU, false);
    }

    // Tints the left menu button for the non-premier style; setMenuButtonFilterWhite is the
    // premier version, using menuColorWhite.
    private void setMenuButtonFilterBlue() {
        PorterDuffColorFilter color = new PorterDuffColorFilter(Color.parseColor("#217EC0"), PorterDuff.Mode.SRC_ATOP);
        aq.id(R.id.navbar_button_left).getImageView().setColorFilter(color);
    }

    private void setMenuButtonFilterWhite() {
        PorterDuffColorFilter color = new PorterDuffColorFilter(menuColorWhite, PorterDuff.Mode.SRC_ATOP);
        aq.id(R.id.navbar_button_left).getImageView().setColorFilter(color);
    }

    @Override
    protected final void onPause() {
        // Cleared before super.onPause, so dialogs guarded by isActivityActive are not shown while
        // the activity is leaving the foreground.
        isActivityActive = false;
        super.onPause();
    }

    // Unregisters the receiver that initUI registered. unregisterReceiver throws
    // IllegalArgumentException for a receiver that is not registered, so that case is caught and
    // the field is set to null.
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        try {
            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
        } catch (Exception exception) {

            broadcastReceiver = null;

        }
    }

    // Colours the status bar from the session premier flag. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
    // be set for setStatusBarColor to take effect. Called from onCreate and again from initUI when
    // the premier flag changes.
    public void setStatusBarColor() {
        Window window = getWindow();
        window.getDecorView().setFitsSystemWindows(false);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ClnEnv.getSessionPremierFlag() ? getResources().getColor(R.color.hkt_headingpremier) : getResources().getColor(R.color.hkt_textcolor));
    }

    /**
     * Reads the screen width and the dimensions used to lay out the menu grid.
     */

    public void initData() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width in pixels of the default display, which drives both the tile width and the banner
        // width.
        deviceWidth = size.x;

        gridlayoutPadding = (int) getResources().getDimension(R.dimen.mainmenu_gridlayout_padding);
        extralinespace = (int) getResources().getDimension(R.dimen.extralinespace);
        basePadding = (int) getResources().getDimension(R.dimen.basePadding);
        logoPadding = (int) getResources().getDimension(R.dimen.reg_logo_padding_1);
        // Splits the width left after two outer margins and three gaps between columns by 4, using
        // integer division. For example, width 1080, extralinespace 20 and padding 10 give (1080 −
        // 40 − 30) / 4 = 1010 / 4 = 252; the .5 is dropped.
        colWidth = (deviceWidth - (extralinespace * 2) - (gridlayoutPadding * (colMaxNum - 1))) / colMaxNum;

        act = this;
        // From here on, helpers that use `me` as their Context act on this instance.
        me = this;

    }

    // Builds the premier grid: 16 tiles on a transparent background with white labels, then the
    // welcome label style, the grid adapter and logos, and finally the top banner. Taps are routed
    // by each item's type, not its position, and SwitchApptIcon finds the appointment tile by
    // type, so reordering the list does not change routing.
    private void setPremierLayout() {

        setMenuButtonFilterWhite();


        homeItems = new ArrayList<HomeButtonItem>();
        // getDimension returns pixels as a float; the cast drops the fraction before the size is
        // passed to each item.
        int titleSize = (int) getResources().getDimension(R.dimen.smalltext1size);
        /*
         * Item 1: My Account
         * */

        homeItems.add(new HomeButtonItem(R.drawable.home_btn_account_premier, getString(R.string.MYHKT_HOME_BTN_ACCT), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.MYACCT));

        /*
         * Item 2: My LineTest
         * */
        homeItems.add(new HomeButtonItem(R.drawable.icon_premier_linetest, getString(R.string.MYHKT_HOME_BTN_LNTT), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.MYLINETEST));

        /*
         * Item 3: My Appointment
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_appt_premier, getString(R.string.MYHKT_HOME_BTN_APPT), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.MYAPPT));

        /*
         * Item 4: My e-wallet
         * */
        homeItems.add(new HomeButtonItem(R.drawable.premier_e_wallet, getString(R.string.MYHKT_HOME_BTN_WALLET), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.MYWALLET));

        /*
         * Item 5: My Profile
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_profile_premier, getString(R.string.MYHKT_HOME_BTN_PROFILE), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.MYPROFILE));

        /*
         * Item 6: MyMobile
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_mymobile_premier, getString(R.string.MYHKT_HOME_BTN_MYMOB), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.MYMOB));

        /*
         * Item 7: IDD
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_idd_premier, getString(R.string.MYHKT_HOME_BTN_IDD), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.IDD));

        /*
         * Item 8: TAPNGO
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_tap_go_premier, getString(R.string.MYHKT_HOME_BTN_TAPNGO), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.TAPNGO));

        /*
         * Item 9: THECLUB
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_club_premier, getString(R.string.MYHKT_HOME_BTN_CLUB), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.THECLUB));

        /*
         * Item 10: Shop
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_shop_premier, getString(R.string.MYHKT_HOME_BTN_SHOP), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.SHOPS));

        /*
         * Item 11: Contact Us
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_livechat_premier, getString(R.string.MYHKT_HOME_BTN_CONTACT), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.CONTACTUS));

        /*
         * Item 12: AR LENS
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_btn_ar_lens, getString(R.string.MYHKT_HOME_BTN_AR_LENS), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.AR_LENS));

        /*
         * Item 13: TRAVEL_GUIDE
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_china_stategy, getString(R.string.MYHKT_HOME_BTN_TRAVEL_GUIDE), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.TRAVEL_GUIDE));

        /*
         * Item 14: TRAVEL_ZONE
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_travel_zone, getString(R.string.MYHKT_HOME_BTN_TRAVEL_ZONE), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.TRAVEL_ZONE));


        /*
         * Item 15: DR GO
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_drgo, getString(R.string.MYHKT_HOME_BTN_DRGO), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.DRGO));

        /*
         * Item 16: PERPLEXITY
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_icon_perplexity_p, getString(R.string.MYHKT_HOME_BTN_PERPLEXITY), titleSize, transparent, menuColorWhite, HomeButtonItem.MAINMENU.PERPLEXITY));


        /*
         * Text: Welcome Back
         * */
        aq.id(R.id.mainmenu_label_welcome).getTextView().setPadding(0, logoPadding, 0, logoPadding);
        // Premier text colour; updateLoginStatus later sets the text and sets the colour again
        // from the session flag.
        aq.id(R.id.mainmenu_label_welcome).textColorId(R.color.hkt_txtcolor_premier);
        aq.id(R.id.mainmenu_label_welcome).getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header3size));

        /*
         * Adapter: Main Menu
         * */
        mainMenuGridViewAdapter = new MainMenuGridViewAdapter(this, homeItems, colWidth);

        aq.id(R.id.mainmenu_gridlayout).getGridView().setNumColumns(colMaxNum);
        aq.id(R.id.mainmenu_gridlayout).getGridView().setHorizontalSpacing(gridlayoutPadding);
        aq.id(R.id.mainmenu_gridlayout).getGridView().setVerticalSpacing(gridlayoutPadding);
        // AQuery's itemClicked calls onHomeBtnClick by name through reflection, so renaming that
        // method or changing its (AdapterView, View, int, long) signature silently stops tile taps
        // from working.
        aq.id(R.id.mainmenu_gridlayout).adapter(mainMenuGridViewAdapter).itemClicked(this, "onHomeBtnClick");

        /*
         * Logo
         * */
        aq.id(R.id.mainmenu_pccwlogo1).getImageView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hktlogo));
        aq.id(R.id.mainmenu_pccwlogo).getImageView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pccwlogo));

        // Runs last because it only needs deviceWidth and the banner view, not the grid.
        setTopBannerPremierConfiguration();
    }

    // Builds the non-premier grid with the same 16 item types in the same order as the premier
    // one, each on its own coloured background with white labels. The last five tiles share one
    // background colour. The menu button tint and the banner are applied at the end by
    // setTapBannerConfiguration.
    private void setNonPremierLayout() {
        homeItems = new ArrayList<HomeButtonItem>();
        int titleSize = (int) getResources().getDimension(R.dimen.smalltext1size);
        /*
         * Item 1: My Account
         * */
        homeItems.add(new HomeButtonItem(R.drawable.myaccount, getString(R.string.MYHKT_HOME_BTN_ACCT), titleSize, Color.parseColor("#00417B"), menuColorWhite, HomeButtonItem.MAINMENU.MYACCT));

        /*
         * Item 2: Line Test
         * */
        homeItems.add(new HomeButtonItem(R.drawable.icon_customer_linetest, getString(R.string.MYHKT_HOME_BTN_LNTT), titleSize, Color.parseColor("#6C4C8C"), menuColorWhite, HomeButtonItem.MAINMENU.MYLINETEST));

        /*
         * Item 3: My Appointment
         * */
        homeItems.add(new HomeButtonItem(R.drawable.myappointment, getString(R.string.MYHKT_HOME_BTN_APPT), titleSize, Color.parseColor("#47ADF3"), menuColorWhite, HomeButtonItem.MAINMENU.MYAPPT));

        /*
         * Item 4: My e-wallet
         * */
        homeItems.add(new HomeButtonItem(R.drawable.e_wallet, getString(R.string.MYHKT_HOME_BTN_WALLET), titleSize, Color.parseColor("#187d8c"), menuColorWhite, HomeButtonItem.MAINMENU.MYWALLET));

        /*
         * Item 5: My Profile
         * */
        homeItems.add(new HomeButtonItem(R.drawable.myprofile, getString(R.string.MYHKT_HOME_BTN_PROFILE), titleSize, Color.parseColor("#303E5F"), menuColorWhite, HomeButtonItem.MAINMENU.MYPROFILE));

        /*
         * Item 6: MyMobile
         * */
        homeItems.add(new HomeButtonItem(R.drawable.mymobile, getString(R.string.MYHKT_HOME_BTN_MYMOB), titleSize, Color.parseColor("#EF9A0C"), menuColorWhite, HomeButtonItem.MAINMENU.MYMOB));

        /*
         * Item 7: IDD
         * */
        homeItems.add(new HomeButtonItem(R.drawable.idd, getString(R.string.MYHKT_HOME_BTN_IDD), titleSize, Color.parseColor("#2273BC"), menuColorWhite, HomeButtonItem.MAINMENU.IDD));

        /*
         * Item 8: TAPNGO
         * */
        homeItems.add(new HomeButtonItem(R.drawable.tab_go, getString(R.string.MYHKT_HOME_BTN_TAPNGO), titleSize, Color.parseColor("#FF793F"), menuColorWhite, HomeButtonItem.MAINMENU.TAPNGO));

        /*
         * Item 9: THECLUB
         * */
        homeItems.add(new HomeButtonItem(R.drawable.icon_theclub, getString(R.string.MYHKT_HOME_BTN_CLUB), titleSize, Color.parseColor("#000000"), menuColorWhite, HomeButtonItem.MAINMENU.THECLUB));

        /*
         * Item 10: Shop
         * */
        homeItems.add(new HomeButtonItem(R.drawable.shop, getString(R.string.MYHKT_HOME_BTN_SHOP), titleSize, Color.parseColor("#52708A"), menuColorWhite, HomeButtonItem.MAINMENU.SHOPS));

        /*
         * Item 11: Contact Us
         * */
        homeItems.add(new HomeButtonItem(R.drawable.contactus, getString(R.string.MYHKT_HOME_BTN_CONTACT), titleSize, Color.parseColor("#0693B7"), menuColorWhite, HomeButtonItem.MAINMENU.CONTACTUS));

        /*
         * Item 12: AR LENS
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_ar_lens_logo, getString(R.string.MYHKT_HOME_BTN_AR_LENS), titleSize, Color.parseColor("#9C767474"), menuColorWhite, HomeButtonItem.MAINMENU.AR_LENS));

        /*
         * Item 13: TRAVEL_GUIDE
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_travel_guide_icon, getString(R.string.MYHKT_HOME_BTN_TRAVEL_GUIDE), titleSize, Color.parseColor("#9C767474"), menuColorWhite, HomeButtonItem.MAINMENU.TRAVEL_GUIDE));

        /*
         * Item 14: TRAVEL_ZONE
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_travel_zone_icon, getString(R.string.MYHKT_HOME_BTN_TRAVEL_ZONE), titleSize, Color.parseColor("#9C767474"), menuColorWhite, HomeButtonItem.MAINMENU.TRAVEL_ZONE));

        /*
         * Item 15: DR GO
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_drgo_logo, getString(R.string.MYHKT_HOME_BTN_DRGO), titleSize, Color.parseColor("#9C767474"), menuColorWhite, HomeButtonItem.MAINMENU.DRGO));

        /*
         * Item 16: Perplexity
         * */
        homeItems.add(new HomeButtonItem(R.drawable.home_icon_perplexity, getString(R.string.MYHKT_HOME_BTN_PERPLEXITY), titleSize, Color.parseColor("#9C767474"), menuColorWhite, HomeButtonItem.MAINMENU.PERPLEXITY));

        /*
         * Text: Welcome Back
         * */
        aq.id(R.id.mainmenu_label_welcome).getTextView().setPadding(0, logoPadding, 0, logoPadding);
        aq.id(R.id.mainmenu_label_welcome).textColorId(R.color.hkt_txtcolor_grey);
        aq.id(R.id.mainmenu_label_welcome).getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header3size));

        /*
         * Adapter: Main Menu
         * */
        mainMenuGridViewAdapter = new MainMenuGridViewAdapter(this, homeItems, colWidth);

        aq.id(R.id.mainmenu_gridlayout).getGridView().setNumColumns(colMaxNum);
        aq.id(R.id.mainmenu_gridlayout).getGridView().setHorizontalSpacing(gridlayoutPadding);
        aq.id(R.id.mainmenu_gridlayout).getGridView().setVerticalSpacing(gridlayoutPadding);
        aq.id(R.id.mainmenu_gridlayout).adapter(mainMenuGridViewAdapter).itemClicked(this, "onHomeBtnClick");
        // Also tints the menu button blue and sets the logos, which setPremierLayout does itself.
        setTapBannerConfiguration();
    }

    // Sizes the premier banner to the full device width, keeping the bundled drawable's aspect
    // ratio. For example, a 750×300 drawable on a 1080 px screen gives a height of 300 × 1080 /
    // 750 = 432 px. A downloaded per-locale file is preferred when it exists; otherwise the
    // bundled drawable is shown. The height always comes from the bundled drawable.
    @SuppressLint("DiscouragedApi")
    private void setTopBannerPremierConfiguration() {
        Drawable mBannerbg = ContextCompat.getDrawable(this, R.drawable.top_banner_premier);
        int originalWidth = Objects.requireNonNull(mBannerbg).getIntrinsicWidth();
        int originalHeight = mBannerbg.getIntrinsicHeight();
        int ratio = (deviceWidth);
        aq.id(R.id.main_top_banner_premier).height((int) ((float) originalHeight * ratio / originalWidth), false);
        aq.id(R.id.main_top_banner_premier).width(deviceWidth, false);
        aq.id(R.id.main_top_banner_premier).clicked(this, "onClick");
        String topBannerFilePath = getFilesDir().getPath() + "/images/" + ClnEnv.getAppLocale(this.getBaseContext()) + "/after_login_banner_pt.png";
        File topBannerFile = new File(topBannerFilePath);
        // ImageView does not reload when given the URI it already shows, so clearing it first
        // makes a file replaced in place show its new content.
        aq.id(R.id.main_top_banner_premier).getImageView().setImageURI(null);
        if (topBannerFile.exists()) {
            aq.id(R.id.main_top_banner_premier).getImageView().setImageURI(Uri.fromFile(topBannerFile));
        } else {
            aq.id(R.id.main_top_banner_premier).getImageView().setImageDrawable(mBannerbg);
        }
        Log.d("lwg", "setTopBannerPremierConfiguration" );
    }

    // Picks the non-premier banner. If the fingerprint banner should show, it uses a
    // language-specific fingerprint drawable and the fp_top_banner file. Otherwise it uses the
    // after-login or the main banner file, depending on login state. The width is the device width
    // minus two base paddings; for example, 1080 − 2 × 24 = 1032, and a 1000×400 drawable then
    // gets 400 × 1032 / 1000 = 412.8, truncated to 412.
    @SuppressLint("DiscouragedApi")
    private void setTapBannerConfiguration() {

        setMenuButtonFilterBlue();
        // isZh must already be set by initUI for the right language image to be chosen.
        Drawable mBannerbg = ContextCompat.getDrawable(this, Utils.isToShowTouchIdBanner(this) ? (isZh ? R.drawable.fingerprint_banner_zh : R.drawable.fingerprint_banner_en) : R.drawable.menu_banner);
        int originalWidth = Objects.requireNonNull(mBannerbg).getIntrinsicWidth();
        int originalHeight = mBannerbg.getIntrinsicHeight();
        int ratio = (deviceWidth - (int) getResources().getDimension(R.dimen.basePadding) * 2);
        aq.id(R.id.mainmenu_topbanner).height((int) ((float) originalHeight * ratio / originalWidth), false);
        aq.id(R.id.mainmenu_topbanner).width(ratio, false);
        // Cleared for the same reason as in the premier banner: reassigning an unchanged URI would
        // not reload a replaced file.
        aq.id(R.id.mainmenu_topbanner).getImageView().setImageURI(null); // clear the current image
        if (Utils.isToShowTouchIdBanner(this)) {
            String touchIdTopBannerFilePath = getFilesDir().getPath() + "/images/" + ClnEnv.getAppLocale(this.getBaseContext()) + "/fp_top_banner.png";
            File fpTopBannerFile = new File(touchIdTopBannerFilePath);
            if (fpTopBannerFile.exists()) {
                aq.id(R.id.mainmenu_topbanner).getImageView().setImageURI(Uri.fromFile(fpTopBannerFile));
            } else {
                aq.id(R.id.mainmenu_topbanner).getImageView().setImageDrawable(mBannerbg);
            }
        } else {
            String afterLoginTopBannerFilePath = "";
            if (ClnEnv.isLoggedIn()) {
                afterLoginTopBannerFilePath = getFilesDir().getPath() + "/images/" + ClnEnv.getAppLocale(this.getBaseContext()) + "/after_login_banner.png";
            } else {
                afterLoginTopBannerFilePath = getFilesDir().getPath() + "/images/" + ClnEnv.getAppLocale(this.getBaseContext()) + "/main_top_banner.png";
            }
            File afterTopBannerFile = new File(afterLoginTopBannerFilePath);
            if (afterTopBannerFile.exists()) {
                aq.id(R.id.mainmenu_topbanner).getImageView().setImageURI(Uri.fromFile(afterTopBannerFile));
            } else {
                aq.id(R.id.mainmenu_topbanner).getImageView().setImageDrawable(mBannerbg);
            }
        }
        // Bound by name to onClick, which checks the fingerprint-banner condition again to decide
        // where a tap leads.
        aq.id(R.id.mainmenu_topbanner).clicked(this, "onClick");

        /*
         * Logo
         * */
        aq.id(R.id.mainmenu_pccwlogo1).getImageView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hktlogo));
        aq.id(R.id.mainmenu_pccwlogo).getImageView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pccwlogo));
    }


    /**
     * init UI:
     * 1.reattach the sliding menu if the premier flag has changed
     * 2.set up the premier or non-premier layout
     */
    private void initUI() {
        // A fresh query object is needed because the content view may be replaced just below.
        aq = new AAQuery(this);

        // A login or logout changed the premier flag: the status bar, layout and side menu are
        // rebuilt, and a new SlidingMenuFragment replaces the old one in menu_frame. Without a
        // change, only the existing fragment is refreshed.
        if (isPremier != ClnEnv.getSessionPremierFlag()) {
            isPremier = ClnEnv.getSessionPremierFlag();
            setStatusBarColor();
            setContentView(!isPremier ? R.layout.activity_mainmenu : R.layout.activity_mainmenu_prem);
            // setContentView replaced the content, so the side menu must wrap the new content view
            // again.
            slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
            slidingmenu.setMenu(R.layout.menu_frame);
            slidingmenu.setBackgroundColor(getResources().getColor(ClnEnv.getSessionPremierFlag() ? R.color.hkt_headingpremier : R.color.hkt_textcolor));
            applyEdgeToEdge(getRootView());
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            menuFrag = new SlidingMenuFragment();
            t.replace(R.id.menu_frame, menuFrag);
            t.commit();
        } else {
            if (menuFrag != null) {
                menuFrag.refreshView();
            }
        }

        /* Top nav bar */
        aq.navBarBaseLayout(R.id.navbar_base_layout);
        aq.navBarTitle(R.id.navbar_title, getResString(R.string.myhkt_about_appname));
        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_slidemenu);
        setLiveChangeIcon(false);
        // Both nav buttons are bound to onClick by name; onClick tells them apart by view id.
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");
        aq.id(R.id.navbar_button_right).clicked(this, "onClick");

        // Must be set before the layout builders run, since the non-premier banner reads it.
        isZh = "zh".equalsIgnoreCase(getResources().getString(R.string.myhkt_lang));

        if (isPremier) {
            setPremierLayout();
        } else {
            setNonPremierLayout();
        }

        // Inbox icon
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("com.obmemex.com.inbox_is_updated");
        intFilter.addAction("com.obmemex.com.action.cachedappt.success");
        intFilter.addAction("com.obmemex.com.app.session.timeout");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intFilter);
        }

        // Runs after the layout builders so the greeting text lands in the label they have just
        // styled.
        updateLoginStatus();

        // The appointment indicator preference key is the CONST_PREF_APPTIND_FLAG string, a hyphen
        // and the login ID, so each login has its own indicator. When logged out the default icon
        // is forced.
        if (!ClnEnv.isLoggedIn()) {
            me.SwitchApptIcon(false);
        } else {
            me.SwitchApptIcon(ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_APPTIND_FLAG).concat("-").concat(String.valueOf(ClnEnv.getLoginId())), false));
        }

		/* version & copyright */
        String footerLabel = this.getString(R.string.MYHKT_HOME_REMARK_1,
                "\n", "\n");
        String screenSize = Utils.getScreenSize(this.getApplicationContext());
        if (screenSize.equals("LARGE")) {
            footerLabel = this.getString(R.string.MYHKT_HOME_REMARK_1,
                    "", "\n");
            aq.id(R.id.mainmenu_logobar).height(80);
            aq.id(R.id.mainmenu_logobar).getView().setPadding(0, 30, 0, 5);
            aq.id(R.id.mainmenu_pccwlogo).getImageView().setPadding(0, 15, 0, 15);
            aq.id(R.id.mainmenu_pccwlogo1).getImageView().setPadding(0, 15, 0, 15);
        }
        aq.id(R.id.tv_footer_label).text(footerLabel);
    }

    /* Sliding Menu */
    private void initSlidingMenu() {
        slidingmenu = new SlidingMenu(this);
        slidingmenu.setShadowWidth(0);
        slidingmenu.setShadowDrawable(null);
        slidingmenu.setBehindOffset(Utils.dpToPx(85));
        slidingmenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingmenu.setFadeEnabled(false);
        slidingmenu.setBehindScrollScale(0f);
        slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingmenu.setMenu(R.layout.menu_frame);
        slidingmenu.setBackgroundColor(getResources().getColor(ClnEnv.getSessionPremierFlag() ? R.color.hkt_headingpremier : R.color.hkt_textcolor));
        applyEdgeToEdge(getRootView());
        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        menuFrag = null;
        menuFrag = new SlidingMenuFragment();
        t.replace(R.id.menu_frame, menuFrag);
        t.commit();
    }

    // check if there is any unACK line test result and redirect
    private void checkLnttResultAndRedirect() {
        if (ClnEnv.getPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_LNTT_NOTICEFLAG), false)) {
            LnttAgent LT_Agent = Utils.getPrefLnttAgent(me);
            String endTimestamp = LT_Agent.getEndTimestamp();
            if (!"".equals(LT_Agent.getResultMsg()) && LT_Agent.getResultMsg() != null && (LT_Agent.getLnttSrvNum() == null || LT_Agent.getLnttSrvNum().equals(""))) {
                if (isActivityActive) {
                    DialogHelper.createSimpleDialog(this, LT_Agent.getResultMsg());
                }
                Utils.clearLnttService(me);
                return;
            }

            String loginId = LT_Agent.getLnttCra().getILoginId();

            // Check login ID
            if ((!"".equalsIgnoreCase(loginId) && !loginId.equalsIgnoreCase(ClnEnv.getSessionLoginID())) || ("".equalsIgnoreCase(ClnEnv.getSessionLoginID()))) {
                DialogHelper.createSimpleDialog(this, getResString(R.string.MYHKT_LT_ERR_ACC_NOT_FOUND));
                Utils.clearLnttService(me);
                return;
            }

            if (ClnEnv.isLoggedIn()) {

                // Check dest. sub. valid
                boolean found = false;
                // requireNonNull throws if no qualified customer record is held, which would
                // surface as a crash instead of an error dialog.
                SubnRec[] assSubnRecs = (ClnEnv.getAssocSubnRecAry(Objects.requireNonNull(ClnEnv.getQualSvee()).getSubnRecAry()));
                // A subscription matches only when both its service number and its account number
                // equal the stored ones, ignoring case; the loop checks every record.
                for (SubnRec subnRec : assSubnRecs) {
                    if (subnRec.srvNum.equalsIgnoreCase(LT_Agent.getLnttSrvNum())
                            && subnRec.acctNum.equalsIgnoreCase(LT_Agent.getLnttCra().getISubnRec().acctNum)) {
                        found = true;
                    }
                }
                if (!found) {
                    DialogHelper.createSimpleDialog(this, getResString(R.string.MYHKT_LT_ERR_SUBS_NOT_FOUND));
                    Utils.clearLnttService(me);
                    return;
                }

                // Check result expired
                if (Utils.isExpiredLnttResult(me, endTimestamp)) {
                    DialogHelper.createSimpleDialog(this, getResString(R.string.MYHKT_LT_ERR_EXPIRED));
                    Utils.clearLnttService(me);
                    return;
                }

                // Check result cancelled
                if (!"".equalsIgnoreCase(LT_Agent.getLnttSrvNum())) {
                    Intent cmdIt = new Intent(getApplicationContext(), ServiceListActivity.class);
                    startActivity(cmdIt);
                } else {
                    Utils.clearLnttService(me);
                    ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_LNTT_NOTICEFLAG), false);
                }
            }
        }
    }

    // check if there is any unACK bill message and redirect
    private void checkBillMsgAndRedirect() {
        if (ClnEnv.getPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false)) {
            // Check normal bill msg
            try {
                if (ClnEnv.getPushDataBill() != null) {

                    String loginId = ClnEnv.getPushDataBill().getLoginId();
                    // Check login ID
                    if ((!"".equalsIgnoreCase(loginId) && !ClnEnv.getSessionLoginID().equalsIgnoreCase(loginId)) || ("".equalsIgnoreCase(ClnEnv.getSessionLoginID()))) {
                        billMsgLoginRedirect();
                        return;
                    }

                    if (ClnEnv.isLoggedIn()) {
                        String srvNums = "";
                        SubnRec[] assSubnRecs = (ClnEnv.getAssocSubnRecAry(Objects.requireNonNull(ClnEnv.getQualSvee()).getSubnRecAry()));
                        for (SubnRec subnRec : assSubnRecs) {
                            if (subnRec.acctNum.equalsIgnoreCase(ClnEnv.getPushDataBill().getAcctNum())) {
                                if (subnRec.lob.equals("LTS")) {
                                    if (Utils.getLtsSrvType(subnRec.tos, subnRec.eyeGrp, subnRec.priMob) == R.string.CONST_LTS_CALLINGCARD) {
                                        // Keeps at most the last four characters for calling-card
                                        // lines. For example, "12345678" (length 8) starts at 4
                                        // and gives "CARD5678"; a 3-character number starts at 0
                                        // and is kept whole.
                                        int iBgn = (subnRec.srvNum.length() - 4) < 0 ? 0 : (subnRec.srvNum.length() - 4);
                                        srvNums += String.format("CARD%s", subnRec.srvNum.substring(iBgn)) + "\n";
                                    } else {
                                        srvNums += subnRec.srvNum + "\n";
                                    }
                                } else {
                                    srvNums += subnRec.srvNum + "\n";
                                }

                                String msg = "";
                                switch (subnRec.lob) {
                                    case "LTS":
                                    case "101":
                                    case "IOI":
                                    case "MOB":
                                    case "O2F": {
                                        msg = getString(R.string.LTTF_LTS_ACCTNUM);
                                        break;
                                    }

                                    case "PCD": {
                                        msg = getString(R.string.LTTF_PCD_ACCTNUM);
                                        break;
                                    }

                                    case "TV": {
                                        msg = getString(R.string.LTTF_TV_ACCTNUM);
                                        break;
                                    }

                                    default: {
                                        break;
                                    }
                                }

                                // Check inconsistent loginID with result account, then give redirect
                                if (!Objects.requireNonNull(ClnEnv.getLoginId()).equalsIgnoreCase(ClnEnv.getPushDataBill().getLoginId())) {
                                    ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false);
                                    billMsgLoginRedirect();
                                    return;
                                }
                                // redirect
                                billMsgRedirect(ClnEnv.getPushDataBill().getMessage());
                                return;
                            }
                        }
                        // not found
                        Utils.clearBillMsgService(me);
                        billMsgRedirect(Utils.getString(me, R.string.MYHKT_PN_ERR_SUBS_NOT_FOUND));
                    }
                }
            } catch (Exception ex) {
                ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false);
                CrashlyticsLogger.logError("checkBillMsgAndRedirect", ex);
            }
        }
    }

    // If the general-notice preference is set, the general push message is shown (if there is one)
    // and the flag is then cleared on every path, including an exception. Each time the flag is
    // set, the message is therefore shown at most once.
    private void checkGenMsg() {

        if (ClnEnv.getPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_GENMSG_NOTICEFLAG), false)) {
            // Show the general push message
            try {
                if (ClnEnv.getPushDataGen() != null) {

                    DialogHelper.createSimpleDialog(this, ClnEnv.getPushDataGen().getMessage());

                }
            } catch (Exception ex) {
                ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_GENMSG_NOTICEFLAG), false);
                return;
            }
            ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_GENMSG_NOTICEFLAG), false);
            return;
        }
    }

    /**
     * @param view Rewrite onclick function
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_banner_premier:
                try {
                    String BANNER_URL_PT_EN = ClnEnv.getPref(MainMenuActivity.this, "banner_url_pt_en", "");
                    String BANNER_URL_PT_ZH = ClnEnv.getPref(MainMenuActivity.this, "banner_url_pt_zh", "");
                    if (BANNER_URL_PT_EN.trim().isEmpty()) {
                        BANNER_URL_PT_EN = getResString(R.string.MYHKT_HOME_BTN_ABOUT_US_URL);
                    }

                    if (BANNER_URL_PT_ZH.trim().isEmpty()) {
                        BANNER_URL_PT_ZH = getResString(R.string.MYHKT_HOME_BTN_ABOUT_US_URL);
                    }

                    String url_top_banner = isZh ? BANNER_URL_PT_ZH : BANNER_URL_PT_EN;
                    openInAppURL(url_top_banner);
                } catch (Exception e) {
                    // Any failure while reading or opening the URL is rethrown unchecked, which
                    // ends the app instead of being handled.
                    throw new RuntimeException(e);
                }
                break;
            case R.id.mainmenu_topbanner:
                if (Utils.isToShowTouchIdBanner(this)) {
                    Intent inAct = new Intent(this, TouchIdWelcomeActivity.class);
                    startActivityForResult(inAct, Constant.REQUEST_TOUCH_ID_WELCOME_PAGE);
                    break;
                } else {
                    // These preferences have no resource fallback; an empty result makes
                    // openInAppURL do nothing, so the tap has no effect.
                    String BANNER_URL_EN = ClnEnv.getPref(this, "banner_url_en", "");
                    String BANNER_URL_ZH = ClnEnv.getPref(this, "banner_url_zh", "");
                    if (ClnEnv.isLoggedIn()) {
                        BANNER_URL_EN = ClnEnv.getPref(this, "banner_after_url_en", "");
                        BANNER_URL_ZH = ClnEnv.getPref(this, "banner_after_url_zh", "");
                    }
                    String url_top_banner = isZh ? BANNER_URL_ZH : BANNER_URL_EN;
                    openInAppURL(url_top_banner);
                }

                break;

            case R.id.navbar_button_left:
                Objects.requireNonNull(this.slidingmenu).toggle();
                break;

            case R.id.navbar_button_right:
                DialogHelper.createSimpleDialog(
                        act,
                        getString(R.string.contact_us_redirect_message),
                        getString(R.string.btn_ok),
                        (dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/+85200000000"));
                            startActivity(intent);
                        },
                        getString(R.string.btn_cancel)
                );
                break;

            case R.id.navbar_message_icon:
                Intent intent = new Intent(getApplicationContext(), InboxListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;

        }
    }

    // Back never closes the screen directly; it always goes through the exit confirmation, which
    // is shown only while the activity is active.
    @Override
    public final void onBackPressed() {
        displayConfirmExitDialog();
    }

    public void onHomeBtnClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears the static line-test and IDD flags before each tap, so a mode from an earlier tap
        // does not carry over. The tapped item is kept in homeButtonItem, and a wallet request
        // records its type for the EW_JWT response in onSuccess. Account, line test, wallet, PERPLEXITY, profile and
        // appointments need a login; the rest open directly.
        homeButtonItem = (HomeButtonItem) parent.getAdapter().getItem(position);
        Utils.ISMYLIENTEST = false;
        Utils.IS_IDD = false;
        Intent inAct;
        // Cases not listed here fall through the switch and do nothing.
        switch (homeButtonItem.type) {
            case MYACCT: {
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(homeButtonItem.type);
                } else {
                    inAct = new Intent(getApplicationContext(), ServiceListActivity.class);
                    inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inAct);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                }
                break;
            }
            case MYLINETEST: {
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(homeButtonItem.type);
                } else {
                    inAct = new Intent(getApplicationContext(), ServiceListActivity.class);
                    Utils.ISMYLIENTEST = true;
                    inAct.putExtra("com.obmemex.myhkt_mylinetest", true);
                    inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inAct);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                }
                break;
            }
            case MYWALLET:
            case PERPLEXITY: {
                // Both items fetch a token through the same EW_JWT request;
                // Utils.redirectToMyWallet in onSuccess gets the recorded item type to pick the
                // target.
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(homeButtonItem.type);
                } else {
                    // The wallet request uses the saved login ID preference, with an empty
                    // default, rather than the session ID.
                    String loginId = ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_LOGINID), "");
                    WalletCra wallet_cra = new WalletCra();
                    wallet_cra.setIApi("EW_JWT");
                    wallet_cra.setIGwtGud(ClnEnv.getSessTok());
                    wallet_cra.setiLoginId(loginId);
                    wallet_cra.setoJWT("");
                    Reply reply = new Reply();
                    reply.setCode(null);
                    wallet_cra.setReply(reply);
                    wallet_cra.setServerTS(null);
                    // Recorded before the request is sent, so onSuccess can pass the type to
                    // Utils.redirectToMyWallet; a second tap before the reply arrives overwrites
                    // it.
                    walletItemType = homeButtonItem.type;
                    APIsManager.walletRequest(MainMenuActivity.this, wallet_cra);
                }

                break;
            }
            case MYPROFILE: {
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(homeButtonItem.type);
                } else {
                    inAct = new Intent(getApplicationContext(), MyProfileActivity.class);
                    inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 8888 is handled in onActivityResult, which reacts to a logout
                    // or a back-to-login result from the profile screen.
                    startActivityForResult(inAct, 8888);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                }
                break;
            }
            case MYAPPT: {
                if (!ClnEnv.isLoggedIn()) {
                    loginFirstDialog(homeButtonItem.type);
                } else {
                    inAct = new Intent(getApplicationContext(), MyApptActivity.class);
                    inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inAct);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                }
                break;
            }
            case MYMOB: {
                inAct = new Intent(getApplicationContext(), MyMobileActivity.class);
                inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inAct);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;
            }
            case IDD: {
                inAct = new Intent(getApplicationContext(), IDDActivity.class);
                Utils.IS_IDD = true;
                inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bnd = new Bundle();
                // Passes the current login state to IDDActivity under its BUNDLEIS0060 key.
                bnd.putBoolean(IDDActivity.BUNDLEIS0060, ClnEnv.isLoggedIn());
                inAct.putExtras(bnd);
                startActivity(inAct);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;
            }

            case THECLUB: {
                FAWrapper.getInstance().sendFAEvents(me,
                        R.string.CONST_GA_CATEGORY_USERLV,
                        R.string.CONST_GA_ACTION_BTN,
                        R.string.CONST_GA_LABEL_CLUB, false);
                // Open the club app if installed, otherwise the Google Play Store
                PackageManager packageManager = this.getPackageManager();

                String pkgName = "com.obmemex.clublike";
                // getLaunchIntentForPackage returns null when the package is not installed, which
                // selects the download message here and the store route in appUrlDialog.
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);

                int resId = (intent != null) ? R.string.THECLUB_TRANSITION_MSG
                        : R.string.THECLUB_DOWNLOAD_MSG;

                // Custom dialog
                appUrlDialog(intent,
                        Utils.getString(me, resId), pkgName);
                break;
            }

            case DIRECTINQ: {
                inAct = new Intent(getApplicationContext(), DirectoryInquiryActivity.class);
                inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inAct);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;
            }

            case SHOPS: {
                inAct = new Intent(getApplicationContext(), ShopActivity.class);
                inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inAct);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;
            }

            case TAPNGO: {
                FAWrapper.getInstance().sendFAEvents(me,
                        R.string.CONST_GA_CATEGORY_USERLV,
                        R.string.CONST_GA_ACTION_BTN,
                        R.string.CONST_GA_LABEL_TAPNGO, false);
                PackageManager packageManager = this.getPackageManager();
                String pkgName = "com.qualevia.tapngo";
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);

                int resId = (intent != null) ? R.string.TAPNGO_TRANSITION_MSG
                        : R.string.TAPNGO_DOWNLOAD_MSG;

                // Custom dialog
                appUrlDialog(intent,
                        Utils.getString(me, resId), pkgName);
                break;
            }

            case MOX: {
                PackageManager packageManager = this.getPackageManager();
                String pkgName = "com.mox.app";
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);

                int resId = (intent != null) ? R.string.MOX_TRANSITION_MSG
                        : R.string.MOX_DOWNLOAD_MSG;

                // Custom dialog
                appUrlDialog(intent,
                        Utils.getString(me, resId), pkgName);
                break;
            }

            case CONTACTUS:
                inAct = new Intent(getApplicationContext(), ContactUsActivity.class);
                inAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inAct);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;

            case SOLUTION:
                inAct = new Intent(getApplicationContext(), BrowserActivity.class);
                inAct.putExtra(BrowserActivity.INTENTLINK, "http://www.homeservice.example/eng/homesolutions/");
                inAct.putExtra(BrowserActivity.INTENTTITLE, Utils.getString(this,R.string.MYHKT_HOME_BTN_SOLUTION));
                startActivity(inAct);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;

            case NEWS:
                Intent fullProductsIntent = new Intent(Intent.ACTION_VIEW);
                fullProductsIntent.setData(Uri.parse(isZh ? "http://www.homeservice.example/tch/whatsnew/" : "http://www.homeservice.example/eng/whatsnew/"));
                startActivity(fullProductsIntent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;

            case HKT_SHOP:
                PackageManager packageManager = this.getPackageManager();
                String pkgName = "com.hkt.android.hktshop";
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);

                int resId = (intent != null) ? R.string.HKTSHOP_TRANSITION_MSG
                        : R.string.HKTSHOP_DOWNLOAD_MSG;

                // Custom dialog
                appUrlDialog(intent,
                        Utils.getString(me, resId), pkgName);
                break;

            case AR_LENS:
                // The same download message is shown whether or not the app is installed;
                // appUrlDialog then either launches it or opens a web link for this package.
                PackageManager packageManagers = this.getPackageManager();
                String pkgNames = "com.hkcsl.csl5glens";
                Intent intents = packageManagers.getLaunchIntentForPackage(pkgNames);
                // Custom dialog
                appUrlDialog(intents,
                        Utils.getString(me, R.string.AR_LENS_REDIRECT_DOWNLOAD_MSG), pkgNames);
                break;


            // The three travel and health items open resource URLs through openInAppURL, so they
            // need no login and no app install.
            case TRAVEL_GUIDE:
                openInAppURL(getResString(R.string.url_travel_guide));
                break;

            case TRAVEL_ZONE:
                openInAppURL(getResString(R.string.url_travel_zone));
                break;

            case DRGO:
                openInAppURL(getResString(R.string.url_dr_go));
                break;

        }
    }

    // Does nothing for a null or empty URL. When Chrome is available, the page opens in a Custom
    // Tab coloured to match the premier or non-premier style; otherwise it goes to any ACTION_VIEW
    // handler with the slide animation.
    private void openInAppURL(String uriString) {
        if (!TextUtils.isEmpty(uriString)) {
            if (Utils.isChromeInstalledAndEnabled(this)) {
                Utils.openUrlOnCustomTab(this, uriString, getResources().getColor(ClnEnv.getSessionPremierFlag()?R.color.menu_bg_premier:R.color.hkt_slidemenu_blue));
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            }
        }
    }

    // Handles three action types. LGI stores the login result, updates the premier flag, saves the
    // login ID and encrypted password, then runs the line-test check, a delayed bill check and the
    // inbox service. EW_JWT hands the token response and the recorded item type to
    // Utils.redirectToMyWallet. APPCONFIG stores the config. initUI runs afterwards in every case,
    // even for a null response, so a premier change from login swaps the layout.
    @Override
    public void onSuccess(APIsResponse response) {
        if (response != null) {
            if ("LGI".equals(response.getActionTy())) {
                LgiCra cra = ((LgiCra) response.getCra());
                ClnEnv.setLgiCra(cra);

                // requireNonNull throws if the login reply held no qualified customer record; the
                // premier flag must be set before initUI so the right layout is chosen.
                ClnEnv.setSessionPremierFlag(Objects.requireNonNull(ClnEnv.getQualSvee()).getCustRec().isPremier());
                // Save the login ID preferences
                ClnEnv.setPref(this, getString(R.string.CONST_PREF_SAVELOGINID), true);
                ClnEnv.setPref(this, getString(R.string.CONST_PREF_LOGINID), ClnEnv.getSessionLoginID());

                ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_SAVEPASSWORD), true);
                // The password is stored through the encrypted preference path, keyed by the
                // session login ID.
                ClnEnv.setEncPref(me.getApplicationContext(), ClnEnv.getSessionLoginID(), me.getString(R.string.CONST_PREF_PASSWORD), ClnEnv.getSessionPassword());

                saveAccountHelper = SaveAccountHelper.getInstance(me);
                // Passes the server timestamp from the login reply to
                // SaveAccountHelper.RemoveRecordForInitial.
                saveAccountHelper.RemoveRecordForInitial(cra.getServerTS());
                int irt = 0;
                SubnRec subnrec;
                int acctlength = Objects.requireNonNull(ClnEnv.getQualSvee()).getSubnRecAry().length;
                for (irt = 0; irt < acctlength; irt++) {
                    subnrec = ClnEnv.getQualSvee().getSubnRecAry()[irt];
                }
                acctlength = ClnEnv.getQualSvee().getZmSubnRecAry().length;
                for (irt = 0; irt < acctlength; irt++) {
                    subnrec = ClnEnv.getQualSvee().getZmSubnRecAry()[irt];
                }

                // Runs immediately; with the user now logged in, the check reaches its
                // subscription and expiry stages.
                me.checkLnttResultAndRedirect();
                // Check bill msg and redirect only at login time
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ClnEnv.getPushDataBill() != null && ClnEnv.getPushDataBill().getType().equals("N")) {
                            Utils.checkBillMsgAndRedirect(me, false);
                        } else if (ClnEnv.getPushDataBill() != null && ClnEnv.getPushDataBill().getType().equals("B")) {
                            checkBillMsgAndRedirect();
                        }
                    }
                }, 200);
                //Start INBOX service when login successfully
                startService(new Intent(me, InboxMessageIntentService.class));

            } else if ("EW_JWT".equals(response.getActionTy())) {
                Utils.redirectToMyWallet(this, response, isZh, walletItemType);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            } else if ("APPCONFIG".equals(response.getActionTy())) {
                Log.d("lwg", "appConfig");
                this.appConfig = (com.obmemex.myhkt.model.AppConfig) response.getCra();
            }
        }

        /* Update UI language based on user preference */
        initUI();
    }


    // The dialog appears only when the ClubPics object has a non-empty URL and its display flag is
    // set. Continue opens BrowserActivity for request 123 and sends both the pending item and the
    // ClubPics object with it. onActivityResult reads CLICKBUTTON back from that result to route
    // the user.
    private void onClubPics(ClubPics clubPics, HomeButtonItem.MAINMENU clickButton) {
        if (clubPics != null && clubPics.getUrl() != null && !clubPics.getUrl().isEmpty() && clubPics.isDisplay()) {
            String message = getString(R.string.club_pic_dialog_message);
            String btn = getString(R.string.btn_continue);
            DialogHelper.createSimpleDialog(this, getResString(R.string.club_pic_dialog_title), message, btn,
                    (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), BrowserActivity.class);
                        intent.putExtra(BrowserActivity.INTENTLINK, clubPics.getUrl());
                        intent.putExtra(BrowserActivity.INTENTTITLE, getString(R.string.MYHKT_TITLE_THE_CLUB));
                        intent.putExtra(BrowserActivity.SHOW_LIVE_CHAT, false);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bnd = new Bundle();
                        bnd.putSerializable("CLICKBUTTON", clickButton);
                        bnd.putSerializable(BrowserActivity.CLUB_PICS, clubPics);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 123);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }
            );
        }
    }

    // For LGO and LGI failures, a non-empty server message is shown while the activity is active.
    // Otherwise the reply code RC_TCSESS_MM opens the invalid-session dialog and any other code
    // shows its mapped RPC error. LGO then clears the whole environment and the premier flag. LGI
    // clears the session ID, password and save-password settings, so shouldAutoLogin no longer
    // starts a retry. EW_JWT shows its message even when inactive. initUI runs in every case.
    @SuppressLint("DefaultLocale")
    @Override
    public void onFail(APIsResponse response) {
        if (response != null) {
            if ("LGO".equals(response.getActionTy())) {
                // A null message fails the null check and falls through to the reply-code branch.
                if (!"".equals(response.getMessage()) && response.getMessage() != null) {
                    if (isActivityActive) {
                        DialogHelper.createSimpleDialog(this, response.getMessage());
                    }
                } else {
                    if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                        BaseActivity.ivSessDialog();
                    } else {
                        if (isActivityActive) {
                            DialogHelper.createSimpleDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
                        }
                    }
                }

				/* Clear CRA & SessionVars */
                ClnEnv.clear(me);
                ClnEnv.setSessionPremierFlag(false);

            } else if ("LGI".equals(response.getActionTy())) {
                if (!"".equals(response.getMessage()) && response.getMessage() != null) {
                    if (isActivityActive) {
                        DialogHelper.createSimpleDialog(this, response.getMessage());
                    }
                } else {
                    if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                        BaseActivity.ivSessDialog();
                    } else {
                        if (isActivityActive) {
                            DialogHelper.createSimpleDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
                        }
                    }
                }

				/* Clear session login ID and password */
                ClnEnv.setSessionLoginID("");
                ClnEnv.setSessionPassword("");

                ClnEnv.setSessionSavePw(false);
                ClnEnv.setPref(me.getApplicationContext(), me.getString(R.string.CONST_PREF_SAVEPASSWORD), false);
            } else if ("EW_JWT".equals(response.getActionTy())) {
                DialogHelper.createSimpleDialog(this, response.getMessage());
            }

        }

        /* Update UI language based on user preference */
        initUI();
    }

    @Override
    public void onDlSuccess(String type) {

    }

    // Static entry point used without an instance at hand; the dialog attaches to whichever
    // activity last set `me`.
    public static void onErrorMessageRequestToken(String errMsg) {
        DialogHelper.createSimpleDialog(me, errMsg);
    }


    // Handles three result sources: request 123 from the club-pictures browser, the live-chat file
    // picker, and request 8888 from the profile screen. For request 123 with RESULT_OK, the
    // returned CLICKBUTTON item is routed like a tile tap; logged-out users are sent to login
    // again with the same item.
    @SuppressLint("DefaultLocale")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            clickMenuItem = (HomeButtonItem.MAINMENU) data.getSerializableExtra("CLICKBUTTON");
            Log.d("lwg", "onActivityResult: " + clickMenuItem);
            Intent intent;
            switch (clickMenuItem) {
                case MYACCT: {
                    if (!ClnEnv.isLoggedIn()) {
                        loginFirstDialog(clickMenuItem);
                    } else {
                        intent = new Intent(getApplicationContext(), ServiceListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }
                    break;
                }
                case MYLINETEST: {
                    if (!ClnEnv.isLoggedIn()) {
                        loginFirstDialog(clickMenuItem);
                    } else {
                        intent = new Intent(getApplicationContext(), ServiceListActivity.class);
                        Utils.ISMYLIENTEST = true;
                        intent.putExtra("com.obmemex.myhkt_mylinetest", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }
                    break;
                }
                case MYWALLET:
                case PERPLEXITY: {
                    if (!ClnEnv.isLoggedIn()) {
                        loginFirstDialog(clickMenuItem);
                    } else {
                        String loginId = ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_LOGINID), "");
                        WalletCra wallet_cra = new WalletCra();
                        wallet_cra.setIApi("EW_JWT");
                        wallet_cra.setIGwtGud(ClnEnv.getSessTok());
                        wallet_cra.setiLoginId(loginId);
                        wallet_cra.setoJWT("");
                        Reply reply = new Reply();
                        reply.setCode(null);
                        wallet_cra.setReply(reply);
                        wallet_cra.setServerTS(null);
                        // Same recording as in onHomeBtnClick, so onSuccess knows whether the
                        // token was fetched for the wallet or the PERPLEXITY tile.
                        walletItemType = clickMenuItem;
                        APIsManager.walletRequest(MainMenuActivity.this, wallet_cra);
                    }

                    break;
                }
                case MYPROFILE: {
                    if (!ClnEnv.isLoggedIn()) {
                        loginFirstDialog(clickMenuItem);
                    } else {
                        intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 8888);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }
                    break;
                }
                case MYAPPT: {
                    if (!ClnEnv.isLoggedIn()) {
                        loginFirstDialog(clickMenuItem);
                    } else {
                        intent = new Intent(getApplicationContext(), MyApptActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }
                    break;
                }
            }

        }

        // Pass the picked file (or none) back to the live chat web view
        if (requestCode == LiveChatHelper.mRequestCodeFilePicker) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The first callback takes a single Uri; the second takes an array. Each is
                    // nulled after it fires so it is called only once. A data string that fails to
                    // parse yields a null array.
                    if (LiveChatHelper.mFileUploadCallbackFirst != null) {
                        LiveChatHelper.mFileUploadCallbackFirst.onReceiveValue(data.getData());
                        LiveChatHelper.mFileUploadCallbackFirst = null;
                    }
                    else if (LiveChatHelper.mFileUploadCallbackSecond != null) {
                        Uri[] dataUris = null;
                        try {
                            dataUris = new Uri[]{ Uri.parse(data.getDataString()) };
                        }
                        catch (Exception ignored) { }
                        LiveChatHelper.mFileUploadCallbackSecond.onReceiveValue(dataUris);
                        LiveChatHelper.mFileUploadCallbackSecond = null;
                    }
                }
            }
            else {
                // A cancelled or failed pick still calls the pending callback with null, so the
                // chat page stops waiting for a file.
                if (LiveChatHelper.mFileUploadCallbackFirst != null) {
                    LiveChatHelper.mFileUploadCallbackFirst.onReceiveValue(null);
                    LiveChatHelper.mFileUploadCallbackFirst = null;
                }
                else if (LiveChatHelper.mFileUploadCallbackSecond != null) {
                    LiveChatHelper.mFileUploadCallbackSecond.onReceiveValue(null);
                    LiveChatHelper.mFileUploadCallbackSecond = null;
                }
            }
        }
        // Result from the profile screen
        else if (requestCode == 8888) {
            // Profile screen ended with a logout
            if (resultCode == Activity.RESULT_OK) {
                // onLogout already rebuilds the screen through initUI; the non-premier layout is
                // then applied again explicitly.
                onLogout();
                setNonPremierLayout();
            }
            // Profile screen asks to go back to login
            if (resultCode == 1983) {
                // Result code 1983 sends the user to LoginActivity and clears the stored login
                // state and session credentials.
                Intent it = new Intent(me.getApplicationContext(), LoginActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                me.startActivity(it);
                me.overridePendingTransition(R.anim.left_slide_in,
                        R.anim.right_slide_out);
                ClnEnv.setHeloCra(null);
                ClnEnv.setSessionLoginID(null);
                ClnEnv.setSessionPassword(null);
            }
        }
    }


    // Called from the profile result and as the listener passed to the logout dialog by doLogout.
    // It clears the environment and the premier flag and then runs initUI, which sees the flag
    // change and swaps back to the non-premier layout.
    @Override
    public void onLogout() {
        ClnEnv.clear(me);
        ClnEnv.setSessionPremierFlag(false);
        me.initUI();
    }

    private boolean isAppointmentPopupNotYetShownOrFromCappt() {
        // The stored value is the date the popup was last shown for this login ID, and empty means
        // never. Otherwise the result is whatever Utils.isNewDay says for that date in
        // input_datetime_format.
        String appt_popup_status = ClnEnv.getPref(getApplicationContext(), "appt_popup_shown_flag".concat("-").concat(ClnEnv.getLoginId()), "");
        return (appt_popup_status.isEmpty() || Utils.isNewDay(this, "", appt_popup_status, getString(R.string.input_datetime_format)));


    }

    // Records today's date, formatted with input_datetime_format, under the per-login popup key
    // before showing the dialog, so isAppointmentPopupNotYetShownOrFromCappt stops returning true
    // for the same day. The dialog cannot be cancelled with back. The OK label sits on the
    // negative-button slot and opens MyApptActivity; the later label sits on the positive slot and
    // only dismisses.
    private void showCachedApptResponsePopup() {

        SimpleDateFormat df = new SimpleDateFormat(getString(R.string.input_datetime_format), Locale.getDefault());
        String current_date = df.format(new Date());

        ClnEnv.setPref(getApplicationContext(), "appt_popup_shown_flag".concat("-").concat(String.valueOf(ClnEnv.getLoginId())), current_date);

        DialogInterface.OnClickListener btnOkLSnr = (di, which) -> {
            Intent appt_intent = new Intent();
            Intent intent = new Intent(getApplicationContext(), MyApptActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        };
        String positiveBtn = Utils.getString(this, R.string.btn_ok);
        String negativeBtn = Utils.getString(this, R.string.MYHKT_BTN_LATER);
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setMessage(Utils.getString(this, R.string.cappt_reminder));

        builder.setCancelable(false);

        builder.setNegativeButton(positiveBtn, btnOkLSnr);
        builder.setPositiveButton(negativeBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        apptDialog = builder.create();

        apptDialog.show();
    }

    // Refreshes the inbox icon and sets the greeting. Logged out, the label is emptied. Logged in,
    // hours 5–11 give the morning text, 12–17 the afternoon text and all other hours the night
    // text; for example, 4 is night and 12 is afternoon. The greeting is followed by the nickname
    // on a new line.
    private void updateLoginStatus() {
        showInboxIcon();
        if (!ClnEnv.isLoggedIn()) {
            aq.id(R.id.mainmenu_label_welcome).text("");
        } else {

            String message = "";
            cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);

            if ((hour >= 5) && (hour < 12)) {
                message = Utils.getString(me, R.string.SHLF_MORNING);
            } else if ((hour >= 12) && (hour < 18)) {
                message = Utils.getString(me, R.string.SHLF_AFTERNOON);
            } else {
                message = Utils.getString(me, R.string.SHLF_NIGHT);
            }

            // requireNonNull throws if ClnEnv reports a login but no qualified customer record is
            // held.
            String welcomeLabel = String.format("%s,\n%s", message,
                    (Objects.requireNonNull(ClnEnv.getQualSvee()).getSveeRec().nickname));

            aq.id(R.id.mainmenu_label_welcome).text(welcomeLabel);

            aq.id(R.id.mainmenu_label_welcome).textColorId(
                    (ClnEnv.getSessionPremierFlag()) ? R.color.hkt_txtcolor_premier
                            : R.color.hkt_txtcolor_grey);
        }
    }


    /*
     * LiveChat icon
     */
    @Override
    public void setLiveChangeIcon(Boolean isPause) {
        if (isPause) {
            if (this.aq != null) {
                this.aq.id(R.id.navbar_button_right).visibility(View.VISIBLE);
                this.aq.navBarButton(R.id.navbar_button_right, R.drawable.chat);
                PorterDuffColorFilter color = new PorterDuffColorFilter(Color.parseColor("#DB9200"), PorterDuff.Mode.MULTIPLY);
                this.aq.id(R.id.navbar_button_right).getImageView().setColorFilter(color);
            }
        } else {
            if (this.aq != null) {
                this.aq.id(R.id.navbar_button_right).visibility(View.VISIBLE);
                this.aq.navBarButton(R.id.navbar_button_right, R.drawable.chat);
                this.aq.id(R.id.navbar_button_right).getImageView().clearColorFilter();
                if (!ClnEnv.getSessionPremierFlag()) {
                    setMenuButtonFilterBlue();
                } else {
                    setMenuButtonFilterWhite();
                }
            }
        }
        this.aq.id(R.id.navbar_button_right).visibility(View.INVISIBLE);
    }

    // Same steps as SwitchApptIcon.
    private void SwitchCApptIcon(boolean isApptInd) {
        mainMenuGridViewAdapter.notifyDataSetChanged();
        int apptIndex = getIndexByMenuType();

        if (this.homeItems != null && this.homeItems.get(apptIndex) != null) {
            if (isApptInd) {
                if (ClnEnv.getSessionPremierFlag()) {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.home_btn_apt_new_p);
                } else {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.myappointment_2);
                }
            } else {
                if (ClnEnv.getSessionPremierFlag()) {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.home_btn_appt_premier);
                } else {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.myappointment);
                }
            }
            mainMenuGridViewAdapter.notifyDataSetChanged();
        }
    }

    // Swaps the appointment tile's image between the indicator and plain versions, choosing the
    // premier or non-premier drawable by session flag, and notifies the adapter so the grid
    // redraws. The tile is found by type, so it works for either layout order.
    private void SwitchApptIcon(boolean isApptInd) {
        mainMenuGridViewAdapter.notifyDataSetChanged();
        int apptIndex = getIndexByMenuType();

        if (this.homeItems != null && this.homeItems.get(apptIndex) != null) {
            if (isApptInd) {
                if (ClnEnv.getSessionPremierFlag()) {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.home_btn_apt_new_p);
                } else {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.myappointment_2);
                }
            } else {
                if (ClnEnv.getSessionPremierFlag()) {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.home_btn_appt_premier);
                } else {
                    this.homeItems.get(apptIndex).setImageResource(R.drawable.myappointment);
                }
            }
            mainMenuGridViewAdapter.notifyDataSetChanged();
        }
    }

    // Linear search for the first MYAPPT item, returning −1 when there is none; both layout
    // builders place it at index 2.
    private int getIndexByMenuType() {
        for (int apptIndex = 0; apptIndex < this.homeItems.size(); apptIndex += 1) {
            if (this.homeItems.get(apptIndex).type == HomeButtonItem.MAINMENU.MYAPPT) {
                return apptIndex;
            }
        }
        return -1;
    }


    // Registered in initUI. An inbox update redraws the inbox icon. A cached-appointment result
    // reads the per-login indicator, swaps the tile image, and shows the reminder only if none is
    // showing and it has not been shown today. When the indicator is off, any open reminder is
    // dismissed and its date reset so a later indicator shows it again. A session timeout opens
    // GlobalDialog.
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("lwg", "MainActivity broadcastReceived: " + intent.getAction());

            if ("com.obmemex.com.inbox_is_updated".equalsIgnoreCase(intent.getAction())) {
                showInboxIcon();
            } else if ("com.obmemex.com.action.cachedappt.success".equalsIgnoreCase(intent.getAction())) {
                boolean isApptInd = ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_APPTIND_FLAG).concat("-").concat(String.valueOf(ClnEnv.getLoginId())), false);
                SwitchApptIcon(isApptInd);

                if (isApptInd) {
                    if (apptDialog == null || !apptDialog.isShowing()) {
                        if (isAppointmentPopupNotYetShownOrFromCappt()) {
                            showCachedApptResponsePopup();
                        }
                    }
                } else {
                    if (apptDialog != null && apptDialog.isShowing()) {
                        apptDialog.dismiss();
                        ClnEnv.setPref(getApplicationContext(),
                                "appt_popup_shown_flag".concat("-").concat(String.valueOf(ClnEnv.getLoginId())), "");
                    }
                }
            } else if ("com.obmemex.com.app.session.timeout".equalsIgnoreCase(intent.getAction())) {
                Intent intentNoti = new Intent(context, GlobalDialog.class);
                intentNoti.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_SESSION_TIMEOUT);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                // Activity, such as the one given to a receiver.
                intentNoti.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intentNoti);
            }
        }
    };

    // Does nothing until a cached inbox CRA exists. The icon is visible only when logged in, uses
    // the premier or non-premier drawable, switches to the alert version when the unread count is
    // above zero, and is bound by name to onClick.
    private void showInboxIcon() {
        InbxCra inboxCra = Utils.getPrefInboxCra(this);
        if (inboxCra != null) {
            aq.id(R.id.navbar_message_icon).getView().setVisibility(ClnEnv.isLoggedIn() ? View.VISIBLE : View.GONE);
            aq.id(R.id.navbar_message_icon).getImageView().setImageDrawable(ContextCompat.getDrawable(this, isPremier ? R.drawable.premier_nav_inbox : R.drawable.inbox));
            if (inboxCra.getOIbxMsgRecAry() != null && MyTool.getIbxUnrdCnt(inboxCra.getOIbxMsgRecAry()) > 0) {
                aq.id(R.id.navbar_message_icon).getImageView().setImageDrawable(ContextCompat.getDrawable(this, isPremier ? R.drawable.premier_nav_inbox_alert : R.drawable.inbox_alert));
            }
            aq.id(R.id.navbar_message_icon).clicked(this, "onClick");
        }
    }

    // Opens login with no target item.
    protected final void loginFirstDialog() {
        loginFirstDialog((HomeButtonItem.MAINMENU) null);
    }

    // Starts LoginActivity directly, with no dialog. When a target item is given it travels in the
    // CLICKBUTTON extra, the same key handleIncomingIntent and onActivityResult read.
    @Override
    protected final void loginFirstDialog(HomeButtonItem.MAINMENU clickButton) {
        Intent inAct = null;
        inAct = new Intent(act.getApplicationContext(), LoginActivity.class);
        Bundle bnd = null;
        if (clickButton != null) {
            bnd = new Bundle();
            bnd.putSerializable("CLICKBUTTON", clickButton);
            inAct.putExtras(bnd);
        }
        startActivity(inAct);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    // Opens the logout confirmation with this activity as the OnLogoutListener, whose onLogout
    // clears the session and rebuilds the screen.
    @SuppressLint("DefaultLocale")
    public final void doLogout() {
        DialogHelper.createLogoutDialog(me, Utils.getString(me, R.string.myhkt_confirmlogout), Utils.getString(me, R.string.myhkt_btn_yes), Utils.getString(this, R.string.myhkt_btn_no), this);
    }

    // Shown only while the activity is active. Yes stores the current time in milliseconds as
    // idle_start_time, clears the environment and kills the process. No only closes the dialog.
    public final void displayConfirmExitDialog() {
        DialogInterface.OnClickListener btnOkLSnr = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Save the current time
                long currentTime = System.currentTimeMillis();
                ClnEnv.setPref(act.getApplicationContext(), "idle_start_time", currentTime);
                dialog.dismiss();
                ClnEnv.clear(MainMenuActivity.me);

                android.os.Process.killProcess(android.os.Process.myPid());

                MainMenuActivity.this.finish();
            }
        };

        if (isActivityActive) {
            DialogHelper.createSimpleDialog(me, getResources().getString(R.string.quit_msg), getResources().getString(R.string.myhkt_btn_yes), btnOkLSnr, getResources().getString(R.string.myhkt_btn_no));
        }
    }


    // Shown when a bill push belongs to a different or missing login. OK clears the bill-notice
    // flag and the stored bill push before opening LoginActivity. Closing the dialog any other way
    // leaves both set, so the check runs again on the next start.
    protected final void billMsgLoginRedirect() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(Utils.getString(me, R.string.MYHKT_PN_ERR_ACC_NOT_FOUND));
        builder.setPositiveButton(Utils.getString(me, R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent cmdIt = new Intent(getApplicationContext(), LoginActivity.class);
                ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false);
                ClnEnv.getPushDataBill().clear();
                startActivity(cmdIt);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Shows the given message; OK opens ServiceListActivity. The bill-notice flag is not cleared
    // here.
    protected final void billMsgRedirect(String msg) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(Utils.getString(me, R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent cmdIt = new Intent(getApplicationContext(), ServiceListActivity.class);
                startActivity(cmdIt);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }


    // OK routes by package name. The club app is launched only if its intent resolves; four other
    // packages launch whenever an intent exists. The shop package always opens a web page, and the
    // AR lens package without an install opens a web link in-app. Any other case, such as the club
    // or TAPNGO app not being installed, opens the store listing through a market: URI, and falls
    // back to a browser store page when no market handler exists. Cancel only closes the dialog.
    @SuppressLint("DefaultLocale")
    private void appUrlDialog(final Intent intent, String dialogMsg, final String packageName) {
        DialogHelper.createSimpleDialog(me, dialogMsg, Utils.getString(me, R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri;
                        dialog.dismiss();
                        /*** the club app */
                        if (intent != null
                                && packageName
                                .equalsIgnoreCase("com.obmemex.clublike")
                                && intent.resolveActivity(me.getPackageManager()) != null) {
                            MainMenuActivity.this.startActivity(intent);
                            return;
                        }
                        /*** the tap n go app */
                        else if (intent != null
                                && packageName.equalsIgnoreCase("com.qualevia.tapngo")) {
                            MainMenuActivity.this.startActivity(intent);
                            return;
                        }

                        /**** the ar lens */
                        else if (intent != null
                                && packageName.equalsIgnoreCase("com.hkcsl.csl5glens")) {
                            MainMenuActivity.this.startActivity(intent);
                            return;
                        }
                        /*** the nightingale app */
                        else if (intent != null
                                && packageName.equalsIgnoreCase("com.hkt.nightingale")) {
                            MainMenuActivity.this.startActivity(intent);
                            return;
                        } else if (intent != null
                                && packageName.equalsIgnoreCase("com.mox.app")) {
                            MainMenuActivity.this.startActivity(intent);
                            return;
                        } else if (packageName.equalsIgnoreCase("com.hkt.android.hktshop")) {
                            Intent fullProductsIntent = new Intent(
                                    Intent.ACTION_VIEW);
                            fullProductsIntent
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            uri = Uri.parse("https://www.shop.example/shop/SmartLiving");
                            fullProductsIntent.setData(uri);
                            MainMenuActivity.this.startActivity(fullProductsIntent);
                            return;
                        } else if (packageName.equalsIgnoreCase("com.hkcsl.csl5glens")) {

                            openInAppURL("https://applink.camera.example/open?screen=start");
                            return;

                        }
                        /** the other app */
                        else {
                            try {
                                uri = Uri.parse(String.format("market://details?id=%s", packageName));
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                marketIntent.setData(uri);
                                MainMenuActivity.this.startActivity(marketIntent);
                            } catch (ActivityNotFoundException error) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Reached only when no activity handles the market: URI; the same
                                // package ID is put in a web store URL instead.
                                uri = Uri.parse(String.format("http://play.google.com/store/apps/details?id=%s", packageName));
                                browserIntent.setData(uri);
                                MainMenuActivity.this.startActivity(browserIntent);
                            }
                        }
                    }
                }, Utils.getString(this, R.string.btn_cancel));
    }
}

/*
 * Shows the signed-in user's subscribed services in a swipeable list and opens ServiceActivity for
 * the row the user taps. It also redirects straight to ServiceActivity when an LNTT notification
 * flag or a bill push is pending. Rows can be renamed: ChangeDisplayNameDialog reports the new
 * alias to onChangeNickname, updateAlias sends the full subscription array to the server, and
 * onSuccess rebuilds the list from the reply. initUI runs from onStart and again on a completed
 * line test. The static `me`, the saved list `state` and two broadcast receivers (line test and
 * cached appointment) are shared across these callbacks, registered in onStart/initUI and
 * unregistered in onStop/onDestroy.
 */
package com.obmemex.myhkt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.adapter.ServiceListViewAdapter;
import com.obmemex.myhkt.dialogs.ChangeDisplayNameDialog;
import com.obmemex.myhkt.lib.swipelistview.BaseSwipeListViewListener;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.model.AcctAgent;

import java.util.Objects;

public class ServiceListActivity extends BaseEdgeActivity
        implements ServiceListViewAdapter.OnServiceListViewAdapterListener, ChangeDisplayNameDialog.OnChangeDisplayName {
    /**
     * Reassigned on every onCreate, so it points at the most recently created instance; bill
     * handling, the swipe listener and updateAlias use it as their Context and callback target.
     */
    private static ServiceListActivity me;
    private final String TAG = "lwg";
    /**
     * Screen width in pixels, read in onCreate before any list setup, and used to size the swipe
     * offset in initUI, refreshSwipeMode and refreshList.
     */
    public static int deviceWidth;
    public SwipeListView servicelist_listView;
    public LinearLayout servicelist_remark;
    public Context cxt;
    private boolean debug = false;
    private ServiceListViewAdapter serviceListViewAdapter;
    private AlertDialog sessionTimeoutDialog;
    /**
     * Saved list state, captured in onPause and before a receiver-driven rebuild, then restored at
     * the end of initUI so replacing the adapter keeps the scroll position.
     */
    Parcelable state;
    @Override
    protected View getRootView() {
        return findViewById(R.id.rootView);
    }
    @Override
    protected View getSytemBarBackgroundView() { return findViewById(R.id.status_bar_background); }
    @Override
    protected View getNavigationBarBackgroundView() { return findViewById(R.id.navigation_bar_background); }
    private final android.app.AlertDialog alertDialog = null;
    private AAQuery aq;
    /**
     * Never reassigned in this class, so every CLICKBUTTON extra and the refreshList adapter
     * receive 0.
     */
    private int parentOnClickId = 0;
    private int extralinespace = 0;
    private int basePadding = 0;
    private int padding_screen = 0;
    private int padding_2col = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("lwg", "ServiceListActivity");
        // Gates every Log call in this class except the one in onCreate.
        debug = getResources().getBoolean(R.bool.DEBUG);
        me = this;

        deviceWidth = getDeviceWidth();

        // UI Locale
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));

        setContentView(R.layout.activity_servicelist);
        // Must follow setContentView, because getRootView looks up a view that only exists once
        // the layout is inflated.
        applyEdgeToEdge(getRootView());

        // Check LNTT Push notification clicked, if yes is redirect to corresponding sub number
        if (ClnEnv.getPref(getApplicationContext(), getString(R.string.CONST_PREF_LNTT_NOTICEFLAG),
                false)) {
            // Builds the target account from the stored LNTT agent, using the same
            // SubnRec-to-AcctAgent mapping as the bill redirect.
            SubnRec subnRec = Utils.getPrefLnttAgent(this).getLnttCra().getISubnRec().copyMe();
            AcctAgent lnttacctAgent = getAcctAgentBySubnRec(subnRec);

            // Launches ServiceActivity on top with the line-test extra forced to true; this
            // activity still finishes its own setup and stays underneath. The pref flag is not
            // cleared here, so every later onCreate repeats the redirect while the flag remains
            // set.
            Intent intent = new Intent(ServiceListActivity.this, ServiceActivity.class);
            // com.obmemex.myhkt_mylinetest flag for direct access lnlinetest
            intent.putExtra("com.obmemex.myhkt_mylinetest", true);

            Bundle bundle = new Bundle();
            bundle.putBoolean("ISASSOCARY", true);
            bundle.putSerializable("SUBNREC", subnRec);
            bundle.putSerializable("ACCTAGENT", lnttacctAgent);
            intent.putExtras(bundle);
            startActivity(intent);
        }// eof checkNoticeFlag

    }// eof onCreate

    /* for resume from notification when forground */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only refreshes the locale; setIntent is not called, so getIntent() in initUI still
        // returns the intent that first started the activity.
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // A fresh receiver is created on every start, because onStop unregisters the previous one.
        rhelper = new MyReceiver(this);
        rhelper.registerAction("LineTest");
        if (debug) Log.i("lwg", "Check bill status");
        if (debug)
            Log.i("lwg", "isShowing:" + (sessionTimeoutDialog != null && sessionTimeoutDialog.isShowing()));
        // initData must run first, because initUI reads the padding values it loads.
        initData();
        initUI();
    }// eof onStart

    @Override
    protected final void onResume() {
        super.onResume();
        FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_SERVICELIST, false);
        moduleId = getResources().getString(R.string.MODULE_HOME);

        if (Utils.isLnttCompleted(this)) {
            // After a finished line test, rebuilds the whole list so it shows the new results.
            initUI();
        }
        // aq is guaranteed to exist here, because onStart always runs initUI before onResume.
        aq.id(R.id.navbar_button_right).visibility(View.INVISIBLE);

        // Bill push data is acted on only while its notice flag pref is also set; the mismatch
        // branch below clears that flag, which stops this branch from running on later resumes.
        if (ClnEnv.getPushDataBill() != null && ClnEnv.getPref(this, getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false)) {
            processBillNotification();
        }

    }// eof onResume

    /**
     * Helper method to process discrete i.e. background notification
     */
    private void processBillNotification() {
        // Type "N" defers by 500 ms. The runnable stops early only when a session-timeout dialog
        // exists but is not showing; with no dialog, or one that is showing, it proceeds to the
        // bill message redirect.
        if (ClnEnv.getPushDataBill().getType().equals("N")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (sessionTimeoutDialog != null && !sessionTimeoutDialog.isShowing()) {
                        return;
                    }
                    Utils.checkBillMsgAndRedirect(me, true);
                }
            }, 500);
        } else if (ClnEnv.getPushDataBill().getType().equals("B")) {   //Bill Push Data
            if (debug) Log.i("lwg", "Check bill status");
            if (ClnEnv.getPref(getApplicationContext(),
                    getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false)) {
                SubnRec billSubnRec = new SubnRec();
                AcctAgent billAcctAgent = new AcctAgent();
                if (ClnEnv.getPushDataBill() != null) {
                    // Scans the associated subscriptions for the pushed account number. If several
                    // rows match, the last one wins; if none match, the empty SubnRec and
                    // AcctAgent created above are sent.
                    for (SubnRec subnRec : ClnEnv
                            .getAssocSubnRecAry(Objects.requireNonNull(ClnEnv.getQualSvee())
                                    .getSubnRecAry())) {
                        if (subnRec.acctNum.equalsIgnoreCase(ClnEnv.getPushDataBill().getAcctNum())) {
                            billAcctAgent = getAcctAgentBySubnRec(subnRec);
                            billSubnRec = subnRec;
                        }
                    }
                    // Check login id
                    if (debug) Log.i("lwg", "Check login id");
                    // requireNonNull throws a NullPointerException when no login id is stored,
                    // rather than treating the push as belonging to another user.
                    if (Objects.requireNonNull(ClnEnv.getLoginId())
                            .equalsIgnoreCase(ClnEnv.getPushDataBill().getLoginId())) {
                        if (debug) Log.i("lwg", "same login id");

                        Intent intent = new Intent(this, ServiceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISASSOCARY", true);
                        bundle.putSerializable("SUBNREC", billSubnRec);
                        bundle.putSerializable("ACCTAGENT", billAcctAgent);
                        intent.putExtras(bundle);

                        // if already in servicelist activity, then not create
                        // second
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        startActivity(intent);

                    } else {
                        // Notification belongs to a different login id
                        DialogHelper.createSimpleDialog(me, getResString(R.string.MYHKT_PN_ERR_NOSUBN));
                        // Clearing both the flag and the push data prevents onResume from showing
                        // this error dialog again.
                        ClnEnv.setPref(getApplicationContext(),
                                getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG),
                                false);
                        ClnEnv.getPushDataBill().clear();
                    }
                }
            }
        }
    }

    MyReceiver rhelper;

    @Override
    protected final void onPause() {
        if (debug) Log.i("lwg", "pause");
        // The list view always exists by now, because initUI assigned it during onStart.
        state = servicelist_listView.onSaveInstanceState();

        super.onPause();
    }// eof onPause

    @Override
    protected final void onStop() {
        try {
            // unregisterReceiver throws when the receiver is not registered; the catch swallows
            // that and drops the reference.
            if (rhelper != null) unregisterReceiver(rhelper);
        } catch (Exception e) {
            rhelper = null;
        }// eof Try & catch

        try {
            if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            broadcastReceiver = null;
        }

        super.onStop();
    }// eof onStop


    @Override
    protected final void onDestroy() {
        try {
            // Normally onStop has already unregistered this receiver, so this call usually fails
            // and lands in the catch.
            if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            broadcastReceiver = null;
        }
        super.onDestroy();
    }// eof onDestroy


    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }// eof onBackPressed

    // ========================= InitData ==================================
    private void initData() {
        // getDimension returns float pixels; the int cast truncates them, for example 15.75
        // becomes 15.
        extralinespace = (int) getResources().getDimension(R.dimen.extralinespace);
        padding_screen = (int) getResources().getDimension(R.dimen.padding_screen);
        padding_2col = (int) getResources().getDimension(R.dimen.padding_screen);
        basePadding = (int) getResources().getDimension(R.dimen.basePadding);

    }

    // ========================== UI ====================================================
    private void initUI() {
        // initUI can run several times per instance (from onStart, onResume and MyReceiver), so
        // each run builds a new AAQuery and a new adapter.
        cxt = getApplicationContext();
        aq = new AAQuery(this);
        updateGuidelineTitle();

        Intent intent = getIntent();
        // The line-test title is used when either the launching intent carries the line-test extra
        // or the global Utils.ISMYLIENTEST flag is set.
        aq.navBarTitle(R.id.navbar_title, getResString((intent.getBooleanExtra("com.obmemex.myhkt_mylinetest", false) ||
                Utils.ISMYLIENTEST)
                ? R.string.title_my_linetest
                : R.string.title_my_account));
        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        // Hands the click to onClick below, which dispatches on the view id.
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");

        // servicelist
        servicelist_listView = (SwipeListView) findViewById(R.id.servicelist_listView);

        // if no service
        aq.id(R.id.servicelist_empty).margin(padding_screen, padding_screen, padding_screen,
                padding_screen);
        aq.id(R.id.servicelist_empty).getTextView()
                .setText(Utils.ISMYLIENTEST ? R.string.MYHKT_NO_SUBSCRIPTION_LINETEST : R.string.MYHKT_NO_SUBSCRIPTION);

        // remark
        servicelist_remark = (LinearLayout) findViewById(R.id.servicelist_remark);

        // If any step of the adapter or list setup throws, the activity closes with the back
        // animation instead of showing a half-built list.
        try {
            serviceListViewAdapter =
                    new ServiceListViewAdapter(this, 0, servicelist_listView,
                            getIntent().getBooleanExtra("com.obmemex.myhkt_mylinetest", false));
            servicelist_listView.setChoiceMode(1);
            servicelist_listView.setAdapter(serviceListViewAdapter);
            servicelist_listView.setEmptyView(aq.id(R.id.servicelist_empty).getView());
            servicelist_listView
                    .setSwipeListViewListener(new ServiceListSwipeListViewListener());
            servicelist_listView.setDeviceWidth(deviceWidth);
            servicelist_listView.setSwipeMode(3);

            servicelist_listView.setSwipeActionLeft(0);
            servicelist_listView.setSwipeActionRight(3);

            // Integer arithmetic: a 1080 px wide screen gives 1080 * 5 / 6 = 900 px.
            servicelist_listView.setOffsetLeft(deviceWidth * 5 / 6);

            servicelist_listView.setAnimationTime(0);
            servicelist_listView.setSwipeOpenOnLongPress(false);
        } catch (Exception e) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        }// eof TryNcatch

        // remark
        aq.marginpx(R.id.servicelist_remark, basePadding, 0, basePadding, 0);

        // btn alias
        try {
            HKTButton normTxtBtn =
                    aq.normTxtBtn(R.id.servicelist_btn_alias,
                            getResString(R.string.myhkt_btn_alias), -1);
            // The alias button is hidden only when an adapter exists and has no rows; it stays
            // visible if the adapter is null because its construction failed.
            normTxtBtn.setVisibility(serviceListViewAdapter != null && serviceListViewAdapter.getCount() == 0 ? View.GONE
                    : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aq.id(R.id.servicelist_btn_alias).clicked(this, "onClick");
        aq.marginpx(R.id.servicelist_btn_alias, basePadding, basePadding, basePadding, basePadding);

        // check null or not in order to avoid null pointer
        if (state != null) {
            servicelist_listView.onRestoreInstanceState(state);
        } // end if

        // initUI runs from onStart, from onResume after a completed line test, and from
        // MyReceiver, so any earlier registration of this receiver is removed before registering.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            // not registered yet
        }
        // RECEIVER_NOT_EXPORTED is required from API 33 for a receiver registered at runtime;
        // older versions use the two-argument overload.
        IntentFilter filter = new IntentFilter("com.obmemex.com.action.cachedappt.success");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(broadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else
        {
            registerReceiver(broadcastReceiver, filter);
        }
    }// eof initUI

    private void updateGuidelineTitle() {
        // On screens with density at or below 1.0, auto-sizing of the nav bar title is turned off,
        // and the existing layout params are set back on the view.
        if (Utils.getDensity(getApplicationContext()) <= 1.0f) {
            ConstraintLayout.LayoutParams params;
            TextView textView;
            textView = aq.id(R.id.navbar_title).getTextView();
            params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();

            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextView.AUTO_SIZE_TEXT_TYPE_NONE);
            textView.setLayoutParams(params);
        }
    }

    // ================================ On Click
    // ========================================
    public void onClick(View view) {
        // Handles only the nav bar back button and the alias button; any other id does nothing.
        int id = view.getId();
        if (id == R.id.navbar_button_left) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        } else if (id == R.id.servicelist_btn_alias) { // alias
            // if opened item, close it
            if (servicelist_listView.isOpened()) {
                servicelist_listView.closeOpenedItems();
                return;
            } //

            // open all the items in the list
            for (int position = servicelist_listView.getFirstVisiblePosition(); position <= servicelist_listView
                    .getLastVisiblePosition(); position++) {
                if (serviceListViewAdapter.isZombie(position)) {
                    continue;
                }//
                servicelist_listView.openAnimate(position);
            } //
        }
    }// eof onClick

    /**
     * Used by the migration dialog's OK button. It builds the same extras as the normal tap path
     * in onClickFrontView: the account, the CLICKBUTTON id, the LOB when present, and the original
     * line-test flag.
     */
    private void goToServiceActivity(AcctAgent acct, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("CLICKBUTTON", parentOnClickId);
        bundle.putSerializable("ACCTAGENT", acct);

        // LOB
        String lob = serviceListViewAdapter.getLOB(position);
        if (null != lob)
            bundle.putString("LOB", lob);

        Intent serviceIntent = new Intent(getApplicationContext(), ServiceActivity.class);

        // com.obmemex.myhkt_mylinetest flag for direct access lnlinetest
        serviceIntent.putExtra("com.obmemex.myhkt_mylinetest", getIntent().getBooleanExtra("com.obmemex.myhkt_mylinetest", false));

        serviceIntent.putExtras(bundle);
        startActivity(serviceIntent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    /**
     * Null-safe, so it can be called before initUI has assigned the list; displayEditDialog uses
     * it to close swiped rows before showing the dialog.
     */
    public void closeOpenedListItems() {
        if (servicelist_listView != null && servicelist_listView.isOpened()) {
            servicelist_listView.closeOpenedItems();
        }

    }

    /**
     * Reapplies the same swipe settings as initUI; onChangeSwipeMode calls it for every non-zombie
     * row.
     */
    private void refreshSwipeMode() {
        servicelist_listView.setSwipeMode(3);
        servicelist_listView.setSwipeActionLeft(0);
        servicelist_listView.setSwipeActionRight(3);
        servicelist_listView.setOffsetLeft(deviceWidth * 5 / 6);
        servicelist_listView.setAnimationTime(0);
        servicelist_listView.setSwipeOpenOnLongPress(false);
    }

    @Override
    public void showRemark(boolean bool) {
        if (servicelist_remark != null) {
            if (bool) {
                servicelist_remark.setVisibility(View.VISIBLE);
            } else {
                servicelist_remark.setVisibility(View.GONE);
            }

        }
    }

    // ========================= SwipeListView ==================================
    class ServiceListSwipeListViewListener extends BaseSwipeListViewListener {

        @Override
        public int onChangeSwipeMode(int position) {
            // Zombie rows get mode 0 and leave the list settings alone; every other row returns 3
            // after the list-wide settings are reapplied.
            if (serviceListViewAdapter.isZombie(position)) {
                return 0;
            }//

            me.refreshSwipeMode();
            return 3;
        }

        @Override
        public void onClickFrontView(int position, View view) {
            super.onClickFrontView(position, view);
            Bundle bundle = new Bundle();

            final AcctAgent acct = (AcctAgent) serviceListViewAdapter.getItem(position);
            // For accounts in migration, a zombie record shows a notice whose OK button still
            // opens the service. A non-zombie record shows a different notice and does not
            // navigate at all, so the bundle created above is used only in the else branch.
            if (acct.getSubnRec().inMipMig) {
                if (acct.getSubnRec().isZombie()) {
                    new android.app.AlertDialog.Builder(ServiceListActivity.this)
                            .setMessage(getResString(R.string.M_CSIM_ACCT_IN_MIG))
                            .setCancelable(false)
                            .setPositiveButton(getResString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToServiceActivity(acct, position);
                                }
                            })
                            .create().show();
                } else {
                    new android.app.AlertDialog.Builder(ServiceListActivity.this)
                            .setMessage(getResString(R.string.M_CSIM_IN_MIG))
                            .setCancelable(false)
                            .setPositiveButton(getResString(R.string.btn_ok), null)
                            .create().show();
                }

            } else {
                bundle.putInt("CLICKBUTTON", parentOnClickId);
                bundle.putSerializable("ACCTAGENT", acct);

                // LOB
                String lob = serviceListViewAdapter.getLOB(position);
                if (null != lob)
                    bundle.putString("LOB", lob);

                Intent serviceIntent = new Intent(getApplicationContext(), ServiceActivity.class);

                // com.obmemex.myhkt_mylinetest flag for direct access lnlinetest
                serviceIntent.putExtra("com.obmemex.myhkt_mylinetest", getIntent().getBooleanExtra("com.obmemex.myhkt_mylinetest", false));

                serviceIntent.putExtras(bundle);
                startActivity(serviceIntent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            }
        }

        @Override
        public void onClickBackView(int position) {
            // A tap on the revealed back view closes all opened rows rather than acting on the
            // row.
            servicelist_listView.closeOpenedItems();
        }

    }// eof ServiceListSwipeListViewListener

    private int getDeviceWidth() {
        // Width in the current orientation, read once in onCreate.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final void displayEditDialog(String title, int itemPostion) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        closeOpenedListItems();
        ChangeDisplayNameDialog cddPopup = ChangeDisplayNameDialog.newInstance(serviceListViewAdapter.getAlias(itemPostion), itemPostion);
        cddPopup.setCallback(this);
        cddPopup.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Copies every subscription record and sets the new alias on each one that matches. The whole
     * array and the subscriber record carrying the session password go to doSvcAso4Subn, and the
     * reply comes back through onSuccess or onFail. If no record matches, an empty SubnRec is sent
     * and no alias changes. The cached records in ClnEnv stay unchanged until onSuccess.
     */
    public void updateAlias(String displayName, SubnRec subnRec) {
        SubnRec[] subnRecAry;
        int cnt = ClnEnv.getQualSvee().getSubnRecAry().length;
        subnRecAry = new SubnRec[cnt];
        SubnRec newSubnRec = new SubnRec();
        for (int i = 0; i < cnt; i++) {
            SubnRec subnRecTmp = ClnEnv.getQualSvee().getSubnRecAry()[i].copyMe();
            subnRecAry[i] = subnRecTmp;
            if (Utils.matchSubnRec(subnRecAry[i], subnRec)) {
                subnRecAry[i].alias = displayName;
                newSubnRec = subnRecAry[i];
            }
        }
        AcMainCra cra = new AcMainCra();
        cra.setIChgPwd(false);
        cra.setISubnRecAry(subnRecAry);
        cra.setISveeRec(ClnEnv.getQualSvee().getSveeRec().copyMe());
        cra.getISveeRec().pwd = ClnEnv.getSessionPassword();
        cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
        cra.setISubnRec(newSubnRec);
        APIsManager.doSvcAso4Subn(me, null, cra);

    }

    /**
     * Repeats initUI's adapter setup with two differences: it passes parentOnClickId, and a
     * failure is only logged instead of closing the activity. It does not restore the saved scroll
     * state.
     */
    private void refreshList() {
        try {
            serviceListViewAdapter =
                    new ServiceListViewAdapter(this, parentOnClickId, servicelist_listView,
                            getIntent().getBooleanExtra("com.obmemex.myhkt_mylinetest", false));
            servicelist_listView.setChoiceMode(1);
            servicelist_listView.setAdapter(serviceListViewAdapter);
            servicelist_listView.setEmptyView(findViewById(R.id.servicelist_empty));
            servicelist_listView
                    .setSwipeListViewListener(new ServiceListSwipeListViewListener());
            servicelist_listView.setDeviceWidth(deviceWidth);
            servicelist_listView.setSwipeMode(3);

            servicelist_listView.setSwipeActionLeft(0);
            servicelist_listView.setSwipeActionRight(3);

            servicelist_listView.setOffsetLeft(deviceWidth * 5 / 6);

            servicelist_listView.setAnimationTime(0);
            servicelist_listView.setSwipeOpenOnLongPress(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a subscription record onto a new AcctAgent. acctX is fixed at -1, live is always true,
     * and assoc is true only when the record's assoc is "Y" in any letter case. trim() throws if
     * the alias is null.
     */
    private AcctAgent getAcctAgentBySubnRec(SubnRec subnRec) {
        AcctAgent acctAgent = new AcctAgent();
        acctAgent.setLob(subnRec.lob);
        acctAgent.setSrvNum(subnRec.srvNum);
        acctAgent.setCusNum(subnRec.cusNum);
        acctAgent.setAcctNum(subnRec.acctNum);
        acctAgent.setSrvId(subnRec.srvId);
        acctAgent.setSysTy(subnRec.systy);
        acctAgent.setAcctX(-1);
        acctAgent.setLobType(Utils.getLobType(acctAgent.getLob()));
        acctAgent.setAlias(subnRec.alias.trim());
        acctAgent.setLive(true);
        acctAgent.setAssoc("Y".equalsIgnoreCase(subnRec.assoc));
        acctAgent.setSubnRec(subnRec);
        return acctAgent;
    }

    // =========================== Response ============================================
    @Override
    public void onSuccess(APIsResponse response) {
        // In this class, the only request that produces this callback is the alias update. The
        // cached subscriber record and subscription array are replaced with the server's copies
        // before the list is rebuilt, so the new alias comes from the reply.
        super.onSuccess(response);
        AcMainCra recalledCra = (AcMainCra) response.getCra();
        DialogHelper.createSimpleDialog(me, getString(R.string.RSVM_DONE));
        ClnEnv.getQualSvee().setSveeRec(recalledCra.getOSveeRec());
        ClnEnv.getQualSvee().setSubnRecAry(recalledCra.getOSubnRecAry());
        refreshList();
    }// eof onSuccess

    @Override
    public void onFail(APIsResponse response) {
        super.onFail(response);
        String msg = response.getMessage();
        // A null message fails the first test and passes the second, so both null and empty
        // messages fall through to code-based handling.
        if ("".equals(msg) || msg == null) {
            // RC_TCSESS_MM opens the session validation dialog; any other reply code is shown as
            // its mapped error text.
            if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                //Msg with: Inter Session Validation
                ivSessDialog();

            } else {
                displayDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));

            }
        } else {
            displayDialog(this, response.getMessage());

        }
    }// eof onFail

    @Override
    public void onChangeNickname(String alias, int position) {
        // Turns the dialog's row position back into that row's subscription record before sending
        // the update.
        updateAlias(alias, (SubnRec) serviceListViewAdapter.getSubnRecItem(position));

    }

    // For Cached Appt
    private void showCachedApptResponsePopup() {
        // OK opens the appointment screen with CLEAR_TOP, removing any activities above an
        // existing MyApptActivity. The later button has no listener, so it only closes the dialog.
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> {
            Intent intent = new Intent();
            intent = new Intent(getApplicationContext(), MyApptActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        };
        DialogHelper.createSimpleDialog(this, Utils.getString(this, R.string.cappt_reminder),
                Utils.getString(this, R.string.btn_ok), okClickListener,
                Utils.getString(this, R.string.MYHKT_BTN_LATER));
    }

    private void showCachedApptExhaustedPopup() {
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> {
            dialog.dismiss();
        };
        DialogHelper.createSimpleDialog(this, "Something went wrong (Cached Appt)", "OK", okClickListener);
    }

    // Lnlinetest
    public class MyReceiver extends BroadcastReceiver {
        /**
         * Holds the context it registers with; receiver is simply this instance, so registration
         * and onStop's unregisterReceiver(rhelper) refer to the same object.
         */
        Context ct;
        MyReceiver receiver;

        public MyReceiver(Context ct) {
            this.ct = ct;
            this.receiver = this;
        }

        public void registerAction(String str) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(str);
            // Registers on the stored context, which is this activity in onStart, so the
            // activity-level unregister in onStop matches this registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ct.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
                else ct.registerReceiver(receiver, filter);
        }

        @Override
        public void onReceive(Context cxt, Intent intent) {
            // Saves the scroll position first so the initUI rebuild can restore it; the rebuild
            // runs only when the line test is complete.
            state = servicelist_listView.onSaveInstanceState();
            if (Utils.isLnttCompleted(cxt)) {
                initUI();
            }
        }

    }

    // Cached Appointment
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The popup is shown only when the appointment flag is set for the current user; the
            // pref key is the flag key plus "-" plus the login id, so each login id has its own
            // flag.
            if (intent.getAction().equalsIgnoreCase("com.obmemex.com.action.cachedappt.success")) {
                if (ClnEnv.getPref(getApplicationContext(),getString(R.string.CONST_PREF_APPTIND_FLAG) + "-" + ClnEnv.getLoginId(), false)) {
                    showCachedApptResponsePopup();
                }
            }
        }
    };
}// eof Activity

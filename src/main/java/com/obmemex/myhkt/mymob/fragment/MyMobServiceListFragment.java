/*
 * Shows the user's saved mobile accounts in a swipe list and opens a chosen account's service
 * screen, authenticating it first when it is not tied to the logged-in profile. A row tap either
 * starts ServiceActivity directly or builds a subscription record and calls authenticate(); the
 * AO_AUTH reply in onSuccess then fills the selected account and starts ServiceActivity. Most
 * state is shared through callback_main: the pending action type, the request record, the selected
 * and recalled account, edit mode and the remember-password choice. Renaming goes through
 * updateAlias and the SVCASO reply. Deleting goes through removeAccount and reloads the list.
 */
package com.obmemex.myhkt.mymob.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.dialogs.ChangeDisplayNameDialog;
import com.obmemex.myhkt.lib.swipelistview.BaseSwipeListViewListener;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.mymob.MyMobileAccountHelper;
import com.obmemex.myhkt.mymob.adapter.MyMobListViewAdapter;
import com.obmemex.myhkt.mymob.model.EditCra;

/**
 * Receives callbacks from the list adapter (alias and edit requests) and from the rename dialog.
 * API replies come back through onSuccess and onFail and are told apart by their action type.
 */
public class MyMobServiceListFragment extends BaseMyMobFragment implements MyMobListViewAdapter.OnMyMobListAdapterListener, ChangeDisplayNameDialog.OnChangeDisplayName {
    /**
     * Points to this fragment so the anonymous listeners can pass it to the adapter and to
     * APIsManager as the reply target.
     */
    private MyMobServiceListFragment me;

    private SwipeListView mymob_myhkt_list;
    private MyMobListViewAdapter mobListViewAdapter = null;
    private MyMobileAccountHelper myMobileAccountHelper;
    private View myView;
    private int textSize;
    private int txtColor;

    private boolean isEditMode = false;
    private int CLICK_BTN_ID = 0;
    /**
     * Request record holding number, password and lob. It is always copied into callback_main
     * before authenticate(), because authenticate reads the host's copy and not this field.
     */
    private SubnRec ioSubscriptionRec = null;
    /**
     * The account being opened. onSuccess writes the authenticated record into it, so it must be
     * non-null before an AO_AUTH reply arrives.
     */
    private AcctAgent selectedAcctAgent = null;
    private AddOnCra addonCra;
    private AAQuery aq;
    private final int colMaxNum = 3;
    private int colWidth = 0;
    private int buttonPadding = 0;
    private int extralinespace = 0;
    private int greylineHeight = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before anything else so that every later method and listener can use it.
        me = this;
        // Kept so that initUI and removeAccount can build an AAQuery over this fragment's own
        // views.
        myView = inflater.inflate(R.layout.fragment_mymob_servicelist, container, false);
        return myView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A pending action from the host is handled once and then cleared, so a later onStart does
        // not repeat it. AO_ADDON opens the add-account subview, and AO_AUTH resumes
        // authentication of the recalled account.
        if ("AO_ADDON".equals(callback_main.getActionTy())) {
            callback_main.setActiveSubview(R.string.CONST_SELECTEDFRAG_MYMOB_ADDACC);
            callback_main.displaySubview();
            callback_main.setActionTy(null);
        } else if ("AO_AUTH".equals(callback_main.getActionTy())) {
            AcctAgent tmp_acctAgent = new AcctAgent();
            tmp_acctAgent = callback_main.getRecallAcctAgent();
            me.selectedAcctAgent = tmp_acctAgent;
            if (debug) Log.d("mymob onclick", tmp_acctAgent.getSrvNum() + "/" + tmp_acctAgent.getLob());
            // The request is built from the recalled account's number, password and lob. It is
            // stored in the host before authenticate() runs.
            ioSubscriptionRec = new SubnRec();
            ioSubscriptionRec.srvNum = tmp_acctAgent.getSrvNum();
            ioSubscriptionRec.ivr_pwd = tmp_acctAgent.getPassword();
            ioSubscriptionRec.lob = tmp_acctAgent.getLob();
            callback_main.setIoSubscriptionRec(ioSubscriptionRec);
            authenticate();
            // Auto-login is cleared together with the action type, so neither one starts another
            // authentication.
            callback_main.setAutoLogin(false);
            callback_main.setActionTy(null);
        } else if (callback_main.isEmptyList()) {
            callback_main.setActiveSubview(R.string.CONST_SELECTEDFRAG_MYMOB_ADDACC);
            callback_main.displaySubview();
        }
        callback_main.showLiveChatIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initUI() {
        aq = new AAQuery(myView);

        // Dimensions come back as float pixels and are truncated to int.
        final int ScreenPadding = (int) getActivity().getResources().getDimension(R.dimen.padding_screen);
        final int basePadding = (int) getActivity().getResources().getDimension(R.dimen.basePadding);
        aq.marginpx(R.id.mymob_servicelist_desc, ScreenPadding, ScreenPadding, ScreenPadding, ScreenPadding);
        aq.marginpx(R.id.mymob_servicelist_add_btn, ScreenPadding, ScreenPadding, ScreenPadding, ScreenPadding);

        aq.id(R.id.mymob_servicelist_add_btn).textColorId(R.color.hkt_textcolor_orange);
        aq.id(R.id.mymob_servicelist_add_btn).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.rightarrow_small, 0, 0, 0);
        aq.id(R.id.mymob_servicelist_add_btn).getTextView().setCompoundDrawablePadding(basePadding);
        // The handler is named by a string, so onClick must keep this name and signature.
        aq.id(R.id.mymob_servicelist_add_btn).clicked(this, "onClick");

        String edit = getResString(R.string.myhkt_btn_alias);
        aq.normTxtBtn(R.id.mymob_edit_button, edit, -1, 2);
        aq.id(R.id.mymob_edit_button).clicked(this, "onClick");

        myMobileAccountHelper = MyMobileAccountHelper.getInstance(getActivity());

        // The list is loaded before the auto-login branch, so the adapter exists by the time
        // authentication starts.
        loadList();

        // The auto-login path takes the request from the AddOnCra the host holds. The selected
        // account is also saved as the recalled account, so a later AO_AUTH onStart can reuse it.
        if (callback_main.isAutoLogin()) {
            callback_main.setAutoLogin(false);
            if (callback_main.getAddOnCra() != null) {
                AcctAgent tmp_acctAgent = new AcctAgent();
                tmp_acctAgent = callback_main.getSelectedAcctAgent();
                me.selectedAcctAgent = tmp_acctAgent;
                callback_main.setRecallAcctAgent(tmp_acctAgent);
                if (debug) Log.d("mymob onclick", tmp_acctAgent.getSrvNum() + "/" + tmp_acctAgent.getLob());
                ioSubscriptionRec = new SubnRec();
                ioSubscriptionRec = callback_main.getAddOnCra().getOSubnRec();
                callback_main.setIoSubscriptionRec(ioSubscriptionRec);
                authenticate();
            }
        }
    }

    /**
     * Builds a fresh adapter from the current data and configures the swipe list; it runs at
     * start-up and after each delete. The list is looked up through the activity, not myView. If
     * building the adapter throws, the error is only printed and the field keeps whatever adapter
     * it held before.
     */
    private void loadList() {
        mymob_myhkt_list = getActivity().findViewById(R.id.mymob_myhkt_list);
        try {
            mobListViewAdapter = new MyMobListViewAdapter(me, mymob_myhkt_list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        mymob_myhkt_list.setDeviceWidth(deviceWidth);
        mymob_myhkt_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mymob_myhkt_list.setAdapter(mobListViewAdapter);
        mymob_myhkt_list.setSwipeListViewListener(new AccountListSwipeListViewListener());
        mymob_myhkt_list.setSwipeMode(3);
        mymob_myhkt_list.setSwipeActionLeft(0);
        mymob_myhkt_list.setSwipeActionRight(3);
        // The left offset is the screen width times 3.84/5, truncated. On a 1080-pixel screen,
        // 1080*3.84/5.0 = 829.44, which gives 829.
        mymob_myhkt_list.setOffsetLeft((int) (deviceWidth * 3.84 / 5.0));
        mymob_myhkt_list.setAnimationTime(0);
        mymob_myhkt_list.setSwipeOpenOnLongPress(false);

        if (mobListViewAdapter.hasMyMobAcct()) {
            callback_main.isEditMode();
        } else {
            callback_main.isEditMode();
        }
        cleanupLoginLayout();

        // The edit button appears only for two or more accounts. A count of 1 or 0 hides it.
        if (mobListViewAdapter.getAccountCount() > 1) {
            aq.id(R.id.mymob_edit_button).getButton().setVisibility(View.VISIBLE);
        } else {
            aq.id(R.id.mymob_edit_button).getButton().setVisibility(View.GONE);
        }
        // Edit mode is reset on every reload, which also undoes the true that removeAccount sets
        // once its delete handler reloads the list.
        callback_main.setEditMode(false);
    }

    @Override
    public void onClick(View v) {
        // Fetched only for its window token, which is needed to hide the keyboard.
        RelativeLayout layout = (RelativeLayout) aq.id(R.id.mymob_login_layout).getView();
        switch (v.getId()) {
            // Toggles the back views. If any row is open, all rows are closed. Otherwise every row
            // from the first to the last visible position, inclusive, whose view type is 0 is
            // opened, so rows scrolled off screen are left alone.
            case R.id.mymob_edit_button:
                mymob_myhkt_list = getActivity().findViewById(R.id.mymob_myhkt_list);
                if (mymob_myhkt_list != null && mymob_myhkt_list.getVisibility() == View.VISIBLE) {
                    if (mymob_myhkt_list.isOpened()) {
                        mymob_myhkt_list.closeOpenedItems();
                    } else {
                        for (int i = mymob_myhkt_list.getFirstVisiblePosition(); i <= mymob_myhkt_list.getLastVisiblePosition(); i++) {
                            if (mobListViewAdapter.getItemViewType(i) == 0)
                                mymob_myhkt_list.openAnimate(i);
                        }
                    }
                }
                break;
            // Leaves edit mode and hides the keyboard, ignoring any error. It then fires a click
            // on the login header.
            case R.id.mymob_edit_cancel_button:
                callback_main.setEditMode(false);
                try {
                    InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(layout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                aq.id(R.id.mymob_login_header).getTextView().performClick();
                break;
            case R.id.mymob_forget_pw_txt:
                DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYMOB_HINT_PASSWORD));
                break;
            case R.id.mymob_edit_remove_button:
                removeAccount();
                break;
            case R.id.mymob_servicelist_add_btn:
                callback_main.setActiveSubview(R.string.CONST_SELECTEDFRAG_MYMOB_ADDACC);
                callback_main.displaySubview();
                break;
        }
    }

    /**
     * Reads number and password from the form into a new request record, then sends it for
     * verification.
     */
    private void loginAndSave() {
        ioSubscriptionRec = new SubnRec();
        ioSubscriptionRec.srvNum = aq.id(R.id.mymob_mobilenum).getText().toString();
        ioSubscriptionRec.ivr_pwd = aq.id(R.id.mymob_password).getText().toString();
        doVerify();
    }

    /**
     * Returns true, after showing an already-exists dialog, only when logged in and the number
     * typed in mymob_mobilenum matches, ignoring case, the service number of a subscription whose
     * lob is one of the four listed codes. When not logged in, or when there are no subscriptions,
     * it returns false.
     */
    private boolean isMyAccountRecExist(String accountNo) {
        if (ClnEnv.isLoggedIn()) {
            if (ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry().length == 0) {
                return false;
            }
            SubnRec[] tmpSubnRecAry = ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry();
            for (int i = 0; i < tmpSubnRecAry.length; i++) {
                // The lob is compared before the number, so subscriptions of other lobs never
                // match.
                if (tmpSubnRecAry[i].lob.equalsIgnoreCase("101") || tmpSubnRecAry[i].lob.equalsIgnoreCase("IOI") || tmpSubnRecAry[i].lob.equalsIgnoreCase("MOB") || tmpSubnRecAry[i].lob.equalsIgnoreCase("O2F")) {
                    if (tmpSubnRecAry[i].srvNum.equalsIgnoreCase(aq.id(R.id.mymob_mobilenum).getText().toString())) {
                        DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYMOB_RC_MM_SUBN_FND));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turns on edit mode and captures the trimmed number when the dialog opens, so the delete acts
     * on that value even if the field changes later. Confirming deletes it from local storage and
     * reloads the list. Cancel does nothing else.
     */
    private void removeAccount() {
        aq = new AAQuery(myView);
        callback_main.setEditMode(true);
        final String mob_num = aq.id(R.id.mymob_mobilenum).getText().toString().trim();
        DialogInterface.OnClickListener deleteHandler = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (debug) Log.d("MyMobileActivity", "Delete mob num:" + mob_num);
                myMobileAccountHelper = MyMobileAccountHelper.getInstance(getActivity());
                myMobileAccountHelper.delete(mob_num);
                loadList();
            }
        };
        DialogHelper.createSimpleDialog(getActivity(), getString(R.string.myhkt_delete_account_confirm), getString(R.string.btn_confirm), deleteHandler, getString(R.string.MYHKT_BTN_CANCEL));
    }

    /**
     * SMS is requested only when not in edit mode. When logged out, the login id is sent as an
     * empty string.
     */
    private void doVerify() {
        addonCra = new AddOnCra();
        addonCra.setISubnRec(callback_main.getIoSubscriptionRec());
        // The SMS flag is the opposite of edit mode: edit mode on sends false, off sends true.
        addonCra.setISms(!callback_main.isEditMode());
        addonCra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getSessionLoginID() : "");
        APIsManager.doVerify(me, addonCra);
    }

    /**
     * Always sends without SMS. When the host holds no request record, it falls back to the
     * recalled account's record. The request is stored in the host before the call, and the reply
     * arrives as AO_AUTH in onSuccess.
     */
    private void authenticate() {
        AddOnCra cra = new AddOnCra();
        cra.setISms(false);
        cra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getSessionLoginID() : "");
        if (null == callback_main.getIoSubscriptionRec()) {
            callback_main.setIoSubscriptionRec(callback_main.getRecallAcctAgent().getSubnRec());
        }
        cra.setISubnRec(callback_main.getIoSubscriptionRec());
        callback_main.setAddOnCra(cra);
        APIsManager.doAuthen(me, cra);
    }

    /**
     * Builds the full subscription array from copyMe results and sets the new alias on each record
     * that Utils.matchSubnRec matches. Session state is replaced only from the SVCASO reply in
     * onSuccess. For example, with three records where only the second matches, all three are sent
     * and the second carries the alias. posSub is the last match, or an empty SubnRec when nothing
     * matches.
     */
    public void updateAlias(String alias, SubnRec subnRec) {
        SubnRec[] subnRecAry = new SubnRec[ClnEnv.getQualSvee().getSubnRecAry().length];
        SubnRec posSub = new SubnRec();
        for (int i = 0; i < ClnEnv.getQualSvee().getSubnRecAry().length; i++) {
            subnRecAry[i] = ClnEnv.getQualSvee().getSubnRecAry()[i].copyMe();
            if (Utils.matchSubnRec(subnRecAry[i], subnRec)) {
                subnRecAry[i].alias = alias;
                posSub = subnRecAry[i];
            }
        }
        AcMainCra cra = new AcMainCra();
        cra.setIChgPwd(false);
        cra.setISubnRecAry(subnRecAry);
        cra.setISveeRec(ClnEnv.getQualSvee().getSveeRec().copyMe());
        // The session password goes into the copied profile record so the request carries it.
        cra.getISveeRec().pwd = ClnEnv.getSessionPassword();
        cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
        cra.setISubnRec(posSub);
        APIsManager.doSvcAso(null, me, cra);
    }

    /**
     * Applies the same list setup as loadList but wraps all of it in a try block. It neither
     * touches the edit button nor resets edit mode. Any exception is only printed.
     */
    private void refreshList() {
        try {
            mymob_myhkt_list = requireActivity().findViewById(R.id.mymob_myhkt_list);
            try {
                mobListViewAdapter = new MyMobListViewAdapter(me, mymob_myhkt_list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int deviceWidth = getResources().getDisplayMetrics().widthPixels;
            mymob_myhkt_list.setDeviceWidth(deviceWidth);
            mymob_myhkt_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mymob_myhkt_list.setAdapter(mobListViewAdapter);
            mymob_myhkt_list.setSwipeListViewListener(new AccountListSwipeListViewListener());
            mymob_myhkt_list.setSwipeMode(3);
            mymob_myhkt_list.setSwipeActionLeft(0);
            mymob_myhkt_list.setSwipeActionRight(3);
            mymob_myhkt_list.setOffsetLeft((int) (deviceWidth * 3.84 / 5.0));
            mymob_myhkt_list.setAnimationTime(0);
            mymob_myhkt_list.setSwipeOpenOnLongPress(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the selected account from the form fields and marks it as postpaid with SMS off. When
     * a reply is given, the account number and lob also come from its output record. The result is
     * stored in the host.
     */
    private void prepareAcctAgent(AddOnCra cra) {
        if (cra == null) {
            selectedAcctAgent = new AcctAgent();
            selectedAcctAgent.setAlias(aq.id(R.id.mymob_displayname).getText().toString());
            selectedAcctAgent.setMyMob(true);
            selectedAcctAgent.setSrvNum(aq.id(R.id.mymob_mobilenum).getText().toString());
            selectedAcctAgent.setPassword(aq.id(R.id.mymob_password).getText().toString());
            selectedAcctAgent.setLatest_bill("");
            selectedAcctAgent.setSms(false);
            selectedAcctAgent.setCardType(getResString(R.string.CONST_POSTPAID));
        } else {
            selectedAcctAgent = new AcctAgent();
            selectedAcctAgent.setAcctNum(cra.getOSubnRec().acctNum);
            selectedAcctAgent.setAlias(aq.id(R.id.mymob_displayname).getText().toString());
            selectedAcctAgent.setMyMob(true);
            selectedAcctAgent.setSrvNum(aq.id(R.id.mymob_mobilenum).getText().toString());
            selectedAcctAgent.setPassword(aq.id(R.id.mymob_password).getText().toString());
            selectedAcctAgent.setLob(cra.getOSubnRec().lob);
            selectedAcctAgent.setLatest_bill("");
            selectedAcctAgent.setSms(false);
            selectedAcctAgent.setCardType(getResString(R.string.CONST_POSTPAID));
        }
        callback_main.setSelectedAcctAgent(selectedAcctAgent);
    }

    /**
     * Asks for a password for an account that has none stored. The confirm action sits on the
     * negative button and cancel on the positive one. The labels, not the button slots, say which
     * is which.
     */
    private void pwdRequestDialog(final AcctAgent acctAgent) {
        final LinearLayout loginLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_cb_etxt, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final CheckBox dialog_cb_remember = loginLayout.findViewById(R.id.dialog_cb_remember);
        final EditText dialog_etxt_password = loginLayout.findViewById(R.id.dialog_etxt_password);
        builder.setView(loginLayout);
        builder.setNegativeButton(getResString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(loginLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }
                // When remember is ticked, the password is encrypted with ClnEnv.getEncString,
                // keyed by the service number, and kept in the host. onSuccess then writes it to
                // local storage only if the account is already stored there.
                callback_main.setPwdDlgIsSavePwd(dialog_cb_remember.isChecked());
                if (callback_main.isPwdDlgIsSavePwd()) {
                    callback_main.setPwdDlgPwd(ClnEnv.getEncString(getActivity(), acctAgent.getSrvNum(), dialog_etxt_password.getText().toString()));
                }

                ioSubscriptionRec = new SubnRec();
                ioSubscriptionRec.srvNum = acctAgent.getSrvNum();
                ioSubscriptionRec.ivr_pwd = dialog_etxt_password.getText().toString();
                ioSubscriptionRec.lob = acctAgent.getLob();
                callback_main.setIoSubscriptionRec(ioSubscriptionRec);
                // This sets the password on selectedAcctAgent, the copy made in onClickFrontView,
                // not on the acctAgent passed in.
                selectedAcctAgent.setPassword(dialog_etxt_password.getText().toString());
                authenticate();
            }
        });

        builder.setPositiveButton(getResString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(loginLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
            }
        });

        AlertDialog dialog = builder.show();
    }

    //Alias
    @Override
    public void displayAliasDialog(String alias, int position) {
        // Closes any open rows and any dialog already showing before the rename dialog opens. The
        // starting text is read from the adapter at position, and the result comes back in
        // onChangeNickname.
        if (mymob_myhkt_list != null && mymob_myhkt_list.isOpened()) {
            mymob_myhkt_list.closeOpenedItems();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        ChangeDisplayNameDialog dialog = ChangeDisplayNameDialog.newInstance(mobListViewAdapter.getAlias(position), position);
        dialog.setCallback(this);
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @Override
    public void editAccountInfo(String alias, String mob_num, String pwd, final int pos) {
        aq = new AAQuery(myView);
        SwipeListView mymob_myhkt_list = getActivity().findViewById(R.id.mymob_myhkt_list);
        RelativeLayout loginLayout = (RelativeLayout) aq.id(R.id.mymob_login_layout).getView();
        if (mymob_myhkt_list != null && mymob_myhkt_list.isOpened()) {
            mymob_myhkt_list.closeOpenedItems();
        }
        callback_main.setEditMode(true);
        EditCra editCra = new EditCra();
        editCra.setAlias(alias);
        editCra.setMob_num(mob_num);
        editCra.setPassword(pwd);
        editCra.setPos(pos);
        callback_main.setEditCra(editCra);
        callback_main.setActiveSubview(R.string.CONST_SELECTEDFRAG_MYMOB_ADDACC);
        callback_main.displaySubview();
    }

    @Override
    public void onSuccess(APIsResponse response) throws Exception {
        if ("AO_AUTH".equals(response.getActionTy())) {
            AddOnCra addOnCra = (AddOnCra) response.getCra();
            ClnEnv.setMyMobFlag(true);
            String lob = addOnCra.getOSubnRec().lob;
            // XMOB is treated as MOB before the lob type is looked up.
            if ("XMOB".equalsIgnoreCase(lob)) {
                lob = "MOB";
            }
            int lobType = Utils.getLobType(lob);

            SubnRec subnRec = new SubnRec();

            subnRec = addOnCra.getOSubnRec().copyMe();
            // The output record is given the password from the request, so the account passed on
            // carries the password that was used.
            subnRec.ivr_pwd = addOnCra.getISubnRec().ivr_pwd;
            me.selectedAcctAgent.setSubnRec(subnRec);
            me.selectedAcctAgent.setAcctNum(subnRec.acctNum);
            me.selectedAcctAgent.setSrvNum(subnRec.srvNum);
            me.selectedAcctAgent.setLob(lob);
            me.selectedAcctAgent.setLobType(lobType);
            me.selectedAcctAgent.setLive(true);

            // The stored password is updated only when remember was ticked in the password dialog
            // and the number already exists in local storage. No new record is added here.
            // The choice holds for the number the dialog asked for only.
            if (callback_main.isPwdDlgIsSavePwd()) {
                // The flag is cleared first, so the choice never carries over to the next
                // authentication, even when no stored record matches.
                callback_main.setPwdDlgIsSavePwd(false);
                if (me.myMobileAccountHelper.isRecordExists(me.selectedAcctAgent.getSrvNum())) {
                    me.myMobileAccountHelper.updateAccountInfo(me.selectedAcctAgent.getAlias(), me.selectedAcctAgent.getSrvNum(), callback_main.getPwdDlgPwd(), "");
                }
            }

            // The service screen gets the authenticated record, the filled account and a flag
            // marking it as a saved mobile account.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ISMYMOBACCT", true);
            bundle.putSerializable("SUBNREC", subnRec);
            bundle.putSerializable("ACCTAGENT", me.selectedAcctAgent);
            Intent intent = new Intent(getActivity().getApplicationContext(), ServiceActivity.class);
            intent.putExtra("com.obmemex.com.my_mobile", true);
            intent.putExtras(bundle);
            me.startActivity(intent);

        } else if ("SVCASO".equals(response.getActionTy())) {
            AcMainCra acMainCra = (AcMainCra) response.getCra();
            DialogHelper.createSimpleDialog(getActivity(), getString(R.string.RSVM_DONE));
            ClnEnv.getQualSvee().setSveeRec(acMainCra.getOSveeRec());
            ClnEnv.getQualSvee().setSubnRecAry(acMainCra.getOSubnRecAry());
            refreshList();
        }
    }

    @Override
    public void onFail(APIsResponse response) throws Exception {
        // The remember choice is dropped on any failure, so the password from a failed attempt is
        // not saved later.
        callback_main.setPwdDlgIsSavePwd(false);
        // "".equals goes first and returns false for null, so a null message falls through to the
        // reply-code branch without a NullPointerException.
        if (!("".equals(response.getMessage())) && response.getMessage() != null) {
            DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
        } else {
            if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else if (response.getReply().getCode().equals("RC_AO_INDIV_H") || response.getReply().getCode().equals("RC_AO_INDIV_C")) {
                callback_main.setSavePwd(false);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ClnEnv.clear(getActivity());
                        Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putString("ACTIONTY", "AO_AUTH");
                        bundle.putSerializable("CLICKBUTTON", HomeButtonItem.MAINMENU.MYMOB);
                        bundle.putBoolean("ISSAVEPWD", callback_main.isSavePwd());
                        bundle.putBoolean("ISMYMOBLOGIN", true);
                        // The request record is attached to the selected account before it is
                        // serialized into the bundle.
                        callback_main.getSelectedAcctAgent().setSubnRec(callback_main.getIoSubscriptionRec());
                        bundle.putSerializable("SELECTACCTAGENT", callback_main.getSelectedAcctAgent());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                        getActivity().finish();
                    }
                };
                DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYMOB_RC_MM_H_INDIV), getString(R.string.btn_ok), onClickListener);
            } else {
                DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
            }
        }
    }

    @Override
    public void onChangeNickname(String nickname, int pos) {
        // The rename dialog returns the row position, and the subscription record at that position
        // is the one renamed.
        updateAlias(nickname, (SubnRec) mobListViewAdapter.getSubnRecItem(pos));
    }

    /**
     * Handles taps on rows. Only rows of view type 0 react to a front-view tap, and a back-view
     * tap only closes the open rows.
     */
    public class AccountListSwipeListViewListener extends BaseSwipeListViewListener {
        @Override
        public void onClickFrontView(int position, View view) {
            Bundle bundle = new Bundle();
            super.onClickFrontView(position, view);
            if (debug) Log.d("", "pos:" + position);
            if (mobListViewAdapter.getItemViewType(position) == 0) {
                // A row tied to the logged-in profile opens the service screen directly, unless
                // its record is in migration, in which case a notice is shown instead.
                if (mobListViewAdapter.isItemAssocSubnAry(position)) {
                    FAWrapper.getInstance().sendFAEvents(me.getActivity(), R.string.CONST_GA_CATEGORY_USERLV, R.string.CONST_GA_ACTION_BTN, R.string.CONST_GA_LABEL_CLICK_MYHKTACC, false);
                    AcctAgent tmp_acctAgent = ((AcctAgent) mobListViewAdapter.getItem(position));
                    if (tmp_acctAgent.getSubnRec().inMipMig) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(getResString(R.string.M_CSIM_IN_MIG))
                                .setCancelable(false)
                                .setPositiveButton(getResString(R.string.btn_ok), null)
                                .create().show();
                        return;
                    }
                    bundle.putSerializable("ACCTAGENT", tmp_acctAgent);
                    final Intent intent = new Intent(requireActivity().getApplicationContext(), ServiceActivity.class);
                    intent.putExtra("com.obmemex.com.my_mobile", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                } else {
                    FAWrapper.getInstance().sendFAEvents(me.getActivity(), R.string.CONST_GA_CATEGORY_USERLV, R.string.CONST_GA_ACTION_BTN, R.string.CONST_GA_LABEL_CLICK_OTHERMOB, false);
                    AcctAgent tmp_acctAgent = ((AcctAgent) mobListViewAdapter.getItem(position));
                    // The selected account is a copyMe result, so the password the dialog sets
                    // lands on this copy.
                    selectedAcctAgent = tmp_acctAgent.copyMe();
                    callback_main.setSelectedAcctAgent(selectedAcctAgent);
                    // The password check reads the adapter's account array at the same position.
                    // An empty stored password opens the password dialog, and any other value
                    // authenticates at once.
                    if (mobListViewAdapter.getAcctAgentList()[position].getPassword().isEmpty()) {
                        pwdRequestDialog(tmp_acctAgent);
                    } else {
                        if (debug)
                            Log.d("mymob onclick", tmp_acctAgent.getSrvNum() + "/" + tmp_acctAgent.getLob());
                        ioSubscriptionRec = new SubnRec();
                        ioSubscriptionRec.srvNum = tmp_acctAgent.getSrvNum();
                        ioSubscriptionRec.ivr_pwd = tmp_acctAgent.getPassword();
                        ioSubscriptionRec.lob = tmp_acctAgent.getLob();
                        callback_main.setIoSubscriptionRec(ioSubscriptionRec);
                        authenticate();
                    }
                }
            }
        }

        @Override
        public void onClickBackView(int position) {
            SwipeListView mymob_myhkt_list = requireActivity().findViewById(R.id.mymob_myhkt_list);
            // Tapping a back view only closes the open rows.
            mymob_myhkt_list.closeOpenedItems();
        }
    }

    private void cleanupLoginLayout() {
    }
}

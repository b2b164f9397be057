/*
 * Shows and edits the bill details of a fixed-line account: bill name, six address lines, bill
 * language, bill media (paper or email), and the email and SMS contact fields. doGetBillInfo sends
 * a BiifCra read request through APIsManager, and onSuccess or onFail stores the returned object
 * in biifCra and fills the form through initBillInfo. updateBillInfo builds a request from biifCra
 * and the form values and validates it. Once the user confirms, it sends the update, and the data
 * is reloaded afterwards. aq is created in initUI, so initUI must run before the popover and
 * enable/disable helpers, and initBillInfo also needs biifCra and mediaPopover set.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmemex.dango.shared.cra.BiifCra;
import com.obmemex.dango.shared.tool.MyTool;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.PopOverInputView;
import com.obmemex.myhkt.lib.ui.popover.ActionItem;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;
import com.obmemex.wheat.shared.tool.Reply;

import java.util.Objects;

public class BillInfoLTSChild1Fragment extends BaseServiceFragment {

    /**
     * Query helper bound to myView, created in initUI; every widget lookup in this class goes
     * through it.
     */
    private AAQuery aq;
    private View myView;
    /**
     * Its displayed text is the only record of the chosen language; getSelectedLangCode maps the
     * label back to a code.
     */
    private PopOverInputView langPopover;
    /**
     * Its label text decides the media code sent in updateBillInfo, so the label and the saved
     * media must stay in step.
     */
    private PopOverInputView mediaPopover;
    /**
     * Menu behind the language popover; quickAction2 below is the menu behind the media popover.
     */
    private QuickAction quickAction;
    private QuickAction quickAction2;
    /**
     * Last bill-info reply from the server; null until a read returns, and used as the base for
     * every update request.
     */
    private BiifCra biifCra;
    /**
     * Halved and passed to each QuickAction constructor.
     */
    private int screenWidth;
    /**
     * Alias of this fragment, set in onCreateView and used inside the dialog and menu lambdas.
     */
    private BillInfoLTSChild1Fragment me;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both casts fail at attach time with a ClassCastException naming the host, so a host
        // activity must implement both listeners.
        try {
            callback_main = (OnServiceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnServiceListener");
        }

        try {
            callback_livechat = (OnLiveChatListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnLiveChatListener");
        }

        // Casting a null reference succeeds in Java, so this logs only when the activity itself
        // was null and debug is on.
        if (callback_main == null && debug) {
            Log.i(TAG, "1callback null");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initData so any code it triggers can already use me.
        me = this;
        myView = inflater.inflate(R.layout.fragment_billinfolts_child1, container, false);

        initData();

        return myView;
    }

    /**
     * Sends the screen event on every resume; initUI sends the same event once when the view is
     * built.
     */
    public void onResume() {
        super.onResume();
        /* GA SCREEN */
        FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_LTSBILLINFO, false);
    }

    protected void initUI() {
        /* GA SCREEN */
        FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_LTSBILLINFO, false);

        aq = new AAQuery(myView);

        /* Theme */
        aq.id(R.id.billinfo_layout).backgroundColorId(R.color.white);
        // The header icon depends on the line of business; the question icon on the right marks
        // the header as tappable, and a tap opens the help dialog in onClick.
        int tmpIcon = Utils.theme(R.drawable.billinfo_icon, callback_main.getLob());
        aq.id(R.id.billinfo_header).getTextView().setCompoundDrawablesWithIntrinsicBounds(tmpIcon, 0, R.drawable.ios7_question, 0);
        aq.id(R.id.billinfo_header).clicked(this, "onClick");

        aq.padding(R.id.billinfo_header_layout, 0, basePadding, 0, basePadding);

        /* PopOver */
        setLangPopOver();
        setMediaPopOver();
        // The per-LOB limit applies to all six address lines first; for LTS it is then overridden
        // to 40 for the first line and 32 for the other five.
        int charLimit = Utils.getCharLimit(callback_main.getLob());
        aq.id(R.id.billinfo_opt2_custname).text(getResString(R.string.BUPLTF_BI_NAME));
        aq.normEditText(R.id.billinfo_opt2_etxt_addr1, "", "", charLimit);
        aq.normEditText(R.id.billinfo_opt2_etxt_addr2, "", "", charLimit);
        aq.normEditText(R.id.billinfo_opt2_etxt_addr3, "", "", charLimit);
        aq.normEditText(R.id.billinfo_opt2_etxt_addr4, "", "", charLimit);
        aq.normEditText(R.id.billinfo_opt2_etxt_addr5, "", "", charLimit);
        aq.normEditText(R.id.billinfo_opt2_etxt_addr6, "", "", charLimit);
        if (callback_main.getLob() == R.string.CONST_LOB_LTS) {
            aq.setCharLimit(R.id.billinfo_opt2_etxt_addr1, 40);
            aq.setCharLimit(R.id.billinfo_opt2_etxt_addr2, 32);
            aq.setCharLimit(R.id.billinfo_opt2_etxt_addr3, 32);
            aq.setCharLimit(R.id.billinfo_opt2_etxt_addr4, 32);
            aq.setCharLimit(R.id.billinfo_opt2_etxt_addr5, 32);
            aq.setCharLimit(R.id.billinfo_opt2_etxt_addr6, 32);
        }
        aq.normEditText(R.id.billinfo_etxt_email, "", "");
        aq.normEditText(R.id.billinfo_etxt_sms, "", "");

        // Both popovers stay disabled until initBillInfo decides, from the read result, whether
        // the account may be edited.
        aq.id(R.id.billinfo_popover_lang).enabled(false);
        aq.id(R.id.billinfo_popover_billmedia).enabled(false);

        ((BillInfoLTSFragment) getParentFragment()).hideRightBtn(R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1);
        // The form starts locked: address lines disabled, and email and SMS hidden, because true
        // means hide.
        disableBillAddUI();
        disableEmailAddUI(true);
        disableSMSUI(true);
    }

    public void setLangPopOver() {
        // Item ids 0, 1 and 2 match the positions of English, Chinese and Bilingual in langNames,
        // and the popover shows English until data arrives.
        quickAction = new QuickAction(getActivity(), screenWidth / 2, 0);

        langPopover = aq.popOverInputView(R.id.billinfo_popover_lang, Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGEN));

        String langNames[] = {Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGEN), Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGZH), Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGBI)};
        ActionItem item[] = new ActionItem[langNames.length];

        for (int i = 0; i < item.length; i++) {
            item[i] = new ActionItem(i, langNames[i]);
            quickAction.addActionItem(item[i]);
        }
        // A pick only changes the label; the language code is worked out from that label when
        // updateBillInfo runs.
        quickAction.setOnActionItemClickListener((source, pos, actionId) -> {
            ActionItem actionItem = source.getActionItem(pos);

            langPopover.setText(actionItem.getTitle());
        });

        // Taps are routed by name to onClick, which opens this menu.
        aq.id(R.id.billinfo_popover_lang).clicked(this, "onClick");
    }

    public void setMediaPopOver() {
        // Two items: position 0 is paper and position 1 is email, and the switch below depends on
        // that order.
        quickAction2 = new QuickAction(getActivity(), screenWidth / 2, 0);

        mediaPopover = aq.popOverInputView(R.id.billinfo_popover_billmedia, Utils.getString(me.requireActivity(), R.string.BUPLTF_MEDIA_P));

        String langNames[] = {Utils.getString(me.requireActivity(), R.string.BUPLTF_MEDIA_P), Utils.getString(me.requireActivity(), R.string.BUPLTF_MEDIA_E)};
        ActionItem item[] = new ActionItem[langNames.length];

        for (int i = 0; i < item.length; i++) {
            item[i] = new ActionItem(i, langNames[i]);
            quickAction2.addActionItem(item[i]);
        }
        quickAction2.setOnActionItemClickListener((source, pos, actionId) -> {
            ActionItem actionItem = source.getActionItem(pos);
            mediaPopover.setText(actionItem.getTitle());

            // Paper warns if needed, clears the email and SMS fields and hides them, so
            // updateBillInfo later sends empty values for both.
            switch (pos) {
                case 0:
                    //paper
                    changeToPaperAlertDialog();
                    aq.id(R.id.billinfo_etxt_email).text("");
                    aq.id(R.id.billinfo_etxt_sms).text("");
                    disableSMSUI(true);
                    disableEmailAddUI(true);
                    break;
                case 1:
                    //email
                    enableSMSUI();
                    enableEmailAddrUI();

                    // If the account is already on email (media "S"), the stored email and SMS are
                    // restored. Otherwise they are prefilled from the logged-in user's contact
                    // email and mobile. requireNonNull throws if no qualified user record exists.
                    if (biifCra != null && biifCra.getOBiif4Hkt() != null && biifCra.getOBiif4Hkt().getBillMedia() != null && biifCra.getOBiif4Hkt().getBillMedia().equalsIgnoreCase("S")) {
                        aq.id(R.id.billinfo_etxt_email).text(biifCra.getOBiif4Hkt().getBillEmail());
                        aq.id(R.id.billinfo_etxt_sms).text(biifCra.getOBiif4Hkt().getSmsNtfn());
                    } else {
                        aq.id(R.id.billinfo_etxt_email).text(Objects.requireNonNull(ClnEnv.getQualSvee()).getSveeRec().ctMail);
                        aq.id(R.id.billinfo_etxt_sms).text(ClnEnv.getQualSvee().getSveeRec().ctMob);
                    }

                    break;

            }
        });
        aq.id(R.id.billinfo_popover_billmedia).clicked(this, "onClick");
    }

    public void onClick(View view) {
        // Dispatches on the view id; each menu is shown anchored to the tapped view within
        // billinfo_layout.
        switch (view.getId()) {
            case R.id.billinfo_header:
                displayDialog(Utils.getString(me.requireActivity(), R.string.myhkt_BUPLTF_FB_BI_ADR));
                break;
            case R.id.billinfo_popover_billmedia:
                quickAction2.show(view, aq.id(R.id.billinfo_layout).getView());
                quickAction2.setAnimStyle(2);
                break;
            case R.id.billinfo_popover_lang:
                quickAction.show(view, aq.id(R.id.billinfo_layout).getView());
                quickAction.setAnimStyle(2);
                break;
        }
    }

    public final void refreshData() {
        // Loads only when the bill summary subview is active, the grandparent BillFragment is not
        // in its isBillSum state, and the parent shows this child. The casts assume this fragment
        // nesting.
        if (callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_BILLSUMMARY) {

            if (!((BillFragment) getParentFragment().getParentFragment()).isBillSum &&
                    ((BillInfoLTSFragment) getParentFragment()).activeSubView == R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1) {
                super.refreshData();
                doGetBillInfo();
            }
        }

    }

    public final void refresh() {
        // Unlike refreshData, reloads with no subview checks.
        super.refresh();
        doGetBillInfo();
    }

    /**
     * The request carries the login id and a copyMe of the subscription record; the reply comes
     * back in onSuccess or onFail.
     */
    private void doGetBillInfo() {
        BiifCra cra = new BiifCra();
        cra.setILoginId(Objects.requireNonNull(ClnEnv.getQualSvee()).getSveeRec().loginId);
        cra.setISubnRec(callback_main.getSubnRec().copyMe());
        APIsManager.doGetBillInfo(me, cra);
    }

    public final void initBillInfo() {

        //Bill Name
        aq.id(R.id.billinfo_opt2_custname_txt).text(biifCra.getOBiif4Hkt().getBillNm());

        // adding livechat
        callback_livechat.setModuleId(getResString(R.string.MODULE_LTS_BILL));

        //Bill addr
        aq.id(R.id.billinfo_opt2_etxt_addr1).text(biifCra.getOBiif4Hkt().getBillAdr1().replace("\n", "").replace("\r", ""));
        // Line breaks are stripped from each address line so it fits a single-line field.
        aq.id(R.id.billinfo_opt2_etxt_addr2).text(biifCra.getOBiif4Hkt().getBillAdr2().replace("\n", "").replace("\r", ""));
        aq.id(R.id.billinfo_opt2_etxt_addr3).text(biifCra.getOBiif4Hkt().getBillAdr3().replace("\n", "").replace("\r", ""));
        aq.id(R.id.billinfo_opt2_etxt_addr4).text(biifCra.getOBiif4Hkt().getBillAdr4().replace("\n", "").replace("\r", ""));
        aq.id(R.id.billinfo_opt2_etxt_addr5).text(biifCra.getOBiif4Hkt().getBillAdr5().replace("\n", "").replace("\r", ""));
        aq.id(R.id.billinfo_opt2_etxt_addr6).text(biifCra.getOBiif4Hkt().getBillAdr6().replace("\n", "").replace("\r", ""));

        // Only "ZH" and "EN" pick their own labels, ignoring case; any other code, including an
        // empty one, shows Bilingual.
        if (biifCra.getOBiif4Hkt().getBillLang().equalsIgnoreCase("ZH")) {
            aq.popOverInputView(R.id.billinfo_popover_lang, Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGZH));
        } else if (biifCra.getOBiif4Hkt().getBillLang().equalsIgnoreCase("EN")) {
            aq.popOverInputView(R.id.billinfo_popover_lang, Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGEN));
        } else {
            aq.popOverInputView(R.id.billinfo_popover_lang, Utils.getString(me.requireActivity(), R.string.BUPLTF_BILANGBI));
        }

        aq.id(R.id.billinfo_popover_lang).enabled(true);

        // Editable branch: the account is not a zombie, not my-mobile, and a reply is present;
        // everything else falls to the read-only branch.
        if (!callback_main.IsZombie() && !callback_main.isMyMobAcct() && biifCra != null) {
            // On email, the media popover is locked to email with greyed text and no icon, so
            // paper cannot be chosen here. The stored email and SMS are shown and editable.
            if (biifCra.getOBiif4Hkt().getBillMedia().equalsIgnoreCase("S")) {
                mediaPopover.setText(Utils.getString(me.requireActivity(), R.string.BUPLTF_MEDIA_E));
                mediaPopover.setEnabled(false);
                TextView tv = mediaPopover.findViewById(R.id.popover_input_layouttxt);
                tv.setTextColor(requireContext().getResources().getColor(R.color.hkt_txtcolor_grey_disable));
                tv.setCompoundDrawables(null, null, null, null);
                aq.id(R.id.billinfo_etxt_email).text(biifCra.getOBiif4Hkt().getBillEmail());
                aq.id(R.id.billinfo_etxt_sms).text(biifCra.getOBiif4Hkt().getSmsNtfn());
                enableEmailAddrUI();
                enableSMSUI();
            } else {
                // On paper, media may be changed, and email and SMS start cleared and hidden until
                // email is picked in the menu.
                mediaPopover.setText(Utils.getString(me.requireActivity(), R.string.BUPLTF_MEDIA_P));
                mediaPopover.setEnabled(true);
                aq.id(R.id.billinfo_etxt_email).text("");
                aq.id(R.id.billinfo_etxt_sms).text("");
                disableEmailAddUI(true);
                disableSMSUI(true);
            }

            // These four LTS types keep the address locked even though language and media remain
            // editable.
            if (callback_main.getLtsType() == R.string.CONST_LTS_ICFS ||
                    callback_main.getLtsType() == R.string.CONST_LTS_ONECALL ||
                    callback_main.getLtsType() == R.string.CONST_LTS_IDD0060 ||
                    callback_main.getLtsType() == R.string.CONST_LTS_CALLINGCARD) {
                disableBillAddUI();
            } else {
                enableBillAddUI();
            }

            aq.id(R.id.billinfo_popover_lang).enabled(true);

            ((BillInfoLTSFragment) getParentFragment()).showLeftBtn(R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1);
            ((BillInfoLTSFragment) getParentFragment()).showRightBtn(R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1);
        } else {
            // Read-only branch: the media label follows the stored media, and email and SMS stay
            // visible because false keeps them shown, but every field and popover is disabled and
            // the right button is hidden.
            disableBillAddUI();
            mediaPopover.setText(Utils.getString(me.requireActivity(), "S".equalsIgnoreCase(biifCra.getOBiif4Hkt().getBillMedia()) ? R.string.BUPLTF_MEDIA_E : R.string.BUPLTF_MEDIA_P));
            aq.id(R.id.billinfo_etxt_email).text(biifCra.getOBiif4Hkt().getBillEmail());
            aq.id(R.id.billinfo_etxt_sms).text(biifCra.getOBiif4Hkt().getSmsNtfn());
            disableEmailAddUI(false);
            disableSMSUI(false);

            aq.id(R.id.billinfo_popover_lang).enabled(false);
            aq.id(R.id.billinfo_popover_billmedia).enabled(false);
            ((BillInfoLTSFragment) getParentFragment()).hideRightBtn(R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1);
        }
    }

    /**
     * disableBillAddUI and enableBillAddUI only switch the six address fields; they do not clear
     * their text.
     */
    public void disableBillAddUI() {
        aq.id(R.id.billinfo_opt2_etxt_addr1).enabled(false);
        aq.id(R.id.billinfo_opt2_etxt_addr2).enabled(false);
        aq.id(R.id.billinfo_opt2_etxt_addr3).enabled(false);
        aq.id(R.id.billinfo_opt2_etxt_addr4).enabled(false);
        aq.id(R.id.billinfo_opt2_etxt_addr5).enabled(false);
        aq.id(R.id.billinfo_opt2_etxt_addr6).enabled(false);
    }

    public void enableBillAddUI() {
        aq.id(R.id.billinfo_opt2_etxt_addr1).enabled(true);
        aq.id(R.id.billinfo_opt2_etxt_addr2).enabled(true);
        aq.id(R.id.billinfo_opt2_etxt_addr3).enabled(true);
        aq.id(R.id.billinfo_opt2_etxt_addr4).enabled(true);
        aq.id(R.id.billinfo_opt2_etxt_addr5).enabled(true);
        aq.id(R.id.billinfo_opt2_etxt_addr6).enabled(true);
    }

    public void enableEmailAddrUI() {
        aq.id(R.id.billinfo_email_layout).visibility(View.VISIBLE);
        aq.id(R.id.billinfo_etxt_email).enabled(true);
    }

    public void disableEmailAddressET() {
        aq.id(R.id.billinfo_etxt_email).enabled(false);
    }

    /**
     * ifClear true hides the whole email block with GONE, and false leaves it visible; the field
     * is disabled either way. disableSMSUI below does the same for SMS.
     */
    public void disableEmailAddUI(Boolean ifClear) {
        aq.id(R.id.billinfo_email_layout).visibility(ifClear ? View.GONE : View.VISIBLE);
        aq.id(R.id.billinfo_etxt_email).enabled(false);
    }

    public void enableSMSUI() {
        aq.id(R.id.billinfo_sms_layout).visibility(View.VISIBLE);
        aq.id(R.id.billinfo_etxt_sms).enabled(true);
    }

    public void disableSMSUI(Boolean ifClear) {
        aq.id(R.id.billinfo_sms_layout).visibility(ifClear ? View.GONE : View.VISIBLE);
        aq.id(R.id.billinfo_etxt_sms).enabled(false);
    }

    public final void updateBillInfo() {

        // The request starts from biifCra.copyMe(), and the input records are seeded from the
        // output records, so fields the form does not edit keep their last-read values.
        BiifCra cra = biifCra.copyMe();
        cra.setILoginId(Objects.requireNonNull(ClnEnv.getQualSvee()).getSveeRec().loginId);
        cra.setIPyif4Lts(cra.getOPyif4Lts().copyMe());
        cra.setIBiif4Hkt(cra.getOBiif4Hkt().copyMe());

        // Bill address
        cra.getIBiif4Hkt().setBillAdr1(aq.id(R.id.billinfo_opt2_etxt_addr1).getText().toString());
        cra.getIBiif4Hkt().setBillAdr2(aq.id(R.id.billinfo_opt2_etxt_addr2).getText().toString());
        cra.getIBiif4Hkt().setBillAdr3(aq.id(R.id.billinfo_opt2_etxt_addr3).getText().toString());
        cra.getIBiif4Hkt().setBillAdr4(aq.id(R.id.billinfo_opt2_etxt_addr4).getText().toString());
        cra.getIBiif4Hkt().setBillAdr5(aq.id(R.id.billinfo_opt2_etxt_addr5).getText().toString());
        cra.getIBiif4Hkt().setBillAdr6(aq.id(R.id.billinfo_opt2_etxt_addr6).getText().toString());

        // EMAIL
        cra.getIBiif4Hkt().setBillEmail(aq.id(R.id.billinfo_etxt_email).getText().toString());

        // Lang code
        cra.getIBiif4Hkt().setBillLang(getSelectedLangCode());

        // Media
        if (mediaPopover.getText().equals(getResString(R.string.BUPLTF_MEDIA_P))) {
            cra.getIBiif4Hkt().setBillMedia("P");
        } else {
            cra.getIBiif4Hkt().setBillMedia("S");
        }

        // SMS notification number
        cra.getIBiif4Hkt().setSmsNtfn(aq.id(R.id.billinfo_etxt_sms).getText().toString());


        // Validation is chained: length under LTS rules, then characters, then email format, then
        // the SMS number. Each step runs only if the earlier ones passed, so reply ends up holding
        // the first failure. The last two checks apply only when media is "S".
        Reply reply = BiifCra.validAdrLen("LTS", cra.getIBiif4Hkt().getBillAdr1(),
                cra.getIBiif4Hkt().getBillAdr2(),
                cra.getIBiif4Hkt().getBillAdr3(),
                cra.getIBiif4Hkt().getBillAdr4(),
                cra.getIBiif4Hkt().getBillAdr5(),
                cra.getIBiif4Hkt().getBillAdr6());

        if (reply.isSucc()) {
            reply = BiifCra.validAdrChr(cra.getIBiif4Hkt().getBillAdr1(),
                    cra.getIBiif4Hkt().getBillAdr2(),
                    cra.getIBiif4Hkt().getBillAdr3(),
                    cra.getIBiif4Hkt().getBillAdr4(),
                    cra.getIBiif4Hkt().getBillAdr5(),
                    cra.getIBiif4Hkt().getBillAdr6());
        }

        if (reply.isSucc() && cra.getIBiif4Hkt().getBillMedia().equalsIgnoreCase("S")) {
            reply = BiifCra.validEmailFmt(cra.getIBiif4Hkt().getBillEmail());
        }
        // An empty SMS number passes; only a non-empty value that fails isVaMob becomes
        // RC_BIIF_IV_SMSNTF.
        if (reply.isSucc() && cra.getIBiif4Hkt().getBillMedia().equalsIgnoreCase("S")
                && !cra.getIBiif4Hkt().getSmsNtfn().isEmpty()
                && !MyTool.isVaMob(cra.getIBiif4Hkt().getSmsNtfn())) {
            reply = new Reply("RC_BIIF_IV_SMSNTF");
        }

        // Verify
        if ((biifCra.getOBiif4Hkt().getBillLang().equalsIgnoreCase("EN") || biifCra.getOBiif4Hkt().getBillLang().equalsIgnoreCase("ZH")) && cra.getIBiif4Hkt().getBillLang().equalsIgnoreCase("BI")) {
            // Moving from stored EN or ZH to BI is refused with its own message, and this check
            // wins over any validation error in reply.
            displayDialog(Utils.getString(me.requireActivity(), R.string.MYHKT_ERR_INVALID_BILINGUAL));
        } else {
            if (!reply.isSucc()) {
                // The failing reply code is turned into text by the LTS-specific interpreter.
                displayDialog(InterpretRCManager.interpretRC_BinqLtsMdu(getActivity(), reply.getCode()));
            } else {
                confirmUpdateDialog(cra);
            }
        }
    }

    private void confirmUpdateDialog(BiifCra cra) {
        // Confirm sends the update request; the result comes back in onSuccess or onFail.
        DialogInterface.OnClickListener confirm_listener = (dialog, which) -> {
            dialog.dismiss();
            APIsManager.doUpdBillinfo(me, cra);
        };

        // Discard shows the discard notice and refills the form from biifCra, dropping the user's
        // edits.
        DialogInterface.OnClickListener discard_listener = (dialog, which) -> {
            dialog.dismiss();

            displayDialog(getResString(R.string.CFMM_DISCARD));
            initBillInfo();
        };

        DialogHelper.createTitleDialog(me.getActivity(),
                getString(R.string.BUPLTM_CFMHDR),
                getString(R.string.BUPLTM_CFMMSG),
                getString(R.string.CFMF_CFM),
                confirm_listener,
                getString(R.string.CFMF_NOTCFM),
                discard_listener);
    }

    private void resetLayout() {
        aq.id(R.id.billinfo_opt2_etxt_addr1).text("");
        aq.id(R.id.billinfo_opt2_etxt_addr2).text("");
        aq.id(R.id.billinfo_opt2_etxt_addr3).text("");
        aq.id(R.id.billinfo_opt2_etxt_addr4).text("");
        aq.id(R.id.billinfo_opt2_etxt_addr5).text("");

        langPopover.setText("");
    }

    /**
     * Compares the label, ignoring case, with the three language strings; an unmatched label
     * returns an empty code, which updateBillInfo sends as is.
     */
    private String getSelectedLangCode() {
        if (langPopover.getText().equalsIgnoreCase(getResString(R.string.BUPLTF_BILANGZH))) {
            return "ZH";
        } else if (langPopover.getText().equalsIgnoreCase(getResString(R.string.BUPLTF_BILANGEN))) {
            return "EN";
        } else if (langPopover.getText().equalsIgnoreCase(getResString(R.string.BUPLTF_BILANGBI))) {
            return "BI";
        } else {
            return "";
        }
    }

    /**
     * Warns only when the paper charge is not waived ("W") and the stored media is email; the
     * dialog has just an OK button and does not undo the switch.
     */
    protected final void changeToPaperAlertDialog() {
        //handle alert dialog only when isWaive = false and current is email (Pre: IMT.BI=S)
        if (!"W".equalsIgnoreCase(biifCra.getOBiif4Hkt().getWaivePbChrg()) && "S".equalsIgnoreCase(biifCra.getOBiif4Hkt().getBillMedia())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(Utils.getString(me.requireActivity(), R.string.BUPLTF_MEDIA_P_MSG));
            dialog.setPositiveButton(me.getString(R.string.btn_ok), null);
            dialog.create().show();
        }
    }

    public void onSuccess(APIsResponse response) {
        // A read replaces biifCra with the returned object, then clears and refills the form.
        if ("READ_BIIF".equals(response.getActionTy())) {
            biifCra = new BiifCra();
            biifCra = (BiifCra) response.getCra();
            resetLayout();
            initBillInfo();

        } else if ("UPD_BIIF".equals(response.getActionTy())) {
            biifCra = new BiifCra();
            biifCra = (BiifCra) response.getCra();

            // The success message is chosen by line of business, with one text for the four
            // mobile-type LOBs, one for LTS and one for all others.
            if (callback_main.getLob() == R.string.CONST_LOB_1010 || callback_main.getLob() == R.string.CONST_LOB_O2F || callback_main.getLob() == R.string.CONST_LOB_MOB || callback_main.getLob() == R.string.CONST_LOB_IOI) {
                DialogHelper.createSimpleDialog(getActivity(), requireActivity().getString(R.string.BUPMBM_UPD_DONE));
            } else if (callback_main.getLob() == R.string.CONST_LOB_LTS) {
                DialogHelper.createSimpleDialog(getActivity(), requireActivity().getString(R.string.BUPLTM_UPD_DONE));
            } else {
                DialogHelper.createSimpleDialog(getActivity(), requireActivity().getString(R.string.BUPIMM_UPD_DONE));
            }
            // Reloads after the update so the form shows what the server now stores.
            doGetBillInfo();
        }
    }

    public void onFail(APIsResponse response) {
        // A non-empty message is shown as is; otherwise the reply code decides, where RC_TCSESS_MM
        // opens the session dialog from BaseActivity and other codes go through
        // ClnEnv.getRPCErrMsg.
        if (!"".equals(response.getMessage()) && response.getMessage() != null) {
            DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
        } else {
            if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else {
                DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
            }
        }

        // A failed read still stores whatever object came back and refills the form, then hides
        // the parent's right button.
        if ("READ_BIIF".equals(response.getActionTy())) {
            biifCra = new BiifCra();
            biifCra = (BiifCra) response.getCra();
            resetLayout();
            initBillInfo();
            ((BillInfoLTSFragment) getParentFragment()).hideRightBtn(R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1);

        } else if ("UPD_BIIF".equals(response.getActionTy())) {
            // A failed update reloads the data, so the form returns to the stored values.
            doGetBillInfo();
        }
    }
}

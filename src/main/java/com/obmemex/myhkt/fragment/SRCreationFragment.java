/*
 * Builds a new service request from the contact fields and a chosen time slot, checks it with
 * verify4UpdateSR, and sends it through APIsManager.doCreateSR. The enquiry read from
 * callback_main supplies both the slot list and the pending request to start from, so it must be
 * set before this page opens. On success the reply's enquiry replaces the host's. Navigation back
 * goes through the parent fragment, read as an OnLnttListener in onCreateView.
 */
package com.obmemex.myhkt.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.entity.SRApptTS;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.databinding.FragmentSrCreationBinding;
import com.obmemex.wheat.shared.tool.Reply;

/**
 * The fault report that a line test result leads to: the contact and one of the time slots of
 * the enquiry kept by the host (callback_main.getApptCra()), sent as a new service request
 * (SR_CRT). Back and a done report return to the line test.
 */
public class SRCreationFragment extends BaseServiceFragment {

    /**
     * Implemented by the fragment holding the line test pages: the child view it shows
     * (CONST_SELECTEDVIEW_LINETEST or _SRCREATION) and showing it (1 forward, 2 back).
     */
    public interface OnLnttListener {
        /**
         * Stores which child view the next displayChildview will show; this page only sets
         * CONST_SELECTEDVIEW_LINETEST.
         */
        void setActiveChildview(int activeChildview);

        void displayChildview(int type);

        void onRebootModemShowLoadingPage();
    }

    private FragmentSrCreationBinding binding;
    private OnLnttListener callback_lntt;
    /**
     * Stays null until a slot is picked in the dialog, and is put into the request as it is.
     */
    private SRApptTS apptTS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment must implement OnLnttListener, or this cast throws
        // ClassCastException.
        callback_lntt = (OnLnttListener) getParentFragment();
        binding = FragmentSrCreationBinding.inflate(inflater, container, false);
        initData();

        binding.srcreationHeader.setText(R.string.svc_sr_header);
        binding.srcreationLoginidHeader.setText(R.string.svc_sr_loginid);
        binding.srcreationLoginidTxt.setText(ClnEnv.getLoginId());
        binding.srcreationTxtContperson.setText(R.string.svc_sr_contperson);
        binding.srcreationTxtContnum.setText(R.string.svc_sr_contnum);
        binding.srcreationSpinnerTitle.setText(R.string.svc_sr_time);
        binding.srcreationCheckboxEnspk.setVisibility(View.GONE);
        binding.srcreationTxtEnspk.setVisibility(View.GONE);
        // The contact fields start from the profile's nickname and mobile number, and the user can
        // edit them before sending.
        binding.srcreationEtxtContperson.setText(ClnEnv.getQualSvee().getSveeRec().nickname);
        binding.srcreationEtxtContnum.setText(ClnEnv.getQualSvee().getSveeRec().ctMob);
        binding.srcreationSpinnerTime.setText(R.string.MYHKT_APPT_LBL_SELECTED_TIMESLOT);
        binding.srcreationSpinnerTime.setOnClickListener(v -> pickTimeSlot());
        // Two buttons share one row: width minus three paddings, halved. For example, 1080 and 40
        // give (1080 - 120) / 2 = 480 each.
        binding.srcreationBtnBack.initViews(getActivity(), getResString(R.string.MYHKT_BTN_BACK), (deviceWidth - basePadding * 3) / 2);
        binding.srcreationBtnSubmit.initViews(getActivity(), getResString(R.string.MYHKT_BTN_CONFIRM), (deviceWidth - basePadding * 3) / 2);
        binding.srcreationBtnBack.setOnClickListener(v -> backToLineTest());
        binding.srcreationBtnSubmit.setOnClickListener(v -> doCreateSR());
        return binding.getRoot();
    }

    /**
     * The time slots offered by the enquiry.
     */
    private void pickTimeSlot() {
        ApptCra apptCra = callback_main.getApptCra();
        // A missing enquiry, info or slot array yields an empty array, so the dialog opens with no
        // items instead of failing.
        final SRApptTS[] slots = apptCra == null || apptCra.getOSRApptInfo() == null || apptCra.getOSRApptInfo().getApptTSAry() == null
                ? new SRApptTS[0] : apptCra.getOSRApptInfo().getApptTSAry();
        String[] names = new String[slots.length];
        for (int i = 0; i < slots.length; i++) {
            // names runs parallel to slots, so the dialog's which index picks from both.
            names[i] = Utils.getTimeSlotDateTime1(getActivity(), slots[i].getApptDate(), slots[i].getApptTmslot());
        }
        new AlertDialog.Builder(getActivity()).setItems(names, (dialog, which) -> {
            apptTS = slots[which];
            binding.srcreationSpinnerTime.setText(names[which]);
        }).show();
    }

    private void doCreateSR() {
        ApptCra apptCra = callback_main.getApptCra();
        // Starts from the enquiry's pending request via copyMe, or from an empty SrvReq when there
        // is none.
        SrvReq srvReq = apptCra == null || apptCra.getOPendSrvReq() == null ? new SrvReq() : apptCra.getOPendSrvReq().copyMe();
        srvReq.setAssocSubnRec(callback_main.getSubnRec());
        srvReq.setCtNm(binding.srcreationEtxtContperson.getText().toString());
        srvReq.setCtNum(binding.srcreationEtxtContnum.getText().toString());
        srvReq.setApptTS(apptTS);
        // The SMS language follows the app's language flag from the base fragment.
        srvReq.setSmsLang(isZh ? "zh" : "en");
        srvReq.setUpdTy(SrvReq.UP_TY_BOTH);
        Reply reply = srvReq.verify4UpdateSR();
        // The request is not sent if the check fails or no enquiry exists to build on; the dialog
        // shows the text for the check's reply code.
        if (!reply.isSucc() || apptCra == null) {
            displayDialog(InterpretRCManager.interpretRC_SRMdu(getActivity(), reply.getCode()));
            return;
        }
        // The enquiry sent carries the login id, the service record and the built request.
        ApptCra cra = apptCra.copyMe();
        cra.setILoginId(ClnEnv.getLoginId());
        cra.setISubnRec(callback_main.getSubnRec());
        cra.setISrvReq(srvReq);
        APIsManager.doCreateSR(this, cra);
    }

    private void backToLineTest() {
        callback_lntt.setActiveChildview(R.string.CONST_SELECTEDVIEW_LINETEST);
        // 2 is the backward slide.
        callback_lntt.displayChildview(2);
    }

    @Override
    public void onSuccess(APIsResponse response) {
        // Only SR_CRT replies are handled. The returned enquiry is stored before the page goes
        // back to the line test.
        if (APIsManager.SR_CRT.equals(response.getActionTy())) {
            callback_main.setApptCra((ApptCra) response.getCra());
            displayDialog(getResString(R.string.svc_sr_done));
            backToLineTest();
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        // A non-empty server message is shown first. Otherwise RC_TCSESS_MM, compared ignoring
        // case, opens the session dialog, and any other code is turned into text.
        if (response.getMessage() != null && !"".equals(response.getMessage())) {
            displayDialog(response.getMessage());
        } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
            BaseActivity.ivSessDialog();
        } else {
            displayDialog(InterpretRCManager.interpretRC_SRMdu(getActivity(), response.getReply().getCode()));
        }
    }
}

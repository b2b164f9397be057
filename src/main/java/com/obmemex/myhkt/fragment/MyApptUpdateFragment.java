/*
 * Shows an existing service-request appointment and lets the user pick another time slot from a
 * wheel picker, edit the contact name and number, then send an update or a cancel request.
 * refreshData loads the SrvReq and ApptInfo from callback_main, and prepareMyApptUpdateUI builds
 * the slot labels through prepareTimeSlot and fills the views. onClick handles the picker,
 * confirm, cancel and back actions. timePos is shared by the picker listener and the confirm path:
 * 0 keeps the booked slot, and n selects apptTSAry[n - 1]. The views are reached through aq, which
 * initUI creates, and server results come back to onSuccess or onFail.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.androidquery.AQuery;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.entity.ApptInfo;
import com.obmemex.dango.shared.entity.SRApptTS;
import com.obmemex.dango.shared.entity.SrvReq;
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
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;
import com.obmemex.wheat.shared.tool.Reply;

import kankan.wheel.widget.OnWheelChangedListener;

public class MyApptUpdateFragment extends BaseMyApptFragment {
    /**
     * Holds this fragment so the APIsManager calls receive it as the target for onSuccess and
     * onFail.
     */
    private MyApptUpdateFragment me;
    private FragmentTransaction ft;
    private View myView;
    private AAQuery aq;

    private ApptInfo srApptInfo = null;
    /**
     * Wheel labels: index 0 is always the currently booked slot, and index i + 1 mirrors
     * apptTSAry[i] from srApptInfo.
     */
    private String[] timeslotAry = null;//for wheel
    private String[] timeAry;
    /**
     * Index into timeslotAry, written by the picker listener; the starting 0 means the booked slot
     * is kept.
     */
    private int timePos = 0;

    private SrvReq srvReq;
    /**
     * Set in onAttach; setModuleId reports the live-chat module id through it.
     */
    private BaseServiceFragment.OnLiveChatListener callback_livechat;//for livechat

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnLiveChatListener; otherwise attaching fails with a
        // ClassCastException naming the activity.
        try {
            callback_livechat = (BaseServiceFragment.OnLiveChatListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString()
                            + " must implement OnLiveChatListener");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        me = this;

        myView = inflater.inflate(R.layout.fragment_myapptupdate, container, false);

        initData();
        return myView;
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
        FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_APPOINTMENTUPDATE, false);

    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * srvReq and srApptInfo must be loaded before prepareMyApptUpdateUI, because prepareTimeSlot
     * and the view filling read both fields.
     */
    protected final void refreshData() {
        super.refreshData();

        srvReq = callback_main.getSrvReq();
        srApptInfo = callback_main.getApptInfo();

        prepareMyApptUpdateUI();
    }

    protected void initData() {
    }

    /**
     * Creates aq over the inflated view; prepareMyApptUpdateUI and onClick use aq, so this must
     * run before them.
     */
    protected void initUI() {
        aq = new AAQuery(myView);

        final int extraLineSpace = (int) (getActivity().getResources().getDimension(R.dimen.extralinespace));
        final int regLogoPadding = (int) (getResources().getDimension(R.dimen.reg_logo_padding));
        final int basePadding = (int) (getActivity().getResources().getDimension(R.dimen.basePadding));
        final int paddingScreen = (int) (getActivity().getResources().getDimension(R.dimen.padding_screen));
        final float logoWidth = (getActivity().getResources().getDimension(R.dimen.lob_box_width));

        aq.marginpx(R.id.myapptupd_layout2, basePadding, 0, basePadding, 0);
        aq.marginpx(R.id.myapptupd_etxtlayout2, 0, 0, 0, regLogoPadding);
        aq.marginpx(R.id.myapptupd_btn_layout, regLogoPadding, 0, regLogoPadding, 0);

        //header
        aq.id(R.id.myapptupd_header).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_apptx3, 0, 0, 0);
        aq.normText(R.id.myapptupd_header, " " + getString(R.string.MYHKT_SR_HDR_EDIT));
        aq.marginpx(R.id.myapptupd_header, 0, 0, 0, 0);

        //timelabel and time (time spinner)
        aq.id(R.id.myapptupd_time_desc).textSize(getResources().getInteger(R.integer.textsize_default_int));
        aq.id(R.id.myapptupd_time_desc).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.rightarrow_small, 0, 0, 0);
        aq.id(R.id.myapptupd_time_desc).getTextView().setCompoundDrawablePadding(basePadding);
        aq.marginpx(R.id.myapptupd_time_desc, 0, paddingScreen, 0, basePadding);

        //labels, contperson and contnum
        aq.id(R.id.myapptupd_contact_desc).textSize(getResources().getInteger(R.integer.textsize_default_int));
        aq.id(R.id.myapptupd_contact_desc).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.rightarrow_small, 0, 0, 0);
        aq.id(R.id.myapptupd_contact_desc).getTextView().setCompoundDrawablePadding(basePadding);
        aq.marginpx(R.id.myapptupd_contact_desc, 0, paddingScreen, 0, 0);
        aq.line(0, "", new int[]{R.id.myapptupd_line1, R.id.myapptupd_line2, R.id.myapptupd_line3, R.id.myapptupd_line4, R.id.myapptupd_line5});

        //spinner
        aq.spinText(R.id.myapptupd_spinner, "");
        // AQuery calls the method named "onClick" by reflection, so renaming onClick silently
        // breaks this handler and the button handlers below.
        aq.id(R.id.myapptupd_spinner).clicked(this, "onClick").background(0);

        aq.gravity(R.id.myapptupd_txt_contperson, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        aq.normEditText(R.id.myapptupd_etxt_contperson, "", "");
        final EditText editTextContPerson = aq.id(R.id.myapptupd_etxt_contperson).getEditText();
        editTextContPerson.setTextColor(getActivity().getResources().getColor(R.color.hkt_textcolor));
        editTextContPerson.setBackgroundResource(0);
        editTextContPerson.setPadding(basePadding, 0, basePadding, 0);
        editTextContPerson.setSingleLine();

        aq.gravity(R.id.myapptupd_txt_contnum, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        aq.normEditText(R.id.myapptupd_etxt_contnum, "", "");
        final EditText editTextContno = aq.id(R.id.myapptupd_etxt_contnum).getEditText();
        editTextContno.setTextColor(getActivity().getResources().getColor(R.color.hkt_textcolor));
        editTextContno.setBackgroundResource(0);
        editTextContno.setPadding(basePadding, 0, basePadding, 0);
        editTextContno.setSingleLine();


        // cancel and confirm buttons
        aq.norm2TxtBtns(R.id.myapptupd_btn_cancel, R.id.myapptupd_btn_confirm,
                getResString(R.string.MYHKT_SR_BTN_CANCEL), getResString(R.string.MYHKT_BTN_CONFIRM));
        aq.id(R.id.myapptupd_btn_cancel).clicked(this, "onClick");
        aq.id(R.id.myapptupd_btn_confirm).clicked(this, "onClick");

        // back
        ((HKTButton) aq.id(R.id.myapptupd_btn_return).getView()).initViews(getActivity(), getResources().getString(R.string.MYHKT_BTN_BACK), -1);
        aq.marginpx(R.id.myapptupd_btn_return, extraLineSpace, extraLineSpace, extraLineSpace, extraLineSpace);
        aq.id(R.id.myapptupd_btn_return).clicked(this, "onClick");
    }//InitUI

    protected void prepareMyApptUpdateUI() {
        final int basePadding = (int) (getActivity().getResources().getDimension(R.dimen.basePadding));

        // Must run first, because the spinner text below is read from timeslotAry[timePos].
        prepareTimeSlot();

        // With no SrvReq loaded, nothing is filled, and the slot array stays as it was.
        if (srvReq != null) {
            //update logo
            int srvLogoId = getSrvLogo(srvReq);
            // The shared voice and EYE logo is fitted to the view, while the other logos are only
            // scaled down to fit inside it.
            if (R.drawable.lob_eye_lts_plain == srvLogoId) {
                aq.id(R.id.myapptupd_logo).getImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                aq.id(R.id.myapptupd_logo).getImageView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            aq.id(R.id.myapptupd_logo).getImageView().setImageResource(srvLogoId);

            //update srvnum
            String srvNumType = "";
            // The label for the service number depends on the outer product; an unrecognised
            // product leaves the label empty.
            if ("EYE".equalsIgnoreCase(srvReq.getOutProd()) || "Voice".equalsIgnoreCase(srvReq.getOutProd())) {
                srvNumType = getString(R.string.MYHKT_SR_LBL_LTS_ACC);
            } else if ("PCD".equalsIgnoreCase(srvReq.getOutProd())) {
                srvNumType = getString(R.string.MYHKT_SR_LBL_PCD_ACC);
            } else if ("VI".equalsIgnoreCase(srvReq.getOutProd())) {
                srvNumType = getString(R.string.MYHKT_SR_LBL_TV_ACC);
            }

            aq.marginpx(R.id.myapptupd_loginid_layout, basePadding, 0, 0, 0);
            aq.id(R.id.myapptupd_loginid_label).text(srvNumType);
            aq.id(R.id.myapptupd_loginid_txt).textColorId(R.color.hkt_textcolor);
            aq.id(R.id.myapptupd_loginid_txt).text(srvReq.getAssocSubnRec().srvNum);

            //update timeslot
            aq.id(R.id.myapptupd_spinner).text((timeslotAry[timePos]));

            //update contact info
            aq.id(R.id.myapptupd_etxt_contperson).text(srvReq.getCtNm());
            aq.id(R.id.myapptupd_etxt_contnum).text(srvReq.getCtNum());

            // When the update indicator is anything other than "Y" (case-insensitive), the slot
            // and contact fields are disabled and dimmed to half alpha, and confirm and cancel are
            // hidden, so only the back button works; prepareTimeSlot also gives a one-entry wheel
            // in this case.
            if (!"Y".equalsIgnoreCase(srvReq.getAllowUpdInd())) {
                aq.id(R.id.myapptupd_spinner).getTextView().setEnabled(false);
                aq.id(R.id.myapptupd_spinner).getTextView().setAlpha(0.5f);
                aq.id(R.id.myapptupd_etxt_contperson).getEditText().setEnabled(false);
                aq.id(R.id.myapptupd_etxt_contperson).getEditText().setCursorVisible(false);
                aq.id(R.id.myapptupd_etxt_contperson).getEditText().setFocusable(false);
                aq.id(R.id.myapptupd_etxt_contperson).getEditText().setFocusableInTouchMode(false);
                aq.id(R.id.myapptupd_etxt_contperson).getEditText().setAlpha(0.5f);
                aq.id(R.id.myapptupd_etxt_contnum).getEditText().setEnabled(false);
                aq.id(R.id.myapptupd_etxt_contnum).getEditText().setCursorVisible(false);
                aq.id(R.id.myapptupd_etxt_contnum).getEditText().setFocusable(false);
                aq.id(R.id.myapptupd_etxt_contnum).getEditText().setFocusableInTouchMode(false);
                aq.id(R.id.myapptupd_etxt_contnum).getEditText().setAlpha(0.5f);
                aq.id(R.id.myapptupd_btn_cancel).visibility(View.GONE);
                aq.id(R.id.myapptupd_btn_confirm).visibility(View.GONE);
            }
        }//if
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myapptupd_spinner:
                // The picker opens at the current timePos, and its single-wheel listener writes
                // the chosen index back into timePos.
                QuickAction quickAction = new QuickAction(getActivity(), 0, 0);
                quickAction.initPickerWheelSingle(timeslotAry, timePos);
                quickAction.setOnPickerScrollSingleListener(mPickerScrollSingleListener);
                quickAction.showPicker(v, aq.id(R.id.myapptupd_layout).getView());
                break;
            case R.id.myapptupd_btn_confirm:


                // Changes go into a copy, so srvReq still holds the stored values for the
                // comparisons below, and it stays untouched if verification fails; the appointment
                // slot is also replaced with its own copy.
                SrvReq newSrvReq = srvReq.copyMe();
                newSrvReq.setApptTS(srvReq.getApptTS().copyMe());
                // The SMS language follows isZh: "zh" when it is set, otherwise "en".
                if (isZh){
                    newSrvReq.setSmsLang("zh");
                }else{
                    newSrvReq.setSmsLang("en");
                }

                boolean isTimeChanged = false;
                boolean isContactChanged = false;

                // timePos 0 is the currently booked slot, later entries map to apptTSAry[timePos - 1]
                if (timePos > 0 && srApptInfo != null) {
                    //update SrvReq as time has changed
                    isTimeChanged = true;

                    // Example: timePos 2 takes apptAry[1], the second offered slot, because label
                    // 0 is the booked slot.
                    SRApptTS[] apptAry = srApptInfo.getApptTSAry();
                    SRApptTS newSrvApptTS = apptAry[timePos - 1].copyMe();
                    newSrvReq.setApptTS(newSrvApptTS);
                }

                //verify if contact has changed
                if (!aq.id(R.id.myapptupd_etxt_contperson).getText().toString().trim().equalsIgnoreCase(srvReq.getCtNm().trim())) {
                    isContactChanged = true;
                    newSrvReq.setCtNm(aq.id(R.id.myapptupd_etxt_contperson).getText().toString().trim());
                }

                if (!aq.id(R.id.myapptupd_etxt_contnum).getText().toString().trim().equalsIgnoreCase(srvReq.getCtNum().trim())) {
                    isContactChanged = true;
                    newSrvReq.setCtNum(aq.id(R.id.myapptupd_etxt_contnum).getText().toString().trim());
                }

                // When neither the time nor the contact changed, no update type is set here, but
                // the request is still verified and sent if it passes.
                if (isTimeChanged && isContactChanged)
                    newSrvReq.setUpdTy(SrvReq.UP_TY_BOTH);
                else if (isTimeChanged)
                    newSrvReq.setUpdTy(SrvReq.UP_TY_APPT);
                else if (isContactChanged)
                    newSrvReq.setUpdTy(SrvReq.UP_TY_CONTACT);

                // verify4UpdateSR returns the reply that decides the outcome; a failure code is
                // turned into a message by InterpretRCManager, and only a passing request reaches
                // doUpdateSR.
                Reply reply = new Reply();
                reply = newSrvReq.verify4UpdateSR();
                if (!reply.isSucc()) {
                    DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretRC_SRMdu(getActivity(), reply.getCode()));
                } else {
                    doUpdateSR(newSrvReq);
                }//else

                break;
            case R.id.myapptupd_btn_return:
                // The active subview is set back to the appointment list before the fragment is
                // popped.
                callback_main.setActiveSubview(R.string.CONST_SELECTEDFRAG_MYAPPTLIST);
                callback_main.fragmentBack();
                break;
            case R.id.myapptupd_btn_cancel:
                // Asks for confirmation first; only the yes button calls doCancelSR, and the other
                // button just closes the dialog.
                DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYHKT_SR_MSG_CONFIRM_TO_CANCEL), getString(R.string.myhkt_btn_yes),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                doCancelSR();
                                dialog.dismiss();
                            }

                        }, getString(R.string.MYHKT_BTN_CANCEL));
                break;
        }
    }


    /**
     * Example: with three offered slots, the wheel gets four labels, the booked slot marked as
     * selected and then the three offers in server order.
     */
    private void prepareTimeSlot() {
        if (srvReq != null) {
            // If updates are not allowed or no ApptInfo is present, the wheel offers only the
            // booked slot, so timePos can only be 0.
            if (!"Y".equalsIgnoreCase(srvReq.getAllowUpdInd()) || srApptInfo == null) {
                timeslotAry = new String[1];
                timeslotAry[0] = String.format("%s %s",
                        Utils.getTimeSlotDateTime1(getActivity(), srvReq.getApptTS().getApptDate(), srvReq.getApptTS().getApptTmslot()),
                        getString(R.string.MYHKT_APPT_LBL_SELECTED_TIMESLOT));

            } else {
                SRApptTS[] apptAry = srApptInfo.getApptTSAry();
                timeslotAry = new String[apptAry.length + 1];

                // The booked slot keeps index 0 even when offers exist, which is the offset that
                // onClick undoes with timePos - 1.
                timeslotAry[0] = String.format("%s %s",
                        Utils.getTimeSlotDateTime1(getActivity(), srvReq.getApptTS().getApptDate(), srvReq.getApptTS().getApptTmslot()),
                        getString(R.string.MYHKT_APPT_LBL_SELECTED_TIMESLOT));

                for (int i = 0; i < apptAry.length; i++) {
                    timeslotAry[i + 1] = Utils.getTimeSlotDateTime1(getActivity(), apptAry[i].getApptDate(), apptAry[i].getApptTmslot());
                }
            }
        }
    }

    /**
     * Called after each picker scroll so the spinner text matches the new timePos.
     */
    private void setSelectedTime() {
        aq.id(R.id.myapptupd_spinner).text((timeslotAry[timePos]));
    }

    private QuickAction.OnPickerScrollListener mPickerScrollListener;

    //Quickaction single wheel
    private QuickAction.OnPickerScrollSingleListener mPickerScrollSingleListener = new QuickAction.OnPickerScrollSingleListener() {//Single wheel
        // value is the chosen index in timeslotAry, and label is not used.
        public void onPickerScroll(String label, int value) {
            timePos = value;
            setSelectedTime();
        }
    };

    private OnWheelChangedListener mWheelChangedListener;

    /**
     * Maps the outer product to a logo: "Voice" and "EYE" share one drawable, "PCD" and "VI" have
     * their own, and any other value gives 0.
     */
    private final int getSrvLogo(SrvReq p_srvReq) {
        boolean isLTS = false;
        boolean isPCD = false;
        boolean isEye = false;
        boolean isVI = false;

        if ("Voice".equalsIgnoreCase(p_srvReq.getOutProd())) {
            isLTS = true;
        } else if ("PCD".equalsIgnoreCase(p_srvReq.getOutProd())) {
            isPCD = true;
        } else if ("EYE".equalsIgnoreCase(p_srvReq.getOutProd())) {
            isEye = true;
        } else if ("VI".equalsIgnoreCase(p_srvReq.getOutProd())) {
            isVI = true;
        }

        if (isLTS) {
            return R.drawable.lob_eye_lts_plain;
        } else if (isEye) {
            return R.drawable.lob_eye_lts_plain;
        } else if (isPCD) {
            return R.drawable.lob_pcd_plain;
        } else if (isVI) {
            return R.drawable.lob_tv_plain;
        } else {
            return 0;
        }
    }

    /**
     * The request combines the login id and a copy of the customer record from the qualified
     * session with a copy of the current SrvReq; the SMS language is set on that copy, not on
     * srvReq.
     */
    private void doCancelSR() {
        final ApptCra cra = new ApptCra();
        cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
        cra.setICustRec(ClnEnv.getQualSvee().getCustRec().copyMe());//SVEE+CUST = Login
        cra.setISrvReq(srvReq.copyMe());
        cra.getISrvReq().setSmsLang( ((isZh)?"zh":"en") );

        // The server reply comes back to onSuccess or onFail through this fragment.
        APIsManager.doCancelSR(me, cra);
    }

    /**
     * newSrvReq is already a separate copy built in onClick, so it is passed as it is.
     */
    private void doUpdateSR(SrvReq newSrvReq) {
        final ApptCra cra = new ApptCra();
        cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
        cra.setICustRec(ClnEnv.getQualSvee().getCustRec().copyMe());//SVEE+CUST = Login
        cra.setISrvReq(newSrvReq);

        APIsManager.doUpdateSR(me, cra);
    }

    /**
     * The live-chat module is chosen from the subscription's lob ("LTS", "PCD" or "TV"), not from
     * the outer product used elsewhere; any other lob sets no module here before the base class
     * runs.
     */
    protected void setModuleId() {
        //Module id
    	String lobType = "";
        if(srvReq!=null)
        	lobType = srvReq.getAssocSubnRec().lob;
        if ("LTS".equals(lobType)) {
        	callback_livechat.setModuleId(getResString(R.string.MODULE_LTS_APPTUP));
        }
        if ("PCD".equals(lobType)) {
        	callback_livechat.setModuleId(getResString(R.string.MODULE_PCD_APPTUP));
        }
        if ("TV".equals(lobType)) {
        	callback_livechat.setModuleId(getResString(R.string.MODULE_TV_APPTUP));
        }
        super.setModuleId();
    }

    @Override
    public void onSuccess(APIsResponse response) {
        // Both a successful update ("SR_UPD") and a successful cancel ("SR_CLS") show a message
        // whose OK button closes the dialog and returns to the previous fragment; other action
        // types are ignored.
        if ("SR_UPD".equals(response.getActionTy())) {
            final ApptCra cra = (ApptCra) response.getCra();

            final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callback_main.fragmentBack();
                }
            };
            DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYHKT_SR_MSG_UPDATE_SUCCESS), getString(R.string.btn_ok), okListener);
        } else if ("SR_CLS".equals(response.getActionTy())) {
            final ApptCra cra = (ApptCra) response.getCra();

            final DialogInterface.OnClickListener ccListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callback_main.fragmentBack();
                }
            };
            DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYHKT_SR_MSG_CANCEL_SUCCESS), getString(R.string.btn_ok), ccListener);

        }
    }

    @Override
    public void onFail(APIsResponse response){
        // A null message fails the second test and falls to the else branch together with the
        // empty one; only a non-empty server message is shown as it is.
        if(!"".equals(response.getMessage()) && response.getMessage() != null){
            DialogHelper.createSimpleDialog(getActivity(),response.getMessage());
        } else {
            // The "RC_TCSESS_MM" reply code opens the session dialog in place of an error message.
            if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else {//handle normally
                // Any other reply code is turned into text by ClnEnv.getRPCErrMsg.
                DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
            }//else
        }
    }

}

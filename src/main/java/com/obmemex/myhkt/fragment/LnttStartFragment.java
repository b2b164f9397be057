/*
 * Shows the line test start screen: it builds a list of text, image and link cells with a bottom
 * button, and on each refresh decides whether a line test may be started for the current
 * subscription. State is shared with the host through callback_main, which supplies and receives
 * the LnttAgent, LnttCra and ApptCra. refreshData reads these, may reset the agent when its stored
 * result has expired, may enquire about pending SRs, and writes all three back. Pressing the
 * button goes through onClick to doLineTestRequest, which opens a GlobalDialog and starts
 * LineTestIntentService with a fresh LnttAgent. SR enquiries are sent with this fragment as
 * listener, and their replies arrive in onSuccess or onFail, which merge the reply into the shared
 * ApptCra.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.ImageViewCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.LnttAgent;
import com.obmemex.myhkt.service.LineTestIntentService;
import com.obmemex.myhkt.util.RuntimePermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Relies on members not declared here, such as callback_main, basePadding, debug, getResString and
 * displayDialog, which come from BaseServiceFragment or above.
 */
public class LnttStartFragment extends BaseServiceFragment {

    /**
     * Self reference set in onCreateView, used where an Activity or listener is needed, such as
     * the APIsManager call that routes replies back to onSuccess and onFail.
     */
    private LnttStartFragment me;
    /**
     * Pixel sizes filled in initData; btnWidth stays 0 until then.
     */
    private int extralinespace, deviceWidth, titleWidth, edittextpadding, btnWidth, botBarHeight;
    private String TAG = "LnttStartFragment";
    /**
     * Current line test state: taken from the host in onAttach, replaced with a fresh LnttAgent
     * when its result expires or reports a server error, and written back at the end of
     * refreshData.
     */
    private LnttAgent lnttAgent;
    private CellViewAdapter cellViewAdapter;
    private List<Cell> cellList;
    /**
     * Reloaded from the host on each refreshData; onClick drops it before a new test request.
     */
    private LnttCra lnttCra;
    private AAQuery aq;
    private LinearLayout frame;
    /**
     * Also reloaded on each refreshData, and it is the object that SR enquiry replies are merged
     * into.
     */
    private ApptCra apptCra;

    public LnttStartFragment() {
        btnWidth = 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Reads the agent as soon as the fragment is attached, so lnttAgent is set before
            // refreshData uses it.
            lnttAgent = callback_main.getLnttAgent();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnmyprofloginListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        me = this;

        View view = inflater.inflate(R.layout.fragment_linetest_st, container, false);
        this.aq = new AAQuery(view);

        // initData runs before the view is returned, so the dimensions and cellViewAdapter are
        // ready for initUI.
        initData();

        return view;
    }

    /**
     * Initialize data.
     */
    @Override
    protected void initData() {
        // Screen width in pixels drives the button width computed below.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        deviceWidth = point.x;
        extralinespace = (int) this.getResources().getDimension(R.dimen.extralinespace);
        basePadding = (int) this.getResources().getDimension(R.dimen.basePadding);
        titleWidth = (int) this.getResources().getDimension(R.dimen.idd_title_width);
        edittextpadding = (int) this.getResources().getDimension(R.dimen.edittextpadding);
        botBarHeight = (int) this.getResources().getDimension(R.dimen.botbar_height);
        // The button spans the screen minus four base paddings; for example, a 1080 px wide screen
        // with 24 px padding gives 1080 - 96 = 984 px.
        btnWidth = deviceWidth - basePadding * 4;
        this.cellViewAdapter = new CellViewAdapter(me.getActivity());
    }

    /**
     * Initiate UI.
     */
    @Override
    protected void initUI() {

        // Rebuilds the cell list from scratch each time, in display order: title with icon, intro
        // text, picture, then the link text.
        this.cellList = new ArrayList<Cell>();
        aq.id(R.id.linetest_st_sv).backgroundColorId(R.color.white);
        frame = (LinearLayout) aq.id(R.id.linetest_st_frame).getView();

        IconTextCell icc = new IconTextCell(R.drawable.test_start_icon, this.getResString(R.string.myhkt_linetest));
        icc.setLeftPadding(basePadding);
        icc.setRightPadding(basePadding);
        icc.setTopMargin(0);
        this.cellList.add(icc);

        String staticText = this.getResString(R.string.LTTF_ITO);
        BigTextCell ic = new BigTextCell("", staticText);
        ic.setLeftMargin(basePadding);
        ic.setRightMargin(basePadding);
        ic.setContentSizeDelta(0);
        ic.setTopMargin(0);
        this.cellList.add(ic);

        ImageViewCell ivc = new ImageViewCell(this.getResources().getDrawable(R.drawable.lntt_start));
        int imgPadding = (int) this.getResources().getDimension(R.dimen.lntt_image_padding);
        ivc.setLeftMargin(imgPadding);
        ivc.setRightMargin(imgPadding);
        this.cellList.add(ivc);

        String spotText = this.getResString(R.string.linetest_srvideo1);
        // Both arrays hold one entry for the LTS line of business and three otherwise. Indexes
        // must match between texts and spans, so index 0 is always the first link phrase paired
        // with CHECK_PC_SETTING.
        String spotTextCheckArray[] = new String[this.callback_main.getLob() == R.string.CONST_LOB_LTS ? 1 : 3];
        ClickableSpan spotCheckArray[] = new ClickableSpan[this.callback_main.getLob() == R.string.CONST_LOB_LTS ? 1 : 3];
        spotTextCheckArray[0] = this.getResString(R.string.linetest_srvideo1);
        spotCheckArray[0] = CHECK_PC_SETTING;
        if (!(this.callback_main.getLob() == R.string.CONST_LOB_LTS)) {
            // The full text is the link phrases joined by blank lines, so each array entry appears
            // verbatim inside spotText for setClickableSpans to attach its span.
            spotText += "\n\n" + this.getResString(R.string.linetest_srvideo2) + "\n\n" + this.getResString(R.string.linetest_srvideo3);
            spotTextCheckArray[1] = this.getResString(R.string.linetest_srvideo2);
            spotTextCheckArray[2] = this.getResString(R.string.linetest_srvideo3);
            spotCheckArray[1] = CHECK_EQ_CONNECTION;
            spotCheckArray[2] = CHECK_WIFI_TIPS;
        }

        BigTextCell hButtonCell = new BigTextCell("", spotText);
        hButtonCell.setLeftMargin(basePadding);
        hButtonCell.setRightMargin(basePadding);
        hButtonCell.setContentSizeDelta(0);
        hButtonCell.setClickableSpans(spotTextCheckArray, spotCheckArray);
        this.cellList.add(hButtonCell);

        // The adapter turns the cells into views inside the frame layout.
        this.cellViewAdapter.setView(this.frame, cellList);

        aq.id(R.id.linetest_st_botar).height(botBarHeight, false).backgroundColorId(R.color.white);
        aq.padding(R.id.linetest_st_botar, basePadding, 0, basePadding, 0);
        aq.gravity(R.id.linetest_st_botar, Gravity.CENTER);
        aq.normTxtBtn(R.id.linetest_st_btn, this.getResString(R.string.LTTF_TEST), btnWidth);
        // The click target is given by method name, so renaming onClick would detach the button.
        aq.id(R.id.linetest_st_btn).clicked(this, "onClick");

    }

    @Override
    public void refresh() {
        super.refresh();
        // Reruns the whole state check in refreshData after the base refresh.
        refreshData();
    }

    /**
     * Refresh data.
     */
    @Override
    public final void refreshData() {
        super.refreshData();

        // Everything below needs the host link; without it refreshData does nothing beyond the
        // base call.
        if (this.callback_main != null) {

            // When the service is not running, dimLineTestButton(false) also clears the stored
            // line test data. Every refresh without a running test therefore clears it.
            boolean toDimView = RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class);
            dimLineTestButton(toDimView);

            this.apptCra = this.callback_main.getApptCra();
            this.lnttCra = this.callback_main.getLnttCra();

            // The analytics screen name follows the subscription's line of business; lines of
            // business other than these three send no screen event.
            if ("LTS".equalsIgnoreCase(this.callback_main.getSubnRec().lob)) {
                FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_LTSLINETEST1, false);
            } else if ("PCD".equalsIgnoreCase(this.callback_main.getSubnRec().lob)) {
                FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_PCDLINETEST1, false);
            } else if ("TV".equalsIgnoreCase(this.callback_main.getSubnRec().lob)) {
                FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_TVLINETEST1, false);
            }

            // The state checks run only while the line test subview is the active one.
            if (this.callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_LINETEST) {
                if (debug) Log.i(TAG, "LnttStart : Current Page");

                // Subscriptions on PCD whose aloneDialup is anything but N, or whose tos is GGDY,
                // skip all checks; onClick refuses them with a dialog.
                boolean is_pcd_bundle = (!this.callback_main.getSubnRec().aloneDialup.equals("N") &&
                        "PCD".equalsIgnoreCase(this.callback_main.getSubnRec().lob)) ||
                        "GGDY".equalsIgnoreCase(this.callback_main.getSubnRec().tos);
                if (!is_pcd_bundle) {
                    // An agent whose non-empty end timestamp has expired is discarded: stored data
                    // is cleared, the agent is reset, and apptCra is nulled, so the null check
                    // near the end enquires again.
                    if (this.lnttAgent.getEndTimestamp() != null &&
                            !"".equalsIgnoreCase(this.lnttAgent.getEndTimestamp()) &&
                            Utils.isExpiredLnttResult(this.requireActivity(), this.lnttAgent.getEndTimestamp())) {
                        Utils.clearLnttService(this.requireActivity());
                        if (debug) Log.i(TAG, "LnttStart : Exprie Line Test Result");

                        this.lnttAgent = new LnttAgent();
                        this.apptCra = null;
                    }

                    // Stored agent string, empty when nothing is saved in preferences.
                    String lnttRslt = ClnEnv.getPref(getActivity(),getString(R.string.CONST_PREF_LNTT_AGENT),"");
                    // A finished result that belongs to a different service number than the one
                    // now shown.
                    if (this.lnttAgent.getEndTimestamp() != null && !lnttAgent.getLnttSrvNum().equalsIgnoreCase(this.callback_main.getSubnRec().srvNum) &&
                            !"".equalsIgnoreCase(this.lnttAgent.getEndTimestamp())) {
                        // a line test result stored in prefs means one is still pending
                        if (lnttRslt.isEmpty()) {

                            if (debug) Log.i(TAG, "LnttStart : Enquire SR");
                            // No stored result, so the server is asked about pending SRs instead.
                            this.doEnquireSR4NoPend();
                        } else {
                            if (debug) Log.i(TAG, "LnttStart : Pending Line Test Result");
                            displayDialog(getResString(R.string.MYHKT_LT_ERR_PENDING_LINETEST_RESULT));
                            // The button is both disabled and faded here, unlike
                            // dimLineTestButton, which only changes alpha.
                            aq.id(R.id.linetest_st_btn).getButton().setEnabled(false);
                            aq.id(R.id.linetest_st_btn).getButton().setAlpha(0.2f);
                        }
                    } else {
                        // A non-empty result message means the last test ended with an error
                        // reply.
                        String message = this.lnttAgent.getResultMsg();
                        if (!"".equalsIgnoreCase(message)) {
                            // apptCra becomes a copy of the agent's, and doneEnquireSR below
                            // checks that copy for the pending-SR code.
                            this.apptCra = this.lnttAgent.getApptCra().copyMe();
                            // For reply codes RC_GWTTOK_MM and RC_ALT the agent is kept and only a
                            // log line is written; any other code resets the agent, clears stored
                            // data and shows the message.
                            if (this.lnttAgent.getLnttCra().getReply().getCode().equals("RC_GWTTOK_MM") ||
                                    this.lnttAgent.getLnttCra().getReply().getCode().equals("RC_ALT")) {
                                if (debug) Log.i(TAG, "LnttStart : Invalid Session");

                            } else {
                                if (debug) Log.i(TAG, "LnttStart : Server error");

                                this.lnttAgent = new LnttAgent();
                                Utils.clearLnttService(this.requireActivity());
                                this.doneEnquireSR();
                                this.displayDialog(message);
                            }
                        } else if ((this.lnttAgent.getEndTimestamp() != null && "".equalsIgnoreCase(this.lnttAgent.getLnttSrvNum())) ||
                                ((lnttAgent.getLnttSrvNum().equalsIgnoreCase(this.callback_main.getSubnRec().srvNum) &&
                                        !"".equalsIgnoreCase(this.lnttAgent.getResultMsg())) ||
                                        ((!this.lnttAgent.getLnttSrvNum().equalsIgnoreCase(this.callback_main.getSubnRec().srvNum)) && !"".equalsIgnoreCase(this.lnttAgent.getEndTimestamp())))) {
                            // This branch only logs. It covers three cases: an agent with a
                            // timestamp but no service number, a result message for the same
                            // service, or an end timestamp for a different one.
                            if (debug) Log.i(TAG, "LnttStart : T");
                        } else if (this.lnttAgent.getLnttSrvNum().equalsIgnoreCase(this.callback_main.getSubnRec().srvNum)
                                && this.lnttAgent.getLnttCra().getISubnRec().acctNum
                                .equalsIgnoreCase(this.callback_main.getSubnRec().acctNum)) {
                            // Same service and account, an empty end timestamp and a running
                            // service mean a test is in progress, so the button is faded.
                            if (this.lnttAgent.getEndTimestamp() != null &&
                                    "".equalsIgnoreCase(this.lnttAgent.getEndTimestamp()) && RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class)) {
                                dimLineTestButton(RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class));
                                Color.argb(200, 255, 255, 255);
                                aq.id(R.id.linetest_st_btn).getButton().setAlpha(0.2f);
                            } else {
                                // Only logs here; any enquiry comes from the apptCra null check
                                // below.
                                if (debug) Log.i(TAG, "LnttStart : Enquire SR");

                            }
                        } else if (RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class)) {
                            // A running service that matched none of the branches above is
                            // reported as an error, and the button is faded.
                            displayDialog(getResString(R.string.MYHKT_LT_ERR_RUNNING));
                            dimLineTestButton(RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class));
                            Color.argb(200, 255, 255, 255);
                            aq.id(R.id.linetest_st_btn).getButton().setAlpha(0.2f);
                        }
                        // Runs after every branch of this else. apptCra is null when the agent
                        // expired above or the host had none, and then a fresh SR enquiry is made.
                        if (this.apptCra == null) {
                            this.doEnquireSR4NoPend();
                        }
                    }
                    // Writes the possibly reset objects back so the host and other screens see the
                    // same state.
                    this.callback_main.setApptCra(this.apptCra);
                    this.callback_main.setLnttAgent(this.lnttAgent);
                    this.callback_main.setLnttCra(this.lnttCra);
                }
            }
        }
    }

    /**
     * On click listener.
     *
     * @param v the view
     */
    @Override
    public final void onClick(View v) {
        int btnId = v.getId();

        if (btnId == R.id.linetest_st_btn) {
            // Same bundle test as in refreshData; matching subscriptions get the not-supported
            // dialog instead of a test.
            boolean is_pcd_bundle = (!this.callback_main.getSubnRec().aloneDialup.equals("N") &&
                    "PCD".equalsIgnoreCase(this.callback_main.getSubnRec().lob)) ||
                    "GGDY".equalsIgnoreCase(this.callback_main.getSubnRec().tos);
            if (!is_pcd_bundle) {
                // The agent holds a different, non-empty service number, so a running service
                // means another subscription's test is still pending.
                if (!this.lnttAgent.getLnttSrvNum().equalsIgnoreCase(this.callback_main.getSubnRec().srvNum) &&
                        !"".equalsIgnoreCase(this.lnttAgent.getLnttSrvNum())) {

                    if(RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class)) {
                        DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYHKT_LT_ERR_PENDING_LINETEST_RESULT));
                    }else{
                        // Stored data is cleared and lnttCra dropped before the request, so
                        // doLineTestRequest builds a fresh agent and picks the onstart dialog
                        // type.
                        Utils.clearLnttService(getActivity().getApplicationContext());
                        this.lnttCra = null;
                        this.callback_main.setIsLnttServiceClearable(false);
                        this.doLineTestRequest();
                    }

                } else {
                    // Same or no service number: a running service shows the start message instead
                    // of starting again.
                    if(RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class)) {
                        DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYHKT_LT_MSG_NORMAL_START_SUCCESS));
                    }else{
                        Utils.clearLnttService(getActivity().getApplicationContext());
                        this.lnttCra = null;
                        this.callback_main.setIsLnttServiceClearable(false);
                        this.doLineTestRequest();
                    }

                }
            } else {
                DialogHelper.createSimpleDialog(getActivity(), getString(R.string.myhkt_LNTT_NOTBB));
            }
        }

    }

    /**
     * Shows the SR-found dialog only when apptCra's reply code is RC_USRB_PENDSR_FND; with a null
     * apptCra it does nothing.
     */
    private final void doneEnquireSR() {
        if (this.apptCra != null) {
            if (this.apptCra.getReply().getCode().equals("RC_USRB_PENDSR_FND")) {
                DialogHelper.createSimpleDialog(me.getActivity(), this.getResString(R.string.MYHKT_LT_ERR_SR_FOUND));
            }
        }
    }

    private void doEnquireSR4NoPend() {

        // Builds a new enquiry only when a subscription is present; otherwise the existing
        // apptCra, possibly null, is sent as is.
        if (this.callback_main.getSubnRec() != null) {
            this.apptCra = new ApptCra();
            this.apptCra.setILoginId(ClnEnv.getLoginId());
            // requireNonNull throws NullPointerException if no qualified subscriber is stored.
            this.apptCra.setICustRec(Objects.requireNonNull(ClnEnv.getQualSvee()).getCustRec().copyMe());
            this.apptCra.setISubnRec(this.callback_main.getSubnRec());
            if (this.lnttCra != null) {
                // The enquiry type comes from the last test's srStatus when a LnttCra is held.
                this.apptCra.setIEnqSRTy(this.lnttCra.getOLtrsRec().srStatus);
            }

        }

        // The reply comes back to onSuccess or onFail on this fragment. The host gets the same
        // apptCra object now, and a copy once the reply is merged.
        APIsManager.doEnquireSR4NoPend(me, this.apptCra);
        this.callback_main.setApptCra(this.apptCra);
    }

    private void doLineTestRequest() {

        // lnttResult stays null unless a new agent is built, and the service is started only when
        // it is set.
        Bundle lnttResult = null;
        LnttAgent lnttSrvce = new LnttAgent();

        if (debug) Log.i(TAG, "" + lnttSrvce.getLnttSrvNum());

        // Checks the service number of a just-created agent, so the branch runs only when a new
        // LnttAgent starts with an empty one.
        if ("".equalsIgnoreCase(lnttSrvce.getLnttSrvNum())) {

            if (debug) Log.i(TAG, "Service start");

            lnttSrvce = new LnttAgent();
            lnttSrvce.setSessTok(Objects.requireNonNull(ClnEnv.getSessTok()));
            // The agent gets the subscriber's subscription list, a copy of the current
            // subscription and the session login id.
            lnttSrvce.prepareLnttCra(Objects.requireNonNull(ClnEnv.getQualSvee()).getSubnRecAry(),
                    callback_main.getSubnRec().copyMe(),
                    ClnEnv.getSessionLoginID());
            if (this.lnttCra != null) {
                // Carries the previous test's OLtrsRec over; onClick has already set lnttCra to
                // null, so this is skipped on that path.
                lnttSrvce.getLnttCra().setOLtrsRec(this.lnttCra.getOLtrsRec().copyMe());
            }

            lnttSrvce.setApptCra(this.apptCra);

            lnttResult = new Bundle();
            // The agent travels to LineTestIntentService as a serializable extra under the key
            // LNTTAGENT.
            lnttResult.putSerializable("LNTTAGENT", lnttSrvce);
        }

        final Intent dialogIntent = new Intent(me.getActivity(), GlobalDialog.class);
        // The dialog type depends on whether a LnttCra is held: onstart when none, onreset
        // otherwise.
        if (this.lnttCra == null) {
            dialogIntent.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_LNTT_ONSTART);
        } else {
            dialogIntent.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_LNTT_ONRESET);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing GlobalDialog on top of the stack instead of
        // stacking another.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(dialogIntent);

        // refreshData and the dimming run before startService below, so the running check only
        // sees a service already running. If none is running, dimLineTestButton(false) clears
        // stored data and restores full alpha.
        refreshData();

        boolean toDimView = RuntimePermissionUtil.isServiceRunning(getActivity(), LineTestIntentService.class);
        dimLineTestButton(toDimView);

        if (lnttResult != null) {
            Intent intent = new Intent(me.getActivity(), LineTestIntentService.class);
            intent.putExtras(lnttResult);
            // The service starts last, after the screen has been refreshed.
            this.getActivity().startService(intent);
        }
    }

    @Override
    public void onSuccess(APIsResponse response) {
        // Only replies with action type SR_ENQ_NP are handled; others are ignored.
        String actionTy = response.getActionTy();
        if (actionTy.equals("SR_ENQ_NP")) {
            ApptCra cra = (ApptCra) response.getCra();
            if (cra != null) {
                // The reply and server time are merged into the request object sent in
                // doEnquireSR4NoPend, and the host gets a copy.
                this.apptCra.setReply(cra.getReply());
                this.apptCra.setServerTS(cra.getServerTS());
                this.callback_main.setApptCra(this.apptCra.copyMe());
            }
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        String actionTy = response.getActionTy();
        if (actionTy.equals("SR_ENQ_NP")) {
            ApptCra cra = null;
            // The cast is guarded, so an unexpected response object falls back to the branches
            // below that handle a missing object.
            try {
                cra = (ApptCra) response.getCra();
            } catch (Exception e) {
                cra = null;
            }
            if (cra != null) {
                this.apptCra.setReply(cra.getReply());
                this.apptCra.setServerTS(cra.getServerTS());
                this.callback_main.setApptCra(this.apptCra.copyMe());
                // Order of handling: pending-SR code first, then any non-empty server message,
                // then code RC_TCSESS_MM, which opens the session dialog, then a message looked up
                // from the reply code.
                if (this.apptCra.getReply().getCode().equals("RC_USRB_PENDSR_FND")) {
                    this.doneEnquireSR();
                } else if (!"".equals(response.getMessage()) && response.getMessage() != null) {
                    DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
                } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                    BaseActivity.ivSessDialog();
                } else {
                    DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
                }
            } else if (!"".equals(response.getMessage()) && response.getMessage() != null) {
                DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
            } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else {
                DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
            }
        }
    }

    /**
     * true fades the button to 0.2 alpha; false restores full alpha and clears stored line test
     * data. Only alpha changes, and the enabled state is left as it is.
     */
    private void dimLineTestButton(boolean toDimView) {
        if(toDimView) {
            aq.id(R.id.linetest_st_btn).getButton().setAlpha(0.2f);
        } else {
            Utils.clearLnttService(getActivity().getApplicationContext());
            aq.id(R.id.linetest_st_btn).getButton().setAlpha(1.0f);
        }
    }

    /**
     * Each span opens its fixed page in the browser and draws its text in the button-blue colour
     * resource; they are fields so initUI can pair them with link texts by index.
     */
    ClickableSpan CHECK_PC_SETTING = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            String url = "https://www.service.example/qrcode/sr1.html";
            navigateToBrowser(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.hkt_buttonblue));
        }
    };

    ClickableSpan CHECK_EQ_CONNECTION = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            String url = "https://www.service.example/qrcode/sr2.html";
            navigateToBrowser(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.hkt_buttonblue));

        }
    };

    ClickableSpan CHECK_WIFI_TIPS = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            String url = "https://www.service.example/qrcode/sr3.html";
            navigateToBrowser(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.hkt_buttonblue));

        }
    };

    /**
     * Opens the page with an ACTION_VIEW intent, so the system chooses the handling app, then
     * plays a slide transition.
     */
    private void navigateToBrowser(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }


}

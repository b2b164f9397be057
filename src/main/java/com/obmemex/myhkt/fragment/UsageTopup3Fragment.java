/*
 * Shows the outcome of a data boost-up order and offers a button back to the usage screen.
 * initData reads the account's line of business and the order result (a PlanMobCra) from the
 * parent usage listener. initUI then builds title, message, optional roaming and error-code cells,
 * and one back button into a list that CellViewAdapter renders into the layout's frame. The mobile
 * and 1010 branches differ in which result codes they show and how they word the success amount.
 * The parent fragment must implement OnUsageListener, because onAttach casts it and every later
 * step reads data through that reference.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.TwoBtnCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;

import java.util.ArrayList;
import java.util.List;

public class UsageTopup3Fragment extends BaseServiceFragment {

    // ========================================================================
    // component
    // ========================================================================

    private Boolean isMob;

    /**
     * Taken from the parent fragment in onAttach; it supplies the order result, the selected
     * service item and offer, the line of business and child-view navigation.
     */
    private UsageDataChild1Fragment.OnUsageListener   callback_usage;
    private View          myView;
    private UsageTopup3Fragment me;
    private AAQuery       aq;
    private CellViewAdapter   cellViewAdapter;
    private List<Cell> cellList;
    /**
     * Holds the order reply; a null value means no result came back and is shown as a plain
     * failure.
     */
    private PlanMobCra    planMobCra;


    /**
     * Reused for the success amount, the failure message and the duplicate-order message; each
     * branch of initMobUI/init1010UI sets its title before adding it.
     */
    private SmallTextCell ammountCell;
    private SmallTextCell roamingCell;
    private SmallTextCell thankYou1Cell;
    private SmallTextCell thankYou2Cell;
    private SmallTextCell errorCodeCell;
    private TwoBtnCell twoBtnCell;
    private SmallTextCell btnComplete;
    private LinearLayout frame;
    private IconTextCell titleCell;

    // ************************************************************************
    //
    // FRAGMENT STUFF
    //
    // ************************************************************************

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the parent does not implement the listener, the exception is rethrown with the
        // parent's name so the wrong host is easy to spot.
        try {
            this.callback_usage
                    = (UsageDataChild1Fragment.OnUsageListener) this.getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getParentFragment().toString()
                    + " must implement OnUsageListener");
        }
    }

    // ========================================================================
    // Fragment cycle
    // ========================================================================
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        me = this;
        myView = inflater.inflate(R.layout.fragment_usagetopup, container, false);

        // Runs before the view is returned, so isMob, planMobCra and the adapter are set before
        // initUI builds the cells.
        initData();
        return myView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the MOB, IOI and XMOB codes pick the mobile layout; any other value, including a
        // null lob, falls through to the 1010 layout.
        isMob = "MOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
                || "IOI".equals(callback_main.getAcctAgent().getSubnRec().lob)
                || "XMOB".equals(callback_main.getAcctAgent().getSubnRec().lob);

        planMobCra = callback_usage.getPlanMobCra();

        cellViewAdapter = new CellViewAdapter(this.getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen event through FAWrapper on every resume, so coming back to this screen
        // reports it again.
        FAWrapper.getInstance().sendFAScreen(this.getActivity(), R.string.CONST_SCRN_MOBTOPUP4, false);
    }

    protected void initUI() {

        aq = new AAQuery(myView);
        aq.id(R.id.fragment_usagetopup_sv).backgroundColorId(R.color.white);
        // Clears the scroll view's margins so the white background fills the whole width.
        aq.marginpx(R.id.fragment_usagetopup_sv, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_usagetopup_frame).getView();

        // A fresh list is built on each call, so running initUI again does not duplicate cells
        // already shown.
        cellList = new ArrayList<>();

        // 0. Title

        int msgIconId = Utils.theme(R.drawable.icon_topup, callback_usage.getLob());
        titleCell = new IconTextCell(msgIconId, this.getResString(R.string.boost_up_order));
        titleCell.setLeftPadding(basePadding);
        titleCell.setRightPadding(basePadding);

        roamingCell = new SmallTextCell(this.getResString(R.string.usage_roam_day_title), "");
        roamingCell.setLeftPadding(basePadding);
        roamingCell.setRightPadding(basePadding);
        roamingCell.setTitleSizeDelta(-2);
        roamingCell.setTitleColorId(R.color.hkt_txtcolor_grey);

        thankYou1Cell = new SmallTextCell(this.getResString(R.string.boost_result_success2), "");
        thankYou1Cell.setLeftPadding(basePadding);
        thankYou1Cell.setRightPadding(basePadding);
        thankYou1Cell.setTitleSizeDelta(-2);
        thankYou1Cell.setTitleColorId(R.color.hkt_txtcolor_grey);

        thankYou2Cell = new SmallTextCell(this.getResString(R.string.myhkt_topup_ordersent), "");
        thankYou2Cell.setLeftPadding(basePadding);
        thankYou2Cell.setRightPadding(basePadding);
        thankYou2Cell.setTitleSizeDelta(-2);
        thankYou2Cell.setTitleColorId(R.color.hkt_txtcolor_grey);

        ammountCell = new SmallTextCell("", "");
        ammountCell.setLeftPadding(basePadding);
        ammountCell.setRightPadding(basePadding);
        ammountCell.setTitleSizeDelta(-2);
        ammountCell.setTitleColorId(R.color.hkt_txtcolor_grey);

        // The title is a format string here; the failure branches fill in the reply code before
        // this cell is shown.
        errorCodeCell = new SmallTextCell(this.getResString(R.string.boost_result_error_cd), "");
        errorCodeCell.setLeftPadding(basePadding);
        errorCodeCell.setRightPadding(basePadding);
        errorCodeCell.setTitleSizeDelta(-2);
        errorCodeCell.setTitleColorId(R.color.hkt_txtcolor_grey);

        View.OnClickListener onLeftClick = new View.OnClickListener() {
            public void onClick(View v) {
                // Goes back to the usage-data child view when the active subview is mobile or 1010
                // usage; from any other subview, such as roaming, it goes to the roaming child
                // view.
                if (callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_MOBUSAGE
                        || callback_main.getActiveSubview() == R.string
                        .CONST_SELECTEDVIEW_1010USAGE) {
                    callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_USAGEDATA);
                    callback_usage.displayChildview(true);
                } else {
                    callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_ROAMING);
                    callback_usage.displayChildview(true);
                }
            }
        };

        // Only the left button has a label and a listener; the right one gets empty text, -1
        // values and a null argument.
        twoBtnCell = new TwoBtnCell(this.getResString(R.string.topup_back_usage), "", -1, -1, null);
        twoBtnCell.setLeftClickListener(onLeftClick);
        twoBtnCell.setTopMargin(basePadding);
        twoBtnCell.setTopPadding(basePadding);
        twoBtnCell.setLeftPadding(basePadding);
        twoBtnCell.setRightPadding(basePadding);

        // The choice depends on isMob from initData, so initData must already have run.
        if (isMob) {
            initMobUI();
        } else {
            init1010UI();
        }
    }

    private void initMobUI() {
        cellList.add(titleCell);

        // The roaming note appears for a ROAMING region or a "D" validity period, compared without
        // case; the validity period is only read when the region is not roaming.
        if ("ROAMING".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion())
                || "D".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getQuotaTopupInfo()
                .getQuotaValidityPeriod())) {
            cellList.add(roamingCell);
        }

        // With no result at all, only the generic failure text is shown, with no error code.
        if (planMobCra == null) { // Boost up fail
            ammountCell.setTitle(this.getResString(R.string.boost_result_fail));
            cellList.add(ammountCell);
        } else if ("RC_SUCC".equalsIgnoreCase(planMobCra.getReply().getCode())) { // Boost up success
            String fmtAmt = "";
            try {
                // The offer's megabyte value is parsed and converted by Utils.mbToGb; a
                // non-numeric value is caught and leaves fmtAmt empty, so the message shows a
                // blank amount.
                fmtAmt = Utils.mbToGb(Double.parseDouble(callback_usage.getSelectedG3BoostUpOfferDTO().getRechargeValueInMB()), true);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String offerName;
            // isZh selects the Chinese or English level-1 title of the selected service item for
            // the success text.
            if(isZh){
                offerName = callback_usage.getSelectedServiceItem().getTitleLevel1Chi();
            }else{
                offerName = callback_usage.getSelectedServiceItem().getTitleLevel1Eng();
            }
            ammountCell.setTitle(String.format(this.getResString(R.string.boost_result_success),fmtAmt,offerName));
            // Success shows both thank-you lines first and then the formatted amount line.
            cellList.add(thankYou1Cell);
            cellList.add(thankYou2Cell);
            cellList.add(ammountCell);
        } else {
            // A duplicate or simultaneous top-up gets its own message instead of the generic
            // failure.
            if ("RC_MOBA_TPUP_DUPL".equalsIgnoreCase(planMobCra.getReply().getCode()) // Duplicate top up
                    || "RC_MOBA_TPUP_SIMU".equalsIgnoreCase(planMobCra.getReply().getCode())){       // Simultaneous top up
                ammountCell.setTitle(this.getResString(R.string.boost_result_dup_top_up_error));
                cellList.add(ammountCell);
            } else { // Boost up fail
                ammountCell.setTitle(this.getResString(R.string.boost_result_fail));
                cellList.add(ammountCell);
            }
            // The error-code line is added only for a non-null code other than the two duplicate
            // codes. For example, code "RC_X" shows the failure text plus "RC_X", while a null
            // code shows the failure text alone.
            if (planMobCra.getReply().getCode() != null && !"RC_MOBA_TPUP_DUPL".equalsIgnoreCase(planMobCra.getReply().getCode()) && !"RC_MOBA_TPUP_SIMU".equalsIgnoreCase(planMobCra.getReply().getCode())) {
                errorCodeCell.setTitle(String.format(this.getResString(R.string.boost_result_error_cd), planMobCra.getReply().getCode()));
                cellList.add(errorCodeCell);
            }
        }

        // The back button is always the last cell in both the success and failure cases.
        cellList.add(twoBtnCell);

        //cellViewAdapter frame view
        cellViewAdapter.setView(frame, cellList);
    }

    /**
     * Builds the 1010 version, which has no roaming note and checks for a null reply before
     * reading its code.
     */
    private void init1010UI() {
        cellList.add(titleCell);
        if (planMobCra == null) {
            ammountCell.setTitle(this.getResString(R.string.boost_result_fail));
            cellList.add(ammountCell);
        } else if (planMobCra.getReply() != null && "RC_SUCC"
                .equalsIgnoreCase(planMobCra.getReply().getCode())) { // Boost up success
            String fmtAmt = "";
            try {
                fmtAmt = Utils.mbToGb(Double.parseDouble(callback_usage.getSelectedG3BoostUpOfferDTO().getRechargeValueInMB()), true);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Fills the success text with the amount plus a trailing space and the mobile-data
            // label, where the mobile branch uses the offer name.
            ammountCell.setTitle(String.format(this.getResString(R.string.boost_result_success), fmtAmt + " ", this.getString(R.string.usage_mobile_data)));
            cellList.add(thankYou1Cell);
            cellList.add(thankYou2Cell);
            cellList.add(ammountCell);
        } else { // Boost up fail
            // Here duplicate codes do not get a message of their own; they show the generic
            // failure text and, by the check below, no error code.
            ammountCell.setTitle(this.getResString(R.string.boost_result_fail));
            cellList.add(ammountCell);
            // A null reply or null code gives the failure message with no error-code line.
            if (planMobCra.getReply() != null &&
                    planMobCra.getReply().getCode() != null &&
                    !"RC_MOBA_TPUP_DUPL".equalsIgnoreCase(planMobCra.getReply().getCode()) &&
                    !"RC_MOBA_TPUP_SIMU".equalsIgnoreCase(planMobCra.getReply().getCode())) {
                errorCodeCell.setTitle(String.format(this.getResString(R.string.boost_result_error_cd), planMobCra.getReply().getCode()));
                cellList.add(errorCodeCell);
            }
        }
        cellList.add(twoBtnCell);
        //cellViewAdapter frame view
        cellViewAdapter.setView(frame, cellList);
    }

    /**
     * Nothing to release, because the cells live only in cellList and the adapter's frame.
     */
    protected void cleanupUI() {
    }

    /**
     * API callbacks are left empty; this screen only shows a result that was already obtained.
     */
    public void onFail(APIsResponse response) {
    }

    public void onSuccess(APIsResponse response) {
    }

}

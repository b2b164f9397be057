/*
 * Builds and runs the confirmation step of a boost-up top-up: it shows the chosen offer with its
 * billing remarks and terms, then sends the top-up request. onCreateView reads the subscription's
 * lob code and calls initData. initData pulls the selected offer and plan record from the parent
 * listener and sets isMob, which initUI uses to pick one of two cell layouts. The confirm button
 * copies the shared plan record, attaches the selected item and offer, and passes it to
 * APIsManager.doTopUp. onSuccess and onFail store the reply on the parent and move it to the third
 * top-up view; an AO_AUTH reply first refreshes the subscription record and then resends the
 * top-up.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.TwoBtnCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Child fragment of a parent that must implement UsageDataChild1Fragment.OnUsageListener; all
 * navigation and shared plan data go through that parent.
 */
public class UsageTopup2Fragment extends BaseServiceFragment {
    private View myView;
    private int deviceWidth, extralinespace;
    /**
     * Boxed flag set only by initData; initUI unboxes it, so initData must have run first or the
     * branch test throws a NullPointerException.
     */
    private Boolean isMob;
    /**
     * Self reference so the anonymous click listeners can hand this fragment to
     * APIsManager.doTopUp, where `this` would mean the listener.
     */
    private UsageTopup2Fragment me;
    private UsageDataChild1Fragment.OnUsageListener callback_usage;
    /**
     * Plan record read from the parent in initData; used for the next-bill, cutoff and server-time
     * lines.
     */
    private PlanMobCra planMobCra;
    /**
     * Offer picked on the previous step; its description is shown and it is attached to every
     * top-up request.
     */
    private G3BoostUpOffer1DTO g3BoostUpOfferDTO;

    // UI
    private AAQuery aq;
    private LinearLayout frame;
    private List<Cell> cellList;
    private CellViewAdapter cellViewAdapter;

    /**
     * Lob code of the current subscription, read in onCreateView; it picks the analytics screen,
     * the terms text and the mob layout's theme.
     */
    private String lobString = "";
    /**
     * Reply of the latest AO_AUTH call, kept so its output subscription record can be pushed to
     * the parent and main callbacks.
     */
    private AddOnCra addOnCra;

    public UsageTopup2Fragment() {
        // Required empty public constructor
    }

    /**
     * Fails fast at attach time when the parent fragment is not an OnUsageListener, rethrowing
     * with a message that names the parent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback_usage = (UsageDataChild1Fragment.OnUsageListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnUsageListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        me = this;
        View view = inflater.inflate(R.layout.fragment_usagetopup, container, false);
        myView = view;
        // Captured once here, before initData, so later lob checks in this fragment use this
        // value.
        lobString = callback_main.getAcctAgent().getSubnRec().lob;
        Log.d("lwg","lobType: "+lobString);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reports a screen view on every resume, so returning to this view from elsewhere is counted
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // CSP and XCSP lines report the CSP top-up screen; every other lob reports the mobile
        // top-up screen.
        if ("XCSP".equals(lobString) || "CSP".equals(lobString)) {
            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_CSPTOPUP2, false);
        } else {
            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBTOPUP3, false);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        g3BoostUpOfferDTO = callback_usage.getSelectedG3BoostUpOfferDTO();
        planMobCra = callback_usage.getPlanMobCra();

        // Lob codes MOB, IOI, XMOB, CSP and XCSP use the mob layout; any other code, including
        // null, falls to init1010UI.
        isMob = "MOB".equals(callback_main.getAcctAgent().getSubnRec().lob) ||
                "IOI".equals(callback_main.getAcctAgent().getSubnRec().lob) ||
                "XMOB".equals(callback_main.getAcctAgent().getSubnRec().lob) ||
                "CSP".equals(callback_main.getAcctAgent().getSubnRec().lob) ||
                "XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob);

        // The adapter needs the host activity; requireActivity throws if the fragment is no longer
        // attached.
        cellViewAdapter = new CellViewAdapter(me.requireActivity());
    }

    /**
     * Starts a fresh cell list, whites the scroll view, clears its margins, then hands the frame
     * to one of the two layout builders.
     */
    @Override
    protected void initUI() {
        // Obtain an instance of AAQuery for this fragment
        aq = new AAQuery(myView);
        cellList = new ArrayList<Cell>();

        // Set background color for this fragment
        AQuery scrollView = aq.id(R.id.fragment_usagetopup_sv);
        scrollView.backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagetopup_sv, 0, 0, 0, 0);

        frame = (LinearLayout)aq.id(R.id.fragment_usagetopup_frame).getView();

        if (isMob) {
            initMobUI();
        }
        else {
            init1010UI();
        }

    }

    /**
     * Adds, in order, a header, the selected-offer title, the offer description, the next-bill
     * remark, an optional server-time line, an optional remark, the terms, the confirmation
     * remark, then Back and Confirm buttons, and renders them into frame.
     */
    protected void initMobUI() {
        IconTextCell iconTextCell;
        BigTextCell bigTextCell;
        SmallTextCell smallTextCell;
        SmallTextCell smallTextCell1;
        TwoBtnCell twoBtnCell;

        int drawableId = Utils.theme(R.drawable.icon_topup, callback_usage.getLob());
        String title = getResString(R.string.boost_up_order);
        iconTextCell = new IconTextCell(drawableId, title);
        iconTextCell.setLeftPadding(basePadding);
        iconTextCell.setRightPadding(basePadding);
        cellList.add(iconTextCell);

        // Only roaming items with quota validity period D append their level-2 title, for example
        // the format "%s(%s)" with "Selected" and "Asia" gives "Selected(Asia)".
        if ((callback_usage.getSelectedServiceItem().getRegion()).equalsIgnoreCase("ROAMING")
        && "D".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getQuotaTopupInfo().getQuotaValidityPeriod())) {
            String temTitle = "";
            // isZh chooses the Chinese or English level-2 title; the same switch picks the offer
            // description below.
            if (isZh) {
                temTitle = callback_usage.getSelectedServiceItem().getTitleLevel2Chi();
            } else {
                temTitle = callback_usage.getSelectedServiceItem().getTitleLevel2Eng();
            }
            title = String.format("%s(%s)", getResString(R.string.boost_up_info_selected), temTitle);
            bigTextCell = new BigTextCell(title, null);
        } else {
            title = getResString(R.string.boost_up_info_selected);
            bigTextCell = new BigTextCell(title, null);
        }
        bigTextCell.setTitleSizeDelta(0);
        bigTextCell.setMargin(0);
        bigTextCell.setLeftMargin(basePadding);
        bigTextCell.setRightMargin(basePadding);
        bigTextCell.setArrowShown(true);
        cellList.add(bigTextCell);

        if (isZh) {
            title = g3BoostUpOfferDTO.getChiDescription();
        } else {
            title = g3BoostUpOfferDTO.getEngDescription();
        }
        smallTextCell = new SmallTextCell(title, null);
        smallTextCell.setTitleColorId(R.color.hkt_textcolor);
        smallTextCell.setLeftPadding(basePadding);
        smallTextCell.setRightPadding(basePadding);
        smallTextCell.setBgColorId(R.color.cell_bg_grey);
        smallTextCell.setTitleSizeDelta(-2);
        cellList.add(smallTextCell);

        // Passes the bill-date text with input pattern yyyyMMdd and display pattern dd/MM/yyyy
        // HH:mm to Utils.toDateString.
        String nextBillDate = Utils.toDateString(planMobCra.getOMobUsage().getG3AcctBomNextBillDateDTO().getBomNextBillDate(), "yyyyMMdd", "dd/MM/yyyy HH:mm");
        String temRemark = getResString(R.string.usage_boost_up_remark);
        // Fills the remark's three slots with the next-bill label, the date plus a trailing space,
        // and an empty string.
        temRemark = String.format(temRemark,
                getString(R.string.usage_boost_up_next_bill),
                nextBillDate + " ", "");
        smallTextCell = new SmallTextCell(temRemark, null);
        smallTextCell.setLeftPadding(basePadding);
        smallTextCell.setRightPadding(basePadding);
        smallTextCell.setTitleSizeDelta(-2);
        cellList.add(smallTextCell);

        // Roaming and global items also show the current time, taken from the plan record's server
        // timestamp rather than the device clock.
        if ("ROAMING".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion())
                || "GLOBAL".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion())) {
            try {
                // Parses yyyyMMddHHmmss and prints it as dd/MM/yyyy HH:mm, so the seconds are
                // dropped.
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
                Date date = dateFormat.parse(planMobCra.getServerTS());
                SimpleDateFormat sdfHKT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
                String currHKT = sdfHKT.format(date);
                String currentTime = String.format(Utils.getString(me.getActivity(), R.string.usage_boost_up_curr_hk_time),
                        currHKT);
                smallTextCell = new SmallTextCell(currentTime, null);
                smallTextCell.setTitleSizeDelta(-2);
                smallTextCell.setLeftPadding(basePadding);
                smallTextCell.setRightPadding(basePadding);
                cellList.add(smallTextCell);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The remark2 text is shown for every region except GLOBAL.
        if (!"GLOBAL".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion())) {
            title = getResString(R.string.myhkt_usage_remark2);
            smallTextCell = new SmallTextCell(title, null);
            smallTextCell.setTitleSizeDelta(-2);
            smallTextCell.setLeftPadding(basePadding);
            smallTextCell.setRightPadding(basePadding);
            cellList.add(smallTextCell);
        }

        // The general terms text is the default; CSP and XCSP get their own text, and IOI, 101 and
        // X101 get the 1O1O text.
        title = getResString(R.string.myhkt_topup_terms);
        if ("XCSP".equals(lobString) || "CSP".equals(lobString)) {
            title = getResString(R.string.myhkt_topup_terms_CSP);
        } else if ("IOI".equals(lobString) || "101".equals(lobString) || "X101".equals(lobString)) {
            title = getResString(R.string.myhkt_topup_terms_1O1O);
        }
        smallTextCell1 = new SmallTextCell(title, null);
        smallTextCell1.setTitleColorId(R.color.black);
        smallTextCell1.setLeftPadding(basePadding);
        smallTextCell1.setRightPadding(basePadding);
        smallTextCell1.setTitleSizeDelta(-2);
        cellList.add(smallTextCell1);

        title = getResString(R.string.boost_confirm_remark);
        smallTextCell1 = new SmallTextCell(title, null);
        smallTextCell1.setTitleColorId(R.color.hkt_txtcolor_grey);
        smallTextCell1.setLeftPadding(basePadding);
        smallTextCell1.setRightPadding(basePadding);
        smallTextCell1.setTitleSizeDelta(-2);
        cellList.add(smallTextCell1);

        // Back returns the parent to the first top-up view; displayChildview is called with true
        // here and with false when moving forward.
        View.OnClickListener listenerBack = new View.OnClickListener() {

            public void onClick(View v) {
                callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP1);
                callback_usage.displayChildview(true);
            }
        };

        View.OnClickListener listenerContinue = new View.OnClickListener() {

            public void onClick(View v) {
                // Works on a copy from copyMe so the item and offer are set on the copy and not on
                // the instance the parent holds.
                PlanMobCra planMobCra = callback_usage.getPlanMobCra().copyMe();
                planMobCra.setITopupItem(callback_usage.getSelectedServiceItem());
                planMobCra.setIBstUpOff(g3BoostUpOfferDTO);
                APIsManager.doTopUp(me, planMobCra);
            }
        };

        String leftTitle = getResString(R.string.btn_back);
        String rightTitle = getResString(R.string.btn_confirm);
        twoBtnCell = new TwoBtnCell(leftTitle, rightTitle, -1, -1, null);
        twoBtnCell.setTopMargin(basePadding);
        twoBtnCell.setTopPadding(basePadding);
        twoBtnCell.setLeftPadding(basePadding);
        twoBtnCell.setRightPadding(basePadding);
        twoBtnCell.setLeftClickListener(listenerBack);
        twoBtnCell.setRightClickListener(listenerContinue);
        cellList.add(twoBtnCell);
        // The mob layout passes lobString to the adapter, while init1010UI uses the overload
        // without it.
        cellViewAdapter.setView(lobString, frame, cellList);
    }

    /**
     * Same cell sequence as the mob layout but with no region-dependent title, server-time line or
     * lob-based terms; the bill remark comes from the quota cutoff date instead.
     */
    protected void init1010UI() {
        IconTextCell iconTextCell;
        BigTextCell bigTextCell;
        SmallTextCell smallTextCell;
        SmallTextCell smallTextCell1;
        TwoBtnCell twoBtnCell;

        int drawableId = Utils.theme(R.drawable.icon_topup, callback_usage.getLob());
        String title = getResString(R.string.boost_up_order);
        iconTextCell = new IconTextCell(drawableId, title);
        iconTextCell.setLeftPadding(basePadding);
        iconTextCell.setRightPadding(basePadding);
        cellList.add(iconTextCell);

        title = getResString(R.string.boost_up_info_selected);
        bigTextCell = new BigTextCell(title, null);
        bigTextCell.setTitleSizeDelta(0);
        bigTextCell.setMargin(0);
        bigTextCell.setLeftMargin(basePadding);
        bigTextCell.setRightMargin(basePadding);
        bigTextCell.setArrowShown(true);
        cellList.add(bigTextCell);

        if (isZh) {
            title = g3BoostUpOfferDTO.getChiDescription();
        } else {
            title = g3BoostUpOfferDTO.getEngDescription();
        }
        smallTextCell = new SmallTextCell(title, null);
        smallTextCell.setTitleColorId(R.color.hkt_textcolor);
        smallTextCell.setLeftPadding(basePadding);
        smallTextCell.setRightPadding(basePadding);
        smallTextCell.setBgColorId(R.color.cell_bg_grey);
        smallTextCell.setTitleSizeDelta(-2);
        cellList.add(smallTextCell);

        // Primary quota takes the cutoff date from the summary quota
        String curbillcycle = ("P".equalsIgnoreCase(planMobCra.getOMobUsage().getG3UsageQuotaDTO().getPrimaryFlag())
                ? planMobCra.getOMobUsage().getG3SummUsageQuotaDTO()
                : planMobCra.getOMobUsage().getG3UsageQuotaDTO()).getNxtBilCutoffDt();
        // With no cutoff date the bill remark is left out.
        if (curbillcycle != null) {
            try {
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                Date date = dateFormat.parse(curbillcycle);

                // Digits and colons are not pattern letters, so every rendered date ends with the
                // fixed text 23:59 after its day, month and year.
                SimpleDateFormat sdfHKT = new SimpleDateFormat("dd/MM/yyyy 23:59", Locale.ENGLISH);
                String nextBill = sdfHKT.format(date);

                String temRemark = getResString(R.string.usage_boost_up_remark);
                // Unlike the mob layout, the date has no trailing space and the third slot gets a
                // single space.
                temRemark = String.format(temRemark,
                        getString(R.string.usage_boost_up_next_bill),
                        nextBill, " ");
                smallTextCell = new SmallTextCell(temRemark, null);
                smallTextCell.setLeftPadding(basePadding);
                smallTextCell.setRightPadding(basePadding);
                smallTextCell.setTitleSizeDelta(-2);
                cellList.add(smallTextCell);

            } catch (ParseException e) {
            }
        }

        title = getResString(R.string.myhkt_usage_remark2);
        smallTextCell = new SmallTextCell(title, null);
        smallTextCell.setTitleSizeDelta(-2);
        smallTextCell.setLeftPadding(basePadding);
        smallTextCell.setRightPadding(basePadding);
        cellList.add(smallTextCell);

        title = getResString(R.string.myhkt_topup_terms);
        smallTextCell1 = new SmallTextCell(title, null);
        smallTextCell1.setTitleColorId(R.color.black);
        smallTextCell1.setLeftPadding(basePadding);
        smallTextCell1.setRightPadding(basePadding);
        smallTextCell1.setTitleSizeDelta(-2);
        cellList.add(smallTextCell1);

        title = getResString(R.string.boost_confirm_remark);
        smallTextCell1 = new SmallTextCell(title, null);
        smallTextCell1.setTitleColorId(R.color.hkt_txtcolor_grey);
        smallTextCell1.setLeftPadding(basePadding);
        smallTextCell1.setRightPadding(basePadding);
        smallTextCell1.setTitleSizeDelta(-2);
        cellList.add(smallTextCell1);

        View.OnClickListener listenerBack = new View.OnClickListener() {

            public void onClick(View v) {
                callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP1);
                callback_usage.displayChildview(true);
            }
        };

        // Same request as the mob confirm button, plus a debug log of the click.
        View.OnClickListener listenerContinue = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (debug) Log.i(TAG, "Click");
                PlanMobCra cra = callback_usage.getPlanMobCra().copyMe();
                cra.setITopupItem(callback_usage.getSelectedServiceItem());
                cra.setIBstUpOff(g3BoostUpOfferDTO);
                APIsManager.doTopUp(me, cra);
            }
        };

        String leftTitle = getResString(R.string.btn_back);
        String rightTitle = getResString(R.string.btn_confirm);
        twoBtnCell = new TwoBtnCell(leftTitle, rightTitle, -1, -1, null);
        twoBtnCell.setTopMargin(basePadding);
        twoBtnCell.setTopPadding(basePadding);
        twoBtnCell.setLeftPadding(basePadding);
        twoBtnCell.setRightPadding(basePadding);
        twoBtnCell.setLeftClickListener(listenerBack);
        twoBtnCell.setRightClickListener(listenerContinue);
        cellList.add(twoBtnCell);
        cellViewAdapter.setView(frame, cellList);
    }

    /**
     * Does the same as the Back listeners: switches the parent to the first top-up view.
     */
    public void onBackClick(View view) {
        callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP1);
        callback_usage.displayChildview(true);
    }

    /**
     * Does the same as the Confirm listeners: copies the plan record, attaches item and offer, and
     * sends the top-up.
     */
    public void onContinueClick(View view) {
        PlanMobCra cra = callback_usage.getPlanMobCra().copyMe();
        cra.setITopupItem(callback_usage.getSelectedServiceItem());
        cra.setIBstUpOff(g3BoostUpOfferDTO);
        APIsManager.doTopUp(me, cra);
    }

    /**
     * Dispatches on the reply's action type; replies with any other action type are ignored.
     */
    @Override
    public void onSuccess(APIsResponse response) {
        if (debug) Log.i(TAG, "Succ");

        // A finished top-up stores the returned plan record on the parent and opens the third
        // top-up view to show the result.
        if ("TPUP".equals(response.getActionTy())) {
            PlanMobCra cra = (PlanMobCra) response.getCra();
            callback_usage.setPlanMobCra(cra);
            callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP3);
            callback_usage.displayChildview(false);
        } else if ("AO_AUTH".equals(response.getActionTy())) {
            addOnCra = (AddOnCra) response.getCra();
            // Carries the input record's ivr_pwd onto the returned output record before that
            // record replaces the subscription record held by the plan, the main callback and the
            // account agent.
            addOnCra.getOSubnRec().ivr_pwd = addOnCra.getISubnRec().ivr_pwd;
            callback_usage.getPlanMobCra().setISubnRec(addOnCra.getOSubnRec());
            callback_main.setSubscriptionRec(addOnCra.getOSubnRec());
            callback_main.getAcctAgent().setSubnRec(addOnCra.getOSubnRec());
            // The copy is taken after setISubnRec, so the repeated top-up sends the refreshed
            // subscription record.
            PlanMobCra planMobCra = callback_usage.getPlanMobCra().copyMe();
            planMobCra.setITopupItem(callback_usage.getSelectedServiceItem());
            planMobCra.setIBstUpOff(g3BoostUpOfferDTO);
            APIsManager.doTopUp(me, planMobCra);
        }

    }

    /**
     * API Callback.
     */
    @Override
    public void onFail(APIsResponse response) {
        if (debug) Log.i(TAG, "Fail");
        if (debug) Log.i(TAG, response.getReply().getCode());

        // Keeps the server's plan record only when a PlanMobCra came back and the reply is none of
        // the three listed markers.
        if (response.getCra() != null && !response.getReply().equals("NULL_OBJECT_CRA") && !response.getReply().equals("HTTPSTATUS_NOT_200") && !response.getReply().equals("JSON_RETURN_NULL") && response.getCra() instanceof PlanMobCra) {
            if (debug) Log.i(TAG, "Fail1");
            try {
                PlanMobCra cra = (PlanMobCra) response.getCra();
                callback_usage.setPlanMobCra(cra);
            } catch (ClassCastException e) {
                callback_usage.setPlanMobCra(null);
            }
        } else {
            // Code RC_AO_PSPH_FAIL calls recallDoAuth with the current subscription record and
            // keeps the parent's existing plan record.
            if ("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode())) {
                recallDoAuth(me, callback_main.getAcctAgent().getSubnRec());
            } else {
                if (debug) Log.i(TAG, "Fail2");
                // Any other failure clears the parent's plan record.
                callback_usage.setPlanMobCra(null);
            }
        }
        if (debug) Log.i(TAG, "Fail3");
        callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP3);
        callback_usage.displayChildview(false);
    }
}

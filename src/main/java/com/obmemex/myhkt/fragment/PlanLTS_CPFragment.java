/*
 * Builds the call-plan page for a service: initUI turns each SrvPlan in the PlanLtsCra's call-plan
 * array into a stack of cells and hands them to CellViewAdapter. Each stack holds a detail button,
 * entitlement and charge rows, contract or effective dates, and a usage line. The parent fragment
 * is the shared store: it holds the PlanLtsCra, a return-code message and the current plan page.
 * refresh and refreshData either redraw from that stored data or, on plan page 1 with nothing
 * stored, request PLAN_LTS data. onSuccess and onFail write the result back to the parent before
 * redrawing, so onAttach and onCreateView must run before any of these.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.PlanLtsCra;
import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.DetailBtnCell;
import com.obmemex.myhkt.cell.model.PlanTextIconCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlanLTS_CPFragment extends BaseServiceFragment {

    /**
     * Listener on the grandparent fragment; the rate arrow of each plan uses it to switch to the
     * IDD rates subview.
     */
    private PlanLTSMainFragment.OnPlanLtsListener callback_lts;
    /**
     * Listener on the direct parent fragment, which holds the PlanLtsCra, the return-code message
     * and the current plan page that this fragment reads and updates.
     */
    private PlanLTS_TPFragment.OnPlanMainLtsListener callback_planlts;

    /**
     * Bound to the inflated view in onCreateView; initUI dereferences it, so initUI must not run
     * before onCreateView.
     */
    private AAQuery aq;
    private CellViewAdapter cellViewAdapter;

    private PlanLtsCra planLtsCra;
    /**
     * Set in onCreateView and used for getActivity() inside initUI and the API callbacks.
     */
    private PlanLTS_CPFragment me;

    /**
     * Width in pixels of each of the two fixed columns in the per-plan tables, set by initData.
     */
    private int sColWidth;

    private static final String TAG = "PlanLTS_CPFragment";

    @Override
    public void onAttach(Activity activity) {
        // Each cast below is checked at attach time, so a host without the listener fails here
        // rather than on first use.
        super.onAttach(activity);
        try {
            callback_main = (BaseServiceFragment.OnServiceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement OnServiceListener");
        }
        try {
            // The parent listener is where the PlanLtsCra and return code are stored between
            // redraws.
            callback_planlts = (PlanLTS_TPFragment.OnPlanMainLtsListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement OnPlanLtsListener");
        }

        try {
            // requireParentFragment throws IllegalStateException when there is no parent; the
            // grandparent must implement OnPlanLtsListener.
            callback_lts = (PlanLTSMainFragment.OnPlanLtsListener) requireParentFragment().getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement OnPlanLtsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs here rather than in onAttach because it needs requireActivity() and the
        // base class's measurements; the cells themselves are built later by initUI.
        me = this;
        View view = inflater.inflate(R.layout.fragment_plan_lts_cp, container, false);
        aq = new AAQuery(view);
        initData();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        //component ratio
        sColWidth = (deviceWidth - extralinespace * 2) * 2 / 9;
        cellViewAdapter = new CellViewAdapter(requireActivity());
    }

    @Override
    protected void initUI() {
        // initUI may run several times, once for each refresh or API reply; each run builds a new
        // cell list and passes it to setView for the same frame.
        aq.id(R.id.fragment_plan_lts_cp_sv).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_plan_lts_cp_sv, 0, 0, 0, 0);

        LinearLayout view = (LinearLayout) aq.id(R.id.fragment_plan_lts_cp_frame).getView();
        List<Cell> cellList = new ArrayList<>();

        SmallTextCell stc = new SmallTextCell(getResString(R.string.PLNLTF_TPL1), "");
        stc.setTitleTypeface(Typeface.BOLD);
        stc.setTitleColorId(R.color.black);
        stc.setLeftPadding(basePadding);
        stc.setRightPadding(basePadding);
        cellList.add(stc);

        PlanTextIconCell ptic = new PlanTextIconCell(R.drawable.logo_fixedline_0060_1, "IDD");
        ptic.setLeftPadding(basePadding);
        ptic.setRightPadding(basePadding);
        ptic.setBotPadding(0);
        cellList.add(ptic);


        // Reads the stored data again, so a redraw picks up whatever onSuccess last stored in the
        // parent.
        planLtsCra = callback_planlts.getPlanltsCra();
        stc = new SmallTextCell("", "");

        // This disclaimer is added once above the plan list, or, when there are no plans, only for
        // the PLNLTM_CPL_11_17 return code.
        stc = new SmallTextCell(getResString(R.string.PLNLTF_CPL_IDD_DISCLAIMER), "");
        stc.setLeftPadding(basePadding);
        stc.setRightPadding(basePadding);
        stc.setTitleColorId(R.color.hkt_textcolor);
        stc.setTitleSizeDelta(-2);

        int i;
        // Null data, a null array and an empty array all go to the else branch, which shows either
        // the return-code message or the no-plan text.
        if (planLtsCra != null && planLtsCra.getOCallPlanAry() != null && planLtsCra.getOCallPlanAry().length > 0) {
            SrvPlan srvPlan;
            String pkgTitle;
            String desc;

            String[] entTitles;
            String[] entNotes;

            String titlePrice;
            String[] titleDetails;

            String[] titleOths;
            String[] valueOths;
            String startDate = "";
            String entDate = "";
            String[] chargeDurations;

            SrvPlan[] planAry = planLtsCra.getOCallPlanAry();
            // Its first eight characters are used below as a yyyyMMdd server date.
            String serverTS = planLtsCra.getServerTS();

            if (planAry.length > 0) {
                cellList.add(stc);
            }
            for (i = 0; i < planAry.length; i++) {
                // Plans are numbered from 1 in their headings, so the first plan gets colNum 1.
                int colNum = i + 1;
                // Built anew for each plan; the first column wraps its content and the other two
                // take sColWidth, and all four table rows of the plan get this same array.
                int[] colWidth = {ViewGroup.LayoutParams.WRAP_CONTENT, sColWidth, sColWidth};
                srvPlan = planAry[i];
                boolean isNPlan = false;
                boolean isCTDUWarninng = false;
                boolean isInRuby = false;
                // The plan heading is the offer-detail string formatted with the plan number; the
                // same text opens this plan's info dialog.
                pkgTitle = Tool.format(getResString(R.string.PLNLTF_CPL_OFFDTL1), String.valueOf(colNum));
                desc = getResString(R.string.myhkt_CALL_RATE);
                DetailBtnCell dbc = new DetailBtnCell(pkgTitle, desc, R.drawable.btn_details, null, true);
                String packageTitle;//PackageTitle
                String startText;//PackageDesc

                String endText;//tnc
                // Any exception while reading the description fields falls back to the
                // empty-details message with no description or terms.
                try {
                    if(isZh){
                        packageTitle = srvPlan.getLongDesn1Zh();
                    }else {
                        packageTitle = srvPlan.getLongDesn1En();
                    }
                    if(isZh){
                        startText = srvPlan.getLongDesn2Zh();
                    }else{
                        startText = srvPlan.getLongDesn2En();
                    }
                    if (isZh){
                        endText = srvPlan.getTncZh();
                    }else{
                        endText = srvPlan.getTncEn();
                    }
                    // Only when all three texts are null or empty is the empty-details message
                    // shown in their place.
                    if ((packageTitle == null || packageTitle.isEmpty()) && (startText == null || startText.isEmpty()) && (endText == null || endText.isEmpty()) ) {
                        packageTitle = getResString(R.string.EMPTY_CALLPLAN_DETAILS_MSG);
                    }
                } catch (Exception e) {
                    packageTitle = getResString(R.string.EMPTY_CALLPLAN_DETAILS_MSG);
                    startText = null;
                    endText = null;
                    Log.e("lwg", TAG + ": " + e);
                }
                dbc.setTitleSizeDelta(-2);
                // The empty-details case shows just the heading and the message; otherwise the
                // dialog joins heading, title, description and terms, each separated by a blank
                // line.
                String dialogInfo = packageTitle.equals(getResString(R.string.EMPTY_CALLPLAN_DETAILS_MSG))? String.format("%s\n\n%s\n", pkgTitle, packageTitle) : String.format("%s\n\n%s\n\n%s\n\n%s", pkgTitle, packageTitle, startText, endText);
                // dialogInfo is a new local for each loop pass, so each plan's button opens its
                // own text.
                View.OnClickListener leftClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.createAlignedInfoDialog(requireActivity(), dialogInfo, 3);
                    }
                };

                View.OnClickListener rightClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the subview first, so displayChildview(1) opens the IDD rates view.
                        callback_lts.setActiveSubView(R.string.CONST_SELECTEDVIEW_IDDRATES);
                        callback_lts.displayChildview(1);
                    }
                };
                dbc.setLeftPadding(basePadding);
                dbc.setRightPadding(basePadding);
                dbc.setOnLeftClickListener(leftClickListener);
                dbc.setOnRightClickListener(rightClickListener);
                dbc.setArrowShown(true);

                cellList.add(dbc);
                // Two column headings, entitlement and monthly fee, each with a note; they sit
                // above the values in titleDetails.
                entTitles = (new String[]{getResString(R.string.PLNLTF_CPL_ENT), getResString(R.string.PLNLTF_CPL_MTHLY)});
                entNotes = (new String[]{getResString(R.string.PLNLTF_CPL_ENT_NOTE), getResString(R.string.PLNLTF_CPL_MTHLY_NOTE)});

                titlePrice = getResString(R.string.PLNLTF_CPL_CHG);
                // Entitlement minutes followed by the minute label, then the fee as a price, in
                // the same order as entTitles.
                titleDetails = new String[]{Tool.formatNum(srvPlan.getSrvEnt(), "0") + " " + Utils.getString(me.getActivity(),R.string.DLGM_MIN), Utils.convertStringToPrice(srvPlan.getFee())};

                // Notes under the three date headings: date format, contract-duration note, date
                // format.
                chargeDurations = (new String[]{getResString(R.string.PLNLTF_TPL_DATE_FMT), getResString(R.string.PLNLTF_CPL_CTDU_NOTE), getResString(R.string.PLNLTF_TPL_DATE_FMT)});
                titleOths = new String[3];
                // Placeholders that stay as "-" wherever a value is hidden or not filled in below.
                valueOths = (new String[]{"-", "-", "-"});

                desc = getResString(R.string.PLNLTF_CPL_DETAIL);

                // Only plan type CM with subtype 1 takes the contract branch; every other plan
                // takes the effective-date branch below.
                if (srvPlan.getPlnTy().equals("CM") && srvPlan.getPlnSubTy().equals("1")) {
                    // The end date and the first eight characters of serverTS are compared as
                    // strings, which orders correctly when both are eight-digit year-month-day
                    // values. A contract of at least one month that has already ended gets the
                    // notice.
                    isCTDUWarninng = Tool.toInt2(srvPlan.getCntrDur()) >= 1
                            && srvPlan.getCntrEnDt().compareTo(serverTS.substring(0, 8)) < 0;
                    titlePrice = getResString(R.string.PLNLTF_CPL_MFT);
                    titleOths[0] = getResString(R.string.PLNLTF_CPL_CTST1);
                    titleOths[1] = getResString(R.string.PLNLTF_CPL_CTDU1);
                    titleOths[2] = getResString(R.string.PLNLTF_CPL_CTEN1);

                    // Contract dates are reformatted to dd/MM/yy for display; the end date is
                    // parsed back from that form just below.
                    startDate = com.obmemex.myhkt.Tool.formatDate(srvPlan.getCntrStDt(), "dd/MM/yy");
                    valueOths[1] = Tool.formatNum(srvPlan.getCntrDur(), "0");
                    entDate = com.obmemex.myhkt.Tool.formatDate(srvPlan.getCntrEnDt(), "dd/MM/yy");
                    // contract details are hidden when the contract ends within the next six months
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.add(Calendar.MONTH, 6);
                    Date nextSixMonthDate = mCalendar.getTime();
                    boolean isBeforeTime;
                    try{
                        // SimpleDateFormat resolves the two-digit yy year to within 80 years
                        // before and 20 years after the current time.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yy", Locale.US);
                        Date d2 = sdf1.parse(entDate);
                        isBeforeTime = d2.before(nextSixMonthDate);
                    }catch (ParseException e) {
                        isBeforeTime = false;
                        Log.e("lwg", TAG + ": " + e);
                    }

                    // If the end date parses and is before six months from now, start date, end
                    // date and duration are hidden and the notice is cleared. For example, a
                    // contract ending in four months is hidden, one ending in eight months is
                    // shown.
                    if (isBeforeTime) {
                        startDate = "-";
                        entDate = "-";
                        valueOths[1] = "-";
                        isCTDUWarninng = false;
                    }
                    // isInRuby marks the plan as hidden; it keeps the "-" placeholders and adds
                    // the REMARK2 text after the plan.
                    isInRuby = isBeforeTime;
                } else {
                    isNPlan = true;
                }


                // Non-contract plans show effective and end dates; valueOths[1] is never set here,
                // so their duration column stays "-".
                if (isNPlan) {
                    titleOths[0] = getResString(R.string.PLNLTF_CPL_EFF1);
                    titleOths[1] = getResString(R.string.PLNLTF_CPL_CTDU1);
                    titleOths[2] = Utils.getString(me.getActivity(),R.string.PLNLTF_CPL_CTEN1);

                    // Null dates are replaced with "" on the SrvPlan object itself, so later reads
                    // of the same object see "" rather than null.
                    if (srvPlan.getStDt() == null)
                        srvPlan.setStDt("");
                    if (srvPlan.getEnDt() == null)
                        srvPlan.setEnDt("");
                    startDate = com.obmemex.myhkt.Tool.formatDate(srvPlan.getStDt(), "dd/MM/yy");
                    // A null, all-zero or blank formatted start date is shown as "-".
                    if (startDate == null || startDate.equals("00000000") || startDate.trim().isEmpty()) {
                        startDate = "-";
                    }

                    entDate = com.obmemex.myhkt.Tool.formatDate(srvPlan.getEnDt(), "dd/MM/yy");
                    // Because && binds tighter than ||, this reads as (entDate non-null and raw
                    // end date all zeros) or raw end date blank; either way the end date becomes
                    // "-".
                    if (entDate != null && srvPlan.getEnDt().equals("00000000")
                            || srvPlan.getEnDt().trim().isEmpty()) {
                        entDate = "-";
                    }
                    // dates are hidden when the plan ends within the next six months
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.add(Calendar.MONTH, 6);
                    Date nextSixMonthDate = mCalendar.getTime();
                    try{
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yy", Locale.US);
                        // A plan with no usable end date is treated as hidden, the same as one
                        // ending within six months.
                        if("".equals(entDate) || "-".equals(entDate)){
                            isInRuby = true;
                            startDate = "-";
                            entDate = "-";
                        }else{
                            // Parses the dd/MM/yy form back to a Date so it can be compared with
                            // the point six months ahead.
                            Date d2 = sdf1.parse(entDate);
                            if(d2.before(nextSixMonthDate)) {
                                isInRuby = true;
                                startDate = "-";
                                entDate = "-";
                            }
                        }
                    }catch (ParseException e) {
                        // On a parse failure the flags and dates keep their current values, so the
                        // dates stay visible.
                        Log.e("lwg", TAG + ": " + e);
                    }
                }

                // Only visible plans get the real start date, duration and end date; hidden plans
                // keep the "-" placeholders.
                if (!isInRuby){
                    titleOths = (new String[] { titleOths[0], titleOths[1], titleOths[2] });
                    valueOths = (new String[] { startDate, valueOths[1], entDate });
                }

                /***************** Cell 3 ******************/
                ArrowTextCell atc = new ArrowTextCell("", entTitles, entNotes, colWidth);
                // First table row: the entitlement and monthly headings with their notes, and an
                // empty title.
                atc.setContentSizeDelta(-4);
                atc.setNoteSizeDelta(-4);
                cellList.add(atc);
                /***************** Cell 4 ******************/

                atc = new ArrowTextCell(titlePrice, titleDetails, null, colWidth);
                // Second row: the charge values under the headings, with a grey background and
                // blue content, titled with the charge or monthly-fee label.
                atc.setBgcolorId(R.color.cell_bg_grey);
                atc.setContentSizeDelta(-4);
                atc.setTitleSizeDelta(-4);
                atc.setContentColorId(R.color.hkt_buttonblue);
                atc.setTitleColorId(R.color.hkt_txtcolor_grey);
                cellList.add(atc);


                /***************** Cell 5 ******************/
                atc = new ArrowTextCell("", titleOths, chargeDurations, colWidth);
                // Third row: the three date and duration headings with their format notes.
                atc.setContentSizeDelta(-4);
                atc.setNoteSizeDelta(-4);
                cellList.add(atc);

                /***************** Cell 6 ******************/
                atc = new ArrowTextCell(desc, valueOths, null, colWidth);
                // Fourth row: the date and duration values, styled like the charge row.
                atc.setBgcolorId(R.color.cell_bg_grey);
                atc.setContentSizeDelta(-4);
                atc.setTitleSizeDelta(-4);
                atc.setContentColorId(R.color.hkt_buttonblue);
                atc.setTitleColorId(R.color.hkt_txtcolor_grey);
                cellList.add(atc);

                /***************** Cell 7 ******************/
                // CPL_TMNOTICE1;
                if (isCTDUWarninng) {
                    // Contract-ended notice, added only when isCTDUWarninng survived the six-month
                    // check.
                    stc = new SmallTextCell(getResString(R.string.PLNLTF_CPL_TMNOTICE1), "");
                    stc.setTitleSizeDelta(-4);
                    stc.setLeftPadding(basePadding);
                    stc.setRightPadding(basePadding);
                    cellList.add(stc);
                }

                /***************** Cell 8 ******************/
                startText = "";
                // The second date in the usage line is the server date, but only when a usage
                // start date exists and is not all zeros; otherwise "" is passed.
                if (srvPlan.getUsgStDt() != null && !srvPlan.getUsgStDt().equals("00000000")) {
                    startText = serverTS.substring(0, 8);
                    Log.d("lwg", "usageTime: " + startText);
                }
                String dateMap = "yyyyMMdd";
                // RUBY plans pass their usage start date to formatDate with a timestamp pattern
                // instead of yyyyMMdd.
                if (srvPlan.getPlnTy().equalsIgnoreCase("RUBY"))
                    dateMap = "yyyy-MM-dd HH:mm:ss.S";
                // The usage line is filled with the usage start date, the server date and the
                // usage amount; it goes grey when the contract-ended notice is shown above it.
                packageTitle = Tool.format(Utils.getString(me.getActivity(),R.string.PLNLTF_CPL_USG),
                        Tool.formatDate(srvPlan.getUsgStDt(), dateMap),
                        Tool.formatDate(startText, "yyyyMMdd"),
                        Tool.formatNum(srvPlan.getUsg(), "0")
                );
                stc = new SmallTextCell(packageTitle, "");
                stc.setTitleSizeDelta(-4);
                stc.setLeftPadding(basePadding);
                stc.setRightPadding(basePadding);
                if (isCTDUWarninng)
                    stc.setBgColorId(R.color.cell_bg_grey);
                cellList.add(stc);

                // The remark follows each hidden plan on its own, so it can appear more than once.
                if (isInRuby) {
                    BigTextCell btc = new BigTextCell(getResString(R.string.PLNLTM_CPL_REMARK2), "");
                    btc.setTitleSizeDelta(-2);
                    btc.setLeftMargin(basePadding);
                    btc.setRightMargin(basePadding);
                    btc.setTitleColorId(R.color.hkt_txtcolor_grey);
                    cellList.add(btc);
                }

            }
            // One closing remark after all plans.
            desc = getResString(R.string.PLNLTF_CPL_REMARK);
            stc = new SmallTextCell(desc, "");
            stc.setLeftPadding(basePadding);
            stc.setRightPadding(basePadding);
            stc.setTitleSizeDelta(-4);
            cellList.add(stc);

        } else {
            BigTextCell btc;
            // A stored return code, set by onFail, is shown in place of the plan list; otherwise
            // the generic no-plan text is shown.
            if (callback_planlts.getReturnCode() != null) {
                btc = new BigTextCell(callback_planlts.getReturnCode(), "");
                // Only the 11_17 message drops the vertical margins and is preceded by the
                // disclaimer cell built above.
                if (callback_planlts.getReturnCode().equals(getResString(R.string.PLNLTM_CPL_11_17))) {
                    btc.setTopMargin(0);
                    btc.setBotMargin(0);
                    cellList.add(stc);
                }
            } else {
                btc = new BigTextCell(getResString(R.string.PLNLTM_NO_CPL), "");
            }
            btc.setTitleSizeDelta(-2);
            btc.setLeftMargin(basePadding);
            btc.setRightMargin(basePadding);
            btc.setTitleColorId(R.color.hkt_txtcolor_grey);
            cellList.add(btc);
        }
        // Passes the new cell list to the adapter, which draws it into the frame.
        cellViewAdapter.setView(view, cellList);
    }

    @Override
    public void refreshData() {
        // refreshData acts only while the LTS plan subview is active; refresh below does the same
        // work without this check.
        if (callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_LTSPLAN) {
            planLtsCra = callback_planlts.getPlanltsCra();
            if (planLtsCra == null) {
                // A request is sent only from plan page 1; on other pages with nothing stored,
                // nothing is drawn.
                if (callback_planlts.getCurrentPlanPage() == 1) {
                    PlanLtsCra ltsCra = new PlanLtsCra();
                    ltsCra.setILoginId(ClnEnv.getLoginId());
                    ltsCra.setISubnRec(callback_main.getSubnRec());
                    // The reply comes back to onSuccess or onFail of this fragment, which then
                    // calls initUI.
                    APIsManager.doGetPlanLts(this, ltsCra);
                }
            } else {
                // Stored data is redrawn without a new request.
                initUI();
            }
        }
    }

    @Override
    public void refresh() {
        // Same steps as refreshData, run after the base class refresh.
        super.refresh();
        planLtsCra = callback_planlts.getPlanltsCra();
        if (planLtsCra == null) {
            if (callback_planlts.getCurrentPlanPage() == 1) {
                PlanLtsCra ltsCra = new PlanLtsCra();
                ltsCra.setILoginId(ClnEnv.getLoginId());
                ltsCra.setISubnRec(callback_main.getSubnRec());
                APIsManager.doGetPlanLts(this, ltsCra);
            }
        } else {
            initUI();
        }
    }

    @Override
    public void onSuccess(APIsResponse response) {
        // Replies for other action types are ignored here.
        if ("PLAN_LTS".equals(response.getActionTy())) {
            planLtsCra = (PlanLtsCra) response.getCra();
            // Stores the data in the parent so later refreshes redraw from it instead of sending
            // another request.
            callback_planlts.setPlanLtsCra(planLtsCra);
            // Clears any earlier error message; if the new data has no plans, initUI shows the
            // no-plan text.
            callback_planlts.setReturnCode(null);
            initUI();
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        if (response != null && "PLAN_LTS".equals(response.getActionTy())) {
            // Clears the stored message first, so only the 11_17 branch below leaves one for
            // initUI to show.
            callback_planlts.setReturnCode(null);
            // A non-empty server message is shown as is; only an empty or null one falls through
            // to the reply-code handling.
            if (!"".equals(response.getMessage()) && response.getMessage() != null) {
                DialogHelper.createSimpleDialog(me.getActivity(), response.getMessage());
            } else {
                // A session-timeout code opens the session dialog instead of a message.
                if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                    BaseActivity.ivSessDialog();
                } else if ("RC_LTSA_CPLN_11_17".equalsIgnoreCase(response.getReply().getCode())) {
                    // This code is shown inside the page rather than as a dialog: the localized
                    // message is stored and initUI renders it through its no-plan branch.
                    callback_planlts.setReturnCode(getResString(R.string.PLNLTM_CPL_11_17));
                    initUI();
                } else {
                    // Any other code is turned into a message by InterpretRCManager and shown in a
                    // simple dialog.
                    DialogHelper.createSimpleDialog(me.getActivity(),
                            InterpretRCManager.interpretRC_PlanLtsMdu(me.getActivity(), response.getReply()));
                }
            }
        }
    }
}

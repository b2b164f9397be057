/*
 * Shows the boost-up (top-up) screen for the selected usage service item as a list of cell models,
 * which CellViewAdapter draws into a LinearLayout frame. For five mobile-type LOB codes, setMobUI
 * lays out placeholder cells and stores their indices in static position fields. It then requests
 * the recharge history and, only after that reply arrives, the offer list; each reply overwrites
 * the placeholders at those indices and redraws the frame. For any other LOB, set1010UI builds the
 * whole list at once from the PlanMobCra the parent already holds. Choosing an offer in a
 * QuickAction picker wheel sets offerPos, and Continue hands that offer to the parent listener.
 * Failed calls show a dialog, or re-authenticate and then replay the request.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.g3entity.G3AcctBomNextBillDateDTO;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.dango.shared.g3entity.G3RechargeHistDTO;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.SpinnerTextCell;
import com.obmemex.myhkt.cell.model.TextBtnCell;
import com.obmemex.myhkt.cell.model.TwoBtnCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.enums.HKTDataType;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.popover.ActionItem;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UsageTopup1Fragment extends BaseServiceFragment {

    // ============================================================================================
    // Private Static Data
    // ============================================================================================
    /**
     * Position of two-button control in CellList, used for enable/disable
     * purpose.
     */
    private static int twoBtncellPos;

    /**
     * Position of boost up offer list in CellList for enable/disable purpose.
     */
    private static int offerListcellPos;

    /**
     * Position of boost up history list in CellList for enable/disable purpose.
     */
    private static int topupHistcellPos, topupHistRemkcellPos;

    /**
     * Host activity, cast in onAttach; supplies the subscription record sent with every request
     * and receives the refreshed record after re-authentication.
     */
    private OnServiceListener callback_service;
    /**
     * Parent fragment, cast in onAttach; supplies the selected service item, the PlanMobCra and
     * the LOB, and switches child views for the Back and Continue buttons.
     */
    private UsageDataChild1Fragment.OnUsageListener callback_usage;
    private UsageDataChild1Fragment.OnUsageDataListener callback_usage_data;

    // ============================================================================================
    // Private Local Data
    // ============================================================================================

    public String TAG = "lwg";

    /**
     * Self reference used inside anonymous listeners and passed to APIsManager as the target of
     * the reply callbacks.
     */
    private UsageTopup1Fragment me;
    /**
     * Root view inflated in onCreateView; initUI wraps it in an AAQuery to find the scroll view
     * and frame.
     */
    private View myView;
    private AAQuery aq;
    /**
     * Container that every setView and changeView call redraws from cellList.
     */
    private LinearLayout frame;
    private CellViewAdapter cellViewAdapter;
    /**
     * Ordered cell models. The reply handlers replace cells by index instead of adding them, so
     * the recorded positions must stay aligned with this list.
     */
    private List<Cell> cellList;
    /**
     * Re-read from the parent on each initUI and used for titles, region and validity checks.
     */
    private G3DisplayServiceItemDTO g3DisplayServiceItemDTO;

    /** G3BoostUpOfferDTO of currently selected service. */
    private G3BoostUpOffer1DTO[] g3BoostUpOfferDTO;

    /**
     * Phone icon that initData tints and scales to fit inside a button.
     */
    private Drawable callIcon;

    /**
     * Name of the spinner click handler method.
     */
    String[] spinnerClick = new String[]{"onSpinnerClick"};


    /**
     * Reply of the last successful re-authentication (AO_AUTH), whose subscription record is
     * pushed to the listeners.
     */
    private AddOnCra addOnCra;

    // Boost up offer list
    private int offerPos = 0;

    /*
     * For QuickAction Popup
     */
    private ActionItem[] actionOfferItem;
    /**
     * Offer picker, rebuilt each time an offer list is applied, so its wheel items match
     * actionOfferItem.
     */
    private QuickAction mQuickActionOffer;

    private ActionItem[] actionHistItem;
    /**
     * History picker, built only when history has at least one record; it stays null otherwise,
     * which is why the click handlers check it first.
     */
    private QuickAction mQuickActionHist;

    /**
     * Chooses the server-driven mobile layout (true) or the one-pass 1010 layout (false); set in
     * initData.
     */
    private Boolean isMob;
    private Cell lineCell;
    /**
     * Subscription LOB read in onCreateView. onResume uses it to pick the analytics screen, and
     * the mobile layout passes it to setView.
     */
    private String lobString = "";
    /**
     * Taken from the parent in initUI. It supplies the server timestamp and billing dates and, for
     * the 1010 layout, the plan values, history and offers.
     */
    private PlanMobCra planMobcra;

    /**
     * Both casts must succeed before the fragment is usable. A parent fragment or host activity
     * without the listener interface fails at once with a ClassCastException that names the
     * object.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback_usage = (UsageDataChild1Fragment.OnUsageListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement OnUsageListener");
        }

        try {

            callback_service = (OnServiceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement OnServiceListener");
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        me = this;
        myView = inflater.inflate(R.layout.fragment_usagetopup, container, false);
        // Reads the LOB through callback_main, inherited from the base class, before initData
        // prepares the icon and the layout choice; the cells themselves are built later in initUI.
        lobString = callback_main.getAcctAgent().getSubnRec().lob;
        initData();
        return myView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // CSP and XCSP subscriptions log their own analytics screen; every other LOB, including
        // the empty default, logs the mobile top-up screen.
        if (!"XCSP".equals(lobString) && !"CSP".equals(lobString)) {

            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBTOPUP2, false);
        } else {

            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_CSPTOPUP2, false);
        }
    }
    @Override
    protected void initData() {
        super.initData();
        Log.d(TAG,"UsageTopup1Fragment::initData");
        cellViewAdapter = new CellViewAdapter(me);
        // SRC_IN keeps the icon's alpha shape and replaces its colour with the given tint.
        PorterDuffColorFilter green = new PorterDuffColorFilter(Color
                .parseColor("#187DC3"), PorterDuff.Mode.SRC_IN);
        int buttonHeight = (int) getResources().getDimension(
                R.dimen.buttonblue_height);
        int padding = (int) getResources().getDimension(
                R.dimen.padding_twocol);

        callIcon = getResources().getDrawable(R.drawable.phone_small);
        int intrinsicHeight = callIcon.getIntrinsicHeight();
        int intrinsicWidth = callIcon.getIntrinsicWidth();
        callIcon.setColorFilter(green);

        // Height is the button height minus three paddings, and width is scaled by the same ratio
        // to keep the aspect. Multiplying before dividing keeps integer precision. Example: button
        // 48 and padding 8 give h = 24; a 32-wide, 64-high icon gives w = 32 * 24 / 64 = 12. The
        // icon must report a non-zero intrinsic height.
        int h = buttonHeight - padding * 3;
        int w = intrinsicWidth * h / intrinsicHeight;
        callIcon.setBounds(0, 0, w, h);

        // Any of the five LOB codes selects the mobile layout with fetched history and offers. Any
        // other value, including null, selects set1010UI.
        isMob = "MOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
                || "IOI".equals(callback_main.getAcctAgent().getSubnRec().lob)
                || "XMOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
                || "CSP".equals(callback_main.getAcctAgent().getSubnRec().lob)
                || "XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob);
        // One separator instance serves as every divider. setOfferList hides dividers by putting
        // new Cell objects into those slots instead of changing this instance, so the other
        // dividers stay visible.
        lineCell = new Cell(5);
    } // End initData

    @Override
    protected void initUI()
    {
        aq = new AAQuery(myView);
        // Sets a white background and zero margins on the scroll view before the frame inside it
        // is fetched.
        aq.id(R.id.fragment_usagetopup_sv).backgroundColorId(R.color.white);

        aq.marginpx(R.id.fragment_usagetopup_sv, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_usagetopup_frame).getView();

        Cell cell;
        g3DisplayServiceItemDTO = callback_usage.getSelectedServiceItem();
        cellList = new ArrayList<Cell>();

        // Draws a header-only list first. The layout method called next builds a new cellList and
        // draws again.
        int icon_id = Utils.theme(R.drawable.icon_topup, callback_usage.getLob());
        cell = new IconTextCell(icon_id, getResString(R.string.usage_boost_up));
        cellList.add(cell);
        cellViewAdapter.setView(lobString,frame, cellList);

        if (callback_usage != null){

            // planMobcra must be set before either layout method runs, because both read it.
            planMobcra = callback_usage.getPlanMobCra();

        }
        // The mobile layout draws placeholders and then fetches data. The 1010 layout fills every
        // cell from planMobcra with no server call.
        if (isMob){
            setMobUI();
            getRechargeHistory();
        }
        else{
            set1010UI();
        }


    }

    /**
     * Builds the mobile list and records the indices of the history, remark, spinner and
     * two-button cells for later in-place replacement. setOfferList reaches cells relative to
     * offerListcellPos: the note two before, the separators one before and one after. No cell may
     * be inserted between them.
     */
    public void setMobUI(){
        Cell cell;
        cellList = new ArrayList<Cell>();
        int icon_id = Utils.theme(R.drawable.icon_topup, callback_usage.getLob());
        String title = getResString(R.string.usage_boost_up);
        cell = new IconTextCell(icon_id, title);
        cellList.add(cell);

        // service item title and description
        title = (isZh ? g3DisplayServiceItemDTO.getTitleLevel1Chi() : g3DisplayServiceItemDTO.getTitleLevel1Eng()) + ":";
        // Picks the Chinese or English description according to isZh from the base class.
        String summaryTxt = isZh ? g3DisplayServiceItemDTO.getUsageDescription().getTextChi() : g3DisplayServiceItemDTO.getUsageDescription().getTextEng();
        BigTextCell cell1 = new BigTextCell(title, summaryTxt);
        cell1.setArrowShown(true);
        cell1.setTitleSizeDelta(0);
        cell1.setContentSizeDelta(0);
        cell1.setTopMargin(0);
        cell1.setMargin(basePadding);
        cell1.setTitleColorId(R.color.hkt_txtcolor_grey);
        cell1.setContentColorId(R.color.topup_orange);
        cellList.add(cell1);

        // Basic Entitlement / My monthly package
        title = getResString(R.string.usage_boost_up_monthly_package);


        // isGlobal compares the region ignoring case. It is reused to drop both remarks and to add
        // the current-time line.
        boolean isGlobal = "GLOBAL".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion());
        // Converts KB to MB by integer division before formatting, so remainders are dropped:
        // 2097152 KB gives 2048 MB and 1536 KB gives 1 MB.
        String dataStr = Utils.formattedDataByMBStr(
                String.valueOf(g3DisplayServiceItemDTO.getQuotaTopupInfo().getInitialQuotaInKB() /1024L ),
                HKTDataType.HKTDataTypeEntitled, true);

        // The label stays as monthly package only when the region is LOCAL or GLOBAL and the
        // validity period is B. ROAMING, or LOCAL with period D, switches it to basic entitlement
        // with an asterisk pointing to the starred remark.
        if(!(g3DisplayServiceItemDTO.getRegion().equalsIgnoreCase("LOCAL")
                || isGlobal) || !"B".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getQuotaTopupInfo().getQuotaValidityPeriod()) ){

            title = getResString(R.string.usage_basic_entitle) + "*";

        }
        SmallTextCell sCell = new SmallTextCell(title, dataStr);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        cellList.add(sCell);

        // Remarks are not shown for global service items
        if(!isGlobal) {
            title = getResString(R.string.myhkt_usage_remark1);
            sCell = new SmallTextCell(title, null);
            sCell.setTitleSizeDelta(-2);
            sCell.setLeftPadding(basePadding * 2);
            sCell.setRightPadding(basePadding);
            sCell.setBotPadding(basePadding*4);
            cellList.add(sCell);
        }

        // Boost up history
        String title_hist = getResString(R.string.usage_boost_up_history);
        // Placeholder showing no record; setTouUpHistory replaces it at topupHistcellPos once the
        // history reply arrives.
        String value_hist = getResString(R.string.usage_boost_up_hist_no_rec);

        sCell = new SmallTextCell(title_hist, value_hist);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        cellList.add(sCell);

        // indexOf finds this cell because each SmallTextCell is a fresh object added once.
        topupHistcellPos = cellList.indexOf(sCell);

        // Placeholder remark with an empty date and suffix. setTouUpHistory rewrites it only when
        // the account's next bill date is known.
        String remark = "*" + String.format(getResString(R.string.usage_boost_up_remark),
                getString(R.string.usage_boost_up_next_bill), "","");
        sCell = new SmallTextCell(remark, null);

        sCell.setTitleSizeDelta(-2);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        cellList.add(sCell);

        topupHistRemkcellPos = cellList.indexOf(sCell);

        // For roaming or global items, adds the server time reformatted from yyyyMMddHHmmss to
        // dd/MM/yyyy HH:mm. A missing or unparseable timestamp is printed and the line is left
        // out. Positions below are read with indexOf after each add, so the optional line cannot
        // shift them.
        if("ROAMING".equalsIgnoreCase(g3DisplayServiceItemDTO.getRegion()) || isGlobal) {
            try {
                //current hk time
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
                Date date = dateFormat1.parse(planMobcra.getServerTS());
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
                String nextBillDt = dateFormat2.format(date);

                String sCurrentTime = String.format(Utils.getString(me.getActivity(), R.string.usage_boost_up_curr_hk_time), nextBillDt);
                sCell = new SmallTextCell(sCurrentTime, null);
                sCell.setTitleSizeDelta(-2);
                sCell.setLeftPadding(basePadding * 2);
                sCell.setRightPadding(basePadding);
                cellList.add(sCell);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

        // Remarks are not shown for global service items
        if(!isGlobal) {
            title = getResString(R.string.myhkt_usage_remark2);
            sCell = new SmallTextCell(title, null);
            sCell.setTitleSizeDelta(-2);
            sCell.setLeftPadding(basePadding * 2);
            sCell.setRightPadding(basePadding);
            sCell.setBotPadding(basePadding*4);
            cellList.add(sCell);
        }

        // The select note; setOfferList finds it at offerListcellPos - 2 when it must hide it.
        title = getResString(R.string.boost_up_select_note);
        sCell = new SmallTextCell(title, null);
        sCell.setLeftPadding(basePadding);
        sCell.setRightPadding(basePadding);
        sCell.setTitleColorId(R.color.black);
        cellList.add(sCell);

        cellList.add(lineCell);

        // Spinner with an empty label until offers arrive. Its click is routed to the handler
        // named in spinnerClick.
        SpinnerTextCell sptCell = new SpinnerTextCell("", spinnerClick);
        sptCell.setLeftPadding(basePadding);
        sptCell.setRightPadding(basePadding);
        cellList.add(sptCell);

        offerListcellPos = cellList.indexOf(sptCell);

        cellList.add(lineCell);

        View.OnClickListener onBackClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back returns to the usage data child view.
                callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_USAGEDATA);
                callback_usage.displayChildview(true);
            }

        };

        View.OnClickListener onNextClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Continue does nothing until a non-empty offer list is stored. offerPos indexes
                // the chosen offer and is reset to 0 whenever a list arrives.
                if(g3BoostUpOfferDTO != null && g3BoostUpOfferDTO.length > 0) {
                    callback_usage.setSelectedG3BoostUpOfferDTO(g3BoostUpOfferDTO[offerPos]);
                    callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP2);
                    callback_usage.displayChildview(false);
                }
            }

        };

        // The continue title is set once the offer list is loaded
        title = getResString(R.string.btn_back);
        TwoBtnCell tbCell = new TwoBtnCell(title, "", -1, -1, null);
        tbCell.setPadding(basePadding);
        tbCell.setLeftClickListener(onBackClick);
        tbCell.setRightClickListener(onNextClick);
        cellList.add(tbCell);

        // setOfferList replaces the cell at this index only when the offer list is non-empty. In
        // every other reply case the right button keeps its empty title.
        twoBtncellPos = cellList.indexOf(tbCell);

        // Passes lobString to setView, unlike the 1010 layout.
        cellViewAdapter.setView(lobString, frame, cellList);
    }
    /**
     * Builds the complete list in one pass from planMobcra. Positions start at -1, and later
     * checks use > 0: the header always sits at index 0, so a real position is at least 1.
     */
    public void set1010UI(){
        Cell cell;
        cellList = new ArrayList<Cell>();
        offerListcellPos = -1;
        topupHistcellPos = -1;
        int icon_id = Utils.theme(R.drawable.icon_topup, callback_usage.getLob());
        String title = getResString(R.string.usage_boost_up);
        cell = new IconTextCell(icon_id, title);
        cellList.add(cell);

        // service item title and description
        title = (isZh ? g3DisplayServiceItemDTO.getTitleLevel1Chi() : g3DisplayServiceItemDTO.getTitleLevel1Eng()) + ":";
        String summaryTxt = isZh ? g3DisplayServiceItemDTO.getUsageDescription().getTextChi() : g3DisplayServiceItemDTO.getUsageDescription().getTextEng();
        BigTextCell cell1 = new BigTextCell(title, summaryTxt);
        cell1.setArrowShown(true);
        cell1.setTitleSizeDelta(0);
        cell1.setContentSizeDelta(0);
        cell1.setTopMargin(0);
        cell1.setMargin(basePadding);
        cell1.setTitleColorId(R.color.hkt_txtcolor_grey);
        cell1.setContentColorId(R.color.topup_orange);
        cellList.add(cell1);

        // My monthly package:
        String oMthlyPkgMB = planMobcra.getOMthlyPkgMB();
        double OMthlyPkgMB = 0;
        if (oMthlyPkgMB != null && !oMthlyPkgMB.equals("")){
            OMthlyPkgMB = Double.parseDouble(oMthlyPkgMB);
        }
        title = getResString(R.string.usage_boost_up_monthly_package);
        String value = String.format("%s %s", Utils.formatNumber((int)OMthlyPkgMB),
                getResString(R.string.MB));
        SmallTextCell sCell = new SmallTextCell(title, value);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        cellList.add(sCell);

        // Total Entitlement
        String oTtlEntMB = planMobcra.getOTtlEntMB();
        double OTtlEntmb = 0;
        if (oTtlEntMB != null && !oTtlEntMB.equals("")){
            OTtlEntmb = Double.parseDouble(oTtlEntMB);
        }
        title = getResString(R.string.usage_total_entitlement);
        value = String.format("%s %s",
                Utils.formatNumber((int)OTtlEntmb),
                getResString(R.string.MB));
        sCell = new SmallTextCell(title, value);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        cellList.add(sCell);

        // Remark
        title = getResString(R.string.myhkt_usage_remark1);
        sCell = new SmallTextCell(title, null);
        sCell.setTitleSizeDelta(-2);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        sCell.setBotPadding(basePadding*4);
        cellList.add(sCell);

        // Opens the history picker that setTouUpHistory1010 builds further down. It is guarded so
        // taps before that do nothing.
        View.OnClickListener onHistoryDetailClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mQuickActionHist != null && actionHistItem != null && actionHistItem.length > 0) {
                    mQuickActionHist.show(v, (View) v.getParent());
                }

            }
        };
        // Boost up history
        G3RechargeHistDTO[] g3RechargeHistDTO = planMobcra.getOG3RechargeHistDTOAry();
        // The history button appears only when records exist. Otherwise topupHistcellPos stays -1
        // and setTouUpHistory1010 is skipped.
        if (g3RechargeHistDTO != null && g3RechargeHistDTO.length > 0){
            title = getResString(R.string.usage_boost_up_history);
            value = getResString(R.string.usage_boost_up_detail);

            TextBtnCell tbCell = new TextBtnCell(title, value, -1, null);
            tbCell.setLeftPadding(basePadding*2);
            tbCell.setRightPadding(basePadding);
            tbCell.setOnClickListener(onHistoryDetailClick);
            cellList.add(tbCell);

            topupHistcellPos = cellList.indexOf(tbCell);
        }
        // Boost up history no record
        else{
            String title_hist = getResString(R.string.usage_boost_up_history);
            String value_hist = getResString(R.string.usage_boost_up_hist_no_rec);

            sCell = new SmallTextCell(title_hist, value_hist);
            sCell.setLeftPadding(basePadding*2);
            sCell.setRightPadding(basePadding);
            cellList.add(sCell);
        }

        // When the usage quota's primary flag is P, the cutoff date comes from the summary quota;
        // otherwise from the usage quota. The output pattern holds the literal 23:59, so an
        // eight-digit yyyyMMdd cutoff becomes dd/MM/yyyy followed by 23:59.
        String dateFromParser = ("P".equalsIgnoreCase(planMobcra.getOMobUsage().getG3UsageQuotaDTO().getPrimaryFlag())
                ? planMobcra.getOMobUsage().getG3SummUsageQuotaDTO()
                : planMobcra.getOMobUsage().getG3UsageQuotaDTO()).getNxtBilCutoffDt();
        String nextBillDt = (Utils.toDateString(dateFromParser,"yyyyMMdd","dd/MM/yyyy 23:59"));
        title = "*" + String.format(getResString(R.string.usage_boost_up_remark),
                getString(R.string.usage_boost_up_next_bill), nextBillDt,"");
        sCell = new SmallTextCell(title, null);
        sCell.setTitleSizeDelta(-2);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        cellList.add(sCell);

        // Remark2
        title = getResString(R.string.myhkt_usage_remark2);
        sCell = new SmallTextCell(title, null);
        sCell.setTitleSizeDelta(-2);
        sCell.setLeftPadding(basePadding*2);
        sCell.setRightPadding(basePadding);
        sCell.setBotPadding(basePadding*4);
        cellList.add(sCell);

        // The note is built here but added only when the offer spinner is shown.
        title = getResString(R.string.boost_up_select_note);
        sCell = new SmallTextCell(title, null);
        sCell.setLeftPadding(basePadding);
        sCell.setRightPadding(basePadding);
        sCell.setTitleColorId(R.color.black);

        SpinnerTextCell sptCell = new SpinnerTextCell("", spinnerClick);
        sptCell.setLeftPadding(basePadding);
        sptCell.setRightPadding(basePadding);
        // sCell2 shows either the no-offer text or a customer-type message. Whether it ends up in
        // cellList later decides the Continue title.
        String noOffer = getResString(R.string.boost_up_no_offer_list);
        SmallTextCell sCell2 = new SmallTextCell(noOffer, null);
        sCell2.setLeftPadding(basePadding);
        sCell2.setRightPadding(basePadding);
        sCell2.setTitleColorId(R.color.black);

        // VbpCustTy 1 and 3 each show their own message instead of offers. Other types get the
        // spinner only when the item allows top-up (Y) and the plan holds at least one offer;
        // otherwise they get the no-offer text.
        if ("1".equalsIgnoreCase(planMobcra.getOVbpCustTy())) {
            sCell2.setTitle(getResString(R.string.PLNMBF_TP_AUTO));
            cellList.add(sCell2);
        }
        else if ("3".equalsIgnoreCase(planMobcra.getOVbpCustTy())) {
            sCell2.setTitle(getResString(R.string.PLNMBF_TP_HIGER));
            cellList.add(sCell2);
        }
        else {
            if("Y".equalsIgnoreCase(g3DisplayServiceItemDTO.getAllowTopup())){
                G3BoostUpOffer1DTO[] boostUpOffers = planMobcra.getOG3BoostUpOffer1DTOAry();
                if (boostUpOffers != null && boostUpOffers.length > 0){
                    cellList.add(sCell);
                    cellList.add(lineCell);
                    cellList.add(sptCell);
                    // Set only here. Adding note, line, spinner, line in that order keeps the
                    // offsets that setOfferList1010 relies on.
                    offerListcellPos = cellList.indexOf(sptCell);
                    cellList.add(lineCell);
                }
                else {
                    cellList.add(sCell2);
                }
            }
            else {
                cellList.add(sCell2);
            }
        }

        // Fills the offer and history cells at their recorded indices before the single setView
        // below.
        if(offerListcellPos > 0) {
            setOfferList1010(planMobcra);
        }
        if(topupHistcellPos > 0) {
            setTouUpHistory1010(planMobcra);
        }

        View.OnClickListener onBackClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_USAGEDATA);
                callback_usage.displayChildview(true);
            }

        };

        View.OnClickListener onNextClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard as in the mobile layout: a tap passes the offer at offerPos only when
                // offers are stored.
                if(g3BoostUpOfferDTO != null && g3BoostUpOfferDTO.length > 0) {
                    callback_usage.setSelectedG3BoostUpOfferDTO(g3BoostUpOfferDTO[offerPos]);
                    callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP2);
                    callback_usage.displayChildview(false);
                }
            }

        };

        TwoBtnCell tbCell;
        // The right button is titled Continue only when the offer spinner is shown; with sCell2 in
        // the list its title stays empty.
        if(!cellList.contains(sCell2)) {
            title = getResString(R.string.btn_back);
            String title2 = getResString(R.string.btn_continue);
            tbCell = new TwoBtnCell(title, title2, -1, -1, null);
        }else {
            title = getResString(R.string.btn_back);
            tbCell = new TwoBtnCell(title, "", -1, -1, null);
        }
        tbCell.setPadding(basePadding);
        tbCell.setLeftClickListener(onBackClick);
        tbCell.setRightClickListener(onNextClick);
        cellList.add(tbCell);

        // Draws without passing the LOB, unlike the mobile layout.
        cellViewAdapter.setView(frame, cellList);
    }

    /**
     * OnClick Boost up history detail.
     *
     * @param v View.
     */
    public void onDetailClick(View v) {
        // Opens the history picker anchored at the tapped view and its parent. It does nothing
        // until a history list with records has built the picker.
        if(mQuickActionHist != null && actionHistItem != null && actionHistItem.length > 0) {
            mQuickActionHist.show(v, (View) v.getParent());
        }
    }

    /**
     * Invoked when spinner is clicked.
     *
     * @param v View
     */
    public void onSpinnerClick(View v) {
        // Reached through the name in spinnerClick. It installs a scroll listener that rebuilds
        // the spinner cell with the title at the scrolled position and redraws only that row via
        // changeView. It does nothing until an offer list has built the picker.
        if(mQuickActionOffer != null && actionOfferItem != null && actionOfferItem.length > 0) {
            mQuickActionOffer.setOnPickerScrollSingleListener(new QuickAction.OnPickerScrollSingleListener() {
                @Override
                public void onPickerScroll(String data, int position) {
                    offerPos = position;
                    SpinnerTextCell sptCell = new SpinnerTextCell(actionOfferItem[offerPos].getTitle(), spinnerClick);
                    cellList.set(offerListcellPos, sptCell);
                    cellViewAdapter.changeView(frame, offerListcellPos, sptCell);
                }
            });
            mQuickActionOffer.showPicker(v, (View) v.getParent());
        }
    }

    /**
     * Cra to get service item recharge history, host requires some
     * parameters on what service item, which LOB to retrieve history.
     */
    /*
     * =================================================================
     * getRechargeHistory
     * =================================================================
     */
    private final void getRechargeHistory() {

        // firstDate starts null and becomes empty only when the next bill date is null.
        String firstDate = null;

        // Server TS
        String serverTimestamp = planMobcra.getServerTS();
        String startDate = planMobcra.getOMobUsage().getG3AcctBomNextBillDateDTO().getBomStartBillDate();
        String endDate = planMobcra.getOMobUsage().getG3AcctBomNextBillDateDTO().getBomNextBillDate();
        // Without a start bill date, the start is one calendar month before the next bill date.
        // Calendar.add clamps the day, so a 31st whose previous month has 30 days gives the 30th.
        // An unparseable next bill date makes the range start at the end date; a null one is
        // caught as NullPointerException and sets firstDate to empty.
        if (startDate == null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd",
                        Locale.US);
                Date date = simpleDateFormat.parse(planMobcra.getOMobUsage().getG3AcctBomNextBillDateDTO().getBomNextBillDate());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.MONTH, -1); // Subtract 1 month
                startDate = simpleDateFormat.format(cal.getTime());
            } catch (ParseException ex) {

                startDate = endDate;
            } catch (NullPointerException nex) {

                firstDate = "";
            }
        }
        // lastDate starts equal to firstDate, so if the block below throws, both bounds keep the
        // same fallback (null or empty).
        String lastDate = firstDate;
        try {
            String QuotaValidityPeriod = callback_usage.getSelectedServiceItem().getQuotaTopupInfo().getQuotaValidityPeriod();

            // Daily validity (D) sends the server date as both bounds, cutting yyyyMMddHHmmss down
            // to yyyyMMdd, so only today's top-ups are asked for. Other periods pass the
            // bill-period bounds through toDateString with the same pattern.
            if ( "D".equalsIgnoreCase(QuotaValidityPeriod)){
                firstDate = Utils.toDateString(serverTimestamp,"yyyyMMddHHmmss","yyyyMMdd");
                lastDate = Utils.toDateString(serverTimestamp,"yyyyMMddHHmmss","yyyyMMdd");
            }
            else {
                firstDate = Utils.toDateString(startDate,"yyyyMMdd","yyyyMMdd");
                lastDate = Utils.toDateString(endDate,"yyyyMMdd","yyyyMMdd");
            }
        } catch (Exception e) {
            // Keep the dates determined so far
        }
        PlanMobCra theCra = new PlanMobCra();
        theCra.setISubnRec(callback_service.getSubnRec());
        // Sends an empty login id when no user is logged in.
        theCra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getLgiCra().getOQualSvee().getSveeRec().loginId : "");
        theCra.setITopupItem(callback_usage.getSelectedServiceItem());
        theCra.setIBstUpHistEnDt(lastDate);
        theCra.setIBstUpHistStDt(firstDate);

        // The reply comes back through onSuccess or onFail with action type TPUP_HIST.
        APIsManager.doTopUpHist(me, theCra);
        return;

    } // End getRechargeHistory

    /**
     * Completion method called when host returns G3RechargeHistDTO.
     *
     * @param theCra PlanMobCra
     */
    /*
     * =================================================================
     * doneGetRechargeHistory
     * =================================================================
     */
    private void doneGetRechargeHistory(PlanMobCra theCra) {
        Log.i(TAG, "doneGetRechargeHistory");


        // Offers are requested only after the history cells are in place and drawn, so the offer
        // reply lands on a list that already holds them.
        setTouUpHistory(theCra);
        cellViewAdapter.setView(frame, cellList);
        getTopupItem();

        return;

    } // End doneGetRechargeHistory

    /**
     * Cra to get service item top up offer, host requires service item name
     * and LOB to retrieval offer list.
     */
    /*
     * =================================================================
     * getTopupItem
     * =================================================================
     */
    private final void getTopupItem() {

        // Same subscription, login and item fields as the history request, plus action TP_ACTN_I;
        // the reply comes back as action type TPUP.
        PlanMobCra theCra = new PlanMobCra();
        theCra.setISubnRec(callback_service.getSubnRec());
        theCra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getLgiCra().getOQualSvee().getSveeRec().loginId : "");
        theCra.setITopupItem(callback_usage.getSelectedServiceItem());
        theCra.setITopupActn(PlanMobCra.TP_ACTN_I);

        APIsManager.doTopUpItem(me, theCra);

    }	// End getTopupItem

    /**
     * Completion method called when host returns G3BoostUpOfferDTO.
     *
     * @param theCra PlanMobCra
     */
    /*
     * =================================================================
     * doneGetTopupItem
     * =================================================================
     */
    private void doneGetTopupItem(PlanMobCra theCra) {
        Log.i(TAG, "doneGetTopupItem");

        // Resets the selection so the picker wheel, spinner label and Continue all start at the
        // first offer of the new list.
        offerPos = 0;

        setOfferList(theCra);
        cellViewAdapter.setView(frame, cellList);

    } // End doneGetTopupItem

    /**
     * Populate G3BoostUpOfferDTO into selection list.
     *
     */
    /*
     * =================================================================
     * setOfferList
     * =================================================================
     */
    private void setOfferList(PlanMobCra theCra){
        // Stores the offers before checking the reply code, so Continue reads this array whichever
        // branch runs. It depends on setMobUI's layout around offerListcellPos and on
        // twoBtncellPos.
        g3BoostUpOfferDTO = theCra.getOG3BoostUpOffer1DTOAry();

        SpinnerTextCell sptCell = null;
        SmallTextCell sCell;
        Cell cell1;

        // Enable/disable the two-button control of Boost up by service eligibility
        if("RC_PLAN_TPUP_DENIED".equalsIgnoreCase(theCra.getReply().getCode())) {
            sCell = new SmallTextCell(getResString(R.string.boost_up_select_note), null);
            sCell.setIsVisible(false);
            cellList.set(offerListcellPos - 2, sCell);

            sCell = new SmallTextCell(getResString(R.string.STDPLN_REMARK), null);
            sCell.setTitleSizeDelta(-2);
            sCell.setLeftPadding(basePadding);
            sCell.setRightPadding(basePadding);
            sCell.setTitleColorId(R.color.black);
            cellList.set(offerListcellPos, sCell);

        }
        else if("RC_MOBA_TPUP_DUPL".equalsIgnoreCase(theCra.getReply().getCode())) { //Already topup
            sCell = new SmallTextCell(getResString(R.string.boost_up_select_note), null);
            sCell.setIsVisible(false);
            cellList.set(offerListcellPos - 2, sCell);

            cell1 = new Cell(5);
            cell1.setIsVisible(false);
            cellList.set(offerListcellPos - 1, cell1);

            sCell = new SmallTextCell(getResString(R.string.STDPLN_REMARK), null);
            sCell.setTitleSizeDelta(-2);
            sCell.setLeftPadding(basePadding);
            sCell.setRightPadding(basePadding);
            sCell.setTitleColorId(R.color.black);
            sCell.setIsVisible(false);
            cellList.set(offerListcellPos, sCell);
            cellList.set(offerListcellPos + 1, cell1);
        }
        else {
            if(g3BoostUpOfferDTO != null && g3BoostUpOfferDTO.length > 0) {
                actionOfferItem = new ActionItem[g3BoostUpOfferDTO.length];

                String[] offerList = new String[g3BoostUpOfferDTO.length];
                String offerStr = "";
                for(int i = 0; i < g3BoostUpOfferDTO.length; i++) {
                    // The language here comes from the app locale string zh, not from isZh.
                    if("zh".equalsIgnoreCase(ClnEnv.getAppLocale(getActivity().getBaseContext()))) {
                        offerStr = g3BoostUpOfferDTO[i].getChiDescription();
                    }else {
                        offerStr = g3BoostUpOfferDTO[i].getEngDescription();
                    }
                    actionOfferItem[i] = new ActionItem(i, offerStr);
                    offerList[i] = offerStr;
                }

                // Attached to each spinner cell built here, so tapping the cell reopens the
                // picker.
                View.OnClickListener onSpinnerClick = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(mQuickActionOffer != null && actionOfferItem != null && actionOfferItem.length > 0)
                            mQuickActionOffer.showPicker(v, (View) v.getParent());
                    }
                };

                // A new picker for every reply; its wheel starts at offerPos, which
                // doneGetTopupItem has just set to 0.
                mQuickActionOffer = new QuickAction(me.getActivity(), 0, 0);
                mQuickActionOffer.initPickerWheelSingle(offerList, offerPos);
                mQuickActionOffer.setOnPickerScrollSingleListener(new QuickAction.OnPickerScrollSingleListener() {

                    @Override
                    public void onPickerScroll(String data, int position) {
                        // data is the wheel string at that position, the same text as
                        // actionOfferItem at that index.
                        offerPos = position;
                        SpinnerTextCell sptCell = new SpinnerTextCell(data, spinnerClick);
                        sptCell.setOnClickListener(onSpinnerClick);
                        cellList.set(offerListcellPos, sptCell);
                        cellViewAdapter.changeView(frame, offerListcellPos, sptCell);
                    }
                });

                sptCell = new SpinnerTextCell(actionOfferItem[offerPos].getTitle(), spinnerClick);
                sptCell.setOnClickListener(onSpinnerClick);
                cellList.set(offerListcellPos, sptCell);

                View.OnClickListener onBackClick = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_USAGEDATA);
                        callback_usage.displayChildview(true);
                    }

                };

                View.OnClickListener onNextClick = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(g3BoostUpOfferDTO != null && g3BoostUpOfferDTO.length > 0) {
                            callback_usage.setSelectedG3BoostUpOfferDTO(g3BoostUpOfferDTO[offerPos]);
                            callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP2);
                            callback_usage.displayChildview(false);
                        }
                    }

                };

                String title = getResString(R.string.btn_back);
                String title2 = getResString(R.string.btn_continue);
                TwoBtnCell tbCell = new TwoBtnCell(title, title2, -1, -1, null);
                tbCell.setPadding(basePadding);
                tbCell.setLeftClickListener(onBackClick);
                tbCell.setRightClickListener(onNextClick);
                // Replaces the placeholder two-button cell so the right button reads Continue.
                cellList.set(twoBtncellPos, tbCell);

            } else {
                // offerList is null
                // Set all spinner to invisible
                sCell = new SmallTextCell(getResString(R.string.boost_up_select_note), null);
                // No offers: the note is hidden and the spinner slot shows the no-offer text; the
                // separators stay.
                sCell.setIsVisible(false);
                cellList.set(offerListcellPos - 2, sCell);

                sCell = new SmallTextCell(getResString(R.string.boost_up_no_offer_list), null);
                sCell.setTitleSizeDelta(-2);
                sCell.setLeftPadding(basePadding);
                sCell.setRightPadding(basePadding);
                sCell.setTitleColorId(R.color.black);
                cellList.set(offerListcellPos, sCell);
            }
        }

    }

    /**
     * Does what setOfferList's normal branch does, for the 1010 layout. It has no reply-code
     * handling and leaves the two-button cell alone, since set1010UI already titled it.
     */
    private void setOfferList1010(PlanMobCra theCra){
        g3BoostUpOfferDTO = theCra.getOG3BoostUpOffer1DTOAry();

        if(g3BoostUpOfferDTO != null && g3BoostUpOfferDTO.length > 0) {
            String[] offerList = new String[g3BoostUpOfferDTO.length];
            String offerStr = "";

            View.OnClickListener onSpinnerClick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(mQuickActionOffer != null && actionOfferItem != null && actionOfferItem.length > 0) {
                        mQuickActionOffer.showPicker(v, (View) v.getParent());
                    }
                }
            };
            actionOfferItem = new ActionItem[g3BoostUpOfferDTO.length];

            for(int i = 0; i < g3BoostUpOfferDTO.length; i++) {
                if("zh".equalsIgnoreCase(ClnEnv.getAppLocale(getActivity().getBaseContext()))) {
                    offerStr = g3BoostUpOfferDTO[i].getChiDescription();
                }else {
                    offerStr = g3BoostUpOfferDTO[i].getEngDescription();
                }
                actionOfferItem[i] = new ActionItem(i, offerStr);
                offerList[i] = offerStr;
            }
            // offerPos is reset before the wheel is built, so the initial label offerList[0]
            // matches the wheel's start.
            offerPos = 0;
            mQuickActionOffer = new QuickAction(me.getActivity(), 0, 0);
            mQuickActionOffer.initPickerWheelSingle(offerList, offerPos);
                mQuickActionOffer.setOnPickerScrollSingleListener(new QuickAction.OnPickerScrollSingleListener() {

                    @Override
                    public void onPickerScroll(String data, int position) {
                        offerPos = position;
                        SpinnerTextCell sptCell = new SpinnerTextCell(data, spinnerClick);
                        sptCell.setOnClickListener(onSpinnerClick);
                        cellList.set(offerListcellPos, sptCell);
                        cellViewAdapter.changeView(frame, offerListcellPos, sptCell);
                    }
                });
            SpinnerTextCell sptCell = new SpinnerTextCell(offerList[0], spinnerClick);
            sptCell.setOnClickListener(onSpinnerClick);
            cellList.set(offerListcellPos, sptCell);
        }else{
            // offerList is null
            // Set all spinner to invisible
            SmallTextCell sCell = new SmallTextCell(getResString(R.string.boost_up_select_note), null);
            sCell.setIsVisible(false);
            cellList.set(offerListcellPos - 2, sCell);

            sCell = new SmallTextCell(getResString(R.string.boost_up_no_offer_list), null);
            sCell.setTitleSizeDelta(-2);
            sCell.setLeftPadding(basePadding);
            sCell.setRightPadding(basePadding);
            sCell.setTitleColorId(R.color.black);
            cellList.set(offerListcellPos, sCell);
        }

    }


    /**
     * Populate G3RechargeHistDTO into selection list.
     *
     */
    /*
     * =================================================================
     * setTouUpHistory
     * =================================================================
     */
    private void setTouUpHistory(PlanMobCra theCra){

        // Each record becomes one picker row, "<date> - <amount>", and the history cell is swapped
        // at topupHistcellPos. The remark at topupHistRemkcellPos is then rewritten with the next
        // bill date.
        Log.i(TAG, "setTouUpHistory");

        G3RechargeHistDTO[] rechargeHist = theCra.getOG3RechargeHistDTOAry();

        SmallTextCell sCell;

        if(rechargeHist != null && rechargeHist.length > 0) {
            Log.i(TAG, "setTouUpHistory1");
            actionHistItem = new ActionItem[rechargeHist.length];
            String[] list = new String[rechargeHist.length];

            for(int i = 0; i < rechargeHist.length; i++) {
                G3RechargeHistDTO dto = rechargeHist[i];
                String dateStr = dto.getTransactionDateTime();
                // Only 14-character yyyyMMddHHmmss values are reformatted: with time for mobile,
                // date only otherwise. Any other length, such as an eight-digit yyyyMMdd, is shown
                // raw.
                if (dateStr.length() >= 8){
                    if (dateStr.length() == 14){
                        if (isMob){

                            dateStr = Utils.toDateString(dateStr, "yyyyMMddHHmmss", "dd/MM/yyyy HH:mm");
                        }else {

                            dateStr = Utils.toDateString(dateStr, "yyyyMMddHHmmss", "dd/MM/yyyy");
                        }
                    }
                }
                else {
                    dateStr = dto.getTransactionDateTime();
                }
                dateStr += " - ";
                dateStr += Utils.formattedDataByMBStr(dto.getRechargeValueInMB(), HKTDataType.HKTDataTypeEntitled, true);
                actionHistItem[i] = new ActionItem(i, dateStr);
                list[i] = new String(dateStr);
            }

            mQuickActionHist = new QuickAction(me.getActivity(), 0, 0);
            // The history wheel always opens at the first record.
            mQuickActionHist.initPickerWheelSingle(list, 0);

            View.OnClickListener onHistoryDetailClick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(mQuickActionHist != null && actionHistItem != null && actionHistItem.length > 0) {
                        // The empty scroll listener makes the history picker browse-only;
                        // scrolling changes nothing in the fragment.
                        mQuickActionHist.setOnPickerScrollSingleListener(new QuickAction.OnPickerScrollSingleListener() {

                            @Override
                            public void onPickerScroll(String data, int position) {

                            }
                        });
                        // Anchors the picker at the clicked view's parent and grandparent, one
                        // level higher than onDetailClick does.
                        mQuickActionHist.showPicker((View)v.getParent(), (View) v.getParent().getParent());
                    }
                }
            };

            String title_hist = getResString(R.string.usage_boost_up_history);
            String value_hist = getResString(R.string.usage_boost_up_detail);

            TextBtnCell tbCell = new TextBtnCell(title_hist, value_hist, -1, null);
            tbCell.setOnClickListener(onHistoryDetailClick);
            tbCell.setLeftPadding(basePadding*2);
            tbCell.setRightPadding(basePadding);
            cellList.set(topupHistcellPos, tbCell);
        } else {
            Log.i(TAG, "setTouUpHistory2");
            String title_hist = getResString(R.string.usage_boost_up_history);
            String value_hist = getResString(R.string.usage_boost_up_hist_no_rec);

            sCell = new SmallTextCell(title_hist, value_hist);
            sCell.setLeftPadding(basePadding*2);
            sCell.setRightPadding(basePadding);
            sCell.setTitleColorId(R.color.black);
            cellList.set(topupHistcellPos, sCell);

        }

        // Remark with the next bill date
        G3AcctBomNextBillDateDTO g3AcctBomNextBillDateDTO = callback_usage.getPlanMobCra().getOMobUsage().getG3AcctBomNextBillDateDTO();
        // The remark is rewritten only when the account's next bill date exists; otherwise
        // setMobUI's placeholder stays. The date is parsed as yyyyMMdd, so its HH:mm part always
        // shows 00:00.
        if(g3AcctBomNextBillDateDTO != null) {
            sCell = new SmallTextCell("", "");
            if(g3AcctBomNextBillDateDTO.getBomNextBillDate() != null){
                try{
                    Date date  = new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH).parse(g3AcctBomNextBillDateDTO.getBomNextBillDate());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm",Locale.ENGLISH);
                    String nextBillDt = dateFormat.format(date);
                    if("ROAMING".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion()) || "GLOBAL".equalsIgnoreCase(callback_usage.getSelectedServiceItem().getRegion())){
                        String QuotaValidityPeriod = callback_usage.getSelectedServiceItem().getQuotaTopupInfo().getQuotaValidityPeriod();

                        // Roaming or global with bill-period validity (B): the remark shows the
                        // next bill date followed by the Hong Kong time label.
                        if( "B".equalsIgnoreCase(QuotaValidityPeriod) ){

                            sCell.setTitle(String.format( "*" +getResString( R.string.usage_boost_up_remark),
                                getString(R.string.usage_boost_up_next_bill), nextBillDt + " ",
                                getString(R.string.usage_boost_up_hk_time)));
                        }
                        else {

                            // Any other validity shows the midnight after the server time: add one
                            // day, then zero hour, minute and millisecond. Seconds are not shown.
                            // A server time of 14:30 gives 00:00 of the next day; a missing or
                            // unparseable timestamp leaves the title empty.
                            try {
                                Calendar nextCal = null;
                                nextCal = Calendar.getInstance();
                                Date nextDate = new SimpleDateFormat("yyyyMMddHHmmss",Locale.ENGLISH).parse(planMobcra.getServerTS());
                                nextCal.setTime(nextDate);
                                nextCal.add(Calendar.DATE, 1); // Add 1 day
                                nextCal.set(Calendar.HOUR_OF_DAY, 0);
                                nextCal.set(Calendar.MINUTE, 0);
                                nextCal.set(Calendar.MILLISECOND, 0);
                                Date next = nextCal.getTime();
                                nextBillDt = dateFormat.format(next);
                                sCell.setTitle( "*" + String.format( getResString( R.string.usage_boost_up_remark ),
                                    getString( R.string.usage_boost_up_next_bill ), nextBillDt + " ",
                                    getString( R.string.usage_boost_up_hk_time ) ));

                            }
                            catch(Exception ex){
                                sCell.setTitle("");
                            }
                        }

                    }
                    else{

                        // Local items show the next bill date with no time-zone suffix.
                        sCell.setTitle("*" + String.format(getResString(R.string.usage_boost_up_remark),
                            getString(R.string.usage_boost_up_next_bill), nextBillDt + " ",""));

                    }

                }
                catch(ParseException pxx){
                    // An unparseable next bill date empties the remark title.
                    sCell.setTitle("");
                }
                sCell.setLeftPadding(basePadding);
                sCell.setRightPadding(basePadding);
                sCell.setTitleSizeDelta(-2);
                cellList.set(topupHistRemkcellPos, sCell);
            }
        }

    } // End setTouUpHistory

    /**
     * Builds the 1010 history picker rows with the date only, and the amount rounded to whole MB
     * followed by the MB unit.
     */
    private void setTouUpHistory1010(PlanMobCra theCra){

        G3RechargeHistDTO[] rechargeHist = theCra.getOG3RechargeHistDTOAry();

        SmallTextCell sCell;

        if(rechargeHist.length > 0) {
            actionHistItem = new ActionItem[rechargeHist.length];
            String[] list = new String[rechargeHist.length];

            for(int i = 0; i < rechargeHist.length; i++) {
                G3RechargeHistDTO dto = rechargeHist[i];
                String dateStr = dto.getTransactionDateTime();
                if (dateStr.length() >= 8){
                    if (dateStr.length() == 14){

                        dateStr = Utils.toDateString(dateStr, "yyyyMMddHHmmss", "dd/MM/yyyy");
                    }
                }
                else {
                    dateStr = dto.getTransactionDateTime();
                }
                dateStr += " - ";

                try {
                    // Rounds to the nearest MB, so 1023.6 gives 1024 and 10.4 gives 10. A missing
                    // or non-numeric value is caught and left out, but the unit is still appended,
                    // giving "<date> - MB".
                    dateStr += String.format("%s ", Utils.formatNumber((int) Math.round(Double.parseDouble(dto.getRechargeValueInMB()))));
                }
                catch (Exception rx){
                    // Leave the amount out if it cannot be parsed
                }

                dateStr += getResString(R.string.MB);

                actionHistItem[i] = new ActionItem(i, dateStr);
                list[i] = dateStr;
            }

            mQuickActionHist = new QuickAction(me.getActivity(), 0, 0);
            mQuickActionHist.initPickerWheelSingle(list, 0);

            View.OnClickListener onHistoryDetailClick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(mQuickActionHist != null && actionHistItem != null && actionHistItem.length > 0) {
                        mQuickActionHist.showPicker((View)v.getParent(), (View) v.getParent().getParent());
                    }
                }
            };

            String title_hist = getResString(R.string.usage_boost_up_history);
            String value_hist = getResString(R.string.usage_boost_up_detail);

            TextBtnCell tbCell = new TextBtnCell(title_hist, value_hist, -1, null);
            tbCell.setOnClickListener(onHistoryDetailClick);
            tbCell.setLeftPadding(basePadding*2);
            tbCell.setRightPadding(basePadding);
            cellList.set(topupHistcellPos, tbCell);
        } else {
            String title_hist = getResString(R.string.usage_boost_up_history);
            String value_hist = getResString(R.string.usage_boost_up_hist_no_rec);

            sCell = new SmallTextCell(title_hist, value_hist);
            sCell.setLeftPadding(basePadding*2);
            sCell.setRightPadding(basePadding);
            sCell.setTitleColorId(R.color.black);
            cellList.set(topupHistcellPos, sCell);

        }

    } // End setTouUpHistory1010

    /**
     * Nothing to release; initUI rebuilds the cells and pickers.
     */
    @Override
    protected void cleanupUI() {

    }


    /*=================================================================
	 * Overridden method
	 *=================================================================*/
    @Override
    public void onSuccess(APIsResponse response) {
        if(response != null) {
            // History replies continue to the offer request; offer replies fill the spinner.
            if("TPUP_HIST".equals(response.getActionTy())) {

                doneGetRechargeHistory((PlanMobCra) response.getCra());
            } else if("TPUP".equals(response.getActionTy())) {
                doneGetTopupItem((PlanMobCra) response.getCra());
            } else if("AO_AUTH".equals(response.getActionTy())) {
                addOnCra = (AddOnCra) response.getCra();
                // Copies ivr_pwd from the request's subscription record onto the reply's, so the
                // record passed on keeps it.
                addOnCra.getOSubnRec().ivr_pwd = addOnCra.getISubnRec().ivr_pwd;
                callback_service.setSubscriptionRec(addOnCra.getOSubnRec());
                callback_main.setSubscriptionRec(addOnCra.getOSubnRec());
                callback_main.getAcctAgent().setSubnRec(addOnCra.getOSubnRec());

                // Replays the request that failed with RC_AO_PSPH_FAIL in onFail, then clears
                // recallAction so a later authentication does not repeat it.
                if(recallAction != null) {
                    if("TPUP_HIST".equals(recallAction)) {
                        getRechargeHistory();
                    } else if("TPUP".equals(recallAction)) {
                        getTopupItem();
                    }
                    recallAction = null;
                }
            }
        }
    }
    @Override
    public void onFail(APIsResponse response) {
        if(debug) Log.i(TAG, "fail");
        if(response != null) {
            if("TPUP_HIST".equals(response.getActionTy())) {
                // A non-empty message is shown as it is. A null or empty message falls back to the
                // reply code; "".equals(null) is false, so the explicit null check covers null.
                if("".equals(response.getMessage()) || response.getMessage() == null) {
                    if("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                        // Session mismatch (RC_TCSESS_MM): shows the session dialog.
                        BaseActivity.ivSessDialog();
                    }else if("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode())) {
                        // Re-authenticate and retry the action afterwards
                        recallDoAuth(me, callback_service.getSubnRec());
                        // Stores TPUP_HIST so that onSuccess re-runs getRechargeHistory once
                        // AO_AUTH succeeds.
                        recallAction = response.getActionTy();
                    }else {
                        // Any other code shows the mapped error. The chain stops here: offers are
                        // not requested and the placeholder cells remain.
                        DialogHelper.createSimpleDialog(me.getActivity(),
                                ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
                    }
                } else {
                    DialogHelper.createSimpleDialog(me.getActivity(), response.getMessage());
                }
            } else if("TPUP".equals(response.getActionTy())) {
                if("".equals(response.getMessage()) || response.getMessage() == null) {
                    if("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                        BaseActivity.ivSessDialog();
                    }else if("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode())) {
                        // Re-authenticate and retry the action afterwards
                        recallDoAuth(me, callback_service.getSubnRec());
                        // Stores TPUP so that onSuccess re-runs getTopupItem after
                        // re-authentication.
                        recallAction = response.getActionTy();
                    }else if("RC_MOBA_TPUP_DUPL".equalsIgnoreCase(response.getReply().getCode())) {
                        // Duplicate top-up shows a dialog and still passes the reply to
                        // doneGetTopupItem, which hides the whole offer section.
                        DialogHelper.createSimpleDialog(me.getActivity(), Utils.getString(me.getActivity(), R.string.boost_result_dup_top_up_error));
                        doneGetTopupItem((PlanMobCra) response.getCra());
                    }else if("RC_PLAN_TPUP_DENIED".equalsIgnoreCase(response.getReply().getCode())) {
                        //not showing dialog
                        doneGetTopupItem((PlanMobCra) response.getCra());
                    }else {
                        DialogHelper.createSimpleDialog(me.getActivity(),
                                ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
                    }
                } else {
                    DialogHelper.createSimpleDialog(me.getActivity(), response.getMessage());
                }
            }
        }
    }

} // End class UsageTopup1Fragment

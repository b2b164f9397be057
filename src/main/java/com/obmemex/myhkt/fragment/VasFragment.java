/*
 * Shows the optional value-added services of the current mobile subscription as a vertical list of
 * cells, which CellViewAdapter renders into the fragment_vas frame. onCreateView reads the
 * line-of-business string and calls initData, which turns the screen width into column widths and
 * picks the live chat module id. initUI draws a placeholder list, and refreshData, when this
 * subview is active, logs an analytics screen and requests the plan data. onSuccess stores the
 * returned PlanMobCra and rebuilds the list through setUI, which adds a block of rows per service
 * or a no-service message with a live chat button. frame is assigned only in initUI, so setUI
 * relies on initUI having run first.
 */
package com.obmemex.myhkt.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemResultDTO;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.MyHKTApplication;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.SingleBtnCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.WebViewCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;

import java.util.ArrayList;
import java.util.List;

public class VasFragment extends BaseServiceFragment implements UsageDataChild1Fragment.OnUsageDataListener
{
    private PlanMobCra planMobCra;
    private AddOnCra addOnCra;
    /**
     * Self reference used as the click-listener target and as the callback passed to
     * APIsManager.doGetPlanMob.
     */
    private VasFragment me;
    private View myView;
    private LinearLayout frame;
    private AAQuery aq;
    private ViewPager viewPager;
    /**
     * colWidth is a quarter of the screen width left after the base padding on both sides; every
     * row width below is a multiple of it.
     */
    private int deviceWidth, colWidth, extralinespace;
    private Boolean isMob = true,  isCSimPrim = true, isCSimProgressShown = true, isLocal = true;
    /**
     * Filled only by processList and null until it runs, so the getters below return null before
     * then.
     */
    private List<G3DisplayServiceItemDTO> localServiceList, romServiceList, otherLocalServiceList, otherRommaServiceList;
    /**
     * Rebuilt from scratch by initUI and setUI and then handed whole to cellViewAdapter.setView.
     */
    ArrayList<Cell> cellList = new ArrayList<>();
    private String TAG = VasFragment.class.getSimpleName(), lobString = "";
    /**
     * Holds a string resource id from Utils.getLobType, compared against the CONST_LOB ids in
     * setModuleIdnTracker.
     */
    private int lob = 0;
    private CellViewAdapter cellViewAdapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        me = this;
        myView = inflater.inflate(R.layout.fragment_vas, container, false);
        // Read before initData because initUI, setUI and onResume all depend on lobString.
        lobString = callback_main.getAcctAgent().getSubnRec().lob;
        initData();
        updateLocaleLanguage();
        return myView;
    }

    @Override
    protected void initData() {
        aq = new AAQuery(myView);
        
        Display display = me.requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;

        //Set measurement
        extralinespace = (int) getResDimen(R.dimen.extralinespace);
        basePadding = (int) this.getResources().getDimension(R.dimen.basePadding);
        // Example: a 1080 px wide screen with a 20 px basePadding gives (1080 - 40) / 4 = 260 px
        // per column.
        colWidth = (deviceWidth-2*basePadding)/4;

        cellViewAdapter = new CellViewAdapter(requireActivity());

        // The module id is set only when the host callback exists; otherwise lob stays 0.
        if (callback_main != null)
        {
            lob = Utils.getLobType(callback_main.getAcctAgent().getSubnRec().lob);
            setModuleIdnTracker();
        }

    }

    private void updateLocaleLanguage(){
        // Reapplies the stored app locale to the activity, so later getResString calls resolve in
        // that language.
        String lang = ClnEnv.getAppLocale(me.requireActivity());
        MyHKTApplication.setLocale(me.requireActivity(), lang);
    }

    @Override
    protected void initUI() {
        aq.id(R.id.fragment_vas_sv).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_vas_sv,0,0,0,0);

        //Get the layout
        frame = (LinearLayout) aq.id(R.id.fragment_vas_frame).getView();

        // A fresh list, so cells from an earlier build are not shown again.
        cellList = new ArrayList<>();

        //Title
        SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNMBF_VAS), "");
        smallTextCell.setTopMargin(0);
        smallTextCell.setLeftPadding(basePadding);
        smallTextCell.setRightPadding(basePadding);
        cellList.add(smallTextCell);

        // The enquiry page is a bundled HTML asset, chosen by isZh between the Chinese and English
        // versions.
        WebViewCell webViewCell = new WebViewCell(isZh ? "file:///android_asset/plan_lts_enquiry_zh.html" : "file:///android_asset/plan_lts_enquiry_en.html");
        webViewCell.setTopMargin(extralinespace /3);
        cellList.add(webViewCell);


        // The button spans two columns, half of the padded width. The click handler casts the host
        // activity to BaseActivity to open live chat.
        SingleBtnCell cspLiveChatBtn = new SingleBtnCell(getResString(R.string.MYHKT_BTN_LIVECHAT), colWidth*2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) me.getActivity()).openLiveChat();
            }
        });
        cspLiveChatBtn.setBgcolorId(R.color.cell_bg_grey);
        cspLiveChatBtn.setDraw(R.drawable.icon_whatsapp);
        cspLiveChatBtn.setLeftMargin(basePadding);
        cspLiveChatBtn.setRightMargin(basePadding);
        cspLiveChatBtn.setLeftPadding(basePadding);
        cspLiveChatBtn.setRightPadding(basePadding);
        cellList.add(cspLiveChatBtn);

        cellViewAdapter.setView(lobString, frame, cellList);

    }

    private void setUI(){
        // Replaces the placeholder from initUI with content based on the latest PlanMobCra.
        cellList = new ArrayList<>();

        //Title
        SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNMBF_VAS), "");
        smallTextCell.setTitleColorId(R.color.black);
        smallTextCell.setRightPadding(basePadding);
        smallTextCell.setLeftPadding(basePadding);
        smallTextCell.setTopMargin(0);
        cellList.add(smallTextCell);

        // vasAry is null whenever no plan response has been stored, which sends control to the
        // no-service branch.
        SrvPlan[] vasAry = planMobCra != null ? planMobCra.getOMobUsage().getOptVasAry() : null;

        if ((planMobCra != null) && (vasAry != null) && (vasAry.length > 0)){

            for (SrvPlan srvPlan : vasAry) {
                addService(srvPlan);
            }

            //Disclaimer
            String s = getResString(R.string.PLNMBM_OPTVAS_REM);
            // Club SIM lines (lob "CSP" or "XCSP", matched case-sensitively here) get their own
            // disclaimer text.
            if ("CSP".equals(callback_main.getAcctAgent().getSubnRec().lob) || "XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob)){
                s = getResString(R.string.PLNMBM_OPTVAS_CSP_REM);
            }
            smallTextCell = new SmallTextCell(s, "");
            cellList.add(smallTextCell);

        }else{
            String s = getResString(R.string.PLNMBM_NOVAS);

            if ("CSP".equals(callback_main.getAcctAgent().getSubnRec().lob) || "XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob)){
                s = getResString(R.string.PLNMBM_CSP_NOVAS);
            }
            // Same no-service layout as initUI, but with a grey message and a plan-specific text
            // in place of the plain title.
            smallTextCell = new SmallTextCell(s, null);
            smallTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
            smallTextCell.setRightPadding(basePadding);
            smallTextCell.setLeftPadding(basePadding);
            cellList.add(smallTextCell);

            WebViewCell webViewCell = new WebViewCell(isZh ? "file:///android_asset/plan_lts_enquiry_zh.html" : "file:///android_asset/plan_lts_enquiry_en.html");
            webViewCell.setTopMargin(extralinespace /3);
            cellList.add(webViewCell);

            SingleBtnCell cspLiveChatBtn = new SingleBtnCell(getResString(R.string.MYHKT_BTN_LIVECHAT), colWidth*2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) me.getActivity()).openLiveChat();
                }
            });
            cspLiveChatBtn.setBgcolorId(R.color.cell_bg_grey);
            cspLiveChatBtn.setDraw(R.drawable.icon_whatsapp);
            cspLiveChatBtn.setLeftMargin(basePadding);
            cspLiveChatBtn.setRightMargin(basePadding);
            cspLiveChatBtn.setLeftPadding(basePadding);
            cspLiveChatBtn.setRightPadding(basePadding);
            cellList.add(cspLiveChatBtn);


        }

        cellViewAdapter.setView(lobString, frame, cellList);
    }

    /**
     * Appends five cells per service: a description heading, a header row of column titles, a row
     * with the commitment, fee and start-date values, a monthly-fee header and an M2M rate row.
     */
    private void addService(SrvPlan srvPlan){

        //BigText cell
        int[] widths = new int[]{colWidth,colWidth,colWidth};
        // The description follows the language flag isZh, as do the enquiry assets.
        String desc = isZh ? srvPlan.getDesnZh() : srvPlan.getDesnEn();

        BigTextCell bigTextCell = new BigTextCell(desc, "");
        bigTextCell.setArrowShown(true);
        bigTextCell.setTitleSizeDelta(0);
        bigTextCell.setPadding(0);
        bigTextCell.setRightPadding(basePadding);
        bigTextCell.setLeftPadding(basePadding);
        bigTextCell.setTitleColorId(R.color.black);
        cellList.add(bigTextCell);

        //ArrowText cell
        String[] titles = {getResString(R.string.VAS_PERIOD), getResString(R.string.VAS_MTHLY),getResString(R.string.VAS_EFF_DATE)};
        // Unit captions under the three header titles; the monthly column has none.
        String[] contents = {getResString(R.string.VAS_MTHS),"", getResString(R.string.VAS_DATE)};
        // The header row uses the same three column widths as the value row, so titles line up
        // with their values.
        ArrowTextCell arrowTextCell = new ArrowTextCell("", titles, contents, widths, true, (int) getActivity().getResources().getDimension(R.dimen.textviewheight2));
        arrowTextCell.setContentSizeDelta(-4);
        arrowTextCell.setNoteSizeDelta(-4);
        cellList.add(arrowTextCell);



        // A null start date shows "-". Otherwise the hyphens are stripped before Tool.formatDate
        // renders the date as dd/MM/yyyy.
        String stDatStr = srvPlan.getStDt();
        if (stDatStr == null){
            stDatStr = "-";
        }else{
            stDatStr = Tool.formatDate(stDatStr.replaceAll("-",""),"dd/MM/yyyy");
        }

        String commPeriodStr = srvPlan.getSrvCmmtPrd();
        // A missing or empty commitment period becomes "-". Any other value gets the month unit
        // appended further down.
        if (commPeriodStr == null || "".equals(commPeriodStr)){
            commPeriodStr = "-";
        }

        // An empty fee shows "-"; any other value is formatted by Utils.convertStringToPrice.
        String chsfeeStr = srvPlan.getFee();
        if ("".equals(srvPlan.getFee())){
            chsfeeStr = "-";
        }else{
            chsfeeStr = Utils.convertStringToPrice(srvPlan.getFee());
        }

        // Catches an empty formatted date, which the null check above cannot see.
        if ("".equals(stDatStr)){
            stDatStr = "-";
        }

        // Example: a period of "12" becomes "12" followed by the localized month unit, while "-"
        // stays bare.
        if (!"-".equals(commPeriodStr)){
            commPeriodStr += getResString(R.string.DLGM_MONTH);
        }
        // Order must match the header titles: period, monthly fee, effective date.
        String[] NmThlyChsEffDt = new String[]{commPeriodStr, chsfeeStr, stDatStr};

        titles = new String[]{getResString(R.string.VAS_COM)};

        arrowTextCell = new ArrowTextCell(titles[0], NmThlyChsEffDt, null, widths);
        arrowTextCell.setContentSizeDelta(-4);
        arrowTextCell.setContentColorId(R.color.hkt_textcolor);
        arrowTextCell.setBgcolorId(R.color.cell_bg_grey);
        cellList.add(arrowTextCell);

        //ArrowText cell
        String[] prices = {getResString(R.string.VAS_MTHLY_FEE)};
        // A single empty content entry gives the monthly-fee header row a blank value.
        String[] empties = {""};
        arrowTextCell = new ArrowTextCell("", prices, empties, widths);
        arrowTextCell.setContentSizeDelta(-4);
        arrowTextCell.setNoteSizeDelta(-4);
        cellList.add(arrowTextCell);


        //Local Usage
        String localm2m = srvPlan.getM2mRate();
        // The M2M rate follows the fee rule: empty shows "-", and anything else is formatted as a
        // price.
        if ("".equals(localm2m)){
            localm2m = "-";
        }else{
            localm2m = Utils.convertStringToPrice(localm2m);
        }
        String [] m2mrates = new String[]{localm2m};
        titles = new String[]{getResString(R.string.VAS_M2MR)};
        arrowTextCell = new ArrowTextCell(titles[0], m2mrates, null, widths);
        arrowTextCell.setContentSizeDelta(-4);
        arrowTextCell.setContentColorId(R.color.hkt_textcolor);
        arrowTextCell.setBgcolorId(R.color.cell_bg_grey);
        cellList.add(arrowTextCell);


    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Runs only while the VAS subview is selected, so hidden tabs neither log screens nor call
        // the API.
        if (callback_main.getActiveSubview()== R.string.CONST_SELECTEDFRAG_VAS) {
            // If the tracker id is not yet the optional-VAS screen, it is set and that screen is
            // sent. If it already is, the CSP data VAS screen is sent instead, and the tracker id
            // is left unchanged.
            if (!Utils.getString(getActivity(),R.string.CONST_SCRN_OPTIONALVAS).equals(callback_main.getTrackerId())){
                callback_main.setTrackerId(Utils.getString(getActivity(), R.string.CONST_SCRN_OPTIONALVAS));
                FAWrapper.getInstance().sendFAScreen(getActivity(),R.string.CONST_SCRN_OPTIONALVAS,false);
                if (debug)Log.i("GATRACKER", "GATRACKER"+Utils.getString(getActivity(),R.string.CONST_SCRN_OPTIONALVAS));
            } else if (!Utils.getString(getActivity(),R.string.CONST_SCRN_CSPDATAVAS).equals(callback_main.getTrackerId())){
                FAWrapper.getInstance().sendFAScreen(getActivity(),R.string.CONST_SCRN_CSPDATAVAS,false);
                if (debug)Log.i("GATRACKER", "GATRACKER"+Utils.getString(getActivity(),R.string.CONST_SCRN_CSPDATAVAS));
            }

            // This local request object shadows the field. The field is filled only from the
            // response in onSuccess.
            PlanMobCra planMobCra = new PlanMobCra();
            planMobCra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getQualSvee().getSveeRec().loginId : "");
            planMobCra.setISubnRec(callback_main.getAcctAgent().getSubnRec());
            APIsManager.doGetPlanMob(me, planMobCra);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Club SIM lines are matched case-insensitively here and logged under their own screen
        // name on every resume.
        if ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString))
            FAWrapper.getInstance().sendFAScreen(getActivity(),R.string.CONST_SCRN_CSPOPTIONALVAS,false);
        else
            FAWrapper.getInstance().sendFAScreen(getActivity(),R.string.CONST_SCRN_OPTIONALVAS,false);

    }


    @Override
    protected void cleanupUI() {

    }



    /**
     * Pages are served from a fixed fragment list.
     */
    private class UsageDataPagerAdapter extends FragmentPagerAdapter  {
        private List<Fragment> fragmentList;

        public UsageDataPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Only positions 0 and 1 return a fragment; any other index returns null, even if the
            // list is longer.
            switch (i) {
                case 0:
                    return fragmentList.get(i);
                case 1:
                    return fragmentList.get(i);
                default:
                    return null;
            }
        }
    }

    /**
     * Sorts each display item into four lists by two keys: main page or other page, and local or
     * roaming. Items with any other region are dropped.
     */
    private void processList(G3DisplayServiceItemResultDTO g3DsiResult) {
        String toShow = "Y";
        List<G3DisplayServiceItemDTO> listDsi = g3DsiResult.getDisplayServiceItemList();
        localServiceList = new ArrayList<>();
        romServiceList = new ArrayList<>();
        otherLocalServiceList = new ArrayList<>();
        otherRommaServiceList = new ArrayList<>();

        for (G3DisplayServiceItemDTO g3DsiDto : listDsi) {
            // Only "Y", in any case, puts an item in the main page lists; any other value,
            // including null, goes to the other page lists.
            if (toShow.equalsIgnoreCase(g3DsiDto.getShowInMainPage())) { // main page list
                if ("LOCAL".equalsIgnoreCase(g3DsiDto.getRegion())) {
                    localServiceList.add(g3DsiDto);
                } else if ("ROAMING".equalsIgnoreCase(g3DsiDto.getRegion())) {
                    romServiceList.add(g3DsiDto);
                }
            } else { // other page list
                if ("LOCAL".equalsIgnoreCase(g3DsiDto.getRegion())) {
                    otherLocalServiceList.add(g3DsiDto);
                } else if ("ROAMING".equalsIgnoreCase(g3DsiDto.getRegion())) {
                    otherRommaServiceList.add(g3DsiDto);
                }
            }
        }
    }

    @Override
    public void onSuccess(APIsResponse response) {
        if (debug)Log.i("VAS", "Success");
        // A plan response is stored before setUI runs, because setUI reads the planMobCra field.
        if ("PLAN_MOB".equals(response.getActionTy())){
            planMobCra = (PlanMobCra) response.getCra();
            setUI();

        }
        else if ("AO_AUTH".equals(response.getActionTy())) {
            // An add-on authentication reply replaces the subscription record on both the host and
            // the account agent, then requests the plan again with the updated record.
            addOnCra = (AddOnCra) response.getCra();
            // Carry the IVR password over to the returned subscription record
            addOnCra.getOSubnRec().ivr_pwd = addOnCra.getISubnRec().ivr_pwd;
            callback_main.setSubscriptionRec(addOnCra.getOSubnRec());
            callback_main.getAcctAgent().setSubnRec(addOnCra.getOSubnRec());

            PlanMobCra planMobCra = new PlanMobCra();
            planMobCra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getQualSvee().getSveeRec().loginId : "");
            planMobCra.setISubnRec(callback_main.getAcctAgent().getSubnRec());
            APIsManager.doGetPlanMob(me, planMobCra);

        }
    }

    @Override
    public PlanMobCra getPlanMobCra() {
        return planMobCra;
    }

    @Override
    public void setPlanMobCra(PlanMobCra planMobCra) {
        this.planMobCra = planMobCra;
    }

    @Override
    public void onFail(APIsResponse response) {

        if ("PLAN_MOB".equals(response.getActionTy())){
            // A non-empty server message takes precedence. Only when it is missing is the reply
            // code looked at.
            if (!"".equals(response.getMessage()) && (response.getMessage() != null) ) {
                DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
            } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else if("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode())) {
                // On this code the authentication step is retried with the current subscription
                // record.
                recallDoAuth(me, callback_main.getAcctAgent().getSubnRec());

            } else {
                // Any other reply code is mapped to a localized message for the current line of
                // business.
                String errMsg = InterpretRCManager.interpretRC_BinqMobMdu(getActivity(), response.getReply().getCode(), callback_main.getLob());
                DialogHelper.createSimpleDialog(getActivity(), errMsg);
            }
            // The list is rebuilt even on failure. It shows services only if an earlier response
            // left a non-empty planMobCra.
            setUI();

        }else {
            if (!"".equals(response.getMessage()) && (response.getMessage() != null) ) {
                DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
            } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else if("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode())) {
                recallDoAuth(me, callback_main.getAcctAgent().getSubnRec());
            } else {
                String errMsg = InterpretRCManager.interpretRC_BinqMobMdu(getActivity(), response.getReply().getCode(), callback_main.getLob());
                DialogHelper.createSimpleDialog(getActivity(), errMsg);
            }
        }


    }

    @Override
    public List<G3DisplayServiceItemDTO> getLocalServiceList() {
        return localServiceList;
    }

    @Override
    public List<G3DisplayServiceItemDTO> getRommaServiceList() {
        return romServiceList;
    }

    @Override
    public List<G3DisplayServiceItemDTO> getOtherLocalServiceList() {
        return otherLocalServiceList;
    }

    @Override
    public List<G3DisplayServiceItemDTO> getOtherRommaServiceList() {
        return otherRommaServiceList;
    }

    @Override
    public List<G3DisplayServiceItemDTO> getGlobalServiceList() {
        // Always null: this fragment keeps no global service list.
        return null;
    }

    @Override
    public AcctAgent getAcctAgent() {
        return callback_main.getAcctAgent();
    }

    /**
     * Picks the live chat module id from the line of business, with a separate MyMob variant for
     * each. Any line not listed falls back to the plain mobile plan module.
     */
    private void setModuleIdnTracker() {
        if (lob == R.string.CONST_LOB_1010) {
            callback_livechat.setModuleId(getResString(ClnEnv.isMyMobFlag() ? R.string.MODULE_101_MM_PLAN : R.string.MODULE_101_PLAN));
        }else if (lob == R.string.CONST_LOB_O2F) {
            callback_livechat.setModuleId(getResString(ClnEnv.isMyMobFlag() ? R.string.MODULE_O2F_MM_PLAN : R.string.MODULE_O2F_PLAN));
        }else if (lob == R.string.CONST_LOB_IOI) {
            callback_livechat.setModuleId(getResString(ClnEnv.isMyMobFlag() ? R.string.MODULE_IOI_MM_PLAN : R.string.MODULE_IOI_PLAN));
        }else if (lob == R.string.CONST_LOB_CSP) {
            callback_livechat.setModuleId(getResString(ClnEnv.isMyMobFlag() ? R.string.MODULE_CLUBSIM_MM_PLAN : R.string.MODULE_CLUBSIM_PLAN));
        }
        else {
            callback_livechat.setModuleId(getResString(ClnEnv.isMyMobFlag() ? R.string.MODULE_MOB_MM_PLAN : R.string.MODULE_MOB_PLAN));
        }
    }
}

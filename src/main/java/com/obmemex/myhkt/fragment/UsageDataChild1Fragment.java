/*
 * Builds the mobile usage tab's data section as a list of cell models, which CellViewAdapter
 * renders into a LinearLayout. onAttach takes one callback from the parent fragment and one from
 * the grandparent. onCreate sets flags from the subscription's line of business, the quota's
 * primary flag and the region argument. onCreateView then runs initData, which measures column
 * widths, caches the plan and makes the adapter, and then initUI. initUI picks one of four
 * builders, depending on whether a plan is loaded and whether the line is mobile. Each builder
 * starts a new cellList, appends header, circle, table, statement and button cells through the
 * add* helpers, and hands the list to the adapter. refresh and refreshData rebuild the list the
 * same way, and onResume and refresh also report the screen to analytics.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.entity.MobUsage;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.dango.shared.g3entity.G3UsageQuotaDTO;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.CircleViewCell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.SingleBtnCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.WebViewCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.enums.HKTDataType;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent fragment must implement OnUsageDataListener and the grandparent must implement
 * OnUsageListener, because onAttach casts both and every builder calls them.
 */
public class UsageDataChild1Fragment extends BaseServiceFragment {

    /**
     * Width of the boost-up buttons: half the device width minus one basePadding, for example 1080
     * / 2 - 30 = 510.
     */
    private int btnWidth;
    /**
     * A quarter of the content width, used for each column of two-column rows; with deviceWidth
     * 1080 and basePadding 30 it is (1080 - 60) * 1 / 4 = 255, and twice this sizes the live chat
     * button.
     */
    private int col2Width;
    /**
     * Two-ninths of the content width, used for the three columns a master MUP line shows; integer
     * math gives (1020 * 2) / 9 = 226 for the same example.
     */
    private int col3Width;

    private LinearLayout frame;
    /**
     * Rebuilt as a new list by every builder, so cells from an earlier build are never carried
     * into the next setView call.
     */
    private List<Cell> cellList;
    private CellViewAdapter cellViewAdapter;

    private View myView;
    private AAQuery aq;

    private OnUsageDataListener callback;
    private OnUsageListener callback_usage;
    /**
     * Self reference assigned in onCreateView before initData; the anonymous click listener and
     * activity lookups go through it.
     */
    private UsageDataChild1Fragment me;

    /**
     * Cached by initData from the parent callback; a null value makes initUI use the placeholder
     * builders instead of the full ones.
     */
    private PlanMobCra planMobCra;
    /**
     * Chosen in setMobUI or set1010UI from the local, global or roaming lists, depending on
     * isLocal and isGlobal.
     */
    List<G3DisplayServiceItemDTO> serviceList;
    /**
     * True only when the subscription lob is MOB, IOI, XMOB, CSP or XCSP; it picks the mobile
     * builders and gates the boost-up button.
     */
    private Boolean isMob = false;
    /**
     * True when the usage quota's primary flag is "P" in any case; addCircleView then adds the
     * total suffix to titles for 1010 and O2F lines.
     */
    private Boolean isCSimPrim = false;
    /**
     * Read from the grandparent in onCreate and again in refresh, so toggling between local and
     * roaming takes effect on the next refresh.
     */
    private Boolean isLocal = true;
    /**
     * Set only from the fragment argument; it matters only while isLocal is true.
     */
    private Boolean isGlobal = false;

    //MUP
    private Boolean isMup = false;
    /**
     * Read from the plan in setMobUI; a master line gets a third group column in the voice table
     * and a different data description line.
     */
    private Boolean isMaster = false;
    private MobUsage mobUsage;

    /**
     * Stores the region under "com.obmemex.region"; onCreate reads it back, and only "GLOBAL" (any
     * case) switches the fragment to the global service list.
     */
    public static UsageDataChild1Fragment onInstance(String defineChoose) {
        UsageDataChild1Fragment usageDataChild1Fragment= new UsageDataChild1Fragment();
        Bundle b = new Bundle();
        b.putString("com.obmemex.region", defineChoose);
        usageDataChild1Fragment.setArguments(b);
        return  usageDataChild1Fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both casts run here so that a parent or grandparent of the wrong type fails at attach
        // time; either failure is rethrown with the parent's description.
        try {
            this.callback = (OnUsageDataListener) this.getParentFragment();
            this.callback_usage = (OnUsageListener) this.getParentFragment().getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getParentFragment().toString() + " must implement OnUsageListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each step of the chain is null-checked before lob is compared; lobs such as 101 or O2F
        // leave isMob false and go through the 1010 builders.
        if(super.callback_main!=null && this.callback_main.getAcctAgent()!=null && this.callback_main.getAcctAgent().getSubnRec() != null
                && !TextUtils.isEmpty(this.callback_main.getAcctAgent().getSubnRec().lob)
                && ("MOB".equals(this.callback_main.getAcctAgent().getSubnRec().lob) || "IOI".equals(this.callback_main.getAcctAgent().getSubnRec().lob) || "XMOB".equals(this.callback_main.getAcctAgent().getSubnRec().lob)
                || "CSP".equals(this.callback_main.getAcctAgent().getSubnRec().lob) || "XCSP".equals(this.callback_main.getAcctAgent().getSubnRec().lob))) {
            this.isMob = true;
        }
        // Relies on onAttach having already set callback_usage; it is read again in refresh when
        // the user switches mode.
        this.isLocal = callback_usage.getIsLocal();
        // isCSimPrim stays false when the plan, its usage or its quota object is missing.
        if (this.callback.getPlanMobCra() != null && this.callback.getPlanMobCra().getOMobUsage() != null) {
            G3UsageQuotaDTO g3UsageQuotaDTO = this.callback.getPlanMobCra().getOMobUsage().getG3UsageQuotaDTO();
            if(g3UsageQuotaDTO!= null){
                isCSimPrim = "P".equalsIgnoreCase(g3UsageQuotaDTO.getPrimaryFlag());
            }
        }
        Bundle extras = getArguments();
        if (extras != null) {
            // Any region value other than GLOBAL leaves isGlobal false, so the local list is used
            // when local.
            if (extras.getString("com.obmemex.region").equalsIgnoreCase("GLOBAL")) {
                isGlobal = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // me must be set before initData, because initData passes me.getActivity() to the adapter.
        me = this;
        myView = inflater.inflate(R.layout.fragment_usagedata_child1, container, false);

        // initData must run first: initUI and the builders read aq, the column widths, planMobCra
        // and cellViewAdapter, which it creates.
        this.initData();
        this.initUI();

        return myView;
    }

    @Override
    protected void initData() {
        super.initData();

        aq = new AAQuery(myView);
        // Integer arithmetic, so the multiplications by 1 leave the value unchanged and each
        // result rounds down.
        btnWidth = (deviceWidth * 1 / 2) - (basePadding);
        col2Width = (deviceWidth - basePadding * 2) * 1 / 4;
        col3Width = (deviceWidth - basePadding * 2) * 2 / 9;

        // initUI reads this cached field instead of the callback, so a plan that the parent gets
        // later is seen only after initData runs again.
        planMobCra = this.callback.getPlanMobCra();
        cellViewAdapter = new CellViewAdapter(this.me.getActivity());
    }

    @Override
    protected void initUI() {
        super.initUI();

        // Four cases: no plan with mobile line gives initMobUI, no plan otherwise gives
        // init1010UI, plan with mobile line gives setMobUI, plan otherwise gives set1010UI.
        if (this.planMobCra == null) {
            if (this.isMob) {
                this.initMobUI();
            } else {
                this.init1010UI();
            }
        } else {
            if (this.isMob) {
                this.setMobUI();
            } else {
                this.set1010UI();
            }
        }
    }


    /**
     * Placeholder while no plan is loaded: a single header cell whose title is the local or
     * roaming mobile-data label from determineMobileData.
     */
    protected void initMobUI() {

        // Every builder resets the background and zero margins itself, so the layout looks the
        // same whichever builder ran before.
        aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_usagedata_listview).getView();
        cellList = new ArrayList<>();

        Cell cell;

        cell = new Cell(6,
                Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()),
                getResString(determineMobileData()));
        cellList.add(cell);
        // This two-argument setView is used by three builders; only setMobUI passes the lob as
        // well.
        cellViewAdapter.setView(frame, cellList);

    }

    /**
     * Placeholder for non-mobile lines without a plan; the header it shows depends on the account
     * agent's lob.
     */
    protected void init1010UI() {

        if(debug) Log.i(TAG, callback.getAcctAgent().getLob());

        aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_usagedata_listview).getView();
        cellList = new ArrayList<>();

        Cell cell;

        // MOB and IOI get the same local-or-roaming header as initMobUI, O2F and 101 get the csl
        // or roaming label, and any other lob leaves cellList empty.
        if ("MOB".equalsIgnoreCase(callback.getAcctAgent().getLob()) || "IOI".equalsIgnoreCase(callback.getAcctAgent().getLob())) {
            cell = new Cell(6,
                    Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()),
                    getResString(determineMobileData()));
            cell.setLeftPadding(basePadding);
            cell.setRightPadding(basePadding);
            cellList.add(cell);

        } else if ("O2F".equalsIgnoreCase(callback.getAcctAgent().getLob()) || "101".equalsIgnoreCase(callback.getAcctAgent().getLob())) {
            cell = new Cell(6,
                    Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()),
                    getResString(isLocal ? R.string.csl_usage_mobile_data : R.string.roam_mobile_data));

            cell.setLeftPadding(basePadding);
            cell.setRightPadding(basePadding);
            cellList.add(cell);
        }

        cellViewAdapter.setView(frame, cellList);

    }

    /**
     * Full layout for mobile lines once a plan is loaded: data circles first, then the voice table
     * when local, or the roaming circles or a no-roaming help block when roaming.
     */
    protected void setMobUI() {

        aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_usagedata_listview).getView();
        isMup = planMobCra.isMup();
        isMaster = planMobCra.isMaster();

        // Local and global uses the global list, local and not global uses the local list, and
        // roaming always uses the roaming list, whatever isGlobal is.
        serviceList = isLocal ?
                (isGlobal ? this.callback.getGlobalServiceList():this.callback.getLocalServiceList()) :
                this.callback.getRommaServiceList();
        cellList = new ArrayList<>();

        Cell cell;
        String asOfDate = "";

        if (this.isLocal) {

            // Two-column widths for regular rows and three-column widths for a master MUP line;
            // the title, unit and value arrays built below must have the same length.
            int[] colWidth = {col2Width, col2Width};
            int[] masterColWidth = {col3Width, col3Width, col3Width};

            mobUsage = this.planMobCra.getOMobUsage();
            G3UsageQuotaDTO g3UsageQuotaDTO = mobUsage.getG3UsageQuotaDTO();

            // close ends up as the last service drawn as a circle; it drives the FUP or QOS banner
            // and the global summary row.
            G3DisplayServiceItemDTO close= null;
            // Created only on the non-MUP path with a non-empty list, so the global summary gets
            // null when there are no services.
            ArrayList<G3DisplayServiceItemDTO> othCountries = null;

            // First finds the "MUP Individual Usage" item, which holds this member's own
            // consumption. Every other item is then drawn as a group circle with that item passed
            // along; the individual item is never drawn itself, and if none exists null is passed
            // and consumption shows "-".
            if (isMup) {
                String masterMrt = planMobCra.getMasterMrt();
                G3DisplayServiceItemDTO g3DisplayServiceItemDTO = null;
                if (this.serviceList != null && this.serviceList.size() > 0) {
                    for (int i=0; i < this.serviceList.size(); i++) {
                        String serviceType = this.serviceList.get(i).getServiceType();
                        // break keeps the first matching item when more than one exists.
                        if ("MUP Individual Usage".equals(serviceType)) {
                            g3DisplayServiceItemDTO = this.serviceList.get(i);
                            break;
                        }
                    }
                    for (int i=0; i < this.serviceList.size(); i++) {
                        String serviceType = this.serviceList.get(i).getServiceType();
                        if (!"MUP Individual Usage".equals(serviceType)) {
                            close = this.serviceList.get(i);
                            addCircleView_MUP(this.serviceList.get(i), g3DisplayServiceItemDTO, masterMrt);
                        }
                    }
                }
            } else {
                if (this.serviceList != null && this.serviceList.size() > 0) {
                    othCountries= new ArrayList<>();
                    for (int i=0; i < this.serviceList.size(); i++) {

                        // Global items with ShowBar "Y" become circles and the rest go to
                        // othCountries for table rows; for example A(Y), B(N), C(N) draws A, sets
                        // close to A and collects B and C.
                        if(isGlobal) {
                            if (serviceList.get(i).getUsageBar().getShowBar().equals("Y")) {
                                close = this.serviceList.get(i);
                                addCircleView(this.serviceList.get(i));
                            } else {
                                othCountries.add(this.serviceList.get(i));
                            }
                        }
                        else {
                            close = this.serviceList.get(i);
                            addCircleView(this.serviceList.get(i));
                        }
                    }
                }
            }

            // The date is parsed as dd/MM/yyyy and reformatted with the localized pattern; if that
            // throws, the raw string is kept. The as-of prefix is added either way, and a null
            // date leaves the header note empty.
            if (g3UsageQuotaDTO.getAsOfDate() != null) {
                try {
                    asOfDate = Utils.toDateString(g3UsageQuotaDTO.getAsOfDate(), "dd/MM/yyyy", Utils.getString(me.getActivity(), R.string.usage_date_format));
                } catch (Exception e) {
                    asOfDate = g3UsageQuotaDTO.getAsOfDate();
                }
                asOfDate = String.format("%s%s", this.getResString(R.string.as_of), asOfDate);
            }

            if (!isMup) {
                // Global tables show entitled and used data, while local tables show individual
                // entitled and used minutes.
                String[] titles = isGlobal ? new String[]{this.getResString(R.string.usage_entitled_global), this.getResString(R.string.usage_used_global)} : new String[]{this.getResString(R.string.usage_individual_entitled), this.getResString(R.string.usage_individual)};
                String data = isGlobal ? "GB" : this.getResString(R.string.mins);
                String[] unites = isGlobal ? new String[]{"(" + data + ")", "(" + data + ")"} : new String[]{"(" + data + ")", "(" + data + ")"};

                if (isGlobal) {

                    // The global view adds no voice rows, only the data summary and per-country
                    // rows.
                    this.displayAsianGlobalOtherCountries(othCountries, close, titles, unites, colWidth);

                } else {

                    String intra_entitlement = this.convertNum(g3UsageQuotaDTO.getLocalVoiceIntraEntitlement());
                    String inter_entitlement = this.convertNum(g3UsageQuotaDTO.getLocalVoiceInterEntitlement());

                    // If either entitlement is unlimited, both rows show unlimited; for example
                    // intra "UNLIMIT" and inter "500" both display the unlimited label.
                    if (intra_entitlement.equals(getResString(R.string.usage_unlimited)) || inter_entitlement.equals(getResString(R.string.usage_unlimited))) {
                        intra_entitlement = getResString(R.string.usage_unlimited);
                        inter_entitlement = getResString(R.string.usage_unlimited);
                    }

                    // The banner depends only on close, the last circle drawn, and goes above the
                    // voice block because it is appended before those cells.
                    if(Utils.isFUP(close)){
                        showUnlimittedPlan(getResString(R.string.usage_fup_title), getString(R.string.usage_fup));
                    }else if(Utils.isQOS(close)){
                        showUnlimittedPlan( getResString(R.string.usage_qos_title), getString(R.string.usage_qos));
                    }

                    // Each row array is entitlement followed by usage, matching the two column
                    // titles.
                    String[] intra = new String[]{intra_entitlement, convertNum(g3UsageQuotaDTO.getLocalVoiceIntraUsage())};
                    String[] inter = new String[]{inter_entitlement, convertNum(g3UsageQuotaDTO.getLocalVoiceInterUsage())};

                    // The voice block is an icon header, a title row carrying the as-of date, a
                    // grey inter-network row labelled normal and a white intra-network row; the -4
                    // deltas shrink the text to fit the columns.
                    cell = new IconTextCell(Utils.theme(R.drawable.icon_voicecall, callback_usage.getLob()), this.getResString(R.string.usage_voice_call));
                    cellList.add(cell);

                    cell = new ArrowTextCell(asOfDate, titles, unites, colWidth);
                    cell.setNoteSizeDelta(-4);
                    cell.setContentSizeDelta(-4);
                    cellList.add(cell);

                    cell = new ArrowTextCell(this.getResString(R.string.usage_normal), inter, null, colWidth, R.color.cell_bg_grey);
                    cell.setNoteSizeDelta(-4);
                    cell.setContentSizeDelta(-4);
                    cell.setContentColorId(R.color.dark_blue);
                    cellList.add(cell);

                    cell = new ArrowTextCell(this.getResString(R.string.usage_intra_network), intra, null, colWidth, R.color.white);
                    cell.setNoteSizeDelta(-4);
                    cell.setContentSizeDelta(-4);
                    cell.setContentColorId(R.color.dark_blue);
                    cellList.add(cell);
                }

            } else {
                // A master line adds a group column, so titles, units and widths all switch to
                // three entries; other members keep two.
                String[] titles = isMaster ? new String[]{this.getResString(R.string.usage_individual_entitled), this.getResString(R.string.usage_individual), this.getResString(R.string.usage_group)} : new String[]{this.getResString(R.string.usage_individual_entitled), this.getResString(R.string.usage_individual)};
                String[] unites = isMaster ? new String[]{"(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")"} : new String[]{"(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")"};

                String intra_entitlement = this.convertNum(g3UsageQuotaDTO.getLocalVoiceIntraEntitlement());
                String inter_entitlement = this.convertNum(g3UsageQuotaDTO.getLocalVoiceInterEntitlement());
                if (intra_entitlement.equals(getResString(R.string.usage_unlimited)) || inter_entitlement.equals(getResString(R.string.usage_unlimited))) {
                    intra_entitlement = getResString(R.string.usage_unlimited);
                    inter_entitlement = getResString(R.string.usage_unlimited);
                }

                // The group usage values are read only for master lines, so the value arrays stay
                // as long as the title arrays.
                String[] intra = isMaster ?
                        new String[]{intra_entitlement, convertNum(g3UsageQuotaDTO.getLocalVoiceIntraUsage()), convertNum(g3UsageQuotaDTO.getLocalVoiceIntraUsageGrp())} :
                        new String[]{intra_entitlement, convertNum(g3UsageQuotaDTO.getLocalVoiceIntraUsage())};
                String[] inter = isMaster ?
                        new String[]{inter_entitlement, convertNum(g3UsageQuotaDTO.getLocalVoiceInterUsage()), convertNum(g3UsageQuotaDTO.getLocalVoiceInterUsageGrp())} :
                        new String[]{inter_entitlement, convertNum(g3UsageQuotaDTO.getLocalVoiceInterUsage())};

                cell = new IconTextCell(Utils.theme(R.drawable.icon_voicecall, callback_usage.getLob()), this.getResString(R.string.usage_voice_call));
                cellList.add(cell);

                cell = new ArrowTextCell(asOfDate, titles, unites, isMaster ? masterColWidth : colWidth);
                cell.setNoteSizeDelta(-4);
                cell.setContentSizeDelta(-4);
                cellList.add(cell);

                cell = new ArrowTextCell(this.getResString(R.string.usage_normal), inter, null, isMaster ? masterColWidth : colWidth, R.color.cell_bg_grey);
                cell.setNoteSizeDelta(-4);
                cell.setContentSizeDelta(-4);
                cell.setContentColorId(R.color.dark_blue);
                cellList.add(cell);

                cell = new ArrowTextCell(this.getResString(R.string.usage_intra_network), intra, null, isMaster ? masterColWidth : colWidth, R.color.white);
                cell.setNoteSizeDelta(-4);
                cell.setContentSizeDelta(-4);
                cell.setContentColorId(R.color.dark_blue);
                cellList.add(cell);

            }
        } else {

            // When roaming, each roaming service gets a circle; a null or empty list shows the
            // no-roaming help block instead.
            if (this.serviceList != null && this.serviceList.size() > 0) {
                for (int i=0; i < this.serviceList.size(); i++) {
                    addCircleView(this.serviceList.get(i));
                }

            } else {

                cell = new Cell(6,
                        Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()),
                        this.getResString(R.string.usage_roam_mobile_data));
                cellList.add(cell);

                // The hsim remark is chosen only when the lob is none of CSP, MOB, IOI, 101, XCSP
                // and XMOB; otherwise the CSP no-roaming text is shown.
                String roamingDesc = getResString(!"CSP".equals(this.callback_main.getAcctAgent().getSubnRec().lob)
                        && !"MOB".equals(this.callback_main.getAcctAgent().getSubnRec().lob) && !"IOI".equals(this.callback_main.getAcctAgent().getSubnRec().lob)
                        && !"101".equals(this.callback_main.getAcctAgent().getSubnRec().lob)
                        && !"XCSP".equals(this.callback_main.getAcctAgent().getSubnRec().lob) && !"XMOB".equals(this.callback_main.getAcctAgent().getSubnRec().lob)
                        ? R.string.hsim_roaming_no_ser_remark: R.string.PLNMBM_NOROAMING_USAGE_CSP);

                Cell cellNoti = new SmallTextCell(roamingDesc, "");
                cellNoti.setRightPadding(basePadding);
                cellNoti.setLeftPadding(basePadding);
                cellNoti.setTitleSizeDelta(-2);
                cellList.add(cellNoti);

                // The bundled enquiry page is picked by UI language from the app's assets.
                String url = isZh? "file:///android_asset/roaming_enquiry_zh.html": "file:///android_asset/roaming_enquiry_en.html";
                cell = new WebViewCell(url);
                cell.setTopMargin(extralinespace / 3);
                cellList.add(cell);

                // The button is col2Width * 2 wide, about half the content width; clicking it
                // requires the host activity to be a BaseActivity.
                cell = new SingleBtnCell(getResString(R.string.MYHKT_BTN_LIVECHAT), col2Width * 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) me.getActivity()).openLiveChat();
                    }
                });
                ((SingleBtnCell) cell).setBgcolorId(R.color.cell_bg_grey);
                ((SingleBtnCell) cell).setDraw(R.drawable.icon_whatsapp);
                cell.setLeftMargin(basePadding);
                cell.setRightMargin(basePadding);
                cell.setLeftPadding(basePadding);
                cell.setRightPadding(basePadding);
                cellList.add(cell);
            }
        }

        // Unlike the other builders, this one passes the subscription lob so the adapter can style
        // cells by line type.
        cellViewAdapter.setView(this.callback_main.getAcctAgent().getSubnRec().lob, frame, cellList);
    }

    /**
     * Returns a string resource id, not text: the mobile-data label when local and the roaming
     * label otherwise.
     */
    private int determineMobileData() {
        int usageCharge = 0;
        if(isLocal){
            usageCharge = R.string.usage_mobile_data;
        }else {
            usageCharge = R.string.usage_roam_mobile_data;
        }
        return usageCharge;
    }

    /**
     * Draws only the first service of the local or roaming list; isGlobal is ignored, and an empty
     * list leaves only the frame.
     */
    protected void set1010UI() {

        aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_usagedata_listview).getView();

        serviceList = isLocal ? this.callback.getLocalServiceList(): this.callback.getRommaServiceList();
        cellList = new ArrayList<>();
        if (this.serviceList != null && this.serviceList.size() > 0) {
            addCircleView(this.serviceList.get(0));
        }
        cellViewAdapter.setView(frame, cellList);
    }

    @Override
    protected void cleanupUI() {

    }

    /**
     * Rebuilds the whole cell list from current state after the base refresh.
     */
    @Override
    public void refreshData() {

        super.refreshData();

        this.initUI();
    }

    /**
     * Sends the local or roaming screen event when the stored tracker id differs from the current
     * mode. It does not store the id, so each resume in that state sends the event again.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (!Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE).equals(this.callback_main.getTrackerId()) && callback_usage.getIsLocal()) {

            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBUSAGE, false);
            if (debug)
                Log.i("GATRACKER", "GATRACKER" + Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE));

        } else if (!Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING).equals(this.callback_main.getTrackerId()) && !callback_usage.getIsLocal()) {

            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING, false);
        }
    }

    /**
     * Reads isLocal again so a mode toggle picks the other list, and records the tracker id before
     * sending so that repeated refreshes in the same mode send nothing; it then rebuilds the UI.
     */
    @Override
    public void refresh() {
        super.refresh();

        this.isLocal = callback_usage.getIsLocal();

        if (!Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE).equals(this.callback_main.getTrackerId()) && callback_usage.getIsLocal()) {
            this.callback_main.setTrackerId(Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE));
            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBUSAGE, false);
            if (debug)
                Log.i("GATRACKER", "GATRACKER" + Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE));
        } else if (!Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING).equals(this.callback_main.getTrackerId()) && !callback_usage.getIsLocal()) {
            this.callback_main.setTrackerId(Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING));
            FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING, false);
        }

        this.initUI();
    }

    /**
     * Appends, for one service, a titled header, an optional as-of row, either a usage circle with
     * statements or a plain description, and, unless gated off, a boost-up button.
     */
    private void addCircleView(final G3DisplayServiceItemDTO item) {
            String titleLevel1 = isZh ? item.getTitleLevel1Chi() : item.getTitleLevel1Eng();
            String titleLevel2 = isZh ? item.getTitleLevel2Chi() : item.getTitleLevel2Eng();
            // The total suffix is added only when the level-2 title is non-empty, the lob is 1010
            // or O2F, and the SIM is primary; the 5G title below then overrides any result.
            String title = (titleLevel2 != null && !titleLevel2.equals("")) && (callback_usage.getLob() == R.string.CONST_LOB_1010 || callback_usage.getLob() == R.string.CONST_LOB_O2F) && isCSimPrim ? titleLevel1 + " (" + getString(R.string.csl_usage_total) + ")" : titleLevel1;


            Cell cell;
            title = Utils.is5G(item)? getString(R.string.usage_mobile_data_5g) : title;
            cell = new IconTextCell(Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()), title);
            cell.setLeftPadding(basePadding);
            cell.setRightPadding(basePadding);
            cellList.add(cell);

            String as_of_date = isZh ? item.getAsOfDateChi() : item.getAsOfDateEng();
            // The as-of row appears only when the localized date string is non-empty.
            if (as_of_date != null && !as_of_date.equals("")) {
                cell = new ArrowTextCell(as_of_date, null, null, null);
                cell.setRightPadding(basePadding);
                cell.setLeftPadding(basePadding);
                ((ArrowTextCell) cell).setArrowShown(true);
                cellList.add(cell);
            }
            if ("Y".equalsIgnoreCase(item.getUsageBar().getShowBar())) {
                // The remaining amount is formatted from MB, but a KB value under 1024 replaces it
                // with the raw text plus "KB". For example "512" gives "512KB", while "1,500"
                // parses to 1500 and keeps the MB text. Commas are removed before parsing, and any
                // other non-numeric text makes Double.parseDouble throw NumberFormatException.
                String remaingInMB = Utils.formattedDataByMBStr(item.getUsageDescription().getRemainingInMB(), HKTDataType.HKTDataTypeRemaining, true);
                String remaingInKB = item.getUsageDescription().getRemainingInKB() != null ? item.getUsageDescription().getRemainingInKB() : "";
                if (remaingInKB != null && !TextUtils.isEmpty(remaingInKB)) {
                    double parseFloat = Double.parseDouble(remaingInKB.replace(",", ""));
                    if (parseFloat < 1024) {
                        remaingInMB = remaingInKB + "KB";
                    }
                }

                boolean isRemaingInMBEmpty = TextUtils.isEmpty(remaingInMB);
                // Both checks must hold; a reached limit without an unlimited plan still gets the
                // normal circle here.
                boolean hasReachUnlimitedPlan = Utils.hasUnlimitedPlan(item) && Utils.hasReachUnlimitedPlan(item);
                CircleViewCell mCellForReachLimit = null;
                // Description text containing "100%+" gives a full circle titled "100%+".
                // Otherwise the circle title is the bar percentage, with the remaining amount as
                // content when there is one and blank content when not.
                if (isZh ? item.getUsageDescription().getTextChi().contains("100%+") : item.getUsageDescription().getTextEng().contains("100%+")) {
                    mCellForReachLimit = new CircleViewCell(isZh ? "100%+" : "100%+", remaingInMB, 100);
                    mCellForReachLimit.setContentSizeDelta(40);
                    mCellForReachLimit.setContentColorId(R.color.text_gray);
                } else if (!isRemaingInMBEmpty) {
                    String title2 = isZh ? item.getUsageBar().getBarPercent() + "%" : item.getUsageBar().getBarPercent() + "%";
                    int progress = item.getUsageBar().getBarPercent();
                    mCellForReachLimit = new CircleViewCell(title2, remaingInMB, progress);
                    mCellForReachLimit.setContentSizeDelta(40);
                    mCellForReachLimit.setContentColorId(R.color.text_gray);
                } else {
                    String title2 = isZh ? item.getUsageBar().getBarPercent() + "%" : item.getUsageBar().getBarPercent() + "%";
                    int progress = item.getUsageBar().getBarPercent();
                    mCellForReachLimit = new CircleViewCell(title2, "", progress);
                    mCellForReachLimit.setContentSizeDelta(40);
                    mCellForReachLimit.setContentColorId(R.color.text_gray);
                }
                // Bars under 10 percent turn red and 10 to 20 inclusive turn yellow, so 15 is
                // yellow; above 20 keeps the circle's default colours.
                if (item.getUsageBar().getBarPercent() < 10) {
                    mCellForReachLimit.setBarColor(R.color.cprogressbar_red);
                    mCellForReachLimit.setTitleColorId(R.color.cprogressbar_red);
                } else if (item.getUsageBar().getBarPercent() >= 10 && item.getUsageBar().getBarPercent() <= 20) {
                    mCellForReachLimit.setBarColor(R.color.cprogressbar_yellow);
                    mCellForReachLimit.setTitleColorId(R.color.cprogressbar_yellow);
                }
                // An unlimited plan that has been reached replaces the usage circle
                if (hasReachUnlimitedPlan) {
                    // FUP is checked before QOS; if the plan is neither, the coloured usage circle
                    // built above is kept.
                    if (Utils.isFUP(item)) {
                        mCellForReachLimit = createUnlimittedCircleViewCell(getResString(R.string.usage_fup_use));
                    } else if (Utils.isQOS(item)) {
                        mCellForReachLimit = createUnlimittedCircleViewCell(getResString(R.string.usage_qos_use));
                    }
                }
                // Wide side padding narrows the circle within the row.
                mCellForReachLimit.setLeftPadding(extralinespace * 4);
                mCellForReachLimit.setRightPadding(extralinespace * 4);
                cellList.add(mCellForReachLimit);

                // A reached 5G plan gets its own statement; every other case goes to
                // showStatement, which may add nothing.
                if(Utils.hasReachUnlimitedPlan(item)
                        && Utils.hasReachUnlimitedPlan(item)
                        && Utils.is5G(item)){
                    cellList.add(createStatement(getString(R.string.usage_5g_use_statement)));
                }else{
                    showStatement(item);
                }
                String statementToBeShown = isZh ? item.getUsageDescription().getTextChi() : item.getUsageDescription().getTextEng();
                // Quota-based services drop the description under the circle; other services show
                // it when it is non-empty.
                statementToBeShown = "QUOTA-BASED".equals(item.getUsageType())? "":statementToBeShown;

                if (!TextUtils.isEmpty(statementToBeShown)) {
                    cell = new SmallTextCell(statementToBeShown, "");
                    ((SmallTextCell) cell).setTitleGravity(Gravity.CENTER);
                    cell.setBgcolorId(R.color.white);
                    cellList.add(cell);
                }

            } else {
                // Without a bar, the localized description alone is shown on a grey background.
                String usageDescription = isZh ? item.getUsageDescription().getTextChi() : item.getUsageDescription().getTextEng();
                cell = new SmallTextCell(usageDescription, "");
                cell.setBgcolorId(R.color.cell_bg_grey);
                cellList.add(cell);
            }

            // Mobile lines get the boost-up button only when the service allows top-up ("Y" in any
            // case); non-mobile lines always get it.
            if (!"Y".equalsIgnoreCase(item.getAllowTopup())&&isMob)
                return;

            cell = new SingleBtnCell(getResString(R.string.usage_boost_up1), btnWidth, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click stores this service in the grandparent, selects the top-up child
                    // view and shows it, passing false for adding it to the back stack.
                    callback_usage.setSelectedServiceItem(item);

                    callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP1);
                    callback_usage.displayChildview(false);
                }
            });
            ((SingleBtnCell) cell).setDraw(Utils.theme(R.drawable.icon_topup, callback_usage.getLob()));
            cellList.add(cell);
    }

        /**
         * Group version of addCircleView for MUP lines: the title carries a group suffix, a second
         * header names the master number, and the circle shows group remaining, with this member's
         * consumption taken from the individual item.
         */
        private void addCircleView_MUP (final G3DisplayServiceItemDTO item, G3DisplayServiceItemDTO g3DisplayServiceItemDTOInv, String masterMrt) {
            Cell cell;

        String title = isZh ? item.getTitleLevel1Chi() : item.getTitleLevel1Eng();

        title = title+getResString(R.string.usage_mobile_data_group);

        cell = new IconTextCell(Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()), Utils.is5G(item)? getString(R.string.usage_mobile_data_5g) :title);
        cell.setLeftPadding(basePadding);
        cell.setRightPadding(basePadding);
        cellList.add(cell);

        // The master number is put into the localized group subtitle through String.format.
        String show = String.format(getResString(R.string.usage_mobile_data_group_sub), masterMrt);
        cell = new IconTextCell(R.drawable.icon_mobusage_inv, show);

        cell.setLeftPadding(basePadding);
        cell.setRightPadding(basePadding);
        cell.setBotPadding(basePadding);
        cell.setCellHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cell.setTitleSizeDelta(-2);
        cellList.add(cell);

        String as_of_date = isZh ? item.getAsOfDateChi() : item.getAsOfDateEng();
        if (as_of_date != null && !as_of_date.equals("")) {
            cell = new ArrowTextCell(as_of_date, null, null, null);
            cell.setRightPadding(basePadding);
            cell.setLeftPadding(basePadding);
            ((ArrowTextCell) cell).setArrowShown(true);
            cellList.add(cell);
        }

        if ("Y".equalsIgnoreCase(item.getUsageBar().getShowBar())) {
            String remaingInMB = Utils.formattedDataByMBStr(item.getUsageDescription().getRemainingInMB(), HKTDataType.HKTDataTypeRemaining, true);
            String remainingInKB = item.getUsageDescription().getRemainingInKB()!=null ? item.getUsageDescription().getRemainingInKB():"";

            if (remainingInKB!=null && !TextUtils.isEmpty(remainingInKB)) {
                double parseFloat = Double.parseDouble(remainingInKB.replace(",",""));
                if (parseFloat < 1024) {
                    remaingInMB = remainingInKB + "KB";
                }
            }
            boolean isRemaingInMBEmpty = TextUtils.isEmpty(remaingInMB);
            boolean hasReachUnlimitedPlan = Utils.hasUnlimitedPlan(item)&&Utils.hasReachUnlimitedPlan(item);
            CircleViewCell mCellForReachLimit = null;

            // Consumed MB of the individual item, or "" when that item, its description or its
            // value is missing; slaveUsed then stays "-".
            String used = g3DisplayServiceItemDTOInv != null &&g3DisplayServiceItemDTOInv.getUsageDescription()!=null && g3DisplayServiceItemDTOInv.getUsageDescription().getConsumedInMB()!=null ?  g3DisplayServiceItemDTOInv.getUsageDescription().getConsumedInMB():"";

            String entitle = "-";
            String slaveUsed = "-";
            if (used!=null && !TextUtils.isEmpty(used)) {
                slaveUsed = Utils.formattedDataByMBStr(used, HKTDataType.HKTDataTypeUsed, true);
            }
            // The entitlement stays "-" unless the group item reports an initial MB value.
            String initialInMB = item.getUsageDescription().getInitialInMB()!=null ? item.getUsageDescription().getInitialInMB():"";
            if (initialInMB!=null && !TextUtils.isEmpty(initialInMB)) {
                entitle = Utils.formattedDataByMBStr(initialInMB, HKTDataType.HKTDataTypeEntitled, true);
            }
            // There is no "100%+" special case here, unlike addCircleView; only the percentage
            // title and the remaining amount are used.
            if (!isRemaingInMBEmpty) {
                String title2 = isZh ? item.getUsageBar().getBarPercent() + "%" : item.getUsageBar().getBarPercent() + "%";
                int progress = item.getUsageBar().getBarPercent();
                mCellForReachLimit = new CircleViewCell(title2, remaingInMB, progress);
            } else {
                String title2 = isZh ? item.getUsageBar().getBarPercent() + "%" : item.getUsageBar().getBarPercent() + "%";
                int progress = item.getUsageBar().getBarPercent();
                mCellForReachLimit = new CircleViewCell(title2, "", progress);
            }
            // Same thresholds as addCircleView: under 10 red, 10 to 20 yellow.
            if (item.getUsageBar().getBarPercent()<10) {
                mCellForReachLimit.setBarColor(R.color.cprogressbar_red);
                mCellForReachLimit.setTitleColorId(R.color.cprogressbar_red);
            }else if(item.getUsageBar().getBarPercent()>=10 && item.getUsageBar().getBarPercent()<=20){
                mCellForReachLimit.setBarColor(R.color.cprogressbar_yellow);
                mCellForReachLimit.setTitleColorId(R.color.cprogressbar_yellow);
            }
            if(hasReachUnlimitedPlan){
                if(Utils.isFUP(item)){
                    mCellForReachLimit = createUnlimittedCircleViewCell(getResString(R.string.usage_fup_use));
                }else if(Utils.isQOS(item)){
                    mCellForReachLimit = createUnlimittedCircleViewCell(getResString(R.string.usage_qos_use));
                }
            }
            mCellForReachLimit.setLeftPadding(extralinespace*4);
            mCellForReachLimit.setRightPadding(extralinespace*4);
            cellList.add(mCellForReachLimit);

            String statementToBeShown = isZh ? item.getUsageDescription().getTextChi() : item.getUsageDescription().getTextEng();
            // The description under the circle appears only when the remaining MB is empty, while
            // addCircleView instead drops it for quota-based services.
            if (!TextUtils.isEmpty(item.getUsageDescription().getRemainingInMB())) {
                statementToBeShown = "";
            }

            if (!TextUtils.isEmpty(statementToBeShown)) {
                cell = new SmallTextCell(statementToBeShown, "");
                ((SmallTextCell) cell).setTitleGravity(Gravity.CENTER);
                cell.setBgcolorId(R.color.white);
                cellList.add(cell);
            }
            // Once the unlimited limit is reached, the entitled or used line is left out. A master
            // line shows entitlement and this member's usage, while other members show their usage
            // only.
            if(!Utils.hasReachUnlimitedPlan(item)) {

                if(isMaster) {
                    String masterUse = String.format(getResString(R.string.usage_mobile_data_des_master), entitle, slaveUsed);
                    cell = new SmallTextCell(masterUse, "");
                    ((SmallTextCell) cell).setTitleGravity(Gravity.CENTER);
                    cell.setTitleSizeDelta(-2);
                    cellList.add(cell);
                }else {
                    String slaveUse = String.format(getResString(R.string.usage_mobile_data_des_slave), slaveUsed);
                    cell = new SmallTextCell(slaveUse, "");
                    ((SmallTextCell) cell).setTitleGravity(Gravity.CENTER);
                    cell.setTitleSizeDelta(-2);
                    cellList.add(cell);

                }
            }

            if(Utils.hasReachUnlimitedPlan(item)
                    && Utils.hasReachUnlimitedPlan(item) && Utils.is5G(item)){
                cellList.add(createStatement(getString(R.string.usage_5g_use_statement)));
            }else{
                showStatement(item);
            }

        } else {
            // Without a bar, the description is added with no background colour set, unlike the
            // grey one in addCircleView.
            String usageDescription = isZh ? item.getUsageDescription().getTextChi() : item.getUsageDescription().getTextEng();
            cell = new SmallTextCell(usageDescription, "");
            cellList.add(cell);
        }

        // Same top-up gate as addCircleView, so a mobile line only gets the button when the group
        // item allows top-up.
        if (!"Y".equalsIgnoreCase(item.getAllowTopup())&&isMob)
            return;

            cell = new SingleBtnCell(getResString(R.string.usage_boost_up1), btnWidth, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    callback_usage.setSelectedServiceItem(item);

                    callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP1);
                    callback_usage.displayChildview(false);
                }
            });
            ((SingleBtnCell) cell).setDraw(Utils.theme(R.drawable.icon_topup, callback_usage.getLob()));
            cellList.add(cell);

    }

    /**
     * Input is trimmed first, so null, "" and "   " all give "-". "UNLIMIT" in any case gives the
     * localized unlimited label, and any other value goes through truncateStringDot and then
     * formatNumber.
     */
    private String convertNum(String num) {

        String result;

        if (num != null) num = num.trim();

        if (num == null || num.length() == 0)
            result = "-";
        else if (num.equalsIgnoreCase("UNLIMIT"))
            result = getResString(R.string.usage_unlimited);
        else {
            num = Utils.truncateStringDot(num);
            result = Utils.formatNumber(num);
        }
        return result;
    }

    /**
     * Builds the summary and per-country rows into a separate list first, because the header row's
     * note needs modDate, which is set only while the summary is built. The header is then
     * appended to cellList ahead of those rows.
     */
    private void displayAsianGlobalOtherCountries(List<G3DisplayServiceItemDTO> oth, G3DisplayServiceItemDTO g3DisplayServiceItem, String[] titles, String[] units, int[] colWidth) {

        Cell        cell;

        List<Cell>  asianGlobalOtherCountries = new ArrayList();
        String      modDate                   = "";
        Boolean     isGB                      = false;

        if (g3DisplayServiceItem != null) {

            // Uses the server timestamp from the grandparent's plan, parsed as yyyyMMddHHmmss,
            // rather than this fragment's cached plan; with no summary item the header note stays
            // empty.
            modDate = this.callback_usage.getPlanMobCra().getServerTS();

            if (modDate != null && !TextUtils.isEmpty(modDate)) {

                modDate = Utils.toDateString(modDate,"yyyyMMddHHmmss", Utils.getString(this.getActivity(), R.string.asia_plan_date_format));
                modDate = String.format("%s%s", this.getResString(R.string.as_of), modDate);
            }

            String  usage_description = Utils.getString(this.getActivity(), R.string.csl_usage_total);

            // isGB is always false here, and both amounts come from the summary item's
            // description.
            String initialMB = Utils.formattedDataByMBStr(g3DisplayServiceItem.getUsageDescription().getInitialInMB(), HKTDataType.HKTDataTypeEntitled, isGB);
            String consumedInMB = Utils.formattedDataByMBStr(g3DisplayServiceItem.getUsageDescription().getConsumedInMB(), HKTDataType.HKTDataTypeUsed, isGB);
            String[] usage = {initialMB, consumedInMB};

            cell = new ArrowTextCell(usage_description, usage, null, colWidth, R.color.cell_bg_grey);
            cell.setNoteSizeDelta(-4);
            cell.setContentSizeDelta(-4);
            cell.setContentColorId(R.color.dark_blue);
            asianGlobalOtherCountries.add(cell);
        }

        if (oth != null && !oth.isEmpty()) {

            G3DisplayServiceItemDTO g3DisplayServiceItemO;

            Boolean greyish = false;

            for (int i = 0; i < oth.size(); i++) {

                g3DisplayServiceItemO = oth.get(i);

                // Only rows whose ShowBar is exactly "N" are drawn; other values that landed in
                // othCountries, such as lowercase ones, are skipped.
                if (g3DisplayServiceItemO.getUsageBar().getShowBar().equals("N")) {

                    String usage_description = isZh ? g3DisplayServiceItemO.getTitleLevel1Chi() : g3DisplayServiceItemO.getTitleLevel1Eng();

                    String consumedInMB = Utils.formattedDataByMBStr(g3DisplayServiceItemO.getUsageDescription().getConsumedInMB(), HKTDataType.HKTDataTypeUsed, isGB);
                    String[]  useds = {consumedInMB};

                    // Shading follows the index in oth, so a skipped item still shifts the
                    // pattern; index 0 is white and follows the grey summary row.
                    greyish = (i % 2 == 1);
                    cell    = new ArrowTextCell(usage_description, useds, null, colWidth, greyish ? R.color.cell_bg_grey : R.color.white);
                    cell.setNoteSizeDelta(-4);
                    cell.setContentSizeDelta(-4);
                    cell.setContentColorId(R.color.dark_blue);
                    asianGlobalOtherCountries.add(cell);
                }
            }
        }

        // Header row with the timestamp, the titles and the units; it is added before the
        // collected rows even though they were built first.
        cell = new ArrowTextCell(modDate, titles, units, colWidth);
        cell.setNoteSizeDelta(-4);
        cell.setContentSizeDelta(-4);
        ((ArrowTextCell) cell ).setArrowShown(true);
        cellList.add(cell);

        if (!asianGlobalOtherCountries.isEmpty()) {
            cellList.addAll(asianGlobalOtherCountries);
        }
    }

    /**
     * Adds a large title and a smaller note; on the local path it lands between the data circles
     * and the voice header.
     */
    public void showUnlimittedPlan( String title, String note) {
        Cell cell;
        cell = new BigTextCell(title, "");
        cell.setTitleSizeDelta(-1);
        cell.setLeftMargin(basePadding);
        cell.setRightMargin(basePadding);
        cell.setBotMargin(0);
        cell.setTopMargin(0);
        cell.setContentSizeDelta(0);
        cellList.add(cell);

        cell = new SmallTextCell(note, "");
        cell.setTitleSizeDelta(-2);
        cell.setLeftPadding(0);
        cell.setLeftMargin(basePadding);
        cell.setRightPadding(0);
        cell.setRightMargin(basePadding /2);
        cellList.add(cell);
    }

    /**
     * A reached limit gets the FUP or QOS use statement. When the limit is not reached, only QOS
     * plans get a statement, and the MUP variant is chosen when isMup is set. FUP plans that have
     * not reached the limit get nothing.
     */
    public void showStatement( G3DisplayServiceItemDTO item){
            boolean reached = Utils.hasReachUnlimitedPlan(item);
            if(reached){
                if(Utils.isFUP(item)){
                    cellList.add(createStatement(getString(R.string.usage_fup_use_statement)));
                }else if(Utils.isQOS(item)){
                    cellList.add(createStatement(getString(R.string.usage_qos_use_statement)));
                }
            }else{
                if(Utils.isQOS(item) && isMup){
                    cellList.add(createStatement(getString(R.string.usage_qos_not_in_use_mup)));
                }else if(Utils.isQOS(item)){
                    cellList.add(createStatement(getString(R.string.usage_qos_not_in_use)));
                }
            }
    }
    /**
     * Parent-fragment contract; this fragment reads the plan, the account agent and the local,
     * roaming and global service lists through it.
     */
    public interface OnUsageDataListener {
        PlanMobCra getPlanMobCra();

        void setPlanMobCra(PlanMobCra pmc);

        AcctAgent getAcctAgent();

        List<G3DisplayServiceItemDTO> getLocalServiceList();
        List<G3DisplayServiceItemDTO> getRommaServiceList();
        List<G3DisplayServiceItemDTO> getOtherLocalServiceList();
        List<G3DisplayServiceItemDTO> getOtherRommaServiceList();
        List<G3DisplayServiceItemDTO> getGlobalServiceList();

    }

    /**
     * Grandparent contract for the local or roaming mode, the lob as a resource id compared with
     * R.string constants, the selected service for top-up, and switching child views.
     */
    public interface OnUsageListener {
        Boolean  getIsLocal();
        int      getLob();

        PlanMobCra getPlanMobCra();

        void setPlanMobCra(PlanMobCra pmc);

        G3DisplayServiceItemDTO getSelectedServiceItem();

        void setSelectedServiceItem(G3DisplayServiceItemDTO g3DisplayServiceItemDTO);

        G3BoostUpOffer1DTO getSelectedG3BoostUpOfferDTO();

        void setSelectedG3BoostUpOfferDTO(G3BoostUpOffer1DTO g3BoostUpOfferDTO);

        void setActiveChildview(int      activeChildview);
        int  getActiveChildview();
        void displayChildview(Boolean add_to_mystack);
    }

    /**
     * The shown code starts no API requests, so both response handlers do nothing.
     */
    @Override
    public void onSuccess(APIsResponse response) {

    }

    @Override
    public void onFail(APIsResponse response) {

    }

    /**
     * A full circle (progress 100) with an empty title and the given text as content, drawn in the
     * unlimited colours.
     */
    public CircleViewCell createUnlimittedCircleViewCell(String title) {
        CircleViewCell cell = new CircleViewCell("", title, 100);
        cell.setContentSizeDelta(40);
        cell.setContentColorId(R.color.text_gray);
        cell.setBarColor(R.color.cpogressbar_unlimitted);
        cell.setTitleColorId(R.color.cpogressbar_unlimitted);
        return cell;
    }

    /**
     * create multy statement
     *
     * @param note
     */
    public SmallTextCell createStatement(String note) {
        // Padding is zeroed so that basePadding margins alone inset the centred, slightly smaller
        // text, and a bottom margin separates statements added one after another.
        SmallTextCell cell = new SmallTextCell(note, "");
        cell.setTitleGravity(Gravity.CENTER);
        cell.setTitleSizeDelta(-2);
        cell.setLeftPadding(0);
        cell.setLeftMargin(basePadding);
        cell.setRightPadding(0);
        cell.setRightMargin(basePadding);
        cell.setBotMargin(basePadding);
        return cell;
    }
}

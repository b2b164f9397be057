/*
 * Builds and shows a pager of data-usage pages for the current subscription, choosing which pages
 * appear from a plan-and-usage reply. The parent fragment supplies the local-or-roaming mode and
 * the active child view, and receives each reply; the hosting activity supplies the account agent
 * and subscription record. refresh and refreshData send a plan request with this fragment as the
 * callback. A reply reaching onSuccess, or some failures in onFail, goes to apiResultHandle, which
 * sorts the service items into region lists, picks the child pages and rebuilds the adapter
 * through setUI. The child pages read the sorted lists and the reply back through the getters at
 * the end.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemResultDTO;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UsageDataFragment extends BaseServiceFragment
        implements UsageDataChild1Fragment.OnUsageDataListener {

    private final String TAG = "UsageDataFragment";

    private AAQuery aq;
    private View myView;
    /**
     * Self reference set in onCreateView and passed to APIsManager as the reply callback, so it is
     * null until the view has been created.
     */
    private UsageDataFragment me;

    private ViewPager viewPager;
    private UsageDataPagerAdapter usageDataPagerAdapter;
    private CirclePageIndicator mIndicator;
    private TextView mMobRemarks;
    /**
     * The parent fragment, cast in onAttach; it gives the local flag and active child view and is
     * handed each reply in apiResultHandle.
     */
    private UsageDataChild1Fragment.OnUsageListener callback_usage;
    private PlanMobCra planMobCra;
    private AddOnCra addOnCra;


    /**
     * Pages in pager order: only the global page from onCreate until the first reply, then a new
     * list on each apiResultHandle call. The child instances made once in onCreate are reused
     * across every rebuild.
     */
    private List<Fragment> fragmentList;
    private UsageDataChild1Fragment usageDataChild1Fragment;
    private UsageDataChild1Fragment usageDataChild1FragmentGlobal;  //global
    private UsageDataChild2Fragment usageDataChild2Fragment;
    /**
     * A second instance of the second page, placed in the list only in roaming mode for lines that
     * are not mobile.
     */
    private UsageDataChild2Fragment usageDataChild2FragmentRoaming;
    private UsageDataChild3Fragment usageDataChild3Fragment;

    private int extralinespace;
    private int colWidth;
    private int deviceWidth;

    /**
     * Stays true when the subscription record or its lob is missing or empty; only a non-empty lob
     * outside the five listed values in onCreate makes it false.
     */
    private Boolean isMob=true;
    /**
     * Reset by each reply; true only when the reply has an item list whose first entry is
     * non-null, and it gates the first page for non-mobile local lines.
     */
    private Boolean isCSimProgressShown=true;
    /**
     * Read once from the parent in onCreate; it picks the local or roaming page layout and the
     * pair of active views refreshData requires.
     */
    private Boolean isLocal=true;

    /**
     * This and the four lists below are null until the first reply, and processList replaces them
     * with new lists on each reply.
     */
    private List<G3DisplayServiceItemDTO> localServiceList;

    private List<G3DisplayServiceItemDTO> globalServiceList;

    private List<G3DisplayServiceItemDTO> romServiceList;

    /**
     * Items not flagged for the main page, split by region like the shown ones.
     */
    private List<G3DisplayServiceItemDTO> otherLocalServiceList;

    private List<G3DisplayServiceItemDTO> otherRommaServiceList;

    public UsageDataFragment() {
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        try {
            // onAttach runs before onCreate, so callback_usage is already set when onCreate reads
            // the local flag from it.
            callback_usage = (UsageDataChild1Fragment.OnUsageListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement OnUsageListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            callback_main = (OnServiceListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement OnServiceListener");
        }
        if (callback_main!=null && callback_main.getAcctAgent() != null && callback_main.getAcctAgent().getSubnRec() != null && !TextUtils.isEmpty(callback_main.getAcctAgent().getSubnRec().lob)) {
            // For example a lob of "XCSP" gives true, while any other non-empty lob gives false.
            isMob= "MOB".equals(callback_main.getAcctAgent().getSubnRec().lob) || "IOI".equals(callback_main.getAcctAgent().getSubnRec().lob) || "XMOB".equals(callback_main.getAcctAgent().getSubnRec().lob) || "CSP".equals(callback_main.getAcctAgent().getSubnRec().lob) || "XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob);
        }
        isLocal =callback_usage.getIsLocal();
        fragmentList = new ArrayList<>();
        usageDataChild1Fragment = new UsageDataChild1Fragment();
        // Only the global instance goes into the initial list, so the pager starts with a single
        // page before any reply arrives.
        usageDataChild1FragmentGlobal = UsageDataChild1Fragment.onInstance("GLOBAL");
        usageDataChild2Fragment = new UsageDataChild2Fragment();
        usageDataChild2FragmentRoaming = new UsageDataChild2Fragment();
        usageDataChild3Fragment = new UsageDataChild3Fragment();
        fragmentList.add(usageDataChild1FragmentGlobal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        me = this;

        // The layout is inflated before initData because the AAQuery there wraps myView.
        myView = inflater.inflate(R.layout.fragment_usagedata, container, false);

        initData();
        initUI();

        return myView;
    }

    @Override
    protected void initData() {

        aq = new AAQuery(myView);
//set Width begin
        Display display = me.getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;
        extralinespace = (int) getResDimen(R.dimen.extralinespace);

        basePadding = (int) getResources().getDimension(R.dimen.basePadding);
        // Four equal columns across the padded width; for example a width of 1080 with basePadding
        // 20 gives (1080 - 40) / 4 = 260.
        colWidth = (deviceWidth - (basePadding * 2)) / 4;
//end

    }

    @Override
    protected void initUI() {
        // Hidden until apiResultHandle knows how many pages there are.
        aq.id(R.id.fragment_usage_indicator).getView().setVisibility(View.GONE);

        // The list from onCreate holds one page, so the adapter is set here on first creation.
        if (null != fragmentList && !fragmentList.isEmpty()) {
            usageDataPagerAdapter = new UsageDataPagerAdapter(getChildFragmentManager(), fragmentList);
            viewPager = (ViewPager) aq.id(R.id.fragment_usage_viewpager).getView();

            viewPager.setAdapter(usageDataPagerAdapter);
        }
        mIndicator = (CirclePageIndicator) aq.id(R.id.fragment_usage_indicator).getView();
        mMobRemarks = (TextView) aq.id(R.id.mob_remarks).getView();

        mIndicator.setViewPager(viewPager);
        mIndicator.setCurrentItem(0);
    }

    private void setUI() {

        // A new adapter is built because apiResultHandle replaced fragmentList, and the adapter
        // keeps the list object it was given.
        usageDataPagerAdapter = new UsageDataPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager = (ViewPager) aq.id(R.id.fragment_usage_viewpager).getView();

        if (debug) Log.i(TAG, "Set 4A" + usageDataPagerAdapter.getCount());
        viewPager.setAdapter(usageDataPagerAdapter);
        if (((UsageDataPagerAdapter) Objects.requireNonNull(viewPager.getAdapter())).getItem(0) instanceof UsageDataChild1Fragment) {
            if (debug) Log.i(TAG, "Set 5Atrue");
        } else {
            if (debug) Log.i(TAG, "Set 5Afalse");
        }

        usageDataPagerAdapter.notifyDataSetChanged();

        BaseServiceFragment baseServiceFragment;
        // Every branch of apiResultHandle adds at least one page, so index 0 exists; only this
        // first page is told to refresh here.
        baseServiceFragment = (BaseServiceFragment) fragmentList.get(0);
        baseServiceFragment.refresh();

        mIndicator = (CirclePageIndicator) aq.id(R.id.fragment_usage_indicator).getView();
        mIndicator.setViewPager(viewPager);
        mIndicator.setCurrentItem(0);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Sends a request only when this fragment's mode matches what is on screen: local mode
        // needs the usage-data child and a mobile or 1010 usage subview, roaming mode needs the
        // roaming child and a mobile or 1010 roaming subview.
        if ((isLocal && callback_usage.getActiveChildview() == R.string.CONST_SELECTEDFRAG_USAGEDATA && (callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_MOBUSAGE  ||   callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_1010USAGE )) || (!isLocal && callback_usage.getActiveChildview() == R.string.CONST_SELECTEDFRAG_ROAMING && (callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_MOBROAMING  ||   callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_1010ROAMING ))) {

            if (debug)
                Log.i(TAG, "Refresh1");

            PlanMobCra cra = new PlanMobCra();
            // A logged-out user sends an empty login id rather than none.
            String loginId = "";
            if (ClnEnv.isLoggedIn()) {
                loginId = ClnEnv.getQualSvee().getSveeRec().loginId;
            }
            cra.setILoginId(loginId);
            cra.setISubnRec(callback_main.getAcctAgent().getSubnRec());
            APIsManager.doGetPlanMob(me, cra);
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // Unlike refreshData, this always sends the request, whatever view is active.
        PlanMobCra cra = new PlanMobCra();
        String loginId = "";
        if (ClnEnv.isLoggedIn())
            loginId = ClnEnv.getQualSvee().getSveeRec().loginId;

        cra.setILoginId(loginId);
        cra.setISubnRec(callback_main.getAcctAgent().getSubnRec());

        APIsManager.doGetPlanMob(me, cra);
    }

    private void processList(G3DisplayServiceItemResultDTO g3DisplayServiceItemResultDTO) {
        // A null result or null item list leaves all five lists empty rather than null.
        List<G3DisplayServiceItemDTO> displayServiceItemList=g3DisplayServiceItemResultDTO == null ? null : g3DisplayServiceItemResultDTO.getDisplayServiceItemList();
        localServiceList = new ArrayList<>();
        globalServiceList = new ArrayList<>();
        romServiceList = new ArrayList<>();
        otherLocalServiceList = new ArrayList<>();
        otherRommaServiceList = new ArrayList<>();
        if(null !=displayServiceItemList){
            for(G3DisplayServiceItemDTO g3DisplayServiceItemDTO : displayServiceItemList){
                // Sets the flag on the reply's own item, so this service type always counts as
                // shown and the change stays in the stored reply.
                if("MUP Individual Usage".equals(g3DisplayServiceItemDTO.getServiceType())){
                    g3DisplayServiceItemDTO.setShowInMainPage("Y");
                }
                // For example a shown item with region "roaming" goes to the roaming list, and an
                // unshown "LOCAL" item goes to the other-local list; matching ignores case.
                if("Y".equalsIgnoreCase(g3DisplayServiceItemDTO.getShowInMainPage())){
                    if("LOCAL".equalsIgnoreCase(g3DisplayServiceItemDTO.getRegion())){
                        localServiceList.add(g3DisplayServiceItemDTO);
                    }else if("ROAMING".equalsIgnoreCase(g3DisplayServiceItemDTO.getRegion())){
                        romServiceList.add(g3DisplayServiceItemDTO);
                    }
                }else{
                    if("LOCAL".equalsIgnoreCase(g3DisplayServiceItemDTO.getRegion())){
                        otherLocalServiceList.add(g3DisplayServiceItemDTO);
                    }else if("ROAMING".equalsIgnoreCase(g3DisplayServiceItemDTO.getRegion())){
                        otherRommaServiceList.add(g3DisplayServiceItemDTO);
                    }
                }
                // Checked apart from the shown flag, so a GLOBAL item lands only in the global
                // list; items of any other region land in no list.
                if("GLOBAL".equalsIgnoreCase(g3DisplayServiceItemDTO.getRegion())){
                    globalServiceList.add(g3DisplayServiceItemDTO);
                }

            }
        }

    }
    private void apiResultHandle(PlanMobCra cra) {
        // The parent gets the reply before the pages are rebuilt.
        callback_usage.setPlanMobCra(cra);

        fragmentList = new ArrayList<>();
        // For example a reply whose item list is empty, or whose first entry is null, gives false.
        isCSimProgressShown=cra.getOMobUsage().getG3DisplayServiceItemResultDTO()!=null && cra.getOMobUsage().getG3DisplayServiceItemResultDTO().getDisplayServiceItemList()!=null && !cra.getOMobUsage().getG3DisplayServiceItemResultDTO().getDisplayServiceItemList().isEmpty() && cra.getOMobUsage().getG3DisplayServiceItemResultDTO().getDisplayServiceItemList().get(0)!=null;

        // Must run before the checks below, which read the lists it fills.
        processList(cra.getOMobUsage().getG3DisplayServiceItemResultDTO());
        //local and roaming
        if (isLocal) {
            if (isMob) {
                // Local mobile pages: global page first when there are global items, then the
                // first and second pages.
                if (null != globalServiceList && !globalServiceList.isEmpty()) {
                    fragmentList.add(usageDataChild1FragmentGlobal);
                }
                fragmentList.add(usageDataChild1Fragment);
                fragmentList.add(usageDataChild2Fragment);
                mMobRemarks.setText(getString(R.string.usage_reference_remark));
            } else {
                // For non-mobile local lines the first page is left out when the reply code is one
                // of these two, which arrive here from onFail, or when there is no first item.
                if (!cra.getReply().getCode().equals("RC_CVI_NON_VBP") && !cra.getReply().getCode().equals("RC_CVI_SEC_MRT") && isCSimProgressShown)
                    fragmentList.add(usageDataChild1Fragment);
                fragmentList.add(usageDataChild2Fragment);
                mMobRemarks.setText("");
            }

            if (null != otherLocalServiceList && !otherLocalServiceList.isEmpty()) {
                fragmentList.add(usageDataChild3Fragment);
            }
        } else {
            // Roaming mode shows one main page, chosen by line type, then the extra page when
            // other roaming items exist.
            if (isMob) {
                fragmentList.add(usageDataChild1Fragment);
            } else {
                fragmentList.add(usageDataChild2FragmentRoaming);
            }
            if (null != otherRommaServiceList && !otherRommaServiceList.isEmpty()) {
                fragmentList.add(usageDataChild3Fragment);
            }
            mMobRemarks.setText("");
        }

        // A local mobile reply with global and other-local items gives four pages and a visible
        // indicator; a single page hides it.
        mIndicator.setVisibility(fragmentList.size() <= 1 ? View.GONE : View.VISIBLE);
        setUI();
    }

    @Override
    public void onSuccess(APIsResponse response) {
        if (debug) Log.i(TAG, "Success");
        if ("PLAN_MOB".equals(response.getActionTy())) {
            planMobCra = (PlanMobCra) response.getCra();
            Gson gson = new Gson();
            if (debug) Utils.showLog(TAG, gson.toJson(planMobCra));
            apiResultHandle(planMobCra);
        } else if("AO_AUTH".equals(response.getActionTy())){
            addOnCra = (AddOnCra) response.getCra();
            // The stored record is replaced by the reply's record, so the input record's ivr_pwd
            // is copied onto it first; the plan is then fetched again with the updated record.
            addOnCra.getOSubnRec().ivr_pwd = addOnCra.getISubnRec().ivr_pwd;
            callback_main.setSubscriptionRec(addOnCra.getOSubnRec());
            callback_main.getAcctAgent().setSubnRec(addOnCra.getOSubnRec());
            PlanMobCra cra = new PlanMobCra();
            String loginId = "";
            if (ClnEnv.isLoggedIn())
                loginId = Objects.requireNonNull(ClnEnv.getQualSvee()).getSveeRec().loginId;

            cra.setILoginId(loginId);
            cra.setISubnRec(callback_main.getAcctAgent().getSubnRec());
            APIsManager.doGetPlanMob(me, cra);
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        if (debug)
            Log.i(TAG, "onFail");
        // A reply with no cra, or of another action, falls through to the plain error handling at
        // the end.
        if ("PLAN_MOB".equals(response.getActionTy()) && null != response.getCra()) {
            planMobCra = (PlanMobCra) response.getCra();
            Gson gson = new Gson();
            if (debug) Utils.showLog(TAG, gson.toJson(planMobCra));
            if (!isMob) {
                planMobCra = (PlanMobCra) response.getCra();
                // For non-mobile lines these two codes build pages instead of showing an error;
                // apiResultHandle then drops the first page for them.
                if (planMobCra.getReply().getCode().equals("RC_CVI_NON_VBP") || planMobCra.getReply().getCode().equals("RC_CVI_SEC_MRT")) {
                    if (debug) Log.i(TAG, "Error code:" + planMobCra.getReply().getCode());
                    apiResultHandle(planMobCra);
                }
                else {
                    if (debug) Log.i(TAG, "Error1");
                    // Errors are shown in this order: the reply's message if non-empty, then the
                    // session dialog, then a repeat of the auth call, then a message looked up
                    // from the code for the line's lob.
                    if (!("".equals(response.getMessage())) && response.getMessage() != null) {
                        DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
                    } else if ("RC_TCSESS_MM".equalsIgnoreCase
                            (response.getReply().getCode())) {
                        BaseActivity.ivSessDialog();
                    } else
                    if ("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode()))
                        recallDoAuth(me, callback_main.getAcctAgent().getSubnRec());
                    else DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretRC_BinqMobMdu(getActivity(),response.getReply().getCode(), callback_main.getLob()));
                }

            } else {
                // For mobile lines the error is shown and the pages are still built from the cra
                // that came back with the failure.
                if (!("".equals(response.getMessage())) && response.getMessage() != null) {
                    DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
                } else if ("RC_TCSESS_MM".equalsIgnoreCase
                        (response.getReply().getCode())) {
                    BaseActivity.ivSessDialog();
                } else
                if ("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode()))
                    recallDoAuth(me, callback_main.getAcctAgent().getSubnRec());
                else DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(me.getActivity(),response.getReply().getCode()));

                apiResultHandle(planMobCra);
            }
        } else {
            // Same error order as above, but no pages are rebuilt.
            if (!("".equals(response.getMessage())) && response.getMessage() != null) {
                DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
            } else if ("RC_TCSESS_MM".equalsIgnoreCase
                    (response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else
            if ("RC_AO_PSPH_FAIL".equalsIgnoreCase(response.getReply().getCode()))
                recallDoAuth(me, callback_main.getAcctAgent().getSubnRec());
            else DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(me.getActivity(),response.getReply().getCode()));

        }
    }

    @Override
    public PlanMobCra getPlanMobCra() {
        return this.planMobCra;
    }

    @Override
    public void setPlanMobCra(PlanMobCra planMobCra) {
        this.planMobCra = planMobCra;
    }

    /**
     * These getters return the live lists, which processList replaces on each reply, so a page
     * holding an earlier list keeps its old contents.
     */
    @Override
    public List<G3DisplayServiceItemDTO> getLocalServiceList() {
        return localServiceList;
    }

    @Override
    public List<G3DisplayServiceItemDTO> getGlobalServiceList() {
        return globalServiceList;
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
    public AcctAgent getAcctAgent() {
        return callback_main.getAcctAgent();
    }

    /**
     * Serves the pages of the fragmentList passed to it, through the child fragment manager.
     */
    private class UsageDataPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        /**
         * Holds the caller's list object itself, so the page count follows that list's size.
         */
        private final List<Fragment> fragmentList;

        public UsageDataPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return this.fragmentList.size();
        }

        @Override
        public Fragment getItem(int index) {
            // Indexes 0 to 3 return the list entry and any other index returns null;
            // apiResultHandle builds at most four pages, reached only for local mobile lines with
            // global and other-local items.
            Fragment f = null;
            switch (index) {
                case 0:
                    f = fragmentList.get(index);
                    break;

                case 1:
                    f = fragmentList.get(index);
                    break;

                case 2:
                    f = fragmentList.get(index);
                    break;

                case 3:
                    f = fragmentList.get(index);
                    break;
            }
            return f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (debug) Log.i(TAG, "instantiateItem:" + position);
            // The base class either finds a fragment already added under this position's tag or
            // adds the one from getItem.
            Object ret = super.instantiateItem(container, position);
            Fragment fragment = (Fragment) ret;
            Fragment fragment_new = getItem(position);
            // The found fragment's tag is kept so the swapped-in instance is added under the same
            // tag and later lookups by the base class find it.
            String tag = fragment.getTag();
            // swap in our own fragment instance if the pager restored a different one
            if (!fragment_new.isAdded() && !Objects.requireNonNull(fragment.getTag()).equals(fragment_new.getTag())) {
                fragmentManager.beginTransaction().remove(fragment).commit();
                fragmentManager.beginTransaction().add(container.getId(), fragment_new, tag)
                        .attach(fragment_new).commit();
            }
            // The list's own instance is returned whether or not the swap ran, so the pager tracks
            // the fragments held in fragmentList.
            return fragment_new;
        }
    }
}

/*
 * Runs a view pager of fragments for one subscription, picked from its line of business and the
 * login state, and holds the state those fragments share through the listener interfaces. That
 * state includes the account agent, the tracker id, and the appointment and line test requests.
 * setPages runs in onCreate and fixes subviews, titles and currentPage; initUI2 builds the adapter
 * and the indicator from them. The adapter records each fragment it returns, so page changes, Back
 * and line test broadcasts can reach a page. An IDD rates fragment can be laid over the pager, and
 * while it is open getActiveSubview reports the IDD rates view.
 */
package com.obmemex.myhkt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.ActivityServiceBinding;
import com.obmemex.myhkt.fragment.BaseServiceFragment;
import com.obmemex.myhkt.fragment.BillFragment;
import com.obmemex.myhkt.fragment.IDDRateServiceFragment;
import com.obmemex.myhkt.fragment.IDDRatesFragment;
import com.obmemex.myhkt.fragment.PlanLTSFragment;
import com.obmemex.myhkt.fragment.PlanPCDFragment;
import com.obmemex.myhkt.fragment.PlanTVFragment;
import com.obmemex.myhkt.fragment.LineTestFragment;
import com.obmemex.myhkt.fragment.UsageFragment;
import com.obmemex.myhkt.fragment.VasFragment;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.LnttAgent;

/**
 * The screen of one service, opened from the service list, My Mobile or a line test notice. It
 * shows the pages of the service's line of business side by side (bills, plan, usage, roaming,
 * VAS, IDD rates, line test); the page in front is the active subview the pages ask for.
 * In line test mode only the line test page is shown.
 */
public class ServiceActivity extends BaseEdgeActivity implements BaseServiceFragment.OnServiceListener,
        BaseServiceFragment.OnLiveChatListener, IDDRateServiceFragment.OnIDDRateServiceListener,
        IDDRatesFragment.OnIDDRatesListener {

    private ActivityServiceBinding binding;
    /**
     * Query helper used only to fill and wire the nav bar in initUI2.
     */
    private AAQuery aq;

    private AcctAgent acctAgent;
    /**
     * The line of business as received; lob is its resource-id form from Utils.getLobType, which
     * setPages compares against the R.string constants.
     */
    private String lobString = "";
    private int lob = 0;
    private boolean isMyMobAcct = false;

    // The pages: their subview ids and titles, and the one in front.
    private int[] subviews;
    /**
     * Parallel to subviews: titles[i] labels the page showing subviews[i].
     */
    private int[] titles;
    /**
     * Index into subviews, not a subview id. It starts from the CLICKBUTTON extra, is clamped in
     * setPages and follows onPageSelected.
     */
    private int currentPage = 0;
    /**
     * Null until initUI2 runs, which is why the receiver and onBackPressed check it.
     */
    private ServicePagerAdapter pagerAdapter;
    /**
     * Non-null only while the full IDD rates are added over the pager; onBackPressed clears it.
     */
    private IDDRatesFragment iddRatesFragment;

    /**
     * trackerId, apptCra and lnttCra are only read and written through the listener methods below,
     * so pages can hand data to each other.
     */
    private String trackerId = "";
    private ApptCra apptCra;
    /**
     * Loaded from preferences in onCreate and reloaded on every line test broadcast.
     */
    private LnttAgent lnttAgent;
    private LnttCra lnttCra;
    /**
     * True by default; a page sets it false so onDestroy keeps the line test result.
     */
    private boolean isLnttServiceClearable = true;

    @Override
    protected View getRootView() {
        return binding.rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));

        binding = ActivityServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyEdgeToEdge(getRootView());

        // A line test notice sends the subscription alone or with an agent built from it; the
        // service list and My Mobile send the agent.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // A missing agent is replaced by an empty one so the later getSubnRec calls have an agent
        // to ask; a SUBNREC extra then overrides the agent's own record.
        acctAgent = (AcctAgent) extras.getSerializable("ACCTAGENT");
        if (acctAgent == null) acctAgent = new AcctAgent();
        SubnRec subnRec = (SubnRec) extras.getSerializable("SUBNREC");
        if (subnRec != null) acctAgent.setSubnRec(subnRec);
        // An explicit LOB extra wins; otherwise the subscription's own lob is used.
        lobString = extras.getString("LOB", acctAgent.getSubnRec().lob);
        lob = Utils.getLobType(lobString);
        isMyMobAcct = extras.getBoolean("ISMYMOBACCT", false);
        currentPage = extras.getInt("CLICKBUTTON", 0);

        lnttAgent = Utils.getPrefLnttAgent(this);
        // Line test mode is on if either the intent extra or the Utils.ISMYLIENTEST flag is set.
        setPages(getIntent().getBooleanExtra("com.obmemex.myhkt_mylinetest", false) || Utils.ISMYLIENTEST);
    }

    /**
     * The pages of the line of business, in the order the pages count on (the PCD plan is page 1).
     */
    private void setPages(boolean isLineTest) {
        if (isLineTest) {
            subviews = new int[]{R.string.CONST_SELECTEDVIEW_LINETEST};
            titles = new int[]{R.string.myhkt_linetest};
        } else if (lob == R.string.CONST_LOB_LTS) {
            subviews = new int[]{R.string.CONST_SELECTEDVIEW_BILLSUMMARY, R.string.CONST_SELECTEDVIEW_LTSPLAN, R.string.CONST_SELECTEDVIEW_LINETEST};
            titles = new int[]{R.string.svc_tab_bill, R.string.svc_tab_plan, R.string.myhkt_linetest};
        } else if (lob == R.string.CONST_LOB_PCD) {
            subviews = new int[]{R.string.CONST_SELECTEDVIEW_BILLSUMMARY, R.string.CONST_SELECTEDVIEW_PCDPLAN, R.string.CONST_SELECTEDVIEW_LINETEST};
            titles = new int[]{R.string.svc_tab_bill, R.string.svc_tab_plan, R.string.myhkt_linetest};
        } else if (lob == R.string.CONST_LOB_TV) {
            subviews = new int[]{R.string.CONST_SELECTEDVIEW_BILLSUMMARY, R.string.CONST_SELECTEDVIEW_TVPLAN, R.string.CONST_SELECTEDVIEW_LINETEST};
            titles = new int[]{R.string.svc_tab_bill, R.string.svc_tab_plan, R.string.myhkt_linetest};
        } else {
            // Every other line of business gets the mobile page set; 1010 swaps in its own usage
            // and roaming ids and keeps the same titles.
            boolean is1010 = lob == R.string.CONST_LOB_1010;
            subviews = new int[]{R.string.CONST_SELECTEDVIEW_BILLSUMMARY,
                    is1010 ? R.string.CONST_SELECTEDVIEW_1010USAGE : R.string.CONST_SELECTEDVIEW_MOBUSAGE,
                    is1010 ? R.string.CONST_SELECTEDVIEW_1010ROAMING : R.string.CONST_SELECTEDVIEW_MOBROAMING,
                    R.string.CONST_SELECTEDFRAG_VAS, R.string.CONST_SELECTEDVIEW_IDDRATESERVICE};
            titles = new int[]{R.string.svc_tab_bill, R.string.svc_tab_usage, R.string.usage_roaming,
                    R.string.PLNMBF_VAS, R.string.MYHKT_HOME_BTN_IDD};
        }
        // A My Mobile number opened without a login has no bills to show.
        if (!ClnEnv.isLoggedIn() && subviews[0] == R.string.CONST_SELECTEDVIEW_BILLSUMMARY) {
            // Worked example for PCD: logged in, the pages are bill, PCD plan, line test; logged
            // out, they are PCD plan and line test, and the indexes shift down by one.
            subviews = java.util.Arrays.copyOfRange(subviews, 1, subviews.length);
            titles = java.util.Arrays.copyOfRange(titles, 1, titles.length);
        }
        // Continuing the example, a CLICKBUTTON of 2 with only two pages left falls back to page
        // 0.
        if (currentPage < 0 || currentPage >= subviews.length) currentPage = 0;
    }

    @Override
    protected void initUI2() {
        aq = new AAQuery(this);
        SubnRec subnRec = getSubnRec();
        // An alias of "  Home " shows as "Home"; a null or blank alias shows the service number
        // instead.
        aq.navBarTitle(R.id.navbar_title, subnRec.alias == null || subnRec.alias.trim().isEmpty() ? subnRec.srvNum : subnRec.alias.trim());
        aq.id(R.id.navbar_service_title).text(subnRec.srvNum);
        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        // The handler is given by method name; the public onClick below carries that name.
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");
        aq.id(R.id.navbar_button_right).visibility(View.INVISIBLE);

        pagerAdapter = new ServicePagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every page's view alive once built, so switching
        // tabs does not rebuild it.
        binding.activityMyprofileView.setOffscreenPageLimit(subviews.length);
        binding.activityMyprofileView.setAdapter(pagerAdapter);
        // The start page is set before the listener is added, so opening on it does not run
        // onPageSelected's refresh.
        binding.activityMyprofileView.setCurrentItem(currentPage);
        binding.activityMyprofileView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // A tab brings its page: the full IDD rates over the pages close, as Back closes them.
                if (iddRatesFragment != null) onBackPressed();
                // The page now in front fetches its data; the others keep theirs.
                Fragment page = pagerAdapter.getPage(position);
                // Pages that are not yet resumed are skipped.
                if (page instanceof BaseServiceFragment && page.isResumed()) ((BaseServiceFragment) page).refreshData();
            }
        });
        // One title a page in the indicator; a title brings its page to the front.
        String[] names = new String[titles.length];
        for (int i = 0; i < titles.length; i++) names[i] = getResString(titles[i]);
        binding.activityMyprofileIndictaor.setPages(names, binding.activityMyprofileView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("com.obmemex.com.action.line_test_success");
        // Registered in onStart and unregistered in onStop, so results arrive only while the
        // screen is visible. From API 33 the receiver is not exported, so it does not accept
        // broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(lnttReceiver, filter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(lnttReceiver, filter);
    }

    @Override
    protected void onStop() {
        unregisterReceiver(lnttReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A line test result nobody started from here is not kept past this screen.
        if (isLnttServiceClearable && Utils.isLnttCompleted(this)
                && getSubnRec().srvNum.equals(Utils.getPrefLnttAgent(this).getLnttSrvNum())) {
            // Reached only when the stored line test is complete and belongs to this
            // subscription's number; a result for another number stays.
            Utils.clearLnttService(this);
        }
        super.onDestroy();
    }

    /**
     * A line test that ends while the screen shows: the line test page shows its result.
     */
    private final BroadcastReceiver lnttReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The agent is reloaded first because the line test page reads the new result through
            // getLnttAgent.
            lnttAgent = Utils.getPrefLnttAgent(context);
            // With no line test page, as for mobile lines, indexOf gives -1 and getPage gives
            // null, so nothing happens; a page not yet built is also null.
            Fragment page = pagerAdapter == null ? null : pagerAdapter.getPage(indexOf(R.string.CONST_SELECTEDVIEW_LINETEST));
            if (page instanceof LineTestFragment) {
                ((LineTestFragment) page).setActiveChildview(R.string.CONST_SELECTEDVIEW_LINETEST);
                ((LineTestFragment) page).displayChildview(0);
            }
        }
    };

    /**
     * Linear search of subviews; returns -1 when the subview is not one of this screen's pages.
     */
    private int indexOf(int subview) {
        for (int i = 0; i < subviews.length; i++) {
            if (subviews[i] == subview) return i;
        }
        return -1;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.navbar_button_left) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The full IDD rates go back to their tile; the bill info goes back to the bills.
        if (iddRatesFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(iddRatesFragment).commit();
            iddRatesFragment = null;
            // The pager was hidden when the overlay opened, so it is shown again here.
            binding.activityMyprofileView.setVisibility(View.VISIBLE);
            return;
        }
        Fragment page = pagerAdapter == null ? null : pagerAdapter.getPage(currentPage);
        // isBillSum false means the bill page is showing bill details rather than the summary.
        if (page instanceof BillFragment && !((BillFragment) page).isBillSum) {
            ((BillFragment) page).showBillSummary();
            return;
        }
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    // ========================= Pages ==================================
    private class ServicePagerAdapter extends FragmentPagerAdapter {
        /**
         * Sized from subviews when the adapter is built, which is why setPages must run first;
         * entries fill in as pages are instantiated.
         */
        private final Fragment[] pages = new Fragment[subviews.length];

        ServicePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each subview id maps to one fragment class, and any id not listed falls through to
            // UsageFragment. Usage ids pass true and roaming ids pass false, so MOBROAMING builds
            // UsageFragment.newInstance(false).
            int subview = subviews[position];
            if (subview == R.string.CONST_SELECTEDVIEW_BILLSUMMARY) return new BillFragment();
            if (subview == R.string.CONST_SELECTEDVIEW_LTSPLAN) return new PlanLTSFragment();
            if (subview == R.string.CONST_SELECTEDVIEW_PCDPLAN) return new PlanPCDFragment();
            if (subview == R.string.CONST_SELECTEDVIEW_TVPLAN) return new PlanTVFragment();
            if (subview == R.string.CONST_SELECTEDVIEW_LINETEST) return new LineTestFragment();
            if (subview == R.string.CONST_SELECTEDFRAG_VAS) return new VasFragment();
            if (subview == R.string.CONST_SELECTEDVIEW_IDDRATESERVICE) return new IDDRateServiceFragment();
            return UsageFragment.newInstance(subview == R.string.CONST_SELECTEDVIEW_MOBUSAGE || subview == R.string.CONST_SELECTEDVIEW_1010USAGE);
        }

        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            // super may return a fragment the manager restored instead of calling getItem, so this
            // records the live fragment either way.
            pages[position] = (Fragment) super.instantiateItem(container, position);
            return pages[position];
        }

        @Override
        public int getCount() {
            return subviews.length;
        }

        Fragment getPage(int position) {
            // Turns indexOf's -1 into null; an entry is also null until that page is first
            // instantiated.
            return position < 0 ? null : pages[position];
        }
    }

    // ========================= OnServiceListener ==================================
    @Override
    public AcctAgent getAcctAgent() {
        return acctAgent;
    }

    @Override
    public void setAcctAgent(AcctAgent acctAgent) {
        this.acctAgent = acctAgent;
    }

    @Override
    public SubnRec getSubnRec() {
        return acctAgent.getSubnRec();
    }

    @Override
    public void setSubscriptionRec(SubnRec subnRec) {
        acctAgent.setSubnRec(subnRec);
    }

    @Override
    public int getLob() {
        return lob;
    }

    @Override
    public String getLobString() {
        return lobString;
    }

    @Override
    public int getLtsType() {
        return acctAgent.getLtsType();
    }

    @Override
    public int getActiveSubview() {
        // While the overlay is open, the IDD rates view is reported whatever page sits behind it.
        return iddRatesFragment != null ? R.string.CONST_SELECTEDVIEW_IDDRATES : subviews[currentPage];
    }

    @Override
    public int getCurrentServicePage() {
        return currentPage;
    }

    @Override
    public String getTrackerId() {
        return trackerId;
    }

    @Override
    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    @Override
    public ApptCra getApptCra() {
        return apptCra;
    }

    @Override
    public void setApptCra(ApptCra apptCra) {
        this.apptCra = apptCra;
    }

    @Override
    public LnttAgent getLnttAgent() {
        return lnttAgent;
    }

    @Override
    public void setLnttAgent(LnttAgent lnttAgent) {
        this.lnttAgent = lnttAgent;
    }

    @Override
    public LnttCra getLnttCra() {
        return lnttCra;
    }

    @Override
    public void setLnttCra(LnttCra lnttCra) {
        this.lnttCra = lnttCra;
    }

    @Override
    public void setIsLnttServiceClearable(boolean isLnttServiceClearable) {
        // Read in onDestroy to decide whether the stored line test result is cleared.
        this.isLnttServiceClearable = isLnttServiceClearable;
    }

    /**
     * The modem of a broadband or TV line is restarted from the line test page.
     */
    @Override
    public void onShowModemTab(boolean isShow) {
        // Expects initUI2 to have built the adapter; isShow false does nothing.
        Fragment page = pagerAdapter.getPage(indexOf(R.string.CONST_SELECTEDVIEW_LINETEST));
        if (isShow && page instanceof LineTestFragment) ((LineTestFragment) page).doRebootModem(lnttAgent);
    }

    @Override
    public boolean isMyMobAcct() {
        return isMyMobAcct;
    }

    @Override
    public boolean IsZombie() {
        return getSubnRec().isZombie();
    }

    // ========================= Live chat ==================================
    @Override
    public void setModuleId(String moduleId) {
        // Sets the inherited moduleId for the page now asking for live chat.
        this.moduleId = moduleId;
    }

    // ========================= IDD rates ==================================
    /**
     * The IDD rates tile opens the full rates over the pages; back closes them.
     */
    @Override
    public void goToIddRateFragment() {
        // Added over R.id.content with the pager hidden; onBackPressed and any page change remove
        // it again.
        iddRatesFragment = new IDDRatesFragment();
        binding.activityMyprofileView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().add(R.id.content, iddRatesFragment).commit();
    }

    @Override
    public String getSrvNum() {
        return getSubnRec().srvNum;
    }

    @Override
    public String getCustNum() {
        return getSubnRec().cusNum;
    }
}

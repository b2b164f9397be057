/*
 * Shows a tappable IDD rates entry that asks the host activity, through OnIDDRateServiceListener,
 * to open the IDD rate screen. onCreateView picks Chinese or English text by testing whether the
 * myhkt_lang string is "zh". initData then loads spacing sizes and the AcctAgent from the host,
 * and initUI wires the click. A rate lookup path is also carried. doSearch sends the chosen
 * destination plus the account's customer and service numbers to APIsManager.doGetIDRateResult.
 * The reply arrives in onSuccess, which stores the rate list and redraws it with setResult, or in
 * onFail, which shows an error. The destination arrays are static, so every instance shares them.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.popover.ActionItem;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.Destination;
import com.obmemex.myhkt.model.Rate;
import com.obmemex.myhkt.model.SRPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IDDRateServiceFragment extends BaseFragment {

    // WidgetListener
    private OnIDDRateServiceListener callback;
    private IDDRateServiceFragment me;
    private SRPlan srPlan;
    private SRPlan srPlan1;
    private SRPlan srPlan2;
    private AcctAgent acctAgent;

    private WebView webView;

    private String[] engNameList;
    private String[] chiNameList;
    private AAQuery aq;
    /**
     * Set once in onCreateView. In setResult it selects the Chinese time-zone fields over the
     * English ones.
     */
    private Boolean isZh;
    private ArrayList<Rate> rateList = new ArrayList<Rate>();

    private String TAG = "IDDRatesFragment";

    // UI
    private int textViewHeight;

    /**
     * Pixel size from R.dimen.extralinespace, used as the top margin and as the padding on all
     * four sides of each rate row.
     */
    private int extralinespace;

    private Boolean isResultShown;

    private SveeRec sveeRec = null;
    private int countryPos = -1;
    /**
     * Static, so destinations loaded by one instance are seen by every instance until
     * doneGetDestinationList replaces them.
     */
    private static Destination[] destinations;
    /**
     * The array that doSearch indexes. doneGetDestinationList points it at the same array as
     * destinations.
     */
    private static Destination[] currDestinations;
    private static ArrayList<Destination> destinationList;
    private static ArrayList<Parcelable> parcDestinationList;
    QuickAction mQuickAction;

    // LifeCycle
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time if the host activity does not implement the listener.
        try {
            callback = (OnIDDRateServiceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnIDDRateServiceListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        me = this;

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_iddrateservice,
                container, false);

        // Any language string other than "zh", in any case, selects English.
        if ("zh".equalsIgnoreCase(getResString(R.string.myhkt_lang))) {
            isZh = true;
        } else {
            isZh = false;
        }

        // aq wraps the root view, so id lookups in initUI and setResult search this layout.
        aq = new AAQuery(rootView);

        initData();
        initUI();
        return rootView;

    }

    protected void initUI() {

        // A tap anywhere on the fragment_iddrateservice view calls onClick, which passes
        // navigation to the host.
        aq.id(R.id.fragment_iddrateservice).clicked(this, "onClick");
    }


    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.fragment_iddrateservice:
                callback.goToIddRateFragment();
                break;
        }

    }

    protected void initData() {

        isResultShown = true;

        // The int cast drops the fraction of each dimension, so 12.75 pixels becomes 12.
        extralinespace = (int) getResources().getDimension(
                R.dimen.extralinespace);
        textViewHeight = (int) getResources().getDimension(
                R.dimen.textviewheight);

        // doSearch reads this account to fill customernum and servicenum.
        acctAgent = callback.getAcctAgent();


    }

    /**
     * Casts each Parcelable to Destination, so any other type throws ClassCastException. It then
     * builds English and Chinese name arrays in the same order, so index i in either array names
     * currDestinations[i].
     */
    private final void doneGetDestinationList(List<Parcelable> ol) {
        IDDRateServiceFragment.destinationList = new ArrayList<Destination>();
        for (int ii = 0; ii < ol.size(); ii++) {
            IDDRateServiceFragment.destinationList.add((Destination) ol.get(ii));
        }
        IDDRateServiceFragment.destinations = IDDRateServiceFragment.destinationList
                .toArray(new Destination[0]);
        IDDRateServiceFragment.currDestinations = IDDRateServiceFragment.destinations;

        engNameList = new String[IDDRateServiceFragment.currDestinations.length];
        chiNameList = new String[IDDRateServiceFragment.currDestinations.length];
        for (int ii = 0; ii < IDDRateServiceFragment.currDestinations.length; ii++) {
            engNameList[ii] = IDDRateServiceFragment.currDestinations[ii].engDestName;
            chiNameList[ii] = IDDRateServiceFragment.currDestinations[ii].chiDestName;
        }
    }

    private final void openPicker() {
        // Three choices with action ids 3, 5 and 7, labelled with the 3, 5 and 7 day strings.
        ActionItem[] items = new ActionItem[3];
        items[0] = new ActionItem(3,
                getResources().getString(R.string.myhkt_settings_appt_3days));
        items[1] = new ActionItem(5,
                getResources().getString(R.string.myhkt_settings_appt_5days));
        items[2] = new ActionItem(7,
                getResources().getString(R.string.myhkt_settings_appt_7days));

        WindowManager wm = (WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The popup is created with half the screen width; a 1080-pixel-wide display gives 540.
        int width = display.getWidth();
        mQuickAction = new QuickAction(getActivity(), width / 2, 0);
        for (ActionItem ai: items) {
            mQuickAction.addActionItem(ai);
        }

        mQuickAction
                .setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction source, int pos,
                                            int actionId) {
                        ActionItem actionItem = source.getActionItem(pos);
                    }
                });
        // The country layout view is passed as both arguments.
        mQuickAction.show(aq.id(R.id.fragment_iddrates_country_layout)
                        .getView(),
                aq.id(R.id.fragment_iddrates_country_layout).getView());
    }

    /**
     * position indexes currDestinations, so it must be between 0 and length-1, and
     * doneGetDestinationList must have run first. acctAgent must be set as well. The service type
     * is fixed to MOB.
     */
    public void doSearch(int position) {

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("dest", currDestinations[position].engDestName);
        param.put("destext", currDestinations[position].engDestNameExt);
        param.put("customernum", acctAgent.getSubnRec().cusNum);
        param.put("servicenum", acctAgent.getSubnRec().srvNum);
        param.put("srvtype", "MOB");

        APIsManager.doGetIDRateResult(me, param);
    }

    public void setResult() {

        ((LinearLayout) aq.id(R.id.fragment_iddrates_result_frame).getView())
                .removeAllViews();

        // The frame is cleared first, so each call replaces the earlier rows instead of adding to
        // them. A null or empty rateList leaves the frame empty.
        if (rateList != null && rateList.size() > 0) {

            for (int ii = 0; ii < rateList.size(); ii++) {
                // Inflates one item_srplan row per rate, in list order.
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout rlLayout = (RelativeLayout) inflater.inflate(
                        R.layout.item_srplan, null, false);
                rlLayout.setBackgroundColor(getResources().getColor(
                        R.color.idd_grey));

                String timeZone = isZh ? rateList.get(ii).chiTimeZone
                        : rateList.get(ii).timeZone;
                String timeZoneRemark = isZh ? rateList.get(ii).chiTimeZoneRemarks
                        : rateList.get(ii).timeZoneRemarks;
                // The rate is prefixed with "HK $", so a rate of 0.8 shows as HK $0.8.
                String rate = "HK $" + rateList.get(ii).rate;

                AAQuery rlAAQuery = new AAQuery(rlLayout);
                rlAAQuery.normTextGrey(R.id.item_srplan_title, timeZone);
                rlAAQuery.normTextGrey(R.id.item_srplan_rate, rate);
                rlAAQuery.normTextGrey(R.id.item_srplan_time, timeZoneRemark);

                ((LinearLayout) aq.id(R.id.fragment_iddrates_result_frame)
                        .getView()).addView(rlLayout);

                // Layout params are read only after addView. The row was inflated with no parent,
                // so it has none until the LinearLayout assigns LinearLayout.LayoutParams; reading
                // them earlier would return null.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlLayout
                        .getLayoutParams();
                layoutParams.topMargin = extralinespace;
                rlLayout.setLayoutParams(layoutParams);
                rlLayout.setPadding(extralinespace, extralinespace,
                        extralinespace, extralinespace);

            }
        }

    }

    // RPC
    public void onSuccess(APIsResponse response) {
        SRPlan cra = (SRPlan) response.getCra();

        // The server's list replaces the whole list. A null list is allowed and clears the
        // results.
        rateList = cra.rateList;

        setResult();
    }

    public void onFail(APIsResponse response) {

        // A null or empty message falls through to the reply code.
        if (!"".equals(response.getMessage()) && response.getMessage() != null) {
            DialogHelper.createSimpleDialog(getActivity(),
                    response.getMessage());
        } else {
            // RC_TCSESS_MM, in any case, opens the shared session dialog. Other codes are turned
            // into text by ClnEnv.getRPCErrMsg.
            if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
                BaseActivity.ivSessDialog();
            } else {
                DialogHelper.createSimpleDialog(getActivity(),
					ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Contract the host activity must meet, enforced in onAttach. goToIddRateFragment runs on tap,
     * and getAcctAgent supplies the account that doSearch uses.
     */
    public interface OnIDDRateServiceListener {
        void goToIddRateFragment();

        void setAcctAgent(AcctAgent acctAgent);

        AcctAgent getAcctAgent();
    }

}

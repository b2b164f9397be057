/*
 * Hosts the fixed-line plan pages in one frame. It swaps between the kept plans fragment and a new
 * IDD rates fragment: a child first sets the active view, then asks for it to be displayed. The
 * plans fragment is held in a field and reused, so it can be shown again after a trip to the IDD
 * rates. The service number, customer number and account agent are relayed from the host's
 * callback_main.
 */
package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.FragmentPlanLtsBinding;
import com.obmemex.myhkt.model.AcctAgent;

/**
 * The plan page of a fixed line: the plans (PlanLTSMainFragment) or, from the call plans, the IDD
 * rates (IDDRatesFragment), as its children ask.
 */
public class PlanLTSFragment extends BaseServiceFragment implements PlanLTSMainFragment.OnPlanLtsListener,
        IDDRatesFragment.OnIDDRatesListener {

    private FragmentPlanLtsBinding binding;
    /**
     * Starts on the plans; setActiveSubView changes it, and both displayChildview and refreshData
     * act on it.
     */
    private int activeSubView = R.string.CONST_SELECTEDVIEW_LTSPLAN_MAIN1;
    private PlanLTSMainFragment mainFragment = new PlanLTSMainFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlanLtsBinding.inflate(inflater, container, false);
        // After recreation the child manager has already restored the child in the frame, so
        // nothing is added then and no second child is stacked on it.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fragment_lts_frameLayout);
        if (current == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_lts_frameLayout, mainFragment).commit();
        } else if (current instanceof PlanLTSMainFragment) {
            // A restored plans fragment replaces the field's fresh instance, so later refresh and
            // display calls reach the one actually shown.
            mainFragment = (PlanLTSMainFragment) current;
        }
        return binding.getRoot();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Only the plans view is refreshed here, and only while it is resumed.
        if (activeSubView == R.string.CONST_SELECTEDVIEW_LTSPLAN_MAIN1 && mainFragment.isResumed()) mainFragment.refreshData();
    }

    @Override
    public void setActiveSubView(int activeSubView) {
        this.activeSubView = activeSubView;
    }

    /**
     * Shows the active view: 1 slides it in from the right, 2 from the left.
     */
    @Override
    public void displayChildview(int type) {
        // The IDD rates fragment is created anew on each display, while the plans view is the kept
        // instance. Type 2 gives left_slide_in with right_slide_out; any other value gives
        // right_slide_in with left_slide_out.
        Fragment child = activeSubView == R.string.CONST_SELECTEDVIEW_IDDRATES ? new IDDRatesFragment() : mainFragment;
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(type == 2 ? R.anim.left_slide_in : R.anim.right_slide_in,
                        type == 2 ? R.anim.right_slide_out : R.anim.left_slide_out)
                .replace(R.id.fragment_lts_frameLayout, child).commit();
    }

    @Override
    public String getSrvNum() {
        return callback_main.getSubnRec().srvNum;
    }

    @Override
    public String getCustNum() {
        return callback_main.getSubnRec().cusNum;
    }

    @Override
    public AcctAgent getAcctAgent() {
        return callback_main.getAcctAgent();
    }
}

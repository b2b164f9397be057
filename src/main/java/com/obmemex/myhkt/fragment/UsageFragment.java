/*
 * Holds one child in its frame, chosen by activeChildview: UsageDataFragment by default, or one of
 * the three top-up steps. Each displayChildview builds the child anew. Children move between steps
 * by calling setActiveChildview and then displayChildview. They pass data between steps through
 * the plan reply, service item and offer kept here, which outlive each swap. Local or roaming
 * comes from the ISLOCAL argument.
 */
package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.FragmentUsageBinding;

/**
 * The usage page of a mobile service, local or roaming: the usage (UsageDataFragment) or the
 * top-up steps (UsageTopup1/2/3Fragment), as its children ask. It keeps what they share: the plan
 * reply, the item to top up and the offer chosen.
 */
public class UsageFragment extends BaseServiceFragment implements UsageDataChild1Fragment.OnUsageListener {

    private FragmentUsageBinding binding;
    private boolean isLocal = true;
    /**
     * Set in onCreate from isLocal; childview and getActiveChildview read it.
     */
    private int activeChildview;
    private PlanMobCra planMobCra;
    private G3DisplayServiceItemDTO selectedServiceItem;
    private G3BoostUpOffer1DTO selectedG3BoostUpOfferDTO;

    /**
     * Use this factory so that ISLOCAL is set; a fragment without arguments is treated as local.
     */
    public static UsageFragment newInstance(boolean isLocal) {
        UsageFragment fragment = new UsageFragment();
        Bundle args = new Bundle();
        args.putBoolean("ISLOCAL", isLocal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments and a missing key both mean local.
        isLocal = getArguments() == null || getArguments().getBoolean("ISLOCAL", true);
        // Neither start value is a top-up step, so childview gives UsageDataFragment for both,
        // local and roaming.
        activeChildview = isLocal ? R.string.CONST_SELECTEDFRAG_USAGEDATA : R.string.CONST_SELECTEDFRAG_ROAMING;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUsageBinding.inflate(inflater, container, false);
        // A child restored after recreation is kept, so no second child is added on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_usage_frameLayout) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_usage_frameLayout, childview()).commit();
        }
        return binding.getRoot();
    }

    private Fragment childview() {
        // Each call returns a new instance; any value that is not a top-up step gives
        // UsageDataFragment.
        if (activeChildview == R.string.CONST_SELECTEDFRAG_TOPUP1) return new UsageTopup1Fragment();
        if (activeChildview == R.string.CONST_SELECTEDFRAG_TOPUP2) return new UsageTopup2Fragment();
        if (activeChildview == R.string.CONST_SELECTEDFRAG_TOPUP3) return new UsageTopup3Fragment();
        return new UsageDataFragment();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        Fragment child = getChildFragmentManager().findFragmentById(R.id.fragment_usage_frameLayout);
        // Only a resumed child that is a BaseServiceFragment is refreshed.
        if (child instanceof BaseServiceFragment && child.isResumed()) ((BaseServiceFragment) child).refreshData();
    }

    @Override
    public Boolean getIsLocal() {
        return isLocal;
    }

    @Override
    public int getLob() {
        return callback_main.getLob();
    }

    @Override
    public PlanMobCra getPlanMobCra() {
        return planMobCra;
    }

    @Override
    public void setPlanMobCra(PlanMobCra pmc) {
        planMobCra = pmc;
    }

    @Override
    public G3DisplayServiceItemDTO getSelectedServiceItem() {
        return selectedServiceItem;
    }

    @Override
    public void setSelectedServiceItem(G3DisplayServiceItemDTO g3DisplayServiceItemDTO) {
        selectedServiceItem = g3DisplayServiceItemDTO;
    }

    @Override
    public G3BoostUpOffer1DTO getSelectedG3BoostUpOfferDTO() {
        return selectedG3BoostUpOfferDTO;
    }

    /**
     * Keeps the offer chosen (the children call this setter).
     */
    @Override
    public void setSelectedG3BoostUpOfferDTO(G3BoostUpOffer1DTO g3BoostUpOfferDTO) {
        selectedG3BoostUpOfferDTO = g3BoostUpOfferDTO;
    }

    @Override
    public void setActiveChildview(int activeChildview) {
        this.activeChildview = activeChildview;
    }

    @Override
    public int getActiveChildview() {
        return activeChildview;
    }

    /**
     * Shows the active child view; true (a step back) slides it in from the left.
     */
    @Override
    public void displayChildview(Boolean add_to_mystack) {
        // The child is replaced without adding to the back stack, so the system back key does not
        // return to the previous step.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(add_to_mystack ? R.anim.left_slide_in : R.anim.right_slide_in,
                        add_to_mystack ? R.anim.right_slide_out : R.anim.left_slide_out)
                .replace(R.id.fragment_usage_frameLayout, childview()).commit();
    }
}

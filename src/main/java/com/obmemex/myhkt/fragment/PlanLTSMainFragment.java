package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.dango.shared.cra.PlanLtsCra;
import com.obmemex.myhkt.databinding.FragmentPlanLtsMainBinding;

/**
 * The fixed-line plan pages inside PlanLTSFragment: the term plans (page 0) and the call plans
 * (page 1). It keeps the plan reply they share and its return code.
 */
public class PlanLTSMainFragment extends BaseServiceFragment implements PlanLTS_TPFragment.OnPlanMainLtsListener {

    /**
     * Implemented by the fragment holding this one: the view it shows (these plans or the IDD
     * rates), and showing it (1 forward, 2 back).
     */
    public interface OnPlanLtsListener {
        void setActiveSubView(int activeSubView);

        void displayChildview(int type);
    }

    private FragmentPlanLtsMainBinding binding;
    private Fragment[] pages;
    private PlanLtsCra planLtsCra;
    private String returnCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlanLtsMainBinding.inflate(inflater, container, false);
        pages = new Fragment[]{new PlanLTS_TPFragment(), new PlanLTS_CPFragment()};
        binding.fragmentPlanLtsViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                pages[position] = (Fragment) super.instantiateItem(container, position);
                return pages[position];
            }
        });
        binding.fragmentUsageIndicator.setViewPager(binding.fragmentPlanLtsViewpager);
        binding.fragmentPlanLtsViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((BaseServiceFragment) pages[position]).refreshData();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // A page that has not shown yet fetches when it does.
        if (binding != null && pages[getCurrentPlanPage()].isResumed()) ((BaseServiceFragment) pages[getCurrentPlanPage()]).refreshData();
    }

    @Override
    public void setPlanLtsCra(PlanLtsCra cra) {
        planLtsCra = cra;
    }

    @Override
    public PlanLtsCra getPlanltsCra() {
        return planLtsCra;
    }

    @Override
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public String getReturnCode() {
        return returnCode;
    }

    @Override
    public int getCurrentPlanPage() {
        return binding.fragmentPlanLtsViewpager.getCurrentItem();
    }
}

/*
 * Shows the billing information inside BillFragment as a one-page ViewPager that holds
 * BillInfoLTSChild1Fragment, with a back button and a save button below it. The back button hands
 * control to the parent's showBillSummary, and the save button calls the child's updateBillInfo.
 * Callers toggle the buttons through hideRightBtn, showLeftBtn and showRightBtn, which act only
 * when their subview id matches activeSubView. refreshData is passed on to the child only while
 * that child is resumed.
 */
package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.FragmentBillinfoltsBinding;

/**
 * The billing information of a service, inside BillFragment: its page (BillInfoLTSChild1Fragment)
 * with a back button to the bills and a save button that the page shows while it can be edited.
 */
public class BillInfoLTSFragment extends BaseServiceFragment {

    /**
     * The button methods and the save click compare against this id, and nothing in this class
     * reassigns it, so any other subview id is ignored.
     */
    public int activeSubView = R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1;

    private FragmentBillinfoltsBinding binding;
    private BillInfoLTSChild1Fragment child1Fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBillinfoltsBinding.inflate(inflater, container, false);
        initData();
        // Created before the adapter so that getItem has an instance to return.
        child1Fragment = new BillInfoLTSChild1Fragment();
        binding.billinfoltsViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return child1Fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter may attach a fragment already held by the child
                // FragmentManager instead of the one from getItem, so the field is replaced with
                // the instance actually shown.
                child1Fragment = (BillInfoLTSChild1Fragment) super.instantiateItem(container, position);
                return child1Fragment;
            }
        });
        binding.billinfoltsIndicator.setViewPager(binding.billinfoltsViewpager);

        // deviceWidth and basePadding come from initData above, so that call must come first. Each
        // button gets half of what three paddings leave: 1080 wide with padding 24 gives (1080 -
        // 72) / 2 = 504.
        binding.billinfoltsBtnLeft.initViews(getActivity(), getResString(R.string.MYHKT_BTN_BACK), (deviceWidth - basePadding * 3) / 2);
        binding.billinfoltsBtnRight.initViews(getActivity(), getResString(R.string.MYHKT_BTN_UPDATE), (deviceWidth - basePadding * 3) / 2);
        binding.billinfoltsBtnLeft.setOnClickListener(this);
        binding.billinfoltsBtnRight.setOnClickListener(this);
        // Save stays hidden until showRightBtn is called with the active subview.
        binding.billinfoltsBtnRight.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // The cast needs this fragment to sit inside a BillFragment, as BillFragment.showBillInfo
        // places it.
        if (view.getId() == R.id.billinfolts_btn_left) {
            ((BillFragment) getParentFragment()).showBillSummary();
        } else if (view.getId() == R.id.billinfolts_btn_right && activeSubView == R.string.CONST_SELECTEDVIEW_BILLINFOLTS_CHILD1) {
            child1Fragment.updateBillInfo();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The child is created in onCreateView, so it is not null here, but it may not be resumed
        // yet and is then not asked to fetch.
        if (child1Fragment.isResumed()) child1Fragment.refreshData();
    }

    public void hideRightBtn(int subView) {
        if (subView == activeSubView) binding.billinfoltsBtnRight.setVisibility(View.GONE);
    }

    public void showLeftBtn(int subView) {
        if (subView == activeSubView) binding.billinfoltsBtnLeft.setVisibility(View.VISIBLE);
    }

    public void showRightBtn(int subView) {
        if (subView == activeSubView) binding.billinfoltsBtnRight.setVisibility(View.VISIBLE);
    }
}

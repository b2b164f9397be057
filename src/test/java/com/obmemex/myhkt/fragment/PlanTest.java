package com.obmemex.myhkt.fragment;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.activity.ServiceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan page of each kind of service: fixed line (term and call plans), broadband, TV. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest extends ServiceTestBase {

	@Test
	public void eachPlanKindShowsItsPlan() {
		ServiceListActivity list = login();
		ServiceActivity lts = openService(list, "23456789");
		showPage(lts, R.string.svc_tab_plan);
		waitForText(lts, "Plan code HL24");
		swipeLeft(lts.findViewById(R.id.fragment_plan_lts_viewpager));
		waitForText(lts, "300 min");
		lts.finish();

		ServiceActivity pcd = openService(list, "00012345");
		showPage(pcd, R.string.svc_tab_plan);
		waitForText(pcd, "Wi-Fi router rental");
		pcd.finish();

		ServiceActivity tv = openService(list, "00054321");
		showPage(tv, R.string.svc_tab_plan);
		waitForText(tv, "Basic TV pack");
	}
}

/*
 * Opens services one after another from one service list and shows each one's plan tab, waiting
 * for text from its plan. Each service screen is finished before the next is opened. The fixed
 * line holds its plans in a view pager, so a left swipe brings up the call plan page. The second
 * test checks that page and its detail dialog on a screen rebuilt through recreate.
 */
package com.obmemex.myhkt.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.activity.ServiceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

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

	@Test
	public void callPlanDetailsAfterTheScreenIsRebuilt() {
		ServiceActivity opened = openService(login(), "23456789");
		// Only a screen built through an ActivityController can be recreated, so a copy is built
		// from the opened screen's intent and the opened one is finished.
		ActivityController<ServiceActivity> screen = Robolectric.buildActivity(ServiceActivity.class, opened.getIntent()).setup();
		opened.finish();
		screen.recreate(); // as the system rebuilds it from its saved state
		ServiceActivity lts = screen.get();
		showPage(lts, R.string.svc_tab_plan);
		swipeLeft(lts.findViewById(R.id.fragment_plan_lts_viewpager));
		ArrayList<View> details = new ArrayList<>();
		lts.getWindow().getDecorView().findViewsWithText(details, "Call plan 1", View.FIND_VIEWS_WITH_TEXT);
		tap(details.get(0)); // its id is shared by the cells of the other plan page
		String text = dialogText();
		assertTrue(text, text.contains("300 IDD minutes"));
	}
}

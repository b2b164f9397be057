package com.obmemex.myhkt.fragment;

import android.widget.ListView;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.ScreenTestBase;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.activity.ServiceListActivity;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.HomeButtonItem;

/**
 * A user logged in to My Account (the service list), opening a service and its pages.
 */
public abstract class ServiceTestBase extends ScreenTestBase {

	protected ServiceListActivity login() {
		// The main menu clears the line test mode that a line test result leaves set
		Utils.ISMYLIENTEST = false;
		return login(HomeButtonItem.MAINMENU.MYACCT, ServiceListActivity.class);
	}

	/** Taps the service's row in the list and opens the service. */
	protected ServiceActivity openService(ServiceListActivity list, String srvNum) {
		ListView rows = list.findViewById(R.id.servicelist_listView);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (srvNum.equals(((AcctAgent) rows.getAdapter().getItem(i)).getSrvNum())) {
				tap(rows.getChildAt(i - rows.getFirstVisiblePosition()));
			}
		}
		return next(ServiceActivity.class);
	}

	/** Brings the page with the title given to the front, as tapping its title does. */
	protected static void showPage(ServiceActivity service, int title) {
		tapTab(service, service.getString(title));
	}

	/** The id of the button showing the text on the page in front (giving it one when it has none). */
	protected static int findButton(android.app.Activity activity, String text) {
		waitForText(activity, text);
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		android.view.View button = found.get(0);
		for (android.view.View view : found) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			if (view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
				button = view;
				break;
			}
		}
		if (button.getId() == android.view.View.NO_ID) button.setId(android.view.View.generateViewId());
		return button.getId();
	}

	/** Waits until the screen shows the text. */
	protected static void waitForText(android.app.Activity activity, String text) {
		try {
			waitFor(() -> visibleTexts(activity).stream().anyMatch(t -> t.contains(text)));
		} catch (AssertionError e) {
			throw new AssertionError("\"" + text + "\" not in " + visibleTexts(activity));
		}
	}
}

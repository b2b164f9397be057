package com.obmemex.myhkt.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The usage of a mobile service, then a data top-up (boost-up) chosen, confirmed and done; the same again is refused. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest extends ServiceTestBase {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void usageShowsAndADataTopUpIsBoughtOnce() {
		ServiceActivity service = openService(login(), "91234567");
		// The Usage tab brings its page also from over the IDD rates opened from their tab
		showPage(service, R.string.MYHKT_HOME_BTN_IDD);
		click(service, R.id.fragment_iddrateservice);
		showPage(service, R.string.svc_tab_usage);
		waitForText(service, "12.5GB");
		// voice, video, SMS and MMS say as of which day
		assertFalse(visibleTexts(service).contains(service.getString(R.string.as_of)));
		// and their column headings, drawn in the font a device has, read whole beside that day
		ArrayList<View> headings = new ArrayList<>();
		service.getWindow().getDecorView().findViewsWithText(headings, service.getString(R.string.usage_individual_entitled), View.FIND_VIEWS_WITH_TEXT);
		assertFalse(headings.isEmpty());
		for (View heading : headings) assertTrue(((TextView) heading).getLayout().getHeight() <= heading.getHeight());

		buyFirstOffer(service);
		waitForText(service, service.getString(R.string.boost_result_success2));

		click(service, findButton(service, service.getString(R.string.topup_back_usage)));
		buyFirstOffer(service);
		waitForText(service, service.getString(R.string.boost_result_dup_top_up_error));
	}

	private void buyFirstOffer(ServiceActivity service) {
		click(service, findButton(service, service.getString(R.string.usage_boost_up1)));
		waitForText(service, "1GB boost, HK$38");
		click(service, findButton(service, service.getString(R.string.btn_continue)));
		click(service, findButton(service, service.getString(R.string.btn_confirm)));
	}
}

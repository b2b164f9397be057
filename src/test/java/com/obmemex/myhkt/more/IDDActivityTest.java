package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.IDDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** IDD: a guest starts on the news; the rates tab picks a destination from the server's list. */
@RunWith(RobolectricTestRunner.class)
public class IDDActivityTest {

	private ScreenDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new ScreenDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.stop();
	}

	@Test
	public void newsThenRates() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDDActivity.class);
		intent.putExtra(IDDActivity.BUNDLEIS0060, false);
		IDDActivity idd = Robolectric.buildActivity(IDDActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, idd.findViewById(R.id.idd_frame2).getVisibility());
		assertTrue(ScreenDriver.texts(idd.findViewById(R.id.idd_frame2)).contains(idd.getString(R.string.idd_news_c22)));

		idd.findViewById(R.id.lrtabbutton_left).performClick();
		assertEquals(View.GONE, idd.findViewById(R.id.idd_frame2).getVisibility());
		assertEquals(View.VISIBLE, idd.findViewById(R.id.idd_frame1).getVisibility());
		// The picker lists the destinations once the server's list has come.
		ScreenDriver.waitFor(() -> {
			idd.findViewById(R.id.fragment_iddrates_country_layout).performClick();
			ScreenDriver.idle();
			Dialog picker = ShadowDialog.getLatestDialog();
			if (ScreenDriver.find(picker.getWindow().getDecorView(), "JAPAN") != null) return true;
			picker.dismiss();
			return false;
		});
	}
}

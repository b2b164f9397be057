package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.IDDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** IDD: a guest starts on the news; the rates tab picks a destination from the server's list and shows its rates. */
@RunWith(RobolectricTestRunner.class)
public class IDDActivityTest extends MoreTestBase {

	@Test
	public void newsThenRates() {
		IDDActivity idd = open(IDDActivity.class, new Intent(app, IDDActivity.class).putExtra(IDDActivity.BUNDLEIS0060, false));
		assertEquals(View.VISIBLE, idd.findViewById(R.id.idd_frame2).getVisibility());
		assertTrue(visibleTexts(idd).contains(idd.getString(R.string.idd_news_c22)));

		click(idd, R.id.lrtabbutton_left);
		assertEquals(View.GONE, idd.findViewById(R.id.idd_frame2).getVisibility());
		assertEquals(View.VISIBLE, idd.findViewById(R.id.idd_frame1).getVisibility());
		// The picker lists the destinations once the server's list has come.
		waitFor(() -> {
			click(idd, R.id.fragment_iddrates_country_layout);
			Dialog picker = ShadowDialog.getLatestDialog();
			if (find(picker.getWindow().getDecorView(), "JAPAN") != null) return true;
			picker.dismiss();
			return false;
		});
		// A guest has no customer or service number: the rates come all the same.
		Dialog picker = ShadowDialog.getLatestDialog();
		// A search keeps the matching rows a finger can pick.
		tap(picker.findViewById(R.id.et_search));
		((EditText) picker.findViewById(R.id.et_search)).setText("jap");
		tap(find(picker.getWindow().getDecorView(), "JAPAN"));
		tap(picker.findViewById(R.id.tv_positive));
		waitFor(() -> visibleTexts(idd).contains("HK $1.20"));
	}
}

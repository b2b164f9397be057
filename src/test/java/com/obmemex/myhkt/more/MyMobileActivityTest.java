package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.kyleduo.switchbutton.SwitchButton;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.mymob.MyMobileAccountHelper;
import com.obmemex.myhkt.mymob.activity.MyMobileActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** My Mobile for a guest: with no number kept the add screen shows; a number and its password are checked (AO_ADDON), kept, and the service screen opens (AO_AUTH). */
@RunWith(RobolectricTestRunner.class)
public class MyMobileActivityTest extends MoreTestBase {

	private MyMobileActivity mymob;

	@Before
	public void openMyMobile() {
		// The number store outlives a test (one helper per process): start with none kept.
		MyMobileAccountHelper store = MyMobileAccountHelper.getInstance(app);
		for (HashMap<String, String> rec : store.getList()) store.delete(rec.get("MOBNUM"));
		mymob = Robolectric.buildActivity(MyMobileActivity.class).setup().get();
	}

	/** Waits for the service screen to be started, and takes it off the list of started screens. */
	private void serviceOpens() {
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null && ServiceActivity.class.getName()
				.equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
		shadowOf(app).clearNextStartedActivities();
	}

	private void add(String num, String pwd) {
		typeText(mymob, R.id.mymob_displayname, "Work phone");
		typeText(mymob, R.id.mymob_mobilenum, num);
		typeText(mymob, R.id.mymob_password, pwd);
		click(mymob, R.id.mymob_login_button);
	}

	/** A number of other than 8 digits is refused before sending; a wrong password is refused by the
	 *  server and nothing is kept; the right one is kept and its service opens, and again by a tap on
	 *  its row; its edit form shows the remember switch on (drawn natively, so that its colour can be read). */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void checksThenTheAddedNumberIsKeptAndOpensItsService() {
		add("6123456", "9999");
		assertEquals(mymob.getString(R.string.REGM_IVMOB), dialogText());
		ok();
		add("61234567", "1111");
		assertEquals(mymob.getString(R.string.MYMOB_SAVE_CONFIRM), dialogText());
		ok();
		assertEquals(mymob.getString(R.string.MYMOB_RC_MM_MMP_IVPWD), dialogText());
		assertTrue(MyMobileAccountHelper.getInstance(mymob).getList().isEmpty());
		ok();

		add("61234567", "9999");
		assertEquals(mymob.getString(R.string.MYMOB_SAVE_CONFIRM), dialogText());
		ok();
		serviceOpens();
		assertEquals("61234567", MyMobileAccountHelper.getInstance(mymob).getList().get(0).get("MOBNUM"));
		assertTrue(visibleTexts(mymob).contains("Work phone"));

		// a tap on the kept number's row, even over its arrow (the Edit button lies beneath), opens its service again (AO_AUTH)
		ListView list = mymob.findViewById(R.id.mymob_myhkt_list);
		View row = list.getChildAt(list.getPositionForView(find(list, "Work phone")) - list.getFirstVisiblePosition());
		tap(row.findViewById(R.id.adapter_mymob_accountlist_arrow));
		serviceOpens();

		// the row swiped open, Edit shows the form with the kept password's switch drawn on
		swipeLeft(row);
		tap(row.findViewById(R.id.adapter_mymob_accountlist_edit));
		SwitchButton remember = mymob.findViewById(R.id.mymob_remember_pw_sb);
		Bitmap drawn = Bitmap.createBitmap(remember.getWidth(), remember.getHeight(), Bitmap.Config.ARGB_8888);
		remember.draw(new Canvas(drawn));
		int back = drawn.getPixel(2, drawn.getHeight() / 2);
		assertTrue(remember.isChecked() && Color.green(back) > Color.red(back) + 64);
	}

	/** A number kept without its password asks for it; the dialog's Remember keeps it for that number
	 *  alone, and a number opened after with its kept password keeps its own. */
	@Test
	public void theDialogRemembersThePasswordOfItsOwnNumberOnly() {
		add("61234567", "9999");
		ok();
		serviceOpens();
		click(mymob, R.id.mymob_servicelist_add_btn);
		tap(mymob.findViewById(R.id.mymob_remember_pw_sb));
		add("91234567", "1234");
		ok();
		serviceOpens();

		tap(find(mymob.findViewById(R.id.mymob_myhkt_list), "91234567"));
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_etxt_password) != null);
		View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		tap(find(asked, mymob.getString(R.string.myhkt_login_remember_pw_txt)));
		((EditText) asked.findViewById(R.id.dialog_etxt_password)).setText("1234");
		tap(find(asked, mymob.getString(R.string.btn_ok)));
		serviceOpens();
		tap(find(mymob.findViewById(R.id.mymob_myhkt_list), "61234567"));
		serviceOpens();

		HashMap<String, String> kept = new HashMap<>();
		for (HashMap<String, String> rec : MyMobileAccountHelper.getInstance(app).getList()) {
			kept.put(rec.get("MOBNUM"), ClnEnv.getDecString(app, rec.get("MOBNUM"), rec.get("MOBPWD")));
		}
		assertEquals("9999", kept.get("61234567"));
		assertEquals("1234", kept.get("91234567"));
	}
}

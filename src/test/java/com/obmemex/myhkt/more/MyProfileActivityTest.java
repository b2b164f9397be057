package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.MyProfileActivity;
import com.obmemex.myhkt.model.HomeButtonItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Profile: change the password from the login page (its checks first), then update the contact on the contact page. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest extends MoreTestBase {

	private MyProfileActivity prof;

	private void changePwd(String cur, String pwd, String again) {
		type(prof, R.id.myproflogin_changepw_name_et, cur);
		type(prof, R.id.myproflogin_changepw_email_et, pwd);
		type(prof, R.id.myproflogin_changepw_mobnum_et, again);
		click(prof, R.id.myproflogin_changepw_btn_update);
	}

	/** A finger drags across the pager from right to left, bringing the next page forward. */
	private static void swipeLeft(ViewPager pager) {
		float[] at = reach(pager);
		float from = at[0] + pager.getWidth() / 3f, to = at[0] - pager.getWidth() / 3f;
		View root = pager.getRootView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, at[1], 0));
		for (int i = 1; i <= 10; i++) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, at[1], 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, at[1], 0));
		// the pager settles as the display draws its frames
		Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
			root.draw(frame);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void changePasswordAndContact() {
		prof = login(HomeButtonItem.MAINMENU.MYPROFILE, MyProfileActivity.class);
		click(prof, R.id.myprofloginid_changepwd);
		changePwd("Passw0rd1", "abc", "abc");
		assertEquals(prof.getString(R.string.PAMM_NAPWD), dialogText());
		ok();
		changePwd("Passw0rd1", "Newpass12", "Newpass13");
		assertEquals(prof.getString(R.string.PAMM_IVCFMPWD), dialogText());
		ok();
		changePwd("Passw0rd1", "Newpass12", "Newpass12");
		assertEquals(prof.getString(R.string.PAMM_DONE), dialogText());
		ok();
		assertEquals("Newpass12", server.getStore().findAcct("alice@example.com").sveeRec.pwd);
		assertEquals("Newpass12", ClnEnv.getSessionPassword());
		assertNotNull(prof.findViewById(R.id.myprofloginid_changepwd));

		swipeLeft(prof.findViewById(R.id.activity_myprofile_view));
		typeText(prof, R.id.myprofcontact_email_et, "alice@example.org");
		click(prof, R.id.myprofcontact_btn_update);
		assertEquals(prof.getString(R.string.myprof_ctac_done), dialogText());
	}
}

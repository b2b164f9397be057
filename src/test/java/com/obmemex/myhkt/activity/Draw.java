package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.HomeButtonItem;

/** Scratch: draws screens (not committed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Draw extends com.obmemex.myhkt.fragment.ServiceTestBase {
	@Test
	public void reg() throws Exception {
		MainMenuActivity home = open(MainMenuActivity.class, new Intent(app, MainMenuActivity.class));
		draw(home, "/tmp/d-home.png");
		RegBasicActivity basic = open(RegBasicActivity.class, new Intent(app, RegBasicActivity.class));
		ViewGroup services = basic.findViewById(R.id.regacc_service_container);
		tap(((ViewGroup) services.getChildAt(1)).getChildAt(1));
		draw(basic, "/tmp/d-regbasic.png");
		type(basic, R.id.regbasic_input_hkid, "B2345678");
		type(basic, R.id.regbasic_input_accnum, "61234567");
		type(basic, R.id.regbasic_input_loginid, "dave@example.com");
		type(basic, R.id.regbasic_input_pw, "Dave1234");
		type(basic, R.id.regbasic_input_repw, "Dave1234");
		type(basic, R.id.regbasic_input_nickname, "Dave");
		type(basic, R.id.regbasic_input_mobile_reset, "61234567");
		draw(basic, "/tmp/d-regbasic2.png");
		click(basic, R.id.regservice_btn_next);
		RegConfirmActivity confirm = next(RegConfirmActivity.class);
		draw(confirm, "/tmp/d-regconfirm.png");
		ForgetPasswordActivity fp = open(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
		draw(fp, "/tmp/d-forget.png");
	}
	@Test
	public void services() throws Exception {
		com.obmemex.myhkt.activity.ServiceListActivity list = login();
		draw(list, "/tmp/d-servlist.png");
		ServiceActivity pcd = openService(list, "00012345");
		waitFor(() -> false == false);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		try { waitForText(pcd, pcd.getString(R.string.svc_bill_pps)); } catch (Throwable t) {}
		draw(pcd, "/tmp/d-pcd-bill.png");
		pcd.finish();
		ServiceActivity tv = openService(list, "00054321");
		try { waitForText(tv, "10/12/2026"); } catch (Throwable t) {System.out.println("TV: "+visibleTexts(tv));}
		draw(tv, "/tmp/d-tv-bill.png");
		tv.finish();
		ServiceActivity mob = openService(list, "91234567");
		try { Thread.sleep(1000); waitFor(()->true);} catch (Throwable t) {}
		draw(mob, "/tmp/d-mob.png");
		System.out.println("MOB: "+visibleTexts(mob));
	}

	static android.view.View find(android.view.View v, String text) {
		if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { android.view.View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
		return null;
	}
	@Test
	public void idd() throws Exception {
		com.obmemex.myhkt.activity.ServiceListActivity list = login();
		ServiceActivity mob = openService(list, "91234567");
		showPage(mob, R.string.MYHKT_HOME_BTN_IDD);
		draw(mob, "/tmp/d-mob-iddtile.png");
		tap(mob.findViewById(R.id.fragment_iddrateservice));
		draw(mob, "/tmp/d-mob-idd1.png");
		waitFor(() -> {
			androidx.fragment.app.Fragment f = null;
			for (androidx.fragment.app.Fragment g : mob.getSupportFragmentManager().getFragments()) if (g instanceof com.obmemex.myhkt.fragment.IDDRatesFragment) f = g;
			tap(f.getView().findViewById(R.id.fragment_iddrates_country_layout));
			android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			if (find(picker.getWindow().getDecorView(), "JAPAN") != null) return true;
			picker.dismiss();
			return false;
		});
		android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		tap(find(picker.getWindow().getDecorView(), "JAPAN"));
		tap(picker.findViewById(R.id.tv_positive));
		waitFor(() -> visibleTexts(mob).contains("HK $1.20"));
		draw(mob, "/tmp/d-mob-idd2.png");
		System.out.println(visibleTexts(mob));
	}
	@Test
	public void more() throws Exception {
		InboxListActivity inbox = login(HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class) == null ? null : open(InboxListActivity.class, new Intent(app, InboxListActivity.class));
		draw(inbox, "/tmp/d-inbox.png");
		ContactUsActivity cu = open(ContactUsActivity.class, new Intent(app, ContactUsActivity.class));
		draw(cu, "/tmp/d-contact.png");
		MyProfileActivity prof = open(MyProfileActivity.class, new Intent(app, MyProfileActivity.class));
		draw(prof, "/tmp/d-prof.png");
		MyApptActivity appt = open(MyApptActivity.class, new Intent(app, MyApptActivity.class));
		waitFor(() -> true);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		Thread.sleep(1500);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		draw(appt, "/tmp/d-appt.png");
	}
}

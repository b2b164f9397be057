package com.obmemex.myhkt.activity;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Scratch: draws screens (not committed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Draw extends ScreenTestBase {
	@Test
	public void login() throws Exception {
		LoginActivity a = open(LoginActivity.class, new Intent(app, LoginActivity.class));
		draw(a, "/tmp/login.png");
		System.out.println(visibleTexts(a));
		tap(a.findViewById(com.obmemex.myhkt.R.id.login_forget_pw_txt));
		System.out.println(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
	}
}

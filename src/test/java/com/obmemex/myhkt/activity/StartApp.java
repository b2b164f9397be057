package com.obmemex.myhkt.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (see the README): the stand-in backend starts, the host preferences
 * point at it, the manifest's launcher runs, and the screen it reaches is printed (its visible
 * texts) and drawn into target/start-screen.png (or the file named by -Dstart.png).
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ScreenTestBase {

	@Test
	public void start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("Stand-in backend: " + server.getDomain());
		System.out.println("Launcher: " + launcher.getName());
		open(launcher, launch);
		Activity screen = next(null);

		System.out.println("Screen reached: " + screen.getClass().getName());
		for (String text : visibleTexts(screen)) {
			System.out.println("  " + text);
		}
		String png = System.getProperty("start.png", "target/start-screen.png");
		draw(screen, png);
		System.out.println("Picture: " + png);
	}
}

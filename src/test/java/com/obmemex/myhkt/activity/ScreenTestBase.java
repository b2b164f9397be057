package com.obmemex.myhkt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.service.APIClient;
import com.obmemex.myhkt.stub.keystore.AndroidKeyStoreProvider;
import com.obmemex.myhkt.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the stand-in backend (fresh for each test class), the host
 * preferences pointed at it, and a user's hands and eyes (open the next screen, type, read texts
 * and dialogs), waiting on the main looper while the app talks to the backend.
 */
public abstract class ScreenTestBase {

	protected static StubServer server;
	private static Dialog seenDialog;
	protected Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StubServer().start(0);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Before
	public void pointAppAtServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		AndroidKeyStoreProvider.install();
		seenDialog = null;
		// ClnEnv keeps its preferences and session in statics, which outlive a test's application
		java.lang.reflect.Field prefs = ClnEnv.class.getDeclaredField("sharedPreferences");
		prefs.setAccessible(true);
		prefs.set(null, null);
		ClnEnv.clear(app);
		ClnEnv.setHeloCra(null);
		ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_DOMAIN), server.getDomain());
		ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_FTP), server.getFtp());
		ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_SHOPHOST), server.getShopHost());
		// The IDD client keeps the shop host it was built on: this test's server is a host switch
		APIClient.resetAPIClientMyHKT();
		// The home's ApiWorker runs to its end while the home starts (as work-testing's helper has it), so
		// that the home is not rebuilt beneath a finger; the work database is this test's own
		TaskExecutor instant = new TaskExecutor() {
			final SerialExecutor background = new SerialExecutor(Runnable::run);

			public void postToMainThread(Runnable task) {
				new Handler(Looper.getMainLooper()).post(task);
			}

			public Executor getMainThreadExecutor() {
				return this::postToMainThread;
			}

			public void executeOnBackgroundThread(Runnable task) {
				task.run();
			}

			public SerialExecutor getBackgroundExecutor() {
				return background;
			}
		};
		WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(Runnable::run).build(), instant, true));
	}

	/** Runs the main looper until the condition holds (the backend answers on other threads). */
	protected static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits for the app to start the given screen (any screen for null), then opens it as the system
	 * would. Requests to the system without a screen of the app (the home's permission request) are passed by.
	 */
	protected <T extends Activity> T next(Class<T> screen) {
		Intent[] started = new Intent[1];
		waitFor(() -> {
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
				if (intent.getComponent() != null && (screen == null || screen.getName().equals(intent.getComponent().getClassName()))) {
					started[0] = intent;
					return true;
				}
			}
			return false;
		});
		try {
			return open((Class<T>) Class.forName(started[0].getComponent().getClassName()), started[0]);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Logs in as alice for the menu item and opens the screen the login screen goes to. */
	protected <T extends Activity> T login(HomeButtonItem.MAINMENU target, Class<T> screen) {
		logInAsAlice(open(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("CLICKBUTTON", target)));
		return next(screen);
	}

	protected static void logInAsAlice(LoginActivity login) {
		type(login, R.id.login_input_userid, "alice@example.com");
		type(login, R.id.login_input_pw, "Passw0rd1");
		click(login, R.id.login_login_btn);
	}

	protected static void type(Activity activity, int regInputItemId, String text) {
		EditText field = activity.findViewById(regInputItemId).findViewById(R.id.reg_input_layoutet);
		reach(field);
		field.setText(text);
	}

	protected static void click(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	/**
	 * A finger on the view: scrolls it into its window as a user scrolls, then presses and lifts at
	 * its centre, so the tap reaches whatever listener a user's tap there would reach.
	 */
	protected static void tap(View view) {
		float[] at = reach(view);
		View root = view.getRootView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
		settle(root);
	}

	/** Lets the window draw its frames for a while, as a device does, so that a sliding page comes to rest. */
	private static void settle(View window) {
		if (!window.isAttachedToWindow()) return;
		Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 8; i++) {
			window.draw(frame);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		}
	}

	/** A finger sliding the pager's page to the left, to the next page. */
	protected static void swipeLeft(View pager) {
		float[] at = reach(pager);
		View root = pager.getRootView();
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 6; i++) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, at[0] + pager.getWidth() * (3 - i) / 7f, at[1], 0));
		}
		settle(root);
	}

	/** Taps the title of a page in the screen's tab strip, as a user brings that page to the front. */
	protected static void tapTab(Activity activity, String title) {
		GridView tabs = activity.findViewById(R.id.hkt_indicator_gridview1);
		for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
			if (title.equals(tabs.getAdapter().getItem(i))) tap(tabs.getChildAt(i - tabs.getFirstVisiblePosition()));
		}
	}

	/** Scrolls the view into its window and returns its centre there; fails when a finger cannot get at it. */
	protected static float[] reach(View view) {
		try {
			waitFor(() -> dialogAbove(view) == null); // a finger waits for a passing one (loading)
		} catch (AssertionError e) {
			List<String> texts = new ArrayList<>();
			collect(dialogAbove(view).getWindow().getDecorView(), texts);
			throw new AssertionError(view + " is under a dialog, which a finger meets first: " + texts);
		}
		settle(view.getRootView());
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View root = view.getRootView();
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
				|| x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
			throw new AssertionError(view + " is out of reach: " + view.getWidth() + "x" + view.getHeight()
					+ " at " + at[0] + "," + at[1] + (view.isShown() ? "" : ", hidden"));
		}
		return new float[] {x, y};
	}

	/** The last shown dialog still over the view's screen (the view's own dialog and those below it left out). */
	private static Dialog dialogAbove(View view) {
		Dialog above = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.getWindow().getDecorView() == view.getRootView()) above = null;
			else if (dialog.isShowing() && screenOf(dialog.getContext()) == screenOf(view.getContext())) above = dialog;
		}
		return above;
	}

	private static Context screenOf(Context context) {
		while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
		return context;
	}

	/** Draws the screen into a PNG file, as a user sees it. */
	protected static void draw(Activity screen, String png) throws java.io.IOException {
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The message of the next dialog that shows. */
	protected static String dialogText() {
		waitFor(() -> ShadowDialog.getLatestDialog() != seenDialog && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
		seenDialog = ShadowDialog.getLatestDialog();
		return ((TextView) seenDialog.findViewById(android.R.id.message)).getText().toString();
	}

	protected static void clickDialogButton(int which) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
	}

	/** The texts a user sees on the screen, top to bottom. */
	protected static List<String> visibleTexts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}

package com.obmemex.myhkt.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.obmemex.myhkt.R;

/**
 * A screen drawn edge to edge: the layout reaches under the status and navigation bars, and
 * the layout's status-bar and navigation-bar background views take the bars' heights (the root
 * view is padded instead where a layout has none).
 */
public class BaseEdgeActivity extends BaseActivity {

	/**
	 * The screen's content; the window's content by default.
	 */
	protected View getContentView() {
		return findViewById(android.R.id.content);
	}

	/**
	 * The view the bar insets are applied to; the content view by default.
	 */
	protected View getRootView() {
		return getContentView();
	}

	protected View getSytemBarBackgroundView() {
		return findViewById(R.id.status_bar_background);
	}

	protected View getNavigationBarBackgroundView() {
		return findViewById(R.id.navigation_bar_background);
	}

	protected void applyEdgeToEdge(View rootView) {
		if (rootView == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			getWindow().setNavigationBarColor(Color.TRANSPARENT);
		}
		final View statusBarView = getSytemBarBackgroundView();
		final View navigationBarView = getNavigationBarBackgroundView();
		ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
			int top = insets.getSystemWindowInsetTop();
			int bottom = insets.getSystemWindowInsetBottom();
			setHeight(statusBarView, top);
			setHeight(navigationBarView, bottom);
			v.setPadding(insets.getSystemWindowInsetLeft(), statusBarView == null ? top : 0,
					insets.getSystemWindowInsetRight(), navigationBarView == null ? bottom : 0);
			return insets;
		});
		ViewCompat.requestApplyInsets(rootView);
	}

	private static void setHeight(View view, int height) {
		if (view == null) return;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null && params.height != height) {
			params.height = height;
			view.setLayoutParams(params);
		}
	}
}

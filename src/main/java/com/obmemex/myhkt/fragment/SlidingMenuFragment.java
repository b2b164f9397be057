/*
 * Builds seven menu rows whose first row reads log in or log out according to ClnEnv.isLoggedIn,
 * and routes taps on them. Every tap first closes the sliding menu. The first row then logs out or
 * opens LoginActivity. Settings opens SettingsActivity only when logged in, and every other row
 * goes to MainMenuActivity.onHomeBtnClick. refreshView may be called before the view exists, and
 * then it does nothing.
 */
package com.obmemex.myhkt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.activity.MainMenuActivity;
import com.obmemex.myhkt.activity.SettingsActivity;
import com.obmemex.myhkt.databinding.MenuListBinding;
import com.obmemex.myhkt.databinding.MenuListRowBinding;
import com.obmemex.myhkt.model.HomeButtonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The side menu of the main menu: log in or log out, settings, and the menu items that the home
 * grid does not show. A menu item is handled by MainMenuActivity.onHomeBtnClick, as a grid tap is.
 */
public class SlidingMenuFragment extends Fragment implements AdapterView.OnItemClickListener {

	private MenuListBinding binding;
	/**
	 * onItemClick reads the tapped row's type by its position in this list, so the list and the
	 * adapter must hold the same rows in the same order.
	 */
	private final List<HomeButtonItem> menuItems = new ArrayList<>();

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = MenuListBinding.inflate(inflater, container, false);
		binding.getRoot().setOnItemClickListener(this);
		refreshView();
		return binding.getRoot();
	}

	// The first row follows the login state, so it is rebuilt whenever the main menu resumes.
	public void refreshView() {
		// Returns without building if the view is not yet created or the fragment has no activity.
		if (binding == null || getActivity() == null) return;
		menuItems.clear();
		menuItems.add(item(R.drawable.myprofile, ClnEnv.isLoggedIn() ? R.string.myhkt_menu_logout : R.string.myhkt_login_title, HomeButtonItem.MAINMENU.NULL));
		menuItems.add(item(R.drawable.btn_details, R.string.myhkt_menu_settings, HomeButtonItem.MAINMENU.SETTING));
		menuItems.add(item(R.drawable.phone_small, R.string.myhkt_menu_directinq, HomeButtonItem.MAINMENU.DIRECTINQ));
		menuItems.add(item(R.drawable.hktappicon, R.string.MYHKT_HOME_BTN_SOLUTION, HomeButtonItem.MAINMENU.SOLUTION));
		menuItems.add(item(R.drawable.icon_notification, R.string.myhkt_menu_news, HomeButtonItem.MAINMENU.NEWS));
		menuItems.add(item(R.drawable.shop, R.string.myhkt_menu_hktshop, HomeButtonItem.MAINMENU.HKT_SHOP));
		menuItems.add(item(R.drawable.e_wallet, R.string.myhkt_menu_mox, HomeButtonItem.MAINMENU.MOX));
		// The layout id 0 is never inflated, because getView builds each row from the row binding.
		binding.getRoot().setAdapter(new ArrayAdapter<HomeButtonItem>(getActivity(), 0, menuItems) {
			@NonNull
			@Override
			public View getView(int position, View convertView, @NonNull ViewGroup parent) {
				MenuListRowBinding row = convertView == null ? MenuListRowBinding.inflate(getLayoutInflater(), parent, false)
						: MenuListRowBinding.bind(convertView);
				row.menuListRowIcon.setImageResource(getItem(position).imageRes);
				row.menuListRowTitle.setText(getItem(position).title);
				return row.getRoot();
			}
		});
	}

	private HomeButtonItem item(int imageRes, int titleRes, HomeButtonItem.MAINMENU type) {
		// The three zero values are not read here; a row uses only its image, title and type.
		return new HomeButtonItem(imageRes, getString(titleRes), 0, 0, 0, type);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MainMenuActivity mainMenu = (MainMenuActivity) getActivity();
		// The host must be a MainMenuActivity; the menu is closed before any action runs.
		mainMenu.slidingmenu.toggle();
		HomeButtonItem.MAINMENU type = menuItems.get(position).type;
		if (type == HomeButtonItem.MAINMENU.NULL) {
			if (ClnEnv.isLoggedIn()) {
				mainMenu.doLogout();
			} else {
				openLogin(null);
			}
		} else if (type == HomeButtonItem.MAINMENU.SETTING) {
			// Settings belong to a login; LoginActivity opens them after it (CLICKBUTTON SETTING).
			if (ClnEnv.isLoggedIn()) {
				// CLEAR_TOP with SINGLE_TOP reuses a SettingsActivity already in the task instead
				// of stacking another one.
				Intent intent = new Intent(mainMenu.getApplicationContext(), SettingsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				mainMenu.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
			} else {
				// Passing SETTING lets LoginActivity open the settings after the login.
				openLogin(type);
			}
		} else {
			// The menu's parent, view, position and id are passed on unchanged.
			mainMenu.onHomeBtnClick(parent, view, position, id);
		}
	}

	private void openLogin(HomeButtonItem.MAINMENU clickButton) {
		Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
		// A null button opens a plain login; otherwise the enum is sent as the CLICKBUTTON extra.
		if (clickButton != null) intent.putExtra("CLICKBUTTON", clickButton);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
	}
}

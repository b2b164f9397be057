/*
 * Hosts the shop fragments in one container. The list-and-map fragment comes first and is replaced
 * by a detail fragment, pushed on the back stack, when a shop is chosen. Map events reach the
 * activity through OnMapEventListener, and Back pops the details before leaving the screen.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.view.View;

import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityShopBinding;
import com.obmemex.myhkt.fragment.ShopDetailFragment;
import com.obmemex.myhkt.fragment.ShopTypeFragment;
import com.obmemex.myhkt.mapviewballoons.MapFragmentD;

/**
 * Find a shop: the shops of Hong Kong Island, Kowloon and the New Territories on a map and in a
 * list (ShopTypeFragment); a shop chosen on either opens its details (ShopDetailFragment).
 */
public class ShopActivity extends BaseEdgeActivity implements MapFragmentD.OnMapEventListener {

	private ActivityShopBinding binding;

	@Override
	protected View getContentView() {
		return binding.shopCommonview;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		isZh = !ClnEnv.getAppLocale(this).equals(getString(R.string.CONST_LOCALE_EN));
		binding = ActivityShopBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(binding.getRoot());

		binding.shopNavbar.navbarTitle.setText(getResString(R.string.MYHKT_HOME_BTN_SHOP));
		binding.shopNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.shopNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());
		// Added only on first creation; after a recreation the fragment manager restores it, and
		// adding again would stack a second list.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.shop_commonview, new ShopTypeFragment()).commit();
		}
	}

	/**
	 * Lets the fragments ask which language to show.
	 */
	public boolean isZh() {
		return isZh;
	}

	@Override
	public void onFirstFix() {
		// the map has moved to where the user is
		ShopTypeFragment list = (ShopTypeFragment) getSupportFragmentManager().findFragmentById(R.id.shop_commonview);
		// Searches only while the list fragment is present and visible.
		if (list != null && list.isVisible()) list.searchNearby();
	}

	@Override
	public void onShopDetail(ShopRec shopRec) {
		// A null shop is ignored.
		if (shopRec == null) return;
		ShopDetailFragment detail = new ShopDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable(ShopDetailFragment.SHOPREC, shopRec);
		detail.setArguments(args);
		// Pushed on the back stack so Back returns to the list instead of closing the screen.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.shop_commonview, detail).addToBackStack(null).commit();
	}

	@Override
	public final void onBackPressed() {
		// Entries on the stack are open shop details; each Back pops one before the screen
		// finishes.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
			return;
		}
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}
}

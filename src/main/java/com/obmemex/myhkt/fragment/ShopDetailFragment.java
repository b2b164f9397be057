/*
 * Fills in one shop's fields from the ShopRec passed under SHOPREC, picking Chinese or English
 * text by the host ShopActivity's language. It also adds a MapFragmentD that holds only that shop,
 * without the user's location, and is centred on the shop's coordinates.
 */
package com.obmemex.myhkt.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.myhkt.activity.ShopActivity;
import com.obmemex.myhkt.databinding.FragmentShopdetailBinding;
import com.obmemex.myhkt.mapviewballoons.MapFragmentD;
import com.obmemex.myhkt.R;

/**
 * One shop: its name, address, business hours and phone number (a tap dials it), with the shop
 * on a map.
 */
public class ShopDetailFragment extends BaseFragment {

	public static final String SHOPREC = "SHOPREC";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentShopdetailBinding binding = FragmentShopdetailBinding.inflate(inflater, container, false);
		// requireArguments throws when no arguments were set, so callers must put the record under
		// SHOPREC.
		ShopRec rec = (ShopRec) requireArguments().getSerializable(SHOPREC);
		// The host activity must be a ShopActivity, or this cast throws.
		boolean isZh = ((ShopActivity) requireActivity()).isZh();
		binding.shopdetailShopname.setText(isZh ? rec.name_zh : rec.name_en);
		binding.shopdetailAddress.setText(isZh ? rec.addr_zh : rec.addr_en);
		binding.shopdetailBushrs.setText(isZh ? rec.bz_hr_zh : rec.bz_hr_en);
		binding.shopdetailTel.setText(rec.ct_num);
		binding.shopdetailTel.setOnClickListener(v ->
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rec.ct_num))));

		MapFragmentD map = (MapFragmentD) getChildFragmentManager().findFragmentById(R.id.shopdetail_mapview);
		// A map restored by the child manager is left as it is; only a new map gets the arguments,
		// the shop and the position before it is added.
		if (map == null) {
			map = new MapFragmentD();
			Bundle args = new Bundle();
			args.putBoolean("myLoc", false);
			args.putBoolean("isZh", isZh);
			map.setArguments(args);
			// the map draws the shop once it is ready
			map.fetchShopList(new ShopRec[]{rec});
			map.gotoPOI(rec.latitude, rec.longitude);
			getChildFragmentManager().beginTransaction().add(R.id.shopdetail_mapview, map).commit();
		}
		return binding.getRoot();
	}
}

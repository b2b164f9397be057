/*
 * Loads shops one area at a time. searchNextArea asks for the first area in AREAS whose ClnEnv
 * cache is empty. Each SHOP_BYA reply is cached under pendingArea and shown, and then the next
 * request goes out, until all three areas are kept. showShops merges every cached area into both
 * the list and the map. A SHOP_BYGC reply from searchNearby instead shows only its nearby shops.
 */
package com.obmemex.myhkt.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obmemex.dango.shared.cra.ShopCra;
import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ShopActivity;
import com.obmemex.myhkt.databinding.AdapterShoplistBinding;
import com.obmemex.myhkt.databinding.FragmentShoptypeBinding;
import com.obmemex.myhkt.mapviewballoons.MapFragmentD;
import com.obmemex.myhkt.util.RuntimePermissionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shops on the map (MapFragmentD, following the user's location) and in a list. The shops of
 * each area are asked for once (SHOP_BYA) and kept in ClnEnv; the first location fix asks for the
 * shops near it (SHOP_BYGC).
 */
public class ShopTypeFragment extends BaseFragment {

	/**
	 * Sets both the order of the area requests and the order of shops in the list.
	 */
	private static final String[] AREAS = {"HK", "KLN", "NT"};

	private FragmentShoptypeBinding binding;
	private MapFragmentD mapFragment;
	private ArrayAdapter<ShopRec> listAdapter;
	/**
	 * The area of the request in flight. Its reply is stored under this value, so requests go out
	 * one at a time.
	 */
	private String pendingArea = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentShoptypeBinding.inflate(inflater, container, false);
		boolean isZh = ((ShopActivity) requireActivity()).isZh();
		binding.shopregionGoogletacs.setText(getResString(R.string.myhkt_shop_googletacs));
		binding.shopregionGoogleprivacy.setText(getResString(R.string.myhkt_shop_googleprivacy));
		binding.shoptypeRemark.setText(getResString(R.string.myhkt_shop_remark));

		mapFragment = (MapFragmentD) getChildFragmentManager().findFragmentById(R.id.shoptype_framelayout);
		if (mapFragment == null) {
			mapFragment = new MapFragmentD();
			Bundle args = new Bundle();
			args.putBoolean("myLoc", true);
			args.putBoolean("isZh", isZh);
			mapFragment.setArguments(args);
			getChildFragmentManager().beginTransaction().add(R.id.shoptype_framelayout, mapFragment).commit();
		}

		// The layout id 0 is never inflated, because getView builds each row from the row binding.
		listAdapter = new ArrayAdapter<ShopRec>(requireContext(), 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				AdapterShoplistBinding row = convertView == null
						? AdapterShoplistBinding.inflate(LayoutInflater.from(getContext()), parent, false)
						: AdapterShoplistBinding.bind(convertView);
				// The separator view is given the business hours; every text follows the app
				// language.
				ShopRec rec = getItem(position);
				row.adapterShoplistHeader.setText(isZh ? rec.name_zh : rec.name_en);
				row.adapterShoplistAddress.setText(isZh ? rec.addr_zh : rec.addr_en);
				row.adapterShoplistSeparator.setText(isZh ? rec.bz_hr_zh : rec.bz_hr_en);
				return row.getRoot();
			}
		};
		binding.shoptypeListview.setAdapter(listAdapter);
		// The host activity must implement MapFragmentD.OnMapEventListener, or this cast throws on
		// a tap.
		binding.shoptypeListview.setOnItemClickListener((parent, view, position, id) ->
				((MapFragmentD.OnMapEventListener) requireActivity()).onShopDetail(listAdapter.getItem(position)));
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Cached shops appear at once, and then missing areas are fetched; with all three cached,
		// no request is made.
		showShops();
		searchNextArea();
	}

	private static ShopCra getCache(String area) {
		// Any area other than HK or KLN reads the NT cache.
		return "HK".equals(area) ? ClnEnv.getShopCraHK() : "KLN".equals(area) ? ClnEnv.getShopCraKLN() : ClnEnv.getShopCraNT();
	}

	private static void setCache(String area, ShopCra cra) {
		// As in getCache, any area other than HK or KLN goes to the NT cache.
		if ("HK".equals(area)) ClnEnv.setShopCraHK(cra);
		else if ("KLN".equals(area)) ClnEnv.setShopCraKLN(cra);
		else ClnEnv.setShopCraNT(cra);
	}

	/**
	 * Asks for the shops of the first area not yet kept, one area at a time.
	 */
	private void searchNextArea() {
		for (String area : AREAS) {
			// For example, with HK cached and KLN not, only KLN is asked for; NT waits until the
			// KLN reply arrives.
			if (getCache(area) == null) {
				pendingArea = area;
				ShopCra cra = new ShopCra();
				cra.setIArea(area);
				APIsManager.doGetShop(this, cra);
				return;
			}
		}
		// null marks that every area is cached.
		pendingArea = null;
	}

	/**
	 * Shows the shops of every area kept so far.
	 */
	private void showShops() {
		List<ShopRec> shops = new ArrayList<ShopRec>();
		for (String area : AREAS) {
			ShopCra cra = getCache(area);
			// Areas not yet cached, or with no record array, add nothing.
			if (cra != null && cra.getOShopRecAry() != null) shops.addAll(Arrays.asList(cra.getOShopRecAry()));
		}
		showShops(shops.toArray(new ShopRec[0]));
	}

	private void showShops(ShopRec[] shops) {
		// The list is replaced as a whole, not appended to.
		listAdapter.clear();
		listAdapter.addAll(shops);
		mapFragment.fetchShopList(shops);
	}

	/**
	 * Asks for the shops near the device's last known location.
	 */
	@SuppressLint("MissingPermission")
	public void searchNearby() {
		// Nothing is asked without location permission or any last known fix; GPS is tried first,
		// then the network provider.
		if (!RuntimePermissionUtil.isLocationPermissionGranted(getActivity())) return;
		LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
		Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (loc == null) loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (loc == null) return;
		ShopCra cra = new ShopCra();
		cra.setILatitude(loc.getLatitude());
		cra.setILongitude(loc.getLongitude());
		APIsManager.doGetShopByGC(this, cra);
	}

	@Override
	public void onSuccess(APIsResponse response) {
		// Replies that arrive after the fragment has left its activity are dropped.
		if (response == null || getActivity() == null) return;
		ShopCra cra = (ShopCra) response.getCra();
		if (APIsManager.SHOP_BYA.equals(response.getActionTy())) {
			// Caching, showing and then asking for the next area chains the three requests
			// together, one reply at a time.
			setCache(pendingArea, cra);
			showShops();
			searchNextArea();
		} else if (APIsManager.SHOP_BYGC.equals(response.getActionTy()) && cra.getOShopRecAry() != null) {
			showShops(cra.getOShopRecAry());
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		if (response == null || getActivity() == null) return;
		// A non-empty server message is shown first; otherwise the reply code is turned into text.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(response.getMessage());
		} else {
			displayDialog(InterpretRCManager.interpretRC(getActivity(), response.getReply()));
		}
	}
}

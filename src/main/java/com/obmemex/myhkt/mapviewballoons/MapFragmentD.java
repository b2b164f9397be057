/*
 * Shows shop locations on a Google map held in a child SupportMapFragment and reports map events
 * to the host activity, which must implement OnMapEventListener. The map arrives asynchronously in
 * onMapReady. That method runs the location-permission flow, installs listeners and icons, draws
 * any shop list already passed to fetchShopList and moves to any point queued by gotoPOI. Markers
 * and shop records share a lookup so that an info-window click returns the matching ShopRec. When
 * the "myLoc" argument is set, the first location fix from the map layer or from LocationManager
 * recenters the camera and calls onFirstFix; the runOnFirstFix flag, shared by both listeners,
 * limits this to the first fix.
 */
package com.obmemex.myhkt.mapviewballoons;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.util.Constant;
import com.obmemex.myhkt.util.RuntimePermissionUtil;

import java.util.HashMap;
import java.util.Map;

public class MapFragmentD extends Fragment implements OnMapReadyCallback {
	/**
	 * Host callbacks: onFirstFix after the camera first follows a location fix, and onShopDetail
	 * when a marker's info window is tapped.
	 */
	public interface OnMapEventListener {
		void onFirstFix();
		void onShopDetail(ShopRec shopRec);
		
	}
	// Constant fields
	//
	public static final int LOCATION_UPDATE_MIN_DISTANCE = 10;
    /**
     * Minimum gap between LocationManager updates requested by movetomyloc; the distance constant
     * above is in metres.
     */
    public static final int LOCATION_UPDATE_MIN_TIME = 5000; // milliseconds

	// Instance fields
	//
	private Activity thisActivity;
	/**
	 * Set only by onMapReady and null until then, which is why most methods check it and why
	 * fetchShopList and gotoPOI defer their work.
	 */
	private GoogleMap mapView;
	/**
	 * Taken from the "myLoc" argument; it gates the my-location layer, the permission prompts,
	 * first-fix recentering and movetomyloc.
	 */
	private boolean traceMyLoc = false;
	/**
	 * Becomes true after the first location callback, so the first-fix camera move and onFirstFix
	 * do not repeat.
	 */
	private boolean runOnFirstFix = false;
	private boolean isZh = false;
	private OnMapEventListener mapEventCallback = null;
	/**
	 * Last list passed to fetchShopList, kept so the markers can still be drawn once the map
	 * becomes ready.
	 */
	private ShopRec[] shopRec = null;
	/**
	 * Rebuilt by each drawMarker call; maps every added marker to its record so info-window clicks
	 * can find the shop.
	 */
	private Map<com.google.android.gms.maps.model.Marker, ShopRec> markerLookup = null;
	/**
	 * Point queued by gotoPOI before the map exists; onMapReady animates the camera to it.
	 */
	private LatLng mPOILatLng = null;
    private LocationManager mLocationManager;

    /**
     * Latest known position, written by movetomyloc and by both location listeners.
     */
    Location mMyLocation = null;
	private BitmapDescriptor bitmap;
	private BitmapDescriptor bitmap2;
	private BitmapDescriptor bitmap3;
	private BitmapDescriptor bitmap4;
	private BitmapDescriptor bitmap5;
	private BitmapDescriptor bitmap6;
	private BitmapDescriptor bitmap7;

	@Override // Fragment
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mLocationManager = (LocationManager)thisActivity.getSystemService(Context.LOCATION_SERVICE);
		this.traceMyLoc = this.getArguments().getBoolean("myLoc", false);
		this.isZh = this.getArguments().getBoolean("isZh", false);
	}
	
	/*
	 * This defines the layout of the fragment.
	 */
	@Override // Fragment
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_map, container, false);
		SupportMapFragment fragment;
		fragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
		// The map is delivered later to onMapReady. The inflated layout must contain a
		// SupportMapFragment with id map.
		fragment.getMapAsync(this);
		return view;
	}

	@Override // Fragment
	public final void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
		
	}
	

	/**
	 * Both onAttach variants require the host activity to implement OnMapEventListener and fail
	 * fast with a ClassCastException naming the activity otherwise.
	 */
	public void onAttach (Activity activity) {

		super.onAttach(activity);
		this.thisActivity = activity;
		try {
			this.mapEventCallback = (OnMapEventListener) activity;
		} 
		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnMapEventListener");
		}
	}

	public void onAttach(Context context) {
		super.onAttach(context);
		thisActivity = getActivity();
		try {
			this.mapEventCallback = (OnMapEventListener) getActivity();
		} 
		catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement OnMapEventListener");
		}
	}
	

	@Override // Fragment
	public final void onResume() {

		super.onResume();

		// Turns the my-location layer back on after onPause switched it off, but only when
		// permission is granted and the map is ready.
		if (this.traceMyLoc && this.mapView != null && RuntimePermissionUtil.isLocationPermissionGranted(getActivity())) {
			this.mapView.setMyLocationEnabled(true);
		}

	}

	@Override // Fragment
	public void onDestroy() {
		// Stops any updates that movetomyloc registered, so the listener does not outlive the
		// fragment.
		mLocationManager.removeUpdates(mLocationListener);
		super.onDestroy();
	}
	

	@Override // Fragment
	public final void onPause() {

        super.onPause();

		// If permission is missing and the stored denial flag is set, a settings dialog is shown
		// instead of asking again. Otherwise permission is requested with the pause request code,
		// and granting that request only turns the layer off.
		if (this.traceMyLoc) {
			if(RuntimePermissionUtil.isLocationPermissionGranted(getActivity())) {
				// currently not apply permission unauthorised
				if (this.mapView != null) {
					this.mapView.setMyLocationEnabled(false);
				}
			} else if(ClnEnv.getPref(this.getActivity(), "com.obmemex.com.location.permission_denied", false)) {
				DialogHelper.createSimpleDialog(this.thisActivity, Utils.getString(this.thisActivity, R.string.permission_denied_setting_enabled), Utils.getString(this.thisActivity, R.string.btn_ok));
			} else {
				RuntimePermissionUtil.requestLocationPermission(getActivity(), Constant.REQUEST_LOCATION_PERMISSION_DISABLED);
			}

		}

	}
	

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * Centers the camera on the user at zoom 17 when tracing. On Android M and later it registers
	 * mLocationListener with each enabled provider and reads that provider's last known fix; GPS
	 * is read second, so its fix wins when both exist. Earlier versions read the map's own
	 * location. With no fix at all, a dialog asks the user to turn on GPS and the camera stays
	 * where it is.
	 */
	public final void movetomyloc() {

		if (this.traceMyLoc) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // android M and later, use the location manager
                boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (isNetworkEnabled) {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            LOCATION_UPDATE_MIN_TIME,
                            LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                    //for devices with both location providers disabled, we may get a null value
                    if (mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
                        mMyLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }
                if (isGPSEnabled) {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            LOCATION_UPDATE_MIN_TIME,
                            LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                    //for devices with both location providers disabled, we may get a null value
                    if (mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
                        mMyLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
				}
            } else {
                // use deprecated method
                if (this.mapView != null) {
                    mMyLocation = this.mapView.getMyLocation();
                }
            }
			if(mMyLocation == null) {
				DialogHelper.createSimpleDialog(this.thisActivity, Utils.getString(this.thisActivity, R.string.myhkt_shop_mylocturnonGPS), Utils.getString(this.thisActivity, R.string.btn_ok));
				return;
			}
			if (this.mapView != null) {
				this.mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude()), 17));
			}
		}

	}
	

	/**
	 * Animates to the point at zoom 17 if the map is ready; otherwise stores the point in
	 * mPOILatLng for onMapReady. Exceptions are printed, not rethrown.
	 */
	public final void gotoPOI(double lat, double lng) {

		try {
			if (this.mapView != null) {
				this.setUpMapIfNeeded();
				this.mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
			} else {
				this.mPOILatLng = new LatLng(lat, lng);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	private void setUpMapIfNeeded() {
		try {
			if (this.mapView == null) {
				this.runOnFirstFix = false;
				this.loadMapPins();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Does nothing until the map is ready. It installs the info-window adapter and the click
	 * listeners, loads the marker icons, hides the built-in my-location button and draws the
	 * markers. The icons must be loaded before drawMarker uses them.
	 */
	private void loadMapPins() {
		if (this.mapView != null) {
			if (traceMyLoc) {
				//noinspection deprecation
				mapView.setOnMyLocationChangeListener(onMyLocationChangeListener);
				// When tracing, the camera starts at a fixed point at zoom 15 until a location fix
				// arrives.
				mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.2855224609375, 114.1546859741211), 15));
			}
			this.mapView.setInfoWindowAdapter(new ShopInfoWindowAdapter());
			this.mapView.setOnInfoWindowClickListener(onInfoWindowClickListener);
			this.mapView.setOnMarkerClickListener(onMarkerClickListener);
			this.bitmap = BitmapDescriptorFactory.fromResource(R.drawable.pin_people);
			this.bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.pin_cs);
			this.bitmap3 = BitmapDescriptorFactory.fromResource(R.drawable.pin_smartliving);
			this.bitmap4 = BitmapDescriptorFactory.fromResource(R.drawable.pin_hkt);
			this.bitmap5 = BitmapDescriptorFactory.fromResource(R.drawable.pin_csl);
			this.bitmap6 = BitmapDescriptorFactory.fromResource(R.drawable.pin_1010);
			this.bitmap7 = BitmapDescriptorFactory.fromResource(R.drawable.pin_iot);
			mapView.getUiSettings().setMyLocationButtonEnabled(false);
			this.drawMarker();
		}
	}
	

	@SuppressWarnings("deprecation")
	private final void drawMarker() {
		if (this.shopRec != null) {
			try {
				this.setUpMapIfNeeded();
			} catch (Exception e) {
				this.getActivity().finish();
			}
			// Clearing the map and starting a new lookup together keep markerLookup in step with
			// the markers actually shown.
			this.mapView.clear();
			this.markerLookup = new HashMap<Marker, ShopRec>();
			for (ShopRec aShopRec : this.shopRec) {
				try {
					MarkerOptions markerOpt = new MarkerOptions();
					markerOpt.draggable(false);
					markerOpt.position(new LatLng(aShopRec.latitude, aShopRec.longitude));
					markerOpt.title(this.isZh ? aShopRec.name_zh : aShopRec.name_en);
					markerOpt.snippet(this.isZh ? aShopRec.addr_zh : aShopRec.addr_en);
					if ("S".equalsIgnoreCase(aShopRec.shop_ty)) {
						markerOpt.icon(this.bitmap4);
					} else if ("D".equalsIgnoreCase(aShopRec.shop_ty)) {
						markerOpt.icon(this.bitmap5);
					} else if ("1".equalsIgnoreCase(aShopRec.shop_ty)) {
						markerOpt.icon(this.bitmap6);
					} else if ("L".equalsIgnoreCase(aShopRec.shop_ty)) {
						markerOpt.icon(this.bitmap3);
					} else if ("I".equalsIgnoreCase(aShopRec.shop_ty)) {
						markerOpt.icon(this.bitmap7);
					} else {
						markerOpt.icon(this.bitmap2);
					}
					Marker marker = this.mapView.addMarker(markerOpt);
					this.markerLookup.put(marker, aShopRec);
				} catch (Exception e) {
				}
			}
		}
	}
	

	/**
	 * Stores the list and draws it at once if the map is ready; otherwise onMapReady draws it
	 * through loadMapPins. A null list leaves the existing markers unchanged.
	 */
	public final void fetchShopList(ShopRec[] shopRec) {
		this.shopRec = shopRec;
		if (this.mapView != null) {
			this.drawMarker();
		}
	}
	

	@Override // OnMapReadyCallback
	public void onMapReady(GoogleMap googleMap) {
		this.mapView = googleMap;
		try {
			this.setUpMapIfNeeded();
		} catch (Exception e) {
			e.printStackTrace();
			this.getActivity().finish();
		}
		if (traceMyLoc) {
		    if(RuntimePermissionUtil.isLocationPermissionGranted(getActivity())) {
				// currently not apply permission unauthorised
				this.mapView.setMyLocationEnabled(true);
			} else if(ClnEnv.getPref(this.getActivity(), "com.obmemex.com.location.permission_denied", false)) {
				DialogHelper.createSimpleDialog(this.thisActivity, Utils.getString(this.thisActivity, R.string.permission_denied_setting_enabled), Utils.getString(this.thisActivity, R.string.btn_ok));
			} else {
				RuntimePermissionUtil.requestLocationPermission(getActivity(), Constant.REQUEST_LOCATION_PERMISSION_ENABLED);
			}

		}
		this.loadMapPins();
		if (this.mPOILatLng != null) {
			this.mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(this.mPOILatLng, 17));
		}
	}
	
	/**
	 * Fills the balloon layout with the marker's title and snippet. Each method uses its own
	 * inflated view. Because getInfoWindow returns a view, the map uses it as the whole window and
	 * does not call getInfoContents.
	 */
	class ShopInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

		private final View mWindow;
		private final View mContents;

		ShopInfoWindowAdapter() {

			this.mWindow = MapFragmentD.this.getLayoutInflater(MapFragmentD.this.getArguments()).inflate(R.layout.balloon_overlay, null);
			this.mContents = MapFragmentD.this.getLayoutInflater(MapFragmentD.this.getArguments()).inflate(R.layout.balloon_overlay, null);

		}
		@Override
		public final View getInfoWindow(Marker aMarker) {

			this.render(aMarker, this.mWindow);
			return this.mWindow;

		}
		@Override
		public final View getInfoContents(Marker aMarker) {

			this.render(aMarker, this.mContents);
			return this.mContents;

		}
		private final void render(Marker aMarker, View aView) {

			String title = aMarker.getTitle();
			TextView titleUi = (TextView) aView.findViewById(R.id.balloon_shop_title);
			TextView addressUi = (TextView) aView.findViewById(R.id.balloon_shop_address);
			titleUi.setText(title);
			addressUi.setText(aMarker.getSnippet());

		}
	}
	/**
	 * Returns true, which consumes the click and skips the map's default of centering on the
	 * marker and opening its info window, unless the fragment is tracing the user's location.
	 */
	private final GoogleMap.OnMarkerClickListener onMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
		@Override
		public final boolean onMarkerClick(Marker aMarker) {

			return !MapFragmentD.this.traceMyLoc;

		}
	};
	/**
	 * Passes the host the record that drawMarker stored for this marker in markerLookup.
	 */
	private final GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener = new GoogleMap.OnInfoWindowClickListener() {
		@Override
		public final void onInfoWindowClick(Marker aMarker) {

			MapFragmentD.this.mapEventCallback.onShopDetail(MapFragmentD.this.markerLookup.get(aMarker));

		}
	};
	/**
	 * Keeps mMyLocation current from the map's location layer. The first callback while tracing
	 * recenters the camera and calls onFirstFix; after that, runOnFirstFix stays true and later
	 * callbacks only update the position.
	 */
	private final GoogleMap.OnMyLocationChangeListener onMyLocationChangeListener = new GoogleMap.OnMyLocationChangeListener() {
        @Override
        public final void onMyLocationChange(Location location) {
            if (location != null) {
                mMyLocation = location;
            }
            if (MapFragmentD.this.traceMyLoc && !MapFragmentD.this.runOnFirstFix) {
                MapFragmentD.this.mapView.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                MapFragmentD.this.mapEventCallback.onFirstFix();
            }
            MapFragmentD.this.runOnFirstFix = true;
        }
    };

    /**
     * One-shot listener for the requests made by movetomyloc. The first non-null fix does the
     * first-fix recentering if that has not happened yet, then the listener unregisters itself
     * from every provider.
     */
    private LocationListener mLocationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
			// Called when a new location is found.
            if (location != null) {
                if (traceMyLoc && !runOnFirstFix) {
					mMyLocation = location;
                    mapView.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    MapFragmentD.this.mapEventCallback.onFirstFix();
                }
                runOnFirstFix = true;

                mLocationManager.removeUpdates(mLocationListener);
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {}

        public void onProviderEnabled(String provider) {}

        public void onProviderDisabled(String provider) {}
    };

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// 1118: requested when the map is ready, 1119: requested on pause
		if (requestCode == Constant.REQUEST_LOCATION_PERMISSION_ENABLED ||
				requestCode == Constant.REQUEST_LOCATION_PERMISSION_DISABLED) {

			// An interrupted request delivers no results
			if (grantResults.length == 0) {
				return;
			}

			// Received permission from user
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (requestCode == Constant.REQUEST_LOCATION_PERMISSION_ENABLED) {
					mapView.setMyLocationEnabled(true);
				} else if (requestCode == Constant.REQUEST_LOCATION_PERMISSION_DISABLED && mapView != null) {
                    mapView.setMyLocationEnabled(false);
				}

			} else {

				DialogHelper.createSimpleDialog(
						this.thisActivity,
						Utils.getString(this.thisActivity, R.string.permission_denied),
						Utils.getString(this.thisActivity, R.string.btn_ok));

				if (!RuntimePermissionUtil.shouldShowLocationRequestPermission(this.thisActivity)) {
					ClnEnv.setPref(this.thisActivity, "com.obmemex.com.location.permission_denied", true);
				}
			}

		}

	}

}

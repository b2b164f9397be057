package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.entity.ApptInfo;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityMyappointmentBinding;
import com.obmemex.myhkt.fragment.BaseMyApptFragment;
import com.obmemex.myhkt.fragment.BaseServiceFragment;
import com.obmemex.myhkt.fragment.MyApptListFragment;
import com.obmemex.myhkt.fragment.MyApptUpdateFragment;
import com.obmemex.myhkt.lib.ui.AAQuery;

/**
 * My Appointments: the appointment list and, for a chosen service request, the update screen
 * (reschedule, change the contact or cancel). The list picks the request and its time slots,
 * then switches to the update screen through the host; going back shows the list again.
 */
public class MyApptActivity extends BaseEdgeActivity implements BaseMyApptFragment.OnMyApptListener,
		BaseServiceFragment.OnLiveChatListener {

	private ActivityMyappointmentBinding binding;
	private AAQuery aq;

	private int activeSubview = R.string.CONST_SELECTEDFRAG_MYAPPTLIST;
	private SrvReq srvReq;
	private ApptInfo apptInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityMyappointmentBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		moduleId = getResString(R.string.MODULE_MY_APPT);
		displaySubview();
	}

	@Override
	protected View getRootView() {
		return binding.rootView;
	}

	@Override
	protected void initUI2() {
		super.initUI2();
		aq = new AAQuery(this);
		aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
		aq.navBarTitle(R.id.navbar_title, getResString(R.string.MYHKT_HOME_BTN_APPT));
		aq.id(R.id.navbar_button_left).clicked(this, "onClick");
	}

	public void onClick(View view) {
		if (view.getId() == R.id.navbar_button_left) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// The update screen goes back to the list; the list closes the screen.
		if (activeSubview == R.string.CONST_SELECTEDFRAG_MYAPPTUPDATE) {
			fragmentBack();
			return;
		}
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	// BaseMyApptFragment.OnMyApptListener

	@Override
	public void setActiveSubview(int subview) {
		activeSubview = subview;
	}

	@Override
	public void displaySubview() {
		Fragment fragment = activeSubview == R.string.CONST_SELECTEDFRAG_MYAPPTUPDATE
				? new MyApptUpdateFragment() : new MyApptListFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.myappt_commonview, fragment).commitAllowingStateLoss();
	}

	/**
	 * Back to the appointment list, which reads the appointments again.
	 */
	@Override
	public void fragmentBack() {
		activeSubview = R.string.CONST_SELECTEDFRAG_MYAPPTLIST;
		displaySubview();
	}

	@Override
	public SrvReq getSrvReq() {
		return srvReq;
	}

	@Override
	public void setSrvReq(SrvReq srvReq) {
		this.srvReq = srvReq;
	}

	@Override
	public ApptInfo getApptInfo() {
		return apptInfo;
	}

	@Override
	public void setApptInfo(ApptInfo apptInfo) {
		this.apptInfo = apptInfo;
	}

	// BaseServiceFragment.OnLiveChatListener (openLiveChat(String) is the base activity's)

	@Override
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
}

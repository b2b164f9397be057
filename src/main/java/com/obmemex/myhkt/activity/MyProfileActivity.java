package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityMyprofileBinding;
import com.obmemex.myhkt.fragment.MyProfContactFragment;
import com.obmemex.myhkt.fragment.MyProfLoginMainFragment;
import com.obmemex.myhkt.lib.ui.AAQuery;

/**
 * My Profile: the login page (login id, nickname and contact mobile and email, change password,
 * delete the login id) and the contact page, side by side in a pager under their tabs. The main
 * menu starts it for a result: RESULT_OK when the login id was deleted (the menu logs out).
 */
public class MyProfileActivity extends BaseEdgeActivity implements MyProfLoginMainFragment.OnMyProfLoginListener {

	private ActivityMyprofileBinding binding;
	private AAQuery aq;
	private SveeRec sveeRec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		sveeRec = ClnEnv.getQualSvee().getSveeRec().copyMe();
		binding = ActivityMyprofileBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());

		final Fragment[] pages = {new MyProfLoginMainFragment(), new MyProfContactFragment()};
		binding.activityMyprofileView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
				FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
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
		aq.navBarTitle(R.id.navbar_title, getResString(R.string.MYHKT_HOME_BTN_PROFILE));
		aq.id(R.id.navbar_button_left).clicked(this, "onClick");

		// One title a page in the indicator, as on the service screen; a title brings its page to the front.
		binding.activityMyprofileIndictaor.setPages(new String[] {getResString(R.string.myprof_loginid), getResString(R.string.myprof_tab_contact)},
				binding.activityMyprofileView);
	}

	public void onClick(View view) {
		if (view.getId() == R.id.navbar_button_left) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	// MyProfLoginMainFragment.OnMyProfLoginListener

	@Override
	public SveeRec getSveeRec() {
		return sveeRec;
	}

	@Override
	public void setSveeRec(SveeRec sveeRec) {
		this.sveeRec = sveeRec;
	}
}

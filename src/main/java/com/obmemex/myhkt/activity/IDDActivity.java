package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityIddBinding;
import com.obmemex.myhkt.fragment.IDDNewsV2Fragment;
import com.obmemex.myhkt.fragment.IDDRatesFragment;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;

/**
 * IDD 0060: two tabs, the IDD rates of a destination (IDDRatesFragment, in the first frame) and
 * the IDD 0060 news (IDDNewsV2Fragment, in the second). BUNDLEIS0060 tells that the user is an
 * IDD 0060 customer (logged in); such a user starts on the rates, a guest on the news.
 */
public class IDDActivity extends BaseEdgeActivity implements IDDRatesFragment.OnIDDRatesListener {

	public static final String BUNDLEIS0060 = "BUNDLEIS0060";

	private ActivityIddBinding binding;
	private AAQuery aq;
	private boolean is0060 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		Bundle b = getIntent().getExtras();
		if (b != null) {
			is0060 = b.getBoolean(BUNDLEIS0060, false);
		}
		binding = ActivityIddBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.idd_frame1, new IDDRatesFragment())
					.add(R.id.idd_frame2, new IDDNewsV2Fragment())
					.commit();
		}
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
		aq.navBarTitle(R.id.navbar_title, getResString(R.string.MYHKT_HOME_BTN_IDD));
		aq.id(R.id.navbar_button_left).clicked(this, "onClick");

		((TextView) binding.iddLrtabbtn.findViewById(R.id.lrtabbutton_left_title))
				.setText(getResString(R.string.MYHKT_IDDRATE_HEADER2));
		((TextView) binding.iddLrtabbtn.findViewById(R.id.lrtabbutton_right_title))
				.setText(getResString(R.string.idd_news_tab));
		aq.id(R.id.lrtabbutton_left).clicked(this, "onClick");
		aq.id(R.id.lrtabbutton_right).clicked(this, "onClick");
		showTab(is0060);
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.navbar_button_left) {
			onBackPressed();
		} else if (id == R.id.lrtabbutton_left) {
			showTab(true);
		} else if (id == R.id.lrtabbutton_right) {
			showTab(false);
		}
	}

	/**
	 * The rates (left tab) or the news (right tab).
	 */
	private void showTab(boolean rates) {
		binding.iddFrame1.setVisibility(rates ? View.VISIBLE : View.GONE);
		binding.iddFrame2.setVisibility(rates ? View.GONE : View.VISIBLE);
		binding.iddLrtabbtn.findViewById(R.id.lrtabbutton_left).setSelected(rates);
		binding.iddLrtabbtn.findViewById(R.id.lrtabbutton_right).setSelected(!rates);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	// IDDRatesFragment.OnIDDRatesListener: the rates of a destination, for no service in particular

	@Override
	public String getSrvNum() {
		return null;
	}

	@Override
	public String getCustNum() {
		return null;
	}

	@Override
	public AcctAgent getAcctAgent() {
		return null;
	}
}

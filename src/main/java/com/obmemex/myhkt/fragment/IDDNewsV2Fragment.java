package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.views.IDDNewsView;

import butterknife.Unbinder;

/**
 * The IDD 0060 news tab of IDDActivity: how to dial 0060 and how the rates are quoted. Tapping
 * the news pops up the rates note. Its two texts are bound by IDDNewsV2Fragment_ViewBinding.
 */
public class IDDNewsV2Fragment extends Fragment implements IDDNewsView {

	TextView tvIddNewsC22;
	TextView tvIddLocalDescriptor;
	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_idd_news, container, false);
		unbinder = new IDDNewsV2Fragment_ViewBinding(this, view);
		tvIddNewsC22.setText(R.string.idd_news_c22);
		tvIddLocalDescriptor.setText(R.string.idd_news_local_descriptor);
		tvIddNewsC22.setOnClickListener(v -> doPopupDialog(getString(R.string.myhkt_lts_idd0060),
				getString(R.string.PLNLTF_CPL_IDD_DISCLAIMER)));
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void doPopupDialog(String title, String message) {
		DialogHelper.createSimpleDialog(getActivity(), title, message, getString(R.string.btn_ok));
	}
}

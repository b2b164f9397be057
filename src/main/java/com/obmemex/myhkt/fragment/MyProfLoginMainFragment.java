package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.FragmentMyprofloginBinding;

/**
 * The login page of My Profile: it shows the login id sub-page (MyProfLoginIdFragment) or the
 * change password sub-page (ChangePwdFragment) in its frame. Both sub-pages read and write the
 * login record through the host activity's OnMyProfLoginListener.
 */
public class MyProfLoginMainFragment extends Fragment {

	public interface OnMyProfLoginListener {
		SveeRec getSveeRec();

		void setSveeRec(SveeRec sveeRec);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return FragmentMyprofloginBinding.inflate(inflater, container, false).getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState == null) {
			openLoginidSubFrag();
		}
	}

	public void openLoginidSubFrag() {
		openSubFrag(new MyProfLoginIdFragment());
	}

	public void openChangePwdSubFrag() {
		openSubFrag(new ChangePwdFragment());
	}

	private void openSubFrag(Fragment fragment) {
		getChildFragmentManager().beginTransaction()
				.replace(R.id.fragment_myproflogin_fragment, fragment).commitAllowingStateLoss();
	}
}

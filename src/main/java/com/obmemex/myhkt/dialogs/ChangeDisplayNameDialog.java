/*
 * Shows an edit field filled with the current alias, plus OK and Cancel buttons. newInstance
 * stores the alias and list position in the fragment arguments, which survive recreation;
 * onCreateView reads the alias back, and doChangeDisplayName reads the position when OK accepts a
 * name. The callback is a plain field set through setCallback, so after recreation the host must
 * set it again, or OK only closes the dialog.
 */
package com.obmemex.myhkt.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.DisplayNameDialogBinding;

/**
 * Asks for a new display name (alias) of the service at a list position. OK hands the trimmed name
 * to the callback and closes; an empty name is refused with a prompt on the field.
 */
public class ChangeDisplayNameDialog extends DialogFragment {
	private static final String ARG_ALIAS = "alias";
	private static final String ARG_POSITION = "position";

	private OnChangeDisplayName callback;
	private DisplayNameDialogBinding binding;

	public interface OnChangeDisplayName {
		void onChangeNickname(String nickname, int position);
	}

	public static ChangeDisplayNameDialog newInstance(String alias, int position) {
		ChangeDisplayNameDialog dialog = new ChangeDisplayNameDialog();
		Bundle args = new Bundle();
		args.putString(ARG_ALIAS, alias);
		args.putInt(ARG_POSITION, position);
		dialog.setArguments(args);
		return dialog;
	}

	public void setCallback(OnChangeDisplayName callback) {
		this.callback = callback;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DisplayNameDialogBinding.inflate(inflater, container, false);
		String alias = requireArguments().getString(ARG_ALIAS);
		// A missing alias argument leaves the field empty.
		binding.etChangeDisplayName.setText(alias == null ? "" : alias);
		binding.cancelButton.setOnClickListener(v -> dismiss());
		binding.okButton.setOnClickListener(v -> doChangeDisplayName());
		return binding.getRoot();
	}

	private void doChangeDisplayName() {
		String nickname = binding.etChangeDisplayName.getText().toString().trim();
		// Trimming first means a name of only spaces counts as empty: the dialog stays open and no
		// callback runs.
		if (nickname.isEmpty()) {
			binding.etChangeDisplayName.setError(getString(R.string.MYMOB_PLZ_INPUT_ALIAS));
			return;
		}
		// Without a callback, OK still closes the dialog but the new name is not passed on.
		if (callback != null) {
			callback.onChangeNickname(nickname, requireArguments().getInt(ARG_POSITION));
		}
		dismiss();
	}
}

/*
 * Adds no behaviour to AppCompatEditText; each constructor passes its arguments straight to the
 * matching super constructor.
 */
package com.obmemex.myhkt.dialogs.idd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field of the IDD destination picker (dialog_search_list).
 */
public class EditTextV2 extends AppCompatEditText {

	public EditTextV2(Context context) {
		super(context);
	}

	/**
	 * Layout inflation calls this two-argument form.
	 */
	public EditTextV2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextV2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}

/*
 * onCreate inflates the binding, starts in residential mode and asks for the district list. The
 * district reply fills areas and preselects the first one. search builds a DqryCra from the fields
 * of the current mode plus the chosen area. Its reply replaces the list through showResult, and
 * switching tabs empties the list again. The shared state is areas, area and isBusiness, which are
 * read by the picker, the search and the row views.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obmemex.dango.shared.cra.DqryCra;
import com.obmemex.dango.shared.entity.DqRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityDirectoryinquiryBinding;
import com.obmemex.myhkt.databinding.AdapterDirectoryinquirylistBinding;
import com.obmemex.myhkt.lib.ui.popover.ActionItem;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;
import com.obmemex.myhkt.model.DQArea;
import com.obmemex.myhkt.model.DQAreas;

/**
 * Directory inquiry: look up a residential listing (surname and given name) or a business one
 * (name) in an area of the district list, and call a number found.
 */
public class DirectoryInquiryActivity extends BaseEdgeActivity {

	/**
	 * Set in onCreate before setContentView; getContentView reads it, so it needs the binding to
	 * exist first.
	 */
	private ActivityDirectoryinquiryBinding binding;
	/**
	 * Starts as an empty array, not null, so the area picker opened before the district list
	 * arrives just shows no items.
	 */
	private DQArea[] areas = new DQArea[0];
	/**
	 * Stays null until the district list arrives or an area is picked; search then sends an empty
	 * area.
	 */
	private DQArea area = null;
	private boolean isBusiness = false;
	private ArrayAdapter<DqRec> listAdapter;

	@Override
	protected View getContentView() {
		return binding.dqFrame1;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		isZh = !ClnEnv.getAppLocale(this).equals(getString(R.string.CONST_LOCALE_EN));
		binding = ActivityDirectoryinquiryBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The insets go to the binding root, not to dqFrame1, which getContentView returns.
		applyEdgeToEdge(binding.getRoot());
		initViews();
		// Requested after initViews, so the spinner and listAdapter already exist when the reply
		// comes back.
		APIsManager.doReadDistrict(this);
	}

	private void initViews() {
		binding.dqNavbar.navbarTitle.setText(getResString(R.string.myhkt_dq_title));
		binding.dqNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.dqNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());

		((TextView) binding.dqLrtabbtn.findViewById(R.id.lrtabbutton_left_title)).setText(getResString(R.string.myhkt_dq_residential));
		((TextView) binding.dqLrtabbtn.findViewById(R.id.lrtabbutton_right_title)).setText(getResString(R.string.myhkt_dq_business));
		binding.dqLrtabbtn.findViewById(R.id.lrtabbutton_left).setOnClickListener(v -> setBusiness(false));
		binding.dqLrtabbtn.findViewById(R.id.lrtabbutton_right).setOnClickListener(v -> setBusiness(true));

		binding.dqSurnameTitle.setText(getResString(R.string.myhkt_dq_surname));
		binding.dqGivennameTitle.setText(getResString(R.string.myhkt_dq_givenname));
		binding.dqNameTitle.setText(getResString(R.string.myhkt_dq_name));
		binding.dqAreaTitle.setText(getResString(R.string.myhkt_dq_area));
		binding.dqAreaSpinner.setOnClickListener(v -> openAreaPicker(v));
		binding.dqBtns.initViews(this, getResString(R.string.myhkt_dq_search), -1);
		binding.dqBtns.setOnClickListener(v -> search());
		binding.dqRemarks.loadData(getResString(R.string.myhkt_dq_remarks), "text/html; charset=utf-8", "UTF-8");

		// The resource id is 0 because getView inflates its own row layout and never uses
		// ArrayAdapter's default view.
		listAdapter = new ArrayAdapter<DqRec>(this, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is rebound rather than inflated again.
				AdapterDirectoryinquirylistBinding row = convertView == null
						? AdapterDirectoryinquirylistBinding.inflate(LayoutInflater.from(getContext()), parent, false)
						: AdapterDirectoryinquirylistBinding.bind(convertView);
				DqRec rec = getItem(position);
				row.adapterDirectoryinquirylistSeparator.setText(rec.name);
				row.adapterDirectoryinquirylistAddress.setText(rec.addr);
				row.adapterDirectoryinquirylistFax.setText(rec.fax);
				// The fax text and icon are hidden when the fax is null or empty.
				boolean hasFax = !TextUtils.isEmpty(rec.fax);
				row.adapterDirectoryinquirylistFax.setVisibility(hasFax ? View.VISIBLE : View.GONE);
				row.adapterDirectoryinquirylistFaxIcon.setVisibility(hasFax ? View.VISIBLE : View.GONE);
				// The call button shows the number. ACTION_DIAL only opens the dialler with the
				// number filled in, so no call permission is needed.
				row.adapterDirectoryinquirylistCall.initViews(getContext(), rec.tel, -1);
				row.adapterDirectoryinquirylistCall.setOnClickListener(v ->
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rec.tel))));
				return row.getRoot();
			}
		};
		binding.dqListview.setAdapter(listAdapter);
		// Besides choosing residential mode, this clears the list and hides the result header.
		setBusiness(false);
	}

	private void setBusiness(boolean business) {
		isBusiness = business;
		binding.dqLrtabbtn.findViewById(R.id.lrtabbutton_left).setSelected(!business);
		binding.dqLrtabbtn.findViewById(R.id.lrtabbutton_right).setSelected(business);
		binding.dqSurnameLayout.setVisibility(business ? View.GONE : View.VISIBLE);
		binding.dqGivenameLayout.setVisibility(business ? View.GONE : View.VISIBLE);
		binding.dqNameLayout.setVisibility(business ? View.VISIBLE : View.GONE);
		// Results from the other mode are cleared when the tab changes.
		showResult(new DqRec[0]);
	}

	private String areaName(DQArea a) {
		// Any locale other than English shows the Chinese name.
		return isZh ? a.areaZh : a.areaEn;
	}

	private void openAreaPicker(View v) {
		QuickAction quickAction = new QuickAction(this, getResources().getDisplayMetrics().widthPixels / 2, 0);
		for (int i = 0; i < areas.length; i++) {
			// Each item's action id is its index in areas. For example, the third area gets id 2,
			// which the listener reads back as areas[2].
			quickAction.addActionItem(new ActionItem(i, areaName(areas[i])));
		}
		quickAction.setOnActionItemClickListener((source, pos, actionId) -> {
			area = areas[actionId];
			binding.dqAreaSpinner.setText(areaName(area));
		});
		quickAction.show(v, binding.dqFrame1);
	}

	private void search() {
		DqryCra cra = new DqryCra();
		if (isBusiness) {
			// Only the fields of the current mode are sent; the hidden mode's inputs are left
			// unset.
			cra.setIName(binding.dqNameInput.getText().toString().trim());
		} else {
			cra.setISurname(binding.dqSurnameInput.getText().toString().trim());
			cra.setIGivenName(binding.dqGivennameInput.getText().toString().trim());
		}
		// The English area name is sent whatever the display language, or an empty string when no
		// area is chosen.
		cra.setIArea(area == null ? "" : area.areaEn);
		APIsManager.doDearDqry(this, cra);
	}

	private void showResult(DqRec[] recs) {
		listAdapter.clear();
		listAdapter.addAll(recs);
		// The header is hidden for zero results, though the count text is still set.
		binding.dqResultHeaderLayout.setVisibility(recs.length > 0 ? View.VISIBLE : View.GONE);
		binding.dqResultHeader2.setText(getResString(R.string.myhkt_dq_result));
		binding.dqResultHeader3.setText(String.valueOf(recs.length));
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response == null) return;
		// This type check comes before the DQRY branch, so a district reply never reaches it.
		if (response.getCra() instanceof DQAreas) {
			// the district list is read through the LGI action type
			DQAreas dqAreas = (DQAreas) response.getCra();
			areas = dqAreas.areas == null ? new DQArea[0] : dqAreas.areas;
			// The first area is preselected; an empty list leaves area null and the spinner text
			// unchanged.
			if (areas.length > 0) {
				area = areas[0];
				binding.dqAreaSpinner.setText(areaName(area));
			}
		} else if (APIsManager.DQRY.equals(response.getActionTy())) {
			DqryCra cra = (DqryCra) response.getCra();
			// A null result array is shown as an empty list.
			showResult(cra.getODqRecAry() == null ? new DqRec[0] : cra.getODqRecAry());
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Order: server message, then session-expired code, then a search error interpreted with
		// its own error code, then the generic reply code.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else if (response.getCra() instanceof DqryCra) {
			displayDialog(this, InterpretRCManager.interpretDQ_Mdu(this, ((DqryCra) response.getCra()).getOErrCd(), response.getReply().getCode()));
		} else {
			displayDialog(this, InterpretRCManager.interpretRC(this, response.getReply()));
		}
	}

	@Override
	public final void onBackPressed() {
		// Closes with the reverse slide animation and sets no result.
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}
}

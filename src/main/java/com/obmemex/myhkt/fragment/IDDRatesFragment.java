/*
 * Shows IDD call rates for a destination the user picks, inside either an activity or a
 * PlanLTSFragment parent. onAttach picks the host listener, and onCreateView runs initData and
 * then initUI. onResume fetches the destination list until a non-empty one arrives. Tapping the
 * country row opens a SearchListDialog over that list, and confirming a destination sends a rate
 * request. onSuccess stores either the list or the SRPlan and its rateList, which setResult turns
 * into rows. The fields destination, rateList, srPlan and isResultShown let the screen be rebuilt
 * when the view is recreated or resumed.
 */
package com.obmemex.myhkt.fragment;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.TextIconCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.dialogs.idd.SearchListDialog;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.Destination;
import com.obmemex.myhkt.model.Rate;
import com.obmemex.myhkt.model.SRPlan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class IDDRatesFragment extends BaseFragment {
	/**
	 * Source of service number, customer number and account agent: the parent fragment when
	 * isFromPlanLts is true, otherwise the attached activity.
	 */
	private OnIDDRatesListener callback;
	/**
	 * Set only when the parent is a PlanLTSFragment that casts to OnPlanLtsListener, and read only
	 * by the details click listener built in the isFromPlanLts branch of initUI.
	 */
	private PlanLTSMainFragment.OnPlanLtsListener callback_lts;

	private int extralinespace;
	private String serviceNumber = "", customerNumber = "";
	private Destination destination;
	private ArrayList<Destination> destList;
	private SRPlan srPlan;

	private AAQuery aq;
	private SearchListDialog searchListDialog;
	/**
	 * Passed to APIsManager as the response target, so results come back through onSuccess and
	 * onFail.
	 */
	private IDDRatesFragment me;
	private final String TAG = "IDDRatesFragment";
	/**
	 * Row heights read from dimens in initData: textViewHeightidd is used for a country row that
	 * has a description line, textViewHeight for one without.
	 */
	private int textViewHeight, textViewHeightidd;
	private Boolean isZh;
	/**
	 * Controls the visibility of the result header, scroll view and remark in initUI; setResult
	 * sets it to true and clearResult sets it to false.
	 */
	private Boolean isResultShown = false;
	/**
	 * Starts empty, so calling setResult before any rate response adds no rows.
	 */
	private ArrayList<Rate> rateList = new ArrayList<Rate>();
	private Boolean isFromPlanLts = false;
	private LinearLayout frame;
	private CellViewAdapter cellViewAdapter;
	private ArrayList<Cell> cellList;

	public interface OnIDDRatesListener {
		String getSrvNum();
		String getCustNum();
		public AcctAgent getAcctAgent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		isZh = ("zh".equalsIgnoreCase(getResString(R.string.myhkt_lang)));
		// Both tests must pass for the plan-LTS path: the parent must be a PlanLTSFragment and
		// must also cast to OnPlanLtsListener. A failed cast leaves the activity as host.
		if (this.getParentFragment() != null && this.getParentFragment() instanceof PlanLTSFragment) {
			try {
				callback_lts = (PlanLTSMainFragment.OnPlanLtsListener) this
						.getParentFragment();
				isFromPlanLts = true;
			} catch (ClassCastException e) {
				isFromPlanLts = false;
				if (debug) Log.i(TAG,"not from lts");
			}
		}
		// In the plan-LTS path the same parent must also implement OnIDDRatesListener. Otherwise
		// attaching fails with a ClassCastException that names the host.
		try {
			callback = (OnIDDRatesListener) (isFromPlanLts == true ? this
					.getParentFragment() : activity);

		} catch (ClassCastException e) {
			throw new ClassCastException((isFromPlanLts == true ? this
					.getParentFragment().toString() : activity.toString())
					+ " must implement OnIDDRatesListener");
		}
	}

	

	@Override
	public void onClick(View v) {
		// Only the country row is handled; initUI binds it to this method through clicked(this,
		// "onClick").
		switch (v.getId()) {
		case R.id.fragment_iddrates_country_layout:
			openPicker();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		me = this;

		View v = inflater.inflate(R.layout.fragment_iddrates, container, false);
		aq = new AAQuery(v);
		// On API 24 and up, re-applies the Chinese locale when onAttach read Chinese but the
		// language string read here says English.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (isZh && "en".equalsIgnoreCase(getString(R.string.myhkt_lang))) {
				Utils.switchToZhLocale(getActivity());
			}
		}
		// initData must run first, because initUI reads basePadding, the row heights,
		// serviceNumber and cellViewAdapter.
		initData();
		initUI();
		return v;
	}

	@Override
	protected void initData() {
		extralinespace = (int) getResources().getDimension(
				R.dimen.extralinespace);
		basePadding = (int) getResources().getDimension(
				R.dimen.basePadding);
		textViewHeight = (int) getResources().getDimension(
				R.dimen.textviewheight);
		textViewHeightidd = (int) getResources().getDimension(
				R.dimen.textviewheightidd);
		// The adapter is used only by the plan-LTS branch of initUI to draw the title and IDD
		// cells.
		cellViewAdapter = new CellViewAdapter(requireActivity());
		// The numbers are only overwritten with non-null values from the host. A null keeps the
		// previous value, at first empty (a host with no service, such as IDDActivity).
		if (callback != null) {
			if (callback.getSrvNum() != null) {
				serviceNumber = callback.getSrvNum();
			}

			if (callback.getCustNum() != null) {
				customerNumber = callback.getCustNum();
			}
			Utils.setCrashlytics(callback.getAcctAgent());
		}
	}

	@Override
	protected void initUI() {
		// The plan-LTS layout gets a white frame, a bold call-rate title cell, an IDD icon cell
		// and a details link. The link switches the parent to its main sub view and shows child
		// view 2.
		if (isFromPlanLts == true) {
			aq.id(R.id.fragment_iddrates_plan_lts_frame).backgroundColorId(R.color.white);
			aq.marginpx(R.id.fragment_iddrates_plan_lts_frame, 0,0,0,0);

			 frame = (LinearLayout)aq.id(R.id.fragment_iddrates_plan_lts_frame).getView();
			cellList = new ArrayList<Cell>();
			SmallTextCell firstCell = new SmallTextCell(getResString(R.string.myhkt_CALL_RATE), "");
			firstCell.setTitleTypeface(Typeface.BOLD);
			firstCell.setTitleColorId(R.color.black);
			firstCell.setLeftPadding(basePadding);
			firstCell.setRightPadding(basePadding);
			cellList.add(firstCell);
			TextIconCell secondCell = new TextIconCell(R.drawable.logo_fixedline_0060_1, "IDD");
			secondCell.setLeftPadding(basePadding);
			secondCell.setRightPadding(basePadding);
			cellList.add(secondCell);
			cellViewAdapter.setView(frame,cellList);
			View.OnClickListener o = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback_lts.setActiveSubView(R.string.CONST_SELECTEDVIEW_LTSPLAN_MAIN1);
					callback_lts.displayChildview(2);
				}
			};
			Drawable img = this.getResources().getDrawable(R.drawable.btn_details);
			aq.normText(R.id.fragment_iddrates_detailclick,getResString(R.string.PLNLTF_TPL1), WRAP_CONTENT);
			aq.padding(R.id.fragment_iddrates_detailclick, basePadding, 0, basePadding, 0);
			aq.id(R.id.fragment_iddrates_detailclick).textColorId(R.color.hkt_textcolor)
					.height(WRAP_CONTENT).width(WRAP_CONTENT);
			aq.id(R.id.fragment_iddrates_detailclick).clicked(o);
			// Gap between the details text and the arrow drawable placed to its right.
			int padding = (int) getResources().getDimension(R.dimen.detail_btn_padding);
			aq.id(R.id.fragment_iddrates_detailclick).getTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			aq.id(R.id.fragment_iddrates_detailclick).getTextView().setCompoundDrawablePadding(padding);
		}
		aq.normTextGrey(R.id.fragment_iddrates_header1,
				getResString(R.string.MYHKT_IDDRATE_HEADER1), WRAP_CONTENT);
		aq.padding(R.id.fragment_iddrates_header1, basePadding, 0, basePadding,
				0);
		aq.gravity(R.id.fragment_iddrates_header1, Gravity.BOTTOM);

		aq.padding(R.id.fragment_iddrates_header2_layout, basePadding, 0,
				basePadding, 0);
		aq.normText(R.id.fragment_iddrates_header2_layout_txt1, serviceNumber,
				2);
		aq.normTextGrey(R.id.fragment_iddrates_header2_layout_txt2,
				" " + getResString(R.string.MYHKT_IDDRATE_HEADER2),
				WRAP_CONTENT);

		aq.normTextBlue(R.id.fragment_iddrates_country_layout_name,
				getResString(R.string.MYHKT_IDDRATE_SEL_COUNTRY));
		aq.normTextBlue(R.id.fragment_iddrates_country_layout_desc, "",
				WRAP_CONTENT);
		aq.padding(R.id.fragment_iddrates_country_layout, basePadding, 0,
				basePadding, 0);
		aq.id(R.id.fragment_iddrates_country_layout).clicked(this, "onClick");
		aq.id(R.id.fragment_iddrates_country_layout_arrow).image(
				R.drawable.btn_arrowdown);
		aq.gravity(R.id.fragment_iddrates_country_layout_arrow, Gravity.CENTER);

		// Uses GONE here when there is no result, while clearResult and setResult switch the
		// header between INVISIBLE and VISIBLE.
		aq.id(R.id.fragment_iddrates_result_header_layout).visibility(
				isResultShown ? View.VISIBLE : View.GONE);
		aq.id(R.id.fragment_iddrates_result_header_layout_txt1).image(
				R.drawable.arrow).height(textViewHeight, false);
		aq.id(R.id.fragment_iddrates_result_header_layout_txt1).getImageView()
				.setScaleType(ImageView.ScaleType.CENTER);
		// The header shows today's date as day, month and two-digit year between two label
		// strings.
		aq.normText(
				R.id.fragment_iddrates_result_header_layout_txt2,
				getResString(R.string.MYHKT_IDDRATE_ON)
						+ " "
						+ DateFormat.format("dd/MM/yy", Calendar.getInstance())
						+ " " + getResString(R.string.MYHKT_IDDRATE_DMY));
		aq.normTextGrey(R.id.fragment_iddrates_result_header_layout_txt3,
				getResString(R.string.MYHKT_IDDRATE_PER_MIN), WRAP_CONTENT);
		aq.gravity(R.id.fragment_iddrates_result_header_layout_txt3,
				Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		aq.padding(R.id.fragment_iddrates_result_header_layout, basePadding, 0,
				basePadding, 0);
		((LinearLayout) aq.id(R.id.fragment_iddrates_result_frame).getView())
				.removeAllViews();
		// After the view is recreated, rows are rebuilt from the rateList kept in this instance.
		if (isResultShown) {
			setResult();
		}

		aq.line(R.id.fragment_iddrates_line1);
		aq.line(R.id.fragment_iddrates_line2);
		aq.marginpx(R.id.fragment_iddrates_line1, basePadding, 0,
				basePadding, 0);
		aq.marginpx(R.id.fragment_iddrates_line2, basePadding, 0,
				basePadding, 0);

		aq.normTextGrey(R.id.fragment_iddrates_remark_txt, "", WRAP_CONTENT);
		aq.padding(R.id.fragment_iddrates_remark_txt, basePadding, 0,
				basePadding, 0);

		aq.id(R.id.fragment_iddrates_result_scrollview).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);

		aq.id(R.id.fragment_iddrates_remark).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		aq.marginpx(R.id.fragment_iddrates_remark, basePadding,
				extralinespace, basePadding, extralinespace);
		// The remark WebView loads a local HTML asset in the language chosen by isZh.
		aq.id(R.id.fragment_iddrates_remark).getWebView().getSettings().setDefaultTextEncodingName("utf-8");
		aq.id(R.id.fragment_iddrates_remark)
		.getWebView()
		.loadUrl(
				isZh ? "file:///android_asset/idd_rate_remarks_zh.html"
						: "file:///android_asset/idd_rate_remarks_en.html");
	}

	/**
	 * Fills the dialog with the row's current name and description and with destList, which is
	 * still null if no destination response has arrived. The first two handlers cancel or dismiss
	 * the dialog, the third cancels on its button, and the fourth handles the confirmed choice.
	 */
	private void openPicker() {
		searchListDialog = new SearchListDialog(
				requireContext(),
				aq.id(R.id.fragment_iddrates_country_layout_name).getText()
						.toString(),
				aq.id(R.id.fragment_iddrates_country_layout_desc).getText()
						.toString(),
				destList,
				dialog -> dialog.cancel(),
				dialog -> {
					dialog.dismiss();
				},
				v -> {
					searchListDialog.cancel();
				},
				v -> {
					Destination savedDestination = searchListDialog.getSelectedDestination();
					// With no selection, the row is reset to the placeholder text and any shown
					// result is cleared.
					if (savedDestination == null) {
						setDestination(savedDestination);
						setDest(getResString(R.string.MYHKT_IDDRATE_SEL_COUNTRY), "");
						clearResult();
						searchListDialog.dismiss();
					} else if (isZh ?
							savedDestination.chiDestName.equals(getContext().getString(R.string.MYHKT_IDDRATE_SEL_COUNTRY))
							:
							savedDestination.engDestName.equals(getContext().getString(R.string.MYHKT_IDDRATE_SEL_COUNTRY))) {
						setDestination(null);
						setDest(getResString(R.string.MYHKT_IDDRATE_SEL_COUNTRY), "");
						clearResult();
						searchListDialog.dismiss();
					} else {
						setDestination(savedDestination);
						setDest(
								isZh ? savedDestination.chiDestName : savedDestination.engDestName,
								isZh ? savedDestination.chiDestNameExt : savedDestination.engDestNameExt
						);
						// The request always sends the English names, whatever the language. The
						// numbers stay empty strings if the host never supplied them.
						HashMap<String, String> param = new HashMap<String, String>();

						param.put("dest", savedDestination.engDestName);
						param.put("destext", savedDestination.engDestNameExt);
						param.put("customernum",
								customerNumber);
						param.put("servicenum",
								serviceNumber);
						param.put("srvtype", "MOB");
						// The dialog closes without waiting for a reply; the rates arrive later in
						// onSuccess under action IDDRATERESULT.
						APIsManager.requestIDRateResult(me, param);
						searchListDialog.dismiss();
					}
				},
				isZh
		);
		searchListDialog.show();
	}

	/**
	 * Kept so that onResume can restore the country row and result.
	 */
	private void setDestination(Destination d) {
		destination = d;
	}

	public void setDest(String name, String desc) {
		// A description counts only when it is non-null and non-empty; otherwise the row shrinks
		// to one line and the description view is GONE.
		Boolean isDesc = desc != null && !desc.equals("");
		if (debug)
			Log.i("IDDRatesFragment", isDesc + desc);
		if (isDesc) {
			aq.id(R.id.fragment_iddrates_country_layout).height(
					textViewHeightidd, false);
		} else {
			aq.id(R.id.fragment_iddrates_country_layout).height(textViewHeight,
					false);
		}
		// With a description, the name takes three eighths of the tall row, for example 80 px
		// gives (80 * 3) / 8 = 30 px.
		aq.id(R.id.fragment_iddrates_country_layout_name).height(
				isDesc ? (textViewHeightidd * 3) / 8 : textViewHeight, false);

		aq.id(R.id.fragment_iddrates_country_layout_desc).visibility(
				isDesc ? View.VISIBLE : View.GONE);
		
		aq.id(R.id.fragment_iddrates_country_layout_name).text(name);
		aq.id(R.id.fragment_iddrates_country_layout_desc).text(desc);

		// Scrolls the result list back to the top at once and again 800 ms later.
		ScrollView sv = (ScrollView) this.requireView().findViewById(
				R.id.fragment_iddrates_result_scrollview);
		sv.smoothScrollTo(0, 0);
		sv.postDelayed(() -> sv.smoothScrollTo(0, 0), 800);
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the hidden result views keep their space in the layout.
	 */
	public void clearResult() {
		isResultShown = false;
		aq.id(R.id.fragment_iddrates_result_header_layout).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		aq.id(R.id.fragment_iddrates_result_scrollview).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		aq.id(R.id.fragment_iddrates_remark).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		((LinearLayout) aq.id(R.id.fragment_iddrates_result_frame).getView())
				.removeAllViews();
	}

	/**
	 * Rebuilds all rows on each call, one item_srplan row per Rate. Clearing the frame first
	 * prevents duplicate rows when it is called again from onResume or initUI.
	 */
	public void setResult() {
		isResultShown = true;
		aq.id(R.id.fragment_iddrates_result_header_layout).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		aq.id(R.id.fragment_iddrates_result_scrollview).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		aq.id(R.id.fragment_iddrates_remark).visibility(
				isResultShown ? View.VISIBLE : View.INVISIBLE);
		((LinearLayout) aq.id(R.id.fragment_iddrates_result_frame).getView())
				.removeAllViews();
		if (rateList != null && rateList.size() > 0) {
			for (int i = 0; i < rateList.size(); i++) {
				LayoutInflater vi = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				RelativeLayout v = (RelativeLayout) vi.inflate(
						R.layout.item_srplan, null, false);
				v.setBackgroundColor(getResources().getColor(R.color.idd_grey));
				String title = (isZh ? rateList.get(i).chiTimeZone
						: rateList.get(i).timeZone);
				String time = (isZh ? rateList.get(i).chiTimeZoneRemarks
						: rateList.get(i).timeZoneRemarks);
				// The rate value is appended to a fixed prefix, so a rate of 1.20 is shown as "HK
				// $1.20".
				String rate = "HK $" + rateList.get(i).rate;

				AAQuery itemAq = new AAQuery(v);
				itemAq.normTextGrey(R.id.item_srplan_title, title);
				itemAq.normTextBlue(R.id.item_srplan_rate, rate);
				itemAq.normTextGrey(R.id.item_srplan_time, time);
				((LinearLayout) aq.id(R.id.fragment_iddrates_result_frame)
						.getView()).addView(v);
				// Re-applies the row's own layout params after addView.
				v.setLayoutParams((LinearLayout.LayoutParams) v.getLayoutParams());
				v.setPadding(basePadding, basePadding / 2, extralinespace,
						extralinespace/2);
			}
		}

		// Hide remarks if no remarks data
		if (!isZh) {
			if (srPlan == null || srPlan.engDestNameExt == null
					|| srPlan.engDestNameExt.trim().length() == 0) {
				aq.id(R.id.fragment_iddrates_remark_txt).visibility(View.GONE);
			} else {
				aq.id(R.id.fragment_iddrates_remark_txt).visibility(View.VISIBLE);
				aq.normTextGrey(R.id.fragment_iddrates_remark_txt,
						"*Remarks: " + srPlan.engDestNameExt, WRAP_CONTENT);
			}
		} else {
			if (srPlan == null || srPlan.chiDestNameExt == null
					|| srPlan.chiDestNameExt.trim().length() == 0) {
				aq.id(R.id.fragment_iddrates_remark_txt).visibility(View.GONE);
			} else {
				aq.id(R.id.fragment_iddrates_remark_txt).visibility(View.VISIBLE);
				aq.normTextGrey(R.id.fragment_iddrates_remark_txt,
						"*備註: " + srPlan.chiDestNameExt, WRAP_CONTENT);
			}
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		if (debug)
			Log.i(TAG, "Fail");
		// A null message makes the first test true but the null check false, so it follows the
		// reply-code branch just as an empty message does.
		if (!"".equals(response.getMessage())
				&& response.getMessage() != null) {
			DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
		} else {
			// A session-mismatch code opens the session dialog; any other code is mapped to a
			// display message through ClnEnv.
			if ("RC_TCSESS_MM".equalsIgnoreCase( response.getReply().getCode() )) {
				BaseActivity.ivSessDialog();
			}else {
				DialogHelper.createSimpleDialog(getActivity(),
					ClnEnv.getRPCErrMsg(getActivity(), response.getReply()
																.getCode()));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restores the country row and rebuilds the result from the stored rateList, but only if
		// the destination has a non-empty name in the current language.
		if (destination != null) {
			Boolean isExt = isZh ? (destination.chiDestNameExt != null && !destination.chiDestNameExt
					.equals(""))
					: (destination.engDestNameExt != null && !destination.engDestNameExt
							.equals(""));
			Boolean isName = isZh ? (destination.chiDestName != null && !destination.chiDestName
					.equals(""))
					: (destination.engDestName != null && !destination.engDestName
							.equals(""));
			if (isName) {
				aq.id(R.id.fragment_iddrates_country_layout_name).text(
						isZh ? destination.chiDestName
								: destination.engDestName);
				aq.id(R.id.fragment_iddrates_country_layout_desc).text(
						isZh ? destination.chiDestNameExt
								: destination.engDestNameExt);
				setResult();
			}
		}
		// The destination list is requested on every resume until a non-empty list has been
		// stored.
		if (destList != null && destList.size() > 0) {

		} else {
			APIsManager.requestDestinationIDDRate(me);
		}
	}

	@Override
	public void onSuccess(APIsResponse response) {
		if (debug)
			Log.i(TAG, "onSuccess");
		// A null response is ignored. The destination response only stores the list for the
		// picker, while the rate response also keeps srPlan for the remark line in setResult.
		if (response == null) {
		} else if ("IDDRATEDEST".equals(response.getActionTy())) {
			destList = (ArrayList<Destination>) response.getCra();
		} else if ("IDDRATERESULT".equals(response.getActionTy())) {
			srPlan = (SRPlan) response.getCra();
			// srPlan.rateList may be null; setResult checks for that and then adds no rows.
			rateList = srPlan.rateList;
			setResult();
		}
	}
}

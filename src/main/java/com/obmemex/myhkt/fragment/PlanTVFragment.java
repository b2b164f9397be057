/*
 * Shows a TV subscription's service plans and value-added services as a vertical list of cells
 * rendered into one frame. Each time the fragment becomes visible, it draws placeholder sections
 * that say there is no plan and no value-added service, then requests plan data for the current
 * subscription. A successful reply is stored, and prepareTvPlan rebuilds the whole list from it,
 * adding a hint line whose link opens a guide dialog. A failure shows an error or session dialog
 * instead. onCreateView must run first, because it builds the view, query helper and adapter that
 * every later step uses.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmemex.dango.shared.cra.PlanTvCra;
import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.SmallSpannedTextCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.ScalableImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This fragment presents the TV service plan and value-added services
 */

public class PlanTVFragment extends BaseServiceFragment {
	/**
	 * Layout that CellViewAdapter fills. It is looked up in initTvPlanUI and reused by
	 * prepareTvPlan, so the placeholder pass must run before any reply is drawn.
	 */
	private LinearLayout frame;
	/**
	 * Replaced by a new list on every build, so each render shows only the cells added in that
	 * pass.
	 */
	private List<Cell> cellList;
	private View myView;
	/**
	 * Last reply from the plan request, written only in onSuccess and read throughout
	 * prepareTvPlan.
	 */
	private PlanTvCra planTvCra;

	private AAQuery aq;
	/**
	 * Same object as this, passed to APIsManager as the receiver of onSuccess or onFail.
	 */
	private PlanTVFragment me;
	private CellViewAdapter cellViewAdapter;
	/**
	 * One fifth of the usable width: with deviceWidth 1080 and extralinespace 40 it is (1080 - 80)
	 * / 5 = 200, used for both value-added columns.
	 */
	private int colWidth;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		me = this;
		this.myView = inflater.inflate(R.layout.fragment_plantv, container, false);
		initData();
		return myView;
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();
		FAWrapper.getInstance().sendFAScreen(getActivity(),R.string.CONST_SCRN_TVPLAN,false);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page is shown, the list resets to placeholders and is fetched again, so
		// old rows are replaced rather than merged.
		if(isVisibleToUser) {
			FAWrapper.getInstance().sendFAScreen(getActivity(),R.string.CONST_SCRN_TVPLAN,false);
			this.setModuleId();
			this.initTvPlanUI() ;
			this.doGetPlanTv();
		}
	}

	@Override
	protected void initData(){
		super.initData();
		// AAQuery wraps the inflated view, so this must run after myView is set in onCreateView.
		aq = new AAQuery(myView);
		cellViewAdapter = new CellViewAdapter(this);
		colWidth = (deviceWidth - extralinespace*2) / 5;
	}

	@Override
	protected void setModuleId(){
		// The live chat module id is set before the base class does its own part.
		callback_livechat.setModuleId(getResString(R.string.MODULE_TV_PLAN));
		super.setModuleId();
	}

	/**
	 * Draws the empty state: plan heading with a no-service note, a spacer, value-added heading
	 * with a no-service note, and another spacer. The same vCell instance is added as both
	 * spacers.
	 */
	private void initTvPlanUI(){
		aq.id(R.id.fragment_plantv_sv).backgroundColorId(R.color.white);
		aq.marginpx(R.id.fragment_plantv_sv, 0,0,0,0);
		// Kept in the field because prepareTvPlan renders into this frame without looking it up
		// again.
		frame = (LinearLayout) aq.id(R.id.fragment_plantv_frame).getView();
		int[] colWidths 	= new int[]{ (deviceWidth-extralinespace*2)/3, (deviceWidth-extralinespace*2)/6, (deviceWidth-extralinespace*2)/5 };
		int[] subColWidths  = new int[]{ (deviceWidth-extralinespace*2)/6, (deviceWidth-extralinespace*2)/5 };

		Cell		vCell = new Cell(5);
		vCell.setLeftPadding(basePadding);
		vCell.setRightPadding(basePadding);

		cellList = new ArrayList<>();
		String arrTitle[] 	= new String[]{getString(R.string.MYHKT_PLN_LBL_EXPIRY_DATE),
				getString(R.string.MYHKT_PLN_LBL_DOLLAR_AMOUNT)};
		String arrText[] 	= new String[]{"--/--/--","----"};
		SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNTVF_SRV_PL_DTL), null);
		smallTextCell.setTitleColorId(R.color.black);
		smallTextCell.setLeftPadding(basePadding);
		smallTextCell.setRightPadding(basePadding);
		cellList.add(smallTextCell);
		smallTextCell = new SmallTextCell(getResString(R.string.PLNTVM_NOSVC), null);
		smallTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
		smallTextCell.setTitleSizeDelta(-2);
		smallTextCell.setLeftPadding(basePadding);
		smallTextCell.setRightPadding(basePadding);
		cellList.add(smallTextCell);
		cellList.add(vCell);

		smallTextCell = new SmallTextCell(getResString(R.string.PLNIMF_VAS), null);
		smallTextCell.setTitleColorId(R.color.black);
		smallTextCell.setLeftPadding(basePadding);
		smallTextCell.setRightPadding(basePadding);
		cellList.add(smallTextCell);

		smallTextCell = new SmallTextCell(getResString(R.string.PLNIMM_NOVAS), null);
		smallTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
		smallTextCell.setTitleSizeDelta(-2);
		smallTextCell.setLeftPadding(basePadding);
		smallTextCell.setRightPadding(basePadding);
		cellList.add(smallTextCell);

		cellList.add(vCell);

		// Renders at once, so the page is not blank while the request runs.
		cellViewAdapter.setView(frame, cellList);
	}

	/**
	 * Rebuilds the list from planTvCra in this order: plan section, guide hint, then value-added
	 * section. Each section falls back to its heading and no-service note when its array has no
	 * entries.
	 */
	private void prepareTvPlan() {
		// With 1000 usable width, plan rows use {333, 166, 200} and value-added rows use {200,
		// 200} from colWidth.
		int[] colWidths 	= new int[]{ (deviceWidth-extralinespace*2)/3, (deviceWidth-extralinespace*2)/6, (deviceWidth-extralinespace*2)/5 };
		int[] subColWidths  = new int[]{ colWidth, colWidth };

		Cell vCell	= new Cell(5);
		vCell.setTopPadding(basePadding);
		vCell.setLeftPadding(basePadding);
		vCell.setRightPadding(basePadding);
		cellList = new ArrayList<>();
		aq	= new AAQuery(myView);

		// The banner is only ever made visible here; a false flag leaves it as the layout set it.
		if (planTvCra.getOPonCvg()) {
			aq.id(R.id.fragment_plantv_banner).visibility(View.VISIBLE);
		}

		String expDate		="", baldoll	="";
		expDate = "".equals(planTvCra.getONowDollExp())?"--/--/--":Utils.toDateString(planTvCra.getONowDollExp(),getString(R.string.input_datetime_format), "dd"+"/"+"MM"+"/"+"yy");
		baldoll = "".equals(planTvCra.getONowDollExp())?"----":Utils.convertStringToPrice0dec(planTvCra.getONowDollBal());

		String[] txtAry 		= new String[]{getResString(R.string.usage_entitled),
				getResString(R.string.usage_used)};
		String[] expDollarAray 	= new String[]{getString(R.string.MYHKT_PLN_LBL_EXPIRY_DATE),
				getString(R.string.MYHKT_PLN_LBL_DOLLAR_AMOUNT)};
		String[] notAry 		= new String[]{expDate, baldoll};

		String arrColumnTitle1[] 	= new String[]{getString(R.string.plan_renewal_date)};
		String arrColumnTitle1Format[] 	= new String[]{getString(R.string.PLNTVF_STDT_FORMAT)};

		String arrColumnTitle2[] 	= new String[]{getString(R.string.plan_renewal_date)};
		String arrColumnTitle2Format[] 	= new String[]{getString(R.string.PLNTVF_STDT_FORMAT)};

		// Shared across loop iterations. Rows without a start date show whatever value the last
		// dated row left here, or "--" if none came before.
		String enDt					= "--";

		if(planTvCra.getOPlanAry().length > 0){
			SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNTVF_SRV_PL_DTL), null);
			smallTextCell.setTitleColorId(R.color.black);
			smallTextCell.setLeftPadding(basePadding);
			smallTextCell.setRightPadding(basePadding);
			cellList.add(smallTextCell);

			// Column header row: no title, the renewal-date label as content and its format label
			// as note, laid out with colWidths.
			ArrowTextCell arrowTextCell = new ArrowTextCell(null, arrColumnTitle1, arrColumnTitle1Format, colWidths) ;
			arrowTextCell.setTitleColorId(R.color.hkt_textcolor_orange);
			arrowTextCell.setTitleTypeface(Typeface.BOLD);
			arrowTextCell.setContentSizeDelta(-6);
			arrowTextCell.setNoteSizeDelta(-6);
			cellList.add(arrowTextCell);

			// Each plan falls into one of three cases by summary flag and start date. A plan
			// flagged "Y" with an empty start date matches none and adds no row. A null start date
			// counts as present, because "".equalsIgnoreCase(null) is false.
			for (int i = 0; i < planTvCra.getOPlanAry().length; i++) {
				if (!"".equalsIgnoreCase(planTvCra.getOPlanAry()[i].getStDt())
						&& "Y".equalsIgnoreCase(planTvCra.getOPlanAry()[i].getSummInd())) {
					if ("".equals(planTvCra.getOPlanAry()[i].getEnDt())) {
						enDt = "--";
					} else {
						enDt = com.obmemex.myhkt.Tool.formatDate(planTvCra.getOPlanAry()[i].getEnDt(), "dd" + "/" + "MM" + "/" + "yy");
					}

					// Summary rows always get a spacer before them: flush at the top for index 0
					// and padded for later ones.
					Cell cell = new Cell(5);
					cell.setPadding(basePadding);
					if(i == 0) {
						cell.setTopPadding(0);
					}
					else{
						cell.setTopPadding(basePadding);
					}
					this.cellList.add(cell);

					// A summary row shows only the description with an arrow, with no date column.
					arrowTextCell = new ArrowTextCell(planTvCra.getOPlanAry()[i].getDesnEn(), null, null, null);
					arrowTextCell.setArrowShown(true);
					arrowTextCell.setTitleSizeDelta(0);
					this.cellList.add(arrowTextCell);
				} else if (!"Y".equalsIgnoreCase(planTvCra.getOPlanAry()[i].getSummInd())
						&& !"".equalsIgnoreCase(planTvCra.getOPlanAry()[i].getStDt())) {
					// Non-summary rows add a spacer only at index 0, so consecutive detail rows
					// sit together.
					Cell cell = new Cell(5);
					cell.setPadding(basePadding);
					if(i == 0) {
						cell.setTopPadding(0);
						this.cellList.add(cell);
					}
					if ("".equals(planTvCra.getOPlanAry()[i].getEnDt())) {
						enDt = "--";
					} else {
						enDt = com.obmemex.myhkt.Tool.formatDate(planTvCra.getOPlanAry()[i].getEnDt(), "dd" + "/" + "MM" + "/" + "yy");
					}

					// Background alternates by index: white when Tool.isOddNumer(i) is true, grey
					// otherwise.
					int index = com.obmemex.myhkt.Tool.isOddNumer(i)?R.color.white:R.color.cell_bg_grey;
					String[] strings = new String[1];
					strings[0] = enDt;
					arrowTextCell = new ArrowTextCell(planTvCra.getOPlanAry()[i].getDesnEn(), strings, null, colWidths, index);
					arrowTextCell.setContentColorId(R.color.hkt_textcolor);
					arrowTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
					arrowTextCell.setContentSizeDelta(-5);
					this.cellList.add(arrowTextCell);

				} else if (!"Y".equalsIgnoreCase(planTvCra.getOPlanAry()[i].getSummInd())
						&& "".equalsIgnoreCase(planTvCra.getOPlanAry()[i].getStDt())) {
					Cell cell = new Cell(5);
					cell.setPadding(basePadding);
					if(i == 0) {
						cell.setTopPadding(0);
						this.cellList.add(cell);
					}
					// Colours are the reverse of dated detail rows: grey when Tool.isOddNumer(i)
					// is true, white otherwise.
					int index = com.obmemex.myhkt.Tool.isOddNumer(i)?R.color.cell_bg_grey:R.color.white;
					String[] strings = new String[1];
					strings[0] = enDt;
					arrowTextCell = new ArrowTextCell(planTvCra.getOPlanAry()[i].getDesnEn(), strings, null, colWidths, index);
					arrowTextCell.setContentColorId(R.color.hkt_textcolor);
					arrowTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
					arrowTextCell.setContentSizeDelta(-5);
					this.cellList.add(arrowTextCell);
				}
			}
			cellList.add(vCell);
		} else {
			SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNTVF_SRV_PL_DTL), null);
			smallTextCell.setTitleColorId(R.color.black);
			smallTextCell.setLeftPadding(basePadding);
			smallTextCell.setRightPadding(basePadding);
			cellList.add(smallTextCell);

			smallTextCell = new SmallTextCell(getResString(R.string.PLNTVM_NOSVC), null);
			smallTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
			smallTextCell.setTitleSizeDelta(-2);
			smallTextCell.setLeftPadding(basePadding);
			smallTextCell.setRightPadding(basePadding);
			cellList.add(smallTextCell);
			cellList.add(vCell);
		}
		// The hint with the guide link always sits between the two sections, whether or not any
		// plan exists.
		tvShowHint();

		// This array is null-checked, so a missing array shows the no-service note.
		if(planTvCra.getOVasAry()!=null&&planTvCra.getOVasAry().length>0){
			SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNIMF_VAS), null);
			smallTextCell.setTitleColorId(R.color.black);
			smallTextCell.setLeftPadding(basePadding);
			smallTextCell.setRightPadding(basePadding);
			cellList.add(smallTextCell);

			ArrowTextCell arrowTextCell = new ArrowTextCell(null, arrColumnTitle2, arrColumnTitle2Format, subColWidths);
			arrowTextCell.setTitleColorId(R.color.hkt_textcolor_orange);
			arrowTextCell.setTitleTypeface(Typeface.BOLD);
			arrowTextCell.setContentSizeDelta(-6);
			arrowTextCell.setNoteSizeDelta(-6);
			cellList.add(arrowTextCell);

			for (int i = 0; i < planTvCra.getOVasAry().length; i++) {
				SrvPlan srvPlan = planTvCra.getOVasAry()[i];
				// Null entries and entries without a description are skipped, but i still counts
				// them. Colour alternation and the first-row spacer therefore follow array
				// positions, and no spacer is added if entry 0 is skipped.
				if(srvPlan != null && !TextUtils.isEmpty(srvPlan.getDesnEn())){
					Cell cell = new Cell(5);
					cell.setPadding(basePadding);
					if(i == 0) {
						cell.setTopPadding(0);
						this.cellList.add(cell);
					}
					// TextUtils.isEmpty covers both null and empty end dates, which show as "--";
					// other dates are formatted as dd/MM/yy.
					String endDateString = TextUtils.isEmpty(srvPlan.getEnDt()) ? "--" : com.obmemex.myhkt.Tool.formatDate(srvPlan.getEnDt(), "dd" + "/" + "MM" + "/" + "yy");
					int index = com.obmemex.myhkt.Tool.isOddNumer(i)?R.color.white:R.color.cell_bg_grey;
					String[] strings = new String[1];
					strings[0] = endDateString;
					arrowTextCell = new ArrowTextCell(srvPlan.getDesnEn(), strings, null, subColWidths, index);
					arrowTextCell.setContentColorId(R.color.hkt_textcolor);
					arrowTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
					arrowTextCell.setContentSizeDelta(-5);
					this.cellList.add(arrowTextCell);
				}
			}
		}else{
			SmallTextCell smallTextCell = new SmallTextCell(getResString(R.string.PLNIMF_VAS), null);
			smallTextCell.setTitleColorId(R.color.black);
			smallTextCell.setLeftPadding(basePadding);
			smallTextCell.setRightPadding(basePadding);
			cellList.add(smallTextCell);

			smallTextCell = new SmallTextCell(getResString(R.string.PLNIMM_NOVAS), null);
			smallTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
			smallTextCell.setTitleSizeDelta(-2);
			smallTextCell.setLeftPadding(basePadding);
			smallTextCell.setRightPadding(basePadding);
			cellList.add(smallTextCell);
			cellList.add(vCell);
		}

		// Replaces the placeholder content drawn by initTvPlanUI with the new list.
		cellViewAdapter.setView(frame, cellList);
	}
	/**
	 * Click target for the hint link. Every click builds a new dialog instance.
	 */
	ClickableSpan INSTRUCTION_DIALOG=new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			// requireContext throws if the fragment is detached when the link is tapped.
			final Dialog dialog= new Dialog(requireContext());
			dialog.setContentView(R.layout.dialog_tvguide);
			final ImageView iv_close =dialog.findViewById(R.id.iv_dialog_close);
			iv_close.setOnClickListener(v -> dialog.dismiss());
			// ColorDrawable(0) is a fully transparent colour, replacing the window's default
			// background. getWindow is required to be non-null first.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
			dialog.show();
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The colour is set after super, so it overrides the link colour that super applies.
			super.updateDrawState(ds);
			ds.setColor(getResources().getColor(R.color.hkt_buttonblue));
		}
	};
	/**
	 * Appends to the current cellList, so it only works while prepareTvPlan is building the list.
	 */
	private void tvShowHint(){
		SmallSpannedTextCell smallSpannedTextCell = new SmallSpannedTextCell(getResString(R.string.tv_subscribed_des), null);
		smallSpannedTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
		smallSpannedTextCell.setLeftPadding(basePadding);
		smallSpannedTextCell.setRightPadding(basePadding);
		String[] clickableTexts = new String[1];
		ClickableSpan[] clickableSpans = new ClickableSpan[1];
		clickableTexts[0] = getResString(R.string.tv_subscribed_des_hyperlink);
		clickableSpans[0] = INSTRUCTION_DIALOG;
		// setClickableSpans pairs each text with the span at the same index; here the single
		// hyperlink text maps to INSTRUCTION_DIALOG.
		smallSpannedTextCell.setClickableSpans(clickableTexts, clickableSpans);
		cellList.add(smallSpannedTextCell);
	}

	/**
	 * Builds the request and passes it to APIsManager; the reply comes back through onSuccess or
	 * onFail on this fragment.
	 */
	private void doGetPlanTv() {
		String loginId;
		// A logged-out user sends an empty login id. When logged in, a null qualified user makes
		// requireNonNull throw.
		if(!ClnEnv.isLoggedIn()){
			loginId = "";
		} else {
			loginId = Objects.requireNonNull(ClnEnv.getQualSvee()).getSveeRec().loginId;
		}
		// Local request object, separate from the planTvCra field, which is filled only from the
		// reply.
		PlanTvCra planTvCra = new PlanTvCra();
		planTvCra.setILoginId(loginId);
		// Sends the result of copyMe rather than the record held by callback_main.
		planTvCra.setISubnRec(callback_main.getSubnRec().copyMe());
		APIsManager.doGetPlanTv(me, planTvCra);
	}

	@Override
    public void onClick(View v){
        switch(v.getId()) {
            case R.id.banner_fib_img:
				// Only the banner image is handled. It opens live chat under the TV check module
				// id, not the plan module id set in setModuleId.
				this.openLiveChat(Utils.getString(me.requireActivity(), R.string.MODULE_TV_PONCHK));
                break;
        }
    }

	@Override
	public void initPonBanner() {
		// Registers this fragment as the banner image's click handler, so taps reach onClick.
		RelativeLayout banner = (RelativeLayout) aq.id(R.id.banner_pon_layout).getView();
		ScalableImageView img = banner.findViewById(R.id.banner_fib_img);
		img.setOnClickListener(this);
	}

	protected void openLiveChat(String mModuleId){
		if(callback_livechat!=null){
			callback_livechat.openLiveChat(mModuleId);
		}
	}

	@Override
	public void onSuccess(APIsResponse response) {
		// Stored before prepareTvPlan, which reads every value from this field.
		this.planTvCra = (PlanTvCra) response.getCra();
		this.prepareTvPlan();
	}

	@Override
	public void onFail(APIsResponse response) {
		// A null or empty message falls through to the reply code. RC_TCSESS_MM opens the session
		// dialog, and any other code is turned into text by ClnEnv.getRPCErrMsg.
		if (!"".equals(response.getMessage()) && response.getMessage() != null) {
			DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			BaseActivity.ivSessDialog();
		} else {
			DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
		}
	}

	@Override
	public void refreshData() {

	}
}

/*
 * Shows a subscriber's plan details as a stacked list of cells: monthly fee, value-added services,
 * incentives and commitments. initData, run from onCreateView, measures column widths and finds
 * the frame, and initUI fills that frame with placeholder cells. refreshData or refresh then sends
 * a PlanImsCra holding the login id and subscription record to APIsManager.doGetPlanIMS, passing
 * this fragment for the reply. onSuccess keeps the returned PlanImsCra in pl_cra, and updateUI
 * rebuilds the whole list from it, reusing the placeholder cells, widths and shared separator made
 * in initUI, so initUI must have run first. onFail turns a failed fetch into a dialog, and the
 * coverage banner image opens live chat.
 */
package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmemex.dango.shared.cra.PlanImsCra;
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
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.ScalableImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlanPCDFragment extends BaseServiceFragment{
	
	private final static String TAG 						= "PlanPCDFragment";
    /**
     * Alias of this, set in onCreateView and used for getActivity() calls, including the adapter's
     * context in initData.
     */
    private PlanPCDFragment me;
    /**
     * Holds the response from onSuccess; refreshData and refresh build their requests in local
     * variables of the same name, so this field is never the outgoing request.
     */
    private PlanImsCra pl_cra;
	private AAQuery aq;
	/**
	 * Replaced by a new list in initUI and on every updateUI call, then handed whole to
	 * cellViewAdapter.setView.
	 */
	private List<Cell> cellList;
	private CellViewAdapter cellViewAdapter;
	
	private LinearLayout frame;
	private int colWidth; // no. of column = 4
	private int sColWidth;
	private int padding_twocol;
	private int[] singleWidthArray; //single column
	private int[] sWidthArray; //three columns
	
	/**
	 * One separator instance added several times between sections; its padding is set once in
	 * initUI and shared by every place it appears.
	 */
	private Cell cellLine;
	
	/**
	 * Made in initUI; updateUI reuses the remark cell unless it is hidden, and the other three as
	 * the "none" rows when their arrays are empty.
	 */
	private SmallTextCell webViewCellRmk;
	private SmallTextCell webViewCellVas; 
	private SmallTextCell webViewCellInc;
	private SmallTextCell webViewCellCmt;
	
	/**
	 * One-entry header labels for the VAS amount and incentive end-date columns, built in initUI
	 * and read by updateUI.
	 */
	private String[] monthlyfeeCol;
	private String[] endDateCol;
	private String[] endDateNoteCol;

	private String[] servicePlanCols;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Assigned before initData because initData calls me.getActivity() to create the adapter.
		me         = this;
		View view  = inflater.inflate(R.layout.fragment_plan_pcd, container, false);
		// initData looks up the frame through this query, so it has to exist first.
		aq = new AAQuery(view);
		initData();
		
		return view;
	}// end onCreateView
	
	
	@Override
	public void onStart(){
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Reports the screen on every resume, not only on first creation.
		FAWrapper.getInstance().sendFAScreen(this.getActivity(),
				R.string.CONST_SCRN_PCDPLAN, false);
	}
	
	@Override
	protected void initData() {
		super.initData();
		padding_twocol		= (int)getResources().getDimension(R.dimen.padding_twocol);
		// With deviceWidth 1080 and extralinespace 30 the usable width is 1020, so each quarter
		// column is 255.
		colWidth			= (deviceWidth - extralinespace*2)/4;
		// Multiplying before dividing keeps precision: 1020*2/9 gives 226, where 1020/9*2 would
		// give 226 only by chance and loses the remainder in general.
		sColWidth			= (deviceWidth - extralinespace*2)*2/9;
		cellViewAdapter		= new CellViewAdapter(me.getActivity());	
		// The container that cellViewAdapter.setView fills in both initUI and updateUI.
		frame               = (LinearLayout) aq.id(R.id.fragment_plan_pcd_tp_frame).getView();		
	}
	
	@Override
	protected void initUI() {
		aq.id(R.id.fragment_plan_pcd_tp_sv).backgroundColorId(R.color.white);
		aq.marginpx(R.id.fragment_plan_pcd_tp_sv, 0, 0, 0, 0);
		
		// With the example above, the commitment columns get widths 226-30=196 and 226*3/2=339
		// after the first entry.
		cellList = new ArrayList<Cell>();	
		sWidthArray = new int[3];
		sWidthArray[0] = -2;
		sWidthArray[1] = sColWidth - extralinespace;
		sWidthArray[2] = sColWidth*3/2;
		
		singleWidthArray = new int[1];
		singleWidthArray[0] = -2;				

		cellLine = new Cell(5);
		cellLine.setTopPadding(basePadding);
		cellLine.setLeftPadding(basePadding);
		cellLine.setRightPadding(basePadding);
		cellLine.setBottompadding(basePadding);			
		 
		monthlyfeeCol 		= new String[1];
		monthlyfeeCol[0]	= getResString(R.string.PLNIMF_VAS_AMT);
			
		endDateCol 			= new String[1];
		endDateCol[0]		= getResString(R.string.PLNIMF_INC_ENDT);
		
		endDateNoteCol      = new String[1];
		endDateNoteCol[0]   = getResString(R.string.PLNIMF_INC_ENDT_NOTE);
		
    	// Builds the same section order that updateUI uses, but with empty values, so the page has
    	// a layout before any data arrives.
    	BigTextCell cell_bluetitle = new BigTextCell(getResString(R.string.PLNIMF_SRV_PL_DTL), "");
    	cell_bluetitle.setTopMargin(basePadding);
    	cell_bluetitle.setBotMargin(basePadding);
    	cell_bluetitle.setRightMargin(basePadding);
    	cell_bluetitle.setLeftMargin(basePadding);
		cellList.add(cell_bluetitle);		
		
		// Blank fee value for now; updateUI replaces this cell with one holding the formatted fee.
		ArrowTextCell cell_x2 = new ArrowTextCell(getResString(R.string.PLNIMF_MTHLY_FEE), new String[]{""},	null, singleWidthArray, R.color.cell_bg_grey);
		cell_x2.setTopPadding(padding_twocol);
		cell_x2.setTitleColorId(R.color.hkt_txtcolor_grey);//Change the left text color to grey;
		cell_x2.setContentColorId(R.color.hkt_textcolor);
		cellList.add(cell_x2);
		
		//Remark text in Plan Tab for Hide Plan
		webViewCellRmk = new SmallTextCell(getString(R.string.PCD_HIDE_PLAN), "");
		webViewCellRmk.setLeftPadding(basePadding);
		webViewCellRmk.setTitleSizeDelta(-2); 
		webViewCellRmk.setTitleColorId(R.color.hkt_txtcolor_grey);
		cellList.add(webViewCellRmk);
		// The same separator object follows the remark and each later section.
		cellList.add(cellLine);
		
		ArrowTextCell cell_arrow3 = new ArrowTextCell(getResString(R.string.PLNIMF_VAS), null,	null, singleWidthArray, R.color.white);
		cell_arrow3.setLeftPadding(basePadding);
		cell_arrow3.setArrowShown(true);
		cell_arrow3.setTitleSizeDelta(0);
		cellList.add(cell_arrow3);
		
		webViewCellVas = new SmallTextCell(getResString(R.string.PLNIMM_NOVAS), "");
		webViewCellVas.setTopMargin(basePadding);
		webViewCellVas.setLeftPadding(basePadding);
		webViewCellVas.setRightPadding(basePadding);
		webViewCellVas.setBgColorId(R.color.cell_bg_grey);
		webViewCellVas.setTitleSizeDelta(-2); 
		cellList.add(webViewCellVas);
		cellList.add(cellLine);
		
		ArrowTextCell cell_arrow4 = new ArrowTextCell(getResString(R.string.PLNIMF_INC), null,	null, singleWidthArray, R.color.white);
		cell_arrow4.setLeftPadding(basePadding);
		cell_arrow4.setArrowShown(true);
		cell_arrow4.setTitleSizeDelta(0);
		cellList.add(cell_arrow4);
		
		webViewCellInc = new SmallTextCell(getResString(R.string.PLNIMM_NOINC), "");
		webViewCellInc.setTopMargin(basePadding);
		webViewCellInc.setLeftPadding(basePadding);
		webViewCellInc.setRightPadding(basePadding);
		webViewCellInc.setTitleSizeDelta(-2); 
		webViewCellInc.setBgColorId(R.color.cell_bg_grey);
		cellList.add(webViewCellInc);
		cellList.add(cellLine);
		
		ArrowTextCell cell_arrow5 = new ArrowTextCell(getResString(R.string.PLNIMF_CMMT), null,	null, sWidthArray, R.color.white);
		cell_arrow5.setLeftPadding(basePadding);
		cell_arrow5.setArrowShown(true);
		cell_arrow5.setTitleSizeDelta(0);
		cellList.add(cell_arrow5);
		
		webViewCellCmt = new SmallTextCell(getResString(R.string.PLNIMM_NOCMT), "");
		webViewCellCmt.setTopMargin(basePadding);
		webViewCellCmt.setLeftPadding(basePadding);
		webViewCellCmt.setRightPadding(basePadding);
		webViewCellCmt.setTitleSizeDelta(-2); 
		webViewCellCmt.setBgColorId(R.color.cell_bg_grey);
		cellList.add(webViewCellCmt);

		// Renders the placeholder list; updateUI later calls setView again on the same frame with
		// a new list.
		cellViewAdapter.setView(frame, cellList);
	}
	
	@Override
	public void refreshData() {
		super.refreshData();
		// Fetches only when the current service page index is 1; any other page returns after the
		// base refresh.
		if(callback_main.getCurrentServicePage() != 1)
			return;
		// The live-chat module id is set before each request so chat opened from this page uses
		// the plan module.
		setModuleId();
		PlanImsCra pl_cra = new PlanImsCra();	
		pl_cra.setILoginId(ClnEnv.getLoginId());
		pl_cra.setISubnRec(callback_main.getSubnRec());
		
		// Replies come back to this fragment and are handled in onSuccess and onFail under action
		// type PLAN_IMS.
		APIsManager.doGetPlanIMS(this, pl_cra);			

	}
	
	@Override
	protected void setModuleId() {
		// Subscriptions whose lob is PCD (any case) and that are billed by an agent get a separate
		// module id; all others get the plain plan module.
		if(callback_main.getSubnRec().lob.equalsIgnoreCase("PCD") && callback_main.getSubnRec().isBillByAgent())
			callback_livechat.setModuleId(getResString(R.string.MODULE_PCD_PLAN_4MOBCS));
		else
			callback_livechat.setModuleId(getResString(R.string.MODULE_PCD_PLAN));
		super.setModuleId();
	}

	@Override
	public void refresh() {
		// Same request as refreshData but without the service-page check.
		super.refresh();
		
		setModuleId();
		PlanImsCra pl_cra = new PlanImsCra();	
		pl_cra.setILoginId(ClnEnv.getLoginId());
		pl_cra.setISubnRec(callback_main.getSubnRec());
		
		APIsManager.doGetPlanIMS(this, pl_cra);
	}
	
	public void updateUI(){
		// A fresh list per call means rows from an earlier response never carry over.
		cellList = new ArrayList<Cell>();
		
		// The banner is only switched to visible here, when the response reports coverage.
		if(pl_cra.getOPonCvg())
			aq.id(R.id.fragment_planpcd_banner).visibility(View.VISIBLE);
		
    	BigTextCell cell_bluetitle = new BigTextCell(getResString(R.string.PLNIMF_SRV_PL_DTL), "");
    	cell_bluetitle.setTopMargin(basePadding);
    	cell_bluetitle.setBotMargin(basePadding);
    	cell_bluetitle.setRightMargin(basePadding);
    	cell_bluetitle.setLeftMargin(basePadding);
		cellList.add(cell_bluetitle);
		
		String[] monthlyfeeStr 	= new String[1];
		monthlyfeeStr[0]	= Utils.convertStringToPrice(pl_cra.getOMthFee().getFee());
		ArrowTextCell cell_x2 = new ArrowTextCell(getResString(R.string.PLNIMF_MTHLY_FEE), monthlyfeeStr,	null, singleWidthArray, R.color.cell_bg_grey);
		cell_x2.setTitleSizeDelta(-2); 
		cell_x2.setContentSizeDelta(-4); 
		cell_x2.setTitleColorId(R.color.hkt_txtcolor_grey);//Change the left text color to grey;
		cell_x2.setContentColorId(R.color.hkt_textcolor);
		cellList.add(cell_x2);
		
		SrvPlan[] oCommAry;
		// Scans the commitment array for the first entry whose English description does not start
		// with "Vas"; only that entry decides the remark.
		SrvPlan[] sPCommAry = pl_cra.getOCommAry();
		boolean hideRemark = false;
		for(int i=0; i< sPCommAry.length; i++) {
			if(!(sPCommAry[i].getDesnEn().startsWith("Vas"))){
						
			String inputEndDt = com.obmemex.myhkt.Tool.formatDate(sPCommAry[i].getEnDt(), "dd/MM/yy");

			// The threshold is now plus six months, including the current time of day.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MONTH, 6);
			Date secondDate = cal.getTime();			
			
				try
				{
					SimpleDateFormat  sdf 	= new SimpleDateFormat("dd/MM/yy");
					// Parsing gives midnight of the end day, so an end date exactly six months
					// ahead falls before the threshold and keeps the remark; one eight months away
					// is not before it, so hideRemark becomes true.
					Date myDate 			= sdf.parse(inputEndDt);
					
					//Only the first plan commitment counts: hide the remark when it ends 6 months or more from now
					if(!myDate.before(secondDate)){
						hideRemark = true;
					}									
				}
				catch ( ParseException e )
				{
					
					// On a parse failure hideRemark stays false and the remark is shown.
					e.printStackTrace();
				}
				// Stops after the first non-Vas entry whether or not its date parsed.
				break;
			}
		}
		// cellList was created at the top of this method, so the remark is appended unless
		// hideRemark is set.
		if(hideRemark){
			if(cellList.contains(webViewCellRmk))
				cellList.remove(webViewCellRmk);
		}else if(!cellList.contains(webViewCellRmk)){
			cellList.add(webViewCellRmk);	
		}
		cellList.add(cellLine);		
		

		// The variable is reused here for the VAS array and later reset to the commitment array.
		oCommAry = pl_cra.getOVasAry();
		String[] vasStr = null;
		String titleCmStr = "";
		
		// A non-empty array gives a header with the amount column plus one row per service; an
		// empty one gives a header without columns followed by the "no VAS" placeholder.
		if(oCommAry.length > 0){
			ArrowTextCell cell_arrow3 = new ArrowTextCell(getResString(R.string.PLNIMF_VAS), monthlyfeeCol, null, singleWidthArray, R.color.white);
			cell_arrow3.setArrowShown(true);
			cell_arrow3.setTitleSizeDelta(0);
			cell_arrow3.setContentSizeDelta(-4); 
			cellList.add(cell_arrow3);
			for(int i=0;i<oCommAry.length;i++){
				vasStr = new String[1];
				vasStr[0] = Utils.convertStringToPrice(oCommAry[i].getFee());
				// VAS row titles follow the language flag; the fee is formatted by
				// Utils.convertStringToPrice.
				titleCmStr = isZh?oCommAry[i].getDesnZh():oCommAry[i].getDesnEn();
				// Backgrounds alternate by index: rows 0 and 2 are grey, row 1 is white.
				ArrowTextCell vas_cell_x2 = new ArrowTextCell(titleCmStr, vasStr, null, singleWidthArray, i%2==0?R.color.cell_bg_grey:R.color.white);
				vas_cell_x2.setTitleColorId(R.color.hkt_txtcolor_grey);
				vas_cell_x2.setTitleSizeDelta(-2); 
				vas_cell_x2.setContentSizeDelta(-4); 
				vas_cell_x2.setContentColorId(R.color.hkt_textcolor);
				cellList.add(vas_cell_x2);
			}
		}else{
			ArrowTextCell cell_arrow3 = new ArrowTextCell(getResString(R.string.PLNIMF_VAS), null,	null, new int[]{}, R.color.white);
			cell_arrow3.setArrowShown(true);
			cell_arrow3.setTitleSizeDelta(0);
			cell_arrow3.setContentSizeDelta(-4); 
			cellList.add(cell_arrow3);		
			cellList.add(webViewCellVas);
		}		
		cellList.add(cellLine);		
		
		
		SrvPlan[] oIncAry = pl_cra.getOIncAry();
		if(oIncAry.length > 0){
			// The header carries the end-date label and its note; each row below shows one
			// incentive's formatted end date.
			ArrowTextCell cell_arrow4 = new ArrowTextCell(getResString(R.string.PLNIMF_INC), endDateCol, endDateNoteCol, singleWidthArray, R.color.white);
			cell_arrow4.setArrowShown(true);
			cell_arrow4.setTitleSizeDelta(0);
			cell_arrow4.setContentSizeDelta(-4); 
			cell_arrow4.setNoteSizeDelta(-6); 
			cellList.add(cell_arrow4);
			for(int i=0;i<oIncAry.length;i++){
				String[] monthlyfee_detail = new String[1];
				monthlyfee_detail[0] = com.obmemex.myhkt.Tool.formatDate(oIncAry[i].getEnDt(), "dd/MM/yy");
				// Incentive rows are titled with the English description regardless of isZh.
				ArrowTextCell vas_cell_x2 = new ArrowTextCell(oIncAry[i].getDesnEn(),	monthlyfee_detail, null, singleWidthArray, i%2==0?R.color.cell_bg_grey:R.color.white);
				vas_cell_x2.setTitleColorId(R.color.hkt_txtcolor_grey);//Change the left text color to grey;
				vas_cell_x2.setTitleSizeDelta(-2); 
				vas_cell_x2.setContentSizeDelta(-4); 
				vas_cell_x2.setContentColorId(R.color.hkt_textcolor);
				cellList.add(vas_cell_x2);
			}
		}else{
			ArrowTextCell cell_arrow4 = new ArrowTextCell(getResString(R.string.PLNIMF_INC), null,	null, new int[]{}, R.color.white);
			cell_arrow4.setArrowShown(true);
			cell_arrow4.setTitleSizeDelta(0);
			cell_arrow4.setContentSizeDelta(-4); 
			cellList.add(cell_arrow4);	
			cellList.add(webViewCellInc);
		}
		
		cellList.add(cellLine);
		

		oCommAry = pl_cra.getOCommAry();
		// Three labels and three notes, lined up with the three widths in sWidthArray: period, end
		// date, remaining.
		String monthlyfee_detail[] = new String[]{getResString(R.string.PLNIMF_CMMT_PRD), getResString(R.string.PLNIMF_CMMT_ENDT1), getResString(R.string.PLNIMF_CMMT_REMN)};
		String monthlyfee_detail_note[] = new String[]{getResString(R.string.PLNIMF_INC_ENDT_NOTE1), getResString(R.string.PLNIMF_INC_ENDT_NOTE), getResString(R.string.PLNIMF_INC_ENDT_NOTE1)};
		if(oCommAry.length > 0){
			ArrowTextCell cell_arrow5 = new ArrowTextCell(getResString(R.string.PLNIMF_CMMT), monthlyfee_detail, monthlyfee_detail_note, sWidthArray, R.color.white);
			cell_arrow5.setArrowShown(true);
			cell_arrow5.setTitleSizeDelta(0);
			cell_arrow5.setContentSizeDelta(-4);
			cell_arrow5.setNoteSizeDelta(-6);
			cellList.add(cell_arrow5);
			
			for(int i=0;i<oCommAry.length;i++){
				String[] monthlyfee_detail1 = null;
				SpannableString s;
				// The row title is the VAS or service-plan commitment label, chosen by whether the
				// English description starts with "Vas".
				if(oCommAry[i].getDesnEn().startsWith("Vas")){
					s = new SpannableString(Utils.getString(me.getActivity(), R.string.PLNIMF_CMMT_VAS));
				}else{
					s = new SpannableString(Utils.getString(me.getActivity(), R.string.PLNIMF_CMMT_SP));
				}				
				s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
				String text = s.toString();					
			
				
				// An empty period or remainder shows as blank; a value of 24 becomes "24" followed
				// by the month label.
				String cmmtPrd = !oCommAry[i].getSrvCmmtPrd().equals("")?String.format("%s %s", oCommAry[i].getSrvCmmtPrd(), getResString(R.string.DLGM_MONTH)):"";
				String cmmtRmn = !oCommAry[i].getSrvCmmtRmn().equals("")?String.format("%s %s", oCommAry[i].getSrvCmmtRmn(), getResString(R.string.DLGM_MONTH)):""; 
				String cmmtEndDt = com.obmemex.myhkt.Tool.formatDate(oCommAry[i].getEnDt(), "dd/MM/yy");
				
				
				// The end date passed here is the dd/MM/yy string just formatted, so the same
				// pattern parses it back.
				if(isExpireWithin6mths(cmmtEndDt)){
					
					if(!(oCommAry[i].getDesnEn().startsWith("Vas"))){

						// Non-Vas commitments ending within six months show "-" for remaining and
						// end date; Vas rows keep their values.
						cmmtRmn = "-";
						cmmtEndDt = "-";						
					}				
					
				}
					
				// Order must match the header labels built above.
				monthlyfee_detail1 = new String[]{cmmtPrd, cmmtEndDt, cmmtRmn};
				
				ArrowTextCell vas_cell_x2 = new ArrowTextCell(text,	monthlyfee_detail1, null, sWidthArray, i%2==0?R.color.cell_bg_grey:R.color.white);
				vas_cell_x2.setTitleColorId(R.color.hkt_txtcolor_grey);//Change the left text color to grey;
				vas_cell_x2.setTitleSizeDelta(-2); 
				vas_cell_x2.setContentSizeDelta(-4); 
				vas_cell_x2.setContentColorId(R.color.hkt_textcolor);
				cellList.add(vas_cell_x2);
			}
		}else{
			ArrowTextCell cell_arrow5 = new ArrowTextCell(getResString(R.string.PLNIMF_CMMT), null, null, new int[]{}, R.color.white);
			cell_arrow5.setArrowShown(true);
			cell_arrow5.setTitleSizeDelta(0);
			cell_arrow5.setContentSizeDelta(-4); 
			cellList.add(cell_arrow5);			
			cellList.add(webViewCellCmt);
		}	
		
		cellList.add(cellLine);
			
		cellViewAdapter.setView(frame, cellList);
	}
	
	//6 months check
	public Boolean isExpireWithin6mths(String inputEndDt){
		// True only when the parsed end date lies from now up to, but not including, now plus six
		// months; any other date or an unparsable string gives false.
		Boolean result = false;
		Calendar cal = Calendar.getInstance();
		Date todate = cal.getTime();
		cal.add(Calendar.MONTH, 6);
		Date secondDate = cal.getTime();			
		String strCurDate = todate.toString();
		String strChkDate = secondDate.toString();
		// Logs the current time, the six-month threshold and the parsed end date for each check.
		Log.i(TAG, strCurDate);
		Log.i(TAG, strChkDate);
		
		try
		{
			SimpleDateFormat  sdf 	= new SimpleDateFormat("dd/MM/yy");
			// Because the parsed date is midnight, an end date of today is before the current
			// instant and so returns false.
			Date myDate 			= sdf.parse(inputEndDt);
			String strMyDate		= myDate.toString();
			Log.i(TAG, strMyDate);
			
			if((myDate.before(secondDate) && !myDate.before(todate))){ //Within the next 6 months				
				result = true;
			}									
		}
		catch ( ParseException e )
		{
			// Result stays false on a parse failure.
			e.printStackTrace();
		}		
		return result;
	}
	
	
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.banner_fib_img:
			// The banner image opens live chat with the PON check module id.
			openLiveChat(Utils.getString(me.getActivity(), R.string.MODULE_PCD_PONCHK));
			break;
		default:
			break;
		}// End switch(v.getId())
	}//End onClick()
	
	@Override
	public void initPonBanner() {
		
		// The image is found inside the banner layout and wired to this fragment's onClick.
		ScalableImageView imageView = (ScalableImageView) ((RelativeLayout) aq.id(R.id.banner_pon_layout).getView()).findViewById(R.id.banner_fib_img);
		imageView.setOnClickListener(this);
	}
	
	protected void openLiveChat(String moduleId){
		// Does nothing when no live-chat callback is attached.
		if(callback_livechat != null)
			callback_livechat.openLiveChat(moduleId);
	}
	
	@Override
	protected void cleanupUI() {
	}

	@Override
	public void onSuccess(APIsResponse response) {
		// Responses for other action types are ignored.
		if("PLAN_IMS".equals(response.getActionTy())){
			// Kept in the field so updateUI can read it.
			pl_cra = (PlanImsCra) response.getCra();		
			updateUI();
		}
	}
	
	

	@Override
	public void onFail(APIsResponse response) {
		// A null response is ignored.
		if(response != null){
			if("PLAN_IMS".equals(response.getActionTy())){
				// A non-empty server message is shown first; only when the message is empty or
				// null is the reply code examined.
				if(!"".equals(response.getMessage()) && response.getMessage()!=null){
					DialogHelper.createSimpleDialog(me.getActivity(), response.getMessage());
					return;
				}else if("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())){
					BaseActivity.ivSessDialog();
					return;
				}
				// Any other code is turned into a message by ClnEnv.getRPCErrMsg and shown in a
				// simple dialog.
				DialogHelper.createSimpleDialog(me.getActivity(), ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
			}
		}
	}
	


}

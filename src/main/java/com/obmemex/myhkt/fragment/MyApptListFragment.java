/*
 * Shows the user's appointments and service requests in a list, and routes a tapped service
 * request to the update subview. initUI first binds the list to an empty ApptCra, then asks
 * APIsManager for the real list. onSuccess handles the replies by action type: an "APPT" reply
 * rebuilds the list, and an "SR_AVA_TS" reply hands the chosen service request and its slot info
 * to callback_main. A tapped service request that allows updates first fetches time slots, which
 * is why selectSrvReq is kept between the click and the reply.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.entity.GnrlAppt;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.adapter.MyApptListViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;

public class MyApptListFragment extends BaseMyApptFragment {
	protected String 				moduleId;
	private MyApptListViewAdapter 	myApptListViewAdapter;
	private View  					myView;
	private AAQuery					aq;
	private MyApptListFragment 		me;
	private ApptCra 				apptCra;
	/**
	 * Set on each service-request click and read in onSuccess when the time-slot reply arrives;
	 * initUI resets it before asking for a new list.
	 */
	private SrvReq 					selectSrvReq = null;	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		me = this;
		myView = inflater.inflate(R.layout.fragment_myapptlist, container, false);
		return myView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		moduleId = this.getResources().getString(R.string.MODULE_MY_APPT);
		FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_APPOINTMENTLIST, false);
	}
	
	/** {@inheritDoc} */
	@Override protected void initUI() {
		
		aq = new AAQuery(myView);	

		/** Get resources */
		int dimen_padding_size = (int)this.getResources().getDimension(R.dimen.reg_logo_padding);

		/***********************************************/
		aq.id(R.id.myapptlist_header)
				.textSize(this.getResources().getInteger(R.integer.textsize_default_int));
		
		aq.id(R.id.myapptlist_empty)
				.textSize(this.getResources().getInteger(R.integer.textsize_default_int));

		aq.marginpx(R.id.myapptlist_listview,
				dimen_padding_size, 0, dimen_padding_size, 0);
		
		aq.line(R.id.myapptlist_listview_line);

		aq.marginpx(R.id.myapptlist_listview_line,
				dimen_padding_size, 0, dimen_padding_size, 0);
		
		aq.id(R.id.question_mark).clicked(this, "onClick");

		aq.marginpx(R.id.question_mark,
				dimen_padding_size, 0, dimen_padding_size, 0);

		// Binding a fresh ApptCra gives the list an adapter and empty view before the network
		// reply lands; onSuccess later rebuilds it with the returned data.
		this.doneGetApptList(new ApptCra());
		 selectSrvReq = null;
		// Sends no request unless isQualSveeNotNull passes, so the list then keeps the placeholder
		// binding.
		this.getApptList();	

	}

	@Override
	protected final void refreshData() {
		super.refreshData();
		
		 
	}
	
	/** {@inheritDoc} */
	@Override public void onClick(View v) {
		// Only the question-mark icon is handled; any other view id returns without effect.
		switch (v.getId()) {
		case R.id.question_mark:
			DialogHelper.createSimpleDialog(me.getActivity(), this.getResString(R.string.MYHKT_APPT_REMARK), this.getString(R.string.btn_ok));
			break;
		default:
			return;
		}
	}
			
	
	//----------------------------------------------------------------------------------------------
	
	private final void doneGetApptList(ApptCra cra) {
		
		// A new wrapper is built here because this runs both from initUI and from onSuccess.
		aq = new AAQuery(myView);
		
		GnrlAppt[] oGnrlApptAry = cra.getOGnrlApptAry();
		SrvReq[] oSrvReqAry = cra.getOSrvReqAry();
		 

		/** Create adapter with the data and bind it to the list */
		myApptListViewAdapter = new MyApptListViewAdapter(this,	oGnrlApptAry, oSrvReqAry);
		aq.id(R.id.myapptlist_listview).getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		aq.id(R.id.myapptlist_listview).getListView().setAdapter(myApptListViewAdapter);
		// The empty text view is what shows while the adapter holds no rows.
		aq.id(R.id.myapptlist_listview).getListView().setEmptyView(aq.id(R.id.myapptlist_empty).getTextView());
		aq.id(R.id.myapptlist_listview).getListView().setOnItemClickListener(onItemClickListener);
		 
	}

	private final void getApptList() {
		 
		if (isQualSveeNotNull()) {
 
			ApptCra cra = new ApptCra();
			cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
			// A copy of the customer record is sent rather than the shared instance held by
			// ClnEnv.
			cra.setICustRec(ClnEnv.getQualSvee().getCustRec().copyMe());
			cra.setISubnRecAry(ClnEnv.getQualSvee().getSubnRecAry());
			
			APIsManager.doGetAppointment(this, cra);  
		}
	}

	private final boolean isQualSveeNotNull() {
		 
		return ClnEnv.getQualSvee() != null &&
				ClnEnv.getQualSvee().getSveeRec() != null &&
				ClnEnv.getQualSvee().getSveeRec().loginId != null;
	
	}
	
	/**
	 * Assumes ClnEnv.getQualSvee() and its records are non-null; its one caller is a list click,
	 * which follows a successful list load.
	 */
	private final void doGetAvailableTimeSlot(SrvReq srvReq) {

		ApptCra cra = new ApptCra();
		cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
		cra.setICustRec(ClnEnv.getQualSvee().getCustRec());
		cra.setISRApptInfo(srvReq.getApptInfo().copyMe());	
		// The request's appt info is a copy, so setting the timestamp here leaves srvReq itself
		// unchanged.
		cra.getISRApptInfo().setApptTS(srvReq.getApptTS().copyMe());
		
		APIsManager.doGetAvailableTimeSlot(this, cra);

	}

	@Override public void onSuccess(APIsResponse response) {
		
		if ("APPT".equals(response.getActionTy())) {
			apptCra = new ApptCra();
			apptCra = (ApptCra) response.getCra();

			// Appointments are passed through this filter before binding, so the adapter sees the
			// filtered result.
			Utils.filterApptToShowClock(getActivity(), apptCra);

			doneGetApptList(apptCra);
			 
		} else if ("SR_AVA_TS".equals(response.getActionTy())) {
			apptCra = new ApptCra();
			apptCra = (ApptCra) response.getCra();
			
			// Pairs the row picked earlier with the slot info just returned, then switches to the
			// update subview.
			callback_main.setSrvReq(me.selectSrvReq);	
			callback_main.setApptInfo(apptCra.getOSRApptInfo());

			callback_main.setActiveSubview( R.string.CONST_SELECTEDFRAG_MYAPPTUPDATE);
			callback_main.displaySubview();
		}
	}// onSuccess

	
	@Override public void onFail(APIsResponse response) {
		
		// A non-empty server message is shown as is; otherwise the reply code decides the text.
		if (!"".equals(response.getMessage()) && response.getMessage() != null)
			DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
		else {
			// This code opens the session dialog instead of a mapped error message.
			if("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())){
				BaseActivity.ivSessDialog();
			}else{
				DialogHelper.createSimpleDialog(getActivity(), ClnEnv.getRPCErrMsg(getActivity(),
						response.getReply().getCode()));
			}
		}
	}// onFail

	
	private AdapterView.OnItemClickListener onItemClickListener = 
			new AdapterView.OnItemClickListener() {
				
		@Override
		public void onItemClick(AdapterView<?> adapter, View arg1, int i, long l) {

			if (myApptListViewAdapter.isSRItem(i)) {
							 				 	 
				me.selectSrvReq = ((SrvReq) myApptListViewAdapter.getItem(i));
				
				// Only "Y" (any case) triggers the time-slot round trip; other values open the
				// update subview with no new appt info set.
				if ("Y".equalsIgnoreCase(me.selectSrvReq.getAllowUpdInd())) {
					me.doGetAvailableTimeSlot(me.selectSrvReq);
				}else{

					callback_main.setSrvReq(me.selectSrvReq);

					callback_main.setActiveSubview(R.string.CONST_SELECTEDFRAG_MYAPPTUPDATE);
					callback_main.displaySubview();	
				}
			} else {
				GnrlAppt apptItem = ((GnrlAppt) myApptListViewAdapter.getItem(i));
				if (apptItem.getShowDtls()){
					
					String msgStr = "";
					// Example: numbers {"A1","B2"} build "A1\nB2\n", which the format below puts
					// after the order-number label and a blank line, followed by three hotline
					// lines.
					for(int idx = 0 ; idx < apptItem.getDrgOrdNumAry().length ; idx++){
						msgStr += apptItem.getDrgOrdNumAry()[idx]+"\n";
					}
					
					msgStr = String.format(
							"%s\n\n%s\n%s\n%s\n%s"
							,getString(R.string.ATIMF_ORD_NUM),msgStr
							,getString(R.string.ATIMF_HTLN)
							,getString(R.string.ATIMF_HTLN_NUM)
							,getString(R.string.ATIMF_HTLN_SRVHR));
					
					DialogHelper.createSimpleDialog(getActivity(), getString(R.string.ATIMF_HDR),
							msgStr,
							getString(R.string.btn_ok), 
							new DialogInterface.OnClickListener(){

								@Override
								public void onClick(DialogInterface dialog, int which){
									dialog.dismiss();
									// Clearing alertDialog on dismiss drops the reference to the
									// closed dialog.
									alertDialog = null;
								}
								
							
							});
				}
					
			}
		}
	};
}// class

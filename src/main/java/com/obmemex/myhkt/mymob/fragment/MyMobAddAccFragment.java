/*
 * Holds the form for adding a mobile account to the locally saved list or editing one, checking it
 * with the server before it is stored. initUI styles the form and calls updateUI, which switches
 * between add mode and edit mode using the host's edit flag. The save button checks the input and
 * rejects duplicates. loginAndSave then builds a SubnRec from the fields, and doVerify sends it as
 * an AddOnCra through APIsManager. The reply comes back in onSuccess, which updates or inserts the
 * local record, or in onFail, which handles session expiry and some account-type codes. State
 * shared with the host (callback_main) includes the edit flag, the recalled account agent, the
 * save-password flag and the action type.
 */
package com.obmemex.myhkt.mymob.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.ProgressManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.mymob.MyMobileAccountHelper;
import com.obmemex.myhkt.mymob.model.EditCra;
import com.obmemex.wheat.shared.tool.Reply;

public class MyMobAddAccFragment extends BaseMyMobFragment{
	private MyMobAddAccFragment 	me;
	private View 					myView;
	private AAQuery 				aq;
	private MyMobileAccountHelper 	myMobileAccountHelper;
	private int 					CLICK_BTN_ID = 0;
	/**
	 * Starts true, so a new form remembers passwords by default. The switch listener keeps it in
	 * sync, and addRecord and the edit branch of onSuccess read it to decide whether to store the
	 * password or an empty string.
	 */
	private boolean					isRememberPw = true;
	private boolean					isEditMode = false;
	private String					localSessTok = ClnEnv.getSessTok();
	/**
	 * Built by prepareAcctAgent and handed to the host by loginAndSaveDialog, so it must be filled
	 * before that call.
	 */
	private AcctAgent 				selectedAcctAgent = null;
	private AcctAgent 				recallAcctAgent = null;
	private boolean					pwdDlgIsSavePwd = false;
	private String					pwdDlgPwd = "";
	private boolean					isPwHintUpdated = false;
	/**
	 * Rebuilt on every loginAndSave from the current field text, then read back by doVerify
	 * through getIoSubscriptionRec.
	 */
	private SubnRec 				ioSubscriptionRec = null;
	/**
	 * The last request sent by doVerify. onFail passes it to prepareAcctAgent for the
	 * individual-account codes.
	 */
	private AddOnCra 				addonCra;
	private String 					apiKey;

	public void onAttach(Activity activity){
		super.onAttach(activity);
		
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept so the anonymous dialog listeners and onSuccess can reach this fragment's helper
		// and methods.
		me = this;
		// initUI wraps this view in AAQuery, so onCreateView must run before it.
		myView = inflater.inflate(R.layout.fragment_mymob_addacc, container, false);
		return myView;
	}


	@Override
	public void onStart() {
		super.onStart();
		 // Runs each time the fragment starts, so the live chat icon stays hidden while this form
		 // is visible.
		 callback_main.hideLiveChatIcon();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/*=================================================================================
	 *  REMARK: UI
	 *=================================================================================*/	
	
	
	@Override
	protected void initUI() {
		aq = new AAQuery(myView);
		int extraLineSpace = (int) getActivity().getResources().getDimension(R.dimen.extralinespace);
		int padding 	   = (int) getActivity().getResources().getDimension(R.dimen.reg_logo_padding);
		int line_height    = (int) getActivity().getResources().getDimension(R.dimen.greyline_height);
		int text_color	   = getActivity().getResources().getColor(R.color.hkt_txtcolor_grey);
		int text_size	   = (int) getActivity().getResources().getDimension(R.dimen.bodytextsize);
		int basePadding    = (int)getActivity().getResources().getDimension(R.dimen.basePadding);
		int screenPadding  = (int)getActivity().getResources().getDimension(R.dimen.padding_screen);
		
		aq.id(R.id.mymob_login_header).textColorId(R.color.hkt_textcolor_orange);
		aq.marginpx(R.id.mymob_login_desc, screenPadding, basePadding, screenPadding, 0);
		aq.marginpx(R.id.mymob_edit_loginbar, 0, padding, 0, padding);
		aq.normTxtBtn(R.id.mymob_login_button, getResString(R.string.MYHKT_BTN_SAVE), -1, 3);
		aq.norm2TxtBtns(R.id.mymob_edit_remove_button, R.id.mymob_edit_cancel_button, 
				getString(R.string.MYMOB_BTN_REMOVE), getString(R.string.btn_cancel),2);
		// The three buttons here and the forgot-password text below are all registered with the
		// handler name onClick, which switches on the view id.
		aq.id(R.id.mymob_login_button).clicked(this, "onClick");
		aq.id(R.id.mymob_edit_remove_button).clicked(this, "onClick");
		aq.id(R.id.mymob_edit_cancel_button).clicked(this, "onClick");

		aq.id(R.id.mymob_label_displayname).textSize(getResources().getInteger(R.integer.textsize_default_int));
		aq.id(R.id.mymob_label_mobilenum).textSize(getResources().getInteger(R.integer.textsize_default_int));
		aq.id(R.id.mymob_label_password).textSize(getResources().getInteger(R.integer.textsize_default_int));

		aq.mymobEditText(R.id.mymob_mobilenum, "", getResString(R.string.myhkt_mymob_mobilenum_hint));
		aq.mymobEditText(R.id.mymob_displayname, "", getResString(R.string.myhkt_mymob_displayname_hint));
		aq.mymobEditText(R.id.mymob_password, "", getResString(R.string.myhkt_mymob_password_hint));
		
		aq.id(R.id.mymob_password).getEditText().setTypeface(Typeface.DEFAULT);

		LinearLayout edit_loginbar_layout = (LinearLayout) aq.id(R.id.mymob_edit_loginbar).getView();
		
		LinearLayout forget_pw_layout= (LinearLayout) aq.id(R.id.mymob_forget_pw_layout).getView();
		forget_pw_layout.setOrientation(LinearLayout.HORIZONTAL);
		forget_pw_layout.setGravity(0x15);

		aq.id(R.id.mymob_forget_pw_txt).getTextView().setPadding(0, extraLineSpace, 0, extraLineSpace);
		aq.normTextGrey(R.id.mymob_forget_pw_txt, getResString(R.string.myhkt_FORGOTPWD));
		aq.id(R.id.mymob_forget_pw_txt).height(ViewGroup.LayoutParams.WRAP_CONTENT, false).getTextView().setPadding(0, extraLineSpace, 0, extraLineSpace);
		aq.id(R.id.mymob_forget_pw_txt).getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_details_csl, 0);
		aq.id(R.id.mymob_forget_pw_txt).getTextView().setCompoundDrawablePadding(padding);
		aq.id(R.id.mymob_forget_pw_txt).clicked(this, "onClick");

		RelativeLayout check_pw_layout= (RelativeLayout) aq.id(R.id.mymob_remember_pw_layout).getView();
		check_pw_layout.setGravity(Gravity.RIGHT);	
		check_pw_layout.setGravity(0x15);
		
		TextView check_textView = aq.id(R.id.mymob_remember_pw_txt).getTextView();
		check_textView.setText(R.string.myhkt_login_remember_pw_txt);
		check_textView.setTextColor(text_color);	
		check_textView.setPadding(0, extraLineSpace, extraLineSpace, extraLineSpace);
		check_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
		check_textView.setGravity(Gravity.CENTER_VERTICAL);
		
		// The switch starts from isRememberPw and writes each toggle back to it, so later saves
		// use whatever the user last chose.
		SwitchButton rememberSwitch = aq.switchButton(R.id.mymob_remember_pw_sb);
		rememberSwitch.setChecked(isRememberPw);
		rememberSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				isRememberPw = isChecked;
			}
		});
		
		// AO_ADDON with a recalled agent means the form is being rebuilt after the login round
		// trip started in onFail. The fields are refilled from the recalled agent and the save is
		// retried straight away.
		if ("AO_ADDON".equals(this.callback_main.getActionTy())) {
			if (this.callback_main.getRecallAcctAgent() != null) {
				aq.id(R.id.mymob_displayname).text(this.callback_main.getRecallAcctAgent().getAlias());
				aq.id(R.id.mymob_mobilenum).text(this.callback_main.getRecallAcctAgent().getSrvNum());
				aq.id(R.id.mymob_password).text(this.callback_main.getRecallAcctAgent().getPassword());
				
				// Restores the remember-password choice the host kept across the login round trip.
				if (this.callback_main.isSavePwd()) {
					rememberSwitch.setChecked(true);
				} else {
					rememberSwitch.setChecked(false);
				}
				
				// Runs before updateUI, so the request uses the recalled values rather than
				// anything updateUI fills in.
				this.loginAndSave();
				
				// Clear the confirm fields
				this.callback_main.setRecallAcctAgent(null);
				// The action type and save flag are cleared too, so a later initUI call, such as
				// the one in removeAccount, does not replay the save.
				this.callback_main.setActionTy(null);
				this.callback_main.setSavePwd(false);
			}
		} else if ("AO_AUTH".equals(this.callback_main.getActionTy())) {
			this.callback_main.getRecallAcctAgent();
		}	
		updateUI();
	}

	
	/**
	 * In edit mode with an EditCra, shows the edit bar, fills alias, number and password, and
	 * locks the number field. In add mode it hides the edit bar and unlocks the number. Edit mode
	 * with a null EditCra leaves the form as it is.
	 */
	private void updateUI(){
		if (callback_main.isEditMode()){
			if (callback_main.getEditCra() != null) {

				EditCra editCra = new EditCra();
				editCra = callback_main.getEditCra();

				aq.id(R.id.mymob_login_header).text(R.string.MYMOB_EDIT_TITLE);
				View edit_loginbar_layout = aq.id(R.id.mymob_edit_loginbar).getView();

				aq.id(R.id.mymob_edit_loginbar).getView().setVisibility(View.VISIBLE);
				aq.id(R.id.mymob_displayname).text(editCra.getAlias());
				aq.id(R.id.mymob_displayname).getEditText().requestFocus();
				
				// The number is locked because the edit path looks up and updates the local record
				// by mobile number, so changing it would miss the stored row.
				aq.id(R.id.mymob_mobilenum).getEditText().setEnabled(false);
				aq.id(R.id.mymob_mobilenum).getEditText().setCursorVisible(false);
				aq.id(R.id.mymob_mobilenum).getEditText().setFocusable(false);
				aq.id(R.id.mymob_mobilenum).getEditText().setFocusableInTouchMode(false);
				aq.id(R.id.mymob_mobilenum).getEditText().setText(editCra.getMob_num());
				
				aq.id(R.id.mymob_password).text(editCra.getPassword());
				
				// An empty stored password is taken to mean it was not remembered, so the switch
				// shows off. Any non-empty value shows on.
				if (!editCra.getPassword().equals("")) {
					aq.switchButton(R.id.mymob_remember_pw_sb).setChecked(true);
				} else {
					aq.switchButton(R.id.mymob_remember_pw_sb).setChecked(false);
				}
			}
		}else {
			aq.id(R.id.mymob_login_header).text(R.string.mymob_add_title);
			aq.id(R.id.mymob_edit_loginbar).getView().setVisibility(View.GONE);
			
			// This unlock matters when removeAccount drops back to add mode and calls initUI on
			// the same view, whose number field edit mode had disabled.
			aq.id(R.id.mymob_mobilenum).getEditText().setEnabled(true);
			aq.id(R.id.mymob_mobilenum).getEditText().setCursorVisible(true);
			aq.id(R.id.mymob_mobilenum).getEditText().setFocusable(true);
			aq.id(R.id.mymob_mobilenum).getEditText().setFocusableInTouchMode(true);
		}
	}


	/**=================================================================================
	 *  REMARK: METHODS
	 *=================================================================================*/
	protected final void redirectDialog(final String GMTxt) {
	}
	
	
	@Override
	public void onClick(View v) {
		// Used only for its window token when hiding the keyboard. Each hide is wrapped in
		// try/catch so a failure there never blocks the button's action.
		RelativeLayout inputLayout = (RelativeLayout) aq.id(R.id.mymob_login_layout).getView();
		
		switch (v.getId()) {
		case R.id.mymob_forget_pw_txt:
			try {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			DialogHelper.createSimpleDialog(me.getActivity(), getString(R.string.MYMOB_HINT_PASSWORD));
			break;
			
		case R.id.mymob_edit_remove_button:
			try {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			removeAccount();
			break;
		case R.id.mymob_edit_cancel_button:
			try {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			callback_main.onActivityBackPress();
			break;
		// Save runs the checks in order: number length, then password, then duplicates (add mode
		// only), then a confirm dialog in add mode or a direct save in edit mode.
		case R.id.mymob_login_button:
			EditText mobNumEdit  = (EditText) aq.id(R.id.mymob_mobilenum).getView();
			EditText pwdEdit     = (EditText) aq.id(R.id.mymob_password).getView();
			CLICK_BTN_ID = R.id.mymob_login_button;
			try {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			// The number must be exactly 8 characters. For example, "9123456" (7 characters) shows
			// the invalid-number message and nothing is sent.
			if (mobNumEdit.getText().toString().length()!=8){  // Length check 
				DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretMM_Mdu(getActivity(), new Reply("RC_SVEE_IVMOBALTR")));
			} else if (pwdEdit.getText().toString().trim().length()==0) {
				DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretMM_Mdu(getActivity(), new Reply("RC_AO_EAI_IVPWD")));
			} else{
				// Query local DB for dup rec. check
				myMobileAccountHelper = MyMobileAccountHelper.getInstance(getActivity());
				// Check original my account
				if (!callback_main.isEditMode() && 
						(myMobileAccountHelper.isRecordExists(mobNumEdit.getText().toString())||
								isMyAccountRecExist(mobNumEdit.getText().toString()))){
					DialogHelper.createSimpleDialog(getActivity(), getString(R.string.MYMOB_RC_MM_SUBN_FND));
				} else{	
					// If is not from edit, show save confirm dialog
					if (!callback_main.isEditMode()){		
						DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss(); //dismiss the dialog
								loginAndSave();
							}
						};
						DialogHelper.createSimpleDialog(getActivity(), 
								getString(R.string.MYMOB_SAVE_CONFIRM), 
								getString(R.string.MYHKT_BTN_CONFIRM), 
								o, getString(R.string.btn_cancel));
					} else {
						loginAndSave();	
					}

				}
				
			}
			break;
		}

	}


	/**
	 * Returns false when not logged in or when the subscription list is empty. Otherwise it
	 * returns true as soon as a record whose LOB is IOI, 101, MOB or O2F (case-insensitive) has a
	 * srvNum equal to the number field's current text.
	 */
	private boolean isMyAccountRecExist(String mob_number) {

		if (ClnEnv.isLoggedIn()){
			SubnRec[] subnRecArr;
			if (ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry().length == 0) {
				return false;
			} else {
				subnRecArr = ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry();
				for (int i = 0; i < subnRecArr.length; i++) {
					if (subnRecArr[i].lob.equalsIgnoreCase("IOI")
							|| subnRecArr[i].lob.equalsIgnoreCase("101")
							|| subnRecArr[i].lob.equalsIgnoreCase("MOB")
							|| subnRecArr[i].lob.equalsIgnoreCase("O2F")) {
						if (subnRecArr[i].srvNum.equalsIgnoreCase(aq
								.id(R.id.mymob_mobilenum).getText().toString()))
							return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * A fresh SubnRec is built on each call, so retries from initUI and onFail pick up the current
	 * field text.
	 */
	private void loginAndSave(){
		ioSubscriptionRec = new SubnRec();
		ioSubscriptionRec.srvNum = aq.id(R.id.mymob_mobilenum).getText().toString();
		ioSubscriptionRec.ivr_pwd = aq.id(R.id.mymob_password).getText().toString();
		doVerify();

	}
	
	/**
	 * SMS is requested only when adding (setISms is true outside edit mode). The login id is empty
	 * when no user is logged in. The outcome arrives later in onSuccess or onFail.
	 */
	private final void doVerify() {
		addonCra = new AddOnCra();
		addonCra.setISubnRec(getIoSubscriptionRec());
		addonCra.setISms(!(this.callback_main.isEditMode()));
		addonCra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getSessionLoginID(): "");
		APIsManager.doVerify(this, addonCra);
	}


	public SubnRec getIoSubscriptionRec() {
		return ioSubscriptionRec;
	}

	/**
	 * Logs the analytics event, stores the record, then hands the reply and the agent to the host
	 * with auto-login on before going back. onSuccess calls prepareAcctAgent just before this, so
	 * the agent passed is the current one.
	 */
	private void loginAndSaveDialog(AddOnCra cra) {
		FAWrapper.getInstance().sendFAEvents(me.getActivity(), R.string.CONST_GA_CATEGORY_USERLV,
				R.string.CONST_GA_ACTION_BTN, R.string.CONST_GA_LABEL_ADD_MYMOBACC_SUCC, false);
		addRecord(cra);
		callback_main.setAddOnCra(cra);
		callback_main.setSelectedAcctAgent(selectedAcctAgent);
		callback_main.setAutoLogin(true);
		callback_main.onActivityBackPress();
		
	}
	/**
	 * Alias comes from the field. Number and LOB come from the reply's OSubnRec, whose srvNum and
	 * ivr_pwd onSuccess has already replaced with the field text. Card type is always postpaid.
	 * The password is empty unless remembered, and it is encrypted together with the number before
	 * insert.
	 */
	private void addRecord(AddOnCra response) {
		aq = new AAQuery(myView);
		String alias =  aq.id(R.id.mymob_displayname).getText().toString();
		String mobile_num = response.getOSubnRec().srvNum;
		String card_type=getString(R.string.CONST_POSTPAID);
		String lob = response.getOSubnRec().lob;
		String password =""; 
		if (this.isRememberPw){
			password = response.getOSubnRec().ivr_pwd;
		} 
		myMobileAccountHelper = MyMobileAccountHelper.getInstance(getActivity());
		String encPW = ClnEnv.getEncString(getActivity(), mobile_num,password);
		myMobileAccountHelper.insert(alias, mobile_num, encPW, card_type, lob, "");
	}


	/**
	 * With a null reply the agent has no account number or LOB, since only the form fields are
	 * available. Both branches set SMS off, an empty latest bill and postpaid, then pass the agent
	 * to the host.
	 */
	private void prepareAcctAgent(AddOnCra response){
		
		if (response == null){
			selectedAcctAgent = new AcctAgent();
			
			selectedAcctAgent.setAlias(aq.id(R.id.mymob_displayname).getText().toString());
			selectedAcctAgent.setMyMob(true);
			selectedAcctAgent.setSrvNum(aq.id(R.id.mymob_mobilenum).getText().toString());
			selectedAcctAgent.setPassword(aq.id(R.id.mymob_password).getText().toString());
			selectedAcctAgent.setLatest_bill("");// set it to "" first
			selectedAcctAgent.setSms(false);
			selectedAcctAgent.setCardType(getResString(R.string.CONST_POSTPAID));
		} else{
			selectedAcctAgent = new AcctAgent();
			selectedAcctAgent.setAcctNum(response.getOSubnRec().acctNum);
			selectedAcctAgent.setAlias(aq.id(R.id.mymob_displayname).getText().toString());
			selectedAcctAgent.setMyMob(true);
			selectedAcctAgent.setSrvNum(aq.id(R.id.mymob_mobilenum).getText().toString());
			selectedAcctAgent.setPassword(aq.id(R.id.mymob_password).getText().toString());
			selectedAcctAgent.setLob(response.getOSubnRec().lob);
			selectedAcctAgent.setLatest_bill("");// set it to "" first
			selectedAcctAgent.setSms(false);
			selectedAcctAgent.setCardType(getResString(R.string.CONST_POSTPAID));
		}
		  callback_main.setSelectedAcctAgent(selectedAcctAgent);
	}


	/**
	 * Sets edit mode and captures the trimmed number before the dialog, so the delete uses the
	 * value shown when remove was pressed.
	 */
	private void removeAccount() {
		aq = new AAQuery(myView);
		callback_main.setEditMode(true);
		final String mob_num = aq.id(R.id.mymob_mobilenum).getText().toString().trim();
		DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (debug) Log.d("MyMobileActivity", "Delete mob num:" + mob_num);
				myMobileAccountHelper = MyMobileAccountHelper.getInstance(getActivity());
				myMobileAccountHelper.delete(mob_num);
				// If the host's list is now empty, the fragment stays and switches itself to add
				// mode by rebuilding the UI. Otherwise it returns to the previous screen.
				if (callback_main.isEmptyList()){
					callback_main.setEditMode(false);
					initUI();
				}else{
					callback_main.onActivityBackPress();
				}
			}
		};
		DialogHelper.createSimpleDialog(getActivity(), getString(R.string.myhkt_delete_account_confirm),
				getString(R.string.btn_confirm), o,	getString(R.string.MYHKT_BTN_CANCEL));
		
	}

	
	/**
	 * Maps known add-on reply codes to this screen's messages. RC_AO_EAI_IVPWD, RC_AO_MMP_IVPWD
	 * and RC_MOBA_ALSB_IVPWD share one invalid-password text, and RC_CVI_UNSUCC and RC_API_NOTAUTH
	 * share one. Any other code goes to InterpretRCManager with the application context.
	 */
	public final String interpretRC(Reply reply) {
		if (reply.getCode().equals("RC_AO_INDIV_H")){
			return getString(R.string.MYMOB_RC_MM_H_INDIV);
		}else if (reply.getCode().equals("RC_AO_INDIV_C")) {
			return getString(R.string.MYMOB_RC_MM_C_INDIV);
		}else if (reply.getCode().equals("RC_AO_TOO_MANY")) {
			return getString(R.string.MYMOB_RC_MM_TOO_MANY);
		}else if (reply.getCode().equals("RC_AO_EAI_IVPWD")) {
			return getString(R.string.MYMOB_RC_MM_MMP_IVPWD);
		}else if (reply.getCode().equals("RC_AO_MMP_IVPWD")) {
			return getString(R.string.MYMOB_RC_MM_MMP_IVPWD);
		}else if (reply.getCode().equals("RC_MOBA_ALSB_IVPWD")) {
			return getString(R.string.MYMOB_RC_MM_MMP_IVPWD);
		}else if (reply.getCode().equals("RC_AO_SUBN_FND")) {
			return getString(R.string.MYMOB_RC_MM_SUBN_FND);
		}else if (reply.getCode().equals("RC_AO_MMP_NO_SUBN")) {
			return getString(R.string.MYMOB_RC_MM_NO_SUBN);
		} else if (reply.getCode().equals("RC_CVI_UNSUCC")
				|| reply.getCode().equals("RC_API_NOTAUTH")) {
			return getString(R.string.MYMOB_RC_CVI_UNSUCC);			
		}else if (reply.getCode().equals("RC_AO_MMP_OA")) {
			return getString(R.string.MYMOB_RC_MM_MMP_OA);
		}
		else{
			return InterpretRCManager.interpretMM_Mdu(this.getActivity().getApplicationContext(), reply);
		}		
	}

	/**
	 * Only systems 101 and O2F override the two unsuccessful-verification codes. Everything else
	 * falls through to the one-argument version. For example, ("RC_API_NOTAUTH", "MOB") ends with
	 * MYMOB_RC_CVI_UNSUCC.
	 */
	public final String interpretRC(Reply reply, String system){
		if (system.equalsIgnoreCase("101")) {
			if (reply.getCode().equals("RC_API_NOTAUTH")) {
				return getString(R.string.MYMOB_RC_CVI_UNSUCC_101);
			} else if (reply.getCode().equals("RC_CVI_UNSUCC")) {
				return getString(R.string.MYMOB_RC_CVI_UNSUCC_101);
			} 
		} else if (system.equalsIgnoreCase("O2F")) {
			if (reply.getCode().equals("RC_API_NOTAUTH")) {
				return getString(R.string.MYMOB_RC_CVI_UNSUCC_O2F);
			} else if (reply.getCode().equals("RC_CVI_UNSUCC")) {
				return getString(R.string.MYMOB_RC_CVI_UNSUCC_O2F);
			}
		}
		return interpretRC(reply);
	}
	

/**=================================================================================
 *  REMARK: INHERITED
 *=================================================================================*/
	@Override
	public void onSuccess(APIsResponse response) throws Exception {
		aq = new AAQuery(myView);
		// A null response or a HELO action is ignored. Only AO_ADDON and SVCASO are acted on.
		if(response!=null && !"HELO".equals(response.getActionTy())) {
			if ("AO_ADDON".equals(response.getActionTy())) {
				AddOnCra cra = (AddOnCra) response.getCra();
				ClnEnv.setMyMobFlag(true);
				// The returned number and password are replaced with what the user typed, so
				// addRecord and the agent store the entered values.
				cra.getOSubnRec().srvNum = aq.id(R.id.mymob_mobilenum).getText().toString();
				cra.getOSubnRec().ivr_pwd = aq.id(R.id.mymob_password).getText().toString();
				
				if (this.callback_main.isEditMode()) { // Edit mode
					String displayName = aq.id(R.id.mymob_displayname).getText().toString().trim();
					String mobile_num = aq.id(R.id.mymob_mobilenum).getText().toString().trim();
					String password = "";
					if (this.isRememberPw) {
						password = aq.id(R.id.mymob_password).getText().toString().trim();
					}
					// The edit path updates only a record that already exists, using the helper
					// that the save click in onClick obtained.
					if (me.myMobileAccountHelper.isRecordExists(mobile_num)) {
						String encPW = ClnEnv.getEncString(this.getActivity(),
								mobile_num, password);
						me.myMobileAccountHelper.updateAccountInfo(displayName,	mobile_num, encPW, "");
					}
					// In edit mode the progress dialog is dismissed here before going back, since
					// this path does not go through loginAndSaveDialog.
					ProgressManager.getInstance(getActivity()).dismissProgressDialog(true);
					callback_main.onActivityBackPress();
				} else { // ADD Mode
					// prepareAcctAgent must run before loginAndSaveDialog, because the latter
					// hands selectedAcctAgent to the host.
					me.prepareAcctAgent(cra);
					me.loginAndSaveDialog(cra);
				}
				
				
			} else if( "SVCASO".equals(response.getActionTy())) {
				AcMainCra mainCra = (AcMainCra)response.getCra();
				DialogHelper.createSimpleDialog(this.getActivity(), this.getString(R.string.RSVM_DONE));
				// The logged-in service record and subscription list are replaced with the ones
				// returned.
				ClnEnv.getQualSvee().setSveeRec(mainCra.getOSveeRec());
				ClnEnv.getQualSvee().setSubnRecAry(mainCra.getOSubnRecAry());
			}	
		}
	}

	@Override
	public void onFail(APIsResponse response) throws Exception {
		// Reply codes are examined only when the message is empty or null. A non-empty message is
		// shown as is.
		if("".equals(response.getMessage()) || response.getMessage() == null) {
			if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
				if ("AO_ADDON".equals(response.getActionTy())) {
					// When no user is logged in, the cached HELO state is cleared and the same
					// save is resent from the current fields. A logged-in user gets the
					// invalid-session dialog instead.
					if (ClnEnv.isLoggedIn()) {
						BaseActivity.ivSessDialog();
					} else {
						ClnEnv.setHeloCra(null);
						loginAndSave();
					}
				}
				else {
					BaseActivity.ivSessDialog();
				}
			} else if (response.getReply().getCode().equals("RC_AO_INDIV_H") ||
					response.getReply().getCode().equals(
					"RC_AO_INDIV_C")) {
				// The agent is built from the sent request, and the host records the remember
				// choice so it survives the login round trip.
				prepareAcctAgent(addonCra);
				if(isRememberPw){
					callback_main.setSavePwd(true);
				} else {
					callback_main.setSavePwd(false);
				}				
				DialogInterface.OnClickListener OnOkClick = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK clears the session, then opens LoginActivity with action type
						// AO_ADDON (the value initUI's recall branch looks for), the save flag and
						// an agent rebuilt from the form fields.
						dialog.dismiss();

						// Logout silently
						ClnEnv.clear(getActivity());
						
						Intent loginIntent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
						loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putString("ACTIONTY", "AO_ADDON");
						bundle.putSerializable("CLICKBUTTON", HomeButtonItem.MAINMENU.MYMOB);
						bundle.putBoolean("ISSAVEPWD", callback_main.isSavePwd());
						bundle.putBoolean("ISMYMOBLOGIN", false);
						prepareAcctAgent(null);
						bundle.putSerializable("SELECTACCTAGENT", callback_main.getSelectedAcctAgent());
						loginIntent.putExtras(bundle);
						startActivity(loginIntent);
						getActivity().overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
					}
				};
				// Both individual-account codes show the same MYMOB_RC_MM_H_INDIV text.
				DialogHelper.createSimpleDialog(this.getActivity(),
						getString(R.string.MYMOB_RC_MM_H_INDIV),
						getString(R.string.btn_ok), OnOkClick);
			} else {
				// Any other code is turned into a message by InterpretRCManager.
				DialogHelper
						.createSimpleDialog(
								this.getActivity(),
								InterpretRCManager.interpretMM_Mdu(
										this.getActivity(), response.getReply()));
			}
		} else {
			DialogHelper.createSimpleDialog(this.getActivity(), response.getMessage());
		}
	}


}

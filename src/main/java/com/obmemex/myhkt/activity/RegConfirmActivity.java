/*
 * Shows a read-only summary of a pending sign-up (service line and number, identity document,
 * login ID, nickname and reset mobile) built from three records passed in the launching intent,
 * and submits them once the user ticks the terms box. initData turns the records into
 * RegConfirmItem rows and reads dimension resources; initUI2 binds those rows to views, wires the
 * terms links and keeps the confirm button disabled until the main agreement box is checked.
 * setClickListener, run from onStart, makes confirm set the promotion opt-in flag and call
 * doRegister. Server outcomes arrive in onSuccess and onFail, and a static reference to the
 * current instance lets the static error-text mapping read the records and resources.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegConfirmView;
import com.obmemex.myhkt.lib.ui.RegImageButton;
import com.obmemex.myhkt.model.SubService;
import com.obmemex.wheat.shared.tool.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegConfirmActivity extends BaseEdgeActivity {
	/**
	 * Latest instance, assigned in onCreate; interpretRC_RegnMdu and isReqSpecMsg4DocTy are static
	 * and reach records and string resources only through this field, so they work only after an
	 * instance has been created.
	 */
	private static RegConfirmActivity me;
	private AQuery aq;
	/**
	 * Taken from R.bool.DEBUG in onCreate and used only to gate debugLog output.
	 */
	private boolean debug = false;
	private final String TAG = getClass().getName();
	private CustRec custRec;
	private SveeRec sveeRec;
	private SubnRec subnRec;
	private List<RegConfirmItem> regConfirmItemList;
	private Button cancelBtn, confirmBtn;
	/**
	 * Pixel sizes filled from dimension resources in initData and used as padding, margins and
	 * heights in initUI2; they stay 0 if initData never runs.
	 */
	private int buttonPadding = 0;
	private int extraLineSpace = 0;
	private int regConfirmViewHeight = 0;
	private int greyLineHeight = 0;
	private int basePadding = 0;
	/**
	 * Base address for the terms and personal-information pages; onCreate replaces it with the
	 * stored preference, falling back to the same constant.
	 */
	private String domainURL = APIsManager.PRD_FTP;

	@Override
	protected View getContentView() {
		return findViewById(R.id.regConfirm_frame);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("lwg", "RegConfirmActivity");
		me = this;
		debug = getResources().getBoolean(R.bool.DEBUG);
		Bundle extras = getIntent().getExtras();

		// The three records are read only when extras exist, and initData runs only inside this
		// branch because it dereferences all of them.
		if (extras != null) {
			custRec = (CustRec) extras.getSerializable("BUNDLE_CUSTREC");
			sveeRec = (SveeRec) extras.getSerializable("BUNDLE_SVEEREC");
			subnRec = (SubnRec) extras.getSerializable("BUNDLE_SUBNREC");
			ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
			initData();
		}
		RegConfirmActivity me = this;
		// The preference key is itself a string resource, and the default keeps the production
		// constant when nothing is stored.
		domainURL = ClnEnv.getPref(me, me.getString(R.string.CONST_PREF_FTP), APIsManager.PRD_FTP);
		setContentView(R.layout.activity_regconfirm);
		applyEdgeToEdge(getRootView());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
	}

	@Override
	protected final void onStart() {
		super.onStart();
		// Attaches listeners to cancelBtn and confirmBtn, so it relies on initUI2 having already
		// assigned both buttons.
		setClickListener();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		// moduleId is the inherited field that navigateToBrowserActivity passes on to
		// BrowserActivity.
		moduleId = getResources().getString(R.string.MODULE_REG);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
	}

	/**
	 * Builds the five summary rows in display order (service, document, login ID, nickname, reset
	 * mobile) and reads the dimension resources into pixel fields.
	 */
	private void initData() {
		// Labels keyed by line-of-business code; a code missing from this map returns null, and
		// the concatenation below then shows "null/" followed by the number.
		Map<String, String> lobMap = new HashMap<>();
		lobMap.put("PCD", Utils.getString(this, R.string.SHLM_LB_LOB_PCD));
		lobMap.put("LTS", Utils.getString(this, R.string.SHLM_LB_LOB_LTS));
		lobMap.put("TV", Utils.getString(this, R.string.SHLM_LB_LOB_TV));
		lobMap.put("X101", Utils.getString(this, R.string.SHLM_LB_LOB_1010));
		lobMap.put("CSL", Utils.getString(this, R.string.SHLM_LB_LOB_MOB));
		lobMap.put("CSP", Utils.getString(this, R.string.SHLM_LB_LOB_CSP));

		regConfirmItemList = new ArrayList<>();
		if(subnRec.lob.equals("TV")){// TV shows acctNum instead of srvNum
			regConfirmItemList.add(new RegConfirmItem(R.id.regconfirm_view_service, getResString(R.string.myhkt_confirm_head1),
					lobMap.get(subnRec.lob)+"/"+subnRec.acctNum));
		}else{
			// Other lines show the service number, e.g. lob "CSL" with srvNum "91234567" gives the
			// mobile label followed by "/91234567".
			regConfirmItemList.add(new RegConfirmItem(R.id.regconfirm_view_service, getResString(R.string.myhkt_confirm_head1),
					lobMap.get(subnRec.lob)+"/"+subnRec.srvNum));
		}
		// Only a docTy of exactly "HKID" gets the HKID label; any other value is labelled as a
		// passport.
		regConfirmItemList.add(new RegConfirmItem(R.id.regconfirm_view_hkid, getResString(custRec.docTy.equals("HKID") ?
				R.string.myhkt_confirm_hkid : R.string.myhkt_confirm_passport),
				custRec.docNum));
		regConfirmItemList.add(new RegConfirmItem(R.id.regconfirm_view_loginid, getResString(R.string.myhkt_confirm_loginid), sveeRec.loginId));
		regConfirmItemList.add(new RegConfirmItem(R.id.regconfirm_view_nickname, getResString(R.string.myhkt_confirm_nickname), sveeRec.nickname));
		regConfirmItemList.add(new RegConfirmItem(R.id.regconfirm_view_mobile_number_reset, getResString(R.string.myhkt_confirm_reset), sveeRec.ctMob));
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// getDimension returns pixels as a float, and the cast truncates the fraction.
		buttonPadding = (int) getResources().getDimension(R.dimen.reg_logo_padding);
		extraLineSpace = (int) getResources().getDimension(R.dimen.extralinespace);
		basePadding = (int) getResources().getDimension(R.dimen.basePadding);
		regConfirmViewHeight = (int) getResources().getDimension(R.dimen.reg_confirm_view_height);
		greyLineHeight = (int) getResources().getDimension(R.dimen.greyline_height);
	}

	@Override
	protected final void initUI2() {
		// Binds the screen: navigation bar, heading, service icon, grey separators, the summary
		// rows, the agreement texts with their links, and the two buttons.
		aq = new AQuery(this);
		AAQuery aaq = new AAQuery(this);
		aaq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
		aaq.navBarTitle(R.id.navbar_title, getResString(R.string.myhkt_account_reg));
		aq.id(R.id.navbar_button_left).clicked(this, "onBackPressed");
		aq.id(R.id.regconfirm_heading).text(getResString(R.string.myhkt_confirm_head2)).height(40);
		aq.id(R.id.regconfirm_heading).getTextView().setPadding(basePadding, extraLineSpace, basePadding, 0);
		RegImageButton regImageButton;

		regImageButton = (RegImageButton) aq.id(R.id.regconfirm_icon).getView();
		// The icon resource is looked up from the unmapped lob code, so "CSL" and "X101" here are
		// the codes before doRegister rewrites them.
		regImageButton.initViews(this, SubService.getResId(subnRec.lob), subnRec.lob, 0, 0, regConfirmViewHeight);
		regImageButton.setPadding(basePadding, extraLineSpace/2, basePadding, extraLineSpace/2);
		regImageButton.setBg(R.drawable.logo_container_gray);
		setLine(R.id.regconfirm_line1);
		setLine(R.id.regconfirm_line2);
		setLine(R.id.regconfirm_line3);
		setLine(R.id.regconfirm_line4);
		setLine(R.id.regconfirm_line5);
		RegConfirmView regConfirmView;
		for (int i = 0; i < regConfirmItemList.size(); i++) {
			regConfirmView = (RegConfirmView) aq.id(regConfirmItemList.get(i).res).getView();
			regConfirmView.initViews(this, regConfirmViewHeight, regConfirmItemList.get(i).title, regConfirmItemList.get(i).content);
			// The first row (the service row beside the icon) gets no left padding; every later
			// row gets basePadding on both sides.
			regConfirmView.setPadding((i==0)?0:basePadding, 0, basePadding, 0);
		}

		// Both agreement texts route taps to onClick by method name, which toggles the matching
		// checkbox.
		aq.id(R.id.regconfirm_txt_agree).text(getResString(R.string.REGF_TNC_BTN)).height(LinearLayout.LayoutParams.WRAP_CONTENT, false).clicked(this, "onClick");
		aq.id(R.id.regconfirm_option_txt_agree).text(getResString(R.string.REGF_TNC_BTN_OPT)).height(LinearLayout.LayoutParams.WRAP_CONTENT, false).clicked(this, "onClick");
		// Link phrases and spans are paired by position: first phrase opens general conditions,
		// second the privacy statement, third the personal-information page.
		Utils.setTextViewClickableSpan(aq.id(R.id.regconfirm_txt_agree).getTextView(),
				new String[]{getResString(R.string.REGF_TNC_GC_LINK)
						, getResString(R.string.REGF_TNC_PS_LINK)
						, getResString(R.string.REGF_TNC_PICS_LINK)},
				new ClickableSpan[]{GENERAL_CONDITION_CLICK,HKT_PRIVACY_STATEMENT_CLICK,HKT_PIC_CLICK});

		aq.id(R.id.regconfirm_relative_layout).getView().setPadding(basePadding, extraLineSpace, basePadding, 0);
		aq.id(R.id.regconfirm_option_in_out).getView().setPadding(basePadding, 0, basePadding, 0);
		cancelBtn = (HKTButton) aq.id(R.id.regconfirm_btn_cancel).getView();
		cancelBtn.setText(getResString(R.string.myhkt_confirm_cancel));
		LinearLayout.LayoutParams cancelBtnParams = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
		cancelBtnParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		cancelBtnParams.rightMargin = buttonPadding;
		cancelBtn.setLayoutParams(cancelBtnParams);
		confirmBtn = (HKTButton) aq.id(R.id.regconfirm_btn_confirm).getView();
		confirmBtn.setText(getResString(R.string.myhkt_confirm_submit));
		LinearLayout.LayoutParams confirmBtnParams = (LinearLayout.LayoutParams) confirmBtn.getLayoutParams();
		confirmBtnParams.leftMargin = buttonPadding;
		confirmBtnParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		confirmBtn.setLayoutParams(confirmBtnParams);
		// Confirm starts disabled and faded to 0.2 alpha; the listener below restores it to
		// enabled and alpha 1 whenever the main box becomes checked and reverses that when it is
		// cleared.
		confirmBtn.setEnabled(false);
		confirmBtn.setAlpha(0.2f);
		aq.id(R.id.regconfirm_checkbox).getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (!b){
					confirmBtn.setEnabled(false);
					confirmBtn.setAlpha(0.2f);
				} else{
					confirmBtn.setEnabled(true);
					confirmBtn.setAlpha(1f);
				}
			}
		});
	}

	/**
	 * Opens the general conditions page under domainURL, choosing the Chinese or English file by
	 * isZh, and draws the link in the button blue colour.
	 */
	ClickableSpan GENERAL_CONDITION_CLICK = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			RegConfirmActivity.this.navigateToBrowserActivity(RegConfirmActivity.this.isZh ?
							domainURL + "/mba/html/tnc_zh.htm"
							: domainURL + "/mba/html/tnc_en.htm" ,
					getResString(R.string.myhkt_confirm_ack2));
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(getResources().getColor(R.color.hkt_buttonblue));
		}
	};
	/**
	 * Unlike the other two spans, this page address is fixed and does not depend on domainURL;
	 * only the locale parameter follows isZh.
	 */
	ClickableSpan HKT_PRIVACY_STATEMENT_CLICK = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			RegConfirmActivity.this.navigateToBrowserActivity(RegConfirmActivity.this.isZh ?
							"http://www.hkt.com/privacy-statement/for-customers?locale=zh"
							: "http://www.hkt.com/privacy-statement/for-customers?locale=en" ,
					getResString(R.string.myhkt_confirm_ack3));
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(getResources().getColor(R.color.hkt_buttonblue));
		}
	};
	/**
	 * Opens the personal-information page under domainURL in the current language, titled from
	 * REGF_PIC_TITLE.
	 */
	ClickableSpan HKT_PIC_CLICK = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			RegConfirmActivity.this.navigateToBrowserActivity(RegConfirmActivity.this.isZh ?
							domainURL + "/mba/html/pics_zh.htm"
							: domainURL + "/mba/html/pics_en.htm"
					, getResString(R.string.REGF_PIC_TITLE));
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(getResources().getColor(R.color.hkt_buttonblue));
		}
	};

	/**
	 * Target of the clicked(this, "onClick") bindings; dispatches on the tapped view's id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.regconfirm_txt_agree:
				// performClick toggles the box and fires its change listener, so tapping the text
				// also enables or disables the confirm button.
				aq.id(R.id.regconfirm_checkbox).getCheckBox().performClick();
				break;

			case R.id.regconfirm_option_txt_agree:
				aq.id(R.id.regconfirm_option_checkbox).getCheckBox().performClick();
				break;

			case R.id.regconfirm_btn_confirm:
				if (aq.id(R.id.regconfirm_checkbox).isChecked()) {
					Toast.makeText(v.getContext(), "Reg Success", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
					// CLEAR_TOP with SINGLE_TOP brings an existing MainMenuActivity forward and
					// removes the activities above it rather than stacking a new copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
					finish();
				}else{
					DialogHelper.createSimpleDialog(this, getResString(R.string.myhkt_confirm_tick));
				}
				break;
			default:
				break;
		}
	}

	private void navigateToBrowserActivity(String url, String title) {
		// Passes module id, page address and title to BrowserActivity in one bundle; the slide
		// animation runs in the forward direction.
		Intent intent = new Intent(getApplicationContext(), BrowserActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(BrowserActivity.INTENTMODULEID, moduleId);
		bundle.putString(BrowserActivity.INTENTLINK, url);
		bundle.putString(BrowserActivity.INTENTTITLE, title);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
	}

	public void setClickListener() {
		// The main box is checked again here even though the button is disabled while it is clear,
		// so a stray click still yields the tick-box dialog instead of a submission.
		confirmBtn.setOnClickListener(view -> {
			if (aq.id(R.id.regconfirm_checkbox).isChecked()) {
				if (aq.id(R.id.regconfirm_option_checkbox).getCheckBox().isChecked()) {
					// "I" records that the optional promotion box was ticked, "O" that it was not;
					// the value travels inside sveeRec to doRegister.
					sveeRec.promoOpt = "I";
				} else {
					sveeRec.promoOpt = "O";
				}
				doRegister();
			} else {
				DialogHelper.createSimpleDialog(this, getResString(R.string.myhkt_confirm_tick));
			}
		});
		cancelBtn.setOnClickListener(view -> onBackPressed());
	}

	public void setLine(int id) {
		// Each separator gets the grey line image at greyLineHeight pixels.
		aq.id(id).image(R.drawable.greyline).height(greyLineHeight, false);
	}

	@Override
	public final void onBackPressed() {
		// Finishes first, then plays the reverse slide, matching the transition used when
		// returning to the main menu.
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	/**
	 * Sends the three records as one request; the service record is copied so that subnRec, shown
	 * on screen and read by isReqSpecMsg4DocTy, keeps its original lob while the copy carries the
	 * server code, e.g. "CSL" becomes "MOB" and "X101" becomes "IOI".
	 */
	private void doRegister() {
		AcMainCra cra = new AcMainCra();
		cra.setISveeRec(sveeRec);
		cra.setICustRec(custRec);
		SubnRec subnCpyRec = subnRec.copyMe();
		// Change lob CSL -> MOB, 101/X101 -> IOI
		if(subnCpyRec.lob.equals("CSL")) {
			subnCpyRec.lob = "MOB";
		}
		if(subnCpyRec.lob.equals("101")||subnCpyRec.lob.equals("X101")) {
			subnCpyRec.lob = "IOI";
		}
		cra.setISubnRec(subnCpyRec);
		// This activity is passed as the context for the call; a reply with action type SIGNUP is
		// handled in onSuccess and failures in onFail.
		APIsManager.doRegister(this, cra, false);
	}

	@Override
	public void debugLog(String tag, String log) {
		if (debug) {
			Log.i(tag, log);
		}
	}

	/**
	 * One summary row: the view id it fills, its label and its value text.
	 */
	public static class RegConfirmItem {
		int res;
		String title;
		String content;

		RegConfirmItem(int res, String title, String content) {
			this.res = res;
			this.title = title;
			this.content = content;
		}
	}

	/**
	 * Maps a reply code to user-facing text by testing codes in a fixed order, so the
	 * document-type-specific messages win; e.g. "RC_NO_SUBN" with lob "101" and docTy "PASS" gives
	 * REGM_NO_SUBN_NOPP, while docTy "HKID" falls through to REGM_NO_SUBN. A null or unlisted code
	 * goes to ClnEnv.getRPCErrMsg.
	 */
	private static String interpretRC_RegnMdu(Reply reply) {
		String rc = reply.getCode();

		if (isReqSpecMsg4DocTy()) {
			if ("RC_NO_CUSTOMER".equals(rc))
				return Utils.getString(me, R.string.REGM_NO_CUSTOMER_NOPP);
			if ("RC_NO_SUBN".equals(rc))
				return Utils.getString(me, R.string.REGM_NO_SUBN_NOPP);
		}

		if ("RC_INACTIVE_CUST".equals(rc))
			return Utils.getString(me, R.string.REGM_INACTIVE_CUST);

		if ("RC_RCUS_IVLOGINID".equals(rc))
			return Utils.getString(me, R.string.REGM_IVLOGINID);

		if ("RC_RCUS_ILLOGINID".equals(rc))
			return Utils.getString(me, R.string.REGM_ILLOGINID);

		if ("RC_SVEE_NLPWD".equals(rc))
			return Utils.getString(me, R.string.REGM_ILPWD);

		if ("RC_SVEE_IVPWDCBN".equals(rc))
			return Utils.getString(me, R.string.REGM_IVPWDCBN);

		if ("RC_SVEE_ILNICKNAME".equals(rc))
			return Utils.getString(me, R.string.REGM_ILNICKNAME);

		if ("RC_SVEE_RESV_NCKNM".equals(rc))
			return Utils.getString(me, R.string.REGM_RESV_NCKNM);

		if ("RC_SVEE_NLCTMAIL".equals(rc))
			return Utils.getString(me, R.string.REGM_ILCTMAIL);

		if ("RC_SVEE_IVCTMAIL".equals(rc))
			return Utils.getString(me, R.string.REGM_IVCTMAIL);

		if ("RC_SVEE_IVCTMOB".equals(rc))
			return Utils.getString(me, R.string.REGM_IVMOB);

		if ("RC_SVEE_IVMOBALTR".equals(rc))
			return Utils.getString(me, R.string.REGM_IVMOBALRT);

		if ("RC_SVEE_IVLANG".equals(rc))
			return Utils.getString(me, R.string.REGM_IVLANG);

		if ("RC_SVEE_IVSECQUS".equals(rc))
			return Utils.getString(me, R.string.REGM_IVSECQUS);

		if ("RC_SVEE_IVSECANS".equals(rc))
			return Utils.getString(me, R.string.REGM_IVSECANS);

		if ("RC_SVEE_NLSECANS".equals(rc))
			return Utils.getString(me, R.string.REGM_ILSECANS);

		if ("RC_CUST_IVDOCTY".equals(rc))
			return Utils.getString(me, R.string.REGM_IVDOCTY);

		if ("RC_CUST_ILDOCNUM".equals(rc))
			return Utils.getString(me, R.string.REGM_ILDOCNUM);

		if ("RC_SUBN_IVLOB".equals(rc))
			return Utils.getString(me, R.string.REGM_IVLOB);

		if ("RC_SUBN_NLACCTNUM".equals(rc))
			return Utils.getString(me, R.string.REGM_ILACCTNUM);

		if ("RC_SUBN_IVACCTNUM".equals(rc))
			return Utils.getString(me, R.string.REGM_IVACCTNUM);

		if ("RC_SUBN_IVSN_PCD".equals(rc))
			return Utils.getString(me, R.string.REGM_IVAN_PCD);

		if ("RC_SUBN_IVAN_TV".equals(rc))
			return Utils.getString(me, R.string.REGM_IVAN_TV);

		if ("RC_SUBN_NLSRVNUM".equals(rc))
			return Utils.getString(me, R.string.REGM_ILSRVNUM);

		if ("RC_SUBN_IVSN_LTS".equals(rc))
			return Utils.getString(me, R.string.REGM_IVSN_LTS);

		if ("RC_SUBN_IVSN_MOB".equals(rc))
			return Utils.getString(me, R.string.REGM_IVSN_MOB);

		if ("RC_NO_CUSTOMER".equals(rc))
			return Utils.getString(me, R.string.REGM_NO_CUSTOMER);

		if ("RC_NO_SUBN".equals(rc))
			return Utils.getString(me, R.string.REGM_NO_SUBN);

		if ("RC_CUS_ALDY_REG".equals(rc))
			return Utils.getString(me, R.string.REGM_CUS_ALDY_REG);

		if ("RC_LOGIN_ID_EXIST".equals(rc))
			return Utils.getString(me, R.string.REGM_LOGIN_ID_EXIST);

		return ClnEnv.getRPCErrMsg(me, rc);
	}

	/**
	 * True only for "PASS" documents on lob "101", "O2F", or "MOB"/"IOI"/"CSL"/"X101" with an 8-character
	 * trimmed srvNum. For example, " 12345678 " counts. Without both records it returns false.
	 */
	private static boolean isReqSpecMsg4DocTy() {
		// Reads the unmapped subnRec through the static instance, which is why "CSL" and "X101"
		// are listed next to the server codes.
		SubnRec subRec = me.subnRec;
		if (subRec != null && me.custRec != null) {
			String lob = subRec.lob;
			if (lob.equals("101"))
				return me.custRec.docTy.equals("PASS");
			if (lob.equals("O2F"))
				return me.custRec.docTy.equals("PASS");
			// The length test uses the trimmed number, so "9123 4567" (nine characters with its
			// inner space) does not qualify.
			if ((lob.equals("MOB") || lob.equals("IOI") || lob.equals("CSL") || lob.equals("X101")) && me.subnRec.srvNum.trim().length() == 8)
				return me.custRec.docTy.equals("PASS");
		}
		return false;
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response != null) {
			String actionTy = response.getActionTy();
			if ("HELO".equals(actionTy)) {
				debugLog(TAG, "doHelo complete!!");
			} else if("SIGNUP".equals(actionTy)) {
				DialogHelper.createRedirectActivationDialog(this, sveeRec.loginId, sveeRec.pwd);
			}
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response != null) {
			// Priority: a non-empty message from the response is shown as is; otherwise a session
			// code opens the session dialog; otherwise the reply code is turned into text by
			// interpretRC_RegnMdu.
			String errorMessage = response.getMessage();
			if (!"".equals(errorMessage) && errorMessage != null) {
				displayDialog(this, errorMessage);
				return;
			}

			// The session code is compared ignoring case, unlike the exact matches in
			// interpretRC_RegnMdu.
			if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
				ivSessDialog();
				return;
			}

			displayDialog(this, interpretRC_RegnMdu(response.getReply()));
		}
	}
}

/*
 * Hosts the My Mobile pages and keeps the state they share, since each page is a new fragment on
 * every switch. onCreate takes the interrupted request from the login screen's extras and shows
 * the list. The fragments change activeSubview and then call displaySubview to swap pages. The
 * fields live only as long as this activity and are not restored from savedInstanceState.
 */
package com.obmemex.myhkt.mymob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.BaseEdgeActivity;
import com.obmemex.myhkt.databinding.ActivityMymobileBinding;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.mymob.MyMobileAccountHelper;
import com.obmemex.myhkt.mymob.fragment.BaseMyMobFragment;
import com.obmemex.myhkt.mymob.fragment.MyMobAddAccFragment;
import com.obmemex.myhkt.mymob.fragment.MyMobServiceListFragment;
import com.obmemex.myhkt.mymob.model.EditCra;

/**
 * My Mobile: the mobile numbers kept on this phone besides the login profile's, listed by
 * MyMobServiceListFragment; MyMobAddAccFragment adds, edits or removes one. The login screen
 * hands back an interrupted add-on or authentication (SELECTACCTAGENT, ACTIONTY, ISSAVEPWD,
 * ISMYMOBLOGIN), which the list replays.
 */
public class MyMobileActivity extends BaseEdgeActivity implements BaseMyMobFragment.OnMyMobListener {

	private ActivityMymobileBinding binding;
	private AAQuery aq;

	/** The list, unless the add-account subview is chosen. */
	private int activeSubview = 0;
	/**
	 * Fields below are read and written only through the OnMyMobListener methods the fragments
	 * call.
	 */
	private String actionTy;
	private boolean editMode = false;
	private EditCra editCra;
	private AcctAgent recallAcctAgent;
	private AcctAgent selectedAcctAgent;
	private SubnRec ioSubscriptionRec;
	private AddOnCra addOnCra;
	private boolean savePwd = false;
	private boolean autoLogin = false;
	private String pwdDlgPwd;
	private boolean pwdDlgIsSavePwd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the saved locale before the layout is inflated, so the screen's strings come out
		// in the app's language.
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The login screen's extras: an AcctAgent to resume, the pending action and the two
			// password and login flags. getBoolean gives false when a key is missing.
			recallAcctAgent = (AcctAgent) b.getSerializable("SELECTACCTAGENT");
			actionTy = b.getString("ACTIONTY");
			savePwd = b.getBoolean("ISSAVEPWD");
			autoLogin = b.getBoolean("ISMYMOBLOGIN");
		}
		binding = ActivityMymobileBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		// The fragments show or hide the live chat icon as they start, before initUI2.
		aq = new AAQuery(this);
		// activeSubview is still 0 at this point, so the first page shown is always the list.
		displaySubview();
	}

	@Override
	protected View getRootView() {
		return binding.rootView;
	}

	@Override
	protected void initUI2() {
		super.initUI2();
		aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
		aq.navBarTitle(R.id.navbar_title, getResString(R.string.MYHKT_HOME_BTN_MYMOB));
		// The handler is named by a string, so renaming onClick would not be caught by the
		// compiler.
		aq.id(R.id.navbar_button_left).clicked(this, "onClick");
		aq.id(R.id.navbar_button_right).clicked(this, "onClick");
	}

	public void onClick(View view) {
		if (view.getId() == R.id.navbar_button_left) {
			onBackPressed();
		} else if (view.getId() == R.id.navbar_button_right) {
			openLiveChat();
		}
	}

	@Override
	public void onBackPressed() {
		// Back from the nav bar and from the system key both go through the same subview check.
		onActivityBackPress();
	}

	// BaseMyMobFragment.OnMyMobListener

	@Override
	public void setActiveSubview(int subview) {
		// Only records the choice. Nothing changes on screen until displaySubview runs.
		activeSubview = subview;
	}

	@Override
	public void displaySubview() {
		// activeSubview holds a string resource id used as a constant. Only
		// CONST_SELECTEDFRAG_MYMOB_ADDACC picks the add page; 0 or any other value picks the list.
		Fragment fragment = activeSubview == R.string.CONST_SELECTEDFRAG_MYMOB_ADDACC
				? new MyMobAddAccFragment() : new MyMobServiceListFragment();
		// commitAllowingStateLoss does not throw when called after the state has been saved, but
		// such a switch can be lost if the activity is recreated.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.mymob_commonview, fragment).commitAllowingStateLoss();
	}

	/**
	 * From the add-account subview back to the list, unless the list would be empty; from the
	 * list, the screen closes.
	 */
	@Override
	public void onActivityBackPress() {
		// For example, on the add page with two stored numbers, back returns to the list and
		// clears edit mode. With no stored number and no login, the list would be empty, so the
		// screen closes instead.
		if (activeSubview == R.string.CONST_SELECTEDFRAG_MYMOB_ADDACC && !isEmptyList()) {
			editMode = false;
			activeSubview = 0;
			displaySubview();
			return;
		}
		finish();
		// Set right after finish so the close slides out to the right.
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	/**
	 * No number is kept on this phone and no login profile lists any.
	 */
	@Override
	public boolean isEmptyList() {
		// Reads the whole table on each call. A logged-in user never counts as empty, even with
		// nothing stored on the phone.
		return MyMobileAccountHelper.getInstance(this).getList().isEmpty() && !ClnEnv.isLoggedIn();
	}

	@Override
	public void showLiveChatIcon() {
		aq.navBarButton(R.id.navbar_button_right, R.drawable.chat);
		aq.id(R.id.navbar_button_right).visible();
	}

	@Override
	public void hideLiveChatIcon() {
		aq.id(R.id.navbar_button_right).invisible();
	}

	@Override
	public String getActionTy() {
		return actionTy;
	}

	@Override
	public void setActionTy(String actionTy) {
		this.actionTy = actionTy;
	}

	@Override
	public boolean isEditMode() {
		return editMode;
	}

	@Override
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public EditCra getEditCra() {
		return editCra;
	}

	@Override
	public void setEditCra(EditCra editCra) {
		this.editCra = editCra;
	}

	@Override
	public AcctAgent getRecallAcctAgent() {
		return recallAcctAgent;
	}

	@Override
	public void setRecallAcctAgent(AcctAgent acctAgent) {
		this.recallAcctAgent = acctAgent;
	}

	@Override
	public AcctAgent getSelectedAcctAgent() {
		return selectedAcctAgent;
	}

	@Override
	public void setSelectedAcctAgent(AcctAgent acctAgent) {
		this.selectedAcctAgent = acctAgent;
	}

	@Override
	public SubnRec getIoSubscriptionRec() {
		return ioSubscriptionRec;
	}

	@Override
	public void setIoSubscriptionRec(SubnRec subnRec) {
		this.ioSubscriptionRec = subnRec;
	}

	@Override
	public AddOnCra getAddOnCra() {
		return addOnCra;
	}

	@Override
	public void setAddOnCra(AddOnCra addOnCra) {
		this.addOnCra = addOnCra;
	}

	@Override
	public boolean isSavePwd() {
		return savePwd;
	}

	@Override
	public void setSavePwd(boolean savePwd) {
		this.savePwd = savePwd;
	}

	@Override
	public boolean isAutoLogin() {
		return autoLogin;
	}

	@Override
	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	@Override
	public String getPwdDlgPwd() {
		return pwdDlgPwd;
	}

	@Override
	public void setPwdDlgPwd(String pwd) {
		this.pwdDlgPwd = pwd;
	}

	@Override
	public boolean isPwdDlgIsSavePwd() {
		return pwdDlgIsSavePwd;
	}

	@Override
	public void setPwdDlgIsSavePwd(boolean isSavePwd) {
		this.pwdDlgIsSavePwd = isSavePwd;
	}
}

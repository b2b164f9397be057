/*
 * Shows a line-test result screen inside a parent fragment and drives the follow-up actions from
 * it: rerunning the test, creating a service-request appointment, or rebooting the modem. onAttach
 * creates empty LnttCra and ApptCra objects and takes the parent as the OnLnttListener.
 * onCreateView and initData prepare sizes and the cell adapter, and initUI lays out the first
 * cells and the two buttons. When the host's active subview is the line test, refreshData replaces
 * the cras with those of the host's LnttAgent. It then rebuilds every result cell and sets the
 * button labels and visibility. The click handlers and API callbacks read that shared state. The
 * SR enquiry success leads to a time-slot request, which then switches the parent to its
 * SR-creation child view.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.BaseCraEx;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.activity.ImageViewerActivity;
import com.obmemex.myhkt.activity.MyApptActivity;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.ImageViewCell;
import com.obmemex.myhkt.cell.model.ImageViewIdCell;
import com.obmemex.myhkt.cell.model.LineTest;
import com.obmemex.myhkt.cell.model.SingleBtnCell;
import com.obmemex.myhkt.cell.model.WebViewCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.model.LnttAgent;
import com.obmemex.myhkt.service.LineTestIntentService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The cell fields below persist between refreshes, and a null cell field means that cell is left
 * out of the next list built by refreshData.
 */
public class LnttRsFragment extends BaseServiceFragment {

	private final String		TAG						= "LnttRsFragment";

	/**
	 * Set to this in onCreateView and used by the anonymous click listener and as the API callback
	 * target, so it is null before the view is created.
	 */
	private LnttRsFragment 		me;

	/**
	 * Wraps the inflated root view; initUI depends on it, so it must run after onCreateView.
	 */
	private AAQuery 			aq;

	/**
	 * Both cras start as empty objects from onAttach so the click handler's null checks pass
	 * before any refresh, then refreshData swaps in the agent's instances.
	 */
	private ApptCra				apptCra;
	private LnttCra				lnttCra;
	private LnttAgent lnttAgent;

	// --------- Activity listener ---------
	private SRCreationFragment.OnLnttListener		callback_lntt;

	private int					titleWidth;
	private int					botBarHeight;			// Styles
	/**
	 * Computed in initData as the screen width minus four base paddings, e.g. 1080 - 4 * 30 = 960
	 * pixels.
	 */
	private int					btnWidth				= 0;
	private int					extralinespace;

	private LinearLayout		frame;
	/**
	 * Becomes true once doLineTestRequest starts the line-test service.
	 */
	private Boolean 			isLnttStart				= false;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		/** Preparing Activity Creation Data. */
		try {
			lnttCra = new LnttCra();
			apptCra = new ApptCra();

			// A parent that does not implement OnLnttListener makes this cast throw, and the
			// exception is rethrown with the activity's text in its message; a null parent casts
			// without error.
			callback_lntt = (SRCreationFragment.OnLnttListener) getParentFragment();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnmyprofloginListener");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		me = this;

		// attachToRoot is false because the fragment system attaches the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fragment_linetest_st, container, false);

		aq = new AAQuery(v);

		// Runs after aq exists and needs an attached activity, since it reads resources and builds
		// the adapter from the activity.
		initData();

		if (debug) {
			Log.i(TAG, "onCreateView");
		}

		return v;
	}

	@Override
	protected void initData() {
		super.initData();

		// getDimension returns pixels as a float; the cast truncates, so 40.7 becomes 40.
		titleWidth = (int) getResources().getDimension(R.dimen.idd_title_width);
		botBarHeight = (int) getResources().getDimension(R.dimen.botbar_height);
		btnWidth = deviceWidth - (basePadding * 4);
		// Throws if the fragment has no activity at this point.
		cellViewAdapter = new CellViewAdapter(Objects.requireNonNull(me.getActivity()));


	}

	@Override
	protected void initUI() {
		// frame must be fetched before setLTSUI, which renders the initial cells into it.
		cellList = new ArrayList<>();
		aq.id(R.id.linetest_st_sv).backgroundColorId(R.color.white);
		frame = (LinearLayout) aq.id(R.id.linetest_st_frame).getView();

		this.setLTSUI();

		aq.id(R.id.linetest_st_botar).backgroundColorId(R.color.white);
		aq.padding(R.id.linetest_st_botar, basePadding, 0, basePadding, 0);
		aq.gravity(R.id.linetest_st_botar, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

		// clicked binds the handler by the method name "onClick", so renaming onClick silently
		// breaks both buttons.
		hktBtn = aq.normTxtBtn(R.id.linetest_st_btn, getResString(R.string.LTTF_TEST), btnWidth);
		aq.id(R.id.linetest_st_btn).clicked(this, "onClick");

		//CLICK ** REBOOT MODEM **
		String label = "";
		// The line-of-business string only chooses the reboot label here; refreshData may change
		// the label and visibility later.
		if (callback_main.getLobString().equalsIgnoreCase("TV")) {
			label = getResString(R.string.MYHKT_LT_BTN_REBOOT_MODEM_STB);
		} else  {
			label = getResString(R.string.MYHKT_LT_BTN_REBOOT_MODEM);
		}
		mRebootModemBtn = aq.normTxtBtn(R.id.linetest_reboot_mdm_btn, label, btnWidth);
		aq.id(R.id.linetest_reboot_mdm_btn).clicked(this, "onClick");
	}

	private HKTButton hktBtn;
	private HKTButton mRebootModemBtn;

	private	List<Cell>					cellList;
	private CellViewAdapter 			cellViewAdapter;

	private BigTextCell					resultCell;
	private LineTest					pcdLiveTestCell;
	private LineTest					tvLiveTestCell;
	private LineTest					eyeLiveTestCell;
	private BigTextCell					bbMsgCell;
	private BigTextCell					mdmMsgCell;
	private BigTextCell					fixlineTitleCell;
	private BigTextCell					fixlineMsgCell;
	private ImageViewCell               imageViewCell;
	private IconTextCell				titleCell;
	private BigTextCell					timeCell;
	private ImageViewIdCell             promoRetailCell;
	private WebViewCell 				enquiryCell;
	private SingleBtnCell 				singleBtnCell;

	/**
	 * Builds the placeholder layout: a title, the enquiry web page and the hotline button.
	 * timeCell is configured but not added here; refreshData adds it once it has a server time.
	 */
	public void setLTSUI() {

			titleCell = new IconTextCell(R.drawable.test_result_icon,
					getResString(R.string.myhkt_linetest_result));
			titleCell.setTopMargin(0);
			cellList.add(titleCell);

			// The content starts as the literal format pattern and is replaced in refreshData with
			// the formatted server timestamp.
			timeCell = new BigTextCell("", "dd/MM/yyyy HH:mm");
			timeCell.setTopMargin(0);
			timeCell.setBotMargin(0);
			timeCell.setContentSizeDelta(0);
			timeCell.setContentColorId(R.color.hkt_textcolor);
			timeCell.setArrowShown(true);

			// Loads a bundled HTML page from the app assets, picking the Chinese or English file
			// by isZh.
			enquiryCell = new WebViewCell(isZh
					? "file:///android_asset/lntt_reslut_lts_enquiry_zh.html"
					: "file:///android_asset/lntt_reslut_lts_enquiry_en.html");
			cellList.add(enquiryCell);

			// The button width is half the screen width minus extralinespace, e.g. 1080 / 2 - 0 =
			// 540.
			singleBtnCell =
					new SingleBtnCell(getResString(R.string.myhkt_linetest_hotline),
							(deviceWidth / 2 - extralinespace), null);
			singleBtnCell.setDraw(R.drawable.phone_small);
			singleBtnCell.setBgColorId(R.color.cell_bg_grey);
			singleBtnCell.setTopPadding(0);
			cellList.add(singleBtnCell);

			cellViewAdapter.setView(frame, cellList);

	}

	/**
	 * Opens the full-screen image viewer with the service number, line of business, LTS type and
	 * the large modem image URL. The same name is handed to ImageViewCell as a string in
	 * refreshData.
	 */
	public void onImageClick(View view) {
		Intent intent = new Intent(me.getActivity(), ImageViewerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle args = new Bundle();
		args.putString("SVRNUM", callback_main.getSubnRec().srvNum);
		args.putInt("LOBICON", callback_main.getLob());
		args.putInt("LOBTYPE", callback_main.getLtsType());
		args.putString("IMAGEURL", modemImageLargeURL);
		intent.putExtras(args);
		startActivity(intent);
		// The slide animation has to be set right after startActivity to apply to this transition.
		Objects.requireNonNull(me.getActivity()).overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
	}

	/** Menu Action **/
	@Override
	public void onClick(View view) {
		if (debug) {
			Log.i(TAG, "Click");
		}

		// Both buttons reach here through the name binding in initUI; any other view id is
		// ignored.
		switch (view.getId()) {
		case R.id.linetest_st_btn:
			onTestButtonClicked();
			break;

		case R.id.linetest_reboot_mdm_btn:
            onRebootButtonClicked();
            break;

		}

	}

	/**
	 * Mirrors the labels set in refreshData. A pending-SR reply opens MyApptActivity (the detail
	 * button). On an RC_SUCC reply, srStatus "T" reruns the test (reset), and "V" or "B" starts
	 * the SR enquiry (report). Any other code or status does nothing.
	 */
	private void onTestButtonClicked() {
		if (lnttCra != null && apptCra != null) {
			// A null srStatus is harmless because every comparison below calls equalsIgnoreCase on
			// the constant.
			String sr_status = lnttCra.getOLtrsRec().srStatus;

            if (apptCra.getReply().getCode().equals("RC_USRB_PENDSR_FND")) {
				if (debug) {
					Log.i(TAG, "Appointment detail");
				}
				startActivity(new Intent(Objects.requireNonNull(getActivity()).getApplicationContext(), MyApptActivity.class));
				getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
			} else if (apptCra.getReply().getCode().equals("RC_SUCC")) {
				if (debug) {
					Log.i(TAG, "Reset Line Test");
				}
				if ("T".equalsIgnoreCase(sr_status)) {
					if (debug) {
						Log.i(TAG, "Reset Line Test");
					}
					this.doLineTestRequest();

				} else if ("V".equalsIgnoreCase(sr_status)
						|| "B".equalsIgnoreCase(sr_status)) {
					if (debug) {
						Log.i(TAG, "Create Appointment");
					}
					this.doEnquireSR4NoPend();
				}
			}
		}
	}

    /**
     * For LTS, only the eye type acts: it logs an analytics event and sends the reboot request,
     * whose reply arrives in onSuccess as "RBMD". Other LTS types do nothing. Every non-LTS line
     * hands the agent to the host and opens its modem tab.
     */
    private void onRebootButtonClicked() {
		if (debug) Log.i(TAG, "Reboot button clicked");
		if (callback_main.getLob() == R.string.CONST_LOB_LTS) {
			if (callback_main.getLtsType() == R.string.CONST_LTS_EYE) {
				FAWrapper.getInstance().sendFAEvents(getActivity(), R.string.CONST_GA_CATEGORY_USERLV, R.string.CONST_GA_ACTION_BTN, R.string.CONST_GA_LABEL_REBOOT, " (" + callback_main.getSubnRec().lob + ")", false);
				// This local LnttCra shadows the field, so the shown result data is not changed.
				// It carries the subscription and, when an agent exists, the agent's result
				// record.
				LnttCra lnttCra = new LnttCra();
				lnttCra.setISubnRec(callback_main.getSubnRec());
				if (this.lnttAgent != null) {
					lnttCra.setILtrsRec(this.lnttAgent.getLnttCra().getOLtrsRec());
				}
				APIsManager.doRebootModem(this, lnttCra);
			}
		} else {
			callback_main.setLnttAgent(this.lnttAgent);
			callback_main.onShowModemTab(true);
		}
	}

	/**
	 * Builds a new ApptCra from the login id, a copy of the customer record, the subscription and
	 * the result's srStatus as enquiry type, then sends it. The same object is given to the host,
	 * and onSuccess and onFail later write the reply into it.
	 */
	private void doEnquireSR4NoPend() {
		if (callback_main.getSubnRec() != null) {
			if (callback_main.getSubnRec() != null) {
				apptCra = new ApptCra();
				apptCra.setILoginId(ClnEnv.getLoginId());
				apptCra.setICustRec(ClnEnv.getQualSvee().getCustRec()
						.copyMe());
				apptCra.setISubnRec(callback_main.getSubnRec());
				if (lnttCra != null) {
					apptCra.setIEnqSRTy(lnttCra.getOLtrsRec().srStatus);
				}
			}
			APIsManager.doEnquireSR4NoPend(me, apptCra);
			callback_main.setApptCra(apptCra);
		}
	}

	/**
	 * Starts the background line test only when the saved agent in preferences has an empty
	 * service number. Either way it shows the global dialog, using the start type when lnttCra is
	 * null and the reset type otherwise.
	 */
	private void doLineTestRequest() {
		if (debug) {
			Log.i(TAG, "Do LTT Ag");
		}
			/*** Handle Notification ***/
		if ("".equalsIgnoreCase(Utils.getPrefLnttAgent(me.getActivity()).getLnttSrvNum())) {
			if (debug) {
				Log.i(TAG, "Do LTT Ag1");
			}
			LnttAgent lnttAgent = new LnttAgent();
			// Throws if there is no session token, before anything is sent to the service.
			lnttAgent.setSessTok(Objects.requireNonNull(ClnEnv.getSessTok()));
			lnttAgent.prepareLnttCra(ClnEnv.getAssocSubnRecAry(ClnEnv.getQualSvee().getSubnRecAry()), callback_main.getSubnRec().copyMe(), ClnEnv.getSessionLoginID());
			if (lnttCra != null) {
				// The previous result record is copied so that the service's agent does not share
				// it with this screen.
				lnttAgent.getLnttCra().setOLtrsRec(lnttCra.getOLtrsRec().copyMe());
			}
			lnttAgent.setApptCra(apptCra);
			Bundle mBundle = new Bundle();
			// The agent travels to LineTestIntentService as a Serializable extra, so the service
			// works on its own deserialized copy.
			mBundle.putSerializable("LNTTAGENT", lnttAgent);

			isLnttStart = true;
			Intent intent = new Intent(me.getActivity(), LineTestIntentService.class);
			intent.putExtras(mBundle);
			Objects.requireNonNull(getActivity()).startService(intent);
		}
		Intent intent = new Intent(me.getActivity(), GlobalDialog.class);
		if (lnttCra == null) {
			intent.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_LNTT_ONSTART);
		} else {
			intent.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_LNTT_ONRESET);
		}
		// CLEAR_TOP with SINGLE_TOP reuses a GlobalDialog already on top instead of stacking a
		// second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}

	/*** Call API ***/
	private void doGetAvailableTimeSlot() {
		if (lnttAgent != null && apptCra != null) {
			ApptCra apptCra = new ApptCra();
			apptCra.setILoginId(ClnEnv.getSessionLoginID());
			apptCra.setICustRec(ClnEnv.getQualSvee().getCustRec().copyMe());
			apptCra.setISRApptInfo(this.apptCra.getOPendSrvReq().getApptInfo());
			APIsManager.doGetAvailableTimeSlot(me, apptCra);
		}

	}

	/*** Display information after API suc or fail ***/
	private void doneEnquireSR() {
		if (apptCra != null) {
            if (apptCra.getReply().getCode().equals("RC_USRB_PENDSR_FND")) {
				me.displayDialog(getResString(R.string.MYHKT_LT_ERR_SR_FOUND));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if ("LTS".equalsIgnoreCase(callback_main.getSubnRec().lob)) {
			FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_LTSLINETEST3, false);
		} else if ("PCD".equalsIgnoreCase(callback_main.getSubnRec().lob)) {
			FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_PCDLINETEST3, false);
		}
	}

	/**
	 * Defaults to the MODULE_LGIF string and is replaced per line of business in refreshData; the
	 * image viewer receives it as LOBMODULEID.
	 */
	private String 	moduleId;
	/**
	 * An empty URL means no image cell is created.
	 */
	private String 	modemImageLargeURL = "";

	/*** Call whenever the one page want to refresh data ***/
	@Override
	public final void refreshData() {
		super.refreshData();

		String result_msg = "";

		if (callback_main != null) {

			moduleId = Objects.requireNonNull(getActivity()).getResources().getString(R.string.MODULE_LGIF);
			// The locale is applied before any getResString call below so that all texts use the
			// app's language.
			ClnEnv.updateUILocale(getActivity().getBaseContext(), ClnEnv.getAppLocale(getActivity().getBaseContext()));

			if ("LTS".equalsIgnoreCase(callback_main.getSubnRec().lob)) {
				FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_LTSLINETEST3, false);
				moduleId = getActivity().getResources().getString(R.string.MODULE_LTS_LTT);
			} else if ("PCD".equalsIgnoreCase(callback_main.getSubnRec().lob)) {
				FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_PCDLINETEST3, false);
				moduleId = getActivity().getResources().getString(R.string.MODULE_PCD_LTT);
			} else if ("TV".equalsIgnoreCase(callback_main.getSubnRec().lob)) {
				FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_TVLINETEST3, false);
				moduleId = getActivity().getResources().getString(R.string.MODULE_TV_LTT);
			}

			if (callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_LINETEST) {


					// From here the cras are the agent's instances, replacing the empty ones from
					// onAttach.
					lnttAgent = callback_main.getLnttAgent();
					lnttCra = lnttAgent.getLnttCra();
					apptCra = lnttAgent.getApptCra();

					String pcdSrvNum = lnttAgent.getLnttImsSrvNum();
					String tvSrvNum = lnttAgent.getLnttTvSrvNum();
					String ltsSrvNum = lnttAgent.getLnttLtsSrvNum();

					// Reformats the server timestamp from the input_datetime_format pattern into
					// day/month/year with seconds for timeCell.
					String serverDateTime = Utils.toDateString(lnttCra.getServerTS(), Utils.getString(Objects.requireNonNull(me.getActivity()), R.string.input_datetime_format), "dd/MM/yyyy HH:mm:ss");

					Utils.clearLnttService(me.getActivity());

					if (lnttCra != null) {
						// isLTTFIMG is true only for LTS when the fixed-line text is non-empty and
						// the broadband text is empty, e.g. txtg4fxln "X1", txtg4bb "".
						boolean isLTTFIMG = false;

						if (! lnttCra.getOLtrsRec().txtg4fxln.trim().isEmpty() && lnttCra.getOLtrsRec().txtg4bb.trim().isEmpty() && callback_main.getLob() == R.string.CONST_LOB_LTS) {
							isLTTFIMG = true;
						}

						// Because isLTTFIMG can be true only for LTS, this block runs whenever
						// isLTTFIMG is false.
						if (! isLTTFIMG  || callback_main.getLob() == R.string.CONST_LOB_PCD || callback_main.getLob() == R.string.CONST_LOB_TV) {

							//first handle MDM Image
							if (! lnttCra.getOLtrsRec().mdmMdl.trim().isEmpty()) {
                                // With a modem model, its own large image is used if given;
                                // otherwise the previous URL is kept.
                                if (!lnttCra.getOLtrsRec().mdmimgL.trim().isEmpty()) {
                                    modemImageLargeURL = lnttCra.getOLtrsRec().mdmimgL.trim();
                                }

                                if (lnttCra.getOMdmEnMsg() != null && lnttCra.getOMdmZhMsg() != null) {
                                    if (!lnttCra.getOMdmEnMsg().trim().isEmpty() && !lnttCra.getOMdmZhMsg().trim().isEmpty() && !isLTTFIMG) {
                                        String msgNG = isZh ? lnttCra.getOMdmZhMsg() : lnttCra.getOMdmEnMsg();
                                        // "~" marks line breaks, so "Line A~Line B" shows as two
                                        // lines.
                                        msgNG = msgNG.trim().replace("~", "\n");
                                        mdmMsgCell = new BigTextCell("", msgNG);
                                    } else {
                                        mdmMsgCell = null;
                                    }
                                }

                            } else {
                                // Without a modem model, a default image from the FTP base URL
                                // preference is shown, falling back to APIsManager.PRD_FTP.
                                modemImageLargeURL = ClnEnv.getPref(getActivity(), getString(R.string.CONST_PREF_FTP), APIsManager.PRD_FTP) + "/mba/images/default_large.png";
                            }

							if (! modemImageLargeURL.trim().isEmpty()) {
								String onImageClickFunc[] = new String[1];
								onImageClickFunc[0] = "onImageClick";
								imageViewCell =
										new ImageViewCell(0, modemImageLargeURL, onImageClickFunc);
								// This listener passes more extras than onImageClick: the account
								// number, the zombie flag and moduleId.
								imageViewCell.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										Intent intent = new Intent(me.getActivity(), ImageViewerActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										Bundle args = new Bundle();
										args.putString("SVRNUM",
												callback_main.getSubnRec().srvNum);
										args.putString("ACCNUM",
												callback_main.getSubnRec().acctNum);
										args.putBoolean("ISZOMBIE",
												callback_main.getSubnRec().isZombie());
										args.putInt("LOBICON", callback_main.getLob());
										args.putString("IMAGEURL", modemImageLargeURL);
										args.putString("LOBMODULEID", moduleId);
										args.putInt("LOBTYPE",
												callback_main.getLtsType());
										intent.putExtras(args);
										startActivity(intent);
										me.getActivity().overridePendingTransition(
												R.anim.right_slide_in, R.anim.left_slide_out);
									}
								});
							}
						}
                        timeCell.setContent(serverDateTime);

						// With the network flag set, the code builds the live-test cells and
						// messages. Otherwise it clears them and, for LTS with fixed-line text,
						// shows only the fixed-line header and message.
						if (lnttCra.isIBBNwInd()) {
							String statusText;
							int cellIconResouce;

							// The modem code sets one status text and icon for every live-test
							// cell: "GOD" gives green, "OSY" gives red, and anything else gives
							// yellow with the NGD text.
							if (lnttCra.getOLtrsRec().modem.equals("GOD")) {
								statusText = getResString(R.string.LNTT_MDM_STS_GOD);
								cellIconResouce = R.drawable.icon_man_green;
							} else if (lnttCra.getOLtrsRec().modem.equals("OSY")) {
								statusText = getResString(R.string.LNTT_MDM_STS_OSY);
								cellIconResouce = R.drawable.icon_man_red;
							} else {
								statusText = getResString(R.string.LNTT_MDM_STS_NGD);
								cellIconResouce = R.drawable.icon_man_yellow;
							}

							// Each product row (PCD, TV, eye) appears only when its subscription
							// flag is "Y" and bbNtwk is not "NGD".
							if (lnttCra.getOLtrsRec().subnPcdInd.equals("Y")) {
								if (lnttCra.getOLtrsRec().bbNtwk.equals("NGD")) {
									pcdLiveTestCell = null;
								} else {
									pcdLiveTestCell = new LineTest(pcdSrvNum, statusText, R.drawable.lob_pcd_plain, cellIconResouce);
								}
							} else {
								pcdLiveTestCell = null;
							}

							if (lnttCra.getOLtrsRec().subnTvInd.equals("Y")) {
								if (lnttCra.getOLtrsRec().bbNtwk.equals("NGD")) {
									tvLiveTestCell = null;
								} else {
									tvLiveTestCell = new LineTest(tvSrvNum, statusText, R.drawable.lob_tv_plain, cellIconResouce);
								}
							} else {
								tvLiveTestCell = null;
							}

							if (lnttCra.getOLtrsRec().subnEyeInd.equals("Y")) {
								if (lnttCra.getOLtrsRec().bbNtwk.equals("NGD")) {
									eyeLiveTestCell = null;
								} else {
									eyeLiveTestCell = new LineTest(ltsSrvNum, statusText, R.drawable.lob_lts_plain1, cellIconResouce);
								}
							} else {
								eyeLiveTestCell = null;
							}

							// InterpretRCManager turns the trimmed result code into display text.
							if (!lnttCra.getOLtrsRec().txtg4bb.trim().isEmpty() && !isLTTFIMG) {
								String msg = InterpretRCManager.interpretRC_LttLtsMdu(getActivity(), lnttCra.getOLtrsRec().txtg4bb.trim());
								bbMsgCell = new BigTextCell("", msg);
							} else {
								bbMsgCell = null;
							}

							if (!lnttCra.getOLtrsRec().txtg4fxln.trim().isEmpty() && callback_main.getLob() == R.string.CONST_LOB_LTS) {
								String msg = InterpretRCManager.interpretRC_LttLtsMdu(getActivity(), lnttCra.getOLtrsRec().txtg4fxln.trim());
								fixlineMsgCell = new BigTextCell("", msg);
							} else {
								fixlineMsgCell = null;
							}
						}
					else {
						bbMsgCell = null;
						fixlineMsgCell = null;
						resultCell = null;
						pcdLiveTestCell = null;
						tvLiveTestCell = null;
						eyeLiveTestCell = null;

						fixlineTitleCell = null;
						if (!lnttCra.getOLtrsRec().txtg4fxln.trim().isEmpty() && callback_main.getLob() == R.string.CONST_LOB_LTS) {
							fixlineTitleCell = new BigTextCell("", getResString(R.string.MYHKT_LT_LBL_FIXLN_HEADER));
							String msg = InterpretRCManager.interpretRC_LttLtsMdu(getActivity(), lnttCra.getOLtrsRec().txtg4fxln.trim());
							fixlineMsgCell = new BigTextCell("", msg);
						}
					}

					// The pending-SR code takes priority over the success branch. In that case the
					// result text depends only on whether the modem is "GOD", and the button
					// becomes the detail button.
					if (apptCra != null && apptCra.getReply().getCode().equals("RC_USRB_PENDSR_FND")) {
						if (lnttCra.getOLtrsRec().modem.equals("GOD")) {
							result_msg += getResString(R.string.LTTM_PSR);
						} else {
							result_msg += getResString(R.string.LTTM_PSR_NG);
						}

						hktBtn.setText(getResString(R.string.MYHKT_LT_BTN_DETAIL));

					} else if (lnttCra.getReply().isSucc()) {

						// SUcess : GOD
						if ("GOD".equals(lnttCra.getOLtrsRec().modem)) {
							// Reboot
							hktBtn.setVisibility(View.GONE);
							// A "GOD" modem replaces the test button with the reboot button; LTS
							// lines other than eye hide it.
							mRebootModemBtn.setVisibility(View.VISIBLE);
							if (callback_main.getLob() == R.string.CONST_LOB_TV)
								mRebootModemBtn.setText(getResString(R.string.MYHKT_LT_BTN_REBOOT_MODEM_STB));
							else if (callback_main.getLob() == R.string.CONST_LOB_PCD)
								mRebootModemBtn.setText(getResString(R.string.MYHKT_LT_BTN_REBOOT_MODEM));
							else if (callback_main.getLob() == R.string.CONST_LOB_LTS) {
								if (callback_main.getLtsType() == R.string.CONST_LTS_EYE) {
									mRebootModemBtn.setText(getResString(R.string.MYHKT_LT_BTN_REBOOT_MODEM));
								}
								else {
									mRebootModemBtn.setVisibility(View.GONE);
								}
							}
						}
						// Create Appointment or Reset Linetest
						else {

							String sr_status = lnttCra.getOLtrsRec().srStatus;

							// The report or reset actions are offered only on an RC_SUCC
							// appointment reply with status T, V or B; otherwise both buttons are
							// hidden.
							if (apptCra != null && apptCra.getReply().getCode().equals("RC_SUCC")
									&& ("T".equalsIgnoreCase(sr_status)
									|| "V".equalsIgnoreCase(sr_status)
									|| "B".equalsIgnoreCase(sr_status))) {
								// Create Appointment
								if ("V".equalsIgnoreCase(sr_status) || "B".equalsIgnoreCase(sr_status)) {
									result_msg += getResString(R.string.LTTM_AUTOSR);
									hktBtn.setText(getResString(R.string.MYHKT_LT_BTN_REPORT));
								} else {
									// Reset Line Test
									hktBtn.setVisibility(View.VISIBLE);
									mRebootModemBtn.setVisibility(View.GONE);
									hktBtn.setText(getResString(R.string.MYHKT_LT_BTN_RESET));
								}
							} else {
								hktBtn.setVisibility(View.GONE);
								mRebootModemBtn.setVisibility(View.GONE);
							}
						}
					}// end if seccuss

					// A blank result text, e.g. when the modem is "GOD" with no pending SR, drops
					// the result cell.
					if (! result_msg.trim().isEmpty()) {
						resultCell = new BigTextCell("", result_msg);
					} else {
						resultCell = null;
					}

					// Writes the cras back so the host and sibling views see the same state as
					// this screen.
					callback_main.setApptCra(apptCra);
					callback_main.setLnttCra(lnttCra);

				}// end if lnttCra != null

				cellList = new ArrayList<>();

				titleCell.setLeftPadding(basePadding);
				titleCell.setRightPadding(basePadding);
				cellList.add(titleCell);

				if (timeCell != null) {
					timeCell.setLeftMargin(basePadding);
					timeCell.setRightMargin(basePadding);
					cellList.add(timeCell);
				}

				if (pcdLiveTestCell != null) {
					pcdLiveTestCell.setLeftPadding(basePadding);
					pcdLiveTestCell.setRightPadding(basePadding);
					cellList.add(pcdLiveTestCell);
				}
				if (tvLiveTestCell != null) {
					tvLiveTestCell.setLeftPadding(basePadding);
					tvLiveTestCell.setRightPadding(basePadding);
					cellList.add(tvLiveTestCell);
				}
				if (eyeLiveTestCell != null) {
					eyeLiveTestCell.setLeftPadding(basePadding);
					eyeLiveTestCell.setRightPadding(basePadding);
					cellList.add(eyeLiveTestCell);
				}

				// Appends directly to the new cellList, so it must run after the list is recreated
				// and before the image cell to keep the promo above the image.
				lineTestRetailPromo();

				if (imageViewCell != null) {
					cellList.add(imageViewCell);
				}

				if (bbMsgCell != null) {
					bbMsgCell.setLeftMargin(basePadding);
					bbMsgCell.setRightMargin(basePadding);
					bbMsgCell.setContentSizeDelta(-3);
					cellList.add(bbMsgCell);
				}

				if (mdmMsgCell != null) {
					mdmMsgCell.setLeftMargin(basePadding);
					mdmMsgCell.setRightMargin(basePadding);
					mdmMsgCell.setContentSizeDelta(-3);
					cellList.add(mdmMsgCell);
				}

				if (fixlineTitleCell != null) {
					fixlineTitleCell.setMargin(basePadding);
					fixlineTitleCell.setContentSizeDelta(-3);
					cellList.add(fixlineTitleCell);
				}
				if (fixlineMsgCell != null) {
					fixlineMsgCell.setMargin(basePadding);
					fixlineMsgCell.setContentSizeDelta(-3);
					cellList.add(fixlineMsgCell);
				}

				if (resultCell != null) {
					resultCell.setLeftMargin(basePadding);
					resultCell.setRightMargin(basePadding);
					resultCell.setContentSizeDelta(-3);
					cellList.add(resultCell);
				}

				// Re-renders the frame from the rebuilt list, replacing the placeholder layout
				// from setLTSUI.
				cellViewAdapter.setView(frame, cellList);
			}
		}
	}

	/**
	 * The promo cell, keyed by account number, is added only when the modem code is "GOD".
	 */
	private void lineTestRetailPromo() {
		if (lnttCra.getOLtrsRec().modem.equals("GOD")) {
			promoRetailCell =
					new ImageViewIdCell(callback_main.getSubnRec().acctNum);
			cellList.add(promoRetailCell);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sets the static flag each time the fragment becomes visible.
		Utils.ISMYLIENTEST = true;
	}

	/**
	 * Handles chained replies: SR_ENQ_NP stores the reply and pending request in apptCra, gives
	 * the host a copy and asks for time slots. SR_AVA_TS stores the slots and switches the parent
	 * to the SR-creation child at index 1. RBMD asks the parent to show the reboot loading page.
	 */
	@Override
	public void onSuccess(APIsResponse response) {
		if (response != null) {

            if (response.getActionTy().equals("SR_ENQ_NP")) {
				ApptCra cra = (ApptCra) response.getCra();
				if (cra != null) {
					apptCra.setReply(cra.getReply());
					apptCra.setServerTS(cra.getServerTS());
					me.apptCra.setOPendSrvReq(cra.getOPendSrvReq());

					// The host receives a copy, so later edits to apptCra here do not change what
					// it holds.
					me.callback_main.setApptCra(me.apptCra.copyMe());

					me.doGetAvailableTimeSlot();
				}

            } else if (response.getActionTy().equals("SR_AVA_TS")) {//LNTT send avaslot 2
                ApptCra cra = (ApptCra) response.getCra();
                if (cra != null) {
                    apptCra.setOSRApptInfo(cra.getOSRApptInfo());
                    me.callback_main.setApptCra(me.apptCra.copyMe());

                    // Re-reads the parent listener and throws if the fragment has no parent at
                    // this point.
                    callback_lntt = (SRCreationFragment.OnLnttListener) Objects.requireNonNull(getParentFragment());
                    callback_lntt.setActiveChildview(R.string.CONST_SELECTEDVIEW_SRCREATION);
                    callback_lntt.displayChildview(1);

                }

            } else if (response.getActionTy().equals("RBMD")) {
                callback_lntt.onRebootModemShowLoadingPage();

            }
		}
	}

	/**
	 * A non-empty message is shown as is. Otherwise RC_TCSESS_MM opens the session dialog. An SR
	 * enquiry failure updates apptCra and shows nothing for RC_GWTTOK_MM or RC_ALT, and shows the
	 * SR-found dialog for the pending code. Other failures show the generic error for the reply
	 * code.
	 */
	@Override
	public void onFail(APIsResponse response) {
		if (response != null) {

			// A null message fails the second test because "".equals(null) is false, so both null
			// and empty messages fall to the reply-code handling.
			if (! "".equals(response.getMessage()) && response.getMessage() != null) {

				displayDialog(response.getMessage());

			} else {

				if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {

					BaseActivity.ivSessDialog();

				} else {

					if (response.getActionTy().equals("SR_ENQ_NP")) {
						BaseCraEx cra = (BaseCraEx) response.getCra();
						if (cra != null) {
							apptCra.setReply(cra.getReply());
							apptCra.setServerTS(cra.getServerTS());

							this.callback_main.setApptCra(apptCra.copyMe());

                            if (cra.getReply().getCode().equals("RC_GWTTOK_MM")
                                    || cra.getReply().getCode().equals("RC_ALT")) {
                                // no dialog for these reply codes
                            } else if (cra.getReply().getCode().equals("RC_USRB_PENDSR_FND")) {
                                doneEnquireSR();

							} else {
								me.displayDialog(ClnEnv.getRPCErrMsg(Objects.requireNonNull(me.getActivity()).getApplicationContext(), cra.getReply().getCode()));
							}
						}
					}else {
						BaseCraEx cra = (BaseCraEx) response.getCra();
						if (cra != null) {
							me.displayDialog(ClnEnv.getRPCErrMsg(Objects.requireNonNull(me.getActivity()).getApplicationContext(),
									cra.getReply().getCode()));
						}
					}
				}
			}
		}
	}

}

/*
 * Renders the IbxMsgRec passed in the intent during initUI2, taking the subject, content and
 * attachment path in Chinese or English by isZh. The path decides the layout: an image extension
 * starts a download whose listener callbacks show or hide the image view, and any other non-empty
 * path reveals a button that opens it in a browser. Two server calls share onSuccess and onFail,
 * told apart by action type. The read-status update patches the inbox kept in preferences, and the
 * delete returns the rid through setResult before finishing.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.ActivityInboxDetailBinding;
import com.obmemex.myhkt.enums.MessageCategory;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.listeners.OnDownloadAttachmentListener;
import com.obmemex.myhkt.util.Constant;

import java.io.File;
import java.text.MessageFormat;
import java.util.Objects;

/**
 * One inbox message: its category, subject, date, days left and content, with its attachment (an
 * image shown in place, or a page opened in the browser). An unread message is marked read on the
 * server and in the kept inbox. Deleting it returns its rid as MSG_ID to InboxListActivity.
 */
public class InboxDetailActivity extends BaseEdgeActivity implements OnDownloadAttachmentListener {

	private ActivityInboxDetailBinding binding;
	private AAQuery aq;
	/**
	 * initUI2 dereferences it, so the starting intent must carry it under
	 * Constant.INBOX_BUNDLE_CONTENT.
	 */
	private IbxMsgRec ibxMsgRec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ibxMsgRec = (IbxMsgRec) getIntent().getSerializableExtra(Constant.INBOX_BUNDLE_CONTENT);
		binding = ActivityInboxDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		moduleId = getResString(R.string.MODULE_MY_MESSAGES);
	}

	@Override
	protected View getRootView() {
		return binding.rootView;
	}

	@Override
	protected void initUI2() {
		super.initUI2();
		aq = new AAQuery(this);
		aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
		aq.navBarTitle(R.id.navbar_title, getResString(R.string.title_inbox));
		aq.id(R.id.navbar_button_left).clicked(this, "onClick");
		aq.id(R.id.delete_container).clicked(this, "onClick");
		aq.id(R.id.open_web_button).clicked(this, "onClick");

		binding.emailImgCategory.setImageResource(
				MessageCategory.getMessageCategoryIcon(MessageCategory.fromString(ibxMsgRec.msgCat)));
		binding.emailTextTitle.setText(isZh ? ibxMsgRec.subjZh : ibxMsgRec.subjEn);
		binding.emailTextDate.setText(Utils.toDateString(ibxMsgRec.createTs, InboxListActivity.IBX_DATE_FORMAT, "dd/MM/yyyy"));
		// requireNonNull throws when expTs does not parse with IBX_DATE_FORMAT, rather than
		// passing null to daysRemaining.
		int daysRemaining = Utils.daysRemaining(Objects.requireNonNull(Utils.toDate(ibxMsgRec.expTs, InboxListActivity.IBX_DATE_FORMAT)));
		binding.emailTextRemaining.setText(MessageFormat.format(getResString(R.string.inbox_remainingday), daysRemaining));
		binding.emailTextContent.setText(isZh ? ibxMsgRec.ctntZh : ibxMsgRec.ctntEn);

		// An image attachment is shown under the text; any other path is a page to open.
		binding.emailImageView.setVisibility(View.GONE);
		binding.openWebButton.setVisibility(View.GONE);
		String path = getPath();
		if (!TextUtils.isEmpty(path)) {
			// The lower-cased path is matched at its very end: photo.JPG or b.png downloads as an
			// image, while doc.pdf or x.jpg?v=1 gets the open button.
			if (path.toLowerCase().matches(".*\\.(jpe?g|png|gif)$")) {
				// This activity is the download listener, so onSuccessDownload or onFailedDownload
				// follows.
				APIsManager.doDownloadImageAttachment(this, path, this, true, "image");
			} else {
				binding.openWebButton.initViews(this, getResString(R.string.inbox_open_link), 0);
				binding.openWebButton.setVisibility(View.VISIBLE);
			}
		}

		// Any readSts other than Y in either case, null included, marks the message read on the
		// server.
		if (!"Y".equalsIgnoreCase(ibxMsgRec.readSts)) {
			APIsManager.doUpdateInboxStatus(this, inbxCra());
		}
	}

	private String getPath() {
		String path = isZh ? ibxMsgRec.pathZh : ibxMsgRec.pathEn;
		// Null becomes empty and surrounding spaces are trimmed; the image check and the open
		// button both use this value.
		return path == null ? "" : path.trim();
	}

	private InbxCra inbxCra() {
		InbxCra cra = new InbxCra();
		// Needs a logged-in session, since the login id comes from the qualified svee.
		cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
		cra.setIIbxMsgRec(ibxMsgRec.copyMe());
		return cra;
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.navbar_button_left) {
			onBackPressed();
		} else if (id == R.id.delete_container) {
			// The delete request goes out only from the yes button.
			DialogHelper.createSimpleDialog(this, getResString(R.string.inbox_delete_confirm),
					getResString(R.string.myhkt_btn_yes),
					(dialog, which) -> APIsManager.doDeleteMessageFromInbox(this, inbxCra()),
					getResString(R.string.myhkt_btn_no));
		} else if (id == R.id.open_web_button) {
			// Calls getPath again, so it opens the same language's path the button was shown for.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPath())));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}

	@Override
	public void onSuccess(APIsResponse response) {
		if (APIsManager.INBX_UPD_RDSTS.equals(response.getActionTy())) {
			// The kept inbox keeps its messages; only this one turns read.
			ibxMsgRec.readSts = "Y";
			InbxCra kept = Utils.getPrefInboxCra(this);
			if (kept != null && kept.getOIbxMsgRecAry() != null) {
				for (IbxMsgRec rec : kept.getOIbxMsgRecAry()) {
					// Matched by rid; every kept record with that rid turns read.
					if (rec.rid == ibxMsgRec.rid) rec.readSts = "Y";
				}
				// The unread count comes from the server reply, not from counting the kept
				// records.
				kept.setOUnrdCnt(((InbxCra) response.getCra()).getOUnrdCnt());
				ClnEnv.setPref(this, Constant.CONST_INBOX_CRA_RESPONSE, gson.toJson(kept));
			}
		} else if (APIsManager.INBX_DEL_MSG.equals(response.getActionTy())) {
			Intent data = new Intent();
			data.putExtra("MSG_ID", ibxMsgRec.rid);
			setResult(RESULT_OK, data);
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		// Marking read fails quietly; the message stays unread in the list.
		if (APIsManager.INBX_UPD_RDSTS.equals(response.getActionTy())) return;
		// Server text comes first, then the session-expiry dialog, then the message for the reply
		// code.
		if (!TextUtils.isEmpty(response.getMessage())) {
			DialogHelper.createSimpleDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			DialogHelper.createSimpleDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
		}
	}

	@Override
	public void onSuccessDownload(File file) {
		// decodeFile returns null for a file it cannot decode, and the view is then shown empty.
		binding.emailImageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
		binding.emailImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedDownload() {
		binding.emailImageView.setVisibility(View.GONE);
	}
}

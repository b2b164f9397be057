package com.obmemex.myhkt.service;

import android.app.IntentService;
import android.content.Intent;

import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.util.Constant;

/**
 * Fetches the inbox messages of the user logged in (INBX_MSG), keeps the reply in the
 * preferences (Utils.getPrefInboxCra reads it) and broadcasts that the inbox is updated.
 */
public class InboxMessageIntentService extends IntentService implements APIsManager.OnAPIsListener {

	public InboxMessageIntentService() {
		super("InboxMessageIntentService");
	}

	/**
	 * The request is sent from onStartCommand, like QueryAppointmentService; nothing is sent
	 * while logged out.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (ClnEnv.isLoggedIn()) {
			InbxCra inbxCra = new InbxCra();
			inbxCra.setILoginId(ClnEnv.getLoginId());
			inbxCra.setIUnrdCnt(false);
			APIsManager.doGetInboxMessages(this, inbxCra);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

	}

	@Override
	public void onSuccess(APIsResponse response) {
		if (response != null && APIsManager.INBX_MSG.equals(response.getActionTy())) {
			ClnEnv.setPref(getApplicationContext(), Constant.CONST_INBOX_CRA_RESPONSE, Utils.serialize(response.getCra()));
			Intent intent = new Intent();
			intent.setAction(Constant.ACTION_INBOX_LIST_UPDATED).setPackage(getPackageName());
			sendBroadcast(intent);
		}
		stopSelf();
	}

	@Override
	public void onFail(APIsResponse response) {
		stopSelf();
	}
}

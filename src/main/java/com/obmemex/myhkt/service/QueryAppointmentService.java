/*
 * Runs an appointment query for the logged-in subscriber and reports the outcome as broadcasts
 * scoped to this package. onStartCommand builds the request from ClnEnv, sends it through
 * APIsManager with this service as listener and marks the query running; onSuccess caches an
 * "APPT" reply, filters it and broadcasts success, while onFail broadcasts a session timeout only
 * for code RC_TCSESS_MM.
 */
package com.obmemex.myhkt.service;

import android.app.IntentService;
import android.content.Intent;

import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.Utils;

/**
 * Queries the customer's appointments and caches the result.
 *
 */
public class QueryAppointmentService extends IntentService implements APIsManager.OnAPIsListener {

	/**
	 * A no-argument constructor lets the system instantiate the service; the name labels
	 * IntentService's worker thread.
	 */
	public QueryAppointmentService() {
		super("QueryAppointmentService");
	}

	public QueryAppointmentService(String name) {
		super(name);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The request is sent here rather than in the empty onHandleIntent; ClnEnv.getQualSvee()
		// must be non-null at this point.
		ApptCra apptCra = new ApptCra();
		apptCra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
		apptCra.setICustRec(ClnEnv.getQualSvee().getCustRec().copyMe());
		apptCra.setISubnRecAry(ClnEnv.getQualSvee().getSubnRecAry());
		APIsManager.doGetAppointment(this, apptCra);
		ClnEnv.setIsQueryApptServiceRunning(true);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

	}

	@Override
	public void onSuccess(APIsResponse response) throws Exception {

		// Replies of any other action type are ignored and do not stop the service here.
		if (response != null) {
			String actionTy = response.getActionTy();
			if ("APPT".equals(actionTy)) {
				ApptCra cra = (ApptCra) response.getCra();
				ClnEnv.setApptCra(cra);
				Utils.filterApptToShowClock(getApplicationContext(), cra);
				Intent intent = new Intent();
				// setPackage restricts delivery to this app's own receivers.
				intent.setAction("com.obmemex.com.action.cachedappt.success").setPackage(getPackageName());
				sendBroadcast(intent);
				stopSelf();
			}
		}
	}

	@Override
	public void onFail(APIsResponse response) throws Exception {
		// Only this reply code is acted on; other failures send no broadcast and leave the service
		// running.
		if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			Intent intent = new Intent();
			intent.setAction("com.obmemex.com.app.session.timeout").setPackage(getPackageName());
			sendBroadcast(intent);
			stopSelf();
		}

	}
}

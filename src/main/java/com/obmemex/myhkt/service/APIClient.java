package com.obmemex.myhkt.service;

import android.os.Handler;
import android.os.Looper;

import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.MyHKTApplication;
import com.obmemex.myhkt.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import java.util.concurrent.Executor;

/**
 * The Retrofit clients: one for the app configuration (JSON, base URL given) and one for the
 * IDD 0060 rates (XML) on the shop host kept in the preferences. resetAPIClientMyHKT drops the
 * latter so that it is built again after a host switch. Both answer on the main thread, as
 * Retrofit does on a device, where the callbacks touch the views.
 */
public class APIClient {

	private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

	private static Retrofit retrofitMyHKT = null;

	public static synchronized Retrofit getRetrofitInstance() {
		if (retrofitMyHKT == null) {
			String baseUrl = APIsManager.PRD_shop_host;
			if (MyHKTApplication.getContext() != null) {
				baseUrl = ClnEnv.getPref(MyHKTApplication.getContext(),
						MyHKTApplication.getContext().getString(R.string.CONST_PREF_SHOPHOST), APIsManager.PRD_shop_host);
			}
			if (!baseUrl.endsWith("/")) baseUrl = baseUrl.concat("/");
			retrofitMyHKT = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.addConverterFactory(SimpleXmlConverterFactory.create())
					.callbackExecutor(MAIN_THREAD)
					.build();
		}
		return retrofitMyHKT;
	}

	public static Retrofit getAppConfigInstance(String baseUrl) {
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.callbackExecutor(MAIN_THREAD)
				.build();
	}

	public static synchronized void resetAPIClientMyHKT() {
		retrofitMyHKT = null;
	}
}

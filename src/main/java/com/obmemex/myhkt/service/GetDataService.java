package com.obmemex.myhkt.service;

import com.obmemex.myhkt.model.AppConfig;
import com.obmemex.myhkt.model.Destinations;
import com.obmemex.myhkt.model.SRPlan;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The Retrofit calls of APIsManager: the app configuration and its images on the FTP host, and
 * the IDD 0060 destinations and rates on the shop host.
 */
public interface GetDataService {

	@GET
	Call<AppConfig> getAppConfigJSON(@Url String url);

	@GET
	Call<ResponseBody> getImage(@Url String url);

	@GET("IDD0060WS/rs/idd0060/destinations")
	Call<Destinations> getDestinations();

	@GET("IDD0060WS/rs/idd0060/customer/{customernum}/srps")
	Call<SRPlan> getSrpRate(@Path("customernum") String customerNum, @Query("servicenum") String serviceNum,
			@Query("srvtype") String srvType, @Query("dest") String dest, @Query("destext") String destExt);
}

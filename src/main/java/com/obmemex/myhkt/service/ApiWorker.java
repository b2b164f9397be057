/*
 * Runs as a background WorkManager job. It reads the FTP host from the preferences and fetches
 * app_config.json through a Gson Retrofit client built on that host. The reply is stored both as a
 * file and as a preference string, and the live chat and fingerprint banner flags are copied into
 * their own preferences. It then walks the image list and calls download for each image of the
 * current locale. An unsuccessful config reply or any exception ends the job as a failure with a
 * "result" text.
 */
package com.obmemex.myhkt.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.AppConfig;
import com.obmemex.myhkt.model.AppConfigImageSetting;
import com.obmemex.myhkt.model.FileInfo;
import com.obmemex.myhkt.util.Constant;
import com.obmemex.myhkt.util.FileManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads the app configuration (app_config.json on the FTP host) and the banner images of
 * the app language that are newer than the copies on the device. The output data gives
 * "result" and "downloadCount", the number of images downloaded.
 */
public class ApiWorker extends Worker {

    public ApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String ftp = ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_FTP), APIsManager.PRD_FTP);
        // Retrofit rejects a base URL whose path does not end in "/", hence the slash; the calls
        // below pass absolute URLs through @Url, which take the place of this base.
        GetDataService getDataService = APIClient.getAppConfigInstance(ftp.concat("/")).create(GetDataService.class);
        int downloadCount = 0;
        try {
            Response<AppConfig> configResponse = getDataService.getAppConfigJSON(ftp.concat("/mba/data/app_config.json")).execute();
            AppConfig appConfig = configResponse.body();
            if (!configResponse.isSuccessful() || appConfig == null) {
                // Returning here leaves the previously saved config file and preference untouched;
                // a 404 gives the result text "HTTP 404".
                return Result.failure(new Data.Builder().putString("result", "HTTP " + configResponse.code()).build());
            }
            // The parsed model is serialised again, so the stored JSON holds only the fields
            // AppConfig maps, not the raw reply.
            String json = new Gson().toJson(appConfig);
            FileManager.fileWriter(context, json, Constant.FILENAME_APP_CONFIG);
            ClnEnv.setPref(context, Constant.KEY_SHARED_APP_CONFIG, json);
            if (appConfig.getCommonConfig() != null) {
                // Stored as booleans: true only for "Y" in any case, false for null or any other
                // value.
                ClnEnv.setPref(context, "livechat_consumer_flag", "Y".equalsIgnoreCase(appConfig.getCommonConfig().getLivechat_consumer_flag()));
                ClnEnv.setPref(context, "livechat_premier_flag", "Y".equalsIgnoreCase(appConfig.getCommonConfig().getLivechat_premier_flag()));
                // Without a server value the banner preference keeps whatever was stored last.
                if (appConfig.getCommonConfig().getShow_fingerprint_banner() != null)
                    ClnEnv.setPref(context, Constant.IS_SERVER_TO_SHOW_FP_BANNER, appConfig.getCommonConfig().getShow_fingerprint_banner());
            }
            if (appConfig.getImageList() != null) {
                // Any locale other than the English one takes the Zh path and URL.
                boolean isEn = ClnEnv.getAppLocale(context).equals(context.getString(R.string.CONST_LOCALE_EN));
                for (AppConfigImageSetting image : appConfig.getImageList()) {
                    String localPath = isEn ? image.getLocalFilePathEn() : image.getLocalFilePathZh();
                    String url = isEn ? image.getUrlFileNameEn() : image.getUrlFileNameZh();
                    // Images are fetched one after another; an exception from one skips the rest
                    // and fails the job, although the config is already saved.
                    if (download(context, getDataService, localPath, image.getLocalFileName(), url)) downloadCount++;
                }
            }
        } catch (Exception e) {
            Log.e("lwg", "ApiWorker: ", e);
            // String.valueOf turns a null exception message into the text "null".
            return Result.failure(new Data.Builder().putString("result", String.valueOf(e.getMessage())).build());
        }
        return Result.success(new Data.Builder().putString("result", "success").putInt("downloadCount", downloadCount).build());
    }

    /**
     * Downloads one image unless the copy on the device has the server's Last-Modified date.
     */
    private boolean download(Context context, GetDataService getDataService, String localPath, String localFileName, String url) throws Exception {
        // The request is made before the date check because the check needs the server's
        // Last-Modified header.
        Response<ResponseBody> response = getDataService.getImage(url).execute();
        if (!response.isSuccessful() || response.body() == null) return false;
        String lastModified = response.headers().get("Last-Modified");
        // Locale.US is needed because HTTP dates use English day and month names; a malformed
        // header throws here and fails the job. Without the header the current time is used, which
        // in practice will not equal the stored file's time, so the image is written again.
        Date apiDate = lastModified == null ? new Date() : new SimpleDateFormat(Constant.FORMAT_MODIFIED_DATE, Locale.US).parse(lastModified);
        // The path is plain concatenation: a localPath of "/img" gives
        // "<filesDir>/img/<localFileName>".
        File file = new File(context.getFilesDir().getPath() + localPath, localFileName);
        // Skipping needs exact millisecond equality with the file's modification time; the unread
        // body is closed to release the connection.
        if (file.exists() && apiDate != null && apiDate.getTime() == file.lastModified()) {
            response.body().close();
            return false;
        }
        // The server date travels with the file name to writeResponseBodyToDisk, whose boolean
        // result is what counts toward downloadCount.
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFilename(localFileName);
        fileInfo.setApiDate(apiDate);
        return FileManager.writeResponseBodyToDisk(response.body(), context.getFilesDir().getPath() + localPath, fileInfo);
    }
}

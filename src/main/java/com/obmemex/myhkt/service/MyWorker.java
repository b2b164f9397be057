package com.obmemex.myhkt.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The background job the messaging service can schedule for a push that needs longer work; it
 * has none to do and reports success.
 */
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("lwg", "MyWorker: performing long running task in scheduled job");
        return Result.success();
    }
}

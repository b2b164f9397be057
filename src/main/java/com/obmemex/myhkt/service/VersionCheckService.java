/*
 * Checks the installed app version against the server's answer and then either ends the check or
 * opens an update dialog. onCreate registers a receiver and stores the running instance in the
 * static field me. onStartCommand reads the installed versionName into clientVersion and calls
 * APIsManager.doCheckUpdate with this service as listener, so the check runs from onStartCommand
 * itself rather than from onHandleIntent. The outcome arrives in onSuccess, which chooses among
 * blocked, outdated and current, or in onFail. Both feed one exit path: returnResults or an
 * equivalent block that sets ClnEnv.isVCFinish, clears the block preference, broadcasts and stops
 * the service.
 */
package com.obmemex.myhkt.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.VersionCheck;

import java.util.Objects;

/**
 * Asks the server whether this build is blocked, outdated or current. It then shows the forced or
 * optional update dialog, or broadcasts "com.obmemex.com.app.is.updated" to signal that the check is
 * finished. While it runs, MainMenuActivity's "com.obmemex.com.call_api_version_checker" broadcast
 * makes it read the installed version again.
 */
public class VersionCheckService extends IntentService implements APIsManager.OnAPIsListener {
    /**
     * Set in onCreate; onStartCommand, the receiver and both dialog helpers reach the application
     * context through it.
     */
    private static VersionCheckService me;
    /**
     * Read from R.bool.DEBUG in onCreate; it only gates the Log.i calls.
     */
    private boolean debug = false;
    private final String TAG = "VersionCheckService";

    /**
     * Empty until onStartCommand or the receiver fills it; compared with the blocked list and the
     * head version.
     */
    private String clientVersion = "";
    /**
     * Written by onSuccess just before each returnResults call.
     */
    private boolean requiredUpdate = false;
    private boolean forcedUpdate = false;

    public VersionCheckService(){
        super("VersionCheckService");
    }

    @Override
    public void onCreate(){
        Log.d("lwg","VersionCheck onCreate");
        debug = getResources().getBoolean(R.bool.DEBUG);
        IntentFilter filter = new IntentFilter("com.obmemex.com.call_api_version_checker");
        // The flag argument to registerReceiver exists from API 33; RECEIVER_NOT_EXPORTED lets
        // only broadcasts from within the app reach the receiver.
        if(Build.VERSION.SDK_INT >=33){
            registerReceiver(mVersionCheckBReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(mVersionCheckBReceiver, filter);
        }
        // onCreate runs before onStartCommand, so me is set by the time onStartCommand reads it.
        me = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("lwg","VersionCheck onHandleIntent");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("lwg","VersionCheck onStartCommand");

        try{
            // If the lookup throws, clientVersion keeps its previous value, which is empty on the
            // first start.
            clientVersion = me.getApplicationContext().getPackageManager().getPackageInfo(me.getApplicationContext().getPackageName(), 0).versionName;
        }catch (Exception e){
            e.printStackTrace();
        }

        // The result comes back through onSuccess or onFail on this listener.
        APIsManager.doCheckUpdate(this);
        // If the process is killed after this returns, the system restarts the service and
        // redelivers the intent, which runs the check again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is only started.
        return null;
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onSuccess(APIsResponse response) {
        Log.d("lwg","VersionCheck onSuccess APIsResponse response");

        // A null response produces no result here: no dialog, no broadcast, and the service is not
        // stopped.
        if(response != null) {
            VersionCheck cra = (VersionCheck)response.getCra();

            // Blocked list check
            for(String vs : cra.getBlockedVersion())
                if(vs.equalsIgnoreCase(clientVersion)){
                    ClnEnv.setPref(this, "com.obmemex.block_version.app", vs);
                    requiredUpdate = true;
                    forcedUpdate = true;
                    returnResults(requiredUpdate, forcedUpdate);
                    return ;
                } else {
                    ClnEnv.setPref(this, "com.obmemex.block_version.app", "");
                }

            // Update check
            if(!cra.getForcedCheck()){
                requiredUpdate = false;
                forcedUpdate = false;
                returnResults(requiredUpdate, forcedUpdate);
                return;
            }

            String hv = cra.getHeadVersion();
            if(!hv.equalsIgnoreCase(clientVersion)){
                try{
                    if(debug) Log.i(TAG, hv+"/"+clientVersion);

                    // The dot is escaped because split takes a regex. Fewer than three parts or a
                    // non-numeric part throws, and the catch below treats that as current.
                    String[] head = hv.split("\\.");
                    String[] build = clientVersion.split("\\.");

                    // Each part is weighted so the parts compare in order, e.g. "2.15.3" gives
                    // 2015003 and "2.9.10" gives 2009010, so that head would require an update.
                    // Parts after the third are ignored.
                    int head_int = (Integer.parseInt(head[0])*1000000) + (Integer.parseInt(head[1])*1000) + Integer.parseInt(head[2]);
                    int build_int = (Integer.parseInt(build[0])*1000000) + (Integer.parseInt(build[1])*1000) + Integer.parseInt(build[2]);

                    // A head that is numerically equal or lower, e.g. "2.15.03" against "2.15.3",
                    // means no update.
                    if(head_int > build_int){
                        requiredUpdate = true;
                        forcedUpdate = false;
                    }else {
                        requiredUpdate = false;
                        forcedUpdate = false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    requiredUpdate = false;
                    forcedUpdate =false;
                }

                returnResults(requiredUpdate, forcedUpdate);
            }else{
                requiredUpdate = false;
                forcedUpdate = false;
                returnResults(requiredUpdate, forcedUpdate);
            }
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        // A failed request ends the check the same way as "no update needed".
        ClnEnv.isVCFinish = true;
        ClnEnv.setPref(this, "com.obmemex.block_version.app", "");
        Intent fn_intent = new Intent();
        fn_intent.setAction("com.obmemex.com.app.is.updated");
        // setPackage restricts delivery of the broadcast to this app.
        fn_intent.setPackage(getPackageName());
        if(Build.VERSION.SDK_INT >=31){
            PendingIntent.getBroadcast(this, 0, fn_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            PendingIntent.getBroadcast(this, 0, fn_intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        sendBroadcast(fn_intent);
        stopSelf();
    }

    @Override
    public void onDestroy(){
        Log.d("lwg","VersionCheck onDestroy");
        // Unregistering a receiver that is not registered throws; the catch only clears the field.
        try {
            if(mVersionCheckBReceiver != null) this.unregisterReceiver(mVersionCheckBReceiver);
        } catch (Exception e) {
            mVersionCheckBReceiver = null;
        }
    }

    /**
     * Only refreshes clientVersion; it does not start a new server check.
     */
    BroadcastReceiver mVersionCheckBReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("lwg","VersionCheck BroadcastReceiver onReceive");
            // A null action throws NullPointerException from requireNonNull.
            if(Objects.requireNonNull(intent.getAction()).equals("com.obmemex.com.call_api_version_checker")){
                try {
                    clientVersion = me.getApplicationContext().getPackageManager().getPackageInfo(me.getApplicationContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // The checked lookup failure is rethrown unchecked, so it propagates out of
                    // onReceive.
                    throw new RuntimeException(e);
                }
            }
        }
    };

    /**
     * force takes precedence over required. Only the no-update branch marks the check finished and
     * broadcasts; the dialog branches just stop the service and open GlobalDialog.
     */
    private void returnResults(boolean required, boolean force){
        if(debug) Log.i(TAG, required+"/"+force);

        if(force) {
            displayForcedUpdateDialog();
        } else if(!required){
            ClnEnv.isVCFinish = true;
            ClnEnv.setPref(this, "com.obmemex.block_version.app", "");
            Intent intent = new Intent();
            intent.setAction("com.obmemex.com.app.is.updated");
            intent.setPackage(this.getPackageName());
            sendBroadcast(intent);
            stopSelf();
        }else {
            displayOptionalUpdateDialog();
        }
    }

    private void displayForcedUpdateDialog(){
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        me.stopSelf();
        Intent intent = new Intent(me.getApplicationContext(), GlobalDialog.class);
        // The extra carries the string resource id, not the text.
        intent.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_VC_FORCE_UPDATE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        me.getApplicationContext().startActivity(intent);
    }

    private void displayOptionalUpdateDialog(){
        me.stopSelf();
        Intent intent = new Intent(me.getApplicationContext(), GlobalDialog.class);
        // Same launch as the forced dialog, differing only in the dialog type id.
        intent.putExtra("DIALOGTYPE", R.string.CONST_DIALOG_VC_OPTION_UPDATE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        me.getApplicationContext().startActivity(intent);
    }
}

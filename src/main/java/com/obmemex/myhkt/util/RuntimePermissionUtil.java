/*
 * Checks and requests runtime permissions for storage, phone calls and location, and checks
 * whether a service class is running. Below API 23 the check methods report granted. Each request
 * method returns true when the permission is already held. Otherwise it starts a request with a
 * code from Constant, or the caller's code, and returns false, so the outcome arrives later in the
 * activity's or fragment's permission callback.
 */
package com.obmemex.myhkt.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public class RuntimePermissionUtil {

    public static boolean isWriteExternalStoragePermissionGranted(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    public static Boolean requestFileStoragePermission(Activity context) {
        if (!isWriteExternalStoragePermissionGranted(context)) {
            context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_FILE_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The fragment must be attached, because the check goes through getActivity(). The request is
     * made through the fragment, so the result is delivered to the fragment's callback.
     */
    public static Boolean requestFileStoragePermission(Fragment context) {
        if (!isWriteExternalStoragePermissionGranted(context.getActivity())) {
            context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_FILE_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    public static Boolean requestFileStoragePermissionForLogs(Activity context) {
        if (!isWriteExternalStoragePermissionGranted(context)) {
            context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_LOG_FILE_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    /**
     * shouldShowRequestPermissionRationale is true after a previous denial, and false before any
     * request or once the user has chosen not to be asked again.
     */
    public static boolean shouldShowRequestPermission(Activity context) {
        return context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isActionCallPermissionGranted(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    public static Boolean requestCallPhonePermission(Activity context) {
        if (!isActionCallPermissionGranted(context)) {
            context.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, Constant.REQUEST_CALL_PHONE_PERMISSION);
            return false;
        }
        return true;
    }

    public static boolean shouldShowCallPhoneRequestPermission(Activity context) {
        return context.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
    }

    /**
     * Counts as granted when either fine or coarse location is held. For example, coarse-only
     * access returns true.
     */
    public static boolean isLocationPermissionGranted(Activity context) {

        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When neither location permission is held, both are requested together with the caller's
     * requestCode, for example REQUEST_LOCATION_PERMISSION, and the method returns false.
     */
    public static Boolean requestLocationPermission(Activity context, int requestCode) {
        if (!isLocationPermissionGranted(context)) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            if (!hasPermissions(context.getApplicationContext(), perms)) {
                ActivityCompat.requestPermissions(context, perms, requestCode);
            }
            return false;
        }
        return true;
    }

    /**
     * Only the coarse-location rationale is consulted.
     */
    public static boolean shouldShowLocationRequestPermission(Activity context) {
        return context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Returns false on the first missing permission. It returns true when all are granted, below
     * API 23, or when context or perms is null or perms is empty.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context != null && perms != null ) {
            for (String perm : perms) {
                if (ActivityCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Matches by fully-qualified class name against every running service, since Integer.MAX_VALUE
     * sets no limit. From API 26 the system returns only the caller's own services.
     */
    public static boolean isServiceRunning(Context context, Class <?> serviceClass) {
        if (context == null || serviceClass == null) {
            return false;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}

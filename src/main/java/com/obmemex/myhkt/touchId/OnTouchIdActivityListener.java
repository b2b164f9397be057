/*
 * Callbacks for a fingerprint prompt's outcomes: success, failure and error codes, lockout, or
 * password entry.
 */
package com.obmemex.myhkt.touchId;

public interface OnTouchIdActivityListener {
    public void onTouchIdSuccess();
    public void onTouchIdFailed(int touchIdErrCode);
    public void onFingerprintError(int touchIdErrMsg);
    public void onFingerprintLockout(String message);
    public void onEnterPassword();
}

/*
 * call starts a new thread for each request, runs post on it, and then posts the listener callback
 * to the main looper. post builds the URL, optionally moving it to the host in TapNGoSdkSettings.
 * It writes the request's body map as a UTF-8 form, and on HTTP 200 reads the whole body. That
 * body, together with the request's API key, goes to PaymentAuthResponse.getSuccessResponse.
 */
package com.qualevia.tapngosdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualevia.tapngosdk.TapNGoSdkSettings;
import com.qualevia.tapngosdk.api.request.PaymentAuthApiRequest;
import com.qualevia.tapngosdk.api.response.IApiResponseListener;
import com.qualevia.tapngosdk.api.response.PaymentAuthResponse;
import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a payment auth request to the gateway as a form, off the main thread, and hands the
 * reply to the listener on the main thread. A timeout gives API998 and any other failure API999.
 */
public class PaymentAuthApi {

    /**
     * Used for both the connect and the read timeout, so a call can wait up to 30 seconds in each
     * phase.
     */
    public static final int TIMEOUT_MS = 30000;

    private IApiResponseListener listener;
    private Context context;

    public PaymentAuthApi(IApiResponseListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void call(final PaymentAuthApiRequest request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // post catches every Exception and returns a fail response, so the listener is
                // called once for each call.
                final PaymentAuthResponse response = post(request);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(response);
                    }
                });
            }
        }).start();
    }

    private PaymentAuthResponse post(PaymentAuthApiRequest request) {
        HttpURLConnection conn = null;
        try {
            String url = request.getUrl();
            if (TapNGoSdkSettings.getPaymentAuthApiHost() != null) {
                // The path of the request URL is appended to the set host; the request URL's own
                // scheme, host, port and query string are dropped.
                url = TapNGoSdkSettings.getPaymentAuthApiHost() + new URL(url).getPath();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            // The body bytes are UTF-8, matching the charset declared in Content-Type.
            out.write(getFormBody(request.getBodyMap()).getBytes("UTF-8"));
            out.close();

            // Any status other than 200, including other 2xx codes, is treated as a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.d("Payment auth API, HTTP " + conn.getResponseCode());
                return PaymentAuthResponse.getFailResponse(context);
            }
            InputStream in = conn.getInputStream();
            // The whole body is collected before decoding, so UTF-8 characters split across
            // 4096-byte reads stay intact.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return PaymentAuthResponse.getSuccessResponse(body.toString("UTF-8"), request.getApiKey(), context);
        } catch (SocketTimeoutException e) {
            // Connect and read timeouts both land here; the generic fail response is reused with
            // only its code replaced.
            PaymentAuthResponse response = PaymentAuthResponse.getFailResponse(context);
            response.resultCode = Constants.API_ERRORCODE_TIMEOUT;
            return response;
        } catch (Exception e) {
            Logger.d("Payment auth API failed: " + e);
            return PaymentAuthResponse.getFailResponse(context);
        } finally {
            // Runs on success and on every failure, releasing the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Fields with a null value are not sent.
     */
    private static String getFormBody(Map<String, String> fields) throws Exception {
        // Pairs follow the map's iteration order; for example {a=1, b=null, c="x y"} gives
        // "a=1&c=x+y".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            // The separator goes only before the second and later written pairs, so a skipped
            // first field leaves no leading "&".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}

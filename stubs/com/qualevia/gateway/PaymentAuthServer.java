/*
 * Stand-in for the Tap & Go gateway's payment auth API (POST /paymentApi/payment/payAuth), a
 * billing service, for one merchant. It runs on 127.0.0.1 (point the SDK at it with
 * TapNGoSdkSettings.setPaymentAuthApiHost). It checks the request's HMAC-SHA512 sign with the
 * merchant's apiKey and decrypts the payload with the merchant's private key, then answers as the
 * gateway does: XML whose content is signed with the apiKey. Payments are unpaid, so every valid
 * request is declined; only a test, by overriding isPaid, can make one paid.
 */
package com.qualevia.gateway;

import com.qualevia.tapngosdk.security.SignGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;

public class PaymentAuthServer {

    public static final String PATH = "/paymentApi/payment/payAuth";
    public static final String RC_PAID = "0";
    public static final String RC_BAD_REQUEST = "400";
    public static final String RC_DECLINED = "402";
    public static final String RC_BAD_SIGN = "403";

    private final String appId;
    private final String apiKey;
    private final PrivateKey privateKey;
    private HttpServer server;
    private volatile String lastPayload;

    public PaymentAuthServer(String appId, String apiKey, PrivateKey privateKey) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.privateKey = privateKey;
    }

    /**
     * Starts on a free port and returns the address to give TapNGoSdkSettings.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] reply = payAuth(readForm(exchange.getRequestBody())).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The decrypted payload (JSON) of the last request whose sign and payload were good.
     */
    public String getLastPayload() {
        return lastPayload;
    }

    /**
     * Whether the merchant's customer has paid: never, here.
     */
    protected boolean isPaid(String merTradeNo, String payload) {
        return false;
    }

    private String payAuth(HashMap<String, String> form) {
        String merTradeNo = form.get("merTradeNo");
        String sign = form.remove("sign");
        String expected;
        try {
            expected = new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512, apiKey).generateSignature(form);
        } catch (Exception e) {
            expected = null;
        }
        if (!appId.equals(form.get("appId")) || sign == null || !sign.equals(expected)) {
            return reply(RC_BAD_SIGN, "Bad sign", "簽署無效", merTradeNo, "");
        }
        String payload;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            payload = new String(cipher.doFinal(Base64.getMimeDecoder().decode(form.get("payload"))), "UTF-8");
        } catch (Exception e) {
            return reply(RC_BAD_REQUEST, "Bad payload", "付款資料無效", merTradeNo, "");
        }
        lastPayload = payload;
        if (!isPaid(merTradeNo, payload)) {
            return reply(RC_DECLINED, "Declined: not paid", "拒絕：未付款", merTradeNo, "");
        }
        return reply(RC_PAID, "Authorised", "已授權", merTradeNo, UUID.randomUUID().toString().replace("-", ""));
    }

    private String reply(String resultCode, String engMessage, String chiMessage, String merTradeNo, String paymentInfoId) {
        String content = "<content><resultCode>" + resultCode + "</resultCode>"
                + "<engMessage>" + xml(engMessage) + "</engMessage><chiMessage>" + xml(chiMessage) + "</chiMessage>"
                + "<internal>" + resultCode + "</internal><appId>" + xml(appId) + "</appId>"
                + "<merTradeNo>" + xml(merTradeNo) + "</merTradeNo><paymentInfoId>" + paymentInfoId + "</paymentInfoId></content>";
        String sign;
        try {
            sign = new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512, apiKey).generateSignatureForString(content);
        } catch (Exception e) {
            sign = "";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + content + "<sign>" + sign + "</sign></response>";
    }

    private static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static HashMap<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        HashMap<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}

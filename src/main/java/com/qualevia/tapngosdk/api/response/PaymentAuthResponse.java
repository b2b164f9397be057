/*
 * Parses the raw HTTP body returned by the payment authorisation call into fields and checks its
 * HMAC-SHA512 signature against the merchant API key. The success factory runs parseXml, which
 * first copies the exact <content>...</content> slice for signing and then walks the whole body
 * with a pull parser. setTagStartEnd raises and lowers one flag per known tag, and putTextToKey
 * sends each text event to a field according to those flags. isSignCorrect then compares the
 * parsed sign with one computed over content. The fail factory builds a response with
 * responseSuccess false and the unknown error code.
 */
package com.qualevia.tapngosdk.api.response;

import android.content.Context;

import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.security.SignGenerator;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PaymentAuthResponse extends ApiResponse {
    public String content;
    /**
     * Each b-flag is true while the parser sits between the start and end tag of its element;
     * these flags are the state shared by setTagStartEnd and putTextToKey.
     */
    private boolean bContent = false;
    private boolean bChiMessage = false;
    private boolean bEngMessage = false;
    private boolean bInternal = false;
    private boolean bAppId = false;
    private boolean bMerTradeNo = false;
    private boolean bPaymentInfoId = false;
    private boolean bResultCode = false;
    private boolean bSign = false;
    public String appId;
    public String merTradeNo;
    public String paymentInfoId;
    public String sign;

    public static PaymentAuthResponse getSuccessResponse(String httpResponse, String apiKey, Context context) {
        return new PaymentAuthResponse(httpResponse, apiKey, context);
    }

    /**
     * The private constructor sets resultCode to the unknown error code, and this factory clears
     * responseSuccess.
     */
    public static PaymentAuthResponse getFailResponse( Context context) {
        PaymentAuthResponse response = new PaymentAuthResponse(context);
        response.responseSuccess = false;
        return response;
    }

    private PaymentAuthResponse(Context context) {
        resultCode = Constants.API_ERRORCODE_UNKNOWN;
    }

    private PaymentAuthResponse(String httpResponse, String apiKey, Context context) {
        // responseSuccess stays true even when parsing fails or the signature is wrong; those
        // outcomes show only in resultCode, which the payment listener treats as failure because
        // it is not "0".
        this.responseSuccess = true;
        try {
            // find content from httpResponse, from <content> to </content>
            parseXml(httpResponse);
            // The check runs after parsing so that content and sign are filled; on a mismatch the
            // resultCode read from the body is overwritten with the signature error code.
            if (!isSignCorrect(apiKey)){
                this.resultCode = Constants.API_ERRORCODE_SIGNATURE;
                return ;
            }
        } catch (XmlPullParserException | IOException e) {
            // Fields assigned before the parser failed keep their values; only resultCode is
            // replaced.
            this.resultCode = Constants.API_ERRORCODE_UNKNOWN;
        }

    }

    // content is important. Don't mess around it
    private void parseXml(String httpResponse) throws XmlPullParserException, IOException {
        // 1. find content
        int contentIndexFrom = httpResponse.indexOf("<content>");
        // Searching for the end tag from the start index and adding its length keeps both tags in
        // the slice: for "<r><content><appId>A</appId></content><sign>S</sign></r>", content
        // becomes "<content><appId>A</appId></content>", the exact text the signature is computed
        // over.
        int contentIndexTo = httpResponse.indexOf("</content>", contentIndexFrom) + "</content>".length();
        content = httpResponse.substring(contentIndexFrom,contentIndexTo);

        // 2. parse xml
        XmlPullParserFactory pullParserFactory;
        int eventType;
        pullParserFactory = XmlPullParserFactory.newInstance();
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser pullParser = pullParserFactory.newPullParser();
        // The parser reads the whole body, not just content, because sign sits outside the content
        // element.
        pullParser.setInput( new StringReader ( httpResponse));
        eventType = pullParser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if(eventType == XmlPullParser.START_TAG) {
                // Tags only toggle flags; values are taken from the TEXT events between a start
                // and end tag, while that tag's flag is true.
                setTagStartEnd(pullParser.getName(),true);

            } else if(eventType == XmlPullParser.END_TAG) {
                setTagStartEnd(pullParser.getName(),false);

            } else if(eventType == XmlPullParser.TEXT) {
                putTextToKey(pullParser.getText());
            }
            eventType = pullParser.next();
        }
    }

    /**
     * Tag names that match no branch change no flag, so wrapper elements are ignored.
     */
    private void setTagStartEnd (String tagName, boolean value){
        if (tagName.equals("content")){
            this.bContent = value;
            return;
        }
        if (tagName.equals("chiMessage")){
            this.bChiMessage = value;
            return;
        }
        if (tagName.equals("engMessage")){
            this.bEngMessage = value;
            return;
        }
        if (tagName.equals("internal")){
            this.bInternal = value;
            return;
        }
        if (tagName.equals("appId")){
            this.bAppId = value;
            return;
        }
        if (tagName.equals("merTradeNo")){
            this.bMerTradeNo = value;
            return;
        }
        if (tagName.equals("paymentInfoId")){
            this.bPaymentInfoId = value;
            return;
        }
        if (tagName.equals("resultCode")){
            this.bResultCode = value;
            return;
        }
        if (tagName.equals("sign")){
            this.bSign = value;
            return;
        }
    }

    /**
     * Inside content, the first raised inner flag wins in the order listed, and text with no inner
     * flag raised, such as whitespace between tags, is dropped. sign is read only outside content,
     * so a sign element nested inside content is not captured.
     */
    private void putTextToKey( String textRead){
        if (bContent) {
                if (bChiMessage) {
                    this.messageZh = textRead;
                    return;
                }
                if (bEngMessage) {
                    this.messageEn = textRead;
                    return;
                }
                if (bInternal) {
                    this.messageInteral = textRead;
                    return;
                }
                if (bAppId) {
                    this.appId = textRead;
                    return;
                }
                if (bMerTradeNo) {
                    this.merTradeNo = textRead;
                    return;
                }
                if (bPaymentInfoId) {
                    this.paymentInfoId = textRead;
                    return;
                }
                if (bResultCode) {
                    // resultCode is kept as text; PayStatement compares it with "0".
                    this.resultCode = textRead;
                    return;
                }
        } else {
            if (bSign) {
                this.sign = textRead;
                return;
            }
        }
    }

    /**
     * A null sign, or any exception from the generator, is caught and gives false, so the
     * constructor then reports a signature error.
     */
    private boolean isSignCorrect(String apiKey){
        SignGenerator signGenerator = new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512,apiKey);
        try {
            String generatedSign = signGenerator.generateSignatureForString(this.content);
            return this.sign.equals(generatedSign);
        } catch (Exception e) {
            return false;
        }
    }
}

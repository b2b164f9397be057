package com.qualevia.tapngosdk.constants;

import android.content.Context;

/**
 * Text for the SDK's result codes, in the system language (see Constants.getSystemLanguage):
 * SMxxx from the payment auth API, SSxxx from the SDK's own checks, SAxxx and 0 from the wallet.
 */
public class PaymentResultMessage {

    private static final String[][] MESSAGES = {
            // code, English, Chinese
            {"0", "Payment succeeded.", "付款成功。"},
            {"SM100", "Tap & Go did not answer in time. Please try again.", "Tap & Go 未能及時回應，請重試。"},
            {"SM101", "The payment was not authorised.", "付款未獲授權。"},
            {"SM102", "The reply from Tap & Go could not be verified.", "未能核實 Tap & Go 的回覆。"},
            {"SM103", "Payment is not allowed at this time.", "現時不接受付款。"},
            {"SM999", "Tap & Go could not be reached.", "未能連接 Tap & Go。"},
            {"SS100", "Invalid app ID.", "應用程式編號無效。"},
            {"SS101", "Invalid API key.", "API 密鑰無效。"},
            {"SS102", "Invalid public key.", "公開密鑰無效。"},
            {"SS103", "Invalid merchant trade number.", "商戶交易編號無效。"},
            {"SS104", "Invalid total price.", "總金額無效。"},
            {"SS105", "Invalid currency.", "貨幣無效。"},
            {"SS106", "Invalid remark.", "備註無效。"},
            {"SS107", "Invalid payment type.", "付款類型無效。"},
            {"SS108", "Invalid extras.", "附加資料無效。"},
            {"SS109", "Invalid notify URL.", "通知網址無效。"},
            {"SS200", "Tap & Go is not installed or does not support this payment.", "未安裝 Tap & Go 或其版本不支援此付款。"},
            {"SS500", "No payment was set.", "未設定付款。"},
            {"SS999", "The payment could not start.", "未能開始付款。"},
            {"SA998", "The payment was cancelled.", "付款已取消。"},
    };

    /**
     * Unknown codes get a general failure text.
     */
    public static String getMessage(String code, Context context) {
        int lang = Constants.getSystemLanguage().equals("zh") ? 2 : 1;
        for (String[] message : MESSAGES) {
            if (message[0].equals(code)) {
                return message[lang];
            }
        }
        return lang == 2 ? "付款失敗。" : "The payment failed.";
    }
}

/*
 * Shows the PPS payment web page in a WebView with a footer bar that cycles through three text
 * lines for the chosen line of business: merchant code, account number and amount. onCreate reads
 * the account number, amount and line-of-business ID from the intent, and loadData builds the
 * three footer strings, sets up the WebView and loads the payment URL only after the user
 * dismisses an entry dialog. The footer arrows move index around the three lines, and the account
 * number line can be copied to the clipboard. index and the footer strings survive activity
 * re-creation through the saved instance state, and the back key asks for confirmation before
 * leaving.
 */
package com.obmemex.myhkt.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.AcctAgent;

public class PPSActivity extends BaseEdgeActivity {

    public static final String BUNDLETITLE = "bundletitle";
    public static final String BUNDLEURL = "bundleurl";
    private final String TAG = getClass().getName();
    private WebView webView;
    private String acctnum;
    private int lob = 0;
    private final int ltsType = 0;
    private String ppsURL = null;
    /**
     * Three footer lines filled by loadData in fixed order: merchant code at 0, account number at
     * 1, amount at 2.
     */
    private String[] billSumDetail = new String[3];
    /**
     * Which footer line is shown, kept in the range 0 to 2 by the arrow handlers.
     */
    private int index = 0;
    private AAQuery aq;
    /**
     * True only for the PCD and TV lines of business, set in loadData.
     */
    private boolean isLOBPCDTV = false;
    private AcctAgent acctAgent;

    @Override
    protected View getContentView() {
        return findViewById(R.id.pps_frame);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The URL must be read before loadData, whose dialog callback loads it.
        this.ppsURL = Utils.getString(me, R.string.myhkt_pps_url);

        Context context = getBaseContext();
        // Change the configuration /language of the context
        ClnEnv.updateUILocale(context, ClnEnv.getAppLocale(context));

        setContentView(R.layout.activity_pps);
        applyEdgeToEdge(getRootView());

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Missing extras fall back to empty strings, and a missing LOB gives 0 because getInt
            // returns 0 by default; with no extras at all, the same empty defaults are passed.
            this.acctnum = extras.getString("ACCTNUM") != null ? extras.getString("ACCTNUM") : "";
            String amount = extras.getString("AMOUNT") != null ? extras.getString("AMOUNT") : "";
            this.lob = extras.getInt("LOB") != 0 ? extras.getInt("LOB") : 0;
            loadData(this.acctnum, this.lob, amount);
        } else {
            loadData("", 0, "");
        }
        setModuleID();
    }


    @Override
    public void onResume() {
        super.onResume();
        FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_PPS, true);
    }


    @Override
    public void onBackPressed() {
        // The default back handling is not called, so leaving goes only through the dialog's
        // confirm button.
        displayConfirmExitDialog();
    }


    protected final void displayConfirmExitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(Utils.getString(me, R.string.myhkt_pps_exitweb));
        // The positive button carries the "no" label and only closes the dialog; the negative
        // button carries "yes" and finishes the screen with the back slide animation.
        dialog.setPositiveButton(Utils.getString(me, R.string.myhkt_btn_no),
                (dialog1, which) -> dialog1.dismiss());
        dialog.setNegativeButton(Utils.getString(me, R.string.myhkt_btn_yes),
                (dialog12, which) -> {
                    dialog12.dismiss();
                    finish();
                    overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Restores the saved index and footer strings over the ones loadData built in onCreate.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        index = savedInstanceState.getInt("INDEX");
        billSumDetail = savedInstanceState.getStringArray("STRINGARY");
        super.onRestoreInstanceState(savedInstanceState);
    }


    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("INDEX", index);
        savedInstanceState.putStringArray("STRINGARY", billSumDetail);
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    protected void initUI2() {
        this.aq = new AAQuery(this);

        aq.navBarTitleLob(lob, R.id.navbar_title, R.id.navbar_leftdraw, 0, R.drawable.lob_pps, 0, getString(R.string.myhkt_pps_paybypps));

        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);


        aq.id(R.id.navbar_button_left).clicked(this, "onClick");
        aq.id(R.id.pps_footbar_doublearrow_right).clicked(this, "onClick");
        aq.id(R.id.pps_footbar_doublearrow_left).clicked(this, "onClick");
        aq.id(R.id.pps_footbar_Txt).clicked(this, "onClick");


        // The 101 flag takes precedence; otherwise the MyMob flag with the CSP line of business
        // gets its own status bar colour.
        if (ClnEnv.isIs101Flag()) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.black));
        } else if (ClnEnv.isMyMobFlag() && lob == R.string.CONST_LOB_CSP) {

            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.mymob_club_sim));
        }


        // The footer is drawn from the current index, so a restored index shows the same line as
        // before re-creation.
        updatePPSBarText();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navbar_button_left:
                onBackPressed();
                break;


            case R.id.pps_footbar_Txt:
                if (index == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(this.acctnum);
                    DialogHelper.createSimpleDialog(this, getString(R.string.myhkt_pps_copyacctnum));
                }
                break;

            case R.id.pps_footbar_doublearrow_right:
                // Moving forward wraps around: 0 to 1, 1 to 2, 2 back to 0.
                index = (index + 1) % 3;
                if (index == 2 && !this.isLOBPCDTV) {
                    index = 2;
                }
                this.updatePPSBarText();
                break;


            case R.id.pps_footbar_doublearrow_left:
                // Adding 2 modulo 3 steps backward with wrap-around: 0 to 2, 2 to 1, 1 to 0.
                index = (index + 2) % 3;
                if (index == 1 && !this.isLOBPCDTV) {
                    index = 1;
                }
                this.updatePPSBarText();

                break;
        }
    }

    private void loadData(String acctnum, int lob, String amount) {

        this.aq = new AAQuery(this);

        String merchantCode = "";


        // Each recognized line of business picks its merchant code; MOB, IOI and NE share the
        // mobile code, PCD and TV share the PCD code, and an unrecognized ID leaves the code
        // empty.
        if (lob == R.string.CONST_LOB_LTS) {
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_lts);
            this.isLOBPCDTV = false;
        } else if (lob == R.string.CONST_LOB_MOB || lob == R.string.CONST_LOB_IOI) {
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_mob);
            this.isLOBPCDTV = false;
        } else if (lob == R.string.CONST_LOB_NE) {
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_mob);
            this.isLOBPCDTV = false;

        } else if (lob == R.string.CONST_LOB_PCD) {

            Utils.getString(me, R.string.myhkt_pps_billtype_pcd);
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_pcd);
            this.isLOBPCDTV = true;

        } else if (lob == R.string.CONST_LOB_TV) {


            Utils.getString(me, R.string.myhkt_pps_billtype_pcd);
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_pcd);
            this.isLOBPCDTV = true;


        } else if (lob == R.string.CONST_LOB_1010) {
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_1010);
            this.isLOBPCDTV = false;




        } else if (lob == R.string.CONST_LOB_O2F) {
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_o2f);
            this.isLOBPCDTV = false;

        } else if (lob == R.string.CONST_LOB_CSP) {
            Utils.getString(me, R.string.myhkt_pps_billtype_csp);
            merchantCode = Utils.getString(me, R.string.myhkt_pps_merchantcode_csp);
            this.isLOBPCDTV = false;
        } else {
            this.isLOBPCDTV = false;
        }

        // c advances after each write, so the three lines fill slots 0, 1 and 2 of the three-slot
        // array.
        int c = 0;
        this.billSumDetail[c++] = String.format("%s %s", Utils.getString(me, R.string.myhkt_pps_merchantcode), merchantCode);

        // PCD and TV label the number with the PCD account-number string; all others use the
        // QR-code account label.
        if (lob == R.string.CONST_LOB_TV || lob == R.string.CONST_LOB_PCD) {
            this.billSumDetail[c++] = String.format("%s %s", Utils.getString(me, R.string.pcd_summary_recacct_num), acctnum);
        } else {
            this.billSumDetail[c++] = String.format("%s %s", Utils.getString(me, R.string.qrcode_acc_no_txt), acctnum);
        }


        this.billSumDetail[c++] = String.format("%s %s", Utils.getString(me, R.string.qrcode_amt_txt), amount);


        this.webView = aq.id(R.id.pps_webview).getWebView();
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // JavaScript and zoom are turned on before any page is loaded.
        webSettings.setJavaScriptEnabled(true);
        WebViewClient yourWebClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
        this.webView.setWebViewClient(yourWebClient);
        // A placeholder text is shown until the user accepts the entry dialog below.
        this.webView.loadData("LOADING.....", "", "");

        // The payment page loads only from this dialog's OK callback, so dismissing it any other
        // way leaves the placeholder in place.
        DialogHelper.createSimpleDialog(this, getString(R.string.myhkt_pps_enterweb), getString(R.string.btn_ok), (dialog, which) -> {
            dialog.dismiss();
            PPSActivity.this.webView.loadUrl(ppsURL);
        });
    }


    private void updatePPSBarText() {
        AAQuery a = new AAQuery(this);
        aq = a;
        // The copy icon appears on the right only for the account number line, matching the copy
        // action in onClick.
        if (index == 1) {
            a.id(R.id.pps_footbar_Txt).getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pps_btn_copy, 0);
        } else {
            a.id(R.id.pps_footbar_Txt).getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The bounds check keeps a restored array shorter than index from being read past its end.
        if (index < billSumDetail.length) {
            aq.id(R.id.pps_footbar_Txt).text(billSumDetail[index]);
        }
    }

    /**
     * Picks the module identifier for the line of business; MOB, IOI, 1010 and O2F use their MyMob
     * variant when that flag is set, and unlisted values such as NE or CSP leave moduleId
     * unchanged.
     */
    protected void setModuleID( ) {
        switch( lob ) {

            case R.string.CONST_LOB_PCD:
                moduleId= getResString( R.string.MODULE_PCD_BILL );
                break;

            case R.string.CONST_LOB_MOB:
                if ((ClnEnv.isMyMobFlag())){
                    moduleId= getResString( R.string.MODULE_MOB_MM_BILL );
                }else {
                    moduleId= getResString( R.string.MODULE_MOB_BILL );
                }
                break;

            case R.string.CONST_LOB_IOI:
                if ((ClnEnv.isMyMobFlag())){
                    moduleId= getResString( R.string.MODULE_IOI_MM_BILL );
                }else {
                    moduleId= getResString( R.string.MODULE_IOI_BILL );
                }
                break;

            case R.string.CONST_LOB_TV:
                moduleId= getResString( R.string.MODULE_TV_BILL );
                break;

            case R.string.CONST_LOB_LTS:
                moduleId= getResString( R.string.MODULE_LTS_BILL );
                break;

            case R.string.CONST_LOB_1010:
                if ((ClnEnv.isMyMobFlag())){
                    moduleId= getResString( R.string.MODULE_101_MM_BILL );
                }else {
                    moduleId= getResString( R.string.MODULE_101_BILL );
                }
                break;

            case R.string.CONST_LOB_O2F:
                if ((ClnEnv.isMyMobFlag())){
                    moduleId= getResString( R.string.MODULE_O2F_MM_BILL );
                }else {
                    moduleId= getResString( R.string.MODULE_O2F_BILL );
                }
                break;
        }
    }


    /**
     * Maps the account agent's line of business to a logo resource, returning 0 when none matches;
     * MOB and O2F share one logo, as do 1010 and IOI.
     */
    private int getLobIcon() {
        int lobIcon = 0;
        int lob = acctAgent.getLobType();

        if (lob == R.string.CONST_LOB_MOB || lob == R.string.CONST_LOB_O2F) {
            lobIcon = R.drawable.logo_csl;
        } else if (lob == R.string.CONST_LOB_LTS) {
            lobIcon = R.drawable.logo_fixedline;
        } else if (lob == R.string.CONST_LOB_TV) {
            lobIcon = R.drawable.logo_now;
        } else if (lob == R.string.CONST_LOB_1010 || lob == R.string.CONST_LOB_IOI) {
            lobIcon = R.drawable.logo_1010;
        } else if (lob == R.string.CONST_LOB_PCD) {
            lobIcon = R.drawable.logo_netvigator;
        }

        return lobIcon;
    }
}

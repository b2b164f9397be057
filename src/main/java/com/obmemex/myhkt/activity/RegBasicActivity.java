/*
 * Runs the first step of account registration. The user picks one service from a grid of image
 * buttons, which reveals a form for document number, account or service number, login id, password
 * twice, nickname and contact mobile. Pressing next copies the inputs into SveeRec, CustRec and
 * SubnRec, checks them in on-screen order, and passes all three to RegConfirmActivity in a Bundle.
 * regServicePos holds the chosen grid index and is shared by the grid, setAccNum, refreshView and
 * checkInput. The reg* strings mirror the inputs: onSaveInstanceState fills them, onCreate
 * restores them, and initUI2 passes them into the inputs as starting text.
 */
package com.obmemex.myhkt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.dango.shared.tool.DirNum;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.LRButton;
import com.obmemex.myhkt.lib.ui.RegImageButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;
import com.obmemex.myhkt.lib.ui.popover.ActionItem;
import com.obmemex.myhkt.lib.ui.popover.QuickAction;
import com.obmemex.myhkt.model.SubService;
import com.obmemex.wheat.shared.tool.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RegBasicActivity extends BaseEdgeActivity implements LRButton.OnLRButtonClickListener
{
    /**
     * Built in initData; its order sets the grid order, and regServicePos indexes into it.
     */
    List<SubService> serviceLists;
    /**
     * Bundle keys that RegConfirmActivity must use to read the three records.
     */
    public static final String BUNDLE_SUBNREC = "BUNDLE_SUBNREC";
    public static final String BUNDLE_CUSTREC = "BUNDLE_CUSTREC";
    public static final String BUNDLE_SVEEREC = "BUNDLE_SVEEREC";

    private Bundle tempBundle;
    private LRButton lrButton;
    private boolean debug = false;
    private String TAG = this.getClass().getName();
    private LinearLayout serviceContainer, infoContainer;
    private QuickAction mQuickAction;
    private int deviceWidth = 0;
    /**
     * Number of buttons per grid row; used both to size columns and to start a new row in
     * refreshServiceMenu.
     */
    private final int colMaxNum = 3;
    /**
     * Width given to each service column, derived in initData from the screen width and the
     * padding dimensions.
     */
    private int colWidth = 0;
    private int buttonPadding = 0;
    private int txtColor;
    private int basePadding = 0;
    private int extralinespace = 0;
    /**
     * isZh picks the language label shown at start and is updated when the user picks a language.
     */
    private Boolean isFirstTime = true, isZh;
    private int regInputHeight,btnWidth = 0;
    private RegInputItem regInputHKID;
    private RegInputItem regInputLoginId, regInputAccNum;
    /**
     * Working copies of the input texts; they are kept so they can be saved across recreation and
     * used as the inputs' starting text.
     */
    private String regHkid = "", regAccNum = "";
    private String regLoginId = "", regPw = "", regRePw = "";
    private String regNickname = "", regMobileReset = "";
    private RegInputItem regInputPw, regInputRePw, regInputNickname, regInputMobileReset;
    private AAQuery aq;
    private List<RegImageButton> regImageButtons;
    /**
     * Index of the selected service in serviceLists, or -1 when nothing has been picked yet; -1
     * keeps the form and the next button hidden.
     */
    private int regServicePos = -1;
    /**
     * Reused by every checkInput call; lob, acctNum and srvNum are overwritten each time.
     */
    private SubnRec subnRec = new SubnRec();

    @Override protected View getContentView() {
        // Returns the frame view that the base activity treats as this screen's content.
        return findViewById(R.id.regservice_frame);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            Log.d("lwg", "RegBasicActivity");
        }
        // Applies the stored app locale before the layout is inflated, so the layout's strings
        // come out in that language.
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));

        // Any locale other than the English constant counts as Chinese here.
        isZh = !ClnEnv.getAppLocale(this).equals(Utils.getString(this, R.string.CONST_LOCALE_EN));
        setContentView(R.layout.activity_regbasic);
        applyEdgeToEdge(getRootView());
        initData();
        // Only present after recreation; the keys match those written in onSaveInstanceState, and
        // the service index falls back to -1 (nothing selected).
        if(savedInstanceState!=null){
            regHkid = savedInstanceState.getString("REGHKID");
            regAccNum = savedInstanceState.getString("REGMOBILE");
            regLoginId = savedInstanceState.getString("REGLOGINID");
            regPw = savedInstanceState.getString("REGPW");
            regRePw = savedInstanceState.getString("REGREPW");
            regNickname = savedInstanceState.getString("REGNICKNAME");
            regMobileReset = savedInstanceState.getString("REGMOBILERESET");
            regServicePos = savedInstanceState.getInt("REGSERVICEPOS", -1);
        }
    }

    private void initData()
    {
        // Stores this activity in the shared me reference, which later calls such as
        // Utils.getString(me, ...) and the analytics call use.
        me = this;
        // UI
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;
        basePadding = (int) getResources().getDimension(R.dimen.basePadding);
        extralinespace = (int) getResources().getDimension(R.dimen.extralinespace);
        buttonPadding = (int) getResources().getDimension(R.dimen.reg_logo_padding);
        regInputHeight = (int) getResources().getDimension(R.dimen.reg_input_height);
        // Example with deviceWidth 1080, basePadding 30 and buttonPadding 10: (1080 - 30*4 + 10*2)
        // / 3 = 980 / 3 = 326 by integer division.
        colWidth = (deviceWidth - basePadding * (colMaxNum + 1) + buttonPadding * (colMaxNum - 1)) / colMaxNum;
        // Width of the next button, half of what is left after four base paddings; with 1080 and
        // 30 this is (1080 - 120) / 2 = 480.
        btnWidth = (deviceWidth - basePadding * 4) / 2;
        txtColor = getResources().getColor(R.color.hkt_txtcolor_grey);

        serviceLists = new ArrayList<SubService>();
        serviceLists.add(new SubService(R.drawable.lob_pcd_plain, "PCD"));
        serviceLists.add(new SubService(R.drawable.lob_lts_plain_idd, "LTS"));
        serviceLists.add(new SubService(R.drawable.lob_tv_plain, "TV"));
        serviceLists.add(new SubService(R.drawable.lob_1010_plain, "X101"));
        serviceLists.add(new SubService(R.drawable.lob_csl_plain, "CSL"));
        serviceLists.add(new SubService(R.drawable.lob_csp_plain, "CSP"));

        // Sets up DirNum with the mobile and fixed-line prefix lists from preferences, falling
        // back to the resource value and to the literal list when no preference is stored; the
        // returned instance is not kept.
        DirNum.getInstance(ClnEnv.getPref(this, "mobPfx", getResString(R.string.mob_pfx)),
                ClnEnv.getPref(this, "ltsPfx", "2,3,81,82,83"));
        subnRec = new SubnRec();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-applies the app locale when the activity is brought back with a new intent, since the
        // language may have changed elsewhere.
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
    }

    @Override protected final void onResume() {
        super.onResume();
        // Sets the inherited module id and reports this screen through FAWrapper on every resume,
        // then re-applies the locale.
        moduleId = getResources().getString(R.string.MODULE_REG);
        FAWrapper.getInstance().sendFAScreen(me,R.string.CONST_SCRN_REGBASIC,false);
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
    }

    /**
     * Re-applies every label and hint after a language change, without rebuilding the inputs.
     */
    private void refreshView()
    {
        // -- SCROLLVIEW (CONTAINER) -- header
        aq.navBarTitle(R.id.navbar_title, getResString(R.string.myhkt_account_reg));
        aq.id(R.id.regservice_textview).text(getResString(R.string.REGF_HEADER1));
        aq.id(R.id.regservice_textview1).text(getResString(R.string.REGF_HEADER2));

        regInputHKID.setTexts("", getResString(R.string.REGF_FB_DOC_NUM));
        // Reads serviceLists.get(regServicePos), so it relies on a service already being selected.
        // Passing true clears the account number field when the labels are re-applied.
        setAccNum(serviceLists.get(regServicePos).getLob(), true);
        lrButton.setTexts(getResString(R.string.REGF_HKID_NO), getResString(R.string.REGF_PASSPORT_NO));

        aq.id(R.id.regbasic_txt).text(getResString(R.string.REGF_HEADER3));
        aq.id(R.id.regbasic_txt1).text(getResString(R.string.REGF_HEADER4));

        regInputLoginId.setTexts(getResString(R.string.REGF_EMAIL_TITLE), getResString(R.string.myhkt_myprof_email_hint));
        regInputPw.setTexts(getResString(R.string.REGF_PWD), getResString(R.string.REGF_PWD_HINT));
        regInputRePw.setTexts(getResString(R.string.REGF_CFM_PWD), "");
        regInputNickname.setTexts(getResString(R.string.REGF_NICK_NAME), getResString(R.string.REGF_NICK_NAME_HINT));
        regInputMobileReset.setTexts(getResString(R.string.REGF_CT_MOB), getResString(R.string.myhkt_myprof_mobnum_hint));
        aq.normTextGrey(R.id.regbasic_lang_txt, getResString(R.string.PAMF_LANG));
        aq.id(R.id.regservice_btn_next).text(getResString(R.string.REGF_NEXT));

        // Rebuilds the language popover and the service grid so their texts follow the new locale.
        setPopover();
        refreshServiceMenu();
    }

    /**
     * Rebuilds the service grid from scratch and rebuilds regImageButtons to match it.
     */
    protected void refreshServiceMenu()
    {
        serviceContainer = (LinearLayout)aq.id(R.id.regacc_service_container).getView();
        serviceContainer.setGravity(Gravity.CENTER);
        // Removes the old rows first, so calling this again (from refreshView) does not duplicate
        // buttons.
        serviceContainer.removeAllViews();
        serviceContainer.setPadding(0, 0, 0, extralinespace*2);
        regImageButtons = new ArrayList<RegImageButton>();

        int innerPadding = (int)getResources().getDimension(R.dimen.reg_logo_padding_1);
        LinearLayout linearLayout = new LinearLayout(this);
        for (int i = 0; i < serviceLists.size(); i++)
        {
            // Starts a new centred row every colMaxNum buttons; with six services and three
            // columns this gives two rows, with buttons 0 to 2 and 3 to 5.
            if (i % colMaxNum == 0)
            {
                linearLayout = new LinearLayout(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setPadding(basePadding - buttonPadding, 0, basePadding - buttonPadding, 0);
                serviceContainer.addView(linearLayout);
            }
            RegImageButton regServiceBtn = new RegImageButton(this);
            regServiceBtn.setButtonPadding(innerPadding);
            // Sizes the button to colWidth minus two button paddings; the margins set below add
            // that padding back on each side, so each cell takes up about colWidth.
            regServiceBtn.initViews(this, serviceLists.get(i).getImageRes(), serviceLists.get(i).getLob(), 0, 0, colWidth - buttonPadding * 2);
            linearLayout.addView(regServiceBtn);

            // getLayoutParams is read after addView, because the LinearLayout parent is what
            // supplies LinearLayout.LayoutParams to the button.
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) regServiceBtn.getLayoutParams();
            lps.setMargins(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

            regServiceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    //SET BUTTON SELECT AND UNSELECT
                    for (RegImageButton ii : regImageButtons)
                    {
                        // Marks only the clicked button as selected and stores its list index as
                        // regServicePos; the buttons were added in serviceLists order, so the
                        // index also selects the service.
                        ii.setSelect(ii.equals(arg0));
                        if (ii.equals(arg0))
                            regServicePos = regImageButtons.indexOf(ii);
                    }
                    //DEFINE ACCNUM INPUT STYLE FOR THE SELECTED BUTTON
                    setAccNum(serviceLists.get(regServicePos).getLob(), true);
                    aq.id(R.id.regservice_btn_next).visibility(regServicePos<0?View.GONE:View.VISIBLE);

                    //EXPAND PART 2
                    infoContainer.setVisibility(View.VISIBLE);
                    if (infoContainer.getVisibility() != View.VISIBLE)
                        infoContainer.setVisibility(View.VISIBLE);
                }
            });
            regImageButtons.add(regServiceBtn);
        }
        // After a rebuild, keeps the highlight on the service that was selected before, such as
        // one restored from saved state.
        if(regImageButtons!=null&&regServicePos>=0){
            regImageButtons.get(regServicePos).setSelect(true);
        }
    }

    /**
     * Builds the screen once: navigation bar, header texts, service grid, form inputs and language
     * selector. Each input is filled from the matching reg* string, so restored values show up
     * again.
     */
    @Override
    protected final void initUI2()
    {
        aq = new AAQuery(this);

        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        aq.navBarTitle(R.id.navbar_title, getResources().getString(R.string.myhkt_account_reg));
        // The back button, the language selector and the next button all send clicks to
        // onClick(View), which is bound by its name.
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");

        // -- SCROLLVIEW (CONTAINER) -- header
        aq.id(R.id.regservice_textview).width(ViewGroup.LayoutParams.MATCH_PARENT).textSize(12).textColor(txtColor).text(getResString(R.string.REGF_HEADER1));
        View view = aq.id(R.id.regservice_textview).getView();
        view.setPadding(basePadding, extralinespace, basePadding, 0);
        aq.id(R.id.regservice_textview1).width(ViewGroup.LayoutParams.MATCH_PARENT).textSize(16).textColor(txtColor).text(getResString(R.string.REGF_HEADER2));
        view = aq.id(R.id.regservice_textview1).getView();
        view.setPadding(basePadding, 0, basePadding, 0);

        refreshServiceMenu();

        infoContainer = (LinearLayout)aq.id(R.id.regbasic_container).getView();
        // The form stays hidden until a service is selected; after recreation with a saved index
        // it is shown at once.
        aq.id(R.id.regbasic_container).visibility(regServicePos<0?View.GONE:View.VISIBLE);

        aq.line(R.id.regbasic_line);

        view = aq.id(R.id.regbasic_txt).getTextView();
        aq.id(R.id.regbasic_txt).text(getResString(R.string.REGF_HEADER3)).textColor(txtColor);
        view.setPadding(basePadding, extralinespace, basePadding, extralinespace);

        lrButton = (LRButton)aq.id(R.id.regbasic_lrBtn).getView();
        // The left button stands for HKID and the right one for passport; checkInput reads
        // isLeftClick() to set the document type.
        lrButton.initViews(this, getResString(R.string.REGF_HKID_NO), getResString(R.string.REGF_PASSPORT_NO));
        lrButton.setPadding(basePadding, 0, basePadding, extralinespace);

        // The last argument passed to each regInputItem call here is true.
        regInputHKID = aq.regInputItem(R.id.regbasic_input_hkid,
                "", getResString(R.string.REGF_FB_DOC_NUM), regHkid,
                getResources().getInteger(R.integer.CONST_MAX_IDDOC),true);

        // The input type and length set here are replaced by setAccNum as soon as a service is
        // applied.
        regInputAccNum = aq.regInputItem(R.id.regbasic_input_accnum,
                getResString(R.string.REGF_CT_MOB),"",regAccNum,
                InputType.TYPE_CLASS_PHONE, getResources().getInteger(R.integer.CONST_MAX_MOBNUM),true);

        view = aq.id(R.id.regbasic_txt1).getTextView();
        aq.id(R.id.regbasic_txt1).text(getResString(R.string.REGF_HEADER4)).textColor(txtColor);
        view.setPadding(basePadding, extralinespace, basePadding, extralinespace);

        regInputLoginId = aq.regInputItem(R.id.regbasic_input_loginid,
                getResString(R.string.REGF_EMAIL_TITLE), getResString(R.string.myhkt_myprof_email_hint), regLoginId,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, getResources().getInteger(R.integer.CONST_MAX_LOGINID),true);

        regInputPw = aq.regInputItem(R.id.regbasic_input_pw,
                getResString(R.string.REGF_PWD), getResString(R.string.REGF_PWD_HINT), regPw,
                InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_TEXT_VARIATION_NORMAL, getResources().getInteger(R.integer.CONST_MAX_PASSWORD),true);

        regInputRePw = aq.regInputItem(R.id.regbasic_input_repw,
                getResString(R.string.REGF_CFM_PWD), "", regRePw,
                InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_TEXT_VARIATION_NORMAL, getResources().getInteger(R.integer.CONST_MAX_PASSWORD),true);

        regInputNickname = aq.regInputItem(R.id.regbasic_input_nickname,
                getResString(R.string.REGF_NICK_NAME), getResString(R.string.REGF_NICK_NAME_HINT), regNickname,
                getResources().getInteger(R.integer.CONST_MAX_NICKNAME),true);

        regInputMobileReset = aq.regInputItem(R.id.regbasic_input_mobile_reset,
                getResString(R.string.REGF_CT_MOB), getResString(R.string.myhkt_myprof_mobnum_hint), regMobileReset,
                InputType.TYPE_CLASS_PHONE, getResources().getInteger(R.integer.CONST_MAX_MOBNUM),true);

        view = aq.id(R.id.regbasic_lang_layout).getView();
        view.setPadding(basePadding, extralinespace, basePadding, extralinespace);
        aq.normTextGrey(R.id.regbasic_lang_txt, getResString(R.string.PAMF_LANG));
        aq.layoutWeight(R.id.regbasic_lang_txt, 1);
        aq.id(R.id.regbasic_lang_txt).getTextView().setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

        aq.layoutWeight(R.id.regbasic_lang_spin, 1);
        setPopover();

        aq.normTxtBtn(R.id.regservice_btn_next, getResString(R.string.REGF_NEXT), btnWidth);
        aq.id(R.id.regservice_btn_next).clicked(this, "onClick");
        // Hidden until a service is picked, so checkInput only runs when regServicePos is a valid
        // index.
        aq.id(R.id.regservice_btn_next).visibility(regServicePos<0?View.GONE:View.VISIBLE);

        // Restores the selection and the account field style after recreation; false keeps the
        // restored number instead of clearing it.
        if(regImageButtons!=null&&regServicePos>=0){
            regImageButtons.get(regServicePos).setSelect(true);
            setAccNum(serviceLists.get(regServicePos).getLob(), false);
        }
    }

    /**
     * Builds a two-item language popover, with index 0 for Chinese and index 1 for English,
     * anchored at half the screen width.
     */
    public void setPopover()
    {
        ActionItem[] mData = new ActionItem[2];
        mData[0] = new ActionItem(0, "中文");
        mData[1] = new ActionItem(1, "English");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();
        mQuickAction = new QuickAction(this, width / 2, 0);
        for (final ActionItem m : mData)
            mQuickAction.addActionItem(m);

        mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // Saves the chosen locale in preferences, applies it to the UI, shows the item
                // title on the selector and then calls refreshView to re-label the whole screen.
                if (pos == 1) {
                    isZh = false;
                    ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_LOCALE), getString(R.string.CONST_LOCALE_EN));
                    ClnEnv.updateUILocale(BaseActivity.me, getString(R.string.CONST_LOCALE_EN));
                }
                if (pos == 0) {
                    isZh = true;
                    ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_LOCALE), getString(R.string.CONST_LOCALE_ZH));
                    ClnEnv.updateUILocale(BaseActivity.me, getResources().getString(R.string.CONST_LOCALE_ZH));
                }
                aq.id(R.id.regbasic_lang_spin).text(source.getActionItem(pos).getTitle());
                refreshView();
            }
        });

        // Shows the title of the language currently in use as the selector's starting text.
        aq.popOverInputView(R.id.regbasic_lang_spin, mData[isZh ? 0 : 1].getTitle());
        aq.id(R.id.regbasic_lang_spin).clicked(this, "onClick");
    }

    /**
     * Configures the account or service number field for a service code. clear empties the field
     * first; the restore path passes false to keep the text.
     */
    public void setAccNum(String lob, boolean clear)
    {
        if(clear)regInputAccNum.setEditText("");
        // Digits only by default; each matching branch below then sets the length limit, input
        // type and label for that service.
        regInputAccNum.setKeyListener(DigitsKeyListener.getInstance());

        // The checks are separate ifs, not else-if; since a code can only match one of them, at
        // most one branch runs. A code that matches none keeps the digits listener and the field's
        // earlier limit and label.
        if (lob.equals("PCD"))
        {
            regInputAccNum.setMaxLength(getResources().getInteger(R.integer.CONST_MAX_PCDID));
            regInputAccNum.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            regInputAccNum.setText(Utils.getString(me, R.string.REGM_ASO_SVN_PCD));
        }
        if (lob.equals("LTS"))
        {
            regInputAccNum.setMaxLength(getResources().getInteger(R.integer.CONST_MAX_PHONENUM));
            regInputAccNum.setInputType(InputType.TYPE_CLASS_PHONE);
            regInputAccNum.setText(Utils.getString(me, R.string.REGM_ASO_SVN_LTS));
        }
        if (lob.equals("TV"))
        {
            regInputAccNum.setMaxLength(getResources().getInteger(R.integer.CONST_MAX_PCDTVACCNUM));
            regInputAccNum.setInputType(InputType.TYPE_CLASS_PHONE);
            regInputAccNum.setText(Utils.getString(me, R.string.REGM_ASO_SVN_TV));
        }
        // X101, CSL and CSP share the same mobile length limit, phone input type and mobile-number
        // label.
        if (lob.equals("X101"))
        {
            regInputAccNum.setMaxLength(getResources().getInteger(R.integer.CONST_MAX_MOBNUM));
            regInputAccNum.setInputType(InputType.TYPE_CLASS_PHONE);
            regInputAccNum.setText(Utils.getString(me, R.string.REGF_CT_MOB));
        }
        if (lob.equals("CSL"))
        {
            regInputAccNum.setMaxLength(getResources().getInteger(R.integer.CONST_MAX_MOBNUM));
            regInputAccNum.setInputType(InputType.TYPE_CLASS_PHONE);
            regInputAccNum.setText(Utils.getString(me, R.string.REGF_CT_MOB));
        }
        if (lob.equals("CSP"))
        {
            regInputAccNum.setMaxLength(getResources().getInteger(R.integer.CONST_MAX_MOBNUM));
            regInputAccNum.setInputType(InputType.TYPE_CLASS_PHONE);
            regInputAccNum.setText(Utils.getString(me, R.string.REGF_CT_MOB));
        }
    }

    /**
     * Selects only the child at position among the first six children of a grid, which matches the
     * six entries in serviceLists.
     */
    public void gridviewitemClicked(AdapterView<?> gridview, View v, int position, long id) {
        for (int i = 0; i < 6; i++)
            ((RegImageButton) gridview.getChildAt(i)).setSelect(position == i);
    }

    /**
     * Handles the three views bound by name in initUI2 and setPopover; other ids are ignored.
     */
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.navbar_button_left)
        {
            onBackPressed();
        }
        else if (id == R.id.regbasic_lang_spin)
        {
            mQuickAction.show(v, aq.id(R.id.regbasic_lang_spin).getView());
            // The animation style is set after show has already been called.
            mQuickAction.setAnimStyle(2);
        }
        else if (id == R.id.regservice_btn_next)
        {
            checkInput();
        }
    }

    /**
     * Checks the form top to bottom and stops at the first failure. Each failure shows a dialog
     * text from InterpretRCManager (the password mismatch uses a fixed string) and scrolls that
     * field into view. Only when every check passes are the three records bundled and
     * RegConfirmActivity started.
     */
    private void checkInput()
    {
        Utils.closeSoftKeyboard(this,(View) serviceContainer.getParent());
        // Needs regServicePos to be a valid index; the next button that calls this is only visible
        // once a service is selected.
        String lob = serviceLists.get(regServicePos).getLob();
        regHkid = regInputHKID.getInput();
        regAccNum = regInputAccNum.getInput();
        regLoginId = regInputLoginId.getInput();
        regPw = regInputPw.getInput();
        regRePw = regInputRePw.getInput();
        regNickname = regInputNickname.getInput();
        // Copies the inputs into the fields first, so the values are current both for the checks
        // and for any later state save.
        regMobileReset = regInputMobileReset.getInput();

        //CHECK EMAIL PWD
        SveeRec sveeRec = new SveeRec();
        sveeRec.loginId = regLoginId;
        sveeRec.pwd = regPw;
        // The login id is also used as the contact email, and mobile alerts are always set to "Y".
        sveeRec.ctMail = regLoginId;
        sveeRec.ctMob = regMobileReset;
        sveeRec.nickname =regNickname;
        sveeRec.mobAlrt = "Y";
        // The language comes from the myhkt_lang resource of the active locale. Any value other
        // than "en", ignoring case, is sent as "zh".
        String lang = (!Utils.getString(me, R.string.myhkt_lang).equalsIgnoreCase("en")) ? "zh" : "en";
        sveeRec.lang = lang;

        subnRec.lob = lob;

        CustRec custRec = new CustRec();
        // The document type follows whichever side of the LR button is selected.
        custRec.docTy = lrButton.isLeftClick()?"HKID":"PASS";
        custRec.docNum = regHkid;
        // Trims the document number and upper-cases it with Locale.US, so the result does not
        // change with the device locale (for example, " a123 " becomes "A123").
        custRec.docNum =custRec.docNum.trim().toUpperCase(Locale.US);
        // For TV the typed number is sent as the account number. For every other service it is
        // sent as the service number, and the other field is left empty.
        if (subnRec.lob.equals("TV")){
            subnRec.acctNum = regAccNum;
            subnRec.srvNum ="";
        } else {
            subnRec.acctNum ="";
            subnRec.srvNum = regAccNum;
        }

        Reply baseReply = new Reply();
        baseReply = custRec.verifyBaseInput();

        if (!baseReply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,baseReply,subnRec,custRec));
            // Scroll target is the field's y inside its parent plus the parent's top, which gives
            // its offset within the form when the parent sits directly in the scroll content.
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) lrButton.getY()+
                            ((View)lrButton.getParent()).getTop());
            return;
        }
        Reply subnReply = subnRec.verify4Registration();
        if (!subnReply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,subnReply,subnRec,custRec));
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) regInputAccNum.getY()+
                            ((View)regInputAccNum.getParent()).getTop());
            return;
        }
        Reply reply = sveeRec.verifyLoginId();
        if (!reply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,reply,subnRec,custRec));
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) regInputLoginId.getY()+
                            ((View)regInputLoginId.getParent()).getTop());
            return;
        }
        // VALIDATE PASSWORD INPUT
        Reply pwReply = sveeRec.verifyPwd();
        if (!pwReply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,pwReply,subnRec,custRec));
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) regInputPw.getY()+
                            ((View)regInputPw.getParent()).getTop());
            return;
        }
        // The confirm field must match the password exactly; no trimming is done.
        if (!regPw.equals(regRePw))
        {
            DialogHelper.createSimpleDialog(this, Utils.getString(this, R.string.REGM_IVCFMPWD));
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) regInputRePw.getY()+
                            ((View)regInputRePw.getParent()).getTop());
            return;
        }

        reply = sveeRec.verifyNickName(false);
        if (!reply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,reply,subnRec,custRec));
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) regInputNickname.getY()+
                            ((View)regInputNickname.getParent()).getTop());
            return;
        }

        reply = sveeRec.verifyCtMob(false);
        if (!reply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,reply,subnRec,custRec));
            aq.id(R.id.regservice_scrollView).getView().scrollTo(0,
                    (int) regInputMobileReset.getY()+
                            ((View)regInputMobileReset.getParent()).getTop());
            return;
        }

        // Last check, over the whole SveeRec; it has no single field to scroll to, so only the
        // dialog is shown.
        reply = sveeRec.verifyBaseInput();
        if (!reply.isSucc())
        {
            DialogHelper.createSimpleDialog(this, InterpretRCManager.interpretRC_RegnMdu(me,reply,subnRec,custRec));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_SVEEREC, sveeRec);
        bundle.putSerializable(BUNDLE_CUSTREC, custRec);
        bundle.putSerializable(BUNDLE_SUBNREC, subnRec);
        // The records travel as Serializable extras under the public BUNDLE_* keys.
        Intent intent = new Intent(getApplicationContext(), RegConfirmActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    @Override public final void onBackPressed()
    {//IT SHOULD BACK TO LOGIN INITIALLY
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and closes the
        // activities above it. finish then removes this screen if it is still there.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        finish();
    }

    @Override protected final void onPause() {
        super.onPause();
    }

    @Override protected final void onStop() {
        super.onStop();
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (debug) Log.i(TAG, "load state");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reads the current input texts before writing them, so text typed since the last check is
     * kept. The REGMOBILE key holds the account or service number, and onCreate reads these same
     * keys back.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        if (debug) Log.i(TAG, "save state");
        super.onSaveInstanceState(outState);
        regHkid = regInputHKID.getInput();
        regAccNum = regInputAccNum.getInput();
        regLoginId = regInputLoginId.getInput();
        regPw = regInputPw.getInput();
        regRePw = regInputRePw.getInput();
        regNickname = regInputNickname.getInput();
        regMobileReset = regInputMobileReset.getInput();
        if (debug) Log.i(TAG, regServicePos + "/" + regHkid);

        outState.putString("REGHKID", regHkid);
        outState.putString("REGMOBILE", regAccNum);
        outState.putString("REGLOGINID", regLoginId);
        outState.putString("REGPW", regPw);
        outState.putString("REGREPW", regRePw);
        outState.putString("REGNICKNAME", regNickname);
        outState.putString("REGMOBILERESET", regMobileReset);
        outState.putInt("REGSERVICEPOS", regServicePos);
    }

    /**
     * Nothing happens on the document-type toggle itself; checkInput reads the button state when
     * next is pressed.
     */
    @Override public void onLRBtnLeftClick() {
    }

    @Override public void onLRBtnRightClick() {
    }

    /**
     * No API call is made from this screen; both callbacks only hand the response to the base
     * class.
     */
    @Override
    public void onSuccess(APIsResponse response) {
        super.onSuccess(response);
    }

    @Override
    public void onFail(APIsResponse response) {
        super.onFail(response);
    }
}

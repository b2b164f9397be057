/*
 * Builds and shows the contact page as one of three lists, chosen by showType and switched with
 * three tab buttons. prepareListData fills four parallel lists (title, icon resource id, content,
 * subtitle) for the current showType. refreshView walks those lists by index and turns each row
 * into a cell: plain headers, sub-headers, text cells with a call, mail or live-chat button, a
 * link row, and separators before each new section. CellViewAdapter then lays the cells out in the
 * frame. Phone buttons go through a runtime-permission flow that keeps the pending number in
 * phoneNum until the request result arrives.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.TextBtnCell;
import com.obmemex.myhkt.cell.model.TextImageBtnCell;
import com.obmemex.myhkt.cell.model.TwoTextBtnCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.LRTabButton;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.util.Constant;
import com.obmemex.myhkt.util.RuntimePermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactUsActivity extends BaseActivity {
    /**
     * Replaced in onCreate by the R.bool.DEBUG resource, and only gates the per-row log line in
     * refreshView.
     */
    private boolean debug = false;
    private String TAG = getClass().getName();

    /**
     * Index of the selected tab: 0, 1 and 2 match cu_button0, cu_button1 and cu_button2.
     * prepareListData, setBtns and onSaveInstanceState all read it, so it must be set before
     * either of the first two is called.
     */
    private int showType = 0;
    private AAQuery aq;
    private LRTabButton lrButton;
    private Drawable callIcon;
    private Drawable emailIcon;
    private int textColor;
    private int textColorDisabled;
    private float textSize;
    private int extralinespace;
    private int deviceWidth;
    private int colWidth;
    private int sColWidth;
    /**
     * Scroll offset passed to CellViewAdapter.setView. It is captured in onSaveInstanceState and
     * read back in onCreate.
     */
    private int svPos = 0;
    /**
     * Number waiting to be dialled. It is set before a permission request so
     * onRequestPermissionsResult can still dial it after the user grants access.
     */
    private String phoneNum;

    private List<Cell> cellList;
    CellViewAdapter cellViewAdapter;
    LinearLayout frame;
    /**
     * The four lists below are parallel: row i is made from the i-th entry of each, so every add
     * in prepareListData must add to all four. A row with no icon holds -1 in listCol2ButtonResId.
     */
    List<String> listCol1Title;
    List<Integer> listCol2ButtonResId;
    List<String> listCol2Content;
    List<String> listCol2SubTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any other setup so the debug log in refreshView follows the build's resource
        // value.
        this.debug = getResources().getBoolean(R.bool.DEBUG);
        BaseActivity.isLiveChatShown = false;
        // Applies the stored app locale before setContentView, so the layout inflates with the
        // right strings. isZh is true for any locale other than the English constant.
        ClnEnv.updateUILocale(this.getBaseContext(), ClnEnv.getAppLocale(this.getBaseContext()));
        isZh = !ClnEnv.getAppLocale(this).equals(Utils.getString(this, R.string.CONST_LOCALE_EN));
        setContentView(R.layout.activity_contactus);
        // Must run before the saved state is read: initData resets showType to 0, which would
        // overwrite the restored tab if the order were swapped.
        initData();

        if (savedInstanceState != null) {
            this.showType = savedInstanceState.getInt("showType");
            this.svPos = savedInstanceState.getInt("svPos");
        }

        FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELP, false);
    }

    @Override
    public void onStart() {
        super.onStart(); // Always call the superclass method first
    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first

        // The module id switches between the UAT and production resource by Utils.isUAT. This runs
        // on each resume, so the value follows the current environment whenever the page returns
        // to the front.
        moduleId = Utils.isUAT(this) ? getResources().getString(R.string.MODULE_CONTACT_US_UAT) : getResources().getString(R.string.MODULE_CONTACT_US_PRD);
        FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELP, false);
    }

    @Override
    public final void onBackPressed() {
        // The navbar back button calls this too. Both paths finish with the same reverse slide
        // animation.
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    } // onBackPressed()

    private void initData() {
        me = this;
        Display display = me.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The screen width in pixels drives both column widths below. For example, with
        // deviceWidth 1080 and basePadding 30, colWidth is (1080 - 60) / 4 = 255 and sColWidth is
        // 1020 * 2 / 9 = 226, after integer division.
        deviceWidth = point.x;

        extralinespace = (int) getResources().getDimension(R.dimen.extralinespace);
        basePadding = (int) getResources().getDimension(R.dimen.basePadding);
        textSize = getResources().getDimension(R.dimen.bodytextsize);
        // These hold color resource ids, not color values. They are later passed to textColorId.
        textColor = R.color.hkt_txtcolor_grey;
        textColorDisabled = R.color.hkt_txtcolor_grey_disable;
        colWidth = (deviceWidth - basePadding * 2) / 4;
        sColWidth = (deviceWidth - basePadding * 2) * 2 / 9;
        showType = 0;
        cellViewAdapter = new CellViewAdapter(me);

        int height = (int) getResources().getDimension(R.dimen.buttonblue_height);
        int padding = (int) getResources().getDimension(R.dimen.padding_twocol);
        // One SRC_IN filter tints both icons the same blue whatever their own colors are.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#187DC3"), PorterDuff.Mode.SRC_IN);
        callIcon = getResources().getDrawable(R.drawable.phone_small);
        int h = callIcon.getIntrinsicHeight();
        int w = callIcon.getIntrinsicWidth();
        callIcon.setColorFilter(colorFilter);
        // The phone icon is scaled to a target height while keeping its aspect ratio. For example,
        // a button height of 100 and a padding of 12 give h = 64, so a 48 x 48 icon becomes 64 x
        // 64.
        h = height - padding * 3;                   // desired height
        w = w * h / callIcon.getIntrinsicHeight();
        callIcon.setBounds(0, 0, w, h);
        emailIcon = getResources().getDrawable(R.drawable.btn_mail);
        h = emailIcon.getIntrinsicHeight();
        w = emailIcon.getIntrinsicWidth();
        emailIcon.setColorFilter(colorFilter);
        // The mail icon targets a third of the button height. A height of 100 gives h = 33, so a
        // 60 x 40 icon becomes 60 * 33 / 40 = 49 wide, rounded down by integer division.
        h = height / 3;                   // desired height
        w = w * h / emailIcon.getIntrinsicHeight();
        emailIcon.setBounds(0, 0, w, h);

    } // initData()

    @Override
    protected final void initUI2() {
        this.aq = new AAQuery(this);
        // The frame is kept because refreshView hands it to CellViewAdapter on every rebuild.
        this.frame = (LinearLayout) aq.id(R.id.cu_frame2).getView();

        this.aq.navBarBaseLayout(R.id.navbar_base_layout);
        this.aq.navBarTitle(R.id.navbar_title, getResources().getString(R.string.myhkt_cu_title));
        this.aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        // The click is bound by the method name string "onClick", so renaming onClick would break
        // this binding and the tab bindings below.
        this.aq.id(R.id.navbar_button_left).clicked(this, "onClick");

        this.aq.id(R.id.cu_frame).backgroundColorId(R.color.white);
        this.aq.marginpx(R.id.cu_frame, basePadding, 0, basePadding, 0);
        this.aq.id(R.id.cu_frame).getView().setPadding(0, basePadding, 0, 0);

        this.aq.marginpx(R.id.cu_buttonsframe, 0, 0, 0, this.extralinespace);

        final int[] buttonIds = new int[]{
                R.id.cu_button0, R.id.cu_button1,
                R.id.cu_button2
        };
        final int[] buttonTIds = new int[]{
                R.string.support_consumer, R.string.SUPPORT_PREMIER,
                R.string.support_biz
        };
        for (int i = 0; i < buttonIds.length; i++) {
            int buttonId = buttonIds[i];
            // The text size is set in COMPLEX_UNIT_PX because getDimension already returns pixels.
            // Any other unit would scale the value a second time.
            this.aq.id(buttonId).height((int) getResources().getDimension(R.dimen.button_height), false).textColorId(this.textColor).getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            this.aq.id(buttonId).text(buttonTIds[i]);
            this.aq.id(buttonId).clicked(this, "onClick");
        }

        // For a logged-in session the tab is forced here. A premier session selects tab 1 and
        // hides the first tab; any other session selects tab 0 and hides the second. With no
        // session all three tabs stay visible, and showType keeps its earlier value.
        if (ClnEnv.isLoggedIn()) {
            if (ClnEnv.getSessionPremierFlag()) {
                this.showType = 1;
                this.aq.id(R.id.cu_button0).visibility(View.GONE);
                FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELPHKTPREMIER, false);
            } else {
                this.showType = 0;
                this.aq.id(R.id.cu_button1).visibility(View.GONE);
                FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELPCONSUMER, false);
            }
        }

        // The lists must be filled before refreshView, because it indexes all four of them.
        this.prepareListData();

        // Updates page based on Selection
        this.refreshView();

    } // initUI2()

    private void refreshView() {
        // Tab highlighting is updated before the cells are rebuilt, so the tabs and the list
        // always show the same showType.
        this.setBtns();

        this.aq.id(R.id.cu_sv).getView().scrollTo(0, 0);

        // A new list each time, so a tab switch never keeps cells from the previous tab.
        this.cellList = new ArrayList<>();

        for (int i = 0; i < listCol1Title.size(); i++) {
			if(this.debug)
				Utils.showLog(TAG,"Sub" + listCol2SubTitle.get(i) + "Title");
			
            // An empty content string marks a header row, which gets no button. The spacer row in
            // tab 0 has the content " ", not "", so it takes the button branch instead. There it
            // gets no title cell, no listener and an empty label.
            if (listCol2Content.get(i).equals("")) {
            	
            	// Only the row whose icon is R.drawable.ic_facebook becomes a tappable image cell.
            	// Every other header becomes a BigTextCell.
            	if(this.listCol2ButtonResId.get(i)==R.drawable.ic_facebook)
	            {
	            	View.OnClickListener subOcl = new OnClickListener() {
						@Override
						public void onClick(View view) {
							// Opens a fixed web page with ACTION_VIEW, which leaves the choice of
							// app to the system.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplesupport"));
							startActivity(browserIntent);
						}
					};
                    TextImageBtnCell subC=new TextImageBtnCell(subOcl,listCol1Title.get(i),this.listCol2ButtonResId.get(i));
                    subC.setTopMargin(0);
                    subC.setLeftPadding(basePadding);
                    subC.setRightPadding(basePadding);
                    subC.setBotMargin(0);
                    cellList.add(subC);
	            }
	            else
	            {
                    BigTextCell bigTextCell = new BigTextCell(listCol1Title.get(i), "");
                    bigTextCell.setTopMargin(0);
                    bigTextCell.setBotMargin(0);
                    bigTextCell.setLeftMargin(this.basePadding);
                    bigTextCell.setRightMargin(this.basePadding);
                    // A header that carries a subtitle, such as the myhkt_cu_pcdTitle row, is
                    // drawn as a grey sub-header at normal size. A header with no subtitle is
                    // drawn bold as a section title.
                    if (!listCol2SubTitle.get(i).equals("")) {
                        bigTextCell.setTitleColorId(R.color.hkt_txtcolor_grey);
                        bigTextCell.setTitleSizeDelta(0);
                    } else {
                        bigTextCell.setTitleTypeface(Typeface.BOLD);
                    }
                    cellList.add(bigTextCell);
	            }

            } else {
            	String col1Title = listCol1Title.get(i);
                String col2Content = listCol2Content.get(i);
                String col2SubTitle = listCol2SubTitle.get(i);
                Integer col2ResId = listCol2ButtonResId.get(i);
                String btnLabel = "";
                OnClickListener btnOnClickListener;
                // CONST_TEXTBTNCELL_DARK_CONTENT is a marker title rather than display text. Such
                // rows get no SmallTextCell above them, and their text is drawn grey further down.
                if (!col1Title.equals("") && !col1Title.equals(getResString(R.string.CONST_TEXTBTNCELL_DARK_CONTENT))) {
                    SmallTextCell cell = new SmallTextCell(col1Title, "");
                    cell.setLeftPadding(basePadding);
                    cell.setRightPadding(basePadding);
                    cellList.add(cell);
                }
                if (col2ResId == R.drawable.btn_mail) {
                    btnLabel = getResString(R.string.btn_send);
                    // A final copy of i is needed because the listener is an anonymous class. The
                    // address is read from listCol2Content by that index when the button is
                    // clicked.
                    final int index = i;
                    btnOnClickListener = new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          	Intent i = new Intent(Intent.ACTION_SENDTO);
                            i.setData(Uri.fromParts("mailto",listCol2Content.get(index), null));
                            // resolveActivity returns null when no installed app handles mailto.
                            // In that case a dialog is shown instead of starting an intent that no
                            // app would receive.
                            if (i.resolveActivity(me.getPackageManager()) != null) {
                                startActivity(i);
                            } else {
                                DialogHelper.createSimpleDialog(me, "No app can perform this action");
                            }
                      }
                            };
                } else if (col2ResId == R.drawable.icon_whatsapp) {
                    btnLabel = getResString(R.string.MYHKT_BTN_LIVECHAT);
                    // The live-chat target is chosen by matching the row text. Text containing
                    // support_liveChat_description_1010 opens MODULE_101_BILL, and text containing
                    // the csl description opens MODULE_MOB_BILL. Any other text, such as the
                    // SUB_TITLE_LIVE_CHAT row or the premier detail row, opens the default chat.
                    if (col2Content.contains(getString(R.string.support_liveChat_description_1010))) {
                        btnOnClickListener = new OnClickListener() {
                      @Override
                      public void onClick(View view) {
                                // A guest is sent to the login dialog instead, with CONTACTUS as
                                // the menu item.
                                if (!ClnEnv.isLoggedIn()) {
                                    loginFirstDialog(HomeButtonItem.MAINMENU.CONTACTUS);
                                    return;
                                }

                                openLiveChat(getString(R.string.MODULE_101_BILL));
                      }

                };
                    } else if (col2Content.contains(getString(R.string.support_liveChat_description_csl))) {
                        btnOnClickListener = new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClnEnv.isLoggedIn()) {
                                    loginFirstDialog(HomeButtonItem.MAINMENU.CONTACTUS);
                                    return;
                                }

                                openLiveChat(getString(R.string.MODULE_MOB_BILL));
                            }

                        };
                    } else {
                        btnOnClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                                if (!ClnEnv.isLoggedIn()) {
                                    loginFirstDialog(HomeButtonItem.MAINMENU.CONTACTUS);
                                    return;
                                }

                                openLiveChat();
                    }
                };
                    }
                } else if (col2ResId == R.drawable.phone_small) {
                    btnLabel = getResString(R.string.btn_call_now);
                    final int index = i;
                    btnOnClickListener = new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The number is read from the list when the button is clicked and then
                            // goes through callPhone's permission flow.
                            callPhone(listCol2Content.get(index));
                        }
                    };
                } else {
                    // A row whose icon matches none of the three gets no listener and keeps the
                    // empty label. The " " spacer row in tab 0 takes this path.
                    btnOnClickListener = null;
                }
                // An empty subtitle gives a single-text cell. A non-empty subtitle gives a
                // two-text cell, with the subtitle as its title and the content below it.
                if (col2SubTitle.equals("")) {
                    TextBtnCell cell = new TextBtnCell(btnOnClickListener, col2Content, btnLabel, listCol2ButtonResId.get(i));
                    // The four long email strings are shrunk by 2 size steps, and all other
                    // content by 1.
                    if (col2Content.equals(getResString(R.string.support_fixed_line_service_email_info))
                            || col2Content.equals(getResString(R.string.support_consumer_email_info))
                            || col2Content.equals(getResString(R.string.support_biz_email_info))
                            || col2Content.equals(getResString(R.string.SUPPORT_PREMIER_EMAIL_CS))) {
                        cell.setTitleSizeDelta(-2);
                    } else {
                        cell.setTitleSizeDelta(-1);
                    }
                    if (col1Title.equals(getResString(R.string.CONST_TEXTBTNCELL_DARK_CONTENT))) {
                        cell.setTitleColorId(R.color.hkt_txtcolor_grey);
                    } else {
                        cell.setTitleColorId(R.color.hkt_textcolor);
                    }
                    cell.setTitleGravity(Gravity.TOP | Gravity.LEFT);
                    cell.setTitleHeight(LayoutParams.WRAP_CONTENT);
                    cell.setBtnWidth((int) getResources().getDimension(R.dimen.buttonblue_width));
                    // Only the call and mail icons are resized in initData, so only they are
                    // handed to the cell. The whatsappIcon rows rely on the resource id alone.
                    if (this.listCol2ButtonResId.get(i) == R.drawable.phone_small) {
                    cell.setDrawable(this.callIcon);
                    } else if (this.listCol2ButtonResId.get(i) == R.drawable.btn_mail) {
                        cell.setDrawable(this.emailIcon);
                    }
                    cellList.add(cell);
                } else {
                    TwoTextBtnCell cell = new TwoTextBtnCell(btnOnClickListener, col2SubTitle, col2Content, btnLabel, listCol2ButtonResId.get(i));
                    // The content is shrunk by 2 steps and the subtitle is kept at the base size,
                    // so the label reads above a smaller address.
                    cell.setContentSizeDelta(-2);
                    cell.setTitleSizeDelta(0);
                    cell.setContentColorId(R.color.hkt_textcolor);
                    // The vertical margins on both sides separate the stacked sub-entries, for
                    // example the myhkt_cu_GI and myhkt_cu_TS rows under one header.
                    cell.setTopMargin(this.extralinespace);
                    cell.setBotMargin(this.extralinespace);
                    cell.setBtnWidth((int) getResources().getDimension(R.dimen.buttonblue_width));
                    if (this.listCol2ButtonResId.get(i) == R.drawable.phone_small) {
                        cell.setDrawable(this.callIcon);
                    } else if (this.listCol2ButtonResId.get(i) == R.drawable.btn_mail) {
                        cell.setDrawable(this.emailIcon);
                    }
                    cellList.add(cell);
                }
            }

            // Separator line before the next section header
            if (i != listCol1Title.size() - 1 && listCol2ButtonResId.get(i + 1) == -1 && listCol2SubTitle.get(i + 1).equals("") && !listCol1Title.get(i + 1).equals(""))
            {
                // This cell is added after row i only when row i+1 has the -1 icon, an empty
                // subtitle and a non-empty title. In tab 0, row 4 is followed by the
                // support_hotlines header, so a separator is added. Row 2 is followed by a row
                // with an empty title, so it is not. A sub-header such as myhkt_cu_pcdTitle
                // carries a subtitle, so it gets none either.
                Cell cell = new Cell(5);
                cell.setTopPadding(extralinespace);
                cell.setLeftPadding(basePadding);
                cell.setRightPadding(basePadding);
                cell.setBottompadding(extralinespace);
                cell.setBotMargin(extralinespace);
                cellList.add(cell);
            }
        }
        // svPos is passed in even though the scroll view was reset to the top above. This lets the
        // adapter restore the offset saved across a recreate.
        cellViewAdapter.setView(frame, cellList, svPos);
    }

    /**
     * Rebuilds the four lists from scratch for the current showType. Row order sets the on-screen
     * order, and the rules in refreshView decide each row's cell type.
     */
    private void prepareListData() {
        int phoneIcon = R.drawable.phone_small;
        int mailIcon = R.drawable.btn_mail;
        int whatsappIcon = R.drawable.icon_whatsapp;
        int noIcon = -1;

        // An unknown showType returns before the lists are replaced. Whatever lists are already in
        // place are kept, and the first call would leave them null.
        if (this.showType != 0 && this.showType != 1 && this.showType != 2) {
            return;
        }

        this.listCol1Title = new ArrayList<>();
        this.listCol2ButtonResId = new ArrayList<>();
        this.listCol2Content = new ArrayList<>();
        this.listCol2SubTitle = new ArrayList<>();

        switch (this.showType) {
            case 0:

                // A row with "" content and the -1 icon becomes a section header.
                this.listCol1Title.add(getResString(R.string.TITLE_LIVE_CHAT));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.CONST_TEXTBTNCELL_DARK_CONTENT));
                this.listCol2ButtonResId.add(whatsappIcon);
                this.listCol2Content.add(getResString(R.string.SUB_TITLE_LIVE_CHAT) + "\n" );
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.CONST_TEXTBTNCELL_DARK_CONTENT));
                this.listCol2ButtonResId.add(whatsappIcon);
                this.listCol2Content.add(getResString(R.string.support_liveChat_description_1010) + "\n");
                this.listCol2SubTitle.add("");

                // This row has an empty title, the -1 icon and the content " ". It renders as an
                // empty, buttonless text cell that spaces the two live-chat rows apart.
                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add(" ");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.CONST_TEXTBTNCELL_DARK_CONTENT));
                this.listCol2ButtonResId.add(whatsappIcon);
                this.listCol2Content.add(getResString(R.string.support_liveChat_description_csl) + "\n");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_hotlines));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_consumer_hotline_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_consumer_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_fixed_line_costumer_service_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_fixed_line_costumer_service_hotline_info));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_1010_customer_hotline_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_mobile_hotline_no_1010));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_csl_customer_hotline_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_mobile_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_consumer_tv_hotline_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_consumer_tv_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_sales_hotline_title));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_hotline));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_sales_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_fixed_line_sales_service_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_fixed_line_sales_service_hotline_info));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.myhkt_cu_1010Title) + " " + getResString(R.string.support_sales_hotline_title) );
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_sales_1010_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_sales_csl_hotline_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_sales_csl_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_email_enquiries));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_fixed_line_service_title));
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.support_fixed_line_service_email_info));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_consumer_email));
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.support_consumer_email_info));
                this.listCol2SubTitle.add("");

                // The title and the subtitle are the same string. The empty content makes this a
                // header, and the non-empty subtitle makes refreshView draw it as a grey
                // sub-header with no separator before it.
                this.listCol1Title.add(getResString(R.string.myhkt_cu_pcdTitle));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_pcdTitle));

                // Rows with an empty title and a subtitle become two-text mail cells listed under
                // the sub-header above.
                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_pcdemail_cs));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_GI));

                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_pcdemail_ts));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_TS));

                this.listCol1Title.add(getResString(R.string.myhkt_cu_tvTitle));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_tvTitle));

                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_tvemail_cs));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_GI));

                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_tvemail_ts));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_TS));

                this.listCol1Title.add(getResString(R.string.support_consumer_others));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                // The two strings are joined with a newline, so the link row shows a name and an
                // info line. Its empty content routes it into the image-cell branch.
                this.listCol1Title.add(getResString(R.string.support_consumer_others_fb)+"\n"+getResString(R.string.support_consumer_others_fbinfo));
                this.listCol2ButtonResId.add(R.drawable.ic_facebook);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");
                break;
            // The premier tab. Its live-chat row has a real title, so a SmallTextCell is drawn
            // above the button cell.
            case 1:
                this.listCol1Title.add(getResString(R.string.BTN_LIVE_CHAT));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_liveChat_description_prermier));
                this.listCol2ButtonResId.add(whatsappIcon);
                this.listCol2Content.add(getResString(R.string.support_liveChat_description_prermier_detail));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_hotlines_premier));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.SUPPORT_PREMIER_HOTLINE_TITLE));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.SUPPORT_PREMIER_HOTLINE_NO));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_email_enquiries));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.SUPPORT_PREMIER_HOTLINE_TITLE));
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.SUPPORT_PREMIER_EMAIL_CS));
                this.listCol2SubTitle.add("");
                break;
            // The business tab has no live-chat row. Its only buttons are one phone entry and the
            // mail entries.
            case 2:
                this.listCol1Title.add(getResString(R.string.support_hotlines));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_biz_hotline_title));
                this.listCol2ButtonResId.add(phoneIcon);
                this.listCol2Content.add(getResString(R.string.support_biz_hotline_no));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_email_enquiries));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_biz_email));
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.support_biz_email_info));
                this.listCol2SubTitle.add("");

                this.listCol1Title.add(getResString(R.string.support_biz_email_pcd));
                this.listCol2ButtonResId.add(noIcon);
                this.listCol2Content.add("");
                this.listCol2SubTitle.add(getResString(R.string.support_biz_email_pcd));

                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_bizpcdemail_sales));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_SI));

                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_bizpcdemail_cs));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_GI));

                this.listCol1Title.add("");
                this.listCol2ButtonResId.add(mailIcon);
                this.listCol2Content.add(getResString(R.string.myhkt_cu_bizpcdemail_ts));
                this.listCol2SubTitle.add(getResString(R.string.myhkt_cu_TS));
                break;
        }
    }

    /**
     * Serves the navbar back button and the three tabs. Each tab sends its analytics screen,
     * closes the keyboard, sets showType, then refills the lists and rebuilds the cells, in that
     * order.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.navbar_button_left:
                this.onBackPressed();
                break;

            case R.id.cu_button0:
                FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELPCONSUMER, false);
                Utils.closeSoftKeyboard(me, view);
                this.showType = 0;
                prepareListData();
                refreshView();
                break;

            case R.id.cu_button1:
                FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELPHKTPREMIER, false);
                Utils.closeSoftKeyboard(me, view);
                this.showType = 1;
                prepareListData();
                refreshView();
                break;

            case R.id.cu_button2:
                FAWrapper.getInstance().sendFAScreen(me, R.string.CONST_SCRN_HELPBUSINESS, false);
                Utils.closeSoftKeyboard(me, view);
                this.showType = 2;
                prepareListData();
                refreshView();
                break;

            default:
                break;

        }
    }

    /**
     * Each tab gets its selected or unselected drawable, plus the normal or disabled text color,
     * by comparing showType with its own index. Exactly one tab is highlighted when showType is 0,
     * 1 or 2.
     */
    private void setBtns() {

        // Buttons background
        this.aq.id(R.id.cu_button0).background(this.showType == 0 ? R.drawable.hkt_cubtnleft_bg_sel : R.drawable.hkt_cubtnleft_bg_not_sel);
        this.aq.id(R.id.cu_button0).textColorId(this.showType == 0 ? this.textColor : this.textColorDisabled);
        this.aq.id(R.id.cu_button1).background(this.showType == 1 ? R.drawable.hkt_cubtnmiddle_bg_sel : R.drawable.hkt_cubtnmiddle_bg_not_sel);
        this.aq.id(R.id.cu_button1).textColorId(this.showType == 1 ? this.textColor : this.textColorDisabled);
        this.aq.id(R.id.cu_button2).background(this.showType == 2 ? R.drawable.hkt_cubtnright_bg_sel : R.drawable.hkt_cubtnright_bg_not_sel);
        this.aq.id(R.id.cu_button2).textColorId(this.showType == 2 ? this.textColor : this.textColorDisabled);

    } // void setBtns()

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The scroll offset is read here, just before the state is saved. svPos is otherwise left
        // unchanged while the user scrolls.
        ScrollView sv = (ScrollView) this.aq.id(R.id.cu_sv).getView();
        this.svPos = sv.getScrollY();
        outState.putInt("showType", this.showType);
        outState.putInt("svPos", this.svPos);
    } // onSaveInstanceState()

    /**
     * Calls the given number, asking for the call permission first if needed.
     *
     * @param phone number to call; text from " (" onwards is dropped
     */
    private void callPhone(String phone) {
        // Empty or null input returns without storing anything, so a blank row never starts a call
        // or a permission request.
        if(TextUtils.isEmpty(phone)) {
            return;
        }

        this.phoneNum = phone;
        if (RuntimePermissionUtil.isActionCallPermissionGranted(this)) {
            String phoneNumber = this.phoneNum;
            // Only the part before the bracket is dialled, and the character just before "(" is
            // cut as well. For example, "12345678 (Eng)" has "(" at index 9, so substring(0, 8)
            // gives "12345678".
            if(phoneNumber.contains("(")){
                phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf("(") - 1);
            }
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        } else {
            // Once the stored denied flag is set, the app stops asking for permission. It shows a
            // dialog instead, pointing the user to the system settings.
            if (ClnEnv.getPref(this, "com.obmemex.com.call_phone.permission_denied", false)) {
                displayDialog(this, getString(R.string.permission_denied_setting_enabled));
            } else {
                RuntimePermissionUtil.requestCallPhonePermission(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The same strip-and-dial step as in callPhone runs here once the permission is granted,
        // using the number kept in phoneNum.
        if (requestCode == Constant.REQUEST_CALL_PHONE_PERMISSION) {
                // An empty grantResults array means the request was interrupted, and it is treated
                // as a denial. An empty phoneNum also takes the denial path.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (!TextUtils.isEmpty(phoneNum))) {
                    String phoneNumber = this.phoneNum;
                    if (phoneNumber.contains("(")) {
                        phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf("(") - 1);
                    }
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                } else {
                    displayDialog(this, getString(R.string.permission_denied));

                    // When the system no longer offers a rationale after a denial, the denied flag
                    // is saved. From then on callPhone shows the settings dialog instead of
                    // requesting again.
                    boolean shouldShow = RuntimePermissionUtil.shouldShowCallPhoneRequestPermission(this);

                    if (!shouldShow) {
                        ClnEnv.setPref(getApplicationContext(), "com.obmemex.com.call_phone.permission_denied", true);
                    }
                }
        }
    }

}

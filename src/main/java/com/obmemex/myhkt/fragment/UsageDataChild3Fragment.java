/*
 * Builds the usage page for a plan's other services, either the local or the roaming list, as a
 * column of cells drawn by a CellViewAdapter. Plan data and both service lists come from the
 * parent fragment. The local/roaming flag, the line of business and navigation to the top-up page
 * come from the grandparent. onAttach must run before onCreate, which reads both callbacks.
 * initData in onCreateView sets the widths and the adapter that initUI needs, and refreshData and
 * refresh call initUI to rebuild the cells. onResume and refresh send analytics screen events.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.entity.MobUsage;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.dango.shared.g3entity.G3UsageQuotaDTO;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.CircleViewCell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.SingleBtnCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.enums.HKTDataType;
import com.obmemex.myhkt.lib.ui.AAQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage child page listing the other services of the plan
 * - Display usage per service with topup/boost up
 */
public class UsageDataChild3Fragment extends BaseServiceFragment {

  /*===========================================================================
	 * Callbacks
	 *===========================================================================*/
  private UsageDataChild1Fragment.OnUsageListener callback_usage;
  /**
   * Parent fragment, supplying plan data and service lists; callback_usage above is the
   * grandparent, supplying navigation, the line of business and the local/roaming flag.
   */
  private UsageDataChild1Fragment.OnUsageDataListener callback;

  /*===========================================================================
	 * Class variable
	 *===========================================================================*/
  private UsageDataChild3Fragment me;
  private AAQuery aq;/*
							 * Primary Android Query Object: aq is your main object for any activity. You can control all UI elements, adapter, animation, ajax processor, cookies etc
							 * All methods of AAQuery or AbstractAAQuery return self , therefore you can chain many operations like jquery
							 */

  private int colWidth; /*
							 * colWidth=(deviceWidth-basePadding*2)/4
							 */
  private int btnWidth; /*
							 * btnWidth=deviceWidth/2-basePadding
							 */
  private  Boolean isMob=false;
  /**
   * True only when the quota DTO's primary flag is "P" (any case); addCircleView uses it to add
   * the total label for the 1010 and O2F lines of business.
   */
  private  Boolean isCSimPrim=false;
  private  Boolean isCSimProgressShown=false;
  private  Boolean isLocal=true;/*
								 * isLocal differentiates whether the local or the roaming service list is shown
								 */
  private G3UsageQuotaDTO g3UsageQuotaDTO;

  /**
   * Re-read from planMobCra on every initUI, together with g3UsageQuotaDTO.
   */
  private MobUsage mobUsage;
  private PlanMobCra planMobCra;
  /*===========================================================================
	 * Class Override functions
	 *===========================================================================*/
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Both casts share one try, so a failed cast of either the parent or the grandparent is
    // rethrown with the parent's name in the message.
    try {
      callback = (UsageDataChild1Fragment.OnUsageDataListener) this.getParentFragment();
      callback_usage = (UsageDataChild1Fragment.OnUsageListener) this.getParentFragment()
        .getParentFragment();
    } catch (ClassCastException e) {
      throw new ClassCastException(
        this.getParentFragment().toString()
          + " must implement OnUsageListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // True for any of five line-of-business codes on the account's subscription record.
    isMob=("MOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
            || "IOI".equals(callback_main.getAcctAgent().getSubnRec().lob)
            || "XMOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
            || "XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob)
            || "CSP".equals(callback_main.getAcctAgent().getSubnRec().lob));
    /*
     * Obtain isLocal from callback to differentiate whether the fragment shows local or roaming data
     */
    isLocal=callback_usage.getIsLocal();

    // Leaves isCSimPrim false when plan or usage data is missing. The local g3UsageQuotaDTO
    // shadows the field, which stays unset until initUI.
    if(callback.getPlanMobCra()!=null && callback.getPlanMobCra().getOMobUsage()!=null){
      G3UsageQuotaDTO g3UsageQuotaDTO = callback.getPlanMobCra().getOMobUsage().getG3UsageQuotaDTO();

      if(g3UsageQuotaDTO!=null){
        isCSimPrim=("P".equalsIgnoreCase(g3UsageQuotaDTO.getPrimaryFlag()));
      }
    }

  }

  private View myView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    me = UsageDataChild3Fragment.this;
    myView = inflater.inflate(R.layout.fragment_usagedata_child3, container,
      false);
    initData();
    return myView;
  }

  /*===========================================================================
	 * Extended functions
	 *===========================================================================*/
  @Override
  protected void initData() {
    super.initData();
    /**
     * For responsive UI, we match the view's size based on percentage against mobile
     */
    colWidth = (deviceWidth - (basePadding * 2)) / 4; // 4 block in a row
    btnWidth = deviceWidth / 2 - basePadding;
    planMobCra = callback.getPlanMobCra();
    // The adapter is created here, so initUI fails if it runs before initData.
    cellViewAdapter = new CellViewAdapter(me.getActivity());
  }

  private CellViewAdapter cellViewAdapter;
  private List<Cell> cellList;
  private LinearLayout frame; // Dynamically generated UI component
  List<G3DisplayServiceItemDTO> serviceList;

  @Override
  protected void initUI() {

    aq = new AAQuery(myView);
    aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
    aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);

    frame = (LinearLayout) aq.id(R.id.fragment_usagedata_listview).getView();

    // Uses the isLocal value read in onCreate to pick the local or the roaming list.
    serviceList =  isLocal? callback.getOtherLocalServiceList():callback.getOtherRommaServiceList();

    // A fresh list on each call keeps repeated refreshes from stacking duplicate cells.
    cellList = new ArrayList<Cell>();

    // Re-fetched from the parent so a refresh picks up the latest plan; skipped when initData
    // found no plan.
    if (planMobCra!=null) {
      planMobCra = callback.getPlanMobCra();
      mobUsage = planMobCra.getOMobUsage();
      g3UsageQuotaDTO = mobUsage != null ? mobUsage.getG3UsageQuotaDTO() : null;

    }

    // A null or empty list still reaches setView below, with no cells.
    if (serviceList != null && serviceList.size() > 0) {
      for (final G3DisplayServiceItemDTO item : serviceList) {
        addCircleView(item);
      }
    }

    cellViewAdapter.setView(frame, cellList);
  }

  /**
   * Appends one block of cells per service: a title row, an optional as-of-date row, either a
   * usage circle or a text row, and an optional boost-up button.
   */
  private void addCircleView(final G3DisplayServiceItemDTO item) {
    String titleLevel1 = (isZh ? item.getTitleLevel1Chi() : item
      .getTitleLevel1Eng());
    String titleLevel2 = (isZh ? item.getTitleLevel2Chi() : item
      .getTitleLevel2Eng());
    // For 1010 and O2F, the total label is added only when the SIM is primary; other lines of
    // business append the second title, e.g. "Local Data" and "4G" become "Local Data (4G)".
    if (titleLevel2 != null && !titleLevel2.equals("")) {
      if (callback_usage.getLob() == R.string.CONST_LOB_1010 || callback_usage.getLob() == R.string.CONST_LOB_O2F) {
        if(isCSimPrim) {
          titleLevel1 += " (" + getString(R.string.csl_usage_total) + ")";
        }
      } else {
        titleLevel1 += " (" + titleLevel2 + ")";
      }
    }

    IconTextCell part1 = new IconTextCell(Utils.theme(
            R.drawable.icon_mobusage,callback_usage.getLob()), titleLevel1);
    part1.setLeftPadding(basePadding);
    part1.setRightPadding(basePadding);
    cellList.add(part1);
    String asOfDate=isZh ? item.getAsOfDateChi()
            : item.getAsOfDateEng();
    if(asOfDate!=null && !asOfDate.equals("")){
      ArrowTextCell current = new ArrowTextCell(asOfDate, null, null, null);
      current.setRightPadding(basePadding);
      current.setLeftPadding(basePadding);
      current.setArrowShown(true);
      cellList.add(current);
    }

    // A "Y" show-bar flag (any case) picks the circle layout; the usage bar and description are
    // dereferenced directly, so both must be non-null.
    if ("Y".equalsIgnoreCase(item.getUsageBar().getShowBar())) {

      CircleViewCell circleViewCell;
      boolean havingResidual=false;

      // An empty formatted remaining amount gives a circle with an empty subtitle.
      String value= Utils.formattedDataByKBStr(item.getUsageDescription() .getRemainingInKB(), HKTDataType.HKTDataTypeRemaining, true);
      havingResidual = !TextUtils.isEmpty(value);

      if (havingResidual){

        // Both language branches build the same text, e.g. a bar percent of 35 gives "35%".
        circleViewCell = new CircleViewCell((isZh ? ""
                + item.getUsageBar().getBarPercent() + "%"
                : ""
                + item.getUsageBar().getBarPercent() + "%"
        ),
                value,
                item.getUsageBar().getBarPercent());
      }else{
        circleViewCell = new CircleViewCell((isZh ? ""
                + item.getUsageBar().getBarPercent() + "%"
                : ""
                + item.getUsageBar().getBarPercent() + "%"
        ),"" ,item
                .getUsageBar().getBarPercent());

      }

      circleViewCell.setLeftPadding(extralinespace * 4);
      circleViewCell.setRightPadding(extralinespace * 4);
      // Below 10 is red and 10 to 20 inclusive is yellow; above 20 keeps the cell's default
      // colours. So 9 is red, 20 is yellow and 21 is default.
      if (item.getUsageBar().getBarPercent() < 10) {
        circleViewCell.setBarColor(R.color.cprogressbar_red);
        circleViewCell.setTitleColorId(R.color.cprogressbar_red);

      } else if (item.getUsageBar().getBarPercent() >= 10
              && item.getUsageBar().getBarPercent() <= 20) {
        circleViewCell.setBarColor(R.color.cprogressbar_yellow);
        circleViewCell.setTitleColorId(R.color.cprogressbar_yellow);
      }

      cellList.add(circleViewCell);

      String contentTextAll = (isZh ? item.getUsageDescription().getTextChi()
              : item.getUsageDescription().getTextEng());
      // Quota-based items show no description under the circle.
      if("QUOTA-BASED".equals(item.getUsageType())){
        contentTextAll="";
      }
      if (!TextUtils.isEmpty(contentTextAll)){
        SmallTextCell smallTextCell = new SmallTextCell(contentTextAll, "");
        smallTextCell.setTitleGravity(Gravity.CENTER);

        smallTextCell.setBgcolorId(R.color.white);
        cellList.add(smallTextCell);
      }

    } else {
      // Without a bar, the description is added on grey even when it is empty.
      SmallTextCell smallTextCell = new SmallTextCell((isZh ? item
              .getUsageDescription().getTextChi() : item.getUsageDescription()
              .getTextEng()), "");
      smallTextCell.setBgcolorId(R.color.cell_bg_grey);
      cellList.add(smallTextCell);

    }
    // The button appears only when top-up is allowed and the next bill date has loaded.
    if ("Y".equalsIgnoreCase(item.getAllowTopup()) && checkDoneGetNextBillDate()) {
      View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The item is stored before the top-up child view is selected and shown.
          callback_usage.setSelectedServiceItem(item);
          // always return to topup/boost child page
          callback_usage.setActiveChildview(R.string.CONST_SELECTEDFRAG_TOPUP1);
          callback_usage.displayChildview(false);
        }
      };
      String btnStr=getResString(R.string.usage_boost_up1);
      SingleBtnCell singleBtnCell= new SingleBtnCell(btnStr, btnWidth, listener);
      singleBtnCell.setDraw(Utils.theme(R.drawable.icon_topup,callback_usage.getLob()));
      cellList.add(singleBtnCell);

    }
  }

  private final boolean checkDoneGetNextBillDate() {

    // Assumes the plan and its mobile usage are non-null, because the chain dereferences them
    // without checks; it returns true only when both the next-bill-date DTO and its date exist.
    return (callback.getPlanMobCra().getOMobUsage().getG3AcctBomNextBillDateDTO()!=null && callback.getPlanMobCra().getOMobUsage().getG3AcctBomNextBillDateDTO().getBomNextBillDate()!=null);
  }
	/*===========================================================================
	 * Utility functions
	 *===========================================================================*/

  private void addPart(int imgId, String PartTitle, String PartContent,
                       String[] addservSubtitle, String[] addservContent,
                       int[] addservColor, String[] breakdowntitle,
                       String[][] breakdowntext) {
    // Adds a header, a summary row and one breakdown row per title. breakdowntext must have at
    // least as many entries as breakdowntitle, or the loop overruns it.
    IconTextCell part1 = new IconTextCell(imgId, PartTitle);
    part1.setLeftPadding(basePadding);
    cellList.add(part1);

    ArrowTextCell addition = new ArrowTextCell(PartContent, addservSubtitle,
      addservContent, addservColor);
    addition.setNoteSizeDelta(-4);
    addition.setContentSizeDelta(-4);
    addition.setArrowShown(true);
    cellList.add(addition);

    for (int i = 0; i < breakdowntitle.length; i++) {
      // Rows alternate by index: 0 grey, 1 white, 2 grey, and so on.
      ArrowTextCell arrowTextCell4 = new ArrowTextCell(breakdowntitle[i],
        breakdowntext[i], null, addservColor,
        (i % 2 == 0 ? R.color.cell_bg_grey : R.color.white),
        R.color.hkt_textcolor);
      arrowTextCell4.setNoteSizeDelta(-4);
      arrowTextCell4.setContentSizeDelta(-4);
      arrowTextCell4.setTitleWrapContent(false);
      cellList.add(arrowTextCell4);
    }

  }

  public void addRemark() {
    // Spacer cell with half of extralinespace as its top and bottom margins, placed before the
    // small remark text.
    Cell dotedLine = new Cell(5);
    dotedLine.setBotMargin(extralinespace / 2);
    dotedLine.setTopMargin(extralinespace / 2);
    cellList.add(dotedLine);

    SmallTextCell remarkCell = new SmallTextCell(
      getResString(R.string.usage_reference_remark), "");
    remarkCell.setTitleSizeDelta(-5);

    cellList.add(remarkCell);
  }

  /**
   * No API response is handled in this fragment.
   */
  @Override
  public void onSuccess(APIsResponse response) {

  }

  @Override
  public void onFail(APIsResponse response) {


  }

  @Override
  protected void cleanupUI() {
  }

  @Override
  public void refreshData() {
    super.refreshData();
    // Rebuilds all cells from the current callback data.
    initUI();
  }

  /**
   * Sends the CSP data screen event only for the XCSP and CSP lines of business.
   */
  private void onTrackerSCP() {
    if ("XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob)
            || "CSP".equals(callback_main.getAcctAgent().getSubnRec().lob)){
      FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_CSPDATAVAS, false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    onTrackerSCP();
    // Sends the mobile data screen only when it is not the current tracker id; unlike refresh, it
    // does not store the id.
    if (!Utils.getString(requireActivity(), R.string.CONST_SCRN_MOBDATAVAS).equals(callback_main.getTrackerId())){
      FAWrapper.getInstance().sendFAScreen(getActivity(),
              R.string.CONST_SCRN_MOBDATAVAS, false);
    }
  }

  @Override
  public void refresh() {
    super.refresh();
    onTrackerSCP();
    if (!Utils.getString(getActivity(), R.string.CONST_SCRN_MOBDATAVAS).equals(
      callback_main.getTrackerId())) {

      // The id is stored before sending, so a later refresh on this screen does not send the same
      // event again.
      callback_main.setTrackerId(Utils.getString(getActivity(),
        R.string.CONST_SCRN_MOBDATAVAS));
      FAWrapper.getInstance().sendFAScreen(getActivity(),
        R.string.CONST_SCRN_MOBDATAVAS, false);
      if (debug)
        Log.i("GATRACKER", "GATRACKER"
          + Utils.getString(getActivity(),
          R.string.CONST_SCRN_MOBDATAVAS));
    }
    // Runs whether or not a tracker event was sent.
    initUI();
  }

  /**
   * Null or blank input gives "-" and "UNLIMIT" (any case) gives the localized unlimited text;
   * anything else is trimmed, passed through truncateStringDot, then formatted.
   */
  private String convertNum(String input) {
    if (input != null) {
      input = input.trim();
    }

    if (input == null || input.length() == 0) {
      return "-";
    } else {
      if (input.equalsIgnoreCase("UNLIMIT")) {
        return getResString(R.string.usage_unlimited);
      } else {
        return Utils.formatNumber(Utils
          .truncateStringDot(input));
      }
    }

  }

  /**
   * Strips "$" and commas before parsing, so "$1,234.50" gives 1234.5; null throws
   * NullPointerException and other text NumberFormatException.
   */
  public static double parseDouble(String str) {

    return Double.parseDouble(str.trim().replace("$", "").replace(",", ""));
  }
}

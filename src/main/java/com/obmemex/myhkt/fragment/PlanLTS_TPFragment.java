/*
 * Shows a service's term plans as a stack of text cells, one group per plan with its name, start
 * and end dates, optional monthly rate, optional rebate text and an optional remark. The plan data
 * (a PlanLtsCra) is shared with the parent fragment through OnPlanMainLtsListener: refresh and
 * refreshData reuse the parent's copy when present, otherwise they request it with
 * APIsManager.doGetPlanLts, and onSuccess hands the result back to the parent before drawing.
 * onAttach must run first to set both callbacks, and onCreateView must run before initUI, since
 * initUI reads the views through aq.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.PlanLtsCra;
import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlanLTS_TPFragment extends BaseServiceFragment
{

    private static final String TAG = "PlanLTS_TPFragment";

    /**
     * Kept so the fragment can be passed as the callback target to APIsManager and used for
     * getActivity inside the response handlers.
     */
    private PlanLTS_TPFragment me;

    /**
     * Declared but never assigned in this class; the shared state goes through callback_planlts
     * instead.
     */
    private PlanLTSMainFragment.OnPlanLtsListener callback_lts;
    /**
     * The parent fragment, which holds the plan data, a return code and the current plan page for
     * all of its child pages.
     */
    private OnPlanMainLtsListener callback_planlts;
    /**
     * Null until the parent supplies the data or a PLAN_LTS request succeeds; initUI reads it to
     * decide between the plan list and the lone remark.
     */
    private PlanLtsCra planLtsCra;
    private AAQuery aq;
    private LinearLayout frame;
    /**
     * Width shared by the second and third columns of the date and rate rows.
     */
    private int sColWidth;
    private CellViewAdapter cellViewAdapter;
    private List<Cell> cellList;

    /**
     * Contract the parent fragment must implement; onAttach casts getParentFragment to it and
     * throws ClassCastException if that fails.
     */
    public interface OnPlanMainLtsListener
    {
        void setPlanLtsCra(PlanLtsCra cra);

        PlanLtsCra getPlanltsCra();

        void setReturnCode(String returnCode);

        String getReturnCode();

        int getCurrentPlanPage();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            callback_main = (OnServiceListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnServiceListener");
        }

        try
        {
            // The parent fragment, not the activity, supplies the shared plan data, so this
            // fragment only works when nested inside such a parent.
            callback_planlts = (OnPlanMainLtsListener) getParentFragment();
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(getParentFragment().toString() + " must implement OnServiceListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Set here rather than in onAttach, so API requests made before the view is created would
        // pass a null callback.
        me = this;

        View view = inflater.inflate(R.layout.fragment_plan_lts_tp, container, false);
        aq = new AAQuery(view);

        // Only sizes columns and builds an adapter; cells are built later by initUI once data is
        // available.
        initData();

        return view;
    }

    @Override
    protected void initData()
    {
        super.initData();
        // Takes two ninths of the usable width. For example, deviceWidth 1080 with extralinespace
        // 30 gives (1080 - 60) * 2 / 9 = 2040 / 9 = 226 in integer division.
        sColWidth = (deviceWidth - extralinespace * 2) * 2 / 9;

        cellViewAdapter = new CellViewAdapter(requireActivity());
    }

    @Override
    protected void initUI()
    {
        // A new adapter and list on each call, so calling initUI again rebuilds the whole screen
        // and does not append to the old cells.
        cellViewAdapter = new CellViewAdapter(requireActivity());
        cellList = new ArrayList<Cell>();

        aq.id(R.id.fragment_plan_lts_tp_sv).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_plan_lts_tp_sv, 0, 0, 0, 0);
        frame = (LinearLayout) aq.id(R.id.fragment_plan_lts_tp_frame).getView();

        SmallTextCell target = new SmallTextCell(getResString(R.string.PLNLTF_TPL1), "");
        target.setTitleTypeface(Typeface.BOLD);
        target.setTitleColorId(R.color.black);
        target.setLeftPadding(basePadding);
        target.setRightPadding(basePadding);
        cellList.add(target);

        // Any null or empty term plan array takes the else branch, which shows only the header and
        // the remark.
        if (planLtsCra != null && planLtsCra.getOTermPlanAry() != null && planLtsCra.getOTermPlanAry().length > 0)
        {
            SrvPlan[] srvPlans = planLtsCra.getOTermPlanAry();
            String monthly = getResString(R.string.PLNLTF_TPL_MONTR);
            String subTitle = getResString(R.string.PLNLTF_CPL_CTST1);
            String efend = getResString(R.string.PLNLTF_TPL_EFFEND1);
            // Every row uses these three widths, even when only two columns of text are given.
            int[] column = {-2, sColWidth, sColWidth};
            String title;

            // The agent's type is compared against string resource IDs used as constants; any
            // other value leaves the group title empty.
            int ltsType = callback_main.getAcctAgent().getLtsType();
            switch (ltsType)
            {
                case R.string.CONST_LTS_FIXEDLINE:
                    title = getResString(R.string.myhkt_lts_fixedline);
                    break;

                case R.string.CONST_LTS_EYE:
                    title = getResString(R.string.myhkt_lts_eye);
                    break;

                case R.string.CONST_LTS_ONECALL:
                    title = getResString(R.string.myhkt_lts_onecall);
                    break;

                case R.string.CONST_LTS_IDD0060:
                    title = getResString(R.string.myhkt_lts_idd0060);
                    break;

                case R.string.CONST_LTS_CALLINGCARD:
                    title = getResString(R.string.myhkt_lts_callingcard);
                    break;

                case R.string.CONST_LTS_ICFS:
                    title = getResString(R.string.myhkt_lts_icfs);
                    break;

                default:
                    title = "";
            }
            SmallTextCell smallTextCell = new SmallTextCell(title, "");
            smallTextCell.setLeftPadding(basePadding);
            smallTextCell.setRightPadding(basePadding);
            smallTextCell.setTitleColorId(R.color.black);
            cellList.add(smallTextCell);

            for (SrvPlan plan : srvPlans)
            {
                String title_currentplan = "";
                String plan_offer = "";
                String efDtSt = "";
                String efDtEd = "";
                Date monCurDate = null;
                try
                {
                    // Uses the English or Chinese long description. When it is null or empty, the
                    // label plus the service code is used instead, so each plan still gets a
                    // heading.
                    plan_offer = !isZh ? plan.getLongDesn1En() : plan.getLongDesn1Zh();
                    if (plan_offer == null || plan_offer.isEmpty())
                    {
                        plan_offer = getResString(R.string.PLNLTF_TPL_CODE)
                                + " " + plan.getSrvCd();
                    }
                    // Builds a row title such as the commitment period followed by the description
                    // label.
                    title_currentplan = com.obmemex.wheat.shared.tool.Tool.format("%s %s", plan.getSrvCmmtPrd(),
                            getResString(R.string.PLNLTF_TPL_DESC));
                    efDtSt = com.obmemex.myhkt.Tool.formatDate(plan.getStDt(), "dd/MM/yy");
                    efDtEd = com.obmemex.myhkt.Tool.formatDate(plan.getEnDt(), "dd/MM/yy");

                    Calendar monCurCal = Calendar.getInstance();
                    // Sets the cutoff six months from now. Any plan whose end date falls before it
                    // is treated as having no end date to show.
                    monCurCal.add(Calendar.MONTH, 6);
                    monCurDate = monCurCal.getTime();
                }
                catch (Exception e)
                {
                    Log.e("lwg", "PlanLTS_TPFragmentInitUI: " + e);
                }
                // No end date, or end date earlier than six months from now: display "-" and add the remark
                boolean isAddNote = false;
                if (efDtEd != null && (!efDtEd.isEmpty() && !"-".equals(efDtEd)))
                {
                    // Parses the string that formatDate just produced, using the same dd/MM/yy
                    // pattern. The two-digit year resolves to a year within 80 years before or 20
                    // years after the current one.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy", Locale.US);
                    Date endDate = null;
                    try
                    {
                        endDate = formatter.parse(efDtEd);
                        // For example, an end date five months from today is before the cutoff, so
                        // both dates become "-" and the remark cell is added below the plan.
                        if (endDate != null && endDate.before(monCurDate))
                        {
                            efDtEd = "-";
                            efDtSt = "-";
                            isAddNote = true;
                        }
                    }
                    catch (ParseException e)
                    {
                        Log.e("lwg", "PlanLTS_TPFragmentInitUI: " + e);
                    }
                }
                else
                {
                    efDtEd = "-";
                    efDtSt = "-";
                    isAddNote = true;
                }
                String[] column_1;
                String[] column_2;
                String[] description;
                // With a monthly rate, the rows gain a third column with the formatted price and
                // its note. Without a rate, only the start and end columns are filled.
                if (!plan.getMonthlyTermRate().isEmpty())
                {
                    String monLine = Utils.convertStringToPrice(plan.getMonthlyTermRate());
                    column_1 = new String[]{subTitle, efend, monthly};
                    column_2 = new String[]{efDtSt,  efDtEd, monLine};
                    description = new String[]{isZh ? "(日/月/年)" : "(DD/MM/YY)",  isZh ? "(日/月/年)" : "(DD/MM/YY)", getResString(R.string.PLNLTF_CPL_MTHLY_NOTE)};

                }
                else
                {
                    column_1 = new String[]{subTitle, efend};
                    column_2 = new String[]{efDtSt,  efDtEd};
                    description = new String[]{isZh ? "(日/月/年)" : "(DD/MM/YY)",  isZh ? "(日/月/年)" : "(DD/MM/YY)"};
                }

                // The first cell of a plan's group, showing the plan name with an arrow.
                BigTextCell bigTextCell = new BigTextCell(plan_offer, "");
                bigTextCell.setLeftMargin(basePadding);
                bigTextCell.setRightMargin(basePadding);
                bigTextCell.setArrowShown(true);
                bigTextCell.setTopMargin(0);
                bigTextCell.setBotMargin(0);
                bigTextCell.setTitleSizeDelta(-2);
                cellList.add(bigTextCell);

                // Header row carrying the column labels, with the date-format hints (in the
                // matching language) as notes under each label.
                ArrowTextCell arrowTextCell = new ArrowTextCell("", column_1, description, column);
                arrowTextCell.setContentSizeDelta(-4);
                arrowTextCell.setNoteSizeDelta(-4);
                cellList.add(arrowTextCell);

                // Value row in the same column layout as the header, so each value sits under its
                // label, on a grey background with the commitment title.
                ArrowTextCell arrowTextCell_List = new ArrowTextCell(title_currentplan, column_2, null, column, R.color.cell_bg_grey);
                arrowTextCell_List.setArrowShown(false);
                arrowTextCell_List.setTitleSizeDelta(-4);
                arrowTextCell_List.setContentSizeDelta(-4);
                arrowTextCell_List.setContentColorId(R.color.hkt_buttonblue);
                cellList.add(arrowTextCell_List);

                String offerDe = getResString(R.string.PLNLTF_TPL_OFFDTL);
                String rebt = isZh ? plan.getRebtZh() : plan.getRebtEn();
                // The rebate text goes after the offer detail label, and the cell is added only
                // when that text is non-empty.
                if (!rebt.isEmpty())
                {
                    BigTextCell bigTextCell5 = new BigTextCell(offerDe + " " + rebt, "");
                    bigTextCell5.setTitleSizeDelta(-2);
                    bigTextCell5.setTitleColorId(R.color.hkt_txtcolor_grey);
                    cellList.add(bigTextCell5);
                }

                // Repeats the remark after each plan whose end date was blanked, so several plans
                // can each carry one.
                if (isAddNote)
                {
                    BigTextCell bigTextCell1 = new BigTextCell(getResString(R.string.PLNLTM_TPL_REMARK), "");
                    bigTextCell1.setTitleSizeDelta(-2);
                    bigTextCell1.setLeftMargin(basePadding);
                    bigTextCell1.setRightMargin(basePadding);
                    bigTextCell1.setTitleColorId(R.color.hkt_txtcolor_grey);
                    cellList.add(bigTextCell1);
                }
            }
        }
        else
        {
            // The remark alone stands in for the plan list when there are no term plans.
            BigTextCell cell = new BigTextCell(getResString(R.string.PLNLTM_TPL_REMARK), "");
            cell.setTitleSizeDelta(-2);
            cell.setLeftMargin(basePadding);
            cell.setRightMargin(basePadding);
            cell.setTitleColorId(R.color.hkt_txtcolor_grey);
            cellList.add(cell);
        }
        cellViewAdapter.setView(frame, cellList);
    }

    @Override
    public void refreshData()
    {
        // Acts only when the active subview is the plan view. A fetch starts only on plan page 0,
        // so on other pages with no data nothing is drawn.
        int frgMainTag = callback_main.getActiveSubview();
        if (frgMainTag == R.string.CONST_SELECTEDVIEW_LTSPLAN)
        {
            planLtsCra = callback_planlts.getPlanltsCra();
            if (planLtsCra == null)
            {
                if (callback_planlts.getCurrentPlanPage() == 0)
                {
                    PlanLtsCra reqCra = new PlanLtsCra();
                    reqCra.setILoginId(ClnEnv.getLoginId());
                    reqCra.setISubnRec(callback_main.getSubnRec());
                    // The result arrives in onSuccess or onFail, which draw the screen or report
                    // the error.
                    APIsManager.doGetPlanLts(me, reqCra);
                }
            }
            else
            {
                initUI();
            }
        }
    }

    @Override
    public void refresh()
    {
        super.refresh();
        // Returns before onAttach has set the parent callback, when there is no shared data to
        // read.
        if (callback_planlts == null)
        {
            if (debug) Log.i(TAG, "null");
            return;
        }
        // Unlike refreshData, this fetches whenever the parent has no data, whatever the active
        // subview or page.
        planLtsCra = callback_planlts.getPlanltsCra();
        if (planLtsCra == null)
        {
            PlanLtsCra reqCra = new PlanLtsCra();
            reqCra.setILoginId(ClnEnv.getLoginId());
            reqCra.setISubnRec(callback_main.getSubnRec());
            APIsManager.doGetPlanLts(me, reqCra);
        }
        else
        {
            initUI();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSuccess(APIsResponse response)
    {
        if ("PLAN_LTS".equals(response.getActionTy()))
        {
            planLtsCra = (PlanLtsCra) response.getCra();
            // Storing the result in the parent lets later refreshes and sibling pages reuse it
            // without another request; the cleared return code marks a good load.
            callback_planlts.setPlanLtsCra(planLtsCra);
            callback_planlts.setReturnCode(null);
            initUI();
        }
    }

    @Override
    public void onFail(APIsResponse response)
    {
        if (response == null)
        {
            return;
        }
        if ("PLAN_LTS".equals(response.getActionTy()))
        {
            callback_planlts.setReturnCode(null);
            // A non-empty message from the response takes priority; it is shown as is and the
            // reply code is not checked.
            if (!"".equals(response.getMessage()) && response.getMessage() != null)
            {
                DialogHelper.createSimpleDialog(me.getActivity(), response.getMessage());
                return;
            }

            String rc = response.getReply().getCode();
            // A session error opens the session dialog. The specific plan code stores a readable
            // message in the parent and redraws with whatever plan data is already held. Any other
            // code shows the mapped error text.
            if ("RC_TCSESS_MM".equalsIgnoreCase(rc))
            {
                BaseActivity.ivSessDialog();
            }
            else if ("RC_LTSA_CPLN_11_17".equalsIgnoreCase(rc))
            {
                callback_planlts.setReturnCode(getResString(R.string.PLNLTM_CPL_11_17));
                initUI();
            }
            else
            {
                DialogHelper.createSimpleDialog(me.getActivity(),
                        ClnEnv.getRPCErrMsg(getActivity(), rc));
            }
        }
    }
}

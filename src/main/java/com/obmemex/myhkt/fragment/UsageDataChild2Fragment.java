/*
 * Builds the usage table for a mobile plan as a list of cells handed to a CellViewAdapter.
 * onAttach takes the parent fragment as the data listener and the grandparent as the usage
 * listener. onCreate uses them to set isMob, isLocal and isCSimPrim. onCreateView inflates the
 * view and runs initData, which fixes the column widths and creates the adapter, so it must run
 * before initUI. refresh and refreshData call initUI. initUI picks setMobUI (video call, email,
 * SMS, MMS quotas) or set1010UI (mobile data, voice, messages, blackberry). Each builder starts a
 * new cellList, appends sections through addPart and ends with cellViewAdapter.setView.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.entity.MobUsage;
import com.obmemex.dango.shared.g3entity.G3UsageQuotaDTO;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.IconTextCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.lib.ui.AAQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Post Paid Mob Video Call, SMS, MMS Data.
 * This class handles and is related to data & SMS usage related functionalities.
 */

public class UsageDataChild2Fragment extends BaseServiceFragment
{
    /**
     * Plan record taken from the parent listener; initUI and both builders read it again from
     * callback, so it always reflects what the parent currently supplies.
     */
    private PlanMobCra planMobCra;
    /**
     * Pixel sizes fixed in initData; with width 1080, extralinespace 20 and basePadding 30,
     * col2Width is (1080-40)/4 = 260 and col3Width is (1080-60)*2/9 = 2040/9 = 226 after integer
     * division.
     */
    private int deviceWidth, basePadding, extralinespace, col2Width, col3Width;
    private AAQuery aq;
    /**
     * Root view inflated in onCreateView; both builders look up the layout and the list container
     * inside it, so they need it set first.
     */
    private View myView;
    /**
     * Set in onCreate from the line-of-business code; true sends initUI to setMobUI, false to
     * set1010UI.
     */
    private Boolean isMob  = false;
    /**
     * True when the usage DTO's primary flag is "P" in any case; set1010UI then adds a Total
     * column read from the summary DTO next to each individual figure.
     */
    private Boolean isCSimPrim   = false;
    /**
     * Recomputed in each set1010UI call; when true and isLocal, the mobile data section is left
     * out of the non-primary layout.
     */
    private Boolean isCSimProgressShown   = false;
    /**
     * Copied from the usage listener in onCreate; picks local versus roaming or IDD figures in
     * set1010UI and gates setMobUI entirely.
     */
    private Boolean isLocal = true;
    /**
     * Read from the plan in setMobUI; chooses between the plain layout and the one that can show
     * group figures.
     */
    private Boolean isMup = false;
    /**
     * Read from the plan in setMobUI; in the isMup layout, true adds a Group column with the group
     * usage values.
     */
    private Boolean isMaster   = false;
    private MobUsage mobUsage;
    private G3UsageQuotaDTO g3UsageQuotaDTO;
    /**
     * Set in onAttach from the grandparent fragment; supplies isLocal and the lob used to theme
     * every section icon.
     */
    private UsageDataChild1Fragment.OnUsageListener callback_usage;
    /**
     * Set in onAttach from the parent fragment; the only source of planMobCra.
     */
    private UsageDataChild1Fragment.OnUsageDataListener callback;
    
    /**
     * Created once in initData; each build passes it the frame and the newly filled cellList.
     */
    private CellViewAdapter cellViewAdapter;
	/**
	 * Replaced by a new list at the start of each builder, so a refresh never appends onto the
	 * cells of the previous build.
	 */
	private List<Cell> cellList;
	private LinearLayout frame;
	private int[] colWidths;
	/**
	 * Set to this in onCreateView before initData; initData and the builders reach the activity
	 * through it, so none of them may run before onCreateView.
	 */
	private UsageDataChild2Fragment me;

    @Override
    protected  void cleanupUI()   {}

    /**
     * Rebuilds the whole table from the current plan after the base refresh; depends on initData
     * having run.
     */
    @Override
    public void refresh() {
        super.refresh();
        initUI();
    }

    /**
     * Same rebuild as refresh, after the base class reloads its data.
     */
    @Override
    public void refreshData()   {
        super.refreshData();
        initUI();
    }

    /**
     * The parent must implement OnUsageDataListener and the grandparent OnUsageListener; a failed
     * cast of either is rethrown with the parent's description in the message.
     */
    @Override
    public void onAttach(Activity activity)   {
        super.onAttach(activity);

        try   {
            callback = (UsageDataChild1Fragment.OnUsageDataListener) getParentFragment();
            callback_usage = (UsageDataChild1Fragment.OnUsageListener)getParentFragment().getParentFragment();
        }
        catch (ClassCastException cce)   {
            throw new ClassCastException(getParentFragment().toString() + " must implement OnUsageListener");
        }
    }

    /**
     * Reads the display width and two dimension resources, derives the column widths and creates
     * the adapter; called from onCreateView once me is set.
     */
    @Override
	protected void initData()
	{
		Display display = me.requireActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		deviceWidth = size.x;
		float d;
		d  = getResources().getDimension(R.dimen.extralinespace);
		// The cast drops the fraction of the dimension, so 20.75 px becomes 20.
		extralinespace = (int)d;
        d = getResources().getDimension(R.dimen.basePadding);
        basePadding = (int)d;
        col2Width = (deviceWidth-extralinespace*2)/4;
        col3Width = (deviceWidth - basePadding*2)*2/9;
        // Also read here, though initUI reads it again before any drawing.
        planMobCra = callback.getPlanMobCra();
        cellViewAdapter = new CellViewAdapter(me.getActivity());
    }

	/**
	 * Called from refresh and refreshData; no other path in this class draws the table, so when no
	 * builder runs the cells from the last build stay on screen.
	 */
	@Override
	protected void initUI()
	{
		planMobCra = callback.getPlanMobCra();

		// With no plan or usage yet nothing is drawn, and the builders below may assume planMobCra
		// and its usage are non-null.
		if (planMobCra != null && planMobCra.getOMobUsage() != null)   {
			if(isMob){
				// only the local usage is shown for mobile lines
				if (isLocal){
					setMobUI();
				}
			}
			else   {
				set1010UI();
			}
		}
	}

    /**
     * Builds the video call, email, SMS and MMS quota sections. Without isMup, every table has two
     * col2Width columns. With isMup, isMaster adds a Group column. The three-column tables use
     * col3Width, and the two-column ones fall back to col2Width.
     */
    protected void setMobUI()   {
        if (debug) Log.i(TAG, "T1");
        // A new query wrapper over myView on each build.
        aq = new AAQuery(myView);

        //set up body
        aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);

        frame = (LinearLayout)aq.id(R.id.fragment_usagedata_listview).getView();

        if (debug) Log.i(TAG, "T2");
		// A new list per build, so only this build's cells reach the adapter.
		cellList = new ArrayList<Cell>();

        // When the plan is null, mobUsage, g3UsageQuotaDTO, isMup and isMaster keep their values
        // from the previous build.
        if ((planMobCra = callback.getPlanMobCra()) != null)   {
            mobUsage = (planMobCra = callback.getPlanMobCra()).getOMobUsage();
            g3UsageQuotaDTO = mobUsage.getG3UsageQuotaDTO();
            isMup = planMobCra.isMup();
            isMaster = planMobCra.isMaster();
		}

        if (!isMup) {
            int[] colWidths = new int[]{col2Width, col2Width};
            String IndvEnt = getResString(R.string.usage_individual_entitled);
            String Indv = getResString(R.string.usage_individual);
            String Normal = getResString(R.string.usage_normal);
            String InterNetwork = getResString(R.string.usage_inter_network);
            String IntraNetwork = getResString(R.string.usage_intra_network);
            String Overseas = getResString(R.string.usage_overseas);
            String asOf = "";
            if (debug) Log.i(TAG, "T3");
            // The raw date is parsed as dd/MM/yyyy and rewritten with the usage_date_format
            // resource. Any exception during conversion keeps the raw string instead.
            if (g3UsageQuotaDTO.getAsOfDate() != null) {
                String asOfDate = "";
                try {
                    String sourceDateFormat = "dd/MM/yyyy";
                    asOfDate = Utils.toDateString(g3UsageQuotaDTO.getAsOfDate(),
                            sourceDateFormat, Utils.getString(me.getActivity(), R.string.usage_date_format));
                } catch (Exception e) {
                    asOfDate = g3UsageQuotaDTO.getAsOfDate();
                }
                // The as_of label and the date are joined with no separator added between them.
                asOf = String.format("%s" + "%s", getResString(R.string.as_of), asOfDate);
            }
            if (debug) Log.i(TAG, "T4");
            String videoCall = getResString(R.string.usage_video_call);
            String[] title = { IndvEnt, Indv };
            String[] unit = { "(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")" };
            // The Normal row shows the inter-network entitlement and usage; the IntraNetwork row
            // shows the intra-network pair, matching the two title columns.
            String[] rowTitle = { Normal, IntraNetwork };
            String[][] rowValue =
                    { { convertNum(g3UsageQuotaDTO.getLocalVideoInterEntitlement()), convertNum(g3UsageQuotaDTO.getLocalVideoInterUsage()) },
                            { convertNum(g3UsageQuotaDTO.getLocalVideoIntraEntitlement()) , convertNum(g3UsageQuotaDTO.getLocalVideoIntraUsage()) } };
            addPart(Utils.theme(R.drawable.icon_videocall, callback_usage.getLob()), videoCall, asOf, title, unit, colWidths, rowTitle, rowValue);

            // A null or non-numeric value makes parseDouble throw, so the value stays 0 and the
            // email section is skipped. For example, usage "12.5" shows the section and usage ""
            // hides it.
            double dEmailUsage = 0d;
            double dEmailTotal = 0d;
            try {
                dEmailUsage = Double.parseDouble(g3UsageQuotaDTO.getEmailUsage());
                dEmailTotal = Double.parseDouble(g3UsageQuotaDTO.getEmailEntitlement());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dEmailUsage > 0d) {
                String title_string = getResString(R.string.usage_email_usage);
                title = new String[]{IndvEnt, Indv};
                unit = new String[]{"(" + getResString(R.string.MB) + ")", "(" + getResString(R.string.MB) + ")"};
                // A single row with an empty title, holding entitlement and usage.
                rowTitle = new String[]{""};
                rowValue = new String[][]{{convertNum(g3UsageQuotaDTO.getEmailEntitlement()), convertNum(g3UsageQuotaDTO.getEmailUsage())}};
                addPart(Utils.theme(R.drawable.icon_mms, callback_usage.getLob()), title_string, asOf, title, unit, colWidths, rowTitle, rowValue);
            }

            // The SMS table has one Individual column and three rows in the order inter-network,
            // intra-network, overseas.
            String title_string = getResString(R.string.usage_sms_usage);
            title = new String[]{Indv};
            unit = new String[]{"(" + getResString(R.string.messages) + ")"};
            rowTitle = new String[]{InterNetwork, IntraNetwork, Overseas};
            rowValue = new String[][]{{convertNum(g3UsageQuotaDTO.getLocalSMSInterUsage())},
                                        {convertNum(g3UsageQuotaDTO.getLocalSMSIntraUsage())},
                                        {convertNum(g3UsageQuotaDTO.getOverseasSMSUsage())}};
            addPart(Utils.theme(R.drawable.icon_sms, callback_usage.getLob()), title_string, asOf, title, unit, colWidths, rowTitle, rowValue);

            // rowTitle is still the three SMS row titles, so the MMS values below must keep the
            // same inter, intra, overseas order.
            title_string = getResString(R.string.usage_mms_usage);
            title = new String[]{Indv};
            unit = new String[]{"(" + getResString(R.string.mms) + ")"};
            rowValue = new String[][]{{convertNum(g3UsageQuotaDTO.getLocalMMSInterUsage())},
                                        {convertNum(g3UsageQuotaDTO.getLocalMMSIntraUsage())},
                                        {convertNum(g3UsageQuotaDTO.getOverseasMMSUsage())}};
            addPart(Utils.theme(R.drawable.icon_mms, callback_usage.getLob()), title_string, asOf, title, unit, colWidths, rowTitle, rowValue);
        }
        else {
            // colWidths1 holds two col2Width columns, colWidths2 one col2Width column, and
            // colWidths3 three col3Width columns for tables that include Group.
            int[] colWidths1 = new int[]{col2Width,col2Width};
            int[] colWidths2 = new int[]{col2Width};
            int[] colWidths3 = new int[]{col3Width,col3Width,col3Width};

            String IndvEnt = getResString(R.string.usage_individual_entitled);
            String Entitled = getResString(R.string.usage_entitled);
            String Indv = getResString(R.string.usage_individual);
            String Group= getResString(R.string.usage_group);
            String Normal = getResString(R.string.usage_normal);
            String InterNetwork = getResString(R.string.usage_inter_network);
            String IntraNetwork = getResString(R.string.usage_intra_network);
            String Overseas = getResString(R.string.usage_overseas);
            String asOf = "";

            // Same as-of text as the non-isMup branch: parsed as dd/MM/yyyy, falling back to the
            // raw string on any exception.
            if (g3UsageQuotaDTO.getAsOfDate() != null) {
                String asOfDate = "";
                try {
                    String sourceDateFormat = "dd/MM/yyyy";
                    asOfDate = Utils.toDateString(g3UsageQuotaDTO.getAsOfDate(),
                            sourceDateFormat, Utils.getString(me.getActivity(), R.string.usage_date_format));
                } catch (Exception e) {
                    asOfDate = g3UsageQuotaDTO.getAsOfDate();
                }
                asOf = String.format("%s" + "%s", getResString(R.string.as_of), asOfDate);
            }

            if (debug) Log.i(TAG, "T4");
            String videoCall = getResString(R.string.usage_video_call);
            String[] title = { IndvEnt, Indv };
            String[] titleMaster = { IndvEnt, Indv, Group };
            String[] unit = { "(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")" };
            String[] unitMaster = { "(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")", "(" + getResString(R.string.mins) + ")" };
            String[] rowTitle = { Normal, IntraNetwork };
            String[] rowValueInter = { convertNum(g3UsageQuotaDTO.getLocalVideoInterEntitlement()), convertNum(g3UsageQuotaDTO.getLocalVideoInterUsage())};
            // The Master row variants repeat the individual values and append the group usage as a
            // third value, lining up with titleMaster and unitMaster.
            String[] rowValueInterMaster = { convertNum(g3UsageQuotaDTO.getLocalVideoInterEntitlement()), convertNum(g3UsageQuotaDTO.getLocalVideoInterUsage()), convertNum(g3UsageQuotaDTO.getLocalVideoInterUsageGrp())};
            String[] rowValueIntra = { convertNum(g3UsageQuotaDTO.getLocalVideoIntraEntitlement()) , convertNum(g3UsageQuotaDTO.getLocalVideoIntraUsage())};
            String[] rowValueIntraMaster = { convertNum(g3UsageQuotaDTO.getLocalVideoIntraEntitlement()) , convertNum(g3UsageQuotaDTO.getLocalVideoIntraUsage()), convertNum(g3UsageQuotaDTO.getLocalVideoIntraUsageGrp())};
            String[][] rowValue =   { rowValueInter, rowValueIntra };
            String[][] rowValueMaster =   { rowValueInterMaster, rowValueIntraMaster };

            if (isMaster)   {
                addPart(Utils.theme(R.drawable.icon_videocall, callback_usage.getLob()), videoCall, asOf, titleMaster, unitMaster, colWidths3, rowTitle, rowValueMaster);
            } else   {
                addPart( Utils.theme(R.drawable.icon_videocall, callback_usage.getLob()), videoCall, asOf, title, unit, colWidths1, rowTitle, rowValue);
            }

            double dEmailUsage = 0d;
            double dEmailTotal = 0d;
            double dEmailUsageGrp = 0d;
            // In this branch the email unit comes from the DTO, whereas the non-isMup branch uses
            // the MB resource.
            String emailUnit = g3UsageQuotaDTO.getEmailUnit();
            // All three values are parsed in one try, so a failure stops the rest. If usage is "3"
            // and group usage is null, dEmailUsage is 3 and dEmailUsageGrp stays 0. A master then
            // hides the email section and a non-master shows it.
            try {
                dEmailUsage = Double.parseDouble(g3UsageQuotaDTO.getEmailUsage());
                dEmailUsageGrp = Double.parseDouble(g3UsageQuotaDTO.getEmailUsageGrp());
                dEmailTotal = Double.parseDouble(g3UsageQuotaDTO.getEmailEntitlement());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A master shows email only when group usage is positive; others only when individual
            // usage is positive.
            boolean usageValue = false;
            if (isMaster)   {
                usageValue = (dEmailUsageGrp > 0d);
            } else   {
                usageValue = (dEmailUsage > 0d);
            }
            if (usageValue)   {
                String title_string = getResString(R.string.usage_email_usage);
                title = new String[] { IndvEnt, Indv };
                titleMaster = new String[] { IndvEnt, Indv, Group };
                unit = new String[] { "(" + emailUnit + ")", "(" + emailUnit + ")" };
                unitMaster = new String[] { "(" + emailUnit + ")", "(" + emailUnit + ")", "(" + emailUnit + ")" };
                rowTitle = new String[] { "" };
                String[] rowValueEmail = {  convertNum(g3UsageQuotaDTO.getEmailEntitlement()),
                        convertNum(g3UsageQuotaDTO.getEmailUsage()) };
                String[] rowValueEmailMaster = {  convertNum(g3UsageQuotaDTO.getEmailEntitlement()),
                        convertNum(g3UsageQuotaDTO.getEmailUsage()), convertNum(g3UsageQuotaDTO.getEmailUsageGrp())};
                rowValue = new String[][] { rowValueEmail };
                rowValueMaster = new String[][] { rowValueEmailMaster };

                if (isMaster)   {
                    addPart( Utils.theme(R.drawable.icon_mms, callback_usage.getLob()), title_string, asOf, titleMaster, unitMaster, colWidths3, rowTitle, rowValueMaster);
                } else   {
                    addPart( Utils.theme(R.drawable.icon_mms, callback_usage.getLob()), title_string, asOf, title, unit, colWidths1, rowTitle, rowValue);
                }
            }

            // SMS and MMS tables use colWidths1 for master (Individual and Group) and colWidths2
            // for non-master (Individual only).
            String title_string = getResString(R.string.usage_sms_usage);
            title = new String[] { Indv };
            titleMaster = new String[] { Indv, Group };
            unit = new String[] { "(" + getResString(R.string.messages) + ")" };
            unitMaster = new String[] { "(" + getResString(R.string.messages) + ")", "(" + getResString(R.string.messages) + ")" };
            rowTitle = new String[]  {InterNetwork, IntraNetwork, Overseas};
            String[] rowValueSmsInter = { convertNum(g3UsageQuotaDTO.getLocalSMSInterUsage()) };
            String[] rowValueSmsInterMaster =  { convertNum(g3UsageQuotaDTO.getLocalSMSInterUsage()), convertNum(g3UsageQuotaDTO.getLocalSMSInterUsageGrp())};
            String[] rowValueSmsIntra = { convertNum(g3UsageQuotaDTO.getLocalSMSIntraUsage()) };
            String[] rowValueSmsIntraMaster = { convertNum(g3UsageQuotaDTO.getLocalSMSIntraUsage()), convertNum(g3UsageQuotaDTO.getLocalSMSIntraUsageGrp()) };
            String[] rowValueSmsOverseas = { convertNum(g3UsageQuotaDTO.getOverseasSMSUsage())};
            String[] rowValueSmsOverseasMaster = { convertNum(g3UsageQuotaDTO.getOverseasSMSUsage()), convertNum(g3UsageQuotaDTO.getOverseasSMSUsageGrp())};
            rowValue = new String[][] { rowValueSmsInter, rowValueSmsIntra, rowValueSmsOverseas };
            rowValueMaster = new String[][] { rowValueSmsInterMaster, rowValueSmsIntraMaster, rowValueSmsOverseasMaster };

            if (isMaster)   {
                addPart(Utils.theme(R.drawable.icon_sms, callback_usage.getLob()), title_string, asOf, titleMaster, unitMaster, colWidths1, rowTitle, rowValueMaster);
            } else   {
                addPart(Utils.theme(R.drawable.icon_sms, callback_usage.getLob()), title_string, asOf, title, unit, colWidths2, rowTitle, rowValue);
            }

            // MMS tables take the same shape and row order as the SMS tables above.
            title_string = getResString(R.string.usage_mms_usage);
            title = new String[] { Indv };
            titleMaster = new String[] { Indv, Group };
            unit = new String[] { "(" + getResString(R.string.mms) + ")" };
            unitMaster = new String[] { "(" + getResString(R.string.mms) + ")", "(" + getResString(R.string.mms) + ")"};
            rowTitle = new String[] { InterNetwork, IntraNetwork, Overseas };
            String[] rowValueMmsInter = { convertNum(g3UsageQuotaDTO.getLocalMMSInterUsage()) };
            String[] rowValueMmsInterMaster = { convertNum(g3UsageQuotaDTO.getLocalMMSInterUsage()), convertNum(g3UsageQuotaDTO.getLocalMMSInterUsageGrp()) };
            String[] rowValueMmsIntra = { convertNum(g3UsageQuotaDTO.getLocalMMSIntraUsage()) };
            String[] rowValueMmsIntraMaster = { convertNum(g3UsageQuotaDTO.getLocalMMSIntraUsage()), convertNum(g3UsageQuotaDTO.getLocalMMSIntraUsageGrp()) };
            String[] rowValueMmsOverseas = { convertNum(g3UsageQuotaDTO.getOverseasMMSUsage())};
            String[] rowValueMmsOverseasMaster = { convertNum(g3UsageQuotaDTO.getOverseasMMSUsage()), convertNum(g3UsageQuotaDTO.getOverseasMMSUsage())};
            rowValue = new String[][] { rowValueMmsInter, rowValueMmsIntra, rowValueMmsOverseas };
            rowValueMaster = new String[][] { rowValueMmsInterMaster, rowValueMmsIntraMaster, rowValueMmsOverseasMaster };

            if (isMaster)   {
                addPart( Utils.theme(R.drawable.icon_mms, callback_usage.getLob()), title_string, asOf, titleMaster, unitMaster, colWidths1, rowTitle, rowValueMaster);
            } else   {
                addPart(Utils.theme(R.drawable.icon_mms, callback_usage.getLob()), title_string, asOf, title, unit, colWidths2, rowTitle, rowValue);
            }
        }

		// Renders only after every section has been appended to cellList.
		cellViewAdapter.setView(frame,cellList);
    }

	/**
	 * Builds the mobile data, voice call, message and blackberry sections. isLocal picks local
	 * figures, or roaming, IDD and overseas ones. When isCSimPrim is true, each table shows
	 * Individual from the usage DTO beside Total from the summary DTO; otherwise only a Total
	 * column is shown.
	 */
	protected void set1010UI(){
		if (debug) Log.i(TAG, "T1");
        aq = new AAQuery(myView);

		//set up body
		aq.id(R.id.fragment_usagedata_layout).backgroundColorId(R.color.white);
        aq.marginpx(R.id.fragment_usagedata_layout, 0, 0, 0, 0);
        frame = (LinearLayout)aq.id(R.id.fragment_usagedata_listview).getView();

        cellList = new ArrayList<Cell>();

		// When the plan is null, mobUsage and g3UsageQuotaDTO keep their earlier values.
		if ((planMobCra = callback.getPlanMobCra()) != null)   {
            mobUsage = (planMobCra = callback.getPlanMobCra()).getOMobUsage();
            g3UsageQuotaDTO = mobUsage.getG3UsageQuotaDTO();
		}

        // The && chain stops at the first null or empty step, so get(0) runs only on a non-empty
        // list. An empty list gives false, and the mobile data section is shown.
        isCSimProgressShown = planMobCra.getOMobUsage().getG3DisplayServiceItemResultDTO()!=null &&
                planMobCra.getOMobUsage().getG3DisplayServiceItemResultDTO().getDisplayServiceItemList()!=null &&
                !planMobCra.getOMobUsage().getG3DisplayServiceItemResultDTO().getDisplayServiceItemList().isEmpty() &&
                planMobCra.getOMobUsage().getG3DisplayServiceItemResultDTO().getDisplayServiceItemList().get(0)!=null;

        // Every table in this layout has two col2Width columns.
        int[] colWidths = new int[]{col2Width,col2Width};
        if (debug) Log.i(TAG, "T2");
		String TotalStr = getResString(R.string.csl_usage_total);
		String IndividualStr = getResString(R.string.csl_usage_individual);
        String dlgmStr = getResString(R.string.DLGM_MIN);
        String messagesStr = getResString(R.string.csl_messages);
		String localStr = getResString(R.string.usage_local);
		String internationalStr = getResString(R.string.csl_international);
		String roamingStr = getResString(R.string.usage_roaming);

		// titles and messagetitles are passed in the units slot of the non-primary voice and
		// message tables.
		String[] titles = new String[]{dlgmStr};
		String[] units = new String[]{"", dlgmStr};

        String[] messagetitles = new String[]{messagesStr};
        String[] messageunits = new String[]{"", messagesStr};

		// titles2 is Individual then Total for the primary layout; titles3 is Total alone for the
		// rest.
		String[] titles2 = new String[]{IndividualStr, TotalStr};
		String[] titles3 = new String[]{TotalStr};
		g3UsageQuotaDTO = mobUsage.getG3UsageQuotaDTO();
        // The summary DTO is dereferenced only on paths where isCSimPrim is true.
        G3UsageQuotaDTO g3SummUsageQuotaDTO = mobUsage.getG3SummUsageQuotaDTO();

        if (debug) Log.i(TAG, "T3");
		// asAtDate comes from the data as-of field, expects yyyyMMdd and heads only the mobile
		// data section. asOfDate below expects dd/MM/yyyy and heads the other three sections.
		String asAtDate;
		if(!isCSimPrim)
		{
			asAtDate = g3UsageQuotaDTO.getDataAsOfDate();
		}
		else
		{
			asAtDate = g3SummUsageQuotaDTO.getDataAsOfDate();
		}

		if(asAtDate!=null)
		{
			try
			{
                asAtDate = (isCSimPrim?g3SummUsageQuotaDTO:g3UsageQuotaDTO).getDataAsOfDate();
                asAtDate = Utils.toDateString(asAtDate,
                        "yyyyMMdd",
                        Utils.getString(me.getActivity(), R.string.usage_date_format))  ;
			}
			catch (Exception e) {
				asAtDate = isCSimPrim?g3SummUsageQuotaDTO.getDataAsOfDate():g3UsageQuotaDTO.getDataAsOfDate();
			}
			// requireActivity throws IllegalStateException if the fragment is no longer attached.
			asAtDate = String.format("%s%s", Utils.getString(me.requireActivity(), R.string.as_of), asAtDate);
		}

		String asOfDate=(isCSimPrim?g3SummUsageQuotaDTO:g3UsageQuotaDTO).getAsOfDate();
		if(asOfDate != null)
		{
			try{
                String sourceDateFormat = "dd/MM/yyyy";
                asOfDate = Utils.toDateString(asOfDate,
                        sourceDateFormat, Utils.getString(me.requireActivity(),R.string.usage_date_format));
			}catch (Exception e) {
				asOfDate=isCSimPrim?g3SummUsageQuotaDTO.getAsOfDate():g3UsageQuotaDTO.getAsOfDate();
			}
			asOfDate = String.format("%s%s", getResString(R.string.as_of), asOfDate);
		}

        if (debug) Log.i(TAG, "T4");
		//mobile data
		String mobileDataStr = getResString(R.string.csl_usage_mobile_data);

		String[] rowtitle = new String[]{localStr};
		// A null or literal "null" usage shows as "-" and a null or "null" unit as empty. Usage
		// "1.5" with unit "GB" gives "1.5 GB"; null usage with unit "MB" gives "- MB".
		String dataUsage = isLocal?g3UsageQuotaDTO.getMobileLocalDataUsage():g3UsageQuotaDTO.getMobileRoamingDataUsage();
		String dataUnit = isLocal?g3UsageQuotaDTO.getMobileLocalDataUnit():g3UsageQuotaDTO.getMobileRoamingDataUnit();
		dataUsage = String.format("%s %s", dataUsage==null||"null".equals(dataUsage)?"-":dataUsage, dataUnit==null||"null".equals(dataUnit)?"":dataUnit);
		String dataUsageDetailStr = dataUsage;
		// The primary layout's row holds the individual value then the summary total, under
		// Individual and Total with blank units.
		if (isCSimPrim) {
			dataUsage = isLocal?g3SummUsageQuotaDTO.getMobileLocalDataUsage():g3SummUsageQuotaDTO.getMobileRoamingDataUsage();
			dataUnit = isLocal?g3SummUsageQuotaDTO.getMobileLocalDataUnit():g3SummUsageQuotaDTO.getMobileRoamingDataUnit();
			dataUsage = String.format("%s %s", dataUsage==null||"null".equals(dataUsage)?"-":dataUsage, dataUnit==null||"null".equals(dataUnit)?"":dataUnit);
			String[] mobileDatarowvalue = new String[]{dataUsageDetailStr,dataUsage};

            String[] title4 = {IndividualStr, TotalStr};
            String[] dataUnits = {"", ""};

            String[][] rowvalue = new String[][]{mobileDatarowvalue};
			// The heading appends " - " and the account's service number to the mobile data label.
			addPart( Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()),
                    mobileDataStr + " - " + callback_main.getAcctAgent().getSrvNum(), asAtDate, title4, dataUnits, colWidths, rowtitle, rowvalue);
		}
		else  {
			String[][] rowvalue = new String[][]{{dataUsageDetailStr}};

			// Outside the primary layout, the section is omitted only when the service item list
			// has a first entry and the view is local; roaming always shows it.
			if (!isCSimProgressShown || !isLocal)   {
                addPart( Utils.theme(R.drawable.icon_mobusage, callback_usage.getLob()),
                            mobileDataStr + " - " + callback_main.getAcctAgent().getSrvNum(), asAtDate, titles3, null, colWidths, rowtitle, rowvalue);
            }
		}
        if (debug) Log.i(TAG, "T5");
		//voice call
		String voiceDataStr = getResString(R.string.csl_voice_call);

		// The row is titled with the local label, or with the literal "IDD" for the non-local
		// view.
		rowtitle = new String[]{isLocal?localStr:"IDD"};
		dataUsage = (isLocal?g3UsageQuotaDTO.getLocalVoiceInterUsage():g3UsageQuotaDTO.getIddVoiceUsage());
		// Unlike data usage, only a real null becomes "-" here, and no unit is appended.
		if (dataUsage == null) dataUsage = "-";
		dataUsageDetailStr = dataUsage;
		if (isCSimPrim)
		{
			dataUsage = isLocal?g3SummUsageQuotaDTO.getLocalVoiceInterUsage():g3SummUsageQuotaDTO.getIddVoiceUsage();
			if (dataUsage == null) dataUsage = "-";
			String[] voiceDatarowvalue = new String[]{dataUsageDetailStr,dataUsage};
			String[][] rowvalue = new String[][]{voiceDatarowvalue};
			addPart( Utils.theme(R.drawable.icon_voicecall, callback_usage.getLob()), voiceDataStr, asOfDate, titles2, units, colWidths, rowtitle, rowvalue );
		}
		else  {
			String[][] rowvalue = new String[][]{{dataUsageDetailStr}};
			addPart( Utils.theme(R.drawable.icon_voicecall, callback_usage.getLob()), voiceDataStr, asOfDate, titles3, titles, colWidths, rowtitle, rowvalue );
		}
        if (debug) Log.i(TAG, "T6");
		//message
		String messageStr = getResString(R.string.messages);

		// Local shows one row of local SMS usage. Non-local shows two rows: roaming SMS, then
		// overseas SMS.
		rowtitle = isLocal?new String[]{localStr}:new String[]{roamingStr, internationalStr};
		String dataUsage2 = isLocal?g3UsageQuotaDTO.getLocalSMSInterUsage():g3UsageQuotaDTO.getRoamSMSUsage();
		if (dataUsage2 == null) dataUsage2 = "-";
		String dataUsage3 = isLocal?null:g3UsageQuotaDTO.getOverseasSMSUsage();
		// For local the value is null and becomes "-", but only the roaming layout uses it.
		if (dataUsage3 == null) dataUsage3 = "-";
		if (isCSimPrim)
		{
			String s1 = isLocal?g3SummUsageQuotaDTO.getLocalSMSInterUsage():g3SummUsageQuotaDTO.getRoamSMSUsage();
			if (s1 == null) s1 = "-";
			String s2 = isLocal?null:g3SummUsageQuotaDTO.getOverseasSMSUsage();
			if (s2 == null) s2 = "-";
			String[] VoicestitlesCSP = new String[]{IndividualStr, TotalStr};
			// Each row lines up with rowtitle. In the primary layout each row pairs the individual
			// value with the summary value.
			String[][] rowvalue = isLocal ?
					(new String[][]{{ dataUsage2, s1 }}):							//interNet
					(new String[][]{{ dataUsage2, s1 }, { dataUsage3, s2 }});		//roaming + overseas
			addPart( Utils.theme(R.drawable.icon_sms, callback_usage.getLob()), messageStr, asOfDate, VoicestitlesCSP, messageunits, colWidths, rowtitle, rowvalue );
		}
		else  {
			String[][] rowvalue = isLocal ?
					(new String[][]{{ dataUsage2 }}):							//interNet
					(new String[][]{{ dataUsage2 }, { dataUsage3 }});			//roaming + overseas
			addPart( Utils.theme(R.drawable.icon_sms, callback_usage.getLob()), messageStr, asOfDate, titles3, messagetitles, colWidths, rowtitle, rowvalue );
		}
        if (debug) Log.i(TAG, "T7");
		//blackberry
		String bbEmailStr = getResString(R.string.csl_blackberry);

		// Individual and Total columns for the primary layout, Total alone otherwise.
		String[] titles5 = isCSimPrim?titles2:titles3;

		rowtitle = isLocal?new String[]{localStr}:new String[]{roamingStr};
		// The unit comes from the individual DTO and is also applied to the summary value below.
		String dataUnit1 = isLocal?g3UsageQuotaDTO.getLocalBBUnit():g3UsageQuotaDTO.getRoamBBUnit();
		if (dataUnit1 == null || "null".equals(dataUnit1)) dataUnit1 = "";
		dataUsage = isLocal?g3UsageQuotaDTO.getLocalBBUsage():g3UsageQuotaDTO.getRoamBBUsage();
		dataUsage = String.format("%s %s", dataUsage==null||"null".equals(dataUsage)?"-":dataUsage, dataUnit1);
		dataUsageDetailStr = dataUsage;
		if (isCSimPrim) {
			dataUsage = isLocal?g3SummUsageQuotaDTO.getLocalBBUsage():g3SummUsageQuotaDTO.getRoamBBUsage();
			// Same "-" rule for null or "null" usage, formatted with the individual unit
			// dataUnit1.
			dataUsage = String.format("%s %s", dataUsage==null||"null".equals(dataUsage)?"-":dataUsage, dataUnit1);
			String[] messageDatarowvalue = new String[]{dataUsageDetailStr,dataUsage};
			String[][] rowvalue = new String[][]{messageDatarowvalue};
			addPart( Utils.theme(R.drawable.icon_bbmail, callback_usage.getLob()), bbEmailStr, asOfDate, titles5, null, colWidths, rowtitle, rowvalue);
		}
		else  {
			String[][] rowvalue = new String[][]{{dataUsageDetailStr}};
			addPart( Utils.theme(R.drawable.icon_bbmail, callback_usage.getLob()), bbEmailStr, asOfDate, titles5, null, colWidths, rowtitle, rowvalue);
		}

		// Renders after all four sections have been appended.
		cellViewAdapter.setView(frame,cellList);
	}

    /**
     * Appends one section to cellList. First comes an icon heading, then a header row with the
     * date note, column titles, units and widths. Then comes one row per rowtitle entry, shaded
     * grey at even indexes and white at odd ones, so three rows give grey, white, grey. rowvalue
     * must have at least rowtitle.length rows, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void addPart(int imageId, String titleStr, String dateStr, String[]titles, String[]units, int[]colWidth, String[]rowtitle, String[][] rowvalue){
        Cell cell = new IconTextCell(imageId,titleStr);
        ((IconTextCell)cell).setLeftPadding(basePadding);
        cellList.add(cell);
        cell = new ArrowTextCell(dateStr,titles,units,colWidth);
        ((ArrowTextCell)cell).setNoteSizeDelta(-4);
        ((ArrowTextCell)cell).setContentSizeDelta(-4);
        ((ArrowTextCell)cell).setArrowShown(true);
        cellList.add(cell);
		for (int i = 0; i < rowtitle.length; i++)   {
            // Rows pass null units, so units appear only in the header row.
            ArrowTextCell cell2 = new ArrowTextCell(rowtitle[i], rowvalue[i], null, colWidth,
            		(i % 2 == 0) ? R.color.cell_bg_grey : R.color.white, R.color.hkt_textcolor);
        	cell2.setNoteSizeDelta(-4);
        	cell2.setContentSizeDelta(-4);
        	cell2.setTitleWrapContent(false);
        	cellList.add(cell2);
        }
    }

    /**
     * Appends a spacer cell with half basePadding above and below, then the reference remark in
     * small text padded on both sides. It writes into the current cellList, which exists only
     * after a builder has run.
     */
    public void addRemark(){
    	Cell cell = new Cell(5);
    	cell.setBotMargin(basePadding/2);
        cell.setTopMargin(basePadding/2);
        cellList.add(cell);
        cell = new SmallTextCell(getResString(R.string.usage_reference_remark),"");
        ((SmallTextCell) cell).setRightPadding(basePadding);
        ((SmallTextCell) cell).setLeftPadding(basePadding);
        ((SmallTextCell) cell).setTitleSizeDelta(-5);
        cellList.add(cell);
	}

    /**
     * Sends the local or roaming usage screen event only when the main tracker id differs from
     * that screen's constant, so staying on the same screen does not send it twice. Nothing is
     * sent when callback_main is null.
     */
    @Override
    public void onResume()   {
        super.onResume();

        if (callback_main != null)   {
            if (!Utils.getString(requireActivity(), R.string.CONST_SCRN_MOBUSAGE).equals(callback_main.getTrackerId()) &&  callback_usage.getIsLocal()) {
                FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBUSAGE, false);
                if (debug) Log.i("GATRACKER","GATRACKER"+Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE));
            }
            else if (!Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING).equals(callback_main.getTrackerId()) && callback_usage.getIsLocal() == false)   {
                FAWrapper.getInstance().sendFAScreen(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING, false);
                if (debug) Log.i("GATRACKER","GATRACKER"+Utils.getString(getActivity(), R.string.CONST_SCRN_MOBUSAGE_ROAMING));
            }
        }
    }

    /**
     * Runs after onAttach, whose callbacks it reads. isMob is true only for lob MOB, IOI, XMOB,
     * CSP or XCSP; a missing or empty lob leaves it false. isCSimPrim is updated only when the
     * plan, its usage and the usage DTO are all present.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)   {
        super.onCreate(savedInstanceState);

        if (debug) Log.i("lwg", "attach:UsageDataChild2Fragment");

        if (callback_main != null && callback_main.getAcctAgent() != null && callback_main.getAcctAgent().getSubnRec() != null
                && !TextUtils.isEmpty(callback_main.getAcctAgent().getSubnRec().lob))   {
            isMob = "MOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
                    ||"IOI".equals(callback_main.getAcctAgent().getSubnRec().lob)
                    ||"XMOB".equals(callback_main.getAcctAgent().getSubnRec().lob)
                    ||"CSP".equals(callback_main.getAcctAgent().getSubnRec().lob)
                    ||"XCSP".equals(callback_main.getAcctAgent().getSubnRec().lob);
        }

        isLocal = callback_usage.getIsLocal();

        if (callback.getPlanMobCra() != null && callback.getPlanMobCra().getOMobUsage() != null)   {
            G3UsageQuotaDTO g3UsageQuotaDTO = callback.getPlanMobCra().getOMobUsage().getG3UsageQuotaDTO();

            if (g3UsageQuotaDTO != null)   {
                isCSimPrim = "P".equalsIgnoreCase(g3UsageQuotaDTO.getPrimaryFlag());
            }
        }
    }

    /**
     * Sets me, inflates the layout and computes sizes; the table itself is drawn later, by initUI
     * through refresh or refreshData.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)  {
        me = this;
        myView = inflater.inflate(R.layout.fragment_usagedata_child2, container, false);
        initData();

        return myView;
    }

    @Override
    public void onSuccess(APIsResponse response) {  }

    @Override
    public void onFail(APIsResponse response)  {}

    /**
     * Trims the value first. Null or empty gives "-", and "UNLIMIT" in any case gives the
     * unlimited text. Anything else goes through truncateStringDot then formatNumber; for example,
     * "  " trims to "" and shows "-".
     */
    private String convertNum(String num) {
        if(num != null)
            num = num.trim();
        if(num == null || num.length() == 0) {
            return "-";
        } else if(num.equalsIgnoreCase("UNLIMIT")) {
            return getResString(R.string.usage_unlimited);
        } else {
            return Utils.formatNumber(Utils.truncateStringDot(num));
        }
    }

    /**
     * Trims, strips every "$" and ",", then parses, so "$1,234.50" gives 1234.5. Null input throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public static double parseDouble(String toParsed) {
        return Double.parseDouble(toParsed.trim().replace("$","").replace(",",""));
    }
}

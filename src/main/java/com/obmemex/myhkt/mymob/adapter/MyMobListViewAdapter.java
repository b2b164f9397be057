/*
 * Backs a swipe list of phone accounts with one flat array of rows, in which header rows mark
 * where each section starts. The constructor builds that array once through prepareAcctAgent. When
 * a session is logged in, the first section holds the associated subscriptions of selected LOBs
 * from the login profile, sorted by getOrder. The second section holds saved records from
 * MyMobileAccountHelper whose numbers are not already in the first. getItemViewType checks the
 * sectionHeader position set to pick a header or row layout in getView, and row buttons report
 * clicks to the hosting fragment through OnMyMobListAdapterListener.
 */
package com.obmemex.myhkt.mymob.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.SaveAccountHelper;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.mymob.MyMobileAccountHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class MyMobListViewAdapter extends BaseAdapter{
	
	/**
	 * View type ids returned by getItemViewType; they must stay 0 and 1 because getViewTypeCount
	 * reports 2, and the list expects ids below that count.
	 */
	public static final int TYPE_ITEM = 0;
	public static final int TYPE_SEPARATOR = 1;
	private SaveAccountHelper saveAccountHelper;
	/**
	 * Read from R.bool.DEBUG in the constructor; it only gates Log output.
	 */
	boolean debug = false;
	/**
	 * The hosting fragment, cast in the constructor; the button listeners set in getView call it.
	 */
	private OnMyMobListAdapterListener callback;
	
	public Activity context;
	public LayoutInflater inflater;
	
	/**
	 * One entry per list position, header rows included; once the constructor finishes it is not
	 * null, since prepareAcctAgent assigns it on both the logged-in and logged-out paths.
	 */
	private AcctAgent [] acctAgentAry = null;
	private MyMobileAccountHelper myMobileAccountHelper;
	
	/**
	 * Filled only by addItem and addSectionHeaderItem; getCount and getView read acctAgentAry
	 * instead.
	 */
	private ArrayList<String> mData = new ArrayList<String>();
	/**
	 * Positions in acctAgentAry that are header rows; prepareAcctAgent creates a fresh set, so it
	 * is null only until the constructor reaches that call.
	 */
	private TreeSet<Integer> sectionHeader = null; 
	
	/**
	 * The fragment must implement OnMyMobListAdapterListener and return a non-null activity, which
	 * supplies the inflater, resources and helper. The cast is checked first, so a wrong fragment
	 * fails with a named ClassCastException before anything else runs; any exception from
	 * prepareAcctAgent propagates out of the constructor.
	 */
	public MyMobListViewAdapter(Fragment fragment,SwipeListView view) throws Exception{

		try {
			callback = (OnMyMobListAdapterListener) fragment;
		} catch (ClassCastException e) {
			throw new ClassCastException(fragment.toString() + " must implement OnMyMobHKTListAdapterListener");
		}
		context = fragment.getActivity();
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		debug = context.getResources().getBoolean(R.bool.DEBUG);
		myMobileAccountHelper = MyMobileAccountHelper.getInstance(context);
		// Builds acctAgentAry and sectionHeader; every other method relies on this having run.
		this.prepareAcctAgent();	
	}

	@Override
   public final int getCount() {
		// Header rows count too, so the list shows one position per array entry.
		if(this.acctAgentAry == null) return 0;
		else return this.acctAgentAry.length;
   }
	
	
	public AcctAgent[] getAcctAgentList() {
		return this.acctAgentAry;
	}
	
	public void addItem(final String item) {
	    mData.add(item);
	    notifyDataSetChanged();
	}

	public void addSectionHeaderItem(final String item) {
	    mData.add(item);
	    // Records the new entry's index in sectionHeader, the same set getItemViewType checks for
	    // acctAgentAry positions.
	    sectionHeader.add(mData.size() - 1);
	    notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
	    // Worked case: with headers at {0, 3}, positions 0 and 3 use the header layout and all
	    // others the row layout.
	    return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
	}
	
	public final String getAlias(int position) {
		// Positions past the end give null; a negative position still throws
		// ArrayIndexOutOfBoundsException.
		if (position >= this.acctAgentAry.length) return null;
		else return this.acctAgentAry[position].getAlias();
	}
	
	public final Object getItem2 (int position){
		if (position >= this.acctAgentAry.length) return null;
		else return this.acctAgentAry[position];
	}

   @Override
   public final Object getItem (int position){
       // No bounds check, unlike getItem2, so an out-of-range position throws.
       return this.acctAgentAry[position];
   }
   
   public final Object getSubnRecItem (int position){
       // Header rows and saved-record rows are built without setSubnRec in prepareAcctAgent.
       return this.acctAgentAry[position].getSubnRec();
   }
   
   public final boolean isItemAssocSubnAry (int position){
   		//subnList has MOB/IOI/101
       return (! this.acctAgentAry[position].isMyMob());
   }
   
   public final boolean hasMyMobAcct(){
	   //return true if myMob acct found in listview
   		for (int i = 0; i < this.acctAgentAry.length; i++){
   			// Header rows are skipped because the saved-records header also has isMyMob set to
   			// true.
   			if(this.getItemViewType(i)!=TYPE_SEPARATOR){
	   			if(this.acctAgentAry[i].isMyMob()){
	   				return true;
	   			}
   			}
   		}
       return false;
   }

   public final String getLOB (int position){
   		if (position >= this.acctAgentAry.length) return null;
   		else {
   			if (debug) Log.d("MyMobListAdadpter", "selected lob:"+this.acctAgentAry[position].getLob());
   			return this.acctAgentAry[position].getLob();
   		} 
   	}

   @Override
   public final long getItemId (int position){
       return position;
   }

   @Override 
   public final View getView (final int position, View convertView, ViewGroup parent){
	   
	   ViewHolder holder = new ViewHolder();
	   int type = getItemViewType(position);
	   
	   // Views are inflated only when there is none to recycle; since getViewTypeCount is 2, a
	   // recycled view comes from the same type, so its tag holds the matching holder fields.
	   if (convertView == null){
		   holder = new ViewHolder();
		   switch (type) {
           case TYPE_ITEM:
               convertView = inflater.inflate(R.layout.adapter_mymob_accountlist, null);
               holder.adapter_accountlist_alias =  ((TextView) convertView.findViewById(R.id.adapter_mymob_accountlist_alias));
               holder.adapter_accountlist_mobnum =  ((TextView) convertView.findViewById((R.id.adapter_mymob_accountlist_mobnum)));
               holder.adapter_accountlist_logo = (ImageView) convertView.findViewById(R.id.adapter_mymob_accountlist_logo);
               holder.adapter_accountlist_star= (ImageView) convertView.findViewById(R.id.adapter_mymob_accountlist_star);
               holder.adapter_accountlist_frontviewLayout= (RelativeLayout) convertView.findViewById(R.id.adapter_mymob_accountlist_front);
               holder.adapter_accountlist_btn_edit = ((Button) convertView.findViewById(R.id.adapter_mymob_accountlist_edit));
               // Keeps the layout's original text size so saved-record rows can restore it after a
               // profile row has shrunk the same recycled button.
               holder.adapter_accountlist_btn_edit_textsize = holder.adapter_accountlist_btn_edit.getTextSize();
               break;
           case TYPE_SEPARATOR:
               convertView = inflater.inflate(R.layout.view_mymob_list_header, null);
               convertView.setClickable(false);
               holder.adapter_accountlist_header = (TextView) convertView.findViewById(R.id.mymob_list_headertext);
               // The layout's own header text and colours are saved before any binding changes
               // them, so the profile header can restore them on a view last used for the
               // saved-records header.
               holder.adapter_accountlist_header_text = holder.adapter_accountlist_header.getText();
               holder.adapter_accountlist_header_colors = holder.adapter_accountlist_header.getTextColors();
               break;
		   }
           convertView.setTag(holder);
	   } else {			
		   holder = (ViewHolder) convertView.getTag();

	   }
	   
	   switch(type){
	   case TYPE_ITEM:
	   	
		// Hidden first so a recycled view does not keep the star; only the profile-row code below
		// can show it again.
		holder.adapter_accountlist_star.setVisibility(View.GONE);

	   	  //set button width relative to the screen width
	   	  LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.adapter_accountlist_btn_edit.getLayoutParams();

	   	  // Button width is 1.16/5 of the screen width, truncated; for example 1080 px gives 1080
	   	  // * 1.16 / 5 = 250.56, so 250 px.
	   	  int ww = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 1.16 / 5.0);
	   	  param.width = ww;

	   	  // Used only to log the layout params when debug is on.
	   	  Gson gson = new Gson();
		  
		  if(debug) Log.i("ServiceList", ww+"");
		  if(debug) Log.i("ServiceList1", gson.toJson(param));
		  
		  holder.adapter_accountlist_btn_edit.setLayoutParams(param);

	   	  // Saved-record rows are bound here and leave the switch at the break below, so the rest
	   	  // of the TYPE_ITEM code runs only for profile rows.
	   	  if (this.acctAgentAry[position].isMyMob()) {
	   		  //logo
	   		  String lob = this.acctAgentAry[position].getLob();
	   		  // Codes 101 and IOI share one logo, CSP and XCSP share another, and any other code
	   		  // gets the default logo.
	   		  if (lob.equals("101") || lob.equals("IOI")) {
	   			  holder.adapter_accountlist_logo.setImageResource(R.drawable.lob_1010_plain);
	   		  }
	   		  else if (lob.equals("CSP") || lob.equals("XCSP")) {
	   			  holder.adapter_accountlist_logo.setImageResource(R.drawable.lob_csp_plain);
	   		  }
	   		  else {
	   			  holder.adapter_accountlist_logo.setImageResource(R.drawable.lob_csl_plain);
	   		  }
	   		  //btn_edit
	   		  holder.adapter_accountlist_btn_edit.setBackgroundColor(this.context.getResources().getColor(R.color.mymob_orange));
	   		  holder.adapter_accountlist_btn_edit.setText(R.string.MYMOB_BTN_EDIT);
	   		  // Unit 0 is pixels, matching getTextSize, which returns pixels.
	   		  holder.adapter_accountlist_btn_edit.setTextSize(0, holder.adapter_accountlist_btn_edit_textsize);
	   		  holder.adapter_accountlist_btn_edit.setTag(position);
        
	   		  // The listener captures the final position parameter, so each bind replaces it with
	   		  // one for the current row.
	   		  holder.adapter_accountlist_btn_edit.setOnClickListener(new View.OnClickListener() {
           
			   @Override
			   public void onClick(View v) {
				   // Sends the saved alias, the number and the password as decoded in
				   // prepareAcctAgent.
				   callback.editAccountInfo(acctAgentAry[position].getAlias(), acctAgentAry[position].getSrvNum(), acctAgentAry[position].getPassword(), position);
			   }
           
	   		  });        
	   		  //alias
	   		  if (this.acctAgentAry[position].getAlias()!=null && !"".equalsIgnoreCase(this.acctAgentAry[position].getAlias())){
	   			  // Shown only when the alias is non-null and non-empty; otherwise the text is
	   			  // cleared and the view is removed from layout.
	   			  holder.adapter_accountlist_alias.setVisibility(View.VISIBLE);
	   			  holder.adapter_accountlist_alias.setText(this.acctAgentAry[position].getAlias());
	   		  }
	   		  else {
	   			  holder.adapter_accountlist_alias.setText("");
	   			  holder.adapter_accountlist_alias.setVisibility(View.GONE);
	   		  }
	   		  //mobnum
	   		  holder.adapter_accountlist_mobnum.setText(this.acctAgentAry[position].getSrvNum());	
	   		  break;
	   	  
	   	  }

	   	  //btn_edit
	   	  holder.adapter_accountlist_btn_edit.setBackgroundColor(this.context.getResources().getColor(R.color.btn_alias));
	   	  // Profile rows turn the button into an alias button, with a smaller pixel size from
	   	  // R.dimen.smalltext1size.
	   	  holder.adapter_accountlist_btn_edit.setText(R.string.MYMOB_BTN_ALIAS);
	   	  holder.adapter_accountlist_btn_edit.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.smalltext1size));
	   	  holder.adapter_accountlist_btn_edit.setTag(position);
	   	  //alias
	   	  if (this.acctAgentAry[position].getAlias()!=null && !"".equalsIgnoreCase(this.acctAgentAry[position].getAlias())){
	   		  holder.adapter_accountlist_alias.setVisibility(View.VISIBLE);
	   		  holder.adapter_accountlist_alias.setText(this.acctAgentAry[position].getAlias());
	   	  }
	   	  else {
	   		  holder.adapter_accountlist_alias.setText("");
	   		  holder.adapter_accountlist_alias.setVisibility(View.GONE);
	   	  }
	   	  //logo
	   	if (this.acctAgentAry[position].getLob().equals("101") || this.acctAgentAry[position].getLob().equals("IOI")) {
	  		holder.adapter_accountlist_logo.setImageResource(R.drawable.lob_1010_plain);
	  		} 
	   	else{
	   		if (this.acctAgentAry[position].getLob().equals("CSP")) holder.adapter_accountlist_logo.setImageResource(R.drawable.lob_csp_plain);
	   		else holder.adapter_accountlist_logo.setImageResource(R.drawable.lob_csl_plain);
	   	}
	   	
	   	  holder.adapter_accountlist_mobnum.setText(this.acctAgentAry[position].getSrvNum());
	   	  // Fetched on each bind; used only for the new-bill check below.
	   	  saveAccountHelper = SaveAccountHelper.getInstance(context);
	   	  //detect bill released
	   	  try {
	   		  // The star shows only when the new-bill preference (default true) is on and the
	   		  // helper holds a flag for this login ID and account number; on any exception the
	   		  // star stays hidden from the earlier reset.
	   		  boolean newbillindcator = ClnEnv.getPref(context.getApplicationContext(), context.getString(R.string.CONST_PREF_NEWBILLIND_FLAG), true);
	   		  if(newbillindcator && saveAccountHelper.getFlagByLoginIDAndAcctNum(ClnEnv.getSessionLoginID(),
	   				  this.acctAgentAry[position].getAcctNum())){
	   		  	holder.adapter_accountlist_star.setVisibility(View.VISIBLE);
	   		  }
	   		  else{
	   			holder.adapter_accountlist_star.setVisibility(View.GONE);
	   		  }
	   	  } catch (Exception e) {
	   		  e.printStackTrace();
	   	  }
		  holder.adapter_accountlist_btn_edit.setOnClickListener(new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
			// Asks the fragment to show the alias prompt for this row's position.
			callback.displayAliasDialog(Utils.getString(context, R.string.MYMOB_PLZ_INPUT_ALIAS), position);
		}
		 

	   });

	   break;
	   case TYPE_SEPARATOR:
		   // The stored-numbers header gets its own title and colour. The profile header is given
		   // back the layout's own text and colour.
		   if (this.acctAgentAry[position].isMyMob()){
	   		   holder.adapter_accountlist_header = (TextView) convertView.findViewById(R.id.mymob_list_headertext);
	   		   holder.adapter_accountlist_header.setText(R.string.MYMOB_OTHERLIST_TITLE);
	   		   holder.adapter_accountlist_header.setTextColor(context.getResources().getColor(R.color.mymob_orange));
		   } else {
			   holder.adapter_accountlist_header.setText(holder.adapter_accountlist_header_text);
			   holder.adapter_accountlist_header.setTextColor(holder.adapter_accountlist_header_colors);
		   }
		   break;
       }
	   
	   return convertView;
   }
	   
   /**
    * Implemented by the fragment given to the constructor; profile rows call displayAliasDialog
    * and saved-record rows call editAccountInfo.
    */
   public interface OnMyMobListAdapterListener {
        public void displayAliasDialog(String message, int position);
		public void editAccountInfo(String alias, String noSrv, String pw, int position);
   }

	public int getAccountCount() {
		// Counts header rows as well as accounts.
		return acctAgentAry.length;

	}

	@Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns.
        return 2;
    }
	
	/**
	 * Stored as the tag of each inflated view; row fields stay null in header views and header
	 * fields stay null in row views.
	 */
	public final static class ViewHolder {		
        TextView adapter_accountlist_alias;
        TextView adapter_accountlist_mobnum;
		TextView adapter_accountlist_header;
		CharSequence adapter_accountlist_header_text;
		ColorStateList adapter_accountlist_header_colors;
		float adapter_accountlist_btn_edit_textsize;
		ImageView adapter_accountlist_logo;
		ImageView adapter_accountlist_star;
		Button adapter_accountlist_btn_edit;
		RelativeLayout adapter_accountlist_frontviewLayout;

	}
	
	
	private final void prepareAcctAgent() throws Exception {
		// Rebuilt from scratch here; the only entries added are index 0 and the start index of the
		// saved-records section.
		this.sectionHeader = new TreeSet<Integer>();
		List<AcctAgent> temp = new ArrayList<AcctAgent>();

    	if (ClnEnv.isLoggedIn()) {
	    	// The array length and the copied fields come from ClnEnv.getQualSvee(), while the LOB
	    	// test reads the same index through ClnEnv.getLgiCra().getOQualSvee().
	    	for (int i = 0; i < ClnEnv.getQualSvee().getSubnRecAry().length; i++) {
	    		if (//Take only these SubnRec from Qualsvee.
	    				 "MOB".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob) ||
	    				 "IOI".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob) ||
	    				 "101".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob) ||
	    				 "O2F".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob) ||
	    				 "CSP".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob)){
	    			// The profile header goes to index 0 when the first matching record appears,
	    			// before the assoc check, so it is added even when no record passes that
	    			// check.
	    			if (temp.size() == 0) {
    	    			AcctAgent ah = new AcctAgent();
    	    			ah.setHeader(true);
    	    			ah.setMyMob(false);
						temp.add(ah);
						sectionHeader.add(0);
	    			}
	    			AcctAgent aa = new AcctAgent();
					aa.setLob(ClnEnv.getQualSvee().getSubnRecAry()[i].lob);
					
	                aa.setSrvNum    (ClnEnv.getQualSvee().getSubnRecAry()[i].srvNum);
	                aa.setCusNum    (ClnEnv.getQualSvee().getSubnRecAry()[i].cusNum);
	                aa.setAcctNum   (ClnEnv.getQualSvee().getSubnRecAry()[i].acctNum);
	                aa.setSrvId     (ClnEnv.getQualSvee().getSubnRecAry()[i].srvId);
	                aa.setSysTy		(ClnEnv.getQualSvee().getSubnRecAry()[i].systy);
	
	                // Keeps the record's index in the profile array; the account index is set to
	                // -1.
	                aa.setSubnRecX  (i);
	                aa.setAcctX     (-1);
					aa.setLobType	(Utils.getLobType(aa.getLob()));
					aa.setAlias		(ClnEnv.getQualSvee().getSubnRecAry()[i].alias.trim());

					aa.setLive		(true);
	    			aa.setAssoc		("Y".equalsIgnoreCase(ClnEnv.getQualSvee().getSubnRecAry()[i].assoc));
	    			aa.setSubnRec	(ClnEnv.getQualSvee().getSubnRecAry()[i]);
	                aa.setMyMob(false);
	    			aa.setHeader(false);
	    			// Only records whose assoc flag is "Y", in any case, enter the list.
	    			if (aa.isAssoc()) {
        				temp.add(aa);
	    			}

				}
	    	}
			// Converted to an array so it can be sorted in place.
			this.acctAgentAry = temp.toArray(new AcctAgent[0]);
			
			
			// Comparisons involving a header return 0. Otherwise entries order by getOrder of
			// their LOB, then live before not live, then service number (when o1 is live),
			// customer, account and service id, each as a string compare. For example, a CSP entry
			// (rank 4) sorts after a MOB entry (rank 2) whatever its numbers.
			Arrays.sort(this.acctAgentAry, new Comparator<AcctAgent>() {
				
		        @Override
		        public int compare(AcctAgent o1, AcctAgent o2) {
		        	int result = 0;
		        	if (o1.isHeader() || o2.isHeader()) {
		        		
		        	}
		        	else {
		        		int iliss0 = (o1.isLive()) ? 0 : 1;
						int iliss1 = (o2.isLive()) ? 0 : 1;
		        		//MY MOB LIST SORTING
			        	//LOB
						if (getOrder(o1.getLob()) != getOrder(o2.getLob())) result = (getOrder(o1.getLob())>getOrder(o2.getLob())) ? 1 : -1;
		        		if (result==0) result = iliss0 - iliss1;
				        //Sub No.
		        		if (result==0) {
		        			if (o1.isLive()==true) result = o1.getSrvNum().compareTo(o2.getSrvNum());
		        		}
		        		//Cus No.
		        		if (result==0) result = o1.getCusNum().compareTo(o2.getCusNum());
		        		//Acct No.
		        		if (result==0) result = o1.getAcctNum().compareTo(o2.getAcctNum());
				        //Sub Id
		        		if (result==0) result = o1.getSrvId().compareTo(o2.getSrvId());
	        		}
	        		return result;
		        }
		    });
		}
		List<AcctAgent> temp2 = new ArrayList<AcctAgent>();
		// Each map holds one saved record, keyed MOBNUM, ALIAS, MOBPWD, LOB, LATEST_BILL and
		// CARDTYPE.
		ArrayList<HashMap<String, String>> mymobList = myMobileAccountHelper.getList();
		
		Boolean createSectionHeaderForMyMob = true;
		
		if (mymobList.size() > 0){
			if(debug) Log.d("MyMobileActivity", mymobList.size()+" records in DB");
			for(int i=0; i<mymobList.size(); i++){
				Boolean isnew = true; //check if srvnum same with quarsvee
				if(this.acctAgentAry != null){
					// Starts at 1 to skip the profile header at index 0, whose service number is
					// never set.
					for(int j = 1; j < this.acctAgentAry.length; j++){
						if(this.acctAgentAry[j].getSrvNum().equals(mymobList.get(i).get("MOBNUM"))){
							isnew= false;
						}
					}
				}				
				if(isnew){
					
					if (createSectionHeaderForMyMob) {
		    			AcctAgent ah = new AcctAgent();
		    			ah.setHeader(true);
		    			ah.setMyMob(true);
						temp2.add(ah);
						// Worked case: a profile array [header, A, B] gives sectionHeader {0}, so
						// this header's index is 3, where it lands after the concatenation below.
						// With no profile header it goes to 0.
						this.sectionHeader.add((sectionHeader.size() > 0) ? this.acctAgentAry.length : 0);
	    				createSectionHeaderForMyMob = false;
	                }
				
					AcctAgent aa = new AcctAgent();
					aa.setMyMob(true);
					aa.setSrvNum(mymobList.get(i).get("MOBNUM"));
					aa.setAlias(mymobList.get(i).get("ALIAS"));
					String pw = mymobList.get(i).get("MOBPWD");
					if(pw != null){
						// The stored value is passed with the number to ClnEnv.getDecString; a
						// missing value stays null.
						pw = ClnEnv.getDecString(context, aa.getSrvNum(),pw);
					}
					aa.setPassword(pw);
					aa.setLob(mymobList.get(i).get("LOB"));
					aa.setLatest_bill(mymobList.get(i).get("LATEST_BILL"));
					aa.setSms(false);
					aa.setCardType(mymobList.get(i).get("CARDTYPE"));
					temp2.add(aa);
				}
			}			
		}
		
		//merge arrays
		if (this.acctAgentAry == null) {
			// When not logged in, the list holds only the saved-records section.
			this.acctAgentAry = temp2.toArray(new AcctAgent[0]);
		}
		else {
			AcctAgent[] ta1 = temp2.toArray(new AcctAgent[0]);
			// Profile section first, then the saved-records section, matching the header index
			// computed above.
			this.acctAgentAry = Utils.concatArray(this.acctAgentAry, ta1);
		}
		if (debug) Log.d("MyMobListAdadpter", "section 1 array size:" + this.acctAgentAry.length);
		
	}
	

	
	/**
	 * Sort order of a LOB in the account list.
	 *
	 * @param lob
	 * @return
	 */
	private int getOrder(String lob) {
		// 101 and IOI share rank 1; unknown or null codes get 8 and sort last.
		if ("LTS".equalsIgnoreCase(lob)) {
			return 0;
		}else if ("101".equalsIgnoreCase(lob)) {
			return 1;
		}
		else if ("IOI".equalsIgnoreCase(lob)) {
			return 1;
		}
		else if ("MOB".equalsIgnoreCase(lob)) {
			return 2;
		}else if ("O2F".equalsIgnoreCase(lob)) {
			return 3;
		}else if ("CSP".equalsIgnoreCase(lob)) {
			return 4;
		}else if ("PCD".equalsIgnoreCase(lob)) {
			return 5;
		}else if ("TV".equalsIgnoreCase(lob)) {
			return 6;
		} else {
			return 8;
		}
	}
	
	/**
	 * Maps a LOB code, in any case, to its string resource id; unknown or null codes give 0, which
	 * is not a valid resource id.
	 */
	public final static int getLobType(String lob) {

		if ("LTS".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_LTS;
		else if ("101".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_1010;
		else if ("IOI".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_IOI;
		else if ("MOB".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_MOB;
		else if ("O2F".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_O2F;
		else if ("PCD".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_PCD;
		else if ("TV".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_TV;
		else if ("CSP".equalsIgnoreCase(lob))
			return R.string.CONST_LOB_CSP;
		else
			return 0;
	}
	
}

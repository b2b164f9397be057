/*
 * The list is filled once, in the constructor, from ClnEnv's logged-in profile, so later changes
 * to the profile appear only in a new adapter. A row's position indexes the filtered and sorted
 * list, not the profile's SubnRec array; each AcctAgent keeps its index in that array. The
 * activity is told about ended services during construction, and it is told about alias taps with
 * the row position, which it maps back through getAlias, getLOB or getSubnRecItem.
 */
package com.obmemex.myhkt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.SaveAccountHelper;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.AdapterServicelistBinding;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;
import com.obmemex.myhkt.model.AcctAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The services of the logged-in profile: one swipeable row per associated subscription, sorted by
 * line of business and number. Swiping a row reveals its alias button. In line test mode only
 * broadband, TV and fixed line services are listed.
 */
public class ServiceListViewAdapter extends BaseAdapter {
	private final Activity context;
	private final OnServiceListViewAdapterListener callback;
	private final boolean isLineTest;
	private final List<AcctAgent> acctAgentList = new ArrayList<AcctAgent>();

	public interface OnServiceListViewAdapterListener {
		void showRemark(boolean bool);

		void displayEditDialog(String title, int position);
	}

	/**
	 * The activity must implement OnServiceListViewAdapterListener, or a ClassCastException is
	 * thrown.
	 */
	public ServiceListViewAdapter(Activity activity, int parentOnClickId, SwipeListView listView, boolean isLineTest) {
		this.context = activity;
		this.callback = (OnServiceListViewAdapterListener) activity;
		this.isLineTest = isLineTest;
		// This calls callback.showRemark before the constructor returns, so the activity must be
		// ready to handle it at that point.
		prepareAcctAgent();
	}

	private void prepareAcctAgent() {
		boolean hasZombie = false;
		// When not logged in, the list is empty and showRemark(false) is sent.
		SubnRec[] subnRecAry = ClnEnv.isLoggedIn() ? ClnEnv.getQualSvee().getSubnRecAry() : new SubnRec[0];
		for (int i = 0; i < subnRecAry.length; i++) {
			SubnRec rec = subnRecAry[i];
			if (!rec.isAssoc()) continue;
			// In line test mode, lobs outside PCD, TV and LTS are skipped; a MOB service is not
			// listed.
			if (isLineTest && !("PCD".equalsIgnoreCase(rec.lob) || "TV".equalsIgnoreCase(rec.lob) || "LTS".equalsIgnoreCase(rec.lob))) continue;
			AcctAgent aa = new AcctAgent();
			aa.setLob(rec.lob);
			aa.setSrvNum(rec.srvNum);
			aa.setCusNum(rec.cusNum);
			aa.setAcctNum(rec.acctNum);
			aa.setSrvId(rec.srvId);
			aa.setSysTy(rec.systy);
			// The index in the unfiltered, unsorted profile array is kept, because positions in
			// this list no longer match it; the account index stays -1.
			aa.setSubnRecX(i);
			aa.setAcctX(-1);
			aa.setLobType(Utils.getLobType(rec.lob));
			// A null alias becomes "", so the isEmpty check in getView never sees null; spaces at
			// either end are trimmed.
			aa.setAlias(rec.alias == null ? "" : rec.alias.trim());
			aa.setLive(!rec.isZombie());
			aa.setAssoc(true);
			aa.setSubnRec(rec);
			aa.setMyMob(false);
			acctAgentList.add(aa);
			// This reflects only the rows that pass the filters, so an ended service skipped in
			// line test mode shows no remark.
			hasZombie |= rec.isZombie();
		}
		// Live services first, then by line of business, service number and account number.
		Collections.sort(acctAgentList, (o1, o2) -> {
			// Boolean.compare puts false before true, so live rows (where !isLive is false) come
			// first.
			int result = Boolean.compare(!o1.isLive(), !o2.isLive());
			// For example, LTS gives 0 and MOB gives 5, so LTS sorts before MOB.
			if (result == 0) result = getOrder(o1.getLob()) - getOrder(o2.getLob());
			if (result == 0) result = o1.getSrvNum().compareTo(o2.getSrvNum());
			if (result == 0) result = o1.getAcctNum().compareTo(o2.getAcctNum());
			return result;
		});
		// The remark explains the rows of services that have ended.
		callback.showRemark(hasZombie);
	}

	private int getOrder(String lob) {
		String[] order = {"LTS", "PCD", "TV", "101", "IOI", "MOB", "O2F", "CSL", "CSP"};
		for (int i = 0; i < order.length; i++) {
			if (order[i].equalsIgnoreCase(lob)) return i;
		}
		// An unknown or null lob gets 9 and sorts after CSP.
		return order.length;
	}

	@Override
	public int getCount() {
		return acctAgentList.size();
	}

	@Override
	public Object getItem(int position) {
		return acctAgentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public String getLOB(int position) {
		// getLOB and getAlias return null past the end instead of throwing.
		return position < acctAgentList.size() ? acctAgentList.get(position).getLob() : null;
	}

	public String getAlias(int position) {
		return position < acctAgentList.size() ? acctAgentList.get(position).getAlias() : null;
	}

	public Object getSubnRecItem(int position) {
		return acctAgentList.get(position).getSubnRec();
	}

	/** A row past the end counts as a zombie, so it is never opened for editing. */
	public boolean isZombie(int position) {
		return position >= acctAgentList.size() || acctAgentList.get(position).getSubnRec().isZombie();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AdapterServicelistBinding binding = convertView == null
				? AdapterServicelistBinding.inflate(LayoutInflater.from(context), parent, false)
				: AdapterServicelistBinding.bind(convertView);
		AcctAgent acct = acctAgentList.get(position);
		SubnRec rec = acct.getSubnRec();

		binding.adapterServicelistLogo.setImageResource(getLogo(acct.getLob()));
		binding.adapterServicelistHeader.setText(acct.getSrvNum());
		String alias = acct.getAlias();
		binding.adapterServicelistHeaderAlias.setText(alias);
		binding.adapterServicelistHeaderAlias.setVisibility(alias.isEmpty() ? View.GONE : View.VISIBLE);
		binding.adapterServicelistLtslabel.setVisibility(View.GONE);
		binding.adapterServicelistLtslabelImage.setVisibility(View.GONE);
		binding.adapterServicelistLnttind.setVisibility(View.GONE);
		// Ended services are drawn at half opacity.
		binding.adapterServicelistFront.setAlpha(rec.isZombie() ? 0.5f : 1f);

		// The star marks a new bill, as saved for this login and account.
		boolean newBill = false;
		try {
			// The star needs both the global new-bill setting (on when unset) and the saved flag
			// for this login and account. Any exception leaves the star hidden.
			newBill = ClnEnv.getPref(context.getApplicationContext(), context.getString(R.string.CONST_PREF_NEWBILLIND_FLAG), true)
					&& SaveAccountHelper.getInstance(context).getFlagByLoginIDAndAcctNum(ClnEnv.getSessionLoginID(), acct.getAcctNum());
		} catch (Exception e) {
			e.printStackTrace();
		}
		binding.adapterServicelistStar.setVisibility(newBill ? View.VISIBLE : View.GONE);

		binding.adapterServicelistEdit.setText(R.string.myhkt_btn_alias);
		// The position given to the activity is this sorted list's position.
		binding.adapterServicelistEdit.setOnClickListener(v -> callback.displayEditDialog(context.getString(R.string.myhkt_btn_alias), position));
		return binding.getRoot();
	}

	private int getLogo(String lob) {
		if ("PCD".equalsIgnoreCase(lob)) return R.drawable.lob_pcd_plain;
		if ("TV".equalsIgnoreCase(lob)) return R.drawable.lob_tv_plain;
		if ("LTS".equalsIgnoreCase(lob)) return R.drawable.lob_lts_plain;
		if ("101".equalsIgnoreCase(lob) || "IOI".equalsIgnoreCase(lob)) return R.drawable.lob_1010_plain;
		if ("CSP".equalsIgnoreCase(lob)) return R.drawable.lob_csp_plain;
		// Anything else, including MOB, O2F and null, gets the CSL logo.
		return R.drawable.lob_csl_plain;
	}
}

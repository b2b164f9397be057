/*
 * Rows are numbered first across the service requests, then across the general appointments. With
 * 2 requests and 3 appointments, getCount returns 5, and position 3 maps to gnrlApptAry[3 - 2] =
 * gnrlApptAry[1]. getView sets every field in both branches, so a recycled row never keeps text
 * from the other kind.
 */
package com.obmemex.myhkt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.entity.GnrlAppt;
import com.obmemex.dango.shared.entity.SRApptTS;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.AdapterMyapptlistBinding;

/**
 * The appointments list: the service requests first, then the general appointments. A service
 * request row shows its service, booked date and time slot; a general appointment row shows its
 * order numbers.
 */
public class MyApptListViewAdapter extends BaseAdapter {
	private final Context context;
	private final GnrlAppt[] gnrlApptAry;
	private final SrvReq[] srvReqAry;

	public MyApptListViewAdapter(Fragment fragment, GnrlAppt[] gnrlApptAry, SrvReq[] srvReqAry) {
		this.context = fragment.getActivity();
		// A null array becomes an empty one, so getCount and the index arithmetic still work; with
		// both null the list has 0 rows.
		this.gnrlApptAry = gnrlApptAry == null ? new GnrlAppt[0] : gnrlApptAry;
		this.srvReqAry = srvReqAry == null ? new SrvReq[0] : srvReqAry;
	}

	@Override
	public int getCount() {
		return srvReqAry.length + gnrlApptAry.length;
	}

	/** True when the row at position is a service request (SrvReq), false for a GnrlAppt. */
	public boolean isSRItem(int position) {
		return position < srvReqAry.length;
	}

	@Override
	public Object getItem(int position) {
		return isSRItem(position) ? srvReqAry[position] : gnrlApptAry[position - srvReqAry.length];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdapterMyapptlistBinding binding = convertView == null
				? AdapterMyapptlistBinding.inflate(LayoutInflater.from(context), parent, false)
				: AdapterMyapptlistBinding.bind(convertView);
		// The address line is hidden in every row of both kinds.
		binding.adapterMyapptlistAddressTxt.setVisibility(View.GONE);
		if (isSRItem(position)) {
			SrvReq srvReq = srvReqAry[position];
			SubnRec subnRec = srvReq.getAssocSubnRec();
			// A request with no associated subscription has a null lob. It then gets the
			// fixed-line logo and an empty account line.
			String lob = subnRec == null ? null : subnRec.lob;
			binding.adapterMyapptlistLogo.setImageResource(getLogo(lob));
			binding.adapterApptlistAcctnumTxt.setText(subnRec == null ? ""
					: context.getString(getAcctLabel(lob)) + " " + subnRec.srvNum);
			binding.adapterMyapplistAppttypeTxt.setText(srvReq.getOutProd());
			SRApptTS apptTS = srvReq.getApptTS();
			// As the update screen shows them: the date as dd/MM/yyyy, a "HHmm-HHmm" slot as "HH:mm - HH:mm".
			binding.adapterMyapplistDateTxt.setText(apptTS == null ? "" : Utils.getTimeSlotDateTime1(context, apptTS.getApptDate(), null));
			binding.adapterMyapplistTimeTxt.setText(apptTS == null ? "" : Utils.getTimeSlotDateTime1(context, null, apptTS.getApptTmslot()));
			binding.adapterMyapptlistArrow.setVisibility(View.VISIBLE);
		} else {
			GnrlAppt gnrlAppt = gnrlApptAry[position - srvReqAry.length];
			// General appointments always get the fixed-line logo and the ATIMF_HDR type text, and
			// they show no date or time.
			binding.adapterMyapptlistLogo.setImageResource(R.drawable.lob_lts_plain);
			binding.adapterMyapplistAppttypeTxt.setText(R.string.ATIMF_HDR);
			String[] ordNums = gnrlAppt.getDrgOrdNumAry();
			// Order numbers {"A1", "B2"} display as "A1, B2".
			binding.adapterApptlistAcctnumTxt.setText(ordNums == null ? "" : TextUtils.join(", ", ordNums));
			binding.adapterMyapplistDateTxt.setText("");
			binding.adapterMyapplistTimeTxt.setText("");
			// INVISIBLE rather than GONE keeps the arrow's space, so rows with and without details
			// line up.
			binding.adapterMyapptlistArrow.setVisibility(gnrlAppt.getShowDtls() ? View.VISIBLE : View.INVISIBLE);
		}
		return binding.getRoot();
	}

	private int getLogo(String lob) {
		// Matching ignores case, so "pcd" also gets the broadband logo; any other lob, including
		// null, falls back to the fixed-line logo.
		if ("PCD".equalsIgnoreCase(lob)) return R.drawable.lob_pcd_plain;
		if ("TV".equalsIgnoreCase(lob)) return R.drawable.lob_tv_plain;
		return R.drawable.lob_lts_plain;
	}

	private int getAcctLabel(String lob) {
		if ("PCD".equalsIgnoreCase(lob)) return R.string.MYHKT_SR_LBL_PCD_ACC;
		if ("TV".equalsIgnoreCase(lob)) return R.string.MYHKT_SR_LBL_TV_ACC;
		return R.string.MYHKT_SR_LBL_LTS_ACC;
	}
}

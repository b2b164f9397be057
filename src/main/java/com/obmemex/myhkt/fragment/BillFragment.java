package com.obmemex.myhkt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.dango.shared.cra.BinqCra;
import com.obmemex.dango.shared.entity.Bill;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.activity.PPSActivity;
import com.obmemex.myhkt.databinding.FragmentBillBinding;
import com.obmemex.myhkt.databinding.FragmentBillsumBinding;
import com.obmemex.myhkt.lib.ui.HKTButton;

/**
 * The bills page of a service. It shows either the bill summary (the bills of the account, each
 * opening its PDF, payment by PPS, and the way to the billing information) or the billing
 * information (BillInfoLTSFragment); isBillSum tells which.
 */
public class BillFragment extends BaseServiceFragment {

    public boolean isBillSum = true;

    private FragmentBillBinding binding;
    private FragmentBillsumBinding sumBinding;
    private BinqCra binqCra;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBillBinding.inflate(inflater, container, false);
        sumBinding = FragmentBillsumBinding.inflate(inflater, binding.billMainFrame, false);
        initData();
        if (isBillSum) binding.billMainFrame.addView(sumBinding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initUI() {
        if (binqCra != null) showBills();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (isBillSum && callback_main.getActiveSubview() == R.string.CONST_SELECTEDVIEW_BILLSUMMARY) {
            doGetBill();
        } else if (!isBillSum) {
            // The billing information reads its data when it is the page in front.
            for (androidx.fragment.app.Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseServiceFragment && child.isResumed()) ((BaseServiceFragment) child).refreshData();
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        doGetBill();
    }

    private void doGetBill() {
        BinqCra cra = new BinqCra();
        cra.setILoginId(ClnEnv.getLoginId());
        cra.setISubnRec(callback_main.getSubnRec().copyMe());
        APIsManager.doGetBill(this, cra);
    }

    /**
     * One row a bill (opening its PDF), then payment by PPS and the billing information.
     */
    private void showBills() {
        LinearLayout list = sumBinding.fragmentBillListview;
        list.removeAllViews();
        Bill[] bills = binqCra.getOBillList() == null ? new Bill[0] : binqCra.getOBillList().getOBillAry();
        if (bills.length == 0) {
            list.addView(text(getResString(callback_main.getLob() == R.string.CONST_LOB_LTS ? R.string.BILTM_NOBILL
                    : callback_main.getLob() == R.string.CONST_LOB_PCD || callback_main.getLob() == R.string.CONST_LOB_TV
                    ? R.string.BIIMM_NOBILL : R.string.BIMBM_NOBILL)));
        }
        for (int i = 0; i < bills.length; i++) {
            final int indx = i;
            list.addView(text(String.format(getResString(R.string.svc_bill_date),
                    Utils.toDateString(bills[i].getInvDate(), "yyyyMMdd", "dd/MM/yyyy"))));
            list.addView(button(getResString(R.string.svc_bill_pdf), v -> downloadPDF(indx)));
        }
        if (!callback_main.IsZombie()) {
            list.addView(button(getResString(R.string.svc_bill_pps), v -> payByPPS()));
        }
        list.addView(button(getResString(R.string.svc_bill_info), v -> showBillInfo()));
    }

    private TextView text(String s) {
        TextView tv = new TextView(getActivity());
        tv.setText(s);
        tv.setTextColor(getResources().getColor(R.color.hkt_textcolor));
        tv.setPadding(basePadding, basePadding, basePadding, 0);
        return tv;
    }

    private HKTButton button(String s, View.OnClickListener listener) {
        HKTButton btn = new HKTButton(getActivity());
        btn.initViews(getActivity(), s, deviceWidth - basePadding * 4);
        btn.setOnClickListener(listener);
        return btn;
    }

    /**
     * The bill's PDF: the login, the service and the language go with the bill's own keys.
     */
    private void downloadPDF(int indx) {
        APIsManager.doDownloadPDF(this, binqCra, ClnEnv.getLoginId(), callback_main.getSubnRec().srvNum, indx,
                ClnEnv.getAppLocale(requireActivity()));
    }

    private void payByPPS() {
        Intent intent = new Intent(getActivity(), PPSActivity.class);
        intent.putExtra("ACCTNUM", callback_main.getSubnRec().acctNum);
        intent.putExtra("AMOUNT", "");
        intent.putExtra("LOB", callback_main.getLob());
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    private void showBillInfo() {
        isBillSum = false;
        binding.billMainFrame.removeView(sumBinding.getRoot());
        getChildFragmentManager().beginTransaction().replace(R.id.bill_main_frame, new BillInfoLTSFragment()).commitNow();
    }

    public void showBillSummary() {
        isBillSum = true;
        for (androidx.fragment.app.Fragment child : getChildFragmentManager().getFragments()) {
            getChildFragmentManager().beginTransaction().remove(child).commitNow();
        }
        binding.billMainFrame.addView(sumBinding.getRoot());
        refreshData();
    }

    @Override
    public void onSuccess(APIsResponse response) {
        if (APIsManager.BILL.equals(response.getActionTy())) {
            binqCra = (BinqCra) response.getCra();
            showBills();
        }
    }

    @Override
    public void onFail(APIsResponse response) {
        // A server message first, then the session dialog, then (no bill) the summary without
        // bills, then the text of the reply code.
        if (response.getMessage() != null && !"".equals(response.getMessage())) {
            displayDialog(response.getMessage());
        } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
            BaseActivity.ivSessDialog();
        } else if ("RC_NRF".equals(response.getReply().getCode())) {
            // No bill yet: the summary tells so and still offers PPS and the billing information.
            binqCra = new BinqCra();
            showBills();
        } else {
            // The bill texts of the line of business (bill not ready, not authorised, ...).
            String rc = response.getReply().getCode();
            int lob = callback_main.getLob();
            displayDialog(lob == R.string.CONST_LOB_LTS ? InterpretRCManager.interpretRC_BinqLtsMdu(getActivity(), rc)
                    : lob == R.string.CONST_LOB_PCD || lob == R.string.CONST_LOB_TV ? InterpretRCManager.interpretRC_BinqImsMdu(getActivity(), rc)
                    : InterpretRCManager.interpretRC_BinqMobMdu(getActivity(), rc, lob));
        }
    }
}

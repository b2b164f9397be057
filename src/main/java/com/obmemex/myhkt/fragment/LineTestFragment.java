package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.model.LnttAgent;

/**
 * The line test page of a service: the start of a test (LnttStartFragment), the result of the
 * test of this service (LnttRsFragment) or, from the result, the fault report
 * (SRCreationFragment), as its children ask. It also restarts the modem for them.
 */
public class LineTestFragment extends BaseServiceFragment implements SRCreationFragment.OnLnttListener {

    private int activeChildview = R.string.CONST_SELECTEDVIEW_LINETEST;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireActivity());
        frame.setId(R.id.linetest_frame);
        if (getChildFragmentManager().findFragmentById(R.id.linetest_frame) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.linetest_frame, childview()).commit();
        }
        return frame;
    }

    /**
     * The fault report, else the result of a test of this service that has ended with a reply,
     * else the start of a test.
     */
    private Fragment childview() {
        if (activeChildview == R.string.CONST_SELECTEDVIEW_SRCREATION) return new SRCreationFragment();
        LnttAgent agent = callback_main.getLnttAgent();
        boolean hasResult = agent != null && agent.getEndTimestamp() != null && !agent.getEndTimestamp().isEmpty()
                && callback_main.getSubnRec().srvNum.equals(agent.getLnttSrvNum())
                && (agent.getResultMsg() == null || agent.getResultMsg().isEmpty());
        return hasResult ? new LnttRsFragment() : new LnttStartFragment();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        Fragment child = getChildFragmentManager().findFragmentById(R.id.linetest_frame);
        if (child instanceof BaseServiceFragment && child.isResumed()) ((BaseServiceFragment) child).refreshData();
    }

    @Override
    public void setActiveChildview(int activeChildview) {
        this.activeChildview = activeChildview;
    }

    /**
     * Shows the active child view: 1 slides it in from the right, 2 from the left, 0 at once.
     */
    @Override
    public void displayChildview(int type) {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(type == 2 ? R.anim.left_slide_in : type == 1 ? R.anim.right_slide_in : 0,
                        type == 2 ? R.anim.right_slide_out : type == 1 ? R.anim.left_slide_out : 0)
                .replace(R.id.linetest_frame, childview()).commit();
    }

    @Override
    public void onRebootModemShowLoadingPage() {
        displayDialog(getResString(R.string.svc_lt_rebooting));
    }

    /**
     * Restarts the modem of the line, with the last line test result when there is one.
     */
    public void doRebootModem(LnttAgent agent) {
        LnttCra cra = new LnttCra();
        cra.setISubnRec(callback_main.getSubnRec());
        if (agent != null && agent.getLnttCra() != null) cra.setILtrsRec(agent.getLnttCra().getOLtrsRec());
        APIsManager.doRebootModem(this, cra);
    }

    @Override
    public void onSuccess(APIsResponse response) {
        if (APIsManager.RBMD.equals(response.getActionTy())) onRebootModemShowLoadingPage();
    }

    @Override
    public void onFail(APIsResponse response) {
        if (response.getMessage() != null && !"".equals(response.getMessage())) {
            displayDialog(response.getMessage());
        } else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
            BaseActivity.ivSessDialog();
        } else {
            displayDialog(ClnEnv.getRPCErrMsg(getActivity(), response.getReply().getCode()));
        }
    }
}

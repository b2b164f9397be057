/*
 * Shows the user's inbox messages grouped under month headers, newest month first, and opens a
 * detail screen when one is tapped. On each resume, refreshView reads the stored inbox record,
 * sortByTitle derives the distinct "MM yyyy" month keys, populateMap buckets non-deleted messages
 * under each key, and prepareListFromMap turns the buckets into header and child cells for the
 * adapter. IDs reported back from the detail screen are kept in listOfDeletedMsg so later
 * refreshes hide them. The scroll position is captured on tap and restored after the list is
 * rebuilt.
 */
package com.obmemex.myhkt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.myhkt.FAWrapper;
import com.obmemex.myhkt.LiveChatHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.EmailChildCell;
import com.obmemex.myhkt.cell.model.EmailParentCell;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.dialogs.LOBSelectionDialog;
import com.obmemex.myhkt.dialogs.LOBSelectionDialogCompat;
import com.obmemex.myhkt.enums.MessageCategory;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.model.ImageHolder;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class InboxListActivity extends BaseEdgeActivity {

    /**
     * Rebuilt from scratch on every refresh, so cells never accumulate across resumes.
     */
    private List<Cell> cellList;
    /**
     * Distinct "MM yyyy" month keys in newest-first order; the header order of the list follows
     * this order.
     */
    private List<String> headerList;
    private IbxMsgRec[] inboxList;
    /**
     * Message IDs reported as deleted by the detail screen during this activity's lifetime;
     * refreshes skip these messages.
     */
    private final ArrayList<Integer> listOfDeletedMsg = new ArrayList<>();
    private CellViewAdapter cellViewAdapter;
    private AAQuery aq;
    private LinearLayout frame;

    /**
     * Scroll offset saved when a message is opened and applied once on the next refresh, then
     * reset to zero.
     */
    private int scrollX;
    private int scrollY;

    public static final String IBX_DATE_FORMAT = "yyyyMMddHHmmss";
    private static final int MESSAGE_DETAIL = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_list);
        applyEdgeToEdge(getRootView());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Relies on aq having been created in initUI2; aq is assigned nowhere else.
        aq.id(R.id.navbar_button_right).clicked(view -> {
            if (LiveChatHelper.isPause) {
                openLiveChat();
            } else {
                popupLOBSelection();
            }
        });
    }

    @Override
    protected void initUI2() {
        super.initUI2();

        scrollX = 0;
        scrollY = 0;

        aq = new AAQuery(this);
        cellViewAdapter = new CellViewAdapter(me);
        frame = (LinearLayout) aq.id(R.id.my_message_frame).getView();

        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        aq.navBarTitle(R.id.navbar_title, getString(R.string.title_inbox));
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");

        isLiveChatShown = true;
    }


    /**
     * Offers a fixed list of six line-of-business icons, each paired with its code, in the shown
     * order.
     */
    private void popupLOBSelection() {
        ArrayList<ImageHolder> selectedLOBList = new ArrayList<>();

        ImageHolder lpcd = new ImageHolder(R.drawable.lob_pcd_plain, "PCD");
        ImageHolder lfls = new ImageHolder(R.drawable.lob_lts_plain, "LTS");
        ImageHolder ltvb = new ImageHolder(R.drawable.lob_tv_plain, "TV");
        ImageHolder dptn = new ImageHolder(R.drawable.lob_1010_plain, "X101");
        ImageHolder lcsl = new ImageHolder(R.drawable.lob_csl_plain, "CSL");
        ImageHolder csim = new ImageHolder(R.drawable.lob_csp_plain, "CSP");

        selectedLOBList.add(lpcd);
        selectedLOBList.add(lfls);
        selectedLOBList.add(ltvb);
        selectedLOBList.add(dptn);
        selectedLOBList.add(lcsl);
        selectedLOBList.add(csim);

        spawnLOBDialog(selectedLOBList);
    }

    private void spawnLOBDialog(ArrayList<ImageHolder> dataList) {
        // Chooses the dialog class by platform level; both get the same data and a cancel listener
        // that only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new LOBSelectionDialog(this, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.d(getClass().getName(), "onCancel: No selection was made.");
                }
            }, dataList).show();
        } else {
            new LOBSelectionDialogCompat(this, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.d(getClass().getName(), "onCancel: No selection was made.");
                }
            }, dataList).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listing is rebuilt here rather than in onCreate, so a return from the detail screen
        // shows the result of onActivityResult, which runs before onResume.
        moduleId = getResString(R.string.MODULE_MY_MESSAGES);
        refreshView();

        FAWrapper.getInstance().sendFAScreen(this, R.string.CONST_SCRN_INBOX_LIST, false);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.navbar_button_left) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish and the reverse slide animation give the screen
        // a left-to-right exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }


    private void refreshView() {
        cellList = new ArrayList<>();
        InbxCra inbxCra = Utils.getPrefInboxCra(this);

        // With no stored record or no message array, an empty array is used and the empty-inbox
        // label is shown; the adapter still gets the empty cell list so stale cells are replaced.
        if (inbxCra != null && inbxCra.getOIbxMsgRecAry() != null) {
            inboxList = inbxCra.getOIbxMsgRecAry();
            headerList = sortByTitle();
            populateMap();
        } else {
            inboxList = new IbxMsgRec[0];
            scrollX = 0;
            scrollY = 0;
            aq.id(R.id.inbox_no_message).getTextView().setVisibility(View.VISIBLE);
            cellViewAdapter.setView(frame, cellList);
        }

        // Posted so the scroll runs after the new cells are laid out; resetting afterwards means a
        // later refresh starts at the top unless a tap saved a new position.
        aq.id(R.id.me_sv).getView().post(() -> {
            aq.id(R.id.me_sv).getView().scrollTo(scrollX, scrollY);
            scrollX = 0;
            scrollY = 0;
        });
    }

    private void prepareListFromMap(Map<String, List<IbxMsgRec>> o_objMap) {
        // Iteration follows the map's insertion order, so headers appear in the month order built
        // by populateMap.
        for (String key : o_objMap.keySet()) {

            for (int i = 0; i < Objects.requireNonNull(o_objMap.get(key)).size(); i++) {
                final IbxMsgRec ibxMsgRec = Objects.requireNonNull(o_objMap.get(key)).get(i);
                // The first message of each month adds that month's header cell, so a month whose
                // messages were all filtered out gets no header at all.
                if (i == 0) {
                    // The header reformats createTs from yyyyMMddHHmmss as a month name and year,
                    // using the Chinese year/month pattern when isZh is set.
                    String strHeaderTitle = Utils.toDateString(ibxMsgRec.createTs, IBX_DATE_FORMAT, isZh ? "yyyy'年'MMM" : "MMM yyyy", isZh);
                    EmailParentCell emailParentCell = new EmailParentCell(strHeaderTitle);
                    emailParentCell.setBgColorId(android.R.color.transparent);
                    cellList.add(emailParentCell);
                }

                View.OnClickListener secondLvListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current scroll offset is stored before leaving so refreshView can
                        // return the user to the same spot.
                        scrollX = aq.id(R.id.me_sv).getView().getScrollX();
                        scrollY = aq.id(R.id.me_sv).getView().getScrollY();

                        Intent intent = new Intent(InboxListActivity.this, InboxDetailActivity.class);
                        intent.putExtra("com.obmemex.com.email_content", ibxMsgRec);
                        startActivityForResult(intent, MESSAGE_DETAIL);
                        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                    }
                };

                // Days left are counted from the message's expTs; the result fills the localized
                // remaining-days pattern.
                int daysRemaining = Utils.daysRemaining(Objects.requireNonNull(Utils.toDate(ibxMsgRec.expTs, IBX_DATE_FORMAT)));
                String strRemainingDay = MessageFormat.format(getResString(R.string.inbox_remainingday), daysRemaining);

                // Localized subject, content and path are chosen by isZh; readSts "Y" in any case
                // counts as read, and the last index in the month marks the cell as that month's
                // last.
                EmailChildCell emailChildCell = new EmailChildCell(
                        MessageCategory.fromString(ibxMsgRec.msgCat),
                        Utils.toDateString(ibxMsgRec.createTs, IBX_DATE_FORMAT, "dd/MM/yyyy"),
                        isZh ? ibxMsgRec.subjZh : ibxMsgRec.subjEn,
                        isZh ? ibxMsgRec.ctntZh : ibxMsgRec.ctntEn,
                        strRemainingDay,
                        ibxMsgRec.readSts.equalsIgnoreCase("Y"),
                        i == Objects.requireNonNull(o_objMap.get(key)).size() - 1,
                        isZh ? ibxMsgRec.pathZh : ibxMsgRec.pathEn,
                        secondLvListener);
                cellList.add(emailChildCell);
            }
        }

        cellViewAdapter.setView(frame, cellList);
    }

    /**
     * Parses every createTs, sorts the dates newest first, then keeps the first occurrence of each
     * "MM yyyy" string, giving one key per month in newest-first order.
     */
    private List<String> sortByTitle() {
        List<String> uniqueList = new ArrayList<>();

        List<Date> dateList = new ArrayList<>();
        for (IbxMsgRec iib : inboxList) {
            dateList.add(Utils.toDate(iib.createTs, IBX_DATE_FORMAT));
        }

        List<Date> sortedDate = sortDateDescending(dateList);

        for (Date date : sortedDate) {
            String t_text = Utils.toDateString(date, "MM yyyy");
            if (!uniqueList.contains(t_text)) {
                uniqueList.add(t_text);
            }
        }

        return uniqueList;
    }

    private List<Date> sortDateDescending(List<Date> dateList) {
        Collections.sort(dateList, new Comparator<Date>() {
            @Override
            public int compare(Date lhs, Date rhs) {
                // Comparing rhs to lhs reverses natural order, so later dates come first.
                return rhs.compareTo(lhs);
            }
        });
        // The list passed in is sorted in place and that same list is returned.
        return dateList;
    }

    private void populateMap() {
        Map<String, List<IbxMsgRec>> tObjMap = new LinkedHashMap<>();

        // The empty label also shows when the number of deleted IDs equals the message count, even
        // though the month keys are not empty.
        if (headerList.isEmpty() || inboxList.length == listOfDeletedMsg.size()) {
            aq.id(R.id.inbox_no_message).getTextView().setVisibility(View.VISIBLE);

        } else {
            aq.id(R.id.inbox_no_message).getTextView().setVisibility(View.GONE);
        }

        // For each month key, every message is checked; those whose createTs formats to that key
        // and are not in the deleted list are gathered and sorted newest first.
        for (String month : headerList) {
            List<IbxMsgRec> list = new ArrayList<>();
            for (IbxMsgRec iib : inboxList) {

                if (Utils.toDateString(iib.createTs, IBX_DATE_FORMAT, "MM yyyy").contains(month)) {

                    if (!listOfDeletedMsg.contains(iib.rid)) {
                        list.add(iib);
                    }
                }
            }

            Collections.sort(list, new CustomComparator());
            // LinkedHashMap keeps the months in headerList order for prepareListFromMap.
            tObjMap.put(month, list);
        }

        prepareListFromMap(tObjMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Any returned intent records its MSG_ID, whatever the request or result code; a
            // missing extra records 0.
            listOfDeletedMsg.add(data.getIntExtra("MSG_ID", 0));
        }
    }

    /**
     * Orders messages newest first by reformatting both createTs values to "dd/MM/yyyy HHmmss" and
     * parsing them back to dates.
     */
    public static class CustomComparator implements Comparator<IbxMsgRec> {

        @Override
        public int compare(IbxMsgRec o1, IbxMsgRec o2) {

            String createTs1 = Utils.toDateString(o1.createTs, IBX_DATE_FORMAT, "dd/MM/yyyy HHmmss");
            String createTs2 = Utils.toDateString(o2.createTs, IBX_DATE_FORMAT, "dd/MM/yyyy HHmmss");
            Date date = null;
            Date date2 = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HHmmss", Locale.ENGLISH);
            try {
                date = sdf.parse(createTs1);
                date2 = sdf.parse(createTs2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Comparing date2 to date gives descending order: the message created later sorts
            // ahead.
            return date2.compareTo(date);
        }
    }
}

/*
 * Drives the directory inquiry screen. It waits until the area spinner is filled, searches by
 * surname and given name, and checks that exactly one listing appears with its name, address and
 * number. waitFor is used because both the area list and the search reply arrive after setup
 * returns.
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obmemex.myhkt.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Directory inquiry: the district list from the stand-in's file, a residential search and its listing. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryInquiryActivityTest extends ScreenTestBase {

    @Test
    public void userFindsAListing() {
        DirectoryInquiryActivity act = Robolectric.buildActivity(DirectoryInquiryActivity.class).setup().get();
        TextView area = act.findViewById(R.id.dq_area_spinner);
        waitFor(() -> area.getText().length() > 0);
        // Shown by default once the list has loaded.
        assertEquals("Hong Kong Island", area.getText().toString());

        ((EditText) act.findViewById(R.id.dq_surname_input)).setText("Chan");
        ((EditText) act.findViewById(R.id.dq_givenname_input)).setText("Tai Man");
        click(act, R.id.dq_btns);
        // The result header turning visible marks the search reply as handled, so the list is read
        // only after that.
        waitFor(() -> act.findViewById(R.id.dq_result_header_layout).getVisibility() == View.VISIBLE);
        ListView list = act.findViewById(R.id.dq_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(visibleTexts(act).containsAll(Arrays.asList("CHAN TAI MAN", "1 Example Street, Hong Kong Island", "23456789")));
    }
}

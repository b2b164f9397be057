package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Directory inquiry: the district list from the stand-in's file, a residential search and its listing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DirectoryInquiryActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        Application app = RuntimeEnvironment.getApplication();
        ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_DOMAIN), server.getDomain());
        ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_FTP), server.getFtp());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void waitFor(View v) throws InterruptedException {
        for (int i = 0; i < 500 && v.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void userFindsAListing() throws Exception {
        DirectoryInquiryActivity act = Robolectric.buildActivity(DirectoryInquiryActivity.class).setup().get();
        TextView area = act.findViewById(R.id.dq_area_spinner);
        for (int i = 0; i < 500 && area.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Hong Kong Island", area.getText().toString());

        ((EditText) act.findViewById(R.id.dq_surname_input)).setText("Chan");
        ((EditText) act.findViewById(R.id.dq_givenname_input)).setText("Tai Man");
        act.findViewById(R.id.dq_btns).performClick();
        waitFor(act.findViewById(R.id.dq_result_header_layout));
        ListView list = act.findViewById(R.id.dq_listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("CHAN TAI MAN", ((TextView) row.findViewById(R.id.adapter_directoryinquirylist_separator)).getText().toString());
        assertEquals("1 Example Street, Hong Kong Island", ((TextView) row.findViewById(R.id.adapter_directoryinquirylist_address)).getText().toString());
        assertEquals("23456789", ((TextView) row.findViewById(R.id.adapter_directoryinquirylist_call)).getText().toString());
    }
}

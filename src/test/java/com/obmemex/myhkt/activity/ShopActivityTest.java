package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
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

/** Finding a shop: the shops of every area come from the stand-in into the list and the map, and one opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        Application app = RuntimeEnvironment.getApplication();
        ClnEnv.setPref(app, app.getString(R.string.CONST_PREF_DOMAIN), server.getDomain());
        ClnEnv.setShopCraHK(null);
        ClnEnv.setShopCraKLN(null);
        ClnEnv.setShopCraNT(null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void userFindsAShop() throws Exception {
        ShopActivity act = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ListView list = act.findViewById(R.id.shoptype_listview);
        for (int i = 0; i < 500 && ClnEnv.getShopCraNT() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(server.getStore().getData().shopRecAry.length, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Central shop", ((TextView) act.findViewById(R.id.shopdetail_shopname)).getText().toString());
        assertEquals("21000001", ((TextView) act.findViewById(R.id.shopdetail_tel)).getText().toString());
    }
}

/*
 * Clears the three cached shop lists in ClnEnv so that ShopActivity has to fetch them from the
 * server. The test then compares the list's length with the server's shop records and taps the
 * first row to see its details.
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Finding a shop: the shops of every area come from the stand-in into the list and the map, and one opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest extends ScreenTestBase {

    @Test
    public void userFindsAShop() {
        ClnEnv.setShopCraHK(null);
        ClnEnv.setShopCraKLN(null);
        ClnEnv.setShopCraNT(null);
        ShopActivity act = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // The test takes the NT list being set as the point at which loading has finished.
        waitFor(() -> ClnEnv.getShopCraNT() != null);
        ListView list = act.findViewById(R.id.shoptype_listview);
        // The list must hold exactly one row per shop record in the server's data.
        assertEquals(server.getStore().getData().shopRecAry.length, list.getAdapter().getCount());
        // The expected texts below are those of the first shop record.
        tap(list.getChildAt(0));
        assertTrue(visibleTexts(act).containsAll(Arrays.asList("Central shop", "2 Sample Road, Central", "09:00-20:00", "21000001")));
    }
}

/*
 * Tests actions from the home menu. Building the menu starts VersionCheckService, and the Contact
 * us tile opens its screen. The wallet tile, used by a guest or after the club picture dialog,
 * ends in a browser intent to the wallet address with a bearer token in its headers. The tap
 * helper finds a tile by its type, not its position, scrolls the grid to it and taps the view that
 * shows it. The wallet intent is polled with waitFor because it comes only after login completes.
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Browser;
import android.widget.GridView;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.ClubPics;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.service.VersionCheckService;
import com.obmemex.myhkt.util.Constant;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the home menu: the update check starts, Contact us opens, and the wallet opens with its token after login. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuMoreTest extends ScreenTestBase {

    /**
     * The grid has child views only for rows on screen, so the adapter position becomes a child
     * index by subtracting the first visible position. The looper is idled after setSelection so
     * the grid lays out the scrolled rows before the tap. For example, item 12 with row 9 first on
     * screen is child 3.
     */
    private static void tap(MainMenuActivity act, HomeButtonItem.MAINMENU type) {
        GridView grid = act.findViewById(R.id.mainmenu_gridlayout);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HomeButtonItem) grid.getAdapter().getItem(i)).type == type) {
                grid.setSelection(i); // scrolled to, as a finger scrolls the grid
                shadowOf(android.os.Looper.getMainLooper()).idle();
                tap(grid.getChildAt(i - grid.getFirstVisiblePosition()));
                return;
            }
        }
        // No adapter item has the requested type.
        throw new AssertionError(type + " is not on the menu");
    }

    @Test
    public void contactUsAndUpdateCheck() {
        MainMenuActivity act = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The update check is started as a service while the menu activity is built.
        assertEquals(VersionCheckService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Cleared so that next returns the Contact us screen and not an activity started earlier.
        shadowOf(app).clearNextStartedActivities();
        tap(act, HomeButtonItem.MAINMENU.CONTACTUS);
        ContactUsActivity cu = next(ContactUsActivity.class);
        assertTrue(visibleTexts(cu).containsAll(Arrays.asList("Contact Us", "Consumer", "Premier")));
    }

    @Test
    public void walletOpensWithTheTokenAfterLogin() {
        MainMenuActivity act = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // A guest who taps the wallet is sent to login first, and the wallet opens once that login
        // succeeds.
        tap(act, HomeButtonItem.MAINMENU.MYWALLET);
        // a guest logs in first
        logInAsAlice(next(LoginActivity.class));
        Intent[] wallet = new Intent[1];
        // Drains started activities until one with ACTION_VIEW appears, skipping other starts. The
        // one-element array lets the lambda hand the intent out.
        waitFor(() -> (wallet[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(wallet[0].getAction()));
        assertTrue(wallet[0].getDataString().startsWith("https://wallet.example/myewallet?lang=en&timestamp="));
        String auth = wallet[0].getBundleExtra(Browser.EXTRA_HEADERS).getString(Constant.HEADER_AUTHORIZATION);
        // Passing auth as the message puts the header value in the report if the check fails.
        assertTrue(auth, auth.startsWith("Bearer ey"));
    }

    @Test
    public void walletOpensAfterTheClubPicture() {
        logInAsAlice(open(LoginActivity.class, new Intent(app, LoginActivity.class)));
        waitFor(ClnEnv::isLoggedIn);
        // home as the login screen opens it when its reply carries a club picture (the stand-in sends none)
        ClubPics pics = new Gson().fromJson("{\"url\":\"https://club.example/pic\",\"display\":true}", ClubPics.class);
        // CLICKBUTTON names the tile to act on and CLUB_PICS carries the picture. With display
        // true, the menu shows the club picture dialog before it goes on to the wallet.
        MainMenuActivity act = open(MainMenuActivity.class, new Intent(app, MainMenuActivity.class)
                .putExtra("CLICKBUTTON", HomeButtonItem.MAINMENU.MYWALLET).putExtra(BrowserActivity.CLUB_PICS, pics));
        shadowOf(app).clearNextStartedActivities();
        assertEquals(app.getString(R.string.club_pic_dialog_message), dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        BrowserActivity club = next(BrowserActivity.class);
        club.onBackPressed();
        // The club screen's result is handed to the menu by hand with receiveResult, and the
        // wallet intent is expected only after that.
        shadowOf(act).receiveResult(club.getIntent(), shadowOf(club).getResultCode(), shadowOf(club).getResultIntent());
        Intent[] wallet = new Intent[1];
        waitFor(() -> (wallet[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(wallet[0].getAction()));
        assertTrue(wallet[0].getDataString().startsWith("https://wallet.example/myewallet?lang=en&timestamp="));
    }
}

/*
 * Drives the main activity under Robolectric against the local listings server. Each test builds
 * and resumes the activity and waits for the server's country answer. It then taps drawer rows,
 * home buttons or menu items and checks which fragment fills the container, the action bar, the
 * drawer's checked row and the URLs loaded. Other tests cover the Play services dialog and the
 * logged tracker hits. Helpers drain the main looper before reading fragments, because fragment
 * changes only take effect once it runs.
 */
package be.evlarix.siteannonce.activities;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.TestServer;
import be.evlarix.siteannonce.core.CountryConfigManager;
import be.evlarix.siteannonce.core.Urls;
import be.evlarix.siteannonce.fragments.AccountFragment;
import be.evlarix.siteannonce.fragments.HomeFragment;
import be.evlarix.siteannonce.fragments.SearchFragment;
import be.evlarix.siteannonce.fragments.SellFragment;
import be.evlarix.siteannonce.fragments.SellStep1Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs once per class; the server itself is created only once per JVM, so later classes reuse
     * it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * setup() carries the activity through create, start and resume. The wait for "Uk" ensures the
     * config fetched from the server has landed before any assertion about URLs or logos.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> "Uk".equals(CountryConfigManager.sharedInstance().getCountryName()));
        return activity;
    }

    /**
     * The always-true wait idles the main looper once, so a pending fragment transaction is
     * committed before the container is read.
     */
    private static Fragment shown(MainActivity activity) {
        TestServer.await(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The cast relies on the drawer fragment's root view being the ListView itself.
     */
    private static ListView drawerList(MainActivity activity) {
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    /**
     * No row view is passed; the position doubles as the item id.
     */
    private static void tapDrawer(MainActivity activity, int position) {
        drawerList(activity).performItemClick(null, position, position);
    }

    @Test
    public void startsOnHomeWithTheCountryFromTheServer() {
        MainActivity activity = start();

        // The API root combines the server's host and port with the country path taken from the
        // config answer.
        assertEquals("http://127.0.0.1:" + TestServer.server.port() + "/uk/api", Urls.apiUrlString());
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        // Home is the only screen here whose action bar is hidden; search and sell show it.
        assertFalse(activity.getSupportActionBar().isShowing());
        ImageView logo = (ImageView) home.getView().findViewById(R.id.home_logo);
        // The logo resource is chosen from the configured country, so the UK answer yields the UK
        // logo.
        assertEquals(R.drawable.forsaleuk_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(0, drawerList(activity).getCheckedItemPosition());
    }

    @Test
    public void drawerEntriesSwitchTheScreen() {
        MainActivity activity = start();
        String base = "http://127.0.0.1:" + TestServer.server.port() + "/uk/";

        tapDrawer(activity, 1);
        Fragment search = shown(activity);
        assertTrue(search instanceof SearchFragment);
        // The search screen's view is a WebView loading the country's base URL, the same base as
        // the API root without "api".
        assertEquals(base, shadowOf((WebView) search.getView()).getLastLoadedUrl());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Selecting the home item must report it as handled and start opening the drawer.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 50; i++) { // nothing draws here, so the slide is stepped by hand
            // Fifty steps of 20 ms advance about one second of looper time, long enough for the
            // slide to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.navigation_drawer)));

        tapDrawer(activity, 2);
        assertTrue(shown(activity) instanceof SellFragment);
        assertTrue(activity.getSupportActionBar().isShowing());

        tapDrawer(activity, 3);
        Fragment account = shown(activity);
        assertTrue(account instanceof AccountFragment);
        // The account screen loads the login page with the account ads page passed as the
        // ReturnUrl, its slashes escaped in lowercase as %2f.
        assertEquals(base + "u/Account/Login?ReturnUrl=%2fu%2fAccount%2fMyAds",
                shadowOf((WebView) account.getView()).getLastLoadedUrl());

        tapDrawer(activity, 0);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(0, drawerList(activity).getCheckedItemPosition());
    }

    @Test
    public void homeButtonsShowSearchAndSellAndTheDrawerFollows() {
        MainActivity activity = start();

        // Reaching search through the home button must still move the drawer's check to row 1.
        shown(activity).getView().findViewById(R.id.search_button).performClick();
        assertTrue(shown(activity) instanceof SearchFragment);
        assertEquals(1, drawerList(activity).getCheckedItemPosition());

        // showHome is called directly to return home before trying the second button.
        activity.showHome();
        shown(activity).getView().findViewById(R.id.sell_button).performClick();
        Fragment sell = shown(activity);
        assertTrue(sell instanceof SellFragment);
        // The sell screen starts on its first step, held in its own child container.
        assertTrue(sell.getChildFragmentManager().findFragmentById(R.id.sell_container) instanceof SellStep1Fragment);
        assertEquals(2, drawerList(activity).getCheckedItemPosition());
    }

    @Test
    public void withoutPlayServicesADialogShowsAndCancellingItClosesTheActivity() {
        MainActivity activity = start();

        // No package named com.google.android.gms is installed in this test, so the activity shows
        // a dialog when it starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Cancelling does not finish the activity at once, so the test polls until isFinishing
        // turns true.
        TestServer.await(activity::isFinishing);
    }

    @Test
    public void withPlayServicesNoDialogShows() {
        // Registers an enabled package under the Play services name, so the activity's
        // availability check finds it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        MainActivity activity = start();

        // Robolectric resets shadow state between tests, so a null latest dialog means none was
        // shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theOpeningAndEachScreenReachTheTracker() {
        MainActivity activity = start();
        tapDrawer(activity, 1);
        shown(activity);

        // All "Tracker" log lines are joined into one string that also serves as the failure
        // message, showing every hit if an assertion fails.
        StringBuilder hits = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            hits.append(item.msg).append('\n');
        }
        // Expects the open event plus one appview hit for each screen shown: home at start, then
        // search after the tap.
        assertTrue(hits.toString(), hits.toString().contains("action=open"));
        assertTrue(hits.toString(), hits.toString().contains("screen=home {type=appview}"));
        assertTrue(hits.toString(), hits.toString().contains("screen=search {type=appview}"));
    }
}

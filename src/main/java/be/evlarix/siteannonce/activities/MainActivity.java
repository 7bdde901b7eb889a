package be.evlarix.siteannonce.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.core.CountryConfigManager;
import be.evlarix.siteannonce.core.PlayServicesUtils;
import be.evlarix.siteannonce.core.UserInfo;
import be.evlarix.siteannonce.data.Analytics;
import be.evlarix.siteannonce.fragments.AccountFragment;
import be.evlarix.siteannonce.fragments.HomeFragment;
import be.evlarix.siteannonce.fragments.NavigationDrawerFragment;
import be.evlarix.siteannonce.fragments.SearchFragment;
import be.evlarix.siteannonce.fragments.SellFragment;

import com.crashlytics.android.Crashlytics;

/**
 * Hosts the navigation drawer and swaps the screen fragments in R.id.container. Home hides the
 * action bar; search, sell and account show it.
 */
public class MainActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks,
        HomeFragment.HomeFragmentCallbacks {

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title. For use in {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * mDrawerToggle is created in onCreate, so this relies on onCreate having run first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggls
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before setContentView so crashes during layout inflation are reported too.
        Crashlytics.start(this);

        setContentView(R.layout.activity_main);

        // Must follow setContentView: the drawer fragment is declared in activity_main and cannot
        // be found before it is inflated.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // ActionBarDrawerToggle ties together the the proper interactions between the sliding drawer and the action bar app icon
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                           // host Activity
                mDrawerLayout,                  // DrawerLayout object
                R.string.navigation_drawer_open,    // Spn desc for accessibility
                R.string.navigation_drawer_close    // spn desc for accessibility
        ) {
            // Rebuilds the options menu so onCreateOptionsMenu sees the new drawer state.
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Disable animating the hamburger button (offset to 0 the slide offset)
                invalidateOptionsMenu();
                // super.onDrawerOpened moves the icon to its fully open state; forcing the offset
                // back to 0 keeps the hamburger drawn.
                super.onDrawerSlide(drawerView, 0);
            }

            // Every slide is reported as offset 0, so the icon never animates while dragging.
            @Override
            public void onDrawerSlide(View view, float slideOffset) {
                // Disable animating of the hamburger button
                super.onDrawerSlide(view, 0);
            }
        };

        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);


        // Set up the drawer
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, mDrawerLayout);

        Analytics.openApp(this);
	}

    /**
     * When the drawer is closed, the title is restored and true keeps the menu shown. When it is
     * open, the default result is used.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen if the drawer is not showing
            // Otherwise, let the drawer handle that
            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Hides any open soft keyboard before switching screens, so it does not stay over the new
        // fragment.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getRootView().getWindowToken(), 0);

        // Positions follow the drawer list order: 0 home, 1 search, 2 sell, 3 account. Any other
        // position is ignored and the current screen stays.
        switch(position) {
            case 0: showHome(); break;
            case 1: showSearch(); break;
            case 2: showSell(); break;
            case 3: showAccount(); break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass th event to ActionBarDrawerToggle if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves both shared singletons whenever the activity leaves the foreground, so their state
     * survives if the process is killed.
     */
    @Override
    protected void onPause() {
        super.onPause();

        CountryConfigManager.sharedInstance().saveToPreferences();
        UserInfo.sharedInstance().saveToPreference();
    }

    /**
     * Runs after onRestoreInstanceState, so the toggle shows the restored drawer state.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occured
        mDrawerToggle.syncState();
    }

    /**
     * Re-fetches the country config on every return to the foreground. The result arrives through
     * the DataManager callback, not here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        CountryConfigManager.sharedInstance().refreshConfig();

        PlayServicesUtils.checkGooglePlaySevices(this);
    }

    /**
     * The drawer selection is set first, with the same index as the drawer switch, so the drawer
     * highlights the screen being shown.
     */
    @Override
    public void onSearchButtonClicked() {
        mNavigationDrawerFragment.setmCurrentSelectedPosition(1);
        showSearch();
    }

    @Override
    public void onSellButtonClicked() {
        mNavigationDrawerFragment.setmCurrentSelectedPosition(2);
        showSell();
    }

    /**
     * Uses the title captured in onCreate. getSupportActionBar must not be null here.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }

    /**
     * replace removes whatever fragment is in the container. commit is scheduled, not run right
     * away, but the action bar change takes effect immediately.
     */
    protected void showAccount() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, AccountFragment.newInstance())
                .commit();
        getSupportActionBar().show();
    }

    public void showHome() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, HomeFragment.newInstance())
                .commit();

        getSupportActionBar().hide();
    }

    public void showSearch() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, SearchFragment.newInstance())
                .commit();
        getSupportActionBar().show();
    }

    public void showSell() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, SellFragment.newInstance())
                .commit();
        getSupportActionBar().show();
    }
}

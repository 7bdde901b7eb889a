/*
 * The application class stores the application context in a static field for code that has no
 * Context of its own, starts the country configuration refresh, loads the saved user info and
 * lazily builds one analytics Tracker.
 */
package be.evlarix.siteannonce.core;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class SiteAnnonceApplication extends Application {

    private static Context mContext;
    private Tracker tracker;

    public static Context getContext() {
        return mContext;
    }

    /**
     * The first call creates the tracker and later calls return the same one; synchronized keeps
     * two threads from both creating it.
     */
    synchronized public Tracker getTracker() {
        // To track the usage stats of the app
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker("UA-XXXXXXX-X");
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before CountryConfigManager.sharedInstance(), whose constructor reads
        // preferences through getContext().
        mContext = getApplicationContext();

        CountryConfigManager.sharedInstance().refreshConfig();
        UserInfo.sharedInstance().loadFromPreference();
    }
}

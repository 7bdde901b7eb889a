/*
 * Reports screen views and an app-open event to the Google Analytics tracker held by the
 * application object. Each screen method takes that tracker from the activity, sets a fixed screen
 * name on it and sends an app-view hit, so every call sends one hit. The activity's Application
 * must be a SiteAnnonceApplication, or the cast throws ClassCastException.
 */
package be.evlarix.siteannonce.data;

import android.app.Activity;

import be.evlarix.siteannonce.core.SiteAnnonceApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {

    public static void trackHomeScreen(Activity activity) {
        Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
        // setScreenName stays set on this tracker, so later hits sent through it carry this name
        // until another screen method sets a new one.
        mTracker.setScreenName("home");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public static void trackSellStep1Screen(Activity activity) {
        Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
        mTracker.setScreenName("sell_step1");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public static void trackSellStep2Screen(Activity activity) {
        Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
        mTracker.setScreenName("sell_step2");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public static void trackSellStep3Screen(Activity activity) {
        Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
        mTracker.setScreenName("sell_step3");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public static void trackSearchScreen(Activity activity) {
        Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
        mTracker.setScreenName("search");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public static void trackAccountScreen(Activity activity) {
        Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
        mTracker.setScreenName("account");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

	public static void openApp(Activity activity) {
		Tracker mTracker = ((SiteAnnonceApplication) activity.getApplication()).getTracker();
		// Sends an event with category "lifecycle", action "open" and no label, and sets no screen
		// name of its own.
		mTracker.send(new HitBuilders.EventBuilder().setCategory("lifecycle").setAction("open").setLabel(null).build());
	}

}

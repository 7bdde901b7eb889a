/*
 * Runs MainActivity under Robolectric and prints the visible screen to standard output. Before any
 * activity is built, a class-level setup sets siteannonce.configUrl as a system property. The
 * single run then pumps the main looper so that queued callbacks are delivered, prints the country
 * values from CountryConfigManager, walks the view tree, and finally walks the latest dialog if it
 * is still showing.
 */
package be.evlarix.siteannonce;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.evlarix.siteannonce.activities.MainActivity;
import be.evlarix.siteannonce.core.CountryConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. It starts the app under Robolectric against the listings
 * server stand-in on 127.0.0.1 (port from -Dlistings.port, 8080 by default), lets the config fetch
 * land, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void pointAtServer() {
        // When listings.port is not set, the port is 8080.
        System.setProperty("siteannonce.configUrl",
                "http://127.0.0.1:" + System.getProperty("listings.port", "8080") + "/api/GetCountriesConfig");
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 150 rounds of 20 ms give about 3 seconds. Each idle runs the main-looper tasks posted so
        // far, and each sleep gives other threads time to post more.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Country: " + CountryConfigManager.sharedInstance().getCountryName()
                + ", API root: " + CountryConfigManager.sharedInstance().getRootApiUrl());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is printed only if one was created and is still showing, indented two spaces.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * An invisible view returns before the recursion, so its whole subtree is skipped. Children
     * are printed with the same indent as their parent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views print nothing themselves, but their children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Prints the resource entry name that Robolectric recorded for the drawable, not the
            // image itself.
            System.out.println(indent + "ImageView: " + view.getResources().getResourceEntryName(
                    shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

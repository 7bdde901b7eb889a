/*
 * Checks how the shared country config follows the server's answer. The default locale selects the
 * UK entry and fr-BE selects Belgium, along with its API root and partner sites. An answer lacking
 * the current country leaves the old values in place. Pausing the activity saves the config and
 * the user profile, and a new manager or a reload reads them back. Each refresh registers an
 * observer and waits for its notification, and the locale and config URL are restored after every
 * test.
 */
package be.evlarix.siteannonce.core;

import be.evlarix.siteannonce.TestServer;
import be.evlarix.siteannonce.activities.MainActivity;
import be.evlarix.siteannonce.data.objects.MultipublishSite;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.listings.ListingsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CountryConfigTest {

    /**
     * JUnit builds a new instance for each test, so this captures the locale in force before the
     * test changes it.
     */
    private final Locale locale = Locale.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Calling start again resets the config URL property in case a test pointed it at another
     * server.
     */
    @After
    public void restore() throws Exception {
        Locale.setDefault(locale);
        TestServer.start();
    }

    /**
     * Each call uses a fresh counter, so an observer left from an earlier call cannot satisfy this
     * wait; only a notification after this refresh counts.
     */
    private static void refreshAndWait() {
        final AtomicInteger notified = new AtomicInteger();
        CountryConfigManager.sharedInstance().addObserver((o, arg) -> notified.incrementAndGet());
        CountryConfigManager.sharedInstance().refreshConfig();
        TestServer.await(() -> notified.get() > 0);
    }

    @Test
    public void theLocaleChoosesTheCountry() {
        CountryConfigManager config = CountryConfigManager.sharedInstance();
        refreshAndWait();
        // With the default locale the UK entry is chosen, and it has multi-publishing turned off.
        assertEquals("Uk", config.getCountryName());
        assertFalse(config.isMultiPublishEnabled());

        // Changing the default locale and refreshing again switches the same shared instance to
        // the Belgian entry.
        Locale.setDefault(new Locale("fr", "BE"));
        refreshAndWait();
        assertEquals("Belgique", config.getCountryName());
        assertTrue(config.getRootApiUrl().endsWith("/be/api"));
        assertEquals("TrocPlus", config.getMultiPublishSites().get(0).getName());
    }

    @Test
    public void anAnswerWithoutTheCountryKeepsTheOldValues() throws Exception {
        CountryConfigManager config = CountryConfigManager.sharedInstance();
        refreshAndWait();
        String rootApiUrl = config.getRootApiUrl();

        // A second server answers from a data folder that lacks the current country; it writes
        // into its own temporary folder and is stopped in the finally block even if the wait
        // fails.
        ListingsServer oneCountry = ListingsServer.start(0, new File("src/test/resources/one-country"),
                Files.createTempDirectory("ads").toFile());
        try {
            System.setProperty("siteannonce.configUrl", "http://127.0.0.1:" + oneCountry.port() + "/api/GetCountriesConfig");
            refreshAndWait();
        } finally {
            oneCountry.stop();
        }
        // Both the name and the API root from the first answer must survive.
        assertEquals("Uk", config.getCountryName());
        assertEquals(rootApiUrl, config.getRootApiUrl());
    }

    @Test
    public void configAndProfileAreSavedOnPauseAndReadBack() {
        Locale.setDefault(new Locale("fr", "BE"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> "Belgique".equals(CountryConfigManager.sharedInstance().getCountryName()));
        UserInfo user = UserInfo.sharedInstance();
        user.setCity("Liège");
        user.setEmail("a@b.be");
        user.setIsLoggedIn(true);

        // Pausing triggers the save. Clearing the user's fields afterwards proves the later reads
        // come from storage, not from memory.
        controller.pause();
        user.setCity("");
        user.setEmail("");
        user.setIsLoggedIn(false);

        // A manager made with the constructor rather than the shared instance must load the saved
        // values, matching the shared one field by field.
        CountryConfigManager restored = new CountryConfigManager();
        assertEquals("Belgique", restored.getCountryName());
        assertEquals(CountryConfigManager.sharedInstance().getRootApiUrl(), restored.getRootApiUrl());
        assertEquals(CountryConfigManager.sharedInstance().getLogoUrl(), restored.getLogoUrl());
        MultipublishSite site = restored.getMultiPublishSites().get(0);
        assertEquals("TrocPlus", site.getName());
        assertEquals(CountryConfigManager.sharedInstance().getMultiPublishSites().get(0).getLogoUrl(), site.getLogoUrl());
        // Reading the preferences back must undo the clearing done after the pause.
        user.loadFromPreference();
        assertEquals("Liège", user.getCity());
        assertEquals("a@b.be", user.getEmail());
        assertTrue(user.isLoggedIn());
    }
}

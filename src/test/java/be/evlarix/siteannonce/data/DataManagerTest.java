/*
 * Exercises the data manager's lookups against the local server. Each test sets the API root for a
 * country path, or points the config URL elsewhere, then issues requests with a listener that
 * records the success or the error. Tests poll until a result arrives, except where the error must
 * come at once. The cases check filtering and encoding of typed text, a failed config request, and
 * lookups refused while no API root is set.
 */
package be.evlarix.siteannonce.data;

import be.evlarix.siteannonce.TestServer;
import be.evlarix.siteannonce.core.CountryConfigManager;
import be.evlarix.siteannonce.data.objects.CountryConfig;
import be.evlarix.siteannonce.data.objects.KeywordsList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Atomic references make the values set by the callbacks visible to the polling lambda,
     * whichever thread delivers them.
     */
    static class Result<T> implements DataManager.ResponseListener<T> {
        final AtomicReference<T> data = new AtomicReference<>();
        final AtomicReference<Error> error = new AtomicReference<>();

        @Override
        public void onSuccess(T d) {
            data.set(d);
        }

        @Override
        public void onError(Error e) {
            error.set(e);
        }
    }

    /**
     * Sets the API root directly instead of fetching the config, so each test picks the country
     * path it needs.
     */
    private static void useCountry(String code) {
        CountryConfigManager.sharedInstance().setRootApiUrl("http://127.0.0.1:" + TestServer.server.port() + "/" + code + "/api");
    }

    @Test
    public void keywordCandidatesComeFromTheServer() {
        useCountry("fr");
        Result<KeywordsList> result = new Result<>();
        // The server's filtered name collapses the double space and drops the "!", while the
        // keyword list keeps its own accented forms and view counts.
        DataManager.getInstance().getKeywordsForString("Vélo  électrique!", result);
        TestServer.await(() -> result.data.get() != null);

        assertEquals("Vélo électrique", result.data.get().getFilteredItemName());
        assertEquals("vélo", result.data.get().getKeywords().get(0).getKeyword());
        assertEquals(1840, result.data.get().getKeywords().get(0).getViews().intValue());
        assertEquals("vélo électrique", result.data.get().getKeywords().get(1).getKeyword());
    }

    @Test
    public void aCitySearchWithASpaceReachesTheServerAsOneText() {
        useCountry("fr");
        Result<ArrayList<String>> result = new Result<>();
        // "le h" must travel as a single text with its space, and the server matches it to "Le
        // Havre".
        DataManager.getInstance().getCitiesForString("le h", result);
        TestServer.await(() -> result.data.get() != null);

        assertEquals(Arrays.asList("Le Havre"), result.data.get());
    }

    @Test
    public void searchesWithAPercentAPlusOrAnAmpersandReachTheServerAsTyped() {
        useCountry("fr");
        Result<KeywordsList> ampersand = new Result<>();
        Result<KeywordsList> percent = new Result<>();
        Result<ArrayList<String>> cities = new Result<>();
        // All three requests are issued before waiting, and the wait ends only when every one has
        // answered.
        DataManager.getInstance().getKeywordsForString("Vélo & électrique", ampersand);
        DataManager.getInstance().getKeywordsForString("vtt 100% c+", percent);
        DataManager.getInstance().getCitiesForString("le h%", cities);
        TestServer.await(() -> ampersand.data.get() != null && percent.data.get() != null && cities.data.get() != null);

        assertEquals("Vélo électrique", ampersand.data.get().getFilteredItemName());
        // "100%" comes back as "100" while "c+" keeps its plus, so neither character was turned
        // into an escape or a space on the way.
        assertEquals("vtt 100 c+", percent.data.get().getFilteredItemName());
        // An empty list shows the "%" reached the server literally instead of being treated as
        // part of "le h".
        assertTrue(cities.data.get().isEmpty());
    }

    @Test
    public void aFailedConfigRequestEndsInAnError() throws Exception {
        // Port 1 on loopback is used in the expectation that the connection fails.
        System.setProperty("siteannonce.configUrl", "http://127.0.0.1:1/api/GetCountriesConfig");
        Result<ArrayList<CountryConfig>> result = new Result<>();
        DataManager.getInstance().getCountriesConfig(result);
        // Restores the config URL for later tests right after the request is issued; the test
        // expects the request to have already taken the port 1 URL.
        TestServer.start();
        TestServer.await(() -> result.error.get() != null);
        assertNull(result.data.get());
    }

    @Test
    public void withoutARootApiTheLookupsEndInAnErrorWithoutARequest() {
        // With an empty API root the lookups must report an error during the call itself, since
        // nothing is awaited before the assertions.
        CountryConfigManager.sharedInstance().setRootApiUrl("");
        Result<ArrayList<String>> cities = new Result<>();
        Result<KeywordsList> keywords = new Result<>();
        DataManager.getInstance().getCitiesForString("Paris", cities);
        DataManager.getInstance().getKeywordsForString("velo", keywords);

        assertNotNull(cities.error.get());
        assertNotNull(keywords.error.get());
        assertNull(cities.data.get());
    }
}

/*
 * Gathers the server path strings and the two root addresses. Roots come from the current country
 * configuration, except for the country-config address, which can be overridden by a system
 * property.
 */
package be.evlarix.siteannonce.core;

public class Urls {

    private static String loginUrlString = "api/Login";
    private static String subscribeUrlString = "api/Subscribe";
    /**
     * Contains a %s slot that has to be filled in before use.
     */
    private static String citiesUrlString = "api/SearchCities/%s";
    private static String keywordsListUrlString = "api/GetCleanNameKeywordCandidates";
    private static String publishAdUrlString = "api/savenewad";
    /**
     * The ReturnUrl query value is percent-encoded, with %2f standing for a slash.
     */
    private static String accountUrlString = "u/Account/Login?ReturnUrl=%2fu%2fAccount%2fMyAds";

    public static String accountUrlStringPath() {
        return accountUrlString;
    }

    public static String apiUrlString() {
        return CountryConfigManager.sharedInstance().getRootApiUrl();
    }
    
    public static String baseUrlString() {
        return apiUrlString().replace("api", "");
    }
    
    public static String citiesPath() {
        return citiesUrlString;
    }

    public static String countryConfigUrlString() {
        // The system property siteannonce.configUrl points the app at another server.
        return System.getProperty("siteannonce.configUrl", "https://www.listings-portal.example/api/GetCountriesConfig");
    }

    public static String keywordsListPath() {
        return keywordsListUrlString;
    }
    
    public static String loginPath() {
        return loginUrlString;
    }

    public static String publishAdPath() {
        return publishAdUrlString;
    }

    public static String subscribePath() {
        return subscribeUrlString;
    }
}

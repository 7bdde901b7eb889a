/*
 * Holds one country's display name, the root of its API, its logo address and its partner sites,
 * all filled through setters. No value is checked, each field stays null until set, and the
 * partner list is kept by reference.
 */
package be.evlarix.siteannonce.data.objects;

import java.util.ArrayList;

/**
 * One country's settings as the server's GetCountriesConfig lists them.
 */
public class CountryConfig {

    private String countryName;
    private String rootApiUrl;
    private String logoUrl;
    private ArrayList<MultipublishSite> multiPublishSites;

    public String getCountryName() {
        return countryName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public ArrayList<MultipublishSite> getMultiPublishSites() {
        return multiPublishSites;
    }

    public String getRootApiUrl() {
        return rootApiUrl;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMultiPublishSites(ArrayList<MultipublishSite> multiPublishSites) {
        this.multiPublishSites = multiPublishSites;
    }

    public void setRootApiUrl(String rootApiUrl) {
        this.rootApiUrl = rootApiUrl;
    }
}

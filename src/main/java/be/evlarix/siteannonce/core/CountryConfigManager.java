/*
 * Holds the per-country settings (root API URL, country name, logo URL and multipublish sites) as
 * one process-wide Observable singleton. The constructor restores them from SharedPreferences,
 * refreshConfig replaces them with the server entry that matches the device locale and then
 * notifies observers, and saveToPreferences writes them back. The constructor reads preferences
 * through SiteAnnonceApplication.getContext(), so the first sharedInstance() call has to come
 * after the application has stored its context. The setters change fields silently; observers hear
 * only about refreshConfig.
 */
package be.evlarix.siteannonce.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.data.DataManager;
import be.evlarix.siteannonce.data.objects.CountryConfig;
import be.evlarix.siteannonce.data.objects.MultipublishSite;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;

public class CountryConfigManager extends Observable {

    public static final String TAG = CountryConfigManager.class.getSimpleName();
    public static final String PREFS_NAME = "SITE_ANNONCE_PREFS";

    // Prefs keys
    public static final String logoUrlPrefName = "CountryConfigManager.logoUrl";
    public static final String rootApiUrlPrefName = "CountryConfigManager.rootApiUrl";
    public static final String countryNamePrefName = "CountryConfigManager.countryName";
    /**
     * The multipublish list is not stored as a plain preference value but as its JSON text under
     * this key.
     */
    public static final String multiPublishSitesPrefName = "CountryConfigManager.multiPublishSites";

    private String logoUrl;
    private String rootApiUrl;
    private String countryName;
    /**
     * Stays null until a restore or refresh sets it; isMultiPublishEnabled treats null and an
     * empty list alike.
     */
    private ArrayList<MultipublishSite> multiPublishSites;

    /**
     * The holder class is initialised on the first sharedInstance() call, so the singleton is
     * created lazily and exactly once through the JVM's class-initialisation guarantee.
     */
    private static class SingletonHolder {
        static final CountryConfigManager instance = new CountryConfigManager();
    }

    public static CountryConfigManager sharedInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Package-private so code outside this package goes through sharedInstance().
     */
    CountryConfigManager() {
        // Restore the configuration stored in the preferences
        SharedPreferences generalPrefs = SiteAnnonceApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        setRootApiUrl(generalPrefs.getString(rootApiUrlPrefName, ""));
        setCountryName(generalPrefs.getString(countryNamePrefName, ""));
        setLogoUrl(generalPrefs.getString(logoUrlPrefName, ""));
        // If the stored text cannot be parsed as a JSON array, the IOException is only logged and
        // the list stays null.
        String configs = generalPrefs.getString(multiPublishSitesPrefName, "");
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            ArrayList<MultipublishSite> userSites = objectMapper.readValue(configs, new TypeReference<ArrayList<MultipublishSite>>() {});
            setMultiPublishSites(userSites);
        } catch (IOException e) {
            Log.e(getClass().toString(), "Cannot parse country configs json. " + e.getMessage());
        }
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }


    /**
     * Chooses a bundled drawable from the device's ISO3 language and country, not from the stored
     * logoUrl. Examples: "ita" gives invendita_logo, "fra" with "BEL" gives siteannoncebe_logo,
     * and "fra" in France or any unlisted language gives siteannoncefr_logo. Both English branches
     * give the same logo.
     */
    public Drawable getMainLogo() {
        String currentLanguage = Locale.getDefault().getISO3Language();
        String currentCountry = Locale.getDefault().getISO3Country();
        Resources res = SiteAnnonceApplication.getContext().getResources();
        Drawable logo = null;

        // Pick the logo matching the language (and country) of the device
        if(currentLanguage.equalsIgnoreCase("ita")) {
            logo = res.getDrawable(R.drawable.invendita_logo);
        } else if(currentLanguage.equalsIgnoreCase("eng") && currentCountry.equalsIgnoreCase("GBR")) {
            logo = res.getDrawable(R.drawable.forsaleuk_logo);
        } else if(currentLanguage.equalsIgnoreCase("eng")) {
            logo = res.getDrawable(R.drawable.forsaleuk_logo);
        } else if(currentLanguage.equalsIgnoreCase("fra") && currentCountry.equalsIgnoreCase("BEL")) {
            logo = res.getDrawable(R.drawable.siteannoncebe_logo);
        } else if(currentLanguage.equalsIgnoreCase("deu")) {
            logo = res.getDrawable(R.drawable.gebraucht_kaufen_de);
        } else if(currentLanguage.equalsIgnoreCase("spa")) {
            logo = res.getDrawable(R.drawable.compra_venta_es);
        } else {
            logo = res.getDrawable(R.drawable.siteannoncefr_logo);
        }

        return logo;
    }

    public ArrayList<MultipublishSite> getMultiPublishSites() {
        return multiPublishSites;
    }

    public String getRootApiUrl() {
        return rootApiUrl;
    }

    /**
     * True only when the list exists and holds at least one site.
     */
    public Boolean isMultiPublishEnabled() {
        if(multiPublishSites != null && multiPublishSites.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The lock covers only issuing the request; the listener methods are not synchronized and run
     * whenever DataManager calls them.
     */
    synchronized public void refreshConfig() {

        DataManager.getInstance().getCountriesConfig(new DataManager.ResponseListener<ArrayList<CountryConfig>>() {
            @Override
            public void onSuccess(ArrayList<CountryConfig> returnObject) {
                String currentLanguage = Locale.getDefault().getISO3Language();
                String currentCountry = Locale.getDefault().getISO3Country();
                // Uses the same locale mapping as getMainLogo, with "France" as the fallback; for
                // example, a device in "deu" looks for "Germany".
                String theCountry = "France";
                if(currentLanguage.equalsIgnoreCase("ita")) {
                    theCountry = "Italy";
                } else if(currentLanguage.equalsIgnoreCase("eng") && currentCountry.equalsIgnoreCase("GBR")) {
                    theCountry = "Uk";
                } else if(currentLanguage.equalsIgnoreCase("eng")) {
                    theCountry = "Uk";
                } else if(currentLanguage.equalsIgnoreCase("fra") && currentCountry.equalsIgnoreCase("BEL")) {
                    theCountry = "Belgique";
                } else if(currentLanguage.equalsIgnoreCase("deu")) {
                    theCountry = "Germany";
                } else if(currentLanguage.equalsIgnoreCase("spa")) {
                    theCountry = "Spain";
                }

                // Names are compared case-insensitively. When several entries match, the last one
                // wins. When none match, the fields keep their previous values.
                for (CountryConfig cc : returnObject) {
                    if(cc.getCountryName().equalsIgnoreCase(theCountry)) {
                        setCountryName(cc.getCountryName());
                        setRootApiUrl(cc.getRootApiUrl());
                        setLogoUrl(cc.getLogoUrl());
                        setMultiPublishSites(cc.getMultiPublishSites());
                    }
                }

                // Observable only notifies after setChanged(), and here that happens even when no
                // entry matched.
                setChanged();
                notifyObservers();
            }

            // On failure nothing changes and no observer is notified, so the restored or earlier
            // values stay in use.
            @Override
            public void onError(Error error) {

            }
        });
    }

    /**
     * Writes all four settings in one editor and commits synchronously. If JSON generation fails,
     * the other three are still saved and the list key keeps its older text. Jackson writes a null
     * list as the JSON text null, which reads back as null.
     */
    synchronized public void saveToPreferences() {
        // Store the configuration for future uses.
        SharedPreferences generalPrefs = SiteAnnonceApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor generalPrefsEditor = generalPrefs.edit();
        generalPrefsEditor.putString(rootApiUrlPrefName, getRootApiUrl());
        generalPrefsEditor.putString(countryNamePrefName, getCountryName());
        generalPrefsEditor.putString(logoUrlPrefName, getLogoUrl());
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            generalPrefsEditor.putString(multiPublishSitesPrefName, objectMapper.writeValueAsString(getMultiPublishSites()));
        } catch (JsonProcessingException e) {
            Log.e(getClass().toString(), "Cannot generate json from multipublish sites array. " + e.getMessage());
        }
        generalPrefsEditor.commit();
    }

    /**
     * None of the setters call setChanged, so observers are not told about these direct changes.
     */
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

package be.evlarix.siteannonce.data.objects;

/**
 * A partner site an ad can also be published on.
 */
public class MultipublishSite {

    private String name;
    private String logoUrl;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}

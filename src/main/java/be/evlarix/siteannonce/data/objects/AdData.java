/*
 * Holds one ad in the shape that SellStep3Fragment.publish builds from the draft and the user
 * profile and hands to DataManager.publishAd. Every field is set through its setter with no
 * checks. Both lists are kept by reference, not copied.
 */
package be.evlarix.siteannonce.data.objects;

import java.util.ArrayList;

/**
 * The ad as it is sent to the server's savenewad.
 */
public class AdData {

    private String title;
    /**
     * Keyword texts only: publish drops each Keyword's view count, and sends an empty list when
     * the draft has no keywords.
     */
    private ArrayList<String> keywords;
    private String description;
    private String city;
    private String phone;
    private String email;
    /**
     * Boxed, so it can be null; publish only builds an ad once the saved price is non-null.
     */
    private Double price;
    /**
     * Set by SellStep3Fragment to 1 for a new item and 0 for a used one.
     */
    private int condition;
    /**
     * Partner site names, not MultipublishSite objects; the list is empty when no switch was
     * turned on.
     */
    private ArrayList<String> multiPublishSites;
    /**
     * The text of the item selected in the category spinner.
     */
    private String publishCategory;
    private String lastName;
    private String firstName;

    public String getCity() {
        return city;
    }

    public int getCondition() {
        return condition;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public String getLastName() {
        return lastName;
    }

    public ArrayList<String> getMultiPublishSites() {
        return multiPublishSites;
    }

    public String getPhone() {
        return phone;
    }

    public Double getPrice() {
        return price;
    }

    public String getPublishCategory() {
        return publishCategory;
    }

    public String getTitle() {
        return title;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMultiPublishSites(ArrayList<String> multiPublishSites) {
        this.multiPublishSites = multiPublishSites;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPublishCategory(String publishCategory) {
        this.publishCategory = publishCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

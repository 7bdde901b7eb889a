/*
 * Keeps the draft of the ad being created as one shared singleton, so several screens can fill in
 * and read the same title, keywords, category, photos, price, condition and multipublish sites.
 * All members are plain field accessors apart from reset, which clears the draft for a new ad.
 * Nothing here validates or copies values: callers share whatever object references they set.
 */
package be.evlarix.siteannonce.core;

import android.graphics.Bitmap;

import be.evlarix.siteannonce.data.objects.Keyword;
import be.evlarix.siteannonce.data.objects.KeywordsList;
import be.evlarix.siteannonce.data.objects.MultipublishSite;

import java.util.ArrayList;

public class ItemToSell {

    private int condition;
    private String description;
    private String enteredTitle;
    private ArrayList<Keyword> keywords;
    private KeywordsList keywordsList;
    private ArrayList<MultipublishSite> multiPublishSites;
    /**
     * The singleton keeps these three bitmaps referenced until they are replaced or reset() clears
     * them.
     */
    private Bitmap photo1;
    private Bitmap photo2;
    private Bitmap photo3;
    /**
     * A boxed Double, so it is null before the first reset() and 0.0 after one.
     */
    private Double price;
    private String publishCategory;
    /**
     * An int, so it reads 0 both before any value is set and after reset().
     */
    private int publishCategoryPosition;
    private ArrayList<Keyword> selectedKeywords;
    private String title;

    /**
     * Lazy holder: the draft object is created on the first sharedInstance() call and is never
     * replaced, only cleared.
     */
    private static class SingletonHolder {
        static final ItemToSell instance = new ItemToSell();
    }

    public static ItemToSell sharedInstance() {
        return SingletonHolder.instance;
    }

    public int getCondition() {
        return condition;
    }

    public String getDescription() {
        return description;
    }

    public String getEnteredTitle() {
        return enteredTitle;
    }

    public ArrayList<Keyword> getKeywords() {
        return keywords;
    }

    public KeywordsList getKeywordsList() {
        return keywordsList;
    }

    public ArrayList<MultipublishSite> getMultiPublishSites() {
        return multiPublishSites;
    }

    public Bitmap getPhoto1() {
        return photo1;
    }

    public Bitmap getPhoto2() {
        return photo2;
    }

    public Bitmap getPhoto3() {
        return photo3;
    }

    public Double getPrice() {
        return price;
    }

    public String getPublishCategory() {
        return publishCategory;
    }

    public int getPublishCategoryPosition() {
        return publishCategoryPosition;
    }

    public ArrayList<Keyword> getSelectedKeywords() {
        return selectedKeywords;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Every reference field becomes null, but price becomes 0.0 rather than null, and condition
     * and the category position become 0.
     */
    public void reset() {
        setEnteredTitle(null);
        setSelectedKeywords(null);
        setKeywordsList(null);
        setPublishCategoryPosition(0);
        setTitle(null);
        setKeywords(null);
        setDescription(null);
        setPhoto1(null);
        setPhoto2(null);
        setPhoto3(null);
        setPrice(0d);
        setCondition(0);
        setMultiPublishSites(null);
        setPublishCategory(null);
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnteredTitle(String enteredTitle) {
        this.enteredTitle = enteredTitle;
    }

    public void setKeywords(ArrayList<Keyword> keywords) {
        this.keywords = keywords;
    }

    public void setKeywordsList(KeywordsList keywordsList) {
        this.keywordsList = keywordsList;
    }

    public void setMultiPublishSites(ArrayList<MultipublishSite> multiPublishSites) {
        this.multiPublishSites = multiPublishSites;
    }

    public void setPhoto1(Bitmap photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(Bitmap photo2) {
        this.photo2 = photo2;
    }

    public void setPhoto3(Bitmap photo3) {
        this.photo3 = photo3;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPublishCategory(String publishCategory) {
        this.publishCategory = publishCategory;
    }

    public void setPublishCategoryPosition(int publishCategoryPosition) {
        this.publishCategoryPosition = publishCategoryPosition;
    }

    public void setSelectedKeywords(ArrayList<Keyword> selectedKeywords) {
        this.selectedKeywords = selectedKeywords;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

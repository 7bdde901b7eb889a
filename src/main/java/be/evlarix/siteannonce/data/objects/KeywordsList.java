/*
 * Holds the item name as the server cleaned it, together with its keyword candidates, each a
 * Keyword with its views. Both fields stay null until set, and the list is kept by reference.
 */
package be.evlarix.siteannonce.data.objects;

import java.util.ArrayList;

/**
 * The server's cleaned item name and its keyword candidates.
 */
public class KeywordsList {

    private String filteredItemName;
    private ArrayList<Keyword> keywords;

    public String getFilteredItemName() {
        return filteredItemName;
    }

    public ArrayList<Keyword> getKeywords() {
        return keywords;
    }

    public void setFilteredItemName(String filteredItemName) {
        this.filteredItemName = filteredItemName;
    }

    public void setKeywords(ArrayList<Keyword> keywords) {
        this.keywords = keywords;
    }
}

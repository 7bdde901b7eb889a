/*
 * Pairs a keyword's text with its view count. Views is boxed and stays null until set, and only
 * the text goes into an ad.
 */
package be.evlarix.siteannonce.data.objects;

/**
 * A keyword candidate and its daily views.
 */
public class Keyword {

    private String keyword;
    private Integer views;

    public String getKeyword() {
        return keyword;
    }

    public Integer getViews() {
        return views;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setViews(Integer views) {
        this.views = views;
    }
}

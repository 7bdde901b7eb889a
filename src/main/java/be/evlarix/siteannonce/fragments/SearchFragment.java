/*
 * Loads the country's base URL in a WebView built in code with JavaScript on, and reports the
 * search screen to Analytics on each resume.
 */
package be.evlarix.siteannonce.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import be.evlarix.siteannonce.core.Urls;
import be.evlarix.siteannonce.data.Analytics;

/**
 * The country's site in a WebView.
 */
public class SearchFragment extends Fragment {

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, pages the user follows stay inside this view instead of
        // opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Urls.baseUrlString());
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackSearchScreen(getActivity());
    }
}

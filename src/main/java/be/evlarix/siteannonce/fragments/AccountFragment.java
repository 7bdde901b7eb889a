/*
 * Loads the account page, the base URL followed by the account path, in a WebView built in code
 * with JavaScript on, and reports the screen to Analytics on each resume.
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
 * The user's account page of the country's site in a WebView.
 */
public class AccountFragment extends Fragment {

    public AccountFragment() {
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built each time the view is created, so the page loads again whenever
        // the fragment's view is rebuilt.
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this view rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Urls.baseUrlString() + Urls.accountUrlStringPath());
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackAccountScreen(getActivity());
    }
}

/*
 * Shows the country logo from CountryConfigManager and two buttons, and leaves the navigation
 * itself to the host through HomeFragmentCallbacks. Each resume reports the home screen to
 * Analytics.
 */
package be.evlarix.siteannonce.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.core.CountryConfigManager;
import be.evlarix.siteannonce.data.Analytics;

/**
 * The country's logo with a Search and a Sell button, handed to the activity.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    public interface HomeFragmentCallbacks {
        void onSearchButtonClicked();
        void onSellButtonClicked();
    }

    private HomeFragmentCallbacks mCallbacks;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeFragmentCallbacks, or this cast throws
        // ClassCastException when the fragment is attached.
        mCallbacks = (HomeFragmentCallbacks) context;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, so any id other than the search button's is
        // treated as Sell.
        if (v.getId() == R.id.search_button) {
            mCallbacks.onSearchButtonClicked();
        } else {
            mCallbacks.onSellButtonClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        ((ImageView) v.findViewById(R.id.home_logo)).setImageDrawable(CountryConfigManager.sharedInstance().getMainLogo());
        v.findViewById(R.id.search_button).setOnClickListener(this);
        v.findViewById(R.id.sell_button).setOnClickListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackHomeScreen(getActivity());
    }
}

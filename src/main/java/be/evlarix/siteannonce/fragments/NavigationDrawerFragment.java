/*
 * Builds its own four-entry ListView and keeps the checked entry in one field. A tap goes through
 * selectItem, which records the position, closes the drawer and notifies the host;
 * setmCurrentSelectedPosition records and checks the entry only. The drawer itself arrives later
 * through setUp, so before that call closing does nothing and isDrawerOpen is false. The host must
 * implement NavigationDrawerCallbacks, because onAttach casts to it.
 */
package be.evlarix.siteannonce.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import be.evlarix.siteannonce.R;

/**
 * The drawer's list of screens: Home, Search, Sell and Account, in the order of MainActivity's
 * switch. A tap checks the entry, closes the drawer and calls the activity back.
 */
public class NavigationDrawerFragment extends Fragment {

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    /**
     * Cleared in onDetach, so a selection made after detaching reaches no activity.
     */
    private NavigationDrawerCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private ListView mDrawerListView;
    /**
     * Kept only in this field, not in the saved state bundle.
     */
    private int mCurrentSelectedPosition = 0;

    /**
     * Returns false until setUp has supplied the drawer.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    /**
     * onAttach has already run at this point, so the host is told about position 0. The list view
     * does not exist yet, though, so the entry is checked later, in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the first screen at start.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDrawerListView = new ListView(getActivity());
        mDrawerListView.setBackgroundColor(Color.WHITE);
        // Single choice mode with the activated row layout highlights only the checked entry.
        mDrawerListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mDrawerListView.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_activated_1,
                new String[]{
                        getString(R.string.title_section1),
                        getString(R.string.title_section2),
                        getString(R.string.title_section3),
                        getString(R.string.title_section4),
                }));
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        // Applies the position chosen in onCreate, which could not check anything because the list
        // did not exist then.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
        return mDrawerListView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    private void selectItem(int position) {
        setmCurrentSelectedPosition(position);
        // Both guards let selectItem run before setUp and after detach without failing.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    /**
     * Checks the entry without calling back.
     */
    public void setmCurrentSelectedPosition(int position) {
        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
    }

    /**
     * The activity owns the drawer toggle and listener; this keeps the drawer and this
     * fragment's container view, and turns on the action bar's home button for the toggle's icon.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The id must name a view in the activity's current layout; it is the view the drawer
        // opens and closes.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // The host must be an AppCompatActivity that has a support action bar, or this line fails.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }
}

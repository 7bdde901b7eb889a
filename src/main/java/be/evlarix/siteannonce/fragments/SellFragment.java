/*
 * Keeps one step at a time in sell_container through its child fragment manager. The steps move
 * between pages by calling setVisiblePage on this parent. Activity results are passed down to
 * whichever step is showing.
 */
package be.evlarix.siteannonce.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.evlarix.siteannonce.R;

/**
 * Hosts the three sell steps as child fragments, one page at a time.
 */
public class SellFragment extends Fragment {

    public SellFragment() {
    }

    public static SellFragment newInstance() {
        return new SellFragment();
    }

    /**
     * The steps start the camera through this fragment, so its result is handed to the step shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment step = getChildFragmentManager().findFragmentById(R.id.sell_container);
        if (step != null) {
            step.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sell, container, false);
        // After a restore, the child manager brings back the step that was showing, so step 1 is
        // added only on first creation.
        if (savedInstanceState == null) {
            setVisiblePage(0);
        }
        return v;
    }

    public void setVisiblePage(int page) {
        Fragment step;
        // Page 0 gives step 1, 1 gives step 2 and 2 gives step 3; any other number, such as 5 or
        // -1, falls back to step 1.
        switch (page) {
            case 1: step = SellStep2Fragment.newInstance(); break;
            case 2: step = SellStep3Fragment.newInstance(); break;
            default: step = SellStep1Fragment.newInstance(); break;
        }
        // Replace removes the step that is showing, which runs its onPause and so saves its
        // fields. The commit runs asynchronously, not at once.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.sell_container, step)
                .commit();
    }
}

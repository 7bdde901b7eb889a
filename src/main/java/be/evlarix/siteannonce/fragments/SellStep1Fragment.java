/*
 * First step of the selling flow. The user types an item name, the fragment asks DataManager for
 * matching keywords, lists them and lets the user tick up to three before moving the parent
 * SellFragment to page 1. The typed text, the result list and the ticked keywords live in fields.
 * They are copied into the ItemToSell shared instance in onPause and read back in onResume, so
 * they survive leaving and returning to this page. A search starts on Enter in the field, or on
 * the next action when no results are held yet.
 */
package be.evlarix.siteannonce.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.core.ItemToSell;
import be.evlarix.siteannonce.data.Analytics;
import be.evlarix.siteannonce.data.DataManager;
import be.evlarix.siteannonce.data.objects.Keyword;
import be.evlarix.siteannonce.data.objects.KeywordsList;

import java.util.ArrayList;

public class SellStep1Fragment extends Fragment implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    public static final String TAG = SellStep1Fragment.class.getSimpleName();
    /**
     * Latest search result that had keywords, or null when there is none. goNext treats a non-null
     * list with keywords as a finished search.
     */
    KeywordsList keywordsList;
    /**
     * Ticked keywords, at most three. It is only assigned in onResume, from ItemToSell or as a new
     * list, so it is null before the first onResume.
     */
    ArrayList<Keyword> selectedKeywords;

    ArrayAdapter<Keyword> keywordArrayAdapter;

    private EditText searchField;
    TextView selectionLabel;
    private ListView listView;

    /**
     * Used when a search returns no keywords. The typed text becomes the title unchanged and the
     * keyword list is set empty before moving to page 1.
     */
    final void goNextWithoutResult() {

        ItemToSell.sharedInstance().setTitle(searchField.getText().toString());
        ItemToSell.sharedInstance().setKeywords(new ArrayList<Keyword>());
        ((SellFragment)getParentFragment()).setVisiblePage(1);
    }

    /**
     * Moves on only after a search that gave keywords. Otherwise, if the field holds text, it
     * hides the keyboard and searches; the callback then either lists keywords or, on zero
     * results, moves on itself. With an empty field and no results it does nothing.
     */
    final void goNext() {
        if (keywordsList != null && keywordsList.getKeywords().size() > 0) {

            // The title comes from the result's filtered item name, not the raw field text. The
            // selection may be empty at this point.
            ItemToSell.sharedInstance().setTitle(keywordsList.getFilteredItemName());
            ItemToSell.sharedInstance().setKeywords(selectedKeywords);
            ((SellFragment)getParentFragment()).setVisiblePage(1);
        } else if (searchField.getText().toString().equalsIgnoreCase("") == false){

            InputMethodManager imm = (InputMethodManager)getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

            this.performKeywordSearch();
        }
    }

    public SellStep1Fragment() {
    }

    public static SellStep1Fragment newInstance() {
        SellStep1Fragment fragment = new SellStep1Fragment();
        return fragment;
    }

    /**
     * A progress dialog stays up while DataManager fetches keywords for the field text. Both
     * callbacks dismiss it, then clear the adapter and the selection before anything else.
     */
    private void performKeywordSearch() {

        String searchString = searchField.getText().toString();
        Log.d(TAG, searchString);
        // Empty input returns before any dialog or request is made.
        if(searchString == null || searchString.isEmpty()) {
            return;
        }
        final ProgressDialog pd = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));

        DataManager.getInstance().getKeywordsForString(searchString, new DataManager.ResponseListener<KeywordsList>() {
            @Override
            public void onError(Error error) {

                pd.dismiss();
                // An error resets the page to the no-results state but stays on this page, unlike
                // a successful empty result.
                keywordArrayAdapter.clear();
                keywordsList = null;
                selectedKeywords.clear();
                selectionLabel.setText("");
            }

            @Override
            public void onSuccess(KeywordsList result) {

                pd.dismiss();
                keywordArrayAdapter.clear();
                // A new search drops the keywords chosen from the previous results.
                selectedKeywords.clear();

                // For example, a result with 5 keywords fills the list and shows the selection
                // prompt. A result with 0 keywords skips selection and goes straight to page 1,
                // with the typed text as the title.
                if (result.getKeywords().size() > 0) {

                    keywordsList = result;
                    keywordArrayAdapter.addAll(result.getKeywords());
                    selectionLabel.setText(R.string.select_mots_cles);
                }
                else {

                    keywordsList = null;
                    selectionLabel.setText("");
                    goNextWithoutResult();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each row shows the keyword, its views count formatted with says_prix_per_day, and a
        // check glyph. The glyph is visible only while the keyword is in selectedKeywords, so a
        // selection change shows only after notifyDataSetChanged.
        keywordArrayAdapter = new ArrayAdapter<Keyword>(getActivity(), R.layout.element_keyword, new ArrayList<Keyword>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                Keyword keyword = getItem(position);
                TextView keywordLabel;
                TextView checkLabel;
                TextView viewslabel;

                // The font and glyph are set only when a row is first inflated. Recycled rows keep
                // them, so each bind only updates the texts and the glyph's visibility.
                if(convertView == null) {

                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.element_keyword, parent, false);

                    TextView checkButton = ((TextView) convertView.findViewById(R.id.checkButton));
                    Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/linea-arrows-10.ttf");

                    checkButton.setTypeface(font);
                    checkButton.setText("\ue006");
                }

                keywordLabel = (TextView)convertView.findViewById(R.id.keywordLabel);
                viewslabel = (TextView)convertView.findViewById(R.id.viewsLabel);
                checkLabel = ((TextView) convertView.findViewById(R.id.checkButton));

                keywordLabel.setText(keyword.getKeyword());
                viewslabel.setText(String.format(getResources().getString(R.string.says_prix_per_day), keyword.getViews().intValue()));

                if(selectedKeywords.contains(keyword)) {

                    checkLabel.setVisibility(View.VISIBLE);
                } else {
                    checkLabel.setVisibility(View.INVISIBLE);
                }

                return convertView;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(false);

        View v = inflater.inflate(R.layout.fragment_sell_step_1, container, false);

        searchField = ((EditText)v.findViewById(R.id.searchField));
        selectionLabel = ((TextView)v.findViewById(R.id.selectionLabel));
        listView = ((ListView)v.findViewById(R.id.keywordList));

        listView.setAdapter(keywordArrayAdapter);
        listView.setOnItemClickListener(this);

        searchField.setOnEditorActionListener(this);
        selectionLabel.setText("");

        Toolbar toolbar = ((Toolbar) v.findViewById(R.id.toolbar));

        // Only the goNext item is handled; any other item returns false.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.action_goNext:

                        handled = true;
                        goNext();
                        break;
                }

                return handled;
            }
        });
        toolbar.inflateMenu(R.menu.fragment_sell_step1);
        return v;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Only a key event with the Enter key code starts a search. Editor actions that arrive
        // with a null event are left unhandled and return false.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            searchField.clearFocus();

            InputMethodManager imm = (InputMethodManager)getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

            this.performKeywordSearch();

            handled = true;
        }

        return handled;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes keywordsList directly. This relies on the adapter holding the same
        // keywords in the same order, since both are filled from the same result.
        Keyword keyword = keywordsList.getKeywords().get(position);

        // A tap toggles the keyword, and the adapter is then notified so the check glyphs redraw.
        if(selectedKeywords.contains(keyword)) {

            selectedKeywords.remove(keyword);
        }
        else {

            // Unticking always works, but ticking stops at three. A tap on a fourth, unticked
            // keyword changes nothing.
            if (selectedKeywords.size() < 3) {

                selectedKeywords.add(keyword);
            }
        }

        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stores the typed text, the selection and the result list so that onResume can restore
        // them.
        ItemToSell itemToSell = ItemToSell.sharedInstance();
        itemToSell.setEnteredTitle(searchField.getText().toString());
        itemToSell.setSelectedKeywords(selectedKeywords);
        itemToSell.setKeywordsList(keywordsList);
    }

    @Override
    public void onResume() {
        super.onResume();

        ItemToSell itemToSell = ItemToSell.sharedInstance();

        searchField.setText(itemToSell.getEnteredTitle());
        // A null saved selection becomes a new empty list, so later contains and add calls have a
        // list to work on.
        selectedKeywords = itemToSell.getSelectedKeywords() != null ? itemToSell.getSelectedKeywords() : new ArrayList<Keyword>();

        keywordsList = itemToSell.getKeywordsList();
        // The adapter is refilled only when a saved list exists. Otherwise it keeps whatever it
        // already holds.
        if(keywordsList != null) {
            keywordArrayAdapter.clear();
            keywordArrayAdapter.addAll(keywordsList.getKeywords());
            selectionLabel.setText(R.string.select_mots_cles);
        }

        Analytics.trackSellStep1Screen(getActivity());
    }
}

/*
 * Last sell step: it collects the seller's contact details, the price, the condition, a category
 * and optional partner sites, then sends the ad with up to three photos. Values live in two
 * singletons, UserInfo for contact details and names and ItemToSell for the item. onResume fills
 * the form from them, while onPause and publish write it back through saveFields, so the form
 * survives moving between steps. Publishing checks the saved values in a fixed order, shows a
 * progress dialog while DataManager sends the ad, and on success returns to Home and empties the
 * draft. The city field asks the server for suggestions as the user types.
 */
package be.evlarix.siteannonce.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.activities.MainActivity;
import be.evlarix.siteannonce.core.CountryConfigManager;
import be.evlarix.siteannonce.core.ItemToSell;
import be.evlarix.siteannonce.core.UserInfo;
import be.evlarix.siteannonce.data.Analytics;
import be.evlarix.siteannonce.data.DataManager;
import be.evlarix.siteannonce.data.objects.AdData;
import be.evlarix.siteannonce.data.objects.Keyword;
import be.evlarix.siteannonce.data.objects.MultipublishSite;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

public class SellStep3Fragment extends Fragment {

    public static final String TAG = SellStep3Fragment.class.getSimpleName();

    private AutoCompleteTextView cityField;
    private EditText phoneField;
    private EditText emailField;
    private EditText priceField;
    private RadioGroup conditionGroup;
    private Spinner categoryField;
    private EditText firstNameField;
    private EditText lastNameField;

    /**
     * The suggestion list the city field shows; each server answer replaces its whole content.
     */
    ArrayAdapter<String> cityArrayAdapter;
    // One switch per partner site, the site in its tag.
    ArrayList<CompoundButton> siteSwitches = new ArrayList<>();

    /**
     * Page 1 in SellFragment.setVisiblePage is step 2. Replacing this step runs onPause, which
     * saves the fields first.
     */
    final void goBack() {

        ((SellFragment)getParentFragment()).setVisiblePage(1);
    }

    public SellStep3Fragment() {
    }

    public static SellStep3Fragment newInstance() {
        SellStep3Fragment fragment = new SellStep3Fragment();
        return fragment;
    }

    /**
     * Reads each checked switch's tag, in the order the switches were added. The result is empty
     * when the country has no partner sites, because then there are no switches.
     */
    private ArrayList<MultipublishSite> chosenSites() {
        ArrayList<MultipublishSite> sites = new ArrayList<>();
        for (CompoundButton siteSwitch : siteSwitches) {
            if (siteSwitch.isChecked()) {
                sites.add((MultipublishSite) siteSwitch.getTag());
            }
        }
        return sites;
    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog.
     */
    private void showDialog(int titleId, CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).setTitle(titleId).setPositiveButton("OK", null);
        builder.create().show();
    }

    final void publish() {

        // Keeps what was typed in the user's profile and the draft, whatever the checks say.
        saveFields();

        UserInfo userInfo = UserInfo.sharedInstance();
        ItemToSell itemToSell = ItemToSell.sharedInstance();
        String price = priceField.getText().toString();

        // Checks the raw price text. A price that is not a number was saved as null, and that case
        // is caught two checks further down.
        if (userInfo.getCity().isEmpty() || userInfo.getPhoneNumber().isEmpty()
                || userInfo.getEmail().isEmpty() || price.isEmpty()) {
            showDialog(R.string.error, getString(R.string.validate_city_phone_address_price));
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(userInfo.getEmail()).matches()) {
            showDialog(R.string.error, getString(R.string.validate_email));
        }
        else if (itemToSell.getPrice() == null) {
            showDialog(R.string.error, getString(R.string.validate_price_format));
        }
        else if (itemToSell.getMultiPublishSites().size() > 0
                && (userInfo.getFirstName().isEmpty() || userInfo.getLastName().isEmpty())) {
            showDialog(R.string.error, getString(R.string.validate_category_firstname_lastname));
        }
        else {
            AdData adData = new AdData();
            adData.setTitle(itemToSell.getTitle());
            // Only each keyword's text is sent; a draft with no keywords sends an empty list.
            ArrayList<String> keywords = new ArrayList<>();
            if (itemToSell.getKeywords() != null) {
                for (Keyword keyword : itemToSell.getKeywords()) {
                    keywords.add(keyword.getKeyword());
                }
            }
            adData.setKeywords(keywords);
            adData.setDescription(itemToSell.getDescription());
            adData.setCity(userInfo.getCity());
            adData.setPhone(userInfo.getPhoneNumber());
            adData.setEmail(userInfo.getEmail());
            adData.setPrice(itemToSell.getPrice());
            adData.setCondition(itemToSell.getCondition());
            // Partner sites are sent by name.
            ArrayList<String> sites = new ArrayList<>();
            for (MultipublishSite site : itemToSell.getMultiPublishSites()) {
                sites.add(site.getName());
            }
            adData.setMultiPublishSites(sites);
            adData.setPublishCategory(itemToSell.getPublishCategory());
            adData.setFirstName(userInfo.getFirstName());
            adData.setLastName(userInfo.getLastName());

            // Missing photos are skipped and the order is kept, so photos 1 and 3 alone give a
            // list of two.
            ArrayList<Bitmap> images = new ArrayList<>();
            for (Bitmap photo : new Bitmap[]{itemToSell.getPhoto1(), itemToSell.getPhoto2(), itemToSell.getPhoto3()}) {
                if (photo != null) {
                    images.add(photo);
                }
            }

            // The dialog is final so that both callbacks can dismiss it, and each of them does so
            // first.
            final ProgressDialog pd = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));

            DataManager.getInstance().publishAd(adData, images, new DataManager.ResponseListener<String>() {
                @Override
                public void onSuccess(String data) {

                    pd.dismiss();
                    showDialog(R.string.congratulations, getString(R.string.ad_post_confirmation));

                    // Checks the Home entry in the drawer without firing its callback, because
                    // showHome performs the switch itself.
                    MainActivity activity = (MainActivity) getActivity();
                    ((NavigationDrawerFragment) activity.getSupportFragmentManager()
                            .findFragmentById(R.id.navigation_drawer)).setmCurrentSelectedPosition(0);
                    activity.showHome();
                    // Leaving the steps saves their fields into the draft; only then is it emptied.
                    activity.getSupportFragmentManager().executePendingTransactions();
                    ItemToSell.sharedInstance().reset();
                }

                @Override
                public void onError(Error e) {

                    pd.dismiss();
                    // The error's message is shown trimmed, under the error title.
                    showDialog(R.string.error, String.valueOf(e.getMessage()).trim());
                }
            });
        }
    }

    /**
     * City, phone, email and names go to the user's profile, the rest to the draft. A price that is
     * no number is kept as null.
     */
    private void saveFields() {
        // Every field is trimmed before it is stored.
        UserInfo userInfo = UserInfo.sharedInstance();
        userInfo.setCity(cityField.getText().toString().trim());
        userInfo.setPhoneNumber(phoneField.getText().toString().trim());
        userInfo.setEmail(emailField.getText().toString().trim());
        userInfo.setFirstName(firstNameField.getText().toString().trim());
        userInfo.setLastName(lastNameField.getText().toString().trim());

        ItemToSell itemToSell = ItemToSell.sharedInstance();
        String price = priceField.getText().toString().trim();
        try {
            // An empty price is stored as 0 and "12.5" as 12.5; text such as "abc" throws and is
            // stored as null.
            itemToSell.setPrice(price.isEmpty() ? 0d : Double.valueOf(price));
        } catch (NumberFormatException e) {
            itemToSell.setPrice(null);
        }
        // DataManager sends condition 1 as new and any other as used.
        itemToSell.setCondition(conditionGroup.getCheckedRadioButtonId() == R.id.new_product ? 1 : 0);
        // The position restores the spinner in onResume, and the text is what the ad sends. Both
        // depend on the order of publish_categories.
        itemToSell.setPublishCategoryPosition(categoryField.getSelectedItemPosition());
        itemToSell.setPublishCategory(String.valueOf(categoryField.getSelectedItem()));
        // Only the sites whose switches are on; the list is empty when none is.
        itemToSell.setMultiPublishSites(chosenSites());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This step's actions live on its own toolbar, not in the activity's options menu.
        setHasOptionsMenu(false);

        View v = inflater.inflate(R.layout.fragment_sell_step_3, container, false);

        cityField = (AutoCompleteTextView)v.findViewById(R.id.city_field);
        phoneField = (EditText)v.findViewById(R.id.phone_field);
        emailField = (EditText)v.findViewById(R.id.email_field);
        priceField = (EditText)v.findViewById(R.id.price_field);
        conditionGroup = (RadioGroup)v.findViewById(R.id.condition_radiogroup);
        categoryField = (Spinner)v.findViewById(R.id.category_field);
        firstNameField = (EditText)v.findViewById(R.id.firstname_field);
        lastNameField = (EditText)v.findViewById(R.id.lastname_field);

        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.publish_categories, android.R.layout.simple_spinner_item);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categoryField.setAdapter(categoryAdapter);

        // Each change asks the server for matching cities; the pending lookup is cancelled first.
        // The server matched the cities to the text, accents aside, so the field filters them no more.
        cityArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<String>()) {
            @Override
            public Filter getFilter() {
                // The filter reports the adapter's current count and publishes nothing, so
                // filtering never changes the list the server sent.
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        results.count = getCount();
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                    }
                };
            }
        };
        cityField.setAdapter(cityArrayAdapter);
        cityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling before each new lookup keeps an older answer from replacing the
                // suggestions for newer text.
                DataManager.getInstance().cancelPendingRequests("getCitiesForString");
                String text = s.toString().trim();
                // Blank text sends no request and leaves the previous suggestions in place.
                if (text.isEmpty()) {
                    return;
                }
                DataManager.getInstance().getCitiesForString(text, new DataManager.ResponseListener<ArrayList<String>>() {
                    @Override
                    public void onSuccess(ArrayList<String> cities) {
                        cityArrayAdapter.clear();
                        cityArrayAdapter.addAll(cities);
                        // onResume's setText also fires this watcher, and the focus check stops
                        // the drop-down from opening when the user is not typing in the field.
                        if (cityField.hasFocus()) {
                            cityField.showDropDown();
                        }
                    }

                    @Override
                    public void onError(Error e) {
                        // A failed lookup empties the list, so no stale suggestions are shown.
                        cityArrayAdapter.clear();
                    }
                });
            }
        });

        // Partner sites, each with its logo and a switch, only when the country has some.
        if (CountryConfigManager.sharedInstance().isMultiPublishEnabled()) {
            v.findViewById(R.id.multipublish_zone).setVisibility(View.VISIBLE);
            LinearLayout sitesLayout = (LinearLayout)v.findViewById(R.id.multipublish_sites);
            for (MultipublishSite site : CountryConfigManager.sharedInstance().getMultiPublishSites()) {
                // The parent is given for layout parameters only; the row is attached by addView
                // below.
                View row = inflater.inflate(R.layout.element_multipublish_site, sitesLayout, false);
                ((NetworkImageView)row.findViewById(R.id.site_logo)).setImageUrl(site.getLogoUrl(), DataManager.getInstance().getImageLoader());
                CompoundButton siteSwitch = (CompoundButton)row.findViewById(R.id.site_switch);
                siteSwitch.setText(site.getName());
                // The tag is how chosenSites and onResume link each switch to its site.
                siteSwitch.setTag(site);
                siteSwitches.add(siteSwitch);
                sitesLayout.addView(row);
            }
        }

        Toolbar toolbar = ((Toolbar) v.findViewById(R.id.toolbar));

        // The listener is set before the menu is inflated. Any item other than back or publish
        // returns false.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.action_goBack:

                        handled = true;
                        goBack();
                        break;

                    case R.id.action_publish:

                        handled = true;
                        publish();
                        break;
                }

                return handled;
            }
        });
        toolbar.inflateMenu(R.menu.fragment_sell_step3);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the form whenever the step leaves the screen, including when SellFragment replaces
        // it with another step.
        saveFields();
    }

    @Override
    public void onResume() {
        super.onResume();

        UserInfo userInfo = UserInfo.sharedInstance();
        ItemToSell itemToSell = ItemToSell.sharedInstance();

        // Setting the city text fires the watcher, so each resume starts a city lookup for the
        // saved city.
        cityField.setText(userInfo.getCity());
        phoneField.setText(userInfo.getPhoneNumber());
        emailField.setText(userInfo.getEmail());
        firstNameField.setText(userInfo.getFirstName());
        lastNameField.setText(userInfo.getLastName());

        // A price of 0, as reset leaves it, shows an empty field.
        Double price = itemToSell.getPrice();
        priceField.setText(price != null && price != 0d ? price.toString() : "");
        // Any condition other than 1, including the default 0, checks the used button.
        conditionGroup.check(itemToSell.getCondition() == 1 ? R.id.new_product : R.id.used_product);
        categoryField.setSelection(itemToSell.getPublishCategoryPosition());

        // Switches are matched to the draft's sites by name, not by object; a null or empty list
        // leaves every switch off.
        ArrayList<MultipublishSite> chosen = itemToSell.getMultiPublishSites();
        for (CompoundButton siteSwitch : siteSwitches) {
            String name = ((MultipublishSite) siteSwitch.getTag()).getName();
            boolean checked = false;
            if (chosen != null) {
                for (MultipublishSite site : chosen) {
                    checked |= site.getName().equals(name);
                }
            }
            siteSwitch.setChecked(checked);
        }

        Analytics.trackSellStep3Screen(getActivity());
    }
}

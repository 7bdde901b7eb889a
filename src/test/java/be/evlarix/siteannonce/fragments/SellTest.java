/*
 * Walks through the three steps of the sell flow against the local server. Step 1 searches for
 * keywords and allows at most three to be chosen. Step 2 checks the title, the description and the
 * photos and takes a camera result. Step 3 checks the contact fields and partner-site names, then
 * publishes. A single shared draft carries data between steps, so it is reset before each test.
 * Published ads are read back from the server's ads folder, and dialog messages are read from the
 * latest alert dialog.
 */
package be.evlarix.siteannonce.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.TestServer;
import be.evlarix.siteannonce.activities.MainActivity;
import be.evlarix.siteannonce.core.CountryConfigManager;
import be.evlarix.siteannonce.core.ItemToSell;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellTest {

    /**
     * Captured per test instance so the fr-BE test can be undone after it runs.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity activity;
    private SellFragment sell;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The draft is a shared singleton that outlives each activity, so values from a previous test
     * would otherwise leak into the next.
     */
    @Before
    public void resetDraft() {
        ItemToSell.sharedInstance().reset();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Waits for the expected country before opening sell, because the keyword and city lookups use
     * that country's API root. The looper is then drained so the sell fragment is in the
     * container.
     */
    private void openSell(final String country) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> country.equals(CountryConfigManager.sharedInstance().getCountryName()));
        activity.onSellButtonClicked();
        TestServer.await(() -> true);
        sell = (SellFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Drains the looper first, so a step change made by a menu action or a server answer has been
     * committed before the child container is read.
     */
    private Fragment step() {
        TestServer.await(() -> true);
        return sell.getChildFragmentManager().findFragmentById(R.id.sell_container);
    }

    private View view(int id) {
        return step().getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Acts through the current step's own toolbar menu, then drains the looper so any step change
     * it causes has taken effect.
     */
    private void menu(int id) {
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        TestServer.await(() -> true);
    }

    /**
     * Sending only the key-down of Enter is enough to start a search here.
     */
    private void search(String text) {
        type(R.id.searchField, text);
        view(R.id.searchField).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Returns null when the latest alert has been dismissed or hidden, so a stale message from an
     * earlier dialog is never returned.
     */
    private String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    /**
     * Fills the draft directly and jumps to page 2; pages count from 0, so this opens step 3
     * without going through the earlier steps' checks.
     */
    private void draft(Bitmap photo) {
        ItemToSell draft = ItemToSell.sharedInstance();
        draft.setTitle("Red road bike");
        draft.setDescription("A light red bike, little used.");
        draft.setPhoto1(photo);
        sell.setVisiblePage(2);
    }

    private void fillStep3(String city, String phone, String email, String price) {
        type(R.id.city_field, city);
        type(R.id.phone_field, phone);
        type(R.id.email_field, email);
        type(R.id.price_field, price);
    }

    /**
     * Each published ad is a subfolder holding ad.txt. The match requires a whole "Title=" line. A
     * non-empty image0.jpg appends an extra "image0.jpg" line to the returned text, and null means
     * no ad has that title.
     */
    private static String storedAd(String title) throws Exception {
        for (File ad : TestServer.adsDir.listFiles()) {
            String text = new String(Files.readAllBytes(new File(ad, "ad.txt").toPath()), StandardCharsets.UTF_8);
            if (text.contains("Title=" + title + "\n")) {
                return text + (new File(ad, "image0.jpg").length() > 0 ? "image0.jpg\n" : "");
            }
        }
        return null;
    }

    @Test
    public void step1ListsTheServersKeywordsAndGoesOnWithUpToThree() {
        // "guitare" yields three candidates. The row picked from it does not carry over, because
        // the draft ends up with only the three keywords chosen after the "velo rouge" search.
        openSell("Uk");
        search("guitare");
        final ListView list = (ListView) view(R.id.keywordList);
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        search("velo rouge");
        TestServer.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("Choose up to 3 keywords", ((TextView) view(R.id.selectionLabel)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("vélo", ((TextView) row.findViewById(R.id.keywordLabel)).getText().toString());
        // Each row shows the keyword and its daily views from the server, here 1840 for "vélo".
        assertEquals("1840 views per day", ((TextView) row.findViewById(R.id.viewsLabel)).getText().toString());

        // Traced: 0, 1 and 2 are picked, so 3 is refused at the limit. Tapping 1 again unpicks it,
        // and then 3 fits, leaving rows 0, 2 and 3 chosen.
        for (int position : new int[]{0, 1, 2, 3, 1, 3}) {
            list.performItemClick(null, position, position);
        }
        // Row 1 was unpicked, so its check mark is hidden.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.checkButton).getVisibility());
        menu(R.id.action_goNext);

        assertTrue(step() instanceof SellStep2Fragment);
        // Step 2's title starts with the last search text.
        assertEquals("velo rouge", ((EditText) view(R.id.titleField)).getText().toString());
        ItemToSell draft = ItemToSell.sharedInstance();
        assertEquals(3, draft.getKeywords().size());
        assertEquals("vélo", draft.getKeywords().get(0).getKeyword());
        assertEquals("vélo de course", draft.getKeywords().get(1).getKeyword());
        assertEquals("vélo enfant", draft.getKeywords().get(2).getKeyword());
    }

    /**
     * Covers the ways step 1 can end without keywords. With an empty field the next action stays
     * on step 1. A failed search clears the list and the label, and the next action still stays
     * put. A search with no candidates goes straight to step 2, using the text as the title.
     */
    @Test
    public void step1EmptyFieldFailedSearchAndNoCandidates() {
        openSell("Uk");
        menu(R.id.action_goNext);
        assertTrue(step() instanceof SellStep1Fragment);

        search("guitare");
        final ListView list = (ListView) view(R.id.keywordList);
        TestServer.await(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        String rootApiUrl = CountryConfigManager.sharedInstance().getRootApiUrl();
        // Port 1 is used in the expectation that the search request fails.
        CountryConfigManager.sharedInstance().setRootApiUrl("http://127.0.0.1:1/uk/api");
        search("guitare");
        TestServer.await(() -> list.getAdapter().getCount() == 0);
        assertEquals("", ((TextView) view(R.id.selectionLabel)).getText().toString());
        menu(R.id.action_goNext);
        assertTrue(step() instanceof SellStep1Fragment);

        CountryConfigManager.sharedInstance().setRootApiUrl(rootApiUrl);
        search("Aquarium 60 L");
        // The move to step 2 follows the server's answer, so it is polled for rather than checked
        // once.
        TestServer.await(() -> step() instanceof SellStep2Fragment);
        assertEquals("Aquarium 60 L", ItemToSell.sharedInstance().getTitle());
        assertTrue(ItemToSell.sharedInstance().getKeywords().isEmpty());
        menu(R.id.action_goBack);
        // Going back shows an empty list, and no selection remains from the earlier "guitare"
        // pick.
        assertEquals(0, ((ListView) view(R.id.keywordList)).getAdapter().getCount());
        assertTrue(ItemToSell.sharedInstance().getSelectedKeywords().isEmpty());
    }

    /**
     * With nothing filled in, step 2 refuses to go on. The camera result is delivered as a bitmap
     * in the "data" extra, and the draft and the button must both hold that same bitmap.
     */
    @Test
    public void step2ChecksItsFieldsAndTakesTheCameraResult() {
        openSell("Uk");
        sell.setVisiblePage(1);
        menu(R.id.action_goNext);
        assertEquals("A title, a description and at least one photo are required.", dialogMessage());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Registering an activity for the capture intent lets the photo button find a camera to
        // start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        assertEquals(R.drawable.photo_word, shadowOf(((ImageButton) view(R.id.photoButton2)).getDrawable()).getCreatedFromResId());
        view(R.id.photoButton2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ItemToSell.sharedInstance().getPhoto2());
        assertSame(photo, ((BitmapDrawable) ((ImageButton) view(R.id.photoButton2)).getDrawable()).getBitmap());

        type(R.id.titleField, "Bik");
        type(R.id.descriptionField, "A light red bike.");
        menu(R.id.action_goNext);
        // "Bik" has 3 characters and the message asks for 1 more, so a title needs at least 4.
        assertEquals("Title: 1 more characters are needed.", dialogMessage());
        type(R.id.titleField, "Red bike");
        // A 1001-character string of 'x' gets "1 characters too many", so a description may hold
        // at most 1000.
        type(R.id.descriptionField, new String(new char[1001]).replace('\0', 'x'));
        menu(R.id.action_goNext);
        assertEquals("Description: 1 characters too many.", dialogMessage());

        type(R.id.descriptionField, "A light red bike.\n\nSize <M> & bell.");
        menu(R.id.action_goBack);
        assertTrue(step() instanceof SellStep1Fragment);
        // Returning to step 2 must show the text exactly as typed, line breaks, angle brackets and
        // ampersand included, along with the same photo.
        sell.setVisiblePage(1);
        assertEquals("Red bike", ((EditText) view(R.id.titleField)).getText().toString());
        assertEquals("A light red bike.\n\nSize <M> & bell.", ((EditText) view(R.id.descriptionField)).getText().toString());
        assertSame(photo, ((BitmapDrawable) ((ImageButton) view(R.id.photoButton2)).getDrawable()).getBitmap());
        menu(R.id.action_goNext);
        assertTrue(step() instanceof SellStep3Fragment);
    }

    /**
     * Uses the Belgian config because it offers the TrocPlus partner site. Each publish attempt
     * shows the first failing rule: missing fields, email without "@", non-numeric price, then
     * names that become required once a partner site is chosen.
     */
    @Test
    public void step3ChecksItsFieldsAndPublishesToPartnerSites() throws Exception {
        Locale.setDefault(new Locale("fr", "BE"));
        openSell("Belgique");
        draft(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        menu(R.id.action_publish);
        assertEquals("City, phone, email and price are required.", dialogMessage());

        final AutoCompleteTextView city = (AutoCompleteTextView) view(R.id.city_field);
        city.setText("lie");
        // Typing "lie" into the city field triggers a lookup whose single suggestion is "Liège".
        TestServer.await(() -> city.getAdapter().getCount() == 1);
        assertEquals("Liège", city.getAdapter().getItem(0));
        fillStep3("Liège", "0470 12 34 56", "jean.example.be", "12.5");
        menu(R.id.action_publish);
        assertEquals("The email address is not valid.", dialogMessage());
        fillStep3("Liège", "0470 12 34 56", "jean@example.be", "douze");
        menu(R.id.action_publish);
        assertEquals("The price must be a number.", dialogMessage());

        CompoundButton site = (CompoundButton) view(R.id.site_switch);
        assertEquals("TrocPlus", site.getText().toString());
        site.setChecked(true);
        fillStep3("Liège", "0470 12 34 56", "jean@example.be", "12.5");
        menu(R.id.action_publish);
        assertEquals("First and last name are required to publish on partner sites.", dialogMessage());

        type(R.id.firstname_field, "Jean");
        type(R.id.lastname_field, "Dupont");
        menu(R.id.action_publish);
        // A title of null signals that the draft was reset, which happens once the server has
        // accepted the ad.
        TestServer.await(() -> ItemToSell.sharedInstance().getTitle() == null);
        String ad = storedAd("Red road bike");
        assertTrue(ad, ad.contains("MultiPublishSites[]=TrocPlus\n"));
        // The stored ad lists the chosen partner site and the names in the order the server writes
        // them.
        assertTrue(ad, ad.contains("LastName=Dupont\nFirstName=Jean\n"));
    }

    @Test
    public void aPublishedAdIsStoredAndTheDraftReset() throws Exception {
        openSell("Uk");
        search("velo");
        final ListView list = (ListView) view(R.id.keywordList);
        TestServer.await(() -> list.getAdapter().getCount() > 0);
        // Row 1 of the "velo" candidates is "vélo électrique", as the stored Keywords line shows.
        list.performItemClick(null, 1, 1);
        // The photo goes straight into the draft, so step 2 accepts it without a camera.
        ItemToSell.sharedInstance().setPhoto1(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        menu(R.id.action_goNext);
        type(R.id.titleField, "Blue city bike");
        type(R.id.descriptionField, "A blue city bike with a basket.");
        menu(R.id.action_goNext);

        fillStep3("London", "020 7946 0000", "ann@example.co.uk", "40");
        ((android.widget.RadioButton) view(R.id.new_product)).setChecked(true);
        ((android.widget.Spinner) view(R.id.category_field)).setSelection(2);
        menu(R.id.action_publish);
        // A successful publish returns to home, which is awaited before reading the dialog and the
        // draft.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        assertEquals("Your ad has been sent.", dialogMessage());
        assertNull(ItemToSell.sharedInstance().getTitle());
        // A reset draft has a price of exactly 0, so the delta is 0.
        assertEquals(0d, ItemToSell.sharedInstance().getPrice(), 0);
        String ad = storedAd("Blue city bike");
        assertNotNull(ad);
        // The price typed as "40" is stored as 40.0. Checking "new" stores Condition=new, and
        // category index 2 is stored as Multimedia.
        assertTrue(ad, ad.contains("Keywords[]=vélo électrique\nDescription=A blue city bike with a basket.\n"
                + "City=London\nTelephone=020 7946 0000\nEmail=ann@example.co.uk\nPrice=40.0\nCondition=new\n"
                + "PublishCategory=Multimedia\n"));
        // The ad ends with the marker storedAd adds when a non-empty image0.jpg was saved.
        assertTrue(ad, ad.endsWith("image0.jpg\n"));
    }

    @Test
    public void aRefusedAdShowsTheServersMessageAndKeepsTheDraft() {
        openSell("Uk");
        // The draft has no photo, so the server refuses the ad.
        draft(null);
        fillStep3("Leeds", "0113 496 0000", "bob@example.co.uk", "5");
        menu(R.id.action_publish);
        // The server's refusal message is shown in the dialog, which appears only after the reply,
        // so it is polled for.
        TestServer.await(() -> "At least one image is required.".equals(dialogMessage()));

        // A refusal leaves the draft and the current step untouched, and the activity stays open.
        assertEquals("Red road bike", ItemToSell.sharedInstance().getTitle());
        assertTrue(step() instanceof SellStep3Fragment);
        assertFalse(activity.isFinishing());
    }
}

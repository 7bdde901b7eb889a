/*
 * Second step of the selling flow. It collects a title, a description and up to three camera
 * photos, then either validates them and moves the parent SellFragment to page 2, or goes back to
 * page 0. The photo buttons launch the camera from the parent fragment with request codes 1 to 3.
 * onActivityResult puts the returned bitmap into the matching field, button and ItemToSell. Text
 * and photos are written to ItemToSell on pause and on a valid next, and read back on resume, so a
 * title set by step 1 shows up in the title field here.
 */
package be.evlarix.siteannonce.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import be.evlarix.siteannonce.R;
import be.evlarix.siteannonce.core.ItemToSell;
import be.evlarix.siteannonce.data.Analytics;

public class SellStep2Fragment extends Fragment implements View.OnClickListener {

    public static final String TAG = SellStep2Fragment.class.getSimpleName();

    private EditText titleField;
    private EditText descriptionField;

    private ImageButton photoButton1;
    private ImageButton photoButton2;
    private ImageButton photoButton3;

    /**
     * Captured bitmap for each slot, where null means no photo. At least one must be non-null for
     * goNext to pass.
     */
    private Bitmap photo1;
    private Bitmap photo2;
    private Bitmap photo3;

    final void goBack() {

        ((SellFragment)getParentFragment()).setVisiblePage(0);
    }

    /**
     * The checks run in order, and only the first one that fails shows a dialog. First, title,
     * description and at least one photo must be present. Then the title must be 4 to 80
     * characters, then the description 10 to 1000. Values are saved and page 2 shown only when
     * every check passes.
     */
    final void goNext() {

        hideKeyboard();

        String title = titleField.getText().toString();
        String description = descriptionField.getText().toString();

        if(title == null || title.equals("") || description == null || description.equals("")
                || (photo1 == null && photo2 == null && photo3 == null)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.toutes_infos_requises).setTitle(R.string.error).setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else if(title.length() < 4 || title.length() > 80) {

            String message;

            if(title.length() < 4) {
                // The message gives the shortfall: a 2-character title yields 4 - 2 = 2, formatted
                // into minimum_says.
                message = String.format(getResources().getString(R.string.minimum_says), 4 - title.length());
            }
            else {
                // The message gives the overflow: an 85-character title yields 85 - 80 = 5.
                message = String.format(getResources().getString(R.string.trop_says_to_many), title.length() - 80);
            }
            // The same title pattern wraps both the too-short and the too-long message.
            message = String.format(getResources().getString(R.string.title_too_small_pattern), message);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message).setTitle(R.string.error).setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else if(description.length() < 10 || description.length() > 1000) {

            String message;

            if(description.length() < 10) {
                // A 7-character description yields 10 - 7 = 3, and a 1012-character one yields
                // 1012 - 1000 = 12 on the other branch.
                message = String.format(getResources().getString(R.string.minimum_says), 10 - description.length());
            }
            else {
                message = String.format(getResources().getString(R.string.trop_says_to_many), description.length() - 1000);
            }
            message = String.format(getResources().getString(R.string.description_too_small_pattern), message);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message).setTitle(R.string.error).setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else {
            ItemToSell.sharedInstance().setTitle(titleField.getText().toString());
            ItemToSell.sharedInstance().setDescription(descriptionField.getText().toString());
            ItemToSell.sharedInstance().setPhoto1(photo1);
            ItemToSell.sharedInstance().setPhoto2(photo2);
            ItemToSell.sharedInstance().setPhoto3(photo3);

            ((SellFragment)getParentFragment()).setVisiblePage(2);
        }
    }

    public SellStep2Fragment() {
    }

    public static SellStep2Fragment newInstance() {
        SellStep2Fragment fragment = new SellStep2Fragment();
        return fragment;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the title field's window token, which also serves the
        // description field in the same window.
        imm.hideSoftInputFromWindow(titleField.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are ignored unless the request code is 1, 2 or 3 and the result is RESULT_OK.
        // The bitmap is read from the result's "data" extra.
        if ((requestCode == 1 || requestCode == 2 || requestCode == 3) && resultCode == Activity.RESULT_OK) {
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
            if(requestCode == 1) {
                photo1 = imageBitmap;
                ItemToSell.sharedInstance().setPhoto1(imageBitmap);
                photoButton1.setImageBitmap(imageBitmap);
            }
            else if(requestCode == 2) {
                photo2 = imageBitmap;
                ItemToSell.sharedInstance().setPhoto2(imageBitmap);
                photoButton2.setImageBitmap(imageBitmap);
            }
            else {
                photo3 = imageBitmap;
                ItemToSell.sharedInstance().setPhoto3(imageBitmap);
                photoButton3.setImageBitmap(imageBitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // buttonID stays 0 if the view is none of the three buttons, and onActivityResult does not
        // handle request code 0.
        int buttonID = 0;
        if(v == photoButton1) {
            buttonID = 1;
        }
        else if(v == photoButton2) {
            buttonID = 2;
        }
        else if(v == photoButton3) {
            buttonID = 3;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is started only if some activity can handle the capture intent; otherwise the
        // tap does nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getParentFragment().startActivityForResult(intent, buttonID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(false);

        View v = inflater.inflate(R.layout.fragment_sell_step_2, container, false);

        titleField = (EditText)v.findViewById(R.id.titleField);
        descriptionField = (EditText)v.findViewById(R.id.descriptionField);
        photoButton1 = (ImageButton)v.findViewById(R.id.photoButton1);
        photoButton2 = (ImageButton)v.findViewById(R.id.photoButton2);
        photoButton3 = (ImageButton)v.findViewById(R.id.photoButton3);

        photoButton1.setOnClickListener(this);
        photoButton2.setOnClickListener(this);
        photoButton3.setOnClickListener(this);

        Toolbar toolbar = ((Toolbar) v.findViewById(R.id.toolbar));

        // Back goes to page 0 without saving or validating; next runs the full validation.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.action_goBack:
                        handled = true;

                        goBack();

                        break;

                    case R.id.action_goNext:

                        handled = true;
                        goNext();
                        break;
                }

                return handled;
            }
        });
        toolbar.inflateMenu(R.menu.fragment_sell_step2);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the input even when it would fail validation, so that returning to this page shows
        // what was entered.
        ItemToSell.sharedInstance().setTitle(titleField.getText().toString());
        ItemToSell.sharedInstance().setDescription(descriptionField.getText().toString());
        ItemToSell.sharedInstance().setPhoto1(photo1);
        ItemToSell.sharedInstance().setPhoto2(photo2);
        ItemToSell.sharedInstance().setPhoto3(photo3);
    }

    @Override
    public void onResume() {
        super.onResume();

        ItemToSell itemToSell = ItemToSell.sharedInstance();

        // The title is always overwritten from ItemToSell. The description is set only when it is
        // non-empty.
        titleField.setText(itemToSell.getTitle());
        String description = itemToSell.getDescription();
        if(description != null && description.equals("") == false) {
            descriptionField.setText(description);
        }
        // A photo is restored only when ItemToSell holds one. A null there leaves the local field
        // and button as they were.
        if(itemToSell.getPhoto1() != null) {
            photo1 = itemToSell.getPhoto1();
            photoButton1.setImageBitmap(photo1);
        }
        if(itemToSell.getPhoto2() != null) {
            photo2 = itemToSell.getPhoto2();
            photoButton2.setImageBitmap(photo2);
        }
        if(itemToSell.getPhoto3() != null) {
            photo3 = itemToSell.getPhoto3();
            photoButton3.setImageBitmap(photo3);
        }

        Analytics.trackSellStep2Screen(getActivity());
    }
}

/*
 * Screen for choosing the fake caller: a grid of eight tiles offers seven built-in characters and
 * a gallery option, and the choice is written to CallerPrefs. Tile clicks in OnButtonClicked only
 * update the callerName and callerNumber fields and the preview, while saveCaller is the one place
 * that stores them and closes the screen. The done button, back, a successful gallery pick
 * (through onBackPressed) and onDestroy all lead to saveCaller, so whatever the last tile or image
 * put in the fields is what gets stored. initData has to run before any save, since it loads the
 * starting number from CallerPrefs.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import utils.ViewBackgrounds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import base.BaseActivity;
import app.listeners.SetCallerInfoNavigationListener;
import prefs.CallerPrefs;

public class CharacterSelectionActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Number to store for the caller. initData loads the saved one, and each character tile
     * replaces it with its own value, while a gallery pick leaves it as it was.
     */
    public String callerNumber;
    /**
     * Display name of the chosen character, or the picked image's URI string after a gallery
     * result. It stays null until either happens, and saveCaller treats null as no choice.
     */
    public String callerName;
    ImageView callerImage;
    TextView characterName;
    TextView toolbar;


    /**
     * Handles every tile and the done button by view id. A character tile gives its own view
     * bg_bottom_right_white and main_box to the other seven, then fills the preview text and image
     * and sets both fields. Nothing is stored until saveCaller runs.
     */
    @OnClick
    public void OnButtonClicked(View view) {

        switch (view.getId()) {

            case R.id.girlFriend:

                ViewBackgrounds.set(this, R.id.girlFriend, R.drawable.bg_bottom_right_white, R.id.police, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.mom, R.drawable.main_box, R.id.shahidAfridi, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.boyFriend, R.drawable.main_box, R.id.pizza, R.drawable.main_box);

                // Each case touches all eight tiles exactly once: three through ViewBackgrounds.set and two
                // here. Adding a tile means updating every case.
                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                // The name is read from the same string resource that saveCaller compares against,
                // so this choice keeps its name instead of being stored as Unknown.
                callerName = getResources().getString(R.string.girl_friend);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.gf));
                callerNumber = "+xx xxx xxxxxx";
                break;

            case R.id.boyFriend:

                ViewBackgrounds.set(this, R.id.boyFriend, R.drawable.bg_bottom_right_white, R.id.girlFriend, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.police, R.drawable.main_box, R.id.mom, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.shahidAfridi, R.drawable.main_box, R.id.pizza, R.drawable.main_box);

                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                callerName = getResources().getString(R.string.boy_friend);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.boyfriend));
                callerNumber = "+xx xxx xxxxxx";
                break;

            case R.id.police:

                ViewBackgrounds.set(this, R.id.police, R.drawable.bg_bottom_right_white, R.id.mom, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.girlFriend, R.drawable.main_box, R.id.shahidAfridi, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.boyFriend, R.drawable.main_box, R.id.pizza, R.drawable.main_box);

                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                callerName = getResources().getString(R.string.police);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.police));
                callerNumber = "+xx xxx xxxxxx";
                break;

            case R.id.mom:

                ViewBackgrounds.set(this, R.id.mom, R.drawable.bg_bottom_right_white, R.id.police, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.girlFriend, R.drawable.main_box, R.id.shahidAfridi, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.boyFriend, R.drawable.main_box, R.id.pizza, R.drawable.main_box);

                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                callerName = getResources().getString(R.string.mom);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.mom));
                callerNumber = "+xx xxx xxxxxx";
                break;

            // Here mom is one of the two direct resets, because dad is the selected tile and goes
            // through ViewBackgrounds.set.
            case R.id.dad:

                ViewBackgrounds.set(this, R.id.dad, R.drawable.bg_bottom_right_white, R.id.police, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.girlFriend, R.drawable.main_box, R.id.shahidAfridi, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.boyFriend, R.drawable.main_box, R.id.pizza, R.drawable.main_box);

                findViewById(R.id.mom).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                callerName = getResources().getString(R.string.dad);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.dad));
                callerNumber = "+xx xxx xxxxxx";
                break;

            case R.id.shahidAfridi:

                ViewBackgrounds.set(this, R.id.shahidAfridi, R.drawable.bg_bottom_right_white, R.id.girlFriend, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.police, R.drawable.main_box, R.id.mom, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.boyFriend, R.drawable.main_box, R.id.pizza, R.drawable.main_box);

                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                callerName = getResources().getString(R.string.shahid_afridi);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.shahid_afridi));
                callerNumber = "+xx xxx xxxxxx";
                break;

            case R.id.pizza:

                ViewBackgrounds.set(this, R.id.pizza, R.drawable.bg_bottom_right_white, R.id.mom, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.police, R.drawable.main_box, R.id.girlFriend, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.shahidAfridi, R.drawable.main_box, R.id.boyFriend, R.drawable.main_box);

                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.fromGallery).setBackgroundResource(R.drawable.main_box);

                callerName = getResources().getString(R.string.pizza);
                characterName.setText(callerName);
                callerImage.setImageDrawable(getResources().getDrawable(R.drawable.pizza));
                callerNumber = "+xx xxx xxxxxx";
                break;

            // The gallery tile is highlighted at once, but callerName and the preview keep their
            // earlier values until onActivityResult receives a URI.
            case R.id.fromGallery:

                ViewBackgrounds.set(this, R.id.fromGallery, R.drawable.bg_bottom_right_white, R.id.shahidAfridi, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.girlFriend, R.drawable.main_box, R.id.police, R.drawable.main_box);
                ViewBackgrounds.set(this, R.id.mom, R.drawable.main_box, R.id.boyFriend, R.drawable.main_box);

                findViewById(R.id.pizza).setBackgroundResource(R.drawable.main_box);
                findViewById(R.id.dad).setBackgroundResource(R.drawable.main_box);

                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // 141 is the request code checked in onActivityResult
                startActivityForResult(Intent.createChooser(intent, "Select Image"), 141);
                break;

            // Saves whatever the fields currently hold. With no tile or image chosen, callerName
            // is null and the screen just closes.
            case R.id.doneBtn:

                saveCaller(callerName, callerNumber);
                break;
        }
    }

    /**
     * Stores the chosen caller and closes the screen. Expects a non-null callerName, since equals
     * is called on it; a null one (nothing chosen) only closes the screen.
     */
    public final void saveCaller(String callerName, String callerNumber) {
        if (callerName == null) {
            finish();
            return;
        }

        // Only the built-in characters keep their name; anything else (e.g. a gallery image) is stored as "Unknown"
        if (callerName.equals(getResources().getString(R.string.girl_friend)) ||
                callerName.equals(getResources().getString(R.string.boy_friend)) ||
                callerName.equals(getResources().getString(R.string.police)) ||
                callerName.equals(getResources().getString(R.string.pizza)) ||
                callerName.equals(getResources().getString(R.string.mom)) ||
                callerName.equals(getResources().getString(R.string.dad)) ||
                callerName.equals(getResources().getString(R.string.shahid_afridi))) {

            CallerPrefs.setCallerName(callerName);

        } else {

            CallerPrefs.setCallerName("Unknown");
        }

        // The number is stored in both branches. After picking mom it is the value the mom tile
        // set, and after a gallery pick it is the one loaded in initData or set by an earlier
        // tile.
        CallerPrefs.setCallerNumber(callerNumber);
        // caller_image gets the raw callerName: a character's name string for a tile, or the
        // content URI string for a gallery pick, so readers of this key receive either form. apply
        // writes the change in the background.
        CallerPrefs.preferences.edit().putString("caller_image", callerName).apply();

        finish();
    }


    /**
     * Returning true reports the up navigation as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Supplies the layout resource through the BaseActivity override.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_character;
    }

    @Override
    public final void initData() {
        // ButterKnife.bind connects this activity's annotated members to the inflated layout, so
        // the content view must already be set when this runs.
        ButterKnife.bind(this);
        // Start from the stored number. The name stays null until a tile or an image is chosen, so
        // closing without a choice leaves the stored caller as it is.
        callerNumber = CallerPrefs.getCallerNumber();

    }

    /**
     * Public with a single View parameter, the signature a layout onClick handler needs. It only
     * calls finish.
     */
    public void btn_Back(View view) {

        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request that comes back with an Intent is handled. Without a URI,
        // callerName keeps its earlier value and the screen stays open.
        if (requestCode == 141 && data != null) {

            Uri uri = data.getData();
            if (uri != null) {
                // A URI string never matches one of the character name resources, so saveCaller
                // stores Unknown as the name and this string as caller_image.
                callerName = uri.toString();
                // Goes through onBackPressed, which saves and finishes, so a successful pick
                // closes the screen right away.
                onBackPressed();
            }
        }
    }

    /**
     * Replaces the default back behavior without calling super. Back commits the current choice
     * through saveCaller, or just closes if nothing was chosen.
     */
    @Override
    public final void onBackPressed() {

        saveCaller(callerName, callerNumber);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each bottom navigation selection is passed to a listener built with this activity.
        BottomNavigationView bottomNavigationView = findViewById(R.id.btm_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new SetCallerInfoNavigationListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A rotation recreates the screen: saveCaller's finish() would close it instead.
        if (isChangingConfigurations()) {
            return;
        }

        // Saves again on every other destroy, including after done or back have already saved. The same
        // values are written, so the stored caller does not change. This also covers exits that
        // only call finish(), such as the navigate-back and btn_Back handlers.
        saveCaller(callerName, callerNumber);
    }
}

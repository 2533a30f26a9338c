/*
 * Edits the fake caller's name, number and picture, all kept in CallerPrefs. The text fields are
 * filled from CallerPrefs in initViews and again on every onResume, and typed text is written back
 * only in onBackPressed. The picture can come from the gallery under request 141, or from the
 * contact picker under request 7, which stores a contact's name, number and photo URI together; a
 * grant for request 200 opens that picker. Showing the stored picture waits for the storage
 * permission, requested under code 100, and then goes through loadCallerImage.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.listeners.CharacterSelectionClickListener;
import app.listeners.ContactPickClickListener;
import app.listeners.PermissionOrDialogClickListener;
import app.listeners.RenameOrStoragePermissionClickListener;
import app.listeners.SetCallerInfoNavigationListener;

import app.util.StoragePermissions;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import prefs.CallerPrefs;


import base.BaseActivity;

import images.ImageLoader;


public class SetCallerInfoActivity extends BaseActivity {

    /**
     * Only one is shown at a time: callerImageDefault is the placeholder for the "no_image" value,
     * and callerImage shows everything else.
     */
    ImageView callerImage, callerImageDefault;
    EditText callerName, callerNumber;
    TextView saveButton, selectFromContacts, selectFromCharacters;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_caller_info;
    }

    @Override
    public final void initViews() {
        // Binding comes before the setText calls because the fields are null until
        // SetCallerInfoActivity_ViewBinding assigns them.
        ButterKnife.bind(activity);
        callerName.setText(CallerPrefs.getCallerName());
        callerNumber.setText(CallerPrefs.getCallerNumber());
        selectFromCharacters.setOnClickListener(new CharacterSelectionClickListener(this));
        saveButton.setOnClickListener(new PermissionOrDialogClickListener(this, 1));
        // The placeholder and the picture get separate instances of the same listener type with
        // the same arguments, so a tap on either one behaves alike.
        callerImageDefault.setOnClickListener(new RenameOrStoragePermissionClickListener(this, 1));
        callerImage.setOnClickListener(new RenameOrStoragePermissionClickListener(this, 1));
        selectFromContacts.setOnClickListener(new ContactPickClickListener(this));
        // Checks at start-up so the picture appears at once when access was already granted.
        checkStoragePermission();
    }


    // Loads the caller image once the permission is granted, otherwise asks for it
    public final void checkStoragePermission() {
        String permission = StoragePermissions.STORAGE_PERMISSION;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
           loadCallerImage();
        } else if (!shouldShowRequestPermissionRationale(permission)) {
            // Code 100 is matched in onRequestPermissionsResult, which calls loadCallerImage on a
            // grant.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 100);
        }
    }

    public final void openImagePicker() {
        // ACTION_PICK on the external image collection, wrapped in a chooser; the result comes
        // back to onActivityResult under request code 141.
        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(in, "Select Image"), 141);

    }

    public final void loadCallerImage() {
        // The stored value is read again for each branch until one matches. "no_image" hides the
        // picture and shows the placeholder. Each later branch compares the value with a string
        // resource as resolved now and, on a match, shows a bundled drawable; for example, a value
        // equal to getString(R.string.police) shows R.drawable.police. Any other value falls
        // through to ImageLoader.
        if (CallerPrefs.getCallerImage().equals("no_image")) {
            callerImage.setVisibility(View.GONE);
            callerImageDefault.setVisibility(View.VISIBLE);
        }
        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.girl_friend))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.gf);
        }

        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.boy_friend))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.boyfriend);
        }
        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.police))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.police);
        }
        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.pizza))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.pizza);
        }
        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.mom))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.mom);
        }
        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.dad))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.dad);
        }
        else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.shahid_afridi))){
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setImageResource(R.drawable.shahid_afridi);
        }
         else {
            callerImage.setVisibility(View.VISIBLE);
            callerImageDefault.setVisibility(View.GONE);
            // The view is made visible before loading starts, so whatever ImageLoader puts into
            // callerImage is on screen.
            ImageLoader.loadImage(context, CallerPrefs.getCallerImage(), callerImage, new CallerImageCallbacks());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, so the length is checked before
        // index 0 is read. Only the first result is read.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadCallerImage();
        }
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the system contact list; the pick comes back to onActivityResult under request
            // code 7.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 7);
        }
    }

    @SuppressLint("Range")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked contact: store its name, number and photo for every phone number it has
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            Uri contactUri = data.getData();
            if (contactUri != null) {
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // A contact with no PHOTO_ID gets "no_image", the same value loadCallerImage
                    // treats as the placeholder case. Otherwise the contact's PHOTO_URI string is
                    // kept.
                    String imageUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_ID)) == null ? "no_image" : cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                    Log.i("MyImageURI", imageUri);
                    // HAS_PHONE_NUMBER is read as text and parsed. A contact without a phone
                    // stores nothing, not even its name.
                    if (Integer.parseInt(hasPhone) == 1) {
                        Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        if (phoneCursor != null) {
                            // Each phone row overwrites the same three values, so after the loop
                            // only the last number returned remains. With two numbers, the second
                            // one is kept.
                            while (phoneCursor.moveToNext()) {
                                String contactNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                CallerPrefs.setCallerName(contactName);
                                CallerPrefs.setCallerNumber(contactNumber);
                                CallerPrefs.preferences.edit().putString("caller_image", imageUri).apply();
                            }
                            phoneCursor.close();
                        }
                    }

                }
                // Closed outside the moveToFirst check, so an empty result is closed too.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }


        // The data Uri is null-checked before use. The picture is shown at once, and its Uri
        // string is written to preferences under "caller_image".
        if ((requestCode == 141) && (resultCode == RESULT_OK) && (data != null) && (data.getData() != null)) {
            Uri selectedImage = data.getData();
            callerImageDefault.setVisibility(View.GONE);
            callerImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context,selectedImage.toString(), callerImage,new PickedImageCallbacks());

            CallerPrefs.preferences.edit().putString("caller_image", String.valueOf(selectedImage)).apply();
        }


    }


    public void inf_back(View view) {
        finish();
    }

    @Override
    public final void onResume() {
        // Re-running the check reloads the picture after returning from a picker or the permission
        // dialog. The text fields are then refilled from CallerPrefs, which replaces any typed but
        // unsaved text.
        super.onResume();
        checkStoragePermission();
        callerName.setText(CallerPrefs.getCallerName());
        callerNumber.setText(CallerPrefs.getCallerNumber());
    }


    @Override
    public final void onBackPressed() {
        // The only place the typed name and number are saved. super is not called, and finish
        // closes the screen without an ad.
        CallerPrefs.setCallerName(callerName.getText().toString());
        CallerPrefs.setCallerNumber(callerNumber.getText().toString());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ((BottomNavigationView) findViewById(R.id.btm_navigation)).setOnNavigationItemSelectedListener(new SetCallerInfoNavigationListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Leaves without saving the text fields, unlike onBackPressed.
        finish();
        return true;
    }


}

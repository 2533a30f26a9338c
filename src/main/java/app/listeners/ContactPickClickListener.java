/*
 * Lets the user pick a contact from the system contacts app, first asking for contact-reading
 * permission when it is not yet held.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

/**
 * Opens the native contact picker when the user taps the contact icon.
 * Checks READ_CONTACTS runtime permission before opening.
 */
public final class ContactPickClickListener implements View.OnClickListener {

    public final SetCallerInfoActivity activity;

    /**
     * @param activity the owning SetCallerInfoActivity
     */
    public ContactPickClickListener(SetCallerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SetCallerInfoActivity act = activity;
        // The picker opens only when permission is already granted. Otherwise a tap just asks for
        // permission, and nothing here reopens the picker after the grant, so the user must tap
        // again.
        if (ContextCompat.checkSelfPermission(act.context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.intent.action.PICK",
                    ContactsContract.Contacts.CONTENT_URI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The picked contact comes back to the activity's result handler tagged with request
            // code 7.
            act.startActivityForResult(intent, 7);
        } else {
            String[] perms = {"android.permission.READ_CONTACTS"};
            ActivityCompat.requestPermissions(act.hostActivity, perms, 200);
        }
    }
}

/*
 * Covers the screens that set up the fake caller before a call: caller info with its save dialog,
 * contact and gallery picks behind runtime permissions, preset characters, ringtone, call-screen
 * style and the bottom navigation between them. Every screen writes to CallerPrefs, so the tests
 * assert on stored values as well as on views. Robolectric only records activities started for a
 * result: pick finds the recorded request and feeds a result back, and answer replays a permission
 * reply through the activity-result path the platform uses. FakeContacts is registered under the
 * contacts authority so the contact pick has rows to read.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

import app.util.StoragePermissions;
import permission.PermissionRequest;
import prefs.CallerPrefs;

/** Caller info, contacts, gallery photo, characters, ringtone, call-screen style. */
@RunWith(RobolectricTestRunner.class)
public class CallerSetupTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * setup runs create through resume, so any permission the screen requests on opening is
     * already recorded.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling lets work posted by the click, such as a permission request or a started
        // activity, happen before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pref(String key) {
        // A null default lets a test tell a key that was never written apart from any stored
        // string.
        return CallerPrefs.preferences.getString(key, null);
    }

    /**
     * Takes recorded for-result intents in order until it reaches the given code, then delivers
     * the result with the picked URI as data; a null URI sends no data intent. If the code was
     * never started, the loop meets a null request and throws.
     */
    private static Uri pick(Activity screen, int requestCode, int result, Uri picked) {
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        while (request.requestCode != requestCode) { // skips the runtime-permission requests
            request = shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen).receiveResult(request.intent, result, picked == null ? null : new Intent().setData(picked));
        return picked;
    }

    /** The user answers the system permission dialog that the screen opened with this code. */
    private void answer(Activity screen, int code, String permission, boolean granted) {
        // Granting in the shadow application first makes later permission checks agree with the
        // reply the screen receives.
        if (granted) {
            shadowOf(app).grantPermissions(permission);
        }
        // Builds the reply the platform's permission request returns, with the permission names
        // and results under these extra keys, where 0 is granted and -1 denied. Dispatching it
        // under the requestPermissions key reaches the screen's onRequestPermissionsResult.
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? 0 : -1});
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, result);
    }

    @Test
    public void callerInfoShowsTheCallerAndSavesThroughTheDialog() {
        // Storage is granted up front, so the screen asks for nothing on opening.
        shadowOf(app).grantPermissions(StoragePermissions.STORAGE_PERMISSION);
        CallerPrefs.setCallerName("John");
        CallerPrefs.setCallerNumber("123");
        CallerPrefs.preferences.edit().putString("caller_image", app.getString(R.string.mom)).apply();
        SetCallerInfoActivity screen = open(SetCallerInfoActivity.class);
        assertEquals("John", screen.callerName.getText().toString());
        // The stored image names the mom string value, which the screen resolves to the mom
        // drawable while hiding the placeholder.
        assertEquals(R.drawable.mom, shadowOf(screen.callerImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, screen.callerImageDefault.getVisibility());

        // An empty name fails on OK: the dialog closes, the field shows an error, the screen stays
        // open and the stored name is unchanged.
        screen.callerName.setText("");
        click(screen, R.id.buttonSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(screen.callerName.getError());
        assertFalse(screen.isFinishing());
        assertEquals("John", CallerPrefs.getCallerName());

        screen.callerName.setText("Bob");
        screen.callerNumber.setText("555");
        click(screen, R.id.buttonSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("Bob", CallerPrefs.getCallerName());
        assertEquals("555", CallerPrefs.getCallerNumber());
        assertTrue(screen.isFinishing());

        // Back stores what was typed without any dialog, then closes the screen.
        SetCallerInfoActivity back = open(SetCallerInfoActivity.class);
        back.callerName.setText("Typed");
        back.onBackPressed();
        assertEquals("Typed", CallerPrefs.getCallerName());
        assertTrue(back.isFinishing());
    }

    /** Contacts: 42 has a photo and a phone, 43 a phone and no photo. */
    public static class FakeContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String selection, String[] args, String s) {
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER});
                if ((Phone.CONTACT_ID + " = ?").equals(selection)) {
                    phones.addRow(new Object[]{"+1 555 01" + args[0]});
                }
                return phones;
            }
            String id = uri.getLastPathSegment();
            MatrixCursor contact = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME,
                    Contacts.HAS_PHONE_NUMBER, Contacts.PHOTO_ID, Contacts.PHOTO_URI});
            // Only contact 42 has a PHOTO_ID. Both contacts carry a PHOTO_URI, so the 43 case
            // checks that the screen stores no_image when there is no PHOTO_ID.
            contact.addRow(new Object[]{id, "Alice" + id, "1", id.equals("42") ? "7" : null, "content://photo/" + id});
            return contact;
        }

        /**
         * onCreate returns true to report the provider loaded; the write methods change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactPickAsksForContactsThenStoresNameNumberAndPhoto() {
        shadowOf(app).grantPermissions(StoragePermissions.STORAGE_PERMISSION);
        // Registering under ContactsContract.AUTHORITY routes the screen's contacts queries to
        // FakeContacts.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        SetCallerInfoActivity screen = open(SetCallerInfoActivity.class);
        click(screen, R.id.selectFromContacts);
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Tapping contacts without the permission requests it with code 200.
        assertEquals(200, asked.requestCode);
        answer(screen, 200, "android.permission.READ_CONTACTS", false);
        // After the denial the rationale flag is set, and the second tap must still request the
        // permission again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_CONTACTS", true);
        click(screen, R.id.selectFromContacts); // denied once: a second tap asks again
        assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertEquals(200, shadowOf(screen).getLastRequestedPermission().requestCode);
        answer(screen, 200, "android.permission.READ_CONTACTS", true);
        // The contact picker is started for a result with code 7; pick skips the permission
        // requests recorded before it.
        pick(screen, 7, Activity.RESULT_OK, Uri.withAppendedPath(Contacts.CONTENT_URI, "42"));
        assertEquals("Alice42", CallerPrefs.getCallerName());
        assertEquals("+1 555 0142", CallerPrefs.getCallerNumber());
        assertEquals("content://photo/42", CallerPrefs.getCallerImage());

        // With the permission granted, a second tap goes straight to the picker.
        click(screen, R.id.selectFromContacts);
        pick(screen, 7, Activity.RESULT_OK, Uri.withAppendedPath(Contacts.CONTENT_URI, "43"));
        assertEquals("+1 555 0143", CallerPrefs.getCallerNumber());
        assertEquals("no_image", CallerPrefs.getCallerImage());
    }

    @Test
    public void galleryPhotoAsksForStorageThenStoresAndShowsTheImage() {
        SetCallerInfoActivity screen = open(SetCallerInfoActivity.class);
        // Without storage access, the screen requests it on opening with code 100.
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        answer(screen, 100, StoragePermissions.STORAGE_PERMISSION, false);
        assertEquals(View.VISIBLE, screen.callerImageDefault.getVisibility()); // no_image
        click(screen, R.id.callerImageDefault);
        // Tapping the placeholder asks again, this time with PermissionRequest.REQUEST_CODE.
        assertEquals(PermissionRequest.REQUEST_CODE, shadowOf(screen).getLastRequestedPermission().requestCode);
        answer(screen, PermissionRequest.REQUEST_CODE, StoragePermissions.STORAGE_PERMISSION, true);

        // A cancelled gallery pick with code 141 leaves the image at no_image.
        pick(screen, 141, Activity.RESULT_CANCELED, null);
        assertEquals("no_image", CallerPrefs.getCallerImage());

        Uri photo = Uri.parse("content://media/external/images/media/5");
        // Serves a real 8x8 PNG for the URI, so the screen can decode it into a BitmapDrawable.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        click(screen, R.id.callerImageDefault);
        pick(screen, 141, Activity.RESULT_OK, photo);
        assertEquals(photo.toString(), CallerPrefs.getCallerImage());
        assertEquals(View.VISIBLE, screen.callerImage.getVisibility());
        assertTrue(screen.callerImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void charactersHighlightSaveOnDoneAndLeaveTheCallerWhenNothingIsChosen() {
        CallerPrefs.setCallerName("John");
        // Leaving without choosing keeps the earlier name and leaves the image at no_image.
        CharacterSelectionActivity untouched = open(CharacterSelectionActivity.class);
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());
        assertEquals("John", CallerPrefs.getCallerName());
        assertEquals("no_image", CallerPrefs.getCallerImage());

        ActivityController<CharacterSelectionActivity> rotated = Robolectric.buildActivity(CharacterSelectionActivity.class).setup();
        CharacterSelectionActivity before = rotated.get();
        rotated.recreate();
        assertFalse(before.isFinishing()); // a rotation recreates the screen and does not close it

        CharacterSelectionActivity screen = open(CharacterSelectionActivity.class);
        // Selecting a character gives its tile the white corner background, keeps the others on
        // main_box and shows the name.
        click(screen, R.id.mom);
        assertEquals(R.drawable.bg_bottom_right_white, shadowOf(screen.findViewById(R.id.mom).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.main_box, shadowOf(screen.findViewById(R.id.dad).getBackground()).getCreatedFromResId());
        assertEquals("Mom", screen.characterName.getText().toString());
        click(screen, R.id.doneBtn);
        assertEquals("Mom", CallerPrefs.getCallerName());
        // Done stores the character name as both caller name and image value, with a fixed
        // placeholder number.
        assertEquals("+xx xxx xxxxxx", CallerPrefs.getCallerNumber());
        assertEquals("Mom", CallerPrefs.getCallerImage());
        assertTrue(screen.isFinishing());

        CharacterSelectionActivity gallery = open(CharacterSelectionActivity.class);
        // A gallery pick on this screen stores the photo, names the caller Unknown and closes the
        // screen.
        click(gallery, R.id.fromGallery);
        Uri photo = pick(gallery, 141, Activity.RESULT_OK, Uri.parse("content://media/external/images/media/9"));
        assertEquals("Unknown", CallerPrefs.getCallerName());
        assertEquals(photo.toString(), CallerPrefs.getCallerImage());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void ringtonePickStoresCustomAndDefaultStoresDefault() {
        SetRingtoneActivity screen = open(SetRingtoneActivity.class);
        click(screen, R.id.selectRingtone);
        pick(screen, 1, Activity.RESULT_CANCELED, null);
        assertEquals(null, pref("ringtone_type"));
        click(screen, R.id.selectRingtone);
        Uri tone = pick(screen, 1, Activity.RESULT_OK, Uri.parse("content://media/external/audio/media/3"));
        assertEquals(tone.toString(), pref("ring_tone"));
        assertEquals("custom_ringtone", pref("ringtone_type"));
        assertEquals("Ringtone Selected", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.defaultRingtone);
        assertEquals("default_ringtone", pref("ringtone_type"));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachPreviewStoresItsStyleTicksItAndSamsungTypesStoreColours() {
        CallerPrefs.setCallScreen("s8");
        SetCallScreenActivity screen = open(SetCallScreenActivity.class);
        assertEquals(View.VISIBLE, screen.s8Tick.getVisibility());
        // Each style string is also the id name of its preview view, found through getIdentifier,
        // and ticks follows the same order.
        String[] styles = {"oreo", "pie", "s8", "s9", "s10", "a50_70_80", "oppo", "xiaomi_miui_9", "xiaomi_miui_10"};
        int[] ticks = {R.id.oreoTick, R.id.pieTick, R.id.s8Tick, R.id.s9Tick, R.id.s10Tick, R.id.a50_70_80Tick,
                R.id.oppoTick, R.id.xiaomi_miui_9Tick, R.id.xiaomi_miui_10Tick};
        Set<String> gradients = new HashSet<>();
        for (int i = 0; i < styles.length; i++) {
            // Clearing before each click proves any colours come from this click alone.
            CallerPrefs.preferences.edit().clear().apply();
            click(screen, app.getResources().getIdentifier(styles[i], "id", app.getPackageName()));
            assertEquals(styles[i], CallerPrefs.getCallScreen());
            for (int j = 0; j < ticks.length; j++) {
                assertEquals(styles[i], i == j ? View.VISIBLE : View.INVISIBLE, screen.findViewById(ticks[j]).getVisibility());
            }
            // Indexes 2 to 6 (s8, s9, s10, a50_70_80 and oppo) are the Samsung-type styles that
            // store gradient colours; the rest store none.
            boolean samsungType = i >= 2 && i <= 6;
            assertEquals(styles[i], samsungType, pref("start_color") != null);
            if (samsungType) {
                assertEquals(pref("start_color"), pref("center_color"));
                // Start and center colours match, and each start-plus-end pair must be new, so no
                // two Samsung-type styles share a gradient.
                assertTrue(gradients.add(pref("start_color") + pref("end_color")));
            }
        }
        // The label follows the last click, xiaomi_miui_10.
        assertEquals(app.getString(R.string.xiaomi_miui_10), screen.selectedScreenTxt.getText().toString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the started activity's short class name, or null when selecting the item started
     * nothing.
     */
    private static String navigate(Activity screen, int item) {
        ((BottomNavigationView) screen.findViewById(R.id.btm_navigation)).setSelectedItemId(item);
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void bottomNavigationStartsTheScreenItsItemNames() {
        shadowOf(app).grantPermissions(StoragePermissions.STORAGE_PERMISSION);
        assertEquals(".activities.MainActivity", navigate(open(SetCallerInfoActivity.class), R.id.btm_Home));
        assertEquals(".activities.ScheduleCallActivity", navigate(open(CharacterSelectionActivity.class), R.id.btm_schedule));
        Activity ringtone = open(SetRingtoneActivity.class);
        assertEquals(".activities.SetCallScreenActivity", navigate(ringtone, R.id.btm_screens));
        // Selecting the item of the screen already open starts nothing.
        assertEquals(null, navigate(ringtone, R.id.btm_ringtone1));
        assertEquals(".activities.SetRingtoneActivity", navigate(open(ScheduleCallActivity.class), R.id.btm_ringtone1));
    }
}

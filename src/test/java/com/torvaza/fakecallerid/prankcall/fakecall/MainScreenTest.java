/*
 * Drives MainActivity through clicks on its own views and checks what each click starts, using
 * Robolectric's record of started activities. Each test gets a new MainActivity, set up in the
 * field initializers. The instance initializer then empties the recorded starts so that only what
 * a click starts is seen. click idles the main looper after clicking so posted work runs before
 * the started intent is read. settle lets the drawer's slide finish before its state is checked.
 */
package com.torvaza.fakecallerid.prankcall.fakecall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.util.StoragePermissions;
import prefs.CallerPrefs;

/** MainActivity, the hub, driven through its real views. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    private final DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

    {
        // This block runs after the three fields because instance initializers run in textual
        // order, so the activity is already set up here.
        shadowOf(main).clearNextStartedActivities();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing; the Home test relies on this.
        return shadowOf(main).getNextStartedActivity();
    }

    private String started(int id) {
        return click(id).getComponent().getClassName();
    }

    /** The drawer slides as frames are drawn: time passes, then a frame. */
    private void settle() {
        // One second of idling lets the drawer's animation time pass. computeScroll then applies
        // the scroller's position, and the final idle delivers what that frame posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuButtonTogglesTheDrawerAndBackClosesIt() {
        click(R.id.menuButton);
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(R.id.menuButton);
        settle();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        click(R.id.menuButton);
        settle();
        // Back with the drawer open closes the drawer and starts nothing, not even the exit
        // screen.
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void itemsOpenTheirScreensAndCloseTheDrawer() {
        // ids and screens are parallel arrays: the view at each index must start the screen at the
        // same index. Each item is clicked with the drawer open, and every one must leave the
        // drawer closed.
        int[] ids = {R.id.callerInfo, R.id.navCallerInfo, R.id.advanceSettings, R.id.nav_history,
                R.id.settings, R.id.scheduleCall, R.id.history};
        Class<?>[] screens = {SetCallerInfoActivity.class, SetCallerInfoActivity.class, AdvanceSettingsActivity.class,
                HistoryActivity.class, SettingsActivity.class, ScheduleCallActivity.class, HistoryActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(R.id.menuButton);
            settle();
            assertEquals(screens[i].getName(), started(ids[i]));
            settle();
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        }
    }

    @Test
    public void callMeNowStartsTheStoredStyleReadAgainOnResume() {
        String[] styles = {"oreo", "pie", "s8", "s10", "a50_70_80", "oppo", "xiaomi_miui_9", "xiaomi_miui_10"};
        // oreo and pie map to CallActivityOreoAndPie, the next four styles to CallActivitySAMSUNG,
        // and the last two to CallXIAOMI_MIUI_Activity.
        Class<?>[] screens = {CallActivityOreoAndPie.class, CallActivityOreoAndPie.class, CallActivitySAMSUNG.class,
                CallActivitySAMSUNG.class, CallActivitySAMSUNG.class, CallActivitySAMSUNG.class,
                CallXIAOMI_MIUI_Activity.class, CallXIAOMI_MIUI_Activity.class};
        for (int i = 0; i < styles.length; i++) {
            CallerPrefs.setCallScreen(styles[i]);
            // Pausing and resuming makes the screen pick up the newly stored style. The style name
            // is the assert message, so a failure shows which one broke.
            controller.pause().resume();
            assertEquals(styles[i], screens[i].getName(), started(R.id.callMeNow));
        }
    }

    @Test
    public void shareOffersTheStoreLinkTitledWithTheAppLabel() {
        // The share item starts a chooser; the actual SEND intent rides inside it as EXTRA_INTENT.
        Intent chooser = click(R.id.nav_share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " text/plain",
                chooser.getAction() + " " + send.getAction() + " " + send.getType());
        // The shared text is a short label, a space, then the store page URL built from this
        // package's name. The title is the app_name string.
        assertEquals("Fak Call https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TITLE));
    }

    /**
     * Registers a fake activity in the given package with a VIEW filter for the schemes, so intent
     * resolution sees something able to open those links.
     */
    private void handles(String app, String... schemes) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        ComponentName component = new ComponentName(app, app + ".Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void storeLinksUseTheStoreAppElseTheWeb() {
        // With checkActivities on, starting an intent that no activity handles throws, so every
        // link below must resolve to a registered handler.
        shadowOf(main.getApplication()).checkActivities(true);
        handles("browser", "http", "https");
        // With only the web handler present, rate and more-apps open web links. Once a market
        // handler is added, the same clicks switch to market links.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                click(R.id.RateUs).getDataString());
        assertEquals("http://play.google.com/store/apps/developer?id=SampleStudio", click(R.id.nav_moreApps).getDataString());
        handles("store", "market");
        assertEquals("market://details?id=" + main.getPackageName(), click(R.id.RateUs).getDataString());
        assertEquals("market://search?q=pub:SampleStudio", click(R.id.nav_moreApps).getDataString());
    }

    @Test
    public void privacyPolicyShowsTheDeveloperAndMailAndGotItCloses() {
        click(R.id.nav_privacyPolicy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is also the assert message, so a mismatch prints what the dialog
        // actually said.
        String text = ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
        assertTrue(text, dialog.isShowing() && text.contains("made by Torvaza.") && text.contains("contact.delta@mail.example"));
        dialog.findViewById(R.id.gotIt).performClick();
        assertFalse(dialog.isShowing());
    }

    private IntentForResult exitScreen() {
        IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
        // Class name and request code 302 are joined so that a single assert checks both.
        assertEquals(ExitActivity.class.getName() + " 302", exit.intent.getComponent().getClassName() + " " + exit.requestCode);
        return exit;
    }

    /**
     * Runs ExitActivity on its own and clicks one of its buttons. It then hands that button's
     * result code back to MainActivity, so MainActivity's own result handling decides whether it
     * finishes.
     */
    private void answer(Intent exitIntent, int button) {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(button).performClick();
        assertTrue(exit.isFinishing());
        shadowOf(main).receiveResult(exitIntent, shadowOf(exit).getResultCode(), null);
    }

    @Test
    public void quitAndBackOpenTheExitScreenWhoseQuitClosesTheApp() {
        click(R.id.nav_quit);
        // Cancel leaves the main screen running. Back then opens the exit screen again, and its
        // quit button finishes MainActivity.
        answer(exitScreen().intent, R.id.viewCancel);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answer(exitScreen().intent, R.id.viewQuit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomNavigationStartsItsScreensAndHomeOnlyToasts() {
        assertEquals(ScheduleCallActivity.class.getName(), started(R.id.btm_schedule));
        assertEquals(SetRingtoneActivity.class.getName(), started(R.id.btm_ringtone1));
        assertEquals(SetCallScreenActivity.class.getName(), started(R.id.btm_screens));
        // Home starts nothing and only shows a "Home" toast.
        assertNull(click(R.id.btm_Home));
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAsksForStorageAndContactsUnlessGranted() {
        // Setup already asked for storage and then contacts, in that order. Once both are granted,
        // a fresh MainActivity asks for nothing.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(StoragePermissions.STORAGE_PERMISSION, Manifest.permission.READ_CONTACTS), Arrays.asList(asked));
        shadowOf(main.getApplication()).grantPermissions(asked);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }
}

/*
 * Home screen with a side drawer and bottom navigation. A single click handler, OnButtonClick,
 * routes taps by view id to other screens, to actions shown behind an ad, to sharing, rating, a
 * privacy dialog, a store page or the exit screen, and then closes the drawer. initData binds the
 * views, reads the call screen style from CallerPrefs and asks for storage and contacts
 * permissions. onResume reads the style again, so a value changed while another screen was in
 * front applies to the next callMeNow tap. Back and nav_quit open ExitActivity with request code
 * 302, and an OK result calls finishAffinity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lw.internalmarkiting.ads.AdManager;
import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.io.IOException;

import base.ActivityContext;
import base.BaseActivity;
import callbacks.VoidCallback;
import app.databinding.DrawerBinding;
import dialog.DialogDismissListener;
import app.listeners.MainNavigationListener;
import app.listeners.NoOpPermissionCallback;
import app.listeners.OpenAdvanceSettingsAction;
import app.listeners.OpenHistoryAction;
import app.listeners.OpenSetCallerInfoAction;
import permission.PermissionRequest;
import prefs.CallerPrefs;
import app.util.StoragePermissions;
import util.PackageUtils;
import utils.AppUtils;
import utils.UnknownDeveloperException;

public class MainActivity extends BaseActivity<DrawerBinding> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    /**
     * Call screen style name. It is null until initData runs, is refreshed on every onResume, and
     * is only read in the callMeNow branch.
     */
    public String callScreen;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Some ids share a branch: callerInfo and navCallerInfo both run OpenSetCallerInfoAction
     * through AdManager.showAd.
     */
    @OnClick
    public void OnButtonClick(View view) {
        switch (view.getId()) {
            case R.id.callerInfo:
            case R.id.navCallerInfo:
                // Declared in this case but reused by later cases, because all cases share one
                // switch scope; each later case assigns it before use.
                VoidCallback callback = new OpenSetCallerInfoAction(this);
                AdManager.showAd(activityContext, callback);
                break;
            case R.id.settings:
                // settings, scheduleCall and history open their screens at once, with no ad.
                hostContext.startActivity(new Intent(hostContext, SettingsActivity.class));
                break;
            case R.id.scheduleCall:
                hostContext.startActivity(new Intent(hostContext, ScheduleCallActivity.class));
                break;
            case R.id.advanceSettings:
                callback = new OpenAdvanceSettingsAction(this);
                AdManager.showAd(activityContext, callback);
                break;
            case R.id.callMeNow:
                // callScreen comes from preferences. A null value throws a NullPointerException
                // here, and a value not listed starts no call screen.
                switch (callScreen) {
                    // Each known style maps to one call screen class; for example, "s9" falls
                    // through with "s8" and the others to CallActivitySAMSUNG, and "pie" shares
                    // the Oreo-and-Pie screen.
                    case "oreo":
                    case "pie":
                        hostContext.startActivity(
                                new Intent(hostContext, CallActivityOreoAndPie.class));
                        break;
                    case "s8":
                    case "s9":
                    case "s10":
                    case "a50_70_80":
                    case "oppo":
                        hostContext
                                .startActivity(new Intent(hostContext, CallActivitySAMSUNG.class));
                        break;
                    case "xiaomi_miui_9":
                    case "xiaomi_miui_10":
                        hostContext.startActivity(
                                new Intent(hostContext, CallXIAOMI_MIUI_Activity.class));
                        break;
                }
                break;
            case R.id.nav_share:
                // Builds a plain-text share intent whose title is the app label and whose text
                // ends with the store page for this package name; the chooser lets the user pick
                // the receiving app.
                ActivityContext context = activityContext;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TITLE",
                        context.getString(context.getApplicationInfo().labelRes));
                String storeLink = "https://play.google.com/store/apps/details?id=" +
                        context.getPackageName();
                intent.putExtra("android.intent.extra.TEXT",
                        "Fak Call " + storeLink);
                context.startActivity(Intent.createChooser(intent, "Choose one"));
                break;
            case R.id.RateUs:
                AppUtils.rateUs(hostContext);
                break;
            case R.id.nav_privacyPolicy:
                Dialog customDialog;
                Button gotItBtn;
                TextView textView;
                // The method declares no throws, so UnknownDeveloperException must be unchecked;
                // it passes this IOException catch and leaves the method before
                // drawer.closeDrawers runs.
                try {
                    customDialog = new Dialog(hostContext,
                            android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
                    customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    customDialog.setContentView(R.layout.privacypolicy);
                    customDialog.setCancelable(true);

                    gotItBtn = customDialog.findViewById(R.id.gotIt);
                    textView = customDialog.findViewById(R.id.textView);
                    String privacyPolicyText = AppUtils.loadPrivacyPolicy(hostContext);

                    // The developer name for this package selects the contact email; a name that
                    // matches no case throws before the text is set or the dialog shown.
                    String developerName =
                            PackageUtils.getDeveloperName(hostContext.getPackageName());
                    String email;
                    switch (developerName) {
                        case "Lash Pash Apps":
                            email = "contact.beta@mail.example";
                            break;
                        case "Torvaza":
                            email = "contact.delta@mail.example";
                            break;
                        case "Logic Worms Apps":
                            email = "contact.gamma@mail.example";
                            break;
                        case "Blue Ray Apps":
                            email = "contact.alpha@mail.example";
                            break;
                        case "Soft Technologiz":
                            email = "contact.epsilon@mail.example";
                            break;
                        case "Sam Porter":
                            email = "sam.porter@mail.example";
                            break;
                        case "Smart Gorilla":
                            email = "contact.zeta@mail.example";
                            break;
                        default:
                            throw new UnknownDeveloperException();
                    }
                    // privacyPolicyText is used as a format string that receives developerName and
                    // email as its two arguments, and the result is parsed as HTML.
                    textView.setText(Html.fromHtml(
                            String.format(privacyPolicyText, developerName, email)));

                    gotItBtn.setOnClickListener(new DialogDismissListener(customDialog, 1));

                    // Showing a dialog for an activity that is finishing can throw
                    // WindowManager.BadTokenException, so it is shown only while the activity is
                    // still running.
                    if (!hostContext.isFinishing()) {
                        customDialog.show();
                    }
                    // After a successful show this break leaves the switch; the break below is
                    // reached only through the catch.
                    break;
                } catch (IOException e) {
                    // The dialog is not shown when the policy text cannot be read.
                }
                break;
            case R.id.nav_moreApps:
                // Tries the store app's publisher search first; when no app handles the market
                // scheme, the ActivityNotFoundException switches to the web page for the same
                // publisher.
                try {
                    hostContext.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:SampleStudio")));
                } catch (ActivityNotFoundException ex) {
                    hostContext.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(
                                    "http://play.google.com/store/apps/developer?id=SampleStudio")));
                }
                break;
            case R.id.nav_quit:
                Intent quitIntent = new Intent(activityContext,
                        ExitActivity.class);
                // Request code 302 is the one onActivityResult checks.
                activityContext.startActivityForResult(quitIntent, 302);
                break;
            case R.id.history:
                hostContext.startActivity(new Intent(hostContext, HistoryActivity.class));
                break;
            // Unlike the history case above, this drawer entry goes through the ad before
            // OpenHistoryAction runs.
            case R.id.nav_history:
                callback = new OpenHistoryAction(this);
                AdManager.showAd(activityContext, callback);
                break;
        }
        // Runs after every case that completes normally, and for ids with no case as well, so a
        // tap in the drawer leaves it closed.
        drawer.closeDrawers();
    }


    /**
     * Toggles the drawer: when it is fully open, all drawers close; otherwise it opens from the
     * start edge.
     */
    public void Menu(View view) {
        new MenuDrawerToggle(activityContext, drawer, toolbar);
        boolean drawerOpen = drawer.isDrawerOpen(GravityCompat.START);
        if (drawerOpen) {
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public final void initData() {
        // Must come first, because setSupportActionBar here and the drawer code in other methods
        // use the bound toolbar and drawer.
        ButterKnife.bind(activityContext);
        setSupportActionBar((Toolbar) toolbar);
        setTitle("");
        new Handler();
        callScreen = CallerPrefs.getCallScreen();
        // Storage and contacts permissions go into one request; both fields are filled before
        // request() is called.
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.callback = new NoOpPermissionCallback();
        permissionRequest.permissions =
                new String[]{StoragePermissions.STORAGE_PERMISSION, Manifest.permission.READ_CONTACTS};
        permissionRequest.request();
    }

    @Override
    public final void onBackPressed() {
        // Uses isDrawerVisible rather than Menu's isDrawerOpen, so back also closes a drawer that
        // is only partly slid out.
        boolean drawerOpen = drawer.isDrawerVisible(GravityCompat.START);
        if (drawerOpen) {
            drawer.closeDrawers();
        } else {
            Intent intent = new Intent(activityContext,
                    ExitActivity.class);
            activityContext.startActivityForResult(intent, 302);

        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 302 is handled; any other result, such as RESULT_CANCELED, keeps the
        // app open.
        switch (requestCode) {
            case 302:
                if (resultCode == RESULT_OK) {
                    // Finishes this activity and the activities below it in the task that share
                    // its affinity.
                    finishAffinity();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same pattern as the other screens: this relies on super.onCreate having set the content
        // view that holds btm_navigation.
        final BottomNavigationView nav = (BottomNavigationView) findViewById(R.id.btm_navigation);
        nav.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        callScreen = CallerPrefs.getCallScreen();
    }
}

/*
 * Opens this app's store listing and reads the bundled privacy-policy HTML; rateUs is only a
 * second name for rateApp.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Store and policy helpers of the ad library.
 */
public class AppUtils {
    /** The privacy-policy asset: HTML whose two %s take the developer name and e-mail. */
    public static final String PRIVACY_POLICY_ASSET = "privacy_policy.html";

    /**
     * Opens this app's page in the store app, or on the web store when no app handles market links.
     */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme goes to an installed store app; when there is none, startActivity
            // throws ActivityNotFoundException and the web listing for the same package is opened
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second attempt is not caught, so a device that can open neither link passes the
            // exception to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The same job as rateApp, under the name the main screen calls. */
    public static void rateUs(Context context) {
        rateApp(context);
    }

    /** Reads the privacy-policy text from the assets. */
    public static String loadPrivacyPolicy(Context context) throws IOException {
        // The stream is closed in the finally block even when reading fails, and the IOException
        // reaches the caller.
        InputStream in = context.getAssets().open(PRIVACY_POLICY_ASSET);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are gathered in 4096-byte reads until -1 and decoded as UTF-8 only once, so a
            // character split across two reads stays whole.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}

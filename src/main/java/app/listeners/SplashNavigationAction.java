package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SplashScreen;

import actions.ProceedCallback;

/**
 * Navigates from the splash screen to MainActivity and finishes the splash screen.
 */
public final class SplashNavigationAction implements ProceedCallback {

    public final SplashScreen activity;

    /**
     * @param activity the owning SplashScreen
     */
    public SplashNavigationAction(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
        SplashScreen splashScreen = activity;
        Context context = splashScreen.context;
        context.startActivity(new Intent(context, MainActivity.class));
        // Finishing after startActivity removes the splash from the back stack, so back from
        // MainActivity does not return to it.
        splashScreen.finish();
    }
}

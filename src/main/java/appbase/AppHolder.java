/*
 * Keeps the running Application and its context in static fields set in onCreate, so both are null
 * until the app has started; subclasses supply the call screen names.
 */
package appbase;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/**
 * Base Application of the ad library: keeps the running instance and its context, and names the
 * call screens on which no ad may show.
 */
public abstract class AppHolder extends Application {
    public static AppHolder INSTANCE;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        appContext = getApplicationContext();
    }

    public abstract ArrayList getCallActivityNames();
}

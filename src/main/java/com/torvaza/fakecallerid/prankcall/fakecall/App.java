/*
 * Sets up static state for the whole process when the application starts: the package name, a
 * Handler on the main looper, the screen width in dp, the shared AppContainer and the preferences
 * file used by CallerPrefs. Other code reads these statics directly, so onCreate must have run
 * before they are used. onTerminate tears things down in a fixed order: first the main presenter's
 * recording, database handles, player, waveform loader and threads, then each of the container's
 * four background threads. scaleForWidth turns a duration into a per-second scale based on the
 * stored screen width.
 */
package com.torvaza.fakecallerid.prankcall.fakecall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import appbase.AppHolder;

import core.AppContainer;
import core.BackgroundThread;
import core.RecordsDatabase;

import prefs.CallerPrefs;

import presenters.AudioPlayer;
import presenters.MainPresenter;

import waveform.WaveformLoader;

import java.util.ArrayList;

public class App extends AppHolder {

    /**
     * Handler bound to the main looper, created in onCreate; volatile so other threads reading the
     * field see the assigned handler.
     */
    public static volatile Handler mainHandler;
    public static String packageName;
    /**
     * Shared holder for presenters and background threads, created once in onCreate and read by
     * activities and by onTerminate.
     */
    public static AppContainer container;
    public static float screenWidthDp;
    /**
     * When true, AudioSettingsActivity disables its format selector; App never assigns it, so it
     * starts false.
     */
    public static boolean formatLocked;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getApplicationContext().getPackageName();
        mainHandler = new Handler(getApplicationContext().getMainLooper());
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // Either the WindowManager or its display may be null; then dimensions stay at 0,0 and
        // screenWidthDp ends up 0.
        Display display = null;
        if (windowManager != null)
            display = windowManager.getDefaultDisplay();

        Point dimensions = new Point();

        if (display != null)
            display.getSize(dimensions);

        // Pixels are divided by the system density, so 1080 px at density 2.75 gives about 392.7
        // dp.
        float horizontalResolutionDp = dimensions.x / Resources.getSystem().getDisplayMetrics().density;
        screenWidthDp = horizontalResolutionDp;
        container = new AppContainer(getApplicationContext());
        Context applicationContext = getApplicationContext();
        // Same file name as the default shared preferences.
        CallerPrefs.preferences = applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Release everything held by the main presenter
        AppContainer appContainer = container;
        MainPresenter mainPresenter = appContainer.mainPresenter;
        // With no main presenter, teardown goes straight to the container's background threads.
        if (mainPresenter != null) {
            // stopRecording is called only while a session exists, and before the handles below
            // are closed.
            if (mainPresenter.recordingSession != null) {
                mainPresenter.stopRecording();
            }
            // Both database handles are closed after stopRecording, which comes first because it
            // runs while the session is still open.
            RecordsDatabase database = mainPresenter.localRepository.storage;
            database.readable.close();
            database.writable.close();
            AudioPlayer player = mainPresenter.player;
            player.stop();
            // The MediaPlayer is released and the field set to null, and the prepared flag, data
            // source and listeners are reset, so the player holds no released instance.
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                player.mediaPlayer = null;
            }
            player.isPrepared = false;
            player.dataSource = null;
            player.listeners.clear();
            WaveformLoader waveformLoader = mainPresenter.waveformLoader;
            // Queued tasks are cleared before the worker stops, and the cache is cleared
            // afterwards.
            waveformLoader.pendingTasks.clear();
            waveformLoader.worker.stop();
            waveformLoader.cache.clear();
            mainPresenter.loadingThread.quit();
            mainPresenter.processingThread.quit();
            appContainer.mainPresenter = null;
        }
        // Wait for each background thread to be ready, drop its pending work and stop it
        BackgroundThread loadingTasks = container.loadingTasks;
        try {
            // await blocks until the latch opens, so the handler is read only once the thread is
            // ready; any exception here is swallowed and quit still runs.
            loadingTasks.readyLatch.await();
            loadingTasks.handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }
        container.loadingTasks.quit();
        BackgroundThread processingTasks = container.processingTasks;
        try {
            processingTasks.readyLatch.await();
            processingTasks.handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }
        container.processingTasks.quit();
        BackgroundThread importTasks = container.importTasks;
        try {
            importTasks.readyLatch.await();
            importTasks.handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }
        container.importTasks.quit();
        BackgroundThread recordingTasks = container.recordingTasks;
        try {
            recordingTasks.readyLatch.await();
            recordingTasks.handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }
        container.recordingTasks.quit();
    }

    /**
     * For seconds above 20, returns screenWidthDp * 1.5 / seconds; a 400 dp screen with 30 seconds
     * gives 20. For 20 seconds or less, including 0, it returns 25, so the division never runs with
     * zero.
     */
    public static float scaleForWidth(float seconds) {
        if (seconds > 20)
            return screenWidthDp * 1.5f / seconds;
        else
            return 25f;
    }

    @Override
    public ArrayList getCallActivityNames() {
        // Returns a new list on each call holding these three activity names, in this order.
        ArrayList callActivityList = new ArrayList();
        callActivityList.add("CallActivityOreoAndPie");
        callActivityList.add("CallActivitySAMSUNG");
        callActivityList.add("CallXIAOMI_MIUI_Activity");
        return callActivityList;
    }
}

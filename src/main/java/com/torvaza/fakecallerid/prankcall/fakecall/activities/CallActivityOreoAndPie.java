/*
 * initViews sets up the ringing state: window flags, the caller's name, number and picture, a
 * looping ringtone, vibration, two swipe listeners and a 50 s timeout, which all share the
 * handler, the players and callAnswered. answer and endUnanswered switch the visible controls.
 * CallScreenState.showing stays true from setup until the call ends or the screen is destroyed.
 * onResume and onPause register and drop the proximity listener and the wake lock, and onDestroy
 * clears pending runnables and resets the audio mode.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import tasks.CloseCallScreenTask;
import core.CallScreenState;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import app.listeners.NoOpImageCallbacks;
import base.BaseActivity;
import gestures.SlideListener;
import images.ImageLoader;
import prefs.CallerPrefs;

/**
 * Fake incoming-call screen in the Android Oreo or Pie look, with CallActivitySAMSUNG's states:
 * ringing (swipe right on the answer button answers, swipe left on the reject button rejects), in
 * call with a running timer (EndCallClickListener hangs up and saves the call), and ended, which
 * shows "Call ended" on the same background for 1.5 s before the screen closes. An unanswered call
 * ends by itself after 50 s.
 */
public class CallActivityOreoAndPie extends BaseActivity implements SensorEventListener {
    public static final int NO_STATE = 0;

    ImageView endCallBtn;
    ImageView callerImage;
    TextView callerName;
    TextView callerNumber;
    ImageView callAttendBtn;
    ImageView callRejectBtn;
    ConstraintLayout optionsContainer;
    TextView inComingCallTxt;
    Chronometer chronometer;
    TextView bottomTxt;
    ConstraintLayout main;
    /** Duration of the answered call, as the chronometer showed it. */
    public String callDuration;
    /** Date of the call, d/M/yyyy. */
    public String callDate;
    /** Year, month (0-based) and day of the call. */
    public int year, month, day;
    public MediaPlayer ringtonePlayer;
    public MediaPlayer voicePlayer;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public Vibrator vibrator;
    public AudioManager audioManager;
    /**
     * Set only by answer; it gates the 50 s timeout and the proximity wake lock.
     */
    public boolean callAnswered = false;
    public PowerManager.WakeLock wakeLock;
    public Handler handler;
    public AppDatabase database;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_call_oreo_pie;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        setupWindowFlags();
        ButterKnife.bind(activity);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        handler = new Handler();
        database = AppDatabase.getInstance(getApplication());

        // A stored call screen of "pie" picks the Pie background, and any other value gives the
        // Oreo one.
        main.setBackgroundResource(CallerPrefs.getCallScreen().equals("pie") ? R.drawable.pie_bg : R.drawable.oreo_bg);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            // This lock type blanks the screen while the proximity sensor is covered;
            // onSensorChanged takes and drops it.
            wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getLocalClassName());
        }

        // Ringing state: the end-call button and the in-call options stay hidden until an answer.
        endCallBtn.setVisibility(View.GONE);
        optionsContainer.setVisibility(View.GONE);

        // The caller's picture follows the call screens' rule (ImageLoader.showCallerImage).
        ImageLoader.showCallerImage(activityContext, CallerPrefs.getCallerImage(), callerImage, new NoOpImageCallbacks());
        callerName.setText(CallerPrefs.getCallerName());
        callerNumber.setText(CallerPrefs.getCallerNumber());

        // The default ringtone, or the stored one, loops on the ring stream unless its volume is 0.
        String ringtoneType = CallerPrefs.preferences.getString("ringtone_type", "default_ringtone");
        // Any ringtone_type value other than "default_ringtone" reads the URI stored under
        // ring_tone.
        Uri ringtoneUri = ringtoneType.equals("default_ringtone") ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) : Uri.parse(CallerPrefs.preferences.getString("ring_tone", "path"));
        ringtonePlayer = new MediaPlayer();
        try {
            ringtonePlayer.setDataSource(activityContext, ringtoneUri);
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
                ringtonePlayer.setLooping(true);
                ringtonePlayer.prepare();
                ringtonePlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vibrator != null && CallerPrefs.preferences.getBoolean("vibration_status", true)) {
            // The pattern is a 0 ms wait, 1000 ms on and 1000 ms off, repeated from index 0 until
            // stopRingtone cancels it.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
        // A shared static that marks a call screen as showing until the call ends or the screen is
        // destroyed.
        CallScreenState.showing = true;
        endCallBtn.setOnClickListener(new EndCallClickListener(this));

        // Each button reacts to one direction only: a left swipe on reject and a right swipe on
        // answer.
        callRejectBtn.setOnTouchListener(new SlideListener(this) {
            @Override
            public void onSwipeLeft() {
                endUnanswered();
            }
        });
        callAttendBtn.setOnTouchListener(new SlideListener(this) {
            @Override
            public void onSwipeRight() {
                answer();
            }
        });
        // Unanswered after 50 s: the call ends the same way as a reject.
        handler.postDelayed(() -> {
            // callAnswered makes the timeout do nothing once the call was answered; onDestroy also
            // removes it.
            if (!callAnswered) {
                endUnanswered();
            }
        }, 50000);
    }

    /**
     * Answers: the ringing stops, the caller's voice ("no_voice" = none) plays once on the
     * voice-call stream, and the in-call controls and the timer show.
     */
    public final void answer() {
        stopRingtone();
        // Set right after the ringing stops, so the timeout and the proximity handling see the
        // answered state.
        callAnswered = true;
        // "no_voice" skips playback, and any other value is parsed as the voice's URI.
        if (!CallerPrefs.getCallerVoice().equals("no_voice")) {
            voicePlayer = new MediaPlayer();
            try {
                voicePlayer.setDataSource(activityContext, Uri.parse(CallerPrefs.getCallerVoice()));
                // A muted voice-call stream is raised to index 50 in communication mode, which
                // onDestroy switches back to normal.
                if (audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 50, 0);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                }
                voicePlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                voicePlayer.setLooping(false);
                voicePlayer.prepare();
                voicePlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bottomTxt.setVisibility(View.GONE);
        inComingCallTxt.setVisibility(View.GONE);
        callAttendBtn.setVisibility(View.GONE);
        callRejectBtn.setVisibility(View.GONE);
        endCallBtn.setVisibility(View.VISIBLE);
        optionsContainer.setVisibility(View.VISIBLE);
        chronometer.setVisibility(View.VISIBLE);
        // A base of now makes the timer start from 00:00.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    /**
     * Rejected or timed out: nothing is saved, "Call ended" shows and the screen closes 1.5 s later.
     */
    public final void endUnanswered() {
        // Cleared at once, so CallScreenState no longer reports a showing call during the 1.5 s
        // before the close.
        CallScreenState.showing = false;
        stopRingtone();
        callAttendBtn.setVisibility(View.GONE);
        callRejectBtn.setVisibility(View.GONE);
        bottomTxt.setVisibility(View.GONE);
        inComingCallTxt.setText(R.string.callEnded);
        // CloseCallScreenTask kind 3 runs on the same handler 1500 ms later.
        handler.postDelayed(new CloseCallScreenTask(3, this), 1500);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back ends the call at once without saving: the voice and the ringtone stop and the
            // screen finishes, and errors from stopping are ignored.
            if (voicePlayer != null) {
                voicePlayer.stop();
                voicePlayer.release();
                voicePlayer = null;
            }
        } catch (Exception e) {
        }
        stopRingtone();
        finish();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // After the answer each proximity event flips the wake lock that turns the screen off.
        if (!callAnswered)
            return;
        if (!wakeLock.isHeld()) {
            // Held for at most 30 min (1,800,000 ms) if never released; onPause and onDestroy also
            // release it.
            wakeLock.acquire(30 * 60 * 1000L);
        } else {
            wakeLock.release();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void setupWindowFlags() {
        Window window = activity.getWindow();
        // Keeps the screen on, shows the call over the lock screen and wakes the device.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Full screen with hidden navigation; sticky immersion hides the bars again after a swipe
        // shows them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public final void stopRingtone() {
        try {
            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
                ringtonePlayer.release();
                ringtonePlayer = null;
            }
        } catch (Exception e) {
            // stop throws on a player that was never prepared (ring volume 0); it is released all the same.
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
        // Cancels the repeating vibration in every case, also when the player was already
        // released.
        vibrator.cancel();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The screen is gone, so the in-call flag is cleared and the pending timeout dropped.
        CallScreenState.showing = false;
        // null matches every message and runnable on the handler, so the delayed close is dropped
        // as well.
        handler.removeCallbacksAndMessages(null);
        // The voice may have switched the audio mode for the call; the call is over.
        if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Released if the proximity handling still holds it.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The lock is released and the sensor listener dropped while the screen is not in front;
        // onResume registers the listener again.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The window flags and hidden bars are set again on each return to the front.
        setupWindowFlags();
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}

/*
 * Shows a simulated incoming-call screen whose look, caller details, ringtone, vibration and voice
 * clip come from CallerPrefs. initViews sets the window flags, binds the views and picks a
 * background by the stored screen name. It then fills in the caller, starts the gradient
 * animation, ringtone and vibration, and wires two swipe listeners: swiping left on reject shows
 * the ended view, and swiping right on attend stops the ringing, plays an optional voice clip and
 * starts the call timer. Once answered, proximity events toggle a screen-off wake lock. onResume
 * registers the sensor; onPause and onDestroy unregister it and release the lock.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import app.listeners.GradientColorAnimator;
import app.listeners.NoOpImageCallbacks;
import app.util.StoragePermissions;

import prefs.CallerPrefs;

import androidx.core.content.ContextCompat;

import gestures.SlideListener;

import images.ImageLoader;

import base.BaseActivity;

import core.CallScreenState;

import app.listeners.DelayedActionTask;

import java.io.IOException;

/**
 * Implements SensorEventListener so proximity readings arrive in onSensorChanged while the
 * listener is registered in onResume.
 */
public class CallActivitySAMSUNG extends BaseActivity implements SensorEventListener {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * These view fields are null until ButterKnife.bind in initViews assigns them through
     * CallActivitySAMSUNG_ViewBinding.
     */
    ImageView endCallBtn;
    ImageView callerImage;
    TextView callerName;
    TextView callerNumber;
    ImageView callAttendBtn;
    ImageView callRejectBtn;
    ConstraintLayout optionsContainer;
    ConstraintLayout endCallContainer;
    TextView inComingCallTxt;
    Chronometer chronometer;
    TextView bottomTxt;
    ImageView leftArrow, rightArrow;
    ConstraintLayout background;
    public String callDuration;
    public int month;
    public int year;
    public int day;
    public MediaPlayer ringtonePlayer;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public Vibrator vibrator;
    public AudioManager audioManager;
    public MediaPlayer voicePlayer;
    /**
     * Stays false until the attend swipe, and onSensorChanged ignores every event before then.
     */
    public boolean callAnswered = false;
    /**
     * Created only if PowerManager is available. Alternate proximity events acquire and release it
     * after the call is answered, and onPause and onDestroy release it if it is held.
     */
    public PowerManager.WakeLock wakeLock;
    public ValueAnimator colorAnimator;
    public Handler handler;
    public String callScreen;
    public Animation rightArrowAnimation;
    ConstraintLayout main;
    public String callDate;
    public AppDatabase database;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // The lock-screen and wake flags go on before binding. onResume applies them again.
        setupWindowFlags();
        // Every view access below depends on this binding, so it must come before any view is
        // touched.
        ButterKnife.bind(activity);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        handler = new Handler();
        callScreen = CallerPrefs.getCallScreen();

        database = AppDatabase.getInstance(getApplication());

        // Use a switch statement based on the callScreen value
        switch (callScreen) {
            // There is no default branch, so any other screen name keeps the background the layout
            // already defines.
            case "s8":
                main.setBackground(getResources().getDrawable(R.drawable.samsung_s8_bg));
                break;
            case "s9":
                main.setBackground(getResources().getDrawable(R.drawable.samsung_s9_bg));
                break;
            case "s10":
                main.setBackground(getResources().getDrawable(R.drawable.samsung_s10_bg));
                break;
            case "oppo":
                main.setBackground(getResources().getDrawable(R.drawable.oppo_bg));
                break;
            case "a50_70_80":
                main.setBackground(getResources().getDrawable(R.drawable.samsung_a70_a80_bg));
                break;
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // getDefaultSensor returns null on a device with no proximity sensor, and
            // proximitySensor is then passed as null to registerListener in onResume.
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            // PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the display off while the lock is held and
            // something is near the sensor.
            wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getLocalClassName());
        }

        // The in-call button, the options and the ended container stay hidden until a swipe picks
        // a path.
        endCallBtn.setVisibility(View.GONE);
        optionsContainer.setVisibility(View.GONE);
        endCallContainer.setVisibility(View.GONE);

        // Profile image handling
        if (CallerPrefs.getCallerImage().equals("no_image")) {
            // The stored value "no_image" selects the bundled placeholder picture.
            callerImage.setImageResource(R.drawable.caller_info_blue);

        } else {
            // Preset callers are matched against string resources, and each match shows its
            // bundled drawable.
            if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.girl_friend))) {
                callerImage.setImageResource(R.drawable.gf);

            } else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.boy_friend))) {
                callerImage.setImageResource(R.drawable.boyfriend);

            } else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.police))) {
                callerImage.setImageResource(R.drawable.police);

            } else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.pizza))) {
                callerImage.setImageResource(R.drawable.pizza);

            } else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.mom))) {
                callerImage.setImageResource(R.drawable.mom);

            } else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.dad))) {
                callerImage.setImageResource(R.drawable.dad);

            } else if (CallerPrefs.getCallerImage().equals(getResources().getString(R.string.shahid_afridi))) {
                callerImage.setImageResource(R.drawable.shahid_afridi);
            } else {
                // Any other stored value goes to ImageLoader, but only while storage permission is
                // granted. Otherwise the image view keeps whatever the layout gave it.
                if (ContextCompat.checkSelfPermission(activityContext, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                    ImageLoader.loadImage(activityContext, CallerPrefs.getCallerImage(), callerImage, new NoOpImageCallbacks());
                }
            }
        }
        callerName.setText(CallerPrefs.getCallerName());
        callerNumber.setText(CallerPrefs.getCallerNumber());

        rightArrowAnimation = AnimationUtils.loadAnimation(activityContext, R.anim.right_to_left_animation);
        Animation leftArrowAnimation = AnimationUtils.loadAnimation(activityContext, R.anim.left_to_right_animation);
        leftArrow.startAnimation(leftArrowAnimation);
        rightArrow.startAnimation(rightArrowAnimation);

        // Retrieve colors from SharedPreferences as integers
        int startColor = Color.parseColor(CallerPrefs.preferences.getString("start_color", "#12d02d"));
        // A missing key falls back to the literal colour, while a malformed stored string makes
        // Color.parseColor throw IllegalArgumentException.
        int centerColor = Color.parseColor(CallerPrefs.preferences.getString("center_color", "#12d02d"));
        int endColor = Color.parseColor(CallerPrefs.preferences.getString("end_color", "#35ddd3"));

        // Create an instance of ArgbEvaluator
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        // Set up the background GradientDrawable
        GradientDrawable gradientDrawable = (GradientDrawable) background.getBackground();

        // Set up the color animator
        colorAnimator = ValueAnimator.ofFloat(0, 1);
        // With REVERSE and INFINITE repeat, the fraction runs 0 to 1 in 1500 ms and back in
        // another 1500 ms, so one full colour cycle takes 3 seconds.
        colorAnimator.setDuration(1500);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        GradientColorAnimator updateListener = new GradientColorAnimator(gradientDrawable, argbEvaluator, startColor, endColor, centerColor);
        colorAnimator.addUpdateListener(updateListener);
        colorAnimator.start();

        Uri ringtoneUri;
        String ringtoneType = CallerPrefs.preferences.getString("ringtone_type", "default_ringtone");
        // An unset ringtone_type counts as "default_ringtone" and gives the system ringtone. Any
        // other value plays the URI stored under "ring_tone".
        ringtoneUri = ringtoneType.equals("default_ringtone") ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) : Uri.parse(CallerPrefs.preferences.getString("ring_tone", "path"));

        ringtonePlayer = new MediaPlayer();
        try {
            ringtonePlayer.setDataSource(activityContext, ringtoneUri);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

            // At ring volume 0 the player has its source set but is never prepared or started, so
            // it stays silent. Vibration still follows its own setting.
            if (volume != 0) {
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
                ringtonePlayer.setLooping(true);
                ringtonePlayer.prepare();
                ringtonePlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The pattern waits 0 ms, vibrates for 1000 ms, then pauses for 1000 ms. Repeat index 0
        // loops it until stopRingtone cancels it.
        long[] pattern = {0, 1000, 1000};
        if (vibrator != null) {
            if (CallerPrefs.preferences.getBoolean("vibration_status", true)) {
                vibrator.vibrate(pattern, 0);
            }
        }
        // Marks the call screen as up. The reject swipe and onDestroy clear the flag.
        CallScreenState.showing = true;
        endCallBtn.setOnClickListener(new SamsungEndCallClickListener(this));

        callRejectBtn.setOnTouchListener(new SlideListener(this) {
            @Override
            public final void onSwipeLeft() {
                // Reject path: it switches to the ended view and hides both swipe targets and
                // their arrows.
                CallScreenState.showing = false;
                showCallEnded();
                callAttendBtn.setVisibility(View.GONE);
                bottomTxt.setVisibility(View.GONE);
                rightArrow.clearAnimation();
                rightArrow.setVisibility(View.GONE);
                leftArrow.clearAnimation();
                leftArrow.setVisibility(View.GONE);
                callRejectBtn.setVisibility(View.GONE);

                // The delayed task runs 1500 ms later, so the ended view stays visible for that
                // time.
                handler.postDelayed(new DelayedActionTask(0, CallActivitySAMSUNG.this), 1500);
                stopRingtone();
            }
        });

        callAttendBtn.setOnTouchListener(new SlideListener(this) {
            @Override
            public final void onSwipeRight() {
                // The ringtone stops first so it never overlaps the voice clip, and callAnswered
                // set to true lets proximity events start toggling the wake lock.
                stopRingtone();
                callAnswered = true;
                colorAnimator.end();

                // The value "no_voice" means no clip is played. Any other value is parsed as the
                // clip's URI.
                if (!CallerPrefs.getCallerVoice().equals("no_voice")) {
                    Uri voiceUri = Uri.parse(CallerPrefs.getCallerVoice());
                    voicePlayer = new MediaPlayer();
                    try {
                        voicePlayer.setDataSource(activityContext, voiceUri);
                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                        // Only a muted voice-call stream is raised, to index 50, and switched to
                        // communication mode. onDestroy puts the mode back to normal.
                        if (volume == 0) {
                            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 50, 0);
                            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        }
                        voicePlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                        voicePlayer.setLooping(false);
                        voicePlayer.prepare();
                        voicePlayer.start();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                rightArrow.clearAnimation();
                rightArrow.setVisibility(View.GONE);
                leftArrow.clearAnimation();
                leftArrow.setVisibility(View.GONE);
                bottomTxt.setVisibility(View.GONE);
                endCallBtn.setVisibility(View.VISIBLE);
                inComingCallTxt.setVisibility(View.GONE);
                chronometer.setVisibility(View.VISIBLE);
                optionsContainer.setVisibility(View.VISIBLE);

                callAttendBtn.setVisibility(View.GONE);
                callRejectBtn.setVisibility(View.GONE);

                // Setting the base to the current elapsed time makes the timer start from 00:00 at
                // the moment of answering.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
            }
        });

        // Post the call timeout task after 50 seconds
        new Handler().postDelayed(new CallTimeoutTask(0, this), 50000);
    }

    /**
     * Turns the screen into the white ended view: the gradient layer is hidden, the texts turn
     * black and the ended container appears. The reject swipe calls it.
     */
    public final void showCallEnded() {
        main.setBackgroundColor(getResources().getColor(R.color.white));
        background.setVisibility(View.GONE);
        inComingCallTxt.setTextColor(getResources().getColor(R.color.black));
        inComingCallTxt.setText(R.string.callEnded);
        endCallContainer.setVisibility(View.VISIBLE);
        callerName.setTextColor(getResources().getColor(R.color.black));
        callerNumber.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Any exception from stopping the voice player is swallowed so that stopRingtone and finish
     * still run.
     */
    @Override
    public final void onBackPressed() {
        try {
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
    public final int getLayoutId() {
        return R.layout.activity_call_samsung;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Before answering, proximity changes are ignored.
        if (!callAnswered)
            return;

        // Each event flips the lock without reading the distance: the first acquires it and the
        // next releases it. The 30 * 60 * 1000 = 1,800,000 ms timeout frees it after 30 minutes if
        // no event ever comes.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire(30 * 60 * 1000L);
        } else {
            wakeLock.release();
        }
    }



    /**
     * Required by SensorEventListener. Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Keeps the screen on, dismisses the keyguard, shows over the lock screen and turns the
     * display on. Immersive sticky mode hides the status and navigation bars.
     */
    public final void setupWindowFlags() {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Nulling the field makes later calls skip the player, while the vibrator is cancelled on
     * every call.
     */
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

        vibrator.cancel();
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // The screen is gone, so the in-call flag is cleared.
        CallScreenState.showing = false;
        // Stops the infinite gradient animation so it does not keep running after the screen is
        // gone.
        colorAnimator.cancel();
        // The voice may have switched the audio mode for the call; the call is over.
        if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // A lock still held here would keep the proximity screen-off behaviour alive after the
        // screen is destroyed.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            // Failures while unregistering are ignored, as in onPause.
            sensorManager.unregisterListener(this);
        } catch (Exception e) {

        }
    }

    /**
     * Sensor events arrive only while the activity is resumed. Leaving the foreground drops the
     * lock and the listener, and onResume adds the listener back.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            sensorManager.unregisterListener(this);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        setupWindowFlags();
        // The listener is registered again on every resume, pairing with the unregister in
        // onPause.
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

}

/*
 * Shows a full-screen imitation of an incoming call, styled by the call-screen theme and the
 * caller details read from CallerPrefs. The ringtone and vibration run until the attend slide, the
 * reject button, back, or a task posted for 50 s. initViews binds the views, chooses background
 * and text colors, loads the caller picture, starts ringing and wires the listeners.
 * onSlideComplete switches to the in-call layout, plays an optional recorded voice and starts the
 * chronometer. endCallFlow shows the ended screen, records duration and date, runs a save on a
 * background thread and posts EndCallTask after 1.5 s.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.CallScreenState;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseActivity;
import app.listeners.CallXiaomiSetupListener;
import app.listeners.NoOpImageCallbacks;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;
import androidx.core.content.ContextCompat;
import images.ImageLoader;
import listeners.MiuiEndCallClickListener;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observers.ErrorLogger;
import app.util.StoragePermissions;
import prefs.CallerPrefs;
import tasks.EndCallTask;
import gestures.SlideListener;

import java.io.IOException;
import java.util.Calendar;

/**
 * Acts as its own SensorEventListener: onResume registers it for proximitySensor and onPause and
 * onDestroy unregister it.
 */
public class CallXIAOMI_MIUI_Activity extends BaseActivity implements SensorEventListener {
    public static final int initialValue = 0;

    /**
     * Call-screen key from CallerPrefs. "xiaomi_miui_9" and "xiaomi_miui_10" select the
     * background, and only "xiaomi_miui_9" gets the light option icons after attending.
     */
    public String theme;
    /**
     * Looping ringtone player. stopRinging sets it to null after releasing it, so later calls skip
     * it.
     */
    public MediaPlayer ringtonePlayer;
    public Vibrator vibrator;
    @BindView(R.id.timer)
    Chronometer chronometer;
    @BindView(R.id.callerImage)
    ImageView callerImage;
    @BindView(R.id.callerName)
    TextView callerName;
    @BindView(R.id.callerNumber)
    TextView callerNumber;
    @BindView(R.id.attendContainer)
    RelativeLayout callAttendBtn;
    @BindView(R.id.rejectButton)
    ImageView callRejectBtn;

    @BindView(R.id.optionsContainer_xiaomi_10)
    ConstraintLayout optionsContainer_xiaomi_10;

    @BindView(R.id.optionsContainer)
    ConstraintLayout optionsContainer;
    @BindView(R.id.container)
    ConstraintLayout endCallContainer;
    @BindView(R.id.txt)
    TextView inComingCallTxt;

    /**
     * Created only when the slide completes and a voice other than "no_voice" is stored.
     * onBackPressed or endCallFlow stops it, releases it and sets it to null.
     */
    public MediaPlayer voicePlayer;

    @BindView(R.id.main)
    ConstraintLayout main;

    @BindView(R.id.messageBtn)
    ImageView messageBtn;

    @BindView(R.id.endCallButton)
    ImageView endCallBtn;

    @BindView(R.id.keypad)
    ImageView keypad;


    @BindView(R.id.keypadBlack)
    ImageView keypadBlack;

    @BindView(R.id.speaker)
    ImageView speaker;

    @BindView(R.id.speakerBlack)
    ImageView speakerBlack;

    /**
     * Created in initViews. endCallFlow posts the closing task on it, so that method needs
     * initViews to have run.
     */
    public Handler handler;

    public AudioManager audioManager;

    public AppDatabase database;

    /**
     * Set when the slide completes. Until then onSensorChanged ignores every proximity event.
     */
    public boolean callAttended = false;


    public int year, month, day;

    /**
     * Filled by endCallFlow from the chronometer text and today's date before
     * CallXiaomiSetupListener is built with this activity.
     */
    public String callDuration, callDate;

    public SensorManager sensorManager;
    public Sensor proximitySensor;
    /**
     * Proximity screen-off lock, null when no PowerManager is available. onSensorChanged acquires
     * and releases it, and onPause releases it if held.
     */
    public PowerManager.WakeLock wakeLock;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // Window flags come first so the screen can appear over the lock screen and turn on.
        // ButterKnife.bind must run before any bound view field below is used.
        setWindowFlags();
        ButterKnife.bind(activity);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        handler = new Handler();
        theme = CallerPrefs.getCallScreen();
        database = AppDatabase.getInstance(getApplication());

        // Only these two keys change the background; any other key keeps the layout's own.
        switch (theme) {
            case "xiaomi_miui_9":
                main.setBackground(getResources().getDrawable(R.drawable.bg_xiaomi_miui_9));
                break;
            case "xiaomi_miui_10":
                main.setBackground(getResources().getDrawable(R.drawable.bg_xiaomi_miui_10));
                break;
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Tagged with the local class name. This lock type blanks the screen while something
            // is near the proximity sensor.
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getLocalClassName());
        }


        // The 10 theme uses black text on its background; the 9 theme keeps the layout's colors.
        if (theme.equals("xiaomi_miui_10")) {
            inComingCallTxt.setTextColor(getResources().getColor(R.color.black));
            callerName.setTextColor(getResources().getColor(R.color.black));
            callerNumber.setTextColor(getResources().getColor(R.color.black));
            chronometer.setTextColor(getResources().getColor(R.color.black));
        }


        // Start in the ringing state: the in-call controls and the ended panel stay hidden until
        // the slide or endCallFlow changes them.
        endCallBtn.setVisibility(View.GONE);

        keypad.setVisibility(View.GONE);
        keypadBlack.setVisibility(View.GONE);

        speaker.setVisibility(View.GONE);
        speakerBlack.setVisibility(View.GONE);

        optionsContainer_xiaomi_10.setVisibility(View.GONE);
        optionsContainer.setVisibility(View.GONE);
        endCallContainer.setVisibility(View.GONE);


        // "no_image" selects the default picture. Preset names are compared with string resources.
        // Any other value is loaded as an image source only when the permission is granted;
        // otherwise the layout's image stays.
        if (CallerPrefs.getCallerImage().equals("no_image")) {
            callerImage.setImageResource(R.drawable.caller_info_blue);
        } else {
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
            } else if (ContextCompat.checkSelfPermission(activityContext, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                ImageLoader.loadImage(activityContext, CallerPrefs.getCallerImage(), callerImage, new NoOpImageCallbacks());
            }
        }
        callerName.setText(CallerPrefs.getCallerName());
        callerNumber.setText(CallerPrefs.getCallerNumber());

        // ObjectAnimator allows the animation of a View's properties
        ObjectAnimator slide = ObjectAnimator.ofFloat(callAttendBtn, "translationY", -100f);
        // Moves the attend button 100 px up over 800 ms and restarts without end, drawing
        // attention to the slide.
        slide.setDuration(800);
        slide.setRepeatCount(ValueAnimator.INFINITE);
        slide.start();


        Uri alertSound = null;
        // Any type other than "default_ringtone" reads a stored URI string from "ring_tone"; the
        // fallback "path" is parsed as a URI all the same.
        String type = CallerPrefs.preferences.getString("ringtone_type", "default_ringtone");
        if (type.equals("default_ringtone")) {
            alertSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        } else {
            String ringtone = CallerPrefs.preferences.getString("ring_tone", "path");
            alertSound = Uri.parse(ringtone);
        }

        ringtonePlayer = new MediaPlayer();
        try {
            ringtonePlayer.setDataSource(activityContext, alertSound);
            AudioManager myAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // At ring volume zero the player keeps its data source but is never prepared or
            // started, so nothing sounds.
            if (myAudioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
                ringtonePlayer.setLooping(true);
                ringtonePlayer.prepare();
                ringtonePlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Pattern in milliseconds: no delay, 1000 on, 1000 off, giving a 2 s cycle.
        long[] pattern = {0, 1000, 1000};
        if (vibrator != null) {
            // repeat the pattern from index 0 until cancelled
            boolean status = CallerPrefs.preferences.getBoolean("vibration_status", true);
            if (status) {
                vibrator.vibrate(pattern, 0);
            }
        }


        // Marks the call screen as showing; endCallFlow and onDestroy clear it.
        CallScreenState.showing = true;


        // The end button becomes visible only after attending. Each listener gets this activity
        // and an int that its own class interprets.
        endCallBtn.setOnClickListener(new MiuiEndCallClickListener(this, 2));

        callRejectBtn.setOnClickListener(new ActionClickListener(this, 0));

        callAttendBtn.setOnTouchListener(new SlideListener(this) {
            @Override
            public void onSlideComplete() {
                // Ringing and vibration stop before the voice starts, so the two don't overlap.
                stopRinging();
                callAttended = true;
                // A stored voice is parsed as a URI and played once on the voice-call stream; an
                // IOException only prints a trace and leaves the call silent.
                if (!CallerPrefs.getCallerVoice().equals("no_voice")) {
                    Uri myUri = Uri.parse(CallerPrefs.getCallerVoice());
                    voicePlayer = new MediaPlayer();
                    try {
                        voicePlayer.setDataSource(activityContext, myUri);
                        if (audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == 0) {

                            // voice call stream is muted: unmute it before playing
                            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 50, 0);
                            // onDestroy switches back to MODE_NORMAL if this mode is still set.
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


                messageBtn.setVisibility(View.GONE);
                endCallBtn.setVisibility(View.VISIBLE);
                inComingCallTxt.setVisibility(View.GONE);
                chronometer.setVisibility(View.VISIBLE);
                // The 9 theme shows the light icons in optionsContainer; every other theme shows
                // the black icons in optionsContainer_xiaomi_10.
                if (theme.equals("xiaomi_miui_9")) {
                    optionsContainer.setVisibility(View.VISIBLE);
                    keypad.setVisibility(View.VISIBLE);
                    speaker.setVisibility(View.VISIBLE);
                } else {
                    optionsContainer_xiaomi_10.setVisibility(View.VISIBLE);
                    keypadBlack.setVisibility(View.VISIBLE);
                    speakerBlack.setVisibility(View.VISIBLE);
                }

                callAttendBtn.setVisibility(View.GONE);
                callRejectBtn.setVisibility(View.GONE);
                // The timer counts from zero at the moment of attending, and its text later
                // becomes callDuration.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
            }
        });

        // After 50 000 ms MiuiCallTask runs with code 0 and this activity. It is posted on a new
        // Handler, not on the handler field.
        new Handler().postDelayed(new MiuiCallTask(0, CallXIAOMI_MIUI_Activity.this), 50000);

    }


    @Override
    public final void onBackPressed() {
        // Back stops the voice and the ringing and closes at once, skipping the ended screen and
        // the save done by endCallFlow.
        try {
            if (voicePlayer != null) {
                voicePlayer.stop();
                voicePlayer.release();
                voicePlayer = null;
            }
        } catch (Exception e) {
        }
        stopRinging();
        finish();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_call_xiaomi_miui;
    }

    /**
     * Static, working on the given activity. It reads the chronometer text before stopping it, so
     * an attended call records the time since attending, for example "00:42".
     */
    public static void endCallFlow(CallXIAOMI_MIUI_Activity activity) {
        try {
            if (activity.voicePlayer != null) {
                activity.voicePlayer.stop();
                activity.voicePlayer.release();
                activity.voicePlayer = null;
            }
        } catch (Exception e) {
        }

        // Taken as displayed text, not as a number of seconds.
        activity.callDuration = activity.chronometer.getText().toString();
        CallScreenState.showing = false;
        activity.showCallEnded();

        activity.optionsContainer_xiaomi_10.setVisibility(View.GONE);
        activity.speakerBlack.setVisibility(View.GONE);
        activity.speaker.setVisibility(View.GONE);
        activity.keypad.setVisibility(View.GONE);
        activity.keypadBlack.setVisibility(View.GONE);
        activity.optionsContainer.setVisibility(View.GONE);
        activity.chronometer.stop();
        activity.chronometer.setVisibility(View.GONE);
        activity.inComingCallTxt.setVisibility(View.VISIBLE);
        activity.endCallBtn.setVisibility(View.GONE);


        Calendar calendar = Calendar.getInstance();
        activity.year = calendar.get(Calendar.YEAR);
        activity.month = calendar.get(Calendar.MONTH);
        activity.day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1: day 5, MONTH 2 and year Y give "5/3/Y".
        activity.callDate = activity.day + "/" + (activity.month + 1) + "/" + activity.year;

        CallXiaomiSetupListener saveCallTask = new CallXiaomiSetupListener(activity);

        // The save runs on an IO thread and completes on the main thread; ErrorLogger receives any
        // error.
        Completable.create(saveCallTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorLogger());


        // Uses the handler created in initViews, so initViews must have run first; the
        // ended screen stays 1.5 s.
        activity.handler.postDelayed(new EndCallTask(activity), 1500);

    }

    /**
     * Shows the ended look regardless of theme: a white background with black text, the ended
     * caption and the ended panel.
     */
    public final void showCallEnded() {
        main.setBackgroundColor(getResources().getColor(R.color.white));
        inComingCallTxt.setTextColor(getResources().getColor(R.color.black));
        inComingCallTxt.setText(R.string.callEnded);
        endCallContainer.setVisibility(View.VISIBLE);
        callerName.setTextColor(getResources().getColor(R.color.black));
        callerNumber.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Called from initViews and again from onResume, because Android can clear system UI
     * visibility flags. Immersive sticky keeps the status and navigation bars hidden.
     */
    public final void setWindowFlags() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Setting the player to null after release lets a second call, such as attend followed by
     * back, skip it. Vibration is cancelled either way.
     */
    public final void stopRinging() {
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
    public final void onSensorChanged(SensorEvent event) {
        // Before attending, no sensor event touches the lock.
        if (!callAttended) {
            return;
        }
        // Each event flips the lock: acquire with a 30 × 60 × 1000 = 1 800 000 ms cap when not
        // held, release when held.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire(30 * 60 * 1000L);
        } else {
            wakeLock.release();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onDestroy() {
        // Runs after onPause in the normal lifecycle, so the lock has already been released there.
        super.onDestroy();
        // The screen is gone, so the in-call flag is cleared.
        CallScreenState.showing = false;
        // The voice may have switched the audio mode for the call; the call is over.
        if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        try {
            // Unregistering a second time after onPause has no effect; exceptions are ignored.
            sensorManager.unregisterListener(this);
        } catch (Exception ignored) {

        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing here means a paused screen is never kept off, and unregistering stops events
        // until onResume.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            sensorManager.unregisterListener(this);
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Flags are reapplied each time the activity returns to the foreground, and onPause undoes
        // the sensor registration.
        setWindowFlags();
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}

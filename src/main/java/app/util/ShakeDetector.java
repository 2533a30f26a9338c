/*
 * Detects shakes from motion sensor events by keeping a sliding window of recent samples as a
 * linked list, recycling evicted nodes through a free list. Each event counts as accelerating when
 * its squared magnitude exceeds 23 squared; samples older than 0.5 s are then evicted while at
 * least four remain. When the window spans 0.25 s or more and three quarters of its samples
 * accelerate, the window is emptied and, unless a call screen is showing, the call activity
 * matching the saved call screen name is started. The callback given to the constructor must be a
 * ShakeService, because it is cast to one.
 */
package app.util;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import core.CallScreenState;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivityOreoAndPie;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivitySAMSUNG;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;
import com.torvaza.fakecallerid.prankcall.fakecall.services.ShakeService;

import prefs.CallerPrefs;

public abstract class ShakeDetector implements SensorEventListener {
    /**
     * Compared to the squared magnitude so no square root is needed: x=15, y=15, z=10 gives 550,
     * above 529, so it counts as accelerating.
     */
    private static final float ACCELERATION_THRESHOLD = 23.0f;
    /**
     * 0.25 s in the nanosecond units of SensorEvent.timestamp.
     */
    private static final long MIN_TRIGGER_INTERVAL_NS = 250000000;
    /**
     * 0.5 s; samples with timestamps before now minus this are evicted.
     */
    private static final long WINDOW_SIZE_NS = 500000000;
    public final ShakeCallback callback;
    public Sensor sensor;
    public SensorManager sensorManager;
    public final ShakeWindow window;

    public interface ShakeCallback {
    }

    /**
     * Node ordered oldest to newest; next also links nodes waiting in the pool.
     */
    public static final class ShakeSample {
        public long timestamp;
        public boolean shaking;
        public ShakeSample next;
    }

    /**
     * Free list used as a stack: nodes are pushed and popped at head.
     */
    public static final class ShakeSamplePool {
        public ShakeSample head;
    }

    /**
     * size counts nodes from oldest to newest, shakeCount counts those with shaking set, and
     * oldest and newest are both null when empty.
     */
    public static final class ShakeWindow {
        public int shakeCount;
        public ShakeSample newest;
        public ShakeSample oldest;
        public final ShakeSamplePool pool = new ShakeSamplePool();
        public int size;
    }

    public ShakeDetector(ShakeCallback shakeCallback) {
        window = new ShakeWindow();
        callback = shakeCallback;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        boolean isShaking;
        long windowStart;
        ShakeSample shakeSample;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        if ((x * x) + (y * y) + (z * z) > ACCELERATION_THRESHOLD * ACCELERATION_THRESHOLD) {
            isShaking = true;
        } else {
            isShaking = false;
        }
        long timestamp = sensorEvent.timestamp;
        while (true) {
            windowStart = timestamp - WINDOW_SIZE_NS;
            // Eviction runs only while four or more samples remain, so a sparse stream keeps its
            // last samples however old; the age test compares a difference of timestamps.
            if (window.size < 4 || (shakeSample = window.oldest) == null || windowStart - shakeSample.timestamp <= 0) {
                ShakeSample pooled = window.pool.head;
                ShakeSample sample;
                // Reuses a pooled node, allocating only when the free list is empty.
                if (pooled == null) {
                    sample = new ShakeSample();
                } else {
                    window.pool.head = pooled.next;
                    sample = pooled;
                }
                sample.timestamp = timestamp;
                sample.shaking = isShaking;
                sample.next = null;
                if (window.newest != null) {
                    window.newest.next = sample;
                }
                window.newest = sample;
                if (window.oldest == null) {
                    window.oldest = sample;
                }
                window.size++;
                if (isShaking) {
                    window.shakeCount++;
                }
                // Shaking when the window spans enough time and at least three quarters of the samples are accelerating
                if (window.oldest != null && sample.timestamp - window.oldest.timestamp >= MIN_TRIGGER_INTERVAL_NS && window.shakeCount >= (window.size >> 1) + (window.size >> 2)) {
                    final ShakeService service = (ShakeService) callback;
                    // Every node returns to the pool, so the next shake needs a fresh 0.25 s of
                    // samples.
                    while (window.oldest != null) {
                        shakeSample = window.oldest;
                        window.oldest = shakeSample.next;
                        shakeSample.next = window.pool.head;
                        window.pool.head = shakeSample;
                    }
                    window.newest = null;
                    window.size = 0;
                    window.shakeCount = 0;
                    Log.i("hearShake: ","" + CallScreenState.showing);
                    // No activity is started while CallScreenState.showing is true. The window is cleared either
                    // way.
                    if (!CallScreenState.showing){
                        Intent intent;
                        // An unrecognised call screen name returns without starting anything; the
                        // window is already cleared.
                        switch (CallerPrefs.getCallScreen()) {
                            case "pie":
                            case "oreo":
                                intent = new Intent(service.self, CallActivityOreoAndPie.class);
                                break;
                            case "xiaomi_miui_9":
                            case "xiaomi_miui_10":
                                intent = new Intent(service.self, CallXIAOMI_MIUI_Activity.class);
                                break;

                            case "s10":
                            case "s9":
                            case "s8":
                            case "oppo":
                            case "a50_70_80":
                                intent = new Intent(service.self, CallActivitySAMSUNG.class);
                                break;
                            default:
                                return;
                        }
                        // An activity started from a non-activity context such as a service needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        service.self.startActivity(intent);
                    }


                }
                return;
            }
            // Evicting the oldest node undoes its share of shakeCount and size; clearing newest
            // when the list empties keeps both ends null together.
            if (shakeSample.shaking) {
                window.shakeCount--;
            }
            window.size--;
            window.oldest = shakeSample.next;
            if (window.oldest == null) {
                window.newest = null;
            }
            shakeSample.next = window.pool.head;
            window.pool.head = shakeSample;
        }
    }
}

// Stand-in for seismic (com.squareup.seismic), the shake detector: it listens to the accelerometer and
// reports a shake when most samples of the last half second accelerate hard. Only the members this app
// calls.
package com.squareup.seismic;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;

/**
 * Keeps a half-second window of accelerometer samples, each flagged when its squared magnitude
 * tops the squared threshold; once at least four samples span a quarter second and the flagged
 * ones reach size>>1 plus size>>2 (6 of 8), it clears the window and calls hearShake.
 */
public class ShakeDetector implements SensorEventListener {
    public static final int SENSITIVITY_LIGHT = 11;
    public static final int SENSITIVITY_MEDIUM = 13;
    public static final int SENSITIVITY_HARD = 15;

    private static final long WINDOW_NS = 500_000_000L;
    private static final long MIN_WINDOW_NS = 250_000_000L;
    private static final int MIN_SAMPLES = 4;

    public interface Listener {
        void hearShake();
    }

    private final Listener listener;
    private final ArrayDeque<long[]> samples = new ArrayDeque<>();
    private int accelerationThreshold = SENSITIVITY_MEDIUM;
    private int acceleratingCount;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /** Starts listening; false when the device has no accelerometer. */
    public boolean start(SensorManager sensorManager) {
        if (accelerometer != null) {
            return true;
        }
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            this.sensorManager = sensorManager;
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
        return accelerometer != null;
    }

    public void stop() {
        if (accelerometer != null) {
            samples.clear();
            acceleratingCount = 0;
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager = null;
            accelerometer = null;
        }
    }

    public void setSensitivity(int accelerationThreshold) {
        this.accelerationThreshold = accelerationThreshold;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean accelerating = x * x + y * y + z * z > accelerationThreshold * accelerationThreshold;
        long timestamp = event.timestamp;
        while (!samples.isEmpty() && timestamp - samples.peekFirst()[0] > WINDOW_NS) {
            if (samples.pollFirst()[1] == 1) {
                acceleratingCount--;
            }
        }
        samples.addLast(new long[] {timestamp, accelerating ? 1 : 0});
        if (accelerating) {
            acceleratingCount++;
        }
        boolean spansWindow = timestamp - samples.peekFirst()[0] >= MIN_WINDOW_NS;
        if (spansWindow && samples.size() >= MIN_SAMPLES && acceleratingCount >= (samples.size() >> 1) + (samples.size() >> 2)) {
            samples.clear();
            acceleratingCount = 0;
            listener.hearShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

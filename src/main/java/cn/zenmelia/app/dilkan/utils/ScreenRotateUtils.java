/*
 * Turns accelerometer readings into a screen angle for one listener. getInstance keeps a single
 * object on the application's SensorManager, start registers it and stop unregisters it, and in
 * between each usable reading goes to the listener set last.
 */
package cn.zenmelia.app.dilkan.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer helper for the player: reports the device angle (0-360, 0 = upright) while
 * started, and keeps the last x reading in orientationDirection (above 0: turned to the left).
 */
public class ScreenRotateUtils implements SensorEventListener {

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    /**
     * Updated only when an angle is reported, so it keeps its old value while the device lies
     * flat.
     */
    public static float orientationDirection;

    private static ScreenRotateUtils instance;

    private final SensorManager sensorManager;
    private OrientationChangeListener listener;

    private ScreenRotateUtils(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    public void start(Activity activity) {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        // Lying flat gives no angle.
        if (listener == null || 4 * (x * x + y * y) < z * z) {
            return;
        }
        // Held upright the sensor gives (0, 9.8, 0), so -y is 9.8 and x is 0, atan2 gives 90 and
        // the result is 0; (9.8, 0, 0) gives atan2 180 and a result of -90.
        int orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
        // Java's % keeps the sign, so -90 becomes 270 here and the result stays within 0 to 359.
        orientation = (orientation % 360 + 360) % 360;
        orientationDirection = event.values[0];
        listener.orientationChange(orientation);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

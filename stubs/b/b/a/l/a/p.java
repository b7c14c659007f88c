/*
 * In this stub, render runs from a main-thread Handler about every 16 ms and draws nothing, unlike
 * the engine's wallpaper backend, which renders through GL on its own render thread.
 */
package b.b.a.l.a;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for the game-engine library: its live-wallpaper backend, which joins a listener to Android's WallpaperService.
 * The first engine calls c(); a(...) keeps the listener and fills b.b.a.e's statics. A surface
 * size creates the listener once, then resizes it; while the engine is visible a main-thread
 * Handler renders about 60 times a second and the sensors feed the input; touches feed it too.
 */
public class p extends WallpaperService {
    public ApplicationListener listener;
    public boolean created;
    public final j graphics = new j();
    public final k input = new k();
    public final h gl = new h();

    /** called when the first engine is made */
    public void c() {
    }

    public void a(ApplicationListener listener, b_2 config) {
        this.listener = listener;
        b.b.a.e.b_4 = graphics;
        b.b.a.e.c = input;
        b.b.a.e.e_3 = gl;
        b.b.a.e.f = gl;
    }

    @Override
    public Engine onCreateEngine() {
        return new a();
    }

    public class a extends Engine implements Runnable, SensorEventListener {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public long lastFrame;
        public boolean paused;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            if (listener == null)
                c();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            graphics.b_4 = width;
            graphics.c = height;
            if (!created) {
                created = true;
                listener.create();
            }
            listener.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
            handler.removeCallbacks(this);
            if (visible) {
                sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
                sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
                if (paused)
                    listener.resume();
                paused = false;
                lastFrame = SystemClock.uptimeMillis();
                handler.post(this);
            } else {
                sensors.unregisterListener(this);
                paused = true;
                listener.pause();
            }
        }

        /** one frame */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            graphics.j = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (graphics.j > 0) {
                graphics.n_2.sum += graphics.j;
                graphics.n_2.count++;
            }
            if (created)
                listener.render();
            handler.postDelayed(this, 16);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            input.touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            input.touchX = (int) event.getX();
            input.touchY = (int) event.getY();
            // In this stub, only a touch down reaches the input processor, always as pointer 0 and
            // button 0; the engine's backend also forwards touch up and drag events.
            if (action == MotionEvent.ACTION_DOWN && input.processor != null)
                input.processor.a(input.touchX, input.touchY, 0, 0);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                input.accelX = values[0];
                input.accelY = values[1];
                input.accelZ = values[2];
            } else {
                input.gyroX = values[0];
                input.gyroY = values[1];
                input.gyroZ = values[2];
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(this);
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        }
    }
}

/*
 * Turns accelerometer readings into shake callbacks: start registers this detector with a
 * SensorManager, each reading becomes a total acceleration in g, and the stored observer is called
 * whenever that exceeds 2.3. stop unregisters and forgets the manager remembered by start, so it
 * only has an effect after start. setObserver and both sensor callbacks first ask CrashGuard
 * whether this instance is blocked, and they pass any Throwable to CrashGuard.report instead of
 * letting it propagate.
 */
package app

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector : SensorEventListener {

    companion object

    fun interface ShakeObserver {
        fun onShake()
    }

    private var observer: ShakeObserver? = null

    fun setObserver(listener: ShakeObserver?) {
        if (CrashGuard.isBlocked(this)) {
            return
        }
        try {
            observer = listener
        } catch (th: Throwable) {
            CrashGuard.report(th, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val gravity: Float
        val threshold: Double
        if (CrashGuard.isBlocked(this)) {
            return
        }
        try {
            // Reading observer once into a local keeps the null check and the call on the same
            // value.
            val listener = observer
            if (listener != null) {
                val items = event.values
                val x = items[0]
                val y = items[1]
                val z = items[2]
                gravity = SensorManager.GRAVITY_EARTH
                // Total acceleration in units of g
                val abs = Math.sqrt(
                    ((x / gravity).toDouble() * (x / gravity).toDouble())
                            + ((y / gravity).toDouble() * (y / gravity).toDouble())
                            + ((z / gravity).toDouble() * (z / gravity).toDouble())
                )
                // At rest, gravity alone gives about 1 g; for example, x=y=0 and z=25 m/s² gives
                // about 2.55 g, which fires onShake.
                threshold = 2.3
                if (abs > threshold) {
                    listener.onShake()
                }
            }
        } catch (th: Throwable) {
            CrashGuard.report(th, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isBlocked(this)) {
            return
        }
        try {
        } catch (th: Throwable) {
            CrashGuard.report(th, this)
        }
    }

    /** Listens to the accelerometer until [stop]. */
    fun start(sensorManager: SensorManager) {
        this.sensorManager = sensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            // Without an accelerometer nothing is registered, but the manager is still remembered
            // for stop.
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    private var sensorManager: SensorManager? = null
}

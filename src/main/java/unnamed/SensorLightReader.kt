/*
 * Registers one shared listener on the device's default light sensor and keeps only the latest
 * accuracy value; light readings are ignored. startListening must succeed before any accuracy
 * arrives, and lastAccuracy stays 0 until the sensor reports.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.annotation.WorkerThread

object SensorLightReader : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accuracyListener: AccuracyListener? = null
    private var lastAccuracy = 0f
    fun getLastAccuracy(): Float {
        return lastAccuracy
    }

    @WorkerThread
    fun startListening(context: Context): Boolean {
        try {
            // The SensorManager is looked up once and reused on later calls.
            if (sensorManager == null) {
                sensorManager =
                    context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
                ?: return false
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            return true
        } catch (_: Exception) {
            return false
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Stored as a float, so SENSOR_STATUS_ACCURACY_HIGH (3) becomes 3.0.
        lastAccuracy = accuracy.toFloat()
        accuracyListener?.onAccuracy(accuracy)
    }

    fun interface AccuracyListener {
        fun onAccuracy(accuracy: Int)
    }
}

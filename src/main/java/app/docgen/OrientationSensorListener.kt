/*
 * Listens to device motion sensors, passes acceleration and orientation to auto-capture, and keeps
 * the latest raw readings so callers can ask for the device rotation as a Matrix. Sensors are
 * chosen once, at construction. If a rotation vector sensor exists, it is used. Otherwise the
 * accelerometer and magnetic field sensors are used as a pair. Readings arrive only after register
 * and stop after unregister. onSensorChanged and getRotationMatrix share the stored arrays and the
 * rotationMatrix buffer, so both hold the same lock while they work.
 */
package app.docgen

import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.logging.Logger
import com.dropbox.base.error.BaseException
import com.dropbox.core.docscanner_new.NewShimAutoCaptureManager
import com.dropbox.core.docscanner_new.NewShimQuaternion
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.sqrt

class OrientationSensorListener(
    private val sensorManager: SensorManager,
    private val autoCaptureManager: NewShimAutoCaptureManager,
) : SensorEventListener {

    /**
     * The linear acceleration sensor is registered in either setup, but its values only go to
     * auto-capture and are never stored.
     */
    private val linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    private val rotationVectorSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    // If we cannot receive a rotation vector, we receive accelerometer events and magnetic heading values,
    // which will be used to calculate rotation matrix
    private val magneticFieldSensor: Sensor? = if (rotationVectorSensor == null) {
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    } else {
        null
    }

    /**
     * This is null whenever a rotation vector sensor exists, like magneticFieldSensor, so the
     * fallback sensors are only ever used together.
     */
    private val accelerometerSensor =
        if (rotationVectorSensor != null) null else sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var accelerometerValues: FloatArray? = null
    private var magneticValues: FloatArray? = null
    private var rotationVectorValues: FloatArray? = null
    /**
     * This is a reused 3x3 scratch buffer that both rotation branches fill before Matrix.setValues
     * reads its nine values.
     */
    private val rotationMatrix = FloatArray(9)

    private val lock = ReentrantLock()

    /**
     * A reading from the rotation vector wins over the accelerometer and magnetic pair. If neither
     * is available, the new Matrix is returned untouched, which is identity.
     */
    fun getRotationMatrix(): Matrix {
        val matrix = Matrix()
        lock.lock()
        when {
            rotationVectorValues != null -> {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVectorValues)
                matrix.setValues(rotationMatrix)
            }

            accelerometerValues != null && magneticValues != null -> {
                // The inclination matrix is not needed, so null is passed in its place.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
                matrix.setValues(rotationMatrix)
            }

            else -> {
                Logger.debug(ValvoNoTag.getTag(), "Unable to receive rotation matrix. Returning identity matrix.")
            }
        }
        lock.unlock()
        return matrix
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
    }

    fun register() {
        sensorManager.registerListener(this, linearAccelerationSensor, SensorManager.SENSOR_DELAY_NORMAL)

        if (rotationVectorSensor != null) {
            sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else {
            sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        lock.lock()

        val values = event.values
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                accelerometerValues = values
            }

            Sensor.TYPE_MAGNETIC_FIELD -> magneticValues = values

            // Acceleration is passed in units of 9.81 m/s² (factor 1 / 9.81)
            Sensor.TYPE_LINEAR_ACCELERATION -> try {
                autoCaptureManager.logAcceleration(
                    values[0] * 0.101936795f,
                    values[1] * 0.101936795f,
                    values[2] * 0.101936795f
                )
            } catch (ex: BaseException) {
                Logger.warn(ValvoNoTag.getTag(), "Failed to log acceleration for auto-capture purposes", null)
            }

            // x, y and z are the vector part of a unit quaternion, so w is rebuilt from them. For
            // example, values 0.6, 0, 0 give sqSum 0.36 and w 0.8.
            Sensor.TYPE_ROTATION_VECTOR -> {
                rotationVectorValues = values
                var sqSum = 0.0
                for (i in 0..2) {
                    sqSum += (values[i] * values[i]).toDouble()
                }
                val w = sqrt(1.0 - sqSum)

                try {
                    autoCaptureManager.logOrientation(
                        NewShimQuaternion(values[0], values[1], values[2], w)
                    )
                } catch (ex: BaseException) {
                    Logger.warn(ValvoNoTag.getTag(), "Failed to log acceleration for auto-capture purposes", null)
                }
            }
        }

        lock.unlock()
    }
}

/*
 * Turns rotation-vector sensor readings into one of four orientation codes (0 Portrait, 1
 * Landscape 90, 2 Portrait 180, 3 Landscape 270) and posts each change to a LiveData. Events flow
 * from onSensorChanged into processSensorEvent, which derives roll and pitch, drops readings that
 * are tilted too far, and posts only when the code differs from previousOrientation. The owner
 * pairs startRotationSensor with stopRotationSensor, and if the sensor service could not be
 * obtained, both only log a warning.
 */
package com.daltadex.teams.ui.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.teams.logging.TeamsLogger

/**
 * Manager encapsulating device rotation sensor access.
 */
class RotationVectorManager(appContext: Context) : SensorEventListener {

    companion object {
        /**
         * Added to the absolute pitch before dividing by 90, so a reading passes only while the
         * pitch stays under 60 degrees; for example, a pitch of 50 gives (50+30)/90 = 0 and
         * passes, while 65 gives 95/90 = 1 and is dropped.
         */
        const val Z_AXIS_THRESHOLD = 30 // in degrees

        /**
         * Convert an orientation value to readable string.
         */
        fun rotationToString(rotation: Int): String {
            return when (rotation) {
                0 -> "Portrait"
                1 -> "Landscape (90)"
                2 -> "Portrait (180)"
                3 -> "Landscape (270)"
                else -> "Unknown"
            }
        }

        fun accuracyToString(accuracy: Int): String {
            return when (accuracy) {
                SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "Accuracy High"
                SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "Accuracy Low"
                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "Accuracy Medium"
                SensorManager.SENSOR_STATUS_NO_CONTACT -> "No Contact"
                SensorManager.SENSOR_STATUS_UNRELIABLE -> "Unreliable"
                else -> "Unknown"
            }
        }
    }

    /**
     * Posted with the new orientation value when a screen
     * rotation event is received.
     */
    val screenOrientationLiveData: MutableLiveData<Int> =
        MutableLiveData(0)

    /**
     * Both fields are set to null when the lookup throws, which turns start and stop into logged
     * no-ops.
     */
    private var sensorManager: SensorManager? = null
    private var rotationSensor: Sensor? = null

    /**
     * The last orientation posted to [screenOrientationLiveData].
     */
    private var previousOrientation: Int = 0

    init {
        try {
            sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        } catch (e: Exception) {
            // The failure is logged and reported to Crashlytics rather than rethrown, so the
            // manager stays usable but inert.
            TeamsLogger.error("Camera", e, e.message ?: "Error initializing RotationVectorManager")
            CrashlyticsLogUtils.logException(e, "Failed to initialize RotationVectorManager")

            sensorManager = null
            rotationSensor = null
        }
    }

    /**
     * Start receiving 'rotation' sensor events.
     */
    fun startRotationSensor() {
        sensorManager?.let {
            TeamsLogger.info("Camera", "Starting rotation sensor.")
            // Events arrive at the UI delay rate and are handled by onSensorChanged.
            it.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)
        } ?: TeamsLogger.warn("Camera", "Unable to start rotation sensor")
    }

    /**
     * Stop receiving 'rotation' sensor events.
     */
    fun stopRotationSensor() {
        sensorManager?.let {
            TeamsLogger.info("Camera", "Stopping rotation sensor.")
            // Removes this listener from every sensor it was registered for.
            it.unregisterListener(this)
        } ?: TeamsLogger.warn("Camera", "Unable to stop rotation sensor.")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        processSensorEvent(event)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        TeamsLogger.debug("Camera", "Sensor accuracy changed to: " + accuracyToString(accuracy))
    }

    /**
     * Process the [event] and post any orientation change to [screenOrientationLiveData].
     */
    private fun processSensorEvent(event: SensorEvent?) {
        // Post only when above the z-axis threshold and different to the last orientation.
        event?.let {
            val deviceRotation = FloatArray(16) { 0f }
            val deviceOrientation = FloatArray(3) { 0f }

            // Turns the rotation-vector values into a 4x4 rotation matrix, which is why the array
            // holds 16 floats.
            SensorManager.getRotationMatrixFromVector(deviceRotation, it.values)

            // Re-map co-ords.
            SensorManager.remapCoordinateSystem(
                deviceRotation,
                SensorManager.AXIS_X,
                SensorManager.AXIS_Z,
                deviceRotation
            )

            // Fills azimuth, pitch and roll in radians; index 2 (roll) picks the orientation code
            // and index 1 (pitch) gates it.
            SensorManager.getOrientation(deviceRotation, deviceOrientation)

            val newOrientation = radToRotationEnum(deviceOrientation[2].toDouble())

            if (aboveZAxisThreshold(deviceOrientation[1])) {
                if (previousOrientation != newOrientation) {
                    TeamsLogger.info(
                        "Camera",
                        "Orientation changed from ${rotationToString(previousOrientation)} to ${rotationToString(
                            newOrientation
                        )}"
                    )
                    // postValue hands the value over to the main thread, so sensor callbacks need
                    // not run there; previousOrientation starts at 0 like the LiveData, so a first
                    // Portrait reading posts nothing.
                    screenOrientationLiveData.postValue(newOrientation)
                    previousOrientation = newOrientation
                }
            }
        } ?: run {
            TeamsLogger.debug("Camera", "Rotation sensor was received null.")
        }
    }

    /**
     * return true if z axis is above threshold
     * @param z
     * @return z is above threshold
     */
    private fun aboveZAxisThreshold(z: Float) =
        (Math.abs(Math.toDegrees(z.toDouble())).toInt() + Z_AXIS_THRESHOLD) / 90 == 0

    /**
     * Handle transition from rotation radians to an orientation value.
     */
    private fun radToRotationEnum(radians: Double): Int {
        // Shifts roll from -180..180 to 0..360 and truncates it to whole degrees; for example, a
        // roll of 0 gives 180 and code 0, +90 gives 270 and code 3, -90 gives 90 and code 1, and
        // 180 gives 360 and code 2.
        val orientation = ((Math.toDegrees(radians) + 180).toInt())
        // The value 45 is caught by this first branch, so the next branch covers 46..135.
        return if (orientation >= 0 && orientation < 46 || orientation in 316 until 361) {
            2
        } else if (orientation >= 45 && orientation < 136) {
            1
        } else if (orientation >= 136 && orientation < 226 || orientation !in 226 until 316) {
            0
        } else {
            3
        }
    }
}

/*
 * PEOPLE-12's camera orientation (the camera screen that owns it is in no file of the first
 * commit): a phone held upright and turned on its side posts a landscape code (90 one way, 270 the
 * other), turned back it posts portrait again, and a phone lying flat posts nothing.
 */
package com.daltadex.teams.ui.camera

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RotationVectorManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val rotationSensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR).also { sensors.addSensor(it) }

    /** The sensor reports the phone's rotation (a rotation vector); the orientation code posted. */
    private fun RotationVectorManager.reading(vararg rotationVector: Float): Int? {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotationSensor).setValues(rotationVector).build())
        shadowOf(Looper.getMainLooper()).idle()
        return screenOrientationLiveData.value
    }

    @Test
    fun turningAnUprightPhoneOnItsSideIsLandscapeAndLyingFlatChangesNothing() {
        val manager = RotationVectorManager(app).apply { startRotationSensor() }
        assertEquals(1, manager.reading(0.5f, -0.5f, 0.5f, 0.5f))
        assertEquals(1, manager.reading(0f, 0f, 0f, 1f))
        assertEquals(0, manager.reading(0.7071f, 0f, 0f, 0.7071f))
        assertEquals(3, manager.reading(0.5f, 0.5f, -0.5f, 0.5f))
    }
}

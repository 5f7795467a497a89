/*
 * Feeds four linear-acceleration events to the sensor listeners and expects DevMenuActivity to be
 * started. The plain Application is configured as the app class, so DebugLifecycleCallbacks is
 * registered by hand. The sensor is added to the shadow sensor manager before the events are sent
 * for it.
 */
package com.alnetor.ewaapp.settings

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.utils.lifecycle.callbacks.DebugLifecycleCallbacks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * Three quick shakes (the x acceleration changing sign) open the developer menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShakeOpensDevMenuTest {

    @Test
    fun shakeOpensTheDevMenu() {
        val context = RuntimeEnvironment.getApplication()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION)
        shadowOf(sensorManager).addSensor(sensor)
        context.registerActivityLifecycleCallbacks(DebugLifecycleCallbacks(context))

        // x alternates 12, -12, 12, -12, giving three sign changes. The events are 100 ms apart,
        // as sensor timestamps are in nanoseconds: i = 3 gives 300_000_000.
        listOf(12f, -12f, 12f, -12f).forEachIndexed { i, x ->
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, 0f, 0f))
                    .setTimestamp(i * 100_000_000L).build()
            )
        }

        // The start is read from the application's queue, since the test launches no activity of
        // its own.
        assertEquals(DevMenuActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }
}

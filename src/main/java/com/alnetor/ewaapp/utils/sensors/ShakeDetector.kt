package com.alnetor.ewaapp.utils.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * Raises shake event every 3 shakes
 *
 * Algorithm:
 * 1. Acquires SensorEvent objects from the linear acceleration sensor
 * 2. Filters only events whose first "x" value has an absolute value > 9
 * 3. Transform SensorEvent to XEvent value object (x value and timestamp)
 * 4. Takes pairs of consecutive events and keeps those whose "x" values have opposite signs
 * 5. Transform the pair to the timestamp of its later event in seconds
 * 6. Buffers the stream into sliding windows of SHAKES_COUNT (3) values, advancing by 1
 * 7. Filters if 3 shakes happen in 1 second
 * 8. Throttles so that at most one event is emitted per second
 */
class ShakeDetector @Inject constructor(
        context: Context
) {
    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun detectShakes(): Observable<Unit> {

        // A device without this sensor gets an error Observable rather than a thrown exception.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
                ?: return Observable.error(Exception(ERROR_MESSAGE))

        return SensorEventObservableFactory.create(sensorManager, sensor)
                .filter {
                    // The first value is the x axis. Events at or below the threshold are dropped
                    // before pairs are checked for opposite signs.
                    abs((it.values.first())) > THRESHOLD
                }
                .map { XEvent(it.values.first(), it.timestamp) }
                .buffer(2, 1)
                .filter { it[0].x * it[1].x < 0 }
                .map { TimeUnit.NANOSECONDS.toSeconds(it[1].timestamp) }
                .buffer(SHAKES_COUNT, 1)
                .filter { it[SHAKES_COUNT - 1] - it[0] < SHAKES_PERIOD_SECONDS }
                .throttleFirst(SHAKES_PERIOD_SECONDS, TimeUnit.SECONDS)
                .map { Unit }
    }

    private data class XEvent(val x: Float, val timestamp: Long)

    companion object {
        private const val THRESHOLD = 9
        private const val SHAKES_COUNT = 3
        /**
         * Timestamps are cut to whole seconds before comparing. At 0.9s and 1.1s they become 0 and
         * 1, a difference of 1, which fails. At 1.0s and 1.9s both become 1, which passes.
         */
        private const val SHAKES_PERIOD_SECONDS = 1L
        private const val ERROR_MESSAGE = "Linear acceleration sensor not found"
    }
}

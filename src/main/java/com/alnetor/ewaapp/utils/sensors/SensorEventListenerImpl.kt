/*
 * Routes each SensorEventListener2 callback to an optional function property, which a caller sets
 * in the block passed at construction.
 */
package com.alnetor.ewaapp.utils.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2

class SensorEventListenerImpl(
    block: (SensorEventListenerImpl) -> Unit
) : SensorEventListener2 {

    var onAccuracyChanged: ((Sensor, Int) -> Unit)? = null
    var onFlushCompleted: ((Sensor) -> Unit)? = null
    var onSensorChanged: ((SensorEvent) -> Unit)? = null

    init {
        // Runs after the properties are initialised to null, so any handler the block leaves unset
        // turns its callback into a no-op.
        block(this)
    }

    override fun onFlushCompleted(sensor: Sensor) {
        onFlushCompleted?.invoke(sensor)
    }

    override fun onSensorChanged(event: SensorEvent) {
        onSensorChanged?.invoke(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        onAccuracyChanged?.invoke(sensor, accuracy)
    }
}

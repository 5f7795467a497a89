/*
 * Wraps one sensor in a cold Observable: each subscription registers its own listener at the
 * fastest rate, emits readings through onNext, and unregisters when disposed.
 */
package com.alnetor.ewaapp.utils.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import io.reactivex.Observable

object SensorEventObservableFactory {

    @JvmStatic
    fun create(manager: SensorManager, sensor: Sensor): Observable<SensorEvent> {
        return Observable.create { emitter ->
            val listener = SensorEventListenerImpl { impl ->
                impl.onSensorChanged = emitter::onNext
            }
            // Disposal removes only this subscription's listener for this sensor.
            emitter.setCancellable {
                manager.unregisterListener(listener, sensor)
            }

            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        }
    }
}

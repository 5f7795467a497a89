/*
 * Storage contract the feature uses to stream the saved source toggles and to persist one toggle.
 */
package com.alnetor.ewaapp.experiments.domain.configsource

import com.alnetor.remoteconfig.ToggleConfigSource
import io.reactivex.Completable
import io.reactivex.Observable

interface ToggleConfigSourceStorage {
    fun toggles() : Observable<List<ToggleConfigSource>>
    fun saveToggle(toggle: ToggleConfigSource): Completable
}

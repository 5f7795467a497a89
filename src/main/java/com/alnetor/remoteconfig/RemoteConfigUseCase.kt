/*
 * Contract for remote config access. It pairs the synchronous config() and rawConfig with Rx
 * streams for initialization and readiness. It also offers a per-source lookup that may complete
 * empty, plus listing and toggling of sources and an init Completable.
 */
package com.alnetor.remoteconfig

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface RemoteConfigUseCase {
    val rawConfig: Map<String, String>
    val isInited: Boolean
    val sourceType: SourceType

    fun config(): RemoteConfig
    fun configBySource(sourceType: SourceType): Maybe<RemoteConfig>
    fun supportSources(): Observable<List<ToggleConfigSource>>
    fun toggleSource(toggle: ToggleConfigSource): Completable
    fun init(): Completable
    fun isInitializedObservable(): Observable<Boolean>
    fun isConfigReady(): Observable<Boolean>
}

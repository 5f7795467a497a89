/*
 * Contract holding a nullable app state, an observable of app states and a lifecycle state.
 */
package com.alnetor.ewaapp.utils.appstate

import io.reactivex.Observable

interface AppStateManager {
    var appState: AppState?
    val appStateObservable: Observable<AppState>
    var lifecycleAppState: LifecycleAppState
}

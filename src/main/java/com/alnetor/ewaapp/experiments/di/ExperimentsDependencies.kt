/*
 * Lists what the host graph must supply to the experiments component: a logger, the input sources
 * and the app state manager.
 */
package com.alnetor.ewaapp.experiments.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.utils.appstate.AppStateManager

interface ExperimentsDependencies {

    val evensLogger : EventsLogger

    val inputSources : InputSources

    val appStateManager : AppStateManager

}

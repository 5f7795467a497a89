/*
 * Declares the one thing the dev experiments component takes from outside: an ExperimentManager.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments.di

import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager

interface DevExperimentsDependencies {
    fun provideExperimentManager(): ExperimentManager
}

/*
 * Declares the inputs the app component takes from outside: the Application, a Context,
 * WorkManager and a DelegatingWorkerFactory, on top of BaseFeatureDependencies.
 */
package com.alnetor.ewaapp.di

import android.app.Application
import android.content.Context

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager

import com.alnetor.module_injector.BaseFeatureDependencies

interface AppComponentDependencies : BaseFeatureDependencies {
    val application: Application
    val context: Context
    val workManager: WorkManager
    val delegatingWorkerFactory: DelegatingWorkerFactory
}

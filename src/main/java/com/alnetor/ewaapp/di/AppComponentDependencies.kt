package com.alnetor.ewaapp.di

import android.app.Application
import android.content.Context

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager

import com.alnetor.module_injector.BaseFeatureDependencies

interface AppComponentDependencies : BaseFeatureDependencies {
    fun getApplication(): Application
    fun getContext(): Context
    fun getWorkManager(): WorkManager
    fun getDelegatingWorkerFactory(): DelegatingWorkerFactory
}

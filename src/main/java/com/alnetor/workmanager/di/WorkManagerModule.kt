package com.alnetor.workmanager.di

import android.content.Context
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object WorkManagerModule {

    /**
     * The application gives WorkManager its configuration (with the delegating factory) on demand.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideWorkManagerFactory(): DelegatingWorkerFactory = DelegatingWorkerFactory()
}

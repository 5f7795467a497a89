/*
 * Adds each worker's factory to a multibound Set<WorkerFactory>, so one injected set holds every
 * factory listed here. Registering another worker type means adding one more @IntoSet binding for
 * its Factory.
 */
package com.alnetor.ewaapp.di.modules

import androidx.work.WorkerFactory

import com.alnetor.ewaapp.leaveemail.worker.workers.SendEmailWorker
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker
import com.alnetor.ewaapp.utils.workmanager.workers.LocalNotificationsWorker
import com.alnetor.ewaapp.utils.workmanager.workers.RemoteConfigUploadingWorker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class WorkManagerModule {

    /**
     * No scope annotation is given here, so each contribution follows whatever scoping its Factory
     * class declares.
     */
    @Binds
    @IntoSet
    abstract fun provideCompleteLessonWorkerFactory(workerFactory: CompleteLessonWorker.Factory): WorkerFactory

    @Binds
    @IntoSet
    abstract fun provideLocalNotificationsWorkerFactory(workerFactory: LocalNotificationsWorker.Factory): WorkerFactory

    @Binds
    @IntoSet
    abstract fun provideSendEmailWorkerFactory(workerFactory: SendEmailWorker.Factory): WorkerFactory

    @Binds
    @IntoSet
    abstract fun provideRemoteConfigUploadingWorkerFactory(workerFactory: RemoteConfigUploadingWorker.Factory): WorkerFactory

}

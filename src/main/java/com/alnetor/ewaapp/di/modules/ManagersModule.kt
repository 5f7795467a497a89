/*
 * Provides the push notification control, built by NotificationControlBuilder on top of
 * ApiService, and a single RxBus. Because the bus is @Singleton, every publisher and subscriber in
 * the component shares the same instance.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.notifications.remote.data.NotificationControlBuilder
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl
import com.alnetor.ewaapp.utils.rx.bus.RxBus

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ManagersModule {

    @JvmStatic
    @Provides
    @Singleton
    fun providePushControlManager(apiService: ApiService): RedeemNotificationControl {
        return NotificationControlBuilder(apiService).build()
    }
    @JvmStatic
    @Provides
    @Singleton
    fun provideRxBus(): RxBus {
        return RxBus()
    }
}

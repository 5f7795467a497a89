/*
 * Defines the Dagger component for the developer-settings screens. A factory takes a
 * DevSettingsDependencies implementation, whose methods supply outside objects, and
 * DevSettingsModule and PaymentControllerModule add local bindings on top of them.
 */
package com.alnetor.ewaapp.devsettings.di

import com.alnetor.ewaapp.devsettings.ui.experiments.di.DevExperimentsDependencies
import com.alnetor.ewaapp.devsettings.ui.notifications.DevNotificationsListFragment
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.di.RemoteConfigDependencies
import com.alnetor.ewaapp.devsettings.ui.settings.DevSettingsFragment
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule
import com.alnetor.ewaapp.subscription.di.payment.PaymentScope
import dagger.Component

/**
 * Carrying both scopes lets bindings marked DevSettingsScope or PaymentScope be cached once per
 * component instance.
 */
@DevSettingsScope
@PaymentScope
@Component(
    dependencies = [DevSettingsDependencies::class],
    modules = [
        DevSettingsModule::class,
        PaymentControllerModule::class,
    ]
)
/**
 * Extending these interfaces lets this component be passed wherever those features expect their
 * dependencies.
 */
interface DevSettingsComponent
    : PleaseRateDialogDependencies,
    RemoteConfigDependencies,
        DevExperimentsDependencies {
    fun inject(target: DevSettingsFragment)

    fun inject(target: DevNotificationsListFragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: DevSettingsDependencies): DevSettingsComponent
    }
}

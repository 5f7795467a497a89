/*
 * Builds the rate-the-app chain for the developer-settings component. ShowRateRepository feeds
 * TimeToShowRate, which together with the user and preference objects feeds RateAppControllerImpl,
 * exposed as RateAppController. Every provider is static and DevSettingsScope-scoped, so each
 * object is created once per component and shared by later injections.
 */
package com.alnetor.ewaapp.devsettings.di

import android.content.Context
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateAppControllerImpl
import com.alnetor.ewaapp.rate.ShowRateRepository
import com.alnetor.ewaapp.rate.TimeToShowRate
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object DevSettingsModule {

    /**
     * JvmStatic lets Dagger call these object methods statically, without an instance of the
     * module.
     */
    @JvmStatic
    @Provides
    @DevSettingsScope
    fun provideShowRateRepository(context: Context, remoteConfigUseCase: RemoteConfigUseCase): ShowRateRepository =
        ShowRateRepository(context, remoteConfigUseCase)

    @JvmStatic
    @Provides
    @DevSettingsScope
    fun provideTimeToShowRate(
        showRateRepository: ShowRateRepository,
        installDateStorageHelper: InstallDateStorageHelper
    ): TimeToShowRate =
        TimeToShowRate(
            showRateRepository,
            installDateStorageHelper
        )

    /**
     * The three remote-config values are read once, when the controller is first provided. Since
     * the binding is scoped, later config changes do not reach these arguments.
     */
    @JvmStatic
    @Provides
    @DevSettingsScope
    fun provideRateAppController(
        userInteractor: UserInteractor,
        preferencesManager: PreferencesManager,
        remoteConfigUseCase: RemoteConfigUseCase,
        timeToShowRate: TimeToShowRate
    ): RateAppController =
        RateAppControllerImpl(
            userInteractor, preferencesManager, timeToShowRate,
            remoteConfigUseCase.config().requestReviewVersion,
            remoteConfigUseCase.config().getReviewVersionScript(),
            remoteConfigUseCase.config().googleReviewPopup
        )
}

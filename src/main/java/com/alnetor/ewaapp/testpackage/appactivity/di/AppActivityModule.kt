/*
 * Supplies the rate-app pieces for the app activity component and pulls in payment bindings by
 * including PaymentControllerModule. TimeToShowRate is built from ShowRateRepository and
 * InstallDateStorageHelper, then passed with user, preference and remote config inputs into the
 * rate-app controller.
 */
package com.alnetor.ewaapp.testpackage.appactivity.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateAppControllerImpl
import com.alnetor.ewaapp.rate.ShowRateRepository
import com.alnetor.ewaapp.rate.TimeToShowRate
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides

@Module(includes = [PaymentControllerModule::class])
object AppActivityModule {

    /**
     * PerFeature keeps one TimeToShowRate per component instance, so the rate controller and any
     * other consumer share it.
     */
    @PerFeature
    @Provides
    @JvmStatic
    fun provideTimeToShowRate(
        showRateRepository: ShowRateRepository,
        installDateStorageHelper: InstallDateStorageHelper
    ): TimeToShowRate = TimeToShowRate(showRateRepository, installDateStorageHelper)

    /**
     * The three remote config values are read once, when this scoped controller is built, and are
     * passed in as constructor arguments.
     */
    @PerFeature
    @Provides
    @JvmStatic
    fun provideRateAppController(
        userInteractor: UserInteractor,
        preferencesManager: PreferencesManager,
        remoteConfigUseCase: RemoteConfigUseCase,
        timeToShowRate: TimeToShowRate
    ): RateAppController =
        RateAppControllerImpl(
            userInteractor = userInteractor,
            preferencesManager = preferencesManager,
            timeToShowRate = timeToShowRate,
            requestReviewVersion = remoteConfigUseCase.config().requestReviewVersion,
            requestReviewScript = remoteConfigUseCase.config().getReviewVersionScript(),
            googleReviewPopup = remoteConfigUseCase.config().googleReviewPopup
        )
}

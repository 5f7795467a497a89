/*
 * Dagger module supplying the dashboard interactor and a Boolean read from remote config. Both are
 * scoped, so each component instance creates them only once.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object MainDashboardModule {

    @MainDashboardScope
    @Provides
    @JvmStatic
    fun provideMainDashboardInteractor(
        userInteractor: UserInteractor,
        userRepository: UserRepository
    ): MainDashboardInteractor = MainDashboardInteractor(
        userInteractor = userInteractor,
        userRepository = userRepository
    )

    /**
     * The value is computed on first request from the current user's language code and is then
     * reused unchanged for the component's lifetime, even if the user or config changes later.
     */
    @MainDashboardScope
    @Provides
    @JvmStatic
    fun provideIsShowCustomErrorPopUpParams(
        userInteractor: UserInteractor,
        remoteConfigUseCase: RemoteConfigUseCase
    ): Boolean = remoteConfigUseCase.config().getShowCustomErrorPopUpByLangCode(
        langCode = userInteractor.getUser().languageCode
    )

}

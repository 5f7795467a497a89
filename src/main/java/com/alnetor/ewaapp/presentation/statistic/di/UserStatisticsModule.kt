/*
 * Builds the statistics interactor from the UserRepository that the component dependencies expose.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object UserStatisticsModule {

    /**
     * Annotated with UserStatisticsScope, so one component instance reuses a single interactor
     * across every injection it performs.
     */
    @JvmStatic
    @Provides
    @UserStatisticsScope
    fun provideUserStatisticsInteractor(
            userRepository: UserRepository
    ) = UserStatisticsInteractor(userRepository)
}

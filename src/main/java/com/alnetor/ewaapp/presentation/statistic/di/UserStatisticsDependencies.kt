/*
 * Contract that the hosting graph must implement. Through it, the statistics component gets an
 * error handler, a user repository, an RxBus and a words coordinator from outside its own module.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface UserStatisticsDependencies {

    fun provideErrorHandler() : ErrorHandler

    fun provideUserRepository(): UserRepository

    fun provideRxBus(): RxBus

    fun provideCoordinator() : WordsCoordinator
}

/*
 * Binds LeaveEmailRepository to LeaveEmailRepositoryImpl using the ApiService from
 * LeaveEmailDependencies, scoped so each component keeps one repository.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.leaveemail.data.LeaveEmailRepositoryImpl
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object LeaveEmailModule {

    @Provides
    @LeaveEmailDialogScope
    @JvmStatic
    fun provideLeaveEmailRepository (apiService: ApiService): LeaveEmailRepository {
        return LeaveEmailRepositoryImpl(apiService)
    }
}

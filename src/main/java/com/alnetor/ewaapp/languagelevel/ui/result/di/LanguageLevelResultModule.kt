/*
 * Provides the result transformer, combining the bound correct-answer count with the current user.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.di

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.languagelevel.ui.result.transformer.LanguageLevelResultTransformer

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object LanguageLevelResultModule {
    /**
     * Scoped, so getUser is read once per component, and later user changes do not reach this
     * transformer.
     */
    @Provides
    @LanguageLevelResultScope
    @JvmStatic
    fun provideLanguageLevelResultTransformer(
        correctAnswersSum: Int,
        userInteractor: UserInteractor
    ): LanguageLevelResultTransformer {
        return LanguageLevelResultTransformer(
            correctAnswersSum,
            userInteractor.getUser()
        )
    }
}

/*
 * Supplies the callback, the feature and the user interactor to the result component from whatever
 * object implements this interface.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.di

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.result.StartLearningClicksCallback

interface LanguageLevelResultDependencies {
    fun provideStartLearningClicksCallback(): StartLearningClicksCallback
    fun provideLanguageLevelFeature(): LanguageLevelFeature
    fun provideUserInteractor(): UserInteractor
}

/*
 * Declares the survey feature's bindings: a lambda that turns a SurveyInPlace into a navigation
 * screen, a scoped SurveyFeature built from SurveyRepository, and scoped interface bindings for
 * the cooldown repository and the survey manager.
 */
package com.alnetor.survey.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.survey.data.SurveyCooldownRepositoryImpl
import com.alnetor.survey.domain.SurveyManagerImpl
import com.alnetor.survey.domain.feature.SurveyFeature
import com.alnetor.survey.domain.repository.SurveyCooldownRepository
import com.alnetor.survey.ui.SurveyFragment
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.alnetor.survey_core.repository.SurveyRepository
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class SurveyFeatureModule {

    companion object {

        @JvmStatic
        @Provides
        fun provideSurveyFragment(): (SurveyInPlace) -> FragmentScreen = { surveyInPlace ->
            FragmentScreen(clearContainer = false) {
                SurveyFragment().apply { setArguments(surveyInPlace) }
            }
        }

        @PerFeature
        @Provides
        @JvmStatic
        fun provideSurveyFeature(surveyRepository: SurveyRepository): SurveyFeature =
            SurveyFeature(surveyRepository)

    }

    /**
     * PerFeature makes one component instance reuse a single SurveyCooldownRepositoryImpl, and
     * likewise a single SurveyManagerImpl below.
     */
    @PerFeature
    @Binds
    abstract fun provideSurveyCooldownRepository(impl: SurveyCooldownRepositoryImpl):
            SurveyCooldownRepository

    @PerFeature
    @Binds
    abstract fun provideSurveyManager(impl: SurveyManagerImpl): SurveyManager

}

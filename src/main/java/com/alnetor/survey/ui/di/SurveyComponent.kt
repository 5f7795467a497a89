/*
 * Dagger component, annotated with the PerScreen scope, that injects the survey fragment. It takes
 * its graph from a dependencies interface and binds the survey placement and time capsule as
 * instances passed when the factory creates it.
 */
package com.alnetor.survey.ui.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.dagger2.PerScreen
import com.alnetor.survey.ui.SurveyFragment
import com.alnetor.survey_core.entity.SurveyInPlace
import dagger.BindsInstance
import dagger.Component

@PerScreen
@Component(
    dependencies = [SurveyDependencies::class],
    modules = [SurveyModule::class]
)
interface SurveyComponent {

    fun inject(fragment: SurveyFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: SurveyDependencies,
            @BindsInstance surveyInPlace: SurveyInPlace,
            @BindsInstance timeCapsule: AndroidTimeCapsule
        ): SurveyComponent
    }
}

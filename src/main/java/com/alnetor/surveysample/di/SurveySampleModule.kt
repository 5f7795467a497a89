/*
 * Dagger module binding Fragment to a new SurveyLauncherFragment on each unscoped request.
 */
package com.alnetor.surveysample.di

import androidx.fragment.app.Fragment
import com.alnetor.surveysample.SurveyLauncherFragment
import dagger.Module
import dagger.Provides

@Module
object SurveySampleModule {

    @Provides
    fun provideFragment(): Fragment {
        return SurveyLauncherFragment()
    }
}

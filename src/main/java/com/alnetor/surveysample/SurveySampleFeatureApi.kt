/*
 * Exposes this feature's Fragment instance to the host.
 */
package com.alnetor.surveysample

import androidx.fragment.app.Fragment

import com.alnetor.module_injector.BaseFeatureApi

interface SurveySampleFeatureApi : BaseFeatureApi {

    val surveyLauncherFragment: Fragment
}

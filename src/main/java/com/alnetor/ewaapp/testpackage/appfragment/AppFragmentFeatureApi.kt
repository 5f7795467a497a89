package com.alnetor.ewaapp.testpackage.appfragment

import com.alnetor.module_injector.BaseFeatureApi
import com.alnetor.navigation.EwaRouter

/**
 * Exposes the feature's EwaRouter as its only added member.
 */
interface AppFragmentFeatureApi : BaseFeatureApi {
    val router: EwaRouter
}

/*
 * Public surface of the deeplinks feature, which exposes only its deeplink manager.
 */
package com.alnetor.deeplinks

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.module_injector.BaseFeatureApi

interface DeeplinksFeatureApi : BaseFeatureApi {

    val deeplinkManager: DeeplinkManager
}

/*
 * Public surface of the language toolbar feature, giving callers a function that yields
 * LangToolbarDelegate instances.
 */
package com.alnetor.langtoolbar

import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.module_injector.BaseFeatureApi

interface LangToolbarFeatureApi : BaseFeatureApi {
    val langToolbarDelegateFactory: () -> LangToolbarDelegate
}

/*
 * Dagger component for the language toolbar feature. Its factory builds it from a
 * LangToolbarDependencies instance, and it exposes LangToolbarFeatureApi.
 */
package com.alnetor.langtoolbar.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.langtoolbar.LangToolbarDependencies
import com.alnetor.langtoolbar.LangToolbarFeatureApi
import com.alnetor.langtoolbar.ui.LangToolbar
import dagger.Component

@PerFeature
@Component(dependencies = [LangToolbarDependencies::class], modules = [LangToolbarModule::class])
internal interface LangToolbarComponent : LangToolbarFeatureApi {
    fun inject(langtoolbar: LangToolbar)

    @Component.Factory
    interface Factory {
        fun create(dependencies: LangToolbarDependencies): LangToolbarComponent
    }
}

/*
 * Lists what the language-level screen's component must get from the enclosing graph: the shared
 * level feature, localized strings, the user interactor, an AndroidTimeCapsule, the skip-click
 * callback and remote config.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase
import javax.inject.Named

interface UserLanguageLevelDependencies {

    fun provideLanguageLevelFeature(): LanguageLevelFeature
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideUserInteractor(): UserInteractor
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
    fun provideSkipClicksCallback(): SkipClicksCallback
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    /**
     * The qualifier must match the one on the provideToolbar parameter in UserLanguageLevelModule,
     * or Dagger cannot resolve the toolbar parameters for this screen.
     */
    @Named("UserLanguageLevelFragmentToolbarParameters")
    fun provideUserLanguageLevelFragmentToolbarParameters(): ToolbarImpl.Parameters

}

/*
 * Lists everything the library container graph needs from outside. Dagger reads each property as a
 * provision method of the component dependency, so these values become bindings inside
 * LibraryContainerComponent and, through it, reach the nested screens. The container creates none
 * of these itself; whoever builds the component supplies one implementation of this interface.
 */
package com.alnetor.library.ui.container.di

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.library.di.qualifiers.ExternalFragmentBuilders
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.LibrarySourcePageStore
import com.alnetor.library_domain.entity.UserInfo
import com.alnetor.library_domain.interop.BookshelvesParametersProvider
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import com.alnetor.library_domain.interop.LibraryRateController
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider
import com.alnetor.library_domain.interop.LibraryShareContent
import com.alnetor.library_domain.interop.PurchaseIntentProvider
import com.alnetor.library_domain.interop.ReaderScreenProvider
import com.alnetor.navigation.EwaRouter
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.Observable

interface LibraryContainerDependencies {
    val context: Context
    val l10ResourcesOverall: L10nResourcesOverall
    val libraryRateController: LibraryRateController
    val ewaRouter: EwaRouter
    val userInfoObservable: Observable<UserInfo>
    val purchaseIntentProvider: PurchaseIntentProvider
    val libraryRepository: LibraryRepository
    val languageLevelStringResProvider: LanguageLevelStringResProvider
    val libraryScreenTemplateProvider: LibraryScreenTemplateProvider
    val errorHandlerOverall: ErrorHandlerOverall
    /**
     * Exposed as a Kotlin function type, so a consumer must request exactly this type to get the
     * binding. It receives the factory rather than a delegate and decides itself when to invoke
     * it.
     */
    val langToolbarDelegateFactory: () -> LangToolbarDelegate
    val eventLoggerOverall: EventLoggerOverall
    val readerScreenProvider: ReaderScreenProvider
    val deeplinkManager: DeeplinkManager
    val workManager: WorkManager
    /**
     * Also a function type: callers pass a SurveyInPlace and get back the FragmentScreen to
     * navigate to.
     */
    val surveyScreenFactory: (SurveyInPlace) -> FragmentScreen
    val librarySourcePageStore: LibrarySourcePageStore
    val bookshelvesParametersProvider: BookshelvesParametersProvider
    val surveyManager: SurveyManager
    val libraryShareContent: LibraryShareContent
    @get:ExternalFragmentBuilders
    val rateDialogBuilders: Set<@JvmSuppressWildcards FragmentBuilder<*>>
}

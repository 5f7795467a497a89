/*
 * Lists everything the host app must supply to build the library feature's component: Android
 * context, networking, navigation, analytics, surveys, user data and providers for screens,
 * rating, purchases, sharing and deeplinks.
 */
package com.alnetor.library

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.library.di.qualifiers.ExternalFragmentBuilders
import com.alnetor.library_domain.entity.UserInfo
import com.alnetor.library_domain.interop.BookshelvesParametersProvider
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import com.alnetor.library_domain.interop.LibraryRateController
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider
import com.alnetor.library_domain.interop.LibraryShareContent
import com.alnetor.library_domain.interop.PurchaseIntentProvider
import com.alnetor.library_domain.interop.ReaderScreenProvider
import com.alnetor.module_injector.BaseFeatureDependencies
import com.alnetor.navigation.EwaRouter
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.Observable
import retrofit2.Retrofit

interface LibraryFeatureDependencies: BaseFeatureDependencies {
    val context: Context
    val errorHandler: ErrorHandlerOverall
    val bookshelvesParametersProvider: BookshelvesParametersProvider
    val retrofit: Retrofit
    @get:ExternalFragmentBuilders
    val rateDialogBuilders: Set<@JvmSuppressWildcards FragmentBuilder<*>>
    val readerScreenProvider: ReaderScreenProvider
    val ewaRouter: EwaRouter
    val libraryRateController: LibraryRateController
    val l10nResources: L10nResourcesOverall
    /**
     * A function, not an instance, so the feature can create a delegate each time it needs one.
     */
    val langToolbarDelegateFactory: () -> LangToolbarDelegate
    val eventLogger: EventLoggerOverall
    val languageLevelStringResProvider: LanguageLevelStringResProvider
    val surveyManager: SurveyManager
    /**
     * Maps a survey placement to the Cicerone screen the router should open.
     */
    val surveyScreenFactory: (SurveyInPlace) -> FragmentScreen
    val workManager: WorkManager
    val screenTemplateProvider: LibraryScreenTemplateProvider
    /**
     * A stream, so the feature can react to changes in user info instead of reading it once.
     */
    val userInfoObservable: Observable<UserInfo>
    val purchaseIntentProvider: PurchaseIntentProvider
    val libraryShareContent: LibraryShareContent
    val deeplinkManager: DeeplinkManager
}

/*
 * Gathers everything the library feature needs from the app component and six other feature APIs,
 * all passed in through the constructor. Most values are read or built once at construction and
 * then shared by every user of this instance; only the work manager is fetched again on each
 * access. Several members are small adapters that turn app-side objects into the library's interop
 * interfaces, such as the user stream, reader screens and rate dialogs.
 */
package com.alnetor.ewaapp

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.deeplinks.DeeplinksFeatureApi
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.presentation.books.BookPreviewUtils
import com.alnetor.ewaapp.rate.newdialog.factory.RateDialogBuilder
import com.alnetor.ewaapp.rate.old.PleaseRateDialogFactory
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityFeatureApi
import com.alnetor.ewaapp.testpackage.appfragment.AppFragmentFeatureApi
import com.alnetor.langtoolbar.LangToolbarFeatureApi
import com.alnetor.library.LibraryFeatureDependencies
import com.alnetor.library_domain.entity.UserInfo
import com.alnetor.library_domain.interop.BookshelvesParametersProvider
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import com.alnetor.library_domain.interop.LibraryRateController
import com.alnetor.library_domain.interop.ReaderScreenProvider
import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.survey.SurveyFeatureApi
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.alnetor.workmanager.WorkManagerFeatureApi
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.androidx.ActivityScreen as activityScreen
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * Only workManagerApi is kept as a property. The other constructor parameters are used during
 * initialization and are not retained afterwards.
 */
class LibraryFeatureDependenciesImpl(
    appComponentApi: AppComponentFeatureApi,
    appFragmentApi: AppFragmentFeatureApi,
    deeplinksApi: DeeplinksFeatureApi,
    surveyApi: SurveyFeatureApi,
    holder: BaseDependencyHolder<LibraryFeatureDependencies>,
    langToolbarApi: LangToolbarFeatureApi,
    appActivityApi: AppActivityFeatureApi,
    private val workManagerApi: WorkManagerFeatureApi
) : LibraryFeatureDependencies {
    /**
     * Property initializers run in declaration order at construction, so every API passed in must
     * already be usable by then.
     */
    override val retrofit: Retrofit = appComponentApi.retrofit
    override val l10nResources = appComponentApi.l10nResourcesProvider
    override val errorHandler: ErrorHandler = appComponentApi.errorHandler
    override val context: Context = appComponentApi.context
    override val eventLogger: EventsLogger = appComponentApi.eventsLogger
    override val ewaRouter = appFragmentApi.router
    override val deeplinkManager = deeplinksApi.deeplinkManager
    /**
     * Each adapter built here exists once per dependencies object, not once per access.
     */
    override val libraryRateController: LibraryRateController = LibraryRateControllerImpl(appActivityApi)
    /**
     * Each level passed in goes unchanged to BookPreviewUtils.getLanguageLevelStringRes.
     */
    override val languageLevelStringResProvider: LanguageLevelStringResProvider = LanguageLevelStringResProvider { level ->
        BookPreviewUtils.getLanguageLevelStringRes(level)
    }
    override val surveyManager: SurveyManager = surveyApi.surveyManager
    override val surveyScreenFactory: (SurveyInPlace) -> FragmentScreen = surveyApi.surveyScreenFactory
    override val dependencyHolder: BaseDependencyHolder<LibraryFeatureDependencies> = holder
    override val purchaseIntentProvider = PurchaseIntentProviderImpl(appComponentApi)
    /**
     * Each user emitted by the cached-user source becomes a UserInfo. isPremium is true only when
     * the subscription equals SubscriptionType.PREMIUM, and any other subscription value maps to
     * false.
     */
    override val userInfoObservable: Observable<UserInfo> = appComponentApi.userInteractor
        .getCacheUser()
        .toObservable()
        .map { user ->
            UserInfo(
                appLanguage = user.languageCode,
                activeProfile = user.activeProfile,
                isPremium = user.subscription == SubscriptionType.PREMIUM
            )
        }
    /**
     * This provider and the ones below receive the whole app component API and take what they need
     * from it.
     */
    override val screenTemplateProvider = ScreenTemplateProvider(appComponentApi)
    // Opens the reader activity for the given material.
    override val readerScreenProvider = ReaderScreenProvider { materialId, materialType, needStartAudio, fromDeeplink, librarySourcePage ->
        activityScreen { context ->
            BookReaderActivity.newIntent(context, materialId, materialType, needStartAudio, fromDeeplink, librarySourcePage)
        }
    }
    override val libraryShareContent = LibraryShareContentImpl(appComponentApi)
    /**
     * The set holds two builders: the RateDialogBuilder and the factory from
     * PleaseRateDialogFactory. Each gets its own dependencies object built from appActivityApi.
     */
    override val rateDialogBuilders: Set<FragmentBuilder<*>> = setOf(
        RateDialogBuilder(RateDialogDependenciesImpl(appActivityApi)),
        PleaseRateDialogFactory.createFactory(PleaseRateDialogDependenciesImpl(appActivityApi, appComponentApi))
    )
    override val langToolbarDelegateFactory = langToolbarApi.langToolbarDelegateFactory
    override val bookshelvesParametersProvider: BookshelvesParametersProvider = BookshelvesParametersProviderImpl(appComponentApi = appComponentApi)
    /**
     * This is a getter rather than a stored value, so each read asks workManagerApi again instead
     * of reusing an instance captured at construction.
     */
    override val workManager: WorkManager
        get() = workManagerApi.workManager
}

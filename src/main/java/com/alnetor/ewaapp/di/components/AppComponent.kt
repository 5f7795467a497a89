/*
 * Builds the app-wide, singleton-scoped Dagger graph and assembles it by hand. Builder.build first
 * creates a chain of smaller upstream components, each made from providers created before it. It
 * then passes all of them, plus the caller's AppComponentDependencies, into the generated factory.
 * The resulting component supplies bindings from its modules, exposes them to feature components
 * through the dependency interfaces it extends, and fills fields of externally created objects
 * through its inject methods. Every upstream provider is created anew on each build call, so two
 * calls yield two unrelated graphs with separate singletons.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.advid.di.DaggerAdvertisingIdComponent
import com.alnetor.commondb.di.CommonDbProvider
import com.alnetor.commondb.di.DaggerCommonDbComponent
import com.alnetor.deeplinks.DeeplinksComponentHolder
import com.alnetor.di.DaggerCommonApiComponent
import com.alnetor.ewa_core.di.components.DaggerContextComponent
import com.alnetor.ewa_core.di.components.DaggerFlipperComponent
import com.alnetor.ewa_core.di.network.providers.ApplicationProvider
import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.network.providers.OkHttpProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitProvider
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewa_core.di.providers.FlipperProvider
import com.alnetor.ewa_core.language.LanguageProvider
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdProvider
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.EwaGlideModule
import com.alnetor.ewaapp.analytics.di.AnalyticsProvider
import com.alnetor.ewaapp.analytics.di.DaggerAnalyticsComponent
import com.alnetor.ewaapp.audiobook.di.AudiobookModule
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService
import com.alnetor.ewaapp.books_old.reader.di.BookReaderDependencies
import com.alnetor.ewaapp.chooselanguage.di.ChooseLanguageDependencies
import com.alnetor.ewaapp.devsettings.di.DevSettingsDependencies
import com.alnetor.ewaapp.di.AppComponentDependencies
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.di.flavorRemoteConfigProvider
import com.alnetor.ewaapp.di.dependencies.WordSelectionDependencies
import com.alnetor.ewaapp.di.modules.ApiModule
import com.alnetor.ewaapp.di.modules.AppModule
import com.alnetor.ewaapp.di.modules.DatabaseModule
import com.alnetor.ewaapp.di.modules.GlobalDomainModule
import com.alnetor.ewaapp.di.modules.InteractorsModule
import com.alnetor.ewaapp.di.modules.ManagersModule
import com.alnetor.ewaapp.di.modules.MetricModule
import com.alnetor.ewaapp.di.modules.NetModule
import com.alnetor.ewaapp.di.modules.PresentersModule
import com.alnetor.ewaapp.di.modules.RepositoryModule
import com.alnetor.ewaapp.di.modules.VoiceModule
import com.alnetor.ewaapp.di.modules.WorkManagerModule
import com.alnetor.ewaapp.di.providers.DeeplinkManagerProvider
import com.alnetor.ewaapp.di.providers.LibraryCleanerProvider
import com.alnetor.ewaapp.experiments.di.ExperimentValueStorageProvider
import com.alnetor.ewaapp.feedback.di.NewFeedBackDependencies
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameDependencies
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftDependencies
import com.alnetor.ewaapp.languagelevel.ui.interop.di.LanguageLevelInteropDependencies
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailDependencies
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices
import com.alnetor.ewaapp.presentation.lesson.di.LessonDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestDependencies
import com.alnetor.ewaapp.sales.di.SaleDependencies
import com.alnetor.ewaapp.settings.presentation.avatar.di.AvatarDependencies
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule
import com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity
import com.alnetor.ewaapp.ui.activities.SearchWordsActivity
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment
import com.alnetor.ewaapp.ui.views.LearningCardView
import com.alnetor.ewaapp.ui.views.TranscriptionView
import com.alnetor.ewaapp.utils.AppVersionProviderImpl
import com.alnetor.ewaapp.utils.ErrorUtils
import com.alnetor.ewaapp.utils.appstate.di.AppStateManagerProvider
import com.alnetor.ewaapp.utils.appstate.di.DaggerAppStateComponent
import com.alnetor.languages.di.DaggerLanguageComponent
import com.alnetor.memento.di.MementoDependencies
import com.alnetor.memento.di.MementoRepositoryProvider
import com.alnetor.memento.di.network.DaggerNetworkMementoComponent
import com.alnetor.network.di.components.DaggerNetworkComponent
import com.alnetor.remoteconfig.RemoteConfigProvider

import dagger.Component

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

/**
 * Singleton bindings live as long as this component instance. The 17 dependencies are external
 * providers whose provision methods become bindings here, and each must be supplied through a
 * matching Factory parameter. The 15 modules declare the bindings owned by this graph.
 */
@Singleton
@Component(
    dependencies = [
        AppComponentDependencies::class,
        CommonDbProvider::class,
        OkHttpProvider::class,
        InterceptorProvider::class,
        FlipperProvider::class,
        RetrofitProvider::class,
        RetrofitDependenciesProvider::class,
        LanguageProvider::class,
        AnalyticsProvider::class,
        ExperimentValueStorageProvider::class,
        AdvertisingIdProvider::class,
        DeviceInfoProvider::class,
        CertificatePinnerProvider::class,
        MementoRepositoryProvider::class,
        AppStateManagerProvider::class,
        DeeplinkManagerProvider::class,
        LibraryCleanerProvider::class
    ],
    modules = [
        AppModule::class,
        VoiceModule::class,
        NetModule::class,
        MetricModule::class,
        GlobalDomainModule::class,
        PresentersModule::class,
        ManagersModule::class,
        LocalNotificationModule::class,
        InteractorsModule::class,
        SubscriptionRootModule::class,
        AudiobookModule::class,
        DatabaseModule::class,
        RepositoryModule::class,
        ApiModule::class,
        WorkManagerModule::class
    ]
)
/**
 * Extending these interfaces lets this component satisfy them directly. A feature component that
 * declares one of them as its dependency, such as WordSelectionComponent with
 * WordSelectionDependencies, can therefore be created by passing the AppComponent itself. Every
 * provision method they declare must be resolvable in this graph or code generation fails.
 * MementoRepositoryProvider is also listed as a dependency, so its methods can be served from the
 * instance passed in.
 */
interface AppComponent : AppComponentFeatureApi, ApplicationProvider,
    RemoteConfigProvider,
    SubscriptionsActivityDependencies,
    DuelsGameDependencies,
    MementoDependencies,
    WordCraftDependencies,
    BookReaderDependencies,
    NewFeedBackDependencies,
    VocabularyTestDependencies,
    LeaveEmailDependencies,
    DevSettingsDependencies,
    WordSelectionDependencies,
    AvatarDependencies,
    ChooseLanguageDependencies,
    SaleDependencies,
    MementoRepositoryProvider,
    LanguageLevelInteropDependencies,
    LessonDependencies {

    // Called from Builder.build through DaggerAppComponent.factory(). Its parameters correspond
    // one to one with the dependencies list above.
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: AppComponentDependencies,
            commonDbProvider: CommonDbProvider,
            flipperProvider: FlipperProvider,
            interceptorProvider: InterceptorProvider,
            retrofitDependenciesProvider: RetrofitDependenciesProvider,
            okHttpProvider: OkHttpProvider,
            retrofitProvider: RetrofitProvider,
            languageProvider: LanguageProvider,
            analyticsProvider: AnalyticsProvider,
            experimentsProvider: ExperimentValueStorageProvider,
            advertisingIdProvider: AdvertisingIdProvider,
            deviceInfoProvider: DeviceInfoProvider,
            certificatePinnerProvider: CertificatePinnerProvider,
            mementoRepositoryProvider: MementoRepositoryProvider,
            appStateManagerProvider: AppStateManagerProvider,
            deeplinkManagerProvider: DeeplinkManagerProvider,
            libraryCleanerProvider: LibraryCleanerProvider
        ): AppComponent
    }

    // Plain holder class, not a Dagger builder; its companion build wires the upstream components
    // in order and creates the graph.
    class Builder {

        companion object {
            /**
             * Lets Java callers write AppComponent.Builder.build(...) without going through
             * Companion.
             */
            @JvmStatic
            fun build(
                dependencies: AppComponentDependencies
            ): AppComponent {
                // Everything downstream depends on this context provider, so it is created first.
                // Apart from the final create call, it is the only step that reads the caller's
                // dependencies, through its application property.
                val contextProvider: ContextProvider =
                    DaggerContextComponent.factory().create(dependencies.application)
                // Each factory takes earlier providers as arguments, so each line may only use
                // values declared above it. For example, device info needs the advertising-ID
                // provider, and interceptors need flipper and device info.
                val commonDbProvider = DaggerCommonDbComponent.factory().create(contextProvider)
                val flipperProvider = DaggerFlipperComponent.factory().create(contextProvider)
                val advertisingIdProvider =
                    DaggerAdvertisingIdComponent.factory().create(contextProvider)
                val deviceInfoProvider =
                    DaggerDeviceInfoComponent.factory().create(contextProvider, advertisingIdProvider)
                val interceptorProvider =
                    DaggerInterceptorComponent.factory().create(contextProvider, flipperProvider, deviceInfoProvider)
                // Has no dependencies. The same instance is handed to the network component, the
                // memento network component and the final graph.
                val dependenciesRetrofitProvider =
                    DaggerDependenciesRetrofitComponent.factory().create()
                // This single component also serves as the OkHttp, Retrofit and certificate pinner
                // provider.
                val networkComponent =
                    DaggerNetworkComponent.factory().create(contextProvider, interceptorProvider, dependenciesRetrofitProvider)
                // Sits on top of the network component; the language provider and the experiments
                // provider both reuse this one instance.
                val commonApiComponent =
                    DaggerCommonApiComponent.factory()
                        .create(networkComponent)
                val languageProvider = DaggerLanguageComponent.factory().create(commonApiComponent,commonDbProvider)
                // Receives the same interceptor, network and retrofit-dependency providers as the
                // main graph instead of separate ones.
                val mementoRepositoryProvider =
                    DaggerNetworkMementoComponent.factory().create(
                        contextProvider,
                        interceptorProvider,
                        networkComponent,
                        dependenciesRetrofitProvider
                    )
                val analyticsProvider = DaggerAnalyticsComponent.factory().create(contextProvider)
                val appStateProvider = DaggerAppStateComponent.factory().create(contextProvider)
                // Whatever flavorRemoteConfigProvider returns becomes the
                // ExperimentValueStorageProvider. It uses a fresh AppVersionProviderImpl plus the
                // analytics and app-state providers created just above, so those must come first.
                val experimentsProvider =
                    flavorRemoteConfigProvider(
                        contextProvider,
                        commonApiComponent,
                        AppVersionProviderImpl(),
                        analyticsProvider,
                        appStateProvider,
                    )
                // Both lambdas defer their lookup: DeeplinksComponentHolder.get() and
                // EwaApp.libraryFeatureApi are read each time the provider is asked, not during
                // build. Those globals only need to be ready before the first request.
                val deeplinkManagerProvider =
                    DeeplinkManagerProvider { DeeplinksComponentHolder.get().deeplinkManager }
                val libraryCleanerProvider =
                    LibraryCleanerProvider { EwaApp.libraryFeatureApi.libraryCleaner }
                // Arguments are positional and follow the Factory signature. networkComponent
                // fills three slots, as OkHttpProvider, RetrofitProvider and
                // CertificatePinnerProvider, so one instance backs all three. A new Factory
                // parameter must also appear in the dependencies list and be inserted here at the
                // same position.
                return DaggerAppComponent.factory().create(
                        dependencies,
                        commonDbProvider,
                        flipperProvider,
                        interceptorProvider,
                        dependenciesRetrofitProvider,
                        networkComponent,
                        networkComponent,
                        languageProvider,
                        analyticsProvider,
                        experimentsProvider,
                        advertisingIdProvider,
                        deviceInfoProvider,
                        networkComponent,
                        mementoRepositoryProvider,
                        appStateProvider,
                        deeplinkManagerProvider,
                        libraryCleanerProvider
                    )
            }
        }
    }

    // Members-injection methods for objects Dagger does not construct; their @Inject members are
    // filled only when the matching method is called. A subclass passed here gets only the members
    // visible on the declared type.
    fun inject(app: EwaApp)
    fun inject(module: EwaGlideModule)
    fun inject(service: AudiobookPlayerService)
    fun inject(receiver: AppUpdateReceiver)
    fun inject(receiver: DeviceBootReceiver)
    fun inject(receiver: LocalNotificationReceiver)
    fun inject(receiver: TimeChangedReceiver)
    fun inject(service: EwaFirebaseMessagingServices)

    // These screens and views receive bindings straight from this app-wide graph, not through a
    // screen-scoped component such as WordSelectionComponent.
    fun inject(activity: DialogLessonActivity)
    fun inject(fragment: InnerStatisticWordsFragment)
    fun inject(activity: LearningCardsActivity)
    fun inject(activity: LearningComposeActivity)
    fun inject(activity: LearningFinishedActivity)
    fun inject(activity: LearningPairsActivity)
    fun inject(activity: LearningTranslateActivity)
    fun inject(activity: LearningTranslateToOriginActivity)
    fun inject(activity: SearchWordsActivity)
    fun inject(activity: SettingsNewPasswordActivity)
    fun inject(fragment: ChooseWordStateFragment)
    fun inject(fragment: SearchWordsFragment)
    fun inject(view: LearningCardView)
    fun inject(view: TranscriptionView)

    // ErrorUtils is also filled by members injection, so its injected members stay unset until
    // this is called.
    fun inject(errorUtils: ErrorUtils)
}

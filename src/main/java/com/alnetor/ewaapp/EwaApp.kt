/*
 * Sets up the whole app process. The feature-module dependency providers are wired first, then
 * this class's fields are injected from the app component, and then logging, worker factories,
 * Realm, RxJava and crash handlers, ads, activity callbacks and MVI middleware are set up in a
 * fixed order. The class also serves as a LifecycleOwner, reaching CREATED only after all of that
 * setup, and as the WorkManager configuration provider backed by the injected
 * DelegatingWorkerFactory. The companion holds process-wide state: the instance, the lazily
 * resolved app and library components, and a dispatcher chain for retry dialogs.
 */
package com.alnetor.ewaapp

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.badoo.binder.middleware.config.MiddlewareConfiguration
import com.badoo.binder.middleware.config.Middlewares
import com.badoo.binder.middleware.config.WrappingCondition
import com.badoo.mvicore.consumer.middlewarepack.LoggingMiddleware
import com.alnetor.deeplinks.DeeplinksComponentHolder
import com.alnetor.deeplinks.DeeplinksFeatureDependencies
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.advertising.strategies.AdSettings
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.analytics.SentryConfiguration
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.analytics.timber.EwaSentryLoggingTree
import com.alnetor.ewaapp.analytics.utils.AppsCenter
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.data.database.realm.DatabaseMigration
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.di.AppComponentHolder
import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.notifications.local.NotificationChannelFactory
import com.alnetor.ewaapp.rate.RateAnalyticMiddleware
import com.alnetor.ewaapp.share.ShareAnalyticMiddleware
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityComponentHolder
import com.alnetor.ewaapp.testpackage.appfragment.AppFragmentComponentHolder
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.lifecycle.callbacks.DebugLifecycleCallbacks
import com.alnetor.ewaapp.utils.lifecycle.callbacks.EwaActivityLifecycleCallbacks
import com.alnetor.ewaapp.utils.lifecycle.callbacks.LocaleLifecycleCallbacks
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.library.LibraryComponentHolder
import com.alnetor.library.LibraryFeatureApi
import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.module_injector.DependencyHolder0
import com.alnetor.module_injector.DependencyHolder1
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.survey.SurveyComponentHolder
import com.alnetor.survey.SurveyFeatureDependencies
import com.alnetor.surveysample.SurveySampleComponentHolder
import com.alnetor.surveysample.SurveySampleDependencies
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.alnetor.survey_core.repository.SurveyRepository
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.alnetor.workmanager.WorkManagerComponentHolder
import com.example.utilize.scaremonger.Scaremonger
import com.example.utilize.scaremonger.dispatchers.BufferedDispatcher
import com.example.utilize.scaremonger.dispatchers.DontRepeatDispatcher
import com.example.utilize.scaremonger.dispatchers.FilterDispatcher
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.leakcanary2.LeakCanary2FlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin
import com.facebook.soloader.SoLoader
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class EwaApp : Application(), LifecycleOwner, Configuration.Provider {

    @Inject
    lateinit var databasePlugin: DatabasesFlipperPlugin

    @Inject
    lateinit var inspectorPlugin: InspectorFlipperPlugin

    @Inject
    lateinit var sharedPreferencesPlugin: SharedPreferencesFlipperPlugin

    @Inject
    lateinit var networkPlugin: NetworkFlipperPlugin

    @Inject
    lateinit var leakCanary2FlipperPlugin: LeakCanary2FlipperPlugin

    @Inject
    lateinit var usageTimeController: UsageTimeController

    /**
     * Starts with no delegates of its own here; onCreate adds the worker factories from the app
     * component and the library feature before WorkManager can read the configuration.
     */
    @Inject
    lateinit var workerFactory: DelegatingWorkerFactory

    @Inject
    lateinit var appLaunchAnalyticsHelper: AppLaunchAnalyticsHelper

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var installDateStorageHelper: InstallDateStorageHelper

    @Inject
    lateinit var notificationDao: NotificationDao

    /**
     * JvmSuppressWildcards keeps Kotlin from turning this into Set<out EventParametersProvider>,
     * which Dagger would not match to the multibound set. Every element is registered with
     * eventsLogger in onCreate.
     */
    @Inject
    lateinit var parametersProviders: Set<@JvmSuppressWildcards EventParametersProvider>

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var localAlarmManager: LocalAlarmManager

    @Inject
    lateinit var ewaAppBindings: EwaAppBindings

    @Inject
    lateinit var shareContent: ShareContent

    /**
     * Created in onCreate before initAdvertising, because the ad settings lambda reads userLang
     * from it.
     */
    private lateinit var prefsManager: PreferencesManager
    /**
     * Its state is only ever moved to CREATED, at the end of onCreate.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onCreate() {
        // Must run first: appComponent and libraryFeatureApi resolve through the holders'
        // dependencyProvider lambdas, which are assigned here.
        connectModules()
        // The injection this line performs must come before any use of the lateinit fields below;
        // reading one earlier throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        instance = this
        initTimber(this)
        // Both worker lists are added to the same delegating factory, so work from the app and
        // from the library feature is created through one configuration.
        AppComponentHolder.get()
            .workers
            .forEach { workerFactory.addFactory(it) }
        libraryFeatureApi
            .workers
            .forEach { workerFactory.addFactory(it) }
        appLaunchAnalyticsHelper
        prefsManager = PreferencesManager(this)
        parametersProviders.forEach { provider ->
            eventsLogger.addEventParametersProvider(provider)
        }
        initFlipper()
        // Everything after this line needs the injected fields and the preferences manager set up
        // above.
        super.onCreate()
        initJavaRx()
        initInterceptGlobalExceptions()
        // Must follow injection because the Realm migration is built with notificationDao.
        setupDatabase()
        AuthServicesProvider.initServicesFromApplication(this)
        NotificationChannelFactory.createChannel(this)
        initAdvertising()
        setupLifecycleListeners()
        initMviCore()
        AppsCenter.init(this)
        installDateStorageHelper.installedDateByFirstStartApp = Date()
        ewaAppBindings.attachTo(this)
        localAlarmManager.startAlarm()
        // Set last so that observers of this owner see CREATED only after the whole setup has
        // finished.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        Lottie.initialize(LottieConfig.Builder().build())
    }

    private fun initFlipper() {
        // Loads native libraries without the exopackage mode, which the Flipper plugins need.
        SoLoader.init(this, false)
    }

    private fun setupDatabase() {
        // Must run before any Realm configuration is read or built.
        Realm.init(this)
        // DynamicRealm opens the existing file without checking it against the current model
        // classes, so the stored schema version can be read even when it is out of date. A missing
        // default configuration gives 0, and so does any error; either way the database is then
        // recreated.
        val currentRealmVersion = try {
            val currentConfig = Realm.getDefaultConfiguration()
            (currentConfig?.let { config -> DynamicRealm.getInstance(config).use { realm -> realm.version } } ?: 0L)
        } catch (error: Throwable) {
            Timber.e(error, "Error read realm current configuration - delete realm further")
            0L
        }

        // Target schema version and the upper bound of the range that can be migrated.
        val newRealmVersion = 58L
        var realmConfig: RealmConfiguration
        Timber.d("REALM init. Current version: $currentRealmVersion. New version: $newRealmVersion")
        realmConfig = RealmConfiguration.Builder()
            .schemaVersion(newRealmVersion)
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .apply {
                // Only versions from 20 up to the current schema can be migrated; anything else is recreated
                if (currentRealmVersion >= 20L && currentRealmVersion <= newRealmVersion) {
                    // For example, a stored version of 35 is within 20..58, so DatabaseMigration
                    // upgrades it. A stored 12, a 0 from a failed read, or a 60 from a newer build
                    // all go to the deleting branch.
                    migration(DatabaseMigration(notificationDao))
                } else {
                    deleteRealmIfMigrationNeeded()
                }
            }
            .build()

        // Later Realm.getDefaultInstance calls use this configuration.
        Realm.setDefaultConfiguration(realmConfig)
        // Opening and closing an instance at once runs the migration or the deletion at startup
        // instead of at the first query.
        Realm.getInstance(realmConfig).close()
    }

    private fun initJavaRx() {
        // RxJava sends errors that no subscriber can receive here, for example when an error
        // arrives after disposal.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                Timber.e(e.cause, "Undeliverable javaRx exception")
            } else {
                // Any other error is rethrown, so it reaches the uncaught exception handler
                // installed next and the app crashes as usual.
                throw e
            }
        }
    }

    private fun initInterceptGlobalExceptions() {
        // Keeps the handler that was already installed and calls it after logging, so the usual
        // crash handling still runs. If there was none, the error is only logged.
        Thread.getDefaultUncaughtExceptionHandler()
            .let { previousHandler ->
                Thread.setDefaultUncaughtExceptionHandler { t, e ->
                    Timber.e(e)
                    previousHandler?.uncaughtException(
                        t,
                        e
                    )
                }
            }
    }

    private fun initAdvertising() {
        // The context and the settings lambda are stored in a global object, which holds them for
        // the whole process.
        Advertising.context = this

        // The lambda runs every time it is invoked, so a change to remote config or to the user's
        // language takes effect on the next call. When userLang is null, the English code is used
        // for both lookups. The arguments are positional and must follow the AdSettings
        // constructor order.
        Advertising.adSettingsRuntime = {
            val config = remoteConfigUseCase.config()
            val advertisingParamsByLangCode = config.getAdvertisingParamsByLangCode(
                prefsManager.userLang ?: SupportedLanguages.EN.code
            )

            val interstitialParamsByLangCode = config.getInterstitialParamsByLangCode(
                prefsManager.userLang ?: SupportedLanguages.EN.code
            )

            AdSettings(
                advertisingParamsByLangCode.advertising,
                advertisingParamsByLangCode.advertisingLessons,
                advertisingParamsByLangCode.advertisingAfterLesson,
                advertisingParamsByLangCode.advertisingBooks,
                advertisingParamsByLangCode.advertisingArticles,
                advertisingParamsByLangCode.advertisingAfterArticles,
                advertisingParamsByLangCode.advertisingDuelsGames,
                advertisingParamsByLangCode.advertisingAfterDuelsGames,
                advertisingParamsByLangCode.advertisingWordcraftGames,
                advertisingParamsByLangCode.advertisingAfterWordcraftGames,
                interstitialParamsByLangCode.interstitial,
                interstitialParamsByLangCode.interstitialLessons,
                interstitialParamsByLangCode.interstitialAfterLesson,
                interstitialParamsByLangCode.interstitialBooks,
                interstitialParamsByLangCode.interstitialAfterBooks,
                interstitialParamsByLangCode.interstitialArticles,
                interstitialParamsByLangCode.interstitialAfterArticles,
                interstitialParamsByLangCode.interstitialDuelsGames,
                interstitialParamsByLangCode.interstitialAfterDuelsGames,
                interstitialParamsByLangCode.interstitialWordcraftGames,
                interstitialParamsByLangCode.interstitialAfterWordcraftGames,
                interstitialParamsByLangCode.intersititalWords,
                interstitialParamsByLangCode.interstitialAfterWordsLearned,
                interstitialParamsByLangCode.interstitialDaysAfterRegistration,
                remoteConfigUseCase.config().advertisingCooldown
            )
        }
    }

    private fun setupLifecycleListeners() {
        registerActivityLifecycleCallbacks(EwaActivityLifecycleCallbacks(usageTimeController))
        registerActivityLifecycleCallbacks(LocaleLifecycleCallbacks())
        // The injected observer takes part as an activity lifecycle callback as well.
        registerActivityLifecycleCallbacks(appLifecycleObserver)
        // A shake opens the developer menu in debug builds.
        if (BuildConfig.DEBUG) registerActivityLifecycleCallbacks(DebugLifecycleCallbacks(this))
    }

    private fun initMviCore() {
        // A global list that applies to every MVI binding made after this call.
        val configurations = Middlewares.configurations

        // In debug builds, messages are logged at debug level.
        configurations.add(
            MiddlewareConfiguration(
                WrappingCondition.Conditional { BuildConfig.DEBUG },
                listOf { consumer -> LoggingMiddleware(consumer, { Timber.d(it) }) }
            )
        )

        // This verbose logger has no BuildConfig check, so it is added in every build. Its
        // condition excludes only consumers whose class is the class of the configurations list.
        configurations.add(
            MiddlewareConfiguration(
                WrappingCondition.Not(WrappingCondition.InstanceOf(configurations::class.java)),
                listOf { consumer -> LoggingMiddleware(consumer, { Timber.v(it) }) }
            )
        )

        // Sends analytics through eventsLogger, which has been injected before this runs.
        configurations.add(
            MiddlewareConfiguration(
                WrappingCondition.Not(WrappingCondition.InstanceOf(configurations::class.java)),
                listOf { ShareAnalyticMiddleware(it, eventsLogger) }
            )
        )

        configurations.add(
            MiddlewareConfiguration(
                WrappingCondition.Not(WrappingCondition.InstanceOf(configurations::class.java)),
                listOf { RateAnalyticMiddleware(it, eventsLogger) }
            )
        )
    }

    /**
     * Each holder receives a provider rather than a built component, and a lambda provider runs
     * only when its holder's get() is first called. Assignment order therefore does not matter, as
     * long as every provider is set before the first get(). The resulting chain is SurveySample,
     * then Survey, then App, then WorkManager.
     */
    private fun connectModules() {
        SurveySampleComponentHolder.dependencyProvider = {
            DependencyHolder1(SurveyComponentHolder.get()) { holder, surveyApi ->
                object : SurveySampleDependencies {
                    override val dependencyHolder: BaseDependencyHolder<SurveySampleDependencies> = holder
                    // Reads the lazy appComponent, so building this feature also builds the app
                    // component.
                    override val remoteConfigUseCase: RemoteConfigUseCase = appComponent.remoteConfigUseCase
                    override val surveyManager: SurveyManager = surveyApi.surveyManager
                    override val surveyFragmentFactory: (SurveyInPlace) -> FragmentScreen = surveyApi.surveyScreenFactory
                }
            }.dependencies
        }
        SurveyComponentHolder.dependencyProvider = {
            DependencyHolder1(AppComponentHolder.get()) { holder, appApi ->
                object : SurveyFeatureDependencies {
                    override val dependencyHolder: BaseDependencyHolder<SurveyFeatureDependencies> = holder
                    override fun getContext(): Context = this@EwaApp
                    // A new repository is created each time this method is called.
                    override fun getSurveyRepository(): SurveyRepository =
                        SurveyRepositoryImpl(appApi.remoteConfigUseCase, appApi.userInteractor)
                    override fun getEventLogger(): EventLoggerOverall = appApi.eventsLogger
                    override fun getL10ResourcesProvider(): L10nResourcesOverall = appApi.l10nResourcesProvider
                    // Milliseconds since the epoch, taken from the stored install date.
                    override fun getAppInstallTimestamp(): Long =
                        appApi.installDateStorageHelper.getInstalledDateTime().time
                }
            }.dependencies
        }
        DeeplinksComponentHolder.dependencyProvider = {
            DependencyHolder0 { holder ->
                object : DeeplinksFeatureDependencies {
                    override val dependencyHolder: BaseDependencyHolder<DeeplinksFeatureDependencies> = holder
                    override val context: Context = this@EwaApp
                }
            }.dependencies
        }
        // These three providers, and the one at the end, are assigned as objects and not as
        // lambdas.
        AppActivityComponentHolder.dependencyProvider = AppActivityDependenciesProvider
        LibraryComponentHolder.dependencyProvider = LibraryFeatureDependenciesProvider
        AppFragmentComponentHolder.dependencyProvider = AppFragmentDependenciesProvider
        // No upstream component is needed; the factory only gets this Application.
        WorkManagerComponentHolder.dependencyProvider = {
            DependencyHolder0(WorkManagerFeatureDependenciesFactory(this)).dependencies
        }
        // The app component depends on the WorkManager component, so resolving it resolves
        // WorkManager first.
        AppComponentHolder.dependencyProvider = {
            DependencyHolder1(WorkManagerComponentHolder.get(), AppComponentDependenciesFactory(this)).dependencies
        }
        LangToolbarComponentHolder.dependencyProvider = LangToolbarDependenciesProvider
    }

    /**
     * Uses the field injected in onCreate. If WorkManager asks for this configuration before
     * onCreate has run, the lateinit access throws.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    companion object {
        // Set in onCreate after injection and private to writes; reading it before then throws.
        @JvmStatic
        lateinit var instance: EwaApp
            private set

        @JvmStatic
        fun initTimber(context: Context) {
            Timber.plant(EwaSentryLoggingTree(context, SentryConfiguration))
        }

        @JvmStatic
        val appComponent: AppComponent by lazy {
            AppComponentHolder.get() as AppComponent
        }

        // Built as soon as the companion is first loaded. Three dispatchers are connected in
        // sequence, and the last lets through only ShowRetryDialogEvent instances of any type
        // arguments.
        val scaremongerRetryDialog =
            Scaremonger.connect(BufferedDispatcher())
                .connect(DontRepeatDispatcher())
                .connect(FilterDispatcher { it is ShowRetryDialogEvent<*, *> })

        @JvmStatic
        val libraryFeatureApi: LibraryFeatureApi by lazy {
            LibraryComponentHolder.get()
        }
    }
}

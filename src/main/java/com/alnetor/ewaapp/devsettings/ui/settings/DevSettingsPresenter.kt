/*
 * Runs a developer settings screen that gathers diagnostic values from many services, turns them
 * into a list of rows and reacts to row clicks and switch changes. On first view attach, several
 * relays are wired into Rx chains. repeatRelay reloads DevParams through requestDevParams,
 * createItems turns them into list items, and itemsRelay holds the latest list and pushes it to
 * the view on the main thread. A click either calls the view directly, or flips a flag and fires
 * repeatRelay to rebuild, or pushes into a dedicated relay whose chain runs the longer work. Each
 * chain logs errors and retries, so a failure does not stop later clicks from being handled.
 */
package com.alnetor.ewaapp.devsettings.ui.settings

import android.graphics.Color
import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.moxy.dialogControl
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.devsettings.di.DevSettingsScope
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.DevParams
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.Action
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.ChangeLangAdapterItem
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.DeeplinkAdapterItem
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.DividerAdapterItem
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.ExperimentAdapterItem
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.SwitchSettingsAdapterItem
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.TextSettingsAdapterItem
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.extensions.createTimestamp
import com.alnetor.extensions.empty
import com.alnetor.extensions.exhaustive
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.ToggleConfigSource
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every collaborator arrives through constructor injection within DevSettingsScope, and the
 * presenter reads or changes state in each of them.
 */
@DevSettingsScope
class DevSettingsPresenter @Inject constructor(
        private val appInfoProvider: AppInfoProvider,
        private val localNotificationInteractor: LocalNotificationInteractor,
        private val deviceInfoUseCase: DeviceInfoUseCase,
        private val preferencesManager: PreferencesManager,
        private val paymentController: PaymentController,
        private val localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
        private val saleInteractor: SaleInteractor,
        private val dbProviderFactory: DbProviderFactory,
        private val firebaseRemoteConfigTrigger: FirebaseRemoteConfigTrigger,
        private val sessionController: SessionController,
        private val advertisingIdUseCase: AdvertisingIdUseCase,
        private val localExperimentsManager: LocalExperimentsManager,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val userInteractor: UserInteractor,
        private val smartlookAvailabilityService: SmartlookAvailabilityService,
) : BaseMoxyPresenter<DevSettingsView>() {

    /**
     * Labels for the material mode dialog, where the chosen index decides the stored mode: 0 maps
     * to all, 1 maps to unpublished, and any other index, including 2 for "default", stores an
     * empty string, so the order of entries matters.
     */
    private val devMaterials = arrayOf(
            "all",
            "unpublished",
            "default",
    )

    /**
     * Being a BehaviorRelay, it keeps the most recent list and replays it to the subscriber set up
     * in onFirstViewAttach.
     */
    private val itemsRelay = BehaviorRelay.create<List<IListItem>>()
    /**
     * Each Unit pushed here rebuilds the whole list from fresh DevParams; it is fired after any
     * change the rows display.
     */
    private val repeatRelay = PublishRelay.create<Unit>()

    /**
     * Trigger relays like this one are fed only by itemClicked, so the work they start runs inside
     * the chains built in onFirstViewAttach.
     */
    private val cancelPurchaseRelay = PublishRelay.create<Unit>()

    private val chooseMaterialRelay = PublishRelay.create<Unit>()
    private val deleteAllBooksRelay = PublishRelay.create<Unit>()
    /**
     * Public so the view can bind to it; showForResult is handed devMaterials and its result is
     * treated as the chosen index.
     */
    val materialsDialogControl: DialogControl<Array<String>, Int> = dialogControl()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every list produced below reaches the view only through this subscription, switched to
        // the main thread.
        itemsRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.showItems(it) }
                .untilDestroy()
        // startWith(Unit) loads once right away, and switchMapSingle drops an unfinished load when
        // a newer trigger arrives. The progress row is emitted only on subscription, so later
        // reloads keep the old list until new data comes. After an error, retry resubscribes,
        // which shows the progress row again and starts a fresh load.
        repeatRelay
                .startWith(Unit)
                .switchMapSingle { requestDevParams() }
                .map { devParams -> createItems(devParams) }
                .startWith(listOf(ProgressAdapterItem))
                .doOnNext(itemsRelay::accept)
                .doOnError(Timber::e)
                .retry()
                .subscribe()
                .untilDestroy()

        cancelPurchaseRelay
                .switchMapSingle {
                    // toSingleDefault turns the completion of cancelPurchases into a Unit, so
                    // doOnNext below can show the success toast.
                    paymentController
                            .cancelPurchases()
                            .toSingleDefault(Unit)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e ->
                    Timber.e(e)
                    // Only this exception type is reported to the user; every error is logged, and
                    // retry resubscribes so the next click still works.
                    if (e is NoSuchElementException) {
                        viewState.showToast("Nothing to cancel")
                    }
                }
                .doOnNext { viewState.showToast("Success cancel purchases") }
                .retry()
                .subscribe()
                .untilDestroy()

        chooseMaterialRelay
                .switchMapMaybe { materialsDialogControl.showForResult(devMaterials) }
                .doOnNext { which ->
                    when (which) {
                        // Only indexes 0 and 1 store a named mode; any other choice clears the
                        // mode to an empty string.
                        0 -> PreferencesManager.ALL_DEV_MATERIAL_MODE
                        1 -> PreferencesManager.UNPUBLISHED_DEV_MATERIAL_MODE
                        else -> String.empty
                    }.let(preferencesManager::setDevMaterialViewMode)

                    // The toast names the label at the chosen index, e.g. index 1 reports
                    // "unpublished".
                    viewState.showToast("Dev material mode is chosen: ${devMaterials[which]}")
                }
                .doOnError(Timber::e)
                .retry()
                .subscribe()
                .untilDestroy()

        deleteAllBooksRelay
                .switchMapSingle {
                    // A new provider is opened for each delete request and closed on both
                    // completion and error, so a failed delete does not leave it open.
                    dbProviderFactory
                            .getDbProvider()
                            .let { provider ->
                                provider.deleteAllLocalBooksAsync()
                                        .doOnError { provider.close() }
                                        .doOnComplete { provider.close() }
                                        .toSingleDefault(Unit)
                            }
                }
                .doOnError(Timber::e)
                .retry()
                .subscribe()
                .untilDestroy()
    }

    /**
     * Accepts exactly two letters, a colon and two letters, e.g. "en:ru" becomes first "en" and
     * second "ru". Any other input, such as "eng:ru" or an empty string, makes takeIf return null,
     * so no request is sent and nothing is shown.
     */
    fun changeUserLang(userLanguages: String) {
        userLanguages
                .takeIf { Regex("[A-Za-z]{2}:[A-Za-z]{2}").matches(it) }
                ?.split(":")
                ?.let { langCodes ->
                    userInteractor.changeUserLanguages(langCodes.first(), langCodes.last())
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeBy(onError = { Timber.e(it) })
                ?.untilDestroy()
    }

    /**
     * Collects eight values and zips them into DevParams. zip waits for all of them, and an error
     * in any one fails the whole Single, which the repeat chain logs and retries. The Firebase id
     * and the user languages fall back to empty values instead of failing.
     */
    private fun requestDevParams(): Single<DevParams> {
        // Takes the first notification map and writes one line per type, "TYPE : date" when
        // enabled or "TYPE : disable" when disabled. A type with any other model, or with no
        // model, adds no line.
        val notificationsSingle = localNotificationInteractor
                .allTypeNotification
                .distinctUntilChanged()
                .firstOrError()
                .map { notifications ->
                    notifications
                            .keys
                            .fold(mutableListOf<String>()) { list, notificationType ->
                                notifications[notificationType]
                                        .also { notification ->
                                            if (notification is NotificationModel.EnableNotificationModel) {
                                                list.add("${notificationType.name} : ${notification.date}")
                                            } else if (notification is NotificationModel.DisableNotificationModel) {
                                                list.add("${notificationType.name} : disable")
                                            }
                                        }
                                // The same mutable list is returned on every step, so the fold
                                // builds one list across all keys.
                                list
                            }
                }


        val notificationIntervalSingle = localNotificationExerciseInteractor
                .getNotificationSetting()
                .map { it.interval }

        // An empty id on failure keeps a missing Firebase id from blocking the whole screen.
        val firebaseSingle = deviceInfoUseCase
                .getFirebaseId()
                .onErrorReturnItem(String.empty)

        val deviceId = deviceInfoUseCase.getDeviceId()

        // Only the first advertising id value is used; if the stream completes without emitting,
        // the Single fails and so does the zip.
        val advertisingId = advertisingIdUseCase
                .advertisingId
                .firstOrError()

        // Falls back to an empty list if the source stream completes without emitting, which
        // leaves the config section with no switches.
        val configSourceToggles = remoteConfigUseCase
                .supportSources()
                .first(listOf())

        // On error the pair of empty strings is emitted, and the first value is taken on the io
        // scheduler.
        val userLanguagesSingle = userInteractor
                .getUserLanguages()
                .onErrorReturn { String.empty to String.empty }
                .firstOrError()
                .subscribeOn(Schedulers.io())

        val enableSmartlookSingle = smartlookAvailabilityService.smartlookEnable.firstOrError()

        // ::DevParams is called with the values by position, so their order here must match its
        // constructor parameters.
        return Singles.zip(
                notificationsSingle,
                notificationIntervalSingle,
                firebaseSingle,
                deviceId,
                advertisingId,
                configSourceToggles,
                userLanguagesSingle,
                enableSmartlookSingle,
                ::DevParams
        )
    }

    /**
     * The order of the add calls is the display order. Most values come from DevParams, but
     * install time, server mode, Firebase toggle state and session id are read directly at build
     * time, so a rebuild through repeatRelay is what refreshes them.
     */
    private fun createItems(devParams: DevParams): List<IListItem> {
        return mutableListOf<IListItem>().apply {
            add(DeeplinkAdapterItem)
            add(TextSettingsAdapterItem("Date install: ${appInfoProvider.getInstallTime}", Color.BLACK, null))
            add(TextSettingsAdapterItem("Time after install: ${TimeUnit.MILLISECONDS.toMinutes(appInfoProvider.timeAfterInstall)} minutes", Color.BLACK, null))
            add(DividerAdapterItem)
            add(TextSettingsAdapterItem(devParams.notifications.joinToString("\n"), Color.BLACK, null)) //dev notifications
            add(DividerAdapterItem)
            add(TextSettingsAdapterItem("""
                        Change server
                        current server: ${if (preferencesManager.isDebugServersEnable) "debug" else "prod"}
                    """.trimIndent(),
                    Color.RED,
                    Action.ChangeServer))

            add(TextSettingsAdapterItem("Try cancel (consume) purchases", Color.RED, Action.CancelPurchases))
            add(TextSettingsAdapterItem("change Dev material View mode", Color.RED, Action.ChooseMaterials))
            add(TextSettingsAdapterItem("""
                    firebase id
                    ${devParams.firebaseId}
                """.trimIndent(), Color.RED, Action.CopyFirebaseId(devParams.firebaseId)))
            add(TextSettingsAdapterItem("""
                        use firebase: ${firebaseRemoteConfigTrigger.isEnable}
                    """.trimIndent(), Color.RED, Action.UseFirebase))

            add(TextSettingsAdapterItem("""
                    device id
                    ${devParams.deviceId}
                """.trimIndent(), Color.RED, Action.SetFakeDeviceId))

            // The session row appears only when the id is non-null and not blank.
            sessionController.getSessionId()
                    ?.takeIf { it.isNotBlank() }?.let { sessionId ->
                        add(TextSettingsAdapterItem("""
                        session id
                        $sessionId
                    """.trimIndent(), Color.RED, Action.CopySessionId(sessionId)))
                    }

            // The advertising id row is skipped when the id is null.
            devParams.googleAdvertisingId?.let { advertisingId ->
                add(TextSettingsAdapterItem("""
                        advertising id
                        $advertisingId
                    """.trimIndent(), Color.BLACK, Action.CopyAdvertisingId(advertisingId)))
            }

            add(DividerAdapterItem)
            add(TextSettingsAdapterItem("Configs: ", Color.RED, null))
            // One switch per config source, carrying the toggle action for itemChecked and the
            // open action for itemClicked.
            devParams.configSourceToggles.forEach { sourceToggle ->
                add(SwitchSettingsAdapterItem(
                        sourceToggle.enable,
                        "Config ${sourceToggle.sourceType.name}",
                        Color.BLUE,
                        Action.ToggleConfig(sourceToggle.sourceType),
                        Action.OpenConfig(sourceToggle.sourceType),
                ))
            }
            add(TextSettingsAdapterItem("Show experiments", Color.BLACK, Action.OpenExperiments))
            // Experiment ids are fixed here, each paired with null.
            add(ExperimentAdapterItem(listOf(
                    "android_onboarding_start_like_splash_210806" to null,
                    "android_onboarding_chat_211014" to null
            )
            ))

            add(DividerAdapterItem)
            add(TextSettingsAdapterItem("notification dialogs", Color.BLACK, null))
            // This switch always starts unchecked, whatever interval is currently set.
            add(SwitchSettingsAdapterItem(
                    false,
                    "Enable 15 minute notification interval",
                    Color.BLACK,
                    Action.NotificationsInterval,
                    null
            ))
            add(TextSettingsAdapterItem("Open cached dialogs", Color.BLACK, Action.OpenCachedDialogs))
            add(DividerAdapterItem)
            add(TextSettingsAdapterItem("Delete all local books", Color.RED, Action.DeleteAllLocalBooks))
            add(TextSettingsAdapterItem("Show rate dialog", Color.BLACK, Action.ShowRateDialog))
            add(TextSettingsAdapterItem("Show surveys launcher", Color.BLACK, Action.ShowSurveysLauncher))
            // Shown as "first:second" so it matches the format changeUserLang accepts. With the
            // empty fallback it becomes ":", which fails that check if submitted unchanged.
            add(ChangeLangAdapterItem("${devParams.userLanguages.first}:${devParams.userLanguages.second}"))

            add(DividerAdapterItem)
            add(SwitchSettingsAdapterItem(
                    devParams.smartlookEnable,
                    "Smartlook enable",
                    Color.BLACK,
                    Action.ToggleSmartlookEnable,
                    null
            ))
        }
    }

    /**
     * A null action is ignored. Branches for switch actions are empty because their changes arrive
     * through itemChecked instead.
     */
    fun itemClicked(action: Action?) {
        if (action == null) return

        when (action) {
            is Action.ChangeServer -> {
                changeServer()
            }
            is Action.CancelPurchases -> {
                cancelPurchaseRelay.accept(Unit)
            }
            is Action.ChooseMaterials -> {
                chooseMaterialRelay.accept(Unit)
            }
            is Action.UseFirebase -> {
                // The flag is flipped first and the list rebuilt after, so the row shows the new
                // value.
                firebaseRemoteConfigTrigger.isEnable = !firebaseRemoteConfigTrigger.isEnable
                repeatRelay.accept(Unit)
            }
            is Action.SetFakeDeviceId -> {
                // The timestamp makes each fake id differ between presses, and the reload shows it
                // in the device id row.
                deviceInfoUseCase.substituteFakeDeviceId("FakeDeviceId(${Date().createTimestamp()})")
                repeatRelay.accept(Unit)
            }
            is Action.NotificationsInterval -> {
            }
            is Action.OpenCachedDialogs -> {
                viewState.openCachedDialogs()
            }
            is Action.DeleteAllLocalBooks -> {
                deleteAllBooksRelay.accept(Unit)
            }
            is Action.ShowRateDialog -> {
                viewState.showRateDialog()
            }
            is Action.CopyFirebaseId -> {
                viewState.copyValue(action.payload)
                viewState.showToast("Firebase id copied\n\n${action.payload}")
            }
            is Action.OpenConfig -> {
                viewState.openRemoteConfig(action.sourceType)
            }
            is Action.ToggleConfig -> {
            }
            is Action.OpenExperiments -> {
                viewState.openExperiments()
            }
            is Action.CopySessionId -> {
                // A null payload does nothing: no copy and no toast.
                action.payload?.let {
                    viewState.copyValue(it)
                    viewState.showToast("Session id copied\n\n$it")
                }
            }
            is Action.CopyAdvertisingId -> {
                action.payload?.let {
                    viewState.copyValue(it)
                    viewState.showToast("Google advertising id copied\n\n$it")
                }
            }
            is Action.ShowSurveysLauncher -> {
                viewState.openSurveysLauncher()
            }
            is Action.ToggleSmartlookEnable -> {
            }
        }.exhaustive
    }

    /**
     * Handles switch changes. NotificationsInterval is matched by equality, while config and
     * Smartlook actions are matched by type; other actions are ignored.
     */
    fun itemChecked(action: Action?, isChecked: Boolean) {
        if (action == null) return

        if (action == Action.NotificationsInterval) {
            if (isChecked) {
                // Fifteen minutes is passed in milliseconds, i.e. 900000.
                localNotificationExerciseInteractor.updateNotificationSettingInterval(TimeUnit.MINUTES.toMillis(15))
            } else {
                localNotificationExerciseInteractor.resetNotificationTimeSetting()
            }
        } else if (action is Action.ToggleConfig) {
            // The list is rebuilt only after the source toggle completes; on error it is only
            // logged, so the switch may not match the stored state.
            remoteConfigUseCase.toggleSource(
                    ToggleConfigSource(
                            action.sourceType,
                            isChecked
                    )
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                repeatRelay.accept(Unit)
                            },
                            { Timber.e(it) }
                    )
                    .untilDestroy()
        } else if (action is Action.ToggleSmartlookEnable) {
            // As with config sources, the reload and the restart notice wait for setEnable to
            // complete.
            smartlookAvailabilityService
                    .setEnable(isChecked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                repeatRelay.accept(Unit)
                                viewState.showToast("Need reboot. Smartlook will ${if (isChecked) "enable" else "disable"}")
                            },
                            { Timber.e(it) }
                    )
                    .untilDestroy()
        }
    }

    /**
     * Forwards the override straight to localExperimentsManager and confirms it with a toast,
     * without rebuilding the list.
     */
    fun overrideExperimentValue(id: String, value: Int) {
        localExperimentsManager.overrideValueForExperiment(id, value)
        viewState.showToast("set value $value for $id")
    }

    /**
     * Signs out before switching servers. The flag is flipped only after sign-out completes, so on
     * error nothing changes. The toast reads the flag after the flip, e.g. debug enabled becomes
     * false and "PROD" is shown.
     */
    private fun changeServer() {
        sessionController.signOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    preferencesManager.isDebugServersEnable = !preferencesManager.isDebugServersEnable
                    viewState.showToast("Need reboot. ${if (preferencesManager.isDebugServersEnable) "DEV" else "PROD"}")
                    repeatRelay.accept(Unit)
                }, { Timber.e(it) })
                .untilDestroy()
    }
}

/*
 * Builds and maintains the rows of the main settings screen and turns row actions into navigation,
 * sign-in, sign-out and preference writes. A fixed catalogue of items is filtered once at
 * construction by build flavor, remote config and the user's courses view. After that, the
 * combined user and language streams decide which optional rows are added back and what values
 * every row shows. Each change reaches the view through one method that sorts rows by group and
 * then by priority. Row actions pass through a relay that drops quick repeats before one
 * dispatcher handles them, and a shared flag stops stream emissions from overwriting values the
 * user has just changed.
 */
package com.alnetor.ewaapp.settings.presentation

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.CommonConstants
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.extensions.formatShort
import com.alnetor.extensions.scaremonger
import com.alnetor.remoteconfig.LanguageLevelTest
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException
import javax.inject.Inject
import timber.log.Timber

/**
 * Field initializers below call the settings interactor, user interactor and remote config helper
 * during construction, so those dependencies must already answer when the presenter is created.
 */
class MainSettingsPresenter @Inject constructor(
        private val mainSettingsInteractor: MainSettingsInteractor,
        private val saleInteractor: SaleInteractor,
        private val authController: AuthController,
        private val errorHandler: ErrorHandler,
        private val sessionController: SessionController,
        private val localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
        private val remoteConfigUserCase: RemoteConfigUseCase,
        private val remoteConfigHelper: RemoteConfigHelper,
        private val coordinator: SettingsCoordinator,
        private val isShowCustomErrorPopUpParams: Boolean,
        private val userInteractor: UserInteractor,
) : BaseMoxyPresenter<MainSettingsView>() {
    /**
     * Holds the latest server sign-in, auth-ways lookup or sign-out subscription. Each of those
     * flows disposes the previous one first, so starting any of them cancels whichever is still
     * running.
     */
    private var authDisposable: Disposable? = null
    /**
     * Lets loadAll cancel its previous combined stream before subscribing again, so only one load
     * at a time feeds the list.
     */
    private var loadAllDisposable: Disposable? = null
    /**
     * Last accepted action paired with the time, in milliseconds, at which it was accepted; the
     * repeat filter in onFirstViewAttach compares against it.
     */
    private var lastAction: Pair<MainSettingAction, Long>? = null
    /**
     * While true, updateSettingsItemsByUser returns at once, so a value just set locally (word set
     * count, adult content switch) is not overwritten by an emission. handleAction and loadAll
     * both clear it.
     */
    private var blockViewUpdating: Boolean = false

    /**
     * Full catalogue of rows in no particular order, since sendCurrentItemsToView sorts them.
     * currentSettingsItems holds references to these same objects, so a value written through one
     * list shows in the other, and a row re-added later keeps its last values. The rating data is
     * read only once, here.
     */
    private val allSettingsItems = listOf(
            MainSettingsItem(
                    id = MainSettingsItemId.SUBS_BUTTON,
                    type = MainSettingsItemType.SUBSCRIPTION_BUTTON,
                    group = MainSettingsGroup.SUBSCRIPTION,
                    priorityIndex = 0
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.RATING,
                    type = MainSettingsItemType.RATING,
                    data = mainSettingsInteractor.getUserRatingAboutApp(),
                    group = MainSettingsGroup.RATING,
                    priorityIndex = 10
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.WRITE_EWA,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_feedback_ewa,
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.FEEDBACK,
                    priorityIndex = 20
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.FACEBOOK,
                    data = JustSettingsItemData(
                            titleRes = R.string.facebook_link_title,
                            iconRes = R.drawable.ic_facebook_24_dp,
                            showRightIcon = true
                    ),
                    group = MainSettingsGroup.SHARE,
                    type = MainSettingsItemType.JUST_ITEM,
                    priorityIndex = 30
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.INSTAGRAM,
                    data = JustSettingsItemData(
                            titleRes = R.string.instagram_link_title,
                            iconRes = R.drawable.ic_instagram_pink_24,
                            showRightIcon = true
                    ),
                    group = MainSettingsGroup.SHARE,
                    type = MainSettingsItemType.JUST_ITEM,
                    priorityIndex = 40
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.YOUTUBE,
                    data = JustSettingsItemData(
                            titleRes = R.string.youtube_link_title,
                            iconRes = R.drawable.ic_youtube,
                            showRightIcon = true
                    ),
                    group = MainSettingsGroup.SHARE,
                    type = MainSettingsItemType.JUST_ITEM,
                    priorityIndex = 50
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.WEIBO,
                    data = JustSettingsItemData(
                            titleRes = R.string.weibo_link_title,
                            iconRes = R.drawable.ic_weibo,
                            showRightIcon = true
                    ),
                    group = MainSettingsGroup.SHARE,
                    type = MainSettingsItemType.JUST_ITEM,
                    priorityIndex = 60
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.AUTH,
                    type = MainSettingsItemType.AUTH,
                    group = MainSettingsGroup.AUTH,
                    priorityIndex = 70
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.NAME,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_hint_name,
                            value = "",
                            valueRes = R.string.item_settings_hint_name,
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_INFO,
                    priorityIndex = 80
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.EMAIL,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_hint_email,
                            value = "",
                            showRightIcon = false
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_INFO,
                    priorityIndex = 90
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.PASSWORD,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_change_password,
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_INFO,
                    priorityIndex = 100
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.NOTIFICATION_SWITCH,
                    data = JustSettingsItemData(
                            titleRes = R.string.settings_notify_about_exercises,
                            showRightIcon = false,
                            switchable = false
                    ),
                    group = MainSettingsGroup.NOTIFICATIONS,
                    priorityIndex = 110,
                    type = MainSettingsItemType.JUST_ITEM
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.WORD_SET,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_hint_set,
                            value = "",
                            showRightIcon = true
                    ),
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 130,
                    type = MainSettingsItemType.JUST_ITEM
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.ADULT_CONTENT,
                    data = JustSettingsItemData(
                            titleRes = R.string.adult_content,
                            showRightIcon = false,
                            switchable = true
                    ),
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 140,
                    type = MainSettingsItemType.JUST_ITEM
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.LANGUAGE,
                    data = JustSettingsItemData(
                            titleRes = R.string.set_language_toolbar_title,
                            value = "",
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 150
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.LANGUAGE_TO_LEARN,
                    data = JustSettingsItemData(
                            titleRes = R.string.settings_learning_language_title,
                            value = "",
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 155
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.VOCABULARY_TEST,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_pass_test,
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 160
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.LANGUAGE_LEVEL_TEST,
                    data = JustSettingsItemData(
                            titleRes = R.string.lang_level_test_label,
                            showRightIcon = true,
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 161
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.COURSE_VIEW,
                    data = JustSettingsItemData(
                            titleRes = R.string.settings_courses_view,
                            showRightIcon = true,
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.USER_SETTINGS,
                    priorityIndex = 165
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.TERMS,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_terms,
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.POLICY,
                    priorityIndex = 170
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.PRIVACY_POLICY,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_privacy_policy,
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.POLICY,
                    priorityIndex = 180
            ),
            MainSettingsItem(
                    id = MainSettingsItemId.LOGOUT,
                    data = JustSettingsItemData(
                            titleRes = R.string.item_settings_exit,
                            showRightIcon = true,
                            important = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.LOGOUT,
                    priorityIndex = 190
            )
    )

    /**
     * Rows currently shown, unsorted. Optional rows are added from allSettingsItems or removed by
     * id, and every add path checks for presence first, so each id appears at most once.
     */
    private val currentSettingsItems: MutableList<MainSettingsItem>
    /**
     * Every row action enters here, so the repeat filter in onFirstViewAttach runs before
     * handleAction.
     */
    private val actions = PublishRelay.create<MainSettingAction>()

    init {
        // The subscription, auth, email and password rows start hidden. updateSettingsItemsByUser
        // adds them back when the user data calls for them.
        val excludeList = mutableListOf<MainSettingsItemId>(
                MainSettingsItemId.SUBS_BUTTON,
                MainSettingsItemId.AUTH,
                MainSettingsItemId.EMAIL,
                MainSettingsItemId.PASSWORD
        )
        //noinspection ConstantConditions
        if (BuildHelper.isFlavorEwa()) {
            // Only one flavor branch applies. This one hides Weibo and both policy rows.
            excludeList.addAll(
                    listOf(MainSettingsItemId.WEIBO, MainSettingsItemId.PRIVACY_POLICY, MainSettingsItemId.TERMS)
            )
        } else if (BuildHelper.isFlavorHuawei()) {
            // This flavor also drops the rating row and all four social rows along with the policy
            // rows.
            excludeList.addAll(listOf(
                    MainSettingsItemId.RATING,
                    MainSettingsItemId.WEIBO,
                    MainSettingsItemId.FACEBOOK,
                    MainSettingsItemId.INSTAGRAM,
                    MainSettingsItemId.YOUTUBE,
                    MainSettingsItemId.PRIVACY_POLICY,
                    MainSettingsItemId.TERMS
            ))
        } else if (BuildHelper.isFlavorChina()) {
            // This flavor keeps Weibo and the policy rows but drops rating and the other three
            // social rows.
            excludeList.addAll(listOf(
                    MainSettingsItemId.RATING, MainSettingsItemId.FACEBOOK, MainSettingsItemId.INSTAGRAM, MainSettingsItemId.YOUTUBE
            ))
        }
        if (!remoteConfigHelper.isRoadmapEnabled())
            excludeList.add(MainSettingsItemId.COURSE_VIEW)
        // The language level test row is hidden when the user's courses view is TREE or when
        // remote config disables the test for the settings place. The user is read synchronously
        // and only here, so a later change of courses view does not add or remove this row while
        // the presenter lives.
        if (userInteractor.getUser().coursesView == User.CoursesView.TREE
            || !remoteConfigHelper.isLanguageLevelTestEnabled(LanguageLevelTest.Place.SETTINGS)) {
            excludeList.add(MainSettingsItemId.LANGUAGE_LEVEL_TEST)
        }
        // filterNot keeps catalogue order and shares element references with allSettingsItems.
        currentSettingsItems = allSettingsItems.filterNot { item ->
            excludeList.contains(item.id)
        }.toMutableList()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Registers the sign-in callback. onDestroy clears it, so results that arrive later do not
        // reach a destroyed presenter.
        authController.setCallback(object : AuthController.AuthCallback {

            override fun onSignError(authServiceId: AuthServiceId, error: Throwable?) {
                val message = "Error auth by $authServiceId"
                if (error != null) {
                    Timber.e(error, message)
                } else {
                    Timber.e(message)
                }
                // A null error is replaced by an exception carrying the message, so the error
                // handler always receives a Throwable.
                viewState.showError(errorHandler.getMessageByError(error ?: Exception(message)))
            }

            override fun onClose(authServiceId: AuthServiceId) {}

            override fun onSignSuccess(
                    authServiceId: AuthServiceId,
                    token: String,
                    userId: String?,
                    email: String?
            ) {
                // Cancels any sign-in, auth lookup or sign-out still in flight before passing the
                // social token to the server sign-in.
                authDisposable?.dispose()
                authDisposable = sessionController
                        .signInBySocialNetworks(authServiceId, token, userId, email)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // After the server accepts the token, the user data is reloaded so the
                            // auth, email and password rows reflect the new account. The load
                            // stream hides progress again on its first event.
                            viewState.toggleProgress(true)
                            loadAll()
                        }, { error ->
                            authController.signOut()
                            // On a server failure, the provider session was signed out on the line
                            // above before the error is logged and shown.
                            Timber.e(error)
                            viewState.showError(errorHandler.getMessageByError(error))
                        })
                authDisposable?.let(::untilDestroy)
            }
        })



        // Drops an action equal (by ==) to the last accepted one when it comes within 500 ms of
        // it. For example, taps on the same row at t=0 and t=300 are handled once, but a third at
        // t=700 passes, because only accepted actions update the stamp. A different action always
        // passes.
        actions
            .filter {
                (lastAction?.takeIf { lastActionPair ->
                    lastActionPair.first == it && System.currentTimeMillis() - lastActionPair.second <= 500
                } == null).apply {
                    // Logs each action with true when it passes and false when it is dropped.
                    Timber.i("Setting action filter: $it, filter: $this")
                }
            }
            .doOnNext {
                lastAction = it to System.currentTimeMillis()
            }
            .subscribe(::handleAction)
            .apply(::untilDestroy)

        // Progress shows before the first load, and the rows already known are sent at once so the
        // list appears without waiting for the streams.
        viewState.toggleProgress(true)
        loadAll()
        sendCurrentItemsToView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The auth callback is cleared after the interactor is disposed, so no sign-in result can
        // call back into this presenter.
        mainSettingsInteractor.dispose()
        authController.setCallback(null)
    }

    /**
     * Public reload, which also clears blockViewUpdating through loadAll.
     */
    fun refresh() {
        loadAll()
    }

    /**
     * Actions go through the relay rather than straight to handleAction, so the repeat filter
     * applies to them.
     */
    fun onItemAction(action: MainSettingAction) {
        actions.accept(action)
    }

    /**
     * Also called by openAuthScreen when exactly one auth way is available. Results come back
     * through the AuthCallback set in onFirstViewAttach.
     */
    fun selectAuthWay(authServiceId: AuthServiceId) {
        authController.signUp(authServiceId)
    }

    /**
     * Shows the chosen count at once and sets the block flag, so user emissions do not overwrite
     * the shown count until handleAction or loadAll clears the flag. The interactor write happens
     * after the redraw.
     */
    fun selectCountWords(countWords: Int) {
        blockViewUpdating = true
        (currentSettingsItems.find { it.id == MainSettingsItemId.WORD_SET }?.data as? JustSettingsItemData)
            ?.value = countWords.toString()
        sendCurrentItemsToView()
        mainSettingsInteractor.setWordsSet(countWords)
    }

    fun updateNotificationTime(hour: Int, minute: Int) {
        // Starts from the epoch instant and sets only hour and minute in the default time zone, so
        // the date part carries no meaning. For hour 7 and minute 45, the stored Date reads 07:45
        // in local time.
        val date = Calendar.getInstance().apply {
            timeInMillis = 0L
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.time

        // The time picker row changes only after the interactor confirms the write. On error the
        // error is logged and the row keeps its old text.
        localNotificationExerciseInteractor
            .updateNotificationSettingTime(date)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (currentSettingsItems.find { it.id == MainSettingsItemId.NOTIFICATION_TIME_PICKER }?.data as? JustSettingsItemData)
                    ?.value = date.formatShort()
                // If no time picker row exists, the formatted time is not written anywhere, but
                // the list is still redrawn.
                sendCurrentItemsToView()
            }, Timber::e)
            .apply(::untilDestroy)
    }

    /**
     * Subscribes to user and language data together, and every later emission of either one
     * rebuilds the rows.
     */
    private fun loadAll() {
        blockViewUpdating = false
        loadAllDisposable?.dispose()

        // combineLatest waits until both streams have emitted once, then emits a pair on each new
        // value from either. distinctUntilChanged drops a pair equal to the previous one, and
        // progress is hidden on every event, errors included.
        loadAllDisposable = Flowables.combineLatest(
                mainSettingsInteractor.getUser(),
                mainSettingsInteractor.getComplexLanguages()
        )
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach { viewState.toggleProgress(false) }
                .scaremonger(isShowCustomErrorPopUpParams)
                .subscribe({ (user, complexLanguages) ->
                    updateSettingsItemsByUser(user, complexLanguages)
                }, { error ->
                    Timber.e(error)
                    // An error ends this load stream, so no further updates arrive until refresh
                    // or a new sign-in calls loadAll again.
                    viewState.showError(errorHandler.getMessageByError(error))
                })
                .apply(::untilDestroy)

    }

    /**
     * Adds or removes optional rows according to the user's state, writes current values into the
     * rows shown, then redraws once. It is skipped entirely while blockViewUpdating is set.
     */
    private fun updateSettingsItemsByUser(user: User, complexLanguages: ComplexLanguageModel) {
        if (blockViewUpdating) return
        with(user) {
            // The subscription button appears only when the subscription is
            // SubscriptionType.BLOCK.
            if (subscription == SubscriptionType.BLOCK) {
                if (currentSettingsItems.none { it.id == MainSettingsItemId.SUBS_BUTTON }) {
                    allSettingsItems
                        .first { it.id == MainSettingsItemId.SUBS_BUTTON }
                        .apply(currentSettingsItems::add)
                }
            } else {
                removeFromCurrentById(MainSettingsItemId.SUBS_BUTTON)
            }

            // The auth row is offered only while the user has no accepted accounts.
            if (!hasAcceptedAccounts) {
                if (currentSettingsItems.all { it.id != MainSettingsItemId.AUTH }) {
                    allSettingsItems
                            .first { it.id == MainSettingsItemId.AUTH }
                            .apply(currentSettingsItems::add)
                }
            } else {
                removeFromCurrentById(MainSettingsItemId.AUTH)
            }

            // The email and password rows need an accepted account that was not registered by
            // social network and a non-blank login. Otherwise both rows are removed.
            if (hasAcceptedAccounts && !registerBySocNet && login.isNotBlank()) {
                if (currentSettingsItems.none { it.id == MainSettingsItemId.EMAIL }) {
                    allSettingsItems
                        .first { it.id == MainSettingsItemId.EMAIL }
                        .apply(currentSettingsItems::add)
                }
                (currentSettingsItems.find { it.id == MainSettingsItemId.EMAIL }?.data as? JustSettingsItemData)
                    ?.value = login

                if (currentSettingsItems.none { it.id == MainSettingsItemId.PASSWORD }) {
                    allSettingsItems
                        .first { it.id == MainSettingsItemId.PASSWORD }
                        .apply(currentSettingsItems::add)
                }
            } else {
                removeFromCurrentById(MainSettingsItemId.EMAIL)
                removeFromCurrentById(MainSettingsItemId.PASSWORD)
            }

            (currentSettingsItems.find { it.id == MainSettingsItemId.NAME }?.data as? JustSettingsItemData)
                ?.value = settings.name

            // Asynchronous: the notification rows change when the setting arrives, after the
            // redraw at the end of this method.
            setupNotification()

            (currentSettingsItems.find { it.id == MainSettingsItemId.WORD_SET }?.data as? JustSettingsItemData)
                ?.value = settings.setCount.toString()

            (currentSettingsItems.find { it.id == MainSettingsItemId.LANGUAGE }?.data as? JustSettingsItemData)
                ?.value = complexLanguages.currentLanguage.nativeName

            if (complexLanguages.supportLanguagesToLearn.size >= 2) { //if user has more than one language - show item
                if (currentSettingsItems.none { it.id == MainSettingsItemId.LANGUAGE_TO_LEARN }) {
                    allSettingsItems
                        .first { it.id == MainSettingsItemId.LANGUAGE_TO_LEARN }
                        .apply(currentSettingsItems::add)
                }
                (currentSettingsItems.find { it.id == MainSettingsItemId.LANGUAGE_TO_LEARN }?.data as? JustSettingsItemData)
                    ?.value = complexLanguages.currentLanguageToLearn.nativeName
            } else {
                removeFromCurrentById(MainSettingsItemId.LANGUAGE_TO_LEARN)
            }
            (currentSettingsItems.find { it.id == MainSettingsItemId.ADULT_CONTENT }?.data as? JustSettingsItemData)
                ?.switchable = settings.adultContent
        }
        // The adult content row uses its switchable field as the switch state, copied from
        // settings.adultContent just above. One redraw then shows all of the changes.
        sendCurrentItemsToView()
    }

    /**
     * Mirrors the stored notification setting. The switch follows setting.enable, and the time
     * picker row is added or updated when enabled and removed when disabled. This subscription is
     * released with untilDetach rather than untilDestroy.
     */
    private fun setupNotification() {
        val notificationSwitchData =
                (currentSettingsItems.find { it.id == MainSettingsItemId.NOTIFICATION_SWITCH }?.data as? JustSettingsItemData)
        localNotificationExerciseInteractor.getNotificationSetting()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setting ->
                    if (setting.enable) {
                        notificationSwitchData?.switchable = true
                        // addNotificationPickerModel redraws only when it creates the row, not
                        // when it only updates the text.
                        addNotificationPickerModel(setting.firstDate)
                    } else {
                        notificationSwitchData?.switchable = false
                        removeFromCurrentById(MainSettingsItemId.NOTIFICATION_TIME_PICKER)
                    }
                }, { error ->
                    Timber.e(error)
                })
                .apply(::untilDetach)
    }

    /**
     * Updates the time text of an existing picker row in place. Otherwise it creates the row,
     * which is not in the catalogue, with priority 120 so it sorts right after the switch (110) in
     * the NOTIFICATIONS group.
     */
    private fun addNotificationPickerModel(notificationTime: Date) {
        currentSettingsItems.find { it.id == MainSettingsItemId.NOTIFICATION_TIME_PICKER }
                ?.let {
                    (it.data as? JustSettingsItemData)?.value = notificationTime.formatShort()
                } ?: run {
            val notificationItem = MainSettingsItem(
                    MainSettingsItemId.NOTIFICATION_TIME_PICKER,
                    data = JustSettingsItemData(
                            titleRes = R.string.time,
                            value = notificationTime.formatShort(),
                            showRightIcon = true
                    ),
                    type = MainSettingsItemType.JUST_ITEM,
                    group = MainSettingsGroup.NOTIFICATIONS,
                    priorityIndex = 120
            )
            currentSettingsItems.add(notificationItem)
            sendCurrentItemsToView()
        }
    }

    /**
     * Removes the first row with the id, if one exists; an absent id is a no-op. Callers redraw on
     * their own.
     */
    private fun removeFromCurrentById(settingItemId: MainSettingsItemId) {
        (currentSettingsItems.indexOfFirst { it.id == settingItemId })
                .takeIf { it >= 0 }
                ?.apply(currentSettingsItems::removeAt)
    }

    /**
     * Maps the four social row ids to their links. Any other id logs a warning and yields an empty
     * string, which handleAction treats as nothing to open.
     */
    private fun createUrlBySocialItemId(settingItemId: MainSettingsItemId): String {
        return when (settingItemId) {
            MainSettingsItemId.INSTAGRAM -> "https://www.instagram.com/exampleapp"
            MainSettingsItemId.FACEBOOK -> "https://www.facebook.com/exampleapp"
            MainSettingsItemId.YOUTUBE -> "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
            MainSettingsItemId.WEIBO -> "https://www.weibo.com/exampleapp"
            else -> {
                Timber.w(NoSuchElementException("Not found social URL for $settingItemId"))
                ""
            }
        }
    }

    /**
     * While a sale exists, the user is sent to the sales screen instead of the subscription list.
     */
    private fun openPaymentScreen() {
        if (saleInteractor.isSaleExists()) {
            viewState.openSalesScreen()
        } else {
            viewState.openSubscriptionsScreen()
        }
    }

    /**
     * Fetches the server's auth ways and merges them with locally known service ids. With more
     * than one way it opens the chooser, with exactly one it starts that sign-up directly, and
     * with none it does nothing.
     */
    private fun openAuthScreen() {
        authDisposable?.dispose()
        authDisposable = mainSettingsInteractor.getAvailableAuthWays()
            .map { AuthServicesProvider.mergeWithLocalServiceIds(it.authServiceIds) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ authWays ->
                if (authWays.size > 1) {
                    viewState.openAuth(authWays)
                } else if (authWays.size == 1) {
                    selectAuthWay(authWays.first())
                }
            }, { error ->
                Timber.e(error)
                viewState.showError(errorHandler.getMessageByError(error))
            })
        authDisposable?.let(::untilDestroy)
    }

    /**
     * Progress stays on until the sign-out finishes either way. On success the auth provider is
     * signed out too and the application restarts, so no reload follows.
     */
    private fun logout() {
        authDisposable?.dispose()
        viewState.toggleProgress(true)
        authDisposable = sessionController.signOut()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { viewState.toggleProgress(false) }
            .subscribe({
                authController.signOut()
                coordinator.restartApplication()
            }, { error ->
                Timber.e(error)
                viewState.showError(errorHandler.getMessageByError(error))
            })
        authDisposable?.let(::untilDestroy)
    }

    /**
     * Ratings 1 to 3 open feedback. Above 3, the in-app rate dialog shows when the remote flag
     * googleReviewPopup is on, and the store page opens otherwise. For example, 2 gives feedback
     * and 5 with the flag off opens the store; any other value, such as 0, also falls through to
     * the store.
     */
    private fun openViewByRating(rating: Int) {
        when {
            rating in 1..3 -> {
                coordinator.showFeedback(sourcePage = "Settings", category = "assessment")
            }
            rating > 3 && remoteConfigUserCase.config().googleReviewPopup -> {
                viewState.showRateDialog()
            }
            else -> {
                coordinator.openPlayStore()
            }
        }
    }

    /**
     * sortedBy is stable, so sorting by priority and then by group orders rows by group first and
     * by priorityIndex within each group. For example, SHARE rows with priorities 30, 40, 50 and
     * 60 stay in that order after the group sort.
     */
    private fun sendCurrentItemsToView() {
        val sortedItems = currentSettingsItems
            .sortedBy { it.priorityIndex }
            .sortedBy { it.group }
        viewState.updateSettings(sortedItems)
    }

    /**
     * Clears blockViewUpdating so the next stream emission may redraw, then runs the first
     * matching branch. Most branches require action.click, but rating, adult content, notification
     * switch, time picker, course view and language level test react to any action with their id.
     */
    private fun handleAction(action: MainSettingAction) {
        blockViewUpdating = false
        when {
            action.id == MainSettingsItemId.SUBS_BUTTON && action.click -> openPaymentScreen()
            action.id == MainSettingsItemId.RATING -> {
                // Non-Int data ends handling. The rating is saved and written into the shared row,
                // which is then redrawn before navigation.
                val rating = action.data as? Int ?: return
                mainSettingsInteractor.saveUserRatingAboutApp(rating)
                currentSettingsItems.find { it.id == action.id }?.data = rating
                sendCurrentItemsToView()
                openViewByRating(rating)
            }
            action.id == MainSettingsItemId.WRITE_EWA && action.click -> {
                coordinator.showFeedback(sourcePage = "support", category = "assessment")
            }
            action.id == MainSettingsItemId.FACEBOOK && action.click
                    || action.id == MainSettingsItemId.INSTAGRAM && action.click
                    || action.id == MainSettingsItemId.YOUTUBE && action.click
                    || action.id == MainSettingsItemId.WEIBO && action.click -> {
                val url = createUrlBySocialItemId(action.id)
                if (url.isNotBlank()) {
                    viewState.openBrowserUrl(url)
                }
            }
            action.id == MainSettingsItemId.AUTH && action.click -> openAuthScreen()
            action.id == MainSettingsItemId.NAME && action.click -> coordinator.openAvatarSelection()
            action.id == MainSettingsItemId.PASSWORD && action.click -> viewState.openChangePassword()
            action.id == MainSettingsItemId.LANGUAGE && action.click -> viewState.openChangeLanguageScreen()
            action.id == MainSettingsItemId.LANGUAGE_TO_LEARN && action.click -> viewState.openChooseLanguageToLearnScreen()
            action.id == MainSettingsItemId.ADULT_CONTENT -> {
                // Only a non-null switched value acts. The flag set here blocks stream redraws
                // until the next action, so the local switch state stays while enableAdultContent
                // writes it.
                val actionData = action.data as? MainSettingActionJustData ?: return
                actionData.switched?.let { newValue ->
                    blockViewUpdating = true
                    (currentSettingsItems.find { it.id == action.id }
                        ?.data as? JustSettingsItemData)
                        ?.switchable = newValue
                    mainSettingsInteractor.enableAdultContent(newValue)
                }
            }
            // The switch state is written locally at once, and its visible redraw comes from the
            // picker add or removal below.
            action.id ==  MainSettingsItemId.NOTIFICATION_SWITCH -> {
                val actionData = action.data as? MainSettingActionJustData ?: return
                actionData.switched?.let { newValue ->
                    (currentSettingsItems.find { it.id == action.id }
                        ?.data as? JustSettingsItemData)?.switchable = newValue

                    // Turning the switch on reads the stored first date, writes it back as the
                    // notification time, then creates or updates the picker row. Turning it off
                    // stores null and removes the picker row.
                    if (newValue) {
                        localNotificationExerciseInteractor.getNotificationSetting()
                            .map { it.firstDate }
                            .flatMap { setNotificationTime ->
                                localNotificationExerciseInteractor.updateNotificationSettingTime(setNotificationTime)
                                    .andThen(Single.just(setNotificationTime))
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ setNotificationTime ->
                                addNotificationPickerModel(setNotificationTime)
                            }, { error ->
                                Timber.e(error)
                            })
                            .apply(::untilDestroy)
                    } else {
                        localNotificationExerciseInteractor.updateNotificationSettingTime(null)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    removeFromCurrentById(MainSettingsItemId.NOTIFICATION_TIME_PICKER)
                                    sendCurrentItemsToView()
                                },
                                Timber::e
                            ).apply(::untilDetach)
                    }
                }
            }
            action.id == MainSettingsItemId.NOTIFICATION_TIME_PICKER -> {
                // Opens the time picker preset to the stored time's hour and minute in the default
                // time zone. updateNotificationTime accepts values in the same form.
                localNotificationExerciseInteractor.getNotificationSetting()
                        .map { it.firstDate }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ notificationTimeData ->
                            with(Calendar.getInstance()) {
                                time = notificationTimeData

                                viewState.openNotificationTimePicker(
                                        hours = get(Calendar.HOUR_OF_DAY),
                                        minutes = get(Calendar.MINUTE)
                                )
                            }
                        }, { error ->
                            Timber.e(error)
                        })
                        .apply(::untilDestroy)
            }
            action.id == MainSettingsItemId.WORD_SET && action.click -> {
                // Offers the fixed list of word-set counts from CommonConstants; selectCountWords
                // applies a chosen count.
                viewState.openWordSet(CommonConstants.SET_COUNT_ARRAY.toList())
            }
            action.id == MainSettingsItemId.VOCABULARY_TEST && action.click -> {
                coordinator.startVocabularyTest()
            }
            action.id == MainSettingsItemId.TERMS && action.click -> {
                viewState.openTerms()
            }
            action.id == MainSettingsItemId.PRIVACY_POLICY && action.click -> {
                viewState.openPrivacyPolicy()
            }
            action.id == MainSettingsItemId.LOGOUT && action.click -> {
                logout()
            }
            action.id == MainSettingsItemId.COURSE_VIEW -> {
                viewState.openCourseViewChooser()
            }
            action.id == MainSettingsItemId.LANGUAGE_LEVEL_TEST -> {
                coordinator.startLanguageLevelTest()
            }
            else -> {}
        }
    }
}

/*
 * Schedules one local sale notification for non-premium users from remote-config sale parameters
 * and publishes it as a stream of notification models. A schedule is computed from install-time
 * offsets or event start dates, saved through the repository, then read back. Writes that should
 * become visible push a signal into the retry subject, which makes the notification stream re-read
 * the saved schedule. A change in the cached user's language triggers a recalculation before the
 * model is built.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.net.URI
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class LocalNotificationSaleInteractor(
    private val appInfoProvider: AppInfoProvider,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val repository: LocalNotificationSaleRepository,
    private val userInteractor: UserInteractor
) : LocalNotificationProvider {

    /**
     * Each emission makes the notification stream resolve user params again and re-read the saved
     * schedule. It is fed after schedule writes.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * startWith gives one initial pass without waiting for a signal. switchMap drops the previous
     * user-params subscription on each signal. distinctUntilChanged hides passes that produce an
     * equal model, such as two reads of the same enabled schedule.
     */
    @Suppress("CheckResult")
    private val notificationModel: Flowable<NotificationModel> = retrySubject
        .toFlowable(BackpressureStrategy.DROP)
        .startWith(Unit)
        .switchMap { getUserParams() }
        .flatMapSingle { userParams ->
            tryRecalculateScheduleByLanguage(userParams = userParams)
                .andThen(createNotification())
        }
        .distinctUntilChanged()

    override val notification: Flowable<NotificationModel> get() = notificationModel

    /**
     * Uses only the first emission of the user params; later language changes are handled by the
     * stream's recalculation. The retry signal fires only after the save completes, so the stream
     * reads the new schedule.
     */
    override fun calculateSchedule(beginDate: Date): Completable =
        getUserParams().firstOrError()
        .flatMap { userParams -> createNotificationSchedule(userParams, beginDate) }
        .flatMapCompletable { schedule ->
            repository.setScheduleNotification(schedule)
                .doOnComplete { retrySubject.onNext(Unit) }
        }

    /**
     * Emits data only when the user is not premium and the saved schedule is enabled with a date
     * exactly equal to the given one, to the millisecond. A premium user, no saved schedule or any
     * mismatch yields empty.
     */
    fun getNotificationData(date: Date): Maybe<SaleNotificationData> =
        userInteractor.getCacheUser().map { user -> user.createParams() }.firstOrError()
        .flatMapMaybe { userParams ->
            userParams
                .takeUnless { it.premium }
                ?.userLang
                ?.let { userLang ->
                    getSavedNotificationSchedule()
                        .flatMap { notificationSchedule ->
                            notificationSchedule
                                .takeIf { it.enable && date == it.date }
                                ?.let {
                                    SaleNotificationData(
                                        date = it.date,
                                        title = it.title,
                                        message = it.body,
                                        deeplink = it.deeplink,
                                        plan = it.plan,
                                        discount = it.discount,
                                        duration = it.duration,
                                        userLang = userLang,
                                        actionId = it.id
                                    )
                                }
                                ?.let { Maybe.just(it) }
                                ?: Maybe.empty()
                        }
                }
                ?: Maybe.empty()
        }

    /**
     * Disables the saved schedule only if its date equals the shown notification's date, so a
     * newer schedule saved in the meantime is left intact. The retry signal fires even when
     * nothing was saved, including when no schedule exists.
     */
    fun markNotificationAsShown(notificationData: SaleNotificationData): Completable =
        getSavedNotificationSchedule()
            .flatMapCompletable { lastSchedule ->
                lastSchedule
                    .takeIf { it.date == notificationData.date }
                    ?.copy(enable = false)
                    ?.let(repository::setScheduleNotification) ?: Completable.complete()
            }
            .doOnComplete { retrySubject.onNext(Unit) }

    /**
     * Recomputes starting from now only when the user has a non-blank language and a saved
     * schedule exists in a different language. With no saved schedule, nothing is written.
     */
    private fun tryRecalculateScheduleByLanguage(userParams: UserParams): Completable =
        userParams
            .takeIf { it.userLang.isNotBlank() }
            ?.let {
                getSavedNotificationSchedule()
                    .flatMapCompletable { savedSchedule ->
                        savedSchedule.language
                            .takeIf { it != userParams.userLang && it != null}
                            ?.let {
                                createNotificationSchedule(userParams, Date())
                                    .flatMapCompletable { repository.setScheduleNotification(it) }
                            } ?: Completable.complete()
                    }
            } ?: Completable.complete()

    private fun createNotificationSchedule(
        userParams: UserParams,
        beginDate: Date
    ): Single<SaleNotificationSchedule> {
        // Premium users and users with a blank language get the disabled default.
        return if (!userParams.premium && userParams.userLang.isNotBlank()) {
            // When neither remote-config source has a future slot, the schedule is also disabled.
            val scheduleParams = calculateFirstSuitableDateParams(userParams, beginDate)
                ?: return Single.just(defaultDisableNotificationSchedule)
            getSavedNotificationSchedule()
                .flatMapSingle { lastSchedule ->
                    if (lastSchedule.language == scheduleParams.language
                        && lastSchedule.date == scheduleParams.date) {
                        // Keeping the saved copy preserves its enable flag, so a slot already
                        // marked as shown stays disabled instead of being re-enabled.
                        Single.just(lastSchedule)
                    } else {
                        // Any error (also an empty saved schedule) falls back to the new schedule
                        throw NullPointerException()
                    }
                }
                .onErrorReturn { scheduleParams }
        } else {
            Single.just(defaultDisableNotificationSchedule)
        }
    }

    private fun calculateFirstSuitableDateParams(
        userParams: UserParams,
        beginDate: Date
    ): SaleNotificationSchedule? {
        // Builds a candidate from offsets after registration. timeOfDay is a time of day in
        // milliseconds, split into hours and leftover minutes; for example, 34,200,000 ms gives
        // hour 9 and minute 30.
        val limitedSaleSchedule =
            remoteConfigUseCase.config().getNotificationSaleParamsByLangCode(userParams.userLang)
                ?.let { params ->
                    val timeOfDay = TimeUnit.MILLISECONDS.toHours(params.timeOfDay)
                    val timeOfDayMin = TimeUnit.MILLISECONDS.toMinutes(params.timeOfDay) -
                            TimeUnit.HOURS.toMinutes(timeOfDay)
                    params.timeAfterRegistration
                        .map {
                            Calendar.getInstance().apply {
                                // Each offset is added to the install time, then the hour and
                                // minute are set in the default time zone, while seconds and
                                // milliseconds stay as in the install time. Only dates strictly
                                // after beginDate are kept, and the earliest wins.
                                time = Date(appInfoProvider.getInstallTime.time + it)
                                set(Calendar.HOUR_OF_DAY, timeOfDay.toInt())
                                set(Calendar.MINUTE, timeOfDayMin.toInt())
                            }.time
                        }
                        .filter { it > beginDate }
                        .minOrNull()
                        ?.let { date ->
                            params.messagesByLangCode[userParams.userLang]
                                ?.let {
                                    // If there is no message for the user's language, this
                                    // candidate is discarded even though a date was found.
                                    SaleNotificationSchedule(
                                        enable = true,
                                        id = params.id,
                                        date = date,
                                        title = it.title,
                                        body = it.body,
                                        deeplink = params.handleDeepLink,
                                        plan = params.plan,
                                        discount = params.discount,
                                        duration = params.duration,
                                        language = userParams.userLang
                                    )
                                }
                        }
                }

        // Only the earliest event starting after beginDate is considered. If that event has no
        // message in the user's language, later events are not tried.
        val saleEventsSchedule =
            remoteConfigUseCase.config().getNotificationSaleEventsParamsByLangCode(userParams.userLang)
                .filter { it.startsAt > beginDate }
                .minByOrNull { it.startsAt }
                ?.let { params ->
                    params.messagesByLangCode[userParams.userLang]
                        ?.let {
                            SaleNotificationSchedule(
                                enable = true,
                                id = params.id,
                                date = params.startsAt,
                                title = it.title,
                                body = it.body,
                                deeplink = params.handleDeepLink,
                                plan = params.plan,
                                discount = params.discount,
                                duration = params.duration,
                                language = userParams.userLang
                            )
                        }
                }

        // Returns the earlier of the two candidates. On equal dates the registration-based one
        // wins, because minByOrNull keeps the first minimum.
        return listOfNotNull(limitedSaleSchedule, saleEventsSchedule).minByOrNull { it.date }
    }


    /**
     * No saved schedule maps to the disabled model, and so does a saved schedule whose enable flag
     * is false.
     */
    private fun createNotification(): Single<NotificationModel> {
        return getSavedNotificationSchedule()
            .map { notificationSchedule ->
                if (notificationSchedule.enable) {
                    NotificationModel.EnableNotificationModel(
                        date = notificationSchedule.date,
                        id = notificationSchedule.id,
                        type = NotificationType.SALE,
                    )
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)
    }

    /**
     * UserParams equality covers only the language and the premium flag, so other user changes do
     * not re-run the stream.
     */
    private fun getUserParams(): Flowable<UserParams> =
        userInteractor.getCacheUser().map {
            it.createParams()
        }.distinctUntilChanged()

    private fun getSavedNotificationSchedule(): Maybe<SaleNotificationSchedule> =
        repository.getScheduleNotification()

    /**
     * Lazy, so its date is fixed at first use and reused afterwards. Its enable flag is false, so
     * once it is saved, createNotification emits the disabled model.
     */
    private val defaultDisableNotificationSchedule by lazy {
        SaleNotificationSchedule(false, "", Date(), "", "", URI(""), "", 0, 0, "")
    }
}

/**
 * Only the PREMIUM subscription type counts as premium.
 */
private fun User.createParams(): UserParams {
    return UserParams(
        languageCode,
        subscription == SubscriptionType.PREMIUM
    )
}

private data class UserParams(
    val userLang: String = "",
    val premium: Boolean = false
)

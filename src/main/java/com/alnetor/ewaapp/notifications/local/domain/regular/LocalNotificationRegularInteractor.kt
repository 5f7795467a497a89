/*
 * Keeps one stored regular-notification schedule in the repository and publishes it as a stream of
 * notification models. A schedule is built from remote-config triggers for the user's language.
 * Each trigger day is placed in the week of a start date and in the following week, and the
 * earliest instant after that date wins. The stream re-reads storage on start, on every
 * retrySubject signal (sent by calculateSchedule and markNotificationAsShown after they write),
 * and whenever the cached user's language changes.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.remoteconfig.NotificationRegularParams
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

class LocalNotificationRegularInteractor(
    private val repository: LocalNotificationRegularRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor
) : LocalNotificationProvider {

    /**
     * Signals that the stored schedule was written so the stream restarts and re-reads it. DROP
     * discards signals that arrive while downstream has no outstanding demand.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * startWith gives the first read without any signal. switchMap cancels the previous language
     * subscription on each signal. The final distinctUntilChanged stops a model equal to the
     * previous one from being emitted again.
     */
    override val notification: Flowable<NotificationModel> =
        retrySubject
            .toFlowable(BackpressureStrategy.DROP)
            .startWith(Unit)
            .switchMap {
                // Each new language first replaces a stored schedule built for another language,
                // then the model is read afresh.
                userInteractor
                    .getCacheUser()
                    .map { user -> user.languageCode }
                    .distinctUntilChanged()
                    .flatMapSingle { langCode ->
                        tryRecalculateScheduleByLanguage(langCode).andThen(Single.just(langCode))
                    }
            }
            .flatMapSingle { createNotification() }
            .distinctUntilChanged()

    /**
     * Uses only the current cached user. It builds a schedule from beginDate, saves it, and then
     * signals the stream so the new schedule is published.
     */
    override fun calculateSchedule(beginDate: Date): Completable {
        return userInteractor
            .getCacheUser()
            .firstOrError()
            .map { user -> user.languageCode }
            .map { langCode ->
                createNotificationSchedule(
                    langCode = langCode,
                    date = beginDate
                )
            }
            .flatMapCompletable { schedule ->
                repository
                    .setScheduleNotification(schedule)
                    .doOnComplete { retrySubject.onNext(Unit) }
            }
    }

    /**
     * Completes empty if the language is blank, nothing is stored, the schedule is disabled, or
     * its date differs from the given date by even one millisecond.
     */
    fun getNotificationData(
        date: Date
    ): Maybe<RegularNotificationData> {
        return userInteractor
            .getCacheUser()
            .firstOrError()
            .map { user -> user.languageCode }
            .flatMapMaybe { userLangCode ->
                if (userLangCode.isBlank()) return@flatMapMaybe Maybe.empty()
                getSavedNotificationSchedule()
                    .flatMap { notificationSchedule ->
                        if (notificationSchedule.enable && date == notificationSchedule.date) {
                            Maybe.just(notificationSchedule)
                                .map { schedule ->
                                    RegularNotificationData(
                                        id = schedule.id,
                                        title = schedule.title,
                                        message = schedule.body
                                    )
                                }
                        } else {
                            Maybe.empty()
                        }
                    }
            }
    }

    /**
     * Disables the stored schedule only when the ids match, so a stale id leaves it enabled. The
     * stream is signalled in every successful case, including when nothing is stored.
     */
    fun markNotificationAsShown(id: String): Completable {
        return getSavedNotificationSchedule()
            .flatMapCompletable { lastSchedule ->
                if (lastSchedule.id == id) {
                    repository.setScheduleNotification(lastSchedule.copy(enable = false))
                } else {
                    Completable.complete()
                }
            }
            .doOnComplete { retrySubject.onNext(Unit) }
    }

    /**
     * Leaves the schedule alone when the language is blank, nothing is stored, or the stored
     * language is null or already equal. Otherwise it rebuilds the schedule from the current time.
     */
    private fun tryRecalculateScheduleByLanguage(langCode: String): Completable {
        if (langCode.isBlank()) return Completable.complete()
        return getSavedNotificationSchedule().flatMapCompletable { savedSchedule ->
            if (savedSchedule.language != null && savedSchedule.language != langCode) {
                repository.setScheduleNotification(
                    createNotificationSchedule(langCode, Date())
                )
            } else {
                Completable.complete()
            }
        }
    }

    private fun createNotificationSchedule(
        langCode: String,
        date: Date
    ): RegularNotificationSchedule {
        // A blank language gives the disabled default. Entries without a message for this language
        // are dropped so the later non-null lookup of the message succeeds.
        if (langCode.isBlank()) return createDefaultNotificationSchedule()
        // Get notification params by language from remote config and filter by language(duplicate config)
        val notificationConfigByLanguage = remoteConfigUseCase.config()
            .getNotificationRegularParamsByLangCode(langCode)
            .filter { params ->
                params.messagesByLangCode.containsKey(langCode)
            }
        // Merge notification schedule with params
        val notificationTriggersMap: MutableMap<Date, NotificationRegularParams> = mutableMapOf()
        notificationConfigByLanguage.forEach { params ->
            params.triggers.forEach { trigger ->
                trigger.days.forEach { daysOfWeek ->
                    // current week
                    var calendar = Calendar.getInstance().also { c -> c.time = date }
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(
                        Calendar.DAY_OF_WEEK,
                        daysOfWeek.convertJavaToCalendarDayOfWeek()
                    )
                    var notificationDate = Date(calendar.timeInMillis + trigger.timeOfDay)
                    // Two entries that produce the same instant keep only the one processed last.
                    notificationTriggersMap[notificationDate] = params
                    // next week
                    calendar.add(Calendar.WEEK_OF_YEAR, 1)
                    notificationDate = Date(calendar.timeInMillis + trigger.timeOfDay)
                    notificationTriggersMap[notificationDate] = params
                }
            }
        }
        // Keeps only instants strictly after date. minByOrNull then picks the earliest, and if
        // none remain the disabled default is returned.
        val filterNotificationTriggers = notificationTriggersMap
            .filter { entry ->
                val isNotificationDateGreaterThanCurrent = entry.key > date
                isNotificationDateGreaterThanCurrent
            }
        // Get first notification
        val notificationMessage = filterNotificationTriggers
            .minByOrNull { entry -> entry.key }
        return if (notificationMessage != null) {
            val date = notificationMessage.key
            val params = notificationMessage.value
            val message = params.messagesByLangCode[langCode]!!
            RegularNotificationSchedule(
                enable = true,
                date = date,
                id = params.id,
                title = message.title,
                body = message.body,
                language = langCode
            )
        } else {
            createDefaultNotificationSchedule()
        }
    }

    /**
     * An empty repository read is mapped to the disabled model instead of an error.
     */
    private fun createNotification(): Single<NotificationModel> {
        return getSavedNotificationSchedule()
            .map { notificationSchedule ->
                if (notificationSchedule.enable) {
                    NotificationModel.EnableNotificationModel(
                        date = notificationSchedule.date,
                        id = notificationSchedule.id,
                        type = NotificationType.REGULAR
                    )
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)
    }

    /**
     * Its language is non-null and differs from any non-blank code, so
     * tryRecalculateScheduleByLanguage replaces it once a user language arrives.
     */
    private fun createDefaultNotificationSchedule(): RegularNotificationSchedule {
        return RegularNotificationSchedule(
            enable = false,
            date = Date(),
            id = "",
            title = "",
            body = "",
            language = ""
        )
    }

    private fun getSavedNotificationSchedule(): Maybe<RegularNotificationSchedule> {
        return repository.getScheduleNotification()
    }

    /**
     * java.time and Calendar number weekdays differently (java.time starts at MONDAY, Calendar at
     * SUNDAY), so each day is mapped explicitly.
     */
    private fun DayOfWeek.convertJavaToCalendarDayOfWeek(): Int {
        return when (this) {
            DayOfWeek.MONDAY -> Calendar.MONDAY
            DayOfWeek.TUESDAY -> Calendar.TUESDAY
            DayOfWeek.WEDNESDAY -> Calendar.WEDNESDAY
            DayOfWeek.THURSDAY -> Calendar.THURSDAY
            DayOfWeek.FRIDAY -> Calendar.FRIDAY
            DayOfWeek.SATURDAY -> Calendar.SATURDAY
            DayOfWeek.SUNDAY -> Calendar.SUNDAY
        }
    }
}

/*
 * Builds the personal study-program report for this onboarding page from the answers cached by the
 * onboarding interactor. When the first view attaches, the presenter reads one model, turns it
 * into five report items (goal, proficiency, duration, course, book) and passes them to the view
 * state on the main thread, or shows an error message. Missing or unfinished answers fall back to
 * defaults: beginner level, the English language code and a fixed communication goal. Every text
 * comes from the localization provider, and each item pairs that text with a drawable id, which is
 * 0 when no icon matched.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.common.OnboardingConsts
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

class OnboardingProgramReportPresenter @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider
) : MvpPresenter<OnboardingProgramReportView>() {
    /**
     * Holds the report request so that onDestroy can cancel it if it is still running when the
     * presenter is destroyed.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Moxy calls this only for the first attached view; later views get the last report replayed
     * from the view state instead of a new request.
     */
    override fun onFirstViewAttach() {
        requestPage()
    }

    override fun onDestroy() {
        subscriptions.dispose()
    }

    /**
     * Takes only the first emitted model, so later changes to the cached model do not rebuild the
     * report. If the source completes without emitting, firstOrError turns that into an error, and
     * the error branch logs it and shows a message. Mapping runs on the thread the source emits
     * on; only delivery of the result moves to the main thread.
     */
    private fun requestPage() {
        onboardingInteractor.cachedPageModelObservable
                .firstOrError()
                .map(::createReportByOnboardModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.tag("onboarding").e(it)
                            viewState.showError(errorHandler.getMessageByError(it))
                        },
                        onSuccess = viewState::updateReportItems
                )
                .also(subscriptions::add)
    }


    /**
     * Items are appended in a fixed order: goal, proficiency, duration, recommended course,
     * recommended book; course and book both depend on the chosen language and level.
     */
    private fun createReportByOnboardModel(onboard: OnboardingModel): List<ReportItem> {
        val reportItems = mutableListOf<ReportItem>()
        // Falls back to a completed "beginner" level page when the user has not chosen a level
        val preparationLevel = (onboard.getPageById(OnboardingPageId.LANGUAGE_LEVEL) as? OnboardingListPage)
                ?.takeIf { it.isCompleted && it.currentValue != null }
                ?: OnboardingListPage(OnboardingPageId.LANGUAGE_LEVEL, true, false, listOf("beginner"), "beginner")

        // Falls back to the English code when the page is absent, is not a value page, or has no
        // saved value.
        val selectedLang = (onboard.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)
                ?.savedValue ?: SupportedLanguages.EN.code

        reportItems.add(createMotivationReportItem(onboard))

        // With the fallback page this row shows the beginner text and the beginner icon.
        reportItems.add(
                ReportItem(
                        title = l10nResourcesProvider.getString(R.string.onboard_program_proficiency_label),
                        description = preparationLevel.currentValue?.let { convertValueToTextItem(it) } ?: "",
                        iconResId = preparationLevel.currentValue?.let { convertValueToIcon(it) } ?: 0
                )
        )

        // Study duration is always four weeks: the first 4 selects the plural form and the second
        // is formatted into the text.
        reportItems.add(
                ReportItem(
                        title = l10nResourcesProvider.getString(R.string.onboard_program_calculating_study_duration_label),
                        description = l10nResourcesProvider.getQuantityString(R.plurals.weeks_plural, 4, 4),
                        iconResId = R.drawable.ic_icon_calendar_60dp
                )
        )

        // Example: language "es" at level "intermediate" gives the grammar course label and icon
        // here, and the book step below gives the Sherlock Holmes title and image.
        getCourseReportData(selectedLang, preparationLevel.currentValue ?: "").let { (description, icon) ->
            reportItems.add(
                    ReportItem(
                            title = l10nResourcesProvider.getString(R.string.onboard_program_recommended_course_label),
                            description = description,
                            iconResId = icon
                    )
            )
        }

        getBookReportData(selectedLang, preparationLevel.currentValue ?: "").let { (description, icon) ->
            reportItems.add(
                    ReportItem(
                            title = l10nResourcesProvider.getString(R.string.onboard_program_recommended_reading_label),
                            description = description,
                            iconResId = icon
                    )
            )
        }

        return reportItems
    }

    /**
     * The motivation page is used only when it exists as a list page, is completed and has a
     * value; otherwise the goal row shows the fifth motivation choice text with the communication
     * icon.
     */
    private fun createMotivationReportItem(onboard: OnboardingModel): ReportItem {
        var reportItem: ReportItem? = null
        (onboard.getPageById(OnboardingPageId.MOTIVATION) as? OnboardingListPage)
                ?.takeIf { it.isCompleted && it.currentValue != null }
                ?.let { page ->
                    reportItem = ReportItem(
                            title = l10nResourcesProvider.getString(R.string.onboard_program_goal_label),
                            description = page.currentValue?.let { convertValueToTextItem(it) } ?: "",
                            iconResId = page.currentValue?.let { convertValueToIcon(it) } ?: 0
                    )
                }

        return reportItem ?: ReportItem(
                title = l10nResourcesProvider.getString(R.string.onboard_program_goal_label),
                description = l10nResourcesProvider.getString(R.string.onboarding_choose_motivation_fifth_item),
                iconResId = convertValueToIcon("communication")
        )
    }

    /**
     * Maps both motivation values and level values to drawables; any other string returns 0.
     */
    private fun convertValueToIcon(value: String): Int {
        return when (value) {
            "business" -> R.drawable.ic_icon_job_60dp
            "communication" -> R.drawable.ic_icon_connect_60dp
            "skills" -> R.drawable.ic_icon_film_60dp
            "education" -> R.drawable.ic_icon_books_60dp
            "traveling" -> R.drawable.ic_icon_travel_60dp

            "beginner" -> R.drawable.ic_icon_beginning_60dp
            "intermediate" -> R.drawable.icon_middle_60dp
            "advanced" -> R.drawable.icon_profi_60dp
            else -> 0
        }
    }

    /**
     * Branches are checked top to bottom, so the English pairs match before the combined condition
     * below. Each match yields a string resource and a drawable, and only the string is resolved
     * to text at the end.
     */
    private fun getCourseReportData(langToLearn: String, languageLevel: String): Pair<String, Int> {
        return when {
            langToLearn == SupportedLanguages.EN.code && languageLevel == "beginner" ->
                R.string.onboard_program_courses_beginner_label to R.drawable.ic_course_beginner_60dp

            langToLearn == SupportedLanguages.EN.code && languageLevel == "intermediate" ->
                R.string.onboard_program_courses_intermediate_label to R.drawable.ic_course_intermediate_60dp

            langToLearn == SupportedLanguages.EN.code && languageLevel == "advanced" ->
                R.string.onboard_program_courses_advanced_label to R.drawable.ic_course_pro_60dp

            langToLearn == SupportedLanguages.ES.code && languageLevel == "beginner" ->
                R.string.onboard_program_courses_beginner_label to R.drawable.ic_course_es_beginner_60dp

            // Because && binds tighter than ||, this matches Spanish intermediate or any remaining
            // "advanced" level, for example another language at advanced; it yields the same pair
            // as the else branch.
            langToLearn == SupportedLanguages.ES.code && languageLevel == "intermediate"
                    || languageLevel == "advanced" ->
                R.string.onboard_program_courses_grammar_label to R.drawable.ic_course_grammer_60dp

            else ->
                R.string.onboard_program_courses_grammar_label to R.drawable.ic_course_grammer_60dp
        }.let { (titleRes, iconRes) -> l10nResourcesProvider.getString(titleRes) to iconRes }
    }

    /**
     * Six language-and-level pairs each pick a book; any other pair, such as a third language or
     * an empty level, falls back to the English Dracula title and image.
     */
    private fun getBookReportData(langToLearn: String, languageLevel: String): Pair<String, Int> {
        return when {
            langToLearn == SupportedLanguages.EN.code && languageLevel == "beginner" ->
                R.string.onboard_program_books_dracula_title to R.drawable.en_dracula

            langToLearn == SupportedLanguages.EN.code && languageLevel == "intermediate" ->
                R.string.onboard_program_books_dorian_gray_title to R.drawable.dorian_gray

            langToLearn == SupportedLanguages.EN.code && languageLevel == "advanced" ->
                R.string.onboard_program_books_great_gatsby_title to R.drawable.gatsby

            langToLearn == SupportedLanguages.ES.code && languageLevel == "beginner" ->
                R.string.onboard_program_books_little_prince_title to R.drawable.little_prince

            langToLearn == SupportedLanguages.ES.code && languageLevel == "intermediate" ->
                R.string.onboard_program_books_scherlock_holmes_title to R.drawable.sherlock

            langToLearn == SupportedLanguages.ES.code && languageLevel == "advanced" ->
                R.string.onboard_program_books_dracula_title to R.drawable.es_dracula

            else -> R.string.onboard_program_books_dracula_title to R.drawable.en_dracula
        }.let { (titleRes, iconRes) -> l10nResourcesProvider.getString(titleRes) to iconRes }
    }

    /**
     * Looks up localized text for a stored answer value; when the lookup returns null, it logs the
     * value and shows the raw value itself.
     */
    private fun convertValueToTextItem(value: String): String {
        return OnboardingConsts.createTextByValuePage(value, l10nResourcesProvider::getString) ?: run {
            Timber.e("Not found onboarding text item for ${OnboardingPageId.PERSONAL_PROGRAM_REPORT.name} & $value")
            value
        }
    }
}

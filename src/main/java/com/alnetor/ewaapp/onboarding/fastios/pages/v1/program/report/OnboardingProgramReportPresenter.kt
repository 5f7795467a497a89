/*
 * Builds a personal program report from the user's onboarding answers and hands it to the screen.
 * On the first view attach it reads the first cached onboarding model, maps it to five ReportItem
 * rows and passes them to the view state; on failure it shows the ErrorHandler's message instead.
 * Missing or unanswered pages fall back to defaults: a beginner level, English as the language to
 * learn and a communication goal. The course and book rows are chosen by the pair of language and
 * level. All text comes from L10nResourcesProvider, and the only state is the disposable container
 * cleared in onDestroy.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.common.OnboardingConsts
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage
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
     * Holds the page request so onDestroy can cancel it; a result that arrives after disposal
     * never reaches the view state.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Moxy calls this once per presenter, not on every reattach; a view that attaches later gets
     * the report through the view state's replay instead of a new request.
     */
    override fun onFirstViewAttach() {
        requestPage()
    }

    override fun onDestroy() {
        subscriptions.dispose()
    }

    private fun requestPage() {
        // firstOrError takes only the first model emitted and turns an empty completion into an
        // error, so the report is built once and never refreshed. The mapping runs on the
        // upstream's thread, and only the view calls move to the main thread. Failures are logged
        // under the onboarding tag before the message is shown.
        subscriptions.add(
                onboardingInteractor.getCachedPageModelObservable()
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
        )
    }

    /**
     * Returns the rows in a fixed order: goal, proficiency, study duration, recommended course,
     * recommended reading. The level and language resolved here feed both recommendation rows, so
     * those two rows always agree with each other.
     */
    private fun createReportByOnboardModel(onboard: OnboardingModel): List<ReportItem> {
        val result = ArrayList<ReportItem>()
        // Falls back to a completed "beginner" level when the level page is missing or unanswered
        val languageLevelPage =
                (onboard.getPageById(OnboardingPageId.LANGUAGE_LEVEL) as? OnboardingListPage)
                        ?.takeIf { it.isCompleted && it.currentValue != null }
                        ?: OnboardingListPage(
                                OnboardingPageId.LANGUAGE_LEVEL,
                                true,
                                false,
                                listOf("beginner"),
                                "beginner"
                        )

        // Falls back to English when the page is absent, is not a value page, or has no saved
        // value.
        val langToLearn = (onboard.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)
                ?.savedValue ?: SupportedLanguages.EN.code

        result.add(createMotivationReportItem(onboard))
        // The description is the localized text for the level key, and the icon comes from the
        // shared icon table; for example "intermediate" gives icon_middle_60dp. A null value gives
        // an empty description and icon 0.
        result.add(
                ReportItem(
                        title = l10nResourcesProvider.getString(R.string.onboard_program_proficiency_label),
                        description = languageLevelPage.currentValue?.let(::convertValueToTextItem).orEmpty(),
                        iconResId = languageLevelPage.currentValue?.let(::convertValueToIcon) ?: 0
                )
        )
        // The duration is fixed and not derived from any answer: QUANTITY_WEEKS picks the plural
        // form and also fills the format argument.
        result.add(
                ReportItem(
                        title = l10nResourcesProvider.getString(R.string.onboard_program_calculating_study_duration_label),
                        description = l10nResourcesProvider.getQuantityString(
                                R.plurals.weeks_plural,
                                QUANTITY_WEEKS,
                                QUANTITY_WEEKS
                        ),
                        iconResId = R.drawable.ic_icon_calendar_60dp
                )
        )
        // A null level becomes an empty string, which matches no branch and so lands in the
        // default recommendation.
        getCourseReportData(
                langToLearn = langToLearn,
                languageLevel = languageLevelPage.currentValue ?: ""
        ).let {
            result.add(
                    ReportItem(
                            title = l10nResourcesProvider.getString(R.string.onboard_program_recommended_course_label),
                            description = it.first,
                            iconResId = it.second
                    )
            )
        }

        // Uses the same language and level as the course row; for example Spanish with
        // "intermediate" selects the Sherlock Holmes title and image.
        getBookReportData(
                langToLearn = langToLearn,
                languageLevel = languageLevelPage.currentValue ?: ""
        ).let {
            result.add(
                    ReportItem(
                            title = l10nResourcesProvider.getString(R.string.onboard_program_recommended_reading_label),
                            description = it.first,
                            iconResId = it.second
                    )
            )
        }

        return result
    }

    /**
     * Builds the goal row. A missing, incomplete or unanswered motivation page yields the fifth
     * motivation option's text with the communication icon, rather than an empty row.
     */
    private fun createMotivationReportItem(onboard: OnboardingModel): ReportItem {
        val page = onboard.getPageById(OnboardingPageId.MOTIVATION) as? OnboardingListPage
        if (page == null || !page.isCompleted || page.currentValue == null) {
            return ReportItem(
                    title = l10nResourcesProvider.getString(R.string.onboard_program_goal_label),
                    description = l10nResourcesProvider.getString(R.string.onboarding_choose_motivation_fifth_item),
                    iconResId = convertValueToIcon("communication")
            )
        }
        // A value that is not in the icon table gets NO_ICON_RES, and one without localized text
        // shows the raw key.
        return ReportItem(
                title = l10nResourcesProvider.getString(R.string.onboard_program_goal_label),
                description = page.currentValue?.let(::convertValueToTextItem).orEmpty(),
                iconResId = page.currentValue?.let(::convertValueToIcon) ?: NO_ICON_RES
        )
    }

    /**
     * One lookup table serves both motivation keys and level keys. Matching is exact, so any other
     * key, including a case variant such as "Business", maps to NO_ICON_RES.
     */
    private fun convertValueToIcon(value: String): Int {
        return when (value) {
            "business" -> R.drawable.ic_icon_job_60dp
            "communication" -> R.drawable.ic_icon_connect_60dp
            "skills" -> R.drawable.ic_icon_film_60dp
            "beginner" -> R.drawable.ic_icon_beginning_60dp
            "intermediate" -> R.drawable.icon_middle_60dp
            "advanced" -> R.drawable.icon_profi_60dp
            "education" -> R.drawable.ic_icon_books_60dp
            "traveling" -> R.drawable.ic_icon_travel_60dp
            else -> NO_ICON_RES
        }
    }

    /**
     * @return  Pair<description, iconResId>
     */
    private fun getCourseReportData(langToLearn: String?, languageLevel: String): Pair<String, Int> {
        // Only English and Spanish have level-specific courses. Spanish at intermediate or
        // advanced, any other language, and an unknown or empty level all get the grammar course.
        // For example, English with "advanced" gives the advanced label and the pro icon.
        val data = when {
            langToLearn == SupportedLanguages.EN.code && languageLevel == "beginner" ->
                R.string.onboard_program_courses_beginner_label to
                        R.drawable.ic_course_beginner_60dp
            langToLearn == SupportedLanguages.EN.code && languageLevel == "intermediate" ->
                R.string.onboard_program_courses_intermediate_label to
                        R.drawable.ic_course_intermediate_60dp
            langToLearn == SupportedLanguages.EN.code && languageLevel == "advanced" ->
                R.string.onboard_program_courses_advanced_label to
                        R.drawable.ic_course_pro_60dp
            langToLearn == SupportedLanguages.ES.code && languageLevel == "beginner" ->
                R.string.onboard_program_courses_beginner_label to
                        R.drawable.ic_course_es_beginner_60dp
            langToLearn == SupportedLanguages.ES.code && (languageLevel == "intermediate" || languageLevel == "advanced") ->
                R.string.onboard_program_courses_grammar_label to
                        R.drawable.ic_course_grammer_60dp
            else -> R.string.onboard_program_courses_grammar_label to
                    R.drawable.ic_course_grammer_60dp
        }
        // Only the label is resolved to text here; the drawable id is returned unchanged.
        return Pair(l10nResourcesProvider.getString(data.first), data.second)
    }

    private fun getBookReportData(langToLearn: String?, languageLevel: String): Pair<String, Int> {
        // Each English and Spanish level has its own title and cover. Everything else falls back
        // to the English beginner pair, and Spanish advanced reuses that same title string with a
        // Spanish cover.
        val data = when {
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
        }
        return Pair(l10nResourcesProvider.getString(data.first), data.second)
    }

    /**
     * Resolves a stored answer key to display text through OnboardingConsts. If no text is found,
     * it logs the key and returns the key itself, so the row shows the raw value instead of
     * staying blank.
     */
    private fun convertValueToTextItem(value: String): String {
        val text = OnboardingConsts.createTextByValuePage(
                value,
                l10nResourcesProvider::getString
        )
        text?.let { return it }

        Timber.e(
                "Not found onboarding text item for " +
                        OnboardingPageId.PERSONAL_PROGRAM_REPORT.name +
                        " & " + value
        )
        return value
    }

    private companion object {
        /**
         * Serves as both the plural quantity and the number formatted into the duration row.
         */
        const val QUANTITY_WEEKS = 4
        /**
         * 0 is Android's null resource id; it marks rows whose answer has no matching icon.
         */
        const val NO_ICON_RES = 0
    }
}

/*
 * Lets the user pick either the app language or the language to learn, then saves the pick and
 * clears data that belongs to the old language. setupInitParams must come first. onFirstViewAttach
 * then sets the title and loads the list together with the current language. onSelectItem and
 * onAcceptClick guide the user to a confirmation, and onConfirmAccept performs the change. The
 * loaded list and the current and selected languages are shared between these steps, and every
 * subscription is disposed in onDestroy.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.memento.domain.MementoRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Lists the app languages or the languages the user's language supports for learning, and saves
 * the chosen one. The courses, their progress, the lesson words and the memento games belong to
 * the old languages, so they are cleared after the change.
 */
class ChooseLanguagePresenter(
    private val languageInteractor: LanguageInteractorFacade,
    private val userInteractor: UserInteractor,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val courseProgressRepository: CourseProgressRepository,
    private val mementoRepository: MementoRepository,
    private val lessonWordsRepository: LessonWordsRepository,
    private val coursesRepository: CoursesRepository
) : MvpPresenter<ChooseLanguageView>() {

    /**
     * Holds the load and the change, so onDestroy can dispose whichever is still running.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * setupInitParams must run before the first view attaches.
     */
    private lateinit var type: ChooseLanguageType

    /**
     * Filled by loadLanguages. onSelectItem looks up titles here by nativeName.
     */
    private var languages: List<LanguageModel> = listOf()
    /**
     * The saved language. A selection with the same code means there is nothing to change.
     */
    private var currentLanguage: LanguageModel? = null
    private var selectedLanguage: LanguageModel? = null

    fun setupInitParams(type: ChooseLanguageType) {
        this.type = type
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupTitle(
            l10nResourcesProvider.getString(
                when (type) {
                    ChooseLanguageType.LANGUAGE -> R.string.choose_language_title
                    ChooseLanguageType.LANGUAGE_TO_LEARN -> R.string.choose_language_to_learn
                }
            )
        )
        // The accept button starts disabled because the selection equals the current language
        // until the user picks another.
        viewState.toggleAcceptButton(false)
        loadLanguages()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun onSelectItem(title: String) {
        // Titles are matched by nativeName, and the first match wins. An unknown title returns
        // early and leaves both the selection and the view unchanged.
        selectedLanguage = languages.find { it.nativeName == title } ?: return
        viewState.updateSelectItem(title)
        // For example, with current "en", picking "de" enables the button, and picking "en" again
        // disables it.
        viewState.toggleAcceptButton(selectedLanguage?.code != currentLanguage?.code)
    }

    fun onAcceptClick() {
        // This repeats the button's condition. showAttention asks the user to confirm, and only a
        // confirmation reaches onConfirmAccept.
        if (selectedLanguage != null && selectedLanguage?.code != currentLanguage?.code) {
            viewState.showAttention()
        }
    }

    fun onConfirmAccept() {
        // Without a selection there is nothing to save, so nothing happens.
        val code = selectedLanguage?.code ?: return
        val changeLanguage = when (type) {
            // For the app language, the locale is saved only after the change completes, so a
            // failed change leaves the locale as it was.
            ChooseLanguageType.LANGUAGE -> userInteractor.changeUserLanguage(code)
                .doOnComplete { LocaleManager.saveLanguage(code) }
            ChooseLanguageType.LANGUAGE_TO_LEARN -> userInteractor.changeUserLanguageToLearn(code)
        }
        // Progress is shown before subscribing. doFinally hides it after success, after an error,
        // or on dispose.
        viewState.toggleProgress(true)
        // andThen runs the data clear only after the change succeeds. A failed change skips the
        // clear, shows the error and keeps the screen open.
        subscriptions.add(
            changeLanguage
                .andThen(clearLanguageData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.toggleProgress(false) }
                .subscribe({ viewState.close() }, {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                })
        )
    }

    private fun loadLanguages() {
        viewState.toggleProgress(true)
        // firstOrError takes only the first emission, so the chain finishes as a Single. A stream
        // that ends without emitting fails with NoSuchElementException and reaches the error
        // branch.
        val complexLanguages = languageInteractor.getComplexLanguages().firstOrError()
        val source: Single<Pair<List<LanguageModel>, LanguageModel>> = when (type) {
            // For the app language, the refreshed list of all languages is zipped with the current
            // app language.
            ChooseLanguageType.LANGUAGE -> languageInteractor.refreshLanguages().firstOrError()
                .zipWith(complexLanguages) { all, complex -> all to complex.currentLanguage }
            // For the language to learn, both the list and the current value come from the same
            // complex-languages emission.
            ChooseLanguageType.LANGUAGE_TO_LEARN -> complexLanguages
                .map { it.supportLanguagesToLearn to it.currentLanguageToLearn }
        }
        subscriptions.add(
            source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.toggleProgress(false) }
                .subscribe({ (languages, current) ->
                    this.languages = languages
                    currentLanguage = current
                    // The selection starts equal to the current language, which keeps the accept
                    // button disabled until onSelectItem picks another.
                    selectedLanguage = current
                    viewState.updateLanguageItems(languages.map { it.nativeName })
                    viewState.updateSelectItem(current.nativeName)
                }, {
                    Timber.e(it)
                    // A load error leaves the list empty and the selection null, so
                    // onConfirmAccept does nothing.
                    viewState.showError(errorHandler.getMessageByError(it))
                })
        )
    }

    /**
     * A failed clear is logged and does not undo the change.
     */
    private fun clearLanguageData(): Completable =
        Completable.mergeArray(
            coursesRepository.clearCourses(),
            courseProgressRepository.resetAllProgress(),
            lessonWordsRepository.clearAll(),
            mementoRepository.clearAllGames()
        ).doOnError(Timber::e).onErrorComplete()
}

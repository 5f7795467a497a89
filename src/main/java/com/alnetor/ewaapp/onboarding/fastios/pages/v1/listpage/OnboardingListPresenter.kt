/*
 * Loads one list page of the onboarding flow from the interactor's cached page model and sends its
 * title, items and current selection to the view. setupInitParams must be called before
 * onFirstViewAttach, which sets the title and starts the page request. Selecting an item builds a
 * copy of the page with the new value, logs an analytics event and passes the copy to the
 * interactor through changePage. Only after that is the view selection updated. All subscriptions
 * live in one CompositeDisposable that is disposed in onDestroy.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.common.OnboardingConsts
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle.IosStyleItem
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class OnboardingListPresenter @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val l10nResourcesProvider: L10nResourcesProvider
) : MvpPresenter<OnboardingListView>() {

    /**
     * Holds the page load and each pending selection; selection subscriptions remove themselves
     * from here when they finish.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Set by setupInitParams; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var pageId: OnboardingPageId

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        updateTitleByPageId()
        requestPageModel()
    }

    fun setupInitParams(pageId: OnboardingPageId) {
        this.pageId = pageId
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    private fun updateTitleByPageId() {
        // Only these four ids have a title; any other id sends no title command at all.
        val titleId = when (pageId) {
            OnboardingPageId.LANGUAGE_LEVEL -> R.string.llc_onboarding_selectLanguageLevel_title
            OnboardingPageId.AGE -> R.string.choose_your_age
            OnboardingPageId.WAY_TO_LEARN -> R.string.way_to_learn
            OnboardingPageId.MOTIVATION -> R.string.choose_your_motivation
            else -> null
        }
        titleId?.let {
            viewState.updateTitle(l10nResourcesProvider.getLocalizationString(it))
        }
    }

    private fun requestPageModel() {
        subscriptions.add(
            getOnboardingPage()
                .map { createItems(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // first is the full item list; second is the item whose value equals
                    // currentValue, or null when none does.
                    viewState.updateItems(it.first)
                    viewState.updateSelectItem(it.second)
                }, {
                    Timber.tag("onboarding").e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                })
        )
    }

    fun onSelectItem(selectedItem: IosStyleItem) {
        // createItems sets each tag to the page's value string. A tag that is not a String gives
        // null, and that yields a page marked as not selected.
        val selectedValue = selectedItem.tag as? String
        var selectDisposable: Disposable? = null
        selectDisposable =
            getOnboardingPage()
                .map { OnboardingListPage(it.id, selectedValue != null, it.canSkip, it.values, selectedValue) }
                .doOnSuccess {
                    it.currentValue
                        ?.let {
                            // No event is tracked when the value has no analytics event mapping.
                            OnboardingConsts.createAnalyticEventClickByValuePage(it)?.let(eventsLogger::trackEvent)
                        }
                    onboardingInteractor.changePage(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { selectDisposable?.let { subscriptions.delete(it) } }
                .subscribe({
                    viewState.updateSelectItem(selectedItem)
                }, Timber::e)
        subscriptions.add(selectDisposable)
    }

    private fun getOnboardingPage() = onboardingInteractor.getCachedPageModelObservable()
        .firstOrError()
        .map { it.getPageById(pageId) as OnboardingListPage }

    private fun createItems(page: OnboardingListPage)
            : Pair<List<IosStyleItem>, IosStyleItem?> {
        var selectItem: IosStyleItem? = null

        val items: List<IosStyleItem> =
            page.values.map {
                IosStyleItem(
                    title = convertValueToTextItem(it),
                    iconRes = OnboardingConsts.createIconResByValuePage(it),
                    tag = it
                ).also { item ->
                    if (it == page.currentValue) {
                        selectItem = item
                    }
                }
            }

        return Pair(items, selectItem)
    }

    private fun convertValueToTextItem(value: String): String {
        return OnboardingConsts.createTextByValuePage(value, l10nResourcesProvider::getString)
            ?: run {
                Timber.e("Not found onboarding text item for ${pageId.name} & $value")
                value
            }
    }

}

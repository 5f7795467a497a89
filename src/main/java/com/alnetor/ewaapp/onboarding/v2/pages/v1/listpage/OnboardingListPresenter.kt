/*
 * Drives a list onboarding page. It reads the page from the interactor's cached page model, maps
 * its values to WhiteStyleItems and sends the items and the current selection to the view. On a
 * tap it builds a copy of the page holding the chosen value and passes it to the interactor.
 * setupInitParams must run before onFirstViewAttach, because pageId is lateinit and read there.
 * Every Rx subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.common.OnboardingConsts
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class OnboardingListPresenter  @Inject constructor(
	private val onboardingInteractor: OnboardingInteractor,
	private val errorHandler        : ErrorHandler,
	private val eventsLogger: EventsLogger,
	private val l10nResourcesProvider: L10nResourcesProvider
) : MvpPresenter<OnboardingListView>() {

	private lateinit var pageId: OnboardingPageId

	private val subscriptions = CompositeDisposable()

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		updateTitleByPageId()
		requestPageModel()
	}

	override fun onDestroy() {
		subscriptions.dispose()
		super.onDestroy()
	}

	fun setupInitParams(pageId: OnboardingPageId) {
		this.pageId = pageId
	}

	fun onSelectItem(selectedItem: WhiteStyleItem) {
		// A tag that is not a String gives null: the page is stored as unselected with no current
		// value, and no analytics event is sent.
		val value = selectedItem.tag as? String?

		subscriptions.add(
			getOnboardingPage()
				.map { OnboardingListPage(it.id, value != null, it.canSkip, it.values, value) }
				.doOnSuccess {page ->
					page.currentValue?.let {
						// The event may be null for a value, and then nothing is tracked.
						OnboardingConsts.createAnalyticEventClickByValuePage(it)?.also { event ->
							eventsLogger.trackEvent(event)
						}
					}
					// changePage runs on the thread the Single emits on; only the view update is
					// moved to the main thread.
					onboardingInteractor.changePage(page)
				}
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					viewState.updateSelectItem(selectedItem)
				}, {
					// Failures here are only logged, and the view keeps its previous selection.
					Timber.e(it)
				})
		)
	}

	private fun requestPageModel() {
		subscriptions.add(
			getOnboardingPage()
				.map { createItems(it) }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					viewState.updateItems(it.first)
					viewState.updateSelectItem(it.second)
				}, {
					// A load failure is logged and turned into a user-facing message through
					// errorHandler.
					Timber.tag("onboarding").e(it)
					viewState.showError(errorHandler.getMessageByError(it))
				})
		)
	}

	private fun updateTitleByPageId() {
		val title =
			when (pageId) {
				OnboardingPageId.LANGUAGE_LEVEL -> R.string.llc_onboarding_selectLanguageLevel_title
				OnboardingPageId.AGE            -> R.string.choose_your_age
				OnboardingPageId.WAY_TO_LEARN   -> R.string.way_to_learn
				OnboardingPageId.MOTIVATION     -> R.string.choose_your_motivation
				else                            -> null
			}
		if (title != null) {
			viewState.updateTitle(l10nResourcesProvider.getLocalizationString(title))
		}
	}

	private fun getOnboardingPage(): Single<OnboardingListPage> {
		// firstOrError takes the cached model's current value; an empty stream, or a page under
		// pageId that is not an OnboardingListPage (a ClassCastException), ends in the
		// subscriber's error branch.
		return onboardingInteractor.cachedPageModelObservable
			.firstOrError()
			.map {  pageModel ->
				pageModel.getPageById(pageId) as OnboardingListPage
			}
	}

	/**
	 * Example: values ["a", "b"] with currentValue "b" give two items, and the one for "b" is
	 * selected. If no value matches, the selection is null; with duplicate values the last match
	 * wins.
	 */
	private fun createItems(page: OnboardingListPage): Pair<List<WhiteStyleItem>, WhiteStyleItem?> {
		val items = mutableListOf<WhiteStyleItem>()
		var selectItem: WhiteStyleItem? = null

		page.values.forEach { value ->
			val item =
				WhiteStyleItem(
					title      = convertValueToTextItem(value),
					iconRes    = OnboardingConsts.createIconResByValuePage(value),
					tag        = value
				)

			items.add(item)
			if (value == page.currentValue) {
				selectItem = item
			}
		}

		return items to selectItem
	}

	private fun convertValueToTextItem(value: String): String {
		// Returns the localized text if OnboardingConsts knows the value; otherwise it logs and
		// shows the raw value.
		OnboardingConsts.createTextByValuePage(value) { l10nResourcesProvider.getString(it) }?.also {
			return it
		}

		Timber.e("Not found onboarding text item for ${pageId.name} & $value")

		return value
	}
}

/*
 * Tracks progress through onboarding pages whose order is the insertion order of a LinkedHashMap
 * keyed by page id. The current id moves forward, back or to any present key, and each index
 * lookup recomputes the position from the key list. Pages are inserted in enum order, replaced in
 * place or removed unless current.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

import java.io.Serializable

class OnboardingModel(
    currentPageId: OnboardingPageId,
    private val pageMap: LinkedHashMap<OnboardingPageId, OnboardingPage>
) : Serializable {

    private var _currentPageId = currentPageId
    val currentPageId
        get() = _currentPageId

    /**
     * Throws NullPointerException when the current id is not a key of the map.
     */
    val currentPage
        get() = pageMap[_currentPageId]!!

    /**
     * Is -1 when the current id is missing, so nextPageId would then return the first page.
     */
    private val currentIndex
        get() = pageMap.keys.indexOf(_currentPageId)

    val nextPageId: OnboardingPageId?
        get() = pageMap.keys.toList().getOrNull(currentIndex + 1)

    fun isExistsPreviousPage(): Boolean {
        return currentIndex > 0
    }

    fun isExistsNextPage(): Boolean {
        // With three pages, index 2 gives 2 < 2, which is false.
        return currentIndex < pageMap.size - 1
    }

    fun toNextPage() {
        if (isExistsNextPage()) {
            _currentPageId = pageMap.keys.toList()[currentIndex + 1]
        }
    }

    fun toPreviousPage() {
        if (isExistsPreviousPage()) {
            _currentPageId = pageMap.keys.toList()[currentIndex - 1]
        }
    }

    fun getPageById(onboardingPageId: OnboardingPageId): OnboardingPage? {
        return pageMap[onboardingPageId]
    }

    fun insertIfNotExist(page: OnboardingPage) {
        if (pageMap.containsKey(page.id)) return

        // Pages with a later id are taken out and re-added after the new one to keep the enum order
        val bufferMap = linkedMapOf<OnboardingPageId, OnboardingPage>()
        // Example: map [WELCOME, AGE] plus CHOOSE_LANGUAGE: AGE is removed, the new page is put,
        // then AGE is re-added, giving [WELCOME, CHOOSE_LANGUAGE, AGE].
        val existableOnboardingPageId = OnboardingPageId.values()
            .filter { it.ordinal > page.id.ordinal }
            .mapNotNull { pageMap.remove(it) }
        existableOnboardingPageId.map { bufferMap[it.id] = it }

        pageMap[page.id] = page
        pageMap.putAll(bufferMap)
    }

    fun updatePage(page: OnboardingPage) {
        if (pageMap.containsKey(page.id)) {
            pageMap[page.id] = page
        }
    }

    val pages
        get() = pageMap.values.toList()

    val pagesWithId
        get() = pageMap.toMap()

    fun updateCurrentPositionByPageId(pageId: OnboardingPageId) {
        if (pageMap.containsKey(pageId)) {
            _currentPageId = pageId
        }
    }

    /**
     * A request to remove the current page is silently ignored.
     */
    fun removePageById(onboardingPageId: OnboardingPageId) {
        if (_currentPageId != onboardingPageId) {
            pageMap.remove(onboardingPageId)
        }
    }

    fun containsPage(onboardingPageId: OnboardingPageId) = pageMap.containsKey(onboardingPageId)

    fun clearCurrentPosition() {
        _currentPageId = pageMap.keys.first()
    }

    /**
     * Only list pages with no selection are filled; null or missing defaults and values outside
     * the page's options leave it null.
     */
    fun substituteToEmptyValuePages(values: Map<OnboardingPageId, String?>) {
        pages.filterIsInstance<OnboardingListPage>()
            .filter { it.currentValue == null }
            .forEach { page ->
                values[page.id]?.let { value ->
                    page.updateCurrentValue(value)
                }
            }
    }
}

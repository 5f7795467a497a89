/*
 * Holds the onboarding pages in a LinkedHashMap keyed by page id, together with the id of the page
 * the user is on. Forward and back movement follows the map's key order, and insertIfNotExist
 * keeps that order in line with the enum order of OnboardingPageId. The map passed to the
 * constructor is stored as the same object, so changes made here also show in the caller's map.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

import java.io.Serializable

class OnboardingModel(currentPageId: OnboardingPageId, pages: LinkedHashMap<OnboardingPageId, OnboardingPage>) : Serializable {

    var currentPageId: OnboardingPageId = currentPageId
        private set
    private val pagesMap = pages
    val currentPage: OnboardingPage
        get() = pagesMap[currentPageId]!!

    private val currentIndex: Int
        get() = pagesMap.keys.indexOf(currentPageId)

    fun getNextPageId(): OnboardingPageId? {
        // With pages WELCOME, AGE, LOADING and AGE current, index 1 plus one gives LOADING; on the
        // last page getOrNull returns null.
        return pagesMap.keys.toList().getOrNull(currentIndex + 1)
    }

    fun isExistsPreviousPage(): Boolean {
        return currentIndex > 0
    }

    fun isExistsNextPage(): Boolean {
        return currentIndex < (pagesMap.size - 1)
    }

    fun toNextPage() {
        if (isExistsNextPage()) {
            currentPageId = pagesMap.keys.toList()[currentIndex + 1]
        }
    }

    fun toPreviousPage() {
        if (isExistsPreviousPage()) {
            currentPageId = pagesMap.keys.toList()[currentIndex - 1]
        }
    }

    fun getPageById(onboardingPageId: OnboardingPageId): OnboardingPage? {
        return pagesMap[onboardingPageId]
    }

    fun getPages(): List<OnboardingPage> {
        return pagesMap.values.toList()
    }

    fun getPagesWithId(): Map<OnboardingPageId, OnboardingPage> {
        return pagesMap.toMap()
    }

    // Pages that come after the new one in enum order are re-added behind it to keep the order
    fun insertIfNotExist(page: OnboardingPage){
        if(pagesMap.containsKey(page.id)){
            return
        }

        val newMap = LinkedHashMap<OnboardingPageId, OnboardingPage>()

        // For WELCOME, AGE, LOADING and a new LANGUAGE_LEVEL, AGE and LOADING are taken out,
        // LANGUAGE_LEVEL is added, then they return: WELCOME, LANGUAGE_LEVEL, AGE, LOADING.
        OnboardingPageId.values().filter { it.ordinal > page.id.ordinal }.map { pagesMap.remove(it) }.filterNotNull().forEach {
            newMap[it.id] = it
        }

        pagesMap[page.id] = page
        pagesMap.putAll(newMap)
    }

    fun updatePage(page: OnboardingPage) {
        if(pagesMap.containsKey(page.id)) {
            pagesMap[page.id] = page
        }
    }

    fun updateCurrentPositionByPageId(pageId: OnboardingPageId){
        if(pagesMap.containsKey(pageId)){
            currentPageId = pageId
        }
    }

    fun removePageById(onboardingPageId: OnboardingPageId) {
        if (currentPageId != onboardingPageId) {
            pagesMap.remove(onboardingPageId)
        }
    }

    fun containsPage(onboardingPageId: OnboardingPageId): Boolean {
        return pagesMap.containsKey(onboardingPageId)
    }

    fun clearCurrentPosition(){
        currentPageId = pagesMap.keys.first()
    }

    fun substituteToEmptyValuePages(values: Map<OnboardingPageId, String?>) {
        getPages()
            .filterIsInstance<OnboardingListPage>()
            .filter { it.currentValue == null }
            .forEach {
                // A missing or null default skips the page, and a default that is not in the
                // page's values leaves it null.
                it.updateCurrentValue(values[it.id] ?: return@forEach)
            }
    }
}

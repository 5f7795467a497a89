/*
 * Checks SearchFeature against a repository built with java.lang.reflect.Proxy, so no network is
 * involved. setUp makes the io and main-thread schedulers trampoline, so each Single runs on the
 * calling thread and feature.state can be read right after accept; tearDown resets both plugins.
 * The proxy sees the query passed as the third argument of search and rejects any other method.
 * One test records the queries; the other keeps a SingleSubject per query and decides when each
 * one ends.
 */
package com.alnetor.library

import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.alnetor.library_domain.entity.FoundMaterials
import com.alnetor.library_domain.entity.LibraryMaterial
import com.badoo.mvicore.android.AndroidTimeCapsule
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * A catalog search that finds nothing leaves the query with no materials, not loading and
 * without an error (the screen then shows "not found").
 */
class CatalogSearchTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets both plugins so later tests get the real schedulers back.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun searchWithNoResult() {
        val queries = mutableListOf<String?>()
        // Only search is asked for; any other call fails the test.
        val repository = Proxy.newProxyInstance(LibraryRepository::class.java.classLoader, arrayOf(LibraryRepository::class.java)) { _, method, args ->
            check(method.name == "search") { "unexpected call ${method.name}" }
            // The third argument of search is the query; null stands for no query.
            val query = args[2] as String?
            queries += query
            // An empty page with a total of 0.
            Single.just(FoundMaterials<LibraryMaterial>(query, emptyList(), 0))
        } as LibraryRepository

        // Building the feature already asks for the first page, which shows up as the null query.
        val feature = SearchFeature(AndroidTimeCapsule(null), Filter.Default(BookType.BOOK), repository, "en")
        feature.accept(SearchFeature.Wish.Search("zzzz"))

        with(feature.state) {
            assertEquals("zzzz", query)
            assertTrue(items.isEmpty())
            assertFalse(isLoading)
            assertNull(error)
        }
        // The first page for no query, then the search.
        assertEquals(listOf(null, "zzzz"), queries)
    }

    @Test
    fun failureOfAnEarlierQueryDoesNotFailTheNewSearch() {
        // Each non-null query's pending reply, finished by the test.
        val pages = mutableMapOf<String?, SingleSubject<FoundMaterials<LibraryMaterial>>>()
        val repository = Proxy.newProxyInstance(LibraryRepository::class.java.classLoader, arrayOf(LibraryRepository::class.java)) { _, method, args ->
            check(method.name == "search") { "unexpected call ${method.name}" }
            // The null first page answers at once; every other query waits on its own subject.
            val query = args[2] as String?
            if (query == null) Single.just(FoundMaterials<LibraryMaterial>(null, emptyList(), 0))
            else SingleSubject.create<FoundMaterials<LibraryMaterial>>().also { pages[query] = it }
        } as LibraryRepository

        val feature = SearchFeature(AndroidTimeCapsule(null), Filter.Default(BookType.BOOK), repository, "en")
        // Both queries are still pending when their replies come in below.
        feature.accept(SearchFeature.Wish.Search("old"))
        feature.accept(SearchFeature.Wish.Search("new"))
        // The old query fails after the new one was asked for; the state must still show new, not
        // loading, with no error.
        pages.getValue("old").onError(RuntimeException("old query failed"))
        pages.getValue("new").onSuccess(FoundMaterials("new", emptyList(), 0))

        with(feature.state) {
            assertEquals("new", query)
            assertFalse(isLoading)
            assertNull(error)
        }
    }
}

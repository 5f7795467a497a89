/*
 * Shows paginated word search results whose query and word type arrive as SearchQueryRxEvent on an
 * RxBus, not from the fragment's own input. onCreate injects the bus and registers the fragment as
 * an observer of its own lifecycle. onActivityCreated then subscribes to the event and keeps the
 * subscription only until destroy. Each event passes through the private onModelChanged, which
 * starts a new search from offset 0 only when the query or the word type differs from what is
 * stored. The presenter receives the word type together with the query. Pause, stop and destroy
 * callbacks are forwarded to the RxAwareLifecycleObserverImpl delegate, which also backs the
 * interface delegation.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation.search

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.presentation.statistic.presentation.search.rxbus.SearchQueryRxEvent
import com.alnetor.ewaapp.ui.adapters.SearchWordsAdapter
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserver
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserverImpl

import javax.inject.Inject

import timber.log.Timber

/**
 * The private constructor keeps one delegate instance as both the interface implementation and a
 * field that the annotated lifecycle handlers below can call directly.
 */
class InnerStatisticWordsFragment private constructor(
    private val rxObserverDelegate: RxAwareLifecycleObserverImpl
) : SearchWordsFragment(), RxAwareLifecycleObserver by rxObserverDelegate {

    // Fragments need a public no-argument constructor
    constructor() : this(RxAwareLifecycleObserverImpl())

    @Inject
    protected lateinit var rxBus: RxBus

    private var wordsType: String? = null

    override fun initAdapter() {
        super.initAdapter()
        (mBaseAdapter as SearchWordsAdapter).setForceShowRecentWords(false)
    }

    override fun search(query: String, offset: Int) {
        // The stored wordsType is passed with every call, so pages loaded at a later offset use
        // the same type as the first page.
        mPresenter.onSearch(query, wordsType, offset)
    }

    override fun isNeedPagination(): Boolean {
        return true
    }

    private fun onModelChanged(query: String, wordsType: String? = null) {
        if (mBaseAdapter == null) {
            Timber.e("mBaseAdapter is NULL, do nothing. BaseSearchFragment, onModelChanged")
            return
        }
        // This is compared before wordsType is overwritten, so a change of type alone still
        // triggers a search, for example null to a set type with the same query.
        val wordsTypeIsChanged = this.wordsType != wordsType
        this.wordsType = wordsType
        val oldQuery = mBaseAdapter.query
        // A null adapter query always counts as changed, so the first event always searches even
        // when its query is empty.
        if (wordsTypeIsChanged || oldQuery == null || oldQuery != query) {
            mBaseAdapter.updateQuery(query)
            search(query, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EwaApp.appComponent.inject(this)
        // Registering the fragment makes the @OnLifecycleEvent methods below run, which forward
        // the events to the delegate.
        lifecycle.addObserver(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rxBus.subscribeToEvent(SearchQueryRxEvent::class) { event ->
            onModelChanged(event.query, event.wordsType)
        }.untilDestroy()
    }

    override fun onModelChanged(model: Any?) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyImpl() {
        rxObserverDelegate.onDestroyImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStopImpl() {
        rxObserverDelegate.onStopImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseImpl() {
        rxObserverDelegate.onPauseImpl()
    }
}

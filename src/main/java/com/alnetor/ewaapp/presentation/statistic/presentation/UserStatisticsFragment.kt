/*
 * Shows a user's learning statistics: period tabs with word counts, a progress graph, word-type
 * tabs and a nested word list with search. Dagger injects the presenter and an RxBus, and the
 * presenter then drives the screen through the UserStatisticsView callbacks below. User input goes
 * to presenter methods: tab taps, graph arrows, search expand, collapse and text, pull-to-refresh
 * and scrolling. Search queries reach the child word list as SearchQueryRxEvent over the RxBus,
 * not through a direct call. The expanded search query and the measured words-container height go
 * into the saved bundle and are applied again when the view is recreated.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.statistic.di.DaggerUserStatisticsComponent
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsDependencies
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment
import com.alnetor.ewaapp.presentation.statistic.presentation.search.rxbus.SearchQueryRxEvent
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.google.android.material.tabs.TabLayout
import java.text.NumberFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_user_statistics.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber

class UserStatisticsFragment : BaseMoxyFragment(), UserStatisticsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: UserStatisticsPresenter

    /**
     * The binder's providePresenter calls this; EXTRA_WORDS_PROGRESS is passed on, and it falls
     * back to 0 when there are no arguments.
     */
    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        setupInitParams(arguments?.getInt(EXTRA_WORDS_PROGRESS) ?: 0)
    }

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Injection runs before super.onCreate so that presenter and rxBus are set before the base
     * class's onCreate. The parent must be a WordsBottomTabFragment whose component is a
     * UserStatisticsDependencies, or the casts throw ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerUserStatisticsComponent.factory()
            .create((requireParentFragment() as WordsBottomTabFragment).component as UserStatisticsDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_statistics, container, false)
    }

    /**
     * Maps each period to its tab index; initTabsPeriods fills it and updateCountWordsOnPeriods
     * reads it to find which tab counter to change.
     */
    private val tabsPositions = mutableMapOf<UserProgressPeriod, Int>()
    /**
     * Maps each word type to its tab index and is rebuilt on every initTabsWordTypes call.
     */
    private val tabsWordTypesPositions = mutableMapOf<String, Int>()

    /**
     * Fallback query for when onViewCreated gets a null bundle while this fragment instance lives
     * on.
     */
    private var savedSearchQuery: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only when the child is not there yet: after recreation or a return from the back stack
        // the child fragment manager still holds it, and adding it again would duplicate it.
        // runOnCommit tells the presenter that search can start once the child is attached.
        if (childFragmentManager.findFragmentById(R.id.words_container) == null) {
            // commitAllowingStateLoss does not throw if the state was already saved, so the add
            // goes ahead even then.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.words_container,
                    InnerStatisticWordsFragment()
                )
                .runOnCommit { presenter.onReadySearch() }
                .commitAllowingStateLoss()
        }

        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        toolbar.inflateMenu(R.menu.search_menu)

        // The result may be null if the inflated menu has no search_item; every later use is
        // null-safe.
        val searchItem = toolbar.menu.findItem(R.id.search_item)
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                presenter.onExpandSearch()
                // Returning true lets the item expand; false would veto it.
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.onCollapseSearch()
                return true
            }
        })

        val searchView = searchItem?.actionView as? SearchView
        searchView?.queryHint = getString(R.string.search_hint)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change, clearing included, is sent to the presenter, and a null text
                // becomes an empty string.
                presenter.toSearch(newText.orEmpty())
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; the query
                // already reached the presenter through onQueryTextChange.
                return false
            }
        })

        (savedInstanceState?.getString("search_query") ?: savedSearchQuery)?.let { query ->
            // the query is captured now, not read when the posted action runs
            searchView?.post { searchView.setQuery(query, true) }
            // Expanding happens now, which notifies presenter.onExpandSearch. The posted setQuery
            // runs later, and its text change passes the restored query to presenter.toSearch.
            searchItem?.expandActionView()
        }

        // A query from this bundle is applied above and also kept for a later onViewCreated of
        // this instance.
        savedSearchQuery = savedInstanceState?.getString("search_query")

        // set params height for the first time
        val heightWordsContainer =
            if (savedInstanceState != null) savedInstanceState.getInt("words_full_container_height") else 0
        // A height of 0 means a first start or no stored height, because onSaveInstanceState only
        // writes positive heights. The container is then sized to swiperefresh after the first
        // layout pass.
        if (heightWordsContainer == 0) {
            view.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing from an observer that is no longer alive throws, so the check comes
                    // first. Removing the listener makes the sizing run only once.
                    if (view.viewTreeObserver.isAlive) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    val lpWordsContainer = words_full_container.layoutParams
                    lpWordsContainer.height = swiperefresh.height
                    words_full_container.layoutParams = lpWordsContainer
                }
            })
        } else {
            // A saved height is applied at once, without waiting for layout; for example, 1200
            // saved gives the container 1200 px.
            val lpWordsContainer = words_full_container.layoutParams
            lpWordsContainer.height = heightWordsContainer
            words_full_container.layoutParams = lpWordsContainer
        }

        swiperefresh.setOnRefreshListener {
            // The swipe spinner is turned off again by toggleProgress(false).
            presenter.refresh()
        }

        user_progress_graph.onClickListener = object : UserProgressGraphView.OnClickListener {
            override fun onPreviousClick() {
                presenter.toPreviousGraph()
            }

            override fun onNextClick() {
                presenter.toNextGraph()
            }
        }

        scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            v?.let {
                // The app bar is marked selected while the content can still scroll up, that is,
                // whenever it is not at the top.
                appbar?.isSelected = v.canScrollVertically(-1)

                // Reached top
                if (scrollY == 0) {
                    Timber.d("Reached top")
                    presenter.onScrollToUp()
                }

                // The bottom is where scrollY equals content height minus viewport; for example, a
                // 2000 px child in an 800 px view hits it at 1200. On one event this check and the
                // downward check below can both call onScrollToDown.
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                    Timber.d("Reached bottom")
                    presenter.onScrollToDown()
                }

                // if Scroll Down
                if (scrollY > oldScrollY) {
                    Timber.d("Scrolling down")
                    presenter.onScrollToDown()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The container view may be gone here, and then the height counts as 0.
        val heightWordsContainer = words_full_container?.let {
            words_full_container.height
        } ?: 0
        // Zero is not stored, so the restore path measures again instead of forcing a 0 height.
        if (heightWordsContainer > 0) {
            outState.putInt("words_full_container_height", heightWordsContainer)
        }

        // The query is saved only while search is expanded; with search collapsed, the next
        // onViewCreated clears savedSearchQuery.
        toolbar?.menu?.findItem(R.id.search_item)?.let { searchItem ->
            if (searchItem.isActionViewExpanded) {
                (searchItem.actionView as? SearchView)?.let { searchView ->
                    outState.putString("search_query", searchView.query.toString())
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun toggleProgress(show: Boolean) {
        progress_bar.setVisible(show)
        // The pull-to-refresh spinner is only stopped here, never started, so show=true affects
        // only progress_bar.
        if (!show) {
            swiperefresh.isRefreshing = show
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    /**
     * Rebuilds every period tab from scratch and records its index, so counter updates can find
     * it. Each tab carries its period as its tag.
     */
    override fun initTabsPeriods(periods: List<UserProgressPeriod>, selected: UserProgressPeriod) {
        tabsPositions.clear()
        tablayout_period.removeAllTabs()
        periods.forEachIndexed { index, period ->
            val tab = tablayout_period.newTab().setTag(period).apply {
                customView = createTabView(period)
            }
            // The DAY tab's view is disabled; every other period's tab stays enabled.
            tab.view?.isEnabled = period != UserProgressPeriod.DAY
            // Passing true selects this tab while it is being added.
            tablayout_period.addTab(tab, period == selected)
            tabsPositions[period] = index
        }
        tablayout_period.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? UserProgressPeriod)?.let { period ->
                    presenter.selectPeriod(period)
                }
            }
        })
    }

    override fun updateTotalWords(totalWords: Int) {
        // Formats with the default locale's grouping; for example, 12345 shows as 12,345 in a US
        // locale.
        total_learned.text = NumberFormat.getInstance().format(totalWords)
    }

    override fun updateCountWordsOnPeriods(periodWithCountWords: Map<UserProgressPeriod, Int>) {
        // Periods without a tab in tabsPositions are skipped; the count goes into the counter
        // TextView of that tab's custom view.
        periodWithCountWords.forEach { entry ->
            tabsPositions[entry.key]?.let { position ->
                tablayout_period.getTabAt(position)?.view?.let {
                    it.findViewById<TextView>(R.id.counter)?.text = NumberFormat.getInstance().format(entry.value)
                }
            }
        }
    }

    override fun updateGraphHeader(
        dateRange: Pair<Date, Date>,
        period: UserProgressPeriod,
        availablePrevious: Boolean,
        availableNext: Boolean
    ) {
        user_progress_graph.setDataHeader(dateRange, period, availablePrevious, availableNext)
    }

    override fun search(query: String, wordType: String) {
        // Published on the injected RxBus, so the listening word list needs no reference from this
        // fragment.
        rxBus.accept(SearchQueryRxEvent(query, wordType))
    }

    override fun scrollDown(expandState: SearchWordsExpandState) {
        // Scrolls to the bottom only when the state asks for expanded words; that scroll can
        // itself fire onScrollToDown through the scroll listener.
        if(expandState.expandWords) {
            scrollview.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun updateExpandState(expandState: SearchWordsExpandState) {
        toolbar.menu?.findItem(R.id.search_item)?.let { searchItem ->
            if (expandState.expandSearch) {
                // These calls go through the expand listener set in onViewCreated, so they may
                // notify the presenter of the expand or collapse again.
                searchItem.expandActionView()
            } else {
                searchItem.collapseActionView()
            }
        }
    }

    override fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>) {
        user_progress_graph.updateGraphGoals(wordsOnDays)
    }

    /**
     * Rebuilds the word-type tabs the same way as the period tabs, using the word-type string as
     * tag and as key into tabsWordTypesPositions.
     */
    override fun initTabsWordTypes(wordTypes: List<String>, selected: String) {
        tabsWordTypesPositions.clear()
        tablayout_word_types.removeAllTabs()
        wordTypes.forEachIndexed { index, wordType ->
            val tab = tablayout_word_types.newTab().setTag(wordType).apply {
                customView = createTabWordTypeView(wordType)
            }
            tablayout_word_types.addTab(tab, wordType == selected)
            tabsWordTypesPositions[wordType] = index
        }
        tablayout_word_types.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? String)?.let { wordType ->
                    presenter.selectWordType(wordType)
                }
            }
        })
    }

    private fun createTabView(period: UserProgressPeriod): View {
        // Inflated with a null root, so the root's layout params from XML are not applied.
        return LayoutInflater.from(context)
            .inflate(R.layout.statistics_iterm_period_tab_layout, null).apply {
                findViewById<TextView>(R.id.title).text = when (period) {
                    UserProgressPeriod.DAY -> getString(R.string.llc_user_statistics_learned_today)
                    UserProgressPeriod.WEEK -> getString(R.string.llc_user_statistics_learned_during_week)
                    UserProgressPeriod.MONTHS -> getString(R.string.llc_user_statistics_learned_during_month)
                    else -> period.name
                }
                // The counter starts at a formatted 0 until updateCountWordsOnPeriods fills it.
                findViewById<TextView>(R.id.counter).text = NumberFormat.getInstance().format(0)
            }
    }

    private fun createTabWordTypeView(wordType: String): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.statistics_iterm_word_type_tab_layout, null).apply {
                // Known keys map to localized titles; any other word type is shown as its raw
                // string.
                findViewById<TextView>(R.id.title).text = when (wordType) {
                    "vocabulary" -> getString(R.string.llc_user_statistics_word_list_all_known_words)
                    "repeated" -> getString(R.string.wordStatus_repeating)
                    "learning" -> getString(R.string.wordStatus_learning)
                    else -> wordType
                }
            }
    }


    companion object {
        /**
         * Argument key for the int that providePresenter passes to setupInitParams.
         */
        const val EXTRA_WORDS_PROGRESS = "EXTRA_WORDS_PROGRESS"
    }
}

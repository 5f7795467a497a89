/*
 * Shows the classic course list as a Moxy view. The fragment takes its dependencies from the
 * parent tab fragment's component and builds a vertical RecyclerView fed by a delegation adapter.
 * Row clicks, pull-to-refresh and error retries go to the presenter. The presenter drives the
 * screen back through the view methods: toggling progress, showing errors, replacing items and
 * scrolling to a course. The toolbar delegate and a retry dialog subscriber observe the view
 * lifecycle, so they are rebound every time the view is recreated.
 */
package com.alnetor.ewaapp.courses.classic.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.errordialog.RetryDialogSubscriber
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.dpToPx
import com.alnetor.langtoolbar.ui.LangToolbar
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateCallback
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class MainCoursesFragment : BaseMoxyFragment(), MainCoursesView {

    @Inject
    lateinit var langToolbarDelegateFactory: (() -> LangToolbarDelegate)
    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var presenterProvider: Provider<MainCoursesPresenter>
    /**
     * Moxy creates this through the provider on first need, so presenterProvider must already be
     * injected by then.
     */
    private val presenter: MainCoursesPresenter by moxyPresenter { presenterProvider.get() }

    private var retryDialogSubscriber: RetryDialogSubscriber? = null

    /**
     * Built with the fragment and kept across view recreation; the click lambda only reaches the
     * presenter when a row is tapped.
     */
    private val adapter = ListDelegationAdapter<List<MainCoursesItem>>(
        mainCoursesDelegate { presenter.courseClicked(it) }
    )
    /**
     * The factory runs on first access, which happens in onCreate after injection; touching it
     * earlier would hit an uninitialized lateinit property.
     */
    private val langToolbarDelegate by lazy { langToolbarDelegateFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireParentFragment() as CoursesBottomTabFragment).component.inject(this)
        super.onCreate(savedInstanceState)

        langToolbarDelegate.isOnCourses = true

        // Z-axis shared-axis motion, played forward when this screen is left and backward when it
        // is returned to.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main_cources, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the view lifecycle rather than the fragment's, so each destroyed view
        // drops it and the next view gets a new one.
        RetryDialogSubscriber(childFragmentManager, EwaApp.scaremongerRetryDialog).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            retryDialogSubscriber = it
        }
        // Each callback looks the toolbar up again in the captured view instead of holding a
        // reference to it.
        langToolbarDelegate.callback = object : LangToolbarDelegateCallback {
            override fun enableLangSwitcher() {
                view.findViewById<LangToolbar>(R.id.toolbar).enableLangSwitcher()
            }

            override fun disableLangSwitcher() {
                view.findViewById<LangToolbar>(R.id.toolbar).disableLangSwitcher()
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(langToolbarDelegate)
        view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setOnRefreshListener {
            presenter.loadCourses()
        }

        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            addItemDecoration(
                MarginsDecorator(
                    16.dpToPx,
                    16.dpToPx,
                    true,
                    true
                )
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The app bar is marked selected while the list is scrolled away from the top
                    view.findViewById<AppBarLayout>(R.id.appbar)?.isSelected =
                        recyclerView.canScrollVertically(-1)
                }
            })

            adapter = this@MainCoursesFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super while the view still exists, so requireView does not throw here.
        requireView().findViewById<RecyclerView>(R.id.recycler).clearOnScrollListeners()
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).setVisible(show)
        // Only stopping is mirrored to the swipe spinner: showing progress leaves the spinner as
        // the gesture set it, and the end of loading ends a pull-to-refresh.
        if (!show) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = show
        }
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage) {
            // The retry action pushes Unit into the presenter's consumer instead of calling
            // loadCourses directly.
            presenter.retryLoadingConsumer.accept(Unit)
        }
    }

    override fun updateCourses(items: List<MainCoursesItem>) {
        // The whole list is replaced and every row rebound, with no diffing.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun makeCourseVisible(index: Int) {
        // Does nothing once the view is gone.
        view?.findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(index)
    }

    companion object {

        fun newInstance() = MainCoursesFragment()
    }
}

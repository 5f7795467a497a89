/*
 * Shows a difficulty chooser in which tabs and pages are both built from the ordered
 * `difficulties` set, so tab position, page position and set order always match. The Moxy
 * presenter's error dialog control drives a message dialog through its `displayed` stream, and the
 * presenter calls `toggleProgress` to show or hide a progress overlay. Tab selections are logged
 * as analytics events. The dialog subscription and the tab mediator last only as long as the view.
 */
package com.alnetor.memento.presentation.chooser

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.dialogs.DialogUtils
import com.alnetor.memento.R
import com.alnetor.memento.addOnTabSelectedListener
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.domain.entity.Difficulty
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashSet
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import timber.log.Timber

class ChooserFragment : BaseMoxyFragment(R.layout.fragment_memento_chooser), ChooserView {

    companion object {
        fun newInstance(): Fragment =
            ChooserFragment()
    }

    @Inject
    lateinit var eventLoggerOverall: EventLoggerOverall

    /**
     * Moxy builds the presenter lazily from `presenterProvider`, so injection must finish before
     * its first use at the start of `onViewCreated`.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<ChooserPresenter>

    private var mediator: TabLayoutMediator? = null

    /**
     * Iteration order is the index mapping used everywhere: position 0 is EASY, 1 is NORMAL and 2
     * is HARD.
     */
    private val difficulties: LinkedHashSet<Difficulty> =
        linkedSetOf(Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorDialogControl = presenter.errorDialogControl
        // Both lambdas below capture this local, so each view creation tracks its own dialog.
        var dialog: Dialog? = null
        // The dismiss listener is removed before dismissing, so closing from code (Absent or
        // stream end) does not report a dismissal back to the control.
        val closeDialog = {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
        // `Displayed` carries the message text, cast to String, and `Absent` closes any open
        // dialog. `doFinally` also closes the dialog when the subscription ends or is disposed.
        val disposable = errorDialogControl
            .displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { closeDialog() }
            .subscribe(
                { display ->
                    if (display is DialogControl.Display.Displayed<*>) {
                        dialog =
                            DialogUtils.createMessageDialog(
                                requireContext(),
                                display.data as String
                            ) {
                                // The dialog's action reports a result to the control, while any
                                // other dismissal reports `dismiss()` through the listener below.
                                errorDialogControl.sendResult(Unit)
                            }.apply {
                                setOnDismissListener {
                                    errorDialogControl.dismiss()
                                }
                            }.also { it.show() }
                    } else if (display == DialogControl.Display.Absent) {
                        closeDialog()
                    }
                },
                { Timber.e(it) }
            )
        untilDestroyView(disposable)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressed() }

        requireView().findViewById<TabLayout>(R.id.difficulty_tabs)
            .addOnTabSelectedListener {
                tabSelected { tab ->
                    if (tab == null) return@tabSelected
                    // The tab position indexes the set, so tapping position 2 logs HARD's
                    // `toString()`.
                    val difficulty = difficulties.elementAt(tab.position)
                    eventLoggerOverall.trackEvent(
                        MementoAnalyticsEvent.List.DifficultyTapped(
                            difficulty.toString()
                        )
                    )
                }
            }

        requireView().findViewById<ViewPager2>(R.id.difficulty_view_pager).adapter =
            DifficultiesViewPagerAdapter(
                this,
                difficulties
            )

        // `attach()` needs the pager adapter already set and creates the tabs, so this must run
        // after the adapter assignment and before the loop below, which would otherwise see zero
        // tabs.
        mediator = createTabLayoutMediator().apply { attach() }

        requireView().findViewById<TabLayout>(R.id.difficulty_tabs).run {
            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                if (tab != null) {
                    // `defaultMaxLines` is private, so it is set through reflection to keep each tab title on one line
                    val defaultMarginField = TabLayout.TabView::class.java.getDeclaredField("defaultMaxLines")
                    defaultMarginField.isAccessible = true
                    defaultMarginField.set(tab.view, 1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unlinks the tabs from the pager, and the field is cleared so the next view
        // creates a fresh mediator.
        mediator?.detach()
        mediator = null
    }

    override fun toggleProgress(isVisible: Boolean) {
        // The delayed transition animates the overlay's visibility change inside `chooser_root`.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.chooser_root))
        requireView().findViewById<View>(R.id.progress_layout)
            .visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun createTabLayoutMediator(): TabLayoutMediator =
        TabLayoutMediator(
            requireView().findViewById(R.id.difficulty_tabs),
            requireView().findViewById<ViewPager2>(R.id.difficulty_view_pager)
        ) { tab, position ->
            val difficulty = difficulties.elementAt(position)
            // This `when` covers every difficulty without an `else`, so a new value fails to
            // compile until it gets a label.
            tab.text = when (difficulty) {
                Difficulty.EASY -> requireContext().getString(R.string.memento_list_beginner)
                Difficulty.NORMAL -> requireContext().getString(R.string.memento_list_intermediate)
                Difficulty.HARD -> requireContext().getString(R.string.memento_list_advanced)
            }
        }
}

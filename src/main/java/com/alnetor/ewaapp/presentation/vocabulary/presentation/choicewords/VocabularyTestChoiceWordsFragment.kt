/*
 * Shows the vocabulary test's word list and forwards word taps, the toolbar close and the Done
 * button to the Moxy presenter, which answers through the view methods below. The presenter pushes
 * whole TestWordViewItem lists into updateTestWords, which redraws either the full list or only
 * the rows whose item changed. Scrolling the list marks the app bar selected while content sits
 * above the top, and collapsing the app bar fades the toolbar container. goToNextPage swaps this
 * screen for VocabularyTestCheckWordsFragment in the same container.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import kotlin.math.abs

class VocabularyTestChoiceWordsFragment : BaseMoxyFragment(), VocabularyTestChoiceWordsView {

    /**
     * Filled by inject in onCreate and read only by the moxyPresenter factory below.
     */
    @Inject
    lateinit var presenterProvider: Provider<VocabularyTestChoiceWordsPresenter>

    private val presenter: VocabularyTestChoiceWordsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Fades the toolbar container as the app bar collapses: with totalScrollRange 200 and
     * verticalOffset -50 the alpha is 1 - 0.25 = 0.75, and at -200 (fully collapsed) it reaches 0.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        requireView().findViewById<RelativeLayout>(R.id.toolbar_container).alpha =
            1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
    }

    /**
     * Created with the fragment, before any view exists; the lambda reaches the presenter only
     * when a word is tapped.
     */
    private val adapter = ListDelegationAdapter(testWordsDelegate {
        presenter.onWordClick(it)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is already set when Moxy
        // builds the presenter through the factory above.
        VocabularyTestInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_choice_words_vocabulary_test, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.onClose()
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            addItemDecoration(MarginsDecorator(16.dpToPx, 16.dpToPx))
            adapter = this@VocabularyTestChoiceWordsFragment.adapter

            // Marks the app bar selected whenever the list can still scroll up, that is, whenever
            // its first rows are scrolled out of sight; the fragment's view may already be null
            // here, hence the safe calls.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    this@VocabularyTestChoiceWordsFragment.view?.findViewById<AppBarLayout>(R.id.appbar)?.let {
                        it.isSelected = recyclerView.canScrollVertically(-1)
                    }
                }
            })
        }

        requireView().findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener(offsetChangedListener)


        requireView().findViewById<Button>(R.id.button_done)
            .setOnClickListener {
                presenter.onDoneClick()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener added in onViewCreated so the app bar stops calling into this
        // fragment once its view is torn down.
        requireView().findViewById<AppBarLayout>(R.id.appbar)
            .removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).setVisible(show)
    }

    override fun toggleButtonDone(enable: Boolean) {
        requireView().findViewById<Button>(R.id.button_done).isEnabled = enable
    }

    override fun updateTestWords(words: List<TestWordViewItem>) {
        // A first fill or a size change redraws everything; only lists of equal, non-zero size are
        // compared row by row, which also means adapter.items is non-null in the else branch.
        if (adapter.itemCount == 0 || adapter.itemCount != words.size) {
            adapter.items = words
            adapter.notifyDataSetChanged()
        } else {
            // Changed positions are collected first and notified only after the new items are set
            val notifiers = mutableListOf<() -> Unit>()
            for (index in words.indices) {
                // Rows compare by data class equality, so flipping selected on one word, e.g.
                // index 0 going from (A, false) to (A, true), yields a single
                // notifyItemChanged(0).
                if (adapter.items!![index] != words[index]) {
                    notifiers.add { adapter.notifyItemChanged(index) }
                }
            }
            // The list is swapped before the notifiers run so any rebind reads the new items
            // rather than the old ones.
            adapter.items = words
            notifiers.forEach { it() }
        }
    }

    override fun showError(errorMessage: String) {
        // The dialog's action asks the presenter to reload through onRefresh.
        DialogUtils.showErrorDialog(
            this,
            errorMessage
        ) { presenter.onRefresh() }
    }

    override fun close() {
        // Leaves the screen the same way the system back button would.
        activity?.onBackPressed()
    }

    override fun goToNextPage() {
        // Replaces this fragment inside its own container (id) and adds the step to the back stack
        // so back returns here; the four animations are enter, exit, pop enter and pop exit, in
        // that order.
        fragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.screen_slide_in_right, R.anim.screen_fade_out,
                R.anim.screen_fade_in, R.anim.screen_slide_out_right)
            ?.replace(id, VocabularyTestCheckWordsFragment())
            ?.addToBackStack(null)
            ?.commit()
    }

}

/*
 * Shows one vocabulary test word with its answer variants and an animated progress bar, and
 * forwards variant taps and the toolbar navigation button to a Moxy presenter. The presenter
 * drives the screen only through the VocabularyTestCheckWordsView methods below. Each of those
 * methods looks up its view by id when called, so they work only while the fragment has a view.
 * Navigation either goes back through the activity or swaps this fragment for the result screen in
 * the same container.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class VocabularyTestCheckWordsFragment : BaseMoxyFragment(), VocabularyTestCheckWordsView {

    @Inject
    lateinit var presenterProvider: Provider<VocabularyTestCheckWordsPresenter>
    /**
     * The moxyPresenter factory calls presenterProvider.get(), so the lateinit provider must be
     * injected before the presenter is first read, or that read throws.
     */
    private val presenter: VocabularyTestCheckWordsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * A single delegate draws every TestVariantViewItem; a tap hands its TestVariant to the
     * presenter, which ignores further taps until the next word loads.
     */
    private val adapter = ListDelegationAdapter(
        testVariantsDelegate { variantViewItem ->
            presenter.applyAnswer(variantViewItem.variant)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes ahead of super.onCreate so presenterProvider is set before any later
        // step can read the presenter.
        VocabularyTestInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_words_vocabulary_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { presenter.onClose() }

        // A large max lets updateWordProgress turn its fraction into fine integer steps; for
        // example, 0.5 becomes about half of Int.MAX_VALUE.
        requireView().findViewById<ProgressBar>(R.id.words_progressbar).max = Int.MAX_VALUE

        requireView().findViewById<RecyclerView>(R.id.variants_recycler).apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(false)
            addItemDecoration(
                MarginsDecorator(16.dpToPx, 16.dpToPx)
            )
            adapter = this@VocabularyTestCheckWordsFragment.adapter
        }
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).setVisible(show)
    }

    override fun updateWordProgress(progress: Float) {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.words_progressbar)
        val maxProgress = progressBar.max
        val newProgress = (maxProgress * progress).toInt()
        val currentProgress = progressBar.progress

        // Animates from the bar's current value to the new target over 300 ms rather than jumping.
        val progressBarAnimation = ProgressBarAnimation(
            requireView().findViewById(R.id.words_progressbar),
            currentProgress,
            newProgress
        )
        progressBarAnimation.duration = 300
        progressBar.startAnimation(progressBarAnimation)
    }

    override fun updateTestWord(testWort: String) {
        requireView().findViewById<TextView>(R.id.text_view_word).text = testWort
    }

    override fun updateTestVariants(variants: List<TestVariantViewItem>, changeSetAnimation: Boolean) {
        // The presenter passes the same mutable list each time, so the adapter is told that
        // everything changed instead of relying on a new list instance.
        adapter.items = variants
        adapter.notifyDataSetChanged()

        // The entry animation runs only for a newly loaded word and is skipped while Moxy restores
        // a re-created view, so a rotation does not replay it.
        if (changeSetAnimation && !presenter.isInRestoreState(this)) {
            requireView().findViewById<RecyclerView>(R.id.variants_recycler).scheduleLayoutAnimation()
        }
    }

    override fun close() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    override fun goToResult() {
        // Puts the result screen in the container this fragment sits in, whose id is the
        // fragment's id, with a fade.
        fragmentManager?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, VocabularyTestResultFragment())
            ?.commit()
    }
}

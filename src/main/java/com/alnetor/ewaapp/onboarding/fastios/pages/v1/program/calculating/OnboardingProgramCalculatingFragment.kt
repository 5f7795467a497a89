/*
 * Shows the onboarding program calculation screen, which its Moxy presenter drives through the
 * view methods. initPoints loads string resources behind a blank leading entry. Each
 * updateProgress sets the bar and the percentage text, then trims points from the top so fewer
 * remain as progress grows. changeVisiblePoints fades the list in or out, and errors appear in a
 * dialog.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class OnboardingProgramCalculatingFragment : BaseMoxyFragment(),
    OnboardingProgramCalculatingView {

    /**
     * Filled by the parent's component in onCreate; the presenter factory below reads it, so it
     * must be set before the presenter is created.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnboardingProgramCalculatingPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter = ListDelegationAdapter(calculatingPointsDelegate())
    /**
     * Working list; the adapter only ever gets copies of it, so edits here reach the screen only
     * when items is reassigned.
     */
    private val points = mutableListOf<String>()

    /**
     * Size of points right after initPoints, blank entry included; updateProgress scales its
     * threshold from it.
     */
    private var beginPointsCount = 0

    /**
     * The parent fragment must be a FastIosOnboardingFragment, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireParentFragment() as FastIosOnboardingFragment)
            .component.inject(this)
        // Runs after injection so presenterProvider is already set if the presenter is created
        // during super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_onboarding_ios_program_calculating,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(requireView()) {
            // A max of Int.MAX_VALUE gives fine steps for a 0..1 fraction; 0.5 sets about
            // 1073741823.
            findViewById<ProgressBar>(R.id.progress_bar).max = MAX_PROGRESS
            // The list starts hidden until changeVisiblePoints fades it in.
            findViewById<RecyclerView>(R.id.recycler).alpha = 0f
            findViewById<RecyclerView>(R.id.recycler).apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(false)
                addItemDecoration(
                    MarginsDecorator(
                        16.dpToPx, 30.dpToPx
                    )
                )
                adapter = this@OnboardingProgramCalculatingFragment.adapter
            }
        }
    }

    override fun initPoints(points: List<Int>) {
        this.points.clear()
        // The blank entry sits at index 0, and updateProgress always removes at index 1, so it is
        // never trimmed.
        this.points.add("")
        this.points.addAll(points.map { getString(it) })
        beginPointsCount = this.points.size
        adapter.items = this.points.toList()
        adapter.notifyDataSetChanged()
    }

    override fun updateProgress(progress: Float) {
        with(requireView().findViewById<ProgressBar>(R.id.progress_bar)) {
            this.progress = (max * progress).toInt()
        }
        requireView().findViewById<TextView>(R.id.progress_text).text =
            "${(progress * PERCENT).toInt()}${PERCENTAGE_SIGN}"
        // Example: four ids give five entries, so beginPointsCount is 5. At 0.5 the threshold is 2
        // + 2 = 4 and one point goes. At 1.0 it is 2, leaving the blank and the last point. At 0
        // it is 7, so nothing is removed.
        val threshold =
            MIN_POINTS + ((1 - progress) * beginPointsCount).toInt()
        while (points.size > threshold) {
            points.removeAt(1)
            adapter.items = points.toList()
            adapter.notifyItemRemoved(1)
        }
    }

    override fun changeVisiblePoints(visible: Boolean) {
        // Fading in waits one animation length before starting, while fading out starts at once;
        // both last 100 ms.
        val alpha = if (visible) 1f else 0f
        requireView().findViewById<RecyclerView>(R.id.recycler).animate()
            .alpha(alpha)
            .setStartDelay(if (alpha == 0f) 0L else RECYCLER_ANIM_DUR)
            .setDuration(RECYCLER_ANIM_DUR)
            .start()
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    companion object {
        private const val MAX_PROGRESS = Int.MAX_VALUE
        private const val PERCENTAGE_SIGN = "%"
        private const val PERCENT = 100
        private const val MIN_POINTS = 2
        private const val RECYCLER_ANIM_DUR = 100L
    }

}

/*
 * A progress screen whose presenter moves a progress bar and a percentage label and shrinks a list
 * of text points as progress grows. The fragment injects itself from its parent
 * FastOnboardingFragment's component, gets the presenter through Moxy from the injected provider,
 * and sets up the RecyclerView once the activity exists. updateProgress works out how many points
 * remain from beginPointsCount, and only initPoints sets that count.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating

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
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class OnboardingProgramCalculatingFragment : BaseMoxyFragment(), OnboardingProgramCalculatingView {


    /**
     * Filled by inject in onCreate, and the moxyPresenter delegate takes its presenter from here.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnboardingProgramCalculatingPresenter>

    private val presenter: OnboardingProgramCalculatingPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val adapter: ListDelegationAdapter<List<String>> =
        ListDelegationAdapter(calculatingPointsDelegate())

    /**
     * Working copy of the shown items. After initPoints, index 0 holds an empty placeholder, and
     * removals start at index 1, so the placeholder stays.
     */
    private val points: MutableList<String> = mutableListOf()

    /**
     * Item count just after initPoints, placeholder included; updateProgress keeps a share of this
     * baseline.
     */
    private var beginPointsCount = 0

    /**
     * Inject before super.onCreate, which may build the presenter from presenterProvider; the parent
     * fragment must be a FastOnboardingFragment or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requireParentFragment().let { activity ->
            (activity as FastOnboardingFragment).component.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_onboarding_program_calculating, container,false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A max of Int.MAX_VALUE lets a progress fraction map to a fine-grained bar position.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).max = Int.MAX_VALUE
        // The list starts hidden until changeVisiblePoints fades it in.
        requireView().findViewById<RecyclerView>(R.id.recycler).alpha = 0f
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            addItemDecoration(
                MarginsDecorator(
                    8.dpToPx,
                    24.dpToPx
                )
            )
            adapter = this@OnboardingProgramCalculatingFragment.adapter
        }
    }

    /**
     * Each Int is a string resource id resolved by getString. Example: three ids give four items,
     * so beginPointsCount becomes 4.
     */
    override fun initPoints(points: List<Int>) {
        this.points.clear()
        this.points.add("")
        this.points.addAll(points.map(::getString))
        beginPointsCount = this.points.size
        // The adapter gets a copy, so later changes to points reach it only when items is set
        // again.
        adapter.items = this.points.toList()
        adapter.notifyDataSetChanged()
    }

    override fun updateProgress(progress: Float) {
        // progress is read as a fraction: 0.25 puts the bar at a quarter of max and the label at
        // 25%.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress =
            (requireView()
                .findViewById<ProgressBar>(R.id.progress_bar).max * progress).toInt()
        requireView().findViewById<TextView>(R.id.progress_text).text =
            "${(progress * 100).toInt()}%"
        // Keeps items in proportion to the progress still remaining, plus two. Example:
        // beginPointsCount 4 at progress 0.5 gives 2 + 2 = 4, so nothing is removed; at 0.75 it
        // gives 3, so one point goes; at 1 it gives 2.
        val expectedMinPoints = (beginPointsCount * (1 - progress)).toInt() + 2
        while (points.size > expectedMinPoints) {
            // The top point goes first, and each removal is reported separately with
            // notifyItemRemoved.
            points.removeAt(1)
            adapter.items = points.toList()
            adapter.notifyItemRemoved(1)

        }
    }

    override fun changeVisiblePoints(visible: Boolean) {
        // Fading in waits 100 ms and then runs for 100 ms, while fading out starts at once.
        val alpha = if (visible) 1f else 0f
        requireView().findViewById<RecyclerView>(R.id.recycler).animate()
            .alpha(alpha)
            .setStartDelay(if (alpha == 0f) 0L else 100L)
            .setDuration(100L)
            .start()
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }
}

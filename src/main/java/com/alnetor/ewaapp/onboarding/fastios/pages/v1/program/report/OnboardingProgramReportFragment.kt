/*
 * Shows a list of report items in a RecyclerView and hands display work to a Moxy presenter.
 * onCreate injects the presenter provider from the parent FastIosOnboardingFragment's component,
 * onCreateView inflates the layout, and onActivityCreated sets up the list with the shared adapter
 * field. The presenter then pushes whole lists through updateReportItems and messages through
 * showError.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class OnboardingProgramReportFragment : BaseMoxyFragment(), OnboardingProgramReportView {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingProgramReportPresenter>
    /**
     * The provider is called only when Moxy needs a new presenter, so presenterProvider must be
     * set by then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter = ListDelegationAdapter(
            reportItemsDelegate()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate restores the presenter
        (requireParentFragment() as FastIosOnboardingFragment).component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_onboarding_ios_program_report, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView always returns an inflated view, so view is set by the time this runs.
        view!!.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            addItemDecoration(MarginsDecorator(
                20.dpToPx,
                30.dpToPx
            ))
            adapter = this@OnboardingProgramReportFragment.adapter
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun updateReportItems(reportItems: List<ReportItem>) {
        // Each call replaces the entire list.
        adapter.items = reportItems
        // No diff is computed, so every row is rebound.
        adapter.notifyDataSetChanged()
    }
}

/*
 * Shows the onboarding program report as a vertical list driven by a Moxy presenter. The parent
 * FastOnboardingFragment's component injects the presenter provider, moxyPresenter creates the
 * presenter from it, and the presenter pushes rows through updateReportItems or messages through
 * showError. Rows go into a single-delegate adapter that the recycler receives once the activity
 * is created.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_onboarding_program_report.*
import moxy.ktx.moxyPresenter

class OnboardingProgramReportFragment : BaseMoxyFragment(), OnboardingProgramReportView {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingProgramReportPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Created with the fragment, so it keeps its items across view recreation; the recycler is
     * attached to it in onActivityCreated.
     */
    private val adapter = ListDelegationAdapter(
        reportItemsDelegate()
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        (requireParentFragment() as FastOnboardingFragment).component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_program_report, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recycler.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)

            addItemDecoration(
                MarginsDecorator(
                    16.dpToPx,
                    24.dpToPx
                )
            )

            adapter = this@OnboardingProgramReportFragment.adapter
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun updateReportItems(reportItems: List<ReportItem>) {
        adapter.setItems(reportItems)
        // Redraws the whole list on every update, since no diff is computed.
        adapter.notifyDataSetChanged()
    }
}

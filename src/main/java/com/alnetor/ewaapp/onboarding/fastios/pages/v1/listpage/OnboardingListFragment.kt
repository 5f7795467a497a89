/*
 * Shows one list page of the onboarding flow, chosen by a page id stored in the fragment
 * arguments. createInstance stores the id's enum name. onCreate then injects dependencies from the
 * parent onboarding fragment's component, and providePresenter passes the decoded id to the
 * injected presenter. Item taps go to the presenter, errors come back as an error dialog, and only
 * the language level page shows a header image.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di.DaggerOnboardingListComponent
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di.OnboardingListDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.rootlistpage.OnboardingRootListFragment
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle.IosStyleItem
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnboardingListFragment : OnboardingRootListFragment(), OnboardingListView {

    companion object {

        private const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"

        fun createInstance(pageId: OnboardingPageId) =
            OnboardingListFragment()
                .apply {
                    arguments = Bundle().apply {
                        // Stores the enum name so that providePresenter and
                        // updateHeaderImageByCurrentPageId can rebuild the id with valueOf.
                        putString(EXTRA_PAGE_ID, pageId.name)
                    }
                }
    }

    /**
     * Filled by the injector and also registered as the Moxy presenter; the binder writes the
     * provided instance back into this field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnboardingListPresenter

    @ProvidePresenter
    fun providePresenter(): OnboardingListPresenter {
        // The argument is required: a fragment not built through createInstance fails here, on
        // requireArguments or on the non-null assertion.
        val pageIdString = requireArguments().getString(EXTRA_PAGE_ID)!!
        // Must happen before the presenter's first view attach, because onFirstViewAttach reads
        // the page id to pick the title and the page.
        presenter.setupInitParams(OnboardingPageId.valueOf(pageIdString))
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because providePresenter reads this lateinit field.
        // The parent must be a FastIosOnboardingFragment whose component also implements
        // OnboardingListDependencies, or the casts throw.
        DaggerOnboardingListComponent.factory()
            .create((requireParentFragment() as FastIosOnboardingFragment).component as OnboardingListDependencies)
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_onboarding_ios_list, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because it looks up the header image through view, which exists only after
        // onCreateView.
        updateHeaderImageByCurrentPageId()
    }

    override fun onSelectItem(selectedItem: IosStyleItem) = presenter.onSelectItem(selectedItem)

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    private fun updateHeaderImageByCurrentPageId() {
        val pageIdString = requireArguments().getString(EXTRA_PAGE_ID)!!
        val pageId = OnboardingPageId.valueOf(pageIdString)
        // For any other page id the header image stays as the layout inflated it.
        if (pageId == OnboardingPageId.LANGUAGE_LEVEL) {
            view!!.findViewById<ImageView>(R.id.header_image).setImageResource(R.drawable.onboard_lang_level_image)
            view!!.findViewById<ImageView>(R.id.header_image).visibility = View.VISIBLE
        }
    }

}

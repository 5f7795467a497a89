/*
 * Shows one onboarding list page, chosen by the page id that createInstance stores in the
 * arguments as the enum name. onCreate builds a Dagger component from the parent
 * FastOnboardingFragment's component and injects the presenter. providePresenter reads the id back
 * and gives it to that injected instance, so injection must come first. Item taps are forwarded to
 * the presenter, and errors from it appear as a dialog. The header image is only set for the
 * language-level page, once the view exists.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di.DaggerOnboardingListComponent
import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di.OnboardingListDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.v1.rootlistpage.OnboardingRootListFragment
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_onboarding_list.header_image

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnboardingListFragment : OnboardingRootListFragment(), OnboardingListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OnboardingListPresenter

    @ProvidePresenter
    fun providePresenter(): OnboardingListPresenter {
        // Throws if the fragment was made without createInstance (null argument) or holds a name
        // that is not an OnboardingPageId constant.
        val pageId = requireArguments().getString(EXTRA_PAGE_ID)!!
        presenter.setupInitParams(OnboardingPageId.valueOf(pageId))
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so that presenter is already set if the base class
        // asks for it through providePresenter there. The casts fail if the parent is not a
        // FastOnboardingFragment or its component does not implement OnboardingListDependencies.
        DaggerOnboardingListComponent
            .factory()
            .create((requireParentFragment() as FastOnboardingFragment).component as OnboardingListDependencies)
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_list, container, false)
    }

    /**
     * header_image belongs to the inflated layout, so it can only be touched after onCreateView,
     * as it is here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateHeaderImageByCurrentPageId()
    }

    override fun onSelectItem(selectedItem: WhiteStyleItem) = presenter.onSelectItem(selectedItem)

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    private fun updateHeaderImageByCurrentPageId() {
        val pageId = requireArguments().getString(EXTRA_PAGE_ID)!!
        // For any other page id the header keeps whatever visibility the layout gives it.
        if (OnboardingPageId.valueOf(pageId) == OnboardingPageId.LANGUAGE_LEVEL) {
            header_image.setImageResource(R.drawable.onboard_lang_level_image)
            header_image.isVisible = true
        }
    }

    companion object {
        private const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"

        /**
         * The name stored here is what OnboardingPageId.valueOf turns back into the id in
         * providePresenter and the header check.
         */
        fun createInstance(pageId: OnboardingPageId): OnboardingListFragment {
            val fragment = OnboardingListFragment()

            val args = Bundle().apply {
                putString(EXTRA_PAGE_ID, pageId.name)
            }
            fragment.arguments = args

            return fragment
        }
    }
}

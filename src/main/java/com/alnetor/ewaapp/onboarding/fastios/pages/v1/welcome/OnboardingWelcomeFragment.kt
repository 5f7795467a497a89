/*
 * Shows the welcome page of an onboarding flow: a button for existing accounts, an auth controller
 * and a terms-and-privacy text with rerouted links. Dependencies are injected in onCreate from the
 * parent onboarding fragment's component, before the presenter is first needed. Once the view
 * exists, the auth controller is bound to this fragment and receives every activity result until
 * onDestroyView releases it. The presenter drives the screen through the view callbacks: toggling
 * the button, showing a bottom sheet of auth ways, showing errors, opening courses, or posting a
 * next-page event on the bus.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.show
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.dialogs.DialogUtils.showMessageDialog
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.AuthListView
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.common.PageButtonClick
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di.DaggerOnboardingWelcomeComponent
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di.OnboardingWelcomeDependencies
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.ewaapp.onboarding.fastios.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.ewaapp.utils.extensions.getFlavorStringRes
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class OnboardingWelcomeFragment : BaseMoxyFragment(), OnboardingWelcomeView, PageButtonClick {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingWelcomePresenter>
    /**
     * Created lazily by moxyPresenter from the injected provider, so injection must finish before
     * anything reads it.
     */
    private val presenter: OnboardingWelcomePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var authControllerUi: AuthControllerUi

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Holds at most one sheet at a time; openAuth replaces it and onDestroyView dismisses it.
     */
    private var bottomDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the injected fields are set before the base
        // fragment's setup. The casts throw if the parent fragment is not a
        // FastIosOnboardingFragment or its component does not implement
        // OnboardingWelcomeDependencies.
        DaggerOnboardingWelcomeComponent.factory()
            .create((requireParentFragment() as FastIosOnboardingFragment).component as OnboardingWelcomeDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ios_onboarding_welcome, container,  false)

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with authControllerUi.destroy() in onDestroyView, so binding follows the view's
        // lifetime rather than the fragment's.
        authControllerUi.create(this)
        makeTermsAnsPrivacyText()
        view.findViewById<MaterialButton>(R.id.button_account_exists)
            .setOnClickListener { presenter.onClickAccountExists() }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded without checking the request code; the controller decides
        // which results it handles.
        authControllerUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the sheet does not stay on screen once this fragment's view is gone.
        bottomDialog?.dismiss()
        authControllerUi.destroy()
    }

    override fun toggleButtonChooseAuth(show: Boolean) {
        requireView().findViewById<View>(R.id.button_account_exists).setVisible(show)
    }

    override fun openAuth(authWays: List<AuthServiceId>) {
        val authListView = AuthListView(requireContext())
        // Picking a way closes the sheet first and then passes the chosen id to the presenter.
        authListView.setupAuthWays(authWays){
            bottomDialog?.dismiss()
            presenter.selectAuthWay(it)
        }
        // Closes any earlier sheet, so repeated calls leave only one on screen.
        bottomDialog?.dismiss()
        bottomDialog = BottomSheetDialog(requireContext()).also { it.setContentView(authListView) }
        bottomDialog?.show(this)
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun goToMain() {
        // Skips navigation once the fragment is detached from its activity.
        if (activity == null) return
        onboardingCoordinator.openCourses()
    }

    override fun goToNextOnboardingPage() {
        rxBus.accept(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent)
    }

    /**
     * Answers the page button callback with the presenter's result, which tells the caller whether
     * the click was handled.
     */
    override fun onProcessedNextButtonClick(): Boolean = presenter.onProcessedNextClick()

    private fun makeTermsAnsPrivacyText() {
        val context = requireView().findViewById<TextView>(R.id.terms_and_privacy_text).context
        val terms = getString(
            context.getFlavorStringRes(
                R.string.onboarding_sign_in_terms_and_privacy
            )
        )

        // Legacy mode turns anchor tags in the resource string into URLSpans, which the loop below
        // replaces.
        val spanned = HtmlCompat.fromHtml(terms, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(spanned)
        val urls = strBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        requireView().findViewById<TextView>(R.id.terms_and_privacy_text).apply {
            setLinksClickable(true)
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
            text = strBuilder
        }
    }

    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                openLink(span.url)
            }
        }
        // The new span keeps the old range and flags. The URLSpan is then removed, so only
        // openLink handles the tap.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun openLink(url: String) {
        // The match ignores case and can be anywhere in the URL, so any link containing
        // PRIVACY_OPTIONS shows the warning dialog instead of opening a document.
        if (url.contains("privacy_options", true)) {
            // If the fragment is already detached, the dialog is silently skipped.
            context?.let { showMessageDialog(getString(R.string.onboarding_sign_in_terms_warning)) }
        } else {
            IntentUtils.tryOpenDocument(requireContext(), url)
        }
    }

}

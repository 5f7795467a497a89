/*
 * Welcome onboarding page. It takes its dependencies from the parent FastOnboardingFragment's
 * component and shows a terms and privacy text whose links are handled inside the app. It leaves
 * the auth flow to its presenter. The "account exists" button goes to the presenter, which can
 * call openAuth to show a bottom sheet of auth ways, and the chosen way goes back through
 * selectAuthWay. The presenter's outcomes are goToMain, which opens courses through the
 * coordinator, and goToNextOnboardingPage, which posts an event on the RxBus. authControllerUi
 * follows the view's lifecycle: it is created in onViewCreated, gets activity results, and is
 * destroyed in onDestroyView.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di.DaggerOnboardingWelcomeComponent
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di.OnboardingWelcomeDependencies
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.ewaapp.onboarding.v2.utils.rxbus.OnboardingWhiteRxEvent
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
     * The moxyPresenter delegate calls presenterProvider only when it needs a new presenter, so
     * the injected provider must be set before the presenter is first requested.
     */
    private val presenter: OnboardingWelcomePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var authControllerUi: AuthControllerUi

    /**
     * The auth-way sheet currently shown, kept so it can be dismissed when it is replaced, when a
     * way is chosen, and when the view is destroyed.
     */
    private var bottomDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before the base fragment's
        // creation steps can reach the presenter. The casts throw if the parent is not a
        // FastOnboardingFragment or if its component does not implement
        // OnboardingWelcomeDependencies.
        DaggerOnboardingWelcomeComponent.factory().create(
            (requireParentFragment() as FastOnboardingFragment).component as OnboardingWelcomeDependencies
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authControllerUi.create(this)
        makeTermsAnsPrivacyText()

        requireView().findViewById<MaterialButton>(R.id.button_account_exists).setOnClickListener {
            presenter.onClickAccountExists()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        authControllerUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet is dismissed here so it does not stay open after the view that opened it is
        // gone.
        bottomDialog?.dismiss()
        authControllerUi.destroy()
    }

    override fun toggleButtonChooseAuth(show: Boolean) {
        requireView().findViewById<View>(R.id.button_account_exists).setVisible(show)
    }

    override fun openAuth(authWays: List<AuthServiceId>) {
        val content = AuthListView(requireContext()).apply {
            // A tap first closes the sheet and then passes the chosen way to the presenter.
            setupAuthWays(authWays) { authWay ->
                bottomDialog?.dismiss()
                presenter.selectAuthWay(authWay)
            }
        }
        // Any earlier sheet is closed so only one is shown and bottomDialog always refers to the
        // visible one.
        bottomDialog?.dismiss()
        bottomDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(content)
            show(this@OnboardingWelcomeFragment)
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun goToMain() {
        // The presenter may call this after the fragment has left its activity; in that case no
        // navigation is started.
        if (activity != null) {
            onboardingCoordinator.openCourses()
        }
    }

    override fun goToNextOnboardingPage() {
        // The page does not move itself forward; it posts an event and leaves the change of page
        // to whatever listens on the bus.
        rxBus.accept(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent)
    }

    override fun onProcessedNextButtonClick(): Boolean {
        // Tells the caller whether the presenter handled the next button click.
        return presenter.onProcessedNextClick()
    }

    private fun makeTermsAnsPrivacyText() {
        // The string resource id is chosen by flavor before the text is loaded; the text is HTML
        // whose anchors become URLSpans.
        val url: String = getString(
            requireView().findViewById<TextView>(R.id.terms_and_privacy_text).context.getFlavorStringRes(
                R.string.onboarding_sign_in_terms_and_privacy
            )
        )
        val styledText: Spanned = HtmlCompat.fromHtml(url, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A mutable copy is needed because the URL spans are swapped for clickable spans below.
        val strBuilder = SpannableStringBuilder(styledText)
        val urls = strBuilder.getSpans(0, styledText.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        requireView().findViewById<TextView>(R.id.terms_and_privacy_text).linksClickable = true
        requireView().findViewById<TextView>(R.id.terms_and_privacy_text).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.terms_and_privacy_text).text = strBuilder
    }

    // Replaces the URL span with a clickable span that routes the click through openLink.
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // Copying start, end and flags lets the new span cover the same text with the same span
        // behaviour.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                openLink(span.url)
            }
        }, start, end, flags)
        // Removing the original URLSpan stops its own click handling from opening the URL as well.
        strBuilder.removeSpan(span)
    }

    // Privacy option links show a warning dialog instead of opening a document.
    private fun openLink(url: String) {
        when {
            // Case-insensitive substring match, so a URL containing "Privacy_Options" anywhere
            // takes this branch.
            url.contains("privacy_options", ignoreCase = true) -> {
                // The dialog is shown only while the fragment is attached to a context.
                if (context != null) {
                    showMessageDialog(getString(R.string.onboarding_sign_in_terms_warning))
                }
            }
            else -> IntentUtils.tryOpenDocument(requireContext(), url)
        }
    }
}

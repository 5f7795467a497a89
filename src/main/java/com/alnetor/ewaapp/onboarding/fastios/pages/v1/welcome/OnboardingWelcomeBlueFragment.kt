/*
 * A welcome onboarding page. It offers sign-in for existing accounts and shows the terms and
 * privacy text with links. Dependencies are injected from the parent onboarding fragment's
 * component, and the Moxy presenter is built from the injected provider. The presenter drives the
 * view callbacks: it shows or hides the account button, opens a bottom sheet of auth options,
 * reports errors and moves to the courses or to the next onboarding page. Auth results from
 * activity results are passed on to authControllerUi, whose lifecycle is bound to the view, from
 * onViewCreated to onDestroyView.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome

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
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class OnboardingWelcomeBlueFragment : BaseMoxyFragment(), OnboardingWelcomeView, PageButtonClick {

	@Inject
	lateinit var presenterProvider: Provider<OnboardingWelcomePresenter>

	private val presenter: OnboardingWelcomePresenter by moxyPresenter {
		presenterProvider.get()
	}

	@Inject
	lateinit var authControllerUi: AuthControllerUi

	@Inject
	lateinit var onboardingCoordinator: OnboardingCoordinator

	@Inject
	lateinit var rxBus: RxBus

	/**
	 * Holds the auth bottom sheet currently shown, if any, so it can be replaced or dismissed when
	 * the view is destroyed.
	 */
	private var bottomDialog: BottomSheetDialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so that presenterProvider is set before the
		// presenter delegate may need it. The casts require the parent to be a
		// FastIosOnboardingFragment whose component implements OnboardingWelcomeDependencies;
		// otherwise they throw ClassCastException.
		DaggerOnboardingWelcomeComponent.factory()
			.create((requireParentFragment() as FastIosOnboardingFragment).component as OnboardingWelcomeDependencies)
			.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return inflater.inflate(R.layout.fragment_ios_onboarding_welcome_blue, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		authControllerUi.create(this)
		makeTermsAnsPrivacyText()
		requireView().findViewById<MaterialButton>(R.id.button_account_exists)
			.setOnClickListener {
				presenter.onClickAccountExists()
			}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		authControllerUi.onActivityResult(requestCode, resultCode, data)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dismissed here so the sheet does not outlive the view it was opened from.
		bottomDialog?.dismiss()
		// Pairs with authControllerUi.create in onViewCreated.
		authControllerUi.destroy()
	}

	override fun toggleButtonChooseAuth(show: Boolean) {
		requireView().findViewById<View>(R.id.button_account_exists).setVisible(show)
	}

	override fun openAuth(authWays: List<AuthServiceId>) {
		// Any earlier sheet is closed first, so at most one auth sheet is open at a time.
		bottomDialog?.dismiss()
		bottomDialog = BottomSheetDialog(requireContext()).also {
			it.setContentView(
				AuthListView(requireContext()).apply {
					// Picking a way closes the sheet before the presenter starts that auth flow.
					setupAuthWays(authWays) { authWay ->
						bottomDialog?.dismiss()
						presenter.selectAuthWay(authWay)
					}
				}
			)
		}
		bottomDialog?.show(this)
	}

	override fun showError(errorMessage: String) {
		showErrorDialog(errorMessage)
	}

	override fun goToMain() {
		// When the fragment is detached from an activity, navigation is skipped.
		if (activity != null) {
			onboardingCoordinator.openCourses()
		}
	}

	override fun goToNextOnboardingPage() {
		rxBus.accept(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent)
	}

	/**
	 * Returns whatever the presenter reports about handling the next-button click.
	 */
	override fun onProcessedNextButtonClick(): Boolean {
		return presenter.onProcessedNextClick()
	}

	/**
	 * The flavor-specific HTML string is parsed. Each of its URLSpans is then swapped for a
	 * ClickableSpan, so link taps go through openLink instead of the default URL handling.
	 */
	private fun makeTermsAnsPrivacyText() {
		val textView: MaterialTextView = requireView()
			.findViewById(R.id.terms_and_privacy_text)
		val html: Spanned = HtmlCompat.fromHtml(
			getString(textView.context.getFlavorStringRes(R.string.subscriptions_legal_terms_of_service_and_privacy_policy)),
			HtmlCompat.FROM_HTML_MODE_LEGACY
		)

		val strBuilder = SpannableStringBuilder(html)
		// The builder is a copy of html, so html.length covers the whole text.
		val spans = strBuilder.getSpans(
			0, html.length,
			URLSpan::class.java
		)

		for (span in spans) {
			makeLinkClickable(strBuilder, span)
		}

		textView.linksClickable = true
		// Without LinkMovementMethod, taps on the spans would not reach ClickableSpan.onClick.
		textView.movementMethod = LinkMovementMethod.getInstance()
		textView.text = strBuilder
	}

	private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
		val start = strBuilder.getSpanStart(span)
		val end = strBuilder.getSpanEnd(span)
		// The old span's range and flags are copied so the new span covers exactly the same text.
		// For example, a link on characters 10 to 24 keeps 10 to 24.
		val flags = strBuilder.getSpanFlags(span)
		strBuilder.setSpan(
			object : ClickableSpan() {
				override fun onClick(view: View) {
					openLink(span.url)
				}
			}, start, end, flags
		)
		strBuilder.removeSpan(span)
	}

	private fun openLink(url: String) {
		// Any URL containing privacy_options, in any letter case, shows a warning message instead
		// of opening. context?.let skips the dialog if the fragment is already detached.
		if (url.contains("privacy_options", ignoreCase = true)) {
			context?.let { showMessageDialog(getString(R.string.onboarding_sign_in_terms_warning)) }
		} else {
			IntentUtils.tryOpenDocument(requireContext(), url)
		}
	}
}

/*
 * Acts as the Moxy view for OnboardingWelcomePresenter, and its two buttons forward clicks to that
 * presenter. In onCreate it builds its Dagger component from the constructor argument, and the
 * presenter comes from the injected provider. Sign-in goes through AuthControllerUi, which lives
 * as long as the view and receives activity results. openAuth lists the auth ways in a bottom
 * sheet and returns the chosen way to the presenter. Navigation goes to
 * OnboardingCoordinator.openCourses or ChatOnboardingCoordinator.openChat.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.show
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.AuthListView
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.di.DaggerOnboardingWelcomeComponent
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.di.OnboardingWelcomeDependencies
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The first page of the chat onboarding: start the chat, or sign in with an existing account.
 */
class OnboardingWelcomeBlueFragment(
    private val dependencies: OnboardingWelcomeDependencies
) : BaseMoxyFragment(R.layout.fragment_chat_onboarding_welcome_blue), OnboardingWelcomeView {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingWelcomePresenter>

    /**
     * The Moxy delegate resolves the presenter lazily. Reading presenter before injection throws,
     * because presenterProvider is lateinit.
     */
    private val presenter: OnboardingWelcomePresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var authControllerUi: AuthControllerUi

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var chatOnboardingCoordinator: ChatOnboardingCoordinator

    /**
     * Holds the sign-in sheet currently shown, if any, so that openAuth, the item callback and
     * onDestroyView can dismiss it.
     */
    private var bottomDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, where Moxy creates the presenter.
        DaggerOnboardingWelcomeComponent.factory()
            .create(dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with authControllerUi.destroy() in onDestroyView.
        authControllerUi.create(this)
        view.findViewById<View>(R.id.button_account_exists).setOnClickListener { presenter.onClickAccountExists() }
        view.findViewById<View>(R.id.button_next).setOnClickListener { presenter.onClickNext() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to authControllerUi after the superclass has seen it, so sign-in
        // flows started there receive their results.
        authControllerUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open sheet along with the view, so the sheet does not stay on screen after
        // the view is gone.
        bottomDialog?.dismiss()
        authControllerUi.destroy()
    }

    override fun toggleButtonChooseAuth(show: Boolean) {
        // requireView throws IllegalStateException if this is called while the fragment has no
        // view.
        requireView().findViewById<View>(R.id.button_account_exists).setVisible(show)
    }

    override fun openAuth(authWays: List<AuthServiceId>) {
        // Dismisses a sheet left from an earlier call first, so repeated calls show only one sheet
        // at a time.
        bottomDialog?.dismiss()
        bottomDialog = BottomSheetDialog(requireContext()).also {
            it.setContentView(
                AuthListView(requireContext()).apply {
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
        // Navigates only while the fragment is attached to an activity, and otherwise drops the
        // call.
        if (activity != null) {
            onboardingCoordinator.openCourses()
        }
    }

    override fun goToNextOnboardingPage() {
        chatOnboardingCoordinator.openChat()
    }
}

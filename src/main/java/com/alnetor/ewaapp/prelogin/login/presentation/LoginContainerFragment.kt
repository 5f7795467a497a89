/*
 * Hosts the sign-in or sign-up screen and acts as the login view. It injects itself through
 * LoginInjector, puts a NewLoginSignInFragment in its container, and turns presenter callbacks
 * into dialogs, a progress overlay and coordinator navigation. Child screens call back through the
 * interaction-listener methods, which trim the login and forward to LoginPresenter or the events
 * logger.
 */
package com.alnetor.ewaapp.prelogin.login.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.prelogin.login.LoginCoordinator
import com.alnetor.ewaapp.prelogin.login.di.LoginDependencies
import com.alnetor.ewaapp.prelogin.login.di.LoginInjector
import com.alnetor.ewaapp.testpackage.utils.requireAppFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LoginContainerFragment : BaseMoxyFragment(R.layout.login_container_fragment), NewLoginView,
    NewLoginInteractionListener {

    companion object {
        const val EXTRA_SIGN_IN_PARAM = "EXTRA_SIGN_IN_PARAM"
        const val EXTRA_SIGN_UP_PARAM = "EXTRA_SIGN_UP_PARAM"
        const val EXTRA_SIGN_MODE = "EXTRA_SIGN_MODE"
    }

    /**
     * This field is set by Dagger, and Moxy's binder also writes the presenter it obtains from
     * providePresenter back into it.
     */
    @Inject
    @InjectPresenter
    lateinit var mPresenter: LoginPresenter

    @Inject
    lateinit var mOnboardingVersionProvider: OnboardingVersionProvider

    @Inject
    lateinit var mEventsLogger: EventsLogger

    @ProvidePresenter
    fun providePresenter() = mPresenter


    @Inject
    lateinit var loginCoordinator: LoginCoordinator

    private var mMainFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mPresenter is already set if the base class
        // asks providePresenter for it there.
        LoginInjector.getInstance()
            .getLoginComponent(requireAppFragment(this).component as LoginDependencies).inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the progress overlay above the container so it covers the child screen while
        // shown.
        requireView().findViewById<FrameLayout>(R.id.progress_layout).bringToFront()
        val extras = arguments
        // The mode argument is required: a missing or null value makes the cast to String throw.
        val mode = extras?.get(EXTRA_SIGN_MODE) as String
        // After recreation the child fragment manager already holds the earlier child, so it is
        // reused instead of adding a second copy.
        val restored = childFragmentManager.findFragmentById(R.id.container)
        mMainFragment =
            restored ?: when (mode) {
                EXTRA_SIGN_UP_PARAM -> NewLoginSignInFragment.newInstance("SIGN_UP")
                else -> NewLoginSignInFragment.newInstance("SIGN_IN")
            }
        if (restored == null) showFragment(mMainFragment!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoginInjector.clear()
    }

    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun showError(messageResId: Int) {
        DialogUtils.showErrorDialog(this, getString(messageResId), null)

    }

    override fun showError(message: String) {
        DialogUtils.showErrorDialog(this, message, null)

    }

    override fun showMessage(messageResId: Int) {
        DialogUtils.showMessageDialog(this, getString(messageResId), null)

    }

    override fun showProgress() {
        requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility = View.GONE
    }


    override fun goToMain() {
        loginCoordinator.goToPostLoginZone()
    }

    override fun goToOnBoarding() {
        loginCoordinator.goToOnboarding()
    }

    override fun userForgotPassword(login: String) {
        mPresenter.userForgotPassword(login)
    }

    override fun sendEvent(event: AnalyticEvent) {
        mEventsLogger.trackEvent(event)
    }

    override fun signUp(login: String, password: String) {
        // Only the login is trimmed, and every character up to space, control characters included,
        // is stripped from both ends. For example, " a@b\n" becomes "a@b". The password passes
        // unchanged.
        mPresenter.signUp(login.trim { it <= ' ' }, password)
    }

    override fun signIn(login: String, password: String) {
        mPresenter.signIn(login.trim { it <= ' ' }, password)
    }

}

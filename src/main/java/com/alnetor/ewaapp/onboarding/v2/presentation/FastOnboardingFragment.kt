/*
 * Runs an onboarding flow that shows one page fragment at a time in a child container. It passes
 * user input to an OnboardingPresenter and draws what the presenter sends back: pages, button
 * state, progress, errors and locale changes. The Dagger component is built lazily, kept in a
 * companion field and dropped only when the fragment is removed. Next-button clicks, back presses
 * and some RxBus events reach the presenter through a shared time throttle. Each next-button click
 * and back press is also emitted as a UiEvent to observers. RxBus subscriptions live only between
 * onResume and onPause.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.createMessageDialog
import com.alnetor.dialogs.DialogUtils.show
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.common.PageBackPressed
import com.alnetor.ewaapp.onboarding.common.PageButtonClick
import com.alnetor.ewaapp.onboarding.common.PaymentStateHandler
import com.alnetor.ewaapp.onboarding.common.events.OnboardingBackPressed
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSubscriptionSkipped
import com.alnetor.ewaapp.onboarding.common.presentation.models.OnboardingPaymentState
import com.alnetor.ewaapp.onboarding.v2.di.DaggerFastOnboardingComponent
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingComponent
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingDependencies
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory2
import com.alnetor.ewaapp.onboarding.v2.presentation.model.AnimationShowPageType
import com.alnetor.ewaapp.onboarding.v2.presentation.model.ButtonState
import com.alnetor.ewaapp.onboarding.v2.presentation.model.OpenPageModel
import com.alnetor.ewaapp.onboarding.v2.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.subscription.presentation.SourcePageProvider
import com.alnetor.ewaapp.subscription.presentation.SubscriptionSuccessCallback
import com.alnetor.ewaapp.testpackage.utils.requireAppActivity
import com.alnetor.ewaapp.testpackage.utils.requireAppFragment
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.isRTL
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.navigation.BackPressedHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFade
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

/**
 * Acts as the Moxy view for the presenter and as an ObservableSource of UiEvent, and also takes
 * subscription, payment-state and back-press callbacks through the interfaces it implements.
 */
class FastOnboardingFragment : BaseMoxyFragment(R.layout.fragment_onboarding2),
    ObservableSource<FastOnboardingFragment.UiEvent>,
    OnboardingView,
    SubscriptionSuccessCallback,
    SourcePageProvider,
    PaymentStateHandler,
    BackPressedHandler {
    companion object {

        /**
         * Minimum gap in milliseconds between accepted navigation actions. If the last action ran
         * at 1000 ms, a tap at 1300 ms is dropped (300 > 400 is false), a tap at 1400 ms is also
         * dropped, and one at 1401 ms passes.
         */
        private const val INTERVAL_NAVIGATION_ACTION = 400
        fun newIntent(context: Context): Intent {
            return Intent(context, FastOnboardingFragment::class.java)
        }

        /**
         * Living in the companion, one component is shared by every instance of this fragment in
         * the process and survives recreation; onDestroy resets it only when the fragment is
         * removed.
         */
        private var innerComponent: FastOnboardingComponent? = null
    }

    /**
     * Events pushed to observers that subscribe to this fragment as an ObservableSource.
     */
    sealed class UiEvent {
        object NextClicked : UiEvent()
        object BackClicked : UiEvent()
    }

    @Inject
    lateinit var pageFactory: PageFactory

    @Inject
    lateinit var pageFactory2: PageFactory2

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var bindings: FastOnboardingBindings

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var eventsLogger: EventsLogger

    /**
     * A Provider, so the presenter is created only when the moxyPresenter delegate asks for it,
     * which needs injection to have run first.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnboardingPresenter>

    /**
     * Reading this before component.inject in onCreate would fail, because presenterProvider is
     * still uninitialized.
     */
    val presenter: OnboardingPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * A PublishSubject does not replay, so observers see only events emitted after they subscribe.
     */
    private val uiEvents = PublishSubject.create<UiEvent>()

    /**
     * Holds the RxBus subscriptions made in onResume; onPause clears it so the same container can
     * be filled again on the next resume.
     */
    private val pauseDisposable = CompositeDisposable()

    /**
     * Time of the last accepted navigation action in milliseconds; starting at 0 lets the first
     * action through.
     */
    private var lastTimeNavigateAction = 0L

    private lateinit var buttonBottomSheetBehavior: BottomSheetBehavior<View>

    val component: FastOnboardingComponent
        get() {
            // The host app fragment's component must implement FastOnboardingDependencies,
            // otherwise the cast throws ClassCastException.
            if (innerComponent == null) {
                innerComponent = DaggerFastOnboardingComponent.factory()
                    .create(requireAppFragment().component as FastOnboardingDependencies)
            }
            return innerComponent!!
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val window = requireActivity().window
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the fragment factory are set before super.onCreate, so child page
        // fragments restored during super.onCreate are built with the injected factory.
        component.inject(this)
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // A one-second fade with the secondary animator removed, so only the fade plays when the
        // fragment enters.
        enterTransition = MaterialFade().apply {
            mode = MaterialFade.MODE_IN
            duration = 1000
            secondaryAnimatorProvider = null
        }
        // Attached on every create but cleared only when the fragment is removed, matching the
        // lifetime of the shared component.
        bindings.attachTo(this)
        // firstInit runs only when there is no saved state, so a restored fragment does not start
        // the flow over.
        if (savedInstanceState == null) {
            presenter.firstInit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet holding the next button; updateButtonState expands or collapses it.
        buttonBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById(R.id.button_sheet_layout))
        requireView().findViewById<MaterialButton>(R.id.button_next)
            .setOnClickListener { invokeButtonNextClick() }
    }

    override fun onResume() {
        super.onResume()
        // This path logs and throttles like a back press but emits no UiEvent.BackClicked. The
        // next-page event further down calls onNextClick with no throttle and no NextClicked.
        untilPause(
            rxBus.subscribeToEvent(OnboardingWhiteRxEvent.ToPrevOnboardingPageRxEvent::class) {
                eventsLogger.trackEvent(OnboardingBackPressed())
                invokeNavigationAction {
                    presenter.onBackClick()
                }
            }
        )
        untilPause(
            rxBus.subscribeToEvent(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent::class) {
                presenter.onNextClick()
            }
        )
        untilPause(
            rxBus.subscribeToEvent(OnboardingWhiteRxEvent.UpdateLocaleRxEvent::class) {
                presenter.updateLocale(it.languageCode)
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscriptions but keeps the container usable for the next onResume.
        pauseDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change isRemoving is false, so bindings and the component stay for
        // the recreated instance.
        if (isRemoving) {
            bindings.clear()
            innerComponent = null
        }
    }

    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)
        // The current page gets the back press first. If it implements PageBackPressed and
        // onProcessedBackPress returns true, the presenter is not called. Otherwise the press is
        // logged and a throttled onBackClick follows.
        if (currentFragment as? PageBackPressed != null) {
            if (!currentFragment.onProcessedBackPress()) {
                eventsLogger.trackEvent(OnboardingBackPressed())
                invokeNavigationAction {
                    presenter.onBackClick()
                }
            }
        } else {
            eventsLogger.trackEvent(OnboardingBackPressed())
            invokeNavigationAction {
                presenter.onBackClick()
            }
        }
        // Emitted even when the page handled the press or the throttle dropped it. Returning true
        // marks the press as handled here.
        uiEvents.onNext(UiEvent.BackClicked)
        return true
    }

    override fun loadOnboardingError(errorMessage: String) {
        // The error dialog's action retries by asking the presenter to refresh.
        showErrorDialog(errorMessage) {
            presenter.refresh()
        }
    }

    override fun showCurrentPage(openPageModel: OpenPageModel) {
        val transaction = childFragmentManager.beginTransaction()
        // Uses the first entry of the locale list on API 24 and up, and the deprecated single
        // locale field below that.
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
        val isRtl = currentLocale.isRTL

        // Slide direction is mirrored for RTL. In LTR, NEXT brings the new page in from the right
        // and BACK from the left; in RTL the two are swapped. NONE uses the standard open
        // transition.
        when (openPageModel.animationShowPageType) {
            AnimationShowPageType.NEXT -> {
                if (!isRtl) {
                    transaction.setCustomAnimations(
                        R.anim.screen_slide_in_right,
                        R.anim.screen_slide_out_left
                    )
                } else {
                    transaction.setCustomAnimations(
                        R.anim.screen_slide_in_left,
                        R.anim.screen_slide_out_right
                    )
                }
            }
            AnimationShowPageType.BACK -> {
                if (!isRtl) {
                    transaction.setCustomAnimations(
                        R.anim.screen_slide_in_left,
                        R.anim.screen_slide_out_right
                    )
                } else {
                    transaction.setCustomAnimations(
                        R.anim.screen_slide_in_right,
                        R.anim.screen_slide_out_left
                    )
                }
            }
            AnimationShowPageType.NONE -> {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
            else -> {

            }
        }

        // pageFactory2 is tried first, and its pair gives the fragment and a tag for replace. Only
        // when it returns null is pageFactory used, with no tag.
        pageFactory2.createPage(openPageModel)?.let {
            transaction.replace(R.id.container, it.first!!, it.second)
        } ?: kotlin.run {
            val pageFragment = pageFactory.createPage(openPageModel)
            transaction.replace(R.id.container, pageFragment!!)
        }
        // Commits even after state has been saved, accepting that this page change may be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    override fun updateButtonState(buttonState: ButtonState) {
        requireView().findViewById<MaterialButton>(R.id.button_next).apply {
            text = buttonState.text
            isEnabled = buttonState.enable
        }
        // A false show collapses the sheet rather than hiding it.
        buttonBottomSheetBehavior.state =
            if (buttonState.show) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar)
            .setVisible(show)
    }

    override fun close() {
        onboardingCoordinator.closeOnboarding()
    }

    override fun openCourses() {
        onboardingCoordinator.openCourses()
    }

    override fun openBooks() {
        onboardingCoordinator.openBooks()
    }

    override fun goToFeedback() {
        onboardingCoordinator.goToFeedback()
    }

    override fun provideSourcePage(): String {
        return "Onboarding"
    }

    override fun updateUiWithNewLocale(languageCode: String) {
        // saveLanguage reports whether the language changed, and only then is the activity
        // recreated, so sending the current code again does nothing.
        val isLanguageChanged = LocaleManager.saveLanguage(languageCode)
        if (isLanguageChanged) {
            requireAppActivity().recreate2()
        }
    }

    override fun subscribe(observer: Observer<in UiEvent>) {
        uiEvents.subscribe(observer)
    }

    // Drops navigation actions that come within INTERVAL_NAVIGATION_ACTION ms of the previous one.
    private fun invokeNavigationAction(navigationAction: () -> Unit) {
        // The time is read again after the action runs, so the action's own run time counts toward
        // the next gap.
        val now = System.currentTimeMillis()
        if (now - lastTimeNavigateAction > INTERVAL_NAVIGATION_ACTION) {
            navigationAction.invoke()
            lastTimeNavigateAction = System.currentTimeMillis()
        }
    }

    private fun invokeButtonNextClick() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)
        // Same pattern as onBackPressed: a PageButtonClick page can take the click by returning
        // true from onProcessedNextButtonClick, which skips the presenter.
        if (currentFragment as? PageButtonClick != null) {
            if (!currentFragment.onProcessedNextButtonClick()) {
                invokeNavigationAction {
                    presenter.onNextClick()
                }
            }
        } else {
            invokeNavigationAction {
                presenter.onNextClick()
            }
        }
        // NextClicked is emitted whether or not the presenter was called.
        uiEvents.onNext(UiEvent.NextClicked)
    }

    override fun doOnSubscriptionFinishedWithSuccess() {
        // Back and outside taps cannot cancel the dialog. When it is dismissed, onboarding
        // finishes with isShowFeedback false.
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false)
            .setOnDismissListener {
                presenter.tryFinishOnboarding(false)
            }
            .createMessageDialog(getString(R.string.subscribe_activated))
        dialog.show(this)
    }

    override fun doOnPaymentServicesError(isShowFeedback: Boolean) {
        presenter.tryFinishOnboarding(isShowFeedback)
    }

    override fun handlePaymentButtonState(state: OnboardingPaymentState) {
        presenter.updateButtonByPaymentState(state)
    }

    override fun cancelPayment() {
        // Skipping payment logs the event and moves on right away, with no throttle.
        eventsLogger.trackEvent(OnboardingSubscriptionSkipped())
        presenter.onNextClick()
    }

    private fun untilPause(disposable: Disposable) {
        pauseDisposable.add(disposable)
    }
}

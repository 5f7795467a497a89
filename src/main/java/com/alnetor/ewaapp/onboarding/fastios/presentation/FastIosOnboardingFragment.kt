/*
 * Hosts a paged onboarding flow: it shows one page fragment at a time in a container, a bottom
 * sheet with a "next" button, and a progress bar, and it passes user input to a Moxy presenter
 * that decides which page comes next. Input arrives from the next button, the back key, RxBus
 * events that are active only while resumed, and payment callbacks. The presenter calls back
 * through OnboardingView to swap pages, update the button, show errors or hand navigation to the
 * coordinator. Back and next clicks are also published as UiEvent values to anyone subscribed
 * through ObservableSource.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation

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
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.errordialog.RetryDialogSubscriber
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.common.PageBackPressed
import com.alnetor.ewaapp.onboarding.common.PageButtonClick
import com.alnetor.ewaapp.onboarding.common.PaymentStateHandler
import com.alnetor.ewaapp.onboarding.common.events.OnboardingBackPressed
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSubscriptionSkipped
import com.alnetor.ewaapp.onboarding.common.presentation.models.OnboardingPaymentState
import com.alnetor.ewaapp.onboarding.fastios.di.DaggerFastIosOnboardingComponent
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingComponent
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingDependencies
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory2
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.AnimationShowPageType
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.ButtonState
import com.alnetor.ewaapp.onboarding.fastios.presentation.model.OpenPageModel
import com.alnetor.ewaapp.onboarding.fastios.utils.rxbus.OnboardingWhiteRxEvent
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

class FastIosOnboardingFragment : BaseMoxyFragment(R.layout.fragment_onboarding_ios),
    ObservableSource<FastIosOnboardingFragment.UiEvent>, OnboardingView, SubscriptionSuccessCallback,
    SourcePageProvider, PaymentStateHandler, BackPressedHandler {

    companion object {

        /**
         * Minimum gap in milliseconds between two throttled navigation actions; see
         * invokeNavigationAction.
         */
        private const val INTERVAL_NAVIGATION_ACTION = 400

        /**
         * Held in the companion, so one component is shared by every instance and survives
         * recreation of the fragment; it is reset only in onDestroy when the fragment is being
         * removed.
         */
        private var innerComponent: FastIosOnboardingComponent? = null

        fun newIntent(context: Context) = Intent(context, FastIosOnboardingFragment::class.java)
    }

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var pageFactory: PageFactory

    @Inject
    lateinit var pageFactory2: PageFactory2

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var bindings: FastIosOnboardingBindings

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var presenterProvider: Provider<OnboardingPresenter>

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    private lateinit var buttonBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Moxy keeps this presenter across configuration changes, so presenterProvider is asked for a
     * new instance only when Moxy has none stored.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Wall-clock time of the last navigation action that was allowed through; starting at 0 lets
     * the first action always pass.
     */
    private var lastTimeNavigateAction = 0L

    private var retryDialogSubscriber: RetryDialogSubscriber? = null

    /**
     * PublishSubject replays nothing, so a subscriber only gets clicks that happen after it
     * subscribes.
     */
    private val uiEvents = PublishSubject.create<UiEvent>()

    /**
     * Holds the RxBus subscriptions made in onResume; onPause clears them.
     */
    private val pauseDisposable = CompositeDisposable()

    val component: FastIosOnboardingComponent
        get() {
            // Builds the Dagger component on first access and caches it. The parent fragment's
            // component must implement FastIosOnboardingDependencies, otherwise the cast throws
            // ClassCastException.
            var inner = innerComponent
            if (inner == null) {
                inner = DaggerFastIosOnboardingComponent.factory().create(
                    requireAppFragment().component as FastIosOnboardingDependencies
                )
                innerComponent = inner
            }
            return inner
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the fragment factory are set before super.onCreate because super restores
        // saved child fragments, and the child FragmentManager needs the injected factory to
        // recreate them.
        component.inject(this)
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFade().apply {
            mode = MaterialFade.MODE_IN
            duration = 1000L
            secondaryAnimatorProvider = null
        }
        bindings.attachTo(this)
        // The presenter is started only on a fresh creation; after a restore it already holds its
        // state.
        if (savedInstanceState == null) {
            presenter.firstInit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonBottomSheetBehavior = BottomSheetBehavior.from(
            requireView().findViewById(R.id.button_sheet_layout)
        )
        requireView().findViewById<MaterialButton>(R.id.button_next).setOnClickListener {
            invokeButtonNextClick()
        }
        // Tied to the view lifecycle, so the subscriber follows the view being created and
        // destroyed rather than the fragment itself.
        retryDialogSubscriber =
            RetryDialogSubscriber(
                childFragmentManager,
                EwaApp.scaremongerRetryDialog
            ).apply {
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
    }

    override fun onResume() {
        super.onResume()
        // These subscriptions exist only between onResume and onPause. Back requests from the bus
        // are throttled like the back key, while next requests here skip the throttle.
        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.ToPrevOnboardingPageRxEvent::class) {
            eventsLogger.trackEvent(OnboardingBackPressed())
            invokeNavigationAction {
                presenter.onBackClick()
            }
        }.untilPause()
        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent::class) {
            presenter.onNextClick()
        }.untilPause()
        rxBus.subscribeToEvent(OnboardingWhiteRxEvent.UpdateLocaleRxEvent::class) {
            presenter.updateLocale(it.languageCode)
        }.untilPause()
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the subscriptions but keeps the composite usable, so the next onResume
        // can add to it again.
        pauseDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real removal drops the shared component and bindings; a configuration change
        // keeps them for the next instance.
        if (isRemoving) {
            bindings.clear()
            innerComponent = null
        }
    }

    /**
     * The current page may handle back itself; only when it doesn't, or it is not a
     * PageBackPressed, is the back press logged and sent to the presenter. Returning true always
     * consumes the event, and BackClicked is emitted even when the page handled it or the throttle
     * dropped it.
     */
    override fun onBackPressed(): Boolean {
        val currentPage = childFragmentManager.findFragmentById(R.id.container)
        if (currentPage is PageBackPressed) {
            if (!currentPage.onProcessedBackPress()) {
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
        uiEvents.onNext(UiEvent.BackClicked)
        return true
    }


    override fun loadOnboardingError(errorMessage: String) {
        showErrorDialog(errorMessage) {
            // click retry
            presenter.refresh()
        }
    }

    override fun showCurrentPage(openPageModel: OpenPageModel) {
        childFragmentManager.beginTransaction().apply {
            // The first configured locale is used from API 24 onward, and the deprecated single
            // locale below that.
            val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                resources.configuration.locale
            }
            val isRightTextDirection = currentLocale.isRTL
            // In right-to-left locales the slide directions are mirrored. For example, NEXT slides
            // in from the right in a left-to-right locale and from the left in a right-to-left
            // one, and BACK does the reverse. NONE uses the standard open transition.
            when (openPageModel.animationShowPageType) {
                AnimationShowPageType.NEXT -> {
                    if (!isRightTextDirection) {
                        setCustomAnimations(
                            R.anim.screen_slide_in_right,
                            R.anim.screen_slide_out_left
                        )
                    } else {
                        setCustomAnimations(
                            R.anim.screen_slide_in_left,
                            R.anim.screen_slide_out_right
                        )
                    }
                }

                AnimationShowPageType.BACK -> {
                    if (!isRightTextDirection) {
                        setCustomAnimations(
                            R.anim.screen_slide_in_left,
                            R.anim.screen_slide_out_right
                        )
                    } else {
                        setCustomAnimations(
                            R.anim.screen_slide_in_right,
                            R.anim.screen_slide_out_left
                        )
                    }
                }
                AnimationShowPageType.NONE -> {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                }
                else -> { }
            }
            // PageFactory2 returns a fragment with a tag, or null when it has no page for this
            // model; in that case the page comes from PageFactory and is added without a tag. Both
            // results are force-unwrapped.
            pageFactory2.createPage(openPageModel)
                ?.let {
                    replace(R.id.container, it.first!!, it.second)
                }
                ?: replace(R.id.container, pageFactory.createPage(openPageModel)!!)
        }.commitAllowingStateLoss()
    }

    override fun updateButtonState(buttonState: ButtonState) {
        requireView().findViewById<MaterialButton>(R.id.button_next).text = buttonState.text
        requireView().findViewById<MaterialButton>(R.id.button_next).isEnabled = buttonState.enable
        // The sheet holding the next button is expanded to show it and collapsed to hide it.
        buttonBottomSheetBehavior.state = if (buttonState.show) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun toggleProgress(show: Boolean) {
        val progressBar = requireView().findViewById<View>(R.id.progress_bar)
        progressBar.setVisible(show)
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

    override fun updateUiWithNewLocale(languageCode: String) {
        // The activity is recreated only when saveLanguage returns true, so asking for the current
        // language causes no restart.
        if (LocaleManager.saveLanguage(languageCode)) {
            requireAppActivity().recreate2()
        }
    }

    override fun subscribe(observer: Observer<in UiEvent>) {
        uiEvents.subscribe(observer)
    }

    /**
     * Drops any action that comes within 400 ms of the last one that ran. For example, with the
     * last action at 10000 ms, a call at 10300 gives a gap of 300, which is not over 400, so it is
     * ignored; a call at 10450 runs and becomes the new reference time.
     */
    private fun invokeNavigationAction(navigationAction: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastTimeNavigateAction > INTERVAL_NAVIGATION_ACTION) {
            navigationAction.invoke()
            lastTimeNavigateAction = System.currentTimeMillis()
        }
    }

    /**
     * Same pattern as back handling: the page may use the click itself, otherwise the presenter
     * advances, throttled. NextClicked is emitted in every case.
     */
    private fun invokeButtonNextClick() {
        val currentPage = childFragmentManager.findFragmentById(R.id.container)
        if (currentPage is PageButtonClick) {
            if (!currentPage.onProcessedNextButtonClick()) {
                invokeNavigationAction {
                    presenter.onNextClick()
                }
            }
        } else {
            invokeNavigationAction {
                presenter.onNextClick()
            }
        }
        uiEvents.onNext(UiEvent.NextClicked)
    }

    override fun doOnSubscriptionFinishedWithSuccess() {
        // The dialog can't be cancelled, so onboarding finishes only when it is dismissed, and
        // false is passed to tryFinishOnboarding.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setOnDismissListener {
                presenter.tryFinishOnboarding(false)
            }
        val dialog = alertDialog.createMessageDialog(getString(R.string.subscribe_activated))
        dialog.show(this)
    }

    override fun doOnPaymentServicesError(isShowFeedback: Boolean) {
        presenter.tryFinishOnboarding(isShowFeedback)
    }

    override fun handlePaymentButtonState(state: OnboardingPaymentState) {
        presenter.updateButtonByPaymentState(state)
    }

    /**
     * Logs the skip, then advances directly without going through the navigation throttle.
     */
    override fun cancelPayment() {
        eventsLogger.trackEvent(OnboardingSubscriptionSkipped())
        presenter.onNextClick()
    }

    /**
     * Registers a subscription so that onPause disposes it.
     */
    private fun Disposable.untilPause() {
        pauseDisposable.add(this)
    }

    sealed class UiEvent {
        object NextClicked : UiEvent()
        object BackClicked : UiEvent()
    }

    /**
     * Source page label reported to the subscription code.
     */
    override fun provideSourcePage(): String = "Onboarding"
}

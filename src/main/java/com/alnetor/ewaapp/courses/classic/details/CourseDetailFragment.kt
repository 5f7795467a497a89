/*
 * Hosts the screen for one course: it shows the lessons list over a background image list that
 * scrolls in step with it, and it acts on commands from the presenter. The presenter is built from
 * the injected provider and is given the course id in onCreate. It then drives the screen through
 * the view methods: the progress layout, course details, errors, the ad-choice dialog,
 * subscription screens and lesson starts. Lesson clicks and learn-button taps go back to the
 * presenter. initRouter must run before any ad or leave-email call, because both routers stay null
 * until then and every use of them is null-guarded.
 */
package com.alnetor.ewaapp.courses.classic.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdLoaderListener
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter
import com.alnetor.ewaapp.courses.classic.details.adapter.CourseDetailsDiffCallback
import com.alnetor.ewaapp.courses.classic.details.adapter.delegates.CourseBackgroundAdapterDelegate
import com.alnetor.ewaapp.courses.classic.details.adapter.delegates.LeftLessonAdapterDelegate
import com.alnetor.ewaapp.courses.classic.details.adapter.delegates.RightLessonAdapterDelegate
import com.alnetor.ewaapp.courses.classic.details.adapter.models.CourseBackgroundAdapterItem
import com.alnetor.ewaapp.leaveemail.EmailRouterDialog
import com.alnetor.ewaapp.leaveemail.LeaveEmailRouter
import com.alnetor.ewaapp.leaveemail.ShowLeaveEmailConditionListener
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.CloseAdListener
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.ViewUtils
import com.alnetor.extensions.empty
import com.alnetor.navigation.BackPressedHandler
import com.alnetor.recyclerview.IListItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class CourseDetailFragment : BaseMoxyFragment(), CourseDetailsView, ConditionAdListener,
    WatchAdClickListener, ShowLeaveEmailConditionListener, BackPressedHandler {

    companion object {

        /**
         * Passes the course id through the arguments bundle, so the id is still there after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(courseId: String) = CourseDetailFragment().apply {
            arguments = bundleOf(EXTRA_COURSE_ID to courseId)
        }

        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        /**
         * Request code for the subscription or sale screen; onActivityResult only reacts to
         * results that carry it.
         */
        private const val SUBSCRIPTION_OK = 331

        /**
         * Height of one lesson row in dp; showCourseDetails multiplies it by the screen density to
         * estimate the lessons list's full height.
         */
        private const val RECYCLER_ITEM_HEIGHT_DP = 220
        /**
         * Height of one background image before scaling; it is multiplied by the density and by
         * BACKGROUND_IMAGES_COUNT to get the background list's full height.
         */
        private const val BACKGROUND_IMAGE_HEIGHT = 640
        /**
         * Must match the number of drawables in BACKGROUND_ITEMS, otherwise the background scroll
         * ratio is wrong.
         */
        private const val BACKGROUND_IMAGES_COUNT = 5
        private val BACKGROUND_ITEMS = listOf(
            R.drawable.courses_bg0,
            R.drawable.courses_bg1,
            R.drawable.courses_bg2,
            R.drawable.courses_bg3,
            R.drawable.courses_bg4,
        )
            .map { CourseBackgroundAdapterItem(it) }
    }

    @Inject
    lateinit var presenterProvider: Provider<CourseDetailPresenter>
    /**
     * Built lazily from presenterProvider, so injection in onCreate has to happen before anything
     * reads this property.
     */
    private val presenter: CourseDetailPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    private var adDialogueOfChoice: AdDialogueOfChoice? = null
    private var lessonAdRouter: LessonAdRouter? = null
    private var leaveEmailRouter: LeaveEmailRouter? = null

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy because building the delegates reads presenter.lessonClicksConsumer; it is first
     * touched in onViewCreated, after injection and presenter init.
     */
    private val lessonsAdapter by lazy {
        ListDifferAdapter(
            CourseDetailsDiffCallback(), setOf(
                LeftLessonAdapterDelegate(presenter.lessonClicksConsumer::accept),
                RightLessonAdapterDelegate(presenter.lessonClicksConsumer::accept),
            )
        )
    }
    private val backgroundAdapter =
        ListDifferAdapter(EqualsDiffCallback(), setOf(CourseBackgroundAdapterDelegate()))

    /**
     * Stores the lesson's free flag and list position on the ad router, for use when an ad is
     * shown. Does nothing if initRouter has not created the router yet.
     */
    override fun setAdData(isLessonFree: Boolean, position: Int) {
        lessonAdRouter?.let {
            it.isFree = isLessonFree
            it.selectedLesson = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireParentFragment() as CoursesBottomTabFragment).component.inject(this)
        super.onCreate(savedInstanceState)

        // Cast without a check: newInstance always puts a String under this key.
        presenter.init(arguments?.get(EXTRA_COURSE_ID) as String)

        // After a recreation the framework restores the ad-choice dialog by its tag, but not the
        // listener that was set in code. The listener is attached again here, and the presenter
        // re-checks the subscription.
        if (savedInstanceState != null && fragmentManager != null) {
            adDialogueOfChoice =
                (fragmentManager?.findFragmentByTag(AdDialogueOfChoice.TAG) as? AdDialogueOfChoice)?.apply {
                    setWatchAdClickListener(this@CourseDetailFragment)
                    presenter.onCheckUserSubscription()
                }
        }

        exitTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, false)
        returnTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_course_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters are set before any data arrives; showCourseDetails and
        // showUpdatedCourseDetails fill them later.
        requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view).adapter =
            backgroundAdapter
        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view).adapter =
            lessonsAdapter
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        requireView().findViewById<MaterialButton>(R.id.learn_button).setOnClickListener {
            presenter.tryStateLastLesson()
        }

        // The screen starts hidden behind the progress bar until the presenter delivers details or
        // an error.
        showProgressLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful purchase from the screen opened by showSubscription closes the ad-choice
        // dialog. The state-loss variant is used because the result can arrive after the
        // fragment's state has been saved.
        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK)
            adDialogueOfChoice?.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the delayed hideProgressLayout posts, which call requireView() and would throw
        // once the view is gone.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun showCourseDetails(lessonsSize: Int, title: String, lastLessonPosition: Int) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
        // Removes the listener added by an earlier call, so calling this more than once does not
        // stack background scrolling.
        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view)
            .clearOnScrollListeners()
        backgroundAdapter.setItems(BACKGROUND_ITEMS)
        requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view)
            .setHasFixedSize(true)

        // Measured height of the background list at call time, used as the visible window for both
        // scroll ranges.
        val backgroundRecHeight =
            requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view).height

        val displayScale = resources.displayMetrics.density.toDouble()
        // Estimated scrollable content of the lessons list. For example, with density 2.0 and 20
        // lessons: (220*2.0).toInt()*20 = 8800 px. With a 1000 px window, scrollDelta is 7800.
        val targetContentHeightPx = (RECYCLER_ITEM_HEIGHT_DP * displayScale).toInt() * lessonsSize
        val scrollDelta = targetContentHeightPx - backgroundRecHeight

        // With density 2.0: 640*5*2.0 = 6400 px of background. With a 1000 px window,
        // bmScrollDelta is 5400.
        val bmContentHeightPx = BACKGROUND_IMAGE_HEIGHT * BACKGROUND_IMAGES_COUNT * displayScale
        val bmScrollDelta = bmContentHeightPx - backgroundRecHeight

        // Both scroll ranges are expressed as multiples of the window. With the numbers above, k1
        // = 7.8 and k2 = 5.4, so the background moves k2/k1 ≈ 0.69 px per lessons pixel.
        val k1 = (scrollDelta.toDouble() / backgroundRecHeight)
        val k2 = (bmScrollDelta.toInt().toDouble() / backgroundRecHeight)

        // Scrolls the background in proportion to the lessons list
        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy == 0) return
                    // With k1 = 7.8 and k2 = 5.4, a dy of 78 gives (5.4*(78/7.8)).toInt() = 54 px
                    // of background movement.
                    val currentBmScrollBy = (k2 * (dy.toDouble() / k1)).toInt()
                    // Short courses of ten lessons or fewer skip the ratio and move the background
                    // twice as far as the list.
                    val scrollBy = if (lessonsSize <= 10) {
                        dy * 2
                    } else {
                        currentBmScrollBy
                    }
                    requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view)
                        .scrollBy(0, scrollBy)
                }
            })
        // The scroll and reveal wait 200 ms so the list can lay out first. With -1, no position is
        // restored and the progress layout stays up until showUpdatedCourseDetails hides it.
        if (lastLessonPosition > -1) {
            uiHandler.postDelayed({
                // Uses the nullable view because the fragment's view may already be gone when the
                // post runs.
                view?.findViewById<RecyclerView>(R.id.course_details_recycler_view)
                    ?.scrollToPosition(lastLessonPosition)
                hideProgressLayout(false)
            }, 200L)
        }
    }

    override fun showUpdatedCourseDetails(lessons: List<IListItem>) {
        // Items are diffed by CourseDetailsDiffCallback; the reveal is delayed 200 ms, like the
        // one in showCourseDetails.
        lessonsAdapter.setItems(lessons)
        uiHandler.postDelayed({
            hideProgressLayout(false)
        }, 200L)
    }

    override fun showError(@StringRes messageResId: Int) {
        // Passing true keeps the learn button hidden, so nothing can be started from a screen that
        // failed to load.
        hideProgressLayout(true)
        DialogUtils.showErrorDialog(this, getString(messageResId)) {
            // Retry goes back to the presenter through its consumer; the progress layout is not
            // shown again here.
            presenter.retryConsumer.accept(Unit)
        }
    }

    override fun showNotSupportCourseError(@StringRes messageResId: Int) {
        hideProgressLayout(true)
        // This course cannot be shown, so dismissing the message leaves the screen through the
        // presenter's back handling.
        DialogUtils.showMessageDialog(this, getString(messageResId)) {
            presenter.onBackPressed()
        }
    }

    override fun disableViews() {
        showProgressLayout()
    }

    override fun enableViews() {
        hideProgressLayout(false)
    }

    override fun showAdChooseDialog() {
        adAnalyticsEventHelper.adsPromptVisited("Courses")

        // A new dialog is built unless the current one is still added, so repeated prompts do not
        // stack dialogs.
        if (fragmentManager != null && adDialogueOfChoice == null || adDialogueOfChoice?.isAdded != true) {
            adDialogueOfChoice =
                AdDialogueOfChoice.newInstance().apply {
                    arguments = bundleOf(
                        AdDialogueOfChoice.EXTRA_AD_DIALOG to this@CourseDetailFragment.getString(R.string.ads_ad_prompt_access_lesson_title)
                    )
                    setWatchAdClickListener(this@CourseDetailFragment)
                    setCloseListener(object : CloseAdListener {
                        override fun handleCloseAdDialog() {
                            adAnalyticsEventHelper.adsPromptCloseTapped("Courses")
                        }
                    })
                    // Shown under AdDialogueOfChoice.TAG, which is the tag onCreate uses to find
                    // the dialog again after a recreation.
                    show(this@CourseDetailFragment.requireFragmentManager(), AdDialogueOfChoice.TAG)
                }
        }
    }

    override fun watchAd(verificationParam: String) {
        // Only proceeds when both the router from initRouter and the shown dialog exist. The
        // dialog is passed as the loader listener for the ad load.
        if (lessonAdRouter != null && adDialogueOfChoice != null) {
            adAnalyticsEventHelper.adsPromptWatchAdTapped("Courses")
            lessonAdRouter!!.apply {
                loadAdAndShow(adDialogueOfChoice!! as AdLoaderListener, verificationParam)
            }
        }
    }

    override fun showSubscription(isThereSales: Boolean) {
        // Opens the sale screen when there are sales and the plain subscription screen otherwise.
        // Both are started for a result under SUBSCRIPTION_OK.
        val intent = if (isThereSales) {
            SaleActivity.newIntent(requireContext(), "Courses")
        } else {
            SubscriptionActivity.newIntent(requireContext(), "Courses")
        }
        startActivityForResult(intent, SUBSCRIPTION_OK)
    }

    override fun showProgressLayout() {
        // Uses invisible instead of gone, so the list keeps its size while loading, and the learn
        // button is removed until hideProgressLayout fades it in.
        requireView().findViewById<View>(R.id.course_details_recycler_view).isInvisible = true
        requireView().findViewById<View>(R.id.learn_button).isGone = true
        requireView().findViewById<View>(R.id.progress_bar).isVisible = true
    }

    override fun hideProgressLayout(isError: Boolean) {
        if (!isError) {
            ViewUtils.fadeIn(requireView().findViewById(R.id.learn_button))
        }
        requireView().findViewById<View>(R.id.course_details_recycler_view).isVisible = true
        requireView().findViewById<View>(R.id.progress_bar).isGone = true
    }

    override fun hideAdDialog() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
    }

    /**
     * Each router is created only if the fragment is attached at call time. The lesson router
     * holds the activity through a WeakReference, so it does not keep the activity alive. The
     * fragment is its first condition listener, until startLesson replaces it.
     */
    override fun initRouter(countBeforeLeaveDialog: Int) {
        activity?.let {
            lessonAdRouter = LessonAdRouter(WeakReference<Activity>(it))
            lessonAdRouter!!.conditionAdListener = this
        }
        context?.let {
            leaveEmailRouter =
                EmailRouterDialog(this, it, countBeforeLeaveDialog, this.javaClass.simpleName)
        }
    }

    override fun showLeaveEmailDialogIfReady() {
        leaveEmailRouter?.showLeaveEmailDialogIfNeeded()
    }

    override fun showLeaveDialog() {
        // The empty tag comes from the extensions library.
        LeaveEmailBottomDialog.newInstance().show(requireFragmentManager(), String.empty)
    }

    /**
     * Without an ad check, or without a router, the lesson opens directly. Otherwise the router's
     * listener is replaced with one bound to this lesson. It logs through the fragment's own
     * handlers and also opens the lesson when content is shown or a reward is earned. That
     * listener stays in place for later router events.
     */
    override fun startLesson(repeat: Boolean, checkAd: Boolean, lessonId: String) {
        if (!checkAd || lessonAdRouter == null) {
            startLessonActivity(repeat, lessonId)
        } else {
            lessonAdRouter?.conditionAdListener = object : ConditionAdListener {
                override fun userClosedAd() {
                    this@CourseDetailFragment.userClosedAd()
                }

                override fun showContent() {
                    startLessonActivity(repeat, lessonId)
                }

                override fun showRewardedDialog() {
                    presenter.onRewardedDialog(repeat)
                }

                override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
                    this@CourseDetailFragment.userEarnedReward(adsNetworkParams)
                    startLessonActivity(repeat, lessonId)
                }

                override fun failedToShowAd(errorCode: String, errorText: String) {
                    this@CourseDetailFragment.failedToShowAd(errorCode, errorText)
                }

                override fun startLoadAd() {
                    this@CourseDetailFragment.startLoadAd()
                }

                override fun adParamDisabled() {
                    this@CourseDetailFragment.adParamDisabled()
                    // When ads are disabled, the per-lesson listener also sends the user to the
                    // subscription screen; the fragment's own handler only logs.
                    presenter.showSubscriptionScreen()
                }

                override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
                    this@CourseDetailFragment.didShowAdEvent(adsNetworkParams)
                }

                override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
                    this@CourseDetailFragment.didShowContentEvent(adsNetworkParams)
                }
            }
            lessonAdRouter?.showRewardedAdOrContent()
        }
    }

    /**
     * The dialog's progress indicator is turned off so the user can choose again after closing an
     * ad.
     */
    override fun userClosedAd() {
        adDialogueOfChoice?.toggleProgress(false)
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward("Courses", "rewardedAd", adsNetworkParams)
    }

    /**
     * A failed ad is logged as a failure and as a subscriptions display, and then the presenter
     * opens the subscription screen instead.
     */
    override fun failedToShowAd(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed("Courses", errorCode, errorText, "rewardedAd")
        adAnalyticsEventHelper.adsDidShowSubscriptions("Courses", "rewardedAd")
        presenter.showSubscriptionScreen()
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("Courses")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("Courses", "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("Courses", "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("Courses", "rewardedAd", adsNetworkParams)
    }

    override fun onClickWatchAd() {
        presenter.onAdChosen()
    }

    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("Courses")
        presenter.showSubscriptionScreen()
    }

    /**
     * Only the per-lesson listener from startLesson acts on these events. The fragment's own
     * versions are deliberately empty.
     */
    override fun showContent() {
        // do nothing
    }

    override fun showRewardedDialog() {
        // do nothing
    }

    override fun skipEmailDialog() {
        // do nothing
    }

    /**
     * The leave-email decision is passed to the presenter, which may call showLeaveDialog in turn.
     */
    override fun showLeaveEmailDialogIfNeeded() {
        presenter.onLeaveEmailDialog()
    }

    /**
     * Always reports the press as handled, leaving navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun startLessonActivity(repeat: Boolean, lessonId: String) {
    }
}

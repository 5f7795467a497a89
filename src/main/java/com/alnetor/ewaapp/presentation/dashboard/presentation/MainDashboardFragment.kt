package com.alnetor.ewaapp.presentation.dashboard.presentation

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.show
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.dialogs.DialogUtils.showMessageDialog
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.DashboardLearnWordsTapped
import com.alnetor.ewaapp.analytics.DashboardProgressTapped
import com.alnetor.ewaapp.analytics.DashboardRepeatWordsTapped
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.errordialog.RetryDialogSubscriber
import com.alnetor.ewaapp.presentation.dashboard.di.DaggerMainDashboardComponent
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardDependencies
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.langtoolbar.ui.LangToolbar
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateCallback
import com.google.android.material.button.MaterialButton
import moxy.ktx.moxyPresenter
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Provider

class MainDashboardFragment : BaseMoxyFragment(), MainDashboardView {

    @Inject
    lateinit var presenterProvider: Provider<MainDashboardPresenter>

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var langToolbarDelegateFactory: () -> LangToolbarDelegate

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Lazy, so the injected factory is called only after onCreate has injected it.
     */
    private val langToolbarDelegate: LangToolbarDelegate by lazy { langToolbarDelegateFactory() }

    private var retryDialogSubscriber: RetryDialogSubscriber? = null

    companion object {
        /**
         * This one request code is shared by the repeat, learn and add-words launches, so their
         * results are handled alike.
         */
        private const val WORDS_REQUEST_CODE = 234

        fun newInstance(): MainDashboardFragment {
            return MainDashboardFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, because the moxyPresenter factory reads
        // presenterProvider. This fragment must be hosted by a WordsBottomTabFragment whose
        // component implements MainDashboardDependencies; otherwise requireParentFragment or the
        // casts throw.
        val dependencies = (requireParentFragment() as WordsBottomTabFragment).component as MainDashboardDependencies
        DaggerMainDashboardComponent.factory()
            .create(dependencies, LangToolbarComponentHolder.get().langToolbarDelegateFactory)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // These callbacks look up the toolbar with requireView, so they are only valid while the
        // view exists. The delegate is observed on the view lifecycle for that reason.
        langToolbarDelegate.setCallback(object : LangToolbarDelegateCallback {
            override fun enableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar).enableLangSwitcher()
            }

            override fun disableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar).disableLangSwitcher()
            }
        })
        viewLifecycleOwner.lifecycle.addObserver(langToolbarDelegate)

        view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setOnRefreshListener { presenter.refresh() }
        // A very large max lets a fractional percent map to progress without visible rounding
        // steps.
        view.findViewById<ProgressBar>(R.id.daily_progressbar).max = Int.MAX_VALUE
        view.findViewById<RelativeLayout>(R.id.vocabulary_layout).setOnClickListener {
            presenter.clickOnVocabularyTest()
        }
        view.findViewById<MaterialButton>(R.id.button_repeat).setOnClickListener {
            eventsLogger.trackEvent(DashboardRepeatWordsTapped())
            presenter.onRepeatClick()
        }
        view.findViewById<MaterialButton>(R.id.button_lean).setOnClickListener {
            eventsLogger.trackEvent(DashboardLearnWordsTapped())
            presenter.onLearnClicked()
        }
        view.findViewById<LinearLayout>(R.id.progress_layout).setOnClickListener {
            eventsLogger.trackEvent(DashboardProgressTapped())
            presenter.clickOnProgress()
        }
        view.findViewById<TextView>(R.id.daily_change_button).setOnClickListener {
            presenter.onClickDailyChange()
        }

        // Bound to the view lifecycle and the child fragment manager, so retry dialogs follow this
        // fragment's view.
        retryDialogSubscriber = RetryDialogSubscriber(
            childFragmentManager,
            EwaApp.scaremongerRetryDialog
        ).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from the three screens launched with this code triggers a reload, whatever
        // the resultCode.
        if (requestCode == WORDS_REQUEST_CODE) {
            presenter.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).setVisible(show)
        // Hiding also stops the pull-to-refresh spinner. Showing never starts it, because the
        // swipe gesture does that itself.
        if (!show) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = show
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun updateWordsCount(repeatWordsCount: Int, learningWordsCount: Int, wordsProgress: Int) {
        // NumberFormat.getInstance uses the default locale's grouping, e.g. 12345 becomes "12,345"
        // in a US locale.
        requireView().findViewById<TextView>(R.id.repeat_counter).text = NumberFormat.getInstance().format(repeatWordsCount)
        requireView().findViewById<TextView>(R.id.learn_counter).text = NumberFormat.getInstance().format(learningWordsCount)
        requireView().findViewById<TextView>(R.id.progress_counter).text = NumberFormat.getInstance().format(wordsProgress)
    }

    override fun openVocabularyTest() {
        startActivity(VocabularyTestActivity.newIntent(requireContext()))
    }

    override fun openRepeatingWords() {
        startActivityForResult(LearningTranslateActivity.createIntent(context, true), WORDS_REQUEST_CODE)
    }

    override fun openNotWordsToRepeat() {
        showMessageDialog(getString(R.string.dashboard_no_words_to_repeat))
    }

    override fun openLearningWords() {
        startActivityForResult(LearningCardsActivity.createIntent(context, false), WORDS_REQUEST_CODE)
    }

    override fun showNotEnoughWordsToLearnDialog(necessaryWordsCount: Int) {
        val dialogLayout =
            LayoutInflater.from(context).inflate(R.layout.dialog_not_enough_words, null)

        dialogLayout.findViewById<TextView>(R.id.message).text =
            dialogLayout.resources.getQuantityString(
                R.plurals.addLearningWordsVC_alertMinSetMessage_pluralization,
                necessaryWordsCount,
                necessaryWordsCount
            )

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(dialogLayout)
        // The click listeners capture this variable before the dialog exists. It is assigned
        // before show, so by the time a button can be tapped, dismiss reaches the real dialog.
        var dialog: AlertDialog? = null

        dialogLayout.findViewById<TextView>(R.id.positive_button).setOnClickListener {
            dialog?.dismiss()
            presenter.onAddWordsToLearnClick()
        }

        dialogLayout.findViewById<TextView>(R.id.negative_button).setOnClickListener {
            dialog?.dismiss()
        }

        dialog = dialogBuilder.create()
        // A transparent window background lets the custom layout define the dialog's visible
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show(this)
    }

    override fun openAddToLearWords() {
        val intent = Intent(context, WordsSelectionActivity::class.java)
        startActivityForResult(intent, WORDS_REQUEST_CODE)
    }

    override fun updateDailyTimeProgress(currentTimeMinutes: Int, totalTimeMinutes: Int, percent: Float) {
        // currentTimeMinutes both selects the plural form and fills the number into it.
        val timeLeft = resources.getQuantityString(
            R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
            currentTimeMinutes,
            currentTimeMinutes
        )
        val totalMinutesFormatted = NumberFormat.getInstance().format(totalTimeMinutes)
        requireView().findViewById<TextView>(R.id.daily_description).text =
            getString(R.string.dashboard_daily_description, timeLeft, totalMinutesFormatted)

        // The bar max is Int.MAX_VALUE, so percent 0.25 gives about 536870912. At 1.0 the float
        // product exceeds Int range, and toInt clamps it back to Int.MAX_VALUE.
        val progressTo: Int = (requireView().findViewById<ProgressBar>(R.id.daily_progressbar).max * percent).toInt()
        // The animation starts from the currently shown progress, so each update continues from
        // the last value instead of restarting at zero.
        val progressFrom = requireView().findViewById<ProgressBar>(R.id.daily_progressbar).progress

        ProgressBarAnimation(
            requireView().findViewById<ProgressBar>(R.id.daily_progressbar),
            progressFrom,
            progressTo
        ).apply { duration = 300 }.let {
            requireView().findViewById<ProgressBar>(R.id.daily_progressbar).startAnimation(it)
        }
    }

    override fun openDailyChange(currentGoalMinutes: Int) {
        DailyGoalsDialog(requireContext(), currentGoalMinutes) {
            presenter.checkedDailyGoal(it)
        }.show(this)
    }

    override fun enableRepeatButton(enable: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.button_repeat).isEnabled = enable
    }
}

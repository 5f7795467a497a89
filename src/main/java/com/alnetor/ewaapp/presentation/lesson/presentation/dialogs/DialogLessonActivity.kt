/*
 * Shows one dialog exercise taken from the launch intent, hosting it in a fragment and routing to
 * the course screen or to feedback. Creation logs the notification tap once, adds or reuses the
 * exercise fragment, wires the toolbar and subscribes to errorDialogControl, which drives a
 * message dialog. When the fragment reports completion, saveProgress asks the interactor to
 * complete the exercise, showing the error dialog and retrying on failure before opening the
 * finish dialog. Subscriptions live until onDestroy.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.notifications.analytics.NotificationTapedParams
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExerciseInteractionListener
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.DialogExerciseFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class DialogLessonActivity : BaseMoxyActivity(), ExerciseInteractionListener, DialogLessonRouter {
    override val layoutRes: Int = R.layout.activity_dialog_lesson

    @Inject
    lateinit var interactor: LocalNotificationExerciseInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var pushAnalyticsBinding: PushAnalyticsBinding

    /**
     * Set in onCreate only after a non-null extra is found; saveProgress and
     * showFinishDialogFragment read it, so they rely on onCreate having passed that check.
     */
    private lateinit var exercise: DialogExercise

    private lateinit var toolbar: Toolbar

    /**
     * Holds the push-binding subscription and is disposed in onDestroy.
     */
    private val destroyDisposable = CompositeDisposable()
    /**
     * Carries an error message in and a Unit result back; saveProgress waits on its result and the
     * onCreate subscription renders it.
     */
    private val errorDialogControl = DialogControl<String,Unit>()

    companion object {
        private const val DIALOG_EXERCISE_ARGUMENT = "DIALOG_EXERCISE_ARGUMENT"
        private const val DIALOG_EXERCISE_FRAGMENT_TAG = "DIALOG_EXERCISE_FRAGMENT_TAG"
        private const val DIALOG_FINISH_EXERCISE_FRAGMENT_TAG = "DIALOG_FINISH_EXERCISE_FRAGMENT_TAG"
        private const val NOTIFICATION_PARAMS_ARGUMENT = "NOTIFICATION_PARAMS_ARGUMENT"
        fun newIntent(
            context: Context,
            dialogExercise: DialogExercise,
            notificationTapedParams: NotificationTapedParams?
        ): Intent {
            return Intent(context, DialogLessonActivity::class.java).apply {
                putExtra(DIALOG_EXERCISE_ARGUMENT, dialogExercise)
                putExtra(NOTIFICATION_PARAMS_ARGUMENT, notificationTapedParams)
                // CLEAR_TASK with NEW_TASK makes this activity the root of a fresh task, so there
                // is no earlier screen to return to and leaving goes through moveToCourses.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // activity's creation.
        EwaApp.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_lesson)
        // A recreated activity keeps the same intent, so without this check a rotation would log
        // the tap again.
        if (savedInstanceState == null) {
            intent?.let(::handleNotificationTapped)
        }

        val exercise = intent?.getParcelableExtra<DialogExercise>(DIALOG_EXERCISE_ARGUMENT)
        // Without an exercise there is nothing to show: the user goes to courses and the rest of
        // setup is skipped.
        if (exercise == null) {
            moveToCourses()
            return
        }
        this.exercise = exercise

        // After recreation the fragment manager restores the fragment under this tag, so a new one
        // is added only when none exists.
        if (supportFragmentManager.findFragmentByTag(DIALOG_EXERCISE_FRAGMENT_TAG) == null) {
            val fragment = DialogExerciseFragment.newInstance(exercise)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, DIALOG_EXERCISE_FRAGMENT_TAG)
                .commit()
        }

        toolbar = findViewById(R.id.toolbar)
        toolbar.apply {
            title = exercise.text
            inflateMenu(R.menu.menu_envelope)
            setNavigationOnClickListener {
                moveToCourses()
            }
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.send_feedback_button -> {
                        moveToSendFeedback(exerciseId = exercise.id)
                        true
                    }
                    else -> false
                }
            }
        }

        // bindToCloseDialog clears the dismiss listener first, so closing the dialog from code
        // does not report a dismiss back to errorDialogControl.
        var errorDialog: Dialog? = null
        val bindToCloseDialog: () -> Unit = {
            errorDialog?.setOnDismissListener(null)
            errorDialog?.dismiss()
            errorDialog = null
        }

        val dialogCommonLoading = errorDialogControl
            .displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { bindToCloseDialog() }
            .subscribe({ display ->
                when (display) {
                    is DialogControl.Display.Displayed<*> -> {
                        errorDialog = DialogUtils.createMessageDialog(
                            this,
                            display.data as String
                        ) {
                            // Confirming sends Unit as the result, which is what lets saveProgress
                            // retry.
                            errorDialogControl.sendResult(Unit)
                        }
                        errorDialog?.setOnDismissListener {
                            // Any other dismissal reports a dismiss instead of a result.
                            errorDialogControl.dismiss()
                        }
                        errorDialog?.show()
                    }
                    DialogControl.Display.Absent -> {
                        bindToCloseDialog()
                    }
                    else -> Unit
                }
            }, {
                Timber.e(it)
            })
        dialogCommonLoading.untilDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable.dispose()
    }

    override fun onBackPressed() {
        // Back never pops to an earlier screen; it always opens AppActivity and finishes.
        moveToCourses()
    }

    override fun goToNextExercise() {
        // Finishing the only exercise saves progress, which then shows the finish dialog.
        saveProgress()
    }

    override fun moveToCourses() {
        startActivity(Intent(this, AppActivity::class.java))
        finish()
    }

    override fun moveToSendFeedback(exerciseId: String) {
        startActivity(
            NewFeedbackActivity.newIntent(
                this,
                "Courses",
                "error_report",
                exerciseId
            )
        )
    }

    /**
     * Each error is logged, turned into a message by errorHandler and shown; an emitted result
     * from showForResult resubscribes to completeExercise, while an empty result triggers no
     * retry. Example: the first call fails, the message appears, the user confirms,
     * completeExercise runs again, completes, and the finish dialog opens on the main thread.
     */
    private fun saveProgress() {
        val disposable = interactor.completeExercise(exercise)
            .doOnError(Timber::e)
            .retryWhen { errors ->
                errors.flatMapMaybe { throwable ->
                    errorDialogControl.showForResult(
                        errorHandler.getMessageByError(
                            throwable,
                            null
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    showFinishDialogFragment()
                }
            )
        disposable.untilDestroy()
    }

    private fun showFinishDialogFragment() {
        // As FinishDialogFragment.show(manager, tag), a dialog is skipped once the state is saved.
        if (supportFragmentManager.isDestroyed || supportFragmentManager.isStateSaved) return
        val transaction = supportFragmentManager
            .beginTransaction()
            .apply {
                // Removing an earlier finish dialog in the same transaction keeps at most one on
                // screen.
                supportFragmentManager.findFragmentByTag(DIALOG_FINISH_EXERCISE_FRAGMENT_TAG)
                    ?.let(::remove)
                addToBackStack(null)
            }
        // When mate is null, null is passed as the avatar.
        val avatar = exercise.avatarsItem.mate
        FinishDialogFragment.newInstance(avatar?.extraSmall)
            .show(transaction, DIALOG_FINISH_EXERCISE_FRAGMENT_TAG)
    }

    override fun showVoiceRecognition() {
    }

    override fun incrementProgress() {
    }

    /**
     * Always true, since the activity hosts a single exercise.
     */
    override fun isExerciseLastInSection() = true

    /**
     * Returns early when the intent carries no tap params, so nothing is logged.
     */
    private fun handleNotificationTapped(intent: Intent) {
        val params =
            intent.getParcelableExtra<NotificationTapedParams>(NOTIFICATION_PARAMS_ARGUMENT)
                ?: return

        // add returns a Boolean only when push params exist, so sentPushBinding is null exactly
        // when no binding was started. onErrorComplete turns a failure into completion, so the
        // event is still tracked.
        val sentPushBinding: Boolean? = params.pushAnalyticParams?.let { pushAnalyticParams ->
            pushAnalyticsBinding.addPushParams(pushAnalyticParams)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    eventsLogger.trackEvent(params.createEvent())
                }
                .let(destroyDisposable::add)
        }

        // Either branch tracks the event once: after the binding when push params exist, otherwise
        // right away.
        if (sentPushBinding == null) {
            eventsLogger.trackEvent(params.createEvent())
        }
    }
}

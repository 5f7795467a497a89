/*
 * Shows a lesson preview as an expanded bottom sheet dialog that a Moxy presenter drives. onCreate
 * injects the presenter and coordinator before calling super.onCreate, so providePresenter can
 * hand the lesson and its index from the arguments to the injected instance. Button taps reach the
 * presenter as LearnClickType values. The presenter sends the title, number, progress, rating,
 * list items and button texts back through the view methods. Both dismiss paths first slide the
 * sheet to the hidden state and only then perform the real dismissal.
 */
package com.alnetor.ewaapp.courses.classic.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.common.adapter.delegates.PhraseAdapterDelegate
import com.alnetor.ewaapp.courses.classic.preview.di.DaggerLessonPreviewComponent
import com.alnetor.ewaapp.courses.classic.preview.di.LessonPreviewDependencies
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LessonPreviewFragment(
    private val dependencies: LessonPreviewDependencies
) : MvpAppCompatDialogFragment(), LessonPreviewView {

    companion object {
        const val LESSON = "lesson"
        const val LESSON_INDEX = "lesson_index"
    }

    /**
     * Dagger supplies this instance, and providePresenter returns the same object to Moxy, so
     * injection must finish before Moxy asks for a presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LessonPreviewPresenter

    @Inject
    lateinit var coordinator: CoursesCoordinator

    /**
     * Remembers which base dismissal to run once the hide animation ends. dismissWithAnimation
     * sets it and dismissAfterAnimation reads it.
     */
    private var waitingForDismissAllowingStateLoss = false

    private val adapter = ListDifferAdapter(
        EqualsDiffCallback(),
        setOf(PhraseAdapterDelegate(), ProgressAdapterDelegate())
    )

    @ProvidePresenter
    fun providePresenter(): LessonPreviewPresenter {
        // Both are non-null casts, so missing arguments or a missing key make them throw instead
        // of returning null.
        val lesson = arguments?.get(LESSON) as Lesson
        val lessonIndex = arguments?.get(LESSON_INDEX) as Int
        presenter.setupInitParams(lesson, lessonIndex)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the injected fields exist by the time the Moxy
        // delegate binds the presenter.
        DaggerLessonPreviewComponent
            .factory()
            .create(dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)

        // The observer calls coordinator.back() on ON_STOP only when a dialog exists and is no
        // longer showing, meaning it was dismissed. If the fragment stops while the sheet is still
        // visible, isShowing is true and nothing happens. A null dialog gives null == false, which
        // is false, so that case is skipped as well.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_STOP && (source as? DialogFragment)?.dialog?.isShowing == false) {
                coordinator.back()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the sheet fully expanded rather than at its collapsed height.
        return BottomSheetDialog(requireContext(), theme).also {
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.lesson_preview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared adapter renders the phrase and progress items that setItems supplies.
        requireView().findViewById<RecyclerView>(R.id.words_recycler_view).adapter = adapter
        requireView().findViewById<MaterialButton>(R.id.left_button).setOnClickListener {
            presenter.onLearnClick(LearnClickType.LEARN)
        }
        requireView().findViewById<MaterialButton>(R.id.right_button).setOnClickListener {
            presenter.onLearnClick(LearnClickType.REPEAT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun dismiss() {
        // Falls back to an immediate dismissal when the animated path cannot be used.
        if (!tryDismissWithAnimation(false)) {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        if (!tryDismissWithAnimation(true)) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns true only for a BottomSheetDialog whose behavior is hideable and that has
     * dismissWithAnimation enabled. In that case the animation path has taken over the dismissal.
     */
    private fun tryDismissWithAnimation(allowingStateLoss: Boolean): Boolean {
        val dialog: Dialog? = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog: BottomSheetDialog = dialog
            val behavior = bottomSheetDialog.behavior

            if (behavior.isHideable && bottomSheetDialog.dismissWithAnimation) {
                dismissWithAnimation(behavior, allowingStateLoss)
                return true
            }
        }
        return false
    }

    private fun dismissWithAnimation(
        behavior: BottomSheetBehavior<*>,
        allowingStateLoss: Boolean
    ) {
        waitingForDismissAllowingStateLoss = allowingStateLoss
        // A sheet that is already hidden will never report STATE_HIDDEN again, so it is dismissed
        // at once.
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            dismissAfterAnimation()
        } else {
            (dialog as? BottomSheetDialog)?.behavior?.setBottomSheetCallback(null)
            behavior.addBottomSheetCallback(BottomSheetDismissCallback())
            // Setting this state starts the slide-down, and the callback completes the dismissal
            // once it ends.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun dismissAfterAnimation() {
        // This calls the base implementations directly because the overridden dismiss methods
        // would send control back into the animation path.
        if (waitingForDismissAllowingStateLoss) {
            super.dismissAllowingStateLoss()
        } else {
            super.dismiss()
        }
    }

    private inner class BottomSheetDismissCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Intermediate states such as dragging or settling are ignored; only a fully hidden
            // sheet finishes the dismissal.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAfterAnimation()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Do nothing.
        }
    }

    /**
     * Like the other setters below, this uses requireView, so it throws if called while the
     * fragment has no view.
     */
    override fun setLessonTitle(title: CharSequence) {
        requireView().findViewById<AppCompatTextView>(R.id.lesson_title).text = title
    }

    override fun setLessonNumber(number: CharSequence) {
        requireView().findViewById<AppCompatTextView>(R.id.lesson_number).text = number
    }

    override fun setProgress(progress: Int) {
        requireView().findViewById<AppCompatSeekBar>(R.id.progress_seek_bar).progress = progress
    }

    override fun setRating(rating: LessonRatingView.Rating) {
        requireView().findViewById<LessonRatingView>(R.id.rating_view).setRating(rating)
    }

    override fun setItems(items: List<IListItem>) {
        adapter.setItems(items)
    }

    override fun setLeftButtonText(text: CharSequence) {
        requireView().findViewById<MaterialButton>(R.id.left_button).text = text
    }

    override fun setRightButtonText(text: CharSequence) {
        requireView().findViewById<MaterialButton>(R.id.right_button).text = text
    }

    override fun setRightButtonVisibility(isVisible: Boolean) {
        // Setting isVisible to false makes the view GONE, so it takes up no layout space.
        requireView().findViewById<View>(R.id.right_button).isVisible = isVisible
    }

    override fun showErrorMessage(message: CharSequence) {
        // The error dialog's action asks the presenter to repeat the request that failed.
        DialogUtils.showErrorDialog(this, message.toString()) {
            presenter.retryRequest()
        }
    }

    override fun closeDialog() {
        // Goes through the overridden dismiss, so the sheet slides away before it closes.
        dismiss()
    }
    /**
     * onCreateDialog passes this style to the BottomSheetDialog it builds.
     */
    override fun getTheme(): Int = R.style.LessonPreviewBottomSheetTheme
}

/*
 * Shows a survey as a bottom sheet: a list of progress, question and feedback items, plus a send
 * button pinned to the sheet's bottom. Grade picks, feedback edits, send taps and close taps
 * become UiEvents. The ModelWatcher applies incoming ViewState by pushing items into the adapter
 * and toggling the send button, and Command.Close leads to navigateBack. onCreate must build the
 * Dagger component from the SurveyInPlace stored by setArguments, together with a time capsule
 * restored from the saved bundle, before the base class is created.
 */
package com.alnetor.survey.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.BottomSheetMviFragment
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.decorators.CorrectMarginDecorator
import com.alnetor.survey.R
import com.alnetor.survey.SurveyComponentHolder
import com.alnetor.survey.domain.entity.QuestionGrade
import com.alnetor.survey.domain.entity.SurveyAnswer
import com.alnetor.survey.ui.adapter.SurveyDiffCallback
import com.alnetor.survey.ui.adapter.delegates.FeedbackAdapterDelegate
import com.alnetor.survey.ui.adapter.delegates.QuestionAdapterDelegate
import com.alnetor.survey.ui.adapter.models.FeedbackAdapterItem
import com.alnetor.survey.ui.adapter.models.QuestionAdapterItem
import com.alnetor.survey.ui.di.DaggerSurveyComponent
import com.alnetor.survey_core.entity.SurveyInPlace
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import dev.chrisbanes.insetter.applyInsetter
import io.reactivex.functions.Consumer
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import javax.inject.Provider

class SurveyFragment : BottomSheetMviFragment<
        SurveyFragment.UiEvent,
        SurveyFragment.ViewState,
        SurveyFragment.Command
        >(R.layout.fragment_survey) {

    @Inject
    lateinit var bindingsProvider: Provider<SurveyBindings>

    private var recyclerView: RecyclerView? = null
    private var sendButton: MaterialButton? = null
    private var sendButtonLayout: ViewGroup? = null

    private lateinit var timeCapsule: AndroidTimeCapsule

    // The adapter is created with the fragment and outlives each view; the question and feedback
    // delegates forward the item id with the new grade or text as UiEvents.
    private val adapter = ListDifferAdapter(
        diffCallback = SurveyDiffCallback(),
        setOf(
            ProgressAdapterDelegate(),
            QuestionAdapterDelegate { id, grade ->
                emitUiEvent(UiEvent.QuestionGradeSelected(id, grade))
            },
            FeedbackAdapterDelegate { id, feedback ->
                emitUiEvent(UiEvent.FeedbackChanged(id, feedback))
            },
        )
    )

    // Until the first removal, every insertion only releases the postponed enter transition, so
    // the first items appear without animation. After any removal, later insertions animate the
    // coordinator's bounds over 300 ms. The animate flag is never reset.
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        // we don't want to animate initial updates
        private var animate = false

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (animate) {
                // onDestroyView clears the coordinator and the list, so the transition is skipped
                // when the view hierarchy is gone.
                if (getCoordinator() != null && view != null && recyclerView != null) {
                    TransitionManager.beginDelayedTransition(
                        getCoordinator()!!,
                        ChangeBounds().apply {
                            duration = 300
                            // Excluding the list's children keeps ChangeBounds from fighting the
                            // RecyclerView's own item animations.
                            excludeChildren(recyclerView!!, true)
                        }
                    )
                }
            } else {
                startPostponedEnterTransition()
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            animate = true
        }
    }

    // The feedback carried by Close is not read here; every Close just navigates back.
    override val commandsConsumer = Consumer<Command> {
        when (it) {
            is Command.Close -> navigateBack()
        }.exhaustive
    }

    // This must be called before the fragment is created, because onCreate casts the ARGUMENTS
    // entry to Arguments and throws if it is absent.
    fun setArguments(surveyInPlace: SurveyInPlace) {
        arguments = bundleOf(ARGUMENTS to Arguments(surveyInPlace))
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> {
        return bindingsProvider.get()
    }

    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return ModelWatcher.Builder<ViewState>().apply {
            watch(ViewState::items) { adapter.setItems(it) }
            // INVISIBLE keeps the button's space, so the list's bottom margin, which is set from
            // the button's measured height, stays valid.
            watch(ViewState::isSendButtonVisible) { visible ->
                sendButton?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }
        }.build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is postponed until the adapter's first insertion calls
        // startPostponedEnterTransition.
        postponeEnterTransition()

        // The capsule is restored before the component is built because it is passed into it;
        // onSaveInstanceState writes it back.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)

        DaggerSurveyComponent.factory()
            .create(
                dependencies = SurveyComponentHolder.component,
                surveyInPlace = (arguments?.get(ARGUMENTS) as Arguments).surveyInPlace,
                timeCapsule = timeCapsule
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top padding clears the status bar, and bottom padding follows the keyboard so the
        // feedback field stays above it.
        requireRootLayout().applyInsetter {
            type(statusBars = true) { padding(top = true) }
            type(ime = true) { padding(bottom = true) }
        }

        // The observer is registered once per view and is unregistered in onDestroyView, so
        // recreating the view never adds it twice.
        adapter.registerAdapterDataObserver(adapterObserver)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { emitUiEvent(UiEvent.CloseClicked) }

        val touchOutside = requireTouchOutside()
        touchOutside.setOnClickListener { emitUiEvent(UiEvent.CloseClicked) }

        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            adapter = this@SurveyFragment.adapter

            // Only question and feedback items get 16dp start and 8dp end margins; the progress
            // item keeps its own layout.
            addItemDecoration(
                CorrectMarginDecorator(
                    startMargin = 16.dpToPx,
                    endMargin = 8.dpToPx,
                    applyFor = setOf(QuestionAdapterItem::class, FeedbackAdapterItem::class)
                )
            )
        }

        // The layout is inflated with the coordinator as parent to get its layout params, but it
        // is not attached; addView attaches it.
        val sbl = layoutInflater.inflate(
            R.layout.button_send,
            requireCoordinator(),
            false
        )
        requireCoordinator().addView(sbl)

        val sb = sbl.findViewById<MaterialButton>(R.id.button_send)
        sb.setOnClickListener { emitUiEvent(UiEvent.SendFeedback) }

        // Posting delays this work until after layout, so measuredHeight holds a real value.
        sbl.post {
            // Ensures that SL is always displayed below the RV
            // but also overlays it since we use CoordinatorLayout
            recyclerView?.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = sbl.measuredHeight
                }
            }

            requireBottomSheetBehavior().addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                // Example with a coordinator 800 px high and a button 60 px high: offset 1 gives y
                // = 740 (flush with the bottom), 0 gives 800 (just off screen), and -0.5 gives
                // 770. abs makes negative offsets move the button down as well.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (!slideOffset.isNaN() && !slideOffset.isInfinite()) {
                        sbl.y = requireCoordinator().height.toFloat() -
                                sbl.measuredHeight +
                                sbl.measuredHeight * (1 - kotlin.math.abs(slideOffset))
                    }
                }

            })
        }

        sendButton = sb
        // The safe cast leaves this null if the inflated root is not a ViewGroup.
        sendButtonLayout = sbl as? ViewGroup
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        timeCapsule.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        hideKeyboard()

        adapter.unregisterAdapterDataObserver(adapterObserver)
        recyclerView?.adapter = null
        recyclerView = null

        sendButtonLayout = null
        sendButton = null

        // Clearing the coordinator makes the adapter observer's null check skip transitions after
        // this point.
        setCoordinator(null)
    }

    // Reads a field named router declared on the parent's own class, not its superclasses, and
    // calls its no-arg exit. Any exception, including a missing parent, field or method, falls
    // back to popping the parent FragmentManager's back stack.
    override fun navigateBack() {
        try {
            val f = requireParentFragment()::class.java.getDeclaredField("router")
            f.isAccessible = true
            val router = f.get(requireParentFragment())
            val exitMethod = router.javaClass.getDeclaredMethod("exit")
            exitMethod.invoke(router)
        } catch (e: Exception) {
            parentFragmentManager.popBackStack()
        }
    }

    // The sheet opens expanded, with zero peek height and skipCollapsed set, so dragging it down
    // goes straight to hidden.
    override fun setupBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<out View>) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isHideable = true
    }

    private fun hideKeyboard() {
        // getSystemService may return null, in which case nothing is hidden.
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(requireView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    // Events emitted by the list delegates, the toolbar, the outside-touch area and the send
    // button.
    sealed class UiEvent {
        data class QuestionGradeSelected(
            val id: String,
            val grade: QuestionGrade,
        ) : UiEvent()

        data class FeedbackChanged(
            val id: String,
            val feedback: String,
        ) : UiEvent()

        object SendFeedback : UiEvent()
        object CloseClicked : UiEvent()
    }

    // items replaces the adapter's list, and isSendButtonVisible toggles the button between
    // VISIBLE and INVISIBLE.
    data class ViewState(
        val items: List<IListItem>,
        val isSendButtonVisible: Boolean
    )

    sealed class Command {
        data class Close(val feedback: SurveyAnswer.Feedback?) : Command()
    }

    // Parcelable so the SurveyInPlace survives in the arguments Bundle across process recreation.
    @Parcelize
    data class Arguments(
        val surveyInPlace: SurveyInPlace,
    ) : Parcelable

    companion object {
        private const val ARGUMENTS = "ARGUMENTS"
    }
}

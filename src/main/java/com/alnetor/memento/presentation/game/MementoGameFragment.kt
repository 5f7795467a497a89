/*
 * Runs a memory game screen: taps are sent to the presenter as wishes, and the presenter drives
 * the UI through the MementoGameView callbacks. Two lists share the screen, a grid of cells and a
 * carousel whose items DragDropHelper lets the user drag from the carousel onto the grid. The
 * helper and the carousel adapter are built lazily from the current view and rebuilt in every
 * onViewCreated, so after a view recreation they bind to the new view. A MotionLayout switches
 * between layouts with and without the carousel, and its progress is saved and restored. Error
 * messages arrive as a DialogControl stream that is observed only while the view exists.
 */
package com.alnetor.memento.presentation.game

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.navigateSafe
import com.alnetor.commonui.removeAllDecorators
import com.alnetor.dialogs.DialogUtils
import com.alnetor.extensions.AndroidExtensions
import com.alnetor.memento.R
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.presentation.game.adapter.decorators.MementoCarouselDecorator
import com.alnetor.memento.presentation.game.adapter.decorators.MementoGridDecorator
import com.alnetor.memento.presentation.game.adapter.delegates.CarouselAdapterDelegate
import com.alnetor.memento.presentation.game.adapter.delegates.GridAdapterDelegate
import com.alnetor.memento.presentation.game.adapter.diffcallback.MementoDiffCallback
import com.alnetor.memento.presentation.game.custom.DragContainer
import com.alnetor.memento.presentation.game.models.ActionMode
import com.alnetor.memento.presentation.game.models.GridParameters
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.transitionseverywhere.ChangeText
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import moxy.ktx.moxyPresenter
import timber.log.Timber

class MementoGameFragment :
    BaseMoxyFragment(R.layout.fragment_memento_game),
    MementoGameView {

    @Inject
    lateinit var presenterProvider: Provider<MementoGamePresenter>

    /**
     * Held in a var so onViewCreated can replace it; the lazy calls requireView(), so it must
     * first be read after the view exists.
     */
    private var dragDropHelperLazy = newDragDropHelperLazy()

    private val dragDropHelper: DragDropHelper
        get() = dragDropHelperLazy.value

    /**
     * The presenter is cast to both callback interfaces; if it does not implement them, building
     * the helper throws ClassCastException.
     */
    private fun newDragDropHelperLazy() = lazy {
        val dragContainer = requireView().findViewById<DragContainer>(R.id.drag_container)
        val dragDropDataCallback = presenter as DragDropHelper.DragDropDataCallback
        val analyticsCallback = presenter as DragDropHelper.AnalyticsCallback
        DragDropHelper(dragContainer, dragDropDataCallback, analyticsCallback)
    }

    /**
     * This adapter needs no view, so one instance lives as long as the fragment and is reused
     * across view recreations.
     */
    private val gridAdapter = ListDifferAdapter(
        MementoDiffCallback(),
        setOf(GridAdapterDelegate())
    )

    private var carouselAdapterLazy = newCarouselAdapterLazy()

    private val carouselAdapter
        get() = carouselAdapterLazy.value

    /**
     * The carousel delegate takes dragDropHelper, so building this adapter also builds the helper,
     * which needs the view.
     */
    private fun newCarouselAdapterLazy() = lazy {
        ListDifferAdapter(
            MementoDiffCallback(),
            setOf(CarouselAdapterDelegate(dragDropHelper))
        )
    }

    /**
     * Created through presenterProvider on first access, so the provider must already be injected
     * when onCreate reads presenter.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with startPostponedEnterTransition in showGridItems, so the enter transition
        // waits until the grid has content. If no grid items arrive, it stays postponed.
        postponeEnterTransition()
        val args by navArgs<MementoGameFragmentArgs>()
        // gameId is set before any view is created, including after recreation.
        presenter.gameId = args.gameId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without these new lazies, a second onViewCreated, such as a return from the back stack,
        // would reuse a helper and an adapter tied to the old view.
        dragDropHelperLazy = newDragDropHelperLazy()
        carouselAdapterLazy = newCarouselAdapterLazy()

        // Progress is stored as a rounded Int, so only the end states survive. For example, 0.4
        // restores as 0 and 0.7 as 1. A missing key also restores as 0.
        savedInstanceState?.let {
            requireView().findViewById<MotionLayout>(R.id.motion_layout)
                .progress = it.getInt(MOTION_LAYOUT_PROGRESS).toFloat()
        }

        val errorDialogControl = presenter.errorDialogControl
        var dialog: Dialog? = null
        // The dismiss listener is removed first because otherwise this close would call
        // errorDialogControl.dismiss() as if the user had dismissed the dialog.
        val closeDialog = {
            //closing dialog cause onDismiss trigger
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
        // doFinally runs when the subscription ends with the view and closes any open dialog.
        errorDialogControl.displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { closeDialog() }
            .subscribe({
                when (it) {
                    is DialogControl.Display.Displayed<*> -> {
                        dialog = DialogUtils.createMessageDialog(
                            context = requireContext(),
                            message = it.data as String,
                            onPositiveClick = {
                                // notify presenter, that result received
                                errorDialogControl.sendResult(Unit)
                            }
                        )
                        // A dismissal by the user, for example by back or an outside tap, reports
                        // back to the control.
                        dialog?.setOnDismissListener { errorDialogControl.dismiss() }
                        dialog?.show()
                    }
                    // Absent closes the dialog without triggering the dismiss listener.
                    DialogControl.Display.Absent -> {
                        closeDialog()
                    }
                }
            }, { Timber.e(it) })
            .untilDestroyView()

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        requireView().findViewById<MaterialButton>(R.id.action_button).apply {
            setOnClickListener {
                // What the button does depends on the presenter's current mode. In any other mode
                // a tap does nothing.
                when (presenter.actionModeValue) {
                    ActionMode.RESTART -> {
                        presenter.wishesConsumer.accept(MementoGamePresenter.Wish.RestartGame)
                    }
                    ActionMode.RULES -> {
                        presenter.wishesConsumer.accept(MementoGamePresenter.Wish.ShowRules)
                    }
                    else -> {}
                }
            }
        }
        requireView().findViewById<MaterialButton>(R.id.remembered_button).apply {
            setOnClickListener {
                presenter.wishesConsumer.accept(MementoGamePresenter.Wish.StartGame)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.carousel_recycler_view).apply {
            adapter = carouselAdapter
            // Each item gets start and end margins of 12dp, half of 24dp, and 16dp is passed as
            // the margin for the boundary items.
            val carouselItemHorizontalMargin = AndroidExtensions.getDpToPx(24)
            val carouselPadding = AndroidExtensions.getDpToPx(16)
            addItemDecoration(
                MementoCarouselDecorator(
                    startMargin = carouselItemHorizontalMargin / 2,
                    endMargin = carouselItemHorizontalMargin / 2,
                    boundaryItemMargin = carouselPadding
                )
            )
        }
        // The helper was already built at the carousel adapter's creation above. Here it is given
        // the carousel as drag source and this grid as drop target.
        requireView().findViewById<RecyclerView>(R.id.grid_recycler_view).apply {
            adapter = gridAdapter
            dragDropHelper.attachRecyclerViews(
                source = requireView().findViewById(R.id.carousel_recycler_view),
                target = this
            )
        }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on each onViewCreated without stacking.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // view can be null if state is saved after the view is gone. In that case no progress is
        // written, and the restore step reads 0.
        view?.findViewById<MotionLayout>(R.id.motion_layout)?.let {
            outState.putInt(
                MOTION_LAYOUT_PROGRESS,
                it
                    .progress
                    .roundToInt()
            )
        }
    }

    override fun showGridItems(gridItems: List<IListItem>) {
        gridAdapter.setItems(gridItems)
        // Releases the enter transition postponed in onCreate once the grid has items.
        startPostponedEnterTransition()
    }

    override fun showCarouselItems(carouselItems: List<IListItem>) {
        carouselAdapter.setItems(carouselItems)
    }

    override fun showGameTitle(title: String) {
        requireView().findViewById<AppCompatTextView>(R.id.game_title_text_view)
            .text = title
    }

    override fun setGridParameters(gridParameters: GridParameters) {
        // The layout manager is replaced on every call. Existing decorators are removed first so
        // that margins do not stack when parameters are sent again.
        requireView().findViewById<RecyclerView>(R.id.grid_recycler_view).apply {
            layoutManager = GridLayoutManager(
                requireContext(),
                gridParameters.gridSize.columns
            )
            removeAllDecorators()
            addItemDecoration(MementoGridDecorator(gridParameters.itemMargin))
            val gridPadding = gridParameters.gridPadding
            // Only the horizontal padding changes; top and bottom padding are kept.
            setPadding(gridPadding, paddingTop, gridPadding, paddingBottom)
        }
    }

    override fun setCarouselVisibility(isVisible: Boolean) {
        if (isVisible) {
            // transitionToEnd shows the carousel and transitionToStart hides it. The progress
            // saved in onSaveInstanceState records which of these states was reached.
            requireView().findViewById<MotionLayout>(R.id.motion_layout).transitionToEnd()
        } else {
            requireView().findViewById<MotionLayout>(R.id.motion_layout).transitionToStart()
        }
    }

    override fun setActionButtonText(text: String) {
        // Drag mode on the container is switched off whenever the action text changes.
        requireView().findViewById<DragContainer>(R.id.drag_container).disableDragMode()
        // A running appbar transition is ended first, so a quick second text change starts from a
        // settled layout instead of stacking with the first.
        TransitionManager.endTransitions(requireView().findViewById(R.id.appbar))
        TransitionManager.beginDelayedTransition(
            requireView().findViewById(R.id.appbar),
            TransitionSet().apply {
                // The old text fades out and the new text fades in over 300 ms, while ChangeBounds
                // animates the button resizing to fit the new text.
                addTransition(ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN)
                        .setDuration(300))
                addTransition(ChangeBounds())
            }
        )
        requireView().findViewById<MaterialButton>(R.id.action_button)
            .text = text
    }

    override fun showRules(gameId: String, source: MementoAnalyticsEvent.Rules.Visited.Source) {
        // source is passed as its toString() value because the rules destination takes it as a
        // String argument.
        findNavController().navigateSafe(
            MementoGameFragmentDirections.toMementoRules(gameId, source.toString())
        )
    }

    override fun showResult(gameId: String, reward: Int, wordsWithErrors: HashMap<String, Int>) {
        findNavController().navigateSafe(
            MementoGameFragmentDirections.toMementoResult(gameId, reward, wordsWithErrors)
        )
    }

    override fun resetCarouselScroll() {
        requireView().findViewById<RecyclerView>(R.id.carousel_recycler_view)
            .scrollToPosition(0)
    }

    override fun toggleProgress(isVisible: Boolean) {
        // The change in the progress layout's visibility is animated within game_root.
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.game_root))
        requireView().findViewById<View>(R.id.progress_layout)
            .isVisible = isVisible
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the MotionLayout progress and
         * onViewCreated reads it back.
         */
        private const val MOTION_LAYOUT_PROGRESS = "MOTION_LAYOUT_PROGRESS"
    }
}

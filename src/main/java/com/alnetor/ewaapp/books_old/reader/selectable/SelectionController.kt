/*
 * Turns a held press and drag over registered selectable text views into a selection snapped to
 * word edges, then translates the selected book range and shows the result in a popup. Touches
 * enter through onTouchEvent: a show-press from the gesture detector starts a selection, moves
 * extend it, and lifting the finger stops it and sends it to a relay that is debounced and
 * switched into a network request. All progress lives in one BehaviorRelay of SelectionState,
 * which the class re-emits because it extends Observable. setViewGroup must run before touches
 * arrive, since it clears old state and creates the gesture detector and the popup subscription.
 */
package com.alnetor.ewaapp.books_old.reader.selectable

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.core.view.GestureDetectorCompat
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.ContextTranslationEvent
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.books_old.reader.di.BookReaderScope
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig
import com.alnetor.ewaapp.books_old.reader.selectable.entity.SelectedData
import com.alnetor.ewaapp.books_old.reader.selectable.entity.SelectionState
import com.alnetor.ewaapp.books_old.reader.selectable.entity.SelectionStep
import com.alnetor.ewaapp.books_old.reader.selectable.entity.TranslationOffsetParams
import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateApi
import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateRequest
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.extensions.empty
import com.alnetor.extensions.getLocationOnScreen2
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Dagger keeps one instance per BookReaderScope, so every view in that scope shares this state.
 */
@BookReaderScope
class SelectionController @Inject constructor(
    private val translateApi: TranslateApi,
    private val userInteractor: UserInteractor,
    private val translatePopupHandler: TranslatePopupHandler,
    private val readerConfig: ReaderConfig,
    private val eventsLogger: EventsLogger
) : Observable<SelectionState>() {

    /**
     * Sent as the book id of every TranslateRequest built in translate.
     */
    var bookId: String = String.empty
    /**
     * Attached to every analytics event this class logs.
     */
    var librarySourcePage: String = String.empty

    private var selectableViewGroup: ViewGroup? = null
    /**
     * Candidate views for a selection; setFirstCursorsPosition takes the first one, in insertion
     * order, whose isInside matches the touch point.
     */
    private val childs = mutableSetOf<SelectableView>()

    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Created with a default value, so the relay always holds a state, which the non-null
     * assertion in currentState relies on.
     */
    private val selectionState: BehaviorRelay<SelectionState> = BehaviorRelay.createDefault(
        DEFAULT_STATE
    )

    /**
     * Carries finished selections into the pipeline built by detectQueryTranslate.
     */
    private val queryTranslate = PublishRelay.create<SelectedData>()
    /**
     * Any value here completes the current translation pipeline through takeUntil.
     */
    private val abortTranslate = PublishRelay.create<Unit>()
    private val disposables = CompositeDisposable()
    /**
     * Kept so a running padding animation can be cancelled before the next one starts.
     */
    private var animator: ValueAnimator? = null

    /**
     * Read once, on the first translation request, and reused after that; it may be null.
     */
    private val translateEngine: String? by lazy {
        readerConfig.contextSettings.engine
    }

    /**
     * release runs first, so calling this again disposes the old popup subscription instead of
     * adding a second one; initGesture needs the view group already set.
     */
    fun setViewGroup(selectableViewGroup: ViewGroup) {
        release()
        this.selectableViewGroup = selectableViewGroup
        initGesture()
        detectTranslatePopupVisible()
    }

    /**
     * Does nothing when there is no active view; releaseSelection calls it with 0 to remove
     * padding added earlier.
     */
    fun addPaddingTopToCurrentView(topPadding: Int) {
        currentState
            .activeView
            ?.current
            ?.let {
                // A positive value animates from the current top padding to topPadding. Otherwise
                // the animation runs from the current top padding to 0.
                animator?.cancel()
                animator = if (topPadding > 0) {
                    ValueAnimator.ofInt(it.totalPaddingTop, topPadding)
                } else {
                    ValueAnimator.ofInt(it.paddingTop, 0)
                }
                animator?.duration = 500
                // Each frame rewrites only the top padding and keeps the other three sides.
                animator?.addUpdateListener { animation ->
                    it.setPadding(it.paddingLeft, animation.animatedValue as Int, it.paddingRight, it.paddingBottom)
                }
                animator?.start()
            }
    }

    /**
     * Emits the default state to subscribers; clear disposes the translation and popup
     * subscriptions but leaves the composite usable for later adds.
     */
    fun release() {
        selectableViewGroup = null
        childs.clear()
        acceptState(DEFAULT_STATE)
        disposables.clear()
    }

    /**
     * Adding the same view twice leaves a single entry.
     */
    fun addChild(child: SelectableView) {
        if (childs.contains(child).not()) {
            childs.add(child)
        }
    }

    /**
     * Removing the active view resets the state but does not reset the view's selection or log a
     * cancel event.
     */
    fun removeView(child: SelectableView) {
        childs.remove(child)
        if (currentState.activeView == child) {
            acceptState(DEFAULT_STATE)
        }
    }

    /**
     * Because of the short-circuit, the gesture detector sees the event only when the branch
     * returned false; for example a DOWN that cancels an active selection is consumed and never
     * reaches the detector.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        return when {
            event.action == MotionEvent.ACTION_DOWN -> releaseSelection()
            event.action == MotionEvent.ACTION_UP -> stopSelection()
            event.action == MotionEvent.ACTION_MOVE -> movingCursorsPosition(event)
            else -> false
        } || gestureDetector?.onTouchEvent(event) ?: false
    }

    /**
     * onShowPress fires when a press is held briefly without movement, which is what begins a
     * selection; the view group must already be set.
     */
    private fun initGesture() {
        val context = selectableViewGroup!!.context

        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onShowPress(e: MotionEvent) = startSelection(e)
        }

        gestureDetector = GestureDetectorCompat(context, gestureListener)
    }

    /**
     * Ignored while a selection is in process; otherwise the translation pipeline is rebuilt
     * before the first word is chosen.
     */
    private fun startSelection(event: MotionEvent) {
        if (!currentState.inProcess) {
            resetDetectTranslate()
            setFirstCursorsPosition(event)
        }
    }

    /**
     * Only a selection in the MOVING step is stopped and translated, so lifting the finger right
     * after START returns false and changes nothing.
     */
    private fun stopSelection(): Boolean {
        return if (currentState.inProcess && currentState.selectionStep == SelectionStep.MOVING) {
            modifyState {
                it.copy(selectionStep = SelectionStep.STOP)
            }
            prepareTranslateQuery()
            true
        } else {
            false
        }
    }

    /**
     * Returns true while a selection is in process, so the caller treats the DOWN as consumed; it
     * removes the padding, restarts the pipeline, clears the view's highlight and resets the state
     * fields before logging the cancel.
     */
    private fun releaseSelection(): Boolean {
        return if (currentState.inProcess) {
            if (currentState.activeView != null) {
                addPaddingTopToCurrentView(0)
            }
            resetDetectTranslate()
            currentState
                .activeView
                ?.resetSelection()
            selectableViewGroup?.invalidate()
            modifyState {
                it.copy(
                    activeView = null,
                    beginCharacter = null,
                    selectionStep = null,
                    isLoading = false,
                    translateError = null,
                    translate = null
                )
            }
            eventsLogger.trackEvent(
                event = ContextTranslationEvent.ContextTranslationCanceled(librarySourcePage)
            )
            true
        } else {
            false
        }
    }

    /**
     * Finds the touched child, turns the touch point into a character index by subtracting the
     * view's location on screen, and widens it to the surrounding word; the word start becomes the
     * anchor stored as beginCharacter. Blank text returns false and leaves the state unchanged.
     */
    private fun setFirstCursorsPosition(event: MotionEvent): Boolean {
        val viewGroup = selectableViewGroup ?: return false
        val (x, y) = viewGroup.getActionPosition(event) ?: return false
        val findView = childs.firstOrNull { it.isInside(x, y) } ?: return false
        val textViewLocation = findView.current.getLocationOnScreen2()
        val selectedText = findView.getCharIndexByPosition(x - textViewLocation.x, y - textViewLocation.y)
        val text = findView.current.text.toString()
        if (text.isBlank()) {
            return false
        }

        val intervals = text.getWordIndexes(selectedText)
        findView.selectText(intervals.first, intervals.second)
        selectableViewGroup!!.invalidate()

        modifyState {
            it.copy(
                activeView = findView,
                beginCharacter = intervals.first,
                selectionStep = SelectionStep.START
            )
        }
        return true
    }

    /**
     * Returns true whenever a selection is in process and the position resolves, even when the
     * finger is outside the active view; in that case the selection stays as it was.
     */
    private fun movingCursorsPosition(event: MotionEvent): Boolean {
        if (!currentState.inProcess) {
            return false
        }
        val (x, y) = selectableViewGroup?.getActionPosition(event) ?: return false
        val activeState = currentState
            .takeIf { it.activeView?.isInside(x, y) == true }
        if (activeState != null) {
            activeState.activeView?.also {
                val textViewLocation = it.current.getLocationOnScreen2()
                val selectedCharacter = it.getCharIndexByPosition(x - textViewLocation.x, y - textViewLocation.y)
                val text = it.current.text.toString()
                // With anchor 10, dragging into a word at 3..7 gives 3 < 10, so selectText(10, 3);
                // dragging into a word at 15..20 gives selectText(10, 20).
                val start = activeState.beginCharacter ?: 0
                val borders = text.getWordIndexes(selectedCharacter)
                // Extend to the word edge lying on the side the cursor was dragged to
                val end = if (borders.first < start) {
                    borders.first
                } else {
                    borders.second
                }
                it.selectText(start, end)
                selectableViewGroup!!.invalidate()
                modifyState {
                    it.copy(selectionStep = SelectionStep.MOVING)
                }
            }
        }
        return true
    }

    /**
     * Builds a query only for a STOP step with non-blank selected text and a non-null range;
     * anything else releases the selection.
     */
    private fun prepareTranslateQuery() {
        val query = currentState
            .takeIf {
                it.selectionStep == SelectionStep.STOP
            }
            ?.activeView
            ?.takeIf {
                !it.selectedText.isNullOrBlank()
            }
            ?.takeIf {
                it.selectedRange != null
            }
            ?.let {
                val range = it.selectedRange ?: 0..0
                // The selected range is relative to the paragraph, so the paragraph's start is
                // added; for example 5..12 in a paragraph starting at 1000 becomes 1005..1012.
                val absoluteRange = with(range) {
                    val offset = it.paragraphRange?.first ?: 0L
                    LongRange(first + offset, last + offset)
                }
                // Popup geometry: y is the selection's top plus the view's screen y, the start x
                // is the selection's left plus a dimension resource, and the right edge is shrunk
                // by the difference between the measured text and its bounds.
                val coordinates = it.selectableLocation
                val viewLocation = it.current.getLocationOnScreen2()
                val selectableViewY = coordinates?.top?.plus(viewLocation.y)
                val startOffsetX = coordinates?.left?.plus(
                    it.current.resources.getDimension(R.dimen.book_reader_start_offset)
                )?.toInt()

                // A selection box taller than one line plus the top padding counts as multi-line;
                // for example lineHeight 40, padding 0 and a box height of 80 give true.
                val lineHeight = it.current.lineHeight + it.current.paddingTop
                val isLastLine = (coordinates?.height()?.toInt() ?: 0) > lineHeight
                val endOffsetX = coordinates?.right?.minus(
                    it.currentTextMeasured - it.currentTextBounds
                )
                // If any coordinate is null the whole query is null, and the selection is released
                // below.
                selectableViewY?.toInt()?.let { y ->
                    startOffsetX?.let { x ->
                        endOffsetX?.toInt()?.let { right ->
                            val translationOffsetParams = TranslationOffsetParams(
                                Point(x, y),
                                selectedLocationLeft = coordinates!!.left.toInt(),
                                selectedLocationRight = right,
                                isMultipleLineSelected = isLastLine
                            )
                            SelectedData(
                                translationOffsetParams,
                                absoluteRange
                            )
                        }
                    }
                }
            }
        // A null query releases the selection, so no highlight is left without a translation.
        if (query != null) {
            queryTranslate.accept(query)
        } else {
            releaseSelection()
        }
    }

    /**
     * Debounce keeps only the last selection within 200 ms, and switchMapSingle drops an in-flight
     * request when a newer selection arrives. Each result is paired with its SelectedData so the
     * popup can be placed. An error ends this chain, and no new chain exists until
     * resetDetectTranslate runs again.
     */
    private fun detectQueryTranslate() {
        queryTranslate
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                modifyState {
                    it.copy(isLoading = true)
                }
            }
            .switchMapSingle {
                translate(it.absoluteSelectedRange)
                    .map { data ->
                        it to data
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(abortTranslate)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    eventsLogger.trackEvent(
                        event = ContextTranslationEvent.ContextTranslationError(
                            librarySourcePage = librarySourcePage
                        )
                    )
                    modifyState { current ->
                        current.copy(isLoading = false, translateError = it)
                    }
                },
                onNext = { (data, translate) ->
                    modifyState { current ->
                        current.copy(
                            isLoading = false,
                            translate = translate
                        )
                    }
                    showTranslatePopup(data.translationOffsetParams, translate)
                    eventsLogger.trackEvent(
                        event = ContextTranslationEvent.ContextTranslationSuccess(
                            librarySourcePage = librarySourcePage
                        )
                    )
                }
            )
            .also(disposables::add)
    }

    /**
     * Takes the first cached user, uses activeProfile as the source and languageCode as the
     * target, and sends both ends of the range. A failed call is retried once, so at most two
     * attempts are made. The pieces are joined with spaces, so ["big", "house"] becomes "big
     * house".
     */
    private fun translate(selectedRange: LongRange): Single<String> {
        return userInteractor
            .getCacheUser()
            .firstOrError()
            .flatMap { user ->
                val translateQuery = TranslateRequest(
                    bookId = bookId,
                    offsetStart = selectedRange.first,
                    offsetEnd = selectedRange.last,
                    sourceLang = user.activeProfile,
                    targetLang = user.languageCode,
                    engine = translateEngine
                )
                eventsLogger.trackEvent(
                    event = ContextTranslationEvent.ContextTranslationRequest(
                        librarySourcePage = librarySourcePage
                    )
                )

                translateApi.translate(translateQuery)
                    .retry(1)
                    .map {
                        it.joinToString(" ") {
                            it.translation
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Anchors the popup to the activity window's decor view and does nothing when no view group is
     * set.
     */
    private fun showTranslatePopup(viewOffset: TranslationOffsetParams, translate: String) {
        val context = selectableViewGroup?.context ?: return
        val anchor = (context as Activity).window.peekDecorView()
        translatePopupHandler.showPopup(anchor, viewOffset, translate)
    }

    /**
     * A non-null visibility means the popup is shown; distinctUntilChanged passes only changes, so
     * a switch to hidden releases the selection and logs a dismiss.
     */
    private fun detectTranslatePopupVisible() {
        translatePopupHandler
            .map { it.visibility != null }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (!it) {
                        releaseSelection()
                        eventsLogger.trackEvent(
                            event = ContextTranslationEvent.ContextTranslationDismiss(
                                librarySourcePage = librarySourcePage
                            )
                        )
                    }
                },
                Timber::e
            )
            .also(disposables::add)
    }

    /**
     * The abort must come first: the relay does not replay, so it ends only the old chain, whereas
     * subscribing first would let the new chain's takeUntil see the abort and finish at once.
     */
    private fun resetDetectTranslate() {
        abortTranslate.accept(Unit)
        detectQueryTranslate()
    }

    /**
     * Applies the reducer to the latest state and emits the result to every subscriber.
     */
    private fun modifyState(reducer: (SelectionState) -> SelectionState) {
        acceptState(reducer(currentState))
    }

    private fun acceptState(state: SelectionState) {
        selectionState.accept(state)
    }

    private val currentState: SelectionState
        get() = selectionState.value!!

    /**
     * Subscribers get the current state at once, since BehaviorRelay replays its latest value, and
     * then every later change.
     */
    override fun subscribeActual(observer: Observer<in SelectionState>) {
        selectionState.subscribe(observer)
    }

    companion object {
        /**
         * The initial state, also restored by release and removeView: no active view, no anchor or
         * step, not loading, and no translation or error.
         */
        private val DEFAULT_STATE = SelectionState(
            activeView = null,
            beginCharacter = null,
            selectionStep = null,
            isLoading = false,
            translateError = null,
            translate = null
        )
    }
}

/*
 * A RecyclerView for the book reader that, when the context setting in ReaderConfig is enabled,
 * hands touches to SelectionController first and scrolls the content when the translate popup's
 * visibility changes. Dependencies are injected in init, so BookReaderInjector must already hold
 * its component when the view is created. The controller is bound on attach and released on
 * detach, where the popup subscription is also cleared.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.books_old.reader.di.BookReaderInjector
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController
import com.alnetor.ewaapp.books_old.reader.selectable.TranslatePopupHandler
import com.alnetor.ewaapp.books_old.reader.selectable.entity.TranslatePopupState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import timber.log.Timber

class BookRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var readerConfig: ReaderConfig
    @Inject
    lateinit var translatePopupHandler: TranslatePopupHandler
    @Inject
    lateinit var selectionController: SelectionController

    private val disposables = CompositeDisposable()
    private val scrollInterpolator by lazy(LazyThreadSafetyMode.NONE) { DecelerateInterpolator() }
    /**
     * Distance scrolled back when the popup appeared, so that hiding it can scroll forward by the
     * same amount; 0 means there is nothing to undo.
     */
    private var popupHeight = 0

    init {
        BookReaderInjector.getInstance().getBookReaderComponent().inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (enableContext()) {
            selectionController.setViewGroup(this)
            checkState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (enableContext()) {
            selectionController.release()
            disposables.clear()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (enableContext()) {
            // A consumed event returns true at once, so neither children nor normal scrolling see
            // it.
            val result = selectionController.onTouchEvent(ev)
            if (result) return true
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun checkState() {
        disposables.add(
            translatePopupHandler.distinctUntilChanged { state: TranslatePopupState -> state.visibility }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                with(it.visibility) {
                    // A null visibility means the popup is gone, so the earlier backward scroll is
                    // reversed once and then reset.
                    if (this == null) {
                        if (popupHeight > 0) {
                            smoothScrollBy(0, popupHeight, scrollInterpolator)
                            popupHeight = 0
                        }
                    } else {
                        // At the very top there is no room to scroll back, so top padding is added
                        // to the current view instead.
                        if (computeVerticalScrollOffset() == 0 && height != 0) {
                            selectionController.addPaddingTopToCurrentView(height)
                        }
                        // The scroll is capped at the current offset: with height 300 and offset
                        // 120, popupHeight becomes 120, and hiding later scrolls 120 forward.
                        popupHeight = min(height, computeVerticalScrollOffset())
                        smoothScrollBy(0, -popupHeight, scrollInterpolator)
                    }
                }
            }, {
                // Errors are only logged, and the subscription stops after one.
                Timber.i(it)
            })
        )
    }

    private fun enableContext(): Boolean {
        return readerConfig.contextSettings.enabled
    }
}

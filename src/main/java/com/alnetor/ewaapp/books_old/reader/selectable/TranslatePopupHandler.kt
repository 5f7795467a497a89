/*
 * Shows a translation in a popup window beside selected text and publishes the popup's state as an
 * observable stream. showPopup places the window from the selection bounds, stores its offset and
 * height only after the first non-empty layout, and clears visibility again on dismiss. Every
 * change goes through modifyState, which replaces the relay's current value.
 */
package com.alnetor.ewaapp.books_old.reader.selectable

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books_old.reader.di.BookReaderScope
import com.alnetor.ewaapp.books_old.reader.selectable.entity.TranslatePopupState
import com.alnetor.ewaapp.books_old.reader.selectable.entity.TranslatePopupVisibility
import com.alnetor.ewaapp.books_old.reader.selectable.entity.TranslationOffsetParams
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Observer
import javax.inject.Inject

@BookReaderScope
class TranslatePopupHandler @Inject constructor() : Observable<TranslatePopupState>() {

    /**
     * Starts with both fields null, so modifyState always finds a value and new subscribers get a
     * state at once.
     */
    private val translatePopupState = BehaviorRelay.createDefault(
        TranslatePopupState(
            visibility = null,
            translate = null
        )
    )

    fun showPopup(rootView: View, viewOffset: TranslationOffsetParams, translate: String) {
        val translateDialog: View = LayoutInflater.from(rootView.context)
            .inflate(R.layout.translate_dialog, null)
        translateDialog.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE)

        translateDialog.findViewById<MaterialTextView>(R.id.translate).text = translate
        // Waits for the first layout with a non-zero size, then unregisters itself so the height
        // is published once per popup.
        translateDialog.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (translateDialog.height > 0 || translateDialog.width > 0) {
                    translateDialog.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    modifyState {
                        it.copy(
                            visibility = TranslatePopupVisibility(
                                viewOffset = viewOffset.viewOffset,
                                height = translateDialog.height
                            )
                        )
                    }
                }
            }
        })

        val window = PopupWindow(
            translateDialog,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            false
        )
        window.contentView.setPadding(
            0,
            0,
            window.contentView.resources.getDimension(R.dimen.book_reader_end_offset).toInt(),
            0
        )
        // Any dismissal resets visibility and keeps the translation text.
        window.setOnDismissListener {
            modifyState { it.copy(visibility = null) }
        }
        window.isOutsideTouchable = true
        // Returning false leaves every touch to the popup's normal handling.
        window.setTouchInterceptor { _: View?, _: MotionEvent? -> false }
        // Measures the text with unspecified specs to get its natural width. Padding set
        // afterwards is not in measuredWidth, so it is added by hand, for example 100 + 4 + 4 =
        // 108.
        val probeFormat = AppCompatTextView(rootView.context).apply {
            text = translate
            measure(0, 0)
            setPadding(4, 0, 4, 0)
        }
        val viewWidth = probeFormat.measuredWidth + probeFormat.paddingLeft + probeFormat.paddingRight

        // Horizontal position of the popup relative to the selected text
        val endOffset = if (viewOffset.selectedLocationRight - viewOffset.selectedLocationLeft > viewOffset.selectedLocationLeft + viewWidth) {
            (viewOffset.selectedLocationRight - viewOffset.selectedLocationLeft - viewWidth) / 2 + viewOffset.viewOffset.x
        } else if (viewOffset.isMultipleLineSelected) {
            // Reached when the selection is not wider than its left edge plus the popup width, and
            // the popup then starts at x. With left 100, right 400 and width 108, the first branch
            // was taken instead and gave (300 - 108) / 2 + x = 96 + x.
            viewOffset.viewOffset.x
        } else {
            // Centres the popup over a short selection: left 100, right 150 and width 108 give x -
            // (108 - 50) / 2 = x - 29.
            viewOffset.viewOffset.x - (viewWidth - (viewOffset.selectedLocationRight - viewOffset.selectedLocationLeft)) / 2
        }

        // With NO_GRAVITY, x and y are offsets from the top-left of the window.
        window.showAtLocation(rootView, Gravity.NO_GRAVITY, endOffset, viewOffset.viewOffset.y)
    }

    /**
     * Subscribes through the relay, so each subscriber first receives the current state.
     */
    override fun subscribeActual(observer: Observer<in TranslatePopupState>) {
        translatePopupState.subscribe(observer)
    }

    internal fun modifyState(reducer: (TranslatePopupState) -> TranslatePopupState) {
        // The relay was created with a default, so this value is never null.
        val value = translatePopupState.value!!
        translatePopupState.accept(reducer.invoke(value))
    }
}

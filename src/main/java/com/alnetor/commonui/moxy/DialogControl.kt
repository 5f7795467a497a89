package com.alnetor.commonui.moxy

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The receiver is unused and only limits calls to presenters. Each call returns a new instance.
 */
fun <T, R> BaseMoxyPresenter<*>.dialogControl() = DialogControl<T, R>()

/**
 * A dialog shown for a presenter: showForResult(data) shows it (displayed gives Displayed(data)),
 * and the Maybe gives what the view sends with sendResult, or completes empty when the user
 * dismisses it. The dialog is Absent again once the Maybe ends or is disposed.
 */
class DialogControl<T, R> {

    sealed class Display {
        data class Displayed<T>(val data: T) : Display()
        object Absent : Display()
    }

    private class Result<R>(val value: R)

    private val display = BehaviorRelay.createDefault<Display>(Display.Absent)

    // a Result, or DISMISSED
    private val outcomes = PublishRelay.create<Any>()

    val displayed: Observable<Display> = display.hide()

    fun showForResult(data: T): Maybe<R> =
        outcomes.firstElement()
            .flatMap { outcome ->
                @Suppress("UNCHECKED_CAST")
                if (outcome is Result<*>) Maybe.just(outcome.value as R) else Maybe.empty()
            }
            .doOnSubscribe { display.accept(Display.Displayed(data)) }
            .doFinally { display.accept(Display.Absent) }

    fun sendResult(result: R) {
        outcomes.accept(Result(result))
    }

    fun dismiss() {
        outcomes.accept(DISMISSED)
    }

    private companion object {
        val DISMISSED = Any()
    }
}

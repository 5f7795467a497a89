/*
 * Activity base that sets its layout from layoutRes and keeps Rx subscriptions alive until
 * onDestroy. bindTo keeps an Android dialog in step with a DialogControl's displayed stream: it
 * shows the dialog for Displayed and closes it for Absent.
 */
package com.alnetor.ewaapp.presentation.base

import android.app.Dialog
import android.os.Bundle
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseMoxyActivity : BehaviorLanguageMvpActivity() {
    private val destroyDisposable = CompositeDisposable()

    protected abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable.dispose()
    }

    protected fun <T, R> DialogControl<T, R>.bindTo(
        createDialog: (data: T, output: DialogControl<T, R>) -> Dialog
    ) {
        var dialog: Dialog? = null

        fun closeDialog() {
            // The listener is removed first so that a dismissal driven by the control does not
            // call the control's dismiss back.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }

        displayed.observeOn(AndroidSchedulers.mainThread())
            .doFinally(::closeDialog)
            .subscribe({
                when (it) {
                    is DialogControl.Display.Displayed<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        dialog = createDialog(it.data as T, this)
                        dialog?.apply {
                            // When the user closes the dialog, the control is told, which keeps
                            // its state in step with the screen.
                            setOnDismissListener { this@bindTo.dismiss() }
                            show()
                        }
                    }
                    DialogControl.Display.Absent -> closeDialog()
                }
            }, {
                Timber.e(it)
            })
            .untilDestroy()
    }

    protected fun Disposable.untilDestroy() {
        destroyDisposable.add(this)
    }
}

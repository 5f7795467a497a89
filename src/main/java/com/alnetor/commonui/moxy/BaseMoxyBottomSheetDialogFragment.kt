/*
 * Gives a bottom sheet the Moxy lifecycle by driving an MvpDelegate from the fragment callbacks.
 * The delegate attaches on start and resume, detaches on save and stop, tears down its views in
 * onDestroyView, and destroys the presenters in onDestroy only when the sheet is really gone.
 * Subclasses mirror DialogControl streams into dialogs with bindTo, and those subscriptions live
 * until onDestroyView.
 */
package com.alnetor.commonui.moxy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import timber.log.Timber

/**
 * A bottom sheet with Moxy presenters, showing the given layout.
 */
abstract class BaseMoxyBottomSheetDialogFragment(
    @LayoutRes private val layoutResId: Int
) : BottomSheetDialogFragment(), MvpDelegateHolder {

    /**
     * True between onSaveInstanceState and the next start or resume; it tells onDestroy that the
     * state was saved for recreation.
     */
    private var stateSaved = false

    private val delegate by lazy { MvpDelegate(this) }

    private val viewDisposable = CompositeDisposable()

    override fun getMvpDelegate(): MvpDelegate<*> = delegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onStart() {
        super.onStart()
        stateSaved = false
        delegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        delegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        delegate.onSaveInstanceState(outState)
        delegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        delegate.onDetach()
    }

    /**
     * Clearing first disposes the bindTo subscriptions, whose doFinally dismisses any open dialog
     * before the view is torn down.
     */
    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
        delegate.onDetach()
        delegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // the presenters go only when this sheet goes for good, not on a configuration change
        if (requireActivity().isFinishing || isRemoving || (!stateSaved && isRemovingFromParents())) {
            delegate.onDestroy()
        }
    }

    /**
     * Mirrors the control's displayed stream into a real dialog until the view goes: Displayed
     * creates and shows one, Absent closes it, and a dismissal by the user is reported back.
     */
    protected fun <T, R> DialogControl<T, R>.bindTo(
        createDialog: (data: T, output: DialogControl<T, R>) -> Dialog
    ) {
        var dialog: Dialog? = null

        // Removing the listener before dismissing keeps a dismissal made here from being reported
        // to the control as the user's.
        fun closeDialog() {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }

        // Dialogs are only touched on the main thread; doFinally closes the dialog when the stream
        // completes, fails or is disposed.
        viewDisposable.add(displayed.observeOn(AndroidSchedulers.mainThread())
            .doFinally(::closeDialog)
            .subscribe({
                when (it) {
                    is DialogControl.Display.Displayed<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        dialog = createDialog(it.data as T, this)
                        dialog?.apply {
                            // A dismissal by the user calls the control's dismiss.
                            setOnDismissListener { this@bindTo.dismiss() }
                            show()
                        }
                    }
                    DialogControl.Display.Absent -> closeDialog()
                }
            }, Timber::e))
    }

    /**
     * Walks up the parent chain and returns true if any ancestor is being removed, for example
     * when a parent that is closing takes this sheet with it.
     */
    private fun isRemovingFromParents(): Boolean {
        var parent = parentFragment
        while (parent != null) {
            if (parent.isRemoving) return true
            parent = parent.parentFragment
        }
        return false
    }
}

package com.alnetor.commonui.moxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * A bottom sheet with Moxy presenters, showing the given layout.
 */
abstract class BaseMoxyBottomSheetDialogFragment(
    @LayoutRes private val layoutResId: Int
) : BottomSheetDialogFragment(), MvpDelegateHolder {

    private var stateSaved = false

    private val delegate by lazy { MvpDelegate(this) }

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

    override fun onDestroyView() {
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

    private fun isRemovingFromParents(): Boolean {
        var parent = parentFragment
        while (parent != null) {
            if (parent.isRemoving) return true
            parent = parent.parentFragment
        }
        return false
    }
}

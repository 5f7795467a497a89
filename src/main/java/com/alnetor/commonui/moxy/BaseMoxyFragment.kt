package com.alnetor.commonui.moxy

import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatFragment

/**
 * Moxy fragment that disposes what it bound to its view (untilDestroyView) when the view goes.
 */
abstract class BaseMoxyFragment(@LayoutRes layoutResId: Int = 0) : MvpAppCompatFragment(layoutResId) {

    private val viewDisposables = CompositeDisposable()

    protected fun untilDestroyView(disposable: Disposable) {
        viewDisposables.add(disposable)
    }

    @JvmName("untilDestroyViewExt")
    protected fun Disposable.untilDestroyView() = untilDestroyView(this)

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }
}

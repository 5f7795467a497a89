package com.alnetor.commonui.moxy

/**
 * The receiver is unused and only limits calls to presenters. Each call returns a new instance.
 */
fun <T, R> BaseMoxyPresenter<*>.dialogControl() = DialogControl<T, R>()

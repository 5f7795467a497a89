package com.alnetor.commonui.listener

import android.animation.Animator

/**
 * An AnimatorListener whose reactions are set as lambdas, see Animator.addListener in AndroidKt.
 */
class AnimatorListenerImpl : Animator.AnimatorListener {

    private var onEnd: ((Animator) -> Unit)? = null

    fun onAnimationEnd(block: (Animator) -> Unit) {
        onEnd = block
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

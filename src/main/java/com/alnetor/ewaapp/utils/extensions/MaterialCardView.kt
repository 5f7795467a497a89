/*
 * Builds animators for a card's colors, stroke and corner radii, and reaches the card's internal
 * shape drawable by reflection. The color and width animators drive named properties through
 * ObjectAnimator, which calls the card's matching setters. The corner animator instead rebuilds
 * the shape appearance model on every frame through setCorners.
 */
package com.alnetor.ewaapp.utils.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator

import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.Shapeable

/**
 * ofArgb blends colors channel by channel instead of interpolating the packed int.
 */
fun MaterialCardView.createCardBackgroundAnimator(vararg values: Int): Animator = ObjectAnimator
    .ofArgb(this, "cardBackgroundColor", *values)

fun MaterialCardView.createStrokeColorAnimator(vararg values: Int, duration: Long = 300L): Animator = ObjectAnimator
    .ofArgb(this, "strokeColor", *values)
    .apply {
        setDuration(duration)
    }

fun MaterialCardView.createStrokeWidthAnimator(vararg values: Int): Animator = ObjectAnimator
    .ofInt(this, "strokeWidth", *values)

//Костыль для доступа к реальному background дочернего класса
val MaterialCardView.realBackground: MaterialShapeDrawable get() {
    // Reads the private cardViewHelper field by name; if it is absent, getDeclaredField throws at
    // runtime.
    val getCardViewHelperMethod = MaterialCardView::class.java.getDeclaredField("cardViewHelper")
    getCardViewHelperMethod.isAccessible = true
    val cardViewHelper = getCardViewHelperMethod.get(this)!!

    val getBackgroundMethod = cardViewHelper::class.java.getDeclaredMethod("getBackground")
    getBackgroundMethod.isAccessible = true
    return getBackgroundMethod.invoke(cardViewHelper) as MaterialShapeDrawable
}


fun Shapeable.setCorners(
    topLeft: Float? = null,
    topRight: Float? = null,
    bottomRight: Float? = null,
    bottomLeft: Float? = null
) {
    // A null argument keeps that corner's current size; only the given corners change in the
    // rebuilt model.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
        topLeft?.let(this::setTopLeftCornerSize)
        topRight?.let(this::setTopRightCornerSize)
        bottomRight?.let(this::setBottomRightCornerSize)
        bottomLeft?.let(this::setBottomLeftCornerSize)
    }.build()
}

fun Shapeable.createCornersAnimator(
    animateTopLeft: Boolean = false,
    animateTopRight: Boolean = false,
    animateBottomRight: Boolean = false,
    animateBottomLeft: Boolean = false,
    animateValues: FloatArray,
): Animator = ValueAnimator.ofFloat(*animateValues).apply {
    addUpdateListener {
        val value = it.animatedValue as Float
        // Unselected corners receive null and keep their size, so with values 0f and 16f and only
        // animateTopLeft set, just the top-left corner grows to 16.
        setCorners(
            topLeft = value.takeIf { animateTopLeft },
            topRight = value.takeIf { animateTopRight },
            bottomRight = value.takeIf { animateBottomRight },
            bottomLeft = value.takeIf { animateBottomLeft }
        )
    }
}

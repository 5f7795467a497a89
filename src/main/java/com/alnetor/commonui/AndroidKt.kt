/*
 * Stateless extension helpers for navigation, list, animation, confetti, resource and view types,
 * grouped into one JVM class named AndroidKt for Java callers. Each works only through its
 * receiver and arguments, and the two shorter navigateSafe overloads pass through to the
 * four-argument one.
 */
@file:JvmName("AndroidKt")

package com.alnetor.commonui

import android.animation.Animator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.listener.AnimatorListenerImpl
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

fun NavController.navigateSafe(@IdRes resId: Int) =
    navigateSafe(resId, null, null, null)

fun NavController.navigateSafe(directions: NavDirections) =
    navigateSafe(directions.actionId, directions.arguments, null, null)

/**
 * Looks for the action on the current destination first, then on the whole graph, and navigates
 * only when the action exists and its target is not already shown. For example, a repeated tap
 * after the first landed finds currentDestination id equal to destinationId and is ignored, and an
 * unknown id does nothing instead of throwing.
 */
fun NavController.navigateSafe(resId: Int, args: Bundle?, navOptions: NavOptions?, navExtras: Navigator.Extras?) {
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    if (action != null && currentDestination?.id != action.destinationId)
        navigate(resId, args, navOptions, navExtras)
}

fun RecyclerView.removeAllDecorators() {
    val count = itemDecorationCount
    if (count > 0) {
        // The list shrinks after every removal, so always remove the first one
        (0 until count).forEach {
            removeItemDecorationAt(0)
        }
    }
}

/**
 * Runs block on a fresh AnimatorListenerImpl so callers set only the callbacks they need, then
 * registers it.
 */
inline fun Animator.addListener(block: AnimatorListenerImpl.() -> Unit) {
    val listener = AnimatorListenerImpl().also { block(it) }
    addListener(listener)
}

fun KonfettiView.startDefault() {
    val displayMetrics = context.resources.displayMetrics
    val width = displayMetrics.widthPixels

    // Emits from a strip 50 px above the top edge that reaches 50 px past each side, at 150
    // particles per second for 3 seconds.
    build()
        .addColors(
            Color.parseColor("#22DAF2"),
            Color.parseColor("#7853EA"),
            Color.parseColor("#FDEA5D"),
            Color.parseColor("#FF8944"),
            Color.parseColor("#22DAF2"),
            Color.parseColor("#FF8944")
        )
        .setDirection(75.0, 115.0)
        .setSpeed(7f, 15f)
        .setFadeOutEnabled(true)
        .setTimeToLive(300L)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(Size(12), Size(16, 6f))
        .setPosition(-50f, width + 50f, -50f, -50f)
        .streamFor(150, 3000L)
}

fun Resources.getFloatCompat(resId: Int): Float {
    return ResourcesCompat.getFloat(this, resId)
}

fun View.convertToBitmap(width: Int, height: Int, measuredSpecMode: Int): Bitmap {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, measuredSpecMode),
        View.MeasureSpec.makeMeasureSpec(height, measuredSpecMode)
    )

    // Measuring and layout must come before draw, since measuredWidth and measuredHeight size the
    // bitmap; a zero measured size makes createBitmap throw.
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

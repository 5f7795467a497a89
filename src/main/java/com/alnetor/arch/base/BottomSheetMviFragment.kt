/*
 * Builds a regular MVI fragment that looks like a modal bottom sheet. In onCreateView it inflates
 * a shared frame holding a dimmed touch-outside view and a coordinator with the sheet container,
 * places the subclass layout inside the sheet, and keeps references to these views until
 * onDestroyView. Two sheet callbacks drive behaviour. One calls navigateBack when the sheet is
 * hidden, after swapping the exit animation to a fade. The other fades the dim overlay as the
 * sheet slides. Tapping the overlay also calls navigateBack. Subclasses implement navigateBack and
 * may tune the behavior through setupBottomSheetBehavior.
 */
package com.alnetor.arch.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alnetor.arch.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis

abstract class BottomSheetMviFragment<
    UiEvent : Any,
    State : Any,
    Command : Any
>(@LayoutRes private val layoutRes: Int = 0) : MviFragment<UiEvent, State, Command>() {

    // Read lazily because the context is needed; it is first used in onCreate, when the fragment
    // is attached.
    private val defaultAnimationDuration by lazy { requireContext().resources.getInteger(R.integer.bottom_sheet_animation_duration).toLong() }
    // Created once per fragment and added to the behavior of each new view.
    private val dismissCallback by lazy { DismissBottomSheetCallback() }
    private val touchOutsideCallback by lazy { TouchOutsideBottomSheetCallback() }

    private var rootLayout: FrameLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<out View>? = null
    private var coordinator: CoordinatorLayout? = null
    private var bottomSheetContainer:FrameLayout? = null
    private var touchOutside: View? = null

    protected fun getRootLayout(): FrameLayout? = rootLayout

    protected fun setRootLayout(value: FrameLayout?) {
        rootLayout = value
    }

    protected fun getTouchOutside(): View? = touchOutside

    protected fun setTouchOutside(value: View?) {
        touchOutside = value
    }

    protected fun getBottomSheetBehavior(): BottomSheetBehavior<out View>? = bottomSheetBehavior

    protected fun setBottomSheetBehavior(value: BottomSheetBehavior<out View>?) {
        bottomSheetBehavior = value
    }

    protected fun getCoordinator(): CoordinatorLayout? = coordinator

    protected fun setCoordinator(value: CoordinatorLayout?) {
        coordinator = value
    }

    protected fun getBottomSheetContainer(): FrameLayout? = bottomSheetContainer

    protected fun setBottomSheetContainer(value: FrameLayout?) {
        bottomSheetContainer = value
    }

    fun requireRootLayout(): FrameLayout = requireNotNull(rootLayout)
    fun requireBottomSheetBehavior(): BottomSheetBehavior<out View> = requireNotNull(bottomSheetBehavior)
    fun requireCoordinator(): CoordinatorLayout = requireNotNull(coordinator)
    fun requireBottomSheetContainer(): FrameLayout = requireNotNull(bottomSheetContainer)
    fun requireTouchOutside(): View = requireNotNull(touchOutside)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transitions are set before super.onCreate, so they are in place before the fragment
        // framework runs any enter animation.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
            .apply { duration = defaultAnimationDuration }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
            .apply { duration = defaultAnimationDuration }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return wrapInBottomSheet(layoutRes)
    }

    private fun wrapInBottomSheet(@LayoutRes layoutRes: Int): ViewGroup {
        // The sheet frame is inflated without a parent; the container passed to onCreateView is
        // ignored.
        val rootLayout = View.inflate(requireContext(), R.layout.fragment_bottom_sheet, null) as FrameLayout

        val touchOutside = rootLayout.findViewById<View>(R.id.touch_outside).also {
            it.setOnClickListener {
                navigateBack()
            }
        }

        // The dim alpha comes from the alert dialog theme's backgroundDimAmount, rounded to
        // 0..255. For example, 0.6 gives 0.6*255+0.5 = 153.5, which truncates to 153.
        val contextWrapper = ContextThemeWrapper(activity as Context, R.style.MaterialAlertDialog_MaterialComponents)
        val outValue = TypedValue()
        contextWrapper.theme.resolveAttribute(android.R.attr.backgroundDimAmount, outValue, true)
        val alpha = (outValue.float * 255 + 0.5f).toInt()

        touchOutside.setBackgroundColor(Color.argb(alpha, 0, 0, 0))

        val coordinator = rootLayout.findViewById<CoordinatorLayout>(R.id.coordinator)
        val bottomSheetContainer = coordinator.findViewById<FrameLayout>(R.id.bottom_sheet_container)
        val bottomSheetBehavior =  BottomSheetBehavior.from(bottomSheetContainer).apply {
            addBottomSheetCallback(dismissCallback)
            addBottomSheetCallback(touchOutsideCallback)
        }

        // The hook runs before the content view is added, once for every view creation.
        setupBottomSheetBehavior(bottomSheetBehavior)

        // The coordinator is passed only to resolve layout params (attachToRoot is false); the
        // view is attached to the sheet container.
        bottomSheetContainer.addView(layoutInflater.inflate(layoutRes, coordinator, false))

        this.rootLayout = rootLayout
        this.bottomSheetBehavior = bottomSheetBehavior
        this.bottomSheetContainer = bottomSheetContainer
        this.touchOutside = touchOutside
        this.coordinator = coordinator

        return rootLayout
    }

    protected abstract fun navigateBack()

    // Views and the behavior are released here; the lazily created callbacks stay with the
    // fragment and are reused.
    override fun onDestroyView() {
        super.onDestroyView()
        rootLayout = null
        touchOutside = null
        bottomSheetBehavior = null
        coordinator = null
        bottomSheetContainer = null
    }

    // No-op by default; override to set peek height, hideability or the initial state.
    open fun setupBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<out View>) {}

    private inner class DismissBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Only the hidden state ends the screen; dragging and collapsing are ignored.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    MaterialFadeThrough().apply {
                        duration = defaultAnimationDuration
                        secondaryAnimatorProvider = null
                    }.also {
                        // Replacing returnTransition means a swipe-down exit fades instead of
                        // replaying the axis slide from onCreate. With no secondary animator
                        // provider, only the fade plays. The swap lasts for the rest of this
                        // fragment instance.
                        returnTransition = it
                    }
                    navigateBack()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private inner class TouchOutsideBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        /**
         * Negative offsets, reported while the sheet moves below its collapsed position toward
         * hidden, and NaN or infinite values leave the overlay alpha unchanged.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset < 0f || slideOffset.isNaN() || slideOffset.isInfinite()) {
                return
            }
            // The overlay alpha is mapped from 0.3 to 1.0. An offset of 0 gives 0.3, 0.5 gives
            // 0.65, and 1 (fully expanded) gives 1.0.
            touchOutside?.alpha = 0.3f + Math.abs(slideOffset) * 0.7f
        }

    }

}

package com.alnetor.ewaapp.courses.roadmap.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.BeelineLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.badoo.binder.middleware.config.MiddlewareConfiguration
import com.badoo.binder.middleware.config.Middlewares
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.wrappingconditions.ByPackageWrappingCondition
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.roadmap.analytics.RoadmapAnalyticsMiddleware
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.RoadmapConfigLookup
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.RoadmapDiffCallback
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates.CourseAdapterDelegate
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates.CourseTitleAdapterDelegate
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates.ExpandedCourseTitleAdapterDelegate
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates.LessonAdapterDelegate
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.di.DaggerRoadmapMainComponent
import com.alnetor.ewaapp.courses.roadmap.ui.di.RoadmapDependencies
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.langtoolbar.ui.LangToolbar
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateCallback
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class RoadmapFragment(
    private val dependencies: RoadmapDependencies,
) : MviFragment<RoadmapFragment.UiEvent, RoadmapFragment.ViewState, RoadmapFragment.Command>(
    R.layout.fragment_roadmap,
) {

    /**
     * User actions sent from the screen; the ids come from the clicked list item.
     */
    sealed class UiEvent {
        data class CourseClicked(val id: String, val parentCourseId: String) : UiEvent()
        data class LearnClicked(val id: String, val parentCourseId: String) : UiEvent()
        data class LessonClicked(val id: String, val courseId: String, val mainCourseId: String) : UiEvent()
        object ContinueClicked : UiEvent()
        object Retry : UiEvent()
    }

    /**
     * Everything the screen renders: the list items and whether the continue button shows.
     */
    data class ViewState(
        val items: List<IListItem>,
        val isContinueButtonEnabled: Boolean,
    )

    /**
     * One-off effects that are not kept in the view state.
     */
    sealed class Command {
        data class ShowErrorDialog(val message: String) : Command()
        /**
         * The position is an adapter index into the current items.
         */
        data class MakeCourseVisible(val position: Int, val smooth: Boolean) : Command()
    }

    @Inject
    lateinit var bindingsProvider: Provider<RoadmapBindings>

    @Inject
    lateinit var langToolbarDelegateFactory: () -> LangToolbarDelegate

    @Inject
    lateinit var middlewareFactory: RoadmapAnalyticsMiddleware.Factory<Any, Any>

    /**
     * Wraps consumers whose package matches the roadmap package with the analytics middleware. The
     * factory is read only when a consumer is wrapped, so it must be injected by then.
     */
    private val analyticsMiddlewareConfiguration =
        MiddlewareConfiguration(
            ByPackageWrappingCondition("com.alnetor.ewaapp.courses.roadmap"),
            listOf { consumer: Consumer<*> -> middlewareFactory.create(consumer as Consumer<Any>) }
        )

    private val adapter = ListDifferAdapter(
        RoadmapDiffCallback(),
        setOf(
            CourseTitleAdapterDelegate(),
            CourseAdapterDelegate { id, parentCourseId -> emitUiEvent(UiEvent.CourseClicked(id, parentCourseId)) },
            ExpandedCourseTitleAdapterDelegate { id, parentCourseId ->
                emitUiEvent(UiEvent.LearnClicked(id, parentCourseId))
            },
            LessonAdapterDelegate { id, courseId, mainCourseId ->
                emitUiEvent(UiEvent.LessonClicked(id, courseId, mainCourseId))
            },
            ProgressAdapterDelegate(),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> { emitUiEvent(UiEvent.Retry) },
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> { emitUiEvent(UiEvent.Retry) },
        )
    )

    /**
     * Lazy because the factory is injected in onCreate, after this field is initialised.
     */
    private val langToolbarDelegate: LangToolbarDelegate by lazy { langToolbarDelegateFactory() }

    override val commandsConsumer: Consumer<Command> = Consumer { command ->
        when (command) {
            is Command.ShowErrorDialog -> showErrorDialog(command.message)
            is Command.MakeCourseVisible -> {
                // Smooth scrolling animates through the items in between; otherwise the list jumps
                // straight to the position.
                if (command.smooth) {
                    requireView().findViewById<RecyclerView>(R.id.content_recycler)
                        .smoothScrollToPosition(command.position)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.content_recycler)
                        .scrollToPosition(command.position)
                }
            }
        }.exhaustive
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> {
        return bindingsProvider.get()
    }

    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return modelWatcher {
            (ViewState::items)(adapter::setItems)
            // A false flag hides the button entirely rather than showing it disabled.
            ViewState::isContinueButtonEnabled { isEnabled ->
                view?.findViewById<MaterialButton>(R.id.button_continue)?.isVisible = isEnabled
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The configuration list is global, so registering only when absent keeps a repeated
        // onCreate on this instance from wrapping each consumer twice; onDestroy removes the same
        // entry.
        if (!Middlewares.configurations.contains(analyticsMiddlewareConfiguration)) {
            Middlewares.configurations.add(analyticsMiddlewareConfiguration)
        }
        // Injection has to happen before super.onCreate and before anything reads the lateinit
        // fields, including provideBindings and the middleware lambda.
        DaggerRoadmapMainComponent.factory()
            .create(dependencies, LangToolbarComponentHolder.get().langToolbarDelegateFactory)
            .inject(this)

        super.onCreate(savedInstanceState)

        // Moving forward along Z on exit and backward on reenter makes the return look like the
        // reverse of leaving.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        langToolbarDelegate.setCallback(object : LangToolbarDelegateCallback {
            override fun enableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar)
                    .enableLangSwitcher()
            }

            override fun disableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar)
                    .disableLangSwitcher()
            }
        })
        // Tied to the view lifecycle so the toolbar callbacks, which call requireView, only run
        // while a view exists.
        viewLifecycleOwner.lifecycle.addObserver(langToolbarDelegate)

        val layoutManager = BeelineLayoutManager()
        // Lays items out on a grid two spans wide; the lookup reads the adapter to size each item.
        layoutManager.setConfigLookup(RoadmapConfigLookup(SPANS, adapter))
        requireView().findViewById<RecyclerView>(R.id.content_recycler).addItemDecoration(
            RelativePaddingDecorator(
                paddingStart = 16.dpToPx,
                paddingSurroundingStart = 16.dpToPx,
                applyToItems = setOf(CourseAdapterItem::class),
            )
        )
        requireView().findViewById<RecyclerView>(R.id.content_recycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.content_recycler).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.content_recycler).itemAnimator = DefaultItemAnimator().apply {
            // All four item animations share the 150 ms duration.
            removeDuration = RECYCLER_ANIMATION_DURATION
            addDuration = RECYCLER_ANIMATION_DURATION
            changeDuration = RECYCLER_ANIMATION_DURATION
            moveDuration = RECYCLER_ANIMATION_DURATION
        }

        requireView().findViewById<MaterialButton>(R.id.button_continue).setOnClickListener {
            emitUiEvent(UiEvent.ContinueClicked)
        }

        // On the button's next layout, pad the list so its last items stay above the button
        requireView().findViewById<View>(R.id.button_continue).addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes the padding run once, on the button's
                    // first layout, rather than after every layout.
                    view.removeOnLayoutChangeListener(this)
                    val bottomMargin =
                        (requireView().findViewById<MaterialButton>(R.id.button_continue).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    requireView().findViewById<View>(R.id.content_recycler).setPadding(
                        requireView().findViewById<View>(R.id.content_recycler).paddingLeft,
                        requireView().findViewById<View>(R.id.content_recycler).paddingTop,
                        requireView().findViewById<View>(R.id.content_recycler).paddingRight,
                        bottomMargin + requireView().findViewById<MaterialButton>(R.id.button_continue).measuredHeight,
                    )
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.content_recycler).clearOnScrollListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so other screens are not wrapped after this
        // fragment is gone.
        Middlewares.configurations.remove(analyticsMiddlewareConfiguration)
    }

    object Factory {
        /**
         * Builds the fragment with its dependencies passed through the constructor.
         */
        fun createFactory(dependencies: RoadmapDependencies): FragmentBuilder<RoadmapFragment> = FragmentBuilder {
            RoadmapFragment(dependencies)
        }
    }

    companion object {
        private const val SPANS = 2
        private const val RECYCLER_ANIMATION_DURATION = 150L
    }
}

// Placeholder item with an icon, a text and an optional button that triggers onClick
private inline fun <reified I : PlaceholderAdapterItem> placeholderAdapterDelegate(
    noinline onClick: (() -> Unit)?,
) = adapterDelegate<I, IListItem>(com.alnetor.recyclerview.R.layout.item_placeholder_template) {
    val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
    // With a null onClick the button still takes clicks but does nothing.
    button.setOnClickListener { onClick?.invoke() }
    val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
    val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
    bind {
        icon.setImageResource(item.iconRes)
        text.setText(item.textRes)
        // Without button text the button is hidden.
        item.buttonTextRes?.let { button.setText(it) } ?: run { button.visibility = View.GONE }
    }
}

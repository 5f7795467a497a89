/*
 * Shows a list of language levels with a Next button as an MVI screen. Item taps and Next clicks
 * go out as UiEvents through emitUiEvent; new ViewStates reach the list and the button through the
 * ModelWatcher; Commands come back to commandsConsumer, which navigates. Dagger fills the bindings
 * provider and the toolbar in onCreate. The enter transition is postponed until the adapter first
 * receives items.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.commonui.navigateSafe
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.UserLanguageLevelDiffCallback
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.delegates.UserLanguageLevelAdapterDelegate
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.models.UserLanguageLevelAdapterItem
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.DaggerUserLanguageLevelComponent
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelDependencies
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.decorators.CorrectMarginDecorator
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class UserLanguageLevelFragment(
    private val dependencies: UserLanguageLevelDependencies
) : MviFragment<UserLanguageLevelFragment.UiEvent, UserLanguageLevelFragment.ViewState, UserLanguageLevelFragment.Command>(
    R.layout.fragment_user_language_level
) {

    sealed class UiEvent {
        data class ItemClicked(val languageLevel: LanguageLevel) : UiEvent()
        object NextClicked : UiEvent()
    }

    sealed class Command {
        data class OpenLessonScreen(val lessonId: String, val languageLevel: LanguageLevel) : Command()
        object GoBack : Command()
    }

    /**
     * Rendered field by field in getModelWatcher: items fill the list and isButtonNextEnabled
     * drives the Next button.
     */
    data class ViewState(val items: List<IListItem>, val isButtonNextEnabled: Boolean)

    @Inject
    lateinit var bindingsProvider: Provider<UserLanguageLevelBindings>

    @Inject
    lateinit var toolbar: Toolbar<*>

    /**
     * The adapter is created lazily and held by the fragment, so it outlives each view and is
     * reattached to every new RecyclerView in onViewCreated. Each row's click callback sends
     * ItemClicked with that row's level.
     */
    private val adapter: ListDifferAdapter by lazy {
        ListDifferAdapter(
            UserLanguageLevelDiffCallback(),
            setOf(
                UserLanguageLevelAdapterDelegate { languageLevel ->
                    emitUiEvent(
                        UiEvent.ItemClicked(
                            languageLevel
                        )
                    )
                }
            )
        )
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> = bindingsProvider.get()

    /**
     * This calls requireView, so it may only run while the view exists. Each watcher fires only
     * when the new value differs from the old one by equals, so an unchanged list is not handed to
     * setItems again.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState> = ModelWatcher.Builder<ViewState>().apply {
        watch(ViewState::items, { new, old -> new != old }, adapter::setItems)
        val button = requireView().findViewById<MaterialButton>(R.id.button_next)
        watch(ViewState::isButtonNextEnabled, { new, old -> new != old }, button::setEnabled)
    }.build()


    /**
     * OpenLessonScreen navigates to the lesson container with the lesson id, and GoBack pops the
     * back stack.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            is Command.OpenLessonScreen ->
                findNavController().navigateSafe(
                    UserLanguageLevelFragmentDirections.toLessonContainerFragment(
                        it.lessonId
                    )
                )
            is Command.GoBack ->
                findNavController().popBackStack()
        }.exhaustive
    }

    // Starts the postponed enter transition once the list receives its items.
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // When items first arrive, this ends the postponement set in onCreate. If the list never
        // gets items, the enter transition stays postponed.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            startPostponedEnterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the bindings provider and the toolbar are set
        // before the base class's onCreate and any later callback read them.
        DaggerUserLanguageLevelComponent
            .factory()
            .create(dependencies)
            .inject(this)

        super.onCreate(savedInstanceState)
        postponeEnterTransition()
        // The observer is registered here and unregistered in onDestroy, which matches the
        // adapter's lifetime and not a single view's.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        // Forward navigation slides along the X axis, and reenter and return use the reversed
        // direction, so going back moves the other way.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.attachToParent(requireView().findViewById(R.id.toolbar_container))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Adds 8dp start and end margins only to UserLanguageLevelAdapterItem rows. Each new view
        // gets a fresh RecyclerView, so the decoration is not stacked.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            CorrectMarginDecorator(
                startMargin = 8.dpToPx,
                endMargin = 8.dpToPx,
                applyFor = setOf(UserLanguageLevelAdapterItem::class)
            )
        )
        requireView().findViewById<MaterialButton>(R.id.button_next).setOnClickListener {
            emitUiEvent(UiEvent.NextClicked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter here keeps the view from holding onto the long-lived adapter after
        // it is destroyed.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }
}

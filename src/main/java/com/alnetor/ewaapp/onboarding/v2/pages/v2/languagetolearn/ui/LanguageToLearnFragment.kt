/*
 * Shows an onboarding page with a title and a list of checkable languages, and turns taps on the
 * list into LanguageClicked events for the injected bindings. onCreate creates an
 * AndroidTimeCapsule from the saved state and builds the Dagger component with it, which fills
 * bindingsProvider before super.onCreate runs. The model watcher pushes the title and items into
 * the views only when they change. onSaveInstanceState writes the time capsule into the bundle, so
 * the next onCreate can restore from it.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.delegates.OnboardingCheckableAdapterDelegate
import com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di.DaggerLanguageToLearnComponent
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di.LanguageToLearnDependencies
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.BaseAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.decorators.MarginsDecorator
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class LanguageToLearnFragment(
    private val dependencies: LanguageToLearnDependencies
) : MviFragment<LanguageToLearnFragment.UiEvent, LanguageToLearnFragment.ViewState, LanguageToLearnFragment.Command>(
    R.layout.fragment_onboarding_root_list
) {

    data class ViewState(
        val title: String,
        val items: List<IListItem>,
    )

    sealed class Command

    sealed class UiEvent {
        /**
         * langCode is the clicked item's tag turned into a string; the non-null assertion throws
         * if an item has no tag.
         */
        data class LanguageClicked(val langCode: String) : UiEvent()
    }

    private lateinit var timeCapsule: AndroidTimeCapsule

    @Inject
    lateinit var bindingsProvider: Provider<LanguageToLearnBindings>

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> =
        bindingsProvider.get()

    /**
     * Lazy, so one adapter lives as long as the fragment and is reused when the view is recreated.
     */
    private val adapter by lazy {
        BaseAdapter(
            setOf(
                OnboardingCheckableAdapterDelegate { item: OnboardingCheckableAdapterItem ->
                    emitUiEvent(UiEvent.LanguageClicked(item.tag!!.toString()))
                },
            )
        ).apply {
            // The RecyclerView keeps any saved scroll position until the adapter has items, so the
            // position applies after the first setItems.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    override fun getModelWatcher(): ModelWatcher<ViewState> = modelWatcher {
        watch(
            ViewState::items,
            { old, new -> new != old },
            { items ->
                adapter.setItems(items)
            }
        )

        // The title view is looked up while the watcher is built, so the watcher can only be built
        // once a view exists; requireView throws otherwise.
        val titleView = requireView().findViewById<TextView>(R.id.title)
        watch(
            ViewState::title,
            { old, new -> new != old },
            { title ->
                titleView.text = title
            }
        )
    }

    /**
     * Null because Command has no subclasses, so this page has no commands to handle.
     */
    override val commandsConsumer: Consumer<Command>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the component is built, because its factory takes the time capsule.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)

        DaggerLanguageToLearnComponent
            .factory()
            .create(timeCapsule, dependencies)
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = requireView().findViewById<RecyclerView>(R.id.recycler)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        rv.addItemDecoration(
            MarginsDecorator(
                16.dpToPx,
                24.dpToPx
            )
        )
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so the adapter no longer holds on to the
        // old RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the time capsule so the next onCreate gets it back through savedInstanceState.
        timeCapsule.saveState(outState)
    }
}

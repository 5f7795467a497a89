/*
 * Shows an onboarding screen with a title and a list of checkable items, and turns a tap on an
 * item into an ItemSelected event that carries the item's tag as its code. In onCreate a Dagger
 * component is built from an AndroidTimeCapsule and the given dependencies, and it injects the
 * provider that supplies this screen's bindings. The model watcher pushes new items into the
 * adapter and new text into the title view. The capsule writes its state into the saved Bundle and
 * reads it back on recreation.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui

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
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di.DaggerNativeLanguageComponent
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di.NativeLanguageDependencies
import com.alnetor.extensions.AndroidExtensions
import com.alnetor.recyclerview.BaseAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.decorators.MarginsDecorator
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class NativeLanguageFragment(
    private val dependencies: NativeLanguageDependencies
) : MviFragment<NativeLanguageFragment.UiEvent, NativeLanguageFragment.ViewState, NativeLanguageFragment.Command>(R.layout.fragment_onboarding_root_list) {

    @Inject
    internal lateinit var bindingsProvider: Provider<NativeLanguageBindings>

    private lateinit var timeCapsule: AndroidTimeCapsule

    /**
     * Null means no commands are handled here, and Command has no subclasses.
     */
    override val commandsConsumer: Consumer<Command>? = null

    private val adapter by lazy {
        BaseAdapter(
            setOf(
                OnboardingCheckableAdapterDelegate {
                    // The tapped item's tag, turned to a string, becomes the selection code.
                    emitUiEvent(UiEvent.ItemSelected(it.tag!!.toString()))
                }
            )
        ).apply {
            // RecyclerView waits to restore the saved scroll position until the adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> {
        return bindingsProvider.get()
    }

    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return modelWatcher {
            ViewState::items { adapter.setItems(it) }
            // The title view is looked up once, when the watcher is built, so this must run while
            // the fragment has a view, or requireView throws.
            val titleView = requireView().findViewById<TextView>(R.id.title)
            ViewState::title { titleView.text = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        // Injection runs before super.onCreate, so the lateinit bindingsProvider is set before any
        // later lifecycle step reads it.
        DaggerNativeLanguageComponent.factory()
            .create(timeCapsule, dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            MarginsDecorator(
                AndroidExtensions.getDpToPx(16),
                AndroidExtensions.getDpToPx(24)
            )
        )
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so detaching it lets the destroyed RecyclerView be
        // released.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saved state is what onCreate passes back to AndroidTimeCapsule after recreation.
        timeCapsule.saveState(outState)
    }

    data class ViewState(val title: String, val items: List<IListItem>)

    sealed class UiEvent {
        data class ItemSelected(val code: String) : UiEvent()
    }

    sealed class Command
}

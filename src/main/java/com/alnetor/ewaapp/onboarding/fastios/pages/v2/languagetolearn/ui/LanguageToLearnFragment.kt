/*
 * Shows an onboarding screen with a title and a list of checkable language items, built on an MVI
 * fragment. In onCreate a time capsule is built from the saved bundle and a Dagger component
 * injects the bindings provider. The capsule's state is written back in onSaveInstanceState. The
 * model watcher pushes state into the views: items go to the adapter and the title goes to the
 * TextView. Taps go out as LanguageClicked events, and no commands are handled.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui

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
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.delegates.OnboardingCheckableAdapterDelegate
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di.DaggerLanguageToLearnComponent
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di.LanguageToLearnDependencies
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.BaseAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.decorators.MarginsDecorator

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Provider

class LanguageToLearnFragment(
    private val dependencies: LanguageToLearnDependencies,
) : MviFragment<LanguageToLearnFragment.UiEvent, LanguageToLearnFragment.ViewState, LanguageToLearnFragment.Command>(R.layout.fragment_onboarding_root_list) {

    @Inject
    lateinit var bindingsProvider: Provider<LanguageToLearnBindings>

    /**
     * Nothing reaches this fragment as a command: Command has no subclasses and the consumer is
     * null.
     */
    override val commandsConsumer: Consumer<Command>? = null

    private lateinit var timeCapsule: AndroidTimeCapsule

    /**
     * Being lazy, one adapter lives as long as the fragment and is reused when the view is
     * recreated.
     */
    private val adapter: BaseAdapter by lazy {
        BaseAdapter(
            setOf(
                OnboardingCheckableAdapterDelegate { item ->
                    emitUiEvent(UiEvent.LanguageClicked(item.tag!!.toString()))
                }
            )
        ).apply {
            // The RecyclerView's saved scroll position is held back until the adapter has items,
            // so an empty first list does not lose it.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> = bindingsProvider.get()

    override fun getModelWatcher(): ModelWatcher<ViewState> = modelWatcher {
        watch(ViewState::items, callback = adapter::setItems)
        // This uses requireView, so the watcher must only be built once the view exists.
        requireView().findViewById<TextView>(R.id.title).also {
            watch(ViewState::title, callback = it::setText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The capsule gets the bundle saved by onSaveInstanceState, so state comes back to the
        // component after recreation.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        DaggerLanguageToLearnComponent.factory()
            .create(timeCapsule, dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addItemDecoration(
                MarginsDecorator(
                    16.dpToPx,
                    24.dpToPx,
                )
            )
        }
    }

    override fun onDestroyView() {
        // The adapter is detached here, while the view can still be found, so the reused adapter
        // does not keep the old RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        timeCapsule.saveState(outState)
    }

    data class ViewState(
        val title: String,
        val items: List<IListItem>,
    )

    sealed class UiEvent {
        data class LanguageClicked(val langCode: String) : UiEvent()
    }

    sealed class Command
}

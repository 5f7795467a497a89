/*
 * Drives an onboarding page that shows a title above a list of checkable rows, following the MVI
 * pattern of its base fragment. A row tap sends an ItemSelected event carrying the row tag as a
 * string, and each new ViewState is pushed to the adapter and the title view. The Dagger component
 * is built in onCreate from a time capsule restored from the saved Bundle, and it injects the
 * bindings provider. The time capsule writes its state back in onSaveInstanceState. No command
 * consumer is set.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.byValue
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.delegates.OnboardingCheckableAdapterDelegate
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.DaggerNativeLanguageComponent
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.NativeLanguageDependencies
import com.alnetor.extensions.AndroidExtensions
import com.alnetor.recyclerview.BaseAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.decorators.MarginsDecorator
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class NativeLanguageFragment(
    private val dependencies: NativeLanguageDependencies
) : MviFragment<NativeLanguageFragment.UiEvent, NativeLanguageFragment.ViewState, NativeLanguageFragment.Command>(
    R.layout.fragment_onboarding_ios_root_list
) {
    @Inject
    lateinit var bindingsProvider: Provider<NativeLanguageBindings>

    /**
     * Created once per fragment instance, so it outlives view recreation; the tag is
     * force-unwrapped, so a row without a tag throws on tap.
     */
    private val adapter: BaseAdapter by lazy {
        BaseAdapter(
            setOf(
                OnboardingCheckableAdapterDelegate { item ->
                    emitUiEvent(UiEvent.ItemSelected(item.tag!!.toString()))
                }
            )
        ).apply {
            // Holds back RecyclerView scroll-state restoration until the adapter has items, so a
            // restored position is not applied to an empty list.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> =
        bindingsProvider.get()

    override val commandsConsumer: Consumer<Command>? = null

    private lateinit var timeCapsule: AndroidTimeCapsule

    /**
     * byValue compares with equals, so the adapter and title are only touched when those fields
     * change; the title view is looked up through requireView, so this needs an existing view.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return modelWatcher {
            watch(ViewState::items, byValue(), adapter::setItems)
            watch(ViewState::title, byValue(), requireView().findViewById<TextView>(R.id.title)::setText)
        }
    }

    /**
     * Injection runs before super.onCreate so the injected fields are set by the time the base
     * class continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        DaggerNativeLanguageComponent.factory().create(timeCapsule, dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NativeLanguageFragment.adapter
            addItemDecoration(
                MarginsDecorator(
                    AndroidExtensions.getDpToPx(16),
                    AndroidExtensions.getDpToPx(24)
                )
            )
        }
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the RecyclerView of the view being destroyed.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the time capsule state in the same Bundle that onCreate will read back.
        timeCapsule.saveState(outState)
    }


    data class ViewState(
        val title: String,
        val items: List<IListItem>,
    )

    sealed class UiEvent {
        data class ItemSelected(
            val code: String
        ) : UiEvent()
    }

    sealed class Command
}

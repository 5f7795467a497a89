/*
 * Shows the onboarding sync screen as a list inside an MVI fragment. The injected bindings produce
 * ViewState items, and the model watcher pushes them into a diffing adapter. The adapter draws a
 * progress title and a network error placeholder whose button sends RetryClicked back into the MVI
 * loop. The only command, NextToMain, hands navigation to the onboarding coordinator to open
 * courses. Injection has to happen in onCreate before anything reads the injected fields, and the
 * adapter is attached once the view exists.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.chat.ui.sync.adapter.ProgressTitleAdapterDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.sync.di.ChatOnboardingSyncDependencies
import com.alnetor.ewaapp.onboarding.chat.ui.sync.di.DaggerChatOnboardingSyncComponent
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class ChatOnboardingSyncFragment(
    private val dependencies: ChatOnboardingSyncDependencies
) :
    MviFragment<ChatOnboardingSyncFragment.UiEvent, ChatOnboardingSyncFragment.ViewState, ChatOnboardingSyncFragment.Command>(
        R.layout.fragment_loading
    ) {
    sealed class UiEvent {
        object RetryClicked : UiEvent()
    }

    data class ViewState(
        val items: List<IListItem>
    )

    sealed class Command {
        object NextToMain : Command()
    }

    @Inject
    lateinit var bindingsProvider: Provider<ChatOnboardingSyncBindings>
    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    /**
     * Commands come from the bindings; the when covers the single Command subtype, so a new
     * subtype needs a branch here.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            is Command.NextToMain -> onboardingCoordinator.openCourses()
        }
    }

    /**
     * Read through the injected Provider, so it can only be called after injection in onCreate.
     */
    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> =
        bindingsProvider.get()

    /**
     * Items are passed to the adapter only when the new list is not equal to the old one. For
     * example, two states with the same items list skip setItems entirely.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState>? = ModelWatcher.Builder<ViewState>().apply {
        watch(
            ViewState::items,
            { old, new -> new != old },
            adapter::setItems
        )
    }.build()

    /**
     * Lazy, so the adapter and its click listener are built on first use, whether that comes from
     * onViewCreated or from the watcher.
     */
    private val adapter: ListDifferAdapter by lazy {
        ListDifferAdapter(
            EqualsDiffCallback(),
            setOf(
                ProgressTitleAdapterDelegate(),
                // Network error placeholder; its button asks for a retry
                adapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError, IListItem>(
                    com.alnetor.recyclerview.R.layout.item_placeholder_template,
                    { item, _, _ -> item is PlaceholderAdapterItem.PlaceholderNetworkError },
                    block = {
                        val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
                        button.setOnClickListener { emitUiEvent(UiEvent.RetryClicked) }
                        val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
                        val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
                        bind {
                            icon.setImageResource(item.iconRes)
                            text.setText(item.textRes)
                            // A null buttonTextRes hides the button, so that placeholder offers no
                            // retry.
                            item.buttonTextRes?.let { button.setText(it) }
                                ?: run { button.visibility = View.GONE }
                        }
                    },
                    layoutInflater = { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
                )
            )
        )
    }

    /**
     * Injection runs before super.onCreate so the lateinit fields are set before the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerChatOnboardingSyncComponent
            .factory()
            .create(dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler id is looked up in the fragment_loading layout passed to the base
        // constructor.
        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }
}

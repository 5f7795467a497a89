/*
 * Shows a loading screen as a RecyclerView list built from an MVI view state, with a progress row
 * and a network-error placeholder whose optional button retries. Dagger injects the bindings
 * provider before the base fragment's onCreate runs, and the base class gets its bindings through
 * provideBindings. The model watcher sends each changed items list to the diffing adapter, and a
 * retry tap goes back out as a UI event.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui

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
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di.DaggerLoadingComponent
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di.LoadingDependencies
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import com.alnetor.recyclerview.R as RecyclerviewR

class LoadingFragment(private val dependencies: LoadingDependencies) :
    MviFragment<LoadingFragment.UiEvent, LoadingFragment.ViewState, LoadingFragment.Command>(
        R.layout.fragment_loading
    ) {

    @Inject
    lateinit var bindingsProvider: Provider<LoadingBindings>

    /**
     * Command is a sealed class with no subclasses, so there is nothing for a consumer to receive.
     */
    override val commandsConsumer: Consumer<Command>? = null

    /**
     * Lazy, so the model watcher and onViewCreated share one adapter, created on whichever uses it
     * first.
     */
    private val adapter by lazy {
        ListDifferAdapter(
            EqualsDiffCallback(),
            setOf(
                ProgressAdapterDelegate(),
                adapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError, IListItem>(
                    layout = RecyclerviewR.layout.item_placeholder_template,
                    on = { item, _, _ -> item is PlaceholderAdapterItem.PlaceholderNetworkError },
                    layoutInflater = { parent, layoutRes ->
                        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                    }
                ) {
                    // Views are looked up once per created view holder, and the click listener
                    // does not depend on which item is bound.
                    val button = findViewById<AppCompatTextView>(RecyclerviewR.id.button)
                        .apply {
                            setOnClickListener {
                                emitUiEvent(UiEvent.RetryClicked)
                            }
                        }
                    val icon = findViewById<AppCompatImageView>(RecyclerviewR.id.icon)
                    val text = findViewById<AppCompatTextView>(RecyclerviewR.id.text)

                    // Runs on every bind, and holders are recycled, so both branches set
                    // visibility to undo the state left by an earlier item.
                    bind {
                        icon.setImageResource(item.iconRes)
                        text.setText(item.textRes)
                        // Hide the button when the placeholder has no button text
                        item.buttonTextRes?.let {
                            button.setText(it)
                            button.visibility = View.VISIBLE
                        }
                            ?: run { button.visibility = View.GONE }
                    }
                }
            )
        )
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> {
        return bindingsProvider.get()
    }

    override fun getModelWatcher(): ModelWatcher<ViewState> =
        ModelWatcher.Builder<ViewState>().apply {
            // setItems runs only when the new list is not equal to the old one.
            watch(ViewState::items, { old, new -> new != old }, adapter::setItems)
        }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit provider is set before the base
        // class can ask for bindings.
        DaggerLoadingComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout must contain a RecyclerView with id recycler, or the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getView()?.findViewById<View>(R.id.recycler) as RecyclerView).adapter = adapter
    }

    data class ViewState(
        val items: List<IListItem>
    )

    sealed class Command

    sealed class UiEvent {
        object RetryClicked : UiEvent()
    }
}

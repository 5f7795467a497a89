/*
 * Shows an empty full-screen view while the fast-launch bindings wait for remote config. The
 * fragment receives its dependencies through the constructor, builds its Dagger component in
 * onCreate and takes its bindings from the injected provider, handing them to MviFragment through
 * provideBindings. The screen has no real commands or model. The nested Factory wraps construction
 * in a FragmentBuilder, so callers supply the dependencies object instead of creating the fragment
 * directly.
 */
package com.alnetor.ewaapp.splash.v2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.splash.v2.di.DaggerFastLaunchComponent
import com.alnetor.ewaapp.splash.v2.di.FastLaunchDependencies

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Provider

class FastLaunchFragment (
        private val dependencies: FastLaunchDependencies
) : MviFragment<Any, Any, Any>() {


    /**
     * Set by inject in onCreate; as a lateinit property it throws if read before that.
     */
    @Inject
    lateinit var bindingsProvider: Provider<FastLaunchBindings>

    override fun provideBindings(): FragmentBindings<out MviFragment<Any, Any, Any>> =
            bindingsProvider.get()

    // The screen takes no commands and shows no model.
    override val commandsConsumer: Consumer<Any> = Consumer {}

    override fun getModelWatcher(): ModelWatcher<Any> = com.badoo.mvicore.modelWatcher {}

    /**
     * Injection happens before super.onCreate, so bindingsProvider is already set when the base
     * class runs its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerFastLaunchComponent.factory()
            .create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // A bare FrameLayout that fills its parent; no layout resource is inflated.
        val view = FrameLayout(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    object Factory {

        fun create(
                dependencies: FastLaunchDependencies
        ): FragmentBuilder<FastLaunchFragment> = object : FragmentBuilder<FastLaunchFragment>(FastLaunchFragment::class) {
            // Each build call creates a new fragment, and every fragment shares the same
            // dependencies object.
            override fun build(): FastLaunchFragment = FastLaunchFragment(dependencies)
        }
    }
}

/*
 * Hosts the language level flow in a nested NavHostFragment and prefetches images when its
 * bindings ask it to. onCreate builds the Dagger component with a time capsule made from the saved
 * bundle, then injects the bindings provider and the fragment factory. Child-fragment callbacks
 * then give the NavHostFragment that factory, its graph and back handling. onSaveInstanceState
 * writes the capsule back for the next onCreate.
 */
package com.alnetor.ewaapp.languagelevel.ui.container

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.MviFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.ui.container.di.DaggerLanguageLevelComponent
import com.alnetor.ewaapp.languagelevel.ui.container.di.LanguageLevelDependencies
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class LanguageLevelContainerFragment(private val dependencies: LanguageLevelDependencies) :
    MviFragment<Nothing, Nothing, LanguageLevelContainerFragment.Command>(R.layout.fragment_language_level_container) {

    @Inject
    lateinit var bindingsProvider: Provider<LanguageLevelContainerBindings>

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    private lateinit var timeCapsule: AndroidTimeCapsule

    override fun provideBindings(): LanguageLevelContainerBindings = bindingsProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Created before the component, so the component receives any state saved by an earlier
        // instance.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)

        DaggerLanguageLevelComponent
            .factory()
            .create(dependencies, timeCapsule)
            .inject(this)

        // Registered with recursive false, so only direct children of this fragment trigger these
        // callbacks.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {

                override fun onFragmentPreCreated(
                    fragmentManager: FragmentManager,
                    fragment: Fragment,
                    savedInstanceState: Bundle?
                ) {
                    // Set before the NavHostFragment's own onCreate, so every destination it
                    // creates or restores is built by the injected factory.
                    if (fragment is NavHostFragment) {
                        val childChildFragmentManager = fragment.childFragmentManager
                        childChildFragmentManager.fragmentFactory = fragmentFactory
                    }
                }

                override fun onFragmentCreated(
                    fragmentManager: FragmentManager,
                    fragment: Fragment,
                    savedInstanceState: Bundle?
                ) {
                    super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
                    if (fragment is NavHostFragment) {
                        fragment.navController.setGraph(R.navigation.language_level_nav_graph)
                        val activity = requireActivity() as? AppCompatActivity
                        // The callback is tied to the NavHostFragment's lifecycle. Back pops the
                        // nested stack, and on the first screen, where nothing can be popped, it
                        // finishes the activity. No callback is added if the activity is not an
                        // AppCompatActivity.
                        activity?.onBackPressedDispatcher?.addCallback(fragment) {
                            if (!fragment.navController.popBackStack())
                                requireActivity().finish()
                        }
                    }
                    // Unregisters after the first created child of any type, so this setup runs
                    // once per registration.
                    childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }

            }, false
        )

        // Comes after injection and registration, so child fragments restored by Fragment.onCreate
        // already pass through the callbacks.
        super.onCreate(savedInstanceState)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        timeCapsule.saveState(outState)

    }

    override val commandsConsumer = Consumer<Command> {
        when (it) {
            is Command.PrefetchImages -> prefetchImages(it.imageUriList)
        }
    }

    private fun prefetchImages(images: List<Uri>) {

        val glideManager = Glide.with(requireContext())

        images.forEach {

            // DiskCacheStrategy.ALL keeps both the source and the transformed data on disk, so
            // later loads of the same URI can be served from the cache.
            glideManager.load(it)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload()

        }

    }

    override fun getModelWatcher(): ModelWatcher<*>? = null

    sealed class Command {
        data class PrefetchImages(val imageUriList: List<Uri>) : Command()
    }

}

/*
 * Runs the language level test welcome screen as an MVI fragment with no state model. It turns the
 * Next button into a UI event and carries out the navigation commands the bindings send back.
 * Dagger injection in onCreate supplies the bindings and the toolbar. Both must be set before
 * provideBindings or onViewCreated read them.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.commonui.navigateSafe
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar
import com.alnetor.ewaapp.languagelevel.ui.welcome.di.DaggerWelcomeComponent
import com.alnetor.ewaapp.languagelevel.ui.welcome.di.WelcomeDependencies
import com.alnetor.extensions.exhaustive
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_language_level_test_welcome.*
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Unit

class WelcomeFragment(
    private val dependencies: WelcomeDependencies,
) : MviFragment<WelcomeFragment.UiEvent, Unit, WelcomeFragment.Command>(
    R.layout.fragment_language_level_test_welcome
) {
    sealed class UiEvent {
        object NextClicked : UiEvent()
    }

    sealed class Command {
        object OpenUserLanguageLevel : Command()
        object GoBack : Command()
    }

    /**
     * The state type is Unit, so there is no model to watch or render.
     */
    override fun getModelWatcher(): ModelWatcher<Unit>? = null

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, Unit, Command>> =
        bindingsProvider.get()

    @Inject
    lateinit var bindingsProvider: Provider<WelcomeBindings>

    @Inject
    lateinit var toolbar: Toolbar<*>

    /**
     * Using the when as the receiver of exhaustive makes it an expression, so adding a Command
     * without a branch stops compiling.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            Command.OpenUserLanguageLevel -> {
                findNavController().navigateSafe(WelcomeFragmentDirections.toUserLanguageLevelFragment())
            }
            is Command.GoBack -> requireActivity().onBackPressedDispatcher.onBackPressed()
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the superclass onCreate so the lateinit fields are set before
        // later steps read them. A new component is built on each onCreate.
        DaggerWelcomeComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)

        // Slides along the X axis forward when leaving for the next screen, and backward when
        // returning to this one.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.attachToParent(toolbar_container)
        button_next.setOnClickListener {
            emitUiEvent(UiEvent.NextClicked)
        }
    }
}

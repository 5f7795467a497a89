/*
 * Bottom-sheet fragment with a single button whose tap is emitted as a RestartApp UI event and
 * handled by InAppUpdateDialogBinding. It has no model or commands: the Unit watcher and the Unit
 * consumer are no-ops. onCreate builds the Dagger component from the constructor's dependencies
 * and injects the bindings provider before the base class runs.
 */
package com.alnetor.ewaapp.utils.inappupdates.ui

import android.os.Bundle
import android.view.View
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.BottomSheetMviFragment
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.inappupdates.di.DaggerInAppUpdateComponent
import com.alnetor.ewaapp.utils.inappupdates.di.InAppUpdateDependencies
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class InAppUpdateRestartDialog (
    private val dependencies: InAppUpdateDependencies
) : BottomSheetMviFragment<InAppUpdateRestartDialog.UiEvent, Unit, Unit>(R.layout.inapp_update_download_complete) {

    companion object {
        /**
         * A builder is needed because the constructor takes dependencies, which the lambda
         * captures for each new instance.
         */
        fun createFactory(dependencies: InAppUpdateDependencies): FragmentBuilder<InAppUpdateRestartDialog> =
            FragmentBuilder { InAppUpdateRestartDialog(dependencies) }
    }

    @Inject
    lateinit var bindingsProvider: Provider<InAppUpdateDialogBinding>

    override fun provideBindings() = bindingsProvider.get()

    override fun getModelWatcher(): ModelWatcher<Unit> = com.badoo.mvicore.modelWatcher {}
    override val commandsConsumer: Consumer<Unit> = Consumer {}

    override fun setupBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<out View>) {
        // Opens fully expanded rather than at a peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the provider is set if the base class asks for bindings
        // during creation; reading it uninjected throws.
        DaggerInAppUpdateComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.update_button).setOnClickListener {
            emitUiEvent(UiEvent.RestartApp)
        }
    }

    // Exits through the parent's router if it has one, otherwise pops the back stack
    override fun navigateBack() {
        try {
            // Reflection reads the parent's router field and calls its no-argument exit; a missing
            // parent, field or method throws into the catch.
            val routerField = requireParentFragment().javaClass.getDeclaredField("router")
            routerField.isAccessible = true
            val router = routerField.get(requireParentFragment())
            val exitMethod = router.javaClass.getDeclaredMethod("exit")
            exitMethod.invoke(router)
        } catch (e: Exception) {
            parentFragmentManager.popBackStack()
        }
    }

    sealed class UiEvent {
        object RestartApp: UiEvent()
    }
}

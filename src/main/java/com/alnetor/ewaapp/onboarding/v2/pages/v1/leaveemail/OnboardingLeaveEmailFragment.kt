/*
 * An onboarding page where the user enters an email address. Typing, skip, next and back are
 * turned into UiEvent values through emitUiEvent, while Command values from the bindings are
 * applied to the input field by commandsConsumer. The Dagger graph is built in onCreate from the
 * parent FastOnboardingFragment's component, so this fragment only works when hosted inside that
 * parent. The view has no state to render, so its state type is Unit.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.common.PageBackPressed
import com.alnetor.ewaapp.onboarding.common.PageButtonClick
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di.DaggerOnboardingLeaveEmailComponent
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di.OnboardingLeaveEmailDependencies
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.ewaapp.utils.InputModeAdjuster
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.hideKeyboard
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_onboarding_input_email.*

class OnboardingLeaveEmailFragment: MviFragment<OnboardingLeaveEmailFragment.UiEvent, Unit, OnboardingLeaveEmailFragment.Command>(R.layout.fragment_onboarding_input_email), PageButtonClick,
    PageBackPressed {

    companion object {
        fun newInstance(): OnboardingLeaveEmailFragment = OnboardingLeaveEmailFragment()
    }

    // Every user action the page reports; EmailChanged carries null when the watcher receives null
    // text.
    sealed class UiEvent {
        object NextPressed : UiEvent()
        object BackPressed : UiEvent()
        object SkipEmailClicked : UiEvent()
        data class EmailChanged(val email: String?) : UiEvent()
    }

    sealed class Command {
        data class SetEmail(val email: String) : Command()
    }

    // Setting text through SetEmail also fires the TextWatcher below, so an EmailChanged event
    // with the same text follows each command.
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            is Command.SetEmail -> input_email.setText(it.email)
        }.exhaustive
    }

    // Set by inject in onCreate and read only through provideBindings.
    @Inject lateinit var bindingsProvider: Provider<OnboardingLeaveEmailBindings>

    override fun provideBindings(): FragmentBindings<OnboardingLeaveEmailFragment> = bindingsProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The casts throw if the parent is not a FastOnboardingFragment or its component does not
        // implement OnboardingLeaveEmailDependencies; requireParentFragment throws when there is
        // no parent.
        DaggerOnboardingLeaveEmailComponent.factory()
                .create((requireParentFragment() as FastOnboardingFragment).component as OnboardingLeaveEmailDependencies)
                .inject(this)
        // Injection comes first so the lateinit bindingsProvider is already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        description.setText(R.string.onboard_contact_email_title)
        button_skip.setOnClickListener {
            // The keyboard is hidden before the event is emitted, which is the same order used for
            // next and back.
            input_email.hideKeyboard()
            emitUiEvent(UiEvent.SkipEmailClicked)
        }
        input_email.addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, including each single keystroke, with the full current
                // text.
                emitUiEvent(UiEvent.EmailChanged(s?.toString()))
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // The observer is tied to the view lifecycle, so the pan input mode follows this view's
        // lifetime and not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(InputModeAdjuster(requireActivity().window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
    }

    override fun onProcessedNextButtonClick(): Boolean {
        input_email.hideKeyboard()
        emitUiEvent(UiEvent.NextPressed)
        // Always reports the click as handled and leaves what happens next to the event's
        // consumer.
        return true
    }

    override fun onProcessedBackPress(): Boolean {
        input_email.hideKeyboard()
        emitUiEvent(UiEvent.BackPressed)
        return true
    }

    // No model watcher is needed because there is no state to diff.
    override fun getModelWatcher(): ModelWatcher<OnboardingLeaveEmailFragment>? = null
}

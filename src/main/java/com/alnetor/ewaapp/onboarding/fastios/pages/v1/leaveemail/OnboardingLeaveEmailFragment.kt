/*
 * An onboarding page where the user enters an email address. It turns typing, the skip button, and
 * the host's next and back presses into UiEvents for the MVI base class. It applies incoming
 * SetEmail commands back to the input field. Its state type is Unit, so the view changes only
 * through commands. Dependencies are injected in onCreate from the parent page's component, before
 * the base class runs.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.common.PageBackPressed
import com.alnetor.ewaapp.onboarding.common.PageButtonClick
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di.DaggerOnboardingLeaveEmailComponent
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.ewaapp.utils.InputModeAdjuster
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.hideKeyboard

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Provider

class OnboardingLeaveEmailFragment :
    MviFragment<OnboardingLeaveEmailFragment.UiEvent, Unit, OnboardingLeaveEmailFragment.Command>(R.layout.fragment_onboarding_ios_input_email), PageButtonClick, PageBackPressed {

    override fun provideBindings(): FragmentBindings<OnboardingLeaveEmailFragment> {
        return bindingsProvider.get()
    }

    /**
     * With a Unit state there is no model to watch, so no watcher is returned.
     */
    override fun getModelWatcher(): ModelWatcher<*>? = null

    @Inject
    lateinit var bindingsProvider: Provider<OnboardingLeaveEmailBindings>

    /**
     * The when is used as a value through exhaustive, so adding a Command subtype without a branch
     * here fails to compile.
     */
    override val commandsConsumer = Consumer<Command> {
        when (it) {
            is Command.SetEmail -> {
                // setText fires the TextWatcher registered in onViewCreated, so applying SetEmail
                // also emits EmailChanged with the same text.
                requireView().findViewById<EditText>(R.id.input_email).setText(it.email)
            }
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the bindings provider is set before any
        // base-class work. The cast requires this fragment to be a child of
        // FastIosOnboardingFragment and throws otherwise.
        DaggerOnboardingLeaveEmailComponent.factory()
            .create((requireParentFragment() as FastIosOnboardingFragment).component)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.description)
            .setText(R.string.onboard_contact_email_title)

        requireView().findViewById<TextView>(R.id.button_skip).setOnClickListener {
            // The keyboard is hidden before the event is emitted, so it does not stay open over
            // whatever the skip leads to.
            requireView().findViewById<View>(R.id.input_email).hideKeyboard()
            emitUiEvent(UiEvent.SkipEmailClicked)
        }

        requireView().findViewById<TextView>(R.id.input_email).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, including programmatic ones. A null text becomes a null
                // email rather than an empty string.
                emitUiEvent(UiEvent.EmailChanged(text?.toString()))
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Registered on the view lifecycle rather than the fragment's, so it follows each creation
        // and destruction of this page's view. It is given the activity window and pan mode.
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeAdjuster(requireActivity().window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        )
    }

    override fun onProcessedNextButtonClick(): Boolean {
        requireView().findViewById<View>(R.id.input_email).hideKeyboard()
        emitUiEvent(UiEvent.NextPressed)
        // Returning true reports the press as handled by this page. The event goes to the bindings
        // instead of the host's default handling.
        return true
    }

    override fun onProcessedBackPress(): Boolean {
        requireView().findViewById<View>(R.id.input_email).hideKeyboard()
        emitUiEvent(UiEvent.BackPressed)
        // Like next, back hides the keyboard and is reported as handled, so the host does not act
        // on it itself.
        return true
    }

    sealed class UiEvent {
        object NextPressed : UiEvent()
        object BackPressed : UiEvent()

        object SkipEmailClicked : UiEvent()

        /**
         * Nullable because it carries the raw text from the TextWatcher.
         */
        data class EmailChanged(val email: String?) : UiEvent()
    }

    sealed class Command {
        data class SetEmail(val email: String) : Command()
    }

    companion object {
        /**
         * Takes no arguments; the email comes only through SetEmail commands.
         */
        fun newInstance(): OnboardingLeaveEmailFragment {
            return OnboardingLeaveEmailFragment()
        }
    }
}

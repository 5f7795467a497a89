/*
 * Shows a dialog anchored to the bottom of the screen where the user types an email. Each text
 * change goes to the presenter for validation, and the result enables or disables the send button.
 * Pressing send passes the field's current text to the presenter, and roadNext dismisses the
 * dialog. The presenter comes through the Moxy delegate from an injected provider, so injection
 * must finish before the delegate first asks for it.
 */
package com.alnetor.ewaapp.leaveemail.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.MoxyKtxDelegate

class LeaveEmailBottomDialog : MvpAppCompatDialogFragment(), LeaveEmailView {

    @Inject
    lateinit var presenterProvider: Provider<LeaveEmailPresenter>

    private val presenter by MoxyKtxDelegate(mvpDelegate, LeaveEmailPresenter::class.java.name + ".presenter") {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the Moxy delegate may create the presenter
        // there, and creating it reads presenterProvider.
        LeaveEmailInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LeaveEmailDialogStyle);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Gravity is set on the window attributes and written back. The no-title feature is
        // requested before the layout is inflated because a window feature must be requested
        // before content is added.
        val params = dialog!!.window?.attributes
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.attributes = params
        return inflater.inflate(R.layout.leave_email_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Validates the whole current text after every edit. The other two callbacks are not
        // needed.
        requireView().findViewById<TextView>(R.id.input_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onValidateEmail(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        requireView().findViewById<Button>(R.id.send_button).setOnClickListener {
            // Reads the field at click time. A blank value makes the presenter close the dialog
            // without sending anything.
            presenter.sendEmail(requireView().findViewById<EditText>(R.id.input_email).text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Moxy delegate is destroyed only when the activity is not changing configuration, so
        // a rotation keeps the same presenter.
        if (activity?.isChangingConfigurations != true) {
            mvpDelegate.onDestroy()
        }
    }

    override fun updateButton(isValid: Boolean) {
        requireView().findViewById<Button>(R.id.send_button).isEnabled = isValid
    }

    override fun roadNext() {
        // Dismisses in a way that tolerates state loss, because this can arrive from an
        // asynchronous send after the state was saved.
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): LeaveEmailBottomDialog = LeaveEmailBottomDialog()
    }
}

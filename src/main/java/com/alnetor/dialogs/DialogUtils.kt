/*
 * Builds AlertDialogs for activities and fragments. Each helper that shows a dialog also passes it
 * to attachDialogToLifecycle, which holds it only weakly and closes it when the owner is
 * destroyed. Message and two-button dialogs inflate their own layouts. Their button closures reach
 * the dialog through a local variable that is filled once create() returns. The last block repeats
 * several extensions as plain functions with JvmName, because otherwise their JVM signatures would
 * clash with the extensions.
 */
package com.alnetor.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alnetor.extensions.doOnDestroy
import java.lang.ref.WeakReference

object DialogUtils {

    @[JvmStatic Suppress("unused")]
    fun LifecycleOwner.attachDialog(dialog: Dialog) {
        attachDialogToLifecycle(dialog, this)
    }

    @[JvmStatic Suppress("unused")]
    /**
     * Same as attachDialog with receiver and argument swapped; both only delegate.
     */
    fun Dialog.attackToLifecycle(lifecycleOwner: LifecycleOwner) {
        attachDialogToLifecycle(this, lifecycleOwner)
    }

    // Dismisses the dialog, if still showing, when the lifecycle owner is destroyed
    @[JvmStatic Suppress("unused")]
    fun attachDialogToLifecycle(dialog: Dialog, lifecycleOwner: LifecycleOwner) {
        // The weak reference keeps the destroy callback from holding the dialog alive. If it has
        // been collected, get() returns null and nothing is done.
        val dialogRef = WeakReference(dialog)
        lifecycleOwner.doOnDestroy {
            // takeIf yields null when the dialog is gone or not showing, so dismiss runs only on a
            // visible dialog.
            dialogRef.get()
                .takeIf { it?.isShowing ?: false }
                ?.dismiss()
        }
    }

    @[JvmStatic Suppress("unused")]
    /**
     * Returns the builder, not a dialog, so callers can still add buttons or a title before
     * create().
     */
    fun dialogBuilderByView(view: View) = AlertDialog
        .Builder(view.context)
        .setView(view)

    @[JvmStatic Suppress("unused")]
    fun AlertDialog.Builder.create(lifecycleOwner: LifecycleOwner): AlertDialog {
        // create() here resolves to the Builder member, not this extension, so there is no
        // recursion.
        return create().also {
            attachDialogToLifecycle(it, lifecycleOwner)
        }
    }

    @[JvmStatic Suppress("unused")]
    fun AlertDialog.Builder.show(lifecycleOwner: LifecycleOwner): AlertDialog {
        // The dialog is already visible when it gets attached; if the owner is already destroyed,
        // whether it closes depends on doOnDestroy.
        return show().also {
            attachDialogToLifecycle(it, lifecycleOwner)
        }
    }

    @[JvmStatic Suppress("unused")]
    fun Dialog.show(lifecycleOwner: LifecycleOwner) {
        // Attaching before show() means the dialog is tied to the owner from the moment it
        // appears.
        attachDialogToLifecycle(this, lifecycleOwner)
        show()
    }

    @[JvmStatic JvmOverloads]
    fun ComponentActivity.showMessageDialog(
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null,
    ): AlertDialog {
        return showMessageDialog(
            context = this,
            lifecycleOwner = this,
            message = message,
            onDismissListener = onDismissListener
        )
    }

    @[JvmStatic JvmOverloads]
    /**
     * requireContext throws if the fragment is not attached. The lifecycle used is the fragment's
     * own, not its view's.
     */
    fun Fragment.showMessageDialog(
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null,
    ): AlertDialog {
        return showMessageDialog(
            context = requireContext(),
            lifecycleOwner = this,
            message = message,
            onDismissListener = onDismissListener,
        )
    }

    @JvmStatic
    fun showMessageDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener?,
    ): AlertDialog {
        return createMessageDialog(
            context = context,
            message = message,
            onDismissListener = onDismissListener
        ).apply {
            // Resolves to Dialog.show(lifecycleOwner), so the message dialog is attached and then
            // shown.
            show(lifecycleOwner)
        }
    }

    @[JvmStatic JvmOverloads]
    fun createMessageDialog(
        context: Context,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        onPositiveClick: (() -> Unit)? = null
    ): AlertDialog {
        return AlertDialog
            .Builder(context)
            .setOnDismissListener(onDismissListener)
            .createMessageDialog(message = message, onPositiveClick = onPositiveClick)
    }

    @[JvmStatic JvmOverloads]
    fun AlertDialog.Builder.createMessageDialog(
        message: String,
        onPositiveClick: (() -> Unit)? = null
    ): AlertDialog {
        // The click closure needs the dialog, but the dialog exists only after create(), so a
        // nullable var is captured and read at click time. The closure dismisses first, then runs
        // onPositiveClick.
        var dialog: AlertDialog? = null
        dialog = setView(
            createViewToMessageDialog(context, message) {
                dialog?.dismiss()
                onPositiveClick?.invoke()
            }
        ).create()
        return dialog
    }

    @JvmStatic
    private fun createViewToMessageDialog(
        context: Context,
        message: String,
        onPositiveClick: (() -> Unit)? = null
    ): View {
        // Passing a throwaway FrameLayout with attachToRoot false lets the layout's root params be
        // resolved without attaching the view anywhere before setView.
        return LayoutInflater
            .from(context)
            .inflate(
                R.layout.dialog_simple,
                FrameLayout(context),
                false
            )
            .apply {
                findViewById<TextView>(R.id.messageView).text = message
                // The button only runs the callback; closing the dialog is up to the lambda the
                // caller passes.
                findViewById<Button>(R.id.positiveButton).setOnClickListener { onPositiveClick?.invoke() }
            }
    }

    @[JvmStatic JvmOverloads]
    fun ComponentActivity.showErrorDialog(
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): AlertDialog {
        // Delegates to the ComponentActivity showMessageDialog, so error and message dialogs look
        // and behave the same.
        return showMessageDialog(
            message = message,
            onDismissListener = onDismissListener,
        )
    }

    @[JvmStatic JvmOverloads]
    fun Fragment.showErrorDialog(
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): AlertDialog {
        return showMessageDialog(
            message = message,
            onDismissListener = onDismissListener
        )
    }

    @[JvmStatic Suppress("unused")]
    fun createProgressDialog(context: Context): Dialog {
        // Not cancelable, so back and outside taps do not close it; code must dismiss it.
        return AlertDialog.Builder(context)
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
            .apply {
                // window can be null; the transparent background leaves only the layout's own
                // content visible.
                window?.run {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            }
    }

    private fun createViewWithTwoButtonDialog(
        context: Context,
        message: String,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ): View {
        return LayoutInflater
            .from(context)
            .inflate(
                R.layout.dialog_with_buttons,
                FrameLayout(context),
                false
            )
            .apply {
                findViewById<TextView>(R.id.messageView).text = message

                findViewById<Button>(R.id.positiveButton).setOnClickListener {
                    onPositiveClick?.invoke()
                }
                findViewById<Button>(R.id.negativeButton).setOnClickListener {
                    onNegativeClick?.invoke()
                }
            }
    }

    @[JvmStatic Suppress("unused")]
    fun AlertDialog.Builder.createDialogWithButton(
        context: Context,
        message: String,
        cancelable: Boolean,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ): AlertDialog {
        // Same late-bound pattern as createMessageDialog, but here each button runs its callback
        // before dismissing.
        var dialog: AlertDialog? = null
        val view = createViewWithTwoButtonDialog(
            context,
            message,
            onPositiveClick = {
                onPositiveClick?.invoke()
                dialog?.dismiss()
            },
            onNegativeClick = {
                onNegativeClick?.invoke()
                dialog?.dismiss()
            },
        )
        // also stores the created dialog so the button closures can dismiss it.
        return setCancelable(cancelable)
            .setView(view)
            .create()
            .also { dialog = it }
    }

    @JvmStatic
    @JvmOverloads
    fun createDialogWithButtons(
        context: Context,
        message: String,
        lifecycleOwner: LifecycleOwner,
        cancelable: Boolean = true,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ): AlertDialog {
        // The dialog is shown at once and attached to lifecycleOwner; cancelable defaults to true.
        return AlertDialog.Builder(context)
            .createDialogWithButton(
                context,
                message,
                cancelable,
                onPositiveClick,
                onNegativeClick
            )
            .apply {
                show(lifecycleOwner)
            }
    }

    // The extensions above called with their receiver as the first argument, as some callers do.

    @JvmName("showFor")
    fun show(builder: AlertDialog.Builder, lifecycleOwner: LifecycleOwner): AlertDialog = builder.show(lifecycleOwner)

    /**
     * Both overloads share the name showFor but take different parameter types, so their JVM
     * signatures differ. Without JvmStatic, Java reaches these through DialogUtils.INSTANCE.
     */
    @JvmName("showFor")
    fun show(dialog: Dialog, lifecycleOwner: LifecycleOwner) = dialog.show(lifecycleOwner)

    /**
     * Without JvmName this would compile to the same JVM signature as the ComponentActivity
     * extension. With no JvmOverloads, Java callers must pass onDismissListener.
     */
    @JvmName("showMessageDialogFor")
    fun showMessageDialog(activity: ComponentActivity, message: String, onDismissListener: DialogInterface.OnDismissListener? = null) =
        activity.showMessageDialog(message, onDismissListener)

    @JvmName("showMessageDialogFor")
    fun showMessageDialog(fragment: Fragment, message: String, onDismissListener: DialogInterface.OnDismissListener? = null) =
        fragment.showMessageDialog(message, onDismissListener)

    @JvmName("showErrorDialogFor")
    fun showErrorDialog(activity: ComponentActivity, message: String, onDismissListener: DialogInterface.OnDismissListener? = null) =
        activity.showErrorDialog(message, onDismissListener)

    @JvmName("showErrorDialogFor")
    fun showErrorDialog(fragment: Fragment, message: String, onDismissListener: DialogInterface.OnDismissListener? = null) =
        fragment.showErrorDialog(message, onDismissListener)

    /**
     * Renamed because the extension compiles to createProgressDialog(Context), the same signature
     * as the static function above.
     */
    @JvmName("createProgressDialogFor")
    fun Context.createProgressDialog(): Dialog = createProgressDialog(this)
}

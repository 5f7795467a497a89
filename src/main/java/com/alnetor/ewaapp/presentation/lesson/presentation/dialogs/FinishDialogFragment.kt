/*
 * Shows a lesson-finish dialog with a circular avatar loaded by Glide from a URL passed in its
 * arguments. It hands control back to the hosting activity through
 * DialogLessonRouter.moveToCourses, if the activity implements that interface. The continue button
 * and onDismiss share the movedToCourses flag, so a dismissal reached through the button does not
 * route a second time, while back presses or outside taps still route once.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.dialogs

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.alnetor.ewaapp.R

private const val ICON_URL = "ICON_URL"

class FinishDialogFragment : DialogFragment() {

    private lateinit var avatarView: ImageView

    /**
     * Becomes true only in the continue-button handler, and is read in onDismiss to skip the
     * second moveToCourses call.
     */
    private var movedToCourses = false

    companion object {
        /**
         * Stores the possibly-null URL under ICON_URL, where onViewCreated reads it back. Build
         * the dialog through this factory so the arguments survive fragment re-creation.
         */
        fun newInstance(imageSource: String?): FinishDialogFragment {
            return FinishDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ICON_URL, imageSource)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_finish_dialog_lesson, container, false)
        avatarView = view.findViewById(R.id.avatar_image_view)
        view.findViewById<Button>(com.alnetor.ewaapp.R.id.btn_continue).setOnClickListener {
            (activity as? DialogLessonRouter)?.let { it.moveToCourses() }
            // Must be set before dismiss(), because dismiss() leads to onDismiss, which checks
            // this flag.
            movedToCourses = true
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val urlIcon = arguments?.getString(ICON_URL)
        val target = object : BitmapImageViewTarget(avatarView) {
            override fun setResource(resource: Bitmap?) {
                // A null bitmap is ignored, so whatever drawable is already shown, such as the
                // placeholder, stays in place.
                if (resource == null) return
                val context = context
                // Without a context no Resources are available to build the rounded drawable, so
                // the default avatar is shown instead.
                if (context == null) {
                    avatarView.setImageResource(R.drawable.ic_image_ewa_avatar)
                } else {
                    val bitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    bitmapDrawable.isCircular = true
                    avatarView.setImageDrawable(bitmapDrawable)
                }
            }
        }

        // Shows gray_circle while loading and ic_image_ewa_avatar when the load fails. The bitmap
        // is center-cropped before setResource makes it circular.
        Glide.with(requireContext())
            .asBitmap()
            .load(urlIcon)
            .placeholder(R.drawable.gray_circle)
            .error(R.drawable.ic_image_ewa_avatar)
            .centerCrop()
            .into(target)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers every dismissal that did not come through the continue button, so the router is
        // still reached exactly once.
        if (!movedToCourses) (activity as? DialogLessonRouter)?.let { it.moveToCourses() }
    }

    // Showing after the state was saved would throw, so it is skipped then.
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}

/*
 * Paints the activity window white on attach; a fresh creation then calls recreate2 on the app
 * activity, and a restored one asks the parent container's coordinator to open sync.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.space

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment
import com.alnetor.ewaapp.testpackage.utils.requireAppActivity

class ChatOnboardingSpaceFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First creation: recreate the activity; after a restore: go on to sync
        if (savedInstanceState == null) {
            // Posted, so it runs after onCreate returns rather than inside it.
            Handler(Looper.getMainLooper()).post {
                requireAppActivity().recreate2()
            }
        } else {
            // Throws if the parent fragment is missing or of another type.
            val navigationParent = parentFragment as ChatOnboardingContainerFragment
            navigationParent.coordinator.openSync()
        }
    }
}

/*
 * Shows one remote config parameter on its own screen. newInstance stores a title and a value in
 * the fragment arguments, and onViewCreated reads them back into the toolbar title and a content
 * text view. The fragment's bindings connect nothing, and it has no model watcher and no commands
 * consumer, so only those arguments fill the screen. The toolbar's navigation button pops the
 * parent fragment manager's back stack.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfigparam

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.remoteconfigparam.RemoteConfigParamFragment.ViewState
import com.google.android.material.appbar.MaterialToolbar
import io.reactivex.functions.Consumer

class RemoteConfigParamFragment : MviFragment<Nothing, ViewState, Nothing>(R.layout.fragment_remote_config_param) {

    data class ViewState(
        val data: Int = 0,
    )

    override fun provideBindings(): FragmentBindings<out MviFragment<Nothing, ViewState, Nothing>> {
        return RemoteConfigParamBindings()
    }

    override fun getModelWatcher(): ModelWatcher<ViewState>? {
        return null
    }

    override val commandsConsumer: Consumer<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // SRC_ATOP tints the navigation icon white, and the ?. skips the tint when the toolbar has
        // no icon.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).navigationIcon?.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))

        // The casts are nullable, so if the arguments or a key are missing, the title and text are
        // set to null instead of throwing.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = arguments?.get(TITLE) as CharSequence?
        requireView().findViewById<AppCompatTextView>(R.id.content_text_view).text = arguments?.get(VALUE) as CharSequence?

    }

    companion object {
        private const val TITLE = "TITLE"
        private const val VALUE = "VALUE"

        /**
         * details.first becomes the toolbar title and details.second the body text.
         */
        fun newInstance(details: Pair<String, String>) = RemoteConfigParamFragment().apply {
            arguments = bundleOf(TITLE to details.first, VALUE to details.second)
        }
    }
}

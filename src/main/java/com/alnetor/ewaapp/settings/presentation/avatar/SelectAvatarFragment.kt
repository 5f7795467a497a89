/*
 * Lets the user type a name and pick an avatar from a four-column grid, then save. Dagger fills a
 * presenter Provider in onCreate, and moxyPresenter calls it to build the presenter that Moxy
 * keeps. Typing, taps and save go to the presenter, which answers through the SelectAvatarView
 * callbacks such as showUserName, selectAvatar and toggleButton. AvatarsAdapter holds the avatar
 * list and the selected avatar, and rebinds the whole grid when either changes.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.settings.presentation.avatar.di.AvatarDependencies
import com.alnetor.ewaapp.settings.presentation.avatar.di.DaggerAvatarComponent
import com.alnetor.ewaapp.testpackage.Screens
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

/**
 * The name and avatar dialog, from the settings and before a first duel (then the duel opens once
 * the choice is saved).
 */
class SelectAvatarFragment : MvpAppCompatDialogFragment(), SelectAvatarView {

    @Inject
    lateinit var presenterProvider: Provider<SelectAvatarPresenter>
    /**
     * The lambda runs only when Moxy creates the presenter, so presenterProvider must already be
     * injected by then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Created along with the fragment, but the click lambda reads presenter only on a tap, after
     * the view exists.
     */
    private val adapter = AvatarsAdapter { presenter.onAvatarClicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, where Moxy may ask for the presenter.
        DaggerAvatarComponent.factory().create(EwaApp.appComponent as AvatarDependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_select_avatar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.avatars_recycler).also {
            it.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            it.adapter = adapter
        }
        // Every change reports the whole current text, including a change made by setText in
        // showUserName.
        view.findViewById<EditText>(R.id.name_edit_text).doAfterTextChanged { presenter.onEditName(it.toString()) }
        view.findViewById<Button>(R.id.save_button).setOnClickListener {
            // The start-duels flag is read when the button is tapped. With no arguments it is
            // false, and false is passed to the presenter.
            presenter.onSaveData(arguments?.getBoolean(EXTRA_START_DUELS) == true)
        }
    }

    override fun showUserName(userName: String) {
        val nameView = requireView().findViewById<EditText>(R.id.name_edit_text)
        // Typing echoes back here: the text is set only when it differs, so the cursor stays.
        if (nameView.text.toString() != userName) nameView.setText(userName)
    }

    override fun showAvatars(avatars: List<Avatar>) {
        adapter.avatars = avatars
    }

    override fun toggleButton(enable: Boolean) {
        requireView().findViewById<Button>(R.id.save_button).isEnabled = enable
    }

    override fun selectAvatar(avatar: Avatar) {
        adapter.selected = avatar
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun openDuelGame() {
        startActivity(Screens.Games.DuelsScreen().createIntent(requireContext()))
    }

    override fun closeDialog() {
        // Allowing state loss keeps the dismissal from throwing when it happens after
        // onSaveInstanceState.
        dismissAllowingStateLoss()
    }

    /**
     * Each item view is the inflated item_select_avatar root cast to ImageView, so that layout's
     * root must be an ImageView or binding throws.
     */
    private class AvatarsAdapter(private val onClick: (Avatar) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Setting either the list or the selection calls notifyDataSetChanged, which redraws every
         * cell rather than diffing.
         */
        var avatars: List<Avatar> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }
        var selected: Avatar? = null
            set(value) { field = value; notifyDataSetChanged() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_avatar, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val avatar = avatars[position]
            // Avatars are new objects on each read, so they are matched by name.
            val isSelected = avatar.name == selected?.name
            (holder.itemView as ImageView).apply {
                setImageResource(avatar.drawRes)
                this.isSelected = isSelected
                // Unselected avatars are drawn at 40% opacity (UNSELECTED_ALPHA 0.4f); the
                // selected one is fully opaque.
                alpha = if (isSelected) 1f else UNSELECTED_ALPHA
                // The listener is replaced on each bind, so a recycled view always reports the
                // avatar it currently shows.
                setOnClickListener { onClick(avatar) }
            }
        }

        override fun getItemCount() = avatars.size
    }

    companion object {
        private const val EXTRA_START_DUELS = "EXTRA_START_DUELS"
        private const val SPAN_COUNT = 4
        private const val UNSELECTED_ALPHA = 0.4f

        @JvmStatic
        fun newInstance(isStartDuels: Boolean) = SelectAvatarFragment().apply {
            arguments = bundleOf(EXTRA_START_DUELS to isStartDuels)
        }
    }
}

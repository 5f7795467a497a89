/*
 * The screen shown while searching for a duel opponent, driven by SearchDuelPresenter through Moxy
 * commands. It shows both players' avatars and fades between the "searching" container and the
 * "opponent found" container. When an opponent is found it fades in that container, waits one
 * second and calls presenter.onEndFoundedAnimation, which picks the next screen. If Moxy is
 * replaying the command to a recreated view, it sets the alphas directly and calls the presenter
 * at once. Navigation replaces this fragment in its own container.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class SearchDuelFragment : BaseMoxyFragment(), SearchDuelView {

    @Inject
    lateinit var presenterProvider: Provider<SearchDuelPresenter>

    /**
     * The presenter comes from the injected provider, so injection has to run before the delegate
     * asks for it.
     */
    private val presenter: SearchDuelPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The delayed callback reaches the presenter through this reference, so nothing is called once
     * get() returns null.
     */
    private val thisWeak = WeakReference(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is set before the base
        // class's creation logic runs.
        DuelsGameInjector.instance.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.alnetor.ewaapp.R.layout.fragment_search_duel, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both containers start hidden; the presenter's commands decide which one fades in.
        requireView().findViewById<LinearLayout>(R.id.search_info_container).alpha = 0f
        requireView().findViewById<RelativeLayout>(R.id.founded_opponent_container).alpha = 0f

        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener { presenter.cancelClick() }
    }

    override fun updateCurrentPlayer(player: Player) {
        requireView().findViewById<ImageView>(R.id.avatar_player).setImageResource(player.avatar.drawRes)
    }

    override fun updateOpponentPlayer(opponent: Player) {
        requireView().findViewById<ImageView>(R.id.avatar_opponent).setImageResource(opponent.avatar.drawRes)
        requireView().findViewById<TextView>(R.id.opponent_name).text = opponent.name
    }

    override fun searchOpponentWithAnimation() {
        // Cancelling is allowed only while searching; foundOpponentWithAnimation turns it off
        // again.
        requireView().findViewById<TextView>(R.id.cancel).isEnabled = true
        startAlphaAnimation(requireView().findViewById(R.id.founded_opponent_container), 0f, duration = 100)
        startAlphaAnimation(requireView().findViewById(R.id.search_info_container), 1f, duration = 100)
    }

    override fun foundOpponentWithAnimation() {
        requireView().findViewById<TextView>(R.id.cancel).isEnabled = false
        // isInRestoreState is true when Moxy replays this command to a recreated view. In that
        // case the fade and the one-second delay are skipped, so navigation still happens.
        if (!presenter.isInRestoreState(this)) {
            startAlphaAnimation(requireView().findViewById(R.id.search_info_container), 0f, duration = 200)
            startAlphaAnimation(requireView().findViewById(R.id.founded_opponent_container), 1f, duration = 200, endCallback = {
                Handler().postDelayed({ thisWeak.get()?.presenter?.onEndFoundedAnimation() }, 1000)
            })
        } else {
            requireView().findViewById<LinearLayout>(R.id.search_info_container).alpha = 0f
            requireView().findViewById<RelativeLayout>(R.id.founded_opponent_container).alpha = 1f
            presenter.onEndFoundedAnimation()
        }
    }

    override fun goToChallenge() {
        goToFragment(ChallengeDuelFragment())
    }

    override fun goToResultScreen() {
        goToFragment(ResultDuelFragment())
    }

    override fun cancelWithError(errorMessage: String) {
        // The dialog's callback goes back through the activity, which is skipped if the fragment
        // is no longer attached.
        DialogUtils.showErrorDialog(this, errorMessage) {
            activity?.onBackPressed()
        }
    }

    override fun cancel() {
        requireActivity().onBackPressed()
    }

    /**
     * A listener is attached only when a callback is given, so plain fades leave the animator
     * without one.
     */
    private fun startAlphaAnimation(view: View, alpha: Float, duration: Long, endCallback: (() -> Unit)? = null) {
        view.animate().alpha(alpha).setDuration(duration).also { animator ->
            endCallback?.let {
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        it()
                    }
                })
            }
        }.start()
    }

    /**
     * Replaces the fragment held in this fragment's own container id with a fade and no back stack
     * entry; nothing happens if fragmentManager is null.
     */
    private fun goToFragment(fragment: Fragment) {
        fragmentManager
            ?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, fragment)
            ?.commit()
    }

}

/*
 * Shows a running duel: the question word, its answer list, the two players' scores and a
 * countdown. User actions go to ChallengeDuelPresenter, and the presenter drives the screen back
 * through the ChallengeDuelView methods. The presenter is created lazily through the Moxy delegate
 * from an injected Provider, and injection must happen before super.onCreate. After an answer, the
 * question word flashes, and the end of that flash reopens answering through
 * onEndCorrectAnswerAnimation. The screen leaves by replacing itself with ResultDuelFragment in
 * the same container, or by backing out after an error or cancel.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.adapter.AnswersRecyclerAdapter
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The duel itself: the question word, its answers, both players' scores and the countdown.
 */
class ChallengeDuelFragment : BaseMoxyFragment(), ChallengeDuelView {

    /**
     * A Provider is injected rather than a presenter so that the Moxy delegate calls get() only
     * when it needs a new presenter. A presenter kept across recreation is then reused instead of
     * being rebuilt.
     */
    @Inject
    lateinit var presenterProvider: Provider<ChallengeDuelPresenter>

    private val presenter: ChallengeDuelPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The lambda reads presenter only when an answer is tapped, so creating the adapter at
     * construction does not touch the presenter before injection.
     */
    private val answersAdapter = AnswersRecyclerAdapter { presenter.onSelectAnswer(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which may ask the delegate for the presenter.
        DuelsGameInjector.instance.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout is inflated without attaching it, which leaves attaching to the fragment's
     * container to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_challenge_duel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon routes to the presenter rather than closing the screen, and the presenter
        // decides whether to call cancel().
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { presenter.onCancelClick() }
        }
        view.findViewById<RecyclerView>(R.id.answers_recycler_view).apply {
            // The adapter is attached once here, and later question updates go through
            // updateQuestionWord instead of replacing the adapter.
            layoutManager = LinearLayoutManager(context)
            adapter = answersAdapter
        }
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerStatDTO) {
        // requireView throws an IllegalStateException if the presenter calls this while no view
        // exists. Both stat methods share updatePlayerStat and differ only in the included view
        // they target.
        updatePlayerStat(requireView().findViewById(R.id.player_stat_view), playerStat)
    }

    override fun updateOpponentStat(opponentStat: PlayerStatDTO) {
        updatePlayerStat(requireView().findViewById(R.id.opponent_stat_view), opponentStat)
    }

    override fun updateQuestion(questionWord: Word) {
        // The label shows the word's origin text, and the same Word goes to the adapter to rebuild
        // the answer choices.
        requireView().findViewById<TextView>(R.id.question_word).text = questionWord.origin
        answersAdapter.updateQuestionWord(questionWord)
    }

    /**
     * The question word flashes green for a right answer and red for a wrong one; answering is
     * open again once the flash ends (the last answer's flash may end after the result screen replaced this one).
     */
    override fun showCorrectAnswerAnimation(answerCorrectness: Boolean) {
        val word = requireView().findViewById<TextView>(R.id.question_word)
        word.setTextColor(ContextCompat.getColor(requireContext(),
            if (answerCorrectness) android.R.color.holo_green_dark else android.R.color.holo_red_dark))
        // The fade to half opacity takes 300 ms. The end action restores full opacity and black
        // text, and only then tells the presenter it can accept answers again. It takes the color
        // from word.context because requireContext would throw if the fragment has already been
        // detached.
        word.animate().alpha(0.5f).setDuration(300).withEndAction {
            word.alpha = 1f
            word.setTextColor(ContextCompat.getColor(word.context, android.R.color.black))
            presenter.onEndCorrectAnswerAnimation()
        }.start()
    }

    override fun setupTimer(time: String, visible: Boolean) {
        requireView().findViewById<TextView>(R.id.timer).apply {
            text = time
            // INVISIBLE hides the timer but keeps its space, so the layout does not shift when the
            // countdown appears or disappears.
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun goToResult() {
        // fragmentManager is null when the fragment is not attached, and then the safe calls skip
        // the switch without an error. replace uses this fragment's own container id, so the
        // result screen takes its place.
        fragmentManager
            ?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, ResultDuelFragment())
            ?.commit()
    }

    override fun cancelWithError(errorMessage: String) {
        // The back action runs only after the user dismisses the error dialog, and activity may be
        // null by then, so the call is skipped in that case.
        DialogUtils.showErrorDialog(this, errorMessage) {
            activity?.onBackPressed()
        }
    }

    override fun cancel() {
        // Cancelling goes through the activity's back handling, so it behaves the same as the
        // system back button on this screen.
        requireActivity().onBackPressed()
    }

    private fun updatePlayerStat(view: View, playerStat: PlayerStatDTO) {
        // Each stat view must contain avatar_player, player_name and score. The score shows the
        // absolute score as plain text, for example 12 shows as "12".
        view.findViewById<ImageView>(R.id.avatar_player).setImageResource(playerStat.player.avatar.drawRes)
        view.findViewById<TextView>(R.id.player_name).text = playerStat.player.name
        view.findViewById<TextView>(R.id.score).text = playerStat.playersStats.absoluteScores.toString()
    }
}

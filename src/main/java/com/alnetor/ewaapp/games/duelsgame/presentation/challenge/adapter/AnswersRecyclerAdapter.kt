/*
 * Shows the translations of one question word as tappable answer rows. updateQuestionWord swaps
 * the word and redraws the whole list, and each row is bound through DuelAnswerViewHolder. A tap
 * passes that row's translation text to selectCallback.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word

class AnswersRecyclerAdapter(
    private val selectCallback: (String) -> Unit
) : RecyclerView.Adapter<DuelAnswerViewHolder>() {

    private var questionWord: Word? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuelAnswerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.duel_word_answer_vh, parent, false)
        return DuelAnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DuelAnswerViewHolder, position: Int) {
        getAnswers()[position].also { answer ->
            holder.bind(answer) { selectCallback(answer) }
        }
    }

    /**
     * The count is 0 until updateQuestionWord is first called, so no row is bound and getAnswers
     * is never indexed before a word exists.
     */
    override fun getItemCount(): Int =
        questionWord?.translations?.size ?: 0

    fun updateQuestionWord(questionWord: Word) {
        this.questionWord = questionWord
        notifyDataSetChanged()
    }

    private fun getAnswers(): List<String> {
        return questionWord?.translations ?: emptyList()
    }

}

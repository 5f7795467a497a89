/*
 * Renders one Exercise as a debug list row. bind shows the exercise's type string in one TextView
 * and a space-joined dump of its type-specific fields in another, and makes the whole row report
 * that exercise to the shared click listener. makeContent chooses the fields by switching on the
 * type string and casting the exercise to the matching model class, so the type string and the
 * runtime class must agree. The debug adapter creates the holder and its view lookups once, then
 * calls bind again each time the row is reused for another position.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseTypeExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeNonEnglishWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeTypeExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordTypeExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ListenWordExercise;

final class DebugExerciseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Separator put between each pair of fields. Appended objects go through String.valueOf, so a
     * null field shows as the text null and lists show in their toString form.
     */
    private static final String SPACE = " ";
    private final ItemClickListener<Exercise> mClickListener;
    private final TextView mTypeTextView;
    private final TextView mContentTextView;

    DebugExerciseViewHolder(View itemView, ItemClickListener<Exercise> clickListener) {
        super(itemView);
        // Looked up once here so that bind does not search the view tree each time the row is
        // reused.
        mTypeTextView = itemView.findViewById(R.id.exercise_type_text_view);
        mContentTextView = itemView.findViewById(R.id.exercise_content_text_view);
        mClickListener = clickListener;
    }

    public void bind(final Exercise exercise) {
        mTypeTextView.setText(exercise.getType());
        mContentTextView.setText(makeContent(exercise));
        // A new lambda is set on every bind so it captures this exercise. A recycled row therefore
        // reports the item it currently shows, not the one it held before.
        itemView.setOnClickListener(view -> mClickListener.onItemClick(exercise));
    }

    /**
     * Returns an empty string for a type not listed below, because no case appends anything. A
     * null type throws in the switch, and a class that does not match its type string throws
     * ClassCastException at the cast.
     */
    private String makeContent(final Exercise exercise) {
        StringBuilder content = new StringBuilder();
        switch (exercise.getType()) {
            case "chooseByImage":
            case "chooseAnswerByText":
            case "chooseByVideo": {
                ChooseTypeExercise chooseTypeExercise = (ChooseTypeExercise) exercise;
                content.append(chooseTypeExercise.getHint())
                        .append(SPACE)
                        .append(chooseTypeExercise.getCorrect())
                        .append(SPACE)
                        .append(chooseTypeExercise.getIncorrectList());
                break;
            }
            case "composeWord": {
                // Both branches print the same four fields. The instanceof check only decides
                // which class to cast to, because two model classes use the composeWord type.
                if (exercise instanceof ComposeNonEnglishWordExercise) {
                    ComposeNonEnglishWordExercise composeWordNonLatin = (ComposeNonEnglishWordExercise) exercise;
                    content.append(composeWordNonLatin.getComposeWordType())
                            .append(SPACE)
                            .append(composeWordNonLatin.getText())
                            .append(SPACE)
                            .append(composeWordNonLatin.getCorrect())
                            .append(SPACE)
                            .append(composeWordNonLatin.getExtraBlocks());
                } else {
                    ComposeWordTypeExercise composeWordTypeExercise = (ComposeWordTypeExercise) exercise;
                    content.append(composeWordTypeExercise.getComposeWordType())
                            .append(SPACE)
                            .append(composeWordTypeExercise.getText())
                            .append(SPACE)
                            .append(composeWordTypeExercise.getCorrect())
                            .append(SPACE)
                            .append(composeWordTypeExercise.getExtraBlocks());
                }
                break;
            }
            case "explainWord": {
                ExplainWordExercise explainWordExercise = (ExplainWordExercise) exercise;
                content.append(explainWordExercise.getWordItem())
                        .append(SPACE)
                        .append(explainWordExercise.getVoicesMap());
                break;
            }
            case "explain": {
                ExplainExercise explainExercise = (ExplainExercise) exercise;
                content.append(explainExercise.getDescription())
                        .append(SPACE)
                        .append(explainExercise.getText())
                        .append(SPACE)
                        .append(explainExercise.getTranslation());
                break;
            }
            case "dialog": {
                DialogExercise dialogExercise = (DialogExercise) exercise;
                content.append(dialogExercise.getAvatarsItem())
                        .append(SPACE)
                        .append(dialogExercise.getMessages());
                break;
            }
            case "composePhraseByText":
            case "composePhraseByVideo": {
                ComposeTypeExercise composeTypeExercise = (ComposeTypeExercise) exercise;
                // For composePhraseByVideo a space goes where the text would be. Hint H, correct C
                // and extra blocks [a] give "H   C [a]" with three spaces, while
                // composePhraseByText gives "H T C [a]".
                content.append(composeTypeExercise.getHint())
                        .append(SPACE)
                        .append(composeTypeExercise.getType().equals("composePhraseByText") ? composeTypeExercise.getText() : SPACE)
                        .append(SPACE)
                        .append(composeTypeExercise.getCorrect())
                        .append(SPACE)
                        .append(composeTypeExercise.getExtraBlocks());
                break;
            }
            case "composePairs": {
                ComposePairsExercise composePairsExercise = (ComposePairsExercise) exercise;
                content.append(composePairsExercise.getUiDataList())
                        .append(SPACE)
                        .append(composePairsExercise.getShowingQueueList());
                break;
            }
            case "listenWord": {
                ListenWordExercise listenWordExercise = (ListenWordExercise) exercise;
                content.append(listenWordExercise.getCorrect())
                        .append(SPACE)
                        .append(listenWordExercise.getVoicesMap().toString());
                break;
            }
            case "speechExercise": {
                // No cast is needed here because getCorrect is available on the base Exercise
                // type.
                content.append(exercise.getCorrect());
                break;
            }
        }
        return content.toString();
    }
}

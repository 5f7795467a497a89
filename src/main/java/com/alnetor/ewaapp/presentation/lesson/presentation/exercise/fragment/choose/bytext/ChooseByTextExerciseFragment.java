/*
 * Shows the exercise text as the prompt above the shared choice list, after the base class has set
 * up the list and hint.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTextExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.ChooseByTypeFragment;

public final class ChooseByTextExerciseFragment
        extends ChooseByTypeFragment<ChooseByTextExercise> {

    private TextView mSourceTextView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSourceTextView = (TextView) view.findViewById(R.id.source_text_view);
        mSourceTextView.setText(mExercise.getText());
    }

    @Override
    public void onDestroyView() {
        // The reference is dropped before the base class tears the view down.
        mSourceTextView = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return com.alnetor.ewaapp.R.layout.choose_by_text_fragmnet;
    }
}

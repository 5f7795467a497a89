/*
 * Shows the exercise's text on the compose-phrase screen. In onCreate it builds a Dagger component
 * from the dependencies given to its constructor and injects itself. After the base class sets up
 * the view, it puts the exercise text into source_text_view, using the layout named in getLayout.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePhraseByTextExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposePhraseTypeExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di.ComposeByTextDependencies;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di.DaggerComposeByTextComponent;

/**
 * Compose the phrase whose translation is shown as the exercise text.
 */
public final class ComposeByTextExerciseFragment extends ComposePhraseTypeExerciseFragment<ComposePhraseByTextExercise> {

    /**
     * Held from construction until onCreate, where the component is built from it; a new component
     * is made on every onCreate.
     */
    private final ComposeByTextDependencies dependencies;

    public ComposeByTextExerciseFragment(ComposeByTextDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as in the other compose fragments.
        DaggerComposeByTextComponent.factory().create(dependencies).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView sourceTextView = view.findViewById(R.id.source_text_view);
        // mExercise is read here without a null check, so it must already be set when the view is
        // created.
        sourceTextView.setText(mExercise.getText());
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_by_text_exercise_fragment;
    }
}

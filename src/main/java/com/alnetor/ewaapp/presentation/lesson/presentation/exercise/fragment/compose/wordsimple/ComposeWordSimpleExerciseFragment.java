/*
 * Sets up the simple compose-word exercise screen. It receives its dependencies through the
 * constructor, builds a Dagger component from them in onCreate to fill the inherited injected
 * field, and gives the superclass the layout to inflate.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple;

import android.os.Bundle;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordSimpleExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di.ComposeWordSimpleDependencies;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di.DaggerComposeWordSimpleComponent;

public class ComposeWordSimpleExerciseFragment extends ComposeWordTypeExerciseFragment<ComposeWordSimpleExercise> {

    private final ComposeWordSimpleDependencies dependencies;

    /**
     * The dependencies are only held here; they are used once, in onCreate, to build the
     * component.
     */
    public ComposeWordSimpleExerciseFragment(ComposeWordSimpleDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the inherited blocks parser field is already
        // set when the superclass's onCreate runs.
        DaggerComposeWordSimpleComponent.factory().create(dependencies).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_word_exercise_fragment;
    }
}

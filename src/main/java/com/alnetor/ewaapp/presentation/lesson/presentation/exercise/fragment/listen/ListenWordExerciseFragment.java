/*
 * A listen-and-compose word exercise screen built on the compose-word base fragment, adding two
 * buttons that replay the word at normal or slow speed. Its dependencies arrive through the
 * constructor and are turned into an injector component in onCreate before the base class runs.
 * The buttons are wired in onViewCreated and unwired in onDestroyView. Normal-speed playback fires
 * once automatically as soon as the view is ready.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ListenWordExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.DaggerListenWordComponent;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.ListenWordDependencies;

public class ListenWordExerciseFragment extends ComposeWordTypeExerciseFragment<ListenWordExercise> {
    private ImageView mPlayNormalButton;
    private ImageView mPlaySlowButton;

    /**
     * Kept until onCreate, where it is handed to the component that fills the base class's
     * injected members.
     */
    private final ListenWordDependencies dependencies;

    public ListenWordExerciseFragment(ListenWordDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected members are already set when the
        // base class's onCreate runs.
        DaggerListenWordComponent.factory()
                .create(dependencies)
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPlayNormalButton = (ImageView) view.findViewById(R.id.play_normal_button);
        mPlaySlowButton = (ImageView) view.findViewById(com.alnetor.ewaapp.R.id.play_slow_button);

        // Both listeners check canPlay() first, so a press while playback is not allowed is
        // ignored. The boolean passed to play selects slow (true) or normal (false).
        View.OnClickListener normalTranslationButtonClickListener = v -> {
            if (canPlay()) {
                play(false);
            }
        };
        View.OnClickListener slowTranslationButtonClickListener = v -> {
            if (canPlay()) {
                play(true);
            }
        };
        mPlayNormalButton.setOnClickListener(normalTranslationButtonClickListener);
        mPlaySlowButton.setOnClickListener(slowTranslationButtonClickListener);

        // Simulates a tap so the word plays at normal speed once when the screen opens, still
        // behind the canPlay() guard.
        mPlayNormalButton.performClick();
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared and references dropped before super, so the fragment keeps no
        // views once its view is gone.
        mPlayNormalButton.setOnClickListener(null);
        mPlaySlowButton.setOnClickListener(null);

        mPlayNormalButton = null;
        mPlaySlowButton = null;

        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.listen_word_exercise_fragment;
    }

    @Override
    protected String getText() {
        // A fixed template string, not taken from the exercise, unlike the extra blocks below,
        // which come from mExercise.
        return "{word}";
    }

    @Override
    protected String getExtraBlocks() {
        return mExercise.getExtraBlocks();
    }
}

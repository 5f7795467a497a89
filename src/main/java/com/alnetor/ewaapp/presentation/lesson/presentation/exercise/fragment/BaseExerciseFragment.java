/*
 * Base class for exercise screens. In onCreate it reads the exercise from the arguments and finds
 * the analytics callback on the host activity or parent fragment; onAttach finds the interaction
 * listener the same way. onCreateView inflates the layout that getLayout returns. Subclasses call
 * the final helpers to forward progress, hint and navigation events to the listener, to animate
 * answer rows in a ListView, and to look up map values by key case-insensitively. The hint helpers
 * come in a pair: onHintViewsCreated must run before any hint click and before onDestroyHintViews.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.analytics.ExerciseAnalyticsCallback;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExerciseInteractionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * E is the concrete exercise type the subclass works on; mExercise is typed as E so subclasses
 * read it without casting.
 */
public abstract class BaseExerciseFragment<E extends Exercise> extends Fragment {

    public static final String MOCK_VIDEO_URL = "http://203.0.113.10/vod/smil:BigBuckBunny.smil/playlist.m3u8";


    /**
     * Bundle key shared by createArguments and onCreate; both must use the same key or mExercise
     * stays null.
     */
    private static final String EXTRA_EXERCISE = "extra_exercise";
    /**
     * Length in milliseconds of each background transition, and how long the white text lasts in
     * the hint flash.
     */
    protected static final int TRANSITION_DURATION = 400;
    /**
     * Null when the fragment has no arguments or the key is absent.
     */
    protected E mExercise;
    protected ImageButton mHintButton;
    protected TextView mHintTextView;
    protected ExerciseAnalyticsCallback exerciseAnalyticsCallback;
    /**
     * Every forwarding method checks this for null, so calls made while the fragment is detached
     * do nothing.
     */
    private ExerciseInteractionListener mInteractionListener;

    /**
     * Result is meant for setArguments so that onCreate can read the exercise back after the
     * fragment is recreated.
     */
    public static Bundle createArguments(Exercise exercise) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EXERCISE, exercise);

        return args;
    }

    /**
     * A listener set here is replaced in onAttach if the activity or parent fragment implements
     * the interface, and onDetach clears it.
     */
    public void setInteractionListener(ExerciseInteractionListener listener) {
        mInteractionListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity takes precedence; the parent fragment is used only when the activity does
        // not implement the interface.
        if (getActivity() instanceof ExerciseInteractionListener) {
            mInteractionListener = (ExerciseInteractionListener) getActivity();
        } else if (getParentFragment() instanceof ExerciseInteractionListener) {
            mInteractionListener = (ExerciseInteractionListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mExercise = args.getParcelable(EXTRA_EXERCISE);
        }

        if (getActivity() instanceof ExerciseAnalyticsCallback) {
            exerciseAnalyticsCallback = (ExerciseAnalyticsCallback) getActivity();
        } else if (getParentFragment() instanceof ExerciseAnalyticsCallback) {
            exerciseAnalyticsCallback = (ExerciseAnalyticsCallback) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    /**Call only if the hint button and hint text views are included in your view**/
    protected final void onHintViewsCreated(View view) {
        mHintButton = view.findViewById(R.id.hint_button);
        mHintTextView = view.findViewById(R.id.hint_text_view);

        // The click goes through the overridable onHintButtonClicked, so subclasses can add
        // behaviour and still call super for analytics.
        mHintButton.setOnClickListener(v -> onHintButtonClicked());
    }

    /**
     * Must come after onHintViewsCreated, because it dereferences mHintButton.
     */
    protected final void onDestroyHintViews() {
        mHintButton.setOnClickListener(null);
        mHintButton = null;
        mHintTextView = null;
    }

    public final void incrementProgress() {
        if (mInteractionListener != null) {
            mInteractionListener.incrementProgress();
        }
    }

    public final void showVoiceRecognition() {
        if (mInteractionListener != null) {
            mInteractionListener.showVoiceRecognition();
        }
    }

    protected final boolean isExerciseLastInSection() {
        // Returns false while no listener is attached.
        return mInteractionListener != null && mInteractionListener.isExerciseLastInSection();
    }

    /**
     * load next exercise with some delay
     */
    protected final void goToNextExercise() {
        // new Handler() posts to the looper of the calling thread. The listener is checked when
        // the 800 ms delay ends, so a fragment that detached in the meantime does not navigate.
        new Handler().postDelayed(() -> {
            if (mInteractionListener != null) {
                mInteractionListener.goToNextExercise();
            }
        }, 800);
    }

    /**
     * isCorrect has three states. With null, the text turns white, is reset to black after
     * TRANSITION_DURATION, and the background transition starts and then reverses. With true, the
     * background stays transitioned and the text stays white. With false, the background starts
     * and reverses while the text colour is unchanged. The row's variant_button view must have a
     * TransitionDrawable background, or the cast fails.
     */
    protected final void viewAnimation(int position, ListView variantsListView, Boolean isCorrect) {
        TextView textView = getViewByPosition(position, variantsListView)
                .findViewById(R.id.variant_button);
        TransitionDrawable drawableCompat = (TransitionDrawable) textView.getBackground();
        if (isCorrect == null) {
            textView.setTextColor(Color.WHITE);
            textView.postDelayed(() -> textView.setTextColor(Color.BLACK), TRANSITION_DURATION);
            drawableCompat.startTransition(TRANSITION_DURATION);
            drawableCompat.reverseTransition(TRANSITION_DURATION);
        } else {
            if (isCorrect) {
                drawableCompat.startTransition(TRANSITION_DURATION);
                textView.setTextColor(Color.WHITE);
            } else {
                drawableCompat.startTransition(TRANSITION_DURATION);
                drawableCompat.reverseTransition(TRANSITION_DURATION);
            }
        }
    }

    /**Skips the exercise shown in this fragment**/
    public abstract void skipExercise();

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    protected void onHintButtonClicked() {
        if (mExercise != null && exerciseAnalyticsCallback != null) {
            exerciseAnalyticsCallback.hintTapped(mExercise);
        }
    }

    /**
     * Keys are lowercased with the default locale and values are kept. If two keys differ only by
     * case, the entry iterated later overwrites the earlier one. A null or empty map gives a new
     * empty map.
     */
    protected final Map<String, String> makeLowCaseMap(@Nullable Map<String, String> sourceMap) {
        Map<String, String> result = new HashMap<>();
        if (sourceMap == null || sourceMap.isEmpty()) return result;
        for (Map.Entry<String, String> entry : sourceMap.entrySet()) {
            result.put(entry.getKey().toLowerCase(), entry.getValue());
        }
        return result;
    }

    /**
     * With exactly one entry, its value is returned whatever the key. Otherwise the first entry
     * whose lowercased key contains searchedPart, also lowercased, wins. For example {"Video_HD":
     * a, "audio": b} with "hd" gives a. The result is "" when nothing matches, and among several
     * matches the order follows HashMap iteration.
     */
    protected final String getUrlOtherWay(Map<String, String> sourceMap, String searchedPart) {
        String url = "";
        if (sourceMap.size() == 1) {
            for (Map.Entry<String, String> entry : sourceMap.entrySet()) {
                url = entry.getValue();
                break;
            }
        } else {
            if (containsPart(sourceMap, searchedPart)) {
                for (Map.Entry<String, String> entry : makeLowCaseMap(sourceMap).entrySet()) {
                    if (entry.getKey().contains(searchedPart.toLowerCase())) {
                        url = entry.getValue();
                        break;
                    }
                }
            }
        }
        return url;
    }

    /**
     * Case-insensitive substring test on the keys; it stops at the first hit.
     */
    protected final boolean containsPart(Map<String, String> sourceMap, String searchedPart) {
        boolean containsPart = false;
        for (Map.Entry<String, String> entry : makeLowCaseMap(sourceMap).entrySet()) {
            if (entry.getKey().contains(searchedPart.toLowerCase())) {
                containsPart = true;
                break;
            }
        }
        return containsPart;
    }

    @LayoutRes
    protected abstract int getLayout();

    /**
     * ListView holds child views only for visible rows. With first visible position 3 and 4
     * children the range is 3..6, so pos 5 maps to child 2. A position outside the range gets a
     * new view built by the adapter, which is not on screen.
     */
    private View getViewByPosition(int pos, ListView variantsListView) {
        int firstListItemPosition = variantsListView.getFirstVisiblePosition();
        int lastListItemPosition = firstListItemPosition + variantsListView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return variantsListView.getAdapter()
                    .getView(pos, null, variantsListView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return variantsListView.getChildAt(childIndex);
        }
    }

    /**
     * Null when no exercise was passed in.
     */
    public String getExerciseId() {
        return mExercise != null ? mExercise.getId() : null;
    }

    /**
     * Counts progress, marks the exercise complete, then moves on after goToNextExercise's delay.
     */
    public void onFeedBackSent() {
        incrementProgress();
        mExercise.complete();
        goToNextExercise();
    }
}

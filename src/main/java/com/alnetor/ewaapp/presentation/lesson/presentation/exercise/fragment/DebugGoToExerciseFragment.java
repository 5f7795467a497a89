/*
 * Debug screen that lists the exercises passed in its arguments in a RecyclerView. Tapping an item
 * forwards that exercise to the host activity, which must implement DebugGoToExerciseListener. The
 * adapter receives this fragment as its click listener, so item clicks come back through
 * onItemClick.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.DebugExercisesRecyclerAdapter;

import java.util.ArrayList;

public final class DebugGoToExerciseFragment extends Fragment implements ItemClickListener<Exercise> {

    /**
     * Bundle key shared by createArguments and onCreate.
     */
    private static final String EXTRA_EXERCISES = "exercises";

    /**
     * Null when the fragment has no arguments, in which case the adapter receives null.
     */
    private ArrayList<Exercise> mExercises;
    private RecyclerView mExercisesRecyclerView;
    private DebugGoToExerciseListener mGoToExerciseListener;

    public static Bundle createArguments(ArrayList<Exercise> exercises) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_EXERCISES, exercises);

        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unconditional cast, so an activity that does not implement DebugGoToExerciseListener
        // causes a ClassCastException on attach.
        mGoToExerciseListener = (DebugGoToExerciseListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mExercises = args.getParcelableArrayList(EXTRA_EXERCISES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.debug_go_to_exercise_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mExercisesRecyclerView = view.findViewById(R.id.exercises_recycler_view);
        // Fixed size lets the RecyclerView skip a full relayout when the adapter contents change.
        mExercisesRecyclerView.setHasFixedSize(true);
        mExercisesRecyclerView.setAdapter(new DebugExercisesRecyclerAdapter(mExercises, this));
    }

    @Override
    public void onDestroyView() {
        // Drops the view reference so the fragment does not hold the destroyed view hierarchy.
        mExercisesRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detach are ignored by the null check in
        // onItemClick.
        mGoToExerciseListener = null;
    }

    @Override
    public void onItemClick(Exercise item) {
        if (mGoToExerciseListener != null) {
            mGoToExerciseListener.goToExercise(item);
        }
    }
}

/*
 * Adapts a list of exercises to debug rows. Each row inflates the debug exercise layout and hands
 * its exercise to a DebugExerciseViewHolder, and all rows share one click listener. The adapter
 * keeps the caller's list object itself rather than a copy, so the row count and the contents come
 * from that list.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;

import java.util.ArrayList;

public class DebugExercisesRecyclerAdapter extends RecyclerView.Adapter<DebugExerciseViewHolder> {

    private final ArrayList<Exercise> mExerciseList;
    private final ItemClickListener<Exercise> mClickListener;

    public DebugExercisesRecyclerAdapter(final ArrayList<Exercise> exercises, ItemClickListener<Exercise> clickListener) {
        mClickListener = clickListener;
        mExerciseList = exercises;
    }

    @NonNull
    @Override
    public DebugExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed so
        // the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_exercise_to_go_layout, parent, false);
        return new DebugExerciseViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DebugExerciseViewHolder holder, int position) {
        holder.bind(mExerciseList.get(position));
    }

    @Override
    public int getItemCount() {
        return mExerciseList.size();
    }
}

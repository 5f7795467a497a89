/*
 * RecyclerView adapter for compose variants. It inflates one button layout per holder and gives
 * every holder the same click listener. Binding is left to ComposeVariantViewHolder.bind, which
 * both draws a model and advances its state. The adapter itself stores no view state.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeByTypeVariantModel;

import java.util.List;

public class ComposeByTypeVariantAdapter extends RecyclerView.Adapter<ComposeVariantViewHolder> {

    private final List<ComposeByTypeVariantModel> mVariants;
    private final ItemClickListener<ComposeByTypeVariantModel> mClickListener;

    public ComposeByTypeVariantAdapter(List<ComposeByTypeVariantModel> variants, ItemClickListener<ComposeByTypeVariantModel> clickListener) {
        this.mVariants = variants;
        this.mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ComposeVariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compose_phrase_item_layout, parent, false);
        // All holders share one listener, which receives the clicked model rather than its
        // position.
        return new ComposeVariantViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ComposeVariantViewHolder holder, int position) {
        holder.bind(mVariants.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is created or bound.
        return mVariants == null ? 0 : mVariants.size();
    }
}

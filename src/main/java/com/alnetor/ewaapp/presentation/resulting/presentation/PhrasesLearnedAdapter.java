/*
 * Shows a list of ResultingItem phrases in a RecyclerView, inflating phrase_learned_item_layout
 * for each row and passing the item at that row's position to PhrasesLearnedViewHolder.bind.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.resulting.presentation.adapter.ResultingItem;

import java.util.List;

public final class PhrasesLearnedAdapter extends RecyclerView.Adapter<PhrasesLearnedViewHolder> {

    private final List<ResultingItem> mItems;

    PhrasesLearnedAdapter(List<ResultingItem> items) {
        // Keeps the given list itself rather than a copy, so the row count follows that list's
        // current size.
        mItems = items;
    }

    @Override
    public PhrasesLearnedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phrase_learned_item_layout, parent, false);
        return new PhrasesLearnedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhrasesLearnedViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position and
        // mItems.get is not reached with a null list.
        return mItems == null ? 0 : mItems.size();
    }
}

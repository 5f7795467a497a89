/*
 * Renders one compose variant button from its model state and changes that state as part of
 * binding. Wrong and hint states flash a transition background and reset the model to
 * WAS_NOT_CLICKED, so the next bind draws the plain button. A right choice moves to the
 * already-chosen state and removes the click listener. highlightButton stores mTransition, which
 * the flash cases reverse right after starting it.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeByTypeVariantModel;

public class ComposeVariantViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same 400 ms drives the background transition and the delay before text turns black
     * again.
     */
    private static final int TRANSITION_DURATION = 400;

    private final ItemClickListener<ComposeByTypeVariantModel> mListener;
    private Button mItemButton;
    private TransitionDrawable mTransition;

    public ComposeVariantViewHolder(View itemView, ItemClickListener<ComposeByTypeVariantModel> listener) {
        super(itemView);
        this.mListener = listener;
        this.mItemButton = itemView.findViewById(R.id.variant_button);
    }

    void bind(ComposeByTypeVariantModel model) {
        this.mItemButton.setText(model.getText());
        // The lambda captures the model bound in this call, so a recycled holder reports its new
        // model.
        View.OnClickListener listener = view -> this.mListener.onItemClick(model);
        // A state with no case only updates the text, and the background, colours and listener
        // stay as the last bind left them.
        switch (model.getState()) {
            case ComposeByTypeVariantModel.WAS_NOT_CLICKED:
                this.mItemButton.setTextColor(Color.BLACK);
                this.mItemButton.setBackground(this.mItemButton.getContext().getResources().getDrawable(R.drawable.variant_original_state));
                itemView.setOnClickListener(listener);
                break;
            case ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_WRONG:
                // flash the incorrect background, then return to state 0
                this.mItemButton.setTextColor(Color.WHITE);
                // The text turns back to black after the same 400 ms the background transition
                // takes.
                this.mItemButton.postDelayed(() -> this.mItemButton.setTextColor(Color.BLACK), TRANSITION_DURATION);
                this.highlightButton(R.drawable.incorrect_variant_background);
                // Reversing right after starting makes the highlight run back toward the first
                // layer, giving a brief flash.
                this.mTransition.reverseTransition(TRANSITION_DURATION);
                this.itemView.setOnClickListener(listener);
                // The state is reset without notifying the adapter, so the button shows plain only
                // when it is next bound.
                model.setState(ComposeByTypeVariantModel.WAS_NOT_CLICKED);
                break;
            case ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_RIGHT:
                this.highlightButton(R.drawable.correct_variant_background);
                this.mItemButton.setTextColor(Color.WHITE);
                // Advancing the state means a later rebind shows the static correct drawable and
                // does not animate again.
                model.setState(ComposeByTypeVariantModel.WAS_NOT_CLICKED_BUT_WAS_ALREADY_CHOSEN_RIGHT);
                // Removing the listener stops the chosen right variant from reporting further
                // clicks.
                itemView.setOnClickListener(null);
                break;
            case ComposeByTypeVariantModel.WAS_NOT_CLICKED_BUT_WAS_ALREADY_CHOSEN_RIGHT:
                this.mItemButton.setTextColor(Color.WHITE);
                this.mItemButton.setBackground(this.mItemButton.getContext().getResources().getDrawable(R.drawable.correct_variant_state));
                this.itemView.setOnClickListener(null);
                break;
            case ComposeByTypeVariantModel.WAS_HINT_PRESSED:
                // flash the correct background, then return to state 0
                this.mItemButton.setTextColor(Color.WHITE);
                this.mItemButton.postDelayed(() -> this.mItemButton.setTextColor(Color.BLACK), TRANSITION_DURATION);
                this.highlightButton(R.drawable.correct_variant_background);
                this.mTransition.reverseTransition(TRANSITION_DURATION);
                this.itemView.setOnClickListener(listener);
                model.setState(ComposeByTypeVariantModel.WAS_NOT_CLICKED);
                break;
        }
    }

    /**
     * id must name a TransitionDrawable resource; any other drawable type makes the cast below
     * throw.
     */
    private void highlightButton(int id) {
        Drawable background = this.mItemButton.getContext().getResources().getDrawable(id);
        this.mItemButton.setBackground(background);
        this.mTransition = (TransitionDrawable) this.mItemButton.getBackground();
        this.mTransition.startTransition(TRANSITION_DURATION);
    }
}

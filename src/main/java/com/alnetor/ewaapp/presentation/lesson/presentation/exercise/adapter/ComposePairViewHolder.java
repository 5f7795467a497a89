/*
 * Holds the word view of a pair row and fixes the row's height when the holder is built. The row
 * fills the width and takes the height the adapter computed. Colour changes go to the word view,
 * not to the row itself.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;

class ComposePairViewHolder extends RecyclerView.ViewHolder {

    private TextView mWordTextView;

    ComposePairViewHolder(View itemView, int height) {
        super(itemView);
        // New FrameLayout params replace any params from inflation, and the fixed height overrides
        // WRAP_CONTENT.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = height;
        itemView.setLayoutParams(params);
        this.mWordTextView = itemView.findViewById(R.id.word_text_view);
    }

    void setBackGroundColor(int color) {
        this.mWordTextView.setBackgroundColor(color);
    }

    void setText(String text) {
        this.mWordTextView.setText(text);
    }

    void setWordTextColor(int color) {
        this.mWordTextView.setTextColor(color);
    }
}

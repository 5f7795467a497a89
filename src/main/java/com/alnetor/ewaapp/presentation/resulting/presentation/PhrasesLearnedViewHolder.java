/*
 * Holds one phrase row's two TextViews, looked up once when the holder is created, and fills them
 * with the item's origin and translation each time the adapter binds a position to it.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.resulting.presentation.adapter.ResultingItem;

final class PhrasesLearnedViewHolder extends RecyclerView.ViewHolder {

    private TextView mSourceTextView;
    private TextView mTranslationTextView;

    PhrasesLearnedViewHolder(View itemView) {
        super(itemView);
        mSourceTextView = itemView.findViewById(R.id.phrase_source_text_view);
        mTranslationTextView = itemView.findViewById(R.id.phrase_translation_text_view);
    }

    /**
     * Both texts are overwritten on every bind, so a recycled row keeps no text from its previous
     * item.
     */
    void bind(ResultingItem item) {
        mSourceTextView.setText(item.getOrigin());
        mTranslationTextView.setText(item.getTranslation());
    }
}

/*
 * Binds paged ParagraphUiModel items to BookParagraphViewHolder rows, inflating one paragraph
 * layout per row and giving each holder the shared click listener and audiobook control. Diffing
 * treats two paragraphs as the same item when their positions match, and as unchanged when their
 * text matches. Attach and detach events are forwarded to the holder. Two lookups translate
 * between adapter indices and paragraph positions.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.books_old.reader.data.ParagraphUiModel;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;

public final class BookParagraphAdapter extends PagedListAdapter<ParagraphUiModel, BookParagraphViewHolder> {

    private final ItemClickListener<PositionClickedItem> mBookIdClickListener;
    private final AudiobookControl mAudiobookControl;

    protected BookParagraphAdapter(ItemClickListener<PositionClickedItem> bookIdClickListener, AudiobookControl audiobookControl) {
        super(new DiffUtil.ItemCallback<ParagraphUiModel>() {
            @Override
            public boolean areItemsTheSame(ParagraphUiModel oldItem, ParagraphUiModel newItem) {
                // Identity is checked first, then paragraph position, so two different objects
                // with the same position count as one item.
                return oldItem == newItem || oldItem.getPosition() == newItem.getPosition();
            }

            @Override
            public boolean areContentsTheSame(ParagraphUiModel oldItem, ParagraphUiModel newItem) {
                // Only the text is compared, so a change in any other field does not trigger a
                // rebind. getText must not return null here.
                return oldItem.getText().equals(newItem.getText());
            }
        });
        mBookIdClickListener = bookIdClickListener;
        mAudiobookControl = audiobookControl;
    }

    @NonNull
    @Override
    public BookParagraphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_book_reader_paragraph, parent, false);
        return new BookParagraphViewHolder(view, mBookIdClickListener, mAudiobookControl);
    }

    @Override
    public void onBindViewHolder(@NonNull BookParagraphViewHolder holder, int position) {
        ParagraphUiModel paragraphUiModel = getItem(position);
        // Paged lists hold null placeholders for rows not yet loaded, and those rows are left
        // unbound.
        if (paragraphUiModel != null) {
            holder.bind(paragraphUiModel);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BookParagraphViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttackToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BookParagraphViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachFromWindow();
    }

    @Nullable
    public Integer getPositionItemByParagraphPosition(long paragraphPosition) {
        // Scans every current item in a linear pass, skipping unloaded placeholders. It returns
        // null when no loaded paragraph has the position, for example when paragraph 42 is not
        // paged in yet.
        for(int i = 0; i < getItemCount(); i++) {
            ParagraphUiModel item = getItem(i);
            if (item != null && item.getPosition() == paragraphPosition) {
                return i;
            }
        }
        return null;
    }

    @Nullable
    public Long itemPositionToParagraphPosition(int position) {
        // Out-of-range indices, such as -1 for RecyclerView's NO_POSITION, return null instead of
        // throwing.
        if (position >= 0 && position < getItemCount()) {
            ParagraphUiModel item = getItem(position);
            return item == null ? null : item.getPosition();
        }
        return null;
    }
}

/*
 * Drives a dialog exercise's chat list, in which items alternate sides by position and are added
 * one at a time. The caller appends with addDialogItem and can replace the newest text with
 * updateLastItem. Each change notifies only the position it touches. Binding fills in the mate
 * avatar for left items and plays a slide-in animation the first time a position is bound.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.AvatarsItem;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class DialogItemsRecyclerViewAdapter extends RecyclerView.Adapter<DialogItemViewHolder> {

    private final AvatarsItem mAvatarsItem;
    private List<AnswersItem> mAnswersItemList;
    /**
     * Positions that have already been animated. Keeping them means that when a row scrolls back
     * into view it is rebound without replaying the slide.
     */
    private List<Integer> mAlreadyVisiblePositions;

    public DialogItemsRecyclerViewAdapter(AvatarsItem avatarsItem) {
        this.mAvatarsItem = avatarsItem;
        mAnswersItemList = new ArrayList<>();
        mAlreadyVisiblePositions = new ArrayList<>();
    }


    public DialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 0:
                layout = R.layout.dialog_item_left_layout;
                break;
            case 1:
                layout = R.layout.dialog_item_right_layout;
                break;
            default:
                layout = R.layout.dialog_item_right_layout;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new DialogItemViewHolder(view);
    }


    public void onBindViewHolder(DialogItemViewHolder holder, int position) {
        boolean isRightDialogItem = holder.getItemViewType() != 0;
        String avatarUrl = "";
        // The avatar URL stays empty unless the mate has a non-empty extraSmall image, and only
        // left items receive it.
        if (mAvatarsItem != null && mAvatarsItem.getMate() != null && !StringUtils.isEmpty(mAvatarsItem.getMate().getExtraSmall())) {
            if (!isRightDialogItem) {
                avatarUrl = mAvatarsItem.getMate().getExtraSmall();
            }
        }
        boolean isLastItem = position + 1 == mAnswersItemList.size();
        holder.bind(mAnswersItemList.get(position), avatarUrl, isRightDialogItem, isLastItem);
        if (!mAlreadyVisiblePositions.contains(position)) {
            mAlreadyVisiblePositions.add(position);
            showAnimation(holder.itemView, isRightDialogItem);
        }
    }

    @Override
    public int getItemCount() {
        return mAnswersItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are left (0) and odd positions are right (1). For example, position 3
        // gives 1, so that row inflates the right layout and slides in from the right.
        return position % 2;
    }

    public void addDialogItem(final AnswersItem answersItem) {
        mAnswersItemList.add(answersItem);
        notifyItemInserted(mAnswersItemList.size() - 1);
    }

    /**
     * Needs at least one item: on an empty list position is -1 and get throws. The existing item
     * object is changed in place rather than replaced.
     */
    public void updateLastItem(final String answer) {
        int position = mAnswersItemList.size() - 1;
        mAnswersItemList.get(position).setQuestionItem(answer);
        notifyItemChanged(position);
    }

    private void showAnimation(final View view, final boolean isRightDialogItem) {
        int animRes = isRightDialogItem ? R.anim.slide_in_right : R.anim.slide_in_left;
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
    }

}

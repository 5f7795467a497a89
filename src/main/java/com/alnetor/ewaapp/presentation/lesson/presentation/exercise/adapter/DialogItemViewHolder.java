/*
 * Shows one chat bubble of a dialog exercise. It sets the answer item's text and a bubble
 * background chosen by side and by layout direction. Where the row has an avatar view, it also
 * loads the mate's avatar with Glide and clips it to a circle. The adapter calls bind on every
 * reuse of the row, and the text, background and avatar are set again each time.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem;

class DialogItemViewHolder extends RecyclerView.ViewHolder {
    private TextView mQuestionTextView;
    private ImageView mAvatarImageView;

    DialogItemViewHolder(View view) {
        super(view);
        mAvatarImageView = view.findViewById(R.id.avatar_image_view);
        mQuestionTextView = view.findViewById(R.id.question_text_view);
    }

    void bind(AnswersItem answersItem, String avatarUrl, boolean isRightItem, boolean isLastItem) {
        // Layouts without avatar_image_view leave this field null, so those rows get no avatar.
        if (mAvatarImageView != null) {
            Context context = mAvatarImageView.getContext();
            // gray_circle shows while the image loads and ic_image_ewa_avatar shows if the load
            // fails. centerCrop fills the view before the image is rounded.
            Glide
                    .with(context)
                    .asBitmap()
                    .load(avatarUrl)
                    .placeholder(R.drawable.gray_circle)
                    .error(R.drawable.ic_image_ewa_avatar)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mAvatarImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mAvatarImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        mQuestionTextView.setText(answersItem.getQuestionItem());

        // Under a right-to-left configuration the _rtl background variants are used, so the bubble
        // shapes match the reversed layout direction.
        int layoutDirection = mQuestionTextView.getContext().getResources().getConfiguration().getLayoutDirection();
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        Drawable bgDialogRight;
        Drawable bgDialogLeft;
        Resources resources = mQuestionTextView.getResources();
        if (isRtl) {
            bgDialogRight = resources.getDrawable(R.drawable.dialog_right_rtl_bg);
            bgDialogLeft = resources.getDrawable(R.drawable.dialog_left_rtl_bg);
        } else {
            bgDialogRight = resources.getDrawable(R.drawable.dialog_right_bg);
            bgDialogLeft = resources.getDrawable(R.drawable.dialog_left_bg);
        }

        // isRightItem picks the side: true gives the right background and false the left one, from
        // the pair chosen for the current direction.
        Drawable drawable = isRightItem ? bgDialogRight : bgDialogLeft;
        mQuestionTextView.setBackground(drawable);
    }
}

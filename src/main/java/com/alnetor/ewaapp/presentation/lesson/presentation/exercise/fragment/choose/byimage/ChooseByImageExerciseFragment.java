/*
 * Shows an image prompt above the shared choice list. After the base class sets up the list, it
 * loads the exercise's extra-large image and shows the exercise text as extra information when
 * there is any.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byimage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByImageExercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.ChooseByTypeFragment;

public final class ChooseByImageExerciseFragment
        extends ChooseByTypeFragment<ChooseByImageExercise> {

    private ImageView mSourceImageView;
    private TextView mAdditionalInfoTextView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSourceImageView = (ImageView) view.findViewById(R.id.source_image_view);
        mAdditionalInfoTextView = (TextView) view.findViewById(R.id.additional_info_text_view);
        // The image is loaded only when an image object exists with a non-empty extra-large URL;
        // otherwise the image view keeps what the layout gives it.
        if (mExercise.getImage() != null && !StringUtils.isEmpty(mExercise.getImage().getXlarge())) {
            Glide.with(getContext())
                    .load(mExercise.getImage().getXlarge())
                    .centerCrop()
                    .into(mSourceImageView);
        }

        String additionalInfo = mExercise.getText();
        if (TextUtils.isEmpty(additionalInfo)) {
            // GONE rather than INVISIBLE, so an empty caption takes no space.
            mAdditionalInfoTextView.setVisibility(View.GONE);
        } else {
            mAdditionalInfoTextView.setVisibility(View.VISIBLE);
            mAdditionalInfoTextView.setText(additionalInfo);
        }
    }

    @Override
    public void onDestroyView() {
        // View references are dropped before the base class destroys the view.
        mSourceImageView = null;
        mAdditionalInfoTextView = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.choose_by_image_fragment;
    }
}

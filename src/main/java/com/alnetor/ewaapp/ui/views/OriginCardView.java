/*
 * Front face of a learning card: it supplies its layout, binds the origin text and transcription
 * views from it, and fills them from a WordViewModel.
 */
package com.alnetor.ewaapp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class OriginCardView extends BaseLearningCardView {

    private TextView mOriginTextView;
    private TranscriptionView mTranscriptionView;

    public OriginCardView(Context context) {
        super(context);
    }

    public OriginCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OriginCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OriginCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void bindViews(final View view) {
        // Both views must exist in view_word_card_origin, because setModel calls methods on them
        // without null checks.
        mOriginTextView = view.findViewById(R.id.originTextView);
        mTranscriptionView = view.findViewById(R.id.transcriptionView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_word_card_origin;
    }

    @Override
    public void setModel(final WordViewModel model) {
        // The origin text view gets only the origin string, while the transcription view is handed
        // the whole model.
        ViewUtils.applyTextAndVisibility(mOriginTextView, model.getOrigin());
        mTranscriptionView.setData(model);
    }

}

/*
 * A word card that shows a word's origin, its joined meanings and a TranscriptionView, all
 * inflated from one layout. setModel spreads a WordViewModel over the two text views and hands the
 * whole model to the TranscriptionView, which handles the transcription text and audio playback.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class WordCardView extends RelativeLayout {

    private TextView mOriginTextView;
    private TextView mMeaningTextView;

    private TranscriptionView mTranscriptionView;

    public WordCardView(Context context) {
        super(context);
        init();
    }

    public WordCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WordCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WordCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.view_card_word, this);
        mOriginTextView = (TextView) rootView.findViewById(R.id.originTextView);
        mMeaningTextView = (TextView) rootView.findViewById(R.id.meaningTextView);
        mTranscriptionView = (TranscriptionView) rootView.findViewById(R.id.transcriptionView);
        // Meaning text shrinks to fit between 10 and 18 dip in steps of 1 dip, so long meaning
        // lists still fit the card.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mMeaningTextView, 10, 18, 1, TypedValue.COMPLEX_UNIT_DIP);
    }


    public void setModel(final WordViewModel model) {
        // A null model leaves the card showing what it had before.
        if (model == null) {
            return;
        }
        ViewUtils.applyTextAndVisibility(mOriginTextView, model.getOrigin());
        // Joins the meaning list with ", "; for example, ["house", "home"] gives "house, home",
        // and a null list stays null.
        final String meaning = model.getMeaning() == null
                ? null
                : TextUtils.join(", ", model.getMeaning());
        ViewUtils.applyTextAndVisibility(mMeaningTextView, meaning);
        mTranscriptionView.setData(model);
    }
}

/*
 * The translation side of a learning card. It binds three text views from its layout, and setModel
 * then shows the joined meanings and the example sentence. It also highlights the first place the
 * word's origin appears in the example, using a range from findWord that widens the match to take
 * in surrounding double quotes.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class TranslationCardView extends BaseLearningCardView {

    private TextView mMeaningTextView;
    private TextView mExampleLabelView;
    private TextView mExampleTextView;

    public TranslationCardView(Context context) {
        super(context);
    }

    public TranslationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TranslationCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void bindViews(View rootView) {
        // setModel relies on these three views being bound here.
        mMeaningTextView = (TextView) rootView.findViewById(R.id.meaningTextView);
        mExampleLabelView = (TextView) rootView.findViewById(R.id.exampleLabelView);
        mExampleTextView = (TextView) rootView.findViewById(R.id.exampleTextView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_word_card_translation;
    }

    @Override
    public void setModel(final WordViewModel model) {
        // A meaning list such as ["run", "jog"] becomes "run, jog"; a null list passes null on.
        final String value = model.getMeaning() == null
                ? null
                : TextUtils.join(", ", model.getMeaning());
        ViewUtils.applyTextAndVisibility(mMeaningTextView, value);
        ViewUtils.applyTextAndVisibility(mExampleTextView, model.getExample());
        // Must follow the example update so the label copies the example's fresh visibility.
        mExampleLabelView.setVisibility(mExampleTextView.getVisibility());

        Pair<Integer, Integer> indexes = findWord(model.getExample(), model.getOrigin());
        if (indexes != null) {
            // Recolours only the found range with the primary text colour; with no match, the
            // example stays plain.
            ViewUtils.setColoredText(mExampleTextView, model.getExample(), ContextCompat.getColor(getContext(), R.color.text_color_primary),
                    indexes.first, indexes.second);
        }
    }

    @Nullable
    private static Pair<Integer, Integer> findWord(String example, String origin) {
        if (example == null) {
            return null;
        }
        int indexStart = example.indexOf(origin);
        if (indexStart < 0) {
            return null;
        }
        int indexEnd = indexStart + origin.length();
        // Widens by one on each side only when both neighbours are double quotes; for example, in
        // He said "go" now with origin go, the match 9 to 11 becomes 8 to 12.
        if (indexStart - 1 >= 0 && example.charAt(indexStart - 1) == '"'
                && indexEnd < example.length() && example.charAt(indexEnd) == '"') {
            indexStart--;
            indexEnd++;
        }
        return new Pair<>(indexStart, indexEnd);
    }
}

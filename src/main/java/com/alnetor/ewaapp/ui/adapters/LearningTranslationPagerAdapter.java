/*
 * Pager adapter for translation quiz cards: each page inflates view_card_translation and shows a
 * word with four meaning choices in a TranslateView. The ViewHolder first forces the meaning list
 * to exactly four entries. It then turns the view's answer into model flags and an onResult call
 * to the listener. addWord appends a new TranslationViewModel built from the given one to the
 * shared list.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;
import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.views.TranslateView;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.List;

import timber.log.Timber;

public class LearningTranslationPagerAdapter extends BasePagerAdapter<TranslationViewModel> {

    private OnLearningTranslationPagerAdapterEventListener mListener;

    public LearningTranslationPagerAdapter(Context context) {
        super(context);
    }

    public void setListener(OnLearningTranslationPagerAdapterEventListener listener) {
        mListener = listener;
    }

    @Override
    protected void bind(View view, TranslationViewModel model) {
        new ViewHolder(view).bind(model);
    }

    public void addWord(TranslationViewModel word) {
        synchronized (mLock) {
            mModels.add(new TranslationViewModel(word));
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_card_translation;
    }

    public interface OnLearningTranslationPagerAdapterEventListener {
        void onResult(TranslationViewModel model, boolean isSuccess);
    }

    class ViewHolder {
        private ViewGroup mCardView;
        private TextView mWordTextView;
        private TranslateView mTranslateView;

        ViewHolder(View view) {
            mCardView = (ViewGroup) view.findViewById(R.id.cardView);
            mWordTextView = (TextView) view.findViewById(R.id.wordTextView);
            mTranslateView = (TranslateView) view.findViewById(R.id.translateView);
            mCardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            // The word text auto-sizes from 12 to 32 dp in steps of 2.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mWordTextView,
                    12, 32, 2, 1);

        }

        public void bind(final TranslationViewModel model) {
            List<MeaningViewModel> meanings = model.getMeanings();
            int mSize = meanings.size();
            // A list of any size other than four is padded or cut to four, changing the list
            // object that getMeanings returned.
            if (meanings.size() != 4) {
                Timber.e("LearningTranslationPagerAdapter, LESS THAN 4 MEANINGS " + meanings);
                // Pad the list up to 4; fillers are marked correct only when no correct meaning exists
                boolean hasCorrect = false;
                for (MeaningViewModel meaning : meanings) {
                    if (meaning.isCorrect()) {
                        hasCorrect = true;
                        break;
                    }
                }
                // For example, 2 meanings with none correct get two fillers marked correct, while
                // 2 meanings with one correct get two fillers marked wrong.
                int fix = 4 - mSize;
                for (int i = 0; i < fix; i++) {
                    meanings.add(new MeaningViewModel("Oops... ERROR", !hasCorrect));
                }
                // Trims from the end but keeps a correct last entry by removing the one before it.
                // For example, 6 meanings ending in a correct one lose index 4 and then index 3.
                while (meanings.size() > 4) {
                    int last = meanings.size() - 1;
                    meanings.remove(meanings.get(last).isCorrect() ? last - 1 : last);
                }
            }
            ViewUtils.applyTextAndVisibility(mWordTextView, model.getOrigin());
            mTranslateView.setMeanings(meanings);
            mTranslateView.setListener(result -> {
                if (result) {
                    model.setLearned(true);
                    if (mListener != null) {
                        mListener.onResult(model, true);
                    }
                } else {
                    // A wrong answer sets hasErrors only when the last occurrence of this model
                    // (by equals) is not the final page, so a miss on the last card leaves it
                    // unset.
                    if (mModels.lastIndexOf(model) != mModels.size() - 1) {
                        model.setHasErrors(true);
                    }
                    if (mListener != null) {
                        mListener.onResult(model, false);
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTranslateView.getLayoutParams();
            // Shrinks each translate view margin by one pixel, once per inflated page.
            layoutParams.topMargin--;
            layoutParams.leftMargin--;
            layoutParams.rightMargin--;
            layoutParams.bottomMargin--;
        }
    }
}

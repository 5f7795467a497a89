/*
 * Pager adapter for compose cards: each page inflates view_card_compose, and a ViewHolder wires it
 * to a ComposeViewModel. addWord appends a new ComposeViewModel built from the given one, so each
 * page observes its own instance. The word text then follows model updates through the registered
 * observer.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.ComposeViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class LearningComposePagerAdapter extends BasePagerAdapter<ComposeViewModel> {

    public LearningComposePagerAdapter(Context context) {
        super(context);
    }


    @Override
    protected void bind(View view, ComposeViewModel model) {
        new ViewHolder(view).bind(model);
    }


    public void addWord(ComposeViewModel word) {
        synchronized (mLock) {
            mModels.add(new ComposeViewModel(word));
        }
        notifyDataSetChanged();
    }

    public ComposeViewModel getModel(int position){
        return mModels.get(position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_card_compose;
    }


    class ViewHolder {
        View mLayoutData, mGlowWord;
        TextView mTextViewWord;
        ViewGroup mCardView;
        TextView mWordTextView;

        ViewHolder(View view) {
            mLayoutData = view.findViewById(R.id.layoutData);
            mGlowWord = view.findViewById(R.id.glowWord);
            mTextViewWord = view.findViewById(R.id.textViewWord);
            mCardView = (ViewGroup) view.findViewById(R.id.cardView);
            mWordTextView = (TextView) view.findViewById(R.id.wordTextView);
            mCardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            // The meaning text auto-sizes from 12 to 32 in steps of 2; unit 1 is dp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mWordTextView,
                    12, 32, 2, 1);

        }

        public void bind(final ComposeViewModel model) {
            // Each bind registers a new observer. instantiateItem inflates a fresh view every
            // time, so each page's views get their own observer.
            model.registerObserver(state -> {
                // state 0: the composed word has changed
                if (state == ComposeViewModel.WHAT_UPDATE_WORD) {
                    mTextViewWord.setText(model.getComposeWord());
                    if (mGlowWord.getVisibility() == View.GONE) {
                        // The glow appears half a second after the first word update and stays
                        // visible for later ones.
                        mGlowWord.postDelayed(() -> mGlowWord.setVisibility(View.VISIBLE), 500);
                    }
                }
            });
            // Meanings are shown joined by commas; a null meaning list passes null to
            // applyTextAndVisibility.
            ViewUtils.applyTextAndVisibility(mWordTextView,
                    model.getMeaning() == null ? null : TextUtils.join(", ", model.getMeaning()));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mGlowWord.getLayoutParams();
            // Each glow margin shrinks by one pixel. A view is bound once after it is inflated, so
            // this happens once per page.
            params.topMargin--;
            params.leftMargin--;
            params.rightMargin--;
            params.bottomMargin--;
        }

    }


}

/*
 * Runs a pair-matching exercise on a RecyclerView grid. Each word gives an origin card and a
 * translation card; the two columns are shuffled apart and interleaved, so even positions hold
 * origins and odd positions hold translations. Taps move cards through the states in mStateMap.
 * Selecting one card in each column checks whether both belong to the same word, shows success or
 * failure briefly through the Handler, and then marks both paired or resets them. The listener
 * hears of each found pair and, once every card is paired, receives the first answer recorded for
 * each origin word.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.AspectRatioTextView;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningPairAdapter extends RecyclerView.Adapter<LearningPairAdapter.CardVH> {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_SELECTED = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAIL = 3;
    private static final int STATE_PAIRED = 4;
    private final Object mLock = new Object();
    private OnLearningPairAdapterEventListener mListener;
    private List<WordViewModel> mWords = new ArrayList<>();
    private List<PairViewModel> mOriginPairs = new ArrayList<>();
    private List<PairViewModel> mTranslationPairs = new ArrayList<>();
    /**
     * Maps an adapter position to its state; a missing key means STATE_NORMAL.
     */
    private Map<Integer, Integer> mStateMap = new HashMap<>();
    /**
     * For each origin-side word id, holds the translation-side word id of the first pair tried
     * with it; later tries for the same id are ignored.
     */
    private Map<String, String> mOriginalAnswers = new HashMap<>();

    /**
     * Created on the constructing thread's looper, so the delayed state changes run on that
     * thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Zero leaves the card text view's aspect ratio as the layout gives it; any other value is
     * applied to each new card.
     */
    private float itemRatio = 0;


    public LearningPairAdapter(){
        super();
    }

    public LearningPairAdapter(float itemRatio){
        this.itemRatio = itemRatio;
    }

    public void setListener(OnLearningPairAdapterEventListener listener) {
        this.mListener = listener;
    }


    public void updateWords(Collection<WordViewModel> words) {
        synchronized (mLock) {
            mStateMap.clear();
            mWords.clear();
            mWords.addAll(words);
            mOriginalAnswers.clear();
            mOriginPairs.clear();
            mTranslationPairs.clear();
            for (WordViewModel word : mWords) {
                // The translation card shows the first meaning, so every word needs a non-empty
                // meaning list or get(0) throws.
                mOriginPairs.add(new PairViewModel(word, word.getOrigin()));
                mTranslationPairs.add(new PairViewModel(word, word.getMeaning().get(0)));
            }
            // The two lists are shuffled independently, so a word's two cards are not tied to the
            // same row.
            Collections.shuffle(mOriginPairs);
            Collections.shuffle(mTranslationPairs);
        }
        notifyDataSetChanged();
    }

    @Override
    public CardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.view_item_pair_card, parent, false);
        if (itemRatio != 0) {
            ((AspectRatioTextView) itemView.findViewById(R.id.textView)).setAspectRatio(itemRatio);
        }
        return new CardVH(itemView);
    }

    @Override
    public void onBindViewHolder(CardVH holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Two cards per word: n words give 2n positions.
        return mOriginPairs.size() + mTranslationPairs.size();
    }

    // Even positions show origin words, odd positions show translations
    private PairViewModel getModel(int position){
        // Position p maps to index p / 2 in its column list. Position 5 gives idx 2 and
        // translation index 5 - 2 - 1 = 2; position 4 gives origin index 4 - 2 = 2.
        int idx = position / 2;
        if(position % 2 == 0){
            return mOriginPairs.get(position - idx);
        } else {
            return mTranslationPairs.get(position - idx - 1);
        }
    }

    /**
     * Indexes the origin list directly, not through the interleaved adapter positions.
     */
    public PairViewModel getItem(int position){
        return mOriginPairs.get(position);
    }

    private int getState(int position) {
        Integer state = mStateMap.get(position);
        return state != null ? state : STATE_NORMAL;
    }

    /**
     * Applies a tap to the card at position. A new selection is checked against any card already
     * SELECTED. One in the same column (same parity) is reset to NORMAL. One in the other column
     * forms a pair, and the result becomes the state of both cards.
     */
    private void updateState(final int position, int state) {
        if(state == STATE_SELECTED){
            for (final Map.Entry<Integer,Integer> entry : mStateMap.entrySet()) {
                if(entry.getValue() == STATE_SELECTED){
                    PairViewModel first = getModel(position);
                    if(entry.getKey() % 2 == position % 2){
                        entry.setValue(STATE_NORMAL);
                    } else {
                        PairViewModel second = getModel(entry.getKey());
                        // Pairs are equal when they wrap the same WordViewModel, so an origin card
                        // matches only the translation card of its own word.
                        if(first.equals(second)){
                            state = STATE_SUCCESS;
                        } else {
                            state = STATE_FAIL;
                        }
                        entry.setValue(state);
                        String resultK;
                        String resultV;
                        // The key is always the origin-side id: if the new tap is on an even
                        // position, that card is the origin; otherwise the earlier selection is.
                        if(position % 2 == 0){
                            resultK = first.getWordViewModel().getId();
                            resultV = second.getWordViewModel().getId();
                        } else {
                            resultK = second.getWordViewModel().getId();
                            resultV = first.getWordViewModel().getId();
                        }
                        if(!mOriginalAnswers.containsKey(resultK)){
                            mOriginalAnswers.put(resultK, resultV);
                        }
                        if(state == STATE_SUCCESS){
                            if(mListener != null){
                                mListener.onPairFound(first.getWordViewModel());
                            }
                        }
                    }
                    // Redraws the earlier card with its new state; the tapped card is stored and
                    // redrawn after the loop.
                    notifyItemChanged(entry.getKey());
                    if(state == STATE_SUCCESS || state == STATE_FAIL){
                        // On success both cards turn PAIRED after 250 ms; on failure both return
                        // to NORMAL after 150 ms. For example, with 3 words, tapping position 0
                        // and then position 3 compares origin index 0 with translation index 1.
                        final int nextState = state == STATE_SUCCESS ? STATE_PAIRED : STATE_NORMAL;
                        mHandler.postDelayed(() -> {
                            mStateMap.put(position, nextState);
                            mStateMap.put(entry.getKey(), nextState);
                            notifyItemChanged(position);
                            notifyItemChanged(entry.getKey());
                            // onLearned fires only when every position has an entry and all of
                            // them are PAIRED; it receives the recorded first answers.
                            if(mStateMap.size() == getItemCount()) {
                                boolean hasAll = true;
                                for (Integer i : mStateMap.values()) {
                                    if (i != STATE_PAIRED) {
                                        hasAll = false;
                                        break;
                                    }
                                }
                                if (hasAll && mListener != null) {
                                    mListener.onLearned(mOriginalAnswers);
                                }
                            }
                        }, state == STATE_SUCCESS ? 250 : 150);
                    }

                }
            }
        }
        // Stores the tapped card's resulting state: SELECTED, NORMAL, SUCCESS or FAIL.
        mStateMap.put(position, state);
        notifyItemChanged(position);
    }


    /**
     * Each state helper returns a color resource id, not a resolved color; states without their
     * own case fall to the default.
     */
    private static int getStateGlowTintColor(int state) {
        int color;
        switch (state) {
            case STATE_SELECTED:
                color = R.color.glow_card_pressed;
                break;
            case STATE_SUCCESS:
                color = R.color.green_light;
                break;
            case STATE_FAIL:
                color = R.color.glow_red_light;
                break;
            default:
                color = android.R.color.transparent;
                break;
        }
        return color;
    }

    private static int getStateTextColor(int state) {
        int color;
        switch (state) {
            case STATE_SELECTED:
            case STATE_SUCCESS:
            case STATE_FAIL:
                color = R.color.text_color_card_primary_inverse;
                break;
            case STATE_PAIRED:
                color = R.color.text_color_card_secondary_inverse;
                break;
            default:
                color = R.color.text_color_primary;
                break;
        }
        return color;
    }

    private static int getStateTintColor(int state) {
        int color;
        switch (state) {
            case STATE_SELECTED:
                color = R.color.bg_color_card_selected;
                break;
            case STATE_SUCCESS:
                color = R.color.green;
                break;
            case STATE_FAIL:
                color = R.color.pink;
                break;
            case STATE_PAIRED:
                color = R.color.bg_color_card_paired;
                break;
            default:
                color = android.R.color.white;
                break;
        }
        return color;
    }

    public interface OnLearningPairAdapterEventListener {
        void onPairFound(WordViewModel model);

        void onLearned(Map<String, String> originalAnswers);
    }

    class CardVH extends RecyclerView.ViewHolder {
        private TextView mTextView;

        CardVH(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.textView);
        }

        public void bind(final int position) {
            PairViewModel model = getModel(position);
            mTextView.setText(model.getValue());
            mTextView.setOnClickListener(view -> {
                // Tapping a NORMAL card selects it, and tapping any other card clears it; only
                // NORMAL and SELECTED cards are enabled.
                int state = getState(position) == STATE_NORMAL ? STATE_SELECTED : STATE_NORMAL;
                updateState(position, state);
            });
            int state = getState(position);
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(),
                    getStateTextColor(state)));
            GlowLayoutUtils.applyBackgroundTint(mTextView, getStateTintColor(state));
            GlowLayoutUtils.applyBackgroundTint(itemView, getStateGlowTintColor(state));

            // Cards in SUCCESS, FAIL or PAIRED are disabled, so taps on them do nothing while the
            // result shows and after pairing.
            boolean isEnabled = (state == STATE_NORMAL || state == STATE_SELECTED);
            itemView.setEnabled(isEnabled);
            mTextView.setEnabled(isEnabled);
        }
    }

    /**
     * Holds one card's text and its word. Equality and hash use only the word, which is what makes
     * the origin and translation cards of one word match.
     */
    private class PairViewModel {
        private WordViewModel wordViewModel;
        private String mValue;

        PairViewModel(WordViewModel wordViewModel, String value) {
            this.wordViewModel = wordViewModel;
            mValue = value;
        }

        public WordViewModel getWordViewModel() {
            return wordViewModel;
        }

        public String getValue() {
            return mValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PairViewModel that = (PairViewModel) o;

            return wordViewModel.equals(that.wordViewModel);
        }

        @Override
        public int hashCode() {
            return wordViewModel.hashCode();
        }
    }
}

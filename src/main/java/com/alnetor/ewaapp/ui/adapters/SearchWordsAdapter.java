/*
 * Lists word search results. When no query is set, it instead shows a header row followed by the
 * recent words. isShowRecent picks the mode from forceShowRecentWords, an empty mQuery and a
 * non-empty recent list. getItemCount, getItemViewType and getItem all consult it, so in recent
 * mode position 0 is the header and recent word i sits at position i+1. Search results come in
 * through updateWords under the base class's mLock. Each word row shows a status icon and the
 * meanings, plus a play button that streams the word's audio through the shared Speaker.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class SearchWordsAdapter extends BaseSearchAdapter {

    private static final int VIEW_TYPE_RECENT = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * mWords holds search results and mRecentWords holds recent words; only one of the two lists
     * is on screen at a time.
     */
    private final List<WordViewModel> mWords = new ArrayList<>();
    private final List<WordViewModel> mRecentWords = new ArrayList<>();
    private final Speaker speaker;

    private OnSearchAdapterEventListener mListener;

    /**
     * Defaults to true, so recent words show whenever the query is empty; the setter does not
     * notify, so a change only shows at the next refresh.
     */
    private boolean forceShowRecentWords = true;

    public SearchWordsAdapter(Speaker speaker) {
        this.speaker = speaker;
    }

    public void setOnSearchAdapterEventListener(OnSearchAdapterEventListener listener) {
        mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_ITEM: {
                // Every word holder shares the one Speaker passed to the adapter.
                return new SearchWordVH(inflater.inflate(R.layout.view_item_search_word, parent, false), speaker);
            }
            case VIEW_TYPE_RECENT: {
                return new SearchRecentVH(inflater.inflate(R.layout.view_item_search_recent, parent, false));
            }
            default: {
                // getItemViewType only produces the two types above, so this branch is reached
                // only by an unexpected type.
                throw new IllegalStateException("Unknown view type: " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind, and getItem would index -1 for position 0 in recent
        // mode.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ((SearchWordVH) holder).bind(getItem(position), mListener);
        }
    }

    @Override
    public int getItemCount() {
        // In recent mode the header adds one row, so 3 recent words give 4 rows.
        return isShowRecent() ? mRecentWords.size() + 1 : mWords.size();
    }

    @Override
    public int getItemViewType(int pos) {
        if (pos == 0 && isShowRecent()) return VIEW_TYPE_RECENT;
        return VIEW_TYPE_ITEM;
    }

    public void updateWords(String query, Collection<WordViewModel> words, boolean pagination) {
        synchronized (mLock) {
            // A null mQuery accepts results for any query; a non-null mQuery drops results for any
            // other query, including a null one.
            if (mQuery != null && !mQuery.equals(query)) return;  // ignore results for an outdated query

            if (!pagination) {
                mWords.clear();
            }
            mWords.addAll(words);
        }

        // The whole list is refreshed, even when pagination only appended.
        notifyDataSetChanged();
    }

    public void updateRecentWords(Collection<WordViewModel> words) {
        synchronized (mLock) {
            mRecentWords.clear();
            mRecentWords.addAll(words);
        }

        // update recent position
        if (isShowRecent()) notifyDataSetChanged();
    }

    private WordViewModel getItem(int pos) {
        // In recent mode the index moves back by one because of the header row, so position 1
        // reads recent word 0.
        return isShowRecent() ? mRecentWords.get(pos - 1) : mWords.get(pos);
    }

    @Override
    public boolean isEmpty() {
        // Only search results count; recent words never make the adapter non-empty, and a null or
        // "" query never reports empty.
        return mWords.isEmpty() && !TextUtils.isEmpty(mQuery);
    }

    @Override
    public void clear() {
        // Recent words are kept, so with an empty query the recent list can still show.
        mWords.clear();
        notifyDataSetChanged();
    }

    public boolean isShowRecent() {
        return forceShowRecentWords && TextUtils.isEmpty(mQuery) && !mRecentWords.isEmpty();
    }

    public void setForceShowRecentWords(boolean forceShowRecentWords) {
        this.forceShowRecentWords = forceShowRecentWords;
    }

    /**
     * Returns an index into mWords, or -1 when the word is absent; in recent mode the rows come
     * from mRecentWords, so this index is not a row position then.
     */
    public int getItemPosition(WordViewModel word) {
        return mWords.indexOf(word);
    }


    static class SearchWordVH extends RecyclerView.ViewHolder {

        private final TextView mOriginTextView;
        private final TextView mMeaningTextView;
        private final View mPlayButton;
        private final CircleProgressBar playButtonProgressBar;
        private final View checkmarkView;
        private final ImageView mImageWordStatus;
        private final Speaker speaker;

        public SearchWordVH(View itemView, Speaker speaker) {
            super(itemView);
            mOriginTextView = itemView.findViewById(R.id.originTextView);
            mMeaningTextView = itemView.findViewById(R.id.meaningTextView);
            mPlayButton = itemView.findViewById(R.id.playButton);
            playButtonProgressBar = itemView.findViewById(R.id.playButtonProgressBar);
            checkmarkView = itemView.findViewById(R.id.checkMarkImageView);
            mImageWordStatus = itemView.findViewById(R.id.icon_word_status);
            this.speaker = speaker;

            // Audio controls stay hidden until a word with audio is bound
            mPlayButton.setAlpha(0f);
            playButtonProgressBar.setAlpha(0f);
        }

        public void bind(final WordViewModel word, final OnSearchAdapterEventListener listener) {
            // The check mark is always hidden in search rows.
            checkmarkView.setVisibility(View.GONE);

            mOriginTextView.setText(word.getOrigin());

            int iconRes = 0;

            // Known or learned takes priority over learning; with none of them iconRes stays 0,
            // which clears the icon of a recycled row.
            if (word.isKnown() || word.isLearned()) {
                iconRes = R.drawable.ic_complete_mini;
            } else if (word.isLearning()) {
                iconRes = R.drawable.ic_learning_mini;
            }

            mImageWordStatus.setImageResource(iconRes);
            // Meanings are joined with ", ", so ["a", "b"] shows as "a, b"; a null list passes
            // null on.
            ViewUtils.applyTextAndVisibility(mMeaningTextView, word.getMeaning() == null ? null : TextUtils.join(", ", word.getMeaning()));
            URL audioUrl = null;
            // A null or malformed audio string makes the URL constructor throw, so audioUrl stays
            // null, the button is hidden and its click listener is cleared.
            try {
                audioUrl = new URL(word.getAudio());
            } catch (Throwable e) {
                //skip
            }

            // Holders are reused, so the progress indicator is reset in case it was left visible
            // by an earlier row.
            playButtonProgressBar.setAlpha(0f);
            mPlayButton.setAlpha(audioUrl != null ? 1.0f : 0.0f);

            if (audioUrl != null) {
                final URL finalAudioUrl = audioUrl;
                // Each click subscribes to a new playback. Subscribing shows the progress
                // indicator, and either completion or an error restores the button, on the main
                // thread.
                mPlayButton.setOnClickListener(view -> speaker.speak(finalAudioUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> changeAudioVisible(true))
                        .subscribe(() -> changeAudioVisible(false), throwable -> {
                            Timber.i(throwable);
                            changeAudioVisible(false);
                        }));
            } else {
                mPlayButton.setOnClickListener(null);
            }

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(word);
                }
            });
        }

        private void changeAudioVisible(boolean isAudioProcess) {
            if (mPlayButton != null && playButtonProgressBar != null) {
                // A 50 ms crossfade: while audio plays, the button fades to 0 and the progress
                // indicator fades to 1, and the reverse happens afterwards.
                mPlayButton.animate().alpha(isAudioProcess ? 0f : 1f).setDuration(50).start();
                playButtonProgressBar.animate().alpha(isAudioProcess ? 1f : 0f).setDuration(50).start();
            }
        }
    }

    static class SearchRecentVH extends RecyclerView.ViewHolder {

        /**
         * The header row is static, so its holder keeps no views.
         */
        public SearchRecentVH(View itemView) {
            super(itemView);
        }
    }

    public interface OnSearchAdapterEventListener {
        void onItemClick(WordViewModel word);
    }
}

/*
 * Shows a list of words in a RecyclerView. Each row shows the origin text, the meanings joined by
 * commas, a check mark and a play button for the word's audio. Selection is stored by position in
 * a sparse map, where a missing entry counts as selected. Tapping a row flips that state and
 * reports it to the listener. The play button hands the parsed audio URL to the Speaker and swaps
 * itself for a progress indicator until playback completes or fails.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectedWordsAdapter extends RecyclerView.Adapter<SelectedWordsAdapter.SelectedWordsViewHolder> {
    /**
     * Keyed by adapter position and holding only rows the user has toggled; every lookup defaults
     * to true, so an empty map means all words are selected.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private List<WordViewModel> words = new ArrayList<>();
    private LayoutInflater inflater;
    private final SelectedWordsListener listener;
    private final Speaker speaker;

    public SelectedWordsAdapter(Context context, List<WordViewModel> words, SelectedWordsListener listener, Speaker speaker) {
        inflater = LayoutInflater.from(context);
        this.words.addAll(words);
        this.listener = listener;
        this.speaker = speaker;
    }

    /**
     * Selection is cleared because its keys are positions; stale entries would otherwise apply to
     * whatever new word lands at the same index.
     */
    public void setWords(List<WordViewModel> words) {
        this.words.clear();
        this.words.addAll(words);
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * The appended position has no selection entry yet, so the new word starts out selected.
     */
    public void addWord(WordViewModel wordViewModel) {
        this.words.add(wordViewModel);
        notifyItemInserted(words.size() - 1);
    }

    @Override
    public SelectedWordsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.view_item_search_word, viewGroup, false);
        return new SelectedWordsViewHolder(rootView, speaker);
    }

    @Override
    public void onBindViewHolder(SelectedWordsViewHolder selectedWordsViewHolder, final int i) {
        selectedWordsViewHolder.bind(words.get(i), i);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    class SelectedWordsViewHolder extends RecyclerView.ViewHolder {
        private TextView originTextView;
        private TextView meaningTextView;
        private ImageView checkMarkImageView;
        private View playButton;
        private CircleProgressBar playButtonProgressBar;

        private final Speaker speaker;

        public SelectedWordsViewHolder(final View itemView, Speaker speaker) {
            super(itemView);
            originTextView = itemView.findViewById(R.id.originTextView);
            meaningTextView = itemView.findViewById(R.id.meaningTextView);
            playButton = itemView.findViewById(R.id.playButton);
            playButtonProgressBar = itemView.findViewById(R.id.playButtonProgressBar);
            checkMarkImageView = itemView.findViewById(R.id.checkMarkImageView);

            this.speaker = speaker;

            // Both start fully transparent; bind() later decides the play button's alpha from
            // whether the word has a usable audio URL.
            playButtonProgressBar.setAlpha(0f);
            playButton.setAlpha(0f);
        }

        public void bind(final WordViewModel word, final int position) {
            // Words are selected unless the user has deselected them
            boolean selected = selectedPositions.get(position, true);

            ViewUtils.applyTextAndVisibility(meaningTextView,
                    word.getMeaning() == null ? null : TextUtils.join(", ", word.getMeaning()));

            checkMarkImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

            // Visibility follows the origin text, while the button's alpha and click handler below
            // depend only on whether the audio string parses as a URL.
            ViewUtils.setVisible(playButton, !TextUtils.isEmpty(word.getOrigin()));
            originTextView.setText(word.getOrigin());

            URL audioUrl = null;
            // A null or malformed audio string makes the URL constructor throw; the error is
            // swallowed, audioUrl stays null, and the button ends up transparent with no click
            // handler.
            try {
                audioUrl = new URL(word.getAudio());
            } catch (Throwable ignored) {

            }

            // Resetting both alphas matters because recycled holders may still show a previous
            // row's mid-playback state.
            playButtonProgressBar.setAlpha(0f);
            playButton.setAlpha(audioUrl != null ? 1f : 0f);

            URL finalAudioUrl = audioUrl;

            if (audioUrl != null) {
                // The progress indicator fades in on subscribe and fades out on completion or
                // error, with callbacks observed on the main thread; errors are only logged.
                playButton.setOnClickListener(view ->
                        speaker.speak(finalAudioUrl)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(disposable -> changeAudioVisible(true))
                                .subscribe(() -> changeAudioVisible(false), throwable -> {
                                    Timber.i(throwable);
                                    changeAudioVisible(false);
                                }));
            } else {
                playButton.setOnClickListener(null);
            }
                // Uses the position captured at bind time; with the default of true, the first tap
                // on a row stores false (deselected) and the next stores true again.
                itemView.setOnClickListener(view -> {
                    boolean newState = !selectedPositions.get(position, true);
                    selectedPositions.put(position, newState);
                    checkMarkImageView.setVisibility(newState ? View.VISIBLE : View.INVISIBLE);

                    listener.onWordSelectionChanged(word, newState);
                });
        }

        /**
         * Cross-fades the play button and progress bar over 50 ms; true shows the progress bar,
         * false shows the button.
         */
        private void changeAudioVisible(boolean isAudioProcess) {
            if (playButton != null && playButtonProgressBar != null) {
                playButton.animate().alpha(isAudioProcess ? 0f : 1f).setDuration(50).start();
                playButtonProgressBar.animate().alpha(isAudioProcess ? 1f : 0f).setDuration(50).start();
            }
        }
    }

    public interface SelectedWordsListener {
        void onWordSelectionChanged(WordViewModel word, boolean selected);
    }
}

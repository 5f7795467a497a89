/*
 * Converts audio address strings into URLs and passes them to a Speaker, either to prepare a batch
 * ahead of time or to play one at once. Both paths subscribe to the Speaker's result with an empty
 * success handler and log errors through Timber at info level, so callers get no completion or
 * failure signal.
 */
package com.alnetor.ewaapp.managers;

import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class PronunciationPlayerManager {

    private final Speaker speaker;

    @Inject
    PronunciationPlayerManager(Speaker speaker) {
        this.speaker = speaker;
    }

    public void prepare(List<WordViewModel> words) {
        List<String> audios = new ArrayList<>();
        for(WordViewModel word : words) {
            audios.add(word.getAudio());
        }
        prepareWithPath(audios);
    }

    public void prepare(String audio) {
        List<String> audios = new ArrayList<>();
        audios.add(audio);
        prepareWithPath(audios);
    }

    public void play(String audio) {
        try {
            // A malformed or null address makes the URL constructor throw, and the call then does
            // nothing.
            URL url = new URL(audio);
            speaker.speak(url).subscribe(() -> {}, Timber::i);
        } catch (Throwable ignored) {}
    }

    private void prepareWithPath(List<String> audios) {
        List<URL> urls = new ArrayList<>();
        for(String audio : audios) {
            try {
                // Strings that fail to parse are dropped, so the speaker may receive fewer URLs
                // than were passed in, or an empty list.
                URL url = new URL(audio);
                urls.add(url);
            } catch (Throwable ignored) {}
        }

        speaker.prepare(urls).subscribe(() -> {}, Timber::i);
    }
}

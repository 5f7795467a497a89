/*
 * Callbacks through which the book reader screen is told to update. They cover errors and
 * messages, progress, the audio button state, scrolling to a paragraph and word position,
 * word-click handling, settings and dark-mode changes, interstitial and banner ads, and navigation
 * to the words, settings, learning and payment screens. Every method returns void, so data flows
 * only into the view.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;

public interface BookReaderView {
    public void showError(String error);
    void showAudioButton(boolean isVisible);
    void playAudioButton();
    void pauseAudioButton();
    void showWords(String bookId);
    void showSettings(String bookId);

    void showProgress();

    void hideProgress();

    void showData();

    void tryScroll(long paragraphPosition, long wordPosition);

    void handlePositionWordClick(PositionClickedItem data, BookWord bookWord, BookReaderSettings settings, int realVolume);

    void showMessage(int title, int message);

    void updateByReaderSettings(BookReaderSettings readerSettings);

    void goToLearnWords();

    void updateByBookWord(BookWord bookWord);

    void requestPosition();

    void updateByDarkMode(boolean darkMode);

    void skipInterstitialAds();

    void showInterstitialAdsIfReady();

    void bookRouteInterstitial(boolean analyticsOnly);

    void articleRouteInterstitial(boolean analyticsOnly);

    void showSettingsButton();

    void toggleAdsBanner(boolean visible);

    void openPaymentScreen(boolean withAnimation);
}

/*
 * Gives the reader its settings: stored settings go through the repository, and the contextual
 * translation setting comes from remote config for the current user.
 */
package com.alnetor.ewaapp.books_old.reader.domain;

import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books_old.reader.di.BookReaderScope;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewa_core.domain.User;
import com.alnetor.remoteconfig.ContextSetting;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import javax.inject.Inject;

/**
 * The reader's settings: the user's own (text size, dark mode, word highlighting), kept locally,
 * and the contextual translation setting of the user's language and profile, from remote config.
 */
@BookReaderScope
public class ReaderConfig {

    private final RemoteConfigUseCase mRemoteConfigUseCase;
    private final UserInteractor mUserInteractor;
    private final BookReaderRepository mRepository;

    @Inject
    public ReaderConfig(RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor, BookReaderRepository repository) {
        mRemoteConfigUseCase = remoteConfigUseCase;
        mUserInteractor = userInteractor;
        mRepository = repository;
    }

    /**
     * No caching: each get and each set goes straight to the repository.
     */
    public BookReaderSettings getReaderSettings() {
        return mRepository.getReaderSettings();
    }

    public void setReaderSettings(BookReaderSettings readerSettings) {
        mRepository.saveReaderSettings(readerSettings);
    }

    /**
     * Looked up afresh on every call, so it follows the user's current language code and active
     * profile; switching profile changes the result on the next call.
     */
    public ContextSetting getContextSettings() {
        User user = mUserInteractor.getUser();
        return mRemoteConfigUseCase.config().getContextSettings(user.getLanguageCode(), user.getActiveProfile());
    }
}

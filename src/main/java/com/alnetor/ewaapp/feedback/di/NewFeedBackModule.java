/*
 * Supplies the feedback screen's bindings: the service adapted from the app-wide ApiService, the
 * repository built over that service, and the presenter built from the repository, preferences
 * manager and error handler. Every binding is in NewFeedBackScope, so one component holds a single
 * instance of each.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.data.repository.NewFeedBackRepositoryImpl;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.Module;
import dagger.Provides;

@Module
public class NewFeedBackModule {

    @NewFeedBackScope
    @Provides
    static NewFeedBackService provideNewFeedBackService(ApiService apiService) {
        // The method reference fulfils NewFeedBackService's single method by forwarding each
        // request to ApiService.sendRequest, so no separate service class exists.
        return apiService::sendRequest;
    }

    @NewFeedBackScope
    @Provides
    static NewFeedBackRepository provideNewFeedBackRepository(NewFeedBackService feedBackService) {
        return new NewFeedBackRepositoryImpl(feedBackService);
    }

    @NewFeedBackScope
    @Provides
    static NewFeedBackPresenter provideNewFeedBackPresenter(NewFeedBackRepository repository,
                                                            PreferencesManager preferencesManager,
                                                            ErrorHandler errorHandler) {
        return new NewFeedBackPresenter(repository, preferencesManager, errorHandler);
    }
}

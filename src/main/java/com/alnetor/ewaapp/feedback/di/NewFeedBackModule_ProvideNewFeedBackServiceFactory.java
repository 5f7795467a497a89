/*
 * Produces NewFeedBackService instances by adapting the ApiService taken from its provider through
 * the module method. It caches nothing, so the component's DoubleCheck keeps one service.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewFeedBackModule_ProvideNewFeedBackServiceFactory implements Factory<NewFeedBackService> {
    private final Provider<ApiService> apiServiceProvider;

    public NewFeedBackModule_ProvideNewFeedBackServiceFactory(
        Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NewFeedBackService get() {
        // Each get asks the provider for ApiService again; the provider reads it from the
        // component dependencies.
        return provideNewFeedBackService(apiServiceProvider.get());
    }

    public static NewFeedBackModule_ProvideNewFeedBackServiceFactory create(
        Provider<ApiService> apiServiceProvider) {
        return new NewFeedBackModule_ProvideNewFeedBackServiceFactory(apiServiceProvider);
    }

    public static NewFeedBackService provideNewFeedBackService(ApiService apiService) {
        // Throws if the module method returns null, since this binding is not nullable.
        return Preconditions.checkNotNullFromProvides(NewFeedBackModule.provideNewFeedBackService(apiService));
    }
}

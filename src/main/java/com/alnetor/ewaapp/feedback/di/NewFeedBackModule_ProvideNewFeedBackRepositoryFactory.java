/*
 * Produces NewFeedBackRepository instances from a service provider by calling the module's provide
 * method. It caches nothing; each get builds a new repository, and single-instance behaviour comes
 * from the component's DoubleCheck wrapper.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewFeedBackModule_ProvideNewFeedBackRepositoryFactory implements Factory<NewFeedBackRepository> {
    private final Provider<NewFeedBackService> serviceProvider;

    public NewFeedBackModule_ProvideNewFeedBackRepositoryFactory(
        Provider<NewFeedBackService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NewFeedBackRepository get() {
        // Reading the service provider may build the service first if it is not yet cached.
        return provideNewFeedBackRepository(serviceProvider.get());
    }

    public static NewFeedBackModule_ProvideNewFeedBackRepositoryFactory create(
        Provider<NewFeedBackService> serviceProvider) {
        return new NewFeedBackModule_ProvideNewFeedBackRepositoryFactory(serviceProvider);
    }

    public static NewFeedBackRepository provideNewFeedBackRepository(NewFeedBackService service) {
        // Throws if the module method returns null, since the binding is not nullable.
        return Preconditions.checkNotNullFromProvides(NewFeedBackModule.provideNewFeedBackRepository(service));
    }
}

/*
 * Builds an AdvertisingIdUseCase from a ContextProvider. Factory.create rejects a null
 * ContextProvider and then builds the component. initialize chains three providers: a Context
 * fetched from the ContextProvider, an AdvertisingIdUseCaseImpl built from that Context, and a
 * DoubleCheck cache. Because of that cache, provideAdvertisingIdUseCase hands out one shared
 * instance per component, and the Context is first requested only when that instance is built.
 */
package com.alnetor.advid.di;

import android.content.Context;

import com.alnetor.advid.data.AdvertisingIdUseCaseImpl;
import com.alnetor.advid.data.AdvertisingIdUseCaseImpl_Factory;
import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAdvertisingIdComponent implements AdvertisingIdComponent {
  private final DaggerAdvertisingIdComponent advertisingIdComponent = this;

  private Provider<Context> provideContextProvider;

  private Provider<AdvertisingIdUseCaseImpl> advertisingIdUseCaseImplProvider;

  private Provider<AdvertisingIdUseCase> bindAdvertisingIdUseCaseProvider;

  // Private, so the only way in is Factory.create, which has already null-checked the argument.
  private DaggerAdvertisingIdComponent(ContextProvider contextProviderParam) {

    initialize(contextProviderParam);

  }

  public static AdvertisingIdComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextProvider contextProviderParam) {
    // The order matters because each provider is built from the one before it, so moving a line up
    // would pass a null provider along the chain.
    this.provideContextProvider = new ProvideContextProvider(contextProviderParam);
    this.advertisingIdUseCaseImplProvider = AdvertisingIdUseCaseImpl_Factory.create(provideContextProvider);
    // DoubleCheck keeps the first object it gets and returns it on every later get. The raw cast
    // lets the impl provider serve as a Provider<AdvertisingIdUseCase>.
    this.bindAdvertisingIdUseCaseProvider = DoubleCheck.provider((Provider) advertisingIdUseCaseImplProvider);
  }

  @Override
  public AdvertisingIdUseCase provideAdvertisingIdUseCase() {
    // The first call builds the impl, and with it calls ContextProvider.provideContext; later
    // calls return that same object.
    return bindAdvertisingIdUseCaseProvider.get();
  }

  private static final class Factory implements AdvertisingIdComponent.Factory {
    @Override
    public AdvertisingIdComponent create(ContextProvider contextProviderParam) {
      Preconditions.checkNotNull(contextProviderParam);
      return new DaggerAdvertisingIdComponent(contextProviderParam);
    }
  }

  private static final class ProvideContextProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // Throws if provideContext returns null, so the impl is never built with a null Context.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }
}

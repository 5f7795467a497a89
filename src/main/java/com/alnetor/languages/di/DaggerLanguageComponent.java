/*
 * Implements LanguageComponent by wiring two external sources into a chain of providers that ends
 * in one shared LanguageUseCaseImpl. The nested Factory rejects null inputs, and the constructor
 * runs initialize once. initialize builds the providers in dependency order: first the API and DAO
 * adapters, then the repository factory that reads them, then the use case factory that reads the
 * repository. Only the use case provider is wrapped in DoubleCheck, so provideLanguageUseCase
 * returns the same instance on every call to this component, while the repository provider itself
 * is not scoped.
 */
package com.alnetor.languages.di;

import com.alnetor.commondb.di.CommonDbProvider;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.data.language.LanguageApi;
import com.alnetor.di.providers.LanguageApiProvider;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.languages.data.LanguageRepositoryImpl;
import com.alnetor.languages.data.LanguageRepositoryImpl_Factory;
import com.alnetor.languages.data.LanguageUseCaseImpl;
import com.alnetor.languages.data.LanguageUseCaseImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLanguageComponent implements LanguageComponent {
  private final DaggerLanguageComponent languageComponent = this;

  private Provider<LanguageApi> provideLanguageApiProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

  private Provider<LanguageUseCaseImpl> languageUseCaseImplProvider;

  private DaggerLanguageComponent(LanguageApiProvider languageApiProviderParam,
      CommonDbProvider commonDbProviderParam) {
    initialize(languageApiProviderParam, commonDbProviderParam);
  }

  public static LanguageComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LanguageApiProvider languageApiProviderParam,
      final CommonDbProvider commonDbProviderParam) {
    // These adapters turn the two input objects into Provider instances, so the factories below
    // depend only on plain providers.
    this.provideLanguageApiProvider = new ProvideLanguageApiProvider(languageApiProviderParam);
    this.provideLanguageDaoProvider = new ProvideLanguageDaoProvider(commonDbProviderParam);
    // Must run after the two adapter fields are assigned, because create captures the provider
    // references as they are at this point; a field not yet set would be captured as null.
    this.languageRepositoryImplProvider = LanguageRepositoryImpl_Factory.create(provideLanguageApiProvider, provideLanguageDaoProvider);
    // DoubleCheck keeps the first LanguageUseCaseImpl it gets, so every later get call returns
    // that same object.
    this.languageUseCaseImplProvider = DoubleCheck.provider(LanguageUseCaseImpl_Factory.create((Provider) languageRepositoryImplProvider));
  }

  @Override
  public LanguageUseCase provideLanguageUseCase() {
    return languageUseCaseImplProvider.get();
  }

  private static final class Factory implements LanguageComponent.Factory {
    @Override
    public LanguageComponent create(LanguageApiProvider languageApiProvider,
        CommonDbProvider commonDbProvider) {
      // Null inputs fail here when the component is created, not later when a provider is first
      // read.
      Preconditions.checkNotNull(languageApiProvider);
      Preconditions.checkNotNull(commonDbProvider);
      return new DaggerLanguageComponent(languageApiProvider, commonDbProvider);
    }
  }

  private static final class ProvideLanguageApiProvider implements Provider<LanguageApi> {
    private final LanguageApiProvider languageApiProvider;

    ProvideLanguageApiProvider(LanguageApiProvider languageApiProvider) {
      this.languageApiProvider = languageApiProvider;
    }

    @Override
    public LanguageApi get() {
      // Every get asks the source again; checkNotNullFromComponent throws a NullPointerException
      // if the source returns null.
      return Preconditions.checkNotNullFromComponent(languageApiProvider.provideLanguageApi());
    }
  }

  private static final class ProvideLanguageDaoProvider implements Provider<LanguageDao> {
    private final CommonDbProvider commonDbProvider;

    ProvideLanguageDaoProvider(CommonDbProvider commonDbProvider) {
      this.commonDbProvider = commonDbProvider;
    }

    @Override
    public LanguageDao get() {
      // Same pattern as the API adapter: the DAO comes fresh from commonDbProvider on each call
      // and must not be null.
      return Preconditions.checkNotNullFromComponent(commonDbProvider.provideLanguageDao());
    }
  }
}

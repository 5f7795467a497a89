/*
 * Builds the common-database graph: the nested Factory takes a ContextProvider and creates a
 * component around a new CommonDbModule. initialize chains three providers: the Context from the
 * ContextProvider, the CommonDatabase built from that Context, and the LanguageDao built from that
 * database. The last two are wrapped in DoubleCheck, so each component instance creates at most
 * one database and one DAO. provideLanguageDao is the component's single accessor, and its first
 * call runs the whole chain.
 */
package com.alnetor.commondb.di;

import android.content.Context;

import com.alnetor.commondb.CommonDatabase;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.ewa_core.di.providers.ContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonDbComponent implements CommonDbComponent {
  private final DaggerCommonDbComponent commonDbComponent = this;

  private Provider<CommonDatabase> provideDatabaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private DaggerCommonDbComponent(CommonDbModule commonDbModuleParam,
      final ContextProvider contextProviderParam) {

    initialize(commonDbModuleParam, contextProviderParam);

  }

  public static CommonDbComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonDbModule commonDbModuleParam,
      final ContextProvider contextProviderParam) {
    // The nested calls build providers from the inside out: Context first, then the database, then
    // the DAO. Each assignment inside an argument also stores that provider in its field.
    // DoubleCheck makes the database and DAO lazy singletons per component, but the Context
    // provider is left unwrapped and queried on each database build.
    this.provideLanguageDaoProvider = DoubleCheck.provider(CommonDbModule_ProvideLanguageDaoFactory.create(commonDbModuleParam, this.provideDatabaseProvider = DoubleCheck.provider(CommonDbModule_ProvideDatabaseFactory.create(commonDbModuleParam, this.provideContextProvider = new com_alnetor_ewa_core_di_providers_ContextProvider_provideContext(contextProviderParam)))));
  }

  @Override
  public LanguageDao provideLanguageDao() {
    return provideLanguageDaoProvider.get();
  }

  private static final class Factory implements CommonDbComponent.Factory {
    @Override
    public CommonDbComponent create(ContextProvider contextProvider) {
      Preconditions.checkNotNull(contextProvider);
      // A null contextProvider fails at once with NullPointerException. Each component gets its
      // own fresh CommonDbModule.
      return new DaggerCommonDbComponent(new CommonDbModule(), contextProvider);
    }
  }

  private static final class com_alnetor_ewa_core_di_providers_ContextProvider_provideContext implements Provider<Context> {
    private final ContextProvider contextProvider;

    com_alnetor_ewa_core_di_providers_ContextProvider_provideContext(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // If ContextProvider.provideContext returns null, this throws NullPointerException instead
      // of passing null into the database factory.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }
}
